/*
 * Requests a login token for this device and stores it for the registered user. doInBackground
 * posts empty parameters to the APIURLMobileDeviceToken endpoint. It returns the response with the
 * processed outcome under jsonResults, or an empty object on a JSON error. onPostExecute reads
 * ResponseCode, ResponseText and token from that result, then either saves the token or records an
 * app event.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDeviceTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    public Context context;

    /**
     * Empty, so no setup runs before the background work.
     */
    protected void onPreExecute() {

    }

    protected JSONObject doInBackground(String... urls) {
        JSONObject response = new JSONObject();
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        Boolean isSuccess = true;
        Activity currentActivity = AppData.getActivity();
        try {
            //Post to the API
            Api api = new Api(currentActivity, "APIURLMobileDeviceToken", params, Boolean.TRUE, Boolean.FALSE);
            response = api.post();
            //Process results from the API
            JSONObject outcome = api.processAPIResponse(response);
            //Put API response into response
            response.putOpt("jsonResults", outcome);
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(),true);
            isSuccess = false;
            AppData.debuglog("Error handling API: " + ex.getMessage());
        }
        // The empty object has no ResponseCode, which onPostExecute turns into an SE-80020 event.
        if (isSuccess == false) {
            return new JSONObject();
        } else {
            return response;
        }
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        String responseCode = "";
        // Default used when the response has no ResponseText. For example, the empty object from a
        // failed doInBackground leaves responseCode "" and responseText "SE-80020", so the else
        // branch stores SE-80020.
        String responseText = "SE-80020";
        try {
            if (response.has("ResponseCode")) {
                responseCode = response.getString("ResponseCode");
            }
            if (response.has("ResponseText")) {
                responseText = response.getString("ResponseText");
            }
            if (responseCode.equals("200")) {
                String token = "";
                if (response.has("token")) {
                    token = response.getString("token");
                }

                // A 200 response with a missing or empty token changes nothing.
                if (!token.isEmpty()) {
                    String tempUser = AppData.getRegisteredUser();
                    // The token is saved under the registered user, who then also becomes the last
                    // user.
                    AppData.setLoginToken(token, tempUser);
                    AppData.setLastUser(tempUser);
                }
            } else {
                // The plain text "Service Unavailable" is mapped to SE-80013; any other text is
                // stored as the event code exactly as received.
                if (responseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());
                } else {
                    AppData.storeAppEvent(null, responseText, this.getClass().getName());
                }
            }
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(),true);
            // Any JSON error while reading the response is also recorded as SE-80020, the same
            // code used when ResponseText is missing.
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
        }
    }
}
