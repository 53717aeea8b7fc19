/*
 * Tells the server to deny a SentriConnect access request and reports the result through
 * SentriConnectAccess.showMessage. doInBackground sends params[0] as msgcenterid, the only request
 * pair, and attaches processed results under jsonResults. onPostExecute treats ResponseCode "200"
 * as success and fills a localized message with the user and address from the reply; other
 * outcomes are shown through an App Event looked up by key. There is no listener, so the dialog is
 * the only output.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DenySentriConnectAccessCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected void onPreExecute() {}

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject returnObj = null;
        List<Pair<String,String>> nameValuePairs = new ArrayList<>(); // Holds pairs of APIKey and Value to pass to api

        // Pass in data for api call
        nameValuePairs.add(new Pair<>("msgcenterid", params[0]));


        try {
            Api denyAccess = new Api(AppData.getActivity(), "APIURLBluCodeDenyAccess", nameValuePairs,
                    Boolean.TRUE, Boolean.FALSE);
            returnObj = denyAccess.post();
            JSONObject jResults = denyAccess.processAPIResponse(returnObj);
            returnObj.putOpt("jsonResults", jResults);

        } catch (Exception e) {

            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            try {
                returnObj = new JSONObject();
                returnObj.put("ResponseText", "Service Unavailable");
            }catch(Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }

        return returnObj;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            // Parse the object that was returned from the api
            String responseCode = result.has("ResponseCode") ? result.getString("ResponseCode") : "";
            // A reply with no ResponseText falls back to key SE-80020, the same key used when
            // parsing fails below.
            String responseText = result.has("ResponseText") ? result.getString("ResponseText") : "SE-80020";

            // Only the string "200" counts as success; a missing ResponseCode becomes "" and lands
            // in the error branch.
            if (responseCode.equals("200")) {
                // If response code is "200" then blu code access was updated
                String user = result.has("User") ? result.getString("User") : "";
                String address = result.has("Address") ? result.getString("Address") : "";
                // The localized template has its <USER> and <ADDRESS> placeholders replaced; a
                // reply lacking User or Address puts an empty string in their place.
                String message = AppData.getLanguageText("denysentriconnectaccess").replace("<USER>", user);
                message = message.replace("<ADDRESS>", address);
                String title = AppData.getTitle("sentriconnectsuccess");

                SentriConnectAccess.showMessage(message, title, true);

            } else {
                // Otherwise there was an error

                // An unreachable server gets its own App Event; any other response text is
                // treated as an App Event key
                if (responseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80013"), AppData.getTitle("SE-80013"), true);
                } else {
                    // Here the server's ResponseText is itself the key for the stored App Event,
                    // the message text and the title.
                    AppData.storeAppEvent(null, responseText, this.getClass().getName());
                    SentriConnectAccess.showMessage(AppData.getLanguageText(responseText), AppData.getTitle(responseText), true);
                }
            }
        } catch (Exception e) {
            // Parsing errors are logged with the flag false, record SE-80020 and still show a
            // message, so the user sees a dialog in this case too.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);

            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80020"), AppData.getTitle("SE-80020"), true);
        }
    }
}
