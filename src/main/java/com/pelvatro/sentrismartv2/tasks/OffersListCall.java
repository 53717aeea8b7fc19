/*
 * Loads the offers for a listing, keyed by lbsn, from the gateway service and passes them to an
 * ApiResponse listener. doInBackground runs the request synchronously and parses the body into a
 * JSONObject. Any failure is replaced by an object holding only ResponseText. onPostExecute maps
 * the "data" object to OfferListResponse and delivers it tagged OFFER_LIST; otherwise it calls
 * onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.responses.OfferListResponse;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OffersListCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag the listener uses to recognise this call's payload inside an ApiResponseModel.
     */
    public static String OFFER_LIST = "OffersListCall";

    private final ApiResponse listener;

    public OffersListCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService service = SKSSGatewayApi.provideSSService();
            String lbsn = null;
            // A missing or empty first parameter leaves lbsn null, and getListingOffers is still
            // called with that null.
            if(params.length > 0 && params[0].length() > 0) {
                lbsn = params[0];
            }
            Response<JsonObject> response = service.getListingOffers(lbsn).execute();
            if (response.isSuccessful()) {
                String content = response.body().toString();
                result = new JSONObject(content);
            } else {
                // A non-2xx reply is thrown so it shares the fallback below with network and
                // parsing errors.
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
        // "data" is absent after any fallback, so failures end in onError(null) here.
        if (result.has("data")) {
            try {
                // getJSONObject throws a JSONException when "data" is not a JSON object, and the
                // catch passes it to onError.
                OfferListResponse response = ModelMapperHelper.match(result.getJSONObject("data"), OfferListResponse.class);
                listener.deliverResponse(new ApiResponseModel(OFFER_LIST, response));
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }
}
