/*
 * Requests the number of SAM messages and hands the count to an ApiResponse listener as an int.
 * doInBackground runs the gateway call synchronously and parses the body. It replaces any failure
 * with an object holding only ResponseText. onPostExecute delivers the data value when statusCode
 * is 200 and routes every other outcome to onError.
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

public class GetSamMessagesCountCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Unlike the other tags, this one is a fixed literal rather than the class's simple name. It
     * stays the same even if the class is renamed, so listeners must compare against this
     * constant.
     */
    public static final String GET_SAM_MESSAGES_COUNT = "GetSamMessagesNumberCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();
            JsonObject param =new JsonObject();
            if (params.length > 0) param = params[0];
            // A non-successful HTTP status is raised as an exception to reuse the fallback path
            // below.
            Response<JsonObject> response = service.getMessagesCount().execute();
            if(!response.isSuccessful())
                throw new Exception("Error: "+response.message());
            String responseBody = response.body().toString();
            responseJson = new JSONObject(responseBody);
        } catch (Exception e) {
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
        // Both keys are required. The fallback object has neither, so it ends in onError with the
        // message Error.
        if (responseJson.has("data") && responseJson.has("statusCode")) {
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    // data must be readable as an int. For example, a data value of 5 delivers 5
                    // in the model, while an unreadable value makes getInt throw and is passed to
                    // onError.
                    listener.deliverResponse(new ApiResponseModel(GET_SAM_MESSAGES_COUNT, responseJson.getInt("data")));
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

    public GetSamMessagesCountCall(ApiResponse listener) {
        this.listener = listener;
    }
}
