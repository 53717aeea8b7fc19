/*
 * Updates a message-center message's status on the server and mirrors it in local storage.
 * doInBackground takes the message ID, the status and the message timestamp, in that order. In
 * offline mode it queues the call in store-and-forward storage at medium priority instead of
 * posting. onPostExecute removes a message locally only when a "deleted" status came back with
 * "ResponseText" equal to "Success". An unconfirmed or queued delete is only marked deleted, and
 * every other status marks the message read, whether or not the server answered.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpdateMessageStatusCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    boolean bStored = false;
    boolean bDelete = false;
    String sMessageID;
    String sTimestamp;
    /**
     * Passed to Api when posting online; it is used as given, so callers assign it before
     * executing.
     */
    public Activity activity;

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonObject = null;

        List <Pair <String, String>> nameValuePairs = new ArrayList <Pair <String, String>>();

        sMessageID = params[0];
        // Only the exact string "deleted" selects delete handling; any other status takes the read
        // path in onPostExecute.
        if(params[1].equals("deleted")){
            bDelete = true;
        }
        sTimestamp = params[2];
        nameValuePairs.add(new Pair <String, String>("msgcenterid", sMessageID));
        nameValuePairs.add(new Pair <String, String>("status", params[1]));
        nameValuePairs.add(new Pair <String, String>("msgtimestamp", sTimestamp));

        // In offline mode jsonObject stays null, so onPostExecute never sees a confirmed delete
        // for a queued call.
        if (Api.getUsingOfflineMode()) {
            try{
                //Add this to the store and forward...
                StoreAndForwardData saf2 = new StoreAndForwardData();
                saf2.open();
                // The pair list is stored as its toString() text together with the endpoint key.
                saf2.saveAPICall("APIURLUpdateMessageStatus", nameValuePairs.toString(), SentriSmart.STORE_AND_FORWARD_MEDIUM_PRIORITY, 0, null);
                saf2.close();
                //Mark it stored
                bStored = true;
            }catch (Exception e){
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                AppData.debuglog("Error saving for later: "+e.getMessage());
            }
        }
        else{
            try{
                Api api = new Api(activity, "APIURLUpdateMessageStatus", nameValuePairs, true, true);
                jsonObject = api.post();
                jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));

            }catch (Exception e){
               // If post throws, jsonObject stays null, which onPostExecute treats as an
               // unconfirmed result.
               LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        try{
            // The null check below matters because both the offline path and a failed post can
            // hand a null result here.
            MessageCenterData mcd = new MessageCenterData();

            //Mark this message as read, or delete it if bDelete..
            if (bDelete && jsonObject != null && jsonObject.has("ResponseText") && jsonObject.get("ResponseText").equals("Success")) {
                mcd.deleteMessage(sMessageID);//The delete reached the server, so remove the message locally.
            } else if (bDelete) {
                //If the delete was not confirmed by the server, mark it deleted instead of removing it...
                mcd.markMessageDeleted(sMessageID, sTimestamp);
            } else {
                mcd.markMessageRead(sMessageID, sTimestamp);
            }
        }catch (Exception e){
           LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error updating message status");
        }
    }
}
