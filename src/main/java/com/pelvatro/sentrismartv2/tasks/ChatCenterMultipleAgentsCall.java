/*
 * Fetches details for a set of agents by ID for the chat center and hands them to an ApiResponse
 * listener. initialize serializes the agent IDs into one "agentids" parameter; doInBackground
 * appends the shared API parameters and posts the request. On success TaskHelper calls
 * deliverResponse, which maps the "data" array to ListingAgent objects tagged MULTIPLE_AGENTS;
 * errors are logged and forwarded.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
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

public class ChatCenterMultipleAgentsCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{
	public static String MULTIPLE_AGENTS = "ChatCenterMultipleAgentsCall";

	/**
	 * Shared across initialize and doInBackground, which both append to it, so initialize must run
	 * before the task starts; calling it twice sends two "agentids" pairs.
	 */
	private final List<Pair<String, String>> nameValuePairs;
	private final ApiResponse responseView;
	
	public ChatCenterMultipleAgentsCall initialize(ArrayList<String> agentIds)
	{
		// The whole ID list becomes a single value produced by
		// ModelMapperHelper.convertModelToJsonString.
		nameValuePairs.add(new Pair<>("agentids", ModelMapperHelper.convertModelToJsonString(agentIds)));
		return this;
	}
	
	@Override
	protected JSONObject doInBackground(String... strings)
	{
		nameValuePairs.addAll(AppData.getAPIParameters());
		final Api propObject = new Api(AppData.getActivity(), "APIChatMultipleAgents", nameValuePairs, true, false);
		// The post itself sits outside the try; only the processing step is caught, and on failure
		// the raw reply is returned without "jsonResults".
		JSONObject temp = propObject.post();
		try {
			temp.putOpt("jsonResults",propObject.processAPIResponse(temp));
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog(e.toString());
		}
		return temp;
	}
	
	@Override
	protected void onPostExecute(JSONObject result)
	{
		TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
			@Override 
			public void deliverResponse() throws JSONException
			{
				// A reply without "data" produces no callback to the listener at all.
				if(result.has("data")){
					List<ClientPropertyRecord.ListingAgent> listings = ModelMapperHelper.match(result.getJSONArray("data"), ClientPropertyRecord.ListingAgent.class);
					responseView.deliverResponse(new ApiResponseModel(MULTIPLE_AGENTS, listings));
				}
			}
			@Override
			public void onError(Throwable error){
				// Null errors are forwarded without being logged.
				if(error != null){
					LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), false);
				}
				responseView.onError(error);
			}
		});
	}
	
	public ChatCenterMultipleAgentsCall(ApiResponse responseView)
	{
		this.nameValuePairs = new ArrayList<Pair<String, String>>();
		this.responseView = responseView;
	}
}
