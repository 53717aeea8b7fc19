package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationCompat;
import com.bluelinelabs.conductor.Router;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FetchUnsentMessagesCall;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is a process-wide static store for app settings, lockbox info keys, language text and
 * cached server data. Most values live in static fields, or in the "AppData" shared preferences
 * file under the keys defined here.
 */
public class AppData
{
	// Define supported showing instructions by agent on lock boxes
	public static final String SHOWING_INSTRUCTIONS_LOCKBOX = "showinstlockboxinst";
	public static final String SHOWING_INSTRUCTIONS_MLS = "mlsshowinstspecial";
	public static final String SHOWING_INSTRUCTIONS_SPECIAL = "showinstspecial";
    public static final String SHOWING_INSTRUCTIONS_ALARM_CODE = "showinstalarmcode";

	// Define Showing plan levels
	public static final String SHOWING_SUBSCRIPTION_LEVEL_MLS_INTEGRATION = "mlsplan";
	public static final String SHOWING_SUBSCRIPTION_LEVEL_SELECT = "selectplan";
	public static final String SHOWING_SUBSCRIPTION_LEVEL_PREMIUM = "premiumplan";

	public static final String LBMODE_CBS_MODE = "lbmodecbsmode";
	public static final String LBMODE_CONTRACTOR_MODE = "lbmodecontractormode";
	private static final String AUTO_SELECT_BLE_BOX = "autoselectblebox";
	public static final String OPEN_SCHEDULE_DASHBOARD = "OPEN_SCHEDULE_DASHBOARD";
	public static final String VISIT_STATUS_CHANGE = "VISITSTATUSCHANGE";
	
	public static final String LBMODE_LOCKOUT_NON_OWNERS = "lbmodelockoutnonowners";
	/**
	 * This is the key under which the combined lockbox mode bit flags are exchanged.
	 */
	public static final String LBMODE_LBMODE = "LBMode";

	// Lockbox mode bit flags and their bit positions
	public static final int LBMODE_LOCKOUT_NON_OWNERS_FLAG = 1;
	public static final int LBMODE_LOCKOUT_NON_OWNERS_FLAG_POS = 0;
	public static final int LBMODE_CONTRACTOR_FLAG = 2;
	public static final int LBMODE_CONTRACTOR_FLAG_POS = 1;
	public static final int LBMODE_CBS_FLAG = 4;
	public static final int LBMODE_CBS_FLAG_POS = 2;
	public static final int LBFLAG_CUSTOM_FLAG = 8;
	public static final int LBFLAG_CUSTOM_FLAG_POS = 3;
	
