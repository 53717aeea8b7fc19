/*
 * Assigns a lockbox to a listing on the server and tells a ResponseView listener whether it
 * worked, without passing any data back. doInBackground takes four strings in order: mlsid,
 * lockbox serial, regionID and the date added to the listing. It appends them to the shared
 * AppData API parameters and posts them through Api. TaskHelper.onPostExecute then chooses between
 * success, which calls deliverResponse(null), and failure, which forwards the throwable.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssignLockboxCall  extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private ResponseView listener;
    public AssignLockboxCall(ResponseView listener){
        this.listener=listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject response = null;
        List<Pair<String, String>> params = new ArrayList<>();
        params.addAll(AppData.getAPIParameters());
        // Reading strings[0] to strings[3] happens before the try, so fewer than four arguments
        // throw before any fallback is built.
        String mlsid=strings[0];
        String lbsn=strings[1];
        String regionID=strings[2];
        String dateadded=strings[3];
        params.add(new Pair<>("mlsid",mlsid));
        params.add(new Pair<>("lbsn",lbsn));
        params.add(new Pair<>("regionID",regionID));
        // The fourth argument is sent under the name "dateAddedToListing".
        params.add(new Pair<>("dateAddedToListing",dateadded));
        try {
            Api api = new Api(AppData.getActivity(), "APIURLAssignLockbox", params, true, false);
            response=api.post();
            response.putOpt("jsonResults",api.processAPIResponse(response));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getName(),false);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception error) {
                LogHelper.logExceptionEventAnalytics(error,getClass().getName(),true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        TaskHelper.onPostExecute(jsonObject, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // Success carries no payload, so the listener only learns that the call completed.
                listener.deliverResponse(null);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
