/*
 * Fetches nearby listings through the gateway's listing service and hands them to an ApiResponse
 * listener as a list of ElasticListingModel. doInBackground runs the Retrofit call synchronously
 * with the first two Double arguments and turns the Gson body into an org.json JSONObject. Any
 * failure, including a non-successful HTTP status, is logged and replaced by an object holding
 * only ResponseText. onPostExecute checks the body's own data and statusCode fields, strips
 * appointmentMode from each listing's appointmentSettings, then delivers the mapped list or
 * reports an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetNearByListingsElastic extends AsyncTaskExecutorService<Double, Void, JSONObject> {

    /**
     * Tag placed on each delivered ApiResponseModel, identifying this call.
     */
    public static String GET_NEAR_BY_LISTINGS_ELASTIC = "GetNearByListingsElastic";

    private final ApiResponse listener;

    public GetNearByListingsElastic(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(Double... params) {
        JSONObject jsonResult = null;
        try {
            // Blocking execute() works here because this method runs off the main thread; params
            // must hold at least two values, and params[0] and params[1] are passed in that order.
            retrofit2.Response<JsonObject> call = SKSSGatewayApi
                    .provideListingService()
                    .getNearByListingsElastic(params[0], params[1])
                    .execute();
            if (call.isSuccessful()) {
                JsonObject payload = call.body();
                jsonResult = new JSONObject(payload.toString());
            } else {
                // Sends HTTP failures, e.g. a 500, into the same catch as network errors, so
                // onPostExecute sees one fallback shape.
                throw new Exception("Error: " + call.code());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                // The fallback has neither data nor statusCode, so onPostExecute reports it
                // through the generic Error branch.
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }
        return jsonResult;
    }

    /**
     * Task's result.
     *
     * @param result result of the task.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        // statusCode is the field inside the response body, separate from the HTTP code checked in
        // doInBackground.
        if (result.has("data") && result.has("statusCode")) {
            try {
                if (result.getInt("statusCode") == 200) {
                    for (int i = 0; i < result.getJSONArray("data").length(); i++) {
                        JSONObject temp = result.getJSONArray("data").getJSONObject(i);
                        // A listing without appointmentSettings makes getJSONObject throw, which
                        // sends the whole batch to onError below.
                        temp.getJSONObject("appointmentSettings").remove("appointmentMode");
                    }
                    this.listener.deliverResponse(new ApiResponseModel(GET_NEAR_BY_LISTINGS_ELASTIC, ModelMapperHelper.match(result.getJSONArray("data"), ElasticListingModel.class)));
                } else {
                    this.listener.onError(new Throwable(result.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                this.listener.onError(e);
            }
        } else {
            this.listener.onError(new Throwable("Error"));
        }
    }
}
