/*
 * Loads listing details for chat threads whose listings are not already known, and passes them to
 * an ApiResponse listener. initialize gathers the missing listing IDs from the thread map and
 * serializes them into one "listingids" parameter; doInBackground appends the shared API
 * parameters and posts the request. TaskHelper then routes the reply, and deliverResponse maps its
 * "data" array to Listing objects tagged MULTIPLE_LISTINGS. initialize must be called before the
 * task runs.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatCenterMultipleListingsCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{
	public static String MULTIPLE_LISTINGS = "ChatCenterMultipleListingsCall";
	
	private final List<Pair<String, String>> nameValuePairs;
	private final ApiResponse responseView;
	
	public ChatCenterMultipleListingsCall initialize(Map<String, ThreadRecord> threads, Map<String, ClientPropertyRecord.Listing> listingsMap)
	{
		// Only the map's values are used; the thread keys play no part.
		ArrayList<ThreadRecord> threadItems = new ArrayList<ThreadRecord>(threads.values());
		ArrayList<String> listingIds = new ArrayList<String>();
		for(ThreadRecord threadItem : threadItems)
		{
			if(threadItem == null) continue;
			// Skips listings already cached; for example, threads on listings "1" and "2" with "1"
			// in listingsMap send ["2"]. Two threads sharing an uncached listing add its ID twice,
			// and if every listing is cached an empty list is still sent.
			if(listingsMap.containsKey(threadItem.listingId)) continue;
			listingIds.add(threadItem.listingId);
		}
		
		nameValuePairs.add(new Pair<>("listingids", ModelMapperHelper.convertModelToJsonString(listingIds)));
		return this;
	}
	
	@Override
	protected JSONObject doInBackground(String... strings)
	{
		// Appended after "listingids", so the request always starts with that parameter.
		nameValuePairs.addAll(AppData.getAPIParameters());
		final Api propObject = new Api(AppData.getActivity(), "APIChatMultipleListings", nameValuePairs, true, false);
		// Only the processing step below is guarded; if it fails the reply is returned without
		// "jsonResults".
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
			@Override public void deliverResponse() throws JSONException
			{
				// Without "data" the listener is never called back.
				if(result.has("data"))
				{
					List<ClientPropertyRecord.Listing> listings = ModelMapperHelper.match(result.getJSONArray("data"), ClientPropertyRecord.Listing.class);
					responseView.deliverResponse(new ApiResponseModel(MULTIPLE_LISTINGS, listings));
				}
			}
			// Errors go to the listener unlogged, including null ones.
			@Override public void onError(Throwable error){
				responseView.onError(error);
			}
		});
	}
	
	public ChatCenterMultipleListingsCall(ApiResponse responseView)
	{
		this.nameValuePairs = new ArrayList<Pair<String, String>>();
		this.responseView = responseView;
	}
}
