/*
 * Revokes access for one message center id on a background thread, then reports the outcome
 * through SentriConnectAccess.showMessage on the UI side. The caller must set the public activity
 * field before execution because the Api call is built with it. A "200" ResponseCode shows a
 * success text filled with the returned user and address. Any other code shows an error message
 * keyed by ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Async call for revoking sentri connect access
 */
public class RevokeSentriConnectAccessCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    // activity and context
    public Activity activity;
    public Context context;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Expects the message center id as the first argument, before the try block.
        String msgcenterid = strings[0];
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new Pair<>("msgcenterid", msgcenterid));

        // define our initial jsonobject
        JSONObject json = null;

        // If posting fails, json stays null; onPostExecute's first has() call then throws, and its
        // catch shows the SE-80020 message.
        try {
            // send the message center id to revoke access
            Api api = new Api(activity, "APIURLBluCodeRevokeAccess", nameValuePairs, true, false);
            json = api.post();

            // process response
            json.putOpt("jsonResults", api.processAPIResponse(json));
        } catch (Exception exception) {
            LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), false);
            AppData.debuglog("Error handling API: " + exception.getMessage());
        }

        // return our response.
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // we got a response, now show a message based on result
            String responseCode = (json.has("ResponseCode")) ? json.getString("ResponseCode") : "";
            // When the response has no ResponseText, SE-80020 is used, and it also serves as the
            // language key for the error message below.
            String responseText = (json.has("ResponseText")) ? json.getString("ResponseText") : "SE-80020";

            if (json.has("ResponseCode")) responseCode = json.getString("ResponseCode");
            if (responseCode.equals("503")) json.put("ResponseText", "Service Unavailable");

            if (responseCode.equals("200")) {
                // handle success revoking sentri connect access
                String user = (json.has("user")) ? json.getString("user") : "";
                String address = (json.has("address")) ? json.getString("address") : "";
                // Missing user or address fields replace their placeholders with "", so the
                // template is always filled.
                String revokeMsg = AppData.getLanguageText("revokesentriconnectaccess").replace("<USER>", user).replace("<ADDRESS>", address);
                SentriConnectAccess.showMessage(revokeMsg, AppData.getTitle("sentriconnectsuccess"), false);
            } else {
                // "Service Unavailable" is mapped to the SE-80013 text; any other ResponseText is
                // used directly as both the event code and the language key.
                if (responseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80013"), AppData.getTitle("SE-80013"), true);
                } else {
                    AppData.storeAppEvent(null, responseText, getClass().getName());
                    SentriConnectAccess.showMessage(AppData.getLanguageText(responseText), AppData.getTitle(responseText), true);
                }
            }

        } catch (Exception exception) {
            LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), false);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
            // The event is always stored, but the dialog appears only for a registered app.
            if (AppData.isRegistered()) {
                SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80020"), AppData.getTitle("SE-80020"), true);
            }
        }
    }
}
