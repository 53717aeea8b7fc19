/*
 * Deletes one showing rule by id and reports completion to an ApiResponse listener. params[0] is
 * the rule id, sent as showingRuleID with the shared API parameters; the processed response is
 * attached under jsonResults, and onPostExecute passes the object to TaskHelper, whose callbacks
 * forward a tagged model or the error to the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeleteShowingRuleCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String DELETE_SHOWING_RULE = "DeleteShowingRuleCall";

    private final ApiResponse listener;

    public DeleteShowingRuleCall(ApiResponse showingRuleCall) {
        this.listener = showingRuleCall;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Read before the try, so execute with no arguments throws here rather than producing the
        // "Service Unavailable" reply.
        String deleteRuleId = params[0];
        List<Pair<String,String>> nameValuePairs;
        JSONObject returnObj = null;

        // Pass in data for api call
        nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("showingRuleID", deleteRuleId));

        try {
            Api api = new Api(AppData.getActivity(), "APIURLDeleteShowingRule", nameValuePairs, Boolean.TRUE, Boolean.FALSE);
            returnObj = api.post();
            JSONObject jResults = api.processAPIResponse(returnObj);
            returnObj.putOpt("jsonResults", jResults);
        } catch (Exception e) {
            // Failures are printed to standard error and logged to analytics, and the returned
            // object then holds only ResponseText "Service Unavailable", dropping anything the
            // post had returned.
            e.printStackTrace();
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                returnObj = new JSONObject();
                returnObj.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                ex.printStackTrace();
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }

        return returnObj;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // Success carries the DELETE_SHOWING_RULE tag and no payload.
                listener.deliverResponse(new ApiResponseModel(DeleteShowingRuleCall.DELETE_SHOWING_RULE,null)); }
            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable); }
        });
    }
}
