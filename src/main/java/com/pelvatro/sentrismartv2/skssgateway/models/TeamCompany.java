/*
 * Gson-mapped company record for team data, with private fields reached through getters and
 * setters. Each field reads a capitalized JSON key or a camelCase alternate and writes the
 * capitalized key. It carries the same address and ID fields as SKSSCompany, plus phone and
 * brokerLockboxSharing, but the two classes share no code, so a change to one key mapping is not
 * reflected in the other.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class TeamCompany {
    @SerializedName(value = "Address", alternate = "address")
    private String address;

    @SerializedName(value = "AddressL2", alternate = "addressL2")
    private String addressL2;

    @SerializedName(value = "AssocID", alternate = "assocID")
    private String assocID;

    /**
     * Held as a String, so a JSON true or 1 comes through as "true" or "1", and callers compare
     * text.
     */
    @SerializedName(value = "BrokerLockboxSharing", alternate = "brokerLockboxSharing")
    private String brokerLockboxSharing;

    @SerializedName(value = "City", alternate = "city")
    private String city;

    @SerializedName(value = "CompanyID", alternate = "companyID")
    private String companyID;

    @SerializedName(value = "CompanyStatus", alternate = "companyStatus")
    private String companyStatus;

    /**
     * Reads "CountryCode" or "country" and writes "CountryCode"; a "countryCode" key matches
     * neither and leaves this null.
     */
    @SerializedName(value = "CountryCode", alternate = "country")
    private String country;

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @SerializedName(value = "OfficeNumber", alternate = "officeNumber")
    private String officeNumber;

    /**
     * If "Phone" and "phone" both appear, the later key in the JSON wins, since Gson sets the
     * field for each match.
     */
    @SerializedName(value = "Phone", alternate = "phone")
    private String phone;

    /**
     * Reads "StateCode" or "state"; an object read from {"state":"TX"} is written back as
     * {"StateCode":"TX"}.
     */
    @SerializedName(value = "StateCode", alternate = "state")
    private String state;

    @SerializedName(value = "ZipCode", alternate = "zipCode")
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public String getAddressL2() {
        return addressL2;
    }

    public String getAssocID() {
        return assocID;
    }

    public String getBrokerLockboxSharing() {
        return brokerLockboxSharing;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressL2(String addressL2) {
        this.addressL2 = addressL2;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public void setBrokerLockboxSharing(String brokerLockboxSharing) {
        this.brokerLockboxSharing = brokerLockboxSharing;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
