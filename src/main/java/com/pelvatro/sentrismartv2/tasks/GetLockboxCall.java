/*
 * Posts the serial number with the shared AppData parameters through Api on the worker thread and
 * hands the reply to TaskHelper. TaskHelper's deliverResponse callback turns the first entry of
 * data into a LockboxRecord through GetLockboxHelper. A failed post is logged and replaced by a
 * "Service Unavailable" object, which has no data array and so, if it reaches deliverResponse,
 * produces the "No lockbox data" error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.GetLockboxHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one lockbox, the serial number in params[0], and delivers it as a LockboxRecord tagged
 * GET_LOCKBOX.
 */
public class GetLockboxCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag used to mark the delivered ApiResponseModel.
     */
    public static String GET_LOCKBOX = "GetLockboxCall";

    private final ApiResponse listener;

    public GetLockboxCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // The serial number is sent under the lbsn key, after the shared parameters.
        nameValuePairs.add(new Pair<>("lbsn", params[0]));

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetLockboxInfo", nameValuePairs, true, false);
            result = api.post();
            // putOpt keeps the raw reply and adds jsonResults only when processAPIResponse returns
            // a non-null value.
            result.putOpt("jsonResults", api.processAPIResponse(result));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // The server answers with a one-entry "data" array.
                JSONArray data = result.optJSONArray("data");
                // optJSONArray returns null when data is missing or is not an array, so both of
                // those cases, like an empty array, fall to the error branch.
                if (data != null && data.length() > 0) {
                    // Only the first entry is used; any further entries are ignored.
                    LockboxRecord lockbox = GetLockboxHelper.fromJsonObject(data.getJSONObject(0));
                    listener.deliverResponse(new ApiResponseModel(GET_LOCKBOX, lockbox));
                } else {
                    // The JSONException is handed to the listener directly instead of being
                    // thrown.
                    listener.onError(new JSONException("No lockbox data in response"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors reported by TaskHelper are forwarded unchanged, with no logging here.
                listener.onError(throwable);
            }
        });
    }
}
