/*
 * Fetches one appointment's details from the gateway service on a background thread and hands the
 * "history" value inside the reply's "data" object to an ApiResponse listener. doInBackground runs
 * the Retrofit call synchronously and reparses the Gson body as an org.json object. Any failure,
 * including a non-2xx status, is logged and replaced by an object that holds only ResponseText
 * "Service Unavailable". onPostExecute routes on whether the result has a "data" key, so that
 * fallback object always ends in onError(null).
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

public class AppointmentDetailsCall extends AsyncTaskExecutorService<String,Void,JSONObject> {

    private final ApiResponse listener;
    /**
     * Tag carried in ApiResponseModel so the listener can tell this reply from other calls'
     * replies.
     */
    public static String APPOINTMENT_DETAILS="AppointmentDetailsCall";

    public AppointmentDetailsCall(ApiResponse listener){
        this.listener=listener;
    }
    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject result = null;
        try {
            // A missing or empty first argument is sent as null rather than "", so the call goes
            // out without an ID.
            Response<JsonObject>resp=SKSSGatewayApi.provideSSService().getAppointmentDetail(strings.length>0&&strings[0].length()>0?strings[0]:null).execute();
            if(resp.isSuccessful()){
                result = new JSONObject(resp.body().toString());
            }
            else{
                // Thrown so that a non-2xx status takes the same logging and fallback path as
                // network or parse errors.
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
                JSONObject data=jsonObject.getJSONObject("data");
                // Throws JSONException when "data" is not an object or lacks "history", and the
                // catch passes that to the listener's onError.
                Object history=data.get("history");
                listener.deliverResponse(new ApiResponseModel(APPOINTMENT_DETAILS,history));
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
