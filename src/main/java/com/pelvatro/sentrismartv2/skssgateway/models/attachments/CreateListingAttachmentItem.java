/*
 * One file entry in a listing-attachment request: its storage location, name, MIME type, size and
 * category, set once by the constructor.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

public class CreateListingAttachmentItem {
    private String bucketLocation;
    private String fileName;
    private String mimeType;
    private Integer size;
    private String category;

    public CreateListingAttachmentItem(String bucketLocation, String fileName, String mimeType, Integer size, String category){
        this.bucketLocation = bucketLocation;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.size = size;
        this.category = category;
    }
}
