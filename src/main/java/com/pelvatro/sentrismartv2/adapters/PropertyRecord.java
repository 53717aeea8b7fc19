/*
 * Mutable data record for one property or lockbox row. PropertiesAdapter reads and writes its
 * public fields directly for display, selection and search. Three constructors fill it: every
 * field given by position, an address-only form, and a serial-only form. The no-argument
 * constructor leaves every field null, including the two Bluetooth flags.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.bluetooth.BluetoothDevice;

public class PropertyRecord
{
    public String assocId;
    public String lbsn;
    public String address;
    public String csz;
    public String mlsnumber;
    public String loannumber;
    public String externalid;
    public String distance;
    public String messagecode;
    public String listingid;
    /**
     * These flags are boxed and can be null; PropertiesAdapter unboxes them in Properties mode.
     */
    public Boolean blecapable;
    public Boolean bledetected;
    public BluetoothDevice device;
    public String fulladdress;
    public String agentid;
    public String userid;
    public String firstname;
    public String lastname;
    public String regionid;
    public String listingagentthumbnailurl;
    public String listingagentname;
    public String listingagentphonenumber;
    public String listingagentemailaddress;
    public String streetaddress;
    public String addressl2;
    public String city;
    public String state;
    public String zipcode;
    public String mlsuoid;

    public PropertyRecord()
    {}

    /**
     * The arguments are positional and do not follow the field order; fulladdress comes before the
     * two Bluetooth flags. assocId is not a parameter and stays null until setAssocId is called.
     */
    public PropertyRecord(String lbsn, String address, String csz, String mlsnumber, String loannumber, String externalid, String distance, String messagecode, String listingid, String fulladdress, Boolean blecapable, Boolean bledetected, BluetoothDevice device, String agentid, String userid, String firstname, String lastname, String regionid, String listingagentthumbnailurl, String listingagentname, String listingagentphonenumber, String listingagentemailaddress, String streetaddress, String addressl2, String city, String state, String zipcode, String mlsuoid)
    {
        this.lbsn = lbsn;
        this.address = address;
        this.csz = csz;
        this.mlsnumber = mlsnumber;
        this.loannumber = loannumber;
        this.externalid = externalid;
        this.distance = distance;
        this.messagecode = messagecode;
        this.listingid = listingid;
        this.fulladdress = fulladdress;
        this.blecapable = blecapable;
        this.bledetected = bledetected;
        this.device = device;
        this.agentid = agentid;
        this.userid = userid;
        this.firstname = firstname;
        this.lastname = lastname;
        this.regionid = regionid;
        this.listingagentthumbnailurl = listingagentthumbnailurl;
        this.listingagentname = listingagentname;
        this.listingagentphonenumber = listingagentphonenumber;
        this.listingagentemailaddress = listingagentemailaddress;
        this.streetaddress = streetaddress;
        this.addressl2 = addressl2;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        this.mlsuoid = mlsuoid;
    }

    /**
     * Sets only the serial and the two address strings. Both Bluetooth flags are false and every
     * other field is null.
     */
    public PropertyRecord(String lbsn, String address, String fulladdress)
    {
        this.lbsn = lbsn;
        this.address = address;
        this.fulladdress = fulladdress;
        this.csz = null;
        mlsnumber = null;
        loannumber = null;
        externalid = null;
        distance = null;
        messagecode = null;
        listingid = null;
        blecapable = bledetected = false;
        device = null;
        agentid = null;
        userid = null;
        firstname = null;
        lastname = null;
        regionid = null;
        listingagentthumbnailurl = null;
        listingagentname = null;
        listingagentphonenumber = null;
        listingagentemailaddress = null;
        streetaddress = null;
        addressl2 = null;
        city = null;
        state = null;
        zipcode = null;
        mlsuoid = null;
    }

    /**
     * Builds a record that has only a serial. address is set to "" first, and fulladdress then
     * copies that "", so PropertiesAdapter shows the "lockboxsn" label with the serial.
     * valuesAreUnknown sets both Bluetooth flags, so new PropertyRecord("123", true) shows a green
     * icon and on a tap looks up the lockbox by serial. distance starts at "0".
     */
    public PropertyRecord(String lbsn, boolean valuesAreUnknown)
    {
        this.lbsn = lbsn;
        this.address = "";
        this.fulladdress = address;
        this.csz = null;
        mlsnumber = null;
        loannumber = null;
        externalid = null;
        distance = "0";
        messagecode = null;
        listingid = null;
        blecapable = valuesAreUnknown;
        bledetected = valuesAreUnknown;
        device = null;
        agentid = null;
        userid = null;
        firstname = null;
        lastname = null;
        regionid = null;
        listingagentthumbnailurl = null;
        listingagentname = null;
        listingagentphonenumber = null;
        listingagentemailaddress = null;
        streetaddress = null;
        addressl2 = null;
        city = null;
        state = null;
        zipcode = null;
        mlsuoid = null;
    }

    /**
     * reorderList's search uses these getters. getLocation returns fulladdress, not address.
     */
    public String getLbsn(){ return lbsn;}
    public String getLocation(){ return fulladdress;}
    public String getMLS(){ return mlsnumber;}


    public void setAssocId(String assocId) { this.assocId = assocId;}
    public void setLbsn(String lbsn) { this.lbsn = lbsn; }
    /**
     * setLocation writes fulladdress, the same field that getLocation reads.
     */
    public void setLocation(String fulladdress) { this.fulladdress = fulladdress; }
    public void setMLS(String mls) { this.mlsnumber = mls; }
}
