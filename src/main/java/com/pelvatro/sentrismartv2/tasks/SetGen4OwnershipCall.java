/*
 * Claims ownership of Gen4 lockboxes on the server by serial, box number or pallet number,
 * optionally through a QR code, and reports the result to a SetGen4OwnerResponse listener. The
 * caller fills the public fields before execution. doInBackground turns the non-empty fields into
 * parameters and posts them to "APIURLSetGen4Owner". onPostExecute handles the reply in one of two
 * ways. In QR mode it returns the "lockboxes" strings from "data" or a 409 conflict; otherwise it
 * stores any lockbox updates the server sent. showMessage is a separate helper that shows a
 * branded dialog.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.SetGen4OwnerResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetGen4OwnershipCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private String sStoreAndForward="false";
    public String sSLUUID;
    public LockboxGen4 lockboxGen4;
    public boolean bCompletePostExecute=true;
    /**
     * The three selectors default to empty strings, and empty ones are left out of the request, so
     * any combination of serial, box and pallet can be sent.
     */
    public String sLBSN="";
    public String sBoxNumber="";
    public String sPalletNumber="";
    public String sQRSecurityCode="";
    /**
     * Sets the "qr" parameter and also selects which reply handling onPostExecute uses.
     */
    public boolean bQR=false;
    public Activity activity;
    public boolean bAppWasClosed=false;


    @Override
    protected JSONObject doInBackground(String... strings) {
        //prepare API call to cloud
        JSONObject json = null;
        List<Pair<String, String>> parameterList = new ArrayList<Pair<String, String>>();
        parameterList.add(new Pair<String, String>("sluuid", sSLUUID));
        if (!sLBSN.equals("")) {
            //user is entering ownership of a specific lockbox by serial number
            parameterList.add(new Pair<String, String>("lbsn", sLBSN));
        }
        if (!sBoxNumber.equals("")) {
            //user is entering ownership of a group of lockboxes via a box number
            parameterList.add(new Pair<String, String>("boxnumber", sBoxNumber));
        }
        if (!sPalletNumber.equals("")) {
            //user is entering ownership of a group of lockboxes via a pallet number
            parameterList.add(new Pair<String, String>("palletnumber", sPalletNumber));
        }
        // "qr" is sent as "true" or "false", and the security code is sent in both modes, empty
        // when not set.
        parameterList.add(new Pair<String, String>("qr", String.valueOf(bQR)));
        parameterList.add(new Pair<String, String>("code", sQRSecurityCode));

        String urlForSendingAPI = "APIURLSetGen4Owner";

        //make the actual call
        Api api = new Api(activity, urlForSendingAPI, parameterList, true, true);
        // The raw reply is returned without processAPIResponse, so onPostExecute reads "data" and
        // "lockboxupdates" straight from what the server sent.
        json = api.post();

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        if (bQR) {
            try {
                // Success requires "ResponseText" to be exactly "Success". The has() check first
                // means a reply without that key falls through to the other branches instead of
                // throwing.
                if (jsonObject.has("ResponseText") && jsonObject.getString("ResponseText").equals("Success")) {
                    ArrayList<String> lockboxes = new ArrayList<>();
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.has("lockboxes")) {
                            JSONArray lockboxesArray = data.getJSONArray("lockboxes");
                            for (int i = 0; i < lockboxesArray.length(); i++) {
                                lockboxes.add(lockboxesArray.getString(i));
                            }
                        }
                    }
                    // A missing or empty list uses the one-argument callback, so the listener can
                    // tell a plain success from one that names lockboxes.
                    if (lockboxes.isEmpty()) {
                        listener.SetGen4OwnerResponse(true);
                    }
                    else {
                        listener.SetGen4OwnerResponse(true, lockboxes);

                    }
                } else if (jsonObject.has("ResponseCode") && jsonObject.getString("ResponseCode").equals("409")) {
                    String responseText = "failedgen4ownershipchange";
                    if (jsonObject.has("ResponseText")) {
                        responseText = jsonObject.getString("ResponseText");
                    }

                    listener.SetGen4OwnerResponse(false, true, "409", responseText);
                }
                else
                {
                    listener.SetGen4OwnerResponse(false);
                }
            }            catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error parsing QR ownership response: " + e.getMessage());
            }
        } else {
            // Normal mode has no 409 handling: every reply other than "Success" gives false, and
            // an exception is logged without a callback.
            try {
                if (jsonObject.has("ResponseText") && jsonObject.getString("ResponseText").equals("Success")) {
                    //save any lockbox updates server knows about at this time
                    if (jsonObject.has("lockboxupdates")) {
                        //get the update data from the server
                        try {
                            // The updates are stored first and then saved. A failure here is only
                            // logged, and success is still reported below.
                            AppData.setLockboxUpdates(jsonObject.getJSONObject("lockboxupdates"));
                            AppData.saveLockboxUpdatesForQR();
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                            AppData.debuglog("Error updating lockboxupdates from SetGen4OwnershipCall: " + e.getMessage());
                        }
                    }
                    listener.SetGen4OwnerResponse(true);
                } else {
                    listener.SetGen4OwnerResponse(false);
                }
            } catch (Exception e) { LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true); }
        }
    }

    public SetGen4OwnershipCall(SetGen4OwnerResponse setGen4OwnershipCall) {
        this.listener = setGen4OwnershipCall;
    }
    private SetGen4OwnerResponse listener;

    /**
     * The message, title and "done" label are translated through AppData.getLanguageText, while
     * text is shown as given. The positive button only dismisses the dialog.
     */
    public void showMessage(String correctedTitle, String message, String text, int imageResource) {

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        MaterialDialog dialog = brandedDialogController.showDialog(AppData.getLanguageText(message), text, AppData.getLanguageText(correctedTitle), imageResource,
                AppData.getLanguageText("done"));

        brandedDialogController.getButton("positive").setOnClickListener(view -> dialog.dismiss());
    }
}
