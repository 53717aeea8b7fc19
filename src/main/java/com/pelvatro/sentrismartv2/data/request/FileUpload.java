/*
 * Holds the data for a file upload request: a listing's numeric ID as a BigInteger, which can hold
 * values beyond the long range, and the file names and file types, each kept as a single String.
 * The constructor sets all three fields, and each setter can replace one afterwards.
 */
package com.pelvatro.sentrismartv2.data.request;

import java.math.BigInteger;

public class FileUpload {

    private String fileNames;
    private String fileTypes;

    private BigInteger numericListingID;

    public FileUpload(BigInteger numericListingID, String fileNames, String fileTypes) {
        this.numericListingID = numericListingID;
        this.fileNames = fileNames;
        this.fileTypes = fileTypes;
    }

    public String getFileNames() {
        return fileNames;
    }

    public String getFileTypes() {
        return fileTypes;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
    }

    public void setNumericListingID(BigInteger numericListingID) {
        this.numericListingID = numericListingID;
    }
}
