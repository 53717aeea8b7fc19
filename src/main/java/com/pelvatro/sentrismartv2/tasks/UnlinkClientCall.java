/*
 * Unlinks a client record on the server and returns the resulting record to an ApiResponse
 * listener. Callers run initialize with the record ID before execution. doInBackground then
 * appends the shared API parameters, posts them and attaches the processed response under
 * jsonResults, falling back to a Service Unavailable object on any exception. TaskHelper routes
 * the result, and on success the data object is mapped into a ClientRecord.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientRecord;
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

public class UnlinkClientCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String UNLINK_CLIENT = "UnlinkClientCall";

    private final ApiResponse listener;
    /**
     * Built in two steps: initialize adds clientID, and doInBackground adds the shared parameters
     * after it.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    public UnlinkClientCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Must be called before execution; without it the request carries no clientID.
     */
    public UnlinkClientCall initialize(String clientRecordID) {
        nameValuePairs.add(new Pair<>("clientID", clientRecordID));

        return this;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject jsonResults = null;

        Api api;
        try {
            api = new Api(AppData.getActivity(), "APIURLUnlinkClient", nameValuePairs, true, false);
            jsonResults = api.post();
            // Stored next to the raw response rather than replacing it.
            jsonResults.putOpt("jsonResults",api.processAPIResponse(jsonResults));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(final JSONObject jsonResults) {
        TaskHelper.onPostExecute(jsonResults, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Here data is read as a single object, not an array; if it is absent the listener
                // is not called.
                if (jsonResults.has("data")) {
                    ClientRecord clientRecord = ModelMapperHelper.match(jsonResults.getJSONObject("data"), ClientRecord.class);

                    listener.deliverResponse(new ApiResponseModel(UNLINK_CLIENT, clientRecord));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors pass through to the listener unchanged.
                listener.onError(e);
            }
        });
    }
}
