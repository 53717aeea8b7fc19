/*
 * Confirms a showing appointment with the server and reports the result to an ApiResponse
 * listener. The appointment ID comes from initialize or setAppointmentID before the task runs. If
 * it is still null, the ID is parsed from a ShowingsRecord JSON string passed as the first execute
 * argument. doInBackground posts the shared API parameters plus that ID. onPostExecute hands the
 * reply to TaskHelper, and a reply with "data" reaches the listener as a "confirm"
 * AppointmentAction tagged CONFIRM_SHOWING.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmShowingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
  /**
   * Tag on the ApiResponseModel that lets a listener shared by several tasks tell this result
   * apart.
   */
  public static final String CONFIRM_SHOWING = "ConfirmShowingCall";
  private final ApiResponse listener;
  /**
   * Null means doInBackground must parse the ID from its argument; any non-null value skips that
   * parse.
   */
  private String sAppointmentID = null;
  /**
   * Filled when the ID is parsed from the argument; otherwise onPostExecute maps the reply's
   * "data" into it.
   */
  private ShowingsRecord showingsRecord;

  @Override
  protected JSONObject doInBackground(String... params) {
    JSONObject lcJSON = null;
    // If we do not have an appointment ID, parse it from the showing record JSON passed in
    if (sAppointmentID == null) {
      try {
        lcJSON = new JSONObject(params[0]);
        showingsRecord = ModelMapperHelper.match(lcJSON, ShowingsRecord.class);
        this.sAppointmentID = showingsRecord.getAppointment().getAppointmentID();
      } catch (JSONException je) {
        LogHelper.logExceptionEventAnalytics(je, this.getClass().getSimpleName(), true);
        AppData.debuglog("Error in ConfirmShowingCall: " + je.getMessage());
      }
    }

    // create a new list for the connection parameters
    List<Pair<String, String>> params2 = new ArrayList();
    params2.addAll(AppData.getAPIParameters());
    params2.add(new Pair<>("appointmentID", this.sAppointmentID));

    try {
      Api apiCall = new Api(
        AppData.getActivity(),
        "APIURLConfirmShowing",
        params2,
        true,
        false);
      // Any failure from here through processing the reply is caught below and replaced with a
      // JSON holding only ResponseText "Service Unavailable".
      lcJSON = apiCall.post();
      // Store the processed API response under jsonResults
      lcJSON.putOpt("jsonResults",apiCall.processAPIResponse(lcJSON));

    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
      try {
        lcJSON = new JSONObject();
        lcJSON.put("ResponseText", "Service Unavailable");
      } catch (Exception e2) {
        LogHelper.logExceptionEventAnalytics(e2, this.getClass().getSimpleName(), false);
        AppData.debuglog("Error handling API: " + e.getMessage());
      }
    }
    return lcJSON;
  }

  @Override
  protected void onPostExecute(JSONObject result) {
    TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
      @Override
      public void deliverResponse() throws JSONException {
        // Without a "data" key the listener's deliverResponse is not called; e.g. a reply carrying
        // only ResponseText yields no callback from this branch.
        if (result.has("data")) {
          if (showingsRecord == null) {
            showingsRecord = ModelMapperHelper.match(new JSONObject(result.getString("data")), ShowingsRecord.class);
          }

          AppointmentAction record = new AppointmentAction(showingsRecord, "confirm", false);

          listener.deliverResponse(new ApiResponseModel(ConfirmShowingCall.CONFIRM_SHOWING, record));
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (throwable != null) {
          Exception exception = new Exception(throwable);
          LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
        }

        // The listener hears of every error, including a null throwable; only the logging is
        // skipped for null.
        listener.onError(throwable);
      }
    });
  }

  public ConfirmShowingCall(ApiResponse listener) {
    this.listener = listener;
  }

  /**
   * Meant to run before execute; returning this lets construction, initialize and execute be
   * chained.
   */
  public ConfirmShowingCall initialize(String sAppointmentID) {
    this.sAppointmentID = sAppointmentID;
    return this;
  }

  public void setAppointmentID(String sAppointmentID) {
    this.sAppointmentID = sAppointmentID;
  }
}
