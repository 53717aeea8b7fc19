/*
 * Posts the shared API parameters to the new-listing-options endpoint and delivers the returned
 * data object, mapped to NewListingOptions, to an ApiResponse listener. doInBackground makes the
 * blocking request and attaches the processed response under jsonResults. On any exception it
 * falls back to an object with only ResponseText. onPostExecute leaves success and error routing
 * to TaskHelper and supplies the callbacks it invokes.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.NewListingOptions;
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

public class GetNewListingOptionsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_NEW_LISTING_OPTIONS = "GetNewListingOptionsCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        // A fresh list is built on each run; the varargs params are not read, so the request
        // carries only AppData.getAPIParameters().
        List<Pair<String, String>> payload = new ArrayList<>();
        payload.addAll(AppData.getAPIParameters());
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetNewListingOptions", payload, true, false);
            jsonResult = api.post();
            // putOpt leaves jsonResults out when the processed value is null instead of throwing.
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a data object nothing is delivered to the listener; a data value that is
                // not an object throws JSONException out of this callback.
                if (result.has("data")) {
                    NewListingOptions model = ModelMapperHelper.match(result.getJSONObject("data"), NewListingOptions.class);
                    listener.deliverResponse(new ApiResponseModel(GET_NEW_LISTING_OPTIONS, model));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    public GetNewListingOptionsCall(ApiResponse listener) {
        this.listener = listener;
    }
}
