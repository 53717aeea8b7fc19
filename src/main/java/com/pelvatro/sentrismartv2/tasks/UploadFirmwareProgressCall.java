/*
 * Reports a lockbox's firmware update progress to the server, then removes the locally stored
 * progress record unless the server answered 503. params hold, in order, the serial, primary
 * firmware version, electronics version, pages complete and pages applied. The serial is kept in a
 * field so onPostExecute can delete the record for that lockbox.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.FirmwareUpdateStatusData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFirmwareProgressCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    /**
     * Set in doInBackground and read in onPostExecute, so it is only meaningful after the
     * background step has run.
     */
    private String sLBSN;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonResponse = new JSONObject();

        sLBSN = params[0];
        String sPrimaryVer = params[1];
        String sElectronicsVer = params[2];
        String sPagesComplete = params[3];
        // Index 3 is pages complete and index 4 is pages applied, the reverse of the order they
        // are added to parameters below.
        String sPagesApplied = params[4];

        List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
        parameters.add(new Pair<String, String>("lbsn", sLBSN));
        // The bootloader value is fixed here and is not taken from params.
        parameters.add(new Pair<String, String>("bootloader", "50"));

        parameters.add(new Pair<String, String>("firmwarever", sPrimaryVer));
        parameters.add(new Pair<String, String>("electronicver", sElectronicsVer));

        parameters.add(new Pair<String, String>("pagesapplied", sPagesApplied));
        parameters.add(new Pair<String, String>("pagescomplete", sPagesComplete));

        // check for result code - if 503 leave the firmware status record

            Api api = new Api(activity, "APIURLUpdateFirmwareStatus", parameters, true, false);
            jsonResponse = api.post();



        return jsonResponse;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResponse) {
        try {
            // Without a "ResponseCode" key the record is kept. Any code other than "503",
            // including other error codes, deletes it.
            if (jsonResponse.has("ResponseCode")) {
                if (!jsonResponse.getString("ResponseCode").equals("503")) {
                    // delete record only if don't receive 503 code
                    FirmwareUpdateStatusData fwd = new FirmwareUpdateStatusData();
                    fwd.deleteFirmwareUpdateStatus(sLBSN);
                }
            }
        } catch (JSONException ex) {
            // If the code can't be read, the record stays in place.
            LogHelper.logExceptionEventAnalytics(ex,this.getClass().getSimpleName(),false);
        }
    }
}
