/*
 * Fetches a mobile MAC token, stores it and then starts Firestore. doInBackground posts empty
 * parameters to APIURLGetMobileMacToken and attaches the processed outcome under jsonResults.
 * onPostExecute acts only when ResponseText is "Success".
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class MobileMacTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public MobileMacTokenCall() {

    }

    protected JSONObject doInBackground(String... urls) {
        JSONObject jsonResponse;
        ArrayList<Pair<String, String>> regionSerialList = new ArrayList<>();

        Api api = new Api(AppData.getActivity(), "APIURLGetMobileMacToken", regionSerialList, Boolean.TRUE, Boolean.FALSE);
        jsonResponse = api.post();
        JSONObject outcome = api.processAPIResponse(jsonResponse);
        try {
            // A failure to attach the outcome is only logged, and the raw response is still
            // returned.
            jsonResponse.putOpt("jsonResults", outcome);
        } catch (Exception ex) {
            AppData.debuglog(ex.toString());

        }
        return jsonResponse;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        try {
            // Any other ResponseText leaves the token and the Firestore auth flag unchanged. A
            // missing ResponseText throws, and the outer catch handles it.
            if (result.getString("ResponseText").equals("Success")) {
                if(result.has("mobilemactoken")) {
                    // The token is stored first, so it stays saved even if starting Firestore
                    // fails below.
                    AppData.setMobileMacToken(result.getString("mobilemactoken"));

                    // initialize firestore now that we have a mobileMacToken
                    try {
                        // requireNonNull throws when no activity is set, and the cast throws when
                        // the activity is not a MainActivity. Both failures are only logged and do
                        // not clear the Firestore auth flag.
                        Activity a = AppData.getActivity();
                        ((MainActivity) Objects.requireNonNull(a)).initFirestore();
                    } catch (Exception e) {
                        AppData.debuglog("MobileMacTokenCall:: onPostExecute: failed MainActivity.initFirestore: " + e.getMessage());
                    }
                } else {
                    AppData.debuglog("MobileMacTokenCall:: onPostExecute: no 'mobilemactoken' in result");
                    // A success response without a token marks Firestore as not authenticated.
                    AppData.setFirestoreAuthed(false);
                }
            }
        } catch (Exception e) {
            AppData.debuglog("MobileMacTokenCall:: onPostExecute Exception: " + e.getMessage());
            // Any error while reading the result, such as a missing ResponseText, also marks
            // Firestore as not authenticated.
            AppData.setFirestoreAuthed(false);
        }
   }

}
