/*
 * Sends an attachment update, an id and a category, through the gateway's listing service on a
 * background thread, and turns the reply into a success flag or an error for the listener.
 * doInBackground always returns a JSONObject: either the parsed body, or a fallback that carries
 * only "ResponseText". onPostExecute then reads the body's own "statusCode". So an HTTP success
 * whose body holds a status other than 200 still ends in onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateAttachmentsCall extends AsyncTaskExecutorService<Object, Void, JSONObject> {

    private final ApiResponse listener;

    public static String UPDATE_ATTACHMENTS_CALL = "UpdateAttachmentsCall";

    @Override
    protected JSONObject doInBackground(Object... params) {
        JSONObject result = null;
        try {
            ListingService request = SKSSGatewayApi.provideListingService();

            HashMap<String,Object> payload = new HashMap<>();
            payload.put("id",params[0]);
            // A null category is sent as an empty string, while params[0] goes out as given, so
            // callers must pass at least two params.
            payload.put("category",params[1] != null ? params[1] : "");

            // execute() runs the request synchronously, which is why it sits in doInBackground;
            // any HTTP status outside 2xx is turned into an exception so it lands in the fallback
            // below.
            Response<JsonObject> response = request.updateAttachment(payload).execute();
            if(!response.isSuccessful()){
                throw new Exception("Error: "+response.code());
            }
            JsonObject data = response.body();
            //Parse and return response.

            result = new JSONObject(data.toString());

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            // The fallback has no "statusCode", so onPostExecute reports it only as a plain
            // "Error".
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
        // For example, {"statusCode":200} delivers true under UPDATE_ATTACHMENTS_CALL.
        // {"statusCode":404,"message":"x"} calls onError("x"). A 404 body without "message" throws
        // JSONException, and that exception is what reaches onError.
        if (result.has("statusCode")) {
            try {
                if(result.getInt("statusCode") == 200 ){
                    listener.deliverResponse(new ApiResponseModel(UPDATE_ATTACHMENTS_CALL, true));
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

    public UpdateAttachmentsCall(ApiResponse listener1) {
        listener = listener1;
    }
}
