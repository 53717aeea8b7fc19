/*
 * Requests the available itinerary times for one listing within a UTC start/end window. It
 * delivers a single ItineraryAvailableTimeForListing tagged
 * GET_ITINERARY_AVAILABLE_TIME_FOR_LISTING. The request parameters live in a field: initialize
 * must be called before the task runs to add the listing id, route id and time window.
 * doInBackground then appends the shared AppData parameters and posts. Arguments passed to execute
 * are ignored.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetItineraryAvailableTimeForListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    /**
     * Filled by initialize and read by doInBackground. Calling initialize twice adds duplicate
     * keys, and running the same instance again appends the shared parameters a second time.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    public static String GET_ITINERARY_AVAILABLE_TIME_FOR_LISTING = "GetItineraryAvailableTimeForListingCall";

    public GetItineraryAvailableTimeForListingCall(ApiResponse view) {
        this.listener = view;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // The shared parameters go after the initialize values. If initialize was never called,
        // only these are sent.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        //Make the api call
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetItineraryAvailableTimeForListing",
                    nameValuePairs, true, false);
            jsonResult = api.post();
            // The processed response is kept beside the raw one under "jsonResults"; putOpt skips
            // null values.
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));
        } catch (Exception e) {
            try {
                jsonResult = new JSONObject();
                // Failure is reported only through this marker; the caught exception is not
                // logged.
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
                // No listener call happens when the response lacks "data".
                if (result.has("data")) {
                    ItineraryAvailableTimeForListing model = (ItineraryAvailableTimeForListing) ModelMapperHelper
                            .match(result.getJSONObject("data"), ItineraryAvailableTimeForListing.class);
                    listener.deliverResponse(new ApiResponseModel(GET_ITINERARY_AVAILABLE_TIME_FOR_LISTING, model));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
    }

    public GetItineraryAvailableTimeForListingCall initialize(String listingId, String appointmentRouteid,
                                                              String utcStartDateTime, String utcEndDateTime) {
        nameValuePairs.add(new Pair<>("listingid", listingId));
        // A null route id is sent as the fixed placeholder "newappointmentrouteid" instead of
        // being omitted.
        appointmentRouteid = (appointmentRouteid == null) ? "newappointmentrouteid" : appointmentRouteid;
        nameValuePairs.add(new Pair<>("appointmentrouteid", appointmentRouteid));
        // The start and end strings are passed as given, with no format or order check.
        nameValuePairs.add(new Pair<>("utcstartdatetime", utcStartDateTime));
        nameValuePairs.add(new Pair<>("utcenddatetime", utcEndDateTime));
        // Returns this so set-up and execution can be chained, for example new
        // GetItineraryAvailableTimeForListingCall(view).initialize(id, null, start, end) followed
        // by execute.
        return this;
    }
}
