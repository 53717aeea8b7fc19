/*
 * Requests pre-signed URLs for a listing's attachment files through the gateway's ListingService
 * and delivers them to an ApiResponse listener as ListingAttachmentUrl objects. doInBackground
 * builds a JSON body from three positional arguments and runs the Retrofit call synchronously. A
 * non-success HTTP code becomes an exception, and every failure is logged and replaced with a
 * "Service Unavailable" object. onPostExecute delivers only when both "data" and "statusCode" are
 * present and statusCode is in the 2xx range.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachmentUrl;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetAttachmentsUrlsCall extends AsyncTaskExecutorService<Object, Void, JSONObject> {
    private final ApiResponse listener;
    public static String GET_ATTACHMENTS_URLS_CALL = "GetAttachmentsUrlsCall";

    public GetAttachmentsUrlsCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(Object... objects) {
        JSONObject jsonObject = null;
        try {
            ListingService service = SKSSGatewayApi.provideListingService();
            HashMap<String, Object> body = new HashMap<>();
            // Arguments are positional: objects[0] is the numeric listing id, objects[1] the file
            // names and objects[2] the file types. With fewer than three, an exception is thrown
            // inside the try and the fallback result is returned.
            body.put("numericListingID", objects[0]);
            body.put("fileNames", objects[1]);
            body.put("fileTypes", objects[2]);
            Response response = service.getAttachmentPreSignedUrls(body).execute();
            if (response.isSuccessful()) {
                // The body's string form must parse as JSON; otherwise the catch below produces
                // the fallback.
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
        // The fallback object has neither key, so a failed request ends in the generic "Error"
        // throwable.
        if (jsonObject.has("data") && jsonObject.has("statusCode")) {
            try {
                // Any 2xx code counts as success: 201 delivers, while 300 or 404 sends the
                // server's "message" to onError.
                if (jsonObject.getInt("statusCode") >= 200 && jsonObject.getInt("statusCode") < 300) {
                    listener.deliverResponse(new ApiResponseModel(GET_ATTACHMENTS_URLS_CALL,
                            ModelMapperHelper.match(jsonObject.getJSONArray("data"), ListingAttachmentUrl.class)));
                } else {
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
