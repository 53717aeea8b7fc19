/*
 * Sends an itinerary's appointments, start time, start address and, when one is stored, its
 * appointment route id to the find-optimized-route endpoint on a background thread. The "data"
 * object of the reply is mapped to a route response and handed to the listener. Callers build the
 * task with a listener, call initialize to queue the payload pairs, and then start it.
 * doInBackground appends the common API parameters to the same list before posting. A reply whose
 * ResponseCode is 409 becomes an error named "409" before the shared TaskHelper handling runs.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ItineraryFindOptimizationRouteResponse;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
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

public class ItineraryFindOptimizedRouteCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private final ApiResponse listener;
    /**
     * Tag attached to each delivered ApiResponseModel, so a listener shared by several calls can
     * tell this result apart.
     */
    public static String FIND_OPTIMIZED_ROUTE = ItineraryFindOptimizedRouteCall.class.getSimpleName();

    /**
     * Shared by initialize and doInBackground. initialize has to run before the task starts, or
     * the post carries only the common parameters.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    //API Parameters: appointments;starttime;startaddress;appointmentrouteid;
    @Override
    protected JSONObject doInBackground(String... strings) {
        nameValuePairs.addAll( AppData.getAPIParameters() );
        Api api;
        JSONObject jsonObject = null;
        try {
            api = new Api(AppData.getActivity(), "APIURLFindOptimizedRoute", nameValuePairs, true, false);
            jsonObject = api.post();
            JSONObject jsonResponseObject = api.processAPIResponse(jsonObject);
            // The processed response is stored under "jsonResults" on the raw reply, so
            // onPostExecute can read both. If post returned null, this line throws, and the catch
            // below builds the fallback reply.
            jsonObject.putOpt("jsonResults", jsonResponseObject);
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                // The fallback object has no ResponseCode, so the 409 check is skipped and
                // TaskHelper alone decides how it is routed.
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }

        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        // If ResponseCode is not numeric, getInt throws. The exception is only printed, and
        // handling falls through to TaskHelper.
        if(result != null && result.has("ResponseCode")){
            try {
                int responseCode = result.getInt("ResponseCode");

                if(responseCode == 409){
                    listener.onError(new Exception("409"));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // When the reply has no "data" object, the listener receives neither a response
                // nor an error.
                if(result.has("data")) {
                    ItineraryFindOptimizationRouteResponse itineraryFindOptimizationRouteResponse = ModelMapperHelper.match(result.getJSONObject("data"), ItineraryFindOptimizationRouteResponse.class);
                    getListener().deliverResponse(new ApiResponseModel(FIND_OPTIMIZED_ROUTE, itineraryFindOptimizationRouteResponse));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getListener().onError(throwable);
            }
        });
    }

    public ItineraryFindOptimizedRouteCall(ApiResponse listener){
        this.listener = listener;
    }

    private ApiResponse getListener(){
        return listener;
    }

    /**
     * The route id is read from ItineraryData now, not when the task runs, and the pair is left
     * out entirely when that id is null. Returns this, so the call can be chained onto the
     * constructor.
     */
    public ItineraryFindOptimizedRouteCall initialize(ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload itineraryV2SuggestedRoutePayload) {
        nameValuePairs.add( new Pair<>("appointments", itineraryV2SuggestedRoutePayload.getAppointmentsAndTimeBreaksAsString().toString()) );
        nameValuePairs.add( new Pair<>("starttime", itineraryV2SuggestedRoutePayload.getStartTime()) );
        nameValuePairs.add( new Pair<>("startaddress", itineraryV2SuggestedRoutePayload.getStartAddress()) );
        if(ItineraryData.getAppointmentRouteId() != null){
            nameValuePairs.add( new Pair<>("appointmentrouteid", ItineraryData.getAppointmentRouteId()) );
        }
        return this;
    }
}
