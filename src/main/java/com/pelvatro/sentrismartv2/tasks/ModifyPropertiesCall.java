package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomSettingsData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************************************************************************************
 * Makes API call to the server and receives JSON response
 ************************************************************************************************/
public class ModifyPropertiesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    // Call API and store the response
    protected JSONObject doInBackground(String... args) {
        // Stays null if even the fallback object cannot be built, in which case onPostExecute
        // throws a NullPointerException, which is not a JSONException and so is not caught there.
        JSONObject jsonResponse = null;
        // Add the team listings flag and lock box SN to the parameters for the API call
        List<Pair<String, String>> params = new ArrayList<>();
        // The team listings flag is always sent as "1", alongside the current lock box serial.
        params.add(new Pair("includeteamlistings", "1"));
        params.add(new Pair("lbsn", LockboxData.getLBSN()));
        try {
            // Make the call to the server and get a json response
            Api api = new Api(AppData.getActivity(), "APIURLGetMyProperties", params, true, false);
            jsonResponse = api.post();
            jsonResponse.putOpt("jsonResults", api.processAPIResponse(jsonResponse));
        } catch (Exception ex) {
            // Log Exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                jsonResponse = new JSONObject();
                jsonResponse.put("ResponseText", "Service Unavailable");
            } catch (Exception e) {
                // Log Exception
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
        }
        return jsonResponse;
    }

    @Override
    // Process the result from the calling doInBackground method
    protected void onPostExecute(JSONObject result) {
        try {
            ModifyListing controller = new ModifyListing();
            String title = "";
            String message = "";
            String messageurl = "";

            // Create a variable to hold the JSON Results
            JSONObject jsonResults = new JSONObject();
            // Process the API Response
            if (result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }
            // Get the list of property items
            ArrayList<PropertyRecord> items = ModifyListingData.getItems();
            // The shared item list is emptied before any branch runs. Paths that add nothing, such
            // as a blocked response, Conflict or Service Unavailable, leave it empty.
            items.clear();
            // Get the Adapter to view the Properties
            PropertiesAdapter list = ModifyListingData.getList();
            // Check to see if we can continue, if not terminate the process
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                // Check to see if we got an error
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    message = jsonResults.getString("initmessage");
                }
                // Check to see if we got a message url
                if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                    messageurl = jsonResults.getString("messageurl");
                }
                if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                    title = jsonResults.getString("title");
                }
                // Show the message to user
                controller.showServerMessage(title, message, messageurl, "false");
            } else {
                // Check to see if we got an initial message
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    message = jsonResults.getString("initmessage");
                    // Check to see if we got a message url
                    if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                        messageurl = jsonResults.getString("messageurl");
                    }
                    if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                        title = jsonResults.getString("title");
                    }
                    // Show the message to user
                    controller.showServerMessage(title, message, messageurl, "true");
                }
                // A missing ResponseText throws JSONException, which is only logged. The list
                // stays cleared, and the refresh animation is not stopped.
                if (result.getString("ResponseText").equals("Success")) {
                    // Check to see if we got properties
                    if (result.has("properties")) {
                        // Clear the List View
                        list.clearList();
                        // Get the Properties Array
                        JSONArray properties = result.getJSONArray("properties");
                        if (properties.length() > 0) {
                            // Loop through properties and add to view
                            for (int i = 0; i < properties.length(); i++) {
                                // "lbsn", "address", "mlsnumber" and "listingid" are required. A
                                // missing key aborts the whole loop through the JSONException
                                // catch.
                                String lbsn = properties.getJSONObject(i).getString("lbsn");
                                String address = properties.getJSONObject(i).getString("address");
                                String addressl2 = null;
                                String city = null;
                                String state = null;
                                String zipcode = null;
                                String mlsuoid = "";
                                String csz = "";
                                if (properties.getJSONObject(i).has("csz")) {
                                    csz = properties.getJSONObject(i).getString("csz");
                                }
                                String fullAddress = address;
                                // Extra address parts are read, and required, only when "address"
                                // is non-empty. City and state are joined with ", " only when a
                                // city exists. For example, "1 Main", "Apt 2", "Reno", "NV",
                                // "89501" gives "1 Main Apt 2 Reno, NV 89501".
                                if (address != null && !address.equals("")) {
                                    addressl2 = properties.getJSONObject(i).getString("addressl2");
                                    if (addressl2 != null && !addressl2.equals("")) {
                                        fullAddress += " " + addressl2;
                                    }
                                    city = properties.getJSONObject(i).getString("city");
                                    if (city != null && !city.equals("")) {
                                        fullAddress += " " + city;
                                    }
                                    state = properties.getJSONObject(i).getString("state");
                                    if (state != null && !state.equals("")) {
                                        if (city != null && !city.equals("")) {
                                            fullAddress += ", " + state;
                                        } else {
                                            fullAddress += " " + state;
                                        }
                                    }
                                    zipcode = properties.getJSONObject(i).getString("zipcode");
                                    if (zipcode != null && !zipcode.equals("")) {
                                        fullAddress += " " + zipcode;
                                    }
                                }
                                // These limits are wider than the assignment screen's limits (25
                                // or 32 against 20 or 27), using the same width threshold of 500.
                                Integer limit = 25;
                                if (DeviceData.getWidth() > 500) {
                                    limit = 32;
                                }
                                // Shortened address for display
                                String shortAddress = address;
                                // The address is cut only when it is strictly longer than the
                                // limit. The MLS number below is cut at equal length too, so an
                                // exactly 25-character number gains "...".
                                if (address.length() > limit) {
                                    shortAddress = address.substring(0, limit) + "...";
                                }
                                String mlsnumber = properties.getJSONObject(i).getString("mlsnumber");
                                if (mlsnumber.length() >= limit) {
                                    mlsnumber = mlsnumber.substring(0, limit) + "...";
                                }
                                if (properties.getJSONObject(i).has("mlsuoid")) {
                                    mlsuoid = properties.getJSONObject(i).getString("mlsuoid");
                                }
                                String loannumber = null;
                                if (properties.getJSONObject(i).has("loannumber")) {
                                    loannumber = properties.getJSONObject(i).getString("loannumber");
                                }
                                String externalid = null;
                                if (properties.getJSONObject(i).has("externalid")) {
                                    externalid = properties.getJSONObject(i).getString("externalid");
                                }
                                String listingid = properties.getJSONObject(i).getString("listingid");
                                // Check to see if BLE Detection is on
                                Boolean bledetected = false;
                                if (properties.getJSONObject(i).has("bledetected") && properties.getJSONObject(i).getString("bledetected").equals("1")) {
                                    bledetected = true;
                                }
                                // Check to see if BLE Capable is on
                                Boolean blecapable = false;
                                if (properties.getJSONObject(i).has("blecapable") && properties.getJSONObject(i).getString("blecapable").equals("1")) {
                                    blecapable = true;
                                }
                                // Assign the Agent ID
                                String agentid = null;
                                if (properties.getJSONObject(i).has("agentid")) {
                                    agentid = properties.getJSONObject(i).getString("agentid");
                                }
                                // Assign the User ID
                                String userid = null;
                                if (properties.getJSONObject(i).has("userid")) {
                                    userid = properties.getJSONObject(i).getString("userid");
                                }
                                // Assign the First Name
                                String firstname = null;
                                if (properties.getJSONObject(i).has("firstname")) {
                                    firstname = properties.getJSONObject(i).getString("firstname");
                                }
                                // Assign the Last Name
                                String lastname = null;
                                if (properties.getJSONObject(i).has("lastname")) {
                                    lastname = properties.getJSONObject(i).getString("lastname");
                                }
                                // Assign the Region ID
                                String regionid = null;
                                if (properties.getJSONObject(i).has("regionid")) {
                                    regionid = properties.getJSONObject(i).getString("regionid");
                                }

                                // Create a Property Record
                                PropertyRecord propertyRecord = new PropertyRecord(lbsn, shortAddress, csz, mlsnumber, loannumber,
                                        externalid, null, null, listingid, fullAddress, blecapable,
                                        bledetected, null, agentid, userid, firstname, lastname,
                                        regionid, "", "", "", "", address, addressl2, city, state, zipcode, mlsuoid);

                                // Store the record
                                items.add(propertyRecord);

                                // Get the json from the data class
                                JSONObject Listing = CustomSettingsData.getCustomSettings(LockboxData.getLBSN());
                                // These lookups compute positions and read dates that are never
                                // used, so they change nothing except for throwing on missing
                                // keys.
                                if (Listing != null) {
                                    // Do we have a Listing
                                    if (Listing.has("listing")) {
                                        // Hold the Listing Object
                                        JSONObject listingObj = Listing.getJSONObject("listing");
                                        // Check to see if a new listing pending has been added
                                        if (Listing.has("pendinglisting")) {
                                            // Get the new listing pending object
                                            listingObj = Listing.getJSONObject("pendinglisting");
                                        } else {
                                            // When "listing" has no "ListingID", this throws and
                                            // ends processing of the whole property list.
                                            if (listingid.equals(listingObj.getString("ListingID"))) {
                                                // Get the position of the Listing within the item list
                                                int position = items.indexOf(propertyRecord);
                                            }
                                        }
                                        // Read the UTC assigned date
                                        if (listingObj.has("UTCAssigned")) {
                                            listingObj.getString("UTCAssigned");
                                        }
                                    }
                                } else {
                                    if (listingid.equals(LockboxData.getListingID())) {
                                        // Get the position of the Listing within the item list
                                        int position = items.indexOf(propertyRecord);
                                    }
                                }
                            }
                        } else {
                            // An empty array shows a single placeholder row with the "no
                            // properties" text.
                            list.clearList();
                            // Create a Property Record
                            PropertyRecord propertyRecord = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"), null);
                            // Store the record
                            items.add(propertyRecord);
                        }
                    } else {
                        list.clearList();
                        // Create a Property Record
                        PropertyRecord propertyRecord = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"), null);
                        // Store the record
                        items.add(propertyRecord);
                    }
                } else if (result.getString("ResponseText").equals("Conflict")) {
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80024", getClass().getName());
                    ModifyListing.showMessage(AppData.getLanguageText("SE-80024"), "", AppData.getTitle("SE-80024"), R.drawable.modify_listing_error_image, true);
                } else if (result.getString("ResponseText").equals("Service Unavailable")) {
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80013", getClass().getName());
                } else {
                    // Any unrecognised ResponseText also shows the placeholder row instead of an
                    // error.
                    list.clearList();
                    // Create a Property Record
                    PropertyRecord propertyRecord = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"), null);
                    // Store the record
                    items.add(propertyRecord);
                }
                // Remove duplicates from the array list
                Set<PropertyRecord> itemHash = new LinkedHashSet<>(items);
                // Clear the items
                items.clear();
                // Add the unique items back to the ArrayList
                items.addAll(itemHash);
                // Notify the data adapter that there are data changes
                list.notifyDataSetChanged();
                // Make the list view visible
                ModifyListingData.getListView().setVisibility(View.VISIBLE);
                // Turn off the Refresh animation
                PropertiesData.getSwipeLayout().setRefreshing(false);
            }
        } catch (JSONException ex) {
            // Log Exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
        }
    }

    /**
     * The task registers itself before it runs, so it can be reached through ModifyListingData
     * while it is in progress.
     */
    @Override
    protected void onPreExecute() {
        // Set the Task
        ModifyListingData.setTask(this);
    }
}
