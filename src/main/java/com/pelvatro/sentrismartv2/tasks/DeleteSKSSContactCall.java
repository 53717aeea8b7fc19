/*
 * Sends a delete request for one contact on a listing and reports completion to an ApiResponse
 * listener. doInBackground builds the request from the shared API parameters plus params[0] as
 * listingID and params[1] as contactID, posts it, and attaches the processed response under
 * jsonResults. onPostExecute hands that object to TaskHelper, whose two callbacks forward either a
 * tagged model or the error to the listener.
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

import org.json.JSONObject;

public class DeleteSKSSContactCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

	public static String DELETE_SKSS_CONTACT = "DeleteSKSSContactCall";
	private final ApiResponse listener;


	@Override
	protected JSONObject doInBackground(String... params) {

		JSONObject returnObj = null;
		List<Pair<String, String>> nameValuePairs;

		// Pass in data for api call
		nameValuePairs = new ArrayList<>();
		nameValuePairs.addAll(AppData.getAPIParameters());
		// Both ids are read before the try, so execute must receive at least two strings or this
		// throws instead of reaching the "Service Unavailable" fallback.
		nameValuePairs.add(new Pair<>("listingID", params[0]));
		nameValuePairs.add(new Pair<>("contactID", params[1]));

		try {
			Api delete = new Api(AppData.getActivity(), "APIURLDeleteSKSSContact", nameValuePairs, Boolean.TRUE, Boolean.FALSE);
			returnObj = delete.post();
			JSONObject jResults = delete.processAPIResponse(returnObj);
			// putOpt adds nothing when jResults is null; if post returned null this line throws,
			// and the catch replaces the whole reply with an object holding only ResponseText
			// "Service Unavailable".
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
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // The success model carries only the DELETE_SKSS_CONTACT tag and a null payload,
                // so the listener tells this call apart by that tag.
                listener.deliverResponse(new ApiResponseModel(DeleteSKSSContactCall.DELETE_SKSS_CONTACT,null)); }
            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable); }
        });
	}

	public DeleteSKSSContactCall(ApiResponse listener) {
		this.listener = listener;
	}
}
