/*
 * Gson model whose fields each map from one lowercase key only, with no alternates, so a
 * capitalised key leaves its field null.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.reports;

import com.google.gson.annotations.SerializedName;

/**
 * One appointment in a listing's appointment history. agent is the showing agent as sent, either a
 * name or an object that maps to SKSSAgent.
 */
public class Appointment {

    @SerializedName("id")
    private String id;

    /**
     * The date is kept as the raw string sent; nothing here parses it.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * As Object, this holds either a String or a Gson map for an object, so callers must check
     * which before mapping it to SKSSAgent.
     */
    @SerializedName("agent")
    private Object agent;

    public Object getAgent() {
        return agent;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
