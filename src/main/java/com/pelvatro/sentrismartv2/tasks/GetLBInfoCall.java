/*
 * Posts a lockbox serial number, along with the shared API parameters, to the lockbox-info
 * endpoint on a background thread. Back on the main thread, it turns each entry of the response's
 * "data" array into a PropertyRecord and writes it into shared static holders (PropertiesData,
 * AccessCodeData, LockboxData, ModifyListingData, AppData). What follows depends on the
 * callingClass string given at construction. The Properties screen opens a code dialog or the
 * summary, the landing screen goes to scheduling or the summary, and FreeHaspController receives
 * the address. On failure the matching dialogs are dismissed and an error is shown, or
 * FreeHaspController gets the serial set through setOfflineLBSN instead.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.bluetooth.BluetoothDevice;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.ReleaseShackle.FreeHaspController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Gets the information about a lockbox from the API</h1>
 * <p>
 * A background thread that sends and receives a HTTPS POST request with the API parameters and the lockbox's serial number.
 * The received response is checked for success, and if successful,
 * the JSONObject is parsed and the resulting property records stored in the PropertiesData class.
 */
public class GetLBInfoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Serial handed to FreeHaspController's offline handling when the request fails; it stays
     * empty unless setOfflineLBSN is called before the task runs.
     */
    private String sOfflineLBSN = "";
    /**
     * Matched against the simple names of Properties and LandingController but against the fully
     * qualified name of FreeHaspController. Any other string gets no follow-up after success, and
     * on failure only the access-code dialog is dismissed.
     */
    private String callingClass;
    /**
     * Read only on the Properties path: false starts the access-code flow, true treats the lockbox
     * as the current visit and navigates away.
     */
    private Boolean lBInfoOnly;

    /**
     * Default set-up for the Properties screen with the full access-code flow.
     */
    public GetLBInfoCall() {
        callingClass = Properties.class.getSimpleName();
        lBInfoOnly = false;
    }

    /**
     * callingClass must be non-null, because onPostExecute calls equals on it for both success and
     * failure.
     */
    public GetLBInfoCall(String callingClass, Boolean lBInfoOnly) {
        this.callingClass = callingClass;
        this.lBInfoOnly = lBInfoOnly;
    }

    /**
     * Nothing is prepared before the request starts.
     */
    @Override
    protected void onPreExecute() {
    }

    /**
     * Runs off the main thread and returns the raw reply with processed results attached. It
     * returns null when the request or its processing throws.
     */
    @Override
    protected JSONObject doInBackground(String... unused) {
        List<Pair<String, String>> nvPairs = new ArrayList<>();
        nvPairs.addAll(AppData.getAPIParameters());
        // A non-empty serial from PropertiesData wins and is also saved into AppData. A later call
        // with no PropertiesData serial therefore resends the last one used.
        if (PropertiesData.getsLBSN() != null && !PropertiesData.getsLBSN().isEmpty()) {
            nvPairs.add(new Pair<>("lbsn", PropertiesData.getsLBSN()));
            AppData.setPropertyLBSNumber(PropertiesData.getsLBSN());
        } else {
            nvPairs.add(new Pair<>("lbsn", AppData.getPropertyLBSNumber()));
        }

        // Stays null when the post or the response processing throws, and onPostExecute then
        // treats it as a response without a ResponseText.
        JSONObject jsonResponse = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetLockboxInfo", nvPairs, true, false);
            jsonResponse = api.post();
            // The processed output is added beside the raw reply rather than replacing it, because
            // onPostExecute reads ResponseText and data from the top level.
            jsonResponse.putOpt("jsonResults", api.processAPIResponse(jsonResponse));
        } catch (Exception ex) {
            // Logged and swallowed, so onPostExecute sees only a null result.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
        }
        return jsonResponse;
    }

    /**
     * Runs on the main thread with doInBackground's result. Any JSONException from a missing or
     * mistyped field lands in the final catch, which dismisses the landing and access-code dialogs
     * and records event SE-80020.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        try {

            // A null result becomes an empty object, so the success test reads an empty
            // ResponseText and takes the failure branch instead of throwing.
            if (result == null) {
                result = new JSONObject();
            }
            if (result.optString("ResponseText").equals("Success")) {

                // The count is taken before clearing so the adapter learns exactly how many rows
                // went away; for example, 4 old rows give notifyItemRangeRemoved(0, 4).
                ArrayList<PropertyRecord> items = PropertiesData.getItems();
                int size = items.size();
                items.clear();

                RecyclerView.Adapter list = PropertiesData.getList();
                if (list != null) {
                    list.notifyItemRangeRemoved(0, size);
                }

                // This fresh controller instance is only used to call its dialog and access-code
                // methods below; it is never pushed onto the router here.
                Properties properties = new Properties();
                if (result.has("data")) {
                    PropertyRecord propertyRecord;
                    JSONArray data = result.getJSONArray("data");
                    // Each entry is fully handled, navigation included, inside this loop. With
                    // several entries the shared selections end on the last one, and the follow-up
                    // actions run once per entry.
                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            String address2 = "", city = "", state = "", zipcode = "";
                            // lbsn, address, CSZ, listingid, messagecode, blecapable, mlsnumber,
                            // loannumber and externalid are required. A missing one throws
                            // JSONException and abandons the remaining entries.
                            String lbsn = data.getJSONObject(i).getString("lbsn");
                            AccessCodeData.setLBSN(lbsn);

                            String address = data.getJSONObject(i).getString("address");

                            // The long label appends only non-empty parts: address A, line two B,
                            // city C, state S and zip Z give "A B C, S Z", and without a city "A B
                            // S Z". An empty street address leaves the label empty and skips every
                            // part, which then also stay empty in the record.
                            String full_address_label = address;
                            if (!address.equals("")) {

                                if (data.getJSONObject(i).has("addressl2")) {
                                    address2 = data.getJSONObject(i).getString("addressl2");
                                }
                                if (!address2.equals("")) {
                                    full_address_label += " " + address2;
                                }

                                if (data.getJSONObject(i).has("city")) {
                                    city = data.getJSONObject(i).getString("city");
                                }
                                if (!city.equals("")) {
                                    full_address_label += " " + city;
                                }

                                if (data.getJSONObject(i).has("state")) {
                                    state = data.getJSONObject(i).getString("state");
                                }
                                if (!state.equals("")) {
                                    // The comma only separates the state from a preceding city.
                                    if (!city.equals("")) {
                                        full_address_label += ", " + state;
                                    } else {
                                        full_address_label += " " + state;
                                    }
                                }

                                if (data.getJSONObject(i).has("zipcode")) {
                                    zipcode = data.getJSONObject(i).getString("zipcode");
                                }
                                if (!zipcode.equals("")) {
                                    full_address_label += " " + zipcode;
                                }
                            }

                            // Optional and left empty when absent.
                            String mlsuoid = "";
                            if (data.getJSONObject(i).has("mlsuoid")) {
                                mlsuoid = data.getJSONObject(i).getString("mlsuoid");
                            }

                            // The short label cuts the street address to 15 characters, or 18 when
                            // the device width exceeds 500. On a narrow screen a 21-character
                            // address becomes its first 15 characters plus "...", while addresses
                            // at or under the limit stay whole.
                            Integer addressLength = 15;
                            if (DeviceData.getWidth() > 500) {
                                addressLength = 18;
                            }
                            String address_label = address.length() > addressLength ? address.substring(0, addressLength) + "..." : address;
                            // Stays null when BLE is unsupported or no scanned device matches this
                            // serial.
                            BluetoothDevice bluetoothDevice = null;
                            if (DeviceData.hasBLESupport()) {
                                bluetoothDevice = BluetoothLeService.mLeDevices.getByLBSN(lbsn);
                            }

                            String csz = data.getJSONObject(i).getString("CSZ");
                            String listingid = data.getJSONObject(i).getString("listingid");
                            String messagecode = data.getJSONObject(i).getString("messagecode");
                            // Only the exact string "1" marks the lockbox as BLE-capable; every
                            // other value counts as false.
                            Boolean blecapable = data.getJSONObject(i).getString("blecapable").equals("1");
                            if (data.getJSONObject(i).has("ownerrcid")) {
                                data.getJSONObject(i).getString("ownerrcid");
                            }
                            String mlsnumber = data.getJSONObject(i).getString("mlsnumber");
                            String loannumber = data.getJSONObject(i).getString("loannumber");
                            String invoicingcode = data.getJSONObject(i).getString("externalid");
                            data.getJSONObject(i).getString("externalid").equals("1");

                            // Agent fields are optional and become null, not empty, when absent.
                            String agentthumbnailurl = data.getJSONObject(i).has("agentthumbnailurl") ? data.getJSONObject(i).getString("agentthumbnailurl") : null;
                            String agentname = data.getJSONObject(i).has("agentname") ? data.getJSONObject(i).getString("agentname") : null;
                            String agentphonenumber = data.getJSONObject(i).has("agentphonenumber") ? data.getJSONObject(i).getString("agentphonenumber") : null;
                            String agentemailaddress = data.getJSONObject(i).has("agentemailaddress") ? data.getJSONObject(i).getString("agentemailaddress") : null;

                            // Arguments are positional, and the nulls fill slots this response
                            // does not supply, so their order must match PropertyRecord's
                            // constructor.
                            propertyRecord = new PropertyRecord(
                                    lbsn,
                                    address_label,
                                    csz,
                                    mlsnumber,
                                    loannumber,
                                    invoicingcode,
                                    null,
                                    messagecode,
                                    listingid,
                                    full_address_label,
                                    blecapable,
                                    null,
                                    bluetoothDevice,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    agentthumbnailurl,
                                    agentname,
                                    agentphonenumber,
                                    agentemailaddress,
                                    address,
                                    address2, city, state, zipcode, mlsuoid
                            );

                            // Overwritten on every entry, so it ends up holding the last one.
                            PropertiesData.setSelectedPropertyRecord(propertyRecord);

                            if (callingClass.equals(Properties.class.getSimpleName())) {
                                // Properties calling GetLBInfoCall
                                if (!lBInfoOnly) {
                                    // BLE-capable lockboxes go through getMACDialog, others
                                    // straight through getMobileAccessCode.
                                    if (blecapable) {
                                        properties.getMACDialog();
                                    } else {
                                        properties.getMobileAccessCode();
                                    }
                                    // Needs PropertiesData's adapter to be set; the earlier null
                                    // check does not cover this call.
                                    PropertiesData.getList().notifyDataSetChanged();
                                }
                                if (lBInfoOnly) {
                                    // Marks a visit and replaces the list with just this record
                                    // before leaving the screen.
                                    AppData.setInVisit(true);
                                    ArrayList<PropertyRecord> newItems = new ArrayList<PropertyRecord>();
                                    newItems.add(propertyRecord);
                                    PropertiesData.setItems(newItems);
                                    // The scheduling path needs either the associated-client
                                    // setting or the scheduling status, plus a non-empty listing
                                    // id. It clears the tag, listing record and agent calendar
                                    // before ModifyListing.retrieveSchedulingList runs.
                                    if ((AppData.getAssocClientAppSetting() || AppData.getSchedulingMVPStatus())
                                            && !propertyRecord.listingid.equals("")) {
                                        LockboxData.setLBSN(propertyRecord.lbsn);
                                        LockboxData.setListingID(propertyRecord.listingid);
                                        RetrieveListingData.setTag("");
                                        RetrieveListingData.setCalendarListingRecord(null);
                                        RetrieveListingData.setAgentCalendar(null);
                                        ModifyListing.retrieveSchedulingList();
                                    } else {
                                        // The Properties listing-details dialog is closed before
                                        // the summary screen is pushed.
                                        MaterialDialog dialog = Properties.getListingDetailsDialog();
                                        if (dialog != null) {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();

                                            }
                                        }
                                        try {
                                            // A navigation failure is logged, and the user stays
                                            // where they are.
                                            AppData.getRouter().pushController(RouterTransaction.with(new PropertySummary())
                                                    .pushChangeHandler(new HorizontalChangeHandler())
                                                    .popChangeHandler(new HorizontalChangeHandler()));
                                        } catch (Exception ex) {
                                            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                                            AppData.debuglog("Exception in GetLBInfoCall routing to ProperySummary:" + ex.getMessage());
                                        }
                                    }
                                }
                            } else if (callingClass.equals(LandingController.class.getSimpleName())) {

                                // The landing screen always takes the visit path, whatever
                                // lBInfoOnly holds.
                                AppData.setInVisit(true);
                                ArrayList<PropertyRecord> newItems = new ArrayList<PropertyRecord>();
                                newItems.add(propertyRecord);
                                PropertiesData.setItems(newItems);
                                if ((AppData.getAssocClientAppSetting() || AppData.getSchedulingMVPStatus())
                                        && !propertyRecord.listingid.equals("")) {
                                    LockboxData.setLBSN(propertyRecord.lbsn);
                                    LockboxData.setListingID(propertyRecord.listingid);
                                    RetrieveListingData.setTag("");
                                    RetrieveListingData.setCalendarListingRecord(null);
                                    RetrieveListingData.setAgentCalendar(null);
                                    ModifyListing.retrieveSchedulingList();
                                } else {
                                    try {
                                        AppData.getRouter().pushController(RouterTransaction.with(new PropertySummary())
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler()));
                                    } catch (Exception ex) {
                                        LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                                        AppData.debuglog("Exception in GetLBInfoCall routing to ProperySummary:" + ex.getMessage());
                                    }
                                }

                            } else if (callingClass.equals(FreeHaspController.class.getName())) {
                                // Copies the record's address fields into LockboxData and
                                // ModifyListingData before handing off.
                                LockboxData.setFullAddress(propertyRecord.fulladdress);
                                LockboxData.setAddress(propertyRecord.streetaddress);
                                LockboxData.setLBSN(propertyRecord.lbsn);
                                LockboxData.setMLSNumber(propertyRecord.mlsnumber);
                                LockboxData.setLoanNumber(propertyRecord.loannumber);
                                LockboxData.setListingID(propertyRecord.listingid);
                                LockboxData.setAddress2(propertyRecord.addressl2);
                                LockboxData.setCity(propertyRecord.city);
                                LockboxData.setStateCode(propertyRecord.state);
                                LockboxData.setZipCode(propertyRecord.zipcode);
                                ModifyListingData.setAddress(LockboxData.getAddress());
                                ModifyListingData.setAddressL2(propertyRecord.addressl2);
                                ModifyListingData.setFullAddress(propertyRecord.fulladdress);
                                ModifyListingData.setCity(propertyRecord.city);
                                ModifyListingData.setState(propertyRecord.state);
                                ModifyListingData.setZipCode(propertyRecord.zipcode);
                                FreeHaspController freeHasp = new FreeHaspController();
                                // True exactly when the record carries a non-empty listing id.
                                Boolean hasMLS = propertyRecord.listingid.equals("") ? false : true;

                                // The address handed on is rebuilt from LockboxData by the
                                // SentriSmart helpers rather than taken from fulladdress.
                                String addressadditional = SentriSmart.buildAddtionalAddress(LockboxData.getCity(), LockboxData.getStateCode(), LockboxData.getZipCode());
                                String fullAddress = SentriSmart.buildAddress(LockboxData.getAddress(), LockboxData.getAddress2(), addressadditional);

                                // Set as the string "true" on both the online and the offline
                                // FreeHasp paths.
                                AppData.setFreeHaspy("true");
                                freeHasp.manageProperties(hasMLS, propertyRecord.lbsn, fullAddress);
                            }
                        }

                    }
                }
            } else {
                // Failure branch: the access-code listing dialog is closed for every caller before
                // the caller-specific handling.
                MaterialDialog dialog = MobileAccessCodeDisplayController.getListingDetailsDialog();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();

                    }
                }
                if (callingClass.equals(Properties.class.getSimpleName())) {
                    dialog = Properties.getListingDetailsDialog();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();

                        }
                    }
                    Properties properties = new Properties();
                    // The server's "error" key is preferred over ResponseText as the text passed
                    // to getLanguageText. If ResponseText is also absent, getString throws and the
                    // outer catch takes over.
                    if (result.has("error")) {
                        properties.showError(AppData.getLanguageText(result.getString("error")), "");
                    } else {
                        properties.showError(AppData.getLanguageText(result.getString("ResponseText")), "");
                    }
                } else if (callingClass.equals(LandingController.class.getSimpleName())) {
                    dialog = LandingController.getListingDetailsDialog();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();

                        }
                    }

                    // "Service Unavailable" from the landing screen still opens the summary screen
                    // instead of showing an error.
                    if (result.getString("ResponseText").equals("Service Unavailable")) {
                        try {
                            AppData.getRouter().pushController(RouterTransaction.with(new PropertySummary())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        } catch (Exception ex) {
                            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                            AppData.debuglog("Exception in GetLBInfoCall routing to ProperySummary:" + ex.getMessage());
                        }
                    } else {
                        LandingController landingController = new LandingController();
                        if (result.has("error")) {
                            landingController.showError(AppData.getLanguageText(result.getString("error")), "");
                        } else {
                            landingController.showError(AppData.getLanguageText(result.getString("ResponseText")), "");
                        }
                    }

                } else if (callingClass.equals(FreeHaspController.class.getName())) {

                    FreeHaspController freeHaspController = new FreeHaspController();
                    AppData.setFreeHaspy("true");
                    // With no usable response, FreeHaspController works from the serial set
                    // through setOfflineLBSN, which is empty if none was set.
                    freeHaspController.offlineManageProperties(sOfflineLBSN);
                }

            }
        } catch (JSONException e) {
            // Reached when a required field is missing or mistyped in either branch; both shared
            // listing dialogs are closed so none stays open.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            MaterialDialog dialog = LandingController.getListingDetailsDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }

            dialog = MobileAccessCodeDisplayController.getListingDetailsDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
            // Stored as an app event in addition to the analytics log.
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            AppData.debuglog(this.getClass().getName() + " failed: " + e.toString());
        }
    }

    public String getOfflineLBSN() {
        return sOfflineLBSN;
    }

    /**
     * Must be called before the task runs for the offline FreeHasp fallback to receive a serial.
     */
    public void setOfflineLBSN(String offlineLBSN) {
        sOfflineLBSN = offlineLBSN;
    }
}
