/*
 * Gson-filled result that carries the URL for one attachment, together with its bucket location
 * and file name; it is read through getters only.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

import com.google.gson.annotations.SerializedName;

public class ListingAttachmentUrl {
    @SerializedName("bucketLocation")
    private String bucketLocation;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("url")
    private String url;

    public String getBucketLocation() {
        return bucketLocation;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
