/*
 * Reports a finished lockbox install for a listing to the server. initialize collects the serial
 * number, listing id and the optional notes and flags, and doInBackground appends the shared API
 * parameters and posts them. onPostExecute hands the reply to TaskHelper with a callback that
 * either delivers a response model with no payload or forwards the error to listener. A failure
 * during the post becomes a Service Unavailable reply rather than a null result.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This task will complete a lockbox install for the listing provided
 */


public class CompleteLockboxInstallCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String COMPLETE_LOCKBOX_INSTALL = "CompleteLockboxInstallCall";

    private final ApiResponse listener;
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    public CompleteLockboxInstallCall(ApiResponse listener) {this.listener = listener;}

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Shared parameters are added after those from initialize. The list is never cleared, so
        // each execution of the same instance adds them again.
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject object = null;
        try {
            final Api api = new Api(AppData.getActivity(), "APIURLCompleteLockboxInstall", nameValuePairs, true, false);
            object = api.post();
            object.putOpt("jsonResults", api.processAPIResponse(object));
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),true);
            try {
                // A fresh object replaces any partial reply, so onPostExecute gets a ResponseText
                // of Service Unavailable instead of null after a failure.
                object = new JSONObject();
                object.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(),true);
            }
        }
        return object;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // The model carries no payload, so the COMPLETE_LOCKBOX_INSTALL tag alone
                // identifies the call to the listener.
                listener.deliverResponse(new ApiResponseModel(COMPLETE_LOCKBOX_INSTALL, null));
            }

            @Override
            public void onError(Throwable ex) {
                listener.onError(ex);
            }
        });
    }

    public CompleteLockboxInstallCall initialize(
            String LbSerialNumber,
            String listingId,
            String thirdPartyLbsn,
            Boolean cboxRmvd,
            Boolean boxAccess,
            String cboxRmvdNote,
            String boxAccessNote,
            String customerNoteTola,
            String sentriguardIssue
    ) {

        // Serial number and listing id are always added. Every other argument is added only when
        // non-null, so null means leave the field out.
        nameValuePairs.add(new Pair<>("lbsn" , LbSerialNumber));
        nameValuePairs.add(new Pair<>("listingid" , listingId));
        if(thirdPartyLbsn != null)
            nameValuePairs.add(new Pair<>("thirdpartylbsn" , thirdPartyLbsn));
        // Boolean flags are sent as 1 or 0: cboxRmvd true with boxAccess null sends
        // lockboxremoved=1 and no keyretrieved.
        if(cboxRmvd != null)
            nameValuePairs.add(new Pair<>("lockboxremoved" , cboxRmvd ? "1" : "0"));
        if(boxAccess != null)
            nameValuePairs.add(new Pair<>("keyretrieved" , boxAccess ? "1" : "0"));
        if(cboxRmvdNote != null)
            nameValuePairs.add(new Pair<>("lockboxremovednote" , cboxRmvdNote));
        if(boxAccessNote != null)
            nameValuePairs.add(new Pair<>("keyretrievednote" , boxAccessNote));
        if(customerNoteTola != null)
            nameValuePairs.add(new Pair<>("notetola" , customerNoteTola));
        if(sentriguardIssue != null)
            nameValuePairs.add(new Pair<>("sentriguardissue" , sentriguardIssue));

        return this;
    }
}
