/*
 * Posts client changes to the "APIURLUpdateClient" endpoint and hands the mapped
 * UpdateClientResponse to the listener under one of two tags. Callers run an initialize overload
 * first to queue the form fields. doInBackground then appends the shared API parameters and posts,
 * and onPostExecute maps "data" through ModelMapperHelper. The short overload sends only the
 * client ID and active flag, keeps archiveUnarchive true and reports under ARCHIVE_CLIENT; the
 * full-profile overload clears the flag and reports under UPDATE_CLIENT.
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

public class UpdateClientCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Filled by initialize before execution; the shared API parameters are appended after these,
     * so the request's own fields come first in the list.
     */
    private final List<Pair<String, String>> nameValuePairs;
    private final ApiResponse listener;
    public static String UPDATE_CLIENT = "UpdateClientCall";
    public static String ARCHIVE_CLIENT = "UpdateClientCall2";
    /**
     * Defaults to true, so only the full-profile overload switches the response tag to
     * UPDATE_CLIENT.
     */
    private boolean archiveUnarchive = true;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;

        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateClient", nameValuePairs, true, false);
            result = api.post();
            // Stores the processed form of the response back into the same object under
            // "jsonResults", so onPostExecute sees both the raw and processed data.
            result.putOpt("jsonResults", api.processAPIResponse(result));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                // Any failure, including a failed post, yields a result whose only key is
                // "ResponseText" with "Service Unavailable".
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // TaskHelper chooses between the two callbacks below; the success callback delivers
        // nothing when the result lacks a "data" key.
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    UpdateClientResponse response = ModelMapperHelper.match(result.getJSONObject("data"), UpdateClientResponse.class);
                    if (!archiveUnarchive) {
                        listener.deliverResponse(new ApiResponseModel(UPDATE_CLIENT, response));
                    }else{
                        listener.deliverResponse(new ApiResponseModel(ARCHIVE_CLIENT, response));
                    }

                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });

    }

    /**
     * Sends only the client ID and active flag, leaving the tag as ARCHIVE_CLIENT; returns this so
     * execute can be chained.
     */
    public UpdateClientCall initialize(String clientID, String active) {
        nameValuePairs.add(new Pair<>("clientID", clientID));
        nameValuePairs.add(new Pair<>("active", active));
        return this;
    }

    /**
     * Sends the full profile under the keys "firstname", "lastname", "email", "phone" and "type",
     * and clears archiveUnarchive so the reply is tagged UPDATE_CLIENT.
     */
    public UpdateClientCall initialize(String clientID, String active, String firstName,String lastName,String email,String phone,String type) {
        archiveUnarchive = false;
        nameValuePairs.add(new Pair<>("clientID", clientID));
        nameValuePairs.add(new Pair<>("active", active));
        nameValuePairs.add(new Pair<>("firstname", firstName));
        nameValuePairs.add(new Pair<>("lastname", lastName));
        nameValuePairs.add(new Pair<>("email", email));
        nameValuePairs.add(new Pair<>("phone", phone));
        nameValuePairs.add(new Pair<>("type", type));
        return this;
    }

    public UpdateClientCall(ApiResponse listener1) {
        nameValuePairs = new ArrayList<>();
        listener = listener1;
    }
}
