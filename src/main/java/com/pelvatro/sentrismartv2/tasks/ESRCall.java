/*
 * Sends a PIN and a lockbox serial number to the shackle request API in the background. On the UI
 * thread it then dismisses the release progress dialog and either opens ESRCodeController with the
 * returned shackle code or shows a message through SelectLockboxController. sLBSN is written in
 * doInBackground and read in onPostExecute, so the result handling depends on the background step
 * having run first. Exceptions in doInBackground become a result whose ResponseText is Service
 * Unavailable, which onPostExecute maps to message SE-80013.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ESRCodeController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ESRCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private String sUseFingerprint;
    /**
     * Serial number kept from the second argument so that events stored in onPostExecute are tied
     * to that lockbox.
     */
    private String sLBSN;

    @Override
    protected JSONObject doInBackground(String... urls) {
        List<Pair<String, String>> addpair = new ArrayList<Pair<String, String>>();
        sLBSN = urls[1];
        sUseFingerprint = urls[2];
        addpair.add(new Pair("pin", urls[0]));
        addpair.add(new Pair("lbsn", sLBSN));
        // Boolean.valueOf yields true only for the text "true" in any case, so any other value,
        // including null, leaves out the fingerprint parameter.
        if (Boolean.valueOf(sUseFingerprint)) {
            addpair.add(new Pair("fingerprint", "1"));
        }
        JSONObject result = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLShackleRequest", addpair, true, false);
            result = api.post();
            // If post returns null, this line throws and the catch builds the fallback result.
            result.putOpt("jsonResults", api.processAPIResponse(result));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), false);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // The dialog is dismissed before any branch runs, so it closes whether the call succeeded
        // or failed.
        MaterialDialog progressDSD = SelectLockboxController.getReleaseShackleProgressDialog();
        if (progressDSD != null) {
            try {
                progressDSD.dismiss();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
            }
        }
        try {
            String response = "";
            // Because of these defaults, a result with neither ResponseCode nor ResponseText falls
            // to the last branch and shows message SE-80020.
            String responseText = "SE-80020";
            if (result.has("ResponseCode")) {
                response = result.getString("ResponseCode");
            }
            if (result.has("ResponseText")) {
                responseText = result.getString("ResponseText");
            }

            // Branches are checked in this order: success, a server-supplied messagecode,
            // Conflict, Service Unavailable, and finally responseText itself used as the message
            // key.
            if (response.equals("200")) {
                JSONObject jsonObject = result.getJSONObject("data");
                // A 200 response without data or shacklecode throws here and is handled by the
                // catch below as SE-80020.
                String sKey = jsonObject.getString("shacklecode");
                AppData.getRouter().pushController(RouterTransaction.with(new ESRCodeController(sKey)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            } else if (result.has("messagecode")) {
                String messageCode = result.getString("messagecode");
                AppData.storeAppEvent(sLBSN, messageCode, getClass().getName());
                SelectLockboxController.showMessage(AppData.getLanguageText(messageCode), AppData.getTitle(messageCode), false);
            } else if (responseText.equals("Conflict")) {
                AppData.storeAppEvent(sLBSN, "SE-80024", getClass().getName());
                SelectLockboxController.showMessage(AppData.getLanguageText("SE-80024"), AppData.getTitle("SE-80024"), false);
            } else if (responseText.equals("Service Unavailable")) {
                AppData.storeAppEvent(sLBSN, "SE-80013", getClass().getName());
                SelectLockboxController.showMessage(AppData.getLanguageText("SE-80013"), AppData.getTitle("SE-80013"), false);
            } else {
                AppData.storeAppEvent(sLBSN, responseText, getClass().getName());
                SelectLockboxController.showMessage(AppData.getLanguageText(responseText), AppData.getTitle(responseText), false);
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            String messageText = AppData.getLanguageText("SE-80020");
            String messageTitle = AppData.getTitle("SE-80020");
            AppData.storeAppEvent(sLBSN, "SE-80020", getClass().getName());
            SelectLockboxController.showMessage(messageText, messageTitle, false);
        }
    }
}
