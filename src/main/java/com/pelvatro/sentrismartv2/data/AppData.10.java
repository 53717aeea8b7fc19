package com.pelvatro.sentrismartv2.data;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import com.bluelinelabs.conductor.Router;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.PartnerServiceRecord;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.log.LogHelper;

import json.JsonConverter;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData {
    private static String RTCString;
    private static Router router;
    private static String securityQuestionOne;
    private static String securityQuestionTwo;
    private static ArrayList<ThirdPartyRecord> thirdPartyIntegration;
    private static JSONArray usedFailoverUrls = new JSONArray();
    private static Boolean bUploadPhoto;
    private static boolean requireAssignOnCustomize;
    private static String publicKey;
    private static boolean bSingleKeyEnabled;
    private static boolean bSingleKeyLoadMessageShown;
    public static Map<String, String> sentriConnectUserMap;
    private static boolean bSingleKeyAccessDisabled;
    private static boolean showIntroOverlay;
    private static boolean showLocationOptIn;
    private static boolean showAgentSafetyOptIn;
    private static boolean openLBWithFingerprint;
    private static boolean useRecalCreds;
    private static HashMap<String, Long> aSAMAppointments;
    private static SessionAuth auth;

    public static void setNylasCalendarSynced(boolean nylasCalendarSynced) {
        setSharedPref("nylascalendarsynced", String.valueOf(nylasCalendarSynced));
    }

    public static void setNylasCalendarUrl(String nylasCalendarUrl) {
        setSharedPref("nylascalendarurl", nylasCalendarUrl);
    }

    public static void setNylasV3Migration(boolean nylasV3Migration) {
        setSharedPref("nylasv3migration", Boolean.toString(nylasV3Migration));
    }

    public static void setOfflineMACLastSyncDate(String offlineMACLastSyncDate) {
        setSharedPref("OfflineMACLastSyncDate", offlineMACLastSyncDate);
    }

    public static void setOfflineModeDescription(String offlineModeDescription) {
        setSharedPref("OfflineModeDescription", offlineModeDescription);
    }

    public static void setOfflineModeInstructions(String offlineModeInstructions) {
        setSharedPref("OfflineModeInstructions", offlineModeInstructions);
    }

    public static void setOfflineModeTimeoutThreshold(String offlineModeTimeoutThreshold) {
        setSharedPref("OfflineModeTimeoutThreshold", offlineModeTimeoutThreshold);
    }

    public static void setOfflineModeWaitPeriod(String offlineModeWaitPeriod) {
        setSharedPref("OfflineModeWaitPeriod", offlineModeWaitPeriod);
    }

    public static void setOpenKeyDoorDelay(String openKeyDelay) {
        setSharedPref("OpenKeyDoorDelay", openKeyDelay);
    }

    public static void setOpenLBWithFingerprint(boolean openLBWithFingerprint) {
        AppData.openLBWithFingerprint = openLBWithFingerprint;
    }

    public static void setOutOfAreaAgentsFeature(String enableOOAAScheduling) {
        setSharedPref("enableooaaschedulingmobile", enableOOAAScheduling);
    }

    public static void setOverrideApiErrorMessage(String overrideApiErrorMessage) {
        setSharedPref("overrideapierrormessage", overrideApiErrorMessage);
    }

    public static void setPINForAccessLockMobileFeatureSwitch(boolean pinForGlobalFilter) {
        setSharedPref("pinforaccesslockmobilefeatureswitch", String.valueOf(pinForGlobalFilter));
    }

    public static void setPartnerServices(JSONObject partnerServices) {

        ArrayList<PartnerServiceRecord> partnerServiceRecords = null;
        try {
            if (partnerServices != null && partnerServices.length() > 0) {
                partnerServiceRecords = new ArrayList<PartnerServiceRecord>();
                JSONArray keys = partnerServices.names();

                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.get(i).toString();
                    String value = partnerServices.get(key).toString();

                    partnerServiceRecords.add(new PartnerServiceRecord(key, value));
                }
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            partnerServiceRecords = null;
            debuglog("Error saving third parties: " + e.getMessage());
        }

        String json = new JsonConverter().toJson(partnerServiceRecords);
        setSharedPref("PartnerServices", json);
    }

    public static void setPartnerserviceupdates(String partnerserviceupdates) {
        setSharedPref("partnerserviceupdates", partnerserviceupdates);
    }

    public static void setPassiveFirmwareAwareness(String passiveFirmwareAwareness) {
        setSharedPref("PassiveFirmwareAwareness", passiveFirmwareAwareness);
    }

    public static void setPassword(String importedPassword) {
        setSharedPref("importedPassword", importedPassword);
    }

    public static void setPendoImplentationFS(boolean pendoFeature) {
        setSharedPref("pendo", Boolean.toString(pendoFeature));
    }

    public static void setPendoMetadata(JSONObject metadata) {
        setSharedPref("pendometadata", metadata.toString());
    }

    public static void setPhotoUpload(Boolean bUploadPhoto) {
        AppData.bUploadPhoto = bUploadPhoto;
    }

    public static void setPinAttempts(int pinAttempts) {
        if (AppData.getPINForAccessLockMobileFeatureSwitch()) {
            setSharedPref(AppData.getRegisteredUser() + "PinAttempts", String.valueOf(pinAttempts));
        }
    }

    public static void setPinResetTime(long pinResetTime) {
        setSharedPref(AppData.getRegisteredUser() + "PinResetTime", String.valueOf(pinResetTime));
    }

    public static void setPrancersize(boolean isAndroidPrancerSize) {
        setSharedPref("AndroidPrancersizeSwitch", Boolean.toString(isAndroidPrancerSize));
    }

    public static void setPrioritizeKeybinOpen(String prioritizeKeybinOpen) {
        setSharedPref("PrioritizeKeybinOpen", prioritizeKeybinOpen);
    }

    public static void setProcessingGetListingsSettingsRetries(boolean processingGetListingsSettingsRetries) {
        setSharedPref("ProcessingGetListingsSettingsRetries", Boolean.toString(processingGetListingsSettingsRetries));
    }

    public static void setPropertyAccessSettings(String propertyAccessSettings) {
        setSharedPref("propertyaccesssettings", propertyAccessSettings);
    }

    public static void setPropertyLBSNumber(String propertyLBSNumber) {
        setSharedPref("lbs_number", propertyLBSNumber);
    }

    public static void setPublicKey(String publicKey) {
        AppData.publicKey = publicKey;

        setSharedPref("publickey", publicKey);
    }

    public static void setRTCString(String RTCString) {
        AppData.RTCString = RTCString;
    }

    public static void setReenableKeyDoorDoneSeconds(String reenableKeyDoorDoneSeconds) {
        setSharedPref("ReEnableKeyDoorDoneSeconds", reenableKeyDoorDoneSeconds);
    }

    public static void setRegionMap(HashMap regionMap) {
        Map<String, String> oldRegion = AppData.getRegionMap();
        regionMap.putAll(oldRegion);
        JSONObject ridJSONObject = new JSONObject(regionMap);
        setSharedPref("MACRegionMap", ridJSONObject.toString());
    }

    public static void setRegisteredUser(String username) {
        setSharedPref("registereduser", username.toLowerCase());
    }

    public static void setRegisteredUserCardSN(String userCardSN) {
        setSharedPref("registeredusercardsn", userCardSN);
    }

    public static void setRemoveAffiliateAppointmentRestrictions(String removeAffiliateAppointmentRestrictions) {
        setSharedPref("RemoveAffiliateAppointmentRestrictions", removeAffiliateAppointmentRestrictions);
    }

    public static void setRenewalCodes(JSONObject codes) {
        JSONObject oldCodes = getRenewalCodes();
        JSONArray prevNames = oldCodes.names();

        JSONObject newCodes = new JSONObject();

        try {
            if ((prevNames != null) && (prevNames.length() > 0)) {
                // Drop renewal codes dated before today
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = sdf.parse(sdf.format(new Date()));
                Date otherDate = null;
                for (int i = 0; i < prevNames.length(); i++) {
                    otherDate = sdf.parse(prevNames.get(i).toString());

                    if (!currentDate.after(otherDate)) {
                        String dateString = sdf.format(otherDate);
                        newCodes.put(dateString, oldCodes.get(dateString).toString());
                    }
                }
            }

            // Add new renewal codes
            JSONArray names = codes.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String dateKey = names.get(i).toString();
                    String renewCode = codes.get(dateKey).toString();
                    newCodes.put(dateKey, renewCode);
                }
            }
        } catch (JSONException | ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        setSharedPref("renewalcodes", newCodes.toString());
    }

    public static void setReportAccessEventsByAPI(String reportAccessEventsByAPI) {
        setSharedPref("ReportAccessEventsByAPI", reportAccessEventsByAPI);
    }

    public static void setReportAccessEventsByAPIWithoutDBLocking(String reportAccessEventsByAPIWithoutDBLocking) {
        setSharedPref("ReportAccessEventsByAPIWithoutDBLocking", reportAccessEventsByAPIWithoutDBLocking);
    }

    public static void setRequireAssignOnCustomize(String requireAssignOnCustomize) {
        AppData.requireAssignOnCustomize = requireAssignOnCustomize.equals("1");
    }

    public static void setRequireOwnedForFlexCodes(String requireOwnedForFlexCodes) {
        setSharedPref("RequireOwnedForFlexCodes", requireOwnedForFlexCodes);
    }

    public static void setRequirePINForBiometrics(boolean requirePINForBiometrics) {
        setSharedPref("RequirePINForBiometrics", Boolean.toString(requirePINForBiometrics));
    }

    public static void setReturnKeyBLEStatus(boolean returnKeyBLEStatus) {
        setSharedPref("ReturnKeyBLEStatus", Boolean.toString(returnKeyBLEStatus));
    }

    public static void setReturnToPropertyAccessSettings(boolean returnToPropertyAccessSettings) {
        setSharedPref("ReturnToPropertyAccessSettings", Boolean.toString(returnToPropertyAccessSettings));
    }

    public static void setReturnToScheduleAppointment(boolean returnToScheduleAppointment) {
        setSharedPref("ReturnToScheduleAppointment", Boolean.toString(returnToScheduleAppointment));
    }

    public static void setRouter(Router router) {
        AppData.router = router;
    }

    public static void setSAMAppointmentTimeout(long samAppointmentTimeout) {
        setSharedPref("SAMAppointmentTimeout", Long.toString(samAppointmentTimeout));
    }

    public static void setSAMAppointments() {
        if (aSAMAppointments != null && !aSAMAppointments.isEmpty()) {
            StringBuilder samAppointments = new StringBuilder();
            for (Map.Entry<String, Long> entry : aSAMAppointments.entrySet()) {
                samAppointments.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
            }

            setSharedPref("SAMAppointmentsForNotifications", samAppointments.toString());
        } else {
            setSharedPref("SAMAppointmentsForNotifications", "");
        }
    }

    public static void setSAMAssistant(boolean samAssistant) {
        setSharedPref("SamAssistant", Boolean.toString(samAssistant));
    }

    public static void setSAMGeofencingInterval(String SAMGeofencingInterval) {
        setSharedPref("SAMGeofencingInterval", SAMGeofencingInterval);
    }

    public static void setSAMGeofencingRadius(String SAMGeofencingRadius) {
        setSharedPref("SAMGeofencingRadius", SAMGeofencingRadius);
    }

    public static void setSAMMileageReportAppSetting(boolean samMileageReportAppSetting) {
        setSharedPref("SAMMileageReports", Boolean.toString(samMileageReportAppSetting));
    }

    public static void setSAMNoticeToLeaveAppSetting(boolean samNoticeToLeaveAppSetting) {
        setSharedPref("SAMNotifications", Boolean.toString(samNoticeToLeaveAppSetting));
    }

    public static void setSAMNoticeToLeaveFeatureSwitch(boolean samNoticeToLeave) {
        setSharedPref("SAMNotificationsFeatureSwitch",
                Boolean.toString(samNoticeToLeave));
    }

    public static void setSAMReschedulingItineraryAppSetting(boolean samReschedulingItineraryAppSetting) {
        setSharedPref("SAMReschedule", Boolean.toString(samReschedulingItineraryAppSetting));
    }

    public static void setSAMReschedulingItineraryFeatureSwitch(boolean samReschedulingItineraryFeature) {
        setSharedPref("SAMRescheduleFeatureSwitch",
                Boolean.toString(samReschedulingItineraryFeature));
    }

    public static void setSAMToMessageCenter(boolean SAMToMsgCenterFS) {
        setSharedPref("SAMToMessageCenter", Boolean.toString(SAMToMsgCenterFS));
    }

    public static void setSAuthDataForCurrentDate() {
        String sauth = "";
        String sauthUTCExpiration = "";
        JSONObject multiSauthData = getMultipleSAuthArray();
        if (multiSauthData.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Iterator<?> keys = multiSauthData.keys();
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            while (keys.hasNext()) {
                String key = keys.next().toString();
                if (key.equals(currentDate)) {
                    try {
                        sauth = multiSauthData.getJSONObject(key).getString("SAuth");
                        sauthUTCExpiration = multiSauthData.getJSONObject(key).getString("SAuthUTCExpiration");
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                    }
                    break;
                }
            }
            if (!sauth.isEmpty() && sauth != "") {
                auth.setSAUTH(sauth);
            }
            if (!sauthUTCExpiration.isEmpty() && sauthUTCExpiration != "") {
                setSAuthExpiration(sauthUTCExpiration);
            }

        }
    }

    public static void setSAuthExpiration(String SAuthExpiration) {
        setSharedPref("sauthexpirationdate", SAuthExpiration);
    }

    public static void setSKSSTierAdjustment(boolean skssTierAdjustment) {
        setSharedPref("SKSSTierAdjustment", Boolean.toString(skssTierAdjustment));
    }

    public static void setSLUUID(String slUUID) {
        setSharedPref("sluuid", slUUID);
    }

    public static void setScheduleServiceAppSetting(String showingServiceAppSetting) {
        setSharedPref("showingserviceappsetting", showingServiceAppSetting);
    }

    public static void setSchedulingMVP(String schedulingMVP) {
        setSharedPref("schedulingmvp", schedulingMVP);
    }

    public static void setSchedulingMVPStatus(boolean schedulingMVPStatus) {
        setSharedPref("SchedulingMVPStatus",
                Boolean.toString(schedulingMVPStatus));
    }

    public static void setSecurityQuestionCellphoneVerification(boolean cellphoneVerificationFeatureSwitch) {
        setSharedPref("SecurityQuestionCellphoneVerification",
                Boolean.toString(cellphoneVerificationFeatureSwitch));
    }

    public static void setSecurityQuestionEmailVerification(boolean emailVerificationFeatureSwitch) {
        setSharedPref("SecurityQuestionEmailVerification",
                Boolean.toString(emailVerificationFeatureSwitch));
    }

    public static void setSecurityQuestionFeatureSwitch(boolean forgotPasswordFlow) {
        setSharedPref("SecurityQuestionFeatureSwitch",
                Boolean.toString(forgotPasswordFlow));
    }

    public static void setSecurityQuestionLastDate(String SecurityQuestionLastDate) {
        setSharedPref("securityQuestionLastDate", SecurityQuestionLastDate);
    }

    public static void setSecurityQuestionOne(String securityQuestionOne) {
        AppData.securityQuestionOne = securityQuestionOne;
    }

    public static void setSecurityQuestionStatus(boolean securityQuestionStatus) {
        setSharedPref("SecurityQuestionStatus",
                Boolean.toString(securityQuestionStatus));
    }

    public static void setSecurityQuestionTwo(String securityQuestionTwo) {
        AppData.securityQuestionTwo = securityQuestionTwo;
    }

    public static void setSeenAgentSafetyOptIN() {
        String seenAgentSafetyOptIN = "true";
        setSharedPref("seenAgentSafetyOptIN", seenAgentSafetyOptIN);
    }

    public static void setSeenLocationOptIN() {
        String seenLocationOptIN = "false";
        setSharedPref("seenLocationOptIN", seenLocationOptIN);
    }

    public static void setSeenNFCPrompt(boolean seenNFCPrompt) {
        setSharedPref("SeenNFCPrompt", Boolean.toString(seenNFCPrompt));
    }

    public static void setSeenSAMAssistantOptIn() {
        String seenSAMAssistantOptIn = "true";
        setSharedPref("SeenSAMAssistantOptIn", seenSAMAssistantOptIn);
    }

    public static void setSendAgentSafetyAlert(boolean sendAgentSafetyAlert) {
        setSharedPref("SendAgentSafetyAlert", String.valueOf(sendAgentSafetyAlert));
    }

    public static void setSendNotificationForListingMobile(String sendNotificationsForListingsMobile) {
        setSharedPref("sendnotificationsforlistingsmobile", sendNotificationsForListingsMobile);
    }

    public static void setSentriConnectUserMap(String key, String value) {
        sentriConnectUserMap.put(key, value);
    }

    public static void setSentriKey2FAlogin(String key2FAlogin) {
        setSharedPref("SentriKey2FAlogin", key2FAlogin);
    }

    public static void setShakeInterval(int shakeInterval) {
        setSharedPref("ShakeInterval", Integer.toString(shakeInterval));
    }

    public static void setShakeThreshold(float shakeThreshold) {
        setSharedPref("ShakeThreshold", Float.toString(shakeThreshold));
    }

    public static void setShakeTimerReset(int shakeTimerReset) {
        setSharedPref("ShakeResetTimer", Integer.toString(shakeTimerReset));
    }

    public static void setSharedPref(String key, String value) {
        final String APP_DATA_SETTINGS = "AppData";
        SharedPreferences.Editor editor = SentriSmart.getContext().getSharedPreferences(APP_DATA_SETTINGS, 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setShowAdditionalSchedulingInfo(boolean showAdditionalSchedulingInfo) {
        setSharedPref("showadditionalschedulinginfo", Boolean.toString(showAdditionalSchedulingInfo));
    }

    public static void setShowAgentSafetyOptIn(boolean showAgentSafetyOptIn) {
        AppData.showAgentSafetyOptIn = showAgentSafetyOptIn;
    }

    public static void setShowIntroOverlay(boolean showIntroOverlay) {
        AppData.showIntroOverlay = showIntroOverlay;
    }

    public static void setShowItineraryUpdates(Boolean showItineraryUpdates) {
        setSharedPref("showitineraryupdates", showItineraryUpdates.toString());
    }

    public static void setShowLoanNumber(String showLoanNumber) {
        setSharedPref("ShowLoanNumber", showLoanNumber);
    }

    public static void setShowLocationOptIn(boolean showLocationOptIn) {
        AppData.showLocationOptIn = showLocationOptIn;
    }

    public static void setShowLockboxListToggle(String showLockboxListToggle) {
        setSharedPref("ShowLockboxListToggle", showLockboxListToggle);
    }

    public static void setShowManualEOSTimer(Boolean showEOSTimer) {
        setSharedPref("ShowManualEOSTimer", Boolean.toString(showEOSTimer));
    }

    public static void setShowManualListingForAppt(String showmanualListingForAppt) {
        setSharedPref("showmanuallistingforappt", showmanualListingForAppt);

    }

    public static void setShowOneDayCodeList(boolean showOneDayCodeList) {
        if (showOneDayCodeList != AppData.getShowOneDayCodeList()) {
            setSharedPref("showonedaycodelist", String.valueOf(showOneDayCodeList));
        }
    }

    public static void setShowScheduleDashoard(String showScheduleDashoard) {
        setSharedPref("OPEN_SCHEDULE_DASHBOARD", showScheduleDashoard);
    }

    public static void setShowSentriconnect(String showSentriconnect) {
        setSharedPref("ShowSentriconnect", showSentriconnect);
    }

    public static void setShowSupportNumber(String showSupportNumber) {
        setSharedPref("ShowSuportNumber", showSupportNumber);
    }

    public static void setShowTouchIDOptIn(boolean showTouchIDOptIn) {
        setSharedPref("ShowTouchIDOptIn", String.valueOf(showTouchIDOptIn));
    }

    public static void setShowingServiceSubscriptionLevel(String showingServiceSubscriptionLevel) {
        String level = showingServiceSubscriptionLevel.toLowerCase();
        if (level.equals("null")) {
            level = "none";
        }
        setSharedPref("showingservicesubscriptionlevel", level);
    }

    public static void setShowingServiceSubscriptionName(String showingServiceSubscriptionName) {
        setSharedPref("showingservicesubscriptionname", showingServiceSubscriptionName);
    }

    public static void setShowinghubApplicationId(String showinghubApplicationId) {
        setSharedPref("showinghubapplicationid", showinghubApplicationId);
    }

    public static void setShowinghubEnabled(String showinghubEnabled) {
        setSharedPref("showinghubenabled", showinghubEnabled);
    }

    public static void setSingleKeyAccessDisabled(boolean bSingleKeyAccessDisabled) {
        AppData.bSingleKeyAccessDisabled = bSingleKeyAccessDisabled;
        setSharedPref("singlekeyaccessdisabled", String.valueOf(bSingleKeyAccessDisabled));
    }

    public static void setSingleKeyEnabled(boolean bSingleKeyEnabled) {
        AppData.bSingleKeyEnabled = bSingleKeyEnabled;
        setSharedPref("singlekeyenabled", String.valueOf(bSingleKeyEnabled));
    }

    public static void setSingleKeyMessageShown(boolean bSingleKeyLoadMessageShown) {
        AppData.bSingleKeyLoadMessageShown = bSingleKeyLoadMessageShown;
        setSharedPref("singlekeymessageshown", String.valueOf(bSingleKeyLoadMessageShown));
    }

    public static void setSupportNumber(String supportNumber) {
        setSharedPref("SupportNumber", supportNumber);
    }

    public static void setTemporaryAccessForOOAAgent(String enableTemporaryAccessForOOAAgent) {
        setSharedPref("enabletemporaryaccessforooaagent", enableTemporaryAccessForOOAAgent);
    }

    public static void setTestLBSN(String LBSN) {
        setSharedPref("TestBLELBSN", LBSN);
    }

    public static void setThirdParties(JSONObject partners) {
        thirdPartyIntegration = null;
        try {
            if (partners == null) {
                setThirdParty("");
            } else if (partners.length() > 0) {
                ArrayList<ThirdPartyRecord> records = new ArrayList<ThirdPartyRecord>();
                Iterator<String> keys = partners.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    JSONObject partner = partners.getJSONObject(key);

                    String URL = partner.getString("URL");
                    String AndroidIntent = partner.getString("AndroidIntent");
                    String ThumbURL = partner.getString("ThumbURL");
                    String type = "";
                    String appName = "";
                    if(partner.has("Type"))
                    type = partner.getString("Type");
                    if(partner.has("AppName"))
                    appName = partner.getString("AppName");

                    records.add(new ThirdPartyRecord(key, URL, AndroidIntent, ThumbURL, type,appName));
                }
                // Only publish the list once every partner was read
                thirdPartyIntegration = records;
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            debuglog("Error saving third parties: " + e.getMessage());
        }

        String json = new JsonConverter().toJson(thirdPartyIntegration);
        setSharedPref("ThirdPartyPartners", json);
    }

    public static void setThirdParty(String isEnabled) {
        setSharedPref("ThirdParty", isEnabled);
    }

    public static void setThirdPartyIntegration(boolean isEnabled) {
        setSharedPref("ThirdPartyIntegration", String.valueOf(isEnabled));
    }

    public static void setThirdPartyLogo(String key, Bitmap logo) {
        if (logo == null) setSharedPref(key, null);
        else {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                logo.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] byteImage = bos.toByteArray();

                String ImgString = Base64.encodeToString(byteImage, Base64.DEFAULT);

                setSharedPref(key, ImgString);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                setSharedPref(key, "");
                debuglog("Unable to save third party logo");
            }
        }
    }

    public static void setToggleBluetooth(Boolean toggleBluetooth) {
        setSharedPref("ToggleBluetooth", toggleBluetooth.toString());
    }

    public static void setUnconfirmedAppointments(String unconfirmedAppointments) {
        setSharedPref("unconfirmedappointmentnum", unconfirmedAppointments.toString());
    }

    public static void setUseRecalCreds(boolean uRecalCreds) {
        useRecalCreds = uRecalCreds;
    }

    public static void setUsedFailoverUrls(JSONArray usedFailoverUrls) {
        AppData.usedFailoverUrls = usedFailoverUrls;
    }

    public static void setUserAlreadyLoggedOut(boolean userAlreadyLoggedOut) {
        setSharedPref("UserAlreadyLoggedOut", Boolean.toString(userAlreadyLoggedOut));
    }

}
