/*
 * Maps GATT attribute UUID strings to readable names, and maps lockbox opcode and
 * notification-code strings to their symbolic names. All three tables are static string-to-string
 * HashMaps filled once by the static initializer when the class loads. The methods here only read
 * them. Forward lookups (code or UUID to name) and reverse lookups (name to code or UUID) are both
 * offered. attributeLookup uses a direct map get with a fallback, while the others scan entry sets
 * one by one. Keys and values must match exactly, case included, and those scanning lookups return
 * null for a null or unmatched argument.
 */
package com.pelvatro.sentrismartv2.bluetoothgatt;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables for GATT attribute UUIDs, lockbox opcodes and lockbox notification codes.
 */
public class GattAttributes {
    /**
     * Full 128-bit UUID strings, all lowercase, mapped to display names; several standard
     * characteristics share the name "Unknown", so names are not unique in this table.
     */
    private static HashMap<String, String> attributes = new HashMap<String, String>();
    /**
     * Lockbox opcodes written as "0x" plus two uppercase hex digits (for example "0xA9"), keyed to
     * LB_ names; each name appears once, so reverse lookup by name has a single answer.
     */
    private static HashMap<String, String> lbServices = new HashMap<String, String>();
    /**
     * Lockbox notification codes written as "0x" plus four uppercase hex digits (for example
     * "0x01F2"), keyed to their names; each name appears once.
     */
    private static HashMap<String, String> lbNotifications = new HashMap<String, String>();

