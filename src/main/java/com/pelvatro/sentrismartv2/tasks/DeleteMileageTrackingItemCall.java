/*
 * Sends a delete for one mileage record through SamService on the worker thread and converts the
 * Gson reply to org.json. onPostExecute routes it by statusCode: 200 delivers the whole reply, and
 * any other case reports the server's message or a generic error. Network, HTTP and parse failures
 * all end as a "Service Unavailable" object, which has neither statusCode nor message and so
 * reaches the listener as Error.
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

/**
 * Deletes the mileage record whose "mileageId" the JsonObject holds and reports the result to an
 * ApiResponse listener, tagged with DELETE_MILEAGE_TRACKING_ITEM.
 */
public class DeleteMileageTrackingItemCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    /**
     * Tag identifying this call's reply for the listener.
     */
    public static String DELETE_MILEAGE_TRACKING_ITEM = "DeleteMileageTrackingItemCall";
    private final ApiResponse listener;

    public DeleteMileageTrackingItemCall(ApiResponse listener_) {
        listener = listener_;
    }

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject result = null;
        try {
            SamService service = SKSSGatewayApi.provideSamService();

            // params[0] must contain a mileageId. If the key is missing, get returns null and
            // getAsString throws inside the try, so the call ends in the fallback like any other
            // failure.
            Response<JsonObject> callRes = service.deleteMileageItem(params[0].get("mileageId").getAsString()).execute();

            // A non-2xx HTTP status is turned into an exception so it goes through the same
            // fallback as a network failure.
            if (!callRes.isSuccessful()) {
                throw new Exception("Error: " + callRes.message());
            }

            // The Gson body is parsed again from its JSON text so the rest of the class can use
            // org.json.
            result = new JSONObject(callRes.body().toString());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception pex) {
                LogHelper.logExceptionEventAnalytics(pex, getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject res) {
        try {
            // Both checks sit in one condition, so a reply whose statusCode is present but not 200
            // falls to the message branch; on success the full reply is delivered, not just true.
            if (res.has("statusCode") && res.getInt("statusCode") == 200) {
                listener.deliverResponse(new ApiResponseModel(DELETE_MILEAGE_TRACKING_ITEM, res));
            } else if (res.has("message")) {
                listener.onError(new Throwable(res.getString("message")));
            } else {
                listener.onError(new Throwable("Error"));
            }
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            // A statusCode that is not a number makes getInt throw, and that JSONException is
            // reported here as the error itself.
            listener.onError(e);
        }
    }
}
