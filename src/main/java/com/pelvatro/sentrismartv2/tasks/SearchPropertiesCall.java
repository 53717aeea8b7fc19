/*
 * Looks up properties for a client, either by MLS number or by address, and delivers the matching
 * listings to an ApiResponse listener. An initialize overload fills the parameter list,
 * doInBackground appends the shared API parameters and posts it, and onPostExecute lets TaskHelper
 * decide between success and failure. Call one overload, once, before execute, because both append
 * to the same list.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPropertiesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String SEARCH_PROPERTIES = "SearchPropertiesCall";

    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;

    public SearchPropertiesCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * MLS search: sends only the client id and the mls value.
     */
    public SearchPropertiesCall initialize(String clientId, String mls) {
        nameValuePairs.add(new Pair<>("clientID", clientId));
        nameValuePairs.add(new Pair<>("mls", mls));
        return this;
    }

    /**
     * Address search: the state and zip values go out under the keys stateCode and zipCode, and no
     * city field is sent.
     */
    public SearchPropertiesCall initialize(String clientId, String address, String address2, String state, String zipcode) {
        nameValuePairs.add(new Pair<>("clientID", clientId));
        nameValuePairs.add(new Pair<>("address", address));
        nameValuePairs.add(new Pair<>("address2", address2));
        nameValuePairs.add(new Pair<>("stateCode", state));
        nameValuePairs.add(new Pair<>("zipCode", zipcode));
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... land) {
        // Added at run time after the search fields, so the request holds the search fields
        // followed by the shared parameters.
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLSearchProperties", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Any exception, including one thrown after post returned, is replaced by a
            // ResponseText of Service Unavailable for TaskHelper to judge.
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");

            } catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, getClass().getSimpleName(), true);
            }
        }

        return jsonResult;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    // data must be a JSON array whose elements are each mapped to a
                    // ClientPropertyRecord.Listing; a reply without data reaches no listener
                    // callback on this path.
                    final List<ClientPropertyRecord.Listing> clientProperties = ModelMapperHelper.
                            match(result.getJSONArray("data"), ClientPropertyRecord.Listing.class);
                    listener.deliverResponse(new ApiResponseModel(SEARCH_PROPERTIES, clientProperties));
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are forwarded unchanged, with no extra logging here.
                listener.onError(error);
            }
        });
    }
}
