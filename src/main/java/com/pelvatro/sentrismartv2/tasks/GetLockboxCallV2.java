/*
 * Posts the common API parameters to the lockbox list endpoint on a background thread and, on
 * completion, turns the reply's lockboxes array into LockboxRecord objects. The caller builds the
 * task with a listener, calls initialize to fill the parameter list and then executes it.
 * doInBackground reads that list. onPostExecute hands the result to TaskHelper.onPostExecute with
 * a callback: its deliverResponse builds and delivers the list, and its onError forwards the
 * throwable to the same listener.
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
 * Reads the lockboxes the user can reach and delivers them as a list of LockboxRecord tagged
 * GET_LOCKBOX_V2.
 */
public class GetLockboxCallV2 extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Put on every ApiResponseModel this task delivers, so a listener that serves several calls
     * can tell which one answered.
     */
    public static String GET_LOCKBOX_V2 = "GetLockboxCallV2";

    private final ApiResponse listener;
    /**
     * Filled by initialize and read in doInBackground; if initialize is never called, the Api gets
     * an empty list.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    public GetLockboxCallV2(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Sets up the request with the common parameters; call before execute.
     */
    public GetLockboxCallV2 initialize() {
        // Clearing first means a second initialize replaces the parameters instead of appending a
        // duplicate set.
        nameValuePairs.clear();
        nameValuePairs.addAll(AppData.getAPIParameters());
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetLockboxes", nameValuePairs, true, false);
            result = api.post();
            // The processed response is stored back on the same object under jsonResults;
            // org.json's putOpt adds nothing when the value is null.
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
                List<LockboxRecord> lockboxes = new ArrayList<>();
                // optJSONArray returns null when the key is missing or is not an array, and the
                // loop guard then yields an empty list rather than an error.
                JSONArray array = result.optJSONArray("lockboxes");
                for (int i = 0; array != null && i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // deliverResponse declares that exception to its caller.
                    lockboxes.add(GetLockboxHelper.fromJsonObject(array.getJSONObject(i)));
                }
                // An empty list is still delivered as a success, not as an error.
                listener.deliverResponse(new ApiResponseModel(GET_LOCKBOX_V2, lockboxes));
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
