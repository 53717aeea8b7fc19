/*
 * Stores, in static fields, the settings of one property being viewed or edited: address parts,
 * lockbox serial, listing and MLS identifiers, homeowner contacts, notification entries and
 * showing instructions. Values go in through the setters and come back through the getters, one
 * shared copy per process, so loading another property overwrites the fields it sets and leaves
 * the others as they were. Several getters turn a null field into an empty string so callers can
 * display or compare them without a null check, while the rest return null until set. The two
 * setAllHomeOwner methods fill a homeowner's name and phone in one call but leave that homeowner's
 * formatted phone untouched.
 */
package com.pelvatro.sentrismartv2.data;

import java.util.ArrayList;

import org.json.JSONArray;

public class PropertySettingsData {

    private static String address;
    private static String state;
    private static String city;
    private static String lbsn;
    private static String associd;
    private static String zipcode;
    private static String addressl2;
    private static String listingid;
    private static String mlsid;
    private static String nextpage;
    private static String abao;
    private static String showingInstructionsAlarmCode;
    private static String showingInstructionsMLS;
    private static String homeowner1FirstName;
    private static String homeowner1LastName;
    private static String homeowner1Phone;
    private static String homeowner1PhoneFormatted;
    private static String homeowner2FirstName;
    private static String homeowner2LastName;
    private static String homeowner2Phone;
    private static String homeowner2PhoneFormatted;
    private static String specialShowingInstructions;
    /**
     * Notification entries are kept as a raw JSONArray, and showing instructions both as a list of
     * strings and, separately, as a raw JSON string.
     */
    private static JSONArray homeownernotifications;
    private static ArrayList<String> showingInstructions;
    private static boolean isKeyBoardShowing;
    private static String JSONShowingInstructions;

    /**
     * Returns an empty string instead of null, as do every homeowner getter and
     * getJSONShowingInstructions; the address, city, state, zip and identifier getters return null
     * until set.
     */
    public static String getABAO() { return abao == null ? "" : abao; }
    public static String getAddress() { return address; }
    public static String getAddressl2() {
        return addressl2;
    }
    public static String getAssocId(String lbsn) {
        return associd;
    }
    public static String getCity() { return city; }
    /**
     * An unset name reads as an empty string, so joining first and last names never yields the
     * word "null".
     */
    public static String getHomeOwner1FirstName() { return homeowner1FirstName == null ? "" : homeowner1FirstName; }
    public static String getHomeOwner1LastName() { return homeowner1LastName == null ? "" : homeowner1LastName; }
    public static String getHomeOwner1Phone() { return homeowner1Phone == null ? "" : homeowner1Phone; }
    public static String getHomeOwner1PhoneFormatted() { return homeowner1PhoneFormatted == null ? "" : homeowner1PhoneFormatted; }
    public static String getHomeOwner2FirstName() { return homeowner2FirstName == null ? "" : homeowner2FirstName; }
    public static String getHomeOwner2LastName() { return homeowner2LastName == null ? "" : homeowner2LastName; }
    public static String getHomeOwner2Phone() { return homeowner2Phone == null ? "" : homeowner2Phone; }
    public static String getHomeOwner2PhoneFormatted() { return homeowner2PhoneFormatted == null ? "" : homeowner2PhoneFormatted; }
    /**
     * Returns the stored JSONArray itself, so a caller that adds or removes entries changes what
     * every later caller sees.
     */
    public static JSONArray getHomeOwnerNotifications() { return homeownernotifications; }
    /**
     * The field holds the showing instructions as an unparsed JSON string; null is reported as an
     * empty string.
     */
    public static String getJSONShowingInstructions() { return JSONShowingInstructions == null ? "" : JSONShowingInstructions; }
    public static String getLBSN() { return lbsn; }
    public static String getListingID() {
        return listingid;
    }
    public static String getMLSID() {
        return mlsid;
    }
    public static String getMLSShowingInstructions() {
        return showingInstructionsMLS;
    }
    public static String getNextPage() {
        return nextpage;
    }
    /**
     * Returns the stored list reference without copying, and null until setShowingInstructions has
     * run.
     */
    public static ArrayList<String> getShowingInstructions() {
        return showingInstructions;
    }
    public static String getShowingInstructionsAlarmCode() {
        return showingInstructionsAlarmCode;
    }
    public static String getSpecialShowingInstructions() {
        return specialShowingInstructions;
    }
    public static String getState() { return state; }
    public static String getZipCode() { return zipcode; }

