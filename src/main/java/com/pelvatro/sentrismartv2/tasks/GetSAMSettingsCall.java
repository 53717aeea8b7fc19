/*
 * Retrieves the SAM feature settings and gives the listener a Gson JsonObject that holds only the
 * recognised setting keys. doInBackground runs the gateway request synchronously and parses the
 * body, or falls back to a ResponseText-only object on any failure. onPostExecute accepts
 * statusCode 200 or 201 and copies up to four named entries from data into a new JsonObject. Any
 * other status is reported through onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetSAMSettingsCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    public static String GET_SAM_SETTINGS = GetSAMSettingsCall.class
            .getSimpleName();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            // The service is used directly because this call takes no parameters from its
            // arguments.
            Response<JsonObject> response = SKSSGatewayApi.provideSamService().getSAMSettings().execute();
            if(!response.isSuccessful())
                throw new Exception("Error: "+response.message());
            String responseBody = response.body().toString();
            responseJson = new JSONObject(responseBody);
        } catch (Exception e) {
            // Logs the failure and then substitutes a response that onPostExecute will treat as an
            // error.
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
        if (responseJson.has("data") && responseJson.has("statusCode")) {
            try {
                // Both 200 and 201 are treated as success here. For example, 201 still reaches
                // deliverResponse.
                if (responseJson.getInt("statusCode") == 200 || responseJson.getInt("statusCode") == 201) {

                    // Each key is copied only when present in data, and always as a string
                    // property. A data object containing none of the four keys still delivers an
                    // empty JsonObject rather than an error.
                    JsonObject params = new JsonObject();
                    if (responseJson.getJSONObject("data").has("samAssistant"))
                        params.addProperty("samAssistant", responseJson.getJSONObject("data").getString("samAssistant"));

                    if (responseJson.getJSONObject("data").has("samMileageReport"))
                        params.addProperty("samMileageReport", responseJson.getJSONObject("data").getString("samMileageReport"));

                    if (responseJson.getJSONObject("data").has("samNoticeToLeave"))
                        params.addProperty("samNoticeToLeave", responseJson.getJSONObject("data").getString("samNoticeToLeave"));

                    if (responseJson.getJSONObject("data").has("samReschedulingItinerary"))
                        params.addProperty("samReschedulingItinerary", responseJson.getJSONObject("data").getString("samReschedulingItinerary"));

                        // Delivery happens once, after all four checks, whatever subset of keys
                        // was copied.
                        listener.deliverResponse(new ApiResponseModel(GET_SAM_SETTINGS, params));
                } else {
                    // If the body has no message key, getString throws, and the JSONException
                    // itself is sent to onError instead.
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

    public GetSAMSettingsCall(ApiResponse listener) {
        this.listener = listener;
    }
}
