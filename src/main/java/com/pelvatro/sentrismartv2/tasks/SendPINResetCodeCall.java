/*
 * Asks the server to send a PIN reset code and reports a single success flag back to the listener.
 * doInBackground posts to the "APIURLSendPINResetCode" route and adds the processed response to
 * the reply under "jsonResults". onPostExecute then reads "ResponseText" and passes true only when
 * it is exactly "Success".
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.SendPINResetCodeCallResponse;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPINResetCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private SendPINResetCodeCallResponse listener;

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject json = null;

        List<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();

        String sendPINResetCodeURL = "APIURLSendPINResetCode";

        // The pair list stays empty, so no parameters are passed to Api from this call.
        Api api = new Api(AppData.getActivity(), sendPINResetCodeURL, pairs, true, false);

        json = api.post();

        JSONObject jsonUpdates = api.processAPIResponse(json);
        try {
            // Add the updates to the final json
            json.putOpt("jsonResults", jsonUpdates);
        } catch (Exception e) {
            e.printStackTrace();
            AppData.debuglog(e.toString());
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // Stays false when "ResponseText" is missing, so a parse failure is reported as a failed
        // send instead of being thrown.
        boolean bSuccess = false;
        try {
            String sSendText = jsonObject.getString("ResponseText");
            if (sSendText.equals("Success")) {
                bSuccess = true;
            }
        } catch (JSONException e){
            e.printStackTrace();
            AppData.debuglog("Error sending reset PIN text: " + e.getMessage());
        }
        // The listener is called after the check, with false for every reply other than "Success".
        listener.SendPINResetCodeCallResponse(bSuccess);
    }

    public SendPINResetCodeCall(SendPINResetCodeCallResponse sendPINResetCodeCallResponse) {
        this.listener = sendPINResetCodeCallResponse;
    }
}
