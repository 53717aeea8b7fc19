/*
 * Holds one calendar showing: listing and client ids, start and end date strings, a two-line
 * street address with city, state code and zip, type and state strings, an alarm code, app and
 * appointment fields, an MLS number and a nested Instructions of five flags. CalendarListings
 * keeps these records in a list, fills them from JSON under "showings" with Gson, and sorts them
 * by startDate. Values are set by the full constructor or by setters. Only getState and getType
 * replace null with an empty string; every other getter returns the stored value as it is.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * With Gson's default naming, fields are matched by their own names, so the JSON keys are
 * addressl2, statecode, zipcode, appID and mlsnumber rather than the getter spellings such as
 * getAddressL2 or getMLSNumber.
 */
public class CalendarListingRecord{
    private String id;
    private String listingId;
    /**
     * Read by CalendarListings.sort with the pattern "yyyy-MM-dd HH:mm:ss"; a value in any other
     * shape sorts after every parsed one.
     */
    private String startDate;
    private String endDate;
    private String address;
    private String addressl2;
    private String city;
    private String statecode;
    private String zipcode;
    private String clientId;
    private String type;
    private String state;
    /**
     * May be null, since the no-argument constructor leaves it unset, so check it before reading
     * any of its flags.
     */
    private Instructions instructions;
    private String specialInstructions;
    private String alarmCode;
    private String appID;
    private String appointmentCreatedDate;
    private String appointmentType;
    private String mlsnumber;

    /**
     * Leaves every field null. Gson can build a record this way and then assign the fields present
     * in the JSON, so any key that is absent stays null.
     */
    public CalendarListingRecord() {
    }

    /**
     * Takes all nineteen values in field order. Eighteen of them are Strings, so swapped arguments
     * still compile, and each call must follow this order exactly.
     */
    public CalendarListingRecord(
            String id,
            String listingId,
            String startDate,
            String endDate,
            String address,
            String addressl2,
            String city,
            String statecode,
            String zipcode,
            String clientId,
            String type,
            String state,
            Instructions instructions,
            String specialInstructions,
            String alarmCode,
            String appID,
            String appointmentCreatedDate,
            String appointmentType,
            String mlsnumber) {
        this.id = id;
        this.listingId = listingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.address = address;
        this.addressl2 = addressl2;
        this.city = city;
        this.statecode = statecode;
        this.zipcode = zipcode;
        this.clientId = clientId;
        this.type = type;
        this.state = state;
        this.instructions = instructions;
        this.specialInstructions = specialInstructions;
        this.alarmCode = alarmCode;
        this.appID = appID;
        this.appointmentCreatedDate = appointmentCreatedDate;
        this.appointmentType = appointmentType;
        this.mlsnumber = mlsnumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressL2() {
        return addressl2;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public String getAppId() {
        return appID;
    }

    public String getAppointmentCreatedDate() {
        return appointmentCreatedDate;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCity() {
        return city;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public Instructions getInstructions() {
        return instructions;
    }

    public String getListingId() {
        return listingId;
    }

    public String getMLSNumber() {
        return mlsnumber;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns "" for a null state, so callers can compare or call String methods without a null
     * check. For example, a record built with the empty constructor yields "" here.
     */
    public String getState() {
        if(state == null){
            return "";
        }else{
            return state;
        }
    }

    public String getStateCode() {
        return statecode;
    }

    /**
     * Same null-to-empty rule as getState: setType(null) stores null, but this getter still
     * returns "".
     */
    public String getType() {
        if(type == null){
            return "";
        }else{
            return type;
        }
    }

    public String getZipCode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressL2(String addressl2) {
        this.addressl2 = addressl2;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAppId(String appID) {
        this.appID = appID;
    }

    public void setAppointmentCreatedDate(String appointmentCreatedDate) {
        this.appointmentCreatedDate = appointmentCreatedDate;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructions(Instructions instructions) {
        this.instructions = instructions;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setMLSNumber(String mlsnumber) {
        this.mlsnumber = mlsnumber;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String statecode) {
        this.statecode = statecode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZipCode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Static, so it can be created without an outer record. Each flag is a boxed Boolean that may
     * be null as well as true or false, and unboxing an unset flag in a condition throws
     * NullPointerException.
     */
    public static class Instructions {
        private Boolean knock, shoes, lights, doors, card;

        /**
         * There is no no-argument constructor, so every instance built in code sets all five flags
         * at once, each possibly to null. The order is knock, shoes, lights, doors, card.
         */
        public Instructions(Boolean knock, Boolean shoes, Boolean lights, Boolean doors, Boolean card) {
            this.knock = knock;
            this.shoes = shoes;
            this.lights = lights;
            this.doors = doors;
            this.card = card;
        }

        public Boolean getCard() {
            return card;
        }

        public Boolean getDoors() {
            return doors;
        }

        public Boolean getKnock() {
            return knock;
        }

        public Boolean getLights() {
            return lights;
        }

        public Boolean getShoes() {
            return shoes;
        }

        public void setCard(Boolean card) {
            this.card = card;
        }

        public void setDoors(Boolean doors) {
            this.doors = doors;
        }

        public void setKnock(Boolean knock) {
            this.knock = knock;
        }

        public void setLights(Boolean lights) {
            this.lights = lights;
        }

        public void setShoes(Boolean shoes) {
            this.shoes = shoes;
        }
    }
}
