/*
 * Background task that grants SentriConnect access, or sends a preauthorization, using the values
 * held in SentriconnectAccessData. onPreExecute registers the task there. doInBackground picks the
 * endpoint from isPreAuth and posts the stored lbsn, access window, email address and invite flag,
 * adding msgcenterid only for a grant. onPostExecute closes any progress dialog and turns the
 * response code and text into a success message or an error dialog. The first execute argument
 * decides whether a success without an invite goes to the listener or is shown directly.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.ApiResponseMessageContents;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.SentriconnectAccessData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GrantSentriConnectAccessCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GRANT_SENTRICONNECT_ACCESS = "GrantSentriConnectAccessCall";
    /**
     * This stays null when the no-argument constructor is used, and it is only called when a type
     * argument was passed and no invite was sent.
     */
    ApiResponse apiResponse;
    /**
     * An empty value means success messages are shown as dialogs and not delivered to apiResponse.
     */
    private String type = "";

    public GrantSentriConnectAccessCall(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }
    public GrantSentriConnectAccessCall() {
    }

    @Override
    protected void onPreExecute() {

        // The task registers itself in the shared data before the background work starts.
        SentriconnectAccessData.setGrantTask(this);
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        if (params.length > 0)
            type = params[0];
        JSONObject result = null;
        String API = "";

        // Preauthorization and grant use different endpoints, and msgcenterid below is sent only
        // for a grant.
        if (SentriconnectAccessData.isPreAuth()) {
            API = "APIURLBluCodePreauthorizationV2";
        } else {
            API = "APIURLBluCodeGrantAccess";
        }
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.add(new Pair<>("lbsn", SentriconnectAccessData.getLBSN()));
        nameValuePairs.add(new Pair<>("utcbeginaccess", SentriconnectAccessData.getUTCBeginAccess()));
        nameValuePairs.add(new Pair<>("utcendaccess", SentriconnectAccessData.getUTCEndAccess()));
        nameValuePairs.add(new Pair<>("emailaddress", SentriconnectAccessData.getEmailAddress()));
        nameValuePairs.add(new Pair<>("sendinvite", SentriconnectAccessData.getSendInvite()));
        if (!SentriconnectAccessData.isPreAuth()) {
            nameValuePairs.add(new Pair<>("msgcenterid", SentriconnectAccessData.getMsgCenterID()));
        }

        try {
            //Open API and connect for POST request
            Api api = new Api(AppData.getActivity(), API, nameValuePairs, Boolean.TRUE, Boolean.FALSE);

            //execute the POST request
            result = api.post();

            //Let's place the response into the var that we'll persist the information onto.
            result.putOpt("jsonResults", api.processAPIResponse(result));

        }  //Generic exeption here catches and problems that cause a critical error.
        catch (Exception ex) {

            // An empty fallback object is built when no response was received.
            if (result == null) {
                // If post() threw, result is still null and is replaced with an empty object. If
                // the failure came later, in processAPIResponse or putOpt, the server's response
                // is kept and handled normally.
                result = new JSONObject();
            }
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            AppData.debuglog("Error handling API: " + ex.getMessage());


        }

        // Empty after a failure, which makes onPostExecute throw the JSONException it catches.
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        try {


            //Close the progress dialog box
            MaterialDialog progressDlg = SentriconnectAccessData.getRegProgressDlg();
            // The dialog is closed first, so it goes away whatever the outcome.
            if (progressDlg != null && progressDlg.isShowing()) {
                progressDlg.dismiss();
            }

            //Detect to see if there was an error and if so handle it back in the caller
            if (result.getString("ResponseCode").equals("503")) {
                // Rewriting a 503 into this text sends it to the Service Unavailable branch below.
                result.put("ResponseText", "Service Unavailable");
            }


            String responseCode = "";
            String responseText = "";
            if (result.has("ResponseCode")) {
                responseCode = result.getString("ResponseCode");
            }


            // Missing text falls back to SE-80020, which reaches the final else and shows that
            // message.
            if (result.has("ResponseText")) {
                responseText = result.getString("ResponseText");
            } else
                responseText = "SE-80020";

            // Only the exact string "200" counts as success.
            if (responseCode.equals("200")) {
                //checks if the location success message is to be sent through email also
                if (SentriconnectAccessData.getSendInvite().equals("true")) {

                    // Both <USER> and <EMAILADDRESS> are replaced with the email address set off
                    // by newlines.
                    String status = AppData.getLanguageText("invitemessage").replace("<USER>", "\n" + SentriconnectAccessData.getEmailAddress() + "\n").replace("<EMAILADDRESS>", "\n" + SentriconnectAccessData.getEmailAddress());
                    SentriConnectAccess.showSuccessMessage(status, AppData.getTitle("invitesenttitle"));

                } else {

                    // Any invite value other than "true" is normalized to "false" here.
                    SentriconnectAccessData.setSendInvite("false");
                    String status = AppData.getLanguageText("grantsentriconnectaccess").replace("<USER>", "\n" + SentriconnectAccessData.getEmailAddress() + "\n").replace("<ADDRESS>", "\n" + SentriconnectAccessData.getStreetAddress());
                    // For example, execute("x") delivers the message and title to the listener,
                    // while execute() shows the success dialog directly.
                    if (!type.isEmpty()) {
                        apiResponse.deliverResponse(new ApiResponseModel(GRANT_SENTRICONNECT_ACCESS, new ApiResponseMessageContents(status, AppData.getTitle("sentriconnectsuccess"))));
                    } else {
                        SentriConnectAccess.showSuccessMessage(status, AppData.getTitle("sentriconnectsuccess"));
                    }
                }
            } else if (responseText.equals("Service Unavailable")) {
                // The event is recorded before the error dialog is shown.
                AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80013"), AppData.getTitle("SE-80013"), true);
            } else if (responseText.equals("SE-80140")) {
                // SE-80140 prompts for an invitation instead of showing an error.
                SentriConnectAccess.showSentriConnectInvitationPrompt();
            } else if (responseText.equals("SE-80118")) {
                // The minimum firmware value from AppData is put into the SE-80118 message.
                String statusMsg = AppData.getLanguageText("SE-80118").replace("<FIRMWAREVERSION>", String.valueOf(AppData.SENTRICONNECT_MIN_FIRMWARE));
                SentriConnectAccess.showMessage(statusMsg, AppData.getTitle("SE-80118"), true);

            } else {
                // Any other response text is used as the key for the stored event, the message
                // text and the title.
                AppData.storeAppEvent(null, responseText, getClass().getName());
                SentriConnectAccess.showMessage(AppData.getLanguageText(responseText), AppData.getTitle(responseText), true);
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            // This catch also handles a missing "ResponseCode", so an empty fallback object ends
            // up showing SE-80020.
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
            SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80020"), AppData.getTitle("SE-80020"), true);
        }


    }
}
