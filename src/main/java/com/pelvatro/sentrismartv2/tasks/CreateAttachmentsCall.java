/*
 * Uploads listing attachment data through the gateway's listing service and reports the created
 * attachments to an ApiResponse listener. doInBackground runs the Retrofit call synchronously and
 * turns the reply body into a JSONObject. On any failure it returns a "Service Unavailable" object
 * instead. onPostExecute then judges the reply by the statusCode inside the body.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CreateAttachmentsCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
	public static String CREATE_ATTACHMENTS_CALL = "CreateAttachmentsCall";
	private final ApiResponse listener;

	@Override
	protected JSONObject doInBackground(JsonObject... params) {
		JSONObject lcJSON = null;

		try {
			// A call with no argument throws on params[0]; like an HTTP failure, that ends in the
			// catch.
			Response lcRespnse = SKSSGatewayApi.provideListingService().uploadAttachmentToDatabase(params[0]).execute();

			// isSuccessful covers HTTP 200 to 299; other codes are thrown so they take the same
			// catch path.
			if (lcRespnse.isSuccessful()) {
				JsonObject lcListingResponse = (JsonObject) lcRespnse.body();
				String lcResponseStr = lcListingResponse.toString();
				lcJSON = new JSONObject(lcResponseStr);
			} else {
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
		if (result.has("statusCode")) {
			try {
				// Only 201 counts as success, and the "data" array is mapped to ListingAttachment
				// models; any other code sends the body's "message" to onError.
				if (result.getInt("statusCode") == 201) {
					listener.deliverResponse(new ApiResponseModel(CREATE_ATTACHMENTS_CALL, ModelMapperHelper.match(result.getJSONArray("data"), ListingAttachment.class)));
				} else {
					listener.onError(new Throwable(result.getString("message")));
				}
			} catch (JSONException e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
				listener.onError(e);
			}
		} else {
			// The failure reply built in doInBackground has no statusCode, so it always ends here.
			listener.onError(new Throwable("Error"));
		}
	}

	public CreateAttachmentsCall(ApiResponse listener) {
		this.listener = listener;
	}
}
