package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import g5.c;

/**
 * numericListingID is a primitive int here, unlike the BigInteger in the other models, so a
 * missing key reads as zero and values beyond the int range will not fit.
 */
public class CustomField {
    @c("id")
    private String id;
    @c("numericListingID")
    private int numericListingID;
    @c("title")
    private String title;
    @c("utcCreated")
    private String utcCreated;
    @c("utcModified")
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
