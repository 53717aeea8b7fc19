package com.pelvatro.sentrismartv2.skssgateway.models.calendar;

import g5.c;

/**
 * Calendar sync settings; the getter names differ from the keys, so getId returns accountID.
 */
public class SyncSettings {
    @c("accountID")
    private String accountID;
    @c("agentID")
    private String agentID;
    @c("emailAddress")
    private String emailAddress;
    @c("provider")
    private String provider;
    /**
     * Kept as a string instead of a boolean, so callers compare the text itself.
     */
    @c("syncAppointments")
    private String syncAppointments;

    /**
     * The name is getAgentId while the key is agentID; keep this in mind when searching for uses.
     */
    public String getAgentId() {
        return agentID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getId() {
        return accountID;
    }

    public String getProvider() {
        return provider;
    }

    public String getSyncAppointments() {
        return syncAppointments;
    }
}
