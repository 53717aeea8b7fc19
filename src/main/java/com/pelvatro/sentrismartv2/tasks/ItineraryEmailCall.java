/*
 * Sends an itinerary email request through the gateway listing service in the background and
 * reports the outcome to an ApiResponse listener. doInBackground makes a blocking Retrofit call
 * and converts the Gson body into an org.json object. It turns any failure, including a
 * non-successful HTTP status, into an object whose "ResponseText" is "Service Unavailable".
 * onPostExecute treats only a "data" value of "success" as success and calls onError for every
 * other result.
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

public class ItineraryEmailCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    private final ApiResponse listener;

    /**
     * Tag placed in ApiResponseModel so a listener shared by several calls can tell this response
     * apart.
     */
    public static String ITINERARY_EMAIL_CALL = "ItineraryEmailCall";

    public ItineraryEmailCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Only the first argument is sent. With no arguments, an empty JsonObject is posted.
     */
    protected JSONObject doInBackground(JsonObject... itineraryEmailRequests) {

        JSONObject jsonobject = null;

        try {
            ListingService listingService = SKSSGatewayApi.provideSSService();
            JsonObject itineraryEmailRequest = new JsonObject();

            for (JsonObject iteratorItineraryEmailRequest : itineraryEmailRequests) {
                itineraryEmailRequest = iteratorItineraryEmailRequest;
                break;
            }

            Response<JsonObject> listingResultResponse = listingService.emailItinerary(itineraryEmailRequest).execute();

            if (listingResultResponse.isSuccessful()) {
                JsonObject itineraryEmailResultResponse = listingResultResponse.body();
                // Converted through its string form. A null body throws here and is handled like
                // any other failure.
                String responseString = itineraryEmailResultResponse.toString();
                jsonobject = new JSONObject(responseString);
            } else {
                throw new Exception("Error: " + listingResultResponse.code());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            try {
                jsonobject = new JSONObject();
                jsonobject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }

        return jsonobject;

    }

    protected void onPostExecute(JSONObject jsonobject) {

        // The "Service Unavailable" object has no "data" key and reaches onError(null). A "data"
        // value other than "success" passes a JSONException to onError.
        if (jsonobject.has("data")) {
            try {
                String response = jsonobject.getString("data");
                if (response.equals("success")) {
                    // The delivered model carries an empty Object body; the server's response
                    // content is not passed on.
                    Object body = new Object();
                    listener.deliverResponse(new ApiResponseModel(ITINERARY_EMAIL_CALL, body));
                } else {
                    throw new JSONException("invalid response");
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
