/*
 * Submits a PIN change and reports the outcome in a titled message dialog. doInBackground posts
 * the current and new PIN, taken from the first two execute arguments, through an Api built with
 * the public activity field, so that field must be set before running. onPostExecute checks
 * ResponseCode "200" first, then "Conflict" and "Service Unavailable", and otherwise treats
 * ResponseText as a language key. Each non-success path stores an app event before the dialog
 * appears.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePinCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Passed to the Api constructor; it must be assigned before the task runs.
     */
    public Activity activity;


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected JSONObject doInBackground(String... strings) {

        // Stays empty if the request throws before assignment, which leads onPostExecute into the
        // SE-80020 fallback.
        JSONObject jsonobject = new JSONObject();
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        //add parameters for this call
        nameValuePairs.add(new Pair<>("currentpin", strings[0]));
        // strings[1] must exist, so the task needs both PIN values as arguments.
        nameValuePairs.add(new Pair<>("newpin", strings[1]));


        try
        {
            Api api = new Api(activity,"APIURLChangePIN", nameValuePairs, true, false);
            jsonobject=api.post();

            // Adds the processed reply alongside the raw fields so both are available to the
            // post-execute step.
            jsonobject.putOpt("jsonResults",api.processAPIResponse(jsonobject));
        }
        catch(JSONException e)
        {
            // Only JSON errors are caught here; the logged flag is true, as in the post-execute
            // catch.
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
        }

        return jsonobject;
    }



    @Override
    protected void onPostExecute(JSONObject jsonobject) {
        try {

            String ResponseCode = "";
            String ResponseText = "";

            if(jsonobject.has("ResponseCode")) {
                ResponseCode = jsonobject.getString("ResponseCode");
            }
            if(jsonobject.has("ResponseText")) {
                ResponseText = jsonobject.getString("ResponseText");
            }else{
                // Defaulting to "SE-80020" means a reply without ResponseText shows that code's
                // localized text.
                ResponseText = "SE-80020";
            }

            String message = "";
            String title = "";

            if (ResponseCode.equals("200")) {

                // The success message leaves the title empty.
                message = AppData.getLanguageText("savedpin");


            } else if (ResponseText.equals("Conflict")) {

                AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                message = AppData.getLanguageText("SE-80024");
                title = AppData.getTitle("SE-80024");

            } else if (ResponseText.equals("Service Unavailable")) {

                AppData.storeAppEvent(null, "SE-80013", getClass().getName());
                message = AppData.getLanguageText("SE-80013");
                title = AppData.getTitle("SE-80013");

            }else {

                // An unrecognized ResponseText is recorded as an event and looked up as a language
                // key.
                AppData.storeAppEvent(null,ResponseText,getClass().getName());
                message = AppData.getLanguageText(ResponseText);

            }
            AppData.showMessageWithTitle(title, message, "ok");
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
            AppData.storeAppEvent(null,"SE-80020",getClass().getName());

            // Message and title are looked up and shown to the user.
            String message = AppData.getLanguageText("SE-80020");
            String title = AppData.getTitle("SE-80020");
            AppData.showMessageWithTitle(title, message, "ok");

        }
    }
}
