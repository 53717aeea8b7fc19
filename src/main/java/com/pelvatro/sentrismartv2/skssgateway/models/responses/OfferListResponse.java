/*
 * Response for an offer list: the custom fields and the offer rows, where each row groups an offer
 * with its agent records.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.responses;

import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomField;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.OfferListObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferListResponse {
    /**
     * Public lists that are null when the payload lacks the key; the getters return these same
     * lists.
     */
    @SerializedName("customFields")
    public ArrayList<CustomField> customFields;
    @SerializedName("offers")
    public ArrayList<OfferListObject> offers;

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public ArrayList<OfferListObject> getOffers() {
        return offers;
    }
}
