/*
 * Holds one install-file entry as four strings copied from a map under the keys "LAID", "Type",
 * "File" and "MAC".
 */
package com.pelvatro.sentrismartv2.helpers;

import java.util.Map;

public class InstallFilesHelper {

    private String sLAID;
    private String sType;
    private String sFile;
    private String sMAC;

    public InstallFilesHelper() {
    }

    public String getFile() {
        return sFile;
    }

    public String getLAID() {
        return sLAID;
    }

    public String getMAC() {
        return sMAC;
    }

    public String getType() {
        return sType;
    }

    /**
     * Each call overwrites all four fields; a key absent from the map sets its field to null.
     */
    public void setInstallFile(Map<String, String> IFI) {
        sLAID = IFI.get("LAID");
        sType = IFI.get("Type");
        sFile = IFI.get("File");
        sMAC = IFI.get("MAC");

    }


}
