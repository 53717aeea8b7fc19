/*
 * Fetches one feedback record by its ID through the Api helper on a background thread and passes
 * it to a ResponseView as a MyFeedbackDetailsRecord. doInBackground posts the ID with the shared
 * AppData API parameters and attaches the processed response as jsonResults. If anything throws,
 * it returns an object holding only ResponseText instead. onPostExecute hands the result to
 * TaskHelper with callbacks that either map the data object or forward an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * makes an API call.
 */
public class FeedbackByIdCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private ResponseView listener;

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonObject = null;
        // params[0] is read before the try, so executing with no arguments throws outside the
        // fallback handling.
        String feedbackID = params[0];

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new Pair<>("feedbackid", feedbackID));
        // The common API parameters are appended after feedbackid.
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetFeedbackById",
                    nameValuePairs, true, false);

            jsonObject = api.post();
            // The processed response is stored under jsonResults next to the raw fields. putOpt
            // skips it when the processed value is null.
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));

        }  catch (Exception e) {
            e.printStackTrace();
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception e2) {
                e2.printStackTrace();
                LogHelper.logExceptionEventAnalytics(e2, getClass().getSimpleName(), true);
            }
        }

        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a data field nothing is delivered, and this callback does not call the
                // listener at all.
                if (result.has("data")) {
                    MyFeedbackDetailsRecord myFeedbackDetailsRecord = ModelMapperHelper.match(result.getJSONObject("data"), MyFeedbackDetailsRecord.class);
                    listener.deliverResponse(myFeedbackDetailsRecord);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Here getClass() is the anonymous TaskHelperInterface, so the logged name is that
                // inner class. The received Throwable is wrapped in an Exception for logging.
                if (e != null) LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
                listener.onError(e);
            }
        });
    }

    public FeedbackByIdCall(ResponseView responseView) {
        FeedbackByIdCall.this.listener = responseView;
    }
}
