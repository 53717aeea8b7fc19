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

/**
 * Async call for the agent safety monitor service.
 */
public class SafetyMonitorCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    // activity and context
    public Activity activity;
    public Context context;
    String sPrefID;


    @Override
    protected JSONObject doInBackground(String... strings) {
        // set the parameters for the Api call
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        // strings[0] is the value to send; calling with no arguments throws before any request is
        // made.
        final String SafetyMonitor = strings[0];

        nameValuePairs.add(new Pair<>("SafetyMonitor", SafetyMonitor));

        // define our initial jsonobject
        JSONObject json = null;

        try {
            // The value is read but not used, so it has no effect on the request.
            Object timeout = Api.SK_HTTP_CONNECT_TIMEOUT;

            // send the safety monitor value
            Api api = new Api(this.activity, "APIURLAgentSafety", nameValuePairs, true, true);
            json = api.post();

            // process response
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception exception) {
            // Unlike the alert call, this failure is logged with false, and json stays null for
            // onPostExecute.
            LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), false);
        }

        // return our response.
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // define some variables to use and some override settings perhaps
            if (json == null) json = new JSONObject();
            JSONObject jResults = new JSONObject();
            String ResponseCode = "";  // signals the response code from the server.
            String ResponseText = "SE-80020"; // signals the response text for error handling down on client side.

            // define some important variables to determine how to handle response.
            if (json.has("jsonResults")) jResults = json.getJSONObject("jsonResults");

            if (json.has("ResponseCode")) ResponseCode = json.getString("ResponseCode");
            if (json.has("ResponseText")) ResponseText = json.getString("ResponseText");

            // A missing ResponseCode counts as an error, and a missing ResponseText falls back to
            // SE-80020.
            if (!ResponseCode.equals("200")) {
                // okay there is some error in here, what is it.

                // if the response code was anything other than 200, it is an error and returned
                // data should be ignored.

                // a response text of "Conflict" means a conflict has occurred.
                if (ResponseText.equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                } else if (ResponseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                } else {
                    AppData.storeAppEvent(null, ResponseText, getClass().getName());
                }
            }
        } catch (JSONException ex) {
            // throw error
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }
    }
}
