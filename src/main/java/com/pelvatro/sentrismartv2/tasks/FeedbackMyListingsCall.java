/*
 * Loads feedback across all of the user's listings through the Api helper, sending only the shared
 * AppData API parameters. The entries reach a ResponseView as MyFeedbackListingRecord items
 * wrapped in an ApiResponseModel. doInBackground adds the processed response under jsonResults, or
 * returns an object holding only ResponseText on any exception. onPostExecute passes the result to
 * TaskHelper, whose callbacks either map the data array or log and forward an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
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

public class FeedbackMyListingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag carried in the ApiResponseModel so that a shared listener can tell this reply from
     * others.
     */
    public static String FEEDBACK_MY_LISTINGS = "FeedbackMyListingsCall";
    private ResponseView listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        // No call-specific fields are sent: the request holds only the common parameters, and
        // params is never read.
        nameValuePairs.addAll(AppData.getAPIParameters());
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetFeedbackForMyListings",
                    nameValuePairs, true, false);
            jsonObject = api.post();
            // putOpt leaves jsonResults out when the processed value is null.
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));
        } catch (Exception e) {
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
                // A result without data is dropped, because neither deliverResponse nor onError
                // reaches the listener from this callback.
                if (result.has("data")) {
                    List<MyFeedbackListingRecord> myListings =
                            ModelMapperHelper.match(result.getJSONArray("data"), MyFeedbackListingRecord.class);
                    listener.deliverResponse(new ApiResponseModel(FEEDBACK_MY_LISTINGS, myListings));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a non-null error is logged, with false as the last argument where the catch
                // blocks above pass true. The listener receives e either way.
                if (e != null) {
                    LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
                }
                listener.onError(e);
            }
        });
    }

    public FeedbackMyListingsCall(ResponseView responseView) {
        FeedbackMyListingsCall.this.listener = responseView;
    }
}
