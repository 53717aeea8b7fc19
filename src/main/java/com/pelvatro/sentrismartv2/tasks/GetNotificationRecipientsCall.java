/*
 * Requests the notification recipients for a listing and delivers the raw data value to an
 * ApiResponse listener. Callers set the listing and the four recipient flags through initialize,
 * which appends them to nameValuePairs. doInBackground then adds the shared AppData parameters and
 * posts the list, so initialize must run before the task executes. Any exception during the post
 * is logged and replaced by an object holding only ResponseText. onPostExecute hands routing to
 * TaskHelper, and the success callback checks ResponseCode before delivering.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNotificationRecipientsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_NOTIFICATION_RECIPIENTS_CALL = "GetNotificationRecipientCall";
    private final ApiResponse listener;
    /**
     * Shared between initialize and doInBackground; entries from initialize come first and the
     * shared parameters follow.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    public GetNotificationRecipientsCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetNotificationRecipients", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                if (result.has("data")) {
                    try {
                        // A missing or non-numeric ResponseCode throws JSONException, which is
                        // reported through onError below rather than delivered.
                        if (result.getInt("ResponseCode") == 200) {
                            // data is passed on unmapped, as whatever JSON type the server
                            // returned.
                            listener.deliverResponse(new ApiResponseModel(GET_NOTIFICATION_RECIPIENTS_CALL, result.get("data")));
                        } else {
                            listener.onError(new Throwable(result.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                        listener.onError(e);
                    }
                } else {
                    listener.onError(new Throwable("Error"));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    public GetNotificationRecipientsCall initialize(String listingid,
                                                    boolean agentThatHaveShownThisProperty,
                                                    boolean allAgentsInMyOffice,
                                                    boolean copyToAllListingAgents,
                                                    boolean copyToAllListingContacts) {
        // Created per call. The pattern has no zone marker, so the UTC zone set next is what makes
        // the value UTC, e.g. a device at UTC+2 reading 14:30:00 sends 12:30:00.
        DateFormat formatterSend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatterSend.setTimeZone(TimeZone.getTimeZone("UTC"));
        nameValuePairs.add(new Pair<>("listingid", listingid));
        // Booleans go out as the strings true or false.
        nameValuePairs.add(new Pair<>("agentThatHaveShownThisProperty", String.valueOf(agentThatHaveShownThisProperty)));
        nameValuePairs.add(new Pair<>("allAgentsInMyOffice", String.valueOf(allAgentsInMyOffice)));
        nameValuePairs.add(new Pair<>("copyToAllListingAgents", String.valueOf(copyToAllListingAgents)));
        nameValuePairs.add(new Pair<>("copyToAllListingContacts", String.valueOf(copyToAllListingContacts)));
        nameValuePairs.add(new Pair<>("currentutctime", formatterSend.format(new Date())));
        // Returns this so the call can be chained straight into execution.
        return this;
    }
}
