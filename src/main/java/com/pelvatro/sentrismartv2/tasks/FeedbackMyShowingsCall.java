/*
 * Loads feedback for the user's showings through the Api helper and delivers it to a ResponseView
 * as MyFeedbackShowingRecord entries wrapped in an ApiResponseModel tagged FEEDBACK_MY_SHOWINGS.
 * The request holds only the shared AppData API parameters. doInBackground attaches the processed
 * response as jsonResults, or returns an object holding only ResponseText if anything throws.
 * TaskHelper then decides which of the two callbacks below runs.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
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

public class FeedbackMyShowingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag the listener can match to know that the ApiResponseModel came from this call.
     */
    public static String FEEDBACK_MY_SHOWINGS = "FeedbackMyShowingsCall";
    private ResponseView listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        // Arguments passed to execute are ignored; only the common parameters are posted.
        nameValuePairs.addAll(AppData.getAPIParameters());
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetFeedbackForMyShowings",
                    nameValuePairs, true, false);
            jsonObject = api.post();
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                // The fallback has no data field, so it can never yield a delivered list.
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
                // The data field must be an array. An object or any other value makes getJSONArray
                // throw a JSONException from this callback.
                if (result.has("data")) {
                    List<MyFeedbackShowingRecord> myShowings =
                            ModelMapperHelper.match(result.getJSONArray("data"), MyFeedbackShowingRecord.class);
                    listener.deliverResponse(new ApiResponseModel(FEEDBACK_MY_SHOWINGS, myShowings));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors, null included, are forwarded without logging, unlike in the my-listings
                // call.
                listener.onError(e);
            }
        });
    }

    public FeedbackMyShowingsCall(ResponseView responseView) {
        FeedbackMyShowingsCall.this.listener = responseView;
    }
}
