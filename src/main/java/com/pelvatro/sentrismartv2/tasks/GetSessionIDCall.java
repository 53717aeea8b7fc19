/*
 * Asks the API for a mobile web session using a PIN and opens the returned session through
 * MessageCenterMessage. Before execution the public activity field must be set, and the PIN is
 * passed as the first execute argument. doInBackground posts the PIN and attaches the processed
 * result under "jsonResults". onPostExecute opens the URL when a sessionid is present and shows an
 * error message if opening fails.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSessionIDCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;

    @Override
    protected JSONObject doInBackground(final String... data) {
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        JSONObject response = null;
        // execute needs at least one argument. With none, data[0] throws before any request is
        // built.
        nameValuePairs.add(new Pair<>("pin", data[0]));

        try {
            Api api = new Api(activity, "APIURLMobileDeviceWebSession", nameValuePairs, true, false);

            response = api.post();

            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            // A missing ResponseCode becomes an empty string, so the 503 check below never throws
            // for that reason.
            String responseCode = result.has("ResponseCode") ? result.getString("ResponseCode") : "";

            // Service unavailable
            if (responseCode.equals("503")) {
                result.put("ResponseText", "Service Unavailable");
            }

            // Nothing is opened when sessionid is absent. An openURL failure is caught here: the
            // more-info spinner is hidden and an "Error opening URL" message is shown, so the
            // failure does not reach the outer handler.
            if (result.has("sessionid")) {
                try{
                    MessageCenterMessage.getInstance().openURL(result.getString("sessionid"));
                }catch (Exception ex){
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                    AppData.debuglog("Error getting session id");
                    MessageCenterMessage.getInstance().showMoreInfoSpinner(false);
                    MessageCenterMessage.showMessage("Error opening URL", AppData.getLanguageText("error"));
                }
            }
        } catch (JSONException | NullPointerException ex) {
            // A null result from a failed background call throws NullPointerException, which is
            // handled here as well.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
        }
    }
}
