/*
 * Loads the showing rules for one listing in the background and delivers them to an ApiResponse
 * listener. doInBackground sends the shared API parameters plus a type and a listingID taken from
 * the execute arguments. onPostExecute gives TaskHelper.onPostExecute two callbacks: one maps the
 * "data" array into MyListingsAutoConfirmRulesListRecord objects tagged with GET_SHOWING_RULES,
 * and the other forwards errors to the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShowingRulesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
	/**
	 * Tag carried by each ApiResponseModel from this call, so a shared listener can tell this
	 * response apart from others.
	 */
	public static String GET_SHOWING_RULES = "GetShowingRulesCall";
	private final ApiResponse listener;

	public GetShowingRulesCall(ApiResponse listener) {
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(final String... data) {
		List<Pair<String, String>> nameValuePairs = new ArrayList<>();
		nameValuePairs.addAll(AppData.getAPIParameters());
		JSONObject response = null;

		// execute needs at least two arguments, type first and then listingID. With fewer, the
		// array index throws before the try block, so no fallback response is built.
		String type = data[0];
		String listingID = data[1];

		nameValuePairs.add(new Pair<>("type", type));
		nameValuePairs.add(new Pair<>("listingID", listingID));

		try {
			Api api = new Api(AppData.getActivity(), "APIURLGetShowingRules", nameValuePairs, true, false);

			response = api.post();

			JSONObject jsonResults = api.processAPIResponse(response);
			response.putOpt("jsonResults", jsonResults);
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
			try {
				// Any failure while building, posting or processing the request is replaced by an
				// object whose only field is ResponseText "Service Unavailable". onPostExecute
				// therefore never sees a null result from this path.
				response = new JSONObject();
				response.put("ResponseText", "Service Unavailable");
			} catch (Exception e1) {
				LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
			}
		}

		return response;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
			@Override
			public void deliverResponse() throws JSONException {
				// Only a result with "data" reaches the listener through deliverResponse. The
				// fallback object has no "data", so this callback delivers nothing for it.
				if(result.has("data")) {
					List<MyListingsAutoConfirmRulesListRecord> records = ModelMapperHelper.match(result.getJSONArray("data"), MyListingsAutoConfirmRulesListRecord.class);
					listener.deliverResponse(new ApiResponseModel(GET_SHOWING_RULES, records));
				}
			}

			@Override
			public void onError(Throwable error) {
				listener.onError(error);
			}
		});
	}
}
