/*
 * Sends an agent safety alert to "APIURLAgentSafetyAlert", including the stored alert contacts,
 * the LockboxData.getLBSN() value, the showing start time and the device location. It records
 * unsuccessful outcomes as app events instead of notifying a caller. The caller must set the
 * public activity field before execution, because that field is the context handed to Api; param
 * values are ignored. A send failure becomes a "Service Unavailable" response, which onPostExecute
 * maps to a fixed event code along with "Conflict"; any other response text is stored as given.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AgentSafetyRecord;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentSafetyAlertCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Context context;
    String sPrefID;
    /**
     * Passed to Api as its context; the other Api-based tasks here use AppData.getActivity()
     * instead.
     */
    public Activity activity;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(final String... param) {

        List<Pair<String, String>> nvpairs = new ArrayList<Pair<String, String>>();         // Container to store our api key-value pairs

        nvpairs.addAll(AppData.getAPIParameters());                                             // Append control values

        // With no known location, lat and long are sent as empty strings rather than left out.
        Location loc = PropertiesData.getLocation();

        String sLat = "";
        String sLong = "";
        if (loc != null) {
            sLat = String.valueOf(loc.getLatitude());
            sLong = String.valueOf(loc.getLongitude());
        }

        AgentSafetyData agentSafetyData = new AgentSafetyData();

        ArrayList<AgentSafetyRecord> contacts = agentSafetyData.getAllContacts();
        // AgentSafetyData serializes the full contact list into the single "alertcontacts" value.
        String sContacts = agentSafetyData.contactsToString(contacts);

        nvpairs.add(new Pair<String, String>("alertcontacts", sContacts));
        nvpairs.add(new Pair<String, String>("lbsn", LockboxData.getLBSN()));
        nvpairs.add(new Pair<String, String>("showingstart", agentSafetyData.getAccessTime()));
        nvpairs.add(new Pair<String, String>("lat", sLat));
        nvpairs.add(new Pair<String, String>("long", sLong));

        JSONObject json = null;

        try {
            Api api = new Api(activity, "APIURLAgentSafetyAlert", nvpairs, true, false);
            json = api.post();
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Error handling API: " + e.getMessage());

            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");                                    // hard coded to avoid exception
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, getClass().getName(), false);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {

        // A missing ResponseCode leaves "", which never equals "200", so it counts as a failure.
        String sResponseCode = "";
        JSONObject jsonResults = new JSONObject();

        try {
            if (json.has("jsonResults")) {
                jsonResults = json.getJSONObject("jsonResults");
            }

            if (json.has("ResponseCode")) {
                sResponseCode = json.getString("ResponseCode");
            }

            String sResponseText;
            if (json.has("ResponseText")) {
                sResponseText = json.getString("ResponseText");
            } else {
                // A missing ResponseText is stored as the event code "SE-80020".
                sResponseText = "SE-80020";
            }

            // Example: the fallback {"ResponseText":"Service Unavailable"} has no code, so
            // "SE-80013" is stored; a non-200 "Conflict" stores "SE-80024"; any other text is
            // stored verbatim. A 200 stores nothing.
            if (!sResponseCode.equals("200")) {
                if (sResponseText.equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                } else if (sResponseText.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                } else {
                    AppData.storeAppEvent(null, sResponseText, getClass().getName());
                }
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            // Reached when a present field has the wrong type, such as a jsonResults that is not
            // an object; the same fallback code as a missing ResponseText is stored.
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }

    }
}
