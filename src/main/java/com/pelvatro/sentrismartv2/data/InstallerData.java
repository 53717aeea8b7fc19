/*
 * Holds the answers of a lockbox installation in static fields shared by the whole process: the
 * serial numbers, whether the box was removed and the key retrieved, free-text notes, the install
 * record and the chosen listing. Values are written through setters and read through getters. Two
 * reset methods clear the state to different depths.
 */
package com.pelvatro.sentrismartv2.data;

public class InstallerData {
    private static LockboxInstall lockboxInstallData;
    private static String LBSN;
    private static String thirdPartyLBSN;
    private static String noteToLA;
    /**
     * Boxed Booleans that are null after either reset, which is distinct from false; unboxing a
     * null value into a boolean throws NullPointerException.
     */
    private static Boolean lockboxRemoved;
    private static Boolean keyRetrieved;
    private static String lockboxRemovedNote;
    private static String keyRetrievedNote;
    private static String sentriGuardIssueNote;
    private static ElasticListingModel listing;

    public static Boolean getKeyRetrieved() {
        return keyRetrieved;
    }

    public static String getKeyRetrievedNote() {
        return keyRetrievedNote;
    }

    public static String getLBSN() {
        return LBSN;
    }

    public static ElasticListingModel getListing() {
        return listing;
    }

    public static LockboxInstall getLockboxInstallData() {
        return lockboxInstallData;
    }

    public static Boolean getLockboxRemoved() {
        return lockboxRemoved;
    }

    public static String getLockboxRemovedNote() {
        return lockboxRemovedNote;
    }

    public static String getNoteToLA() {
        return noteToLA;
    }

    public static String getSentriGuardIssueNote() {
        return sentriGuardIssueNote;
    }

    public static String getThirdPartyLBSN() {
        return thirdPartyLBSN;
    }

    /**
     * Full reset: clears everything resetToRestartInstallation clears, plus the listing and the
     * install record.
     */
    public static void reset() {
        resetToRestartInstallation();
        listing = null;
        lockboxInstallData = null;
    }

    /**
     * Partial reset: clears the serial numbers, yes/no answers and notes but keeps listing and
     * lockboxInstallData, so a restarted installation still refers to the same listing and install
     * record.
     */
    public static void resetToRestartInstallation() {
        LBSN = null;
        lockboxRemoved = null;
        keyRetrieved = null;
        lockboxRemovedNote = null;
        keyRetrievedNote = null;
        noteToLA = null;
        sentriGuardIssueNote = null;
        thirdPartyLBSN = null;
    }

    public static void setKeyRetrieved(Boolean keyRetrieved) {
        InstallerData.keyRetrieved = keyRetrieved;
    }

    public static void setKeyRetrievedNote(String keyRetrievedNote) {
        InstallerData.keyRetrievedNote = keyRetrievedNote;
    }

    public static void setLBSN(String LBSN) {
        InstallerData.LBSN = LBSN;
    }

    public static void setListing(ElasticListingModel listing) {
        InstallerData.listing = listing;
    }

    public static void setLockboxInstallData(LockboxInstall lockboxInstallData) {
        InstallerData.lockboxInstallData = lockboxInstallData;
    }

    public static void setLockboxRemoved(Boolean lockboxRemoved) {
        InstallerData.lockboxRemoved = lockboxRemoved;
    }

    public static void setLockboxRemovedNote(String lockboxRemovedNote) {
        InstallerData.lockboxRemovedNote = lockboxRemovedNote;
    }

    public static void setNoteToLA(String noteToLA) {
        InstallerData.noteToLA = noteToLA;
    }

    public static void setSentriGuardIssueNote(String sentriGuardIssueNote) {
        InstallerData.sentriGuardIssueNote =sentriGuardIssueNote;
    }

    public static void setThirdPartyLBSN(String thirdPartyLBSN) {
        InstallerData.thirdPartyLBSN = thirdPartyLBSN;
    }
}
