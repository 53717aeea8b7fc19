/*
 * Registers the device's push notification token with the backend and, on success, saves it
 * locally. doInBackground posts the token with the shared API parameters and keeps it in a static
 * field. onPostExecute reads ResponseCode and ResponseText from the result, then either stores the
 * token or records an app event code. Any failure while posting becomes a result whose
 * ResponseText is "Service Unavailable".
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNotificationTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Static so the token posted in doInBackground is still there for onPostExecute; a later
     * instance overwrites it, so the value saved on success is whichever token was posted last.
     */
    private static String NotificationToken;

    public static Context context;
    public static Activity activity;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... args) {

        JSONObject jdata = null;

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.addAll(AppData.getAPIParameters());

        // args[0] is read before the try block, so running the task with no argument throws
        // instead of producing the fallback result.
        nameValuePairs.add(new Pair<>("token", args[0]));

        NotificationToken = args[0];

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateNotificationToken", nameValuePairs, true, false);
            jdata = api.post();
            // jsonResults holds the processed response next to the raw fields; a null result from
            // post also fails here and lands in the catch below.
            jdata.putOpt("jsonResults", api.processAPIResponse(jdata));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jdata = new JSONObject();
                jdata.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return jdata;

    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        try {
            String responseCode = "";
            // These defaults cover a result lacking either key: with no ResponseCode the 200
            // branch cannot match, and a missing ResponseText falls through the checks below and
            // is stored as the event SE-80020.
            String responseText = "SE-80020";
            if (jsonObject.has("ResponseCode")) responseCode = jsonObject.getString("ResponseCode");
            if (jsonObject.has("ResponseText")) responseText = jsonObject.getString("ResponseText");

            if (responseCode.equals("200")) {
                DeviceData.setNotificationToken(NotificationToken);
            } else if (responseText.equals("Conflict")) {
                AppData.storeAppEvent(null, "SE-80024", getClass().getName());
            } else if (!responseText.equals("Service Unavailable")) {
                AppData.storeAppEvent(null, responseText, getClass().getName());
            } else {
                AppData.storeAppEvent(null, "SE-80013", getClass().getName());
            }
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }

    }
}
