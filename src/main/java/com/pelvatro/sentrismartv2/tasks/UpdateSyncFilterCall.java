/*
 * Updates the calendar sync filter of one account on the gateway service and passes the response
 * to a listener. doInBackground makes a blocking Retrofit call with the caller's JSON, converts
 * the Gson body to org.json and replaces any failure with a "Service Unavailable" object.
 * onPostExecute delivers the whole result on status 200 and reports the rest as errors.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.CalendarService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateSyncFilterCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    public static String UPDATE_SYNC_FILTER = "UpdateSyncFilterCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... args) {

        JSONObject result = null;
        try {

            CalendarService svc = SKSSGatewayApi.provideCalendarService();

            JsonObject postParameters = new JsonObject();
            if (args.length > 0) postParameters = args[0];

            // accountId names the account in the call while the full object goes as the body; a
            // missing accountId or a non-2xx answer ends in the fallback result.
            Response<JsonObject> resp = svc.updateCalendarSyncFilter(postParameters.get("accountId").getAsString(), postParameters).execute();
            if (!resp.isSuccessful())
                throw new Exception("Error: " + resp.code());

            JsonObject payload = resp.body();
            // An empty success body makes payload null, which is caught like any other failure.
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
        if (jdata.has("data") && jdata.has("statusCode")) {
            try {
                int statusCode = jdata.getInt("statusCode");
                if (statusCode == 200) {
                    listener.deliverResponse(new ApiResponseModel(UPDATE_SYNC_FILTER, jdata));
                } else {
                    // A non-200 status without a message field throws JSONException, and that
                    // exception is reported in its place.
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

    public UpdateSyncFilterCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Takes no input and changes nothing; it only returns this, so it can sit in a construction
     * chain.
     */
    public UpdateSyncFilterCall initialize() {
        return this;
    }


}
