/*
 * Cancels an agent appointment by its ID and turns the server reply into dialogs on the client
 * schedule screen. doInBackground posts the shared API parameters plus the ID, and stores the
 * processed reply under "jsonResults"; on any failure it substitutes a reply whose ResponseText is
 * "Service Unavailable". onPostExecute checks the "cancontinue" flag first, then ResponseText, to
 * pick a server message, a listener callback, or both. The public sAppointmentID field must be set
 * before the task runs, because the varargs strings are ignored.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.CancelAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CancelAppointmentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private CancelAppointmentResponse listener;
    /**
     * Sent as the "appointmentid" parameter; a null value goes into the pair list unchanged.
     */
    public String sAppointmentID;

    @Override
    protected JSONObject doInBackground(String... strings)
    {
        JSONObject jsonobject = null;
        // Each run installs a fresh AgentList adapter on ScheduleAppointment before the request is
        // built.
        ScheduleAppointment.setAgentListAdapter(new AgentList());
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        // Shared parameters come first and the appointment ID is appended after them.
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("appointmentid", sAppointmentID));

        try {
            Api api = new Api(AppData.getActivity(),"APIURLCancelAgentAppointments", nameValuePairs, true, false);
            jsonobject=api.post();
            // The processed result is kept inside the raw reply so onPostExecute can read
            // "cancontinue", "title", "initmessage" and "messageurl" from one object.
            jsonobject.putOpt("jsonResults",api.processAPIResponse(jsonobject));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
            try {
                // The replacement object holds only ResponseText, so onPostExecute finds no
                // jsonResults and takes the "Service Unavailable" branch, which shows a message
                // with every text left blank.
                jsonobject = new JSONObject();
                jsonobject.put("ResponseText", "Service Unavailable");

            } catch (Exception e2) {
                LogHelper.logExceptionEventAnalytics(e2,this.getClass().getSimpleName(),true);
            }
        }
        return jsonobject;
    }
    @Override
    protected void onPostExecute(JSONObject jsonobject) {
        try {
            // An empty default lets the has() checks below fail quietly when the reply carries no
            // processed results.
            JSONObject jsonResults = new JSONObject();
            if (jsonobject.has("jsonResults")) {
                jsonResults = jsonobject.getJSONObject("jsonResults");
            }
            // A "cancontinue" of exactly "false" wins over any ResponseText, even "Success", so
            // the listener is not called in that case.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                String sTitle = "";
                String sMsg = "";
                String sMsgURL = "";
                String sCheckForPin = "false";
                // Only present, non-empty values replace the blank defaults; for example, a reply
                // with a title but an empty "messageurl" yields sMsgURL "".
                if (jsonResults.has("title") && !jsonResults.get("title").equals("")) {
                    sTitle = jsonResults.getString("title");
                }
                if (jsonResults.has("initmessage") && !jsonResults.get("initmessage").equals("")) {
                    sMsg = jsonResults.getString("initmessage");
                }
                if (jsonResults.has("messageurl") && !jsonResults.get("messageurl").equals("")) {
                    sMsgURL = jsonResults.getString("messageurl");
                }

                ClientScheduleCancelConfirm.showServerMessage(sTitle, sMsg, sMsgURL, sCheckForPin);
            } else if (jsonobject.getString("ResponseText").equals("Success")) {

                // The listener is told first, then any open update dialog is closed.
                listener.CancelAppointmentResponse();

                MaterialDialog confirmdialog = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
                if (confirmdialog != null) {
                    if (confirmdialog.isShowing()) {
                        confirmdialog.dismiss();
                    }
                }

            } else if (jsonobject.getString("ResponseText").equals("Conflict")) {

                AppData.storeAppEvent(null,"SE-80024" ,getClass().getName());
                String message = AppData.getLanguageText("SE-80024");
                String title = AppData.getTitle("SE-80024");
                String answer = "";

                ClientScheduleCancelConfirm.showServerMessage(title, message, answer, "false");
            } else if (jsonobject.getString("ResponseText").equals("Service Unavailable")){
                ClientScheduleCancelConfirm.showServerMessage("", "", "", "false");
            } else if(jsonobject.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))){

                String sMsg = AppData.getLanguageText("aptnotcancelablemsg");

                ClientScheduleCancelConfirm.showServerMessage("", sMsg, "","true");

            }else{ //show errors

                MaterialDialog confirmdialog = ClientScheduleCancelConfirm.getUpdateAppointmentDialog();
                if (confirmdialog != null) {
                    if (confirmdialog.isShowing()) {
                        confirmdialog.dismiss();
                    }
                }

                // The raw server ResponseText is shown as the message body, with the last argument
                // "true".
                ClientScheduleCancelConfirm.showServerMessage("", jsonobject.getString("ResponseText"),"","true");
            }
        } catch (Exception e) {
            // Any exception here, including a null reply or a missing ResponseText, ends in the
            // generic SE-80020 message under the "error" title.
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
            String message = AppData.getLanguageText("SE-80020");
            String title = AppData.getTitle("error");
            String answer = "";

            ClientScheduleCancelConfirm.showServerMessage(title, message, answer, "true");
        }
    }

    public CancelAppointmentCall(CancelAppointmentResponse listener){
        this.listener=listener;
    }
}
