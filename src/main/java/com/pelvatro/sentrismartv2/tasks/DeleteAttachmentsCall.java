/*
 * Calls ListingService.deleteAttachment through Retrofit, blocking on the worker thread, and turns
 * the reply body into an org.json object. onPostExecute then decides success from the body's
 * statusCode, not from the HTTP status alone. An error at any step becomes a "Service Unavailable"
 * object with no statusCode, which the listener receives as a generic Error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Background task that deletes one listing attachment, given the numeric listing ID and the
 * attachment ID, and reports the outcome through the listener.
 */
public class DeleteAttachmentsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private final ApiResponse listener;

    /**
     * Tag identifying this call in the ApiResponseModel delivered on success.
     */
    public static String DELETE_ATTACHMENTS_CALL = "DeleteAttachmentsCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService request = SKSSGatewayApi.provideListingService();

            // params[0] and params[1] go to deleteAttachment in that order, and execute() blocks
            // until the server answers, which is why this runs in doInBackground.
            Response<JsonObject> response = request.deleteAttachment(params[0], params[1]).execute();
            // A non-2xx reply is turned into an exception carrying the code, for example "Error:
            // 404", so it takes the same fallback path as a network failure.
            if (!response.isSuccessful()) {
                throw new Exception("Error: " + response.code());
            }

            // The Gson body is converted through its JSON text, because onPostExecute reads it
            // with org.json.
            result = new JSONObject(response.body().toString());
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
        // Only a status code of exactly 200 counts as success; any other code is passed on with
        // the server's "message".
        if (result.has("statusCode")) {
            try {
                if (result.getInt("statusCode") == 200) {
                    listener.deliverResponse(new ApiResponseModel(DELETE_ATTACHMENTS_CALL, true));
                } else {
                    // getString throws if message is missing; that lands in the catch below and
                    // reaches the listener as the JSONException.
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

    public DeleteAttachmentsCall(ApiResponse listener1) {
        listener = listener1;
    }
}
