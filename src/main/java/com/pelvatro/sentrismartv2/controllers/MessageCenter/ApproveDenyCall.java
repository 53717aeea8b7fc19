/*
 * Posts an approval or denial of a team member request to the API on a background thread, then
 * shows the result on the UI. doInBackground takes the message center id and the action, adds
 * device details to the post fields, and picks the endpoint from the action. The action is kept in
 * a field because onPostExecute later uses it to choose the success text. onPostExecute relies on
 * the response object that doInBackground returns, with jsonResults added to it.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Background API call that approves or denies a team member request from the message center
 */
public class ApproveDenyCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Set in doInBackground and read back in onPostExecute, so the fields carry the request across
     * both phases.
     */
    private String sMsgCenterID;
    private String sAction;

    /**
     * Posts the request; expects the message center id and the action ("Approve" or any other value to deny).
     **/
    @Override
    protected JSONObject doInBackground(String... strings) {

        // At least two arguments are required; with fewer, this line throws
        // ArrayIndexOutOfBoundsException.
        sMsgCenterID = strings[0];
        sAction = strings[1];

        List<Pair<String, String>> postData = new ArrayList<>();
        postData.add(new Pair("deviceid", DeviceData.getUniqueID()));
        postData.add(new Pair("platform", DeviceData.getPlatform()));
        postData.add(new Pair("appversion", DeviceData.getAppVersion()));
        postData.add(new Pair("msgcenterid", sMsgCenterID));

        String endpoint;
        // The match is exact and case-sensitive, so "approve" or a null action falls through to
        // the deny endpoint.
        if (Objects.equals(sAction, "Approve")) {
            endpoint = "APIURLApproveTeamMemberRequest";
        } else {
            endpoint = "APIURLDenyTeamMemberRequest";
        }

        Api api = new Api(AppData.getActivity(), endpoint, postData, true, false);
        JSONObject jsonObject = api.post();

        try {
            // If processing fails, the error is logged and the response is still returned without
            // jsonResults.
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.debuglog(e.toString());
        }

        return jsonObject;
    }

    /**
     * Shows a success message for the action, or the error text returned by the API
     */
    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        try {

            // API returned success
            if (jsonObject.has("Response") && jsonObject.getString("Response").contains("Success")) {
                if (Objects.equals(sAction, "Approve")) {
                    SelectLockboxController.showSuccessMessage(AppData.getLanguageText("teamrequestapproved"), AppData.getLanguageText("success"));
                } else {
                    SelectLockboxController.showSuccessMessage(AppData.getLanguageText("teamrequestdenied"), AppData.getLanguageText("success"));
                }
            } else if (jsonObject.has("ResponseText"))
                // API returned an error message
                SelectLockboxController.showAlert(AppData.getLanguageText(jsonObject.getString("ResponseText")), AppData.getLanguageText(jsonObject.getString("ResponseText")), false);
        } catch (Exception e) {
            // Parsing errors, and a null response, are only logged, so the user sees no message.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.debuglog("Gson parsing exception: " + e.getMessage());
        }

    }
}
