/*
 * Posts the common API parameters plus the lbsn value to the permission endpoint on a background
 * thread, then maps the reply's data object to a LockboxRecord.LockboxPermissionResponse.
 * initialize must run before execute to store lbsn. doInBackground builds its parameter list from
 * AppData and that field. onPostExecute sends the result through TaskHelper with a callback that
 * delivers the mapped object or forwards the error to the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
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
 * Asks what the user may do with one lockbox and delivers the answer as a
 * LockboxRecord.LockboxPermissionResponse tagged GET_LOCKBOX_PERMISSION.
 */
public class GetLockboxPermissionCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_LOCKBOX_PERMISSION = "GetLockboxPermissionCall";

    private final ApiResponse listener;
    /**
     * Set by initialize; if it is never called, the pair is added with a null value.
     */
    private String lbsn;

    public GetLockboxPermissionCall(ApiResponse listener) {
        this.listener = listener;
    }

    public GetLockboxPermissionCall initialize(String lbsn) {
        this.lbsn = lbsn;
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;

        // Built afresh inside doInBackground, unlike GetLockboxCallV2, which keeps its list in a
        // field that initialize fills.
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // Appended after the common parameters, so it is the last pair sent.
        nameValuePairs.add(new Pair<>("lbsn", lbsn));

        try {
            Api api = new Api(AppData.getActivity(), "APIGetLockboxPermission", nameValuePairs, true, false);
            result = api.post();
            // The processed response is kept under jsonResults; any exception here or in post
            // falls to the catch below.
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
                // Without a data key, this callback returns without calling the listener at all.
                if (result.has("data")) {
                    // getJSONObject throws JSONException when data is not an object, and
                    // deliverResponse passes that exception on to its caller.
                    LockboxRecord.LockboxPermissionResponse permission = ModelMapperHelper.match(result.getJSONObject("data"), LockboxRecord.LockboxPermissionResponse.class);
                    listener.deliverResponse(new ApiResponseModel(GET_LOCKBOX_PERMISSION, permission));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
