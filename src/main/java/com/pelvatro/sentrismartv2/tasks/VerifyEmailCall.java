/*
 * Sends an email-verification request in the background: the shared API parameters are posted to
 * the endpoint keyed "APIURLSendEmailVerification", and the reply is either swapped for a "Service
 * Unavailable" object on 503 or enriched with its processed form.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VerifyEmailCall extends AsyncTaskExecutorService<String, Void, JSONObject> {



    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonResults = new JSONObject();
        List<Pair<String,String>> nameValuePairs = new ArrayList<Pair<String,String>>();
        // No extra fields are added, so the request carries only the parameters common to every
        // API call.
        nameValuePairs.addAll(AppData.getAPIParameters());
        try
        {
            Api api = new Api(AppData.getActivity(), "APIURLSendEmailVerification", nameValuePairs, true, false);
            jsonResults = api.post();

            //A 503 response code means the service is unavailable
            if(jsonResults.getString("ResponseCode").equals("503")) {
                // The original reply is thrown away, leaving only ResponseText for any reader.
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } else {
                //Get results
                jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
            }

        } catch(Exception ex) {
            // On failure jsonResults keeps the raw post() reply, or stays empty if post() itself
            // threw.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + ex.getMessage());
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject response) {

    }




}
