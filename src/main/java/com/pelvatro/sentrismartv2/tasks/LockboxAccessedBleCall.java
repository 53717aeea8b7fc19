/*
 * Reports a lockbox access to the lockbox-accessed endpoint from a background thread. The report
 * carries the lockbox serial, a position and a UTC access time. Callers construct the task with a
 * listener and call initialize before starting it. doInBackground appends the common API
 * parameters. On success the listener gets deliverResponse(null), a bare signal with no payload.
 * Errors reach onError through TaskHelper, including the "Service Unavailable" reply built when
 * posting throws.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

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

public class LockboxAccessedBleCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private final ApiResponse listener;

    /**
     * Shared by initialize and doInBackground, so the access details must be queued before the
     * task runs.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    @Override
    protected JSONObject doInBackground(String... strings) {
        nameValuePairs.addAll( AppData.getAPIParameters() );
        Api api;
        JSONObject jsonObject = null;
        try {
            api = new Api(AppData.getActivity(), "APIURLLockboxAccessedBLE", nameValuePairs, true, false);
            jsonObject = api.post();
            JSONObject jsonResponseObject = api.processAPIResponse(jsonObject);
            // If post returned null, this line throws, and the catch builds the fallback reply.
            jsonObject.putOpt("jsonResults", jsonResponseObject);
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Nothing from the reply is passed on: success is signalled with a null model.
                getListener().deliverResponse(null);
            }

            @Override
            public void onError(Throwable throwable) {
                getListener().onError(throwable);
            }
        });
    }

    public LockboxAccessedBleCall(ApiResponse listener){
        this.listener = listener;
    }

    private ApiResponse getListener(){
        return listener;
    }

    /**
     * All four values are sent as strings exactly as given, so the caller must format the
     * coordinates and the UTC time beforehand. Returns this for chaining.
     */
    public LockboxAccessedBleCall initialize(String lbsn, String latitude, String longitude, String utcAccessed) {
        nameValuePairs.add( new Pair<>("lbsn", lbsn) );
        nameValuePairs.add( new Pair<>("latitude", latitude) );
        nameValuePairs.add( new Pair<>("longitude", longitude) );
        nameValuePairs.add( new Pair<>("utcaccessed", utcAccessed) );
        return this;
    }
}
