/*
 * Asks the backend, through the app's Api helper, for scheduling conflicts on a given date and
 * delivers them as a SchedulingConflictsOnDate model. doInBackground builds request pairs from its
 * String arguments plus the app-wide API parameters, posts them, and attaches the processed result
 * as jsonResults. Any failure yields a ResponseText-only fallback. onPostExecute hands the
 * response to TaskHelper, which selects the deliverResponse or onError callback defined here.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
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

public class GetSchedulingConflictsOnDateCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag for conflict results in ApiResponseModel. It is derived from the class name.
     */
    public static String GET_SCHEDULING_CONFLICTS_ON_DATE = GetSchedulingConflictsOnDateCall.class
            .getSimpleName();
    private final ApiResponse listener;

    public GetSchedulingConflictsOnDateCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Expects three arguments: listingID, agentID, and date, in that order. These are read
        // before the try block, so fewer than three arguments throw outside the fallback handling.
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(
                new Pair("listingID", params[0]));
        // agentID may be null. In that case it is omitted from the request rather than sent empty.
        if (params[1] != null)
            nameValuePairs.add(
                    new Pair("agentID", params[1]));
        nameValuePairs.add(
                new Pair("date", params[2]));

        // Common API parameters follow the call-specific ones in the pair list.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject responseJson = null;

        try {

            Api api = new Api(
                    AppData.getActivity(),
                    "APIURLGetSchedulingConflictsOnDate",
                    nameValuePairs,
                    true, false
            );
            responseJson = api.post();
            // putOpt skips jsonResults when processAPIResponse returns null, leaving the rest of
            // the reply unchanged.
            responseJson.putOpt("jsonResults", api.processAPIResponse(responseJson));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                responseJson = new JSONObject();
                responseJson.put("ResponseText", "Service Unavailable");
            } catch (Exception eTwo) {
                LogHelper.logExceptionEventAnalytics(eTwo, getClass().getSimpleName(), true);
            }
        }
        return responseJson;
    }

    @Override
    protected void onPostExecute(JSONObject responseJson) {

        TaskHelper.onPostExecute(responseJson , new TaskHelper.TaskHelperInterface(){
            @Override
            public void deliverResponse() throws JSONException {
                // Reads lowercase data, unlike the capitalised Data key used by the schedule-link
                // call. Without it, nothing is delivered.
                if(responseJson.has("data")) {
                    SchedulingConflictsOnDate scheduleConflict = ModelMapperHelper.match(responseJson.getJSONObject("data") , SchedulingConflictsOnDate.class);
                    listener.deliverResponse(new ApiResponseModel(GET_SCHEDULING_CONFLICTS_ON_DATE , scheduleConflict));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the schedule-link call, the throwable from TaskHelper is passed on
                // unchanged.
                listener.onError(throwable);
            }
        });

    }
}
