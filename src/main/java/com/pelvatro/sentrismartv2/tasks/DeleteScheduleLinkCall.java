/*
 * Sends a request that removes the schedule link between a listing and an agent, and reports the
 * outcome to an ApiResponse listener. Callers construct it, call initialize with the listing and
 * agent ids, then execute; the ids sit in the nameValuePairs field, and doInBackground appends the
 * shared API parameters after them. onPostExecute answers a 409 response code itself and passes
 * every other reply to TaskHelper.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteScheduleLinkCall  extends AsyncTaskExecutorService<String, Void, JSONObject> {

	public static String DELETE_SCHEDULE_LINK = "DeleteScheduleLinkCall";
	private final ApiResponse listener;

	/**
	 * Each call to initialize or doInBackground appends to this one list, so a second initialize
	 * or execute on the same instance also sends the pairs added earlier.
	 */
	List<Pair<String,String>> nameValuePairs = new ArrayList<>();


	@Override
	protected JSONObject doInBackground(String... params) {

		JSONObject returnObj = null;

		// Holds pairs of APIKey and Value to pass to api
		// Pass in data for api call
		nameValuePairs.addAll(AppData.getAPIParameters());

		try {
			Api delete = new Api(AppData.getActivity(), "APIURLDeleteScheduleLink", nameValuePairs, Boolean.TRUE, Boolean.FALSE);
			returnObj = delete.post();
			JSONObject jResults = delete.processAPIResponse(returnObj);
			// Any failure here, a null post result included, swaps the reply for a bare object
			// whose only key is ResponseText "Service Unavailable".
			returnObj.putOpt("jsonResults", jResults);
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            try {
                returnObj = new JSONObject();
                returnObj.put("ResponseText", "Service Unavailable");
            }catch(Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
		}
		return returnObj;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
	    try {
	        // A ResponseCode of 409 reaches the listener as an Exception with message "409" and
	        // skips TaskHelper; a non-integer ResponseCode makes getInt throw, which is printed
	        // and then falls through to TaskHelper.
	        if (result != null && result.has("ResponseCode")) {
	            if (result.getInt("ResponseCode") == 409) {
	                listener.onError(new Exception("409"));
	                return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

		TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
			@Override
			public void deliverResponse() throws JSONException {
				// The success model with payload true is sent only when the reply has a Data key;
				// without it this callback delivers nothing to the listener.
				if (result.has("Data")) {
					listener.deliverResponse(new ApiResponseModel(DeleteScheduleLinkCall.DELETE_SCHEDULE_LINK, true));
				}
			}
			@Override
			public void onError(Throwable throwable) {
				listener.onError(throwable); }
		});
	}

	public DeleteScheduleLinkCall(ApiResponse listener) {
		this.listener = listener;
	}

	/**
	 * Returns this so the call can be chained between the constructor and execute.
	 */
	public DeleteScheduleLinkCall initialize(String slistingID, String sagentID) {
		
		this.nameValuePairs.add(new Pair<>("listingID", slistingID));
        this.nameValuePairs.add(new Pair<>("agentID", sagentID));

		return this;
	}
}
