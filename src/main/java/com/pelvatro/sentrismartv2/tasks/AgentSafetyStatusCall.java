/*
 * Reports an agent safety status to "APIURLStatus" in the background, along with the alert
 * contacts, showing start time, device location and AppData.getLastOpenedLBSN() value.
 * onPostExecute is empty, so neither the reply nor the "Service Unavailable" fallback reaches any
 * caller; only exceptions are logged.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AgentSafetyRecord;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentSafetyStatusCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Context context;
    public Activity activity;

    @Override
    protected JSONObject doInBackground(final String... param) {

        List<Pair<String, String>> nvpairs = new ArrayList<Pair<String, String>>();         // Container to store our api key-value pairs

        nvpairs.addAll(AppData.getAPIParameters());                                             // Append control values

        // With no arguments, none of these fields are added and the post carries only the control
        // values.
        if (param.length > 0) {

            AgentSafetyData agentSafetyData = new AgentSafetyData();

            ArrayList<AgentSafetyRecord> contacts = agentSafetyData.getAllContacts();
            String sContacts = agentSafetyData.contactsToString(contacts);

            Location loc = PropertiesData.getLocation();

            // Without a known location, lat and long go out as empty strings.
            String sLat = "";
            String sLong = "";
            if (loc != null) {
                sLat = String.valueOf(loc.getLatitude());
                sLong = String.valueOf(loc.getLongitude());
            }

            nvpairs.add(new Pair<String, String>("lbsn", AppData.getLastOpenedLBSN()));
            // param[0] is the status; extra values are ignored.
            nvpairs.add(new Pair<String, String>("status", param[0]));
            nvpairs.add(new Pair<String, String>("alertcontacts", sContacts));
            nvpairs.add(new Pair<String, String>("showingstart", agentSafetyData.getAccessTime()));
            nvpairs.add(new Pair<String, String>("lat", sLat));
            nvpairs.add(new Pair<String, String>("long", sLong));

        }
        JSONObject json = null;

        try {

            // The context comes from AppData, so the public activity and context fields play no
            // part in the request.
            Api api = new Api(AppData.getActivity(), "APIURLStatus", nvpairs, true, false);
            json = api.post();
            json.putOpt("jsonResults", api.processAPIResponse(json));


        } catch (Exception e) {  // Something bad happened with sending the request
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");                                    // hard coded to avoid exception
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, getClass().getSimpleName(), true);
            }
        }

        return json;

    }

    @Override
    protected void onPostExecute(JSONObject json) {

    }
}
