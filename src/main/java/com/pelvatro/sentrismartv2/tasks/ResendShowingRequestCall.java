/*
 * Resends a showing request for one appointment and returns the record to an ApiResponse listener.
 * doInBackground parses the showing record from a JSON string argument, keeps it in a field, and
 * posts its appointment ID with the shared API parameters. onPostExecute passes the reply and two
 * callbacks to TaskHelper. Success wraps the same record in an AppointmentAction marked "resend",
 * and errors go to the listener unchanged.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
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

public class ResendShowingRequestCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static final String RESEND_SHOWING_REQUEST = "ResendShowingRequestCall";

    /**
     * Set in doInBackground and read again in deliverResponse, which links the two stages.
     */
    private ShowingsRecord showingsRecord = null;

    private final ApiResponse listener;

    public ResendShowingRequestCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... args) {
        JSONObject response = null;

        try {
            JSONObject request = new JSONObject(args[0]);

            showingsRecord = ModelMapperHelper.match(request, ShowingsRecord.class);

        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
        }

        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<String, String>("appointmentID", showingsRecord.getAppointment().getAppointmentID()));

        try {
            Api api = new Api(AppData.getActivity(),"APIURLResendShowingRequest", nameValuePairs, true, false);
            response = api.post();
            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e ,this.getClass().getSimpleName(), true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
                AppData.debuglog("Error handling API: " + e.getMessage());
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // The parsed record goes back inside an AppointmentAction tagged "resend", with
                // false as the third argument, under the RESEND_SHOWING_REQUEST key.
                AppointmentAction modifiedShowingsRecord = new AppointmentAction(showingsRecord, "resend", false);
                listener.deliverResponse(new ApiResponseModel(RESEND_SHOWING_REQUEST, modifiedShowingsRecord));
            }

            @Override
            public void onError(Throwable err) {
                // No filtering here, unlike RequestMultipleShowingsCall: the error from TaskHelper
                // goes straight to the listener.
                listener.onError(err);
            }
        });

    }
}
