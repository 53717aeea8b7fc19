/*
 * Background task that requests showings for a start date and a filter string and delivers the
 * mapped showings list to an ApiResponse listener. The request pairs build up in an instance list:
 * initialize adds the start date and filters, and doInBackground then appends the shared API
 * parameters, so initialize must run before execute. The response handling and the optional
 * removal of rejected and canceled appointments work the same way as in the per-date task.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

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

public class GetShowingsForDateRangeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    public static final String GET_SHOWINGS_FOR_DATE_RANGE = "GetShowingsForDateRangeCall";
    /**
     * This list is filled first by initialize and then by doInBackground, so the request-specific
     * pairs come before the shared parameters.
     */
    private List<Pair<String,String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    public boolean bRemoveCanceledAppointments = false;

    @Override
    protected JSONObject doInBackground(String... params) {
        // The execute arguments are not read; every request value comes from initialize.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject result = null;
        try {
            //Open API and connect for POST request
            Api api = new Api(AppData.getActivity(), "APIURLGetShowingsForDateRange", nameValuePairs, Boolean.TRUE, Boolean.FALSE);

            //execute the POST request
            result = api.post();

            //Let's place the response into the var that we'll persist the information onto.
            result.putOpt("jsonResults", api.processAPIResponse(result));

        }  //Generic exeption here catches and problems that cause a critical error.
        catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        // On failure this holds only "ResponseText" set to "Service Unavailable".
        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // Generic Task onPostExecute represented by TaskHelper with interface
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // A response without "data" produces no listener call in this branch.
                if (result.has("data")) {
                    ShowingsList showingsList = ModelMapperHelper.match(result.getJSONObject("data"), ShowingsList.class);

                    // Set by initialize; it is read here on the main thread after the request has
                    // completed.
                    if (bRemoveCanceledAppointments)
                        showingsList = removeCanceledAppointments (showingsList);

                    getListener().deliverResponse(new ApiResponseModel(GET_SHOWINGS_FOR_DATE_RANGE, showingsList));
                }
            }

            @Override
            public void onError(Throwable t) {
                getListener().onError(t);
            }
        });
    }

    public GetShowingsForDateRangeCall(ApiResponse listener) {
        this.listener = listener;
    }

    public GetShowingsForDateRangeCall initialize(String startDate, String filters, boolean bRemoveCanceledAppointments){
        this.bRemoveCanceledAppointments = bRemoveCanceledAppointments;

        // A null start date is left out of the request, but filters is added even when it is null.
        if (startDate != null)
            nameValuePairs.add(new Pair<>("startdate", startDate));
        nameValuePairs.add(new Pair<>("filters", filters));

        return this;
    }


    private ApiResponse getListener() {
        return listener;
    }

    private ShowingsList removeCanceledAppointments(ShowingsList showingsList){
        return removeCanceledAndRejectedAppointments (showingsList);
    }

    /**
     * The list is edited in place and the same instance is returned; a null or empty list passes
     * through untouched.
     */
    private ShowingsList removeCanceledAndRejectedAppointments(ShowingsList showingsList) {
        if (showingsList != null && showingsList.size() > 0) {
            for (int i = 0; i < showingsList.size(); i++) {
                // The status is lowercased before comparing, so the match ignores case.
                String appointmentStatus = showingsList.get(i).getAppointment().getStatus().toLowerCase();
                if (appointmentStatus.equals("rejected") || appointmentStatus.equals("canceled")) {
                    showingsList.remove(i);
                    // Stepping back after remove makes the next pass look at the element that
                    // shifted into index i. Without it, the second of two adjacent matches would
                    // be skipped.
                    i--;
                }
            }
        }

        return showingsList;
    }
}