	public static final String LBINFO_LBCREDENTIALS = "lbcredentials";
	public static final String LBINFO_MAIN_CRC = "maincrc";
	public static final String LBINFO_MAIN_BUILD = "mainbuild";
	public static final String LBINFO_KEYBOARD_BYTES_COMPLETE = "keyboardbytescomplete";
	public static final String LBINFO_MFG_MODE = "mfgmode";
	public static final String LBINFO_MAIN_PAGES_COMPLETE = "mainpagescomplete";
	public static final String LBINFO_KEY_CRC = "keycrc";
	public static final String LBINFO_MOTOR_POS = "motorpos";
	public static final String LBINFO_BATT_VOLTAGE = "battvoltage";
	public static final String LBINFO_BATT_DELTA = "battdelta";
	public static final String LBINFO_KEY_DOOR_STATE = "keydoorstate";
	public static final String LBINFO_LBCREDENTIALS_SERVER_SIG = "lbcredentialsserversig";
	public static final String LBINFO_KEY_FOBS_DETECTED = "keyfobsdetected";
	public static final String LBINFO_LBCREDENTIALS_OWNER_PRIVS = "lbcredentialsownerprivs";
	public static final String LBINFO_LBCREDENTIALS_TRANSFER_PRIVS = "lbcredentialstransferprivs";
	public static final String LBINFO_LBCREDENTIALS_REQUIRE_CBS = "lbcredentialsrequirecbs";
	public static final String LBINFO_AF_ALWAYS_REQUIRE_CBS = "alwaysrequirecbscode";
	public static final String LBINFO_AF_DENY_KEY_IN_CONTRACTOR_MODE = "denykeyincontractormode";
	public static final String LBINFO_AF_AUTO_RESET_TO_DEFAULTS_ON_SHACKLE = "autoresetdefaultsonshackle";
	public static final String LBINFO_AF_ALLOW_SHACKLE_RELEASE_WITH_CODE = "allowshacklewithcode";
	public static final String LBINFO_AF_ALLOW_TEAM_MEMBER_OWNER_PRIVS = "allowteammemberownerprivs";
	public static final String LBINFO_AF_DL_AUDIT_LOG_ON_FUNC_2 = "dlauditlogonfunc2";
	public static final String LBINFO_AF_LOAN_BOX_ON_FUNC_2 = "loanboxonfunc2";
	public static final String LBINFO_AF_DYN_CONT_CODES_ALWAYS_ON = "dyncontcodesalwayson";
	public static final String LBINFO_AF_EXTENDED_DYN_CONT_CODES = "extendeddyncontcodes";
	public static final String LBINFO_AF_CARDLESS_CLOCK_CODE = "cardlessclockcode";
	public static final String LBINFO_AF_DONT_CLEAR_CONT_MODE_ON_SHACKLE = "dontclearcontmodeonshackle";
	public static final String LBINFO_BACKLIGHT_TIMER = "backlighttimer";
	public static final String LBINFO_AF_ENABLE_KEYPAD_LOCK_ON_SHACKLE = "enablekeypadlockonshackle";
	public static final String LBINFO_AF_ALLOW_ANY_AGENT_DL_ACCESS_LOG= "allowanyagentdlaccesslog";
	public static final String LBINFO_CMC = "cmc";
	public static final String LBINFO_CLOCK_STATUS = "clockstatus";
	public static final String LBINFO_CLOCK_COUNTER = "clockcounter";
	public static final String LBINFO_RAW_DT_AGENT_LAST_UPDATE = "rawdtagentlastupdate";
	public static final String LBINFO_RAW_DT_AGENT_TIMESTAMP = "rawdtagenttimestamp";
	public static final String LBINFO_DT_AGENT_LAST_UPDATE = "dtagentlastupdate";
	public static final String LBINFO_DT_AGENT_TIMESTAMP = "dtagenttimestamp";
	public static final String LBINFO_AMBIENT_TEMP = "ambienttemp";
	public static final String LBINFO_LAST_MOTOR_POS = "lastmotorpos";
	public static final String LBINFO_RAW_DND_END_TIME = "rawdndendtime";
	public static final String LBINFO_DND_END_TIME = "dndendtime";
	public static final String LBINFO_EXTENDED_REGION_CODE = "extendedregioncode";
	public static final String LBINFO_LBCREDENTIALS_MAC = "lbcredentialsmac";
	public static final String LBINFO_OWNER_ID = "ownerid";
	public static final String LBINFO_BOOTLOADER = "bootloader";
	public static final String LBINFO_AGENT_FLAGS = "agentflags";
	public static final String LBINFO_KEYBOARD_VER = "keyboardver";
	public static final String LBINFO_LOCATION_AVAILABLE = "locationavailable";
	public static final String LBINFO_RAW_CLOCK_DATA = "rawclockdata";
	public static final String LBINFO_BORROWER_ID = "borrowerid";
	public static final String LBINFO_NFC = "nfc";
	public static final String LBINFO_GEN4 = "gen4";
	public static final String LBINFO_LBSN = "lbsn";
	public static final String LBINFO_FLEX_CODE_STATUS = "flexcodestatus";
	/**
	 * These keys name the entries of the lockbox info map, and they must match the names used
	 * where that map is filled.
	 */
	public final static String LBINFO_OWNED_LB = "ownedlb";
	public final static String LBINFO_BORROWED_LB = "borrowedlb";
	public final static String LBINFO_CARD_INSERTED = "cardinserted";
	public final static String LBINFO_CBS_ENABLED = "cbsenabled";
	public final static String LBINFO_GROUP_CODE = "groupcode";
	public final static String LBINFO_ZONE = "zone";
	public final static String LBINFO_FIRMWARE_VER = "firmwarever";
	public final static String LBINFO_DT_REGION_LAST_UPDATE = "dtregionlastupdate";
	public final static String LBINFO_RAW_DT_REGION_LAST_UPDATE = "rawdtregionlastupdate";
	public final static String LBINFO_DT_REGION_TIMESTAMP = "dtregiontimestamp";
	public final static String LBINFO_RAW_DT_REGION_TIMESTAMP = "rawdtregiontimestamp";
	public final static String LBINFO_ELECTRONIC_VER = "electronicver";
	
