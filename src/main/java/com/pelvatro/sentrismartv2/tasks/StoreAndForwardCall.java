/*
 * Replays one queued API request and then updates the local store according to the outcome. The
 * entry's data string holds its parameter list as text. That text is parsed back into key/value
 * pairs and posted to the entry's URL, and on success the entry is deleted. On failure the entry's
 * attempt count is raised; once the count reaches the configured maximum, the entry is deleted
 * instead, normally after recording an app event. The Boolean result is true only when the replay
 * succeeded.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.helpers.StoreAndForward;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class StoreAndForwardCall extends AsyncTaskExecutorService<StoreAndForward, Void, Boolean> {

    /**
     * Set by the caller before execution, because it is passed to the Api constructor.
     */
    public Activity activity;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(StoreAndForward... params) {
        // Stays false in offline mode, for a null entry, and after a failed replay; in those cases
        // the store is left untouched or only updated.
        boolean success = false;

        //don't call attempt if user is using offline mode
        if (!Api.getUsingOfflineMode()) {
            JSONObject jsonResults;

            StoreAndForwardData storeAndForwardData = new StoreAndForwardData();

            // Only the first entry is handled, and a null entry leaves the store untouched.
            if(params[0] != null) {
                jsonResults = new JSONObject();

                //Trim first bracket and last bracket
                ArrayList<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
                // The data is expected in the text form of a list of Android Pairs, for example
                // [Pair{a 1}, Pair{b x y}]. Removing both brackets gives Pair{a 1}, Pair{b x y}.
                String dataString = params[0].getData();
                dataString = dataString.substring(1);
                String temp = dataString.substring(0, dataString.length() -1);

                // Splitting only on a comma and space followed by Pair{ keeps commas inside values
                // intact, which gives Pair{a 1} and Pair{b x y}.
                List<String> items = Arrays.asList(temp.split(", (?=Pair\\{)"));
                for (int i=0; i<items.size(); i++){
                    // The split happens at the first space only, so Pair{b x y} gives Pair{b and x
                    // y. The key then loses its five-character Pair{ prefix and the value loses
                    // its closing brace, which leaves b and x y.
                    List<String> keyValArray = Arrays.asList(items.get(i).split(" ",2));
                    String key = "";
                    String value = "";

                    if(keyValArray.size() >= 1){
                        key = keyValArray.get(0).substring(5);
                    }
                    if(keyValArray.size() >= 2){
                        value = keyValArray.get(1).substring(0, keyValArray.get(1).length() -1);
                    }

                    // The captured time is sent under the name storedutctime instead, and the key
                    // is matched without regard to case.
                    if(key.toLowerCase().equals("currentutctime")){
                        key = "storedutctime";
                    }

                    //assemble array for API call
                    nameValuePairs.add(new Pair<String, String>(key, value));
                }

                AppData.debuglog("Sending stored data");

                //create the service
                Api api = new Api(activity, params[0].getApiUrl(), nameValuePairs, true, false);
                boolean SFFailed = false;

                try {
                    jsonResults = api.post();
                    // A 503 ResponseCode also counts as a failure; throwing here sends it through
                    // the same catch block as network errors.
                    if (jsonResults.has("ResponseCode") && (jsonResults.getString("ResponseCode").equals("503"))) {
                        throw new IllegalAccessException();
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    SFFailed = true;
                }

                if(SFFailed == false) {
                    //API call completed successfully, remove stored data
                    try {
                        storeAndForwardData.open();
                        storeAndForwardData.deleteStoredData(params[0].getKey());
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                        AppData.debuglog("Could not open: " + e.getMessage());
                    }
                    // close runs outside the try, so it is reached even when open or delete
                    // throws. Success is reported because the post worked, whether or not the
                    // delete did.
                    storeAndForwardData.close();
                    success = true;
                }
                else{
                    //API call failed. Either update the attempts or remove after max tries
                    AppData.debuglog("Failed store and forward.  Attempts: " + params[0].getAttempts() + " UTCLastAttemptDateTime: " + params[0].getUTCLastAttemptDateTime());

                    //If attempts >= max, remove the stored data from activity forward
                    if(params[0].getAttempts() >= AppData.getMaxStoreAndForwardAttempts()){
                        // Skipped when the failed URL contains the default app-event upload URL,
                        // so a failing call to that URL is not reported through storeAppEvent.
                        if( !params[0].getApiUrl().contains(Api.getDefaultUrls("APIURLUploadAppEvent")) ){
                            AppData.storeAppEvent("", "URL : " + params[0].getApiUrl() + ", Params: " + params[0].getData(), "Failed Store and Forward Attempt");
                        }

                        //remove stored data
                        try {
                            storeAndForwardData.open();
                            storeAndForwardData.deleteStoredData(params[0].getKey());
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                            AppData.debuglog("Could not open: " + e.getMessage());
                        }
                        storeAndForwardData.close();
                    }
                    else{
                        //If activity < max edit stored activity forward attempts and datetime
                        try {
                            storeAndForwardData.open();
                            // Attempts rise by one and the last-attempt time is set to now. With a
                            // maximum of 3, an entry at 2 attempts becomes 3 and is deleted on its
                            // next failure.
                            storeAndForwardData.updateAttempts(params[0].getKey(), params[0].getAttempts() + 1, Tools.getCurrentUTCDateString());
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                            AppData.debuglog("Could not open: " + e.getMessage());
                        }
                        storeAndForwardData.close();
                    }
                }
            }
        }

        return success;
    }

    /**
     * The result is not used, because the store was already updated in the background.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        //nothing
    }
}
