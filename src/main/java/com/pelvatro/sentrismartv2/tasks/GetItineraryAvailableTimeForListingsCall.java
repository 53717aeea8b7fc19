/*
 * Requests available itinerary times for several listings in one UTC window. It delivers a map
 * from each key of the response's "data" object to its mapped ItineraryAvailableTimeForListing,
 * tagged GET_ITINERARY_AVAILABLE_TIME_FOR_LISTINGS. initialize must run first. It adds the listing
 * ids as a JSONArray, the route id, the window and the shared parameters. doInBackground then adds
 * the shared parameters again before posting. When "data" comes back as an array instead of an
 * object, the listener receives a null payload.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ItineraryAvailableTimeForListing;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetItineraryAvailableTimeForListingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    /**
     * Filled by initialize and read by doInBackground. Reusing an instance keeps appending to the
     * same list.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

    public static String GET_ITINERARY_AVAILABLE_TIME_FOR_LISTINGS = "GetItineraryAvailableTimeForListingsCall";

    public GetItineraryAvailableTimeForListingsCall(ApiResponse view) {
        this.listener = view;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // The shared parameters are added a second time here. For example, three shared pairs plus
        // four from initialize gives a ten-pair request list.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        //Make the api call
        try {
            Api api = new Api(AppData.getActivity(),
                    "APIURLGetItineraryAvailableTimeForListings", nameValuePairs, true, false);
            jsonResult = api.post();
            // "jsonResults" holds the processed response next to the raw one; putOpt leaves it out
            // when the value is null.
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));
        } catch (Exception e) {
            try {
                jsonResult = new JSONObject();
                // The caught exception is dropped. Only the Service Unavailable marker reports the
                // failure.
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
                if (result.has("data")) {
                    // A HashMap keyed by the response keys, so the insertion order of the response
                    // is not kept.
                    Map<String, ItineraryAvailableTimeForListing> list = new HashMap<>();
                    // An array-valued "data" is treated as having no per-listing entries. The
                    // listener gets null, not an empty map, so it must check for null.
                    if (result.get("data") instanceof JSONArray){
                        listener.deliverResponse(new ApiResponseModel(GET_ITINERARY_AVAILABLE_TIME_FOR_LISTINGS,
                                null));
                        return;
                    }
                    JSONObject responseData = result.getJSONObject("data");
                    Iterator<?> keys = responseData.keys();
                    while (keys.hasNext()) {
                        // Every value under "data" must itself be an object. Otherwise
                        // getJSONObject throws JSONException out of deliverResponse.
                        String key = (String) keys.next();
                        ItineraryAvailableTimeForListing item = (ItineraryAvailableTimeForListing) ModelMapperHelper
                                .match(responseData.getJSONObject(key),
                                        ItineraryAvailableTimeForListing.class);
                        list.put(key, item);
                    }
                    // An empty "data" object still delivers, but with an empty map.
                    listener.deliverResponse(new ApiResponseModel(GET_ITINERARY_AVAILABLE_TIME_FOR_LISTINGS,
                            list));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
    }

    public GetItineraryAvailableTimeForListingsCall initialize(List<String> listingIds,
                                                               String appointmentRouteid,
                                                               String utcStartDateTime,
                                                               String utcEndDateTime) throws JSONException {
        // The ids are copied into a JSONArray in list order.
        JSONArray listingIdsArray = new JSONArray(listingIds);
        // Raw pair: the listing ids go in as a JSONArray, not a String
        nameValuePairs.add(new Pair("listingids", listingIdsArray));
        // A null route id is replaced by the placeholder "newappointmentrouteid", as in the
        // single-listing task.
        appointmentRouteid = (appointmentRouteid == null) ? "newappointmentrouteid" : appointmentRouteid;
        nameValuePairs.add(new Pair<>("appointmentrouteid", appointmentRouteid));
        nameValuePairs.add(new Pair<>("utcstartdatetime", utcStartDateTime));
        nameValuePairs.add(new Pair<>("utcenddatetime", utcEndDateTime));
        // Shared parameters are added here as well as in doInBackground, so they appear twice in
        // the request list.
        nameValuePairs.addAll(AppData.getAPIParameters());
        // Returns this so initialize can be chained directly into execution.
        return this;
    }
}