	public static final String PREFS_NAME = "AppData";

    public static final String MYSQL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_SHORT = "yyyy-MM-dd";

    private static boolean dirtyPIN;
    private static boolean pinAndIn;
    /**
     * The lockout lasts 3,600,000 ms, which is one hour.
     */
    private static final long PIN_LOCKOUT_TIME = 3600000L;
    /**
     * This is the number of PIN tries allowed before the lockout applies.
     */
    private static final int PIN_NUMBER_OF_ATTEMPTS_ALLOWED = 4;
	
	public static final String DIALOG_NEGATIVE_BUTTON_TYPE = "negative";
	public static final String DIALOG_NEUTRAL_BUTTON_TYPE = "neutral";
	public static final String DIALOG_POSITIVE_BUTTON_TYPE = "positive";
    
	private static final String ASSOC_CLIENT_APP_SETTING= "assocclientappsetting";
	private static final String MY_FEEDBACK_APP_SETTING= "myfeedbackappsetting";
	private static final String MY_LISTING_APP_SETTING= "mylistingappsetting";
	
	/**
	 * The default is held as a string of seconds because it serves as a shared-preference default,
	 * which is stored as a string.
	 */
	private static final String DEFAULT_REENABLE_KEYDOORDONE_SECONDS = "30";
	private static int reenableKeyDoorDoneSeconds;
	
	private static final String USER_APP_ID= "userappid";
	private static String RTCString;
	private static final String AUTH_SLUUID = "sluuid";
	private static final String REG_USER_NAME= "registereduser";
	private static final String REG_USER_EMAIL= "registereduseremail";
	private static final String REG_USER_EMAIL_VERIFIED= "registereduseremailverified";
	private static final String REG_USER_CELL= "registeredusercell";
	private static final String REG_USER_CELL_VERIFIED= "registeredusercellverified";
	private static final String REG_USER_CELL_NOT_VERIFIED_MSG_SHOWN= "registeredusercellnotverifiedmsgshown";
	private static final String REG_USER_CARDSN= "registeredusercardsn";
	private static final String RENEWAL_CODES= "renewalcodes";
	private static final String SINGLE_KEY_MESSAGE_SHOWN = "singlekeymessageshown";
	private static final String MESSAGE_LAST_SYNC_DATE= "messagelastsyncdate";
    private static final String SHOW_ITINERARY_UPDATES = "showitineraryupdates";
    private static final String SHOW_ONE_DAY_CODE_LIST = "showonedaycodelist";
	private static final String BLE_TIMEOUT= "bletimeout";
    private static final String BLE_TIMEOUT_START= "bletimeoutstart";
    private static final String BLE_SCAN_DELAY="blescandelay";
    private static final String INITIALIZE_API_DELAY = "initializeapidelay";
	private static final String LAST_RENEWAL_DATE= "lastrenewaldate";
	private static final String LAST_SYNC_DATE= "lastsyncdate";
	private static final String CAN_OWN_LOCKBOXES= "canownlockboxes";
	private static final String CARD_EXPIRATION= "cardexpirationdate";
	private static final String SAUTH_EXPIRATION= "sauthexpirationdate";
    private static final String SAUTH_GEN4_EXPIRATION = "gen4sauthutcexpiration";
	private static final String DEBUG_LOG_TAG= "SentriSmartDebugLog";
	private static final String DEBUG_TIMESTAMP_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	private static final String PUBLIC_KEY = "publickey";
	private static final String NFC_KEY = "nfckey";
	private static final String SINGLE_KEY_ENABLED = "singlekeyenabled";
	private static final String SINGLE_KEY_ACCESS_DISABLED = "singlekeyaccessdisabled";
	private static String CONTROLLER_TO_OPEN;

