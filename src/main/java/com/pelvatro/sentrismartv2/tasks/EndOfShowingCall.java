/*
 * Reports the end of a showing to the server for the last opened LBSN, then records any failure as
 * an app event. makeCall posts the LBSN, the caller's eostype and the current UTC time, clears the
 * stored LBSN and returns the response. onPostExecute maps a non-200 ResponseCode to an event code
 * and always marks the user as no longer in a visit. The activity field is handed to Api when the
 * request is built, so callers assign it before executing.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EndOfShowingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Activity activity;
    public Context context;

    @Override
    protected JSONObject doInBackground(String... params) {
        return makeCall(params);
    }

    @Override
    protected void onPostExecute(final JSONObject jsonObject) {
        try {
            // ResponseCode starts empty, so a reply without that field is treated as a failure
            // below.
            String ResponseCode = "";
            new JSONObject();
            if (jsonObject.has("jsonResults")) jsonObject.getJSONObject("jsonResults");
            if (jsonObject.has("ResponseCode")) ResponseCode = jsonObject.getString("ResponseCode");
            String ResponseText;
            if (jsonObject.has("ResponseText")) ResponseText = jsonObject.getString("ResponseText");
            else ResponseText = "SE-80020";
            // Conflict becomes SE-80024 and Service Unavailable becomes SE-80013. Any other text
            // is stored as given, including the SE-80020 default for a missing ResponseText.
            if (!ResponseCode.equals("200")) {
                if (ResponseText.equals("Conflict"))
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                else if (ResponseText.equals("Service Unavailable"))
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                else AppData.storeAppEvent(null, ResponseText, getClass().getName());
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }
        // Runs after both the normal path and the JSONException path, so the visit flag is cleared
        // whatever the server replied.
        AppData.setInVisit(false);
    }

    private JSONObject makeCall(String... params) {
        String lbsn = AppData.getLastOpenedLBSN();
        // An empty LBSN is only logged, and the call still goes out with an empty lbsn value.
        if (lbsn.equals(""))
            AppData.debuglog("End of Showing called with no LBSN");

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new Pair<>("lbsn", lbsn));
        // The first argument is required; executing with no arguments throws here.
        String eostype = params[0];
        nameValuePairs.add(new Pair<>("eostype", eostype));

        // The end time is sent as yyyy-MM-dd HH:mm:ss in UTC, independent of the device's time
        // zone.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String endTime = df.format(new Date());
        nameValuePairs.add(new Pair<>("utcendtime", endTime));

        JSONObject jsonObjectAll = null;
        try {
            Api api = new Api(this.activity, "APIURLEndOfShowing",
                    nameValuePairs, true, true);
            jsonObjectAll = api.post();
            jsonObjectAll.putOpt("jsonResults", api.processAPIResponse(jsonObjectAll));
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }
        // The stored LBSN is cleared once the post returns or a JSONException is caught, so a
        // repeated call would send an empty lbsn.
        AppData.setLastOpenedLBSN("");
        return jsonObjectAll;
    }

}
