/*
 * Sends one mileage record to the SAM service's update call. doInBackground runs the Retrofit call
 * synchronously and turns any failure into a "Service Unavailable" object. onPostExecute then
 * delivers only bodies whose statusCode is 200 or 201, and reports every other case through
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

/**
 * Sends a JsonObject to the SAM service and reports the result to an ApiResponse listener,
 * tagged with POST_SAM_MILEAGES_CALL.
 */
public class PostSAMMileagesCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    /**
     * Tag wrapped together with each successful reply in the ApiResponseModel handed to the
     * listener.
     */
    public static String POST_SAM_MILEAGES_CALL = "PostSAMMileagesCall";
    private final ApiResponse listener;

    public PostSAMMileagesCall(ApiResponse listener_) {
        listener = listener_;
    }

    @Override
    protected JSONObject doInBackground(JsonObject... strings) {
        JSONObject result = null;
        try {

            SamService service = SKSSGatewayApi.provideSamService();

            JsonObject data = new JsonObject();
            // With no argument, an empty JsonObject is used, and data.get("Id") then likely
            // fails and falls into the catch below.
            if (strings.length > 0) {
                data = strings[0];
            }

            data.toString();

            // The Id member is passed as the record identifier, along with the whole object as the
            // body. execute runs the call on this thread and waits for the reply.
            Response<JsonObject> callRes = service.updateMileageRecordLocation(data.get("Id").getAsString(), data).execute();

            // HTTP replies outside the 2xx range are turned into an exception, so they reach the
            // same Service Unavailable fallback as any other failure.
            if(!callRes.isSuccessful()){
                throw new Exception("Error: " + callRes.message());
            }


            String res = callRes.body().toString();
            // The Gson body is converted to an org.json object through its string form.
            result = new JSONObject(res);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(), true);

            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception pex) {
                LogHelper.logExceptionEventAnalytics(pex,getClass().getSimpleName(), true);
            }
        }

        return result;

    }


    @Override
    protected void onPostExecute(JSONObject res) {
        try {

            // The fallback object has neither data nor statusCode, so a failed request ends in
            // onError with the message "Error".
            if (res.has("data") && res.has("statusCode")) {

                //check for good response code, else it's error.
                if (res.getInt("statusCode") == 201 || res.getInt("statusCode") == 200) {

                    listener.deliverResponse(new ApiResponseModel(POST_SAM_MILEAGES_CALL, res));
                } else {
                    // For any other statusCode the body's message is reported; if message is
                    // missing, getString throws and the JSONException goes to onError instead.
                    listener.onError(new Throwable(res.getString("message")));
                }
            } else {
                listener.onError(new Throwable("Error"));
            }
        } catch (JSONException e) {

            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(), true);
            listener.onError(e);
        }
    }

}
