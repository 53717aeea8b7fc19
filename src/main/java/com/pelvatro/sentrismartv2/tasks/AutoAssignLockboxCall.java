/*
 * Attempts an automatic lockbox-to-listing assignment and records the outcome as an app event; no
 * listener is told. onPreExecute copies the serial, coordinates, current UTC time and listing ID
 * from static AutoAssignLockboxData into fields. doInBackground posts only those five values,
 * without the shared AppData parameters. onPostExecute reads ResponseCode, ResponseText and
 * "assignment" from the reply. Only the codes "200" and "400" lead to log and event entries; any
 * other code records nothing.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AutoAssignLockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoAssignLockboxCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Set in onPreExecute and read in the later phases, so they hold whatever
     * AutoAssignLockboxData returned before the post began.
     */
    private String lbsn, latitude, longitude, currentutctime, listingid;

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Starts as an empty object, so if api.post throws a JSONException, this empty object is
        // what onPostExecute receives.
        JSONObject response = new JSONObject();

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("lbsn", lbsn));
        params.add(new Pair<>("latitude", latitude));
        params.add(new Pair<>("longitude", longitude));
        params.add(new Pair<>("currentutctime", currentutctime));
        params.add(new Pair<>("listingid", listingid));

        try {
            Api api = new Api(AppData.getActivity(), "APIURLAutoAssignLB",
                    params, true, true);
            response = api.post();
            response.putOpt("jsonResults", api.processAPIResponse(response));
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getName(),true);
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        try {
            // Missing keys fall back to "". An empty code matches neither "200" nor "400", so such
            // a reply records nothing.
            String errorcode = (response.has("ResponseCode") ? response.getString("ResponseCode") : "");
            String error = (response.has("ResponseText") ? response.getString("ResponseText") : "");
            String assignment = "";
            if (response.has("assignment")) {
                assignment = response.getString("assignment");
            } else {
                // A reply without "assignment" keeps assignment as "" and replaces the error text
                // with SE-80020. That text is only used on the "400" branch.
                error = "SE-80020";
            }
            // For example, ResponseCode "200" with assignment "pending" logs and stores the
            // pending message. An assignment other than OK, pending or none records nothing.
            if (errorcode.equals("200")) {
                if (assignment.equals("OK")) {
                    AppData.debuglog("Successfully assigned " + lbsn + "to " + listingid);
                    AppData.storeAppEvent(lbsn,
                            "Successfully assigned " + lbsn + "to " + listingid,
                            getClass().getName());
                } else if (assignment.equals("pending")) {
                    AppData.debuglog("Pending assignment " + lbsn + "to " + listingid);
                    AppData.storeAppEvent(lbsn,
                            "Pending assignment " + lbsn + "to " + listingid,
                            getClass().getName());
                } else if (assignment.equals("none")) {
                    AppData.debuglog("Failed to assign " + lbsn + "to " + listingid);
                    AppData.storeAppEvent(lbsn,
                            "Failed to assign " + lbsn + "to " + listingid,
                            getClass().getName());
                }
            } else if (errorcode.equals("400")) {
                AppData.debuglog(getClass().getName() + " failed: " + error);
                AppData.storeAppEvent(lbsn,
                        getClass().getName() + " failed: " + error,
                        getClass().getName());
            }
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getName(),true);
            // This event is stored with a null serial, unlike the branches above, which pass lbsn.
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
            AppData.debuglog(getClass().getName() + " failed: " + e.toString());
        }

    }

    @Override
    protected void onPreExecute() {
        // Runs before doInBackground, so the values copied here are what gets posted, even if
        // AutoAssignLockboxData changes during the request.
        lbsn = AutoAssignLockboxData.getLbsn();
        latitude = AutoAssignLockboxData.getLatitude();
        longitude = AutoAssignLockboxData.getLongitude();
        currentutctime = AutoAssignLockboxData.getCurrentutctime();
        listingid = AutoAssignLockboxData.getListingid();
    }
}
