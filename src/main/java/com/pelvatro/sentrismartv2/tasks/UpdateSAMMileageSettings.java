/*
 * Creates or updates the user's mileage settings on the gateway service and tells a listener
 * whether it worked. doInBackground sends the caller's JSON with a blocking Retrofit call and
 * converts the Gson body to org.json, replacing any failure with a "Service Unavailable" object.
 * onPostExecute accepts status 200 or 201 and reports everything else as an error.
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

public class UpdateSAMMileageSettings extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    public static String UPDATE_SAM_MILEAGE_SETTINGS = "UpdateSAMMileageSettings";

    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... args) {

        JSONObject result = null;
        try {

            SamService svc = SKSSGatewayApi.provideSamService();

            JsonObject postParameters = new JsonObject();
            // With no argument an empty object is sent, which has no id and so takes the create
            // path.
            if (args.length > 0) postParameters = args[0];

            // an existing record carries an id; without one a new record is created
            Response<JsonObject> resp;
            if (postParameters.has("id"))
                resp = svc.updateMileageSettings(postParameters).execute();
            else
                resp = svc.createMileageSettings(postParameters).execute();

            if (!resp.isSuccessful())
                throw new Exception("Error: " + resp.code());

            JsonObject payload = resp.body();
            // A successful response with an empty body makes payload null; the exception is caught
            // and gives the fallback result.
            result = new JSONObject(payload.toString());

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject jdata) {
        if (jdata.has("data") && jdata.has("statusCode")) {
            try {
                int statusCode = jdata.getInt("statusCode");
                // Both 200 and 201 count as success, and the delivered payload is only true, so
                // the listener gets no settings data back. The data key must still be present even
                // though its content is not read.
                if (statusCode == 200 || statusCode == 201) {
                    listener.deliverResponse(new ApiResponseModel(UPDATE_SAM_MILEAGE_SETTINGS, true));
                } else {
                    listener.onError(new Throwable(jdata.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            // Reached for the fallback result and for any response missing data or statusCode.
            listener.onError(new Throwable("Error"));
        }

    }

    public UpdateSAMMileageSettings(ApiResponse listener) {
        this.listener = listener;
    }
}
