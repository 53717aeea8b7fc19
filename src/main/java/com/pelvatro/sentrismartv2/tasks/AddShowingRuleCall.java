/*
 * Posts a showing rule for a listing to "APIURLAddShowingRule" in the background and tells an
 * ApiResponse listener when TaskHelper reports the result. execute takes fifteen strings in a
 * fixed order: listing ID, start and end time, start and end date, the seven weekdays from Sunday,
 * the all-day flag, the repeating flag, and the type. doInBackground fills in defaults for missing
 * times and a missing end date before building the pairs. Success carries no payload.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddShowingRuleCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag sent with the success model; it equals "AddShowingRuleCall".
     */
    public static String ADD_SHOWING_RULE = AddShowingRuleCall.class.getSimpleName();
    private final ApiResponse listener;

    public AddShowingRuleCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... param) {
        // param must hold at least fifteen values; with fewer, this indexing throws
        // ArrayIndexOutOfBoundsException before the try block, so no fallback response is built.
        String sListingID = param[0];
        String sStartTime = param[1];
        String sEndTime = param[2];
        String sStartDate = param[3];
        String sEndDate = param[4];
        String sSunday = param[5];
        String sMonday = param[6];
        String sTuesday = param[7];
        String sWednesday = param[8];
        String sThursday = param[9];
        String sFriday = param[10];
        String sSaturday = param[11];
        String sAllDay = param[12];
        String sRepeating = param[13];
        String sType = param[14];

        List<Pair<String, String>> nvpairs = new ArrayList<Pair<String, String>>();         // Container to store our api key-value pairs

        // Here the control values come before the rule fields.
        nvpairs.addAll(AppData.getAPIParameters());                                             // Append control values

        // A null start time means midnight; with both times null, the rule covers 00:00 to 23:59.
        if (sStartTime == null) {
            sStartTime = "00:00";
        }

        if (sEndTime == null) {
            sEndTime = "23:59";
        }

        // A null end date makes a single-day rule: startDate "d" gives endDate "d". If startDate
        // is also null, both are sent as null.
        if (sEndDate == null) {
            sEndDate = sStartDate;
        }

        nvpairs.add(new Pair<String, String>("listingID", sListingID));
        nvpairs.add(new Pair<String, String>("startTime", sStartTime));
        nvpairs.add(new Pair<String, String>("endTime", sEndTime));
        nvpairs.add(new Pair<String, String>("startDate", sStartDate));
        nvpairs.add(new Pair<String, String>("endDate", sEndDate));
        nvpairs.add(new Pair<String, String>("sunday", sSunday));
        nvpairs.add(new Pair<String, String>("monday", sMonday));
        nvpairs.add(new Pair<String, String>("tuesday", sTuesday));
        nvpairs.add(new Pair<String, String>("wednesday", sWednesday));
        nvpairs.add(new Pair<String, String>("thursday", sThursday));
        nvpairs.add(new Pair<String, String>("friday", sFriday));
        nvpairs.add(new Pair<String, String>("saturday", sSaturday));
        nvpairs.add(new Pair<String, String>("allDayRule", sAllDay));
        nvpairs.add(new Pair<String, String>("repeatingRule", sRepeating));
        nvpairs.add(new Pair<String, String>("type", sType));

        JSONObject json = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLAddShowingRule", nvpairs, true, false);
            json = api.post();
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {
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
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // ResponseCode is not checked here; whatever TaskHelper treats as success reaches
                // the listener with a null payload.
                listener.deliverResponse(new ApiResponseModel(ADD_SHOWING_RULE, null));
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
}
