/*
 * Emails an offer link for a seller agent through the gateway service and reports the outcome to
 * an ApiResponse listener. doInBackground reads the agent ids, email, message and an optional id
 * from its parameters and stores two of the ids in fields. It then calls the endpoint variant with
 * or without the id. onPostExecute compares the stored ids and delivers a response tagged
 * OFFER_LINK_CALL only when they are equal and "data" reads "success". In the other cases it
 * reports an error or makes no callback.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OfferLinkCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String OFFER_LINK_CALL = "OfferLinkCall";

    private final ApiResponse listener;

    /**
     * Both fields are written in doInBackground and compared in onPostExecute, so they carry state
     * from the request to its result.
     */
    private String agentId;
    private String lastAgentId;

    public OfferLinkCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            ListingService service = SKSSGatewayApi.provideSSService();
            Response<JsonObject> response;
            //Read the parameters
            String sellerAgentId = null;
            String email = null;
            String message = null;
            String id = null;
            // Expected parameter order is lastAgentId, agentId, sellerAgentId, email, message,
            // then an optional id; the rest are read only when index 0 is non-empty.
            if(params.length > 0 && params[0].length() > 0) {
                lastAgentId = params[0];
                agentId = params[1];
                sellerAgentId = params[2];
                email = params[3];
                message = params[4];
                // params.length-1 >= 5 means at least six entries, so id is set only when a sixth
                // value is present and non-empty.
                if(params.length-1 >= 5 && params[5] != null && params[5].length() > 0) {
                    id = params[5];
                }
            }

            // The id variant is used only when an id was supplied.
            if(id != null) {
                response = service.emailOfferLink(sellerAgentId, email, message, id).execute();
            } else {
                response = service.emailOfferLinkWithoutId(sellerAgentId, email, message).execute();
            }

            // A non-2xx reply throws, leaving result as an object whose only key is ResponseText,
            // which onPostExecute turns into onError(null).
            if (response.isSuccessful()) {
                String content = response.body().toString();
                result = new JSONObject(content);
            } else {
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
        if (result.has("data")) {
            try {
                // When the two ids differ, neither deliverResponse nor onError is called, so the
                // listener gets no callback for this request.
                if (agentId.equals(lastAgentId)) {
                    String response = result.getString("data");
                    if (response.equals("success")) {
                        // The delivered payload is an empty Object, so the listener learns of
                        // success only from the OFFER_LINK_CALL tag.
                        Object OfferLinkResponse = new Object();
                        listener.deliverResponse(new ApiResponseModel(OFFER_LINK_CALL, OfferLinkResponse));
                    } else {
                        // Any "data" value other than "success" goes through the catch below and
                        // reaches the listener as onError with this exception.
                        throw new JSONException("invalid response");
                    }
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }
}
