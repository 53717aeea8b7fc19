/*
 * Downloads the SentriConnect users and caches each user's email address and cell number in
 * AppData. The caller must set the public activity field before execution, because the Api request
 * is built with it. doInBackground returns the raw response with the processed result under
 * "jsonResults"; the response stays null if building or posting the request throws. onPostExecute
 * then rebuilds the cache from the SentriConnectUsers array when the code is 200.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSentriConnectUsersCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Activity activity;
    private Context context = SentriSmart.getContext();

    @Override
    protected JSONObject doInBackground(final String... data) {
        ArrayList<Pair<String, String>> nameValuePairs = new ArrayList<>();
        JSONObject response = null;

        try {
            Api api = new Api(activity, "APIURLGetSentriConnectUsers", nameValuePairs, true, false);

            response = api.post();

            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            // A 503 only writes "Service Unavailable" into the result's ResponseText and leaves
            // the cached users as they were. A result without ResponseCode throws JSONException,
            // which the catch below logs.
            if (result.getString("ResponseCode").equals("503")) {
                result.put("ResponseText", "Service Unavailable");
            } else if (result.getString("ResponseCode").equals("200") && !result.getJSONArray("SentriConnectUsers").equals("")) {
                // The cache is cleared before refilling so that users gone from the server drop
                // out. If an entry lacks EmailAddress or CellPhoneNumber, the JSONException stops
                // the loop, and the cache keeps only the entries added before it.
                AppData.clearSentriConnectUserMap();
                JSONArray displayContactsArray = result.getJSONArray("SentriConnectUsers");
                for (int i = 0; i < displayContactsArray.length(); i++){
                   AppData.setSentriConnectUserMap(displayContactsArray.getJSONObject(i).getString("EmailAddress"), displayContactsArray.getJSONObject(i).getString("CellPhoneNumber"));
                }
            }

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog(
                    "GetSentriConnectUsersCall: " + AppData.getLanguageText(SentriSmart.getContext(), "SE-80020"));
        }
    }
}
