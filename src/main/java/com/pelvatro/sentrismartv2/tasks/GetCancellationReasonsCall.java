/*
 * Retrieves the list of appointment cancellation reasons and delivers them to an ApiResponse
 * listener as strings. The request carries only the shared API parameters. The processed response
 * is attached under "jsonResults", and any failure is logged and replaced by a "Service
 * Unavailable" object. onPostExecute hands the result to TaskHelper with callbacks that map the
 * "data" array or forward an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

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

public class GetCancellationReasonsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private ApiResponse listener;

    /**
     * Tag set as the first argument of the delivered ApiResponseModel; it marks which call
     * produced the response.
     */
    public static String GET_CANCELLATION_REASONS = "GetCancellationReasonsCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> APIParams = new ArrayList<>();
        // doInBackground reads no execute arguments, so any that are passed have no effect.
        APIParams.addAll(AppData.getAPIParameters());

        try {
            Api a = new Api(AppData.getActivity(), "APIURLGetCancellationReasons", APIParams, true, false);
            jsonObject = a.post();
            // If post() returns null, this line throws, and the fallback object is built in the
            // catch.
            jsonObject.putOpt("jsonResults", a.processAPIResponse(jsonObject));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" key, this callback delivers nothing.
                if (result.has("data")) {
                    // Each element of the "data" array is mapped to a String through
                    // ModelMapperHelper.match before being wrapped with the call's tag.
                    List<String> appointmentReasons = ModelMapperHelper.match(result.getJSONArray("data"), String.class);
                    listener.deliverResponse(new ApiResponseModel(GET_CANCELLATION_REASONS, appointmentReasons));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });

    }

    public GetCancellationReasonsCall(ApiResponse listener) {
        this.listener = listener;
    }
}
