/*
 * Posts a background renewal request that reports device details to the server and, when failover
 * is flagged, retries against alternate base URLs. The field initializers read the failover and
 * used-failover URL lists from AppData when the task is constructed. onPreExecute opens the
 * language store and sets AppData.bForceLanguageUpdate if its table is empty. doInBackground sends
 * the shared API parameters plus hardware, OS, BLE and root fields. onPostExecute ignores the
 * response and acts only on the failover flag.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.DeviceData;

import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LanguageData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundRenewalCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Captured at construction, so each new BackgroundRenewalCall sees both lists as they were at
     * that moment.
     */
    private JSONArray failoverurls = AppData.getFailOverUrls();
    private JSONArray usedurls = AppData.getUsedFailoverUrls();
    /**
     * This flag alone gates the failover loop in onPostExecute, and it starts false.
     */
    private boolean bAttemptFailOver = false;

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject response = new JSONObject();
        List<Pair<String, String>> params = new ArrayList<>();
        params.addAll(AppData.getAPIParameters());
        params.add(new Pair<>("bootloader", DeviceData.getBootloader()));
        params.add(new Pair<>("brand", DeviceData.getBrand()));
        params.add(new Pair<>("cpu_abi", DeviceData.getCpu()));
        params.add(new Pair<>("cpu_abi2", DeviceData.getCpu2()));
        params.add(new Pair<>("manufacturer", DeviceData.getManufacturer()));
        params.add(new Pair<>("model", DeviceData.getModel()));
        params.add(new Pair<>("user", DeviceData.getUser()));
        params.add(new Pair<>("systemversion", DeviceData.getOsversion()));
        params.add(new Pair<>("resolution", DeviceData.getResolution()));
        // If hasBLESupport gives a null object, String.valueOf yields "null", and the next line
        // sends that as "false".
        String ble = String.valueOf(DeviceData.hasBLESupport());
        if (ble.equals("null")) ble = "false";
        params.add(new Pair<>("ble", ble));
        params.add(new Pair<>("serial", DeviceData.getSerial()));
        params.add(new Pair<>("radio", DeviceData.getRadio()));
        // "modelname" sends the same value as "model".
        params.add(new Pair<>("modelname", DeviceData.getModel()));
        try {
            // A failed root check is logged and skipped, so the request goes out without a
            // "rooted" pair instead of aborting.
            params.add(new Pair<>("rooted", SentriSmart.checkForRoot()));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("Failed to check for root");
        }
        try {
            Api api = new Api(AppData.getActivity(), "APIURLBackgroundRenewal", params, true, false);
            response=api.post();
            response.putOpt("jsonResults",api.processAPIResponse(response));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            try {
                // Replaces any partial response, so a failed post leaves only ResponseText
                // "Service Unavailable".
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception error) {
                LogHelper.logExceptionEventAnalytics(error,getClass().getSimpleName(),true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject s) {
        if (bAttemptFailOver) {
            try {
                // Picks the first URL that differs from the current base URL and, if any URL has
                // been used, also differs from the first used one. For example, with failover
                // [A,B,C] and base A, used [B] gives C, and an empty used list gives B.
                for (int i = 0; i < failoverurls.length(); i++) {
                    String attempturl = failoverurls.getString(i);
                    if (!attempturl.equals(AppData.getBaseUrl())) {
                        if (usedurls.length() <= 0) {
                            AppData.addUsedFailoverUrl(attempturl);
                            AppData.setBaseUrl(attempturl);
                            // The chosen URL becomes the base URL before a fresh renewal starts,
                            // and the break stops at one new task per pass.
                            new BackgroundRenewalCall().execute();
                            break;
                        } else if (usedurls.length() > 0 && !usedurls.getString(0).equals(attempturl)) {
                            AppData.addUsedFailoverUrl(attempturl);
                            AppData.setBaseUrl(attempturl);
                            new BackgroundRenewalCall().execute();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        LanguageData language = new LanguageData();
        try {
            language.open();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("Failed LanguageData.open() " + e.getMessage());
        }
        // Set on the UI thread before doInBackground, so the renewal runs with the flag already
        // decided.
        AppData.bForceLanguageUpdate = language.isEmptyLanguageTable();
    }
}
