/*
 * Fetches one listing's lockbox install through the gateway's ListingService with a blocking
 * Retrofit call on the background thread, then maps the reply's data object to a LockboxInstall.
 * Unlike the sibling tasks, it checks the result in its own onPostExecute. A statusCode of 200
 * delivers the model, any other status delivers the reply's message as an error, and a reply
 * without both data and statusCode delivers a plain error. The listing ID comes in as the first
 * execute argument.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.LockboxInstall;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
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
 * Reads the lockbox install record of the listing whose numeric ID is params[0] and delivers it as
 * a LockboxInstall tagged GET_LOCKBOX_INSTALL_FOR_LISTING.
 */
public class GetLockboxInstallForListing extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_LOCKBOX_INSTALL_FOR_LISTING = "GetLockboxInstallForListing";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService service = SKSSGatewayApi.provideListingService();

            // execute blocks until the reply arrives, which is why the call runs here. A missing
            // params[0] throws and is caught like any other failure.
            Response<JsonObject> response = service.getLockboxInstall(params[0]).execute();
            // HTTP codes outside 2xx are turned into an exception, so they take the same fallback
            // as network failures.
            if (!response.isSuccessful()) {
                throw new Exception("Error: " + response.code());
            }

            // The Gson tree is written out as text and parsed again into org.json, so the rest of
            // the task works with JSONObject; a null body throws here and is caught.
            result = new JSONObject(response.body().toString());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                // This fallback has neither data nor statusCode, so onPostExecute reports the
                // generic Error rather than this text.
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // Both keys must be present, or nothing is mapped and the listener gets onError.
        if (result.has("data") && result.has("statusCode")) {
            try {
                if (result.getInt("statusCode") == 200) {
                    LockboxInstall install = ModelMapperHelper.match(result.getJSONObject("data"), LockboxInstall.class);
                    listener.deliverResponse(new ApiResponseModel(GET_LOCKBOX_INSTALL_FOR_LISTING, install));
                } else {
                    // getString throws when message is absent, and that JSONException is caught
                    // below and delivered as the error instead.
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

    public GetLockboxInstallForListing(ApiResponse listener) {
        this.listener = listener;
    }
}
