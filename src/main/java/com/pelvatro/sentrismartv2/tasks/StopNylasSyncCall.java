/*
 * Asks the server to stop calendar syncing for the current user and reports back through an
 * ApiResponse listener. The background step posts the shared API parameters to the stop-sync
 * endpoint and attaches the processed response under jsonResults, or substitutes a Service
 * Unavailable object on failure. TaskHelper then routes the result to this task's success or error
 * callback.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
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

public class StopNylasSyncCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String STOP_NYLAS_SYNC = "StopNylasSyncCall";

    private final ApiResponse listener;
    /**
     * Request parameters; the shared API parameters are added here when the task runs.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    private MaterialDialog dialog;

    public StopNylasSyncCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Returns the task unchanged so that calls can be chained; it adds no parameters.
     */
    public StopNylasSyncCall initialize() {
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... arg0) {
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject jsonResults = null;

        Api api;
        try {
            api = new Api(AppData.getActivity(), "APIURLStopNylasSync", nameValuePairs, true, false);
            jsonResults = api.post();
            // The processed form is stored alongside the raw response under the jsonResults key
            // rather than replacing it.
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(final JSONObject jsonResults) {
        TaskHelper.onPostExecute(jsonResults, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // The local synced flag is cleared before the listener is told, so its handler
                // sees the updated state.
                AppData.setNylasCalendarSynced(false);

                // No payload comes with the tag; the callback itself signals success.
                listener.deliverResponse(new ApiResponseModel(STOP_NYLAS_SYNC, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A ResponseCode of 200 is still treated as success even when TaskHelper
                    // reports an error, so deliverResponse is reused. Any exception while reading
                    // the code is logged, and the listener is not called.
                    if (jsonResults.has("ResponseCode") && ((int) jsonResults.get("ResponseCode")) == 200) {
                        deliverResponse();
                    } else {
                        listener.onError(e);
                    }
                } catch (Exception e1) {
                    LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
                }
            }
        });
    }
}
