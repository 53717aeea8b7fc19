/*
 * Applies one status to all message-center messages. It sends the status and a message timestamp
 * to "APIURLUpdateMessageStatus", or, in offline mode, queues that call in the store-and-forward
 * table, and in both cases then updates the local message database. execute needs the status first
 * and the timestamp second. onPostExecute reads bDelete and sTimestamp, which doInBackground sets.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllUpdateMessageStatusCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public Activity activity;
    String sStatus;
    String sTimestamp;
    /**
     * Set when the status equals MessageCenterData.MULTI_DELETE; it makes onPostExecute delete
     * every local message instead of marking them read.
     */
    boolean bDelete = false;

    @Override
    protected JSONObject doInBackground(final String... param) {

        // No control values are added to this list.
        List<Pair<String, String>> nvpairs = new ArrayList<Pair<String, String>>();         // Container to store our api key-value pairs


        sStatus = param[0];
        if (sStatus.equals(MessageCenterData.MULTI_DELETE)) {
            bDelete = true;
        }

        sTimestamp = param[1];

        nvpairs.add(new Pair<String, String>("status", sStatus));
        nvpairs.add(new Pair<String, String>("msgtimestamp", sTimestamp));

        JSONObject json = null;

        if (Api.getUsingOfflineMode()) {
            try {
                StoreAndForwardData storeandforward = new StoreAndForwardData();
                storeandforward.open();
                // The queued parameters are the list's toString() text, not the pair objects, and
                // the call is saved with medium priority.
                storeandforward.saveAPICall("APIURLUpdateMessageStatus", nvpairs.toString(), SentriSmart.STORE_AND_FORWARD_MEDIUM_PRIORITY, 0, null);
                storeandforward.close();

            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                AppData.debuglog("Error saving for later: " + e.getMessage());
            }
        } else {
            //process API request
            try {

                Api api = new Api(activity, "APIURLUpdateMessageStatus", nvpairs, true, true);
                json = api.post();
                json.putOpt("jsonResults", api.processAPIResponse(json));

            } catch (Exception e) {
                // On failure json stays null; no fallback object is built.
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }

        }
        // Null in offline mode and after a failed post; onPostExecute does not read it.
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {

        // Runs whether the request was sent, queued or failed, so local messages change even when
        // the server was not reached. Example: MULTI_DELETE calls deleteAllMessage; any other
        // status calls markMessageReadAll(sTimestamp).
        try {
            MessageCenterData sqldb = new MessageCenterData();

            if (bDelete) {
                sqldb.deleteAllMessage();

            } else {
                sqldb.markMessageReadAll(sTimestamp);
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error updating message status");
        }

    }
}
