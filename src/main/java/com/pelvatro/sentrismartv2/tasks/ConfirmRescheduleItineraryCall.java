/*
 * Confirms a rescheduled itinerary for one appointment and reports the outcome through
 * ClientScheduleCancelConfirm messages and the RescheduleItineraryResponse listener. The
 * appointment id comes from initialize or setAppointmentID and must be set before execution, since
 * doInBackground reads it when building the request. onPostExecute first checks jsonResults for a
 * cancontinue refusal, then branches on ResponseText and ResponseCode. Success passes the
 * formatted address and start time to the listener, and each other handled outcome shows a message
 * and passes empty strings.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.RescheduleItineraryResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConfirmRescheduleItineraryCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{
    private final RescheduleItineraryResponse listener;
    private ShowingsRecord showingsRecord;
    /**
     * Stays null if neither initialize nor setAppointmentID runs, in which case appointmentID is
     * added to the request with a null value.
     */
    private String sAppointmentID = null;
    @Override
    protected JSONObject doInBackground(String... posts)
    {
        JSONObject object = null;
        // Built fresh on each run, so parameters never accumulate across executions.
        final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("appointmentID", this.sAppointmentID));
        try
        {
            Api api = new Api(AppData.getActivity(), "APIURLConfirmRescheduleItinerary", nameValuePairs, true, false);
            object = api.post();
            object.putOpt("jsonResults",api.processAPIResponse(object));
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),true);
            try
            {
                // After any failure the reply becomes ResponseText Service Unavailable, which
                // onPostExecute maps to an empty server message and a failure callback.
                object = new JSONObject();
                object.put("ResponseText", "Service Unavailable");
            }
            catch (Exception x)
            {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
                AppData.debuglog("Error handling API: " + e.getMessage());
            }
        }
        return object;
    }

    @Override
    protected void onPostExecute(JSONObject result)
    {
        try {
            // Defaults to an empty object, so replies without jsonResults skip the cancontinue
            // check.
            JSONObject jsonResultsObj = new JSONObject();

            if (result.has("jsonResults"))
                jsonResultsObj = result.getJSONObject("jsonResults");

            // cancontinue false takes priority over every ResponseText value and returns without
            // calling listener, so the caller only sees the server message. Missing or empty
            // title, initmessage and messageurl are all passed as empty strings.
            if (jsonResultsObj.has("cancontinue") && jsonResultsObj.getString("cancontinue").equals("false")) {
                String title = (jsonResultsObj.has("title") && !jsonResultsObj.getString("title").equals("")) ? jsonResultsObj.getString("title") : "";
                String initMessage = (jsonResultsObj.has("initmessage") && !jsonResultsObj.getString("initmessage").equals("")) ? jsonResultsObj.getString("initmessage") : "";
                String messageURL = (jsonResultsObj.has("messageurl") && !jsonResultsObj.getString("messageurl").equals("")) ? jsonResultsObj.getString("messageurl") : "";

                ClientScheduleCancelConfirm.showServerMessage(title, initMessage, messageURL, "false");
                return;
            }
            // getString throws if ResponseText is missing, which ends in the catch below with no
            // listener call.
            if (result.getString("ResponseText").equals("Success")) {
                String sAddress = result.has("address") ? result.getString("address") : "";
                String sAddressL2 = result.has("addressl2") ? result.getString("addressl2") : "";
                String sCity = result.has("city") ? result.getString("city") : "";
                String sState = result.has("state") ? result.getString("state") : "";
                String sZip = result.has("zip") ? result.getString("zip") : "";
                String startTime = result.has("starttime") ? result.getString("starttime") : "";

                // The city, state and zip line is built first and then passed with both street
                // lines to buildAddress. Absent fields are passed as empty strings.
                String addressAddtional = SentriSmart.buildAddtionalAddress(sCity, sState, sZip);
                String fullAddress = SentriSmart.buildAddress(sAddress, sAddressL2, addressAddtional);
                // Success is the only branch that calls listener with false, true and real data.
                listener.RescheduleItineraryResponse(false, true, fullAddress, startTime);

            } else if (result.getString("ResponseText").equals("Conflict")) {
                // A Conflict records app event SE-80024 and shows that code's localized title and
                // text.
                AppData.storeAppEvent(null, "SE-80024", this.getClass().getName());
                String responseMessage = AppData.getLanguageText("SE-80024");
                ClientScheduleCancelConfirm.showServerMessage(AppData.getTitle("SE-80024"), responseMessage, "", "false");
                listener.RescheduleItineraryResponse(true, false, "", "");
            } else if (result.getString("ResponseText").equals("Service Unavailable")) {
                ClientScheduleCancelConfirm.showServerMessage("", "", "", "false");
                listener.RescheduleItineraryResponse(true, false, "", "");
            } else if (result.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))) {
                ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("aptnotcancelablemsg"), "", "true");
                listener.RescheduleItineraryResponse(true, false, "", "");
            } else if (result.has("ResponseCode") && result.getString("ResponseCode").equals("500")) {
                ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("confirmitin500message"), "", "false");
                listener.RescheduleItineraryResponse(true, false, "", "");
            } else if (result.has("ResponseCode") && result.getString("ResponseCode").equals("422")) {
                ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("confirmitin422message"), "", "false");
                listener.RescheduleItineraryResponse(true, false, "", "");
            } else {
                // Any other reply shows its raw ResponseText.
                ClientScheduleCancelConfirm.showServerMessage("", result.getString("ResponseText"), "", "false");
                listener.RescheduleItineraryResponse(true, false, "", "");
            }
        } catch (Exception ex) {
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                    AppData.debuglog(ex.getMessage());
        }
    }
    public ConfirmRescheduleItineraryCall(RescheduleItineraryResponse Listener){ this.listener = Listener; }
    public ConfirmRescheduleItineraryCall initialize(String uID){
        this.sAppointmentID = uID;
        return this;
    }
    public void setAppointmentID(String uID){ this.sAppointmentID = uID; }
}
