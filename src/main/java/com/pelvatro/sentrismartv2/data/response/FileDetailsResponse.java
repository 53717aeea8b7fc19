/*
 * Response describing one stored file: its URL, its file name and its bucket location. The
 * constructor sets all three together, and each setter can replace one later.
 */
package com.pelvatro.sentrismartv2.data.response;

public class FileDetailsResponse {

    private String bucketLocation;
    private String fileName;
    private String url;

    /**
     * The parameters come in the order url, fileName, bucketLocation, which is the reverse of the
     * field declaration order. Since all three are Strings, callers that pass them in the wrong
     * order still compile.
     */
    public FileDetailsResponse(String url, String fileName, String bucketLocation) {
        this.url = url;
        this.fileName = fileName;
        this.bucketLocation = bucketLocation;
    }

    public String getBucketLocation() {
        return bucketLocation;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setBucketLocation(String bucketLocation) {
        this.bucketLocation = bucketLocation;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
