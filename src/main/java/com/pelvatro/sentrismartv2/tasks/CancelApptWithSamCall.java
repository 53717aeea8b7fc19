package com.pelvatro.sentrismartv2.tasks;

import com.google.gson.JsonObject;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.SamService;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CancelApptWithSamCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {

    /**
     * Tag placed on the ApiResponseModel so the listener can tell this response from those of
     * other calls.
     */
    public static String CANCEL_APPOINTMENT_WITH_SAM = "CancelApptWithSamCall";
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject jsonobj = null;

        try {

            SamService samApi = SKSSGatewayApi.provideSamService();
            JsonObject cancelApptWithSamReq= new JsonObject();

            // The first parameter is the request body; with no parameters an empty JsonObject is
            // sent.
            Response<JsonObject> samApiResponse = samApi
                    .cancelAppointmentWithSAM(params.length > 0 ? params[0] : cancelApptWithSamReq).execute();

            // Any status outside the successful range throws, so the catch block builds the
            // "Service Unavailable" reply.
            if(!samApiResponse.isSuccessful()) throw new Exception("Error: "+samApiResponse.code());

            // Gson's toString gives JSON text, which is re-parsed into org.json for the callbacks.
            String response = samApiResponse.body().toString();
            jsonobj = new JSONObject(response);

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonobj = new JSONObject();
                jsonobj.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }
        return jsonobj;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // The failure reply from doInBackground has neither key, so network and HTTP errors reach
        // the listener as a plain "Error" throwable.
        if(!jsonObject.has("data") || !jsonObject.has("statusCode")) {
            listener.onError(new Throwable("Error"));
            return;
        }

        try {
            // Only a body statusCode of 201 counts as success; a body with statusCode 200 goes to
            // onError with its "message", and a missing "message" throws into the catch block
            // below.
            if(jsonObject.getInt("statusCode") == HttpURLConnection.HTTP_CREATED)
                listener.deliverResponse(new ApiResponseModel(CANCEL_APPOINTMENT_WITH_SAM, jsonObject));
            else
                listener.onError(new Throwable(jsonObject.getString("message")));

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            listener.onError(e);
        }
    }

    public CancelApptWithSamCall(ApiResponse listener) {
        this.listener = listener;
    }
}
