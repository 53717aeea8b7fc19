package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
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

/**
 * GetPropertyListCall
 * <p>
 * This call gets the list of properties filtered by a search parameter for the current user.
 */
public class GetPropertyListCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_PROPERTY_LIST = "GetPropertyListCall";

    private final ApiResponse listener;
    /**
     * Filled by initialize with the search term before the task executes.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    /**
     * GetPropertyListCall
     * <p>
     * This call gets the list of properties filtered by a search parameter for the current user.
     *
     * @param listener Listener to be executed when the request finishes.
     */
    public GetPropertyListCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Starts background task.
     *
     * @param params Background callback parameters. Not used.
     */
    @Override
    protected JSONObject doInBackground(String... params) {
        // Added after the search pair, so the search value comes first in the request.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetPropertyList", nameValuePairs, true, false);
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
     * Result of task.
     *
     * @param result Result of task.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    // "data" must be an array; an object here throws JSONException inside
                    // deliverResponse.
                    List<MySchedulePropertyRecord> records = ModelMapperHelper.match(result.getJSONArray("data"), MySchedulePropertyRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_PROPERTY_LIST, records));
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are logged as non-fatal before forwarding; a null error is still passed
                // on to the listener.
                if (error != null) {
                    LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), false);
                }
                listener.onError(error);
            }
        });
    }

    /**
     * @param searchValue string to filter
     * @return Returns itself.
     */
    public GetPropertyListCall initialize(String searchValue) {
        // Calling initialize more than once adds another "search" pair instead of replacing the
        // first.
        nameValuePairs.add(new Pair<>("search", searchValue));
        return this;
    }
}
