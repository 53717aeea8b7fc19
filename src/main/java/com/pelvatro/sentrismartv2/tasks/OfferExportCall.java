/*
 * Fetches an offer export from the gateway service and hands the mapped result to an ApiResponse
 * listener. doInBackground runs the Retrofit call synchronously and parses the response body into
 * a JSONObject. Any failure there is replaced by an object whose only key is ResponseText, set to
 * "Service Unavailable". onPostExecute receives that object, maps its "data" entry to
 * ExportResponse and delivers it tagged OFFER_EXPORT; otherwise it calls onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.responses.ExportResponse;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OfferExportCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed in each ApiResponseModel so the listener can tell this call's results from those
     * of other calls.
     */
    public static String OFFER_EXPORT = "OfferExportCall";

    private final ApiResponse listener;

    public OfferExportCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            String code = null;
            // An empty first parameter leaves code null, and getOfferExport is still called with
            // that null.
            if(params.length > 0 && params[0].length() > 0) {
                code = params[0];
            }
            Response<JsonObject> response = SKSSGatewayApi.provideSSService().getOfferExport(code).execute();
            if (response.isSuccessful()) {
                String content = response.body().toString();
                result = new JSONObject(content);
            } else {
                // A non-2xx status is turned into an exception so it takes the same fallback path
                // as network and parsing failures.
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
        // The fallback object built in doInBackground has no "data" key, so every failure there
        // ends in onError(null) here.
        if (result.has("data")) {
            try {
                ExportResponse response = ModelMapperHelper.match(result.getJSONObject("data"), ExportResponse.class);
                // Strips every backslash from the URL; for example a\/b becomes a/b.
                response.setReportURL(response.getReportURL().replace("\\", ""));
                listener.deliverResponse(new ApiResponseModel(OFFER_EXPORT, response));
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }
}
