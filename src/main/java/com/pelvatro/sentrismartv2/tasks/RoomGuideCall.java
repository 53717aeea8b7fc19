/*
 * Requests the room guide feature status with the app's standard API parameters in the background.
 * It then maps the "roomguide" node into a RoomGuideFeatureStatus for the ApiResponse listener.
 * Result handling is delegated to TaskHelper.onPostExecute, which receives callbacks that deliver
 * the mapped model or pass errors on to the listener. A failed request is replaced by a "Service
 * Unavailable" object.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.response.RoomGuideFeatureStatus;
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

public class RoomGuideCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed on each delivered ApiResponseModel so a shared listener can tell this result
     * apart from other calls.
     */
    public static String GET_ROOM_GUIDE = "GetRoomGuideCall";
    private final ApiResponse listener;

    public RoomGuideCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // set the parameters for the Api call
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        // Only the common AppData parameters are sent; the varargs passed to execute are ignored.
        nameValuePairs.addAll(AppData.getAPIParameters());

        // define our initial jsonobject
        JSONObject json = null;

        try {
            // get the JSON data from the web service
            Api api = new Api(AppData.getActivity(), "APIURLGetRoomGuideStatusListing", nameValuePairs, true, false);
            json = api.post();

            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            // Gives TaskHelper a non-null object with a ResponseText instead of the failed
            // response.
            try {
                // throw a flag for service unavailable.
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }

        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        // TaskHelper decides whether deliverResponse or onError runs; this class only supplies
        // what each does.
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "roomguide" node, deliverResponse does nothing and the listener gets
                // no callback.
                if(result.has("roomguide")) {
                    RoomGuideFeatureStatus featureStatus = ModelMapperHelper.match(result.getJSONObject("roomguide"), RoomGuideFeatureStatus.class);
                    listener.deliverResponse(new ApiResponseModel(GET_ROOM_GUIDE, featureStatus));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
