/*
 * Posts a rescheduled appointment to the server in the background and reports the outcome through
 * an UpdateAppointmentResponse listener, which also owns the progress dialog. Callers build the
 * request with initialize(), whose pairs are held in nameValuePairs. doInBackground appends the
 * common API parameters, posts to the update endpoint, and replaces any failure with a
 * ResponseText of "Service Unavailable". onPostExecute first honours a cancontinue of "false" in
 * the parsed results, then branches on ResponseText. Success notifies the listener, Conflict and
 * the not-cancelable text show preset messages, and any other text is shown as an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.UpdateAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is to update appointment on server when user reschedules an appointment
 */
public class UpdateAppointmentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * onPostExecute calls this on every path, and doInBackground uses it on failure, so it must
     * not be null.
     */
    private final UpdateAppointmentResponse listener;

    /**
     * Filled by initialize() and then by doInBackground; running a reused instance again would
     * append every key a second time.
     */
    private final List<Pair<String,String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... args) {
        // Replaces ScheduleAppointment's agent list adapter with a new AgentList before posting.
        ScheduleAppointment.setAgentListAdapter(new AgentList());

        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject output = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateAgentAppointments", nameValuePairs,true,false);
            //Post to the server
            output = api.post();

            //Process response
            JSONObject jsonResults = api.processAPIResponse(output);
            output.putOpt("jsonResults",jsonResults);
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            //Dismiss the dialog if it is open
            MaterialDialog progressDlg = listener.getUpdateShowingDialog();
            if (progressDlg != null) {
                if(progressDlg.isShowing()){
                    progressDlg.dismiss();
                }
            }
            //Build JSON Object
            try {
                // This substitute result has only ResponseText. onPostExecute therefore finds no
                // cancontinue and takes the Service Unavailable branch.
                output = new JSONObject();
                output.put("ResponseText", "Service Unavailable");
            }catch(Exception i){
                LogHelper.logExceptionEventAnalytics(i,getClass().getSimpleName(),true);
                //Dismiss the dialog if it is open
                MaterialDialog progressDlg2 = listener.getUpdateShowingDialog();
                if (progressDlg2 != null) {
                    if(progressDlg2.isShowing()){
                        progressDlg2.dismiss();
                    }
                }
            }
        }

        return output;
    }

    protected void onPostExecute(final JSONObject result) {
        try {
            // Starts as an empty object, so a result without jsonResults falls through to the
            // ResponseText checks.
            JSONObject json = new JSONObject();
            if(result.has("jsonResults")){
                json = result.getJSONObject("jsonResults");
            }

            // A cancontinue of "false" takes priority over any ResponseText. Empty initmessage,
            // messageurl or title values stay as "", and the progress dialog is not dismissed in
            // this branch.
            if (json.has("cancontinue") && json.getString("cancontinue").equals("false")) {
                String title = "";
                String message = "";
                String messageurl = "";

                if(json.has("initmessage")) {
                    if (!json.getString("initmessage").equals("")) {
                        message = json.getString("initmessage");
                    }
                }
                if(json.has("messageurl")) {
                    if (!json.getString("messageurl").equals("")) {
                        messageurl = json.getString("messageurl");
                    }
                }
                if(json.has("title")) {
                    if (!json.getString("title").equals("")) {
                        title = json.getString("title");
                    }
                }

                this.listener.showServerMessage(title,message,messageurl,"false");

            }
            else if (result.getString("ResponseText").equals("Success")) {
                // The listener is notified before the progress dialog is dismissed.
                this.listener.UpdateAppointmentResponse();
                //Dismiss the dialog if it is open
                MaterialDialog progressDlg2 = this.listener.getUpdateShowingDialog();
                if (progressDlg2 != null) {
                    if (progressDlg2.isShowing())
                        progressDlg2.dismiss();
                }
            }
            //Handle conflict error message or service not available
            else if(result.getString("ResponseText").equals("Conflict")){

                //Store Event
                AppData.storeAppEvent(null,"SE-80024",getClass().getName());

                String message = AppData.getLanguageText("SE-80024");
                String title = AppData.getTitle("SE-80024");

                this.listener.showServerMessage(title,message,"","false");

            }
            else if(result.getString("ResponseText").equals("Service Unavailable")) {
                // Passes empty title, message and URL with "false"; the wording is left to the
                // listener.
                this.listener.showServerMessage("","","","false");
            }
            else if(result.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))){
                this.listener.showServerMessage("",AppData.getLanguageText("aptnotcancelablemsg"),"","true");
            }
            else{
                //Dismiss the dialog if it is open
                MaterialDialog progressDlg2 = listener.getUpdateShowingDialog();
                if (progressDlg2 != null) {
                    if(progressDlg2.isShowing()){
                        progressDlg2.dismiss();
                    }
                }
                // Any other server text is shown as is, with the final flag set to "true" after
                // the dialog is dismissed.
                this.listener.showServerMessage("",result.getString("ResponseText"),"","true");
            }

        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);

            String message = AppData.getLanguageText("SE-80020");
            String title = AppData.getTitle("error");
            // The error message is shown before the progress dialog is dismissed.
            this.listener.showServerMessage(title,message,"","true");
            //Dismiss the dialog if it is open
            MaterialDialog progressDlg2 = listener.getUpdateShowingDialog();
            if (progressDlg2 != null) {
                if(progressDlg2.isShowing()){
                    progressDlg2.dismiss();
                }
            }
        }
    }

    public UpdateAppointmentCall(UpdateAppointmentResponse listener) {
        this.listener = listener;
    }

    /**
     *  Initialize data for UpdateAppointmentCall
     * @param listingid listingid
     * @param showingagentid showingagentid
     * @param listingagentid listingagentid
     * @param appointmentdatetime appointmentdatetime
     * @param duration duration
     * @param showingtype showingtype
     * @param appointmentid appointmentid
     * @param clientid clientid
     * @param virtualShowing virtualShowing
     * @return instance of UpdateAppointmentCall
     */
    public UpdateAppointmentCall initialize(String listingid,
                                            String showingagentid,
                                            String listingagentid,
                                            String appointmentdatetime,
                                            String duration,
                                            String showingtype,
                                            String appointmentid,
                                            String clientid,
                                            String virtualShowing){

        // Pairs are appended, never replaced, so calling initialize twice sends each key twice;
        // null arguments are added as given.
        nameValuePairs.add(new Pair<>("listingid", listingid));
        nameValuePairs.add(new Pair<>("showingagentid", showingagentid));
        nameValuePairs.add(new Pair<>("listingagentid", listingagentid));
        nameValuePairs.add(new Pair<>("appointmentdatetime", appointmentdatetime));
        nameValuePairs.add(new Pair<>("duration", duration));
        nameValuePairs.add(new Pair<>("showingtype", showingtype));
        nameValuePairs.add(new Pair<>("appointmentid", appointmentid));
        nameValuePairs.add(new Pair<>("clientid", clientid));
        nameValuePairs.add(new Pair<>("virtualshowing", virtualShowing));

        return this;
    }
}
