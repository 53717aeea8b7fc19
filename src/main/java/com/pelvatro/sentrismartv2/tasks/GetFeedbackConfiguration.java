/*
 * Fetches the feedback configuration for one listing in the background and hands the result to a
 * ResponseView as a mapped FeedbackConfiguration. doInBackground sends the listing id and the
 * shared AppData parameters through Api, then stores the processed response under "jsonResults".
 * If any exception occurs, it logs it and returns an object whose ResponseText is "Service
 * Unavailable". onPostExecute passes the result to TaskHelper together with a callback that has a
 * deliverResponse side and an onError side.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.FeedbackConfiguration;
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

/***********************************************************************************************************************
 *                                                      Summary                                                        *
 ***********************************************************************************************************************
 * This task calls the GetFeedbackConfiguration API method and convert the response to Feedback
 * configuration model and is delivered to the listener.
 ***********************************************************************************************************************
 */
public class GetFeedbackConfiguration extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Set only by the constructor, and used by both callback methods to report back.
     */
    private ResponseView listener = null;

    @Override
    protected JSONObject doInBackground(String... sValues) {
        // Only the first argument is read. Executing with no arguments throws
        // ArrayIndexOutOfBoundsException here, outside the try block.
        String sListingID = sValues[0];

        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.add(new Pair<>("ListingID", sListingID));
        // ListingID is placed ahead of the shared API parameters in the request list.
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetFeedbackConfiguration", nameValuePairs, true,
                    false);
            jsonResult = api.post();
            // JSONObject.putOpt skips the write when the processed value is null, so "jsonResults"
            // may be absent.
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            try {
                // A fresh object replaces any partial response, so a failed call reaches
                // onPostExecute as an explicit Service Unavailable result instead of null.
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
            }
        }

        return jsonResult;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {

            @Override
            public void deliverResponse() throws JSONException {
                // A response without "data" produces no listener call at all, neither success nor
                // error.
                if (result.has("data")){
                    FeedbackConfiguration model = (FeedbackConfiguration) ModelMapperHelper
                            .match(result.getJSONObject("data"),
                                    FeedbackConfiguration.class);
                    listener.deliverResponse(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is wrapped in a new Exception only so the logging helper can take
                // it.
                LogHelper
                        .logExceptionEventAnalytics(new Exception(e), getClass().getName(),
                                true);
                listener.onError(e);
            }
        });
    }

    public GetFeedbackConfiguration(ResponseView view) {
        this.listener = view;
    }
}
