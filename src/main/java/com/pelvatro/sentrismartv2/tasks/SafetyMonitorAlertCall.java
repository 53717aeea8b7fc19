package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async execution service for sending an agent safety alert.
 */
public class SafetyMonitorAlertCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    // activity and context
    public Activity activity;
    public Context context;
    String sPrefID;


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // set the parameters for the Api call
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        // okay get our last know geolocation coordinates on the device.  Get our current location.
        String latitude = "";
        String longitude = "";
        // A missing location fix sends empty lat and long instead of stopping the alert.
        Location currentLocation = AppData.getCurrentLocation();
        if (currentLocation != null) {
            latitude = String.valueOf(currentLocation.getLatitude());
            longitude = String.valueOf(currentLocation.getLongitude());
        }

        // in addition to the latitude and longitude, we also need to pass the access time.
        AgentSafetyData data = new AgentSafetyData();
        String accessTime = data.getAccessTime();

        // add all of these values.
        nameValuePairs.add(new Pair<>("showingstart", accessTime));
        nameValuePairs.add(new Pair<>("lat", latitude));
        nameValuePairs.add(new Pair<>("long", longitude));

        // define our initial jsonobject
        JSONObject json = null;

        try {
            // The value is read but not used, so it has no effect on the request.
            Object timeout = Api.SK_HTTP_CONNECT_TIMEOUT;

            // send the safety alert
            Api api = new Api(this.activity, "APIURLAgentSafetyAlert", nameValuePairs, true, true);
            json = api.post();

            // process response
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception exception) {
            // A failure leaves json null, which onPostExecute handles as an empty
            // response and records with the default error code.
            LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), true);
        }

        // return our response.
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // define some variables to use and some override settings perhaps
            JSONObject jResults = new JSONObject();
            String ResponseCode = "";  // signals the response code from the server.
            String ResponseText = "SE-80020"; // signals the response text for error handling down on client side.

            // define some important variables to determine how to handle response.
            if (json == null) json = new JSONObject();
            if (json.has("jsonResults")) jResults = json.getJSONObject("jsonResults");

            if (json.has("ResponseCode")) ResponseCode = json.getString("ResponseCode");
            if (json.has("ResponseText")) ResponseText = json.getString("ResponseText");

            // Only the exact string "200" counts as success; failures are recorded as app events
            // and the user is shown nothing.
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
                    // Unknown ResponseText values, or the SE-80020 default, are recorded unchanged
                    // as the event code.
                    AppData.storeAppEvent(null, ResponseText, getClass().getName());
                }
            }
        } catch (JSONException ex) {
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }
    }
}
