/*
 * Loads one of the user's listings by ID and passes it to the ApiResponse listener, mapped to
 * MyListingsListingResponse. doInBackground posts the shared API parameters plus the listing ID to
 * the APIURLGetMyListingsListing endpoint. On any exception it falls back to a response whose
 * ResponseText is Service Unavailable. onPostExecute then lets TaskHelper choose between the
 * success and error callbacks defined here.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyListingsListingResponse;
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

public class GetListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Label passed with each delivered result so the listener can tell which call produced it.
     */
    public static String GET_LISTING = "GetListingCall";

    private final ApiResponse listener;

    /**
     * GetListingCall Constructor
     * @param listener custom listener
     */
    public GetListingCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // The first argument is required; this line runs outside the try, so calling execute with
        // no arguments throws here instead of producing the Service Unavailable fallback.
        nameValuePairs.add(new Pair<>("listingID", strings[0]));
        JSONObject jsonResults = null;
        // Setup and execute API call
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetMyListingsListing", nameValuePairs, true, false);
            //Try to get
            jsonResults = api.post();
            // putOpt stores the processed response under jsonResults only when it is non-null; the
            // callbacks below read the raw top-level data instead.
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        } catch (Exception ex) {
            // Log exception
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
                // Without a data key this success path returns without calling the listener, so
                // neither deliverResponse nor onError reaches it.
                if (jsonResults.has("data")) {
                    MyListingsListingResponse result = ModelMapperHelper.match(jsonResults.getJSONObject("data"), MyListingsListingResponse.class);
                    listener.deliverResponse(new ApiResponseModel(GET_LISTING, result));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
    }
}
