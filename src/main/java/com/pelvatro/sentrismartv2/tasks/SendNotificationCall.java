/*
 * Sends a notification about a listing, with a subject, a message and four recipient choices, and
 * returns the server's reply to an ApiResponse listener. initialize builds the request, including
 * a UTC timestamp taken at that moment, and doInBackground appends the shared API parameters and
 * posts it. onPostExecute needs both TaskHelper success and a ResponseCode of 200 before it
 * delivers. Call initialize once before execute, since it appends to the shared list.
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

public class SendNotificationCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String SEND_NOTIFICATION_CALL = "SendNotificationCall";

    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

    private final ApiResponse listener;

    public SendNotificationCall(ApiResponse listener) {
        this.listener = listener;
    }

    public SendNotificationCall initialize(String listingId, String type, String subject, String message, boolean agentThatHaveShownThisProperty,
                                           boolean allAgentsInMyOffice, boolean copyToAllListingAgents, boolean copyToAllListingContacts) {
        // SimpleDateFormat uses the device's default time zone unless one is set, so it is
        // switched to UTC. HH is the 24-hour clock, so 9:05:07 PM UTC is written as 21:05:07.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The time is captured when initialize runs, not when the request is sent, so a delay
        // before execute leaves an older timestamp.
        Date now = new Date();

        nameValuePairs.add(new Pair<>("listingid", listingId));
        // The recipient flags are sent as the words "true" or "false", not as 1 and 0.
        nameValuePairs.add(new Pair<>("agentThatHaveShownThisProperty", String.valueOf(agentThatHaveShownThisProperty)));
        nameValuePairs.add(new Pair<>("allAgentsInMyOffice", String.valueOf(allAgentsInMyOffice)));
        nameValuePairs.add(new Pair<>("copyToAllListingAgents", String.valueOf(copyToAllListingAgents)));
        nameValuePairs.add(new Pair<>("copyToAllListingContacts", String.valueOf(copyToAllListingContacts)));
        nameValuePairs.add(new Pair<>("subject", subject));
        nameValuePairs.add(new Pair<>("type", type));
        nameValuePairs.add(new Pair<>("message", message));
        nameValuePairs.add(new Pair<>("currentutctime", dateFormat.format(now)));

        return this;
    }

    @Override
    protected JSONObject doInBackground(String... land) {
        nameValuePairs.addAll(AppData.getAPIParameters());


        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLSendNotification", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Any failure, including one after post returned, yields a reply holding only
            // ResponseText and no ResponseCode.
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");

            } catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, getClass().getSimpleName(), true);
            }
        }

        return jsonResult;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                try {
                    // Success from TaskHelper is checked again here. Only ResponseCode 200
                    // delivers, with the whole reply object as the payload; any other code reports
                    // the server's ResponseText.
                    if (result.getInt("ResponseCode") == 200) {
                        listener.deliverResponse(new ApiResponseModel(SEND_NOTIFICATION_CALL, result));

                    } else {
                        listener.onError(new Throwable(result.getString("ResponseText")));
                    }
                } catch (JSONException ex) {
                    LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                    listener.onError(ex);
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }
}
