/*
 * Fetches one listing's details through the SKSS gateway listing service and hands a mapped
 * ListingModel, or an error, to the ApiResponse listener. doInBackground runs the request
 * synchronously, using the first argument as the listing ID, and turns any failure into a JSON
 * object whose ResponseText is Service Unavailable. onPostExecute accepts only bodies that carry
 * both data and statusCode, so that fallback object always ends in the listener's onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.listing.ListingModel;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetListingByIdCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Label sent with each delivered result so the ApiResponseModel names this call as its source.
     */
    public static String GET_LISTING_BY_ID = "GetListingByIdCall";

    private final ApiResponse listener;

    /**
     * GetListingByIdCall constructor
     * @param listener of type ApiResponse that receives the response or the error
     */
    public GetListingByIdCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject jsonResults = null;
        try {
            // Calling with no arguments throws here and lands in the catch below, as does a
            // non-2xx HTTP code or a null body.
            Response<JsonObject> response = SKSSGatewayApi.provideListingService().getAdditionalListingInfo(strings[0]).execute();
            if (!response.isSuccessful()) {
                throw new Exception("Error: " + response.code());
            } else {
                String responseText = response.body().toString();
                jsonResults = new JSONObject(responseText);
            }
        }
        // Catch exception
        catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);

            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exception) {
                LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), true);
            }
        }

        // Return results
        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        // The body's own statusCode decides success, apart from the HTTP status checked earlier;
        // for example, an HTTP 200 response whose body has statusCode 404 reaches onError with the
        // body's message.
        if (jsonResults.has("data") && jsonResults.has("statusCode")) {
            try {
                int statusCode = jsonResults.getInt("statusCode");
                if (statusCode == 200) {
                    listener.deliverResponse(new ApiResponseModel(GET_LISTING_BY_ID, ModelMapperHelper.match(jsonResults.getJSONObject("data"), ListingModel.class)));
                } else {
                    // A non-200 body without a message field makes getString throw, and the catch
                    // below then reports that JSONException as the error.
                    listener.onError(new Throwable(jsonResults.getString("message")));
                }
            } catch (JSONException jsonException) {
                LogHelper.logExceptionEventAnalytics(jsonException, getClass().getSimpleName(), true);
                listener.onError(jsonException);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

}
