/*
 * Background task that asks the server for a suggested route over a set of appointments. The
 * request values are read at run time from the payload held by ItineraryData, so that payload must
 * be filled in before execute. The appointments are sent as one JSON string, and "optimize" is
 * always "true". The response "data" is mapped onto ItinerarySuggestedRouteListResponse and
 * delivered to the listener. Errors are logged before they are forwarded.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ItinerarySuggestedRouteListResponse;
import com.pelvatro.sentrismartv2.adapters.SuggestedRoutePayload;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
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

public class GetSuggestedRoutesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    public static String GET_SUGGESTED_ROUTES = "GetSuggestedRoutesCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        // The execute arguments are ignored. This call and the reads after it sit outside the try
        // block, so a null payload throws a NullPointerException without producing a fallback
        // object.
        SuggestedRoutePayload suggestedRoutePayload = ItineraryData.getSuggestedRoutePayload();

        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

        nameValuePairs.add(new Pair<>("routeStartDate", suggestedRoutePayload.getRouteStartDate()));
        // The appointments model is serialized to a JSON string and sent as a single form value.
        nameValuePairs.add(new Pair<>("appointments", ModelMapperHelper.convertModelToJsonString(suggestedRoutePayload.getAppointments())));
        // String.valueOf(true) gives the text "true".
        nameValuePairs.add(new Pair<>("optimize", String.valueOf(true)));

        // clientID is optional and is sent only when present.
        if (suggestedRoutePayload.getClientID() != null)
            nameValuePairs.add(new Pair<>("clientID", suggestedRoutePayload.getClientID()));
        // When a start address exists it is sent alone. Otherwise the latitude and longitude pair
        // is sent, whether or not those values are set.
        if (suggestedRoutePayload.getRouteStartAddress() == null) {
            nameValuePairs.add(new Pair<>("routeStartLat", suggestedRoutePayload.getRouteStartLat()));
            nameValuePairs.add(new Pair<>("routeStartLng", suggestedRoutePayload.getRouteStartLng()));
        } else {
            nameValuePairs.add(new Pair<>("routeStartAddress", suggestedRoutePayload.getRouteStartAddress()));
        }

        // Here the shared parameters are appended after the request-specific pairs.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject result = null;
        try {
            //Open API and connect for POST request
            Api api = new Api(AppData.getActivity(), "APIURLFindSuggestedRoute", nameValuePairs, Boolean.TRUE, Boolean.FALSE);

            //execute the POST request
            result = api.post();

            //Let's place the response into the var that we'll persist the information onto.
            result.putOpt("jsonResults", api.processAPIResponse(result));

        }  //Generic exeption here catches and problems that cause a critical error.
        catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                // The fallback replaces any partial response, so the listener side sees only
                // "Service Unavailable".
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // Generic Task onPostExecute represented by TaskHelper with interface
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without "data", no listener method is called from this branch.
                if (result.has("data")) {
                    ItinerarySuggestedRouteListResponse response = ModelMapperHelper.match(result.getJSONObject("data"), ItinerarySuggestedRouteListResponse.class);
                    getListener().deliverResponse(new ApiResponseModel(GET_SUGGESTED_ROUTES, response));
                }
            }

            @Override
            public void onError(Throwable t) {
                // A null throwable is not logged but is still forwarded to the listener.
                if (t != null) {
                    // Inside this anonymous class, getClass().getName() is the inner class's name,
                    // not GetSuggestedRoutesCall.
                    LogHelper.logExceptionEventAnalytics(new Exception(t), getClass().getName(), false);
                }
                getListener().onError(t);
            }
        });
    }

    public GetSuggestedRoutesCall(ApiResponse listener) {
        this.listener = listener;
    }

    private ApiResponse getListener() {
        return listener;
    }
}
