/*
 * Fetches the attachment list for a listing through the gateway's ListingService and delivers it
 * to an ApiResponse listener as ListingAttachment objects. doInBackground runs the Retrofit call
 * synchronously and parses the string form of the body as JSON. A non-success HTTP code is turned
 * into an exception, and every failure is logged and replaced with a "Service Unavailable" object.
 * onPostExecute needs both "data" and "statusCode", and it delivers only when statusCode is
 * exactly 200.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetAttachmentsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    public static String GET_ATTACHMENTS_CALL = "GetAttachmentsCall";

    public GetAttachmentsCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject jsonObject = null;
        try {
            ListingService service = SKSSGatewayApi.provideListingService();
            // strings[0] is the listing id. execute() performs the request synchronously and
            // returns its Response.
            Response response = service.getAttachmentsForListingId(strings[0]).execute();
            if (response.isSuccessful()) {
                // The body's toString() must produce JSON text; a parse failure goes to the catch
                // like any other error.
                String jsonString = response.body().toString();
                jsonObject = new JSONObject(jsonString);
            } else {
                throw new Exception("Error: " + response.code());
            }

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
    protected void onPostExecute(JSONObject jsonObject) {
        // The "Service Unavailable" fallback has neither key, so a failed request reaches the
        // generic "Error" throwable below.
        if (jsonObject.has("data") && jsonObject.has("statusCode")) {
            try {
                if (jsonObject.getInt("statusCode") == 200) {
                    listener.deliverResponse(new ApiResponseModel(GET_ATTACHMENTS_CALL,
                            ModelMapperHelper.match(jsonObject.getJSONArray("data"), ListingAttachment.class)));
                } else {
                    // For a statusCode such as 404, the server's "message" becomes the error text.
                    // If "message" is missing, the resulting JSONException is reported instead.
                    listener.onError(new Throwable(jsonObject.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }
}