    static {
        // Standard services.
        attributes.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access");
        attributes.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute");
        attributes.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        attributes.put("0000180f-0000-1000-8000-00805f9b34fb", "Battery Service");
        attributes.put("00001804-0000-1000-8000-00805f9b34fb", "Tx Power Service");

        // Standard characteristics.
        attributes.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");
        // These five distinct characteristics all map to "Unknown", so getUuid("Unknown") returns
        // whichever of them the HashMap iterates first, and that order is unspecified.
        attributes.put("00002a01-0000-1000-8000-00805f9b34fb", "Unknown");
        attributes.put("00002a02-0000-1000-8000-00805f9b34fb", "Unknown");
        attributes.put("00002a03-0000-1000-8000-00805f9b34fb", "Unknown");
        attributes.put("00002a04-0000-1000-8000-00805f9b34fb", "Unknown");
        attributes.put("00002a05-0000-1000-8000-00805f9b34fb", "Unknown");

        // Device information characteristics.
        attributes.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name");
        attributes.put("00002a24-0000-1000-8000-00805f9b34fb", "Model Number");
        attributes.put("00002a25-0000-1000-8000-00805f9b34fb", "Serial Number");
        attributes.put("00002a27-0000-1000-8000-00805f9b34fb", "Hardware Revision");
        attributes.put("00002a26-0000-1000-8000-00805f9b34fb", "Firmware Version");

        // battery stuff
        attributes.put("00002a19-0000-1000-8000-00805f9b34fb", "Battery Level");

        // tx stuff
        attributes.put("00002a07-0000-1000-8000-00805f9b34fb", "Transmit Power in dBM");

        // Master lockbox services.
        attributes.put("0000fafa-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel Service");
        //New v4 service
        attributes.put("0000fbfa-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel Service v4");
        // Each v4 entry mirrors its earlier counterpart on the same custom base UUID, differing
        // only in the short part: 0000fafb becomes 0000fbfb, 0000fafc becomes 0000fbfc.
        attributes.put("0000fafb-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel Header Request");
        attributes.put("0000fbfb-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel Header Request v4");
        attributes.put("0000fafc-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel BLOB");
        attributes.put("0000fbfc-acdc-1248-6db6-00000000aa55", "Lockbox Tunnel BLOB v4");
        //v4 characteristics, including event log, firmware update & door state
        attributes.put("0000fbfd-acdc-1248-6db6-00000000aa55", "BluCode v4");
        attributes.put("0000fbfe-acdc-1248-6db6-00000000aa55", "LBInfo v4");
        attributes.put("0000fbff-acdc-1248-6db6-00000000aa55", "Set Clock v4");
        attributes.put("0000fbf0-acdc-1248-6db6-00000000aa55", "Event Log v4");
        attributes.put("0000fbf1-acdc-1248-6db6-00000000aa55", "Firmware Update v4");
        attributes.put("0000fbf2-acdc-1248-6db6-00000000aa55", "Door State v4");
        attributes.put("0000fbe0-acdc-1248-6db6-00000000aa55", "Update Firmware Header v4");

        // Keys are case-sensitive strings, so getOpcodeName("0xa9") returns null while
        // getOpcodeName("0xA9") returns "LB_PIN".
        lbServices.put("0x02", "LB_INFO");
        lbServices.put("0x00", "LB_BTTEST");
        lbServices.put("0x03", "LB_MEM_ACCESS");
        lbServices.put("0x04", "LB_FIRMWARE");
        lbServices.put("0x05", "LB_RTCTIME");
        lbServices.put("0x06", "LB_TRIMTIME");
        lbServices.put("0xA9", "LB_PIN");
        lbServices.put("0xBB", "LB_REBOOT");
        lbServices.put("0xBC", "LB_INSTALLFW");
        lbServices.put("0xA0", "LB_AUTH");
        lbServices.put("0x30", "LB_KEYFOBS");
        lbServices.put("0x81", "LB_SELFTEST");
        lbServices.put("0x82", "LB_LEDCONTROL");
        lbServices.put("0x83", "LB_PAIRTBOARD");
        lbServices.put("0x84", "LB_CALIBRATE");
        lbServices.put("0x86", "LB_POSITION");
        lbServices.put("0x85", "LB_LOADDEVICE");
        lbServices.put("0x60", "LB_OPENKEY");
        lbServices.put("0x65", "LB_RELSHACKLE");
        lbServices.put("0x40", "LB_MODE");
        lbServices.put("0x61", "LB_RETRACTLATCHES");
        lbServices.put("0x62", "LB_EXTENDLATCHES");
        lbServices.put("0x87", "LB_SOFTLOCK");
        lbServices.put("0x07", "LB_EVENTPTR");
        lbServices.put("0x25", "LB_CREDENTIAL");


        // Codes in this table fall into groups by their high byte: 0x00, 0x01, 0x02, 0x03 and
        // 0x06.
        lbNotifications.put("0x0000", "HDW_FAULT");
        lbNotifications.put("0x0101", "CALIBRATION_COMPLETE");
        lbNotifications.put("0x0102", "SHACKLE_RELEASED");
        lbNotifications.put("0x0103", "KEY_DOOR_RELEASED");
        lbNotifications.put("0x0104", "KEY_DOOR_OPENED");
        lbNotifications.put("0x0105", "KEY_DOOR_CLOSED");
        lbNotifications.put("0x0106", "SOFT_LOCK_POSITION");
        lbNotifications.put("0x0107", "HARD_LOCK_POSITION");
        lbNotifications.put("0x0108", "DATA_WRITTEN_TO_T_BOARD");
        lbNotifications.put("0x01F0", "T_BOARD_COMM_ERROR");
        lbNotifications.put("0x01F1", "MECH_STALL");
        lbNotifications.put("0x01F2", "BUSY");
        lbNotifications.put("0x01FA", "LOW_BATT");
        lbNotifications.put("0x01FC", "PAIRED");
        lbNotifications.put("0x01FE", "PING");
        lbNotifications.put("0x0201", "SET_TO_NO_OWNER");
        lbNotifications.put("0x0202", "OWNER_SET");
        lbNotifications.put("0x0203", "LOCKBOX_BORROWED");
        lbNotifications.put("0x0204", "LOCKBOX_CUSTOMIZED");
        lbNotifications.put("0x0205", "OWNER_INFO_UPDATED");
        lbNotifications.put("0x0206", "REGION_SETTINGS_UPDATED");
        lbNotifications.put("0x0207", "AGENT_SETTINGS_UPDATED");
        lbNotifications.put("0x0208", "LOCK_ACL_APPLIED");
        lbNotifications.put("0x0209", "RESET_TO_DEFAULTS");
        lbNotifications.put("0x020A", "OWNER_INFO_SKIPPED");
        lbNotifications.put("0x020B", "REGION_SETTINGS_SKIPPED");
        lbNotifications.put("0x020C", "AGENT_SETTINGS_SKIPPED");
        lbNotifications.put("0x020D", "LBINFO_UPDATED");
        lbNotifications.put("0x020F", "LOCKBOX_CUSTOMIZATION_SKIPPED");
        lbNotifications.put("0x020E", "LOCKBOX_CUSTOMIZATION_ERROR_WRONG_LBSN");
        lbNotifications.put("0x02FF", "AUTHENTICATION_FAILURE");
        // These names contain a space rather than an underscore, so a reverse lookup needs "NO
        // PERMISSION", not "NO_PERMISSION".
        lbNotifications.put("0x0300", "NO PERMISSION");
        lbNotifications.put("0x0301", "WORLD PERMISSION");
        lbNotifications.put("0x0302", "GROUP PERMISSION");
        lbNotifications.put("0x0303", "OWNER PERMISSION");
        lbNotifications.put("0x0304", "MANUFACTURING PERMISSION");
        lbNotifications.put("0x0603", "STATUS_FWUPDATE_EXPECTEDBYTE");
        lbNotifications.put("0x0604", "STATUS_FWUPDATE_COMPLETE");
        lbNotifications.put("0x06FC", "STATUS_FWUPDATE_NOUPDATEREQUIRED");
        lbNotifications.put("0x06FE", "STATUS_FWUPDATE_WRONGPAGE");
    }

