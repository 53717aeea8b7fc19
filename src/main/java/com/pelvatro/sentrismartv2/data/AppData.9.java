package com.pelvatro.sentrismartv2.data;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.LoginToken;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsListRecord;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.MobileDeviceTokenCall;

import f5.d_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Setter methods that write app settings and data to shared preferences and local stores.
public class AppData {

    private static JSONObject lockboxUpdates;
    private static boolean macGeneratorRunning = false;
    private static String nfcKey;
    private static ArrayList<RegionData> customRegions;
    private static String firmwareToggle;
    private static HashMap<String, String> mapOFListingNumberAssoc;

    /**
     * Will "save" a list of custom regions into memory (not shared prefs file).
     * @param jsonArray array of region objects with "RegionID", "Name" and "Primary"
     */
    public static void setCustomRegions(JSONArray jsonArray) {
        // Only arrays with at least two entries replace the cached list; an empty or one-element
        // array leaves the previous customRegions untouched.
        if (jsonArray.length() > 1) {
            try {
                ArrayList<RegionData> regionDataArray = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject regionObj = jsonArray.getJSONObject(i);
                    String regionID = regionObj.get("RegionID").toString();
                    String regionName = regionObj.get("Name").toString();
                    // "Primary" may arrive as a boolean or as a number; true, "true" (any case)
                    // and "1" all count as primary, anything else as not.
                    boolean primary = Boolean.valueOf(regionObj.get("Primary").toString()) || regionObj.get("Primary").toString().equals("1");
                    regionDataArray.add(new RegionData(regionID, regionName, primary));
                }
                // The field is assigned only after every entry parsed, so a bad entry midway
                // leaves the earlier list in place rather than a partial one.
                customRegions = regionDataArray;
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), false);
                // ex.getMessage() can be null, in which case this log line itself throws a
                // NullPointerException out of the catch block.
                debuglog("Failed to set custom regions: " + ex.getMessage().toString());
            }
        }
    }

    public static void setDDSU(boolean ORGISDDSU) {
        setSharedPref("DDSU", String.valueOf(ORGISDDSU));
    }

    public static void setDTAgent(String app_dtAgent, String app_dtAgentMAC) {
        JSONObject myJsonObj = new JSONObject();
        try {
            myJsonObj.put("dtAgent", app_dtAgent);
            myJsonObj.put("dtAgentMAC", app_dtAgentMAC);
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), true);
        }
        setSharedPref("dtAgent", myJsonObj.toString());
    }

    public static void setDTCustoms(JSONObject regionCustomsObj) {
        if(regionCustomsObj != null) {
            try {
                LBCustomData lbCustomData = new LBCustomData();
                lbCustomData.open();
                // The table is wiped before any rows are written, so a failure partway through
                // leaves only the entries saved so far, not the old set.
                lbCustomData.clearCustomTable();

                Iterator iterator = regionCustomsObj.keys();
                while (iterator.hasNext()) {
                    String lbsn = iterator.next().toString();
                    // An empty key is skipped rather than stored as a lockbox serial number.
                    if(!lbsn.equals("")) {
                        JSONObject dtCustomObj = regionCustomsObj.getJSONObject(lbsn);
                        String dtCustom = dtCustomObj.getString("dtcustom");
                        String dtCustomMac = dtCustomObj.getString("dtcustommac");

                        lbCustomData.saveCustom(lbsn, dtCustom, dtCustomMac);
                    }
                }

                // close() runs only on success; if an entry is missing "dtcustom" or
                // "dtcustommac", the exception skips it and the store stays open.
                lbCustomData.close();
            } catch (Exception ex){
                LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), true);
                debuglog("Error saving DTCustoms: " + ex.getMessage());
            }
        }
    }

    public static void setDTOwner(String app_dtOwner, String app_dtOwnerMAC) {
        JSONObject myJsonObj = new JSONObject();
        try {
            myJsonObj.put("dtOwner", app_dtOwner);
            myJsonObj.put("dtOwnerMAC", app_dtOwnerMAC);
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), true);
        }
        setSharedPref("dtOwner", myJsonObj.toString());
    }

    public static void setDTRegion(String app_dtRegion, String app_dtRegionMAC, String app_dtRegionOwnershipMAC) {
        JSONObject myJsonObj = new JSONObject();
        try {
            myJsonObj.put("dtRegion", app_dtRegion);
            myJsonObj.put("dtRegionMAC", app_dtRegionMAC);
            myJsonObj.put("dtRegionOwnershipMAC", app_dtRegionOwnershipMAC);
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), true);
        }
        setSharedPref("dtRegion", myJsonObj.toString());
    }

    public static void setDTXfers(JSONObject regionXferObj) {
        if(regionXferObj != null) {
            try {
                LBTransferData lbTransferData = new LBTransferData();
                lbTransferData.open();
                // As with customs, the transfer table is cleared first, so a parse error midway
                // leaves a partially rebuilt table.
                lbTransferData.clearTransferTable();

                Iterator iterator = regionXferObj.keys();
                while (iterator.hasNext()) {
                    String lbsn = iterator.next().toString();
                    if(lbsn.equals("ALL")) { // The "ALL" key holds an array of transfers, each saved under the last 8 characters of its dtxfer
                        JSONArray dtXfersArray = regionXferObj.getJSONArray(lbsn);
                        for (int i = 0; i < dtXfersArray.length(); i++){
                            JSONObject dtXfersObj = dtXfersArray.getJSONObject(i);
                            String dtXfer = dtXfersObj.getString("dtxfer");
                            String dtXferMac = dtXfersObj.getString("dtxfermac");
                            String dtXferFromOwnerMac = dtXfersObj.getString("dtxferfromownermac");

                            // The row key is the last 8 characters of dtxfer, e.g. a 20-character
                            // value keys on characters 12 to 19; a dtxfer shorter than 8
                            // characters throws and aborts the rest of the import.
                            lbTransferData.saveTransfer(dtXfer.substring((dtXfer.length() - 8)), lbsn, dtXfer, dtXferMac, dtXferFromOwnerMac, null);
                        }
                    } else {
                        JSONObject dtXferObj = regionXferObj.getJSONObject(lbsn);
                        String dtXfer = dtXferObj.getString("dtxfer");
                        String dtXferMac= dtXferObj.getString("dtxfermac");
                        String dtXferFromOwnerMac = dtXferObj.getString("dtxferfromownermac");
                        // Left null when the field is absent, and "ALL" entries always store null
                        // for it.
                        String dtagentfromownermac = null;
                        // In case dtagentfromownermac is not returned in data
                        if(dtXferObj.has("dtagentfromownermac")){
                            dtagentfromownermac = dtXferObj.getString("dtagentfromownermac");
                        }

                        // BLEALLTOME / BLEALLFROMME are saved under their own key
                        if(lbsn.equals("BLEALLTOME") || lbsn.equals("BLEALLFROMME")) {
                            lbTransferData.saveTransfer(lbsn, lbsn, dtXfer, dtXferMac, dtXferFromOwnerMac, dtagentfromownermac);
                        } else { // Otherwise save this transfer under the "LBSN"
                            // Per-lockbox entries store the literal "LBSN" as their type, while
                            // BLEALL* and ALL entries store their own key as the type.
                            lbTransferData.saveTransfer(lbsn, "LBSN", dtXfer, dtXferMac, dtXferFromOwnerMac, dtagentfromownermac);
                        }
                    }
                }
                // Reached only when every key parsed; an exception skips close().
                lbTransferData.close();
            } catch (Exception ex){
                LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), false);
                debuglog("Error saving DTXfers: " + ex.getMessage());
            }
        }
    }

    public static void setDebugLogUploadKey(String key) {
        setSharedPref("debugloguploadkey", key);
    }

    public static void setDebugLogUploadUrl(String url) {
        setSharedPref("debugloguploadurl", url);
    }

    public static void setDefaultUrls(JSONObject urls){
        // urls must not be null; the iterator is taken before the try block, so a null argument
        // throws out of this method.
        Iterator iterator = urls.keys();
        try {
            while (iterator.hasNext()) {
                String keyValue = iterator.next().toString();
                // Each key of the object becomes a shared preference name verbatim, so a key here
                // can overwrite any other setting with the same name.
                setSharedPref(keyValue, urls.getString(keyValue));
            }
        }catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), true);
        }

    }

    public static void setDirtyPIN(Boolean dirty) {
        setSharedPref("DirtyPIN", String.valueOf(dirty));
    }

    public static void setDisplayAppointmentTimesOnDashboard(String displayTimes){
        setSharedPref("displayappointmenttimesondashboard", displayTimes);
    }

    public static void setDisplayCredentialExpiration(String displayCE){
        setSharedPref("displaycredentialexpiration", displayCE);
    }

    public static void setDisplayRoles(String displayroles){
        setSharedPref("DisplayRoles", displayroles);
    }

    public static void setEULAStatus(String eulaStatus) {
        setSharedPref("EULAStatus", eulaStatus);
    }

    public static void setElasticAgentsSearch(boolean elasticAgentsSearch){
        setSharedPref("elasticagentssearch", Boolean.toString(elasticAgentsSearch));
    }

    public static void setElasticClientsSearch(boolean elasticClientsSearch){
        setSharedPref("elasticclientssearch", Boolean.toString(elasticClientsSearch));
    }

    public static void setElasticListingsSearch(boolean enableElasticListingsSearch){
        setSharedPref("elasticlistingssearch", Boolean.toString(enableElasticListingsSearch));
    }

    public static void setEnableAddClientFromContacts(String enableAddClientFromContactsSettings) {
        setSharedPref("enableaddclientfromcontacts", enableAddClientFromContactsSettings);
    }

    public static void setEnableAddPropertyForNonAssocAdmin(boolean enableAddPropertyForNonAssocAdmin){
        setSharedPref("EnableAddPropertyForNonAssocAdmin", Boolean.toString(enableAddPropertyForNonAssocAdmin));
    }

    public static void setEnableAddingAClient(String enableAddingAClient) {
        setSharedPref("EnableAddingAClient", enableAddingAClient);
    }

    public static void setEnableAgentConfirmByAllOption(String enableAgentConfirmByAllOption) {
        setSharedPref("enableagentconfirmbyalloption", enableAgentConfirmByAllOption);
    }

    public static void setEnableAttachDocuments(boolean enableAttachDocuments){
        setSharedPref("enableattachdocuments", Boolean.toString(enableAttachDocuments));
    }

    public static void setEnableAutoFeedbackToClient(String enableAutoFeedbackToClient) {
        setSharedPref("EnableAutoFeedbackToClient", enableAutoFeedbackToClient);
    }

    public static void setEnableBuyerAgreement(boolean enableBuyerAgreement){
        setSharedPref("enablebuyeragreement", Boolean.toString(enableBuyerAgreement));
    }

    public static void setEnableCalendarSync(String enableCalendarSync) {
        setSharedPref("enablecalendarsync", enableCalendarSync);
    }

    public static void setEnableCalendarSyncConfiguration(boolean enableCalendarSyncConfig){
        setSharedPref("enablecalendarsyncconfiguration", Boolean.toString(enableCalendarSyncConfig));
    }

    public static void setEnableChatFeature(String enableChatFeature) {
        setSharedPref("enablechatfeature", enableChatFeature);
    }

    public static void setEnableCoListingAgentFromAssoc(String enableCoListingAgentFromAssociations) {
        setSharedPref("enablecolistingagentfromassoc", enableCoListingAgentFromAssociations);
    }

    public static void setEnableCoListingEnhancements(String mobileCoListingEnhacements){
        setSharedPref("EnableCoListingEnhancements", mobileCoListingEnhacements);
    }

    public static void setEnableCustomFeedback(String enableCustomFeedback) {
        setSharedPref("enablecustomfeedback", enableCustomFeedback);
    }

    public static void setEnableDragAndDropItinerary(String enableDragAndDropItinerary) {
        setSharedPref("DragAndDropitinerary", enableDragAndDropItinerary);
    }

    public static void setEnableInAppChatAdditionalFunctionality(String enableAdditionalChatOptions) {
        setSharedPref("enableinappchatadditionalfunctionality", enableAdditionalChatOptions);
    }

    public static void setEnableItinerariesAddtoExisting(String enableHideAddToExistingItinerary) {
        setSharedPref("enableitinerariesaddtoexisting", enableHideAddToExistingItinerary);
    }

    public static void setEnableItinerariesCheckApptTime(String enableCheckItinerariesApptTime) {
        setSharedPref("enableitinerariescheckappttime", enableCheckItinerariesApptTime);
    }

    public static void setEnableItinerariesRedesign2024(String enableMobileItinerariesRedesign) {
        setSharedPref("enableitinerariesredesign2024", enableMobileItinerariesRedesign);
    }

    public static void setEnableItineraryTimeBreaks(String enableMobileTimeBreaks) {
        setSharedPref("EnableItineraryTimeBreaks", enableMobileTimeBreaks);
    }

    public static void setEnableMobileRPRMarketTrendsDashboard(String enableMobileRPRDashboard) {
        setSharedPref("EnableMobileRPRMarketTrendsDashboard", enableMobileRPRDashboard);
    }

    public static void setEnableMobileSchedulingRedesign(String enableMobileSchedulingRedesign) {
        setSharedPref("enablemobileschedulingredesign", enableMobileSchedulingRedesign);
    }

    public static void setEnableMobileSettings(String enableMobileSettings) {
        setSharedPref("enablemobilesettings", enableMobileSettings);
    }

    public static void setEnableNonLbUserHomeScreenMobile(String enableNonLbUserHomeScreen) {
        setSharedPref("enablenonlbuserhomescreenmobile", enableNonLbUserHomeScreen);
    }

    public static void setEnableNotesForListingAgent(boolean enableNotesForListingAgent){
        setSharedPref("enablenotesforlistingagent", Boolean.toString(enableNotesForListingAgent));
    }

    public static void setEnableOfferComparison(boolean enableOfferComparison){
        setSharedPref("enableoffercomparison", Boolean.toString(enableOfferComparison));
    }

    public static void setEnableOfficeStaffNotifications(boolean officeStaffNotifications){
        setSharedPref("enableofficestaffnotifications", Boolean.toString(officeStaffNotifications));
    }

    public static void setEnableOfflineModeWaitPeriod(String waitPeriod){
        setSharedPref("EnableOfflineModeWaitPeriod", waitPeriod);
    }

    public static void setEnableOtherApptDurations(String enableOtherDurations){
        setSharedPref("enableotherapptdurations", enableOtherDurations);
    }

    public static void setEnableOutOfAreaAgentUniqueSchedulingLinks(String enableOutOfAreaAgentSchedulingLinkChanges){
        setSharedPref("EnableOutOfAreaAgentUniqueSchedulingLinks", enableOutOfAreaAgentSchedulingLinkChanges);
    }

    public static void setEnablePendingConfiguration(boolean pendingConfiguration){
        setSharedPref("enablependingconfiguration", Boolean.toString(pendingConfiguration));
    }

    public static void setEnableRPRDeepLinkUpdate(String enableMobileRPRDeepLinkUpdate) {
        setSharedPref("EnableRPRDeepLinkUpdate", enableMobileRPRDeepLinkUpdate);
    }

    public static void setEnableRoomGuide(String enableRoomGuide) {
        setSharedPref("enableroomguide", enableRoomGuide);
    }

    public static void setEnableSAMMileageTracking(String enableSAMMileage){
        setSharedPref("enablesammileagetracking", enableSAMMileage);
    }

    public static void setEnableSAMPendingListings(boolean enableSAMPending){
        setSharedPref("enablesampendinglistings", Boolean.toString(enableSAMPending));
    }

    public static void setEnableSKSSAPIGateway(String enableSKSSAPIGateway){
        setSharedPref("enableskssapigateway", enableSKSSAPIGateway);
    }

    public static void setEnableSKSSNonMemberScheduling(String skssApptTimeNextAppt){
        setSharedPref("EnableSKSSNonMemberScheduling", skssApptTimeNextAppt);
    }

    public static void setEnableSentriConnectAccessForOOAA(String enableSentriConnectAccessForOOAA){
        setSharedPref("enablesentriconnectaccessforooaa", enableSentriConnectAccessForOOAA);
    }

    public static void setEnableTemporaryAccessForOOAAgent(String enableTemporaryAccessForOOAAgent){
        setSharedPref("enabletemporaryaccessforooaagent", enableTemporaryAccessForOOAAgent);
    }

    public static void setEndShowingPushNag(boolean pushNagVis) {
        setSharedPref("endshowingpushnag", Boolean.toString(pushNagVis));
    }

    public static void setFailOverUrls(JSONArray failOverUrls) {
        // The array is stored as its JSON text.
        setSharedPref("failoverurls", failOverUrls.toString());
        // The return value is discarded; the call is made only for whatever the getter does on
        // reading back the stored list.
        getFailOverUrls();
    }

    public static void setFeeDueShownDate(String shownDate) {
        setSharedPref("feeDueShownDate", shownDate);
    }

    public static void setFingerprintAvailable(boolean Available) {
        setSharedPref("FingerprintIDAvailable", Boolean.toString(Available));
    }

    public static void setFingerprintIDEnabled(boolean Enabled) {
        // Enabling refreshes the menu and requests a new mobile device token; disabling does
        // neither.
        if (Enabled) {
            ((MainActivity) MainActivity.getActivity()).setMenuItems();
            //  Set the MobileDeviceToken
            MobileDeviceTokenCall mobileDeviceTokenCall = new MobileDeviceTokenCall();
            mobileDeviceTokenCall.execute();
        }
        // Which preference key holds the flag depends on the bio-for-access app setting read at
        // the time of the call.
        if(AppData.getAppSettingBioForAccess()){
            setSharedPref("BioForAccessEnabled", Boolean.toString(Enabled));
        } else {
            setSharedPref("FingerprintIDEnabled", Boolean.toString(Enabled));
        }
    }

    public static void setFingerprintLogInEnabled(boolean Enabled) {
        setSharedPref("FingerprintLogInEnabled", Boolean.toString(Enabled));
    }

    public static void setFirestoreAuthed(boolean authed) {
        setSharedPref("firestoreauthed", String.valueOf(authed));
    }

    public static void setFirmwareToggle(String enableFirmwareToggle) {
        // Held in memory only, so it does not survive a process restart.
        firmwareToggle = enableFirmwareToggle;
    }

    public static void setForwardFullItinerary(boolean forwardItinerary) {
        setSharedPref("forwardfullitinerary", Boolean.toString(forwardItinerary));
    }

    public static void setFreeHaspy(String enableHaspyFeature) {
        setSharedPref("freehaspy", enableHaspyFeature);
    }

    public static void setGen4ABALBSNs(String gen4ABALBSNs){
        setSharedPref("gen4abalbsns", gen4ABALBSNs);
    }

    public static void setGen4ATMJSON(JSONArray gen4ATMJSON) {
        // Null and empty arrays are both stored as an empty string, so readers cannot tell them
        // apart.
        if (gen4ATMJSON == null || gen4ATMJSON.length() == 0) {
            setSharedPref("Gen4ATMJSON", "");
            return;
        }
        setSharedPref("Gen4ATMJSON", gen4ATMJSON.toString());
    }

    public static void setGen4SAuthExpiration(String expiration) {
        setSharedPref("gen4sauthutcexpiration", expiration);
    }

    public static void setGen4Switch(boolean gen4Switch){
        setSharedPref("Gen4Switch", Boolean.toString(gen4Switch));
    }

    public static void setGeofencingRadius(String geofencingRadius){
        setSharedPref("GeofencingRadius", geofencingRadius);
    }

    public static void setGetListingsSettingsRetries(int retries){
        setSharedPref("GetListingsSettingsRetries", Integer.toString(retries));
    }

    public static void setHasAgentSafetyContacts(boolean res) {
        setSharedPref("hasAgentSafetyContacts", String.valueOf(res));
    }

    public static void setHasGen4(boolean hasGen4) {
        setSharedPref("HasGen4Boxes", Boolean.toString(hasGen4));
    }

    public static void setHasSeenOverlay(boolean hasSeenOverlay, String appSetting) {
        // The preference name comes from the caller, so each overlay keeps its own seen flag.
        setSharedPref(appSetting, String.valueOf(hasSeenOverlay));
    }

    public static void setHidePendingListing(String hidePendingListing){
        setSharedPref("HidePendingListing", hidePendingListing);
    }

    public static void setIV(String iv) { setSharedPref("iv", iv); }

    public static void setInVisit(boolean InVisit) {
        setSharedPref("InVisit", String.valueOf(InVisit));
        // Reset the BLE Property Record if In Visit is false, but not if it is set to true
        if (!InVisit) setInVisitPropertyRecord(new PropertyRecord());
        // The broadcast is sent on every call, whether the status changes or not.
        Intent intent = new Intent("VISITSTATUSCHANGE");

        LocalBroadcastManager.getInstance(SentriSmart.getContext()).sendBroadcast(intent);
    }

    public static void setInVisitBLE(boolean InVisitBLE) {
        setSharedPref("InVisitBLE", String.valueOf(InVisitBLE));
    }

    public static void setInVisitLBSN(String lbsn) {
        setSharedPref("InVisitLBSN", lbsn);
    }

    public static void setInVisitPropertyRecord(PropertyRecord propertyRecord) {
        d_2 gson = new d_2();
        // The record is serialized to JSON text by the d_2 instance and stored as a string.
        String propertyRecordString = gson.u(propertyRecord);
        setSharedPref("InVisitBLEPropertyRecord", propertyRecordString);
    }

    public static void setIncludeMLSShowingInstructions(boolean mlsShowing){
        setSharedPref("IncludeMLSShowingInstructions", Boolean.toString(mlsShowing));
    }

    public static void setIncreasedCalendarSettings(String enableIncreasedCalendarSettings) {
        setSharedPref("enableincreasedcalendarsettings", enableIncreasedCalendarSettings);
    }

    public static void setInitializeAPIDelay(String delay){
        setSharedPref("initializeapidelay", delay);
    }

    public static void setIsAgentSafetyRunning(String isSafetyRunning) {
        setSharedPref("IsSafetyRunning", isSafetyRunning);
    }

    public static void setKeyboardIsOpen(boolean visible) {
        setSharedPref("KeyboardIsOpen", Boolean.toString(visible));
    }

    public static void setLastDefaultSettingsUpdate(String lastDefaultSettingsUpdate) {
        setSharedPref("LastDefaultSettingsUpdate", lastDefaultSettingsUpdate);
    }

    public static void setLastOpenedLBSN(String lbsn){setSharedPref("LastOpenedLBSN", lbsn);}

    public static void setLastRegionSettingsUpdate(String lastRegionSettingsUpdate) {
        setSharedPref("LastRegionSettingsUpdate", lastRegionSettingsUpdate);
    }

    public static void setLastRenewalDate(String lastRenewalDate) {
        setSharedPref("lastrenewaldate", lastRenewalDate);
    }

    public static void setLastReportedLBSN(String lbsn){setSharedPref("LastReportedLBSN", lbsn);}

    public static void setLastSuccessfulOfflineMACCall(String UTCDateTime){setSharedPref("LastSuccessfulOfflineMACCall", UTCDateTime);}

    public static void setLastSyncDate(String lastSyncDate) {
        setSharedPref("lastsyncdate", lastSyncDate);
    }

    public static void setLastUser(String lastUsed) {
        setSharedPref("LastUser", lastUsed);
    }

    public static void setLastVisitedLandingScreen(String screen) {
        setSharedPref("LastVisitedLandingScreen", screen);
    }

    public static void setLinkAccountFeatureSwitch(boolean linkAccountFeature){
        setSharedPref("LinkAccountFeatureSwitch", Boolean.toString(linkAccountFeature));
    }

    public static void setListingApptCountMobile(String listingApptCountMobile){
        setSharedPref("ListingApptCountMobile", listingApptCountMobile);
    }

    //  Maps each listing ID to its association ID in the in-memory listing cache.
    public static void setListingCache(List<MyListingsListRecord> listings) {
        // mapOFListingNumberAssoc must already be assigned before this runs; the shown code never
        // initializes it, so a null map throws here.
        for (MyListingsListRecord listing : listings) {
            // Entries are merged, not replaced: a repeated listing ID overwrites its association
            // and listings absent from the argument keep their old entries.
            mapOFListingNumberAssoc.put(listing.getListingID(), listing.getAssocid());
        }
    }

    public static void setLocationServicesEnabled(boolean enabled) {
        setSharedPref("LocationServicesEnabled", String.valueOf(enabled));
    }

    public static void setLockboxLocationFeatureSwitch(boolean lockboxLocationFeature) {
        setSharedPref("LockboxLocationPicture", Boolean.toString(lockboxLocationFeature));
    }

    public static void setLockboxLocationPhotoBucket(String bucketName) {
        setSharedPref("LockboxLocationPhotoBucket", bucketName);
    }

    public static void setLockboxSubscriber(String lockboxSubscriber){
        setSharedPref("lockboxsubscriber", lockboxSubscriber);
    }

    public static void setLockboxToggle(String enableLockboxToggle) {
        setSharedPref("LockboxListToggle", enableLockboxToggle);
    }

    public static void setLockboxUpdates(JSONObject updates) {
        // Held in memory only; the caller's object is stored by reference.
        AppData.lockboxUpdates = updates;
    }

    public static void setLoginToken(String username, String token) {
        // The token is encrypted with the username before it is stored; the plain token is never
        // written.
        setSharedPref("Token", new LoginToken().getEncryptedToken(token, username));
    }

    public static void setMACCode(String macCode){
        setSharedPref("MACCode", macCode);
    }

    /**
     * In-memory flag only; it resets to false when the process starts.
     */
    public static void setMACGeneratorCallRunning(boolean isRunning){macGeneratorRunning = isRunning;}

    public static void setMACMap(HashMap macMap){
        // The stored entries are copied into the argument map, so on a key clash the stored value
        // wins over the new one, and the caller's map is modified.
        macMap.putAll(getMACMap());
        setSharedPref("MACMap", new JSONObject(macMap).toString());
    }

    public static void setMLSTierAppSetting(String enableMLSShowingType){ setSharedPref("mlstierappsetting", enableMLSShowingType); }

    public static void setMacCodes(JSONObject macCodes){

    }

    public static void setManualEOSTTL(Integer time){
        // time must not be null; unboxing a null Integer throws.
        setSharedPref("ManualEOSTTL", Integer.toString(time));
    }

    public static void setManuallyEndShowing2023(String manuallyEndShowing){
        setSharedPref("ManuallyEndShowing2023", manuallyEndShowing);
    }

    public static void setMaxLocationAttempts(String maxLocationAttempts){
        setSharedPref("MaxLocationAttempts", maxLocationAttempts);
    }

    public static void setMaxStoreAndForwardAttempts(String maxStoreAndForwardAttempts){
        setSharedPref("MaxStoreAndForwardAttempts", maxStoreAndForwardAttempts);
    }

    public static void setMessageCenterValue(String msgTypeSetting, String returnValue) {
        // The caller supplies the preference name, so one method serves every message type
        // setting.
        setSharedPref(msgTypeSetting, returnValue);
    }

    public static void setMessageLastSyncDate(String lastSyncDate) {
        setSharedPref("messagelastsyncdate", lastSyncDate);
    }

    public static void setMinBLESignalStrength(String minBLESignalStrength){
        setSharedPref("MinBLESignalStrength", minBLESignalStrength);
    }

    public static void setMinFirmwareVerForCustomSettings(String minFirmwareVer) {
        setSharedPref("MinimumFirmwareVersionForCustomSettings", minFirmwareVer);
    }

    public static void setMinFirmwareVerForSettings(String minFirmwareVer) {
        setSharedPref("MinimumFirmwareVersionForSettings", minFirmwareVer);
    }

    public static void setMinProximityForPropertiesSearch(String minProximityForPropertiesSearch){
        setSharedPref("MinProximityForPropertiesSearch", minProximityForPropertiesSearch);
    }

    public static void setMobileMACCostOptimization(String costOptimization){
        // Only a change from off to "true" marks the authorized regions list as changed; the
        // comparison is case-sensitive and must run before the new value is saved.
        if(costOptimization.equals("true") && !getMobileMACCostOptimization()) setAuthorizedRegionsListChanged("true");
        setSharedPref("MobileMACCostOptimization", costOptimization);
    }

    public static void setMobileMACKey(String MMACKey){
        setSharedPref("MobileMACKey", MMACKey);
    }

    public static void setMobileMacToken(String token){
        setSharedPref("mobilemactoken", token);
    }

    public static void setMongoDebugLog(boolean mongoDebugLog){
        setSharedPref("mongodebuglog", Boolean.toString(mongoDebugLog));
    }

    public static void setMultipleSAuthArray(JSONObject sauthJSON) {
        setSharedPref("MultiDaySAUTH", sauthJSON.toString());
    }

    /**
     * Passing null throws on toString().
     */
    public static void setMyFeedbackAppSetting(Boolean enableMyFeedbackAppSetting){ setSharedPref("myfeedbackappsetting", enableMyFeedbackAppSetting.toString()); }

    /**
     * Passing null throws on toString().
     */
    public static void setMyListingAppSetting(Boolean enableMyListingAppSetting){ setSharedPref("mylistingappsetting", enableMyListingAppSetting.toString()); }

    public static void setNFCKey(String key) {
        // Kept both in memory and in shared preferences.
        nfcKey = key;
        setSharedPref("nfckey", key);
    }

    public static void setNFCScanned(boolean nfcScanned) {
        setSharedPref("NFCScanned", Boolean.toString(nfcScanned));
    }

    public static void setNFCUpdateMode(boolean nfcUpdate) {
        setSharedPref("NFCUpdateMode", Boolean.toString(nfcUpdate));
    }

    public static void setNumberOfShakes(int numberOfShakes) {
        setSharedPref("ShakeAmount", Integer.toString(numberOfShakes));
    }

}
