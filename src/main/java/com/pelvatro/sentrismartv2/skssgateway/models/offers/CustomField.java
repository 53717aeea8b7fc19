/*
 * A custom field defined for a listing, as delivered alongside offers, read through getters only.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import com.google.gson.annotations.SerializedName;

public class CustomField {
    @SerializedName("id")
    private String id;
    /**
     * A primitive int, unlike the BigInteger listing IDs elsewhere. A missing key leaves 0, and a
     * value outside int range will not parse.
     */
    @SerializedName("numericListingID")
    private int numericListingID;
    @SerializedName("title")
    private String title;
    @SerializedName("utcCreated")
    private String utcCreated;
    @SerializedName("utcModified")
    private String utcModified;

    public String getId() {
        return id;
    }

    public int getNumericListingID() {
        return numericListingID;
    }

    public String getTitle() {
        return title;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }
}
