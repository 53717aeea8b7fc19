/*
 * Looks up a single appointment by the id in strings[0] and delivers it as an AppointmentRecord to
 * the ApiResponse listener, tagged GET_APPOINTMENT. doInBackground returns the response with
 * processed results under "jsonResults", or a "Service Unavailable" object if any step fails.
 * TaskHelper.onPostExecute then routes the result to deliverResponse or onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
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

public class GetAppointmentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag placed in ApiResponseModel so that a shared listener can tell this call's responses
     * apart.
     */
    public static String GET_APPOINTMENT = "GetAppointmentCall";
    private final ApiResponse listener;

    public GetAppointmentCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        final List<Pair<String, String>> params = new ArrayList<>(AppData.getAPIParameters());
        // Callers must pass the appointment id; this line runs outside the try block, so a missing
        // argument is not turned into the fallback response.
        params.add(new Pair<String, String>("appointmentid", strings[0]));
        JSONObject response = null;
        try {
            Api getAppointmentApi = new Api(AppData.getActivity(),
                    "APIURLGetAppointment",
                    params, true, false);
            response = getAppointmentApi.post();

            JSONObject jsonResults = getAppointmentApi.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            // Any exception, including one caused by a null response, is replaced by a fallback
            // object whose ResponseText is "Service Unavailable".
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, this.getClass().getSimpleName(), true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Only a response with a "data" object is mapped and delivered; without it,
                // neither callback runs from here.
                if (result.has("data")) {
                    JSONObject jsonObject = result.getJSONObject("data");
                    AppointmentRecord data = ModelMapperHelper.match(jsonObject, AppointmentRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_APPOINTMENT, data));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Forwards errors that TaskHelper reports to the listener.
                listener.onError(e);
            }
        });
    }

}