    /**
     * A direct HashMap get, so the match is an exact, case-sensitive string comparison; an unknown
     * UUID, or null, yields defaultVal, which may itself be null.
     */
    public static String attributeLookup(String uuid, String defaultVal) {
        String tmp = attributes.get(uuid);
        if (tmp == null) {
            tmp = defaultVal;
        }
        return tmp;
    }

    /**
     * Scans every notification entry and returns the first key whose value equals name, for
     * example "BUSY" gives "0x01F2"; a null or unknown name gives null.
     */
    public static String getNotificationCode(String name) {
        if(name == null){
            return null;
        }
        for (Map.Entry<String, String> entry : lbNotifications.entrySet()) {
            if (name.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Compares the code against each key in turn, giving the same result as an exact get: "0x0102"
     * yields "SHACKLE_RELEASED", while lowercase hex or a dropped leading zero such as "0x102"
     * yields null.
     */
    public static String getNotificationName(String code) {
        if(code == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : lbNotifications.entrySet()) {
            if (code.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the opcode as hex text, not a numeric byte, for example "LB_REBOOT" gives "0xBB"; an
     * absent or null name gives null.
     */
    public static String getOpcode(String name) {
        if(name == null){
            return null;
        }
        for (Map.Entry<String, String> entry : lbServices.entrySet()) {
            if (name.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Key scan over the opcode table: "0x05" returns "LB_RTCTIME", and an unlisted or null opcode
     * returns null.
     */
    public static String getOpcodeName(String opcode) {
        if(opcode == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : lbServices.entrySet()) {
            if (opcode.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the UUID of the first attributes entry whose name matches: "Battery Level" gives
     * "00002a19-0000-1000-8000-00805f9b34fb", while "Unknown" matches five keys and the one
     * returned depends on HashMap order.
     */
    public static String getUuid(String name) {
        if(name == null){
            return null;
        }
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String key = entry.getKey();
            if (name.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
