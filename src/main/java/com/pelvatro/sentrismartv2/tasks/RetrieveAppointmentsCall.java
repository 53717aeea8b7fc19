/*
 * Fetches the agent's appointments for an optional date range in the background, then on the main
 * thread either shows a server message or stores the returned appointments and notifies the
 * caller. The constructor captures the date bounds and the callback. doInBackground turns any
 * failure into a reply whose ResponseText is "Service Unavailable". onPostExecute branches first
 * on the server's cancontinue flag, then on ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.ClientListRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AppointmentData;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveAppointmentsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private GetAppointmentsResponse        listener;
    private ClientListRecord client;
    /**
     * An empty string for either bound leaves that bound out of the request.
     */
    private String startDate;
    private String endDate;

    @Override
    protected JSONObject doInBackground(String... sets) {
        JSONObject json;
        Api api;
        List<Pair<String, String>> dataToSend = new ArrayList<>();

        json = null;

        // For example, a non-empty start date with an empty end date sends a single "startdate"
        // pair and no "enddate".
        if (!startDate.equals("")) {
            dataToSend.add(new Pair<>("startdate", startDate));
        }
        if (!endDate.equals("")) {
            dataToSend.add(new Pair<>("enddate", endDate));
        }

        try {
            api = new Api(AppData.getActivity(), "APIURLGetAgentAppointments", dataToSend, true, false);
            json = api.post();
            // The processed form of the reply is kept in the same object under jsonResults, next
            // to the raw top-level keys that onPostExecute reads.
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                // A fresh object replaces whatever partial reply existed, so the main thread sees
                // only the "Service Unavailable" marker.
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            }
            catch (Exception f){
                LogHelper.logExceptionEventAnalytics(f, this.getClass().getSimpleName(), true);
            }
        }
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            AgentScheduleCalendar            agentSchedule    = new AgentScheduleCalendar();

            // The stored list is cleared before any branch runs, so a blocked, failed or empty
            // reply leaves no appointments from an earlier call.
            AppointmentData.setAppointmentsList(null);

            // cancontinue "false" shows the server message with the "false" flag and skips both
            // the ResponseText handling and the listener callback.
            if ((result.has("cancontinue")) && (result.getString("cancontinue").equals("false"))){
                String initMessage = ((result.has("initmessage")) && (!result.getString("initmessage").equals(""))) ? result.getString("initmessage") : "";
                String messageURL  = ((result.has("messageurl")) && (!result.getString("messageurl").equals("")))   ? result.getString("messageurl") : "";
                String title       = ((result.has("title")) && (!result.getString("title").equals("")))             ? result.getString("title") : "";

                agentSchedule.showServerMessage(title, initMessage, messageURL, "false");
            }
            else {
                // When continuing, a non-empty initmessage is still shown, this time with the
                // "true" flag, before the response is processed.
                if ((result.has("initmessage")) && (!result.getString("initmessage").equals(""))) {
                    String initMessage = result.getString("initmessage");
                    String messageURL  = ((result.has("messageurl")) && (!result.getString("messageurl").equals("")))   ? result.getString("messageurl") : "";
                    String title       = ((result.has("title")) && (!result.getString("title").equals("")))             ? result.getString("title") : "";

                    agentSchedule.showServerMessage(title, initMessage, messageURL, "true");
                }

                // Depending on ResponseText, process the response
                if ((result.has("ResponseText")) && (result.getString("ResponseText").equals("Success"))) {
                    // Here a "null" value for appointments counts as no appointments.
                    if ((result.has("appointments")) && (!(result.getString("appointments").equals("null")))) {
                        JSONArray appointmentsHolderObject = result.getJSONArray("appointments");

                        // An empty array leaves the list null, the same as no appointments.
                        if (appointmentsHolderObject.length() > 0) {
                            AppointmentData.setAppointmentsList(appointmentsHolderObject);
                        }
                    }
                    // The caller is notified on Success even when no appointments were stored.
                    listener.GetAppointmentsResponse();
                }
                else if (result.getString("ResponseText").equals("Conflict")) {
                    // A Conflict reply shows a warning built from the SE-80024 text and title and
                    // does not notify the listener.
                    AgentScheduleCalendar.showMessage(AppData.getLanguageText("SE-80024"), "", AppData.getTitle("SE-80024"), R.drawable.warning, true);
                }
                else if (result.getString("ResponseText").equals("Service Unavailable")) {
                }
            }
        }
        catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.getMessage());
            // A malformed reply still notifies the caller, which then finds the appointment list
            // cleared.
            listener.GetAppointmentsResponse();
        }
    }

    //////////////////////////////////////////
    // Constructor code
    //////////////////////////////////////////
    public RetrieveAppointmentsCall(String sStartDate, String sEndDate, GetAppointmentsResponse callingClass) {
        // Assign the passed in variables
        this.startDate = sStartDate;
        this.endDate   = sEndDate;
        this.listener  = callingClass;
    }
}
