package com.pelvatro.sentrismartv2.tasks;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RegisterData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that posts the device location, DDSU flag and any requested lockbox serial to
 * the geo-lockbox API, then fills PropertiesData's item list and opens the property summary.
 */
public class propertyDataCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Public and never read by the code shown here.
     */
    public BLEDeviceAdapter includeLBSNs;
    /**
     * The progress dialog opened in onPreExecute; onPostExecute dismisses it before any other
     * dialog or navigation.
     */
    MaterialDialog propertySummaryDialog;

    protected JSONObject doInBackground(String... params) {
        List<Pair<String, String>> APIParameters = new ArrayList<Pair<String, String>>();
        APIParameters.addAll(AppData.getAPIParameters());

        // PropertiesData.getLocation() must already hold a fix, since a null location throws
        // before the API is called.
        APIParameters.add(new Pair<String, String>("latitude", String.valueOf(PropertiesData.getLocation().getLatitude())));
        APIParameters.add(new Pair<String, String>("longitude", String.valueOf(PropertiesData.getLocation().getLongitude())));

        // Add the ddsu info
        boolean ddsu = AppData.getDDSU();
        APIParameters.add(new Pair<String, String>("ddsu", String.valueOf(ddsu)));

        // Only sent when a specific lockbox serial is set, which also limits how far the result
        // loop below reads.
        if(!PropertiesData.getsLBSN().isEmpty()) {
            String lbsn = PropertiesData.getsLBSN();
            APIParameters.add(new Pair<String, String>("blelockboxes", lbsn));
        }

        // Contact the API and get Property Summary Results
        JSONObject response = null;

        try {
            final String apiURL = "APIURLGetGeoLockbox";
            // Any failure in the post or in response processing is logged, and null is returned to
            // onPostExecute.
            Api api = new Api(AppData.getActivity(), apiURL, APIParameters, true, false);
            response = api.post();
            // The processed results are stored inside the raw response under "jsonResults", so the
            // caller gets both from one object.
            response.putOpt("jsonResults", api.processAPIResponse(response));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
        }

        return response;
    }

    /**
     * A null or non-success response skips the list rebuild, but the PropertySummary controller is
     * still pushed at the end.
     */
    protected void onPostExecute(JSONObject propertyData){

        try {
            // Dismissed first so the progress spinner never stays above a message dialog or the
            // next screen.
            if (propertySummaryDialog != null && propertySummaryDialog.isShowing()) propertySummaryDialog.dismiss();

            // Confirm the API call was successful
            if (propertyData != null && propertyData.getString("ResponseText").equals("Success")) {

                // Grab the list of properties - can have one or more
                ArrayList<PropertyRecord> items = PropertiesData.getItems();
                // Distances are formatted to at most two decimals, e.g. "0.4567" becomes "0.46".
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);

                // Clear the list just in case it has previous data
                items.clear();

                String lbsn = "";
                String address = "";
                String CSZ = "";
                String mlsNumber = "";
                String distance = "";
                // These locals are declared once and reset inside the loop on each record, so
                // values from an earlier record never carry over.
                Boolean hasBLE = false;
                String messageCode = "";
                String listingID = "";
                String loanNumber = null;
                String externalId = null;
                String agentThumbnailUrl = null;
                String agentName = null;
                String agentPhone = null;
                String agentEmail = null;
                Boolean BLEDetected = false;
                BluetoothDevice device = null;

                // Check to see if this user can continue using the app
                if(propertyData.has("cancontinue") && propertyData.getString("cancontinue").equals("false")) {

                    // Parse the data coming back - showMessage may bring the appuser to a different area in the app
                    // Make sure there is an initmessage value - if not this should be an empty string
                    String initMessage = "";
                    // A key that is present but empty counts as absent, so the dialog gets ""
                    // rather than a blank value the server sent.
                    if(propertyData.has("initmessage") && !(propertyData.getString("initmessage").equals(""))) {
                        initMessage = propertyData.getString("initmessage");
                    }

                    // Determine the value of the messageurl and set it to blank if not present or empty
                    String messageURL = "";
                    if(propertyData.has("messageurl") && !(propertyData.getString("messageurl").equals(""))) {
                        messageURL = propertyData.getString("messageurl");
                    }

                    // Determine the value of the title property and set it to blank if does not exist or is empty
                    String title = "";
                    if(propertyData.has("title") && !(propertyData.getString("title").equals(""))) {
                        title = propertyData.getString("title");
                    }


                    // Show a message to the application user - set the cancontinue to false - we won't take them
                    // to the landing page no matter what we have to do what the backend says we have to do
                    showMessage(title, initMessage, messageURL, "false");
                }
                else {

                    // Only show a message if an initmessage was supplied
                    if(propertyData.has("initmessage") && !(propertyData.getString("initmessage").equals(""))) {

                        // Determine the value of the title property and set it to blank if does not exist or is empty
                        String title = "";
                        if(propertyData.has("title") && !(propertyData.getString("title").equals(""))) {
                            title = propertyData.getString("title");
                        }

                        // Determine the value of the initmessage property and set it to blank if does not exist or is empty
                        String initMessage = "";
                        if(propertyData.has("initmessage") && !(propertyData.getString("initmessage").equals(""))) {
                            initMessage = propertyData.getString("initmessage");
                        }

                        // Determine the value of the messageurl and set it to blank if not present or empty
                        String messageURL = "";
                        if(propertyData.has("messageurl") && !(propertyData.getString("messageurl").equals(""))) {
                            messageURL = propertyData.getString("messageurl");
                        }

                        // Show a message to the application user - set the cancontinue to true - without a url
                        // they will be taken to the landing page
                        showMessage(title, initMessage, messageURL, "true");
                    }

                    // Determine if the API call didn't return an error - if no results are returned then the listing
                    // wasn't assigned to anybody so just show them a no assigned listing message
                    PropertySummary ps = new PropertySummary();
                    // This always holds, because the outer check already required "Success"; the
                    // two else branches below cannot run.
                    if (propertyData.getString("ResponseText").equals("Success")) {
                        // Determine if the data node exists
                        if(propertyData.has("data")) {

                            JSONArray propertyDataArray = propertyData.getJSONArray("data");

                            // Determine whether the propterty data array has any data in it - if not then no listing is available to them
                            // so show them the error screen
                            if (propertyDataArray.length() > 0) {
                                // Process the return data - either it is one record or multiple records
                                for (int i = 0; i < propertyDataArray.length(); i++) {
                                    lbsn = propertyDataArray.getJSONObject(i).getString("lbsn");
                                    address = propertyDataArray.getJSONObject(i).getString("address");

                                    // Maximum display width in characters: 15, or 18 on screens
                                    // wider than 500. For example, a 20-character address becomes
                                    // its first 15 characters plus "...".
                                    Integer maxColumnWidth = 15;
                                    if (DeviceData.getWidth() > 500) {
                                        maxColumnWidth = 18;
                                    }

                                    // Checks to ensure that the displayed address does not exceed the max width - truncate it if it does
                                    String displayAddress = address;
                                    if (address.length() > maxColumnWidth) {
                                        displayAddress = address.substring(0, maxColumnWidth) + "...";
                                    }

                                    CSZ = propertyDataArray.getJSONObject(i).getString("CSZ");

                                    mlsNumber = propertyDataArray.getJSONObject(i).getString("mlsnumber");

                                    // Determine if the mls number is too big to fit on the screen now - if so shrink it
                                    if(mlsNumber.length() >= maxColumnWidth) {
                                        mlsNumber =  mlsNumber.substring(0, maxColumnWidth) + "...";
                                    }

                                    loanNumber = null;
                                    if(propertyDataArray.getJSONObject(i).has("loannumber")) {
                                        loanNumber = propertyDataArray.getJSONObject(i).getString("loannumber");
                                    }

                                    externalId = null;
                                    if(propertyDataArray.getJSONObject(i).has("externalid")) {
                                        externalId = propertyDataArray.getJSONObject(i).getString("externalid");
                                    }

                                    // The "distance" field must be numeric text; otherwise
                                    // NumberFormatException escapes the JSONException catch.
                                    distance = df.format(Double.parseDouble(propertyDataArray.getJSONObject(i).getString("distance")));
                                    messageCode = propertyDataArray.getJSONObject(i).getString("messagecode");
                                    listingID = propertyDataArray.getJSONObject(i).getString("listingid");

                                    // Determine if this lockbox is BLE capable or not
                                    hasBLE = false;
                                    if(propertyDataArray.getJSONObject(i).getString("blecapable").equals("1")) {
                                        hasBLE = true;
                                    }

                                    // Determine if this lockbox was detected or not
                                    BLEDetected = false;
                                    if(propertyDataArray.getJSONObject(i).getString("bledetected").equals("1")) {
                                        BLEDetected = true;
                                        // A lockbox that was detected is always marked BLE
                                        // capable, even if "blecapable" was not "1".
                                        hasBLE = true;
                                    }

                                    // Determine whether a device is scanned or not
                                    device = null;
                                    if (DeviceData.hasBLESupport()) {
                                        // The device is only looked up on phones with BLE support;
                                        // otherwise it stays null.
                                        device = BluetoothLeService.mLeDevices.getByLBSN(lbsn);
                                    }

                                    agentThumbnailUrl = null;
                                    if (propertyDataArray.getJSONObject(i).has("agentthumbnailurl")) {
                                        agentThumbnailUrl = propertyDataArray.getJSONObject(i).getString("agentthumbnailurl");
                                    }
                                    agentName = null;
                                    if (propertyDataArray.getJSONObject(i).has("agentname")) {
                                        agentName = propertyDataArray.getJSONObject(i).getString("agentname");
                                    }
                                    agentPhone = null;
                                    if (propertyDataArray.getJSONObject(i).has("agentphonenumber")) {
                                        agentPhone = propertyDataArray.getJSONObject(i).getString("agentphonenumber");
                                    }
                                    agentEmail = null;
                                    if (propertyDataArray.getJSONObject(i).has("agentemailaddress")) {
                                        agentEmail = propertyDataArray.getJSONObject(i).getString("agentemailaddress");
                                    }

                                    // The record keeps both the truncated displayAddress and the
                                    // full address.
                                    items.add(new PropertyRecord(lbsn, displayAddress, CSZ, mlsNumber, loanNumber,
                                            externalId, distance, messageCode, listingID, address,
                                            hasBLE, BLEDetected, device, null, null, null, null,
                                            null, agentThumbnailUrl, agentName, agentPhone, agentEmail,
                                            null,null,null,null,
                                            null, null));

                                    // Determine if we should only be looking for the specified LBSN - if so only process until we get to the LBSN and then break from the for loop
                                    if ((propertyDataArray.length() > 1) && !(PropertiesData.getsLBSN().isEmpty()) && (lbsn.equals(PropertiesData.getsLBSN()))) {
                                        break;
                                    }
                                }
                            }
                            else {

                                // The data node was supplied - but didn't have any data in it
                                MaterialDialog ld = LandingController.getListingDetailsDialog();

                                if (ld != null && ld.isShowing()) {
                                    ld.dismiss();
                                }

                                // The listing details dialog is closed first so the message does
                                // not appear behind it.
                                ps.showMessage(AppData.getLanguageText("listingsummarynotassigned"));
                            }
                        }
                        else {

                            // The data note was not even there at all so it couldn't have had any data in it
                            MaterialDialog ld = LandingController.getListingDetailsDialog();

                            if (ld != null && ld.isShowing()) {
                                ld.dismiss();
                            }
                            ps.showMessage(AppData.getLanguageText("listingsummarynotassigned"));
                        }
                    } else if(propertyData.getString("ResponseText").equals("Service Unavailable")) {
                        // The service-unavailable case is recorded as an app event before the
                        // offline message is shown.
                        AppData.storeAppEvent(null, "SE-80013", getClass().getName());

                        MaterialDialog ld = LandingController.getListingDetailsDialog();

                        if(ld != null && ld.isShowing()) {
                            ld.dismiss();
                        }

                        ps.showMessage(AppData.getLanguageText("listingsummaryoffline"));
                    }
                    else {

                        // Dismiss the listing details dialog
                        MaterialDialog ld = LandingController.getListingDetailsDialog();

                        if(ld != null && ld.isShowing()) {
                            ld.dismiss();
                        }
                        ps.showMessage(AppData.getLanguageText("listingsummarynotassigned"));
                    }

                    // Ensure only one record per listing exists - no duplicates
                    // To remove the duplicates we will just copy the data to a linked hash set which
                    // throws out all of the duplicates, then copy that array back to the original array
                    Set<PropertyRecord> uniqueItems = new LinkedHashSet<PropertyRecord>(items);
                    items.clear();
                    items.addAll(uniqueItems);
                }
            }

            // This push always happens when no JSONException is thrown, including after the
            // cancontinue=false message.
            AppData.getRouter().pushController(
                    RouterTransaction.with(new PropertySummary())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
            );
        } catch(JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }
    }
    protected void onPreExecute() {
        propertySummaryDialog =
                new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("retrievingclosestlisting"), "");
    }

    //////////////////////////////////////////////////////////////////////////////////
    // SHOW MESSAGE
    public void showMessage(String title, String message, String url, String canContinue)
    {
        // Grab the router object that we'll need later
        Router routerObject = AppData.getRouter();
        // Boolean.valueOf gives true only for "true", ignoring case; any other string, or null,
        // gives false.
        Boolean bCanContinue = Boolean.valueOf(canContinue);

        // Instantiate a dialog controller and call it
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog faildialog = brandedNoImageDialog.showDialog(message, title, AppData.getLanguageText("ok")
        );

        // Wire up the dialog buttons
        brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hide the dialog
                faildialog.dismiss();

                // If we have a valid url to direct the appuser to then do it
                if (url != null && !(url.equals(""))) {

                    // The literal "settings" is a keyword that opens the wireless settings screen;
                    // it is not treated as a web address.
                    if(url.equals("settings")) {
                        Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                        AppData.getActivity().startActivityForResult(settingsIntent, 0);
                    }
                    else {
                        Uri webpage = Uri.parse(url);
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        // NEW_TASK is needed because the browser is launched from RegisterData's
                        // context, which may not be an activity. The current activity then
                        // finishes.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RegisterData.getContext().startActivity(browserIntent);
                        AppData.getActivity().finish();
                    }
                }
                else if(bCanContinue) {
                    routerObject.pushController(
                            RouterTransaction.with(new LandingController())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                    );
                }
                else {
                    routerObject.pushController(
                            RouterTransaction.with(new Initialize(false))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                    );
                }
            }
        });
    }
}
