/*
 * Holds one safety monitor's id, name, email and phone number as public fields set by the
 * constructor.
 */
package com.pelvatro.sentrismartv2.adapters;

public class SafetyMonitorRecord {
    public String sName;
    public String sID;
    public String sEmail;
    public String sPhoneNumber;

    public SafetyMonitorRecord(String id, String name, String email, String phoneNumber) {
        sID = id;
        sName = name;
        sEmail = email;
        sPhoneNumber = phoneNumber;
    }
}
