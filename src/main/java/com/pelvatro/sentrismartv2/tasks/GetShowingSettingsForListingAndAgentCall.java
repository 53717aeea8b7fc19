/*
 * Loads the showing settings for a listing, optionally for a particular agent, and delivers them
 * as one object to an ApiResponse listener. Calls must run in order: construct the task with a
 * listener, call one initialize overload to put the listing, optional agent and current UTC time
 * into the shared nameValuePairs field, then execute. doInBackground adds the shared API
 * parameters to that same list and posts it. onPostExecute maps the "data" object through
 * TaskHelper.onPostExecute and tags it with GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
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

public class GetShowingSettingsForListingAndAgentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
	public static String GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT = "GetShowingSettingsForListingAndAgentCall";
	/**
	 * Filled first by initialize and then by doInBackground. Every call appends, so calling
	 * initialize twice sends listingID and currentutctime twice.
	 */
	private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();
	private final ApiResponse listener;

	/**
	 * Returns this so that initialize can be chained straight into execute. This overload sends no
	 * agentID.
	 */
	public GetShowingSettingsForListingAndAgentCall initialize (String listingID, String currentutctime) {
		nameValuePairs.add(new Pair<>("listingID", listingID));
		nameValuePairs.add(new Pair<>("currentutctime", currentutctime));
		return this;
	}

	/**
	 * Same as the two-argument overload, with agentID added between listingID and currentutctime.
	 */
	public GetShowingSettingsForListingAndAgentCall initialize (String listingID, String agentID, String currentutctime) {
		nameValuePairs.add(new Pair<>("listingID", listingID));
		nameValuePairs.add(new Pair<>("agentID", agentID));
		nameValuePairs.add(new Pair<>("currentutctime", currentutctime));
		return this;
	}

	public GetShowingSettingsForListingAndAgentCall(ApiResponse listener) {
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(final String... data) {
		// The shared parameters are appended after the ones from initialize. Any execute arguments
		// are ignored.
		nameValuePairs.addAll(AppData.getAPIParameters());
		JSONObject response = null;

		try {
			Api api = new Api(AppData.getActivity(), "APIURLGetShowingSettingsForListingAndAgent", nameValuePairs, true, false);

			response = api.post();

			JSONObject jsonResults = api.processAPIResponse(response);
			response.putOpt("jsonResults", jsonResults);
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
			try {
				// On any failure the response becomes an object holding only ResponseText "Service
				// Unavailable", so onPostExecute gets a non-null result that has no "data".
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
				if(result.has("data")) {
					// Here "data" is a single JSON object, so it maps to one
					// ShowingSettingsForListingAndAgent rather than a list.
					ShowingSettingsForListingAndAgent records = ModelMapperHelper.match(result.getJSONObject("data"), ShowingSettingsForListingAndAgent.class);
					listener.deliverResponse(new ApiResponseModel(GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT, records));
				}
			}

			@Override
			public void onError(Throwable error) {
				listener.onError(error);
			}
		});
	}
}
