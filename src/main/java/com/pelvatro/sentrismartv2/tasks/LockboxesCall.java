/*
 * Fetches the lockbox list from the server on a background thread and rebuilds the shared lockbox
 * list that a RecyclerView shows. onPreExecute hands the task to LockboxData. doInBackground
 * assembles the request parameters and posts them through Api. onPostExecute turns the returned
 * JSON into LockboxRecord rows in LockboxData.getItems() and then notifies the adapter. The public
 * fields sLBSN and aIncludeLBSNs are read only in doInBackground, so they take effect only if set
 * before it starts. Failures inside the parsing block are caught and shown as a single localized
 * error row.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSONObject built by doInBackground, with the parsed API output attached under "jsonResults",
 * is the value onPostExecute receives.
 */
public class LockboxesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Optional serial number; when non-null and non-empty it is sent as the "lbsn" parameter. The
     * local variable of the same name inside doInBackground's loop shadows this field and never
     * changes it.
     */
    public String sLBSN;

    public CopyOnWriteArrayList<Lockbox> aIncludeLBSNs; //lockboxes whose serial numbers are sent to the server as "blelockboxes"
    private String sDestination;
    private boolean bForPropManagement;

    public LockboxesCall(String sDestination) {
        this.sDestination = sDestination;
        // sDestination must not be null, because equals is called on it directly. Only the exact
        // value "manageproperties" sets bForPropManagement.
        if (sDestination.equals("manageproperties")) {
            bForPropManagement = true;
        } else {
            bForPropManagement = false;
        }
    }

    @Override
    protected void onPreExecute() {
        // Stores this instance in LockboxData through setTask; no other preparation happens before
        // the background work.
        LockboxData.setTask(this);

    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Stays null until a post succeeds or the catch block substitutes a fallback reply.
        JSONObject response = null;
        JSONObject output;
        List<Pair<String, String>> apiParams = new ArrayList<>();
        // Shared parameters from AppData come first, then fixed flags for assignments, addresses,
        // zero padding and JSON output. onPostExecute compares the server's lbsn values against
        // stored serials formatted with %08d, so the padded form matters there.
        apiParams.addAll(AppData.getAPIParameters());
        apiParams.add(new Pair<>("includelbassignments", "1"));
        apiParams.add(new Pair<>("includeaddress", "1"));
        apiParams.add(new Pair<>("zeropad", "1"));
        apiParams.add(new Pair<>("datatype", "json"));

        // An empty string is treated like null, so no lbsn filter is sent.
        if (sLBSN != null && !sLBSN.equals("")) {
            apiParams.add(new Pair<>("lbsn", sLBSN));
        }

        // showcompanyboxes is sent only when the list toggle is shown. It is "1" for the exact
        // toggle value "companyBoxes" and "0" for anything else.
        if (AppData.getShowLockboxListToggle()) {
            if (AppData.getLockboxToggle().equals("companyBoxes")) {
                apiParams.add(new Pair<>("showcompanyboxes", "1"));
            } else {
                apiParams.add(new Pair<>("showcompanyboxes", "0"));
            }
        }


        //Building the params string
        StringBuffer sb = new StringBuffer();
        // Serials are joined with "|" and no leading or trailing separator, so lbsn values "123"
        // and "456" give "123|456". A null or empty list adds no blelockboxes parameter at all.
        if (aIncludeLBSNs != null) {
            // CopyOnWriteArrayList lets other threads change the list while this thread reads it.
            // The size is taken once, at this point.
            int j = aIncludeLBSNs.size();

            if (j > 0) {
                for (int i = 0; i < j; i++) {
                    // This local shadows the sLBSN field of the same name.
                    String sLBSN = aIncludeLBSNs.get(i).lbsn;
                    if (i == 0) {
                        sb.append(sLBSN);
                    } else {
                        sb.append("|" + sLBSN);
                    }
                }
                String param = sb.toString();

                apiParams.add(new Pair<>("blelockboxes", param));

            }
        }

        //loop until we have a response or the task is cancelled.
        while (true) {
            // Every pass through the try or the catch leaves response non-null, so the body runs
            // once and this check ends the loop on the next pass. Only a task already cancelled
            // before the first pass returns null.
            if (response!=null || isCancelled()){
              break;
            }
            try {

                // A new Api object is built for the attempt, using the current activity and the
                // "APIURLGetLockboxes" endpoint key.
                Api api = new Api(AppData.getActivity(), "APIURLGetLockboxes", apiParams, true, false);
                /*
                Running the API calls then storing all the data from the request to the response variable
              */
                response = api.post();
                // post() returns the raw reply and processAPIResponse derives the parsed output
                // from it. That output is attached under "jsonResults", which onPostExecute reads
                // back. If post() returned null, putOpt throws and the catch path applies.
                output = api.processAPIResponse(response);
                response.putOpt("jsonResults", output);
                break;

            } catch (Exception ex) {
                // Any failure replaces the reply, even one already received, with a synthetic
                // object. Its ResponseText "Service Unavailable" makes onPostExecute show the
                // timeout alert.
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                try {
                    response = new JSONObject();
                    response.put("ResponseText", "Service Unavailable");
                } catch (Exception ex2) {
                    LogHelper.logExceptionEventAnalytics(ex2, this.getClass().getSimpleName(), true);
                }
            }

        }
        // The returned object is the API reply with "jsonResults" added, the "Service Unavailable"
        // fallback, or null if the task was cancelled before any attempt.
        return response;

    }

    /**
     * Works on the object from doInBackground. A null result makes result.has throw inside the try
     * block, which leads to the error-row path.
     */
    @Override
    protected void onPostExecute(JSONObject result) {
        /*
           Reading the lockbox list response and declaring some needed variables.
        */
        JSONObject jsonResults;
        String lbsn = "";
        String address = "";
        String address2 = "";
        Context context = LockboxData.getContext();
        RecyclerView.Adapter myLockboxesList = LockboxData.getMyLockboxesList();
        ArrayList<LockboxRecord> list = LockboxData.getItems();
        // previousItems keeps the rows shown before this refresh. It is the only source of owner
        // and borrower RCIDs for BLE-detected boxes below.
        ArrayList<LockboxRecord> previousItems = new ArrayList<>(list);
        // The shared list is copied and then cleared before anything else, so a failure below
        // starts from an empty list.
        list.clear();
        // The loading view is hidden before parsing, so it disappears even when parsing fails.
        // This call and the getters above run outside the try block, so an exception from them is
        // not caught here.
        LockboxData.getLoading().setVisibility(View.GONE);

        try {
            /*
            Setting json results to and filling it with the response variable data
             */
            jsonResults = new JSONObject();
            // Without "jsonResults" an empty object is used, so the cancontinue check below simply
            // finds no key.
            if (result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }

            List<LockboxRecord> filteredProperties = new ArrayList<>();
            // The localized loading text marks placeholder rows, which must not serve as a source
            // of stored RCIDs.
            String propertyAddress = AppData.getLanguageText("gettinglockboxes");

            // Records still showing the "gettinglockboxes" loading text, and message rows without
            // an lbsn, are skipped. What remains is searched below by lbsn for BLE-detected boxes.
            for (LockboxRecord record : previousItems) {
                if (record.lbsn != null && !record.lbsn.isEmpty() && !propertyAddress.equals(record.address)) {
                    filteredProperties.add(record);
                }
            }


            /*
            Clearing the arraylist items, and checking the values of the jsonResults.
             */
            list.clear();
            // When the server sends cancontinue as "false", the message fields are read but
            // nothing is added to list in this branch. The view is then refreshed with an empty
            // list.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                String initMessage = "";
                String messageUrl = "";
                String title = "";
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    initMessage = jsonResults.getString("initmessage");
                }
                if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                    messageUrl = jsonResults.getString("messageurl");
                }
                if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                    title = jsonResults.getString("title");
                }
            } else {
                // getString throws if ResponseText is missing, which sends control to the catch
                // block.
                if (result.getString("ResponseText").equals("Success")) {
                    String initMessage = "";
                    String messageUrl = "";
                    String title = "";
                    if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                        initMessage = jsonResults.getString("initmessage");
                        if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                            messageUrl = jsonResults.getString("messageurl");
                        }
                        if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                            title = jsonResults.getString("title");
                        }
                    }
                    // The lockbox array is read from the top-level reply, not from jsonResults.
                    if (result.has("lockboxes")) {
                        JSONArray jsonArray = result.getJSONArray("lockboxes");
                        if (jsonArray.length() > 0) {

                            DeviceData.hasBLESupport();

                                for (int i = 0; i < jsonArray.length(); i++) {


                                    // lbsn is kept exactly as the server sends it. Below, it is
                                    // compared against stored serials padded with %08d.
                                    lbsn = jsonArray.getJSONObject(i).getString("lbsn");

                                    boolean bIsGen4 = false;
                                    if (jsonArray.getJSONObject(i).has("isgen4")) {
                                        // isgen4 counts as true for "1" or for any casing of
                                        // "true", since Boolean.parseBoolean ignores case.
                                        if (jsonArray.getJSONObject(i).getString("isgen4").equals("1")||Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("isgen4"))) {
                                            bIsGen4 = true;
                                        }
                                    }

                                    if (jsonArray.getJSONObject(i).has("address")) {
                                        address = jsonArray.getJSONObject(i).getString("address");
                                    } else {
                                        address = null;
                                    }
                                    // rawAddress keeps the server value, possibly null, before the
                                    // fallback text and truncation change address.
                                    String rawAddress = address;

                                    String fullAddress;
                                    String city = null;
                                    String state = null;
                                    String zip = null;
                                    // A missing or empty address is shown as the localized
                                    // "nopropertyassigned" text. In that case address2, city,
                                    // state and zip stay null in the record.
                                    if (address == null || address.equals("")) {
                                        address = AppData.getLanguageText(context, "nopropertyassigned");
                                        fullAddress = address;
                                        address2 = null;
                                    } else {
                                        if (jsonArray.getJSONObject(i).has("addressl2")) {
                                            address2 = jsonArray.getJSONObject(i).getString("addressl2");
                                        } else {
                                            address2 = null;
                                        }
                                        if (jsonArray.getJSONObject(i).has("city")) {
                                            city = jsonArray.getJSONObject(i).getString("city");
                                        }
                                        if (jsonArray.getJSONObject(i).has("state")) {
                                            state = jsonArray.getJSONObject(i).getString("state");
                                        }
                                        if (jsonArray.getJSONObject(i).has("zipcode")) {
                                            zip = jsonArray.getJSONObject(i).getString("zipcode");
                                        }

                                        // Parts are joined as "address address2 city, state zip",
                                        // skipping any that are null or empty. For example "12 Oak
                                        // St", "Apt 4", "Reno", "NV", "89501" give "12 Oak St Apt
                                        // 4 Reno, NV 89501". With address2 and city empty, the
                                        // state still follows a comma: "12 Oak St, NV 89501".
                                        fullAddress = address;
                                        if (address2 != null) {
                                            if (!address2.equals("")) {
                                                fullAddress = fullAddress + " " + address2;
                                            }
                                        }

                                        if (city != null) {
                                            if (!city.equals("")) {
                                                fullAddress = fullAddress + " " + city;
                                            }
                                        }

                                        if (state != null) {
                                            if (!state.equals("")) {
                                                fullAddress = fullAddress + ", " + state;
                                            }
                                        }

                                        if (zip != null) {
                                            if (!zip.equals("")) {
                                                fullAddress = fullAddress + " " + zip;
                                            }
                                        }
                                    }

                                    /*
                                    Shortening long addresses for display
                                    - Allow 20 characters, or 27 on screens wider than 500
                                    */
                                    int allowedCharactersForAddressFix = 20;
                                    // Only the short address is cut; fullAddress and rawAddress
                                    // keep the whole text. Example on a screen 500 wide or
                                    // narrower: "1234 Long Meadow Drive North" (28 characters)
                                    // becomes "1234 Long Meadow Dri...", which is the first 20
                                    // characters plus three dots, 23 in all.
                                    if (DeviceData.getWidth() > 500) {
                                        allowedCharactersForAddressFix = 27;
                                    }
                                    if (address.length() > allowedCharactersForAddressFix) {
                                        address = address.substring(0, allowedCharactersForAddressFix);
                                        address += "...";
                                    }


                                    String mlsNumber = null;
                                    String companyName = null;
                                    String loanNumber = null;
                                    String externalId = null;
                                    String listingId = null;
                                    String assoc1DayDisabled = null;
                                    String require1DayCodeAssociationTo = null;
                                    String requireListingFor1Day = null;
                                    if (jsonArray.getJSONObject(i).has("mlsnumber")) {
                                        mlsNumber = jsonArray.getJSONObject(i).getString("mlsnumber");
                                    }
                                    if (jsonArray.getJSONObject(i).has("companyname")) {
                                        companyName = jsonArray.getJSONObject(i).getString("companyname");
                                    }
                                    if (jsonArray.getJSONObject(i).has("loannumber")) {
                                        loanNumber = jsonArray.getJSONObject(i).getString("loannumber");
                                    }
                                    if (jsonArray.getJSONObject(i).has("externalid")) {
                                        externalId = jsonArray.getJSONObject(i).getString("externalid");
                                    }
                                    if (jsonArray.getJSONObject(i).has("listingid")) {
                                        listingId = jsonArray.getJSONObject(i).getString("listingid");
                                    }
                                    if (jsonArray.getJSONObject(i).has("assoc1daycodesdisabled")) {
                                        assoc1DayDisabled = jsonArray.getJSONObject(i).getString("assoc1daycodesdisabled");
                                    }
                                    if (jsonArray.getJSONObject(i).has("require1daycodeassignedto")) {
                                        require1DayCodeAssociationTo = jsonArray.getJSONObject(i).getString("require1daycodeassignedto");
                                    }
                                    if (jsonArray.getJSONObject(i).has("requirelistingfor1daycodes")) {
                                        requireListingFor1Day = jsonArray.getJSONObject(i).getString("requirelistingfor1daycodes");
                                    }

                                    // Only the exact string "1" counts as detected. Absence, "0"
                                    // or any other text leaves bleBool false.
                                    String bleDetected = "0";
                                    boolean bleBool = false;
                                    if (jsonArray.getJSONObject(i).has("bledetected")) {
                                        bleDetected = jsonArray.getJSONObject(i).getString("bledetected");
                                    }
                                    if (bleDetected.equals("1")) {
                                        bleBool = true;
                                    }

                                    // bleDetected is reused as a scratch string for blecapable. It
                                    // is reset to "0" first so the previous key's value does not
                                    // carry over.
                                    bleDetected = "0";
                                    boolean bleCapable = false;
                                    if (jsonArray.getJSONObject(i).has("blecapable")) {
                                        bleDetected = jsonArray.getJSONObject(i).getString("blecapable");
                                    }
                                    if (bleDetected.equals("1")) {
                                        bleCapable = true;
                                    }

                                    boolean nolockboxowner = false;
                                    if (jsonArray.getJSONObject(i).has("nolockboxowner")) {
                                        if (jsonArray.getJSONObject(i).getString("nolockboxowner").equals("0")) {
                                            nolockboxowner = true;
                                        }

                                    }

                                    // For boxes the server does not report as BLE-detected, the
                                    // owner RCID comes from the reply. For BLE-detected boxes it
                                    // is taken from the matching row of the previous list, and
                                    // stays null if no row matches.
                                    String ownerRCID = null;
                                    if (bleBool != true) {
                                        if (jsonArray.getJSONObject(i).has("ownerrcid") && (jsonArray.getJSONObject(i).getString("ownerrcid") != null)) {
                                            ownerRCID = jsonArray.getJSONObject(i).getString("ownerrcid");
                                        } else {
                                            ownerRCID = null;
                                        }
                                    } else {

                                        // Example: a stored lbsn "1234" formats as "00001234" and
                                        // matches a server lbsn of "00001234". A stored lbsn that
                                        // is not a decimal int makes parseInt throw, which
                                        // abandons the whole rebuild and runs the catch block.
                                        for (int k = 0; k < filteredProperties.size(); k++) {
                                            //Zero-pad the stored lbsn to 8 digits and compare it to the server's lbsn
                                            if (String.format("%08d", Integer.parseInt(filteredProperties.get(k).lbsn)).equals(lbsn)) {
                                                ownerRCID = filteredProperties.get(k).ownerrcid;
                                                break;
                                            }
                                        }
                                    }

                                    // firmwareVer stays "" when the key is absent. The literal
                                    // text "null", which org.json's getString returns for a JSON
                                    // null, is also mapped to "".
                                    String firmwareVer = "";
                                    if (jsonArray.getJSONObject(i).has("firmwarever")) {
                                        firmwareVer = jsonArray.getJSONObject(i).getString("firmwarever");
                                        if (firmwareVer.equals("null")) {
                                            firmwareVer = "";
                                        }
                                    }

                                    // This flag and the ones after it are true only for the exact
                                    // string "1"; absence or any other value leaves them false.
                                    boolean disableBorrowing = false;
                                    if (jsonArray.getJSONObject(i).has("disableborrowing")) {
                                        if (jsonArray.getJSONObject(i).getString("disableborrowing").equals("1")) {
                                            disableBorrowing = true;
                                        }
                                    }

                                    boolean bIsContractorMode = false;
                                    if (jsonArray.getJSONObject(i).has("contractormode")) {
                                        if (jsonArray.getJSONObject(i).getString("contractormode").equals("1")) {
                                            bIsContractorMode = true;
                                        }
                                    }

                                    boolean bIsCBS = false;
                                    if (jsonArray.getJSONObject(i).has("cbsmode")) {
                                        if (jsonArray.getJSONObject(i).getString("cbsmode").equals("1")) {
                                            bIsCBS = true;
                                        }
                                    }

                                    boolean bEsr4NonBle = false;
                                    if (jsonArray.getJSONObject(i).has("sentrismartesr4nonble")) {
                                        if (jsonArray.getJSONObject(i).getString("sentrismartesr4nonble").equals("1")) {
                                            bEsr4NonBle = true;
                                        }
                                    }

                                    boolean bEnableShackleReleaseCodeWarningMsg = false;
                                    if (jsonArray.getJSONObject(i).has("showshacklereleasecodewarningmessage")) {
                                        if (jsonArray.getJSONObject(i).getString("showshacklereleasecodewarningmessage").equals("1")) {
                                            bEnableShackleReleaseCodeWarningMsg = true;
                                        }
                                    }

                                    boolean bOwnerPrivleges = false;
                                    if (jsonArray.getJSONObject(i).has("ownerprivileges")) {
                                        if (jsonArray.getJSONObject(i).getString("ownerprivileges").equals("1")) {
                                            bOwnerPrivleges = true;
                                        }
                                    }

                                    // Same rule as ownerRCID: the reply's value for boxes not
                                    // BLE-detected, the previous list's value for BLE-detected
                                    // ones.
                                    String borrowerRCID = null;
                                    if (bleBool != true) {
                                        if ((jsonArray.getJSONObject(i).has("borrowerrcid")) && (jsonArray.getJSONObject(i).getString("borrowerrcid") != null)) {
                                            borrowerRCID = jsonArray.getJSONObject(i).getString("borrowerrcid");
                                        } else {
                                            borrowerRCID = null;
                                        }
                                    } else {
                                        for (int k = 0; k < filteredProperties.size(); k++) {
                                            if (String.format("%08d", Integer.parseInt(filteredProperties.get(k).lbsn)).equals(lbsn)) {
                                                borrowerRCID = filteredProperties.get(k).borrowerrcid;
                                                break;
                                            }
                                        }
                                    }


                                    // The server's iscustomized flag is what becomes the record's
                                    // show-in-company-list value.
                                    boolean bShowInCompanyList = false;
                                    if (jsonArray.getJSONObject(i).has("iscustomized")) {
                                        if (jsonArray.getJSONObject(i).getString("iscustomized").equals("1")) {
                                            bShowInCompanyList = true;
                                        }
                                    }

                                    boolean bIsDaySecuredBy4BLE = false;
                                    if (jsonArray.getJSONObject(i).has("sentrismart1dscode4ble")) {
                                        if (jsonArray.getJSONObject(i).getString("sentrismart1dscode4ble").equals("1")) {
                                            bIsDaySecuredBy4BLE = true;
                                        }
                                    }

                                    // A transfertype of exactly "PENDING" hides the box. The
                                    // record is still built, but it is not added to list.
                                    boolean showLockbox = true;
                                    if (jsonArray.getJSONObject(i).has("transfertype") && jsonArray.getJSONObject(i).getString("transfertype").equals("PENDING")) {
                                        showLockbox = false;
                                    }

                                    String pendingAddress = null;

                                    if (jsonArray.getJSONObject(i).has("pendingaddress")) {
                                        pendingAddress = jsonArray.getJSONObject(i).getString("pendingaddress");
                                    }

                                    // Argument order must match LockboxRecord's constructor. Many
                                    // neighbouring arguments share a type (String or boolean), so
                                    // a swap would still compile. The thirteenth argument is
                                    // passed as null.
                                    LockboxRecord record = new LockboxRecord(
                                            lbsn,
                                            address,
                                            mlsNumber,
                                            loanNumber,
                                            externalId,
                                            listingId,
                                            fullAddress,
                                            assoc1DayDisabled,
                                            require1DayCodeAssociationTo,
                                            requireListingFor1Day,
                                            bleCapable,
                                            bleBool,
                                            null,
                                            ownerRCID,
                                            disableBorrowing,
                                            firmwareVer,
                                            bIsContractorMode,
                                            bIsCBS,
                                            bEsr4NonBle,
                                            bEnableShackleReleaseCodeWarningMsg,
                                            bOwnerPrivleges,
                                            borrowerRCID,
                                            bShowInCompanyList,
                                            bIsDaySecuredBy4BLE,
                                            rawAddress,
                                            address2,
                                            city,
                                            state,
                                            zip,
                                            companyName,
                                            bIsGen4,
                                            nolockboxowner,
                                            pendingAddress);

                                    /*
                                    Lockboxes with a pending transfer are not listed
                                    */

                                    if (showLockbox) {
                                        list.add(record);
                                    }

                                }

                            // The list view is made visible only when the server returned at least
                            // one entry, even if every entry was hidden as pending.
                            LockboxData.getListView().setVisibility(View.VISIBLE);
                        } else {
                            // An empty array yields one message row, with the localized
                            // "nolockboxesfound" text as both constructor arguments.
                            MyLockboxesAdapter.clearList();
                            String noLockboxesFound = AppData.getLanguageText(context, "nolockboxesfound");
                            list.add(new LockboxRecord(noLockboxesFound, noLockboxesFound));
                        }
                    } else {
                        MyLockboxesAdapter.clearList();
                        // A missing "lockboxes" key yields the same message row, but with null as
                        // the second argument.
                        list.add(new LockboxRecord(AppData.getLanguageText(context, "nolockboxesfound"), null));
                    }
                } else if (result.getString("ResponseText").equals("Conflict")) {

                    // A Conflict reply only records event SE-80024. No alert is shown and list
                    // stays empty.
                    AppData.storeAppEvent(null, "SE-80024", this.getClass().getName());
                } else if (result.getString("ResponseText").equals("Service Unavailable")) {
                    // This branch is reached when doInBackground substituted its fallback reply.
                    SelectLockboxController.showAlert(AppData.getLanguageText("getlockboxesactiontimeout"), "", false);

                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());

                } else if (result.getString("ResponseText").equals("SE-80028")) {
                    // SE-80028 and SE-80029 arrive as the ResponseText itself and also serve as
                    // the language-text keys for the alert.
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80028"), "", false);

                    AppData.storeAppEvent(null, "SE-80028", this.getClass().getName());


                } else if (result.getString("ResponseText").equals("SE-80029")) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80029"), "", false);

                    AppData.storeAppEvent(null, "SE-80029", this.getClass().getName());

                } else {
                    // Any other ResponseText is shown as the "nolockboxesfound" row.
                    MyLockboxesAdapter.clearList();
                    String noLockboxesFound = AppData.getLanguageText(context, "nolockboxesfound");
                    list.add(new LockboxRecord(noLockboxesFound, noLockboxesFound));
                }
            }

            // A LinkedHashSet removes duplicates while keeping the first occurrence of each record
            // in its original order. What counts as a duplicate depends on LockboxRecord's equals
            // and hashCode.
            LinkedHashSet<LockboxRecord> hashSet = new LinkedHashSet<>(list);
            list.clear();
            list.addAll(hashSet);
            // The refresh indicator stops and the adapter is notified only after list holds its
            // final content.
            LockboxData.getSwipeLayout().setRefreshing(false);
            myLockboxesList.notifyDataSetChanged();
        } catch (Exception ex) {
            // The full error text with ex.getMessage() goes only to the debug log; the row shown
            // uses the plain SE-80020 text.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            String errorMessage = AppData.getLanguageText("SE-80020") + ": " + ex.getMessage();
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            AppData.debuglog("LockboxesCall exception: " + errorMessage);
            // list may already hold records added before the failure. The error row replaces them
            // only if some record carries the loading text as its address; otherwise those records
            // stay as they are.
            if (list.size() != 0) {
                //replace the list with the error only while the loading placeholder is still shown
                Iterator<LockboxRecord> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String recordAddress = iterator.next().address;
                    if (recordAddress != null) {
                        if (recordAddress.equals(AppData.getLanguageText("gettinglockboxes"))) {
                            MyLockboxesAdapter.clearList();
                            errorMessage = AppData.getLanguageText(context, ("SE-80020"));
                            // The break is required: adding to list while its iterator is open
                            // would make the next next() call throw
                            // ConcurrentModificationException.
                            list.add(new LockboxRecord(errorMessage, errorMessage));
                            break;
                        }
                    }
                }

            } else {
                // An empty list gets the single SE-80020 error row.
                MyLockboxesAdapter.clearList();
                errorMessage = AppData.getLanguageText(context, ("SE-80020"));
                list.add(new LockboxRecord(errorMessage, errorMessage));
            }
            // The error path ends like the success path: the refresh indicator stops and the
            // adapter is notified.
            LockboxData.getSwipeLayout().setRefreshing(false);
            myLockboxesList.notifyDataSetChanged();
        }

    }
}
