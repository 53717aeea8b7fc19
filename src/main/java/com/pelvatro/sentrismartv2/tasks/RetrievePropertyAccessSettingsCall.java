/*
 * Fetches the user's lockbox and property list from the server on a background thread, then
 * rebuilds the shared lockbox list on the UI side. The caller sets sLBSN and aIncludeLBSNs before
 * the task runs. doInBackground turns them, along with AppData's API parameters and list-toggle
 * state, into form pairs and posts them; it returns the server JSON or an object whose
 * ResponseText is "Service Unavailable". onPostExecute takes the items list, adapter, spinner and
 * views held in LockboxData, keeps a copy of the old records for RCID lookups, clears the list and
 * refills it. It adds one LockboxRecord per non-pending property, or a single message record. Both
 * the success and exception paths stop the swipe refresh and notify the adapter.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task whose input type is String, progress type is Void and result type is JSONObject.
 * The public fields are plain inputs and are read only inside doInBackground, so set them before
 * the task is started.
 */
public class RetrievePropertyAccessSettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Optional single lockbox serial. It is sent as "lbsn" only when it is neither null nor the
     * empty string, so either of those values means no single-box filter.
     */
    public String sLBSN;
    /**
     * Lockboxes whose serials are sent as one pipe-joined "blelockboxes" value. Because it is a
     * copy-on-write list, the size and get calls in doInBackground can run while another thread
     * appends to it without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Lockbox> aIncludeLBSNs;
    private String sDestination;
    /**
     * Set only by the constructor: true when the destination is exactly "manageproperties", false
     * for any other value.
     */
    private boolean bForPropManagement = false;

    public RetrievePropertyAccessSettingsCall(String sDest) {
        this.sDestination = sDest;
        // sDest must not be null, because equals is called on it here and a null would throw a
        // NullPointerException from the constructor. The comparison is case-sensitive, so
        // "ManageProperties" leaves the flag false.
        if (sDest.equals("manageproperties")) {
            bForPropManagement = true;
        } else {
            bForPropManagement = false;
        }
    }

    @Override
    protected JSONObject doInBackground(String... urls) {
        List<Pair<String, String>> postVars = new ArrayList<>();
        // The shared API parameters go first; every pair added below follows them in the order
        // written.
        postVars.addAll(AppData.getAPIParameters());
        postVars.add(new Pair("includelbassignments","1"));
        postVars.add(new Pair("includeaddress","1"));
        // zeropad asks for padded serials. onPostExecute depends on this when it matches earlier
        // records, because it formats their serials to eight digits before comparing them with the
        // response's lbsn.
        postVars.add(new Pair("zeropad","1"));
        postVars.add(new Pair("datatype","json"));

        String sMsg = sLBSN;
        // The field is copied to sMsg only for this null-and-empty check. sMsg is reused later for
        // the joined serial list.
        if( sMsg != null ) {
            if (!sMsg.equals("")) {
                postVars.add(new Pair("lbsn", sLBSN));
            }
        }

        // If the listing toggle is displayed, add the corresponding listing filter.
        if( AppData.getShowLockboxListToggle() ) {
            // The filter is sent only while the toggle is shown. Then "companyBoxes" gives
            // showcompanyboxes=1, and any other toggle value, including an unknown one, gives 0.
            if (AppData.getLockboxToggle().equals("companyBoxes")) {
                postVars.add(new Pair("showcompanyboxes", "1"));
            } else {
                postVars.add(new Pair("showcompanyboxes", "0"));
            }
        }

        StringBuffer tmpLBSNList = new StringBuffer();
        if( aIncludeLBSNs != null ) {
            int iLBSNListSize = aIncludeLBSNs.size();
            // An empty list adds no blelockboxes pair at all, rather than an empty value.
            if (iLBSNListSize > 0) {
                for (int i=0; i<iLBSNListSize; i++) {
                    // This local sLBSN holds each list entry's serial and shadows the field of the
                    // same name inside the loop.
                    String sLBSN = aIncludeLBSNs.get(i).lbsn;
                    // A separator is written before every entry but the first. For example, the
                    // entries "00012345" and "00067890" join to "00012345|00067890", with no
                    // leading or trailing pipe.
                    if (i != 0) {
                        tmpLBSNList.append("|");
                    }
                    tmpLBSNList.append(sLBSN);
                }
                sMsg = tmpLBSNList.toString();
                postVars.add(new Pair("blelockboxes", sMsg));
            }
        }

        JSONObject retJSON = null;
        // If the task is already cancelled, the loop never runs and null is returned. Otherwise
        // one pass is enough: a normal post leaves retJSON non-null, and any exception replaces it
        // with a new object. The loop therefore does not retry.
        while ((retJSON == null) && (!isCancelled())) {
            try {
                Api tmpApi = new Api(AppData.getActivity(), "APIURLRetrievePropertyAccessSettings", postVars, true, false);
                // If post returns null, the putOpt call on the next line throws a
                // NullPointerException. The catch block then handles it like any other failure.
                retJSON = tmpApi.post();
                // The processed result is nested under "jsonResults". putOpt stores nothing when
                // the value is null, which is why onPostExecute checks has("jsonResults") before
                // reading it.
                retJSON.putOpt("jsonResults", tmpApi.processAPIResponse(retJSON));
            } catch (Exception e) {
                String sClass = this.getClass().getSimpleName();
                // The failure is logged to analytics, and the caller gets a normal-looking
                // response instead of the exception. onPostExecute matches that response on its
                // ResponseText.
                LogHelper.logExceptionEventAnalytics(e, sClass, true);

                try {
                    retJSON = new JSONObject();
                    // "Service Unavailable" is the exact text that onPostExecute compares against
                    // to show the timeout alert and store event SE-80013.
                    retJSON.put("ResponseText", "Service Unavailable");
                } catch (Exception e1) {
                    LogHelper.logExceptionEventAnalytics(e1, sClass, true);
                }
            }
        }

        // This returns the response
        return retJSON;
    }

    @Override
    protected void onPostExecute(JSONObject retJSON) {
        // Everything this method changes lives in LockboxData: the context, adapter, items list,
        // loading view, list view and swipe layout. The method has no state of its own.
        Context context = LockboxData.getContext();
        RecyclerView.Adapter myLockboxesAdapter = LockboxData.getMyLockboxesList();
        // items is the list the adapter shows, so it is changed in place and never replaced. The
        // adapter is told about the changes only by the notifyDataSetChanged calls at the end.
        ArrayList<LockboxRecord> items = LockboxData.getItems();
        // The copy must be taken before items.clear(); otherwise the RCID lookups below would find
        // no earlier records.
        ArrayList<LockboxRecord> prevItems = new ArrayList<>(items);

        items.clear();

        // Hide the loading indicator.
        LockboxData.getLoading().setVisibility(View.GONE);

        // A null retJSON makes the first has call below throw a NullPointerException. So does a
        // missing ResponseText on a non-Success path, and so does a non-numeric earlier serial in
        // the RCID lookup. All of these end in the catch block at the bottom.
        try {
            // An empty object by default, so the has checks on jsonResults are safe even when the
            // response carried no jsonResults.
            JSONObject jsonResults = new JSONObject();

            if (retJSON.has("jsonResults")) {
                jsonResults = retJSON.getJSONObject("jsonResults");
            }

            ArrayList<LockboxRecord> tmpArr = new ArrayList();
            String sLoading = AppData.getLanguageText("gettinglockboxes");

            // tmpArr keeps the earlier records other than the "gettinglockboxes" placeholder and
            // the rows without an lbsn (messages, properties with no lockbox). It is the only
            // source for the RCID lookups when a box is BLE-detected.
            for( LockboxRecord tmpLockboxRec : prevItems ) {
                // address is dereferenced without a null check, so a kept record with a serial but
                // a null address throws here and goes to the catch block.
                if( tmpLockboxRec.lbsn != null && !tmpLockboxRec.lbsn.isEmpty() && !tmpLockboxRec.address.equals(sLoading)) {
                    tmpArr.add(tmpLockboxRec);
                }
            }
            items.clear();

            // When cancontinue is the string "false", no record is added. The list ends up empty,
            // and the refresh and notify steps after the branches still run.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                // The message fields are read but not shown.
                if (jsonResults.has("initmessage")) {
                    String sInitMsg = jsonResults.getString("initmessage");
                }

                if (jsonResults.has("messageurl")) {
                    String tmpMessageURL = jsonResults.getString("messageurl");
                }

                if (jsonResults.has("title")) {
                    String sMessageTitle = jsonResults.getString("title");
                }
            } else if (!retJSON.getString("ResponseText").equals("Success")) {
                if (retJSON.getString("ResponseText").equals("Conflict")) {
                    // Conflict stores event SE-80024 only. It shows no alert and adds no record,
                    // so the list is left empty.
                    AppData.storeAppEvent(null, "SE-80024", this.getClass().getName());
                } else if( retJSON.getString("ResponseText").equals("Service Unavailable") ) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("getlockboxesactiontimeout"),"", false);
                    AppData.storeAppEvent(null, "SE-80013", this.getClass().getName());
                } else if (retJSON.getString("ResponseText").equals("SE-80028")) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80028"),"", false);
                    AppData.storeAppEvent(null, "SE-80028", this.getClass().getName());
                } else if (retJSON.getString("ResponseText").equals("SE-80029")) {
                    SelectLockboxController.showAlert(AppData.getLanguageText("SE-80029"),"", false);
                    AppData.storeAppEvent(null, "SE-80029", this.getClass().getName());
                } else {
                    MyLockboxesAdapter.clearList();
                    String sAlert = AppData.getLanguageText(context, "nolockboxesfound");
                    items.add(new LockboxRecord(sAlert, sAlert));
                }
            } else {
                // The response text was success, so load the list of lockboxes.
                // The message fields are read but not shown.
                if (jsonResults.has("initmessage")) {
                    String sInitMsg = jsonResults.getString("initmessage");
                    if (!sInitMsg.equals("")) {
                        if (jsonResults.has("messageurl")) {
                            String tmpMessageURL = jsonResults.getString("messageurl");
                        }

                        if (jsonResults.has("title")) {
                            String sMessageTitle = jsonResults.getString("title");
                        }
                    }
                }

                // If the response does not have "properties", then no records were returned. So show a generic
                // text that says no records found.
                if( !retJSON.has("properties") ) {
                    MyLockboxesAdapter.clearList();
                    // Here the second constructor argument is null, while the other
                    // "nolockboxesfound" records pass the same text twice.
                    items.add(new LockboxRecord(AppData.getLanguageText(context, "nolockboxesfound"), null));
                } else {
                    JSONArray jsonPropertiesArr = retJSON.getJSONArray("properties");
                    if (jsonPropertiesArr.length() <= 0) {
                        MyLockboxesAdapter.clearList();
                        String sAlert = AppData.getLanguageText(context, "nolockboxesfound");
                        items.add(new LockboxRecord(sAlert, sAlert));
                    } else {
                        DeviceData.hasBLESupport();

                        // First iterate through all of the results and populate the listview.
                        for (int k = 0; k < jsonPropertiesArr.length(); k++) {
                            // getString throws if a property has no "lbsn", so one malformed entry
                            // sends the whole rebuild to the catch block.
                            String lbsn = jsonPropertiesArr.getJSONObject(k).getString("lbsn");
                            String sFullAddress = "";

                            // Build the full address from the address line, second line, city, state and zip.
                            String sAddress = null;
                            if (jsonPropertiesArr.getJSONObject(k).has("address")) {
                                sAddress = jsonPropertiesArr.getJSONObject(k).getString("address");
                            }
                            // The raw address is kept separately, null or empty included, because
                            // sAddress is replaced by a placeholder or truncated below. The record
                            // receives both values.
                            String sOrigAddress = sAddress;
                            String sAddress2 = null;
                            String sCity = null;
                            String sState = null;
                            String sZip = null;

                            if( sAddress == null || sAddress.equals("") ) {
                                // A missing or empty address uses the "nopropertyassigned" text
                                // for both the short and the full address. The second-line, city,
                                // state and zip fields then stay null.
                                sAddress = AppData.getLanguageText(context, "nopropertyassigned");
                                sFullAddress = sAddress;
                            } else {
                                if (jsonPropertiesArr.getJSONObject(k).has("address")) {
                                    sAddress = jsonPropertiesArr.getJSONObject(k).getString("address");
                                }
                                if (jsonPropertiesArr.getJSONObject(k).has("addressl2")) {
                                    sAddress2 = jsonPropertiesArr.getJSONObject(k).getString("addressl2");
                                }
                                if (jsonPropertiesArr.getJSONObject(k).has("city")) {
                                    sCity = jsonPropertiesArr.getJSONObject(k).getString("city");
                                }
                                if (jsonPropertiesArr.getJSONObject(k).has("state")) {
                                    sState = jsonPropertiesArr.getJSONObject(k).getString("state");
                                }
                                if (jsonPropertiesArr.getJSONObject(k).has("zipcode")) {
                                    sZip = jsonPropertiesArr.getJSONObject(k).getString("zipcode");
                                }

                                // Each part is added only when it is non-null and non-empty. Only
                                // the state gets a comma before it. For example, "1 Main St", "Apt
                                // 4", "Springfield", "IL", "62701" give "1 Main St Apt 4
                                // Springfield, IL 62701". With an empty state the result is "1
                                // Main St Apt 4 Springfield 62701".
                                sFullAddress = sAddress;
                                if (sAddress2 != null) {
                                    if (!sAddress2.equals("")) {
                                        sFullAddress += " " + sAddress2;
                                    }
                                }
                                if (sCity != null) {
                                    if (!sCity.equals("")) {
                                        sFullAddress += " " + sCity;
                                    }
                                }
                                if (sState != null) {
                                    if (!sState.equals("")) {
                                        sFullAddress += ", " + sState;
                                    }
                                }
                                if (sZip != null) {
                                    if (!sZip.equals("")) {
                                        sFullAddress += " " + sZip;
                                    }
                                }
                            }

                            // Shorten the address for display; wider screens allow more characters.
                            Integer iMaxLengthAddress = 20;
                            // getWidth's unit is whatever DeviceData reports. A value strictly
                            // above 500 raises the limit from 20 to 27 characters.
                            if( DeviceData.getWidth() > 500 ) {
                                iMaxLengthAddress = 27;
                            }

                            // Only the short address is cut, and the full address stays whole. For
                            // example, a 25-character address on a width of 400 keeps its first 20
                            // characters plus "...", which gives 23 characters in all. An address
                            // of exactly 20 characters is left unchanged.
                            if( sAddress.length() > iMaxLengthAddress ) {
                                sAddress = sAddress.substring(0, iMaxLengthAddress) + "...";
                            }

                            String sMLSNumber = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("mlsnumber") ) {
                                sMLSNumber = jsonPropertiesArr.getJSONObject(k).getString("mlsnumber");
                            }
                            String sAssocId = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("associd") ) {
                                sAssocId = jsonPropertiesArr.getJSONObject(k).getString("associd");
                            }
                            // Grab the LoanNumber
                            String sLoanNumber = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("loannumber") ) {
                                sLoanNumber = jsonPropertiesArr.getJSONObject(k).getString("loannumber");
                            }
                            // Grab the ExternalId
                            String sExternalId = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("externalid") ) {
                                sExternalId = jsonPropertiesArr.getJSONObject(k).getString("externalid");
                            }

                            // Map the listing id to its associd.
                            String sListingId = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("listingid") ) {
                                sListingId = jsonPropertiesArr.getJSONObject(k).getString("listingid");
                            }

                            // The mapping is recorded only when a listing id exists. The assoc id
                            // stored with it may still be null.
                            if( sListingId != null ) {
                                AppData.addPropertyToListAssocMap( sListingId, sAssocId);
                            }

                            String s1DayAccessDisabled = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("assoc1daycodesdisabled")) {
                                s1DayAccessDisabled = jsonPropertiesArr.getJSONObject(k).getString("assoc1daycodesdisabled");
                            }
                            String sRequire1TimeCodeAssignedToAgent = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("require1daycodeassignedto")) {
                                sRequire1TimeCodeAssignedToAgent = jsonPropertiesArr.getJSONObject(k).getString("require1daycodeassignedto");
                            }
                            String sRequire1TimeCodeOnListing = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("requirelistingfor1daycodes")) {
                                sRequire1TimeCodeOnListing = jsonPropertiesArr.getJSONObject(k).getString("requirelistingfor1daycodes");
                            }

                            // A missing "bledetected" counts as "0". Only the exact string "1"
                            // sets the flag, and the same holds for blecapable below.
                            String sBLEDetected = "0";
                            if( jsonPropertiesArr.getJSONObject(k).has("bledetected") ) {
                                sBLEDetected = jsonPropertiesArr.getJSONObject(k).getString("bledetected");
                            }
                            Boolean bBLEDetected = false;
                            if( sBLEDetected.equals("1") ) {
                                bBLEDetected = true;
                            }

                            // Grab the blecapable flag.
                            String sBLECapable = "0";
                            if( jsonPropertiesArr.getJSONObject(k).has("blecapable")) {
                                sBLECapable = jsonPropertiesArr.getJSONObject(k).getString("blecapable");
                            }
                            Boolean bBLECapable = false;
                            if( sBLECapable.equals("1") ) {
                                bBLECapable = true;
                            }

                            // If the BLE is detected, take the OwnerRCID from the matching earlier record;
                            // otherwise take it from the response.
                            String sOwnerRCID = null;
                            // For a detected box, the owner RCID is taken from the matching
                            // earlier record, not from the response. If no earlier record matches,
                            // for instance on the first load when the copy is empty, sOwnerRCID
                            // stays null.
                            if( bBLEDetected ) {
                                for( int l=0; l<tmpArr.size(); l++ ) {
                                    LockboxRecord tmpLockbox = tmpArr.get(l);
                                    // parseInt drops leading zeros and the format pads back to
                                    // eight digits, so "1234" and "00001234" both become
                                    // "00001234" and match a zero-padded lbsn. A serial longer
                                    // than eight digits stays longer, and a non-numeric one
                                    // throws.
                                    Integer tmpLBSN = Integer.parseInt(tmpLockbox.lbsn);
                                    String tmpLockboxLBSN = String.format("%08d",tmpLBSN.intValue());
                                    if( tmpLockboxLBSN.equals(lbsn)) {
                                        sOwnerRCID = tmpLockbox.ownerrcid;
                                        break;
                                    }
                                }
                            } else {
                                if( jsonPropertiesArr.getJSONObject(k).has("ownerrcid") ) {
                                    String tmpOwnerRCID = jsonPropertiesArr.getJSONObject(k).getString("ownerrcid");
                                    if( tmpOwnerRCID != null ) {
                                        sOwnerRCID = jsonPropertiesArr.getJSONObject(k).getString("ownerrcid");
                                    }
                                }
                            }
                            // FirmwareVer is optional; a "null" value is treated as empty.
                            String sFirmwareVer = "";
                            if( jsonPropertiesArr.getJSONObject(k).has("firmwarever") ) {
                                sFirmwareVer = jsonPropertiesArr.getJSONObject(k).getString("firmwarever");
                                // org.json returns a JSON null as the four-character string
                                // "null", so that value is mapped to empty here.
                                if( sFirmwareVer.equals("null") ) {
                                    sFirmwareVer = "";
                                }
                            }
                            // Check the disable borrowing flag.
                            Boolean bDisable = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("disableborrowing") ) {
                                // As with the other flags below, only the exact string "1" counts
                                // as true. "true", "yes" or a missing key all leave the flag
                                // false.
                                if( jsonPropertiesArr.getJSONObject(k).getString("disableborrowing").equals("1") ) {
                                    bDisable = true;
                                }
                            }

                            // Check the contractor mode flag.
                            Boolean bContractorMode = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("contractormode") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("contractormode").equals("1") ) {
                                    bContractorMode = true;
                                }
                            }
                            // Check the CBS mode flag.
                            Boolean bCBSMode = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("cbsmode") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("cbsmode").equals("1") ) {
                                    bCBSMode = true;
                                }
                            }
                            // Check the sentrismartesr4nonble flag.
                            Boolean bSentrismartEsr4NonBLEError = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("sentrismartesr4nonble") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("sentrismartesr4nonble").equals("1") ) {
                                    bSentrismartEsr4NonBLEError = true;
                                }
                            }

                            // Set the flag that indicates the shackle release code warning.
                            Boolean bShowShackleReleaseCodeWarningMessage = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("showshacklereleasecodewarningmessage") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("showshacklereleasecodewarningmessage").equals("1") ) {
                                    bShowShackleReleaseCodeWarningMessage = true;
                                }
                            }

                            // Check if the OwnerPrivileges flag is set.
                            Boolean bOwnerPrivileges = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("ownerprivileges") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("ownerprivileges").equals("1") ) {
                                    bOwnerPrivileges = true;
                                }
                            }

                            // If the BLE is detected, take the BorrowerRCID from the matching earlier record;
                            // otherwise take it from the response.
                            String sBorrowerRCID = null;
                            // Same lookup as the owner RCID above, with the same eight-digit
                            // padding and the same null result when no earlier record matches.
                            if( bBLEDetected ) {
                                for( int l=0; l<tmpArr.size(); l++ ) {
                                    LockboxRecord tmpLockbox = tmpArr.get(l);
                                    Integer tmpLBSN = Integer.parseInt(tmpLockbox.lbsn);
                                    String tmpLockboxLBSN = String.format("%08d",tmpLBSN.intValue());
                                    if( tmpLockboxLBSN.equals(lbsn)) {
                                        sBorrowerRCID = tmpLockbox.borrowerrcid;
                                        break;
                                    }
                                }
                            } else {
                                if( jsonPropertiesArr.getJSONObject(k).has("borrowerrcid") ) {
                                    String tmpBorrowerRCID = jsonPropertiesArr.getJSONObject(k).getString("borrowerrcid");
                                    if( tmpBorrowerRCID != null ) {
                                        sBorrowerRCID = jsonPropertiesArr.getJSONObject(k).getString("borrowerrcid");
                                    }
                                }
                            }

                            // Grab the ESR4 customization flag.
                            Boolean bESR4Customized = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("iscustomized") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("iscustomized").equals("1") ) {
                                    bESR4Customized = true;
                                }
                            }

                            // Grab the sentrismart1dscode4ble flag.
                            Boolean bSentriSmartESr4PassCodeDevice = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("sentrismart1dscode4ble") ) {
                                if( jsonPropertiesArr.getJSONObject(k).getString("sentrismart1dscode4ble").equals("1") ) {
                                    bSentriSmartESr4PassCodeDevice = true;
                                }
                            }

                            // Grab the lockbox owner status.
                            Boolean bNoLockboxOwner = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("nolockboxowner") ) {
                                // This flag becomes true when the field is the string "0", and
                                // stays false for "1", any other value or a missing key.
                                if( jsonPropertiesArr.getJSONObject(k).getString("nolockboxowner").equals("0") ) {
                                    bNoLockboxOwner = true;
                                }
                            }

                            // If the transfertype = PENDING,
                            Boolean bPending = false;
                            if( jsonPropertiesArr.getJSONObject(k).has("transfertype") ) {
                                // Only the exact uppercase "PENDING" marks a transfer as pending;
                                // a lowercase "pending" does not.
                                if( jsonPropertiesArr.getJSONObject(k).getString("transfertype").equals("PENDING") ) {
                                    bPending = true;
                                }
                            }
                            // grab the pending address.
                            String sPendingAddress = null;
                            if( jsonPropertiesArr.getJSONObject(k).has("pendingaddress") ) {
                                sPendingAddress = jsonPropertiesArr.getJSONObject(k).getString("pendingaddress");
                            }

                            // The arguments are positional and several of them share a type, so
                            // the order must match LockboxRecord's constructor exactly. Two slots
                            // are passed as null here.
                            LockboxRecord tmpLockbox = new LockboxRecord(
                                    lbsn,
                                    sAddress,
                                    sMLSNumber,
                                    sLoanNumber,
                                    sExternalId,
                                    sListingId,
                                    sFullAddress,
                                    s1DayAccessDisabled,
                                    sRequire1TimeCodeAssignedToAgent,
                                    sRequire1TimeCodeOnListing,
                                    bBLECapable,
                                    bBLEDetected,
                                    null,
                                    sOwnerRCID,
                                    bDisable,
                                    sFirmwareVer,
                                    bContractorMode,
                                    bCBSMode,
                                    bSentrismartEsr4NonBLEError,
                                    bShowShackleReleaseCodeWarningMessage,
                                    bOwnerPrivileges,
                                    sBorrowerRCID,
                                    bESR4Customized,
                                    bSentriSmartESr4PassCodeDevice,
                                    sOrigAddress,
                                    sAddress2,
                                    sCity,
                                    sState,
                                    sZip,
                                    null,
                                    bNoLockboxOwner,
                                    sPendingAddress
                            );

                            // If status is Pending, don't include.
                            if( !bPending ) {
                                // A pending record is built and then dropped. If every property is
                                // pending, the list ends up empty and no "nolockboxesfound" record
                                // is shown.
                                items.add(tmpLockbox);
                            }
                        } // Iterate for display.

                        // The list view is made visible only on this branch, where the response
                        // had at least one property.
                        LockboxData.getListView().setVisibility(View.VISIBLE);
                    } // End of else statement if having at least one property in JSON response.
                } // End of else statement if having properties in the JSON response.
            } // ResponseText = Success

            // Remove duplicates and hide the spinner.
            LinkedHashSet<LockboxRecord> uniqueList = new LinkedHashSet<>(items);
            items.clear();
            items.addAll(uniqueList);

            // This stops the pull-to-refresh spinner. It has to happen on every path, which is why
            // the catch block repeats it.
            LockboxData.getSwipeLayout().setRefreshing(false);
            myLockboxesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            String sClass = this.getClass().getSimpleName();
            LogHelper.logExceptionEventAnalytics(e, sClass, false);
            // The user-facing error text is combined with the exception message, but that text
            // only goes to the debug log. The stored event uses the code SE-80020 alone.
            String sMsg = AppData.getLanguageText("SE-80020") + ": " + e.getMessage();
            AppData.storeAppEvent(null, "SE-80020", this.getClass().getName());
            AppData.debuglog("LockboxesCall exception: " + sMsg);

            // items may already hold records added before the exception. In that case an error
            // record is added only if a "gettinglockboxes" placeholder is among them, so a partly
            // built list stays as it is.
            if (items.size() != 0) {
                String sAlert = AppData.getLanguageText(context, "SE-80020");

                // If the loading placeholder is still listed, add the error record.
                for( LockboxRecord tmpLockboxRec : items ) {
                    // The variable holds the record's address even though its name mentions lbsn.
                    // The placeholder is recognised by its address text.
                    String tmpLockboxLbsn = tmpLockboxRec.address;
                    if( tmpLockboxLbsn != null) {
                        if (tmpLockboxLbsn.equals(AppData.getLanguageText("gettinglockboxes"))) {
                            MyLockboxesAdapter.clearList();
                            items.add(new LockboxRecord(sAlert, sAlert));
                            // The break must follow the add straight away: adding to items while a
                            // for-each loop is iterating it would make the next iterator step
                            // throw a ConcurrentModificationException.
                            break;
                        }
                    }
                }
            } else {
                // With nothing in the list, the error record is always added, so the user sees the
                // SE-80020 text rather than a blank list.
                MyLockboxesAdapter.clearList();
                String sAlert = AppData.getLanguageText(context, "SE-80020");
                items.add(new LockboxRecord(sAlert, sAlert));
            }

            LockboxData.getSwipeLayout().setRefreshing(false);
            // The adapter is notified here as well, because the error path changes items too.
            myLockboxesAdapter.notifyDataSetChanged();
        }
    }
}
