package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

import g5.c;

/**
 * Holds only the location, name and URL of one attachment, with no other attachment metadata.
 */
public class ListingAttachmentUrl {
    @c("bucketLocation")
    private String bucketLocation;
    @c("fileName")
    private String fileName;
    @c("url")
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
