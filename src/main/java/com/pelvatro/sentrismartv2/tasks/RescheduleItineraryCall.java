/*
 * Asks the server to reschedule one appointment and turns the reply into a boolean callback and,
 * where needed, a server message on the ScheduleAppointment screen. Callers set sAppointmentID and
 * sReason before running the task. doInBackground adds them to the shared API parameters and posts
 * with gzip disabled. onPostExecute first honors a cancontinue of "false" in the processed results
 * and otherwise branches on ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.RescheduleItineraryResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RescheduleItineraryCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Both default to empty strings, which are sent as they are if the caller never sets them.
     */
    public String sAppointmentID ="";
    public String sReason ="";
    /**
     * Optional; with the no-argument constructor it stays null and every listener callback is
     * skipped.
     */
    private RescheduleItineraryResponse listener = null;

    public RescheduleItineraryCall() {
        this.listener = null;
    }

    public RescheduleItineraryCall(RescheduleItineraryResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... args) {
        JSONObject response = null;
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<String, String>("appointmentid", sAppointmentID));
        nameValuePairs.add(new Pair<String, String>("reason", sReason));

        try {
            Api api = new Api(AppData.getActivity(),"APIURLRescheduleItinerary", nameValuePairs, true, false);
            api.disableGZIP(true);
            response = api.post();
            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
            AppData.debuglog("Error in RescheduleItineraryCall: " + e.getMessage());
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getName(), true);
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        try {

            // Defaults to an empty object, so a reply without jsonResults skips the cancontinue
            // branch. putOpt leaves that key out when processing returned null.
            JSONObject jsonResults = new JSONObject();

            if (result.has("jsonResults"))
                jsonResults = result.getJSONObject("jsonResults");

            // The server blocked the reschedule: the listener gets false, and the message, url and
            // title are shown, each left empty when absent or empty in the results.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                String message = "";
                String url = "";
                String title = "";

                if (jsonResults.has("initmessage")) {
                    if (!jsonResults.getString("initmessage").equals(""))
                        message = jsonResults.getString("initmessage");
                }

                if (jsonResults.has("messageurl")) {
                    if (!jsonResults.getString("messageurl").equals(""))
                        url = jsonResults.getString("messageurl");
                }

                if (jsonResults.has("title")) {
                    if (!jsonResults.getString("title").equals(""))
                        title = jsonResults.getString("title");
                }

                if(listener != null)
                    listener.RescheduleItineraryResponse(false);

                ScheduleAppointment.showServerMessage(title, message, url, "false");

            }else {
                // Example: "Success" gives the listener true, while any unlisted text, such as an
                // error sentence, gives false and is shown as the message body.
                if(result.getString("ResponseText").equals("Success")) {
                    if(listener != null)
                        listener.RescheduleItineraryResponse(true);
                }else if(result.getString("ResponseText").equals("Conflict")) {

                }else if(result.getString("ResponseText").equals("Service Unavailable")){
                    ScheduleAppointment.showServerMessage("", "","","false");
                }else{
                    if(listener != null)
                        listener.RescheduleItineraryResponse(false);

                    ScheduleAppointment.showServerMessage("",  result.getString("ResponseText"), "","false");
                }
            }

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getName(), true);
            MaterialDialog updateAppointmentProgressDialog = ScheduleAppointment.getUpdateAppointmentDialog();
            if(updateAppointmentProgressDialog != null && updateAppointmentProgressDialog.isShowing())
                updateAppointmentProgressDialog.dismiss();
        }

    }
}
