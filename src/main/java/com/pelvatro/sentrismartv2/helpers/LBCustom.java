/*
 * Holds a lockbox's custom values and packs two of them into a JSON object under "dtcustom" and
 * "dtcustommac". The ID appears only in the toString text.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import org.json.JSONObject;

public class LBCustom {


    private String sID;
    private String sDTCustom;
    private String sDTCustomMAC;

    public LBCustom() {

    }

	public JSONObject getCustom (){

        JSONObject custom = null;

        // If building the object fails, the error is logged and whatever custom holds at that
        // point is returned, possibly null.
        try {

            custom = new JSONObject();
            // A field that is still null is left out of the JSON rather than written as null.
            custom.put("dtcustom",            sDTCustom);
            custom.put("dtcustommac",         sDTCustomMAC);

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Exception in LBCustom.getCustom: " + e.getMessage());
        }

        return custom;
    }

	public void setDTCustom(String in) {
		sDTCustom = in;
	}

	public void setDTCustomMAC(String in) {
		sDTCustomMAC = in;
	}

    public void setID(String in) {
        sID = in;
    }

	@Override
    public String toString() {

        return "ID: "               + sID               + "\n" +
               "DTCustom: "         + sDTCustom         + "\n" +
               "DTCustomMAC: "      + sDTCustomMAC;
    }

}
