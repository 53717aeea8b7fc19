package com.pelvatro.sentrismartv2.data;

import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppData {

    private static Properties assetProperties;
    private static JSONObject lockboxUpdates = null;


    /**
     * All the flag getters below share one rule. Boolean.valueOf and Boolean.parseBoolean give
     * true only for "true" in any letter case; anything else, including a missing value that falls
     * back to "false", gives false.
     */
    public static boolean getEnableItinerariesCheckApptTime() {
        String enableItinerariesCheckApptTime = getSharedPref("enableitinerariescheckappttime", "false");
        return Boolean.valueOf(enableItinerariesCheckApptTime);
    }

    public static boolean getEnableItinerariesRedesign2024() {
        String enableItinerariesRedesign2024 = getSharedPref("enableitinerariesredesign2024", "false");
        return Boolean.valueOf(enableItinerariesRedesign2024);
    }

    /**
     * This is one of the few flags whose default is "true", so it stays on until a stored value
     * turns it off.
     */
    public static boolean getEnableItineraryTimeBreaks() {
        // Key lookups are case-sensitive as written. Some keys here are mixed case and others
        // lower case, so they must match what the writer of each preference used.
        String enableItineraryTimeBreaks = getSharedPref("EnableItineraryTimeBreaks", "true");
        return Boolean.valueOf(enableItineraryTimeBreaks);
    }

    public static boolean getEnableMobileRPRMarketTrendsDashboard() {
        String enableMobRPRMarketTrendsDash = getSharedPref("EnableMobileRPRMarketTrendsDashboard", "false");
        return Boolean.valueOf(enableMobRPRMarketTrendsDash);
    }

    public static boolean getEnableMobileSchedulingRedesign() {
        String enableMobileSchedulingRedesign = getSharedPref("enablemobileschedulingredesign", "false");
        return Boolean.parseBoolean(enableMobileSchedulingRedesign);
    }

    public static boolean getEnableMobileSettings() {
        String enableMobileSettings = getSharedPref("enablemobilesettings", "false");
        return Boolean.valueOf(enableMobileSettings);
    }

    public static boolean getEnableNonLbUserHomeScreenMobile() {
        String enableNonLbUserHomeScreenMobile = getSharedPref("enablenonlbuserhomescreenmobile", "false");
        return Boolean.valueOf(enableNonLbUserHomeScreenMobile);
    }

    public static boolean getEnableNotesForListingAgent() {
        String enableNotesForListingAgent = getSharedPref("enablenotesforlistingagent", "false");
        return Boolean.parseBoolean(enableNotesForListingAgent);
    }

    public static boolean getEnableOfferComparison() {
        String enableOfferComparison = getSharedPref("enableoffercomparison", "false");
        return Boolean.parseBoolean(enableOfferComparison);
    }

    public static boolean getEnableOfficeStaffNotifications() {
        String enableOfficeStaffNotifications = getSharedPref("enableofficestaffnotifications", "false");
        return Boolean.parseBoolean(enableOfficeStaffNotifications);
    }



    public static boolean getEnableOfflineModeWaitPeriod() {
        String enableOfflineModeWaitPeriod = getSharedPref("EnableOfflineModeWaitPeriod", "false");
        return Boolean.parseBoolean(enableOfflineModeWaitPeriod);
    }

    public static boolean getEnableOtherApptDurations() {
        String enableOtherApptDurations = getSharedPref("enableotherapptdurations", "false");
        return Boolean.valueOf(enableOtherApptDurations);
    }

    public static boolean getEnableOutOfAreaAgentUniqueSchedulingLinks() {
        String enableOutOfAreaAgentUniqueSchedulingLinks = getSharedPref("EnableOutOfAreaAgentUniqueSchedulingLinks", "false");
        return Boolean.valueOf(enableOutOfAreaAgentUniqueSchedulingLinks);
    }

    public static boolean getEnablePendingConfiguration() {
        String enablePendingConfiguration = getSharedPref("enablependingconfiguration", "false");
        return Boolean.parseBoolean(enablePendingConfiguration);
    }

    public static boolean getEnableRPRDeepLinkUpdate() {
        String enableRPRDeepLinkUpdate = getSharedPref("EnableRPRDeepLinkUpdate", "false");
        return Boolean.valueOf(enableRPRDeepLinkUpdate);
    }

    public static boolean getEnableRoomGuide() {
        String enableRoomGuide = getSharedPref("enableroomguide", "false");
        return Boolean.valueOf(enableRoomGuide);
    }

    public static boolean getEnableSAMMileageTracking() {
        String enableSAMMileageTracking = getSharedPref("enablesammileagetracking", "false");
        return Boolean.valueOf(enableSAMMileageTracking);
    }

    public static boolean getEnableSAMPendingListings() {
        String enableSAMPendingListings = getSharedPref("enablesampendinglistings", "false");
        return Boolean.parseBoolean(enableSAMPendingListings);
    }

    public static boolean getEnableSKSSAPIGateway() {
        String enableSKSSAPIGateway = getSharedPref("enableskssapigateway", "false");
        return Boolean.valueOf(enableSKSSAPIGateway);
    }

    public static boolean getEnableSKSSNonMemberScheduling() {
        String enableSKSSNonMemberSchedulin = getSharedPref("EnableSKSSNonMemberScheduling", "false");
        return Boolean.valueOf(enableSKSSNonMemberSchedulin);
    }

    public static boolean getEnableSentriConnectAccessForOOAA() {
        String enableSentriConnectAccessForOOAA = getSharedPref("enablesentriconnectaccessforooaa", "false");
        return Boolean.valueOf(enableSentriConnectAccessForOOAA);
    }

    public static boolean getEnableTemporaryAccessForOOAAgent() {
        String enableTemporaryAccessForOOAAgent = getSharedPref("enabletemporaryaccessforooaagent", "false");
        return Boolean.valueOf(enableTemporaryAccessForOOAAgent);
    }


    public static boolean getEndShowingPushNag() {
        String endShowingPushNag = getSharedPref("endshowingpushnag", "false");
        return Boolean.parseBoolean(endShowingPushNag);
    }

    /**
     * Returns the stored failover URL list, or an empty array when the stored text is missing or
     * not a JSON array. A parse failure is logged, not thrown, so callers never have to handle an
     * exception here.
     */
    public static JSONArray getFailOverUrls() {
        JSONArray failoverUrls = new JSONArray();
        String failOverUrlString = getSharedPref("failoverurls", "");
        try {
            // The array created above stays in place if parsing fails, so the method never returns
            // null.
            failoverUrls = new JSONArray(failOverUrlString);
        }
        catch( Exception e ) {
            LogHelper.logExceptionEventAnalytics( e, "AppData", true );
        }
        // Test and UAT builds always get an empty list, even when the stored value parsed;
        // assetProperties must be loaded before this runs or the property lookup throws a
        // NullPointerException.
        if( Boolean.valueOf(assetProperties.getProperty("bTest")) == true || AppData.isUAT() == true ) {
            failoverUrls = new JSONArray();
        }
        return failoverUrls;
    }

    /**
     * In test builds the text comes back unchanged; otherwise only its first character is
     * upper-cased, for example "unlock box" becomes "Unlock box". Null and empty text come back as
     * they are.
     */
    private static String getFallbackText( String text ) {
        if( AppData.getbTest() == true ) {
            return text;
        }
        // Guards charAt(0), which would throw on an empty string.
        if( text != null && text.length() > 0  ) {
            StringBuilder sb = new StringBuilder(text);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            text = sb.toString();
        }
        return text;
    }

    /**
     * May return null when nothing has been stored, because the default passed is null.
     */
    public static String getFeeDueShownDate() {
        return getSharedPref("feeDueShownDate", null );
    }

    public static boolean getFingerprintAvailable() {
        String fingerprintAvailable = getSharedPref("FingerprintIDAvailable", "false");
        return Boolean.valueOf(fingerprintAvailable);
    }

    /**
     * Which stored flag counts as "fingerprint enabled" depends on the BioForAccess app setting.
     * With it on, the flag is BioForAccessEnabled; with it off, the shared FingerprintIDEnabled
     * flag is used.
     */
    public static boolean getFingerprintIDEnabled() {
        if( AppData.getAppSettingBioForAccess() == true ) {
            String fingerprintLogInEnabled = getSharedPref("BioForAccessEnabled", "false");
            return Boolean.valueOf(fingerprintLogInEnabled);
        }
        else {
            String fingerprintIdEnabled = getSharedPref("FingerprintIDEnabled", "false");
            return Boolean.valueOf(fingerprintIdEnabled);
        }
    }

    /**
     * Same switch as getFingerprintIDEnabled, but with the setting on this reads
     * FingerprintLogInEnabled. With it off, both methods read FingerprintIDEnabled and always
     * agree.
     */
    public static boolean getFingerprintLogInEnabled() {
        if( AppData.getAppSettingBioForAccess() == true ) {
            String fingerprintLogInEnabled = getSharedPref("FingerprintLogInEnabled", "false");
            return Boolean.valueOf(fingerprintLogInEnabled);
        }
        String fingerprintIdEnabled = getSharedPref("FingerprintIDEnabled", "false");
        return Boolean.valueOf(fingerprintIdEnabled);
    }

    public static boolean getFirestoreAuthed() {
        String firestoreAuthed = getSharedPref("firestoreauthed", "false");
        return Boolean.valueOf(firestoreAuthed);
    }

    /**
     * Despite its name, this returns localized text for the given input via getLanguageText.
     */
    public static String getFirmware(String input ) {
        return getLanguageText(SentriSmart.getContext(), input);
    }

    public static boolean getForwardFullItinerary() {
        String forwardFullItinerary = getSharedPref("forwardfullitinerary", "false");
        return Boolean.parseBoolean(forwardFullItinerary);
    }

    public static boolean getFreeHaspy() {
        String freeHaspy = getSharedPref("freehaspy", "false");
        return Boolean.valueOf(freeHaspy);
    }

    public static String getGen4ABALBSNs() {
        return getSharedPref("gen4abalbsns", "" );
    }

    /**
     * An empty stored value returns an empty array without logging. Malformed JSON is logged and
     * also yields an empty array, so callers cannot tell the two cases apart.
     */
    public static JSONArray getGen4ATMJSON() {
        String gen4JSON = getSharedPref( "Gen4ATMJSON", "");
        JSONArray jArray = new JSONArray();
        if( gen4JSON.equals("") ) {
            return jArray;
        }
        try {
            jArray = new JSONArray(gen4JSON);
        }
        catch( Exception e ) {
            LogHelper.logExceptionEventAnalytics( e, "AppData", false );
        }
        return jArray;
    }

    public static String getGen4SAuthExpiration() {
        String gen4SAuthExpiration = getSharedPref("gen4sauthutcexpiration", "" );
        return gen4SAuthExpiration;
    }

    public static boolean getGen4Switch() {
        String gen4Switch = getSharedPref("Gen4Switch", "false");
        return Boolean.valueOf(gen4Switch);
    }

    /**
     * Returned as a string, so callers parse it themselves; the default applies only when no value
     * is stored.
     */
    public static String getGeofencingRadius() {
        return getSharedPref("GeofencingRadius", "804" );
    }

    /**
     * Integer.parseInt throws NumberFormatException if the stored value is not a plain integer.
     * Only the missing-key default "0" is sure to parse.
     */
    public static int getGetListingsSettingsRetries() {
        String getListingsSettingsRetries = getSharedPref("GetListingsSettingsRetries", "0");
        return Integer.parseInt(getListingsSettingsRetries);
    }

    public static boolean getHasAgentSafetyContacts() {
        String hasAgentSafetyContacts = getSharedPref("hasAgentSafetyContacts", "false");
        return Boolean.valueOf(hasAgentSafetyContacts);
    }

    public static boolean getHasGen4() {
        String hasGen4 = getSharedPref("HasGen4Boxes", "false");
        return Boolean.valueOf(hasGen4);
    }

    /**
     * True only when the QR update object exists and has at least one key. Both null and {} count
     * as nothing to apply.
     */
    public static boolean getHaveQRTransfersToApply() {
        JSONObject jsonObject = AppData.getLockboxUpdatesForQR();
        return jsonObject != null && jsonObject.length() > 0;
    }

    /**
     * Reads the in-memory lockboxUpdates field, not shared preferences, so the result covers only
     * updates loaded during this process.
     */
    public static boolean getHaveTransfersToApply() {
        return lockboxUpdates != null && lockboxUpdates.length() > 0 ? true : false;
    }

    public static boolean getHidePendingListing() {
        String HidePendingListing = getSharedPref("HidePendingListing", "false");
        return Boolean.valueOf(HidePendingListing);
    }

    public static String getIV() {
        return getSharedPref("iv", "" );
    }

    public static boolean getInVisit() {
        String InVisit = getSharedPref("InVisit", "false");
        return Boolean.parseBoolean(InVisit);
    }

    public static boolean getInVisitBLE() {
        String InVisitBLE = getSharedPref("InVisitBLE", "false");
        return Boolean.parseBoolean(InVisitBLE);
    }

    /**
     * The null check covers only a null return. Any other stored text goes straight to Gson, which
     * throws JsonSyntaxException on malformed JSON.
     */
    public static PropertyRecord getInVisitBLEPropertyRecord() {
        String inVisitBLEPropertyRecord = getSharedPref("InVisitBLEPropertyRecord", "");
        if( inVisitBLEPropertyRecord == null ) {
            return new PropertyRecord();
        }
        Gson gson = new Gson();
        PropertyRecord propertyRecord = gson.fromJson(inVisitBLEPropertyRecord, PropertyRecord.class);
        return propertyRecord;
    }

    /**
     * Returns null when no visit lockbox has been stored, so callers must check before using it.
     */
    public static String getInVisitLBSN() {
        return getSharedPref("InVisitLBSN", null );
    }

    public static boolean getIncludeMLSShowingInstructions() {
        String includeMLSShowingInstructions = getSharedPref("IncludeMLSShowingInstructions", "false");
        return Boolean.valueOf(includeMLSShowingInstructions);
    }

    // Maps API endpoint keys to their relative paths; the base URL comes from the asset properties.
    private static String getIncludedUrls( String key ) {
        Map<String, String> includedUrls = new HashMap<>();

        // Unlike the other entries, the base URL is read from assetProperties, so that must be
        // loaded before any lookup.
        includedUrls.put("APIURLBase", assetProperties.getProperty("APIURLBase"));
        includedUrls.put("APIURLAgentSafety", "api/agentsafety/updatesafetysetting");
        includedUrls.put("APIURLAgentSafetyAlert", "api/agentsafety/sendalert");
        includedUrls.put("APIURLAccessRequest", "api/lb/mobileaccessrequest");
        // APIURLAssignToProperty, APIURLRemoveFromProperty and APIURLAssignLockbox all point at
        // the same path. The server tells the operations apart by request content, so changing one
        // path here does not change the others.
        includedUrls.put("APIURLAssignToProperty", "api/listing/modifylisting");
        // APIURLBackgroundRenewal and APIURLInitialize share one path.
        includedUrls.put("APIURLBackgroundRenewal", "api/auth/mobiledeviceinitialize");
        includedUrls.put("APIURLBluCodeDenyAccess", "api/lb/blucodedenyaccess");
        includedUrls.put("APIURLBluCodeRevokeAccess", "api/lb/blucoderevokeaccess");
        includedUrls.put("APIURLBluCodeGrantAccess", "api/lb/blucodegrantaccess");
        includedUrls.put("APIURLBluCodePreauthorization", "api/lb/blucodepreauthorization");
        includedUrls.put("APIURLBluCodePreauthorizationV2", "api/lb/blucodepreauthorizationv2");
        includedUrls.put("APIURLChangePassword", "api/auth/changepassword");
        includedUrls.put("APIURLChangePIN", "api/auth/changepin");
        includedUrls.put("APIURLCreateAppointment", "api/listing/setappointment");
        includedUrls.put("APIURLDownloadFirmware", "api/lb/downloadfirmware");
        includedUrls.put("APIURLEndOfShowing", "api/accesslog/endofshowing");
        // APIURLFetchUnsentMessages and APIURLGetMessageData share one path.
        includedUrls.put("APIURLFetchUnsentMessages", "api/msgcenter/getmessagedata");
        includedUrls.put("APIURLGetFlexCode", "api/flexcodes/flexcode");
        // This path and APIURLMessageCenterResolveMsg start with "lbs/" rather than "api/".
        includedUrls.put("APIURLForgotPassword", "lbs/fp");
        includedUrls.put("APIURLGetClockMac", "api/lb/lbrtctime");
        includedUrls.put("APIURLGetGeoLockbox", "api/lb/getgeolockboxes");
        includedUrls.put("APIURLGetLockboxes", "api/lb/listv2");
        includedUrls.put("APIURLGetMessageData", "api/msgcenter/getmessagedata");
        includedUrls.put("APIURLGetMyProperties", "api/listing/retrievelistingdata");
        includedUrls.put("APIURLOneDayShackleRequest", "api/onedaycodes/mobileshackle");
        includedUrls.put("APIURLCBSCodeRequest", "api/lb/cbscodeforskre");
        includedUrls.put("APIURLGetOneDayCode", "api/onedaycodes/onedayv3");
        includedUrls.put("APIURLGetOneDayCodeList", "api/onedaycodes/lockboxlist");
        includedUrls.put("APIURLIncrementalSearch", "api/agent/incrementalsearch");
        includedUrls.put("APIURLInitialize", "api/auth/mobiledeviceinitialize");
        includedUrls.put("APIURLLBSettings", "api/lb/settings");
        includedUrls.put("APIURLMessageCenterResolveMsg", "lbs/msgcenter/resolvemsg");
        includedUrls.put("APIURLMissingKey", "api/lb/missingkey");
        includedUrls.put("APIURLMobileDeviceWebSession", "api/auth/mobiledevicewebsession");
        includedUrls.put("APIURLMsgCenterDeliveryPrefs", "api/msgcenter/msgcenterdeliveryprefs");
        includedUrls.put("APIURLPreregister", "api/user/preregisterdevice");
        includedUrls.put("APIURLRegister", "api/user/registerdevice");
        includedUrls.put("APIURLRescheduleItinerary", "api/showings/rescheduleitinerary");
        includedUrls.put("APIURLRemoveFromProperty", "api/listing/modifylisting");
        includedUrls.put("APIURLResetSettings", "api/lb/resetsettings");
        includedUrls.put("APIURLShackleRequest", "api/lb/mobileshacklerequest");
        includedUrls.put("APIURLUnregister", "api/user/unregisterdevice");
        includedUrls.put("APIURLUpdateAccountInfo", "api/user/updateaccountinfo");
        includedUrls.put("APIURLUpdateAgentSettings", "api/agent/updateagentsettings");
        includedUrls.put("APIURLUpdateFirmwareStatus", "api/lb/updatelbfirmwarestatus");
        includedUrls.put("APIURLUpdateLBInfo", "api/lb/updatelbinfo");
        includedUrls.put("APIURLUpdateLBInfoGen4", "api/lb/updatelbinfov3");
        includedUrls.put("APIURLUpdateMessageStatus", "api/msgcenter/updatemsgstatus");
        includedUrls.put("APIURLUpdateNotificationToken", "api/auth/updatenotificationtoken");
        includedUrls.put("APIURLUploadAppEvent", "api/info/uploadappevent");
        includedUrls.put("APIURLUploadDebugLog", "api/info/uploaddebuglog");
        includedUrls.put("APIURLUploadDTDiag", "api/lb/updatelbdiag");
        includedUrls.put("APIURLUploadEventLog", "api/lb/uploadeventlog");
        includedUrls.put("APIURLUploadEventLogV2", "api/lb/uploadeventlogv2");
        includedUrls.put("APIURLUpdateLocationForSAM", "api/showings/updatelocationforsam");
        includedUrls.put("APIURLUploadUserAppSettings", "api/user/userappsettings");
        includedUrls.put("APIURLValidateAccountInfo", "api/user/validateaccountinfo");
        includedUrls.put("APIURLViewAccessLog", "api/lb/logv2");
        includedUrls.put("APIURLMobileDeviceToken", "api/auth/mobiledevicetoken");
        includedUrls.put("APIURLGetSentriConnectUsers", "api/lb/getsentriconnectusers");
        includedUrls.put("APIURLViewMyAccesses", "api/accesslog/myaccesses");
        includedUrls.put("APIURLGetBLEUpdates", "api/lb/getbleupdates");
        includedUrls.put("APIURLStatus", "api/agentsafety/status");
        includedUrls.put("APIURLRetrievePropertyAccessSettings", "api/listing/retrievepropertysettingsdata");
        includedUrls.put("APIURLGetAgentAppointments", "api/agent/getappointments");
        includedUrls.put("APIURLCancelAgentAppointments", "api/agent/cancelappointment");
        includedUrls.put("APIURLUpdateAgentAppointments", "api/showings/editappointment");
        includedUrls.put("APIURLGetAppointmentTypes", "api/appointment/appointmenttypes");
        includedUrls.put("APIURLGetAppointmentTypesMySchedule", "api/appointment/appointmenttypesv1");
        includedUrls.put("APIURLGetListingATM", "api/listing/getlistingatm");
        includedUrls.put("APIURLGetListingAgentFromLBSN", "api/lb/retrievelistingagent");
        includedUrls.put("APIURLSetGen4Owner", "api/lb/setgen4owner");
        includedUrls.put("APIURLGetAgentAppointments1DC", "api/agent/getappointmentmaccodes");
        includedUrls.put("APIURLGetShowingsForDate", "api/showings/getshowingsfordate");
        includedUrls.put("APIURLGetShowingsForDateRange", "api/showings/getshowingsfordaterange");
        includedUrls.put("APIURLScheduleShowing", "api/showings/requestsingleshowing");
        includedUrls.put("APIURLGetPropertyList", "api/listings/getpropertylist");
        includedUrls.put("APIURLGetClientList", "api/clients/getclientlist");
        includedUrls.put("APIURLGetShowingAgentList", "api/showings/getavailableshowingagents");
        includedUrls.put("APIURLGetAgentOfficeMembers", "api/agent/getagentofficemembers");
        includedUrls.put("APIURLApproveTeamMemberRequest", "api/user/acceptteammember");
        includedUrls.put("APIURLDenyTeamMemberRequest", "api/user/declineteamrequest");
        includedUrls.put("APIURLConfirmShowing", "api/showings/confirmshowing");
        includedUrls.put("APIURLDeclineShowing", "api/showings/declineshowing");
        includedUrls.put("APIURLConfirmRescheduleItinerary", "api/showings/confirmrescheduleitinerary");
        includedUrls.put("APIURLDeclineRescheduleItinerary", "api/showings/rejectrescheduleitinerary");
        includedUrls.put("APIURLResendShowingRequest", "api/showings/resendshowingrequest");
        includedUrls.put("APIURLCancelShowingRequest", "api/showings/cancelshowingrequest");
        includedUrls.put("APIURLGetFeedbackForMyListings", "api/feedback/getfeedbackformylistings");
        includedUrls.put("APIURLGetFeedbackForMyShowings", "api/feedback/getfeedbackformyshowings");
        includedUrls.put("APIURLGetFeedbackById", "api/feedback/getfeedbackbyid");
        includedUrls.put("APIURLGetFeedbackForMyListing", "api/feedback/getfeedbackformylisting");
        includedUrls.put("APIURLSubmitFeedback", "api/feedback/submitfeedback");
        includedUrls.put("APIURLGetClients", "api/clients/getclients");
        includedUrls.put("APIURLUpdateClient", "api/clients/updateclient");
        includedUrls.put("APIURLGetClientProperties", "api/clients/getclientproperties");
        // APIURLArchiveClientProperty and APIURLArchiveProperty map to the same path.
        includedUrls.put("APIURLArchiveClientProperty", "api/clients/archivepropertiesforclient");
        includedUrls.put("APIURLSearchProperties", "api/listings/searchproperties");
        includedUrls.put("APIURLFindSuggestedRoute", "api/showings/findsuggestedroute");
        includedUrls.put("APIURLGetClientAppointments", "api/clients/getclientappointments");
        includedUrls.put("APIURLRequestMultipleShowings", "api/showings/requestmultipleshowings");
        includedUrls.put("APIURLAddClient", "api/clients/addclient");
        includedUrls.put("APIURLSetClientPhoto", "api/clients/saveclientphoto");
        includedUrls.put("APIURLSendFeedbackToClient", "api/feedback/sendfeedbacktoclient");
        includedUrls.put("APIURLAddPropertyForClient", "api/clients/addclientproperty");
        includedUrls.put("APIURLGetClientActivity", "api/clients/clientactivity");
        includedUrls.put("APIURLGetClientFeedback", "api/clients/clientfeedback");
        includedUrls.put("APIURLArchiveProperty", "api/clients/archivepropertiesforclient");
        includedUrls.put("APIURLUnarchiveProperty", "api/clients/unarchivepropertiesforclient");
        includedUrls.put("APIURLLinkClients", "api/clients/linkclients");
        includedUrls.put("APIURLUnlinkClient", "api/clients/unlinkclient");
        includedUrls.put("APIURLGetClientById", "api/clients/getclient");
        includedUrls.put("APIURLGetFeedbackConfiguration", "api/feedback/getfeedbackconfiguration");
        includedUrls.put("APIURLSetFeedbackConfiguration", "api/feedback/setfeedbackconfiguration");
        includedUrls.put("APIURLGetMyListingsSummary", "api/listings/mylistingssummary");
        includedUrls.put("APIURLGetMyListingsSettings", "api/listings/getlistingsettings");
        includedUrls.put("APIURLUpdateMyListingsSettings", "api/listings/setlistingsettings");
        includedUrls.put("APIURLGetShowingRules", "api/listings/getshowingrules");
        includedUrls.put("APIURLAddShowingRule", "api/listings/addshowingrule");
        includedUrls.put("APIURLDeleteShowingRule", "api/listings/deleteshowingrule");
        includedUrls.put("APIURLGetNewListingOptions", "api/listings/getnewlistingoptions");
        includedUrls.put("APIURLAddNewListing", "api/listings/addlisting");
        includedUrls.put("APIURLGetMyListingsListing", "api/listings/getlisting");
        includedUrls.put("APIURLEditListing", "api/listings/editlisting");
        includedUrls.put("APIURLDeleteListing", "api/listings/deletelisting");
        includedUrls.put("APIURLAssignLockbox", "api/listing/modifylisting");
        includedUrls.put("APIURLAddSKSSContact", "api/listings/addcontact");
        includedUrls.put("APIURLDeleteSKSSContact", "api/listings/deletecontact");
        includedUrls.put("APIURLUpdateSKSSContact", "api/listings/updatecontact");
        includedUrls.put("APIURLGetCancellationReasons", "api/showings/cancelationreasons");
        includedUrls.put("APIURLGetAppointment", "api/showings/getshowingbyid");
        includedUrls.put("APIURLGetAppointmentRoute", "api/appointment/getappointmentroute");
        includedUrls.put("APIURLGetSchedulingConflictsOnDate", "api/showings/getschedulingconflictsondate");
        includedUrls.put("APIURLGetShowingSettingsForListingAndAgent", "api/showings/getshowingsettingsforlistingandagent");
        includedUrls.put("APIURLVerifyCell", "api/user/verifyphone");
        includedUrls.put("APIURLSendEmailVerification", "api/user/sendemailverification");
        includedUrls.put("APIURLSendPhoneVerification", "api/user/sendphoneverification");
        includedUrls.put("APIURLLinkAccount", "api/user/linkaccount");
        includedUrls.put("APIURLGetLinkedAccount", "api/user/getlinkedaccounts");
        includedUrls.put("APIURLSwitchAccount", "api/user/accountswitch");
        includedUrls.put("APIURLGetNylasUrl", "api/showings/getnylasurl");
        includedUrls.put("APIURLVerifyNylasCode", "api/showings/verifynylascode");
        includedUrls.put("APIURLStopNylasSync", "api/showings/deleteaccount");
        includedUrls.put("APIURLSKSSGatewayToken", "api/auth/getsksstoken");
        includedUrls.put("APIGetListOfItineraries", "api/itineraries/getlistofitineraries");
        includedUrls.put("APIURLGetItineraryAvailableTimeForListing", "api/listings/getavailabletimeforlisting");
        includedUrls.put("APIURLGetItineraryAvailableTimeForListings", "api/listings/getavailabletimeforlistings");
        includedUrls.put("APIURLFindOptimizedRoute", "api/itineraries/findoptimizedroute");
        // APIURLUpdateRoute and APIUpdateItineraryRoute share one path. Some keys here, such as
        // this one and APIGetListOfItineraries, lack the "APIURL" prefix, so callers must use the
        // exact spelling.
        includedUrls.put("APIURLUpdateRoute", "api/itineraries/updateitinerary");
        includedUrls.put("APIUpdateItineraryRoute", "api/itineraries/updateitinerary");
        includedUrls.put("APIGetLockboxPermission", "api/lb/getlockboxpermissions");
        includedUrls.put("APIURLGetScheduleLink", "api/showings/getschedulelink");
        includedUrls.put("APIURLDeleteScheduleLink", "api/showings/deleteschedulelink");
        includedUrls.put("APIURLLockboxAccessedBLE", "api/lb/lockboxaccessedble");


        return includedUrls.get( key );
    }

}
