/*
 * Uploads one event log page for a generation-4 lockbox and saves the token the server returns
 * against the locally stored event. params carry the serial, the page, the store-and-forward flag
 * and, optionally, the stored event ID. That ID is kept in a field so onPostExecute can write the
 * token through EventLogData. When lockboxGen4 is set, a non-empty token is saved and one
 * LockboxGen4 callback follows, chosen by bCompletePostExecute. A missing or empty token and parse
 * errors are only logged.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadEventLogGen4Call extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    public LockboxGen4 lockboxGen4;
    /**
     * Stays 0 unless a fourth parameter is passed, so a token received without one is stored for
     * ID 0.
     */
    private int iStoredEventID;
    /**
     * Compared only against the exact text "true" when there is no lockbox.
     */
    private String sStoreAndForward = "false";
    /**
     * Selects the callback after a saved token: false reports a finished batch page, and true
     * reports a new event log pointer.
     */
    public boolean bCompletePostExecute = true;

    @Override
    protected JSONObject doInBackground(String... params) {
        // params[2] is read unconditionally, so callers must pass at least three values.
        sStoreAndForward = params[2];

        List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
        parameters.add(new Pair<String, String>("lbsn", params[0]));
        parameters.add(new Pair<String, String>("eventlogpage", params[1]));

        if(params.length == 4) {
            // A non-numeric fourth value makes Integer.valueOf throw NumberFormatException inside
            // the background task.
            iStoredEventID = Integer.valueOf(params[3]);
        }

        Api api = new Api(activity, "APIURLUploadEventLogV2", parameters, true, true);

        return api.post();
    }

    @Override
    protected void onPostExecute(JSONObject jsonResponse) {
        if (lockboxGen4 != null) {
            // Store the token returned by the server for the stored event
            try {
                // The token sits inside the nested "Response" object. A response without that
                // object is ignored with no log line.
                if (jsonResponse.has("Response")) {
                    JSONObject responseData = jsonResponse.getJSONObject("Response");

                    if (responseData.has("token")) {
                        String eventToken = responseData.getString("token");

                        // An empty token is neither saved nor followed by a callback, so the
                        // device flow does not advance from here.
                        if (!eventToken.equals("")) {
                            // Update token in database
                            EventLogData.updateEventToken(iStoredEventID, eventToken);

                            // Both branches log at most the first 20 characters of the token.
                            // Math.min keeps substring in range, so for example a 12-character
                            // token is logged whole.
                            if (!bCompletePostExecute) {
                                // Batch upload: report the uploaded page
                                AppData.debuglog(">>> [BATCH_UPLOAD] Server returned token for event ID=" + iStoredEventID + " | Token=" + eventToken.substring(0, Math.min(20, eventToken.length())) + "...");
                                // Runs only after the token has been written for iStoredEventID.
                                lockboxGen4.onEventLogPageUploaded();
                            } else {
                                // Old flow (bCompletePostExecute=true) - notify that a new event log pointer was received
                                AppData.debuglog(">>> [OLD_FLOW] Server returned token for event ID=" + iStoredEventID + " | Token=" + eventToken.substring(0, Math.min(20, eventToken.length())) + "...");
                                AppData.debuglog(">>> [OLD_FLOW] Token saved to DB, triggering onNewEventLogPointerReceived()");
                                lockboxGen4.onNewEventLogPointerReceived();
                            }
                        } else {
                            AppData.debuglog(">>> [FW_UPDATE] WARNING: Server returned empty token for event ID=" + iStoredEventID);
                        }
                    } else {
                        AppData.debuglog(">>> [FW_UPDATE] WARNING: No token in server response for event ID=" + iStoredEventID);
                    }
                }
            } catch (Exception ex) {
                // This also covers a null response or a "Response" value that is not an object; in
                // that case no callback runs.
                LogHelper.logExceptionEventAnalytics(ex,this.getClass().getSimpleName(),false);
                AppData.debuglog(">>> [FW_UPDATE] ERROR parsing upload response: " + ex.getMessage());
            }
        } else {
            // Without a lockbox, the response is looked at only when full post-processing is
            // wanted, the Api is online and the page was not a store-and-forward upload.
            if(bCompletePostExecute && (Api.getUsingOfflineMode() == false) && (!sStoreAndForward.equals("true"))) {
                try {
                    if (jsonResponse.has("ResponseText")) {
                        if (jsonResponse.getString("ResponseText").equals("Success")) {
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.logExceptionEventAnalytics(ex,this.getClass().getSimpleName(),false);
                }
            }
        }
    }
}