    public static void setABAO(String sABAO) { abao = sABAO; }
    public static void setAddress(String addr) {
        address = addr;
    }
    public static void setAddressl2(String addressl) {
        addressl2 = addressl;
    }

    /**
     * Routes through the three single setters, so any one of them behaves the same whether called
     * alone or here. The formatted phone is not touched: after setAllHomeOwner1("A", "B", null),
     * getHomeOwner1Phone returns an empty string while getHomeOwner1PhoneFormatted still returns
     * whatever was stored earlier.
     */
    public static void setAllHomeOwner1(String firstName, String lastName, String phone) {
        setHomeOwner1FirstName(firstName);
        setHomeOwner1LastName(lastName);
        setHomeOwner1Phone(phone);
    }
    /**
     * Same as setAllHomeOwner1 for the second homeowner; its formatted phone must be set on its
     * own through setHomeOwner2PhoneFormatted.
     */
    public static void setAllHomeOwner2(String firstName, String lastName, String phone) {
        setHomeOwner2FirstName(firstName);
        setHomeOwner2LastName(lastName);
        setHomeOwner2Phone(phone);
    }
    public static void setAssocId(String associdpara) { associd = associdpara; }
    public static void setCity(String cit) { city = cit; }
    public static void setHomeOwner1FirstName(String personValue) { homeowner1FirstName = personValue; }
    public static void setHomeOwner1LastName(String personValue) { homeowner1LastName = personValue; }
    public static void setHomeOwner1Phone(String phoneValue) { homeowner1Phone = phoneValue; }
    public static void setHomeOwner1PhoneFormatted(String phoneValueFormatted) { homeowner1PhoneFormatted = phoneValueFormatted; }
    public static void setHomeOwner2FirstName(String personValue) { homeowner2FirstName = personValue; }
    public static void setHomeOwner2LastName(String personValue) { homeowner2LastName = personValue; }
    public static void setHomeOwner2Phone(String phoneValue) { homeowner2Phone = phoneValue; }
    public static void setHomeOwner2PhoneFormatted(String phoneValueFormatted) { homeowner2PhoneFormatted = phoneValueFormatted; }

    public static void setHomeOwnerNotifications(JSONArray array) { homeownernotifications = array; }
    /**
     * Stores the string as given; it is not parsed or checked as JSON here.
     */
    public static void setJSONShowingInstructions(String si) { JSONShowingInstructions = si;}
    public static void setLBSN(String LBSN) {
        lbsn = LBSN;
    }
    public static void setListingID(String id) { listingid = id; }
    public static void setMLSID(String mlsidpara) {
        mlsid = mlsidpara;
    }
    public static void setMLSShowingInstructions(String si) { showingInstructionsMLS = si; }
    public static void setNextPage(String page) {
        nextpage = page;
    }
    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear
     * through getShowingInstructions.
     */
    public static void setShowingInstructions(ArrayList<String> si) {
        showingInstructions = si;
    }
    public static void setShowingInstructionsAlarmCode(String sic) {
        showingInstructionsAlarmCode = sic;
    }
    public static void setSpecialShowingInstructions(String ssi) {
        specialShowingInstructions = ssi;
    }
    public static void setState(String sta) { state = sta; }
    public static void setZipCode(String zip) { zipcode = zip; }
}
