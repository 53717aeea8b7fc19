/*
 * Pushes four on/off agent settings to the server in the background and records an app event when
 * the server does not accept them. buildSettingsArray turns AppData flags into name/value maps
 * holding "1" or "0". doInBackground wraps these in a JSONArray under the single "settings"
 * parameter and posts with GZIP disabled. onPostExecute reads ResponseCode and ResponseText. No
 * listener is notified; a non-200 response only stores an event.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is to update agent settings
 */
public class UpdateAgentSettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected JSONObject doInBackground(String... args) {

        // Left as a raw List because the value is a JSONArray, not a String like the pairs in the
        // other tasks.
        List nameValuePairs = new ArrayList<>();

        nameValuePairs.add(new Pair<>("settings", new JSONArray(buildSettingsArray())));

        Api api = new Api(AppData.getActivity(), "APIURLUpdateAgentSettings", nameValuePairs,true,false);
        api.disableGZIP(true);
        JSONObject output = api.post();
        JSONObject jsonResults = api.processAPIResponse(output);

        try {
            output.putOpt("jsonResults", jsonResults);
        }catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            AppData.debuglog(e.toString());
        }

        return output;
    }

    protected void onPostExecute(final JSONObject result) {
        try {
            String response_Code = "";
            // These defaults mean a response with neither field stores event SE-80020, since the
            // empty code is not "200".
            String response_Text = "SE-80020";
            if (result.has("ResponseCode")) {
                response_Code = result.getString("ResponseCode");
            }
            if (result.has("ResponseText")) {
                response_Text = result.getString("ResponseText");
            }
            // Conflict maps to SE-80024 and Service Unavailable to SE-80013; any other text is
            // stored as the event code itself.
            if (!response_Code.equals("200")) {
                if (response_Text.equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                } else if (response_Text.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                } else {
                    AppData.storeAppEvent(null, response_Text, getClass().getName());
                }
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("Error UpdateAgentSettingsCall::onPostExecute: " + e.getMessage());
            // Any exception while reading the result, including a null result, falls back to event
            // SE-80020.
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
        }
    }

    /**
     * The array order is fixed: samAssistant, samNoticeToLeave, samReschedulingItinerary,
     * samMileageReport. For example, with only the assistant enabled the values sent are 1, 0, 0,
     * 0.
     */
    private ArrayList<HashMap<String, String>> buildSettingsArray() {
        ArrayList<HashMap<String, String>> settingsArray = new ArrayList<>();

        HashMap<String, String> nameValues = new HashMap<>();
        HashMap<String, String> nameValues1 = new HashMap<>();
        HashMap<String, String> nameValues2 = new HashMap<>();
        HashMap<String, String> nameValues3 = new HashMap<>();

        nameValues.put("name", "samAssistant");
        nameValues.put("value", AppData.getSAMAssistant() ? "1" : "0");

        nameValues1.put("name","samNoticeToLeave");
        nameValues1.put("value",AppData.getSAMNoticeToLeaveAppSetting()?"1":"0");

        nameValues2.put("name","samReschedulingItinerary");
        nameValues2.put("value",AppData.getSAMReschedulingItineraryAppSetting()?"1":"0");

        nameValues3.put("name","samMileageReport");
        nameValues3.put("value",AppData.getSAMMileageReportAppSetting()?"1":"0");

        settingsArray.add(nameValues);
        settingsArray.add(nameValues1);
        settingsArray.add(nameValues2);
        settingsArray.add(nameValues3);


        return settingsArray;
    }

}
