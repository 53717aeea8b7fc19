/*
 * Sends an edited offer to the listing gateway service and hands the updated Offer model to a
 * listener. doInBackground makes a blocking Retrofit call with the caller's JSON, turns the Gson
 * body into an org.json object, and replaces any failure with a "Service Unavailable" object.
 * onPostExecute then maps the data field to an Offer on status 200 or reports an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Offer;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateOfferCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag put in the ApiResponseModel so a listener that handles several calls can tell this
     * response apart.
     */
    public static String UPDATE_OFFER = "EditOfferCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... args) {

        JSONObject result = null;
        try {

            ListingService svc = SKSSGatewayApi.provideSSService();

            JsonObject postParameters = new JsonObject();
            if (args.length > 0) postParameters = args[0];

            // The body must carry offerID; if it is absent, get returns null and the resulting
            // exception is caught, giving the fallback result.
            Response<JsonObject> resp = svc.updateOffer(postParameters.get("offerID").getAsString(), postParameters).execute();
            if (!resp.isSuccessful())
                throw new Exception("Error: " + resp.code());

            JsonObject payload = resp.body();
            // The body is re-parsed through its string form to turn Gson's JsonObject into
            // org.json's JSONObject; an empty body makes payload null and also ends in the
            // fallback.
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
        // The fallback object has neither key, so any failure in doInBackground ends in the
        // generic "Error" branch.
        if (jdata.has("data") && jdata.has("statusCode")) {
            try {
                int statusCode = jdata.getInt("statusCode");
                if (statusCode == 200) {
                    Offer offerModel = ModelMapperHelper.match(jdata.getJSONObject("data"), Offer.class);
                    listener.deliverResponse(new ApiResponseModel(UPDATE_OFFER, offerModel));
                } else {
                    // A non-200 statusCode must come with a message field; without one, getString
                    // throws and the JSONException below is reported instead.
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

    public UpdateOfferCall(ApiResponse listener) {
        this.listener = listener;
    }
}
