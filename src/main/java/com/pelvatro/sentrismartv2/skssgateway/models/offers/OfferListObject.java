/*
 * One row of an offer list, grouping an offer with the SKSSAgent and SKSSOOAAgent records
 * delivered beside it.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSOOAAgent;

import com.google.gson.annotations.SerializedName;

public class OfferListObject {
    @SerializedName("agent")
    private SKSSAgent agent;
    @SerializedName("offer")
    private Offer offer;
    @SerializedName("ooaa")
    private SKSSOOAAgent ooaa;

    public SKSSAgent getAgent() {
        return agent;
    }

    public Offer getOffer() {
        return offer;
    }

    public SKSSOOAAgent getOoaa() {
        return ooaa;
    }
    /**
     * Replaces the offer in this row and leaves the agent records as they were.
     */
    public void setOffer(Offer offer){
        this.offer = offer;
    }
}
