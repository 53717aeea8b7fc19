/*
 * Saves an optimized appointment route to the backend. The caller first stores the route fields
 * through initialize, then runs the task. doInBackground posts them as form pairs followed by the
 * shared API parameters. onPostExecute leaves judging the response to TaskHelper, which calls back
 * here to notify the listener. Any failure while posting becomes a result whose ResponseText is
 * "Service Unavailable".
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

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOptimizedRouteCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String UPDATE_OPTIMIZED_ROUTE = "UpdateOptimizedRouteCall";
    private final ApiResponse listener;

    /**
     * Set only by initialize; if the task runs without it, these stay null and are sent as null
     * values.
     */
    private String appointmentRouteId;
    private String agentId;
    private String appointments;
    private String clientId;
    private String itineraryName;
    private String routeStart;
    private String buyerAgreementRequired;

    @Override
    protected JSONObject doInBackground(String... strings) {

        JSONObject jdata = null;

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.add(new Pair<>("appointmentrouteid", appointmentRouteId));
        nameValuePairs.add(new Pair<>("agentid", agentId));
        nameValuePairs.add(new Pair<>("appointments", appointments));
        nameValuePairs.add(new Pair<>("clientid", clientId));
        nameValuePairs.add(new Pair<>("itineraryname", itineraryName));
        nameValuePairs.add(new Pair<>("routestart", routeStart));
        // Boolean.parseBoolean ignores case and accepts only "true": "TRUE" is sent as "1", while
        // "yes", "1" or null are all sent as "0".
        nameValuePairs.add(new Pair<>("buyeragreementrequired", Boolean.parseBoolean(buyerAgreementRequired) ? "1" : "0"));
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateRoute", nameValuePairs, true, false);
            // Called before post so the setting applies to this request.
            api.disableGZIP(true);
            jdata = api.post();
            jdata.putOpt("jsonResults", api.processAPIResponse(jdata));

        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jdata = new JSONObject();
                jdata.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return jdata;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // TaskHelper decides from the result whether deliverResponse or onError runs;
        // deliverResponse is declared to throw JSONException back to TaskHelper.
        TaskHelper.onPostExecute(jsonObject, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Success carries no payload; the listener only learns that the route was saved.
                listener.deliverResponse(new ApiResponseModel(UPDATE_OPTIMIZED_ROUTE, null));
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public UpdateOptimizedRouteCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Returns this so construction and initialize can be chained before the task is run.
     */
    public UpdateOptimizedRouteCall initialize(String appointmentRouteId, String agentId, String appointments, String clientId, String itineraryName, String routeStart, String buyerAgreementRequired) {
        this.appointmentRouteId = appointmentRouteId;
        this.agentId = agentId;
        this.appointments = appointments;
        this.clientId = clientId;
        this.itineraryName = itineraryName;
        this.routeStart = routeStart;
        this.buyerAgreementRequired = buyerAgreementRequired;
        return this;
    }
}
