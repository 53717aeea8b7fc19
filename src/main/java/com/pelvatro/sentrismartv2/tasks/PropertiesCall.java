/*
 * Fetches lockboxes near the stored location and rebuilds the shared properties list shown on the
 * properties screen. doInBackground sends latitude, longitude, accuracy, provider, the DDSU flag
 * and any BLE lockbox serials. On failure it returns an object holding only a ResponseText of
 * Service Unavailable. onPostExecute clears the shared items list and fills it with one record per
 * returned property, or with a single message row for no results, another answer or offline. It
 * then removes duplicates and updates the adapter, the list and the swipe layout. All of these are
 * reached through PropertiesData's static getters, so they must exist before the task runs.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.bluetooth.BluetoothDevice;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class obtains the list of properties near the current location.
 */
public class PropertiesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    //~~~~~~~~~~~~~~~~~~~~ PUBLIC MEMBERS ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public OnDataSendToView dataSendToController;
    /**
     * Optional lockboxes whose lbsn values are sent as blelockboxes; a null or empty list leaves
     * that parameter out.
     */
    public CopyOnWriteArrayList<Lockbox> aIncludeLBSNs;

    /**
     * Runs on the background thread. Here we attempt to retrieve a list of properties based on
     * their location using the api.
     *
     * @return JSONObject Returns a JSON object with the results.
     */
    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject results = null;
        Api apiResults;
        String responseText = "";

        //built the parameter pairs
        List<Pair<String, String>>
                parameters = new ArrayList<Pair<String, String>>();

        //cast parameter values to string
        String value1 = String.valueOf(PropertiesData.getLocation().getLatitude());
        String value2 = String.valueOf(PropertiesData.getLocation().getLongitude());
        String value3 = String.valueOf(PropertiesData.getAccuracy());
        String value4 = PropertiesData.getProvider();
        // The DDSU flag is sent as the text true or false.
        boolean value5 = AppData.getDDSU();

        parameters.add(new Pair<>("latitude", value1));
        parameters.add(new Pair<>("longitude", value2));
        parameters.add(new Pair<>("accuracy", value3));
        parameters.add(new Pair<>("gpsprovider", value4));
        parameters.add(new Pair<>("ddsu", String.valueOf(value5)));

        StringBuffer buff = new StringBuffer();

        if (aIncludeLBSNs != null) {
            int aSize = aIncludeLBSNs.size();
            if (aSize > 0) {
                String aValue = "";

                // Serials are joined with a pipe and no trailing separator; for example, A1, B2
                // and C3 become A1|B2|C3.
                for (int x = 0; x < aSize; x++) {
                    String lbsn = aIncludeLBSNs.get(x).lbsn;
                    aValue = lbsn;

                    if (x == 0) buff.append(aValue);
                    else {
                        buff.append("|");
                        buff.append(aValue);
                    }

                }

                String blelockboxes = buff.toString();
                parameters.add(new Pair<>("blelockboxes", blelockboxes));
            }
        }

        try {
            // The processed result is nested under jsonResults, where onPostExecute reads
            // cancontinue, initmessage, messageurl and title. ResponseText, message and data are
            // read from the top level of the raw response.
            apiResults = new Api(AppData.getActivity(), "APIURLGetGeoLockbox", parameters, true, false);
            results = apiResults.post();
            JSONObject jsonResults = apiResults.processAPIResponse(results);

            results.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            try {
                results = new JSONObject();
                responseText = "Service Unavailable";
                results.put("ResponseText", responseText);
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            }
        }
        //return the results of the api call.
        return results;
    }

    /**
     * This runs on the UI thread after the background thread is completed and fills the
     * properties list with the values returned from the api call.
     *
     * @param propertiesResponse Returns a JSON object with the results.
     */
    @Override
    protected void onPostExecute(JSONObject propertiesResponse) {
        // Set only in the Service Unavailable branch when ABA is in use. It is acted on after the
        // list has been refreshed.
        boolean offlineAppt = false;
        try {
            JSONObject jsonResults = new JSONObject();
            // Without jsonResults, the empty object makes the cancontinue test and every
            // initmessage lookup fail quietly, so processing goes on normally.
            if (propertiesResponse.has("jsonResults")) {
                jsonResults = propertiesResponse.getJSONObject("jsonResults");
            }

            // This is the shared list from PropertiesData, so the clear below removes the earlier
            // rows on every path, including the cancontinue stop.
            ArrayList<PropertyRecord> propertyItems = PropertiesData.getItems();
            // Allows at most two fraction digits, with grouping per the default locale; for
            // example, 1234.5678 shows as 1,234.57 in an English locale.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            PropertyRecord property;

            PropertiesData.getContext();
            PropertiesData.getActivity();

            // Clears Properties List so values aren't repeated
            propertyItems.clear();

            PropertiesAdapter propListView = PropertiesData.getList();
            RecyclerView listView = PropertiesData.getListView();

            // Hides Loading view
            PropertiesData.getLoading().setVisibility(View.GONE);

            // cancontinue "false" stops here: the messages are read but not shown, the cleared
            // list is shown and refresh is stopped, with the loading view already
            // hidden.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                //Don't continue processing.
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    String messageText = jsonResults.getString("initmessage");
                }

                String messageURL = "";

                if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                    messageURL = jsonResults.getString("messageurl");
                }

                String messageTitle = "";
                if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                    messageTitle = jsonResults.getString("title");
                }
            } else {

                // check for initmessage
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    String initMessage = jsonResults.getString("initmessage");

                    if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                        String messageURL = jsonResults.getString("messageurl");
                    }

                    if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                        String messageTitle = jsonResults.getString("title");
                    }
                }

                // ResponseText must be present at the top level. If it is missing, getString
                // throws JSONException, which the final catch logs after the list has already been
                // cleared.
                if (propertiesResponse.getString("ResponseText").equals("Success")) {

                    if (propertiesResponse.has("message")) {
                        String propertiesMsg = propertiesResponse.getString("message");

                    }
                    if (propertiesResponse.has("data")) {
                        JSONArray propertiesArray = propertiesResponse.getJSONArray("data");

                        int propertiesLength = propertiesArray.length();

                        if (propertiesLength > 0) {
                            for (int i = 0; i < propertiesLength; i++) {
                                // Each entry must have lbsn, address, CSZ, mlsnumber, distance,
                                // messagecode, listingid, blecapable and bledetected. A missing
                                // key throws JSONException and ends the loop. mlsuoid, loannumber,
                                // externalid and associd are optional.
                                String lbsn = propertiesArray.getJSONObject(i).getString("lbsn");
                                String prop_addr = propertiesArray.getJSONObject(i).getString("address");

                                // Check for address length
                                Integer leadingAddrNum = 15;
                                if (DeviceData.getWidth() > 500) {
                                    leadingAddrNum = 18;
                                }
                                String prop_addr_dis = prop_addr;

                                if (prop_addr.length() > leadingAddrNum) {
                                    prop_addr_dis = prop_addr.substring(0, leadingAddrNum) + "...";
                                }

                                String prop_csz = propertiesArray.getJSONObject(i).getString("CSZ");
                                String prop_mls = propertiesArray.getJSONObject(i).getString("mlsnumber");

                                // Check for mls length
                                String prop_mls_dis = prop_mls;
                                // This test uses >=, unlike the address test, so an MLS number
                                // exactly at the limit also gets the ellipsis.
                                if (prop_mls.length() >= leadingAddrNum) {
                                    prop_mls_dis = prop_mls.substring(0, leadingAddrNum) + "...";
                                }

                                String prop_mlsuoid = "";
                                if (propertiesArray.getJSONObject(i).has("mlsuoid")) {
                                    prop_mlsuoid = propertiesArray.getJSONObject(i).getString("mlsuoid");
                                }
                                // Called for every entry, so after the loop it holds the last
                                // entry's mlsuoid, or an empty string if that entry had none.
                                RetrieveListingData.setMLSUOID(prop_mlsuoid);

                                String prop_loan = null;
                                if (propertiesArray.getJSONObject(i).has("loannumber")) {
                                    prop_loan = propertiesArray.getJSONObject(i).getString("loannumber");
                                }

                                String prop_external = null;
                                if (propertiesArray.getJSONObject(i).has("externalid")) {
                                    prop_external = propertiesArray.getJSONObject(i).getString("externalid");
                                }

                                // distance must be a numeric string; for example, 0.4567 becomes
                                // 0.46.
                                String prop_distance = df.format(Double.parseDouble(propertiesArray.getJSONObject(i)
                                        .getString("distance")));

                                String prop_messageCode = propertiesArray.getJSONObject(i).getString("messagecode");

                                String prop_listingID = propertiesArray.getJSONObject(i).getString("listingid");

                                // Maps listingid to associd
                                String prop_assocId = "";
                                if (propertiesArray.getJSONObject(i).has("associd")) {
                                    prop_assocId = propertiesArray.getJSONObject(i).getString("associd");
                                    // Only entries with an associd are added to the
                                    // listing-to-association map. The others keep an empty assoc
                                    // id on their record.
                                    AppData.addPropertyToListAssocMap(prop_listingID, prop_assocId);
                                }

                                // add prop_blecapable value
                                String prop_blecapableStr = propertiesArray.getJSONObject(i).getString("blecapable");
                                Boolean prop_blecapable = false;

                                // Only the exact string 1 counts. A detected lockbox is marked
                                // capable as well, whatever its blecapable value.
                                if (prop_blecapableStr.equals("1")) {
                                    prop_blecapable = true;
                                }

                                String prop_bledetectedStr = propertiesArray.getJSONObject(i).getString("bledetected");
                                Boolean prop_bledetected = false;
                                if (prop_bledetectedStr.equals("1")) {
                                    prop_blecapable = true;
                                    prop_bledetected = true;
                                }

                                BluetoothDevice prop_ble = null;

                                // Without BLE support the device stays null. Otherwise it is
                                // looked up by lbsn in BluetoothLeService's device list.
                                if (DeviceData.hasBLESupport()) {
                                    // add prop_ble value
                                    prop_ble = BluetoothLeService.mLeDevices.getByLBSN(lbsn);
                                }

                                property = new PropertyRecord(lbsn, prop_addr_dis, prop_csz, prop_mls_dis, prop_loan,
                                        prop_external, prop_distance, prop_messageCode, prop_listingID,
                                        prop_addr, prop_blecapable, prop_bledetected, prop_ble, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null,
                                        prop_mlsuoid);

                                property.setAssocId(prop_assocId);
                                //add property to data list
                                propertyItems.add(property);
                            }

                        } else {
                            // This clears the list of all previous properties
                            propListView.clearList();

                            // The empty-array and missing-data cases both clear the adapter and
                            // add one row with the nopropertiesfound text in both text fields.
                            property = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"),
                                    AppData.getLanguageText("nopropertiesfound"));
                            propertyItems.add(property);
                        }
                    } else {
                        propListView.clearList();

                        property = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"),
                                AppData.getLanguageText("nopropertiesfound"));
                        propertyItems.add(property);
                    }
                } else if (propertiesResponse.getString("ResponseText").equals("Service Unavailable")) {
                    // Store the offline event
                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());
                    // Offline path: clears the adapter, adds the offlineproperties row and sends
                    // showOfflineMac to the controller. dataSendToController must be set by the
                    // caller, because it is used here without a null check.
                    propListView.clearList();

                    property = new PropertyRecord(null, AppData.getLanguageText("offlineproperties"),
                            AppData.getLanguageText("offlineproperties"));
                    propertyItems.add(property);

                    if (AppData.getUseABA()) {
                        offlineAppt = true;
                    }

                    dataSendToController.sendData("showOfflineMac", null);

                } else {
                    // Any other ResponseText adds the no-properties row without calling clearList
                    // on the adapter.
                    property = new PropertyRecord(null, AppData.getLanguageText("nopropertiesfound"),
                            AppData.getLanguageText("nopropertiesfound"));
                    propertyItems.add(property);
                }


                // Removes duplicate list items
                Set<PropertyRecord> set = new LinkedHashSet(propertyItems);
                propertyItems.clear();
                propertyItems.addAll(set);
            }

            // Reached on both the cancontinue stop and the normal path, after the shared list has
            // been rebuilt.
            propListView.notifyDataSetChanged();

            listView.setVisibility(View.VISIBLE);

            // Refresh is stopped on both the cancontinue and the normal path; the exception path
            // leaves it running.
            PropertiesData.getSwipeLayout().setRefreshing(false);


            //Call offline appointment method if ABA is in use
            if (offlineAppt) {
                // Runs after the list and the refresh state are updated, and only when the offline
                // branch ran with ABA in use.
                Properties.callOfflineApptMAC();
            }
        } catch (JSONException e) {
            // A JSONException leaves the loading view hidden and the list cleared. It skips the
            // adapter update and the list visibility change.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

        }


    }

    @Override
    protected void onPreExecute() {

        PropertiesData.getLoading();

        PropertiesData.getList();

        PropertiesData.getItems();

    }
}
