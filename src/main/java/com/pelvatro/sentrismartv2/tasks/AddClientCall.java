/*
 * Posts a new client to the API in the background and reports the outcome to an ApiResponse
 * listener. The caller constructs it with the listener, calls initialize to queue the client
 * fields, and then starts it. doInBackground appends the common API parameters after those fields
 * and posts them. onPostExecute passes the result to TaskHelper.onPostExecute with two callbacks:
 * one maps "data" onto UpdateClientResponse tagged ADD_CLIENT, and the other logs the error and
 * forwards it.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.UpdateClientResponse;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddClientCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed on the ApiResponseModel so the listener can tell which call produced the
     * response.
     */
    public static String ADD_CLIENT = "AddClientCall";

    /**
     * Shared between initialize, which fills it on the caller's thread, and doInBackground, which
     * adds to it later, so initialize must run before the task starts.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... strings) {
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject obj = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLAddClient", nameValuePairs, true, false);
            obj = api.post();
            // The processed reply is stored under "jsonResults" beside the raw fields; on any
            // exception the result becomes just ResponseText "Service Unavailable".
            obj.putOpt("jsonResults",api.processAPIResponse(obj));
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            try {
                obj = new JSONObject();
                obj.put("ResponseText","Service Unavailable");
            } catch (Exception ex1) {
                LogHelper.logExceptionEventAnalytics(ex1, getClass().getSimpleName(), false);
            }
        }
        return obj;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" object the listener receives no deliverResponse call at all.
                if (result.has("data")) {
                    UpdateClientResponse response = ModelMapperHelper.match(result.getJSONObject("data"), UpdateClientResponse.class);
                    listener.deliverResponse(new ApiResponseModel(ADD_CLIENT, response));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable is not logged but is still forwarded to the listener;
                // getClass() here names the anonymous callback class.
                if (throwable != null) {
                    LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
                }
                listener.onError(throwable);
            }
        });
    }

    private final com.pelvatro.sentrismartv2.interfaces.ApiResponse listener;

    public AddClientCall(com.pelvatro.sentrismartv2.interfaces.ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Six pairs are always added in this order, even when a value is null, and the same instance
     * is returned for chaining.
     */
    public AddClientCall initialize(String firstName, String lastName, String email, String phone, String type, String active) {
        nameValuePairs.add(new Pair<>("firstname", firstName));
        nameValuePairs.add(new Pair<>("lastname", lastName));
        nameValuePairs.add(new Pair<>("email", email));
        nameValuePairs.add(new Pair<>("phone", phone));
        nameValuePairs.add(new Pair<>("type", type));
        nameValuePairs.add(new Pair<>("active", active));
        return this;
    }
}
