package com.pelvatro.sentrismartv2.data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.log.LogHelper;

import json.JsonConverter;
import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppData {

    private static final String PREF_SCHEDULE_DASHBOARD = "OPEN_SCHEDULE_DASHBOARD";

    private static String agentPermission;
    // SentriConnect users: email to phone
    public static Map<String,String> sentriConnectUserMap;

    private static Properties assetProperties;
    private static boolean showIntroOverlay;
    private static boolean showAgentSafetyOptIn;
    private static boolean showLocationOptIn;
    private static boolean useRecalCreds;
    private static String securityQuestionOne;
    private static String securityQuestionTwo;

    private static JSONArray usedFailoverUrls = new JSONArray();

    // Time zone abbreviation to zone id
    private static final Map<String, String> timeZoneMap;

    public static boolean getSAMNoticeToLeaveAppSetting() { return Boolean.valueOf(getSharedPref("SAMNotifications", "false"));}

    public static boolean getSAMNoticeToLeaveFeatureSwitch() {return Boolean.valueOf(getSharedPref("SAMNotificationsFeatureSwitch", "false"));}

    public static boolean getSAMReschedulingItineraryAppSetting() { return Boolean.valueOf(getSharedPref("SAMReschedule", "false"));}

    public static boolean getSAMReschedulingItineraryFeatureSwitch() {return Boolean.valueOf(getSharedPref("SAMRescheduleFeatureSwitch", "false"));}

    public static boolean getSAMToMessageCenter() {
        return Boolean.parseBoolean(getSharedPref("SAMToMessageCenter", "false"));
    }

    public static String getSAuthExpiration() {return getSharedPref("sauthexpirationdate", "");}

    public static boolean getSKSSTierAdjustment() {
        return Boolean.valueOf(getSharedPref("SKSSTierAdjustment", "false"));
    }

    public static String getSLUUIDString() {
        String sluuid = getSharedPref("sluuid", "");
        if (sluuid == null || sluuid.equals("")) {
            debuglog("NO SLUUID FOR USER");
        }
        return sluuid;
    }

    /**
     * This returns every appointment key. The expiration and current time are read inside the loop
     * but never used to filter, so expired entries are included as well.
     */
    public static ArrayList<String> getSamAppointmentArrayFromHashMap() {
        HashMap<String, Long> samAppointmentMap = AppData.getSAMAppointments();
        ArrayList<String> samAppointments = new ArrayList<>();
        ArrayList<Long> samExpiration = new ArrayList<>();
        for (Map.Entry<String, Long> entry : samAppointmentMap.entrySet()) {
            long expiration = entry.getValue();
            long dateFilter = System.currentTimeMillis();
            samAppointments.add(entry.getKey().toString());
        }
        return samAppointments;
    }

    public static boolean getSamHasAppointments() {
        boolean hasappts = false;
        try {
            // Any failure while loading appointments is logged and reported as "no appointments".
            HashMap<String, Long> samAppointmentMap = AppData.getSAMAppointments();
            hasappts = !samAppointmentMap.isEmpty();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            debuglog("Error in AppData.getSamHasAppointments(): " + e.getMessage());
        }
        return hasappts;
    }

    public static boolean getScheduleServiceAppSetting()
    {
        return Boolean.valueOf(AppData.getSharedPref("showingserviceappsetting", "false"));
    }

    public static boolean getSchedulingMVP() {
        return Boolean.valueOf(AppData.getSharedPref("schedulingmvp", "false"));
    }

    public static boolean getSchedulingMVPStatus() {return Boolean.valueOf(AppData.getSharedPref("SchedulingMVPStatus", "false"));}

    public static boolean getSecurityQuestionCellphoneVerification() { return Boolean.valueOf(AppData.getSharedPref("SecurityQuestionCellphoneVerification", "false"));}

    public static boolean getSecurityQuestionEmailVerification() { return Boolean.valueOf(AppData.getSharedPref("SecurityQuestionEmailVerification", "false"));}

    public static boolean getSecurityQuestionFeatureSwitch() {return Boolean.valueOf(AppData.getSharedPref("SecurityQuestionFeatureSwitch", "false"));}

    public static String getSecurityQuestionLastDate() {return AppData.getSharedPref("securityQuestionLastDate", "2021-08-02 00:00:00");}

    public static String getSecurityQuestionOne() {return securityQuestionOne;}

    public static boolean getSecurityQuestionStatus() {return Boolean.valueOf(AppData.getSharedPref("SecurityQuestionStatus", "false"));}

    public static String getSecurityQuestionTwo() {return securityQuestionTwo;}

    public static boolean getSeenNFCPrompt() { return Boolean.valueOf(getSharedPref("SeenNFCPrompt", "false"));}

    public static boolean getSeenSAMAssistantOptIn() { return Boolean.valueOf(getSharedPref("SeenSAMAssistantOptIn", "false"));}

    public static boolean getSeenTouchID() { return Boolean.valueOf(AppData.getSharedPref("SeenTouchIDOptIn", "false"));}

    public static boolean getSendNotificationForListingMobile() {
        return Boolean.parseBoolean(AppData.getSharedPref("sendnotificationsforlistingsmobile", "false"));
    }

    public static String getSentriConnectPhoneByEmail(String email) {
        String phone = "";
        // An email not in the map yields "", not null. The map must already be initialised.
        if (AppData.sentriConnectUserMap.containsKey(email)) {
            phone = AppData.sentriConnectUserMap.get(email);
        }
        return phone;
    }

    public static boolean getSentriKey2FAlogin() {
        return Boolean.valueOf(AppData.getSharedPref("SentriKey2FAlogin", "false"));
    }

    public static String[] getSentriconnectUserEmail() {
        String[] objectsArray;
        Set vals = AppData.sentriConnectUserMap.keySet();
        // The key array is filled by toArray and then overwritten in the same iteration order, so
        // the loop produces the same contents. The method throws if the map has not been
        // initialised.
        objectsArray = (String[]) vals.toArray(new String[vals.size()]);
        Integer i = 0;
        for (Map.Entry<String, String> entry : AppData.sentriConnectUserMap.entrySet()) {
            if (i.intValue() < AppData.sentriConnectUserMap.size()) {
                objectsArray[i] = entry.getKey();
                i++;
            }
        }
        return objectsArray;
    }

    // Shake interval in milliseconds
    public static int getShakeInterval() {
        // A non-numeric stored value throws NumberFormatException here and in the other numeric
        // getters.
        return Integer.valueOf(AppData.getSharedPref("ShakeInterval", "15000"));
    }

    public static float getShakeThreshold() {
        return Float.valueOf(AppData.getSharedPref("ShakeThreshold", "45"));
    }

    // Time interval to reset shake count if not incremented in interval
    public static int getShakeTimerReset() {
        // The stored reset value is used as is, with no unit conversion in this method.
        return Integer.valueOf(AppData.getSharedPref("ShakeResetTimer", "5"));
    }

    public static boolean getShowAdditionalSchedulingInfo() {
        return Boolean.parseBoolean(AppData.getSharedPref("showadditionalschedulinginfo", "false"));
    }

    public static boolean getShowAgentSafetyOptIn() {
        // The opt-in is offered only to non-installers who have neither the safety setting on nor
        // a stored record of having seen it. Even then, it also depends on the in-memory flag.
        return !isInstaller() && !getAgentSafetySetting() && !Boolean.valueOf(getSharedPref("seenAgentSafetyOptIN", "false")) ? showAgentSafetyOptIn : false;
    }

    public static boolean getShowIntroOverlay() {
        return showIntroOverlay;
    }

    /**
     * With a "" default, an unset pref parses as false.
     */
    public static Boolean getShowItineraryUpdates() { return Boolean.valueOf(getSharedPref("showitineraryupdates", ""));}

    public static boolean getShowLoanNumber() { return Boolean.valueOf(getSharedPref("ShowLoanNumber", "false"));}

    public static boolean getShowLocationOptIn() {
        // The same gating applies to location: not an installer, location services off, and the
        // opt-in not yet seen.
        return !isInstaller() && !getLocationServicesEnabled() && !Boolean.valueOf(getSharedPref("seenLocationOptIN", "false")) ? showLocationOptIn : false;
    }

    public static boolean getShowLockboxListToggle() {
        return Boolean.valueOf(AppData.getSharedPref("ShowLockboxListToggle", "false"));
    }

    public static boolean getShowManualEOSTimer() { return Boolean.valueOf(getSharedPref("ShowManualEOSTimer", "true"));}

    public static boolean getShowManualListingForAppt() {
        return Boolean.valueOf(AppData.getSharedPref("showmanuallistingforappt", "false"));
    }

    public static boolean getShowOneDayCodeList() {
        return Boolean.valueOf(AppData.getSharedPref("showonedaycodelist", "false"));
    }

    public static boolean getShowScheduleDashoard() {
        return Boolean.parseBoolean(getSharedPref(PREF_SCHEDULE_DASHBOARD, "false"));
    }

    public static boolean getShowSentriconnect() {
        return Boolean.valueOf(getSharedPref("ShowSentriconnect", "false"));
    }

    public static boolean getShowSupportNumber() {
        return Boolean.valueOf(getSharedPref("ShowSuportNumber", "true"));
    }

    public static boolean getShowTouchIDOptIn() { return Boolean.valueOf(getSharedPref("ShowTouchIDOptIn", "true"));}

    public static String getShowingServiceSubscriptionLevel() {
        return AppData.getSharedPref("showingservicesubscriptionlevel", "none");
    }

    public static String getShowingServiceSubscriptionName() {
        return AppData.getSharedPref("showingservicesubscriptionname", null);
    }

    public static String getShowinghubApplicationId() {
        return AppData.getSharedPref("showinghubapplicationid", null);
    }

    public static boolean getShowinghubEnabled() {
        return Boolean.parseBoolean(AppData.getSharedPref("showinghubenabled", "false"));
    }

    public static boolean getSingleKeyAccessDisabled() {
        // The comparison is case-insensitive, so "TRUE" and "True" both count as enabled.
        boolean access = AppData.getSharedPref("singlekeyaccessdisabled", "false").toLowerCase().equals("true");

        // This check runs after the pref has already been read, so the phantom-card result always
        // overrides the stored flag.
        if (AppData.isPhantomCard()) {
            // phantom cards never report single key access as disabled
            return false;
        }
        return access;
    }

    public static boolean getSingleKeyEnabled() {
        return AppData.getSharedPref("singlekeyenabled", "false").toLowerCase().equals("true");
    }

    public static boolean getSingleKeyMessageShown() {
        return AppData.getSharedPref("singlekeymessageshown", "false").toLowerCase().equals("true");
    }

    public static String getSupportNumber() {
        String supportnumber = AppData.getSharedPref("SupportNumber", "");
        return SentriSmart.formatStringToPhoneNumber(supportnumber);
    }

    public static boolean getTemporyAccessForOOAAgent() {
        return Boolean.valueOf(AppData.getSharedPref("enabletemporaryaccessforooaagent", "false"));
    }

    public static String getTestLBSN() {
        return AppData.getSharedPref("TestBLELBSN", "");
    }

    public static ArrayList<ThirdPartyRecord> getThirdParties() {
        JsonConverter converter = new JsonConverter();
        Type listType = new TypeToken<List<ThirdPartyRecord>>() {
        }.getType();
        ArrayList<ThirdPartyRecord> parties = converter.fromJson(AppData.getSharedPref("ThirdPartyPartners", ""), listType);
        return parties;
    }

    public static String getThirdParty() {

        ThirdPartyRecord party = getThirdPartyRecord();
        return party != null ? party.sName : "None";
    }

    public static boolean getThirdPartyIntegration() {
        Boolean hasParty = Boolean.valueOf(AppData.getSharedPref("ThirdPartyIntegration", "true"));

        // The stored flag defaults to true, but it only counts when at least one partner record
        // exists. getThirdParties deserializes the pref again on every call.
        return (getThirdParties() == null || getThirdParties().size() == 0) ? false : hasParty;
    }

    public static Bitmap getThirdPartyLogo(String name) {
        Bitmap logo = null;
        String strLogo = AppData.getSharedPref(name, null);
        if (strLogo != null) {
            // The logo is stored as Base64 under the partner name itself. decodeByteArray returns
            // null for bytes that are not an image, and invalid Base64 throws
            // IllegalArgumentException.
            byte[] decodedString = Base64.decode(strLogo, Base64.DEFAULT);
            logo = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

        return logo;
    }

    public static ThirdPartyRecord getThirdPartyRecord() {
        // Returns a third party record from the json stored in shared prefs

        ArrayList<ThirdPartyRecord> parties = getThirdParties();
        ThirdPartyRecord party = null;
        Boolean isAnyParty = true;

        if (parties != null) {
            String partner = getSharedPref("ThirdParty", "");

            for (int partnerCtr = 0; partnerCtr < parties.size(); partnerCtr++) {
                party = parties.get(partnerCtr);
                // Reaching this point leaves party holding the last element examined, so the
                // fallback below is what keeps a non-matching record from being returned.
                if (party != null && (partner.equals("") || partner.equals(party.sName))) {
                    isAnyParty = false;
                    break;
                }
            }
            if (isAnyParty && !parties.isEmpty()) {
                party = parties.get(0);
            }
        }
        return party;
    }

    /**
     * Despite the name, this returns the display name of the target zone at the given instant,
     * using the DST state at that instant. The dateTime must carry an offset or zone to be
     * accepted by ZonedDateTime.parse, and an unmapped abbreviation throws
     * IllegalArgumentException.
     */
    public static String getTimeZoneAbbreviation(String dateTime, String abbreviation) {
        ZoneId targetZone = getZoneIdFromAbbreviation(abbreviation);
        // Use the existing ZoneId for the same-instant conversion
        ZonedDateTime zdt = ZonedDateTime.parse(dateTime);
        ZonedDateTime targetZdt = zdt.withZoneSameInstant(targetZone);

        TimeZone tz = TimeZone.getTimeZone(targetZone);
        boolean isDst = tz.inDaylightTime(Date.from(targetZdt.toInstant()));
        int style = TimeZone.SHORT;  // or TimeZone.LONG for the full name
        return tz.getDisplayName(isDst, style);
    }

    public static String getTitle(String strAppScreen) {
        // Screen ids starting with SI, SE or SW get no title. All others are looked up as language
        // text, and a null id throws.
        return (strAppScreen.startsWith("SI") || strAppScreen.startsWith("SE") || strAppScreen.startsWith("SW")) ? "" : getLanguageText(strAppScreen);
    }

    public static boolean getToggleBluetooth() {
        // Bluetooth is never toggled from the app
        return false;
    }

    public static String getUnconfirmedAppointments() {
        return AppData.getSharedPref("unconfirmedappointmentnum", null);
    }

    public static JSONObject getUpdatesForQRLockbox(String accessCode, JSONObject serverUpdateList) {


        JSONObject retVals = new JSONObject();

        // The access code is parsed as an int and zero-padded to eight digits to match the server
        // keys, so "1234" looks up "00001234". A non-numeric code throws NumberFormatException
        // before any lookup, and more than eight digits is not truncated.
        String lookupCode = String.format("%08d", Integer.valueOf(accessCode));

        // we only get list of updates if we have updates from server
        if (serverUpdateList != null) {

            if (serverUpdateList.has(lookupCode)) {
                debuglog("Using BLE updates from server.");
                try {
                    // Each entry under the lookup code is itself an object of key/value updates,
                    // and all of them are flattened into one result object. A key that appears in
                    // more than one group keeps the value from the group read last.
                    JSONObject updates = (JSONObject)serverUpdateList.get(lookupCode);
                    Iterator<String> updateslook = updates.keys();
                    while(updateslook.hasNext()) {
                        String updatesforslarray = updateslook.next();
                        JSONObject updatesfortype = (JSONObject) updates.get(updatesforslarray);
                        Iterator<String> updateskeys = updatesfortype.keys();
                        while (updateskeys.hasNext()) {
                            String key = updateskeys.next();
                            String value = updatesfortype.getString(key);
                            retVals.put(key, value);
                        }
                        // The MACEncrypted flag is added once any update has been collected, so it
                        // is also present in the output and counts toward later length checks.
                        // When the server has no entry for this code, the result stays empty and
                        // carries no flag.
                        if(retVals.length() > 0)
                            retVals.put("MACEncrypted", true);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                    debuglog("Error getting changes for " + lookupCode + ": " + e.getMessage());
                }
            }
        }

        return retVals;
    }

    public static boolean getUseABA() {
        return Boolean.valueOf(getSharedPref("abaenabled", "false"));
    }

    public static boolean getUseRecalCreds() {
        return useRecalCreds;
    }

    public static boolean getUseTouchIDInApp() {
        return AppData.getShowTouchIDOptIn() && AppData.getFingerprintIDEnabled() && AppData.getFingerprintAvailable();
    }

    /**
     * This returns the shared mutable array itself, so callers that append to it change the
     * app-wide state.
     */
    public static JSONArray getUsedFailoverUrls(){
        return usedFailoverUrls;
    }

    public static boolean getUserAlreadyLoggedOut() {
        return Boolean.valueOf(getSharedPref("UserAlreadyLoggedOut", "false"));
    }

    public static String getUserAppID() {
        return getSharedPref("userappid", "");
    }

    public static String getUserCellNotVerifiedMsgShown() {
        return getSharedPref("registeredusercellnotverifiedmsgshown", "");
    }

    public static String getUserCellNumber() {
        return getSharedPref("registeredusercell", "");
    }

    public static String getUserCellVerified() {return getSharedPref("registeredusercellverified", "");}

    public static String getUserEmail() {
        return getSharedPref("registereduseremail", "");
    }

    public static String getUserEmailVerified() {return getSharedPref("registereduseremailverified", "");}

    public static String getUserTimeZone() {
        return AppData.getSharedPref("usertimezone", null);
    }

    public static boolean getVirtualShowingsFeature() {
        return Boolean.valueOf(AppData.getSharedPref("enablevirtualshowings", "false"));
    }

    public static ZoneId getZoneIdFromAbbreviation(String abbreviation) {
        // Lookup is case-insensitive because the key is uppercased, which assumes timeZoneMap keys
        // are stored in upper case. A null abbreviation throws NullPointerException.
        String zoneIdString = timeZoneMap.get(abbreviation.toUpperCase());
        if (zoneIdString != null) {
            return ZoneId.of(zoneIdString);
        } else {
            throw new IllegalArgumentException("Invalid or unsupported time zone abbreviation: " + abbreviation);
        }
    }

    public static String getZoneIdFromAbbreviationString(String abbreviation) {
        String zoneIdString = timeZoneMap.get(abbreviation.toUpperCase());
        if (zoneIdString != null) {
            return zoneIdString;
        } else {
            throw new IllegalArgumentException("Invalid or unsupported time zone abbreviation: " + abbreviation);
        }
    }

    public static boolean getbTest() {

        // These flags come from asset properties, which must be loaded before either call. A
        // missing key parses as false.
        return Boolean.valueOf(assetProperties.getProperty("bTest"));
    }

    public static boolean hasContactPermission() {

        return ContextCompat.checkSelfPermission(SentriSmart.getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission() {

        return ContextCompat.checkSelfPermission(SentriSmart.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSeenOverlay(String key) {
        return Boolean.valueOf(AppData.getSharedPref(key, "false"));
    }

    public static boolean hasShowingServiceSubscription() {
        return hasShowingServiceSubscriptionLevel("selectplan") || hasShowingServiceSubscriptionLevel("premiumplan") || hasShowingServiceSubscriptionLevel("mlsplan");
    }

    public static boolean hasStoragePermission() {

        return ContextCompat.checkSelfPermission(SentriSmart.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAgentAffiliate() {
        // A null permission means neither affiliate nor installer. The comparison ignores case.
        return null == agentPermission ? false : agentPermission.equalsIgnoreCase("affiliate");
    }

    public static boolean isCardExpired() {

        Boolean ans = false;
        String expiration = AppData.getCardExpiration();
        // An empty expiration string means no expiry is known, so the card is treated as not
        // expired.
        if (!expiration.equals("")) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date exp = null;
            Date now = null;

            try {
                exp = df.parse(expiration);
                DateFormat dfTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dfTZ.setTimeZone(TimeZone.getTimeZone("UTC"));
                String nowDate = dfTZ.format(new Date());
                now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(nowDate);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            }
            if (exp != null && now != null) {
                if (exp.before(now)) {
                    ans = true;
                }
            }

        }
        return ans;
    }

    public static boolean isInstaller() {
        return null == agentPermission ? false : agentPermission.equalsIgnoreCase("INSTALLER");
    }

    public static boolean isLBOnlyAgent() {
        // Lockbox-only means a lockbox subscriber without the mlsplan showing level.
        return (!AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getLockboxSubscriber());
    }

    public static boolean isLocationEnabled(Context context) {

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Location counts as enabled if either provider is on
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            AppData.debuglog("Error checking if GPS loation provider is enabled: " + ex.getMessage());
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            AppData.debuglog("Error checking if network location provider is enabled: " + ex.getMessage());
        }

        return gps_enabled || network_enabled;

    }

    public static boolean isNylasCalendarSynced() {

        return Boolean.valueOf(AppData.getSharedPref("nylascalendarsynced", "false"));
    }

    public static boolean isPhantomCard() {
        // A card serial number starting with "P" marks a phantom card. The length check keeps an
        // empty serial from throwing on substring.
        return AppData.getRegisteredUserCardSN().length() > 0 && AppData.getRegisteredUserCardSN().substring(0, 1).equals("P");
    }

    public static boolean isRegistered() {

        // Registration is inferred solely from a non-empty user app id.
        return !AppData.getUserAppID().equals("");
    }

    public static boolean isUAT() {

        return Boolean.valueOf(assetProperties.getProperty("bUAT"));
    }

    public static boolean isValidEmailFormat(String email) {
        // The top-level domain must be 2 to 7 letters. Surrounding whitespace is trimmed before
        // matching, and null is rejected.
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";

        Pattern pat = Pattern.compile(regex);
        if (email == null)
            return false;
        return pat.matcher(email.trim()).matches();
    }

    /**
     * This makes the viewer visible before loading the file, then hides the placeholder image if
     * one was given.
     */
    private static void displayPdf(PDFView pv, File pdf, ImageView ivPdf) {

        pv.setVisibility(View.VISIBLE);
        pv.u(pdf)
                .b(true)
                .d(false)
                .a(true)
                .c();
        if (ivPdf != null)
            ivPdf.setVisibility(View.GONE);
    }

    private static void showLoadingIndicator(Context context, ImageView pdfLoading) {

        pdfLoading.setImageDrawable(AppData.progressIndicator(context));
        pdfLoading.setVisibility(View.VISIBLE);
    }

    /**
     * This method's body is identical to displayPdf.
     */
    private static void displayPdfAgain(PDFView pv, File pdf, ImageView ivPdf) {

        pv.setVisibility(View.VISIBLE);
        pv.u(pdf)
                .b(true)
                .d(false)
                .a(true)
                .c();
        if (ivPdf != null)
            ivPdf.setVisibility(View.GONE);
    }


    private static void hideImageView(ImageView pdfImageView) {
        if (pdfImageView != null)
            pdfImageView.setVisibility(View.GONE);
    }


}
