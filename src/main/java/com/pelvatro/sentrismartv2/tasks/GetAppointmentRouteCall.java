/*
 * Fetches one appointment route record from the server and hands it to an ApiResponse listener.
 * doInBackground posts the shared API parameters plus the route id, and stores the processed
 * response on the result under "jsonResults". Any exception is logged, and the result is replaced
 * by an object whose ResponseText is "Service Unavailable". onPostExecute passes the result to
 * TaskHelper with two callbacks: one maps the "data" object into an AppointmentRouteRecord and
 * delivers it tagged with GET_APPOINTMENT_ROUTE, and the other forwards errors to the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentRouteRecord;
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

public class GetAppointmentRouteCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    /**
     * Tag passed as the first argument of ApiResponseModel; it identifies this call in the
     * delivered response.
     */
    public static String GET_APPOINTMENT_ROUTE = "GetAppointmentRouteCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> APIParams = new ArrayList<>();
        APIParams.addAll(AppData.getAPIParameters());
        // The caller must pass the route id as the first argument. This index is read before the
        // try block, so an empty argument list fails here and does not become a "Service
        // Unavailable" result.
        APIParams.add(new Pair("appointmentrouteid", params[0]));

        try {
            Api a = new Api(AppData.getActivity(), "APIURLGetAppointmentRoute", APIParams, true, false);
            jsonObject = a.post();
            // If post() returns null, this line throws, and the catch below builds the fallback
            // object.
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
                // When the result has no "data" key, this callback delivers nothing to the
                // listener.
                if (result.has("data")) {
                    AppointmentRouteRecord appointmentRouteRecord = ModelMapperHelper.match(result.getJSONObject("data"), AppointmentRouteRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_APPOINTMENT_ROUTE, appointmentRouteRecord));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public GetAppointmentRouteCall(ApiResponse listener) {
        this.listener = listener;
    }
}
