/*
 * Holds one third-party entry's name, URL, intent, logo key, type and app name, and starts
 * fetching its logo as soon as the record is built.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tasks.DownloadImageTask;

public class ThirdPartyRecord {
    public String sName;
    public String sURL;
    public String sIntent;
    public String sLogo;
    public String sType;
    public String sAppName;

    public ThirdPartyRecord(String name, String URL, String Intent, String Logo, String Type, String AppName) {
        sName = name;
        sURL = URL;
        sIntent = Intent;
        sLogo = Logo;
        sType = Type;
        sAppName = AppName;
        // If the logo is not cached yet, an asynchronous download starts for that key, and
        // construction does not wait for it.
        if(AppData.getThirdPartyLogo(Logo)==null){
            new DownloadImageTask().execute(sLogo);
        }


    }


}
