/*
 * Write-only request body that pairs a numeric listing ID with attachment items; there are no
 * getters, so Gson reads the private fields directly.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class CreateListingAttachment {
    @SerializedName("numericListingID")
    private BigInteger numericListingID;
    @SerializedName("attachments")
    private CreateListingAttachmentItem[] attachments;

    public CreateListingAttachment(BigInteger numericListingID, CreateListingAttachmentItem[] attachments) {
        this.numericListingID = numericListingID;
        // Keeps the caller's array itself, not a copy.
        this.attachments = attachments;
    }
}
