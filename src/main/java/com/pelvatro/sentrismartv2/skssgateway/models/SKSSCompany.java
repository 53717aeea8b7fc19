/*
 * Gson-mapped company address and identity record, with all fields private and reached through
 * getters and setters. When reading, each field accepts a capitalized JSON key or a camelCase
 * alternate, and it always writes the capitalized key. For country and state the alternates are
 * "country" and "state", not "countryCode" or "stateCode".
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class SKSSCompany {
    /**
     * Gson sets the field once for each matching key, so if a payload carries both spellings, the
     * one that appears later in the JSON wins.
     */
    @SerializedName(value = "Address", alternate = "address")
    private String address;

    @SerializedName(value = "AddressL2", alternate = "addressL2")
    private String addressL2;

    @SerializedName(value = "AssocID", alternate = "assocID")
    private String assocID;

    @SerializedName(value = "City", alternate = "city")
    private String city;

    @SerializedName(value = "CompanyID", alternate = "companyID")
    private String companyID;

    @SerializedName(value = "CompanyStatus", alternate = "companyStatus")
    private String companyStatus;

    /**
     * Serialized back as "CountryCode", so a record read from {"country":"US"} is written as
     * {"CountryCode":"US"}.
     */
    @SerializedName(value = "CountryCode", alternate = "country")
    private String country;

    /**
     * Declared ahead of the name and officeNumber fields; member order does not matter in Java, so
     * these return the fields below.
     */
    public String getName() {
        return name;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @SerializedName(value = "OfficeNumber", alternate = "officeNumber")
    private String officeNumber;

    /**
     * Same pattern as country: reads "StateCode" or "state", and writes "StateCode".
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

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
