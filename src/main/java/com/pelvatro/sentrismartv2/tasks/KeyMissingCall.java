/*
 * Reports a missing key for the current lockbox by posting its serial and the current UTC time.
 * The reply is then recorded as an app event. No listener is involved: the outcome shows up only
 * through AppData.storeAppEvent, and a 200 reply records nothing. The caller must set activity
 * before starting, because the Api is built with it.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyMissingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Must be assigned before execution, since doInBackground passes it to the Api constructor.
     */
    public Activity activity;

    protected void onPreExecute() {

    }

    protected JSONObject doInBackground(String...strings) {



        Api api;
        JSONObject jsonObject = null;



        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new Pair<>("lbsn", LockboxData.getLBSN()));
        // The zone is fixed to UTC whatever the device zone is. For example, a device at UTC+2
        // whose clock reads 14:00:00 sends 12:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentTimeStampUTC = sdf.format(new Date());
        nameValuePairs.add(new Pair<>("utctimestamp", currentTimeStampUTC));
        try {
            api = new Api(activity, "APIURLMissingKey", nameValuePairs, true, false);
            jsonObject = api.post();
            JSONObject jsonResponseObject = api.processAPIResponse(jsonObject);
            jsonObject.putOpt("jsonResults", jsonResponseObject);
        }catch (Exception e){
            // No fallback reply is built here. jsonObject stays null if post threw, or holds the
            // raw reply if a later step threw.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }
        return jsonObject;
    }

    protected void onPostExecute(final JSONObject result) {
        // A null result means the post failed; it is recorded as SE-80020 like other failures.
        if (result == null) {
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            return;
        }
        try {
            String status_code = "";
            String status_text = "";

            if (result.has("ResponseCode")){
                // ResponseCode is read as a string, so both a numeric 200 and the string "200"
                // count as success below. When it is absent, status_code stays "" and the reply is
                // treated as a failure.
                status_code = result.getString("ResponseCode");
            }
            if (result.has("ResponseText")){
                status_text = result.getString("ResponseText");
            }else{
                status_text = "SE-80020";
            }
            // Failures are classified by their text. "Conflict" is stored as SE-80024 and "Service
            // Unavailable" as SE-80013. Anything else is stored under the server's own text
            // together with the lockbox serial. A reply with no ResponseText therefore lands in
            // the last branch as SE-80020.
            if(!status_code.equals("200")) {
                if(status_text.equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", this.getClass().getName());
                }
                else if(status_text.equals("Service Unavailable")) {
                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());
                }
                else {
                    AppData.storeAppEvent(LockboxData.getLBSN(), status_text, this.getClass().getName());
                }

            }

        }catch (JSONException e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
        }

    }
}
