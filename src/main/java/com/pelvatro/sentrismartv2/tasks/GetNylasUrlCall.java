/*
 * Asks the server for a calendar connection URL, records the sync state in AppData and delivers a
 * NylasUrl model to an ApiResponse listener. doInBackground posts the shared AppData parameters
 * and stores the processed response under jsonResults. On any exception it substitutes an object
 * holding only ResponseText. onPostExecute lets TaskHelper choose between the two callbacks; the
 * error callback can fall back into the delivery callback, so both read the same result object.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.NylasUrl;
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

public class GetNylasUrlCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_NYLAS_URL = "GetNylasUrlCall";

    private final ApiResponse listener;
    /**
     * Filled only in doInBackground, from AppData.getAPIParameters().
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    public GetNylasUrlCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetNylasUrl", nameValuePairs, true, false);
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
     * Responses that reach the error path with ResponseCode 409 or 200 are still
     * delivered as a result.
     *
     * @param result Result of task.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // The key here is Data with a capital D; when it is absent, nothing reaches the
                // listener.
                if (result.has("Data")) {
                    NylasUrl model = ModelMapperHelper.match(result.getJSONObject("Data"), NylasUrl.class);
                    // The synced flag is true only when success and userExists are both set, and
                    // it is cleared otherwise.
                    AppData.setNylasCalendarSynced(model.isSuccess() && model.isUserExists());
                    // A URL is stored only for a successful call on a user not yet known, e.g.
                    // success true and userExists false; an existing user leaves the stored URL
                    // unchanged.
                    if (model.isSuccess() && !model.isUserExists()) {
                        AppData.setNylasCalendarUrl(model.getUrl());
                    }
                    listener.deliverResponse(new ApiResponseModel(GET_NYLAS_URL, model));
                }
            }

            @Override
            public void onError(Throwable error) {
                try {
                    // The cast expects an integer value; any other type throws, is logged below
                    // and falls through to listener.onError, as does a JSONException from
                    // deliverResponse.
                    if (result.has("ResponseCode") && ((Integer) result.get("ResponseCode") == 409 || (Integer) result.get("ResponseCode") == 200)) {
                        deliverResponse();
                        return;
                    }
                } catch (Exception e1) {
                    LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
                }
                listener.onError(error);
            }
        });
    }
}
