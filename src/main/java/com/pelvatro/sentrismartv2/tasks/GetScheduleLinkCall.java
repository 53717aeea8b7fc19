/*
 * Fetches a schedule link for a listing and agent through the app's Api helper and delivers it as
 * a ScheduleLinkRecord. Callers must call initialize before running the task, because
 * doInBackground appends the app-wide API parameters to the pairs initialize added and then posts
 * them. The reply is enriched with cancontinue and jsonResults. onPostExecute rejects any
 * ResponseCode other than 200 and otherwise defers to TaskHelper, which calls back into
 * deliverResponse or onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ScheduleLinkRecord;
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

public class GetScheduleLinkCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_SCHEDULE_LINK = GetScheduleLinkCall.class
            .getSimpleName();
    /**
     * Request pairs shared between initialize and doInBackground. initialize fills the listing and
     * agent entries, and doInBackground adds the common API parameters after them.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    private final ApiResponse listener;

    public GetScheduleLinkCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // The String arguments passed to the task are ignored. All request data comes from this
        // list.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject responseJson = null;

        try {

            Api api = new Api(
                    AppData.getActivity(),
                    "APIURLGetScheduleLink",
                    nameValuePairs,
                    true, false
            );
            responseJson = api.post();
            // Stored as the string "true", not a boolean.
            responseJson.put("cancontinue","true");

            // putOpt leaves jsonResults out entirely when processAPIResponse returns null.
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

        // The ResponseCode check runs only when the key exists. A response without it goes
        // straight to TaskHelper.
        if(responseJson.has("ResponseCode")){
            int responseCode = 0;
            try {
                // If ResponseCode can't be read as an int, responseCode stays 0 and the task fails
                // below. A value of 201 also fails, because only 200 passes.
                responseCode = responseJson.getInt("ResponseCode");
            } catch (JSONException e) {

            }

            if(responseCode != 200) {
                listener.onError(new Throwable(GET_SCHEDULE_LINK));
                return;
            }
        }

        // TaskHelper decides from the response which of the two callbacks below to run.
        TaskHelper.onPostExecute(responseJson , new TaskHelper.TaskHelperInterface(){
            @Override
            public void deliverResponse() throws JSONException {
                // Looks for Data with a capital D. If it is absent, this callback delivers nothing
                // and calls no error.
                if(responseJson.has("Data")) {
                ScheduleLinkRecord scheduleLink = ModelMapperHelper.match(responseJson.getJSONObject("Data") , ScheduleLinkRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_SCHEDULE_LINK, scheduleLink));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                        // The original throwable is replaced by one whose message is this call's
                        // tag, so listeners see only which call failed.
                        listener.onError(new Throwable(GET_SCHEDULE_LINK));
            }
        });

    }


    /**
     * Adds listingID and then agentID to the request pairs, and returns this so it can be chained
     * before execute.
     */
    public GetScheduleLinkCall initialize(String listingID ,String agentID) {
        nameValuePairs.add(
                new Pair("listingID", listingID));
        nameValuePairs.add(
                new Pair("agentID", agentID));
        return this;
    }
}
