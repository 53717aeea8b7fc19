/*
 * Background task that posts a date and a filter string to the showings-for-date endpoint, along
 * with the shared API parameters, and hands the mapped showings list to an ApiResponse listener.
 * doInBackground returns either the server JSON or a fallback object whose "ResponseText" is
 * "Service Unavailable". onPostExecute passes that object and a deliver/error callback pair to
 * TaskHelper.onPostExecute. Calling initialize before execute decides whether rejected and
 * canceled appointments are stripped from the list before it is delivered.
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

public class GetShowingsForDateCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    public static final String GET_SHOWINGS_FOR_DATE = "GetShowingsForDateCall";
    public boolean bRemoveCanceledAppointments = false;

    @Override
    protected JSONObject doInBackground(String... params) {
        // params must hold at least two entries, the date at index 0 and the filters at index 1.
        // With fewer entries an ArrayIndexOutOfBoundsException is thrown before the try block, so
        // no fallback object is built.
        String date = params[0];
        String filters = params[1];;

        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        // The shared parameters go into the list first, and the request-specific pairs are
        // appended after them.
        nameValuePairs.addAll(AppData.getAPIParameters());

        //include archived listings in the showing days search
        nameValuePairs.add(new Pair<String, String>("includearchivedlistings", "1"));

        nameValuePairs.add(new Pair<>("date", date));
        nameValuePairs.add(new Pair<>("filters", filters));

        // This stays null only if building the fallback object below also fails.
        JSONObject result = null;
        try {
            //Open API and connect for POST request
            Api api = new Api(AppData.getActivity(), "APIURLGetShowingsForDate", nameValuePairs, Boolean.TRUE, Boolean.FALSE);

            //execute the POST request
            result = api.post();

            //Let's place the response into the var that we'll persist the information onto.
            result.putOpt("jsonResults", api.processAPIResponse(result));

        }  //Generic exeption here catches and problems that cause a critical error.
        catch (Exception ex) {
            // A null response from post() also ends up here, through the putOpt call on it.
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                // This replaces any partly filled server response, so the caller sees only the
                // fallback text.
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // Generic Task onPostExecute represented by TaskHelper with interface
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" key, this branch calls no listener method.
                if (result.has("data")) {
                    ShowingsList showingsList = ModelMapperHelper.match(result.getJSONObject("data"), ShowingsList.class);
                    // The flag is read on the main thread after the background work finishes, so
                    // it must be set through initialize before execute for it to take effect.
                    if (bRemoveCanceledAppointments)
                        showingsList = removeCanceledAppointments(showingsList);

                    getListener().deliverResponse(new ApiResponseModel(GET_SHOWINGS_FOR_DATE, showingsList));
                }
            }

            @Override
            public void onError(Throwable t) {
                getListener().onError(t);
            }
        });
    }

    public GetShowingsForDateCall(ApiResponse listener) {
        this.listener = listener;
    }

    public GetShowingsForDateCall initialize(boolean bRemoveCanceledAppointments){
        this.bRemoveCanceledAppointments = bRemoveCanceledAppointments;
        return this;
    }


    private ApiResponse getListener() {
        return listener;
    }

    /**
     * The list that comes back is the same instance, edited in place.
     */
    private ShowingsList removeCanceledAppointments(ShowingsList showingsList){
        return removeCanceledAndRejectedAppointments (showingsList);
    }

    private ShowingsList removeCanceledAndRejectedAppointments(ShowingsList showingsList) {
        // A null or empty list is returned unchanged.
        if (showingsList != null && showingsList.size() > 0) {
            for (int i = 0; i < showingsList.size(); i++) {
                // The status is lowercased, so "Canceled" and "CANCELED" both match.
                String appointmentStatus = showingsList.get(i).getAppointment().getStatus().toLowerCase();
                if (appointmentStatus.equals("rejected") || appointmentStatus.equals("canceled")) {
                    // Stepping i back after a removal keeps the index on the element that shifted
                    // into this slot. For example, with statuses [canceled, rejected, ok], i=0
                    // removes canceled and steps back to -1. It then checks 0 again, finds
                    // rejected and removes it. Checking 0 once more, it finds ok and keeps it.
                    showingsList.remove(i);
                    i--;
                }
            }
        }

        return showingsList;
    }
}
