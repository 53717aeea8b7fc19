/*
 * Calls the gateway's readSamMessage endpoint for one message and passes the whole response to a
 * listener. doInBackground makes a blocking Retrofit call with the caller's JSON and converts the
 * Gson body to org.json, replacing any failure with a "Service Unavailable" object. onPostExecute
 * delivers the result on status 200 and reports the rest as errors.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.SamService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateSamMessageCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    public static String UPDATE_SAM_MESSAGE = "UpdateSamMessageCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... args) {

        JSONObject result = null;
        try {

            SamService svc = SKSSGatewayApi.provideSamService();

            JsonObject postParameters = new JsonObject();
            if (args.length > 0) postParameters = args[0];

            // messageId selects the message in the call, and the same object, id included, is sent
            // as the body; without messageId, get returns null and the caught exception yields the
            // fallback.
            Response<JsonObject> resp = svc.readSamMessage(postParameters.get("messageId").getAsString(), postParameters).execute();
            if (!resp.isSuccessful())
                throw new Exception("Error: " + resp.code());

            JsonObject payload = resp.body();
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
                    // The whole response is handed over, not just its data field, so the listener
                    // reads statusCode and data itself.
                    listener.deliverResponse(new ApiResponseModel(UPDATE_SAM_MESSAGE, jdata));
                } else {
                    listener.onError(new Throwable(jdata.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            // Also the path for the fallback object, which carries neither data nor statusCode.
            listener.onError(new Throwable("Error"));
        }
    }

    public UpdateSamMessageCall(ApiResponse listener) {
        this.listener = listener;
    }
}
