/*
 * Reports the device location for a set of appointments. When no appointment ID is non-empty, it
 * instead uploads an app event noting that the update was skipped. Callers set sLatitude,
 * sLongitude and aAppointmentIDs before executing. bIsRunning is true from the start of
 * doInBackground until onPostExecute, so callers can read it while a run is in progress. The
 * listener gets true only when the response's "ResponseText" is "Success", which applies to the
 * skipped-event post as well.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.UpdateLocationForSAMResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateLocationForSAMCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public boolean bIsRunning = false;//Assume nothing is running in the first place.. 
	
	//Values sent with the location update..
	public double		sLatitude		= 181;
	/**
	 * The default 181 lies outside the valid degree range of either coordinate; it is sent
	 * unchanged if callers never assign these fields.
	 */
	public double		sLongitude		= 181;
	public ArrayList<String> aAppointmentIDs = new ArrayList <String>();

    private UpdateLocationForSAMResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {

        bIsRunning = true;//Mark task running!

        // A raw list, because the values mix a JSONArray, doubles and strings.
        List nameValuePairs = new ArrayList <>();

        String taskName = getClass().getSimpleName();

        // Counts non-empty IDs only. For example, ["", "A7"] counts 1 and takes the location path,
        // yet the whole list, empty entry included, is sent. The list must hold no null entries,
        // since isEmpty would throw before the try.
        boolean validPayload = aAppointmentIDs.stream().filter(item -> !item.isEmpty()).count() >0;

		//Without appointment IDs, upload an app event instead of the location update
        String targetAPI = validPayload ? "APIURLUpdateLocationForSAM" : "APIURLUploadAppEvent";

		if(validPayload){
            nameValuePairs.add(new Pair<>( "appointments", new JSONArray(aAppointmentIDs)));
            nameValuePairs.add(new Pair<>( "latitude", sLatitude));
            nameValuePairs.add(new Pair<>( "longitude", sLongitude));
        }else {
            nameValuePairs.add(new Pair<> ( "lbsn", "none"));
            nameValuePairs.add(new Pair<> ( "message", "No appointmenIDs in aAppointmentIDs. skipping location update for SAM."));
            nameValuePairs.add(new Pair<> ( "task", taskName));
        }



		try{

		    Api api = new Api(AppData.getActivity(), targetAPI, nameValuePairs, true, true);
			JSONObject jsonObject = api.post();
            jsonObject.putOpt("jsonResults", api.processAPIResponse(jsonObject));
            return jsonObject;

		}catch (Exception e){
           LogHelper.logExceptionEventAnalytics(e, taskName, true);
            AppData.debuglog(e.toString());
        } // end try for fetching Location update..
		
		// After any failure an empty object is returned, which onPostExecute reports as false.
		return new JSONObject();
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        bIsRunning = false;
        try{
            // Any exception while reading the result, such as a non-string "ResponseText", is
            // logged and the listener is not called.
            if (jsonObject.has("ResponseText") && jsonObject.getString("ResponseText").equals("Success")) {
                listener.UpdateLocationForSAMResponse(true);
            } else {
                listener.UpdateLocationForSAMResponse(false);
            }
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error parsing UpdateLocationForSAMCall: "+e.getMessage());
        }

    }

    public UpdateLocationForSAMCall(UpdateLocationForSAMResponse listener1) {
        listener = listener1;
    }
}