	private static String agentPermission;
	private static String allowCBSModeToggle;
	private static Boolean allowContractorModeToggle;
	private static String baseUrl;
	/**
	 * This is one static array shared by every caller for the life of the process.
	 */
	private static JSONArray usedFailoverUrls = new JSONArray();
	private static LanguageData langData = null;
	/**
	 * This cache is filled lazily by getLanguageText and is not refreshed while it holds entries.
	 */
	private static HashMap<String, String> languageMap = new HashMap<>();
	private static Properties assetProperties;
	private static ArrayList<RegionData> customRegions;
	private static ArrayList<ThirdPartyRecord> thirdPartyIntegration;
	private static JSONObject lockboxUpdates;
	private static boolean currentShowing;
	/**
	 * This is a firmware version compared as a number, e.g. 50.44.
	 */
	public static Double SENTRICONNECT_MIN_FIRMWARE = 50.44;
	public static Boolean bForceLanguageUpdate = false;
	public static boolean bInfiniteTimeout = false;
	private static boolean bSingleKeyEnabled = false;
	private static boolean bSingleKeyLoadMessageShown = false;
    public static Map<String, String> sentriConnectUserMap = new HashMap<>();

    private static boolean bSingleKeyAccessDisabled = false;
	
	private static final JSONObject jsonDebugLog = new JSONObject();
	
	private static Activity currentActivity;
	public static boolean bShowingUpdateAccount = false;
	private static String canSetServer;
	private static String offlinemodeInstructions;
	private static String allowMACForBLEBoxes;
	private static String securityQuestionOne;
	private static String securityQuestionTwo;

	private static String firmwareToggle;
	private static String openKeyDoorDelay;
	private static String currencyMarker;
    private static String publicKey = ""; 
    private static String nfcKey = ""; 
    
    // User data
    private static File agentPhoto;
	private static Boolean bUploadPhoto = false;

    // Intro, overlay and location opt-in screens
    private static boolean showIntroOverlay = false;
    private static boolean showLocationOptIn = false;

    private static boolean showAgentSafetyOptIn = false;

    private static boolean openLBWithFingerprint = false;
    private static boolean showTouchIDOptIn = false;

	private static boolean requireAssignOnCustomize = true;

    private static boolean bZendDebug;

    private static final String APP_ACTIONS_LOGGING = "appactionslogging";

	//RecalCreds support
	private static boolean useRecalCreds = false;
	
	// Conductor
    public static final String PENDO_METADATA = "pendometadata";
    private static Router router;

    /**
     * Stays null until getSAMAppointments loads it. The removal methods reassign it from that
     * getter before use.
     */
    private static HashMap<String, Long> aSAMAppointments = null;

	public static final String FOUR_HOUR_LANGUAGE_KEY = "4hour";
    public static final float CODE_WITH_LABEL_TEXT_SIZE = 30;
	public static final float DIALOG_TEXT_SIZE = 16f;

	/**
	 * This is the default BLE timeout used when no stored value applies.
	 */
	private static final int BLE_DEFAULT_TIMEOUT = 300;
	private static int iBLETimeout;
	private static int iBLETimeoutStart;
	private static int minBLESignalStrength;
	public static final String FOUR_HOUR_LANGUAGE_ID = "ef9258ed-536a-4536-b48b-cc025925b08g";

    public static LoadTiffImageTask currentTask;

    public static final String ABA_ENABLED = "abaenabled";
    public static final String ABA_ENABLED_FOR_ME = "abaenabledforme";
    public static final String ABA_LBSNS = "abalbsns";
    public static final String ABA_GEN4_LBSNS = "gen4abalbsns";

    private static boolean macGeneratorRunning = false;

    // Maps US time zone abbreviations to their zone ids
    private static final Map<String, String> timeZoneMap = new HashMap<>();

    static {
        // MST maps to Phoenix, which keeps standard time all year, while MDT maps to Denver.
        // Lookups are case-sensitive. An abbreviation not listed here gets null from the map.
        timeZoneMap.put("EST", "America/New_York");
        timeZoneMap.put("EDT", "America/New_York");
        timeZoneMap.put("CST", "America/Chicago");
        timeZoneMap.put("CDT", "America/Chicago");
        timeZoneMap.put("MST", "America/Phoenix");
        timeZoneMap.put("MDT", "America/Denver");
        timeZoneMap.put("PST", "America/Los_Angeles");
        timeZoneMap.put("PDT", "America/Los_Angeles");
        timeZoneMap.put("AKST", "America/Anchorage");
        timeZoneMap.put("AKDT", "America/Anchorage");
        timeZoneMap.put("HST", "Pacific/Honolulu");
        timeZoneMap.put("AST", "America/Puerto_Rico");
    }

