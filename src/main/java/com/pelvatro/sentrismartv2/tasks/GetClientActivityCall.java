/*
 * Fetches one client's activity record in the background and hands it to an ApiResponse listener.
 * doInBackground builds the request from the shared API parameters plus the client ID passed as
 * the first execute argument. It posts the request through Api and returns the response with the
 * processed results attached under "jsonResults". onPostExecute routes that object through
 * TaskHelper, whose callback maps the "data" object to an ActivityRecord. Any failure in the
 * request becomes a fallback object instead of being thrown.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ActivityRecord;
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

public class GetClientActivityCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag put on every delivered ApiResponseModel, so a listener shared by several calls can tell
     * which call answered. Its value is the simple class name, "GetClientActivityCall".
     */
    public static String GET_CLIENT_ACTIVITY = GetClientActivityCall.class.getSimpleName();


    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String ... params) {
        List<Pair<String,String>> nameValuePairs = new ArrayList<Pair<String,String>>();
        // This read sits outside the try, so executing with no arguments throws here instead of
        // producing the fallback result.
        String clientID = params[0];
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("clientID",clientID));
        JSONObject jsonResultsFin = null;

        try {

            Api api = new Api(AppData.getActivity(), "APIURLGetClientActivity", nameValuePairs, true, false);

            jsonResultsFin = api.post();
            // If post() returns null, this line throws a NullPointerException. The catch below
            // turns that into the fallback object, like any other failure.
            jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try
            {
                // The fallback carries only "ResponseText" and no "data" key, so the
                // deliverResponse callback below passes nothing to the listener for it.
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
                // Without a "data" key, this callback makes no deliverResponse call to the
                // listener at all.
                if (result.has("data")) {
                    JSONObject jsonObject = result.getJSONObject("data");
                    ActivityRecord activities = ModelMapperHelper.match(jsonObject, ActivityRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_ACTIVITY, activities));
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors surfaced by TaskHelper are forwarded unchanged.
                listener.onError(error);
            }
        });
    }

    public GetClientActivityCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

}
