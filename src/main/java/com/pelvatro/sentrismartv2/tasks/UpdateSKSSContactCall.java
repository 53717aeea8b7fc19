/*
 * Updates how a contact on a listing is confirmed and notified by posting the choices to the
 * backend, then tells a listener the outcome. The caller fills the request with one of the two
 * initialize overloads, the second also sending an email address. doInBackground appends the
 * shared API parameters to the same list and posts it. onPostExecute counts only a ResponseText of
 * "Success" as success and passes any other text to the listener as an error. For an unreadable
 * result it reports a null error and, for a registered user, shows an error message.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpdateSKSSContactCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String UPDATE_SKSS_CONTACT = "UpdateSKSSContactCall";


    /**
     * Filled by initialize and then by doInBackground; nothing clears it, so a second initialize
     * or a second run on the same instance sends repeated keys.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    private final ApiResponse listener;

    public UpdateSKSSContactCall(ApiResponse listener) {
        this.listener = listener;
    }

    public UpdateSKSSContactCall initialize(String listingID, String type, String contactID,
                                            String confirmByText, String confirmByEmail,
                                            String confirmByPhone, String notifyByText,
                                            String notifyByEmail) {
        nameValuePairs.add(new Pair<>("listingID", listingID));
        nameValuePairs.add(new Pair<>("type", type));
        nameValuePairs.add(new Pair<>("contactID", contactID));
        nameValuePairs.add(new Pair<>("confirmByText", confirmByText));
        nameValuePairs.add(new Pair<>("confirmByEmail", confirmByEmail));
        nameValuePairs.add(new Pair<>("confirmByPhone", confirmByPhone));
        nameValuePairs.add(new Pair<>("notifyByText", notifyByText));
        nameValuePairs.add(new Pair<>("notifyByEmail", notifyByEmail));
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... params) {

        // The shared parameters go after the contact fields, so they come last in the posted
        // order.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jdata = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateSKSSContact", nameValuePairs, true, false);
            jdata = api.post();
            jdata.putOpt("jsonResults", api.processAPIResponse(jdata));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jdata = new JSONObject();
                jdata.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return jdata;
    }

    @Override
    protected void onPostExecute(JSONObject jdata) {
        try {
            // getString throws when ResponseText is absent, and a null result fails here too; both
            // go to the catch below.
            String responseText = jdata.getString("ResponseText");

            if (responseText.equals("Success")) {
                listener.deliverResponse(new ApiResponseModel(UPDATE_SKSS_CONTACT, null));
            } else {
                // The fallback from doInBackground arrives here, so the listener sees "Service
                // Unavailable" as the error message.
                listener.onError(new Throwable(jdata.getString("ResponseText")));
            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            // The listener receives null here, not the exception, so it has to accept a null
            // Throwable; exceptions thrown by deliverResponse or onError above also end up in this
            // catch.
            listener.onError(null);
            // The message is shown only for a registered user, and the same "error" language text
            // is passed for both text arguments.
            if(AppData.isRegistered()) {
                SentriConnectAccess.showMessage(
                        AppData.getLanguageText("error"),
                        AppData.getLanguageText("error"), false);
            }
            AppData.debuglog(e.getMessage());
        }
    }

    /**
     * Same as the first overload plus an emailAddress pair at the end; the other keys and their
     * order match.
     */
    public UpdateSKSSContactCall initialize(String listingID, String type, String contactID,
                                            String confirmByText, String confirmByEmail,
                                            String confirmByPhone, String notifyByText,
                                            String notifyByEmail, String emailAddress) {
        nameValuePairs.add(new Pair<>("listingID", listingID));
        nameValuePairs.add(new Pair<>("type", type));
        nameValuePairs.add(new Pair<>("contactID", contactID));
        nameValuePairs.add(new Pair<>("confirmByText", confirmByText));
        nameValuePairs.add(new Pair<>("confirmByEmail", confirmByEmail));
        nameValuePairs.add(new Pair<>("confirmByPhone", confirmByPhone));
        nameValuePairs.add(new Pair<>("notifyByText", notifyByText));
        nameValuePairs.add(new Pair<>("notifyByEmail", notifyByEmail));
        nameValuePairs.add(new Pair<>("emailAddress", emailAddress));
        return this;
    }
}
