/*
 * Sends a lockbox's event log to the server and advances the device's event pointer once the
 * server accepts it. doInBackground decodes the hex log, runs the bytes through
 * LBEvent.addDevEventsToLBEvents, re-encodes them and posts them with the serial. onPostExecute
 * does nothing when lockbox is null. Otherwise it reads events offline in offline mode or when the
 * response can't be read.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.LBEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadEventLogCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    public Lockbox lockbox;

    @Override
    protected JSONObject doInBackground(String... params) {
        // params must hold the serial at index 0 and the hex log at index 1.
        String sLBSN = params[0];
        String sHexLog = params[1];
        // The log goes from hex string to bytes, is merged with the device events, and is turned
        // back into a string before it is posted.
        String sHexLog2 = BluetoothLeService.byteArrayToString(LBEvent.addDevEventsToLBEvents(BluetoothLeService.hexStringToByteArray(sHexLog)));

        List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
        parameters.add(new Pair<String, String>("lbsn", sLBSN));
        parameters.add(new Pair<String, String>("eventlog", sHexLog2));

        Api api = new Api(activity, "APIURLUploadEventLog", parameters, true, true);

        return api.post();
    }

    @Override
    protected void onPostExecute(JSONObject jsonResponse) {
        if (lockbox != null) {
            if (Api.getUsingOfflineMode() == true) {
                lockbox.offlineReadEvents();
            } else {
                try {
                    // API works correctly.  Use results
                    if (jsonResponse.has("ResponseText") && jsonResponse.getString("ResponseText").equals("Success")) {
                        // The pointer moves only on an exact "Success". Any other text leaves it
                        // unchanged and does not trigger offline reading.
                        lockbox.updateEventPointer();
                    }
                } catch (Exception ex) {
                    LogHelper.logExceptionEventAnalytics(ex,this.getClass().getSimpleName(),true);
                    // A null response also ends up here through the exception, so it falls back to
                    // offline reading.
                    lockbox.offlineReadEvents();
                }
            }
        }
    }
}
