/*
 * Fetches the agent's appointments from the 1DC endpoint for a date range, by default from now
 * until seven days later, and replaces the locally stored set with the returned "aba1dcs" array
 * through ApptMACsData. The listener gets a no-argument callback only after a "Success" response
 * that the server has not marked with cancontinue "false". Every failure is logged, and no error
 * reaches the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ApptMACsData;
import com.pelvatro.sentrismartv2.interfaces.GetAppointment1DCsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GetAppointment1DCsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * All three fields are optional; a null or empty date makes doInBackground use the default for
     * that end of the range.
     */
    public GetAppointment1DCsResponse listener = null;
    public String sStartDate = "";
    public String sEndDate = "";

    @Override
    protected JSONObject doInBackground(String... strings) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        // Defaults are formatted in device-local time with the default locale. For example, a call
        // at 09:30:00 yields a start date at 09:30:00 and an end date seven days later at the same
        // time.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Get begin and end date parameters for post data
        String sBeginDate = "";
        // This local shadows the field, which is why the field is read below as this.sEndDate.
        String sEndDate = "";
        // A date supplied by the caller is sent as is, without parsing or reformatting.
        if ( sStartDate != null && !sStartDate.equals("")) sBeginDate = sStartDate;
        else {
            //  The default begin date is now
            Calendar c = Calendar.getInstance();
            sBeginDate = df.format(c.getTime());
        }
        if ( this.sEndDate != null && !this.sEndDate.equals("")) sEndDate = this.sEndDate;
        else {
            //  The default end date is a week from now
            Calendar c = Calendar.getInstance();
            // Calendar.add carries over month and year boundaries, so the range is always seven
            // full days.
            c.add(Calendar.DATE, 7);
            sEndDate = df.format(c.getTime());
        }
        // Add API post parameter
        params.addAll(AppData.getAPIParameters());
        params.add(new Pair<String, String>("startdate", sBeginDate));
        params.add(new Pair<String, String>("enddate", sEndDate));

        JSONObject response = null;
        try {
            Api APIGetAgentAppts = new Api(AppData.getActivity(),
                    "APIURLGetAgentAppointments1DC",
                    params, true, false);
            response = APIGetAgentAppts.post();

            JSONObject jsonResults = APIGetAgentAppts.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, this.getClass().getSimpleName(), true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        try {
            JSONObject jsonResults = new JSONObject();
            // Without "jsonResults", an empty object is used, so canContinue stays true.
            if (jsonObject.has("jsonResults")) {
                jsonResults = jsonObject.getJSONObject("jsonResults");
            }
            boolean canContinue = true;
            if (jsonResults.has("cancontinue")) {
                String sCanContinue = jsonResults.getString("cancontinue");
                // Only the exact string "false" stops processing; any other value, or no value,
                // continues.
                if (sCanContinue.equals("false")) canContinue = false;
            }
            if (canContinue) {
                // A missing ResponseText throws here; the outer catch logs it, and the listener is
                // not called.
                if (jsonObject.getString("ResponseText").equals("Success")) {
                    if (jsonObject.has("aba1dcs")) {
                        //replace previous appointments
                        String text = "aba1dcs";
                        AppData.debuglog(text);
                        try {
                            // A failed save is caught here, so the listener below is still
                            // notified even though the stored appointments may not have been
                            // replaced.
                            ApptMACsData.replaceMACsAppointments(jsonObject.getJSONArray("aba1dcs"));
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                            AppData.debuglog("Failed save of aba1dcs: " + e.getMessage());
                        }
                    }
                    // A "Success" response without "aba1dcs" still notifies the listener and
                    // leaves the stored appointments as they were.
                    if (listener != null) listener.GetAppointment1DCsResponse();
                }
            }

        } catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
    }
}
