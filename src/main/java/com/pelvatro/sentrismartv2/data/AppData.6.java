package com.pelvatro.sentrismartv2.data;

import android.util.Pair;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.LoginToken;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.PartnerServiceRecord;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.response.RoomGuideFeatureStatus;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.Tools;

import json.JsonMapper;
import java.lang.reflect.Type;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData {

    //region Static Member Variables
    private static JSONObject lockboxUpdates;
    private static String publicKey;
    private static String nfcKey;
    private static Boolean bUploadPhoto;

    private static boolean openLBWithFingerprint = false;
    private static boolean macGeneratorRunning = false;

    private static Router router;

    //endregion


    //region Public Static Method Declarations
    public static String getLoginToken(String key) {
        // The stored "Token" preference is decrypted with the given key, and an empty string is
        // passed when none is stored.
        return (new LoginToken()).getDecryptedToken(key, AppData.getSharedPref("Token", ""));
    }

    /**
     * Lockout is derived from the per-user attempt count and the time since the stored reset time.
     * Example: 5 attempts with a reset time 3 minutes ago gives FIVE_MINUTES; 5 attempts 6 minutes
     * ago gives UNLOCKED.
     */
    public static PIN_RESULT getPINStatus() {
        PIN_RESULT l_result = PIN_RESULT.UNLOCKED;

        int l_pinAttempts = AppData.getPinAttempts();
        long l_pinAttemptResetTime = AppData.getPinResetTime();
        long l_currentTime = System.currentTimeMillis();
        long l_pinAttemptResetTimeDiff = l_currentTime - l_pinAttemptResetTime;

        // Once an hour or more has passed, the stored count is cleared and UNLOCKED is returned
        // whatever the count was. Without this, a count of 6 would never fall back to 0.
        if (l_pinAttemptResetTimeDiff >= 60 * 60 * 1000) {
            // reset pin
            AppData.setPinAttempts(0);
        }
        else {
            // Only counts of exactly 4, 5 and 6 lock. Any other count, including 7 or more, falls
            // to default and is UNLOCKED.
            switch (l_pinAttempts) {
                case 4: {
                    // 60 * 1000 is one minute in milliseconds. If the clock moves back so the
                    // difference is negative, this still reads as locked.
                    if (l_pinAttemptResetTimeDiff < 60 * 1000) {
                        l_result = PIN_RESULT.ONE_MINUTE;
                    } else {
                        l_result = PIN_RESULT.UNLOCKED;
                    }
                    break;
                }
                case 5: {
                    if (l_pinAttemptResetTimeDiff < 5 * 60 * 1000) {
                        l_result = PIN_RESULT.FIVE_MINUTES;
                    } else {
                        l_result = PIN_RESULT.UNLOCKED;
                    }
                    break;
                }
                case 6: {
                    // 60 * 60 * 1000 is 3,600,000 ms. The outer check has already handled
                    // differences at or above this, so here it always holds and a count of 6
                    // always gives SIXTY_MINUTES.
                    if (l_pinAttemptResetTimeDiff < 60 * 60 * 1000) {
                        l_result = PIN_RESULT.SIXTY_MINUTES;
                    } else {
                        l_result = PIN_RESULT.UNLOCKED;
                    }
                    break;
                }
                default: {
                    l_result = PIN_RESULT.UNLOCKED;
                }
            }
        }

        return l_result;
    }
    //endregion

    //region Getters/Setters
    private static boolean requireAssignOnCustomize = false;


    public static boolean getIncreasedCalendarSettings() {
        boolean isIncreasedCalendarEnabled = false;

        isIncreasedCalendarEnabled = Boolean.valueOf(AppData.getSharedPref("enableincreasedcalendarsettings", "false"));

        return isIncreasedCalendarEnabled;
    }

    public static int getInitializeAPIDelay() {
        return Integer.parseInt(AppData.getSharedPref("initializeapidelay", "300"));
    }

    public static boolean getIsAgentSafetyRunning() {
        boolean l_isRunning = false;
        l_isRunning = Boolean.valueOf(AppData.getSharedPref("IsSafetyRunning", "false"));
        return l_isRunning;
    }

    public static boolean getKeyboardIsOpen() {
        boolean keyboardOpen = false;
        keyboardOpen = Boolean.valueOf(AppData.getSharedPref("KeyboardIsOpen", "false"));
        return keyboardOpen;
    }

    /**
     * Both controllers are created on every call, but only one is returned. The landing controller
     * is returned only when the last screen is exactly "lockbox", and the dashboard otherwise.
     */
    public static Controller getLandingControllerToDisplay() {
        String l_landingScreenName = "lockbox";
        Controller l_landingController = null;
        Controller l_dashboardController = null;
        MainActivity activity = (MainActivity) MainActivity.getActivity();
        l_landingController = new LandingController();
        l_dashboardController = activity.getDashboard();
        boolean l_lockboxSubscriber = false;

        l_lockboxSubscriber = AppData.getLockboxSubscriber();

        // hasShowingServiceSubscription is called here only for what it does, since its result is
        // ignored.
        if (l_lockboxSubscriber == false) {
            AppData.hasShowingServiceSubscription();
        }

        l_landingScreenName = AppData.getLastVisitedLandingScreen();

        if (l_landingScreenName.equals("lockbox")) {
            return l_landingController;
        }
        else {
            return l_dashboardController;
        }
    }

    public static String getLastOpenedLBSN() {
        return AppData.getSharedPref("LastOpenedLBSN", "");
    }

    public static String getLastRenewalDate() {
        return getSharedPref("lastrenewaldate", "");
    }

    public static String getLastReportedLBSN() {
        return AppData.getSharedPref("LastReportedLBSN", "");
    }

    public static Date getLastSuccessfulOfflineMACCall() {
        Date lastSuccessfulOfflineMACCall = null;
        String dateString = AppData.getSharedPref("LastSuccessfulOfflineMACCall", null);
        if (dateString != null) {
            lastSuccessfulOfflineMACCall = Tools.stringToDate(dateString);
        }
        return lastSuccessfulOfflineMACCall;
    }

    public static String getLastSyncDate() {
        return getSharedPref("lastsyncdate", "");
    }

    public static String getLastUser() {
        return AppData.getSharedPref("LastUser", "");
    }

    public static String getLastVisitedLandingScreen() {
        return AppData.getSharedPref("LastVisitedLandingScreen", "lockbox");
    }

    public static boolean getLinkAccountFeatureSwitch() {
        boolean isLinkAccountAvailable = false;

        isLinkAccountAvailable = Boolean.valueOf(AppData.getSharedPref("LinkAccountFeatureSwitch", "false"));

        return isLinkAccountAvailable;
    }

    public static boolean getListingApptCountMobile() {
        boolean isListingApptCountEnabled = false;

        isListingApptCountEnabled = Boolean.valueOf(AppData.getSharedPref("ListingApptCountMobile", "false"));

        return isListingApptCountEnabled;
    }

    public static boolean getLocationServicesEnabled() {
        boolean locationServicesAreEnabled = false;

        locationServicesAreEnabled = Boolean.valueOf(AppData.getSharedPref("LocationServicesEnabled", "false"));

        return locationServicesAreEnabled;
    }

    public static long getLockboxClockResetThresholdMilliseconds() {
        long clockResetThresholdMilliseconds = 0;
        // The stored drift adjust is in minutes. Example: 5 becomes 300,000 ms.
        int clockResetThresholdMinutes = AppData.getClockDriftAdjust();
        clockResetThresholdMilliseconds = TimeUnit.MINUTES.toMillis(clockResetThresholdMinutes);
        return clockResetThresholdMilliseconds;
    }

    public static boolean getLockboxLocationFeatureSwitch() {
        boolean isLockboxLocationPictureEnabled = false;

        isLockboxLocationPictureEnabled = Boolean.valueOf(AppData.getSharedPref("LockboxLocationPicture","false"));

        return isLockboxLocationPictureEnabled;
    }

    public static String getLockboxLocationPhotoBucket() {
        String bucketID = null;

        bucketID = AppData.getSharedPref("LockboxLocationPhotoBucket", null);

        return bucketID;
    }

    public static boolean getLockboxSubscriber() {
        return Boolean.valueOf(AppData.getSharedPref("lockboxsubscriber", "false"));
    }

    public static String getLockboxToggle() {
        return AppData.getSharedPref("LockboxListToggle", "ownBoxes");
    }

    public static JSONObject getLockboxUpdatesForQR() {
        JSONObject result = null;
        try {
            // An empty or unreadable preference makes the JSONObject constructor throw. The error
            // is logged and an empty object is returned, so callers never get null.
            result = new JSONObject(AppData.getSharedPref("QRLockboxUpdates", ""));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            result = new JSONObject();
        }
        return result;
    }

    public static String getMACCode() {
        String code = "";
        code = AppData.getSharedPref("MACCode", "");
        return code;
    }

    public static boolean getMACGeneratorCallRunning() {
        return macGeneratorRunning;
    }

    /**
     * The stored JSON is an object of objects, and each inner value is read as a string. An empty
     * preference gives an empty map.
     */
    public static HashMap<String, HashMap<String, String>> getMACMap() {
        String dataJson = AppData.getSharedPref("MACMap", "");
        HashMap<String, HashMap<String, String>> result = new HashMap<String, HashMap<String, String>>();
        if (!dataJson.equals("")) {
            try {
                JSONObject mainObj = new JSONObject(dataJson);
                Iterator<String> mainObjKeys = mainObj.keys();
                while (mainObjKeys.hasNext()) {
                    String mainMember = mainObjKeys.next();
                    JSONObject memberObj = mainObj.getJSONObject(mainMember);
                    HashMap<String, String> memberMap = new HashMap<String, String>();
                    Iterator<String> memberObjKeys = memberObj.keys();
                    while (memberObjKeys.hasNext()) {
                        String memberKey = memberObjKeys.next();
                        String memberValue = memberObj.getString(memberKey);
                        memberMap.put(memberKey, memberValue);
                    }
                    result.put(mainMember, memberMap);
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                AppData.debuglog("Error loading offline MAC map: " + e.getMessage());
            }
        }
        return result;
    }

    public static boolean getMLSTierAppSetting() {
        boolean isMLSTierEnabled = false;

        isMLSTierEnabled = Boolean.valueOf(AppData.getSharedPref("mlstierappsetting", "false"));

        return isMLSTierEnabled;
    }

    public static Integer getManualEOSTTL() {
        Integer ttl = 90;
        // Integer.valueOf throws NumberFormatException on a non-numeric stored value. The initial
        // 90 is overwritten and is never used as a fallback.
        ttl = Integer.valueOf(AppData.getSharedPref("ManualEOSTTL","90"));
        return ttl;
    }

    public static boolean getManuallyEndShowing2023() {
        boolean manuallyEndShowing2023 = false;

        manuallyEndShowing2023 = Boolean.parseBoolean(AppData.getSharedPref("ManuallyEndShowing2023", "false"));

        return manuallyEndShowing2023;
    }

    public static Integer getMaxLocationAttempts() {
        Integer maxLocationAttempts = 6;

        maxLocationAttempts = Integer.valueOf(AppData.getSharedPref("MaxLocationAttempts","6"));

        return maxLocationAttempts;
    }

    public static int getMaxStoreAndForwardAttempts() {
        int maxReattempts = 7;
        maxReattempts = Integer.valueOf(AppData.getSharedPref("MaxStoreAndForwardAttempts", "7"));
        return maxReattempts;
    }

    public static String getMessageCenterValue(String toGet) {
        return AppData.getSharedPref(toGet, "MsgCenter");
    }

    public static String getMessageLastSyncDate() {
        // The default is an all-zero timestamp, so a device that has never synced reports a date
        // before any real one.
        return getSharedPref("messagelastsyncdate", "0000-00-00 00:00:00");
    }

    public static Integer getMinBLESignalStrength() {
        Integer minBLESignalStrength = -75;
        minBLESignalStrength = Integer.valueOf(AppData.getSharedPref("MinBLESignalStrength", "-75"));
        // The result is capped at -75, so a stored value can only make the threshold stricter.
        // Example: a stored -60 becomes -75, and a stored -90 stays -90. A non-numeric value
        // throws NumberFormatException.
        if (minBLESignalStrength > -75) {
            minBLESignalStrength = -75;
        }
        return minBLESignalStrength;
    }

    public static Integer getMinFirmwareVerForBLELocation() {
        Integer minFirmwareVer = 30;
        return minFirmwareVer;
    }

    public static Integer getMinFirmwareVerForCustomSettings() {
        Integer minFirmwareVer = 1000000;
        try {
            // Falls back to the default if the stored value is not an integer. The exception is
            // logged rather than thrown.
            minFirmwareVer = Integer.valueOf(AppData.getSharedPref("MinimumFirmwareVersionForCustomSettings", String.valueOf(minFirmwareVer)));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }
        return minFirmwareVer;
    }

    public static Integer getMinFirmwareVerForSettings() {
        Integer minFirmwareVer = 26;
        try {
            minFirmwareVer = Integer.valueOf(AppData.getSharedPref("MinimumFirmwareVersionForSettings", String.valueOf(minFirmwareVer)));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }
        return minFirmwareVer;
    }

    public static Integer getMinProximityForPropertiesSearch() {
        Integer minProximity = 200;
        minProximity = Integer.valueOf(AppData.getSharedPref("MinProximityForPropertiesSearch","200"));
        return minProximity;
    }

    public static boolean getMobileMACCostOptimization() {
        return Boolean.parseBoolean(AppData.getSharedPref("MobileMACCostOptimization", "false"));
    }

    public static String getMobileMACKey() {
        return AppData.getSharedPref("MobileMACKey", null);
    }

    public static String getMobileMacToken() {
        return AppData.getSharedPref("mobilemactoken", null);
    }

    public static boolean getMongoDebugLog() {
        boolean mongoDebugLogEnabled = false;

        mongoDebugLogEnabled = Boolean.valueOf(AppData.getSharedPref("mongodebuglog", "false"));

        return mongoDebugLogEnabled;
    }

    public static JSONObject getMultipleSAuthArray() {
        JSONObject obj = new JSONObject();
        String jsonArray = AppData.getSharedPref("MultiDaySAUTH", "");
        try {
            // As with getLockboxUpdatesForQR, a missing value yields an empty object, but an
            // exception is still logged.
            obj = new JSONObject(jsonArray);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return obj;
    }

    public static Boolean getMyFeedbackAppSetting() {
        // Boolean.valueOf gives false for the empty default, as it does for any text other than
        // "true" ignoring case.
        return Boolean.valueOf(AppData.getSharedPref("myfeedbackappsetting", ""));
    }

    public static Boolean getMyListingAppSetting() {
        return Boolean.valueOf(AppData.getSharedPref("mylistingappsetting", ""));
    }

    public static String getNFCKey() {
        // The static field is refreshed from preferences on every call, so it holds the last value
        // read.
        nfcKey = AppData.getSharedPref("nfckey", "");
        return nfcKey;
    }

    public static boolean getNFCScanned() {
        boolean lockboxScanned = false;

        lockboxScanned = Boolean.valueOf(AppData.getSharedPref("NFCScanned", "false"));

        return lockboxScanned;
    }

    public static boolean getNFCUpdateMode() {
        boolean nfcUpdating = false;

        nfcUpdating = Boolean.valueOf(AppData.getSharedPref("NFCUpdateMode", "false"));

        return nfcUpdating;
    }

    public static int getNumberOfShakes() {
        int shakeCount = 0;
        shakeCount = Integer.valueOf(AppData.getSharedPref("ShakeAmount", "40"));
        return shakeCount;
    }

    public static String getNylasCalendarUrl() {
        return getSharedPref("nylascalendarurl", null);
    }

    public static boolean getNylasV3Migration() {
        return Boolean.parseBoolean(getSharedPref("nylasv3migration", "false"));
    }

    // Returns the list of offer status labels
    public static ArrayList<String> getOfferStatusList() {

        // The labels are added in a fixed order, and callers that index into the list rely on it.
        ArrayList<String> offerStatusList = new ArrayList<String>();

        offerStatusList.add(getLanguageText("unreviewed"));
        offerStatusList.add(getLanguageText("countered"));
        offerStatusList.add(getLanguageText("acceptedtc"));
        offerStatusList.add(getLanguageText("withdrawn"));
        offerStatusList.add(getLanguageText("declinedtc"));

        return offerStatusList;
    }

    public static String getOfflineMACLastSyncDate() {
        return AppData.getSharedPref("OfflineMACLastSyncDate", "");
    }

    public static String getOfflineModeDescription() {
        return AppData.getSharedPref("OfflineModeDescription", "");
    }

    public static String getOfflineModeInstructions() {
        return AppData.getSharedPref("OfflineModeInstructions", "");
    }

    public static int getOfflineModeTimeoutThreshold() {
        int result = 0;
        result = Integer.valueOf(AppData.getSharedPref("OfflineModeTimeoutThreshold", "20"));
        return result;
    }

    public static int getOfflineModeWaitPeriod() {
        int result = 0;
        result = Integer.valueOf(AppData.getSharedPref("OfflineModeWaitPeriod", "600"));
        return result;
    }

    public static int getOpenKeyDoorDelay() {
        int delayMilliseconds = 0;

        delayMilliseconds = Integer.parseInt("0");

        return delayMilliseconds;
    }

    public static boolean getOpenLBWithFingerprint() {
        return openLBWithFingerprint;
    }

    public static boolean getOutOfArentAgentsFeature() {
        boolean outOfArentAgentsFeatureSwitch = false;
        outOfArentAgentsFeatureSwitch = Boolean.valueOf(AppData.getSharedPref("enableooaaschedulingmobile", "false"));
        return outOfArentAgentsFeatureSwitch;
    }

    public static boolean getOverrideApiErrorMessage() {
        boolean override = false;

        override = Boolean.valueOf(AppData.getSharedPref("overrideapierrormessage", "false"));

        return override;
    }

    public static boolean getPINForAccessLockMobileFeatureSwitch() {
        boolean switchValue = false;

        switchValue = Boolean.parseBoolean(AppData.getSharedPref("pinforaccesslockmobilefeatureswitch", "false"));

        return switchValue;
    }

    public static ArrayList<PartnerServiceRecord> getPartnerServices() {
        JsonMapper l_mapper = new JsonMapper();
        Type listType = new TypeToken<List<PartnerServiceRecord>>() {
        }.getType();
        String partnerServices = AppData.getSharedPref("PartnerServices", "");
        ArrayList<PartnerServiceRecord> l_partnerServices = l_mapper.fromJson(partnerServices, listType);

        return l_partnerServices;
    }

    public static boolean getPartnerserviceupdates() {
        return Boolean.valueOf(AppData.getSharedPref("partnerserviceupdates", "false"));
    }

    public static boolean getPassiveFirmwareAwareness() {
        boolean passiveFirmwareAwarenessEnabled = false;

        passiveFirmwareAwarenessEnabled = Boolean.parseBoolean(AppData.getSharedPref("PassiveFirmwareAwareness", "false"));

        return passiveFirmwareAwarenessEnabled;
    }

    public static boolean getPassword() {
        return Boolean.valueOf(AppData.getSharedPref("importedPassword", "false"));
    }

    public static boolean getPendoImplentationFS() {
        boolean pendoImplemented = false;

        pendoImplemented = Boolean.parseBoolean(AppData.getSharedPref("pendo", "false"));

        return pendoImplemented;
    }

    public static JSONObject getPendoMetaData() {
        JSONObject obj = new JSONObject();
        String pendoMetaData = AppData.getSharedPref("pendometadata", "");
        try {
            obj = new JSONObject(pendoMetaData);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return obj;
    }

    public static boolean getPhotoUpload() {
        return bUploadPhoto;
    }

    // The stored value is read but the feature is always reported as disabled
    public static boolean getPinAndIn() {
        boolean pinAndInEnabled = false;
        if (DeviceData.hasBLESupport()) {
            AppData.getSharedPref("PinAndIn", "false").equals("true");
        }

        return pinAndInEnabled;
    }

    public static int getPinAttempts() {
        int result = 0;
        // When the feature switch is off this always returns 0, so getPINStatus never locks.
        boolean mobileFeatureEnabled = AppData.getPINForAccessLockMobileFeatureSwitch();
        if (mobileFeatureEnabled) {
            String user = AppData.getRegisteredUser();
            // Attempts are stored per user under the lowercased registered user name followed by
            // "PinAttempts". With no registered user the name is "blank". A non-numeric stored
            // value throws NumberFormatException.
            result = Integer.parseInt(AppData.getSharedPref(user + "PinAttempts", "0"));
        }

        return result;
    }

    public static long getPinResetTime() {
        long result = 0;
        String user = AppData.getRegisteredUser();
        // Unlike getPinAttempts, this reads the time whatever the feature switch says. A missing
        // value is 0, which makes the difference from now large enough to clear the attempts.
        result = Long.parseLong(AppData.getSharedPref(user + "PinResetTime", "0"));
        return result;
    }

    public static boolean getPrancersize() {
        boolean pranceResize = false;

        pranceResize = Boolean.valueOf(AppData.getSharedPref("AndroidPrancersizeSwitch", "false"));

        return pranceResize;
    }

    public static boolean getPrioritizeKeybinOpen() {
        boolean prioritizeKeybinOpen = false;

        prioritizeKeybinOpen = Boolean.parseBoolean(AppData.getSharedPref("PrioritizeKeybinOpen", "false"));

        return prioritizeKeybinOpen;
    }

    public static boolean getProcessingGetListingsSettingsRetries() {
        boolean processingGetListingsRetries = false;

        processingGetListingsRetries = Boolean.parseBoolean(AppData.getSharedPref("ProcessingGetListingsSettingsRetries", "false"));

        return processingGetListingsRetries;
    }

    public static boolean getPropertyAccessSettings() {
        boolean accessSettings = false;
        accessSettings = Boolean.valueOf(AppData.getSharedPref("propertyaccesssettings", "false"));
        return accessSettings;
    }

    public static String getPropertyLBSNumber() {
        return AppData.getSharedPref("lbs_number", "");
    }

    public static String getPublicKey() {
        // Re-read on every call, the same as nfcKey.
        publicKey = AppData.getSharedPref("publickey", "");
        return publicKey;
    }

    public static Integer getReenableKeyDoorDoneSeconds() {
        Integer timeout = 30;
        timeout = Integer.valueOf(AppData.getSharedPref("ReEnableKeyDoorDoneSeconds", "30"));

        return timeout;
    }

    /**
     * The stored JSON is a flat object with string values. As in getMACMap, an error returns
     * whatever entries were parsed before it.
     */
    public static HashMap<String, String> getRegionMap() {
        String dataJson = AppData.getSharedPref("MACRegionMap", "");
        HashMap<String, String> result = new HashMap<String, String>();
        if (!dataJson.equals("")) {
            try {
                JSONObject mainObj = new JSONObject(dataJson);
                Iterator<String> mainObjKeys = mainObj.keys();
                while (mainObjKeys.hasNext()) {
                    String mainMember = mainObjKeys.next();
                    String memberValue = mainObj.getString(mainMember);
                    result.put(mainMember, memberValue);
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                AppData.debuglog("Error loading offline MAC region map: " + e.getMessage());
            }
        }
        return result;
    }

    public static String getRegisteredUser() {
        // Lowercased so that per-user keys such as the PIN attempt count match whatever case the
        // name was saved in.
        String regUser = AppData.getSharedPref("registereduser", "blank");
        regUser = regUser.toLowerCase();
        return regUser;
    }

    public static String getRegisteredUserCardSN() {
        String cardSN = AppData.getSharedPref("registeredusercardsn", "");
        return cardSN;
    }

    public static boolean getRemoveAffiliateAppointmentRestrictions() {
        boolean restrictionsRemoved = false;
        restrictionsRemoved = Boolean.valueOf(AppData.getSharedPref("RemoveAffiliateAppointmentRestrictions", "false"));
        return restrictionsRemoved;
    }

    /**
     * Returns the stored code for the date minus the day offset as a string, or "" when the date
     * has no entry. Example: a code of "500" with daysFromToday "3" gives "497".
     */
    public static String getRenewalCodeByDate(String date, String daysFromToday) {

        JSONObject renewalCodes = getRenewalCodes();
        String renewalCode = "";

        /* Default back to today */
        if (date.equals("")) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date now = new Date();
                date = formatter.format(now);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                date = "";
            }
        }

        try {
            if (renewalCodes.has(date)) {
                Integer Offset = 0;
                if (!daysFromToday.equals("")) {
                    Offset = Integer.parseInt(daysFromToday);
                }
                // Only JSONException is caught here. A non-numeric code or offset throws
                // NumberFormatException to the caller.
                renewalCode = Integer.valueOf(Integer.parseInt(renewalCodes.getString(date)) - Offset).toString();
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return renewalCode;
    }

    public static JSONObject getRenewalCodes() {
        JSONObject obj = new JSONObject();
        String renewalCodes = AppData.getSharedPref("renewalcodes", "");
        try {
            obj = new JSONObject(renewalCodes);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return obj;
    }

    public static boolean getReportAccessEventsByAPI() {
        boolean reportAccessEventsByAPI = false;

        reportAccessEventsByAPI = Boolean.valueOf(AppData.getSharedPref("ReportAccessEventsByAPI", "false"));

        return reportAccessEventsByAPI;
    }

    public static boolean getReportAccessEventsByAPIWithoutDBLocking() {
        boolean reportAccessEventsByAPIWithoutDBLocking = false;

        reportAccessEventsByAPIWithoutDBLocking = Boolean.valueOf(AppData.getSharedPref("ReportAccessEventsByAPIWithoutDBLocking", "false"));

        return reportAccessEventsByAPIWithoutDBLocking;
    }

    public static boolean getRequireAssignOnCustomize() {
        return requireAssignOnCustomize;
    }

    public static boolean getRequireOwnedForFlexCodes() {
        boolean requireOwnedForFlexCodes = false;

        // Unlike most switches here, this one defaults to true when no value is stored.
        requireOwnedForFlexCodes = Boolean.valueOf(AppData.getSharedPref("RequireOwnedForFlexCodes", "true"));

        return requireOwnedForFlexCodes;
    }

    public static boolean getRequirePINForBiometrics() {
        boolean requirePIN = false;

        requirePIN = Boolean.valueOf(AppData.getSharedPref("RequirePINForBiometrics", "false"));

        return requirePIN;
    }

    /**
     * The serial is zero-padded to 8 digits to match the keys in lockboxUpdates, so "1234" looks
     * up "00001234". A non-numeric serial throws NumberFormatException before any lookup.
     */
    public static String getResetToDefaults(String lockboxSN) {
        String result = null;
        lockboxSN = String.format("%08d", Integer.parseInt(lockboxSN));

        // Returns null when no updates are loaded, when the lockbox has no entry, or when the
        // entry lacks "pendingresetcredential".
        if (AppData.lockboxUpdates != null) {
            if (AppData.lockboxUpdates.has(lockboxSN)) {
                try {
                    JSONObject preferences = (JSONObject)AppData.lockboxUpdates.get(lockboxSN);
                    Iterator<String> keys = preferences.keys();
                    while (keys.hasNext())
                    {
                        String key = keys.next();
                        if (key.equals("pendingresetcredential")) {
                            result = preferences.getString(key);
                        }
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                    AppData.debuglog("Error checking pending reset data for " + lockboxSN + ": " + e.getMessage());
                }
            }
        }
        return result;
    }

    public static boolean getReturnKeyBLEStatus() {
        boolean returnKeyBLEStatus = false;

        returnKeyBLEStatus = Boolean.valueOf(AppData.getSharedPref("ReturnKeyBLEStatus", "false"));

        return returnKeyBLEStatus;
    }

    public static boolean getReturnToPropertyAccessSettings() {
        boolean returnToSettings = false;
        returnToSettings = Boolean.valueOf(AppData.getSharedPref("ReturnToPropertyAccessSettings", "false"));
        return returnToSettings;
    }

    public static boolean getReturnToScheduleAppointment() {
        boolean returnToScheduleAppointment = false;

        returnToScheduleAppointment = Boolean.valueOf(AppData.getSharedPref("ReturnToScheduleAppointment", "false"));

        return returnToScheduleAppointment;
    }

    public static RoomGuideFeatureStatus getRoomGuide() {
        RoomGuideFeatureStatus l_roomGuideStatus;
        JsonMapper l_mapper = new JsonMapper();

        l_roomGuideStatus = l_mapper.fromJson(AppData.getSharedPref("roomguide", ""), RoomGuideFeatureStatus.class);

        return l_roomGuideStatus;
    }

    /**
     * Takes roomGuideID and numericListingID from the URL query string. A key that is absent
     * leaves null in its slot.
     */
    public static Pair<String, String> getRoomIDAndNumberID(String urlString) {
        try {
            String roomId = null;
            String id = null;

            URI uri = new URI(urlString);
            String query = uri.getQuery();
            // A URL with no query gives a null query, and split then throws. The catch block turns
            // that, and any malformed URL, into ("", "").
            String[] parts = query.split("&");

            for (String part : parts) {
                String[] keyValue = part.split("=");
                // Pairs without exactly one '=' are skipped, such as "a=b=c" or a bare key.
                if (keyValue.length == 2) {
                    if (keyValue[0].equals("roomGuideID")) {
                        roomId = keyValue[1];
                    } else if (keyValue[0].equals("numericListingID")) {
                        id = keyValue[1];
                    }
                }
            }

            return new Pair<>(roomId, id);
        } catch (Exception e){
            e.printStackTrace();
            return new Pair<>("", "");
        }
    }

    public static Router getRouter() {
        return router;
    }

    public static long getSAMAppointmentTimeout() {
        long samAppointmentTimeout = 86400000;
        // The default 86,400,000 ms is 24 hours. A non-numeric stored value throws
        // NumberFormatException.
        samAppointmentTimeout = Long.valueOf(AppData.getSharedPref("SAMAppointmentTimeout", "86400000"));

        return samAppointmentTimeout;
    }

    private static HashMap<String, Long> aSAMAppointments;

    /**
     * The stored form is a comma-separated list of id:number pairs, such as "a:100,b:200". The
     * pairs are merged into one cached map, so entries are added or overwritten but never removed
     * here.
     */
    public static HashMap<String, Long> getSAMAppointments() {
        String appointments = AppData.getSharedPref("SAMAppointmentsForNotifications", "");
        if (aSAMAppointments == null) {
            aSAMAppointments = new HashMap<String, Long>();
        }
        if (!appointments.equals("")) {
            String[] apptsAry = appointments.split(",");
            for (int i=0; i<apptsAry.length; i++){
                // An entry without a ':' or with a non-numeric value throws, and the exception is
                // not caught here.
                String[] apptAry = apptsAry[i].split(":");
                aSAMAppointments.put(apptAry[0], Long.valueOf(apptAry[1]));
            }
        }
        return aSAMAppointments;
    }

    public static boolean getSAMAssistant() {
        boolean showSAMAssistant = false;

        showSAMAssistant = Boolean.valueOf(AppData.getSharedPref("SamAssistant", "false"));

        return showSAMAssistant;
    }

    public static int getSAMGeofencingInterval() {
        int interval;

        try {
            // A non-numeric stored interval falls back to 5 instead of throwing, unlike most
            // integer getters here.
            interval = Integer.parseInt(AppData.getSharedPref("SAMGeofencingInterval", "5"));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            AppData.debuglog("Error in AppData.getSAMGeofencingInterval(): " + e.getMessage());
            interval = 5; // set default value
        }

        return interval;
    }

    public static String getSAMGeofencingRadius() {
        String SAMGeofencingRadius = "804"; // approximately half a mile in meters
        SAMGeofencingRadius = AppData.getSharedPref("SAMGeofencingRadius", "804");

        return SAMGeofencingRadius;
    }

    public static boolean getSAMMileageReportAppSetting() {
        boolean showMileageReportAppSetting = false;

        showMileageReportAppSetting = Boolean.valueOf(AppData.getSharedPref("SAMMileageReports", "false"));

        return showMileageReportAppSetting;
    }
    //endregion


    public enum PIN_RESULT {
        INVALID,
        OUT_OF_ATTEMPTS,
        OK,
        WARNING,
        ONE_MINUTE,
        FIVE_MINUTES,
        SIXTY_MINUTES,
        UNLOCKED
    }

}
