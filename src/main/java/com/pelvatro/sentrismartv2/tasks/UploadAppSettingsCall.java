/*
 * Uploads the current app settings to the backend in the background and reports nothing back:
 * onPostExecute ignores the result.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadAppSettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

    }

    @Override
    protected JSONObject doInBackground(String... values) {

        JSONObject jdata = new JSONObject();

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        // The settings string is the only pair sent; unlike the other calls in these tasks, no
        // shared API parameters are added.
        nameValuePairs.add(new Pair<>("appsettings", AppData.getAppSettings().toString()));
        try {

            Api api = new Api(AppData.getActivity(), "APIURLUploadUserAppSettings", nameValuePairs, true, false);
            jdata = api.post();

            // A missing ResponseCode throws JSONException, which is logged and leaves jdata as
            // post returned it, without jsonResults; if post itself throws, jdata stays the empty
            // object created above.
            if (jdata.getString("ResponseCode").equals("503")) {
                jdata = new JSONObject();
                jdata.put("ResponseText", "Service Unavailable");
            } else {
                jdata.putOpt("jsonResults", api.processAPIResponse(jdata));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }

        return jdata;
    }
}
