/*
 * Posts the device location and known lockbox serial numbers to a geo-lockbox lookup. On a Success
 * reply it steers a new LandingController either to lockbox authorization or to a listing search
 * by location. doInBackground builds the parameters from AppData and PropertiesData, and
 * onPostExecute inspects the data array. Replies that are null or not Success are ignored without
 * any call.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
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

public class CheckListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected void onPreExecute(){ }

    protected JSONObject doInBackground(String... posts)
    {
        final List<Pair<String, String>> nameValuePairs= new ArrayList<>();
        JSONObject object = null;

        nameValuePairs.addAll(AppData.getAPIParameters());

        // Latitude and longitude are sent as their String.valueOf text, read from PropertiesData
        // at the time the task runs.
        nameValuePairs.add(new Pair<>("latitude", String.valueOf(PropertiesData.getLocation().getLatitude())));
        nameValuePairs.add(new Pair<>("longitude", String.valueOf(PropertiesData.getLocation().getLongitude())));
        // ddsu is always sent as the literal text false.
        nameValuePairs.add(new Pair<>("ddsu", String.valueOf(false)));
        // blelockboxes is only sent when getsLBSN returns a non-empty string.
        if(!PropertiesData.getsLBSN().isEmpty()) {
            String sBLELockboxes = PropertiesData.getsLBSN();
            nameValuePairs.add(new Pair<>("blelockboxes", sBLELockboxes));
        }

        try
        {
            final Api api = new Api(AppData.getActivity(), "APIURLGetGeoLockbox",nameValuePairs, true, false);
            object = api.post();
            // Unlike the other tasks, no fallback object is built on failure. If the post throws,
            // null is returned, and onPostExecute treats it as a failed response.
            object.putOpt("jsonResults",api.processAPIResponse(object));
        }
        catch(Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
        }

        return object;
    }

    protected void onPostExecute(JSONObject object)
    {
        JSONArray array;

        try
        {
            // object is checked first, so a null reply skips the whole block. A reply without
            // ResponseText throws JSONException and goes to the catch.
            if (object != null && object.getString("ResponseText").equals("Success"))
            {

                LandingController controller = new LandingController();

                if (object.has("data"))
                {
                    array = object.getJSONArray("data");

                    if (array.length()>0)
                    {

                        // The controller is called once per array entry, so a two-entry data array
                        // makes two calls. For example, an entry with listingid 123 followed by
                        // one without listingid gives getOpenLBAuth and then getListingbyLocation.
                        for (int i = 0; i < array.length(); i++) {

                            if (array.getJSONObject(i).has("listingid"))
                            {
                                if(!array.getJSONObject(i).getString("listingid").isEmpty())
                                {
                                    controller.getOpenLBAuth();
                                }
                                else
                                {
                                    // An empty listingid is handled like a missing one.
                                    controller.getListingbyLocation(PropertiesData.getLocation());
                                }

                            }
                            else
                            {
                                controller.getListingbyLocation(PropertiesData.getLocation());
                            }

                        }
                    }
                    else
                    {
                        // An empty data array, like a reply without data, falls back to a single
                        // listing search by the current location.
                        controller.getListingbyLocation(PropertiesData.getLocation());
                    }
                }
                else
                {
                    controller.getListingbyLocation(PropertiesData.getLocation());
                }

            }

        }
        catch (JSONException e)
        {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            // A JSON error is also recorded as app event SE-80020 besides the analytics log.
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            AppData.debuglog(this.getClass().getName() +  " failed: " + e.toString());
        }
    }



}
