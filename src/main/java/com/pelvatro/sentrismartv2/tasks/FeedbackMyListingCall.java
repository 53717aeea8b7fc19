/*
 * Loads the feedback list for a single listing, whose ID is the first argument, and passes the
 * records to a ResponseView as a list of ListingFeedbackListRecord. doInBackground posts listingid
 * plus the shared AppData API parameters and adds the processed response under jsonResults. On any
 * exception it returns an object holding only ResponseText instead. onPostExecute lets TaskHelper
 * choose between the success and error callbacks.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ListingFeedbackListRecord;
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
public class FeedbackMyListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private ResponseView listener;

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonObject = null;
        // The listing ID is read before the try, so a call with no arguments is not caught by the
        // fallback below.
        String lid = params[0];

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new Pair<>("listingid", lid));
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetFeedbackForMyListing",
                    nameValuePairs, true, false);
            jsonObject = api.post();
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                // This fallback has no data field, so nothing is delivered if TaskHelper routes it
                // to deliverResponse.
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
                if (result.has("data")) {
                    // The list is passed as it is, without an ApiResponseModel tag, unlike the
                    // my-listings and my-showings calls.
                    List<ListingFeedbackListRecord> myListings = ModelMapperHelper.match(result.getJSONArray("data"), ListingFeedbackListRecord.class);
                    listener.deliverResponse(myListings);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors, a null Throwable included, are forwarded without being logged here.
                listener.onError(e);
            }
        });
    }

    public FeedbackMyListingCall(ResponseView responseView) {
        FeedbackMyListingCall.this.listener = responseView;
    }
}
