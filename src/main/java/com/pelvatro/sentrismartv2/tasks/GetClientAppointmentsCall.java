/*
 * Loads a client's appointments for a given date off the main thread and delivers them as a list
 * of ClientAppointmentRecord. The two execute arguments, client ID then date, are added to the
 * shared API parameters under "ClientID" and "date". The request is posted through Api, and the
 * processed response is stored back on the returned object under "jsonResults". onPostExecute
 * hands the result to TaskHelper, whose callback reads "data" and maps its "showings" array.
 * Request failures become a "Service Unavailable" object instead of propagating.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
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

public class GetClientAppointmentsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_CLIENT_APPOINTMENTS = GetClientAppointmentsCall.class.getSimpleName();


    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String ... params) {
        // Both params[0] and params[1] must be supplied. With fewer arguments, the index read
        // throws before the try block is reached.
        String clientID = params[0];
        String date = params[1];
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // The client key is spelled "ClientID" here, while the other calls in this package send
        // "clientID".
        nameValuePairs.add(new Pair<>("ClientID", clientID));
        nameValuePairs.add(new Pair<>("date", date));
        JSONObject jsonResultsFin = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetClientAppointments", nameValuePairs, true, false);
            jsonResultsFin = api.post();
            // A null from post() or a failure in processing lands in the catch below, like a
            // network error.
            jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResultsFin = new JSONObject();
                // This object has no "data" key, so the callback below delivers nothing for a
                // failed request.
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
                if (result.has("data")) {
                    JSONObject jsonObject = result.getJSONObject("data");
                    // The list starts empty, so a "data" object without "showings" still produces
                    // a delivery with zero records rather than null.
                    List<ClientAppointmentRecord> record = new ArrayList<>();
                    if (jsonObject.has("showings")) {
                        record = ModelMapperHelper.match(jsonObject.getJSONArray("showings"), ClientAppointmentRecord.class);
                    }
                    // Delivery happens whenever "data" exists. The listener therefore sees a day
                    // without appointments only as an empty list.
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_APPOINTMENTS, record));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    public GetClientAppointmentsCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

}
