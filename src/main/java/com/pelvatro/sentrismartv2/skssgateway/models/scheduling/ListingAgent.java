/*
 * Gson model with public fields. Here the capitalised key is the primary name and camelCase the
 * alternate, the reverse of SKSSAgent, but both spellings are read either way.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.google.gson.annotations.SerializedName;

/**
 * One of the agents listed on a property, as the gateway sends it in listingAgents.
 */
public class ListingAgent {
    @SerializedName(value = "AgentID", alternate = "agentID")
    public String agentID;
    @SerializedName(value = "FirstName", alternate = "firstName")
    public String firstName;
    @SerializedName(value = "LastName", alternate = "lastName")
    public String lastName;
}
