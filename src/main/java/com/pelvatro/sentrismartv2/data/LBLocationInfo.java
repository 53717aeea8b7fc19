/*
 * Holds four string settings (a credential file, a base URL, a project ID and a bucket name) as a
 * mutable value object with getters and setters. Equality, hashing and the text form all use the
 * same four fields, so two instances built from the same strings compare equal and hash alike.
 */
package com.pelvatro.sentrismartv2.data;

import java.util.Objects;

public class LBLocationInfo {
    private String credentialFile;
    private String baseUrl;
    private String projectId;
    private String bucketName;

    public LBLocationInfo(String credentialFile, String baseUrl, String projectId, String bucketName) {
        this.credentialFile = credentialFile;
        this.baseUrl = baseUrl;
        this.projectId = projectId;
        this.bucketName = bucketName;
    }

    /**
     * Leaves every field null until the setters run; equals and hashCode accept null fields
     * through Objects.equals and Objects.hash.
     */
    public LBLocationInfo() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain one even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        LBLocationInfo that = (LBLocationInfo) o;
        return Objects.equals(credentialFile, that.credentialFile) && Objects.equals(baseUrl, that.baseUrl) && Objects.equals(projectId, that.projectId) && Objects.equals(bucketName, that.bucketName);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCredentialFile() {
        return credentialFile;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public int hashCode() {
        // Setting any field after an instance is used as a hash key changes this value, so the
        // entry would no longer be found under it.
        return Objects.hash(credentialFile, baseUrl, projectId, bucketName);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCredentialFile(String credentialFile) {
        this.credentialFile = credentialFile;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return "LBLocationInfo{" +
                "credentialFile='" + credentialFile + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", projectId='" + projectId + '\'' +
                ", bucketName='" + bucketName + '\'' +
                '}';
    }
}
