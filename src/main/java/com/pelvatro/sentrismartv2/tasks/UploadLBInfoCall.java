/*
 * Posts raw lockbox info for one lockbox to the server. When bIsGen4 is set, it uses the
 * generation-4 endpoint and leaves out the cmc field. The task expects exactly three params
 * (serial, new cmc, hex info) and returns null otherwise. onPostExecute is empty, so nothing acts
 * on the response inside this class.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UploadLBInfoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    public HashMap<String, String> lbInfoMap = null;
    public boolean bIsGen4 = false;

    @Override
    protected JSONObject doInBackground(String... params) {
        // Any other number of params returns null without a request. A gen4 lockbox still needs
        // the cmc slot, even though it isn't sent.
        if(params.length == 3) {
            String sLBSN = params[0];
            String sNewCMC = params[1];
            String sHex = params[2];

            List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
            parameters.add(new Pair<String, String>("lbsn", sLBSN));
            if (!bIsGen4) {
                parameters.add(new Pair<String, String>("cmc", sNewCMC));
            }

            parameters.add(new Pair<String, String>("rawlbinfo", sHex));
            // isgen4 is sent as 1 for gen4 and 0 otherwise. The raw Pair cast lets an Integer
            // second value into the list of String pairs.
            parameters.add((Pair) new Pair<String, Integer>("isgen4", bIsGen4 ? 1 : 0));
            Api api = null;
            if (bIsGen4) {
                api = new Api(activity, "APIURLUpdateLBInfoGen4", parameters, true, false);
            } else {
                api = new Api(activity, "APIURLUpdateLBInfo", parameters, true, false);
            }

            JSONObject jsonResponse = null;
            try {
                jsonResponse = api.post();

                JSONObject jsonLBInfo = api.processAPIResponse(jsonResponse);

                jsonResponse.putOpt("jsonResults", jsonLBInfo);
            } catch (Exception e) {
                // If post or processing throws, the returned value may be null or may lack
                // "jsonResults".
                LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
            }
            return jsonResponse;
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject jsonResponse) {

    }
}