    /**
     * This runs once, when AppData is first loaded. The Gen4 setting read at that moment is the
     * one the session uses, and a later change in LockboxData does not rebuild it.
     */
    private static SessionAuth auth = new SessionAuth(LockboxData.getIsGen4());
    private static String TAG = "BLOWFISH";
    private static HashMap<String, String> mapOFListingNumberAssoc = new HashMap<>();

    /**
     * The flag is stored as the text "true" or "false" under SeenTouchIDOptIn.
     */
    public static void setSeenTouchID(boolean bValue) { setSharedPref("SeenTouchIDOptIn", String.valueOf(bValue)); }

    /**
     * Each call creates and runs a new FetchUnsentMessagesCall. This overload sets no push image,
     * so the task keeps its own default for iPushImage.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, Notification.Builder notificationBuilder) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.builder = notificationBuilder;
        call.execute();
    }

    public static JSONObject getUpdatesForLockbox(String lbsn, String oldKeyName, HashMap lbInfoHashMap) {
        JSONObject jsLockboxUpdates = new JSONObject();
        // The serial is zero-padded to eight digits so it matches the server's keys, e.g. "1234"
        // becomes "00001234". Integer.valueOf runs outside the try, so a null, non-numeric or
        // out-of-int-range serial throws NumberFormatException to the caller.
        String paddedLBSN = String.format("%08d",Integer.valueOf(lbsn));

        if (lockboxUpdates != null && lockboxUpdates.has(paddedLBSN)) {
            debuglog("Using BLE updates from server.");

            try {
                // Every update group stored for this lockbox is flattened into one object. A key
                // repeated in a later group overwrites the earlier value, and every value is
                // stored as a string through getString.
                JSONObject jsUpdatesForLockbox = (JSONObject)lockboxUpdates.get(paddedLBSN);
                Iterator keyNames = jsUpdatesForLockbox.keys();
                while (keyNames.hasNext()) {
                	String key = (String)keyNames.next();

                    JSONObject theChanges = (JSONObject) jsUpdatesForLockbox.get(key);
                    Iterator iter = theChanges.keys();
                    while (iter.hasNext()) {
                    	String key3 = (String)iter.next();
                    	jsLockboxUpdates.put(key3, theChanges.getString(key3));
                    }

                    // MACEncrypted is added as soon as any change has been collected. It then
                    // rides along in the same object as the real changes, so consumers must not
                    // treat it as a lockbox setting.
                    if (jsLockboxUpdates.length() > 0) {
                    	jsLockboxUpdates.put("MACEncrypted", true);
                    }
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                debuglog("Error getting changes for " + paddedLBSN + ": " + e.getMessage());
            }
        }

        // This is an empty object when no updates are cached for the lockbox, or when
        // lockboxUpdates has not been loaded.
        return jsLockboxUpdates;
    }

    /**
     * Same as the platform-builder overload, but with an explicit push image.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, Notification.Builder notificationBuilder, int iPushImage) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.builder = notificationBuilder;
        call.iPushImage=iPushImage;
        call.execute();
    }

    /**
     * Variant for NotificationCompat builders. It sets compatBuilder instead of builder, so the
     * task receives only one of the two.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, NotificationCompat.Builder notificationCompatBuilder, int iPushImage) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.compatBuilder = notificationCompatBuilder;
        call.iPushImage=iPushImage;
        call.execute();
    }

    /**
     * Checks against the subscription level currently stored for the user.
     */
    public static boolean hasShowingServiceSubscriptionLevel(String requestedLevel) { return hasShowingServiceSubscriptionLevel(requestedLevel, getShowingServiceSubscriptionLevel()); }

