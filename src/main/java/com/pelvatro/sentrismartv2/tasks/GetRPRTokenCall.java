/*
 * Fetches an RPR token through the gateway's integrations service and delivers it to an
 * ApiResponse listener as RPRTokenData. doInBackground runs the Retrofit call synchronously and
 * converts the Gson body to an org.json JSONObject. On any failure, HTTP or otherwise, it logs the
 * error and returns an object with only ResponseText. onPostExecute reads the body's statusCode
 * and data fields and either maps data or reports the message field as an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.RPRTokenData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetRPRTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_RPR_TOKEN = "GetRPRToken";

    private final ApiResponse listener;

    public GetRPRTokenCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonResult = null;
        try {
            // The task takes no inputs; params are ignored and the request is built entirely by
            // the gateway service.
            retrofit2.Response<JsonObject> call = SKSSGatewayApi
                    .proviceIntegrationsService()
                    .getRPRToken()
                    .execute();
            if (call.isSuccessful()) {
                JsonObject payload = call.body();
                jsonResult = new JSONObject(payload.toString());
            } else {
                // Non-successful HTTP responses join the exception path, so onPostExecute sees the
                // same fallback object as for network failures.
                throw new Exception("Error: " + call.code());
            }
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

    /**
     * Task's result.
     *
     * @param result result of the task.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        // The fallback object lacks both keys, so any failed request ends in the generic Error
        // branch.
        if (result.has("data") && result.has("statusCode")) {
            try {
                if (result.getInt("statusCode") == 200) {
                    this.listener.deliverResponse(new ApiResponseModel(GET_RPR_TOKEN, ModelMapperHelper.match(result.getJSONObject("data"), RPRTokenData.class)));
                } else {
                    // With a non-200 statusCode the message field is required; if it is missing,
                    // getString throws and the JSONException itself is sent to onError.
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
