/*
 * One answer to a custom field on an offer, linking the field ID and the offer ID to the given
 * value, with timestamps. Offer keeps these in a HashMap. The class is Serializable so that the
 * map can be serialized along with the offer.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomFieldsResponse implements Serializable {
    /**
     * Package-private, unlike the other fields; code outside the package must use getId and setId.
     */
    @SerializedName("id")
    String id;

    @SerializedName("customFieldID")
    public String customFieldID;

    @SerializedName("offerID")
    public String offerID;

    @SerializedName("value")
    public String value;

    @SerializedName("utcCreated")
    public String utcCreated;

    @SerializedName("utcModified")
    public String utcModified;

    /**
     * Needed because declaring the six-argument constructor removes the implicit one. It gives an
     * empty instance with every field null.
     */
    public CustomFieldsResponse(){

    }

    public CustomFieldsResponse(String id,
                                String customFieldID,
                                String offerID,
                                String value,
                                String utcCreated,
                                String utcModified) {
        this.id = id;
        this.customFieldID = customFieldID;
        this.offerID = offerID;
        this.value = value;
        this.utcCreated = utcCreated;
        this.utcModified = utcModified;
    }

    public String getCustomFieldID() {
        return customFieldID;
    }

    public String getId() {
        return id;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters cover the ID, custom field ID, offer ID and value, but not the two timestamps.
     */
    public void setCustomFieldID(String customFieldID) {
        this.customFieldID = customFieldID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
