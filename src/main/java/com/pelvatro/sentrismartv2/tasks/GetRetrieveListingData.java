/*
 * Retrieves the properties for one listing, optionally narrowed to one appointment, and delivers
 * them to an ApiResponse listener as ScheduleDashboardPropertyInfo records. doInBackground builds
 * the request arguments from its String parameters, posts them to the APIURLGetMyProperties
 * endpoint and stores the processed response under jsonResults. On any exception it returns an
 * object with only ResponseText. onPostExecute leaves success and error routing to TaskHelper and
 * maps the properties array in the success callback.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardPropertyInfo;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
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

public class GetRetrieveListingData extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String RETRIEVE_LISTING_DATA = "RetrieveListingData";

    public boolean bRemoveCanceledAppointments = false;

    private final ApiResponse listener;

    public GetRetrieveListingData(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Unlike the other Api-based tasks, this request adds no AppData.getAPIParameters(); only
        // listingid and the optional appointmentid are sent.
        List<Pair<String, String>> args = new ArrayList<>();
        // params[0] is read before the try, so calling with no parameter throws here instead of
        // producing the Service Unavailable fallback.
        args.add(new Pair<>("listingid", params[0]));
        // A second parameter, e.g. execute(listingId, appointmentId), adds appointmentid; any
        // further values are ignored.
        if (params.length > 1) {
            args.add(new Pair<>("appointmentid", params[1]));
        }
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetMyProperties", args, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }
        return jsonResult;
    }

    /**
     * Task's result.
     *
     * @param result Result of task.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // When properties is absent nothing is delivered; a properties value that is not
                // an array throws JSONException out of this callback.
                if (result.has("properties")) {
                    List<ScheduleDashboardPropertyInfo> newRecords = ModelMapperHelper.match(result.getJSONArray("properties"), ScheduleDashboardPropertyInfo.class);
                    listener.deliverResponse(new ApiResponseModel(RETRIEVE_LISTING_DATA, newRecords));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Remove appointment information that matches status Rejected or Canceled
     */
    private ShowingsList removeCanceledAndRejectedAppointments(ShowingsList appointments) {
        if (appointments != null && appointments.size() > 0) {
            for (int i = 0; i < appointments.size(); i++) {
                String status = appointments.get(i).getAppointment().getStatus().toLowerCase();
                if (status.equals("rejected") || status.equals("canceled")) {
                    appointments.remove(i);
                    i--;
                }
            }
        }
        return appointments;
    }

    /**
     * Returns this so configuration can be chained before execution.
     */
    public GetRetrieveListingData initialize(boolean bRemoveCanceledAppointments) {
        this.bRemoveCanceledAppointments = bRemoveCanceledAppointments;
        return this;
    }
}
