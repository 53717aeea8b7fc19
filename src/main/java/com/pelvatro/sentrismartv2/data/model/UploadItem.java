/*
 * Holds one upload entry: a file Uri, a url, a name, an mb count, a type and a selection flag.
 * Values are set through the constructors and plain setters, none of which checks them.
 */
package com.pelvatro.sentrismartv2.data.model;

import android.net.Uri;

public class UploadItem {
    private Uri filePath;
    private String name;
    private long mb;
    private String type;
    /**
     * url and isSelected have package access, so classes in this package can read or change them
     * without the accessors.
     */
    String url;
    boolean isSelected;

    /**
     * Leaves isSelected false; otherwise it sets the same fields as the six-argument constructor.
     */
    public UploadItem(Uri filePath, String url, String name, long mb, String type) {
        this.filePath = filePath;
        this.name = name;
        this.mb = mb;
        this.type = type;
        this.url = url;
    }

    public UploadItem(Uri filePath, String url, String name, long mb, String type, boolean isSelected) {
        this.filePath = filePath;
        this.name = name;
        this.mb = mb;
        this.type = type;
        this.url = url;
        this.isSelected = isSelected;
    }

    public Uri getFilePath() {
        return filePath;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public long getMb() {
        return mb;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFilePath(Uri filePath) {
        this.filePath = filePath;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
