/*
 * Searches for showing agents in the background and hands the matching records to an ApiResponse
 * listener. doInBackground combines the shared API parameters from AppData with an optional search
 * term. onPostExecute gives TaskHelper.onPostExecute two callbacks: one maps the "data" array into
 * MyScheduleShowingAgentRecord objects tagged with GET_SHOWING_AGENT_LIST, and the other forwards
 * errors.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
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

public class GetShowingAgentListCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
	/**
	 * Tag placed in each ApiResponseModel. A listener that serves several calls can use it to tell
	 * this response apart.
	 */
	public static String GET_SHOWING_AGENT_LIST = "GetShowingAgentListCall";
	private final ApiResponse listener;

	public GetShowingAgentListCall(ApiResponse listener) {
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(final String... data) {
		List<Pair<String, String>> nameValuePairs = new ArrayList<>();
		nameValuePairs.addAll(AppData.getAPIParameters());
		JSONObject response = null;

		// With no argument the request carries only the shared parameters. With an argument,
		// data[0] is sent as "search" and the search is limited to active members.
		if (data.length > 0) {
			String search = data[0];
			nameValuePairs.add(new Pair<>("search", search));
			nameValuePairs.add(new Pair<>("searchonlyactivemembers", "true"));
		}

		try {
			Api api = new Api(AppData.getActivity(), "APIURLGetShowingAgentList", nameValuePairs, true, false);

			response = api.post();

			JSONObject jsonResults = api.processAPIResponse(response);
			response.putOpt("jsonResults", jsonResults);
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
			try {
				// A failed request is replaced by an object holding only ResponseText "Service
				// Unavailable". onPostExecute therefore gets a non-null result that has no "data"
				// key.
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
				// If the result has no "data", this callback makes no call to the listener.
				if(result.has("data")) {
					List<MyScheduleShowingAgentRecord> records = ModelMapperHelper.match(result.getJSONArray("data"), MyScheduleShowingAgentRecord.class);
					listener.deliverResponse(new ApiResponseModel(GET_SHOWING_AGENT_LIST, records));
				}
			}

			@Override
			public void onError(Throwable error) {
				listener.onError(error);
			}
		});

	}
}
