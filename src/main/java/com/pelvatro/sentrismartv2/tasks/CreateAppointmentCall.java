/*
 * Creates an appointment for a listing through the server and reports the result on the
 * ScheduleAppointment screen. initialize must set the duration, date, listing, showing type and
 * agent before execute. doInBackground sends those values along with AppData's shared API
 * parameters. onPostExecute shows a blocking server message when the server refuses to continue.
 * On success it calls the CreateAppointmentResponse listener; otherwise it shows a message or
 * nothing, depending on ResponseText. Each place that closes ScheduleAppointment's update dialog
 * first checks that the dialog exists and is showing.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.CreateAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateAppointmentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
  private final CreateAppointmentResponse listener;
  /**
   * Must be set through initialize before execute, because doInBackground calls toString on it
   * before its try block.
   */
  private Integer iDuration;
  private String sAppointmentDate, sListingID, sShowingType, sShowingAgentID;

  @Override
  protected JSONObject doInBackground(String... params) {
    JSONObject lcJSON = null;
    // Gives ScheduleAppointment a new AgentList each time the task runs.
    ScheduleAppointment.setAgentListAdapter(new AgentList());

    // create a new list for the connection parameters
    List<Pair<String, String>> params2 = new ArrayList<Pair<String, String>>();
    params2.addAll(AppData.getAPIParameters());
    params2.add(new Pair<>("listingid", this.sListingID));
    params2.add(new Pair<>("showingagentid", this.sShowingAgentID));
    // The date is sent exactly as the caller formatted it; nothing here parses or converts it.
    params2.add(new Pair<>("appointmentdatetime", this.sAppointmentDate));
    params2.add(new Pair<>("duration", this.iDuration.toString()));
    params2.add(new Pair<>("showingtype", this.sShowingType));

    try {
      Api apiCall = new Api(
        AppData.getActivity(),
        "APIURLCreateAppointment",
        params2,
        true,
        false);
      lcJSON = apiCall.post();

      // Store the processed API response under jsonResults
      lcJSON.putOpt("jsonResults",apiCall.processAPIResponse(lcJSON));
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

      // Closes the update dialog on failure so it is not left open while onPostExecute reports
      // Service Unavailable.
      MaterialDialog lcDlg = ScheduleAppointment.getUpdateAppointmentDialog();
      if (lcDlg != null && lcDlg.isShowing()) {
        lcDlg.dismiss();
      }
      try {
        lcJSON = new JSONObject();
        lcJSON.put("ResponseText", "Service Unavailable");
      } catch (Exception e2) {
        LogHelper.logExceptionEventAnalytics(e2, this.getClass().getSimpleName(), true);

        MaterialDialog lcDlg2 = ScheduleAppointment.getUpdateAppointmentDialog();
        if (lcDlg2 != null && lcDlg2.isShowing()) {
          lcDlg2.dismiss();
        }
      }
    }
    return lcJSON;
  }

  @Override
  protected void onPostExecute(JSONObject result) {
    try {
      String initMessage="";
      String titleMessage="";
      String messageURL = "";

      JSONObject jsonResults = new JSONObject();
      if (result.has("jsonResults")) {
        jsonResults = result.getJSONObject("jsonResults");
      }

      // Check for disallowed continuation
      if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
        if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
          initMessage = jsonResults.getString("initmessage");
        }

        if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
          messageURL = jsonResults.getString("messageurl");
        }

        if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
          titleMessage = jsonResults.getString("title");
        }

        ScheduleAppointment.showServerMessage(titleMessage, initMessage, messageURL, "false");
      } else {
        if (result.getString("ResponseText").equals("Success")) {
          // On success the listener runs first, then the update dialog is closed.
          listener.CreateAppointmentResponse();

          MaterialDialog lcDlg = ScheduleAppointment.getUpdateAppointmentDialog();
          if (lcDlg != null && lcDlg.isShowing()) {
            lcDlg.dismiss();
          }
        } else if (result.getString("ResponseText").equals("Conflict")) {
          // Nothing is shown for a conflict
        } else if (result.getString("ResponseText").equals("Service Unavailable")) {
          // Empty title, message and link with "false" are shown both after a network failure and
          // for a server reply of Service Unavailable.
          ScheduleAppointment.showServerMessage("", "", "", "false");
        } else {
          MaterialDialog lcDlg = ScheduleAppointment.getUpdateAppointmentDialog();
          if (lcDlg != null && lcDlg.isShowing()) {
            lcDlg.dismiss();
          }
          // Any other reply closes the dialog and shows the ResponseText itself as the message,
          // with "true".
          ScheduleAppointment.showServerMessage("", result.getString("ResponseText"), "", "true");
        }
      }
    } catch (Exception e) {
      // Errors while reading the reply, such as a missing ResponseText, only close the dialog; no
      // message is shown and the listener is not called.
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

      MaterialDialog lcDlg = ScheduleAppointment.getUpdateAppointmentDialog();
      if (lcDlg != null && lcDlg.isShowing()) {
        lcDlg.dismiss();
      }

    }
  }

  public CreateAppointmentCall(CreateAppointmentResponse listener) {
    this.listener = listener;
  }

  /**
   * Returns this, so construction, initialize and execute can be chained.
   */
  public CreateAppointmentCall initialize(Integer duration, String appointmentDate, String listingID, String showingType, String showingAgentID) {
    this.iDuration = duration;
    this.sAppointmentDate = appointmentDate;
    this.sListingID = listingID;
    this.sShowingType = showingType;
    this.sShowingAgentID = showingAgentID;
    return this;
  }
}
