/*
 * Requests a password reset for a username. The caller sets activity before running the task,
 * because doInBackground passes it to Api along with the single username parameter. The reply gets
 * the processed results added under jsonResults. onPostExecute only reads the reply and logs read
 * failures, so nothing is reported back to the caller.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Must be set before execution; it is the context handed to Api.
     */
    public Activity activity;
    private String username;
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected JSONObject doInBackground(String... res) {
        JSONObject response = new JSONObject();

        username = res[0];

        try {
            List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
            nameValuePairs.add(new Pair<>("username", username));

            Api api = new Api(activity,"APIURLResetPassword", nameValuePairs, true, false);
            response = api.post();
            if (response == null) {
                return new JSONObject();
            }
            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);

        } catch (JSONException jsonexception) {
            LogHelper.logExceptionEventAnalytics(jsonexception, this.getClass().getSimpleName(), true);
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        try{

            if(result.has("ResponseText")) {
                if (result.getString("ResponseText").equals("Success")) {

                }
            }

        } catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
    }
}
