/*
 * The work runs in three steps. The caller sets up the task, doInBackground resolves the
 * appointment ID and posts the decline through Api with the shared AppData parameters, and
 * onPostExecute hands the reply to TaskHelper, which calls back deliverResponse or onError.
 * showingsRecord is state shared by the two phases: it is filled on the worker when a record JSON
 * is passed in, and otherwise built from the reply's data. A failed post becomes a "Service
 * Unavailable" object instead of an exception.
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

/**
 * Posts a showing decline, with the reason and comments when given, and reports it to the
 * listener as an AppointmentAction with action "decline". The appointment ID comes from
 * initialize/setAppointmentID or, if unset, from a showing record JSON in params[0].
 */
public class DeclineShowingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
  /**
   * Tag set on the delivered ApiResponseModel, so a listener serving several calls can tell this
   * reply apart.
   */
  public static final String DECLINE_SHOWING = "DeclineShowingCall";
  private final ApiResponse listener;
  /**
   * Null means the ID is not yet known, and doInBackground then reads it from params[0]; an ID set
   * before execution skips that parsing.
   */
  private String sAppointmentID = null;
  private String sReason = null;
  private String sComments = null;
  /**
   * Written on the worker thread in doInBackground and read again in onPostExecute, where it takes
   * priority over the reply data.
   */
  private ShowingsRecord showingsRecord;

  @Override
  protected JSONObject doInBackground(String... params) {
    JSONObject lcJSON = null;
    // If we do not have an appointment ID, parse it from the showing record JSON passed in
    if (sAppointmentID == null) {
      try {
        // If parsing fails, the error is logged and execution continues to the post with the ID
        // still unset.
        lcJSON = new JSONObject(params[0]);
        showingsRecord = ModelMapperHelper.match(lcJSON, ShowingsRecord.class);
        this.sAppointmentID = showingsRecord.getAppointment().getAppointmentID();
      } catch (JSONException je) {
        LogHelper.logExceptionEventAnalytics(je, this.getClass().getSimpleName(), true);
        AppData.debuglog("Error in DeclineShowingCall: " + je.getMessage());
      }
    }

    // The shared AppData parameters come first, followed by the appointment ID and then the
    // optional fields.
    List<Pair<String, String>> params2 = new ArrayList<>();
    params2.addAll(AppData.getAPIParameters());
    params2.add(new Pair<>("appointmentID", this.sAppointmentID));
    // Reason and comments are sent only when non-empty.
    if (sReason != null && !sReason.isEmpty()) {
      params2.add(new Pair<>("reason", sReason));
    }
    if (sComments != null && !sComments.isEmpty()) {
      params2.add(new Pair<>("additionalText", sComments));
    }

    try {
      // The post runs synchronously here on the worker thread, so onPostExecute sees the finished
      // reply.
      Api apiCall = new Api(AppData.getActivity(), "APIURLDeclineShowing", params2, true, false);
      lcJSON = apiCall.post();
      // The processed reply is stored under jsonResults next to the raw fields; putOpt skips the
      // entry when the processed value is null.
      lcJSON.putOpt("jsonResults", apiCall.processAPIResponse(lcJSON));
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
      // The fallback holds only ResponseText and has no data key, so deliverResponse, if it is
      // reached, sends nothing to the listener.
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
        if (result.has("data")) {
          // A record parsed from params in doInBackground takes priority over the response "data".
          if (showingsRecord == null) {
            // The data is read as a string and parsed again, so it must hold the text of a JSON
            // object, or the JSONException leaves deliverResponse.
            showingsRecord = ModelMapperHelper.match(new JSONObject(result.getString("data")), ShowingsRecord.class);
          }

          // The action string "decline" is fixed here; the listener receives it inside an
          // ApiResponseModel tagged DECLINE_SHOWING.
          AppointmentAction record = new AppointmentAction(showingsRecord, "decline", false);

          listener.deliverResponse(new ApiResponseModel(DeclineShowingCall.DECLINE_SHOWING, record));
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (throwable != null) {
          // The throwable is wrapped in a new Exception for analytics; a null throwable skips the
          // logging but is still passed to the listener.
          LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), false);
        }

        listener.onError(throwable);
      }
    });
  }

  public DeclineShowingCall(ApiResponse listener) {
    this.listener = listener;
  }

  /**
   * Sets the appointment to decline, the reason code and the comments typed by the agent.
   */
  public DeclineShowingCall initialize(String sAppointmentID, String sReason, String sComments) {
    // All three fields are overwritten, so passing null or an empty string for the reason or
    // comments leaves them out of the request; returning this allows the call to be chained
    // straight into execution.
    this.sAppointmentID = sAppointmentID;
    this.sReason = sReason;
    this.sComments = sComments;
    return this;
  }

  /**
   * Sets only the ID and keeps any reason or comments from an earlier initialize; it must be
   * called before execution for the ID to skip parsing params.
   */
  public void setAppointmentID(String sAppointmentID) {
    this.sAppointmentID = sAppointmentID;
  }
}
