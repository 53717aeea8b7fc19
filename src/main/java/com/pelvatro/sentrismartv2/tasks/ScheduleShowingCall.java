/*
 * Sends a request to book a showing for a listing and hands the mapped reply to an ApiResponse
 * listener. One initialize overload fills the instance-level parameter list with the appointment
 * details, optional extra fields and three note texts; doInBackground then appends the shared API
 * parameters and posts it. onPostExecute passes the result through TaskHelper, which calls back
 * either deliverResponse, mapping the data object to a ScheduleShowingResponse, or onError, which
 * sorts failures by ResponseCode. Call exactly one initialize overload, once, before execute,
 * since each call appends to the same list.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ScheduleShowingResponse;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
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

public class ScheduleShowingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String SCHEDULE_SHOWING = "ScheduleShowingCall";
    /**
     * These note type values are matched exactly against Notes.getNoteType(); a note of any other
     * type is ignored.
     */
    private static final String NOTE_TYPE_MY_NOTES = "myNotes";
    private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    private static final String NOTE_TYPE_TO_CLIENT = "toClient";

    /**
     * Filled by initialize and then extended in doInBackground, so its contents depend on the call
     * order; nothing clears it between runs.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;

    public ScheduleShowingCall(ApiResponse listener) {
        this.listener = listener;
    }

    public ScheduleShowingCall initialize(String listingId, String pairKey, String pairValue, String appointmentDateTime,
                                          String duration, String appointmentType, String virtual, String buyerAgreementSigned,
                                          String licenses, List<Notes> notes) {
        nameValuePairs.add(new Pair<>("listingid", listingId));

        // The extra key/value pair is left out when the key is the literal "none" or the value is
        // "outofarea" in any letter case. For example, pairValue "OutOfArea" is skipped, and key
        // "none" is skipped whatever its value.
        if (!pairKey.equals("none") && !pairValue.equalsIgnoreCase("outofarea")) {
            nameValuePairs.add(new Pair<>(pairKey, pairValue));
        }

        nameValuePairs.add(new Pair<>("appointmentdatetime", appointmentDateTime));
        nameValuePairs.add(new Pair<>("duration", duration));
        nameValuePairs.add(new Pair<>("appointmenttype", appointmentType));
        // Boolean.parseBoolean accepts only "true", ignoring case, so "TRUE" gives "1" while
        // "yes", "1" or null give "0".
        nameValuePairs.add(new Pair<>("virtualshowing", Boolean.parseBoolean(virtual) ? "1" : "0"));
        nameValuePairs.add(new Pair<>("buyeragreementrequired", Boolean.parseBoolean(buyerAgreementSigned) ? "1" : "0"));

        // licenses must not be null, since isEmpty is called on it; an empty string leaves the
        // field out entirely.
        if (!licenses.isEmpty()) {
            nameValuePairs.add(new Pair<>("licenses", licenses));
        }

        String myNote = "", toListingAgent = "", toClient = "";
        if (notes != null && !notes.isEmpty()) {
            // If several notes share a type, the last one in the list wins. getNoteType must not
            // return null, because a switch on a null String throws NullPointerException.
            for (Notes note : notes) {
                switch (note.getNoteType()) {
                    case NOTE_TYPE_MY_NOTES:
                        myNote = note.getNote();
                        break;
                    case NOTE_TYPE_TO_LISTING_AGENT:
                        toListingAgent = note.getNote();
                        break;
                    case NOTE_TYPE_TO_CLIENT:
                        toClient = note.getNote();
                        break;
                }
            }
        }

        // All three note fields are always sent, as empty strings when no matching note was given.
        nameValuePairs.add(new Pair<>("mynotes", myNote));
        nameValuePairs.add(new Pair<>("notestolistingagent", toListingAgent));
        nameValuePairs.add(new Pair<>("notestoclient", toClient));

        return this;
    }

    /**
     * Same as the overload above, plus the out-of-area agent field; both bodies must be changed
     * together if the shared fields change.
     */
    public ScheduleShowingCall initialize(String listingId, String pairKey, String pairValue, String appointmentDateTime,
                                          String duration, String appointmentType, String virtual, String ooashowing, String ooashowingai,
                                          String buyerAgreementSigned,
                                          String licenses, List<Notes> notes) {
        nameValuePairs.add(new Pair<>("listingid", listingId));

        if (!pairKey.equals("none") && !pairValue.equalsIgnoreCase("outofarea")) {
            nameValuePairs.add(new Pair<>(pairKey, pairValue));
        }

        nameValuePairs.add(new Pair<>("appointmentdatetime", appointmentDateTime));
        nameValuePairs.add(new Pair<>("duration", duration));
        nameValuePairs.add(new Pair<>("appointmenttype", appointmentType));
        nameValuePairs.add(new Pair<>("virtualshowing", Boolean.parseBoolean(virtual) ? "1" : "0"));
        nameValuePairs.add(new Pair<>("buyeragreementrequired", Boolean.parseBoolean(buyerAgreementSigned) ? "1" : "0"));

        if (!licenses.isEmpty()) {
            nameValuePairs.add(new Pair<>("licenses", licenses));
        }


        // ooashowingai is sent under ooashowingagent only when ooashowing parses as true;
        // otherwise it is dropped, even when it is non-empty.
        if (Boolean.parseBoolean(ooashowing)) {
            nameValuePairs.add(new Pair<>("ooashowingagent", ooashowingai));
        }

        String myNote = "", toListingAgent = "", toClient = "";
        if (notes != null && !notes.isEmpty()) {
            for (Notes note : notes) {
                switch (note.getNoteType()) {
                    case NOTE_TYPE_MY_NOTES:
                        myNote = note.getNote();
                        break;
                    case NOTE_TYPE_TO_LISTING_AGENT:
                        toListingAgent = note.getNote();
                        break;
                    case NOTE_TYPE_TO_CLIENT:
                        toClient = note.getNote();
                        break;
                }
            }
        }

        nameValuePairs.add(new Pair<>("mynotes", myNote));
        nameValuePairs.add(new Pair<>("notestolistingagent", toListingAgent));
        nameValuePairs.add(new Pair<>("notestoclient", toClient));

        return this;
    }

    @Override
    protected JSONObject doInBackground(String... land) {
        // The shared API parameters are added after the call-specific ones, at run time rather
        // than in initialize.
        nameValuePairs.addAll(AppData.getAPIParameters());


        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLScheduleShowing", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Unlike SaveSecurityQuestionsCall, any exception here replaces the reply with the
            // fallback, even one thrown after post returned.
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");

            } catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, getClass().getSimpleName(), true);
                // Logs the message of the original request exception, not the one raised while
                // building the fallback.
                AppData.debuglog("Error handling API: " + ex.getMessage());
            }
        }

        return jsonResult;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // A reply without a data object reports nothing to the listener on this path.
                if (result.has("data")) {
                    final ScheduleShowingResponse scheduleShowingResponse = ModelMapperHelper.
                            match(result.getJSONObject("data"), ScheduleShowingResponse.class);
                    listener.deliverResponse(new ApiResponseModel(SCHEDULE_SHOWING, scheduleShowingResponse));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (result.has("ResponseCode")) {
                    try {
                        // A 403 forwards TaskHelper's own error unchanged. Every other code first
                        // clears the static ScheduleShowingV2.hasSubmitted flag and then reports
                        // the server's ResponseText instead.
                        if (result.getInt("ResponseCode") == 403) {
                            listener.onError(error);
                        } else {
                            ScheduleShowingV2.hasSubmitted = false;
                            listener.onError(new Throwable(result.getString("ResponseText")));
                        }

                    } catch (JSONException ex) {
                        // Reached when ResponseCode is not an int or ResponseText is missing; the
                        // listener then gets the localized unexpectederror text.
                        listener.onError(new Throwable(AppData.getLanguageText("unexpectederror")));
                    }
                } else {
                    listener.onError(new Throwable(AppData.getLanguageText("unexpectederror")));
                }
            }
        });
    }
}
