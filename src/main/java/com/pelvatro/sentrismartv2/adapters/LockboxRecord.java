/*
 * Holds one lockbox's details as public mutable fields. Three constructors build it: one infers
 * the generation flag from the firmware string, one takes that flag directly, and one makes an
 * address-only record with the other fields empty. Both full constructors force the two BLE flags
 * to false when DeviceData reports no BLE support on this phone, so a record never claims BLE on
 * hardware that cannot use it. The nested response type pairs a record with the answer to whether
 * access may be granted for it.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.bluetooth.BluetoothDevice;

import com.pelvatro.sentrismartv2.data.DeviceData;

public class LockboxRecord{

    /**
     * Result of an access check: the record that was examined and whether access may be granted.
     * Both fields are set once in the constructor and only read after that.
     */
    public static class LockboxPermissionResponse
    {
        private boolean cangrantaccess;
        private LockboxRecord lockbox;
        public LockboxPermissionResponse(boolean canAccess,LockboxRecord l)
        {
            cangrantaccess=canAccess;
            lockbox=l;
        }
        public boolean canGrantAccess(){return cangrantaccess;}
        public LockboxRecord getLockbox(){return lockbox;}
    }

    public String lbsn;
    /**
     * Kept apart from fulladdress; the address-only constructor fills both from separate
     * arguments.
     */
    public String address; //original address field
    public String mlsnumber;
    public String loannumber;
    public String externalid;
    public String listingid;
    public String fulladdress; //full street address
    /**
     * Held as the raw string; isAssoc1DayCodeEnabled parses it when asked, so the stored text is
     * never converted here.
     */
    public String assoc1daycodesdisabled;
    public String require1daycodeassignedto;
    public String requirelistingfor1daycodes;
    public boolean blecapable;
    public boolean bledetected;
    /**
     * Starts false; the first constructor may raise it from the firmware dot count, and the second
     * sets it from its argument.
     */
    public boolean isgen4=false;
    public BluetoothDevice device;
    public String ownerrcid;
    public boolean disableborrowing;
    public String firmwareVer=null;
    public boolean contractormode;
    public boolean cbsmode;
    public boolean sentrismartesr4nonble;
    public boolean showshacklereleasecodewarningmessage;
    public boolean ownerprivileges;
    public String borrowerrcid;
    public boolean  iscustomized;
    public boolean  sentrismart1dscode4ble;
    public String streetaddress;
    public String addressl2;
    public String city;
    public String state;
    public String zipcode;
    public String companyname;
    public boolean  hasOwner;
    public String pendingaddress;

    /**
     * This constructor infers isgen4 from the firmware string. The county argument holds the second
     * address line.
     */
    public LockboxRecord(String lbsn, String address, String mlsnumber, String loannumber, String externalID, String listingid, String fulladdress, String assoc1daycodesdisabled, String require1daycodeassignedto, String requirelistingfor1daycodes, boolean blecapable, boolean bledetected, BluetoothDevice d, String ownerRCID, boolean disableBorrowing, String firmware,  boolean _contractormode, boolean cbsMode, boolean esrNonBLE,
                         boolean showShackleReleaseCodeWarningMessage, boolean ownerPrivileges, String borrowerRCID, boolean isCustomized, boolean sentrismart1dscode4ble, String _streetaddress,String county, String cityname, String _state, String _zipcode, String _companyname, boolean _hasowner,String pendingAddress) {
        this.lbsn = lbsn;
        this.address = address;
        this.mlsnumber = mlsnumber;
        this.loannumber = loannumber;
        this.externalid=externalID;
        this.listingid=listingid;
        this.fulladdress = fulladdress;
        this.assoc1daycodesdisabled=assoc1daycodesdisabled;
        this.require1daycodeassignedto=require1daycodeassignedto;
        this.requirelistingfor1daycodes=requirelistingfor1daycodes;
        // Each BLE flag is ANDed with phone support: a lockbox reported blecapable=true on a phone
        // without BLE is stored as false.
        boolean bleSupported = DeviceData.hasBLESupport();
        this.blecapable = bleSupported?blecapable:false;
        this.bledetected = bleSupported?bledetected:false;
        device=d;
        this.ownerrcid=ownerRCID;
        this.disableborrowing =disableBorrowing;
        this.firmwareVer=firmware;
        this.contractormode=  _contractormode;
        this.cbsmode=cbsMode;
        this.sentrismartesr4nonble=esrNonBLE;
        this.showshacklereleasecodewarningmessage=showShackleReleaseCodeWarningMessage;
        this.ownerprivileges=ownerPrivileges;
        this.borrowerrcid=borrowerRCID;
        this.iscustomized=isCustomized;
        this.sentrismart1dscode4ble=sentrismart1dscode4ble;
        this.streetaddress=_streetaddress;
        this.addressl2=county;
        this.city=cityname;
        this.state=_state;
        this.zipcode=_zipcode;
        this.companyname=_companyname;
        // A null firmware string skips the check, so isgen4 stays false.
        if( firmware != null) {
            String firmwarewithoutdots = firmware.replace(".", "");
            // Counts dots by the length drop after removing them: "4.1.20" becomes "4120", 6-4=2
            // dots, so gen4; "3.5" has one dot and stays false.
            if (firmware.length() - firmwarewithoutdots.length() > 1) //Gen4 has two dots between maj.min.build
            {
                isgen4 = true;
            }
        }

        hasOwner=_hasowner;
        this.pendingaddress=pendingAddress;
    }

    /**
     * This constructor takes isgen4 directly instead of parsing the firmware. It is used when the
     * generation is already known.
     */
    public LockboxRecord(String lbsn, String address, String mlsnumber, String loannumber, String externalID, String listingid, String fulladdress, String assoc1daycodesdisabled, String require1daycodeassignedto, String requirelistingfor1daycodes, boolean blecapable, boolean bledetected, BluetoothDevice d, String ownerRCID, boolean disableBorrowing, String firmware,  boolean _contractormode, boolean cbsMode, boolean esrNonBLE,
                         boolean showShackleReleaseCodeWarningMessage, boolean ownerPrivileges, String borrowerRCID, boolean isCustomized, boolean sentrismart1dscode4ble, String _streetaddress,String county, String cityname, String _state, String _zipcode, String _companyname, boolean _isGen4, boolean _hasowner,String pendingAddress) {
        this.lbsn = lbsn;
        this.address = address;
        this.mlsnumber = mlsnumber;
        this.loannumber = loannumber;
        this.externalid=externalID;
        this.listingid=listingid;
        this.fulladdress = fulladdress;
        this.assoc1daycodesdisabled=assoc1daycodesdisabled;
        this.require1daycodeassignedto=require1daycodeassignedto;
        this.requirelistingfor1daycodes=requirelistingfor1daycodes;
        // Same BLE gating as the firmware-parsing constructor; only the source of isgen4 differs.
        boolean bleSupported = DeviceData.hasBLESupport();
        this.blecapable = bleSupported?blecapable:false;
        this.bledetected = bleSupported?bledetected:false;
        device=d;
        this.ownerrcid=ownerRCID;
        this.disableborrowing =disableBorrowing;
        this.firmwareVer=firmware;
        this.contractormode=  _contractormode;
        this.cbsmode=cbsMode;
        this.sentrismartesr4nonble=esrNonBLE;
        this.showshacklereleasecodewarningmessage=showShackleReleaseCodeWarningMessage;
        this.ownerprivileges=ownerPrivileges;
        this.borrowerrcid=borrowerRCID;
        this.iscustomized=isCustomized;
        this.sentrismart1dscode4ble=sentrismart1dscode4ble;
        this.streetaddress=_streetaddress;
        this.addressl2=county;
        this.city=cityname;
        this.state=_state;
        this.zipcode=_zipcode;
        this.companyname=_companyname;
        // Taken as given, even when the firmware string would count dots differently.
        this.isgen4=_isGen4;
        hasOwner=_hasowner;
        this.pendingaddress=pendingAddress;
    }

    /**
     * Address-only record: no serial, no device, every flag false. addressl2 is not assigned here,
     * so it keeps the Java default of null like the other cleared strings.
     */
    public LockboxRecord(String address, String fulladdress) {
        this.address = address;
        this.fulladdress = fulladdress;


        this.lbsn =null;
        this.mlsnumber =null;
        this.loannumber =null;
        this.externalid=null;
        this.listingid=null;
        this.assoc1daycodesdisabled=null;
        this.require1daycodeassignedto=null;
        this.requirelistingfor1daycodes=null;
        this.blecapable = false;
        this.bledetected=false;
        this.isgen4=false;
        device=null;
        this.ownerrcid=null;
        this.disableborrowing =false;
        this.firmwareVer=null;
        this.contractormode=  false;
        this.cbsmode=false;
        this.sentrismartesr4nonble=false;
        this.showshacklereleasecodewarningmessage=false;
        this.ownerprivileges=false;
        this.borrowerrcid=null;
        this.iscustomized=false;
        this.sentrismart1dscode4ble=false;
        this.streetaddress=null;
        this.city=null;
        this.state=null;
        this.zipcode=null;
        this.companyname=null;
        hasOwner=false;
        pendingaddress=null;
    }

    public String getLbsn() {
        return this.lbsn;
    }

    /**
     * "Location" here is the full street address text, not coordinates; setLocation writes the
     * same field.
     */
    public String getLocation() {
        return this.fulladdress;
    }

    /**
     * Returns the MLS number field; setMLS is its matching setter.
     */
    public String getMLS() {
        return this.mlsnumber;
    }

    /**
     * Boolean.parseBoolean is true only for a case-insensitive "true", so a null, empty or
     * unrecognized flag counts as enabled. Only "true" or "TRUE" disables the codes.
     */
    public boolean isAssoc1DayCodeEnabled() { return !Boolean.parseBoolean(this.assoc1daycodesdisabled); }

    public void setLbsn(String lbsn) {
        this.lbsn = lbsn;
    }

    /**
     * Overwrites fulladdress only; address and the split street fields keep their old values.
     */
    public void setLocation(String location) {this.fulladdress = location;}

    public void setMLS(String mls) {
        mlsnumber=mls;
    }
}
