/*
 * Sends a new contact entry to the "APIURLAddSKSSContact" endpoint on a background thread and
 * reports the outcome to an ApiResponse listener. The caller first fills the shared pair list with
 * one of the three initialize overloads and then starts the task. doInBackground appends the
 * control values to that same list, posts it, and stores the processed response under
 * "jsonResults". onPostExecute hands the result to TaskHelper, whose success callback accepts only
 * a ResponseCode of "200" and passes every other outcome to the listener's onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSKSSContactCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag sent with every successful ApiResponseModel from this task; it equals the simple class
     * name, "AddSKSSContactCall".
     */
    public static String ADD_SKSS_CONTACT = AddSKSSContactCall.class.getSimpleName();
    /**
     * Request parameters, filled first by initialize and then by doInBackground; the list is never
     * cleared, so each call adds to the pairs already there.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    /**
     * Callback target; each branch of the TaskHelper callbacks below ends in one call on it.
     */
    private final ApiResponse listener;

    public AddSKSSContactCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Eight-value form: sends a contactID and the caller's three confirm flags and two notify
     * flags in this order, then returns this so the call can be chained before execution.
     */
    public AddSKSSContactCall initialize(String listingID, String type, String contactID, String confirmByText, String confirmByEmail, String confirmByPhone, String notifyByText, String notifyByEmail){
        nameValuePairs.add(new Pair<String, String>("listingID", listingID));
        nameValuePairs.add(new Pair<String, String>("type", type));
        nameValuePairs.add(new Pair<String, String>("contactID", contactID));
        nameValuePairs.add(new Pair<String, String>("confirmByText", confirmByText));
        nameValuePairs.add(new Pair<String, String>("confirmByEmail", confirmByEmail));
        nameValuePairs.add(new Pair<String, String>("confirmByPhone", confirmByPhone));
        nameValuePairs.add(new Pair<String, String>("notifyByText", notifyByText));
        nameValuePairs.add(new Pair<String, String>("notifyByEmail", notifyByEmail));

        return this;
    }

    /**
     * Email-only form: sends emailAddress instead of contactID and forces confirmByText,
     * confirmByPhone and notifyByText to "0", so only the two email flags come from the caller.
     */
    public AddSKSSContactCall initialize(String listingID, String type, String emailAddress, String confirmByEmail, String notifyByEmail){
        nameValuePairs.add(new Pair<String, String>("listingID", listingID));
        nameValuePairs.add(new Pair<String, String>("type", type));
        nameValuePairs.add(new Pair<String, String>("emailAddress", emailAddress));
        nameValuePairs.add(new Pair<String, String>("confirmByText", "0"));
        nameValuePairs.add(new Pair<String, String>("confirmByEmail", confirmByEmail));
        nameValuePairs.add(new Pair<String, String>("confirmByPhone", "0"));
        nameValuePairs.add(new Pair<String, String>("notifyByText", "0"));
        nameValuePairs.add(new Pair<String, String>("notifyByEmail", notifyByEmail));

        return this;
    }

    /**
     * Ten-value form: the eight-value set plus confirmByMessage and notifyByMessage.
     */
    public AddSKSSContactCall initialize(String listingID, String type, String contactID, String confirmByText, String confirmByEmail, String confirmByMessage, String confirmByPhone,
                                String notifyByText, String notifyByEmail, String notifyByMessage){
        nameValuePairs.add(new Pair<String, String>("listingID", listingID));
        nameValuePairs.add(new Pair<String, String>("type", type));
        nameValuePairs.add(new Pair<String, String>("contactID", contactID));
        nameValuePairs.add(new Pair<String, String>("confirmByText", confirmByText));
        nameValuePairs.add(new Pair<String, String>("confirmByEmail", confirmByEmail));
        nameValuePairs.add(new Pair<String, String>("confirmByMessage", confirmByMessage));
        nameValuePairs.add(new Pair<String, String>("confirmByPhone", confirmByPhone));
        nameValuePairs.add(new Pair<String, String>("notifyByText", notifyByText));
        nameValuePairs.add(new Pair<String, String>("notifyByEmail", notifyByEmail));
        nameValuePairs.add(new Pair<String, String>("notifyByMessage", notifyByMessage));

        return this;
    }

    @Override
    protected JSONObject doInBackground(String... param) {

        // Control values are added after the initialize pairs, so initialize must run before the
        // task starts or the request carries only control values.
        nameValuePairs.addAll(AppData.getAPIParameters());                                          // Append control values

        JSONObject json = null;

        try {

            Api api = new Api(AppData.getActivity(), "APIURLAddSKSSContact", nameValuePairs, true, false);
            // post returns the raw response; the processed form is stored beside it under
            // "jsonResults", and putOpt adds nothing if that value is null.
            json = api.post();
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {                                                                     // Something bad happened with sending the request
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);

            try {
                // The fallback object has no ResponseCode, so onPostExecute reports the localized
                // "error" text rather than "Service Unavailable".
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");                                    // hard coded to avoid exception
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, getClass().getSimpleName(), false);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // Example: {"ResponseCode":"200"} delivers the whole object;
                // {"ResponseCode":"409","ResponseText":"Conflict"} gives onError("Conflict"); an
                // object with no ResponseCode gives the localized "error" text.
                if (result.has("ResponseCode")) {
                    try {
                        String sResponseCode = result.getString("ResponseCode");

                        if (sResponseCode.equals("200")) {
                            listener.deliverResponse(new ApiResponseModel(ADD_SKSS_CONTACT, result));
                        } else {
                            // If ResponseText is missing, getString throws JSONException, and the
                            // catch below passes that exception to the listener instead.
                            listener.onError(new Throwable(result.getString("ResponseText")));
                        }

                    } catch (JSONException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        listener.onError(e);
                    }
                } else {
                    listener.onError(new Throwable(AppData.getLanguageText("error")));
                }
            }

            @Override
            public void onError(Throwable error) {
                // error may be null; it is logged only when present but is forwarded either way.
                if (error != null) {
                    LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), false);
                }

                listener.onError(error);
            }
        });
    }
}
