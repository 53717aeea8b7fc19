/*
 * Searches listings through the gateway service's elastic search with the text passed to execute,
 * and hands the resulting list to an ApiResponse listener. doInBackground runs the Retrofit call
 * synchronously on the worker thread and converts the Gson body into an org.json object.
 * onPostExecute maps that object's data array to ElasticListingModel items.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import java.util.List;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SearchElasticListings extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String ELASTIC_LISTINGS_CALL = "ElasticListingsCall";

    private final ApiResponse listener;

    public SearchElasticListings(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... land) {
        JSONObject jsonResult = null;

        try {
            // land[0] is the search text; if execute gets no argument, the index access throws
            // inside the try and the fallback object is returned.
            final Response<JsonObject> response =
                    SKSSGatewayApi.provideSSService().getListingsFromElastic(null, land[0], null, true, 1, 25).execute();

            // A non-2xx status is turned into an exception so that it takes the same fallback path
            // as a network failure.
            if (!response.isSuccessful()) {
                throw new Exception("Error: " + response.code());
            }
            jsonResult = new JSONObject(response.body().toString());

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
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
        // This skips TaskHelper and checks only for data; the fallback object has none, so any
        // failure in doInBackground ends in onError(null).
        if (result.has("data")) {
            try {
                final List<ElasticListingModel> elasticListings = ModelMapperHelper.
                        match(result.getJSONArray("data"), ElasticListingModel.class);
                listener.deliverResponse(new ApiResponseModel(ELASTIC_LISTINGS_CALL, elasticListings));
            } catch (JSONException ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                listener.onError(ex);
            }
        } else {
            listener.onError(null);
        }
    }
}
