/*
 * Fetches the appointment listings from the gateway service in the background and passes the
 * reply's whole "data" value to an ApiResponse listener, tagged APPOINTMENT_HISTORY. It runs a
 * synchronous Retrofit call and reparses the Gson body as org.json. Any exception or non-2xx
 * status is replaced by a ResponseText "Service Unavailable" object. That object has no "data"
 * key, so it reaches onError(null).
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AppointmentHistoryCall extends AsyncTaskExecutorService<String,Void,JSONObject> {

    private final ApiResponse listener;
    public static String APPOINTMENT_HISTORY="AppointmentHistoryCall";

    public AppointmentHistoryCall(ApiResponse listener){
        this.listener=listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject result = null;
        try {
            // A missing or empty first argument becomes null for the query instead of an empty
            // string.
            Response<JsonObject>resp= SKSSGatewayApi.provideSSService().getListingAppointments(strings.length>0&&strings[0].length()>0?strings[0]:null).execute();
            if(resp.isSuccessful()){
                result = new JSONObject(resp.body().toString());
            }
            else{
                // Sends non-2xx replies into the catch below so they produce the same fallback
                // object as thrown errors.
                throw new Exception("Error: "+resp.code());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception error) {
                LogHelper.logExceptionEventAnalytics(error,getClass().getSimpleName(),true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        if(jsonObject.has("data")){
            try {
                // No inner field is read here: "data" is delivered as it is, whether it is an
                // array or an object.
                Object history=jsonObject.get("data");
                listener.deliverResponse(new ApiResponseModel(APPOINTMENT_HISTORY,history));
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
                listener.onError(e);
            }
        }
        else{
            listener.onError(null);
        }
    }
}
