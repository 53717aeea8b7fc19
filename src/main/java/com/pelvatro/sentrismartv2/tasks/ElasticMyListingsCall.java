/*
 * Fetches the user's listings from the gateway service on a background thread and hands them to an
 * ApiResponse listener as a list of ElasticListingModel. doInBackground turns the Retrofit body
 * into an org.json JSONObject. If anything fails, it returns a fallback object that holds only
 * ResponseText. onPostExecute then picks success or error solely by whether the result has a data
 * field.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ElasticMyListingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed in the ApiResponseModel so that a listener shared by several calls can tell which
     * call answered.
     */
    public static String ELASTIC_MYLISTINGS_CALL = "ElasticMyListingsCall";
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        try {
            // An empty first argument and a call with no arguments both send a null search. A null
            // first argument throws here and ends in the fallback object.
            String search = params.length > 0 && params[0].length() > 0 ? params[0] : null;
            Response response = SKSSGatewayApi.provideSSService().getMyListings(search, false, 500).execute();
            // A non-2xx status is raised as an exception, so it takes the same fallback path as a
            // network failure.
            if (response.isSuccessful())
                jsonObject = new JSONObject(((JsonObject) response.body()).toString());
            else
                throw new Exception("Error: " + response.code());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }

        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject jsonObject) {
        // The fallback object has only ResponseText, so every failure in doInBackground ends in
        // onError(null) here.
        if (jsonObject.has("data")) {
            try {
                List<ElasticListingModel> elasticListingModels = ModelMapperHelper.match(jsonObject.getJSONArray("data"), ElasticListingModel.class);
                listener.deliverResponse(new ApiResponseModel(ELASTIC_MYLISTINGS_CALL, elasticListingModels));
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }

    public ElasticMyListingsCall(ApiResponse listener) {
        this.listener = listener;
    }

}
