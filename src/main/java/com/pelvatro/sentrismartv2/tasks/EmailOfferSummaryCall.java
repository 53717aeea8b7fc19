/*
 * Posts a JSON request body to the gateway's offer-summary email endpoint on a background thread
 * and reports the outcome to an ApiResponse listener. doInBackground converts the Gson body into
 * an org.json JSONObject, or builds a fallback holding only ResponseText on any error.
 * onPostExecute counts the call as done only when the reply carries both data and statusCode and
 * the code is 201.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class EmailOfferSummaryCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag that marks the ApiResponseModel as coming from this call.
     */
    public static String EMAIL_OFFER_SUMMARY = "EmailOfferSummaryCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject jsonObject = null;
        try {
            ListingService listingService = SKSSGatewayApi.provideSSService();
            // With no argument an empty JsonObject is posted instead of throwing on params[0].
            JsonObject requestBody = params.length > 0 ? params[0] : new JsonObject();
            Response response = listingService.emailOfferSummary(requestBody).execute();
            // A non-2xx status is raised as an exception, so the fallback object is returned
            // instead of a body.
            if (response.isSuccessful())
                jsonObject = new JSONObject(((JsonObject) response.body()).toString());
            else
                throw new Exception("Error: " + response.code());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }

        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject jsonObject) {
        if (jsonObject.has("data") && jsonObject.has("statusCode")) {
            try {
                // A reply with statusCode 200 still goes to onError. Only HTTP_CREATED (201)
                // delivers the whole JSONObject to the listener.
                if (jsonObject.getInt("statusCode") == HttpURLConnection.HTTP_CREATED) {
                    listener.deliverResponse(new ApiResponseModel(EMAIL_OFFER_SUMMARY, jsonObject));
                } else {
                    // If the reply has no message field, getString throws, and the JSONException
                    // below is passed to onError instead.
                    listener.onError(new Throwable(jsonObject.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            // The fallback object lacks both data and statusCode, so every failure from
            // doInBackground ends here with a generic Error.
            listener.onError(new Throwable("Error"));
        }
    }

    public EmailOfferSummaryCall(ApiResponse listener) {
        this.listener = listener;
    }

}
