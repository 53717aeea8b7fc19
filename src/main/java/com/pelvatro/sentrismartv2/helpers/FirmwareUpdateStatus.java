/*
 * Carries the progress of a firmware update as strings: an LBSN value, firmware and electronics
 * versions, pages completed and start page. Every field starts null and is set one at a time
 * through setters. The string form lists each field on its own line.
 */
package com.pelvatro.sentrismartv2.helpers;

public class FirmwareUpdateStatus {

    private String sLBSN;
    private String sFirmwareVer;
    private String sElectronicVer;
    private String sPagesComplete;
    private String sStartPage;

    public FirmwareUpdateStatus() {
        
    }
    public String getElectronicVer() {
        return sElectronicVer;
    }
    public String getFirmwareVer() {
        return sFirmwareVer;
    }
    public String getLBSN() {
        return sLBSN;
    }
    public String getPagesComplete() {
        return sPagesComplete;
    }
    public String getStartPage() {
        return sStartPage;
    }
    public void setElectronicVer(String electronicVer) {
        sElectronicVer = electronicVer;
    }
    public void setFirmwareVer(String firmwareVer) {
        sFirmwareVer = firmwareVer;
    }
    public void setLBSN(String lbsn) {
        sLBSN = lbsn;
    }
    public void setPagesComplete(String pagesComplete) {
        sPagesComplete = pagesComplete;
    }
    public void setStartPage(String startPage) {
        sStartPage = startPage;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the word null, because string concatenation renders
        // null references that way.
        return "LBSN: " + sLBSN + "\n" +
                "FirmwareVer: " + sFirmwareVer + "\n" +
                "ElectronicVer: " + sElectronicVer + "\n" +
                "PagesComplete: " + sPagesComplete + "\n" +
                "StartPage: " + sStartPage;
    }
}
