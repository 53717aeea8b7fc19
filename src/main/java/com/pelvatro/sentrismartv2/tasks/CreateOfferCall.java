/*
 * Creates an offer through the gateway's SS service and passes the server's JSON reply to an
 * ApiResponse listener. doInBackground executes the Retrofit call synchronously and converts a 2xx
 * body to a JSONObject. On any failure it returns a "Service Unavailable" object instead.
 * onPostExecute decides success from the statusCode inside the body.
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

public class CreateOfferCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
	public static String OFFER_CREATE = "CreateOfferCall";
	private final ApiResponse listener;

	@Override
	protected JSONObject doInBackground(JsonObject... listing) {
		JSONObject lcJSON = null;

		try {
			ListingService lcService = SKSSGatewayApi.provideSSService();
			// With no argument an empty JsonObject is sent instead of failing.
			Response lcRespnse = lcService.createOffer(listing.length > 0 ? listing[0] : new JsonObject()).execute();

			if (lcRespnse.isSuccessful()) {
				JsonObject lcListingResponse = (JsonObject) lcRespnse.body();
				String lcResponseStr = lcListingResponse.toString();
				lcJSON = new JSONObject(lcResponseStr);
			} else {
				// Non-2xx HTTP codes become an exception, so they share the failure reply below.
				throw new Exception("Error: " + lcRespnse.code());
			}

		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

			try {
				lcJSON = new JSONObject();
				lcJSON.put("ResponseText", "Service Unavailable");
			} catch (Exception e2) {
				LogHelper.logExceptionEventAnalytics(e2, this.getClass().getSimpleName(), true);
			}
		}
		return lcJSON;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// Both "data" and "statusCode" are required; the failure reply has neither, so it leads to
		// onError with "Error".
		if (result.has("data") && result.has("statusCode")) {
			try {
				if (result.getInt("statusCode") == 201) {
					// Unlike the attachments task, this delivers the whole reply object without
					// mapping it to a model.
					listener.deliverResponse(new ApiResponseModel(OFFER_CREATE, result));
				} else {
					// Any other statusCode reports the body's "message"; if "message" is absent,
					// getString throws and that JSONException goes to onError instead.
					listener.onError(new Throwable(result.getString("message")));
				}
			} catch (JSONException e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
				listener.onError(e);
			}
		} else {
			listener.onError(new Throwable("Error"));
		}
	}

	public CreateOfferCall(ApiResponse listener) {
		this.listener = listener;
	}
}
