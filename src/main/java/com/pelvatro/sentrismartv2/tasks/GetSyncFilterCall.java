/*
 * Background task that fetches calendar sync settings from the gateway's calendar service through
 * a synchronous Retrofit call and maps them onto SyncSettings. Unlike the Api-based tasks,
 * onPostExecute checks the response envelope itself. It needs both "data" and "statusCode", treats
 * a status of 200 as success and otherwise passes the server's "message" to the listener as an
 * error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.calendar.SyncSettings;
import com.pelvatro.sentrismartv2.skssgateway.services.CalendarService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetSyncFilterCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    private final ApiResponse listener;
    public static String GET_SYNC_FILTER = "GetSyncFilterCall";

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject result = null;
        try {
            CalendarService calendarService = SKSSGatewayApi.provideCalendarService();
            JsonObject response = new JsonObject();
            if (params.length > 0)
                response = params[0];

            // execute() blocks, which is why the call runs in doInBackground and not on the main
            // thread.
            Response<JsonObject> callResponse = calendarService.getCalendarSyncFilter().execute();
            // Any non-2xx HTTP code is turned into an exception, so a 404 gives the message
            // "Error: 404" and leads to the fallback object.
            if (!callResponse.isSuccessful()) {
                throw new Exception("Error: "+callResponse.code());
            }

            // The Gson body is turned into text so it can be parsed again as an org.json object.
            String responseString = callResponse.body().toString();
            result = new JSONObject(responseString);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);

            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }  //Generic exeption here catches and problems that cause a critical error.
            catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // The fallback object has only "ResponseText", so a failed request reaches the else branch
        // and the listener gets a plain "Error".
        if (result.has("data") && result.has("statusCode")){
            try {
                // The success check uses the "statusCode" in the body, not the HTTP code, which
                // was already required to be 2xx.
                if (result.getInt("statusCode") == 200) {
                    SyncSettings syncSettings = ModelMapperHelper.matchWithAdapter(result.getJSONObject("data"), SyncSettings.class);
                    listener.deliverResponse(new ApiResponseModel(GET_SYNC_FILTER, syncSettings));
                } else {
                    // If "message" is missing, getString throws a JSONException, which is caught
                    // below and forwarded instead.
                    listener.onError(new Throwable(result.getString("message")));
                }
            }
            catch (JSONException e){
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    public GetSyncFilterCall(ApiResponse listener) {
        this.listener = listener;
    }
}
