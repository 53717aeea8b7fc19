/*
 * Downloads the list of SAM messages and passes the data array unchanged to an ApiResponse
 * listener. doInBackground performs the blocking gateway request and parses its body. Any
 * exception, including a non-2xx status, yields a ResponseText-only fallback. onPostExecute checks
 * statusCode and data to decide between deliverResponse and onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.SamService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetSamMessagesCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Identifies message-list results inside ApiResponseModel for listeners that handle several
     * calls.
     */
    public static String GET_SAM_MESSAGES = GetSamMessagesCall.class
            .getSimpleName();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();
            JsonObject param =new JsonObject();
            if (params.length > 0) param = params[0];
            // Synchronous request. Its arguments do not depend on the params passed to the task.
            Response<JsonObject> response = service.getMessages().execute();
            if(!response.isSuccessful())
                throw new Exception("Error: "+response.message());
            String responseBody = response.body().toString();
            responseJson = new JSONObject(responseBody);
        } catch (Exception e) {
            // After logging, the fallback object guarantees onPostExecute receives a non-null
            // value from this path.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                responseJson = new JSONObject();
                responseJson.put("ResponseText", "Service Unavailable");
            } catch (Exception eTwo) {
                LogHelper.logExceptionEventAnalytics(eTwo, getClass().getSimpleName(), true);
            }
        }
        return responseJson;
    }

    @Override
    protected void onPostExecute(JSONObject responseJson) {
        // Missing data or statusCode, as in the fallback, results in onError with the message
        // Error.
        if (responseJson.has("data") && responseJson.has("statusCode")) {
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    // Succeeds only on statusCode 200 with data being a JSON array. Otherwise
                    // getJSONArray throws and the listener gets that exception.
                    listener.deliverResponse(new ApiResponseModel(GET_SAM_MESSAGES, responseJson.getJSONArray("data")));
                } else {
                    listener.onError(new Throwable(responseJson.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    public GetSamMessagesCall(ApiResponse listener) {
        this.listener = listener;
    }
}
