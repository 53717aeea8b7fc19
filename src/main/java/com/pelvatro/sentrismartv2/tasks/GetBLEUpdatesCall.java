/*
 * Posts a BLE updates request that can name lockboxes and a slug id, then always calls the
 * BLEUpdatesListener callback once the task finishes. Both values come from the constructors, not
 * from execute arguments. If the request throws before a result is assigned, the error is logged,
 * a debug line is written, and null is returned.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBLEUpdatesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private BLEUpdatesListener listener;
    private String sLBSN;

    public GetBLEUpdatesCall(BLEUpdatesListener listener, String sLBSN) {
        this.listener = listener;
        this.sLBSN = sLBSN;
    }

    /**
     * The two-argument constructor leaves SLUGID null, so with that constructor no "slugid"
     * parameter is sent.
     */
    public GetBLEUpdatesCall(BLEUpdatesListener listener, String sLBSN, String SLUGID) {
        this.listener = listener;
        this.sLBSN = sLBSN;
        this.SLUGID = SLUGID;
    }

    private String SLUGID;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> APIParams = new ArrayList<>();
        APIParams.addAll(AppData.getAPIParameters());

        // Null or empty values are left out of the request instead of being sent blank.
        if ((sLBSN != null) && !sLBSN.isEmpty()) {
            APIParams.add(new Pair("blelockboxes", sLBSN));
        }

        if ((SLUGID != null) && !SLUGID.isEmpty()) {
            APIParams.add(new Pair("slugid", SLUGID));
        }

        try {
            Api a = new Api(AppData.getActivity(), "APIURLGetBLEUpdates", APIParams, true, false);
            jsonObject = a.post();
            jsonObject.putOpt("jsonResults", a.processAPIResponse(jsonObject));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog(getClass().getName() + " failed: " + e.toString());
        }

        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // A non-null result without "ResponseText" throws a JSONException, which is logged and
        // stored as app event SE-80020.
        try {
            // A failed request leaves no result, so there is nothing to check
            if (jsonObject != null && jsonObject.getString("ResponseText").equals("Success")) {

            }
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
            AppData.debuglog(getClass().getName() + " failed: " + e.toString());
        }
        // Placed after the try/catch, so the listener fires for success, failure and null results
        // alike.
        listener.BLEUpdatesListener();

    }
}
