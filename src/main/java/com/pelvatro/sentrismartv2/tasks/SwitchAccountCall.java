/*
 * Switches the signed-in user to another associated account and tells a SwitchAccountResponse
 * listener when the switch worked. The background step posts the shared API parameters plus the
 * chosen assocID, stores the processed response under jsonResults and sets the intro-overlay flag
 * from the raw response. On completion, a Success ResponseText updates the registered user and
 * optional metadata before the listener is called; any other text is shown to the user instead.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.PendoHelper;
import com.pelvatro.sentrismartv2.interfaces.SwitchAccountResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SwitchAccountCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private SwitchAccountResponse listner;
    /**
     * The account to switch to; it is read in doInBackground, so assign it before execution. It is
     * empty by default.
     */
    public String assocID = "";

    public SwitchAccountCall(SwitchAccountResponse listner) {
        this.listner = listner;
    }

    @Override
    protected JSONObject doInBackground(String... arg0) {
        //get necessary info from server
        List<Pair<String, String>> nameValuePairs;
        nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("selectedAssocID", assocID));

        JSONObject jsonResults = null;
        Api api;

        try {

            api = new Api(AppData.getActivity(), "APIURLSwitchAccount", nameValuePairs, true, false);
            jsonResults = api.post();
            JSONObject jsonResults2 = api.processAPIResponse(jsonResults);

            try {
                // If attaching the processed response fails, the failure is only logged, so the
                // overlay flag below is still updated.
                jsonResults.putOpt("jsonResults",jsonResults2);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }
            // A missing showintrooverlay key turns the overlay off rather than keeping the
            // previous setting.
            AppData.setShowIntroOverlay(jsonResults.has("showintrooverlay") ? jsonResults.getBoolean("showintrooverlay") : false);

        } catch (Exception e) {
            // No fallback object is built here, so after a failed post jsonResults may be null
            // when it is returned.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        try {
            JSONObject responseObj = new JSONObject();
            // The Response object is required; without it the catch below logs the error and the
            // listener is never called.
            responseObj = jsonResults.getJSONObject("Response");

            if (responseObj.getString("ResponseText").equals("Success")) {
                AppData.setRegisteredUser(jsonResults.getString("switchedusername"));

                // The metadata is stored and the helper re-initialised only when the server
                // includes this key.
                if(jsonResults.has("pendodata")){
                    AppData.setPendoMetadata(jsonResults.getJSONObject("pendodata"));
                    PendoHelper.initPendo();
                }

                this.listner.SwitchAccountResponse(responseObj.getString("ResponseText"));
            } else {
                // Failure text goes through the language lookup before it is displayed, and the
                // listener is not called on this path.
                AppData.showMessage(AppData.getLanguageText(responseObj.getString("ResponseText")));
                AppData.debuglog("Cannot Switch Account: " + AppData.getLanguageText(responseObj.getString("ResponseText")));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed to switch accounts: " + e.getMessage());
        }
    }
}
