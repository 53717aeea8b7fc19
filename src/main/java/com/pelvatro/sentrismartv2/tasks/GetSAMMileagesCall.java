/*
 * Loads the SAM mileage entries for a date range and passes the raw data array to an ApiResponse
 * listener. doInBackground reads startDate and endDate from its first JsonObject argument and runs
 * the gateway request synchronously. It turns any failure into a fallback object carrying only
 * ResponseText. onPostExecute then delivers the array when statusCode is 200, or otherwise calls
 * onError.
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

public class GetSAMMileagesCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag that marks this call's results in ApiResponseModel. It is derived from the class name.
     */
    public static String GET_SAM_MILEAGES = GetSAMMileagesCall.class
            .getSimpleName();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();
            JsonObject param =new JsonObject();
            if (params.length > 0) param = params[0];
            // Both "startDate" and "endDate" must be set on the first parameter; with no parameter
            // the empty JsonObject is queried and any resulting exception ends in the fallback
            // response.
            Response<JsonObject> response = service.getMileages(param.get("startDate").getAsString(), param.get("endDate").getAsString()).execute();
            // An unsuccessful HTTP status is rethrown so the catch below produces the ResponseText
            // fallback.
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
        // The fallback lacks both keys, so a failed request reaches the listener as onError with
        // the message Error.
        if (responseJson.has("data") && responseJson.has("statusCode")) {
            try {
                // Only 200 counts as success. For example, a statusCode of 201 is sent to onError
                // with the body's message field.
                if (responseJson.getInt("statusCode") == 200) {
                    // data must be a JSON array. It is handed over as the JSONArray itself,
                    // without mapping to a model class.
                    listener.deliverResponse(new ApiResponseModel(GET_SAM_MILEAGES, responseJson.getJSONArray("data")));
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

    public GetSAMMileagesCall(ApiResponse listener) {
        this.listener = listener;
    }
}
