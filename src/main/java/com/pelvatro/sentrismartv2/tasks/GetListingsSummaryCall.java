/*
 * Fetches a summary list of the user's listings, optionally filtered, and passes it to the
 * ApiResponse listener as MyListingsListRecord items. doInBackground posts the shared API
 * parameters to the APIURLGetMyListingsSummary endpoint, adding a search term when one is given.
 * On any exception it returns an object whose ResponseText is Service Unavailable. onPostExecute
 * lets TaskHelper route the result to the success or error callback, and a successful list is also
 * stored in the AppData listing cache.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyListingsListRecord;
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

public class GetListingsSummaryCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Label passed with each delivered list so the listener can identify its source.
     */
    public final static String GET_LISTINGS_SUMMARY = "GetListingsSummaryCall";

    private final ApiResponse listener;

    public GetListingsSummaryCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Setup and execute API call
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // The search argument is optional; for example, execute() sends no search pair, while
        // execute("Main") adds search=Main.
        if (strings.length > 0) {
            String search = strings[0];
            nameValuePairs.add(new Pair<>("search", search));
        }
        JSONObject jsonResults = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetMyListingsSummary", nameValuePairs, true, false);

            //Try to get
            jsonResults = api.post();
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        }
        // Catch exception
        catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception exception) {
                LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), true);
            }
        }
        // Return results
        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        TaskHelper.onPostExecute(jsonResults, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (jsonResults.has("data")) {
                    // data must be a JSON array; an object or any other value makes getJSONArray
                    // throw, and that JSONException leaves deliverResponse for TaskHelper to
                    // handle.
                    List<MyListingsListRecord> result = ModelMapperHelper.match(jsonResults.getJSONArray("data"), MyListingsListRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_LISTINGS_SUMMARY, result));
                    // The cache is written after the listener call, so code run directly by
                    // deliverResponse still reads the previous cache, and an exception thrown
                    // there skips the update.
                    AppData.setListingCache(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
    }
}
