package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.format.Time;
import android.util.Base64;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.Tools;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData
{
    private static Activity currentActivity;

    /*
     * Holds the debug log entries of the application under the key "entries".
     * getDebugLog() combines them with some basic device and application data
     * (username, deviceID, appID, appVersion, systemVersion, bleSupport, timeZone, currentUTCTime).
     */
    private static final JSONObject jsonDebugLog;

    private static String baseUrl = null;
    private static Properties assetProperties;
    private static String canSetServer;
    private static ArrayList<RegionData> customRegions;
    private static HashMap<String, String> mapOFListingNumberAssoc;

    public static Bitmap getAddClientPhoto(){
        Bitmap photo = null;
        String photoString = getSharedPref("AddClientPhoto", null);
        if( photoString != null ) {
            byte[] decodedString = Base64.decode( photoString, Base64.DEFAULT );
            photo = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        return photo;
    }

    //*********************************
    //**** get*() functions below *****
    //*********************************
    public static boolean getAgentFeeMessage() { return Boolean.valueOf(getSharedPref("AgentFeeOverDueMessage", "false")); }

    public static String getAgentID() {
        return getSharedPref("AgentID", null);
    }


    public static String getAgentName(){
        String agentName = getSharedPref("AgentFirstName", "");
        String lastName = getSharedPref("AgentLastName", "");

        if(agentName.equals("")){
            agentName = lastName;
        }
        else if (!lastName.equals("")){
            agentName = agentName + " " + lastName;
        }

        return agentName;
    }

    // The permission set this agent has
    private static String agentPermission;
    public static String getAgentPermission() { return agentPermission; }

    public static Bitmap getAgentPhoto() {
        Bitmap photo = null;
        String photoString = getSharedPref("AgentPhoto", null);
        if( photoString != null ) {
            byte[] decodedString = Base64.decode( photoString, Base64.DEFAULT );
            photo = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        return photo;
    }

    public static String getAgentPhotoUrl() { return getSharedPref("AgentPhotoUrl", ""); }

    public static boolean getAgentSafetyCancelled(){
        return Boolean.valueOf(getSharedPref("AgentSafetyCancelled", "true"));
    }

    public static JSONArray getAgentSafetyContacts(){
        AgentSafetyData agentSafetyData = new AgentSafetyData();
        return agentSafetyData.getStoredContacts();
    }

    public static String getAgentSafetyLBSN(){
        return getSharedPref("AgentSafetyLBSN", "");
    }

    public static int getAgentSafetyNotificationCount(){
        return Integer.valueOf(getSharedPref("AgentSafetyNotificationCount", "0"));
    }

    public static boolean getAgentSafetySetting(){
        return Boolean.valueOf(getSharedPref("AgentSafety", "false"));
    }

    public static boolean getAllowAffiliateAccessToSKSS(){
        return Boolean.valueOf(getSharedPref("AllowAffiliateAccessToSKSS", "false"));
    }

    public static boolean getAllowCBSModeToggle(){
        return Boolean.valueOf(getSharedPref("AllowCBSModeToggle", "false"));
    }

    public static boolean getAllowChatWithShowingAgent(){
        return Boolean.parseBoolean(getSharedPref( "allowchatwithshowingagent", "false"));
    }

    public static boolean getAllowContractorModeToggle(){
        return Boolean.valueOf(getSharedPref("AllowContractorModeToggle", "false"));
    }

    public static boolean getAllowThirdPartyIntegration() {
        return getThirdParties() != null && getThirdParties().size() != 0;
    }

    public static boolean getAppActionsLogging(){ return Boolean.valueOf(getSharedPref("appactionslogging", "false")); }

    public static boolean getAppDetailsForItineraryMobile(){
        return Boolean.parseBoolean(getSharedPref("apptdetailsforitinerarymobile", "false"));
    }

    public static boolean getAppSettingBioForAccess(){
        return Boolean.parseBoolean(getSharedPref("AppSettingBioForAccess", "false"));
    }

    public static JSONObject getAppSettings() {

        JSONObject appSettings = new JSONObject();
        try {
            appSettings.put("ddsu", Tools.boolToIntString(Boolean.valueOf(getDDSU())));
            appSettings.put("thirdPartyListingIntegration", Tools.boolToIntString(Boolean.valueOf(getThirdPartyIntegration() )));
            appSettings.put("thirdPartyListingIntegrationService", getThirdParty());
            appSettings.put("agentSafety", Tools.boolToIntString(Boolean.valueOf(getAgentSafetySetting() )));
            appSettings.put("autoSelectBLEBox", Tools.boolToIntString(Boolean.valueOf(getAutoSelectBleBox() )));
            appSettings.put("locationServicesEnabled", Tools.boolToIntString(Boolean.valueOf(getLocationServicesEnabled())));

            if(getAppSettingBioForAccess()) {
                appSettings.put("bioforaccess", Tools.boolToIntString(Boolean.valueOf(getFingerprintIDEnabled())));
            }
            else{
                appSettings.put("fingerprint", Tools.boolToIntString(Boolean.valueOf(getFingerprintIDEnabled() )));
            }
        }
        catch ( Exception ex ) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
            debuglog( "Error making appSettings JSONObject" );
        }

        return appSettings;
    }

    public static boolean getAppTextPhoneVerificationFeatureSwitch() {
        return Boolean.valueOf(getSharedPref("AppTextPhoneVerificationFeatureSwitch", "false"));
    }

    public static boolean getAppointmentDisplayImprovements() {
        return Boolean.valueOf(getSharedPref("appointmentdisplayimprovements", "false"));
    }

    public static int getAppointmentsBuffer(){
        return Integer.valueOf(getSharedPref("AppointmentBuffer", "7"));
    }

    public static boolean getAssocAgentSafetySetting(){
        return Boolean.valueOf(getSharedPref("AssocAgentSafetySetting", "true"));
    }

    public static Boolean getAssocClientAppSetting() {
        return Boolean.valueOf(getSharedPref("assocclientappsetting", ""));
    }

    public static String getAssocId() { return getSharedPref("AssocId", ""); }

    public static String getAssocIdFromListingId(String listingId) {
        return mapOFListingNumberAssoc.get(listingId);
    }

    public static String getAssocName(){
        return getSharedPref("AssocName", "");
    }

    // convert the array back into an array format
    public static JSONArray getAuthorizedRegionArray(){

        String authorizedRegionItem = "";
        JSONArray tempArray = new JSONArray();
        authorizedRegionItem = getSharedPref("AuthorizedRegionMap", "");

        try {
            tempArray = new JSONArray(authorizedRegionItem);
        }
        catch(JSONException je){
            LogHelper.logExceptionEventAnalytics(je, "AppData", false);
            debuglog("Error loading authorized region array: " + je.getMessage());
        }

        return tempArray;
    }

    // convert the jsonarray with the region IDs and blowfish keys into a useable map
    public static HashMap<String, String> getAuthorizedRegionMap(){

        String authorizedRegionItem = "";
        HashMap<String, String> tempRegionMap = new HashMap<String, String>();
        authorizedRegionItem = getSharedPref("AuthorizedRegionMap", "");

        if(!authorizedRegionItem.equals("")){
            try{
                JSONArray tempArray = new JSONArray(authorizedRegionItem);

                for (int index = 0; index < tempArray.length(); index++){
                    JSONObject blowfishPair = tempArray.getJSONObject(index);
                    tempRegionMap.put(blowfishPair.get("RegionID").toString(), blowfishPair.get("BlowfishKey").toString());
                }
            }
            catch(Exception e){
                LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                debuglog("Error loading authorized region map: " + e.getMessage());
            }
        }

        return tempRegionMap;
    }

    public static boolean getAuthorizedRegionsListChanged() {
        return Boolean.valueOf(getSharedPref("AuthorizedRegionsListChanged", "false"));
    }

    public static boolean getAutoSelectBleBox(){
        return Boolean.valueOf(getSharedPref("autoselectblebox", "true"));
    }

    // How long before the current BLE connection attempt should we end with a timeout message.
    // This is a bit longer than our BLE scan timeout, so we can let the scan timeout before we give up.
    public static int getBLEDelay() {
        int bleDelay = 5;

        bleDelay += Integer.valueOf( getSharedPref("blescandelay", "45") );

        return bleDelay;
    }

    public static boolean getBLEProximityRequiredForMAC(){
        return Boolean.valueOf(getSharedPref("BLEProximityRequiredForMAC", "true"));
    }

    // How long should the BLE connection state remain. Default is 5 minutes
    public static int getBLETimeoutSeconds(){
        String timeout = getSharedPref("bletimeout", "");
        long defaultTimeout = 300000;
        if(timeout.equals("")){
            timeout = Long.toString(defaultTimeout);
        }
        return (int)(Long.parseLong(timeout) / 1000);
    }

    public static int getBLETimeoutSecondsRemaining(){
        long timeoutRemaining;
        Time time = new Time();
        time.setToNow();
        long millis = time.toMillis(false);
        long blestartTime = getBLETimeoutStart();

        timeoutRemaining = millis - blestartTime;
        timeoutRemaining = (getBLETimeoutSeconds() * 1000) - timeoutRemaining;

        if(timeoutRemaining < 0){
            timeoutRemaining = 0;
        }

        return (int)(timeoutRemaining / 1000);
    }

    private static long getBLETimeoutStart() {
        String timeout = getSharedPref("bletimeoutstart", "");
        if( timeout.equals("") ) {
            timeout = Long.toString( 0 );
        }
        return Long.parseLong(timeout);
    }

    public static String getBaseUrl(){

        if( Boolean.valueOf(assetProperties.getProperty("bTest")) || isUAT() ) {
            baseUrl = assetProperties.getProperty("APIURLBase");
        }

        if(baseUrl == null && (SentriSmart.getContext().getPackageName().equals("com.pelvatro.sentrismart")
                || SentriSmart.getContext().getPackageName().equals("com.pelvatro.sentrismart.homepathent") )) {
            baseUrl = "https://lb.pelvatro.com/";
        }

        return baseUrl;
    }

    public static String getBaseUrlDoAudio(String fullUrl){
        int queryStart = fullUrl.indexOf('?');
        if (queryStart != -1) {
            fullUrl = fullUrl.substring(0, queryStart);
        }
        return fullUrl;
    }

    public static String getBlowFishDecryptedValue(String encryptedCode, String key){
        byte[] toDecrypt = Lockbox.hexStringToByteArray(encryptedCode);

        byte[] encodedKey = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(encodedKey, "Blowfish");

        String decryptedCode = "";

        try {
            Cipher c = Cipher.getInstance("Blowfish");
            c.init(Cipher.DECRYPT_MODE, keySpec);
            byte [] decValue = c.doFinal(toDecrypt);
            decryptedCode = new String(decValue, StandardCharsets.UTF_8);
        } catch ( NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                IllegalBlockSizeException | BadPaddingException ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
            debuglog( "Failed Blowfish encryption of code: " + ex.getMessage() );
        }
        return decryptedCode;
    }

    public static boolean getBoxNotificationStatus(){
        return Boolean.valueOf(getSharedPref("DisableNotifications", "false"));
    }

    public static String getCBSAssocSetting() {
        return getSharedPref("CBSAssocSetting", "RequireDisabled");
    }

    public static boolean getCanAcceptAppLinks(){
        return Boolean.valueOf(getSharedPref("CanAcceptAppLinks", "false"));
    }

    public static boolean getCanOwnLockboxes() {
        return Boolean.valueOf(getSharedPref("canownlockboxes", "true"));
    }

    public static boolean getCanPickFirmware() {
        return Boolean.valueOf(getSharedPref("CanPickFirmware", "false"));
    }

    public static String getCanSetServer() {
        return canSetServer;
    }

    public static Boolean getCancellationReasonsAppSetting() {
        return Boolean.valueOf(getSharedPref("cancellationreasonsappsetting", "false"));
    }

    public static String getCardExpiration(){
        String expiration = getSharedPref("cardexpirationdate", "");
        if( expiration == null ) {
            expiration = "";
        }
        return expiration;
    }

    public static boolean getChangePINviaSecurityQuestionsMobile() {
        return Boolean.parseBoolean(getSharedPref("ChangePINviaSecurityQuestionsMobile", "false"));
    }

    public static boolean getChangePINviaText() {
        return Boolean.parseBoolean(getSharedPref("ChangePINviaText", "false"));
    }

    public static int getClockDriftAdjust() {

        int minutes = 7;

        try {
            minutes = Integer.parseInt(getSharedPref("clockdriftadjust", "7") );
        } catch (Exception ex ) {
            debuglog( "Invalid LockboxClockResetThresholdMinutes, defaulting to 7: " + ex.getMessage() );
        }

        return minutes;
    }

    public static String getCompanyLocation(){
        String city = getSharedPref("CompanyCity", "");
        String state = getSharedPref("CompanyState", "");

        if(city.equals("")){
            city = state;
        }
        else if (!state.equals("")){
            city = city + ", " + state;
        }

        return city;
    }

    public static String getCompanyName(){
        return getSharedPref("CompanyName", "");
    }

    public static String getConfirmedAppointments(){
        String confirmedAppointmentNumber = getSharedPref("confirmedappointmentnum",null);

        return confirmedAppointmentNumber;
    }

    public static boolean getConnectWithFirestore() {
        return Boolean.valueOf(getSharedPref("ConnectWithFirestore", "true"));
    }

    private static String CONTROLLER_TO_OPEN;
    public static String getControllerToOpen() {
        return getSharedPref( CONTROLLER_TO_OPEN, "" );
    }
    private static String currencyMarker;
    public static String getCurrencyMarker() { return currencyMarker; }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Location getCurrentLocation() {
        final String curLocation = getSharedPref("CurrentLocation", "");

        Location location = null;
        if( !curLocation.equals("") ) {
            String locationValues[] = curLocation.split(",");
            location = new Location("");
            location.setLatitude(Double.parseDouble(locationValues[0]));
            location.setLongitude(Double.parseDouble(locationValues[1]));
        }
        return location;
    }

    public static Long getCurrentShowingStartTime() {
            return Long.valueOf(getSharedPref("CurrentShowingStartTime", Long.toString(System.currentTimeMillis()) ) );
    }


    public static ArrayList<RegionData> getCustomRegions() {
        return customRegions;
    }

    public static boolean getDDSU(){
        return Boolean.valueOf(getSharedPref("DDSU", "true"));
    }

    public static JSONObject getDTAgent(){

        String dtagent = getSharedPref("dtAgent",null);
        JSONObject thisdtagent = null;

        try {
            thisdtagent =  new JSONObject(dtagent);
        }
        catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            debuglog("error getting dtagent");
        }

        return thisdtagent;
    }

    public static JSONObject getDTOwner(){
        JSONObject thisDTOwner = null;
        String dtowner = getSharedPref("dtOwner",null);
        try{
            thisDTOwner = new JSONObject(dtowner);
        }
        catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            debuglog("error getting dtowner");
        }

        return thisDTOwner;
    }

    public static JSONObject getDTRegion(){
        JSONObject thisDTRegion = null;
        String dtRegion = getSharedPref("dtRegion",null);
        try{
            thisDTRegion = new JSONObject(dtRegion);
        }
        catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            debuglog("error getting dtregion");
        }

        return thisDTRegion;
    }

    public static ArrayList<String> getDataConnectionRequiredItems() {
        ArrayList<String> dataConnectionRequired = new ArrayList<String>();
        dataConnectionRequired.add("myschedule");
        dataConnectionRequired.add("scheduleappointment");
        dataConnectionRequired.add("myaccesses");
        dataConnectionRequired.add("myclients");
        dataConnectionRequired.add("clientschedule");
        dataConnectionRequired.add("clientroster");
        dataConnectionRequired.add("clientproperties");
        dataConnectionRequired.add("sentriconnect");
        dataConnectionRequired.add("onedaycode");
        dataConnectionRequired.add("manageproperties");
        dataConnectionRequired.add("senddebuglog");
        dataConnectionRequired.add("propertyaccesssettings");
        dataConnectionRequired.add("showinginstructions");

        return dataConnectionRequired;
    }

    public static String getDebugLog() {
        DateFormat utcDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        utcDateFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        JSONObject jsonObjectNew = new JSONObject();
        JSONObject jsonObjectTemp = new JSONObject();

        try {
            jsonObjectTemp.put( "username", getRegisteredUser() );
            jsonObjectTemp.put( "deviceID", DeviceData.getUniqueID() );
            jsonObjectTemp.put( "appID", DeviceData.getPackageName() );
            jsonObjectTemp.put( "appVersion", DeviceData.getAppVersion() );
            jsonObjectTemp.put( "systemVersion", DeviceData.getOsversion() );
            jsonObjectTemp.put( "bleSupport", DeviceData.hasBLESupport() );
            TimeZone currentTimeZone = TimeZone.getDefault();
            Date currentDate = new Date();
            jsonObjectTemp.put( "timeZone", currentTimeZone.getDisplayName( currentTimeZone.inDaylightTime(currentDate), TimeZone.SHORT ) );
            jsonObjectTemp.put( "currentUTCTime", utcDateFormat.format(currentDate ) );


        } catch ( Exception ex ) {
            debuglog( "Error adding default debug log data: " + ex.getMessage() );
        }

        synchronized( jsonDebugLog ) {
            try {
                if ( jsonDebugLog.length() == 0 ) {
                    jsonObjectTemp.put( "entries", "No Log Entries" );
                } else {
                    jsonObjectTemp.put( "entries", jsonDebugLog.getJSONArray("entries") );
                }
            } catch ( Exception ex ) {
                debuglog( "Error getting debug log: " + ex.getMessage() );

                // Always return something: fall back to the raw log object.
                jsonObjectTemp = jsonDebugLog;
            }

            try {
                return jsonObjectTemp.toString(4);
            } catch ( JSONException ex ) {
                return jsonObjectTemp.toString();
            }
        }

    }

    public static String getDebugLogUploadKey(){
        String debugLogKey = getSharedPref("debugloguploadkey",null);
        return debugLogKey;
    }

    public static String getDebugLogUploadUrl(){
        String uploadURL = "";
        uploadURL = getSharedPref("debugloguploadurl",null);
        return uploadURL;
    }

    public static String getDefaultUrls(String appSetting){

        String type = appSetting;

        String urls = getSharedPref(type, "");

        if(urls.equals("")){
            urls = getIncludedUrls(type);
            setSharedPref(type, urls);
        }

        return urls;
    }

    public static Boolean getDirtyPIN(){
        return Boolean.valueOf(getSharedPref("DirtyPIN", "false"));
    }

    public static boolean getDisplayAppointmentTimesOnDashboard() {
        return Boolean.valueOf(getSharedPref("displayappointmenttimesondashboard", "false"));
    }

    public static boolean getDisplayCredentialExpiration() {
        return Boolean.parseBoolean(getSharedPref("displaycredentialexpiration", "false" ));
    }

    public static boolean getDisplayRoles() {
        return Boolean.valueOf(getSharedPref("DisplayRoles", "false"));
    }

}
