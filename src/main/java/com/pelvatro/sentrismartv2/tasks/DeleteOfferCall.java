/*
 * Deletes one offer through the SS listing service. The Retrofit call runs blocking on the worker
 * thread with the offer ID from params[0], and its JSON body is converted to org.json for
 * onPostExecute. A statusCode of 200 in the body delivers true to the listener, and any other code
 * reports the server's message. A reply with no statusCode, such as the "Service Unavailable"
 * fallback built after any failure, reports a generic Error.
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
 * Deletes the offer whose ID is params[0] and reports back with the DELETE_OFFER tag.
 */
public class DeleteOfferCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String DELETE_OFFER = "DeleteOfferCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService svc = SKSSGatewayApi.provideSSService();

            // params[0] is read inside the try, so a missing argument ends in the fallback object
            // instead of escaping the task.
            Response<JsonObject> resp = svc.deleteOffer(params[0]).execute();
            // A non-2xx HTTP status becomes an exception naming the code, for example "Error:
            // 500", and takes the same path as a network error.
            if (!resp.isSuccessful())
                throw new Exception("Error: " + resp.code());

            result = new JSONObject(resp.body().toString());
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
        if (jdata.has("statusCode")) {
            try {
                if (jdata.getInt("statusCode") == 200) {
                    listener.deliverResponse(new ApiResponseModel(DELETE_OFFER, true));
                } else {
                    // getString throws when message is absent, and the catch then passes that
                    // JSONException on.
                    listener.onError(new Throwable(jdata.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    public DeleteOfferCall(ApiResponse listener) {
        this.listener = listener;
    }
}
