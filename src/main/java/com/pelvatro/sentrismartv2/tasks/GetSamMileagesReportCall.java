/*
 * Asks the SAM gateway to create a mileage report and returns the new report's URL and ID to an
 * ApiResponse listener. doInBackground posts its first JsonObject argument as the request body and
 * parses the reply. Any failure becomes a ResponseText-only fallback. onPostExecute accepts
 * statusCode 200 or 201 and copies ReportURL and ReportID from data into a Gson JsonObject before
 * delivering it.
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

public class GetSamMileagesReportCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag for mileage-report results inside ApiResponseModel. It is derived from the class name.
     */
    public static String GET_SAM_MILEAGE_REPORT = GetSamMileagesReportCall.class
            .getSimpleName();
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject responseJson = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();

            JsonObject param =new JsonObject();
            if (params.length > 0) param = params[0];
            // The first parameter is sent as the request body; with none, an empty JsonObject is
            // posted.
            Response<JsonObject> response = service.createMileageReport(param).execute();
            // A non-2xx reply is turned into an exception so that it is logged and replaced by the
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
        // Without both data and statusCode, as in the fallback, the listener receives onError with
        // the message Error.
        if (responseJson.has("data") && responseJson.has("statusCode")) {
            try {
                // Creation may answer 200 or 201. Both are treated as success.
                if (responseJson.getInt("statusCode") == 200 || responseJson.getInt("statusCode") == 201) {
                    JsonObject params = new JsonObject();
                    // Both ReportURL and ReportID must exist in data. If either is missing,
                    // getString throws before delivery, and the listener gets the JSONException
                    // instead.
                    params.addProperty("ReportURL", responseJson.getJSONObject("data").getString("ReportURL"));
                    params.addProperty("ReportID", responseJson.getJSONObject("data").getString("ReportID"));

                    listener.deliverResponse(new ApiResponseModel(GET_SAM_MILEAGE_REPORT, params));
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

    public GetSamMileagesReportCall(ApiResponse listener) {
        this.listener = listener;
    }
}
