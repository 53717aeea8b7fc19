/*
 * Fetches the office team members, optionally filtered by a search string, and delivers them as a
 * list of MyScheduleShowingAgentRecord to the ApiResponse listener, tagged
 * GET_AGENT_OFFICE_MEMBERS. doInBackground returns the raw response with processed results under
 * "jsonResults", or a "Service Unavailable" object if any step fails. TaskHelper.onPostExecute
 * then decides whether deliverResponse or onError runs.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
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

public class GetAgentOfficeMembers extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag placed in ApiResponseModel so that a shared listener can tell this call's responses
     * apart.
     */
    public static String GET_AGENT_OFFICE_MEMBERS = "GetAgentOfficeMembers";
    private final ApiResponse listener;

    public GetAgentOfficeMembers(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Copied into a new list, so adding the search parameters does not change the list
        // returned by AppData.
        final List<Pair<String, String>> params = new ArrayList<>(AppData.getAPIParameters());
        // With no argument, only the shared parameters are sent and no filter applies. With an
        // argument, the search term and the active-only flag are always added together. Any
        // arguments after the first are ignored.
        if (strings.length > 0) {
            String userSearchIn = strings[0];
            params.add(new Pair<String, String>("search", userSearchIn));
            params.add(new Pair<String, String>("searchonlyactivemembers", "true")); //Only search for active members
        }

        JSONObject response = null;

        try {
            Api getAgentsApi = new Api(AppData.getActivity(),
                    "APIURLGetAgentOfficeMembers",
                    params, true, false);

            response = getAgentsApi.post();

            JSONObject jsonResults = getAgentsApi.processAPIResponse(response);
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
                // A response without "teamMembers" delivers nothing and triggers no error.
                // ModelMapperHelper.match maps each array element to the record class.
                if (result.has("teamMembers")) {
                    List<MyScheduleShowingAgentRecord> data = ModelMapperHelper.match(result.getJSONArray("teamMembers"), MyScheduleShowingAgentRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_AGENT_OFFICE_MEMBERS, data));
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
