/*
 * Requests the user's linked associations from the "APIURLGetLinkedAccount" endpoint with no
 * request-specific parameters. On the main thread it closes the UserSettings progress dialog and
 * then, through TaskHelper, turns the "linkedaccountsassociationnames" array into an
 * AssocID-to-Name map for the ResponseView given at construction. Without that array, registered
 * users see the translated ResponseText in a one-button dialog. Errors that TaskHelper reports are
 * forwarded to the listener's onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLinkedAccountsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Receives the map on success and the Throwable from TaskHelper's error callback.
     */
    private ResponseView listener;

    public GetLinkedAccountsCall(ResponseView caller) {
        listener = caller;

    }

    @Override
    protected JSONObject doInBackground(String... requestData) {

        // Left empty, so Api sends only what it adds itself.
        ArrayList<Pair<String, String>> nvPairs = new ArrayList<Pair<String, String>>();
        Api api = new Api(AppData.getActivity(), "APIURLGetLinkedAccount", nvPairs, true, false);
        JSONObject jsonResponse = api.post();
        JSONObject jsonResults = api.processAPIResponse(jsonResponse);
        try {
            // The processed results are kept under "jsonResults" beside the raw reply. If
            // attaching them throws, the failure is logged and the reply is returned as it stands.
            jsonResponse.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.toString());
        }
        return jsonResponse;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        // Closed first, so the dialog goes away whichever path TaskHelper takes.
        if (UserSettings.progressDialog != null) {
            if (UserSettings.progressDialog.isShowing()) {
                UserSettings.progressDialog.dismiss();
            }
        }

        try {
            TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
                @Override
                public void deliverResponse() throws JSONException {

                    if (result.has("linkedaccountsassociationnames")) {

                        HashMap<String, String> namePairs = new HashMap<>();

                        // Each entry's AssocID becomes the key and its Name the value, both
                        // through toString, so a numeric id 7 becomes "7". A repeated AssocID
                        // keeps the last Name.
                        for (int i = 0; i < result.getJSONArray("linkedaccountsassociationnames").length(); i++) {
                            namePairs.put(
                                    result.getJSONArray("linkedaccountsassociationnames").getJSONObject(i).get("AssocID").toString(),
                                    result.getJSONArray("linkedaccountsassociationnames").getJSONObject(i).get("Name").toString());
                        }

                        listener.deliverResponse(namePairs);
                    } else {

                        // Only registered users get the dialog, while the text is always written
                        // to the debug log.
                        if (AppData.isRegistered()) {
                            showMessage(AppData.getLanguageText(result.getString("ResponseText")));
                        }
                        AppData.debuglog("Something went wrong: " + AppData.getLanguageText(result.getString("ResponseText")));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    listener.onError(t);
                }
            });

        } catch (Exception ex) {
            // Exceptions escaping TaskHelper are only logged; the listener is not told about them.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed to load linked accounts: " + ex.getMessage());
        }
    }

    /**
     * Shows the message in a branded dialog whose single "ok" button just dismisses it.
     */
    private void showMessage(String message) {

        final MaterialDialog oneButtonDialog;
        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        oneButtonDialog = brandedDialog.showDialog("", AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        brandedDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneButtonDialog.dismiss();
            }
        });
    }

}
