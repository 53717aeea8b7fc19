/*
 * Result of an export request: the report's ID and the URL for fetching it, read and written
 * through plain accessors.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.responses;

import com.google.gson.annotations.SerializedName;

public class ExportResponse {

    /**
     * The keys start with capitals to match the payload exactly, because Gson key matching is
     * case-sensitive.
     */
    @SerializedName("ReportID")
    private String ReportID;

    @SerializedName("ReportURL")
    private String ReportURL;

    public String getReportID() {
        return ReportID;
    }

    public String getReportURL() {
        return ReportURL;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    public void setReportURL(String reportURL) {
        ReportURL = reportURL;
    }
}
