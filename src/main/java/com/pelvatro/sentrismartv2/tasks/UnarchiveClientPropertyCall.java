/*
 * Unarchives one property for one client on the server and returns the resulting archive list to
 * an ApiResponse listener. The background step posts the shared API parameters with the client and
 * listing IDs and attaches the processed response under jsonResults, or substitutes a Service
 * Unavailable object when anything fails. TaskHelper then drives the success or error callback,
 * and on success the data array is mapped into ArchiveClientPropertyResponse items.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ArchiveClientPropertyResponse;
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

public class UnarchiveClientPropertyCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String UNARCHIVE_CLIENT_PROPERTY = "UnarchiveClientPropertyCall";

    private final ApiResponse listener;

    public UnarchiveClientPropertyCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... arg0) {
        // The arguments must be the client ID and then the listing ID. They are read before the
        // try, so fewer than two arguments throws instead of producing the fallback object.
        String clientID = arg0[0];
        String listingsID = arg0[1];

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("clientID", clientID));
        nameValuePairs.add(new Pair<>("listingsID", listingsID));
        JSONObject jsonResults = null;
        Api api;

        try {
            api = new Api(AppData.getActivity(), "APIURLUnarchiveProperty", nameValuePairs, true, false);
            jsonResults = api.post();
            // Stored beside the raw response rather than replacing it, so both remain readable in
            // onPostExecute.
            jsonResults.putOpt("jsonResults",api.processAPIResponse(jsonResults));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                // Fallback object so that onPostExecute still receives a result after the post or
                // the parsing fails.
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
                // If data is absent, nothing is delivered. Otherwise ModelMapperHelper maps each
                // array element to an ArchiveClientPropertyResponse.
                if (jsonResults.has("data")) {
                    List<ArchiveClientPropertyResponse> clientArchive = ModelMapperHelper.match(jsonResults.getJSONArray("data"), ArchiveClientPropertyResponse.class);

                    listener.deliverResponse(new ApiResponseModel(UNARCHIVE_CLIENT_PROPERTY, clientArchive));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from TaskHelper are forwarded to the listener unchanged.
                listener.onError(e);
            }
        });
    }
}
