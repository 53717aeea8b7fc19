/*
 * Fetches mileage settings from the SAM gateway and hands them to an ApiResponse listener as a
 * MileageSettingsRecord. doInBackground makes a blocking Retrofit call and parses the body into an
 * org.json JSONObject. If anything fails, it builds a fallback object that holds only
 * ResponseText. onPostExecute reads that object's statusCode and data keys to choose between
 * deliverResponse and onError on the listener supplied to the constructor.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.adapters.MileageSettingsRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.SamService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetSAMMileageSettingsCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag set on each delivered ApiResponseModel so that a listener shared by several calls can
     * tell this result apart. It equals the class's simple name.
     */
    public static String GET_SAM_MILEAGES_SETTINGS = GetSAMMileageSettingsCall.class
            .getSimpleName();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();
            JsonObject param =new JsonObject();
            if (params.length > 0) param = params[0];
            // execute() blocks until the request finishes. A non-2xx status is raised as an
            // exception so that it takes the same fallback path as a network failure.
            Response<JsonObject> response = service.getMileageSettings().execute();
            if(!response.isSuccessful())
                throw new Exception("Error: "+response.message());
            String responseBody = response.body().toString();
            responseJson = new JSONObject(responseBody);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                // The fallback has neither data nor statusCode, so onPostExecute reports it as
                // onError with the message Error.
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
                if (responseJson.getInt("statusCode") == 200) {
                    // data must be a JSON object here. A missing or non-object value makes
                    // getJSONObject throw, which is passed to onError.
                    listener.deliverResponse(new ApiResponseModel(GET_SAM_MILEAGES_SETTINGS, ModelMapperHelper.match(responseJson.getJSONObject("data"), MileageSettingsRecord.class)));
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

    public GetSAMMileageSettingsCall(ApiResponse listener) {
        this.listener = listener;
    }
}
