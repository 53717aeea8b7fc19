/*
 * Fetches the ratings recorded for one client and delivers them as a list of ClientRatingRecord.
 * As in the by-ID call, initialize first stores "clientID" in the request list field.
 * doInBackground then appends the shared API parameters, posts through Api, and attaches the
 * processed results under "jsonResults". onPostExecute hands the response to TaskHelper, whose
 * callback maps the "data" array. Request failures turn into a "Service Unavailable" object.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientRatingRecord;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetClientFeedbackCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_CLIENT_FEEDBACK = GetClientFeedbackCall.class.getSimpleName();


    private final ApiResponse listener;

    /**
     * Filled in two steps, client ID from initialize and then API parameters in doInBackground.
     * That order fixes the order of the posted pairs.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String ... params) {
        JSONObject jsonResultsFin = null;

        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetClientFeedback", nameValuePairs, true, false);
            jsonResultsFin = api.post();
            // A null response makes putOpt throw, which the catch converts to the fallback result.
            jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try
            {
                jsonResultsFin = new JSONObject();
                jsonResultsFin.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResultsFin;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    // getJSONArray throws JSONException when "data" is not an array. The exception
                    // propagates out of this callback.
                    JSONArray jsonArray = result.getJSONArray("data");
                    List<ClientRatingRecord> ratings = ModelMapperHelper.match(jsonArray, ClientRatingRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_FEEDBACK, ratings));
                }
            }

            @Override
            public void onError(Throwable error) {
                // TaskHelper errors reach the listener unchanged.
                listener.onError(error);
            }
        });
    }

    public GetClientFeedbackCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

    /**
     * Chainable setter. Call it once before execution, since repeated calls append duplicate
     * "clientID" pairs.
     */
    public GetClientFeedbackCall initialize(String clientId) {
        nameValuePairs.add(new Pair<>("clientID", clientId));

        return this;
    }

}
