/*
 * Appointment sync settings as Gson reads them: account ID, agent ID, email address, provider and
 * a sync value, exposed through getters only.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.calendar;

import com.google.gson.annotations.SerializedName;

public class SyncSettings {
    @SerializedName("accountID")
    private String accountID;
    @SerializedName("agentID")
    private String agentID;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("provider")
    private String provider;
    @SerializedName("syncAppointments")
    private String syncAppointments;

    public String getAgentId() {
        return agentID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Returns accountID, so callers asking for the settings' ID get the account ID.
     */
    public String getId() {
        return accountID;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * This is the raw string from the payload, not a boolean; callers must interpret it.
     */
    public String getSyncAppointments() {
        return syncAppointments;
    }
}
