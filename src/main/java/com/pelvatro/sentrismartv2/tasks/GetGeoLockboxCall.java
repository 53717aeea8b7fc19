/*
 * Sends the device's current location to the geo-lockbox API, then branches on which screen
 * started the task. Each branch either shows an address verification screen for a matched listing
 * or falls back to getOpenLBAuth. The constructor receives a simple class name, and onPostExecute
 * compares it with LandingController and Properties; any other name does nothing. Both branches
 * run the same parsing of the "data" array and differ only in the controller they create. Unlike
 * the other tasks, a failed call leaves the result null.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGeoLockboxCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Must be non-null. onPostExecute calls equals on it, and a NullPointerException there is not
     * covered by the JSONException catch.
     */
    public String sCallingClass;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected JSONObject doInBackground(String... strings) {

        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // The location and accuracy are read from PropertiesData when the task runs. These reads
        // sit before the try block, so an exception here is not caught by it.
        nameValuePairs.add(new Pair<>("latitude", String.valueOf(PropertiesData.getLocation().getLatitude())));
        nameValuePairs.add(new Pair<>("longitude", String.valueOf(PropertiesData.getLocation().getLongitude())));
        nameValuePairs.add(new Pair<>("accuracy", String.valueOf(PropertiesData.getAccuracy())));
        // The ddsu flag is always sent as the string "true".
        nameValuePairs.add(new Pair<>("ddsu", String.valueOf(true)));

        JSONObject jsonResult=null;
        try {

            Api api = new Api(AppData.getActivity(), "APIURLGetGeoLockbox", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch(Exception e) {
            // There is no fallback object here, so on failure the result stays null and
            // onPostExecute treats it as a failed response.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            // Records the app event code SE-80020 in addition to the analytics log.
            AppData.storeAppEvent(null, "SE-80020", getClass().getName());
            AppData.debuglog(getClass().getName() + " failed: " + e.toString());
        }

        return jsonResult;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // A JSONException from any getString or getJSONArray below skips the remaining steps, so
        // neither controller method is called for that result.
        try {
            //Find the place where logic should branch out
            if (sCallingClass.equals(LandingController.class.getSimpleName())){
                // A new controller instance is created for each response, not one held by the
                // task.
                LandingController controller = new LandingController();
                // A null result or a ResponseText other than "Success" goes straight to
                // getOpenLBAuth. A missing ResponseText key throws JSONException instead.
                if (result != null && result.getString("ResponseText").equals("Success")) {
                    if (result.has("data")) {
                        JSONArray dataArray = result.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            String sListingAddress = "";
                            String sListingUUID = "";
                            // The loop keeps the last entry whose lbsn is empty. For example, with
                            // entries whose lbsn values are "A1", "" and "", the third entry's
                            // address and listingid win. An entry without an lbsn key throws
                            // JSONException.
                            for (int i = 0; i<dataArray.length(); i++){
                                if (dataArray.getJSONObject(i).getString("lbsn").isEmpty()){
                                    sListingAddress = dataArray.getJSONObject(i).getString("address");
                                    sListingUUID = dataArray.getJSONObject(i).getString("listingid");
                                }
                            }
                            // An empty id means no entry had an empty lbsn, or the chosen entry's
                            // listingid was itself empty.
                            if (!sListingUUID.equals("")) {
                                controller.showVerifyAddressScreen(sListingAddress, sListingUUID);
                            } else {
                                controller.getOpenLBAuth();
                            }
                        } else {
                            controller.getOpenLBAuth();
                        }
                    } else {
                        controller.getOpenLBAuth();
                    }
                } else {
                    controller.getOpenLBAuth();
                }
            } else if (sCallingClass.equals(Properties.class.getSimpleName())){
                // This branch mirrors the landing branch but reports to a new Properties
                // controller.
                Properties controller = new Properties();
                if (result != null && result.getString("ResponseText").equals("Success")) {
                    if (result.has("data")) {
                        JSONArray dataArray = result.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            String sListingAddress = "";
                            String sListingUUID = "";
                            // Same selection rule: the last entry with an empty lbsn supplies the
                            // address and listing id.
                            for (int i = 0; i<dataArray.length(); i++){
                                if (dataArray.getJSONObject(i).getString("lbsn").isEmpty()){
                                    sListingAddress = dataArray.getJSONObject(i).getString("address");
                                    sListingUUID = dataArray.getJSONObject(i).getString("listingid");
                                }
                            }
                            if (!sListingUUID.equals("")) {
                                controller.showVerifyAddressScreen(sListingAddress, sListingUUID);
                            } else {
                                controller.getOpenLBAuth();
                            }
                        } else {
                            controller.getOpenLBAuth();
                        }
                    } else {
                        controller.getOpenLBAuth();
                    }
                } else {
                    controller.getOpenLBAuth();
                }
            }
        } catch (JSONException e){
            // The exception is only logged, and the user is not routed to either screen.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }
    }

    public GetGeoLockboxCall(String sCallingClass) {
        this.sCallingClass = sCallingClass;
    }
}
