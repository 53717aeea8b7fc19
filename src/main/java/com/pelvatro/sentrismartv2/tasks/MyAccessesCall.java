package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.adapters.MyAccessesRecord;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyAccessesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A class used to create and make a call to the APIURLViewMyAccesses API, which is used to get the list of accesses
 */
public class MyAccessesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * sLBSN stores the LBSN to send to the API
     */
    public String sLBSN;

    /**
     * The shared base parameters from AppData are sent first, with lbsn appended only when set
     * before the task runs.
     */
    @Override
    protected JSONObject doInBackground(String... params) {
        //Create list of API parameters
        List<Pair<String, String>> apiParameters = new ArrayList<Pair<String, String>>();

        apiParameters.addAll(AppData.getAPIParameters());

        if(sLBSN != null) {
            apiParameters.add(new Pair<String, String>("lbsn",sLBSN));
        }

        //Create the api to make the call using the specified parameters and catch any errors
        Api api = new Api(AppData.getActivity(), "APIURLViewMyAccesses", apiParameters, true, false);
        // Unlike the other calls, the post itself is outside the try, so a failure there is not
        // turned into a fallback result.
        JSONObject result = api.post();
        try {
            // Only the response processing is guarded; on failure the raw result is still returned
            // without jsonResults.
            result.putOpt("jsonResults", api.processAPIResponse(result));
        }
        catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog(e.toString());
        }

        return result;
    }

    /**
     * onPostExecute is executed after the call is made to the API
     *
     * @param result the JSON object returned by the API
     */
    @Override
    protected void onPostExecute(final JSONObject result) {
        //Hide the loading indicator
        MyAccessesData.getLoading().setVisibility(View.GONE);
        //Stop the refresh icon for the SwipeRefreshLayout
        MyAccessesData.getSwipeLayout().setRefreshing(false);

        //Clear the recycler view
        ArrayList<MyAccessesRecord> items = MyAccessesData.getItems();
        // The adapter is notified before the list is cleared, and the same list instance is
        // cleared in place.
        MyAccessesData.getAdapter().notifyDataSetChanged();
        items.clear();

        //Parse the API response to determine if it was successful
        try {
            if(result.has("data")) {
                JSONArray recordData = result.getJSONArray("data");
                Gson listingDecoder = new Gson();
                // On success items is replaced by the decoded list, so the cleared list is
                // dropped; on any other response the cleared, empty list is published below.
                items = (ArrayList<MyAccessesRecord>) listingDecoder.fromJson(recordData.toString(), new TypeToken<List<MyAccessesRecord>>(){}.getType());
            }
            else {
                //Show an error message to indicate that the API is unavailable
                if(result.getString("ResponseText").equals("Service Unavailable")) {
                    // Only these three ResponseText values show an alert; any other failure just
                    // leaves the list empty.
                    SelectLockboxController.showAlert(AppData.getLanguageText("getlockboxesactiontimeout"), "getlockboxesactiontimeout", false);
                }
                else if(result.getString("ResponseText").equals("SE-80029")) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80029"), "SE-80029", false);
                }
                else if(result.getString("ResponseText").equals("SE-80028")) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80028"), "SE-80028", false);
                }
            }
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Gson parsing exception: " +e.getMessage());
        }

        //Send the results back to the MyAccessesData class so that the timeline can be populated
        MyAccessesData.setItems(items);
        // Runs whether parsing succeeded or not, so the timeline always reflects the current
        // items, possibly empty.
        MyAccessesData.populateTimeLine(items);
    }
}
