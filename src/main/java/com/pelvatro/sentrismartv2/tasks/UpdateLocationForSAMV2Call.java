/*
 * Posts a caller-built JSON body to the gateway's SAM location endpoint on a background thread and
 * reports the outcome to an ApiResponse listener. Non-2xx statuses and any other failure collapse
 * into a "Service Unavailable" object. Success requires both "data" and "statusCode" in the body,
 * with a statusCode of 201. The whole parsed body, not just "data", is then delivered under
 * UPDATE_LOCATION_FOR_SAM_V2.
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

public class UpdateLocationForSAMV2Call extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    private final ApiResponse listener;

    public static String UPDATE_LOCATION_FOR_SAM_V2 = "UpdateLocationForSAMV2Call";

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject result = null;
        try {
            SamService request = SKSSGatewayApi.provideSamService();

            //Create payload..
            JsonObject request_body = new JsonObject();

            // With no argument an empty JSON object is sent, and only the first argument is ever
            // used.
            if(params.length > 0){
                request_body = params[0];
            }

            request_body.toString();

            // A synchronous Retrofit call; any response outside 2xx becomes an exception handled
            // below.
            Response<JsonObject> response = request.updateLocationForSam(request_body).execute();
            if(!response.isSuccessful()){
                throw new Exception("Error: "+response.code());
            }
            JsonObject data = response.body();
            //Parse and return response.

            result = new JSONObject(data.toString());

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
    protected void onPostExecute(JSONObject result) {
        // The fallback object has neither key, so a failed call always ends here as
        // onError("Error").
        if (result.has("data") && result.has("statusCode")) {
            try {
                // For example, statusCode 200 with "data" present counts as an error and is
                // reported with the body's "message"; if "message" is absent, the JSONException
                // goes to onError instead.
                if(result.getInt("statusCode") == 201 ){
                    listener.deliverResponse(new ApiResponseModel(UPDATE_LOCATION_FOR_SAM_V2, result));
                }else {
                    listener.onError(new Throwable(result.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    public UpdateLocationForSAMV2Call(ApiResponse listener1) {
        listener = listener1;
    }
}
