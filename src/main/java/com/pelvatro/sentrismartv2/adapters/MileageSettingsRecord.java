/*
 * Holds one set of mileage settings: the chosen start location type, several addresses, an agent
 * ID and created/modified times. Every value is a string passed into the constructor and
 * changeable through setters. No getter or setter checks, parses or converts any value, so callers
 * must follow the meaning of these strings and the timestamp format themselves.
 */
package com.pelvatro.sentrismartv2.adapters;

public class MileageSettingsRecord
{
    private String ID;
    private String SelectedStartLocationType;
    private String OtherStartLocationAddress;
    private String HomeAddress;
    private String AgentID;
    private String UTCCreated;
    private String UTCModified;
    private String OfficeAddress;

    /**
     * Office address comes last, after the two timestamps, even though the other addresses come
     * earlier. Callers must keep this argument order, since all eight parameters are strings and
     * the compiler cannot catch a swap.
     */
    public MileageSettingsRecord(String ID, String selectedStartLocationType, String otherStartLocationAddress, String homeAddress, String agentID, String UTCCreated, String UTCModified, String officeAddress)
    {
        this.ID = ID;
        this.SelectedStartLocationType = selectedStartLocationType;
        this.OtherStartLocationAddress = otherStartLocationAddress;
        this.HomeAddress = homeAddress;
        this.AgentID = agentID;
        this.UTCCreated = UTCCreated;
        this.UTCModified = UTCModified;
        this.OfficeAddress = officeAddress;
    }

    public String getAgentID()
    {
        return this.AgentID;
    }

    public String getHomeAddress()
    {
        return this.HomeAddress;
    }

    public String getID()
    {
        return this.ID;
    }

    public String getOfficeAddress()
    {
        return this.OfficeAddress;
    }

    public String getOtherStartLocationAddress()
    {
        return this.OtherStartLocationAddress;
    }


    /**
     * Returned as stored; this class puts no limit on which location-type values are allowed.
     */
    public String getSelectedStartLocationType()
    {
        return this.SelectedStartLocationType;
    }


    /**
     * Timestamps are kept as raw strings and never parsed here.
     */
    public String getUTCCreated()
    {
        return this.UTCCreated;
    }


    public String getUTCModified()
    {
        return this.UTCModified;
    }

    /**
     * Setters store whatever they receive, null included, without checks.
     */
    public void setAgentID(String AgentID)
    {
        this.AgentID = AgentID;
    }

    public void setHomeAddress(String HomeAddress)
    {
        this.HomeAddress = HomeAddress;
    }

    public void setID(String ID)
    {
        this.ID = ID;
    }

    public void setOfficeAddress(String OfficeAddress)
    {
        this.OfficeAddress = OfficeAddress;
    }

    public void setOtherStartLocationAddress(String OtherStartLocationAddress)
    {
        this.OtherStartLocationAddress = OtherStartLocationAddress;
    }

    public void setSelectedStartLocationType(String SelectedStartLocationType)
    {
        this.SelectedStartLocationType = SelectedStartLocationType;
    }

    public void setUTCCreated(String UTCCreated)
    {
        this.UTCCreated = UTCCreated;
    }


    public void setUTCModified(String UTCModified)
    {
        this.UTCModified = UTCModified;
    }
}
