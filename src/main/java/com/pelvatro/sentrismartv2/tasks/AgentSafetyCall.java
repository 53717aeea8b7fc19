/*
 * Posts one agent safety value to "APIURLAgentSafety" in the background and records the outcome as
 * an app event rather than reporting it to a listener. The first execute argument, if any, is sent
 * as "AgentSafety". With no arguments, only the control values go out. Result handling matches the
 * alert call: a non-200 "Conflict" stores "SE-80024", "Service Unavailable" stores "SE-80013", and
 * any other response text is stored as it is.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentSafetyCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Context context;
    public Activity activity;
    String sPrefID;

    @Override
    protected JSONObject doInBackground(final String... param) {

        List<Pair<String, String>> nvpairs = new ArrayList<Pair<String, String>>();         // Container to store our api key-value pairs

        nvpairs.addAll(AppData.getAPIParameters());                                             // Append control values

        // Only param[0] is read; extra values are ignored.
        if (param.length > 0) {
            nvpairs.add(new Pair<String, String>("AgentSafety", param[0]));
        }


        JSONObject json = null;

        try {

            // The context comes from AppData, not from the public activity field.
            Api api = new Api(AppData.getActivity(), "APIURLAgentSafety", nvpairs, true, false);
            json = api.post();
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {                                                                     // Something bad happened with sending the request
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            try {

                json = new JSONObject();
                // Without a ResponseCode, onPostExecute treats this object as a failure and stores
                // "SE-80013".
                json.put("ResponseText", "Service Unavailable");                                    // hard coded to avoid exception

            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, getClass().getSimpleName(), true);
            }
        }

        return json;

    }

    @Override
    protected void onPostExecute(JSONObject json) {

        // "" never equals "200", so a response without a code is handled as a failure.
        String sResponseCode = "";
        JSONObject jsonResults = new JSONObject();

        try {
            if (json.has("jsonResults")) {
                jsonResults = json.getJSONObject("jsonResults");
            }

            if (json.has("ResponseCode")) {
                sResponseCode = json.getString("ResponseCode");
            }

            String sResponseText;
            if (json.has("ResponseText")) {
                sResponseText = json.getString("ResponseText");
            } else {
                // A missing text is stored as the event code itself.
                sResponseText = "SE-80020";
            }


            // Only a ResponseCode of exactly "200" skips event storage.
            if (!sResponseCode.equals("200")) {
                if (sResponseText.equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                } else if (sResponseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                } else {
                    AppData.storeAppEvent(null, sResponseText, getClass().getName());
                }
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }


    }
}
