/*
 * Sends a new status for an offer to the gateway service and reports the outcome to an ApiResponse
 * listener. doInBackground builds a JSON body holding "status" from the second parameter and
 * updates the offer named by the first. A failure yields an object holding only ResponseText.
 * onPostExecute then checks the body's own "statusCode": 200 delivers the whole result tagged
 * OFFER_STATUS_CHANGE, and any other value becomes an error carrying the body's "message".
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

public class OfferStatusChangeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String OFFER_STATUS_CHANGE = "OfferStatusChangeCall";

    private final ApiResponse listener;

    public OfferStatusChangeCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService service = SKSSGatewayApi.provideSSService();
            JsonObject data = new JsonObject();
            String offerId = null;
            // Both the offer id and the status must be non-empty; otherwise offerId stays null and
            // data stays empty, yet updateOfferStatus is still called.
            if(params.length > 0 && !params[0].isEmpty() && !params[1].isEmpty()) {
                offerId = params[0];
                data.addProperty("status", params[1]);
            }
            Response<JsonObject> response = service.updateOfferStatus(offerId, data).execute();
            if (response.isSuccessful()) {
                String content = response.body().toString();
                result = new JSONObject(content);
            } else {
                throw new Exception("Error: " + response.code());
            }
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            //Return a generic message if an error occurs
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }
            catch(Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // Both keys are required; the fallback object has neither, so a failed request reaches
        // onError(null).
        if (result.has("data") && result.has("statusCode")) {
            try {
                int sc = result.getInt("statusCode");
                // An HTTP success alone is not enough: a 2xx reply whose body holds, for example,
                // statusCode 404 goes to onError with that body's message.
                if (sc == 200) {
                    listener.deliverResponse(new ApiResponseModel(OFFER_STATUS_CHANGE, result));
                } else {
                    // If "message" is missing, getString throws a JSONException, and the catch
                    // below passes that exception to onError instead.
                    listener.onError(new Throwable(result.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }
}
