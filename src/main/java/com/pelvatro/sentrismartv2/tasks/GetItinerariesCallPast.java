/*
 * Loads one page of itineraries through the same list endpoint as GetItinerariesCall and delivers
 * them as ItineraryDataV2 items. The ApiResponseModel is tagged GET_ITINERARIES_PAST, so a
 * listener can keep this page apart from the other itinerary list. The page number, page size,
 * limit and direction arguments are sent after the shared AppData parameters. Any exception is
 * turned into a "Service Unavailable" response, and TaskHelper receives the result together with a
 * deliver/error callback.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetItinerariesCallPast extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    /**
     * The tag is public and mutable, and it is the only value that separates these results from
     * GET_ITINERARIES results at the listener.
     */
    public static String GET_ITINERARIES_PAST = "GetItinerariesPast";

    public GetItinerariesCallPast(ApiResponse view) {
        this.listener = view;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // All four positional arguments are required. Passing three throws
        // ArrayIndexOutOfBoundsException before any request is built.
        String pagenumber = params[0], pageSize = params[1], limit = params[2], direction = params[3];
        //Add some arguments
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("pagenumber", pagenumber));
        nameValuePairs.add(new Pair<>("pageSize", pageSize));
        nameValuePairs.add(new Pair<>("limit", limit));
        nameValuePairs.add(new Pair<>("direction", direction));
        //Make the api call
        JSONObject jsonResult = null;
        try {
            // The endpoint matches GetItinerariesCall, so any difference in results depends on the
            // argument values passed in.
            Api api = new Api(AppData.getActivity(), "APIGetListOfItineraries", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));
        } catch (Exception e) {
            try {
                // The exception is discarded without logging. Only the Service Unavailable marker
                // reaches onPostExecute.
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
            }
            return jsonResult;
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // If "data" or "itineraries" is absent, the listener hears nothing.
                if (result.has("data")) {
                    JSONObject responseData = result.getJSONObject("data");
                    if (responseData.has("itineraries")) {
                        List<ItineraryDataV2> list = (List<ItineraryDataV2>) ModelMapperHelper
                                .match(responseData.getJSONArray("itineraries"),
                                        ItineraryDataV2.class);
                        listener.deliverResponse(new ApiResponseModel(GET_ITINERARIES_PAST, list));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is passed through unchanged and is not logged.
                listener.onError(e);
            }
        });
    }
}
