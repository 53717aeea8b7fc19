package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.helpers.LBCustom;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.DownloadAgentPhoto;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds and provides all data used by the lockbox app.
 */
public class AppData {
    private static Properties assetProperties;
    private static String canSetServer;
    public static LoadTiffImageTask currentTask;
    private static String firmwareToggle;
    private static JSONObject lockboxUpdates;
    private static JSONArray usedFailoverUrls = new JSONArray();
    public static Map<String, String> sentriConnectUserMap;
    private static final JSONObject jsonDebugLog;
    private static final Map<String, String> timeZoneMap;
    private static HashMap<String, String> mapOFListingNumberAssoc;

    public static boolean canChangeServer() {
        Boolean test = Boolean.valueOf(assetPropertiesGetProperty("bTest"));
        if (test) {
            String tst = assetPropertiesGetProperty("sOverrideUrls");
            if (tst != null) {
                if (!tst.equals("")) {
                    return true;
                }
            }
        }
        return false;
    }
    public static Boolean canSetServer() {
        return canSetServer.equals("true") ? true :  false;
    }
    public static Boolean canToggleFirmware() {
        return firmwareToggle.equals("true") ? true : false;
    }
    public static JSONObject getUpdatesForLockbox(String sLbsn, boolean useAgentDefault, HashMap hmLb) {
        JSONObject outboundUpdates = new JSONObject();
        // Lockboxes below the minimum settings firmware always get an empty object. A missing or
        // non-numeric "firmwarever" throws out of this method, since this parse is outside any
        // try.
        if (Integer.parseInt(hmLb.get("firmwarever").toString()) >= AppData.getMinFirmwareVerForSettings()) {
            // Lockbox IDs are keyed as eight zero-padded digits, so serial "1234" is looked up as
            // "00001234". A non-numeric serial throws NumberFormatException out of this method.
            String lockboxID = String.format("%08d", Integer.valueOf(sLbsn));
            if (lockboxUpdates != null && lockboxUpdates.has(lockboxID)) {
                debuglog("Using BLE updates from server.");
                JSONObject tmp;
                try {
                    // Try to append pending updates
                    tmp = (JSONObject) lockboxUpdates.get(lockboxID);
                    Iterator<String> keys = tmp.keys();
                    while( keys.hasNext() ) {
                        String key = (String)keys.next();
                        // Custom settings are skipped for firmware below the custom-settings
                        // minimum, and reset entries are never sent from here. Every other child,
                        // known or not, is merged in.
                        if (key.equals("pendingcustom")) {
                            if (Integer.parseInt(hmLb.get("firmwarever").toString()) < AppData.getMinFirmwareVerForCustomSettings()) {
                                continue;
                            }
                        }
                        else if (key.equals("pendingreset"))
                            continue;
                        else if (key.equals("pendingresetcredential"))
                            continue;


                        JSONObject dt = (JSONObject)tmp.get(key);
                        Iterator<String> keys2 = dt.keys();
                        while (keys2.hasNext()) {
                            String key2 = keys2.next();
                            outboundUpdates.put(key2, dt.getString(key2));
                        }
                        if (key.equals("pendingtransfer"))
                            outboundUpdates.put("LbMode", "0040");
                        else if (key.equals("defaultsettingsupdate"))
                            outboundUpdates.put("LbMode", "0008");
                        else if (key.equals("pendingcustom"))
                            outboundUpdates.put("LbMode", "0010");
                    }
                    // MACEncrypted is added only when something was merged, so a lockbox entry
                    // with no usable children still yields an empty object.
                    if (outboundUpdates.length() > 0) {
                        outboundUpdates.put("MACEncrypted", true);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                    debuglog("Error getting changes for " + lockboxID + ": " + e.getMessage());
                }
            }
            else {
                LBTransferData lbt = new LBTransferData();
                try {
                    lbt.open();
                    // Try to get transfer info using this LockboxSN:
                    LBTransfer xfer = lbt.getTransfer(lockboxID ,"LBSN");
                    if (xfer == null) {
                        xfer = lbt.getTransfer("", "ALL");
                    }
                    if (xfer != null) {
                        debuglog("Using BLE updates from LBTransfer table.");
                        outboundUpdates = xfer.getTransfer();
                        outboundUpdates.put("MACEncrypted", false);
                        outboundUpdates.put("LbMode", "0040");
                        String dto = AppData.getDTOwner().getString("dtOwner");
                        String dtom = AppData.getDTOwner().getString("dtOwnerMAC");
                        String dta = AppData.getDTAgent().getString("dtAgent");
                        String dtam = AppData.getDTAgent().getString("dtAgentMAC");
                        String dtr = AppData.getDTRegion().getString("dtRegion");
                        String dtrm = AppData.getDTRegion().getString("dtRegionMAC");
                        // Values carried in the transfer record override the stored owner, agent
                        // and region values. The record's "...fromownermac" keys are sent under
                        // the "...mac" names the lockbox update expects.
                        if (outboundUpdates.has("dtowner")) dto = outboundUpdates.getString("dtowner");
                        if (outboundUpdates.has("dtxferfromownermac")) dtom = outboundUpdates.getString("dtxferfromownermac");
                        if (outboundUpdates.has("dtagent")) dta = outboundUpdates.getString("dtagent");
                        if (outboundUpdates.has("dtagentfromownermac")) dtam = outboundUpdates.getString("dtagentfromownermac");
                        if (outboundUpdates.has("dtregion")) dtr = outboundUpdates.getString("dtregion");
                        if (outboundUpdates.has("dtregionfromownermac")) dtrm = outboundUpdates.getString("dtregionfromownermac");
                        outboundUpdates.put("dtowner", dto);
                        outboundUpdates.put("dtownermac", dtom);
                        outboundUpdates.put("dtagent", dta);
                        outboundUpdates.put("dtagentmac", dtam);
                        outboundUpdates.put("dtregion", dtr);
                        outboundUpdates.put("dtregionmac", dtrm);
                    }
                    // close is skipped when anything above throws, so the table is left open on
                    // that path.
                    lbt.close();
                }
                catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                    debuglog("Error opening LBTransferData: " + e.getMessage());
                }
                // On new enough firmware, a custom-settings row replaces any transfer found above
                // rather than merging with it. Custom therefore takes priority over transfer.
                if (Integer.parseInt(hmLb.get("firmwarever").toString()) >= AppData.getMinFirmwareVerForCustomSettings()) {
                    LBCustomData lbc = new LBCustomData();
                    try {
                        lbc.open();
                        LBCustom updates = lbc.getCustom(lockboxID);
                        if (updates != null) {
                            debuglog("Using BLE updates from LBCustom table.");
                            outboundUpdates = updates.getCustom();
                            outboundUpdates.put("MACEncrypted", false);
                            outboundUpdates.put("LbMode", "0010");
                        }
                        lbc.close();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                        debuglog("Error opening LBCustomData: " + e.getMessage());
                    }
                }
            }

            // The agent and region defaults are only a fallback, used when no server, transfer or
            // custom update was found.
            if (outboundUpdates.length() == 0 && useAgentDefault) {
                int iDateParse = 0;
                SimpleDateFormat dfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    boolean updateDTAgent = false;
                    // A missing preference passes null to parse and throws NullPointerException,
                    // which the catch below handles. iDateParse records how many parses succeeded,
                    // so the log can name the value that failed.
                    Date lastDefFront = dfmt.parse(AppData.getSharedPref("LastDefaultSettingsUpdate", null));
                    iDateParse = 1;
                    Date dtAgentTimeStamp = dfmt.parse(hmLb.get("dtagenttimestamp").toString());
                    iDateParse = 2;
                    Date lastRegionFront = dfmt.parse(AppData.getSharedPref("LastRegionSettingsUpdate", null));
                    iDateParse = 3;
                    Date dtRegionTimeStamp = dfmt.parse(hmLb.get("dtregiontimestamp").toString());

                    // The agent and region blocks are resent when either stamp on the lockbox is
                    // older than the matching last-update time kept on the phone. Both blocks go
                    // out together with owner data under mode 0008.
                    if (dtAgentTimeStamp.before(lastDefFront)) {
                        updateDTAgent = true;
                        AppData.debuglog("DT_AGENT out of date");
                    }
                    if (dtRegionTimeStamp.before(lastRegionFront)) {
                        updateDTAgent = true;
                        AppData.debuglog("DT_REGION out of date");
                    }
                    if (updateDTAgent) {
                        AppData.debuglog("Using BLE updates from agent settings.");
                        outboundUpdates.put("MACEncrypted", false);
                        outboundUpdates.put("LbMode", "0008");
                        JSONObject dtOwner = AppData.getDTOwner();
                        String dto = dtOwner.getString("dtOwner");
                        String dtom = dtOwner.getString("dtOwnerMAC");
                        JSONObject dtAgent = AppData.getDTAgent();
                        String dta = dtAgent.getString("dtAgent");
                        String dtam = dtAgent.getString("dtAgentMAC");
                        JSONObject dtRegion = AppData.getDTRegion();
                        String dtr = dtRegion.getString("dtRegion");
                        String dtrm = dtRegion.getString("dtRegionMAC");
                        outboundUpdates.put("dtowner", dto);
                        outboundUpdates.put("dtownermac", dtom);
                        outboundUpdates.put("dtagent", dta);
                        outboundUpdates.put("dtagentmac", dtam);
                        outboundUpdates.put("dtregion", dtr);
                        outboundUpdates.put("dtregionmac", dtrm);
                    }
                }
                catch (JSONException | ParseException | NullPointerException e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                    debuglog("error parsing DT_ timestamps, iDateParse = " + String.valueOf(iDateParse) + ": " + e.getMessage());
                    // These if/else chains pair else branches with the nearest if, so the
                    // iDateParse 2 and 3 messages are only reached through the iDateParse 1
                    // branch.
                    if (iDateParse == 0) debuglog("error parsing date " + AppData.getSharedPref("LastDefaultSettingsUpdate", null));
                    else if (iDateParse == 1) if (hmLb.get("dtagenttimestamp") != null) {debuglog("error parsing date " + hmLb.get("dtagenttimestamp").toString());}else{debuglog("error parsing date lbInfoMap.get(DTAgentTimeStamp) is null");}
                    else if (iDateParse == 2) debuglog("error parsing date " + AppData.getSharedPref("LastRegionSettingsUpdate", null));
                    else if (iDateParse == 3) if (hmLb.get("dtregiontimestamp") != null) {debuglog("error parsing date " + hmLb.get("dtregiontimestamp").toString());}else{debuglog("error parsing date lbInfoMap.get(DTRegionTimeStamp) is null");}
                }
            }
        }
        return outboundUpdates;
    }
    public static void addPropertyToListAssocMap(String key, String value) {
        mapOFListingNumberAssoc.put(key, value);
    }
    public static void addUsedFailoverUrl(String usedFailoverUrl) {
        // A new array is built and then swapped in rather than appended in place. If copying fails
        // partway, the partial copy still replaces the old list.
        JSONArray ja = new JSONArray();
        try {
            for (int i = 0; i < usedFailoverUrls.length(); i++) {
                ja.put(usedFailoverUrls.getString(i));
            }
            ja.put(usedFailoverUrl);
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }
        usedFailoverUrls = ja;
    }
    public static String assetPropertiesGetProperty(String key) { return assetProperties.getProperty(key); }
    public static boolean bLogging() { return Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogging")); }

    public static boolean bleTimeoutExpired() {
        return getBLETimeoutSecondsRemaining() < 1;
    }
    public static void cancelDownload() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
    }
    public static boolean checkForTransferData() {
        Boolean xferData = false;
        // checks for BLE Updates in the LBTransferData table mac 'BLEALLFROMME'
        LBTransferData lbt = new LBTransferData();
        try {
            lbt.open();
            LBTransfer xfer = lbt.getTransfer("BLEALLFROMME", "BLEALLFROMME");
            lbt.close();
            if (xfer != null) {
                JSONObject xferData1 = xfer.getTransfer();
                if (xferData1.has("dtxfer"))
                    xferData = true;
            }
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
            debuglog("Error getting info from db: " + e.getMessage());
        }
        return xferData;
    }
    public static boolean checkPIN(String pin) {
        // If hashing fails, the result stays empty, so the match then depends only on the stored
        // app ID being empty.
        String encryptedPassword = "";

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            // The PIN is salted with the device's unique ID, so the same PIN produces different
            // hashes on different devices.
            byte[] buffer = (pin + DeviceData.getUniqueID()).getBytes("UTF-8");
            byte[] digest = md.digest(buffer);
            StringBuffer hexStr = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 and dropping the first character forces two hex digits per byte.
                // For example, 0x0a becomes "10a" and then "0a", so the result is always 64
                // lowercase hex characters.
                hexStr.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            encryptedPassword = hexStr.toString();
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return encryptedPassword.equals(getUserAppID());
    }
    public static void clearDebugLog() {
        synchronized(jsonDebugLog) {
            // Keys are removed while iterating over the JSONObject's own key set. The lock keeps
            // fli from adding entries during the clear.
            Iterator<String> iter = jsonDebugLog.keys();
            while(iter.hasNext()) {
                jsonDebugLog.remove(iter.next());
            }
        }
    }
    public static void clearMACMap() {
        HashMap<String, String> hm = new HashMap<>();
        JSONObject json = new JSONObject(hm);
        setSharedPref("MACMap", json.toString());
    }
    public static void clearMessageLastSyncDate() { deleteSharedPref("messagelastsyncdate"); }
    /**
     * Every per-user preference, cache and offline table is reset, so the next account starts with
     * nothing from the previous one. A new per-user setting should be reset here too.
     */
    public static void clearPrefsForLogout() {
        setRegisteredUser("");
        setRegisteredUserCardSN("");
        setCardExpiration("");
        setRenewalCodes(new JSONObject());
        setUserAppID("");
        setLastSyncDate("");
        setFeeDueShownDate(null);
        setTestLBSN("");
        setSAMReschedulingItineraryAppSetting(false);
        setSAMMileageReportAppSetting(false);
        setSAMNoticeToLeaveAppSetting(false);
        setSAMAssistant(false);
        setShowingServiceSubscriptionLevel("none");
        removeAllSAMAppointments();
        OfflineData.setLastOfflineRequestDate(null);
        setSeenNFCPrompt(false);
        setCanPickFirmware(false);
        setNFCUpdateMode(false);
        setHasGen4(false);
        setSLUUID("");
        clearMACMap();
        clearRegionMap();
        (new OfflineMACData()).clearOfflineMACTable();
        (new OfflineMACRegions()).clearOfflineMACRegionsTable();
        setLastSuccessfulOfflineMACCall(null);
        setOfflineMACLastSyncDate(null);
        setLastVisitedLandingScreen("lockbox");
        setMultipleSAuthArray(new JSONObject());
        setSAuthExpiration("");
        setSAuthDataForCurrentDate();
        setInVisit(false);
        saveRoomGuide(null);
    }
    public static void clearRegionMap() {
        HashMap<String, String> hm = new HashMap<>();
        JSONObject json = new JSONObject(hm);
        setSharedPref("MACRegionMap", json.toString());
    }
    public static void clearSentriConnectUserMap() {
        sentriConnectUserMap.clear();
    }
    public static boolean compareAuthorizedRegionList(JSONArray jaAurthorizedRegion) {
        try {

            // Sizes are compared first, so together with the containment check below the
            // comparison is set equality. Duplicate IDs in the array can still pass.
            if (getAuthorizedRegionMap().size() != jaAurthorizedRegion.length()) {
                return false;
            }

            for (int i = 0; i < jaAurthorizedRegion.length(); i++) {
                JSONObject jo = jaAurthorizedRegion.getJSONObject(i);
                String regionID = jo.get("RegionID").toString();
                if (!getAuthorizedRegionMap().containsKey(regionID)) {
                    return false;
                }
            }
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            debuglog("Failed to compare region list regions: " + e.getMessage().toString());
        }
        return true;
    }
    public static File copyFileFromUri(Context context, Uri fileUri) throws Exception {
        InputStream inputStream = null;
        // Each call creates a new temp file in the cache directory, and this method never deletes
        // it.
        File tempFile = File.createTempFile("temp_pdf", ".pdf", context.getCacheDir());

        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            try (OutputStream outputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Reading stops on a read of 0 bytes as well as at end of stream (-1).
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return tempFile;
    }
    public static void debuglog(String sMsg) { AppData.fli("SentriSmartDebugLog", sMsg);
    }
    public static void deleteFirmware(String pref) {
        Context context = SentriSmart.getContext();
        String firmware = AppData.getFirmware(pref);
        SharedPreferences prefs = context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        prefs.edit().remove(pref).commit();
        // The file name is read before its preference is removed, because afterwards it could no
        // longer be found.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sentrismart/firmware/" + firmware;
        File f = new File(path);
        if (!f.delete()) {
            debuglog("Unable to delete " + path);
        }
    }
    private static void deleteSharedPref(String id) {
        SharedPreferences prefs = SentriSmart.getContext().getSharedPreferences("AppData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(id);
        editor.commit();
    }
    public static String doAudioURL(String sURL, String sMLS, String sPostal) {
        // When no postal code is given, the parameter is removed together with its neighbouring
        // '&', so the query string stays well formed.
        String doURL = sURL.replace("<MLSNUMBER>", sMLS);
        if (sPostal != null && !sPostal.isEmpty())
            doURL = doURL.replace("<POSTALCODE>", sPostal);
        else {
            doURL = doURL.replace("&PostalCode=<POSTALCODE>", "");
            doURL = doURL.replace("PostalCode=<POSTALCODE>&", "");
            doURL = doURL.replace("PostalCode=<POSTALCODE>", "");
        }
        return doURL;
    }
    public static void downloadAgentPhoto(String url) {
        if (url.equals("")) AppData.setSharedPref("AgentPhoto", null);
        else (new DownloadAgentPhoto()).execute(url);
    }
    public static void downloadAndDisplayPdf(String url, Context c, PDFView pdf, ImageView imageView) {
        Thread thread = new Thread(() -> {
            // The cache file name is the last path segment with any query string stripped. For
            // example, ".../docs/a.pdf?x=1" is cached as "a.pdf", so URLs that differ only in
            // their query share one cached file.
            String[] host = url.split("/");
            int queryIndex = host[host.length - 1].indexOf("?");
            String hostz = "";
            if (queryIndex != -1)
                hostz = host[host.length - 1].substring(0, host[host.length - 1].indexOf("?"));
            else
                hostz = host[host.length - 1];
            // Define the local path for saving the file
            File pdfDir = new File(c.getFilesDir(), "pdf");
            File pdfFile = new File(pdfDir, hostz);

            // An existing file is shown without checking it, so a partly written file from an
            // earlier failed download will be displayed.
            if (pdfFile.exists()) {
                // File already exists, display it
                ((Activity) c).runOnUiThread(() -> {
                    displayPdf(c, pdf, imageView, pdfFile);
                });
            }else {
                // Create the directory if it does not exist
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs();
                }

                // Download the file
                try  {
                    URL pdfUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) pdfUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    int statusCode = connection.getResponseCode();
                    // On any status other than 200, nothing is displayed and nothing is logged.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        try (InputStream input = connection.getInputStream();
                             FileOutputStream output = new FileOutputStream(pdfFile)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            while ((bytesRead = input.read(buffer)) != -1) {
                                output.write(buffer, 0, bytesRead);
                            }
                        }

                        // Display the downloaded file
                        ((Activity) c).runOnUiThread(() ->
                                displayPdf(c, pdf, imageView, pdfFile));
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                    debuglog("Error downloading and displaying pdf: " + e.getMessage().toString());
                }
            }
        });

        // Start the thread
        thread.start();
    }
    public static void fli(String Id, String msg) {
        String format = "yyyy-MM-dd HH:mm:ss.SSS";
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date nowDate = new Date();
        String sTimeStamp = df.format(nowDate);
        if (Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogging"))) {
            // Logcat output is used when bLogToCat is set, or when neither logging target is set
            // at all.
            if (Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToCat")) || (!Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToFile")) && !Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToCat"))))
                Log.i(Id, msg);
        }
        // Only the debug-log ID is kept in the in-memory log that clearDebugLog empties. Other IDs
        // go to logcat only.
        if (!Id.equals("SentriSmartDebugLog")) {
            return;
        }
        JSONObject entry = new JSONObject();
        try {
            entry.put("entry", msg);
            entry.put("time", sTimeStamp);
            synchronized(jsonDebugLog){
                // accumulate stores the first entry as a single value and turns "entries" into an
                // array from the second entry on.
                jsonDebugLog.accumulate("entries", entry);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static boolean getABAForMe() {
        String hasABA = AppData.getSharedPref("abaenabledforme", "false");
        return Boolean.valueOf(hasABA);
    }
    public static String getABALBSNs() {
        return AppData.getSharedPref("abalbsns", "");
    }
    public static List<Pair<String, String>> getAPIParameters() {
        return new ArrayList<>();
    }
    /**
     * This is a reverse lookup that returns the first abbreviation mapped to the zone, or null if
     * none is. When several abbreviations share a zone, which one is returned depends on map
     * iteration order.
     */
    public static String getAbbreviationFromZoneId(String zoneId) {
        String abbreviation = null;
        for (Map.Entry<String, String> entry : timeZoneMap.entrySet()) {
            if (entry.getValue().equals(zoneId)) {
                abbreviation = entry.getKey();
                break;
            }
        }
        return abbreviation;
    }
    public static int getAccessLogPageThreshold() {
        String threshold = AppData.getSharedPref("AccessLogPageThreshold", "10");
        return Integer.valueOf(threshold);
    }
    public static Activity getActivity(){
        Activity activity = null;
        try {
            // Reflection on private framework fields finds the first resumed activity. Any failure
            // is caught and logged, and the code falls back to MainActivity.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            if(activities == null)
                return null;
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);

                    break;
                }
            }
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            debuglog("Error getting activity: " + e.getMessage());
        }
        if (activity != null) {
            // An activity from another package is discarded, so only this app's activity is
            // returned.
            if (!activity.getPackageName().equals(SentriSmart.getContext().getPackageName()))
                activity = null;
        }
        if (activity == null)
            activity = MainActivity.getActivity();
        return activity;
    }
}