    /**
     * Plan levels form a ladder. Premium grants any requested level. Select grants every level
     * except premium. The MLS plan grants only itself. For example, current "selectplan" with
     * requested "MLSPLAN" gives true, while requested "premiumplan" gives false. The requested
     * level is lowercased before comparison, but currentLevel is matched exactly as stored. An
     * unknown current level, an empty or "none" level on either side, or a null requested level
     * all give false. A null currentLevel throws.
     */
    public static boolean hasShowingServiceSubscriptionLevel(String requestedLevel, String currentLevel) {
        if (!currentLevel.equals("") && !currentLevel.equals("none")) {

            if (requestedLevel != null && !requestedLevel.equals("") && !requestedLevel.toLowerCase().equals("none")) {
                String requestedLevelFormatted = requestedLevel.toLowerCase();

                if (currentLevel.equals(SHOWING_SUBSCRIPTION_LEVEL_PREMIUM)) {
                    return true;
                } else if (currentLevel.equals(SHOWING_SUBSCRIPTION_LEVEL_SELECT)) {
                    return !requestedLevelFormatted.equals(SHOWING_SUBSCRIPTION_LEVEL_PREMIUM);
                } else if (currentLevel.equals(SHOWING_SUBSCRIPTION_LEVEL_MLS_INTEGRATION)) {
                    return requestedLevelFormatted.equals(SHOWING_SUBSCRIPTION_LEVEL_MLS_INTEGRATION);
                }
            }
        }

        return false;
    }

    /**
     * Reloads the stored appointments, removes one key and writes the map back. Removing a key
     * that is not present still rewrites the same map.
     */
    public static void removeSAMAppointments(String sKey) {
        aSAMAppointments = AppData.getSAMAppointments();

        aSAMAppointments.remove(sKey);

        AppData.setSAMAppointments();
    }

    /**
     * Removals made before an exception are kept, and setSAMAppointments still runs after the
     * catch. A failing key therefore stops the loop but does not discard earlier removals.
     */
    public static void removeSAMAppointments(ArrayList<String> aKeys) {
        aSAMAppointments = AppData.getSAMAppointments();

        try {
            for (int iKey = 0; iKey < aKeys.size(); iKey++) {
                aSAMAppointments.remove(aKeys.get(iKey));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            debuglog("Error in AppData.removeSAMAppointments(ArrayList): " + e.getMessage());
        }

        AppData.setSAMAppointments();
    }

    public static String getLanguageText(String sKey) {
		Context context = SentriSmart.getContext();
        return getLanguageText(context, sKey);
	}

    // Looks the key up in the cached language map, then in the language data,
    // then in the app's string resources, and finally falls back.
    public static String getLanguageText(Context context, String sKey) {
        Context appContext = SentriSmart.getContext();
        if (langData == null) {
            langData = new LanguageData();
        }
        // The cache is filled only while it is empty. If LanguageData returns no entries, the map
        // stays empty and the copy is attempted again on every call.
        if (languageMap.size() == 0) {
            HashMap languageEntries = langData.getLanguageEntries();
            if (languageEntries != null) {
                languageMap = new HashMap<>(languageEntries);
            }
        }

        String sText;
        if (languageMap.containsKey(sKey)) {
            sText = languageMap.get(sKey);
        } else {
            sText = langData.getLanguageText(sKey);
            // A missing translation is turned into the key itself, so the next check falls through
            // to the resource lookup.
            if (sText == null) {
                sText = sKey;
            }
            // Text equal to its key is treated as untranslated, including a translation whose
            // value happens to match the key.
            if (sText != null && sText.equals(sKey)) {
                // getIdentifier returns 0 when no string resource with this name exists in the app
                // package.
                int resourceId = appContext.getResources().getIdentifier(sKey, "string", appContext.getPackageName());
                if (resourceId != 0) {
                    sText = appContext.getString(resourceId);
                    // An empty resource string is treated the same as a missing one.
                    if (sText == null || sText.isEmpty()) {
                        sText = getFallbackText(sKey);
                    }
                } else {
                    sText = getFallbackText(sKey);
                }
            }
        }
        return sText;
    }

    /**
     * Shorthand for marking the Touch ID opt-in as seen.
     */
    public static void setSeenTouchID() { setSeenTouchID(true); }
    
    public static String getSharedPref(Context context, String sKey, String sStartingDefault) {
    	// Mode 0 is Context.MODE_PRIVATE. sStartingDefault is returned only when the key has never
    	// been stored.
    	final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
    	return settings.getString(sKey, sStartingDefault);
	}

    /**
     * Same lookup as the overload above, using the application context from SentriSmart.
     */
    public static String getSharedPref(String sKey, String sStartingDefault) {
        Context context = SentriSmart.getContext();
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        return settings.getString(sKey, sStartingDefault);
    }
}
