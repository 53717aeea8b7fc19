/*
 * Assigns the current lock box to a listing, or removes it from one, and then applies the server's
 * answer to the app's shared state and screens. Before it runs, the request inputs must already be
 * set in the static ModifyListingData holder, and LockboxData must hold the current lock box.
 * onPreExecute registers the task with ModifyListingData. doInBackground builds the POST
 * parameters, calls the assign or remove endpoint, and attaches the processed result under
 * "jsonResults". onPostExecute dismisses the progress dialog, shows any server message, and on
 * "Success" rewrites the listing fields in LockboxData, ModifyListingData and the matching
 * LockboxRecord entries before calling finishModifyListing.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.text.Html;
import android.util.Pair;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/************************************************************************************************
 * Makes API call to the server and receives JSON response
 ************************************************************************************************/

public class ModifyListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Reads every request value from ModifyListingData rather than from the varargs, so those
     * values must be set before execute is called; the returned object always feeds onPostExecute.
     */
    @Override
    // Call API and store the response
    protected JSONObject doInBackground(String... strings) {
        // Stays null only if building the fallback object below also fails; every other path
        // returns an object with at least a "ResponseText" key or the raw server reply.
        JSONObject jsonResponse = null;
        // Current LB sn
        String lbsn = ModifyListingData.getLBSN();
        // The Listing ID to assign
        String listingid = ModifyListingData.getListingID();
        // The assign date to use
        String assigndate = ModifyListingData.getAssignDate();
        // Are we removing the lockbox from the listing
        String lbremove = ModifyListingData.getLBRemove();
        String mlsnumber = ModifyListingData.getMLSNumber();
        // Holds a key name handed to Api, not a literal URL; an lbremove value of exactly "1"
        // selects the remove endpoint, and any other value, including "0" or "", selects assign.
        String apiurl = "APIURLAssignToProperty";
        if (lbremove.equals("1")) {
            apiurl = "APIURLRemoveFromProperty";
        }
        // Add the lock box SN, region and listing id to the parameters for the API call
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair("lbsn", lbsn));
        // Region is sent only on assign requests, and only when the stored region is not the empty
        // string.
        if (!lbremove.equals("1") && !"".equals(ModifyListingData.getRegion())) {
            params.add(new Pair("customregionid", ModifyListingData.getRegion()));
        }

        // Send Either the Listing ID or the MLS NUmber
        if (listingid == null || listingid.equals("")) {
            // The listing ID wins over the MLS number, and both go under the same "mlsid" key; for
            // example listingid "" with mlsnumber "A1" sends mlsid=A1, while listingid "L9" sends
            // mlsid=L9 whatever the MLS number is, and if both are null or empty no mlsid is sent.
            if (mlsnumber != null && !mlsnumber.equals("")) {
                params.add(new Pair("mlsid", mlsnumber));
            }
        } else {
            params.add(new Pair("mlsid", listingid));
        }
        // The assign date and the remove flag are added on both assign and remove requests.
        params.add(new Pair("lbassigndate", assigndate));
        params.add(new Pair("lbremove", lbremove));
        try {
            // Make the call to the server and get a json response
            Api api = new Api(AppData.getActivity(), apiurl, params, true, false);
            // If post returns null, the putOpt below throws NullPointerException, which lands in
            // the catch and becomes the "Service Unavailable" fallback.
            jsonResponse = api.post();
            // org.json putOpt skips a null value, so "jsonResults" may be absent; onPostExecute
            // then falls back to an empty results object.
            jsonResponse.putOpt("jsonResults", api.processAPIResponse(jsonResponse));
        } catch (Exception ex) {
            // Log Exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Any failure in the call is reported to onPostExecute as ResponseText "Service
            // Unavailable" with no "jsonResults", which sends the screen back to root after
            // logging SE-80013.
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

    /**
     * Runs after doInBackground with its returned object; the outcome is shown through a fresh
     * ModifyListing controller, and every branch ends either in a server-message dialog,
     * finishModifyListing, or a pop to root.
     */
    @Override
    // Process the result from the calling doInBackground method
    protected void onPostExecute(JSONObject result) {
        try {
            // Kept in its own try so a missing or already closed dialog is only logged and does
            // not stop the result handling below.
            ModifyListingData.getAssignmentProgressDialog().dismiss();
        } catch (Exception ex) {
            // Log Exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
        }
        ModifyListing controller = new ModifyListing();
        String title = "";
        String message = "";
        String messageurl = "";

        // Any exception in the parsing below, such as a missing "ResponseText" key or a null
        // result, is turned into the SE-80020 message in the catch at the end.
        try {
            // Create a variable to hold the JSON Results
            JSONObject jsonResults = new JSONObject();
            // Process the API Response
            if (result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }
            // Check to see if we can continue, if not terminate the process
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                // Check to see if we got an error
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    // When cancontinue is "false", only the server message is shown, with a
                    // "false" flag, and ResponseText is never examined, so no lock box data
                    // changes.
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
                    // In the continue path, an initial message is shown with a "true" flag, and
                    // processing then goes on to the ResponseText checks, so two dialogs can
                    // follow one call.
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
                // getString throws if ResponseText is absent, which routes to the SE-80020 handler
                // in the catch.
                if (result.getString("ResponseText").equals("Success")) {
                    // Clear the error message text
                    String error = "";
                    // Get current lb sn
                    String lbsn = LockboxData.getLBSN();
                    // Get the Listing ID
                    String listingid = ModifyListingData.getListingID();
                    // Kept from the request values, not the response, and used only for the
                    // <LOCNO> placeholder below.
                    String mlsnumber = ModifyListingData.getMLSNumber();
                    String fullAddress = "";
                    String address = "";
                    // Are we removing from a listing
                    if (ModifyListingData.getLBRemove().equals("1")) {
                        // Format the address
                        String additionalAddress = SentriSmart.buildAddtionalAddress(LockboxData.getCity(), LockboxData.getStateCode(), LockboxData.getZipCode());
                        // Built before the fields are cleared, so the success text can still name
                        // the property that was removed.
                        address = SentriSmart.buildAddress(LockboxData.getAddress(), LockboxData.getAddress2(), additionalAddress);

                        // Clear the Lock Box Data
                        LockboxData.setListingID("");
                        // Blanking these fields means the current lock box no longer shows any
                        // listing after a successful removal.
                        LockboxData.setAddress("");
                        LockboxData.setMLSNumber("");
                        LockboxData.setLoanNumber("");
                        LockboxData.setFullAddress("");
                        LockboxData.setAddress2("");
                        LockboxData.setCity("");
                        LockboxData.setStateCode("");
                        LockboxData.setZipCode("");
                        // Set the message Text
                        error = AppData.getLanguageText("successfulunassignlong");
                        message = AppData.getLanguageText("successfulunassign");
                    } else {
                        // The nested "Response.Message" text picks the assign outcome: "Listing
                        // Modified", "Assignment Pending", or anything else, which is treated as
                        // an error.
                        String responseText = "";
                        // Get the response message
                        if (result.has("Response")) {
                            JSONObject Response = result.getJSONObject("Response");
                            if (Response.has("Message")) {
                                responseText = Response.getString("Message");
                            }
                        }
                        // Did we assign a property
                        if (responseText.equals("Listing Modified")) {
                            // Check to see if we can get the data from the results
                            if (result.has("data")) {
                                // Get the new data
                                JSONObject jsonData = result.getJSONObject("data");
                                // Every field defaults to empty, so a key missing from "data"
                                // becomes an empty string instead of throwing.
                                String listingid_data = "";
                                String mlsnumber_data = "";
                                String loannumber_data = "";
                                String address_data = "";
                                String addressl2_data = "";
                                String city_data = "";
                                String state_data = "";
                                String zipcode_data = "";
                                // Get the Listing ID
                                if (jsonData.has("ListingID")) {
                                    // Overwriting listingid here means the list update below tests
                                    // the server's listing ID, not the one that was sent.
                                    listingid_data = jsonData.getString("ListingID");
                                }
                                // Use the new Listing ID when updating the lock box list
                                listingid = listingid_data;
                                // Get the MLS Number
                                if (jsonData.has("MLSNumber")) {
                                    mlsnumber_data = jsonData.getString("MLSNumber");
                                }
                                // Get the Loan Number
                                if (jsonData.has("LoanNumber")) {
                                    loannumber_data = jsonData.getString("LoanNumber");
                                }
                                // Get the Address
                                if (jsonData.has("Address")) {
                                    address_data = jsonData.getString("Address");
                                    // Truncation width depends on screen width; for example, with
                                    // a width of 600 the limit is 27, so a 30-character address is
                                    // stored in full in address, and address_data becomes its
                                    // first 27 characters plus "..." for fullAddress.
                                    int limit = 20;
                                    if (DeviceData.getWidth() > 500) {
                                        limit = 27;
                                    }
                                    if (address_data.length() > limit) {
                                        address = address_data;
                                        address_data = address_data.substring(0, limit) + "...";
                                    } else {
                                        address = address_data;
                                    }
                                }
                                // Get the Address Line 2
                                if (jsonData.has("AddressL2")) {
                                    addressl2_data = jsonData.getString("AddressL2");
                                }
                                // Get the City
                                if (jsonData.has("City")) {
                                    city_data = jsonData.getString("City");
                                }
                                // Get the State Code
                                if (jsonData.has("StateCode")) {
                                    state_data = jsonData.getString("StateCode");
                                }
                                // Get the Zip Code
                                if (jsonData.has("ZipCode")) {
                                    zipcode_data = jsonData.getString("ZipCode");
                                }
                                // Format Full Address
                                fullAddress = address_data + " " + addressl2_data +
                                        " " + city_data + " " + state_data + " " + zipcode_data;
                                // Set the Data to the ModifyListingData
                                ModifyListingData.setFullAddress(fullAddress);
                                // These ModifyListingData values are what the lock box list loop
                                // below copies into the matching records.
                                ModifyListingData.setListingID(listingid_data);
                                ModifyListingData.setMLSID(mlsnumber_data);
                                ModifyListingData.setLoanNumber(loannumber_data);
                                // Set the new data to the Lock Box Data
                                LockboxData.setFullAddress(fullAddress);
                                LockboxData.setListingID(listingid_data);
                                LockboxData.setAddress(address);
                                LockboxData.setMLSNumber(mlsnumber_data);
                                LockboxData.setLoanNumber(loannumber_data);
                                LockboxData.setAddress2(addressl2_data);
                                LockboxData.setCity(city_data);
                                LockboxData.setStateCode(state_data);
                                LockboxData.setZipCode(zipcode_data);

                                // Format the address
                                String additionalAddress = SentriSmart.buildAddtionalAddress(LockboxData.getCity(), LockboxData.getStateCode(), LockboxData.getZipCode());
                                // Replaces the raw address with the formatted one that fills the
                                // <PROPERTY> and <ADDRESS> placeholders.
                                address = SentriSmart.buildAddress(LockboxData.getAddress(), LockboxData.getAddress2(), additionalAddress);

                                // Set the message Text
                                error = AppData.getLanguageText("successfulassignmentlong");
                                message = AppData.getLanguageText("successfulassignment");
                            } else {
                                // Without a "data" object, the listing values already held in
                                // ModifyListingData are copied into LockboxData, so the assignment
                                // is shown using the request-side details.
                                LockboxData.setFullAddress(ModifyListingData.getFullAddress());
                                LockboxData.setListingID(ModifyListingData.getListingID());
                                LockboxData.setAddress(ModifyListingData.getAddress());
                                LockboxData.setMLSNumber(ModifyListingData.getMLSID());
                                LockboxData.setLoanNumber(ModifyListingData.getLoanNumber());
                                LockboxData.setAddress2(ModifyListingData.getAddressL2());
                                LockboxData.setCity(ModifyListingData.getCity());
                                LockboxData.setStateCode(ModifyListingData.getState());
                                LockboxData.setZipCode(ModifyListingData.getZipcode());

                                // Format the address
                                String additionalAddress = SentriSmart.buildAddtionalAddress(LockboxData.getCity(), LockboxData.getStateCode(), LockboxData.getZipCode());
                                address = SentriSmart.buildAddress(LockboxData.getAddress(), LockboxData.getAddress2(), additionalAddress);
                                // Set the message Text
                                error = AppData.getLanguageText("successfulassignmentlong");
                                message = AppData.getLanguageText("successfulassignment");
                            }
                        } else if (responseText.equals("Assignment Pending")) {
                            // Set the message Text
                            error = AppData.getLanguageText("lockboxispendinglong");
                            // Empty address and message mean the <PROPERTY> and <ADDRESS> tags are
                            // left untouched in the pending text.
                            message = "";
                            address = "";
                        } else {
                            // Log the Result
                            message = AppData.getLanguageText("SE-80020");
                            // Unrecognised assign responses show SE-80020 here, then clear error,
                            // message and address; execution still goes on to the list update and
                            // finishModifyListing below with those empty texts.
                            title = AppData.getTitle("SE-80020");
                            AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80020", getClass().getName());
                            // Show the message to user
                            controller.showServerMessage(title, message, "", "true");
                            error = "";
                            address = "";
                            message = "";
                        }
                    }

                    // Build message
                    if ((error.indexOf("<LBSN>") > -1) && !(lbsn == null) && !lbsn.equals("")) {
                        // String.replace takes the Spanned result through its toString, so the
                        // inserted text is the serial number followed by a space.
                        error = error.replace("<LBSN>", Html.fromHtml("<b>" + lbsn + "</b> ", Html.FROM_HTML_MODE_LEGACY));
                    }
                    // <PROPERTY> and <ADDRESS> both receive the same formatted address, and each
                    // is replaced only when that address is non-empty.
                    if ((error.indexOf("<PROPERTY>") > -1) && !(address == null) && !address.equals("")) {
                        error = error.replace("<PROPERTY>", address);
                    }
                    if ((error.indexOf("<ADDRESS>") > -1) && !(address == null) && !address.equals("")) {
                        error = error.replace("<ADDRESS>", address);
                    }
                    if ((error.indexOf("<LOCNO>") > -1) && !(mlsnumber == null) && !mlsnumber.equals("")) {
                        // The MLS number is placed on a new line in the message.
                        error = error.replace("<LOCNO>", "\n" + mlsnumber);
                    }

                    // Go through the lock box list and assign the address and mls number to the
                    // related lock box
                    ArrayList<LockboxRecord> items = LockboxData.getItems();
                    // Every record whose serial matches the current lock box is updated, not just
                    // the first; records with a null serial are skipped.
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            LockboxRecord lockbox = items.get(i);
                            String lb_sn = lockbox.lbsn;
                            if (lb_sn != null) {
                                if (lb_sn.equals(LockboxData.getLBSN())) {
                                    // Removal nulls the listing fields; an assign changes the
                                    // record only when listingid is non-empty, so the "Assignment
                                    // Pending" case without data normally leaves the record alone.
                                    if (ModifyListingData.getLBRemove().equals("1")) {
                                        lockbox.address = null;
                                        lockbox.mlsnumber = null;
                                        lockbox.listingid = null;
                                        lockbox.loannumber = null;
                                    } else if (listingid != null && !listingid.equals("")) {
                                        lockbox.address = ModifyListingData.getFullAddress();
                                        lockbox.mlsnumber = ModifyListingData.getMLSID();
                                        lockbox.listingid = ModifyListingData.getListingID();
                                        lockbox.loannumber = ModifyListingData.getLoanNumber();
                                    }
                                }
                            }
                        }
                    }
                    // Show the results as an alert box
                    controller.finishModifyListing(error, message, "success", R.drawable.dialog_success_image, true);
                } else if (result.getString("ResponseText").equals("Conflict")) {
                    // A "Conflict" response is logged as SE-80024 and shown with the "false" flag,
                    // and no lock box data changes.
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80024", getClass().getName());
                    // Show the message to user
                    controller.showServerMessage(AppData.getTitle("SE-80024"), AppData.getLanguageText("SE-80024"), "", "false");
                } else if (result.getString("ResponseText").equals("Service Unavailable")) {
                    // The service-unavailable path, including a failed call in doInBackground,
                    // shows no dialog and returns navigation to the root screen.
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80013", getClass().getName());
                    // Pop this window to root
                    AppData.getRouter().popToRoot();
                } else {
                    // Any other ResponseText is shown to the user verbatim as the message body,
                    // under the SE-80020 title.
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80020", getClass().getName());
                    // Show the message to user
                    controller.showServerMessage(AppData.getTitle("SE-80020"), result.getString("ResponseText"), "", "false");
                }
            }
        } catch (Exception ex) {
            // Log Exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Show API Error
            String Error = AppData.getLanguageText("SE-80020");
            // Writes the exception text to the debug log before the generic SE-80020 dialog is
            // shown.
            AppData.debuglog("ModifyListingCall: " + ex.getMessage());
            title = AppData.getTitle("SE-80020");
            AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80020", getClass().getName());
            // Show the message to user
            controller.showServerMessage(title, Error, "", "true");
        }
    }

    /**
     * Stores this task in ModifyListingData before the background work starts, so other code can
     * reach the running assignment.
     */
    @Override
    protected void onPreExecute() {
        // Set the Task
        ModifyListingData.setAssignTask(this);

    }
}
