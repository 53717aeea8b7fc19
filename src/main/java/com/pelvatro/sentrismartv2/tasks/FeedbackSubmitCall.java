/*
 * Submits a completed feedback form through the Api helper and tells a ResponseView when the
 * server accepts it. doInBackground takes six string arguments in a fixed order and posts them as
 * named fields with the shared AppData API parameters. It adds the processed response as
 * jsonResults, and any exception yields an object holding only ResponseText. onPostExecute passes
 * the result to TaskHelper, and on success the listener gets a null payload.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * makes an API call.
 */
public class FeedbackSubmitCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private ResponseView listener;

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonObject = null;
        // At least six arguments are required, in the order feedbackID, interestLevel,
        // overallRating, comments, optionalQuestions, customQuestions. With fewer, this block
        // throws before the try, so no fallback object is produced.
        String feedbackID = params[0];
        String interestLevel = params[1];
        String overallRating = params[2];
        String comments = params[3];
        String optionalQuestions = params[4];
        String customQuestions = params[5];

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        // The field names are sent exactly as written here. comments is posted after
        // optionalQuestions although it arrives as the fourth argument.
        nameValuePairs.add(new Pair<>("feedbackID", feedbackID));
        nameValuePairs.add(new Pair<>("interestLevel", interestLevel));
        nameValuePairs.add(new Pair<>("overallRating", overallRating));
        nameValuePairs.add(new Pair<>("optionalQuestions", optionalQuestions));
        nameValuePairs.add(new Pair<>("comments", comments));
        nameValuePairs.add(new Pair<>("customQuestions", customQuestions));
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLSubmitFeedback",
                    nameValuePairs, true, false);

            jsonObject = api.post();
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));

        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception e2) {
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
                // Only the presence of data matters and its content is never read;
                // deliverResponse(null) signals success without a payload.
                if (result.has("data")) {
                    listener.deliverResponse(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are forwarded as received, with no logging in this callback.
                listener.onError(e);
            }
        });
    }

    public FeedbackSubmitCall(ResponseView responseView) {
        FeedbackSubmitCall.this.listener = responseView;
    }
}
