/*
 * Holds an agent safety entry's id, name, email and phone number as public fields set by the
 * constructor.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AgentSafetyRecord {
    public String sID;
    public String sName;
    public String sEmail;
    public String sPhoneNumber;
    public AgentSafetyRecord(String _sID, String _sName, String _sEmail, String _sPhoneNumber) {
        this.sID = _sID;
        this.sName = _sName;
        this.sEmail = _sEmail;
        this.sPhoneNumber = _sPhoneNumber;
    }
}
