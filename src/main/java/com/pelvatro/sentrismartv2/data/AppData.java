/*
 * Process-wide store for the app's settings and cached server data, most of it kept as strings in
 * one private SharedPreferences file: setSharedPref writes the text and typed getters parse it
 * back, falling back to a default when the key was never written. Other state lives only in static
 * fields and resets with the process, such as the server's pending lockbox updates, custom regions
 * and the debug log. The lockbox methods merge one of several sources into a single flat JSON
 * payload: server updates, stored transfer or custom records, or saved owner, agent and region
 * data. The PIN methods count failures per user to set lockouts. The rest resolve language text,
 * fetch and show PDF and TIFF files, and build dialogs.
 */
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.helpers.LBCustom;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.tasks.DownloadAgentPhoto;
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
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.format.Time;
import android.util.Base64;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.tools.Tools;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.text.DateFormat;
import java.util.TimeZone;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.LoginToken;
import com.pelvatro.sentrismartv2.adapters.PartnerServiceRecord;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.response.RoomGuideFeatureStatus;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import androidx.core.content.ContextCompat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Set;
import java.util.regex.Pattern;
import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.DownloadOverlayTask;
import java.io.ByteArrayOutputStream;
import java.util.Objects;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.adapters.MyListingsListRecord;
import com.pelvatro.sentrismartv2.tasks.MobileDeviceTokenCall;
import java.util.Locale;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.tasks.UnregisterCall;
import com.pelvatro.sentrismartv2.tools.Api;
import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

/**
 * Every member is static, so each value is shared by all callers in the process. Values kept in
 * preferences survive a restart, while plain static fields start again from their initializers
 * when the class is loaded again.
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
	/**
	 * Plan keys compared by hasShowingServiceSubscriptionLevel: premiumplan grants every requested
	 * level, selectplan grants all but premium, and mlsplan grants only itself.
	 * setShowingServiceSubscriptionLevel stores the level lower-cased so it can match these.
	 */
	public static final String SHOWING_SUBSCRIPTION_LEVEL_SELECT = "selectplan";
	public static final String SHOWING_SUBSCRIPTION_LEVEL_PREMIUM = "premiumplan";

	public static final String LBMODE_CBS_MODE = "lbmodecbsmode";
	public static final String LBMODE_CONTRACTOR_MODE = "lbmodecontractormode";
	/**
	 * getAutoSelectBleBox and setAutoSelectBleBox spell this key as a literal, so this constant
	 * and those literals must stay equal for the setting to live under one key. When the key was
	 * never written the getter returns true.
	 */
	private static final String AUTO_SELECT_BLE_BOX = "autoselectblebox";
	/**
	 * Same text as PREF_SCHEDULE_DASHBOARD, the preference key behind getShowScheduleDashoard.
	 * setShowScheduleDashoard writes the literal, so all three must stay equal.
	 */
	public static final String OPEN_SCHEDULE_DASHBOARD = "OPEN_SCHEDULE_DASHBOARD";
	/**
	 * Action of the local broadcast that setInVisit sends after every write of the in-visit flag,
	 * whether or not the value changed. setInVisit spells the action as a literal, so receivers
	 * registering with this constant depend on the two staying equal.
	 */
	public static final String VISIT_STATUS_CHANGE = "VISITSTATUSCHANGE";
	
	public static final String LBMODE_LOCKOUT_NON_OWNERS = "lbmodelockoutnonowners";
	public static final String LBMODE_LBMODE = "LBMode";

	// Lockbox mode bit flags and their bit positions
	public static final int LBMODE_LOCKOUT_NON_OWNERS_FLAG = 1;
	/**
	 * Each flag equals 1 shifted left by its position: 1<<0 is 1, 1<<1 is 2, 1<<2 is 4 and 1<<3 is
	 * 8. A mode value of 6 therefore has the contractor (2) and CBS (4) bits set and the lockout
	 * bit clear. A flag can be tested as (mode & FLAG) != 0, or as ((mode >> POS) & 1) == 1.
	 */
	public static final int LBMODE_LOCKOUT_NON_OWNERS_FLAG_POS = 0;
	public static final int LBMODE_CONTRACTOR_FLAG = 2;
	public static final int LBMODE_CONTRACTOR_FLAG_POS = 1;
	public static final int LBMODE_CBS_FLAG = 4;
	public static final int LBMODE_CBS_FLAG_POS = 2;
	public static final int LBFLAG_CUSTOM_FLAG = 8;
	public static final int LBFLAG_CUSTOM_FLAG_POS = 3;
	
	/**
	 * Keys of the per-lockbox info map. getUpdatesForLockbox reads "firmwarever",
	 * "dtagenttimestamp" and "dtregiontimestamp" from the map it is given, using literals equal to
	 * LBINFO_FIRMWARE_VER, LBINFO_DT_AGENT_TIMESTAMP and LBINFO_DT_REGION_TIMESTAMP, so the map
	 * must be filled under these exact names.
	 */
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
	
	/**
	 * Name of the one private preferences file. getSharedPref uses this constant, while
	 * setSharedPref, deleteSharedPref and deleteFirmware spell "AppData" themselves, so changing
	 * only this value would split reads and writes across two files.
	 */
	public static final String PREFS_NAME = "AppData";

    /**
     * Same pattern as the literal "yyyy-MM-dd HH:mm:ss" formats this class uses for card
     * expiration, the DT timestamp checks and the multi-day SAuth set. DATE_FORMAT_SHORT matches
     * the renewal code dates.
     */
    public static final String MYSQL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_SHORT = "yyyy-MM-dd";

    private static boolean dirtyPIN;
    private static boolean pinAndIn;
    /**
     * 3600000 ms is 60 * 60 * 1000, the one-hour window after which getPINStatus resets the
     * failure count. 4 is the count at which getPINStatus first reports ONE_MINUTE. Both methods
     * write these numbers inline rather than using the constants.
     */
    private static final long PIN_LOCKOUT_TIME = 3600000L;
    private static final int PIN_NUMBER_OF_ATTEMPTS_ALLOWED = 4;
	
	public static final String DIALOG_NEGATIVE_BUTTON_TYPE = "negative";
	public static final String DIALOG_NEUTRAL_BUTTON_TYPE = "neutral";
	/**
	 * These three strings are the names passed to BrandedNoImageDialog.getButton by the dialog
	 * helpers at the end of the class, which spell them as literals.
	 */
	public static final String DIALOG_POSITIVE_BUTTON_TYPE = "positive";
    
	private static final String ASSOC_CLIENT_APP_SETTING= "assocclientappsetting";
	private static final String MY_FEEDBACK_APP_SETTING= "myfeedbackappsetting";
	private static final String MY_LISTING_APP_SETTING= "mylistingappsetting";
	
	/**
	 * Matches the "30" default that getReenableKeyDoorDoneSeconds uses when
	 * ReEnableKeyDoorDoneSeconds was never written.
	 */
	private static final String DEFAULT_REENABLE_KEYDOORDONE_SECONDS = "30";
	private static int reenableKeyDoorDoneSeconds;
	
	/**
	 * These private key names repeat the literals that the matching getters and setters use; for
	 * example, getUserAppID reads "userappid" and getRegisteredUser reads "registereduser".
	 * Renaming a key therefore means changing both the constant and the literal.
	 */
	private static final String USER_APP_ID= "userappid";
	private static String RTCString;
	private static final String AUTH_SLUUID = "sluuid";
	private static final String REG_USER_NAME= "registereduser";
	private static final String REG_USER_EMAIL= "registereduseremail";
	private static final String REG_USER_EMAIL_VERIFIED= "registereduseremailverified";
	private static final String REG_USER_CELL= "registeredusercell";
	private static final String REG_USER_CELL_VERIFIED= "registeredusercellverified";
	private static final String REG_USER_CELL_NOT_VERIFIED_MSG_SHOWN= "registeredusercellnotverifiedmsgshown";
	/**
	 * The stored card serial is also what isPhantomCard inspects. A serial starting with "P"
	 * counts as a phantom card, and getSingleKeyAccessDisabled then always reports false.
	 */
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

    // The permission set this agent has
	private static String agentPermission;
	private static String allowCBSModeToggle;
	private static Boolean allowContractorModeToggle;
	/**
	 * Cached API base. In test or UAT builds getBaseUrl replaces it with the APIURLBase asset
	 * property. In other builds it keeps what setBaseUrl stored, and only while it is still null
	 * does it fall back to the fixed production host for the two main package names.
	 */
	private static String baseUrl;
	/**
	 * Never changed in place. addUsedFailoverUrl builds a copy with one more entry and swaps the
	 * reference, so an array already handed out by getUsedFailoverUrls keeps its old contents.
	 */
	private static JSONArray usedFailoverUrls = new JSONArray();
	/**
	 * Created lazily by getLanguageText. languageMap is copied from the language data only while
	 * it is empty and then answers lookups first, so later changes to the language data are not
	 * seen for keys already in it.
	 */
	private static LanguageData langData = null;
	private static HashMap<String, String> languageMap = new HashMap<>();
	/**
	 * Build flags and URLs supplied through setAssetProperties: bTest, bUAT, bLogging, bLogToCat,
	 * bLogToFile, APIURLBase and sOverrideUrls. Every reader dereferences it, debuglog included,
	 * so it must be set before any logging or URL lookup runs.
	 */
	private static Properties assetProperties;
	/**
	 * Set only by setCustomRegions, and only for lists of more than one region. It stays null
	 * until then, and getCustomRegions returns it as is.
	 */
	private static ArrayList<RegionData> customRegions;
	/**
	 * Scratch list that setThirdParties builds and then serializes. Readers go through
	 * getThirdParties, which parses the stored JSON rather than using this field.
	 */
	private static ArrayList<ThirdPartyRecord> thirdPartyIntegration;
	/**
	 * Pending changes from the server, keyed by 8-digit zero-padded lockbox serial. Each value is
	 * an object of change groups, such as pendingtransfer, defaultsettingsupdate, pendingcustom
	 * and pendingresetcredential, whose inner objects hold the fields to write. setLockboxUpdates
	 * replaces the whole object.
	 */
	private static JSONObject lockboxUpdates;
	private static boolean currentShowing;
	public static Double SENTRICONNECT_MIN_FIRMWARE = 50.44;
	public static Boolean bForceLanguageUpdate = false;
	public static boolean bInfiniteTimeout = false;
	/**
	 * Memory copies of the single-key preferences, written together with them by the setters.
	 * getSingleKeyEnabled, getSingleKeyMessageShown and getSingleKeyAccessDisabled read the
	 * preferences, not these fields.
	 */
	private static boolean bSingleKeyEnabled = false;
	private static boolean bSingleKeyLoadMessageShown = false;
    // SentriConnect users: email to phone
    public static Map<String, String> sentriConnectUserMap = new HashMap<>();

    private static boolean bSingleKeyAccessDisabled = false;
	
    /*
     * Holds the debug log entries of the application under the key "entries".
     * getDebugLog() combines them with some basic device and application data
     * (username, deviceID, appID, appVersion, systemVersion, bleSupport, timeZone, currentUTCTime).
     */
	private static final JSONObject jsonDebugLog = new JSONObject();
	
	/**
	 * Set through setCurrentActivity. unregisterprogress calls isFinishing on it, so it must be
	 * set before a logout dialog is shown.
	 */
	private static Activity currentActivity;
	public static boolean bShowingUpdateAccount = false;
	/**
	 * Memory-only values supplied through their setters. canSetServer() and canToggleFirmware()
	 * call equals on canSetServer and firmwareToggle, so those two must be set before either
	 * method runs.
	 */
	private static String canSetServer;
	private static String offlinemodeInstructions;
	private static String allowMACForBLEBoxes;
	private static String securityQuestionOne;
	private static String securityQuestionTwo;

	private static String firmwareToggle;
	private static String openKeyDoorDelay;
	/**
	 * Currency prefix for <BILLAMT> in msgSubs, which uses "$" when this is null or empty.
	 */
	private static String currencyMarker;
    /**
     * publicKey and nfcKey are reloaded from preferences on each getPublicKey and getNFCKey call,
     * so the fields only hold the last value read or written.
     */
    private static String publicKey = ""; 
    private static String nfcKey = ""; 
    
    // User data
    private static File agentPhoto;
	private static Boolean bUploadPhoto = false;

    // Intro, overlay and location opt-in screens
    private static boolean showIntroOverlay = false;
    /**
     * Memory-only flags. getShowLocationOptIn and getShowAgentSafetyOptIn return them only for
     * non-installers whose feature is off and who have not yet seen the matching prompt; in every
     * other case those getters return false.
     */
    private static boolean showLocationOptIn = false;

    private static boolean showAgentSafetyOptIn = false;

    private static boolean openLBWithFingerprint = false;
    private static boolean showTouchIDOptIn = false;

	/**
	 * True until setRequireAssignOnCustomize runs; that setter keeps it true only for the exact
	 * text "1".
	 */
	private static boolean requireAssignOnCustomize = true;

    private static boolean bZendDebug;

    private static final String APP_ACTIONS_LOGGING = "appactionslogging";

	//RecalCreds support
	private static boolean useRecalCreds = false;
	
	// Conductor
    public static final String PENDO_METADATA = "pendometadata";
    /**
     * Conductor router handed in by setRouter and returned unchanged by getRouter; null until set.
     */
    private static Router router;

    /**
     * In-memory map from appointment ID to a millisecond timestamp, mirrored in the
     * "SAMAppointmentsForNotifications" preference as "id:millis," pairs. getSAMAppointments
     * merges the stored pairs into this map, and setSAMAppointments writes the map back.
     */
    private static HashMap<String, Long> aSAMAppointments = null;

	public static final String FOUR_HOUR_LANGUAGE_KEY = "4hour";
    public static final float CODE_WITH_LABEL_TEXT_SIZE = 30;
	public static final float DIALOG_TEXT_SIZE = 16f;

	/**
	 * 300 seconds, the same five minutes that getBLETimeoutSeconds returns when no timeout is
	 * stored (300000 ms / 1000).
	 */
	private static final int BLE_DEFAULT_TIMEOUT = 300;
	private static int iBLETimeout;
	private static int iBLETimeoutStart;
	private static int minBLESignalStrength;
	public static final String FOUR_HOUR_LANGUAGE_ID = "ef9258ed-536a-4536-b48b-cc025925b08g";

    /**
     * TIFF download most recently started by loadTiffImage. Each new load cancels the previous
     * task, and cancelDownload cancels it and clears the reference.
     */
    public static LoadTiffImageTask currentTask;

    /**
     * Key names matching the literals read by getUseABA, getABAForMe, getABALBSNs and
     * getGen4ABALBSNs.
     */
    public static final String ABA_ENABLED = "abaenabled";
    public static final String ABA_ENABLED_FOR_ME = "abaenabledforme";
    public static final String ABA_LBSNS = "abalbsns";
    public static final String ABA_GEN4_LBSNS = "gen4abalbsns";

    /**
     * Plain flag with no locking, written through setMACGeneratorCallRunning and read through
     * getMACGeneratorCallRunning.
     */
    private static boolean macGeneratorRunning = false;

    // Maps US time zone abbreviations to their zone ids
    private static final Map<String, String> timeZoneMap = new HashMap<>();

    static {
        // The standard and daylight abbreviations of a zone map to one region ID, except that MST
        // maps to Phoenix and MDT to Denver. Lookups upper-case the abbreviation first, so "est"
        // also works. getAbbreviationFromZoneId walks this map in reverse.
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
     * Created when the class is initialized, so LockboxData.getIsGen4() is read only once, at the
     * first use of AppData. setSAuthDataForCurrentDate later pushes the current day's SAuth into
     * this object.
     */
    private static SessionAuth auth = new SessionAuth(LockboxData.getIsGen4());
    private static String TAG = "BLOWFISH";
    /**
     * Maps listing ID to association ID. It is filled by setListingCache and
     * addPropertyToListAssocMap and read by getAssocIdFromListingId. It is kept only in memory and
     * never cleared in this class.
     */
    private static HashMap<String, String> mapOFListingNumberAssoc = new HashMap<>();

    /**
     * Stores "true" or "false" under "SeenTouchIDOptIn", which getSeenTouchID parses back. The
     * no-argument overload below passes true.
     */
    public static void setSeenTouchID(boolean bValue) { setSharedPref("SeenTouchIDOptIn", String.valueOf(bValue)); }

    /**
     * Hands the notification manager and the platform builder to a new FetchUnsentMessagesCall and
     * starts it; each call creates its own task. The two overloads below add a push image, and the
     * last one takes a NotificationCompat builder in place of the platform one.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, Notification.Builder notificationBuilder) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.builder = notificationBuilder;
        call.execute();
    }

    /**
     * Flattens the server changes for one lockbox. The serial is zero-padded to 8 digits ("123"
     * becomes "00000123"), every change group under it is walked, and each inner field is copied
     * into one object, so a field found in two groups keeps the value from the group iterated
     * last. Returns an empty object when there are no updates for the serial or reading them
     * fails.
     */
    public static JSONObject getUpdatesForLockbox(String lbsn, String oldKeyName, HashMap lbInfoHashMap) {
        JSONObject jsLockboxUpdates = new JSONObject();
        // Integer.valueOf runs before the try, so a non-numeric serial throws
        // NumberFormatException to the caller instead of producing an empty object.
        String paddedLBSN = String.format("%08d",Integer.valueOf(lbsn));

        if (lockboxUpdates != null && lockboxUpdates.has(paddedLBSN)) {
            debuglog("Using BLE updates from server.");

            try {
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

                    // Once any field was copied, the result carries MACEncrypted true. This marks
                    // the payload as coming from the server, while the local-table sources in the
                    // other overload set it to false.
                    if (jsLockboxUpdates.length() > 0) {
                    	jsLockboxUpdates.put("MACEncrypted", true);
                    }
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                debuglog("Error getting changes for " + paddedLBSN + ": " + e.getMessage());
            }
        }

        return jsLockboxUpdates;
    }

    /**
     * Same as the first overload, but also passes the push image resource to the task.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, Notification.Builder notificationBuilder, int iPushImage) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.builder = notificationBuilder;
        call.iPushImage=iPushImage;
        call.execute();
    }

    /**
     * Variant for a NotificationCompat builder, which is stored in the task's compatBuilder field
     * instead of builder.
     */
    public static void fetchNewMessages(NotificationManager notificationManager, NotificationCompat.Builder notificationCompatBuilder, int iPushImage) {
        FetchUnsentMessagesCall call = new FetchUnsentMessagesCall();
        call.notificationManager = notificationManager;
        call.compatBuilder = notificationCompatBuilder;
        call.iPushImage=iPushImage;
        call.execute();
    }

    /**
     * Uses the stored level, which reads as "none" until one is saved, so with no subscription
     * stored every request returns false.
     */
    public static boolean hasShowingServiceSubscriptionLevel(String requestedLevel) { return hasShowingServiceSubscriptionLevel(requestedLevel, getShowingServiceSubscriptionLevel()); }

    /**
     * Returns false if either level is empty or "none" (the requested level is checked in any
     * case). Otherwise premiumplan grants anything, selectplan anything but premium, and mlsplan
     * only itself. Example: current "selectplan" with requested "MLSPLAN", lowercased to
     * "mlsplan", returns true; current "mlsplan" with requested "selectplan" returns false. Only
     * the request is lowercased, so a current level outside the three keys always gives false.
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
     * Reloads the map from preferences before removing, so the removal applies to the stored set,
     * then writes the whole map back. Removing an absent key still rewrites the preference.
     */
    public static void removeSAMAppointments(String sKey) {
        aSAMAppointments = AppData.getSAMAppointments();

        aSAMAppointments.remove(sKey);

        AppData.setSAMAppointments();
    }

    /**
     * Removes several IDs with one reload and one write. An error part way is logged, and the IDs
     * removed so far are still written back.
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

    /**
     * Convenience overload that resolves text through the application context.
     */
    public static String getLanguageText(String sKey) {
		Context context = SentriSmart.getContext();
        return getLanguageText(context, sKey);
	}

    // Looks the key up in the cached language map, then in the language data,
    // then in the app's string resources, and finally falls back.
    public static String getLanguageText(Context context, String sKey) {
        // String resource lookups below always go through the application context, whichever
        // context the caller passes.
        Context appContext = SentriSmart.getContext();
        if (langData == null) {
            langData = new LanguageData();
        }
        // The cache is filled only while it is empty. Once it holds entries it is not refreshed
        // here, and keys it lacks fall through to langData on every call.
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
            // A key missing from the language data stands in as its own text, which sends the
            // lookup on to the app's string resources. A resource named exactly like the key wins;
            // otherwise getFallbackText upper-cases the first letter in non-test builds. Example:
            // "paynow" found in neither source gives "Paynow".
            sText = langData.getLanguageText(sKey);
            if (sText == null) {
                sText = sKey;
            }
            if (sText != null && sText.equals(sKey)) {
                int resourceId = appContext.getResources().getIdentifier(sKey, "string", appContext.getPackageName());
                if (resourceId != 0) {
                    sText = appContext.getString(resourceId);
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

    public static void setSeenTouchID() { setSeenTouchID(true); }
    
    public static String getSharedPref(Context context, String sKey, String sStartingDefault) {
    	// sStartingDefault is returned only when the key has never been stored.
    	final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	return settings.getString(sKey, sStartingDefault);
	}

    /**
     * Every typed getter in this class goes through this overload, so all values are kept and
     * parsed as strings. The default applies only to keys that were never written or have been
     * removed.
     */
    public static String getSharedPref(String sKey, String sStartingDefault) {
        Context context = SentriSmart.getContext();
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(sKey, sStartingDefault);
    }

    /**
     * True only in test builds (bTest set to "true") whose sOverrideUrls property is present and
     * non-empty. A missing bTest parses as false.
     */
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
    /**
     * Compares the memory value from setCanSetServer with "true"; the field must be set first.
     */
    public static Boolean canSetServer() {
        return canSetServer.equals("true") ? true :  false;
    }
    /**
     * Same comparison for the firmware toggle value stored by setFirmwareToggle.
     */
    public static Boolean canToggleFirmware() {
        return firmwareToggle.equals("true") ? true : false;
    }
    /**
     * Builds the settings payload for one lockbox from the first source that applies. The first is
     * the server updates for its padded serial. Failing that, a stored transfer is used (for the
     * serial, then the catch-all "ALL" record), replaced by a stored custom record when the
     * firmware allows. If still empty and useAgentDefault is set, it uses the saved owner, agent
     * and region data when the box's timestamps predate the last settings updates. LbMode records
     * which source filled it.
     */
    public static JSONObject getUpdatesForLockbox(String sLbsn, boolean useAgentDefault, HashMap hmLb) {
        JSONObject outboundUpdates = new JSONObject();
        // firmwarever must be present and numeric: a missing entry throws NullPointerException and
        // non-numeric text throws NumberFormatException, and neither is caught here. Boxes below
        // the settings minimum (26 unless another value is stored) get an empty object, so
        // firmware 25 returns {} at once.
        if (Integer.parseInt(hmLb.get("firmwarever").toString()) >= AppData.getMinFirmwareVerForSettings()) {
            String lockboxID = String.format("%08d", Integer.valueOf(sLbsn));
            if (lockboxUpdates != null && lockboxUpdates.has(lockboxID)) {
                debuglog("Using BLE updates from server.");
                JSONObject tmp;
                try {
                    // Try to append pending updates
                    tmp = (JSONObject) lockboxUpdates.get(lockboxID);
                    Iterator<String> keys = tmp.keys();
                    while( keys.hasNext() ) {
                        String key = keys.next();
                        // Custom groups are skipped for firmware below the custom minimum, which
                        // defaults to 1000000. The two reset groups are never merged;
                        // getResetToDefaults reads the reset credential on its own.
                        if (key.equals("pendingcustom")) {
                            if (Integer.parseInt(hmLb.get("firmwarever").toString()) < AppData.getMinFirmwareVerForCustomSettings()) {
                                continue;
                            }
                        }
                        else if (key.equals("pendingreset"))
                            continue;
                        else if (key.equals("pendingresetcredential"))
                            continue;


                        // Fields of every merged group land in one flat object, so a field in a
                        // later group overwrites the same field from an earlier one.
                        JSONObject dt = (JSONObject)tmp.get(key);
                        Iterator<String> keys2 = dt.keys();
                        while (keys2.hasNext()) {
                            String key2 = keys2.next();
                            outboundUpdates.put(key2, dt.getString(key2));
                        }
                        // LbMode follows the last group iterated among transfer, defaults and
                        // custom, so when several are pending the key order of the server object
                        // decides the mode sent. Other group names leave LbMode unset.
                        if (key.equals("pendingtransfer"))
                            outboundUpdates.put("LbMode", "0040");
                        else if (key.equals("defaultsettingsupdate"))
                            outboundUpdates.put("LbMode", "0008");
                        else if (key.equals("pendingcustom"))
                            outboundUpdates.put("LbMode", "0010");
                    }
                    if (outboundUpdates.length() > 0) {
                        outboundUpdates.put("MACEncrypted", true);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", false);
                    debuglog("Error getting changes for " + lockboxID + ": " + e.getMessage());
                }
            }
            else {
                // Without server updates for this box, the local transfer and custom tables are
                // consulted, each opened for its read and then closed.
                LBTransferData lbt = new LBTransferData();
                try {
                    lbt.open();
                    // Try to get transfer info using this LockboxSN:
                    LBTransfer xfer = lbt.getTransfer(lockboxID ,"LBSN");
                    // A transfer stored for this serial wins over the record saved under "ALL";
                    // setDTXfers writes both kinds.
                    if (xfer == null) {
                        xfer = lbt.getTransfer("", "ALL");
                    }
                    if (xfer != null) {
                        debuglog("Using BLE updates from LBTransfer table.");
                        // The stored transfer replaces the object. The six DT fields are then
                        // taken from the transfer where present (dtowner, dtxferfromownermac,
                        // dtagent, dtagentfromownermac, dtregion, dtregionfromownermac) and from
                        // the saved owner, agent and region data otherwise. They are written as
                        // dtowner, dtownermac, dtagent, dtagentmac, dtregion and dtregionmac.
                        outboundUpdates = xfer.getTransfer();
                        outboundUpdates.put("MACEncrypted", false);
                        outboundUpdates.put("LbMode", "0040");
                        // getDTOwner, getDTAgent and getDTRegion return null when their preference
                        // is missing or unparsable. The call then throws here and the catch below
                        // logs it, while the fields already put stay in the result.
                        String dto = AppData.getDTOwner().getString("dtOwner");
                        String dtom = AppData.getDTOwner().getString("dtOwnerMAC");
                        String dta = AppData.getDTAgent().getString("dtAgent");
                        String dtam = AppData.getDTAgent().getString("dtAgentMAC");
                        String dtr = AppData.getDTRegion().getString("dtRegion");
                        String dtrm = AppData.getDTRegion().getString("dtRegionMAC");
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
                    lbt.close();
                }
                catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "AppData", true);
                    debuglog("Error opening LBTransferData: " + e.getMessage());
                }
                // A custom record is read after the transfer and, when one exists, replaces the
                // whole payload with LbMode "0010". For the same box, a custom setting therefore
                // takes precedence over a transfer.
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

            // Saved agent defaults are the last resort: they are used only when no other source
            // produced fields and the caller asked for them.
            if (outboundUpdates.length() == 0 && useAgentDefault) {
                int iDateParse = 0;
                SimpleDateFormat dfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    boolean updateDTAgent = false;
                    // iDateParse counts how many of the four timestamps parsed, so the catch can
                    // log the one that failed. A preference never written reads as null, which
                    // makes parse throw NullPointerException; that is caught below together with
                    // the parse and JSON errors.
                    Date lastDefFront = dfmt.parse(AppData.getSharedPref("LastDefaultSettingsUpdate", null));
                    iDateParse = 1;
                    Date dtAgentTimeStamp = dfmt.parse(hmLb.get("dtagenttimestamp").toString());
                    iDateParse = 2;
                    Date lastRegionFront = dfmt.parse(AppData.getSharedPref("LastRegionSettingsUpdate", null));
                    iDateParse = 3;
                    Date dtRegionTimeStamp = dfmt.parse(hmLb.get("dtregiontimestamp").toString());

                    // Either stale timestamp triggers the full owner, agent and region set with
                    // LbMode "0008". Example: a box whose agent data is stamped one day before
                    // LastDefaultSettingsUpdate gets the update even if its region data is
                    // current, while a box newer than both updates gets nothing.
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
                    // Each branch logs the raw text that failed to parse. For the two lockbox-map
                    // timestamps, a missing entry is logged as null instead of being dereferenced.
                    if (iDateParse == 0) debuglog("error parsing date " + AppData.getSharedPref("LastDefaultSettingsUpdate", null));
                    else if (iDateParse == 1) if (hmLb.get("dtagenttimestamp") != null) {debuglog("error parsing date " + hmLb.get("dtagenttimestamp").toString());}else{debuglog("error parsing date lbInfoMap.get(DTAgentTimeStamp) is null");}
                    else if (iDateParse == 2) debuglog("error parsing date " + AppData.getSharedPref("LastRegionSettingsUpdate", null));
                    else if (iDateParse == 3) if (hmLb.get("dtregiontimestamp") != null) {debuglog("error parsing date " + hmLb.get("dtregiontimestamp").toString());}else{debuglog("error parsing date lbInfoMap.get(DTRegionTimeStamp) is null");}
                }
            }
        }
        return outboundUpdates;
    }
    /**
     * Adds or replaces one listing-to-association pair in the memory map.
     */
    public static void addPropertyToListAssocMap(String key, String value) {
        mapOFListingNumberAssoc.put(key, value);
    }
    /**
     * Copies the current array, appends the URL and swaps the reference. Duplicates are not
     * checked, so the same URL can be recorded twice.
     */
    public static void addUsedFailoverUrl(String usedFailoverUrl) {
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
    /**
     * Returns null for an absent key; throws NullPointerException if setAssetProperties has not
     * run.
     */
    public static String assetPropertiesGetProperty(String key) { return assetProperties.getProperty(key); }
    /**
     * Boolean.valueOf is true only for "true" in any case, so a missing or misspelled property
     * means logging is off.
     */
    public static boolean bLogging() { return Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogging")); }

    /**
     * Expired once less than one whole second remains. getBLETimeoutSecondsRemaining truncates, so
     * 999 ms left already counts as expired.
     */
    public static boolean bleTimeoutExpired() {
        return getBLETimeoutSecondsRemaining() < 1;
    }
    /**
     * Cancels with interruption allowed and drops the reference. The task checks isCancelled
     * between chunks and deletes its temp file when it sees the cancellation.
     */
    public static void cancelDownload() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
    }
    /**
     * Looks only at the record that setDTXfers saves with "BLEALLFROMME" as both name and kind,
     * and reports whether its transfer JSON has a "dtxfer" field. A missing record or any database
     * error gives false.
     */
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
    /**
     * Hashes the PIN joined with the device's unique ID using SHA-256 and compares the lowercase
     * hex digest with the value stored as the user app ID. The stored value therefore only matches
     * PINs entered on this device.
     */
    public static boolean checkPIN(String pin) {
        String encryptedPassword = "";

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            byte[] buffer = (pin + DeviceData.getUniqueID()).getBytes("UTF-8");
            byte[] digest = md.digest(buffer);
            StringBuffer hexStr = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 and dropping the first character gives exactly two hex digits per
                // byte. For example, 0x0A becomes 0x10A, printed "10a" and kept as "0a", so a
                // 32-byte digest always yields 64 characters.
                hexStr.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            encryptedPassword = hexStr.toString();
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return encryptedPassword.equals(getUserAppID());
    }
    /**
     * Removes every key under the same lock that fli and getDebugLog take, so no entry is added
     * part way through. "entries" is the only key those methods write.
     */
    public static void clearDebugLog() {
        synchronized(jsonDebugLog) {
            Iterator<String> iter = jsonDebugLog.keys();
            while(iter.hasNext()) {
                jsonDebugLog.remove(iter.next());
            }
        }
    }
    /**
     * Stores "{}", which getMACMap parses to an empty map.
     */
    public static void clearMACMap() {
        HashMap<String, String> hm = new HashMap<>();
        JSONObject json = new JSONObject(hm);
        setSharedPref("MACMap", json.toString());
    }
    public static void clearMessageLastSyncDate() { deleteSharedPref("messagelastsyncdate"); }
    /**
     * Resets the signed-in user's stored identity, renewal and SAuth data, SAM settings and
     * appointments, offline MAC maps and tables, and visit state. Near the end,
     * setMultipleSAuthArray empties the multi-day SAuth set before setSAuthDataForCurrentDate
     * runs, so that call finds no entry for today and leaves the session auth object unchanged.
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
        // Replaces the memory map with an empty one and rewrites the stored appointments as empty,
        // so getSamHasAppointments is false afterwards.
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
        // setInVisit(false) also stores an empty visit property record and sends the visit-status
        // broadcast.
        setInVisit(false);
        saveRoomGuide(null);
    }
    /**
     * Stores "{}", which getRegionMap parses to an empty map.
     */
    public static void clearRegionMap() {
        HashMap<String, String> hm = new HashMap<>();
        JSONObject json = new JSONObject(hm);
        setSharedPref("MACRegionMap", json.toString());
    }
    /**
     * Clears only the memory map of users; nothing about them is kept in preferences.
     */
    public static void clearSentriConnectUserMap() {
        sentriConnectUserMap.clear();
    }
    /**
     * True when the stored region map has as many entries as the array and contains every RegionID
     * in it. Example: stored regions 1 and 2 against an array holding 2 and 3 have equal sizes but
     * miss 3, so the result is false. getAuthorizedRegionMap parses the preference again for the
     * size check and for each array entry.
     */
    public static boolean compareAuthorizedRegionList(JSONArray jaAurthorizedRegion) {
        try {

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
    /**
     * Copies the content behind the URI into a new temp_pdf…pdf file in the cache directory,
     * whatever the content is, and returns it; the caller owns the file and removes it when done.
     * The input stream is closed in finally and the output by try-with-resources.
     */
    public static File copyFileFromUri(Context context, Uri fileUri) throws Exception {
        InputStream inputStream = null;
        File tempFile = File.createTempFile("temp_pdf", ".pdf", context.getCacheDir());

        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            try (OutputStream outputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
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
    /**
     * Routes through fli with the debug tag, the only tag whose messages are also kept in the
     * in-memory log that getDebugLog returns.
     */
    public static void debuglog(String sMsg) { AppData.fli("SentriSmartDebugLog", sMsg);
    }
    /**
     * Reads the stored file name before removing the preference, then deletes that file from the
     * firmware folder on external storage. commit writes the removal synchronously, and a failed
     * file delete is only logged.
     */
    public static void deleteFirmware(String pref) {
        Context context = SentriSmart.getContext();
        String firmware = AppData.getSharedPref(pref, "");
        SharedPreferences prefs = context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        prefs.edit().remove(pref).commit();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sentrismart/firmware/" + firmware;
        File f = new File(path);
        if (!f.delete()) {
            debuglog("Unable to delete " + path);
        }
    }
    /**
     * Uses commit, which blocks until the file is written, unlike the apply in setSharedPref.
     */
    private static void deleteSharedPref(String id) {
        SharedPreferences prefs = SentriSmart.getContext().getSharedPreferences("AppData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(id);
        editor.commit();
    }
    /**
     * Fills <MLSNUMBER> and, when a postal code is given, <POSTALCODE>; without one the whole
     * PostalCode parameter is removed. Example: "…?m=<MLSNUMBER>&PostalCode=<POSTALCODE>" with MLS
     * "123" and no postal code gives "…?m=123". The three removals handle the parameter placed
     * after another one, before another one, or alone.
     */
    public static String doAudioURL(String sURL, String sMLS, String sPostal) {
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
    /**
     * An empty URL clears the stored photo, since putString with null removes the key. Any other
     * URL is fetched by a new DownloadAgentPhoto task.
     */
    public static void downloadAgentPhoto(String url) {
        if (url.equals("")) AppData.setSharedPref("AgentPhoto", null);
        else (new DownloadAgentPhoto()).execute(url);
    }
    /**
     * Works on a new thread. The file name is the last URL path segment without its query
     * ("…/docs/plan.pdf?sig=x" gives "plan.pdf"), looked up in the app's private pdf folder. An
     * existing file is shown at once; otherwise it is downloaded first. c must be an Activity
     * because results go through runOnUiThread. Two URLs ending in the same segment share one
     * cached file.
     */
    public static void downloadAndDisplayPdf(String url, Context c, PDFView pdf, ImageView imageView) {
        Thread thread = new Thread(() -> {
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

            if (pdfFile.exists()) {
                // File already exists, display it
                ((Activity) c).runOnUiThread(() -> {
                    displayPdf(pdf, pdfFile, imageView);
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
                    // Only a 200 response is saved and shown; any other status leaves the views as
                    // they are and logs nothing.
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
                                displayPdf(pdf, pdfFile, imageView));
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
    /**
     * Writes to logcat when logging is on and either bLogToCat is set or neither file nor logcat
     * output is chosen. Separately, messages with the debug tag are always appended to the
     * in-memory log with a millisecond timestamp, whatever the logging flags say. Other tags
     * return right after the logcat step.
     */
    public static void fli(String Id, String msg) {
        String format = "yyyy-MM-dd HH:mm:ss.SSS";
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date nowDate = new Date();
        String sTimeStamp = df.format(nowDate);
        if (Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogging"))) {
            if (Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToCat")) || (!Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToFile")) && !Boolean.valueOf(AppData.assetPropertiesGetProperty("bLogToCat"))))
                Log.i(Id, msg);
        }
        if (!Id.equals("SentriSmartDebugLog")) {
            return;
        }
        JSONObject entry = new JSONObject();
        try {
            entry.put("entry", msg);
            entry.put("time", sTimeStamp);
            synchronized(jsonDebugLog){
                // accumulate stores the first entry as a plain object and turns the value into an
                // array from the second entry on. With exactly one entry, getDebugLog's
                // getJSONArray therefore fails and its fallback returns the raw log.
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
    /**
     * Returns a new empty list on each call, so callers can add their own pairs without affecting
     * anyone else.
     */
    public static List<Pair<String, String>> getAPIParameters() {
        return new ArrayList<>();
    }
    /**
     * Reverse lookup over timeZoneMap. New York, Chicago, Los Angeles and Anchorage each have two
     * abbreviations, and HashMap order decides which one is returned, so callers cannot count on
     * getting the daylight or the standard form. Returns null for a zone not in the map.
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
    /**
     * Defaults to 10; stored text that is not an integer throws NumberFormatException.
     */
    public static int getAccessLogPageThreshold() {
        String threshold = AppData.getSharedPref("AccessLogPageThreshold", "10");
        return Integer.valueOf(threshold);
    }
    /**
     * Reads ActivityThread's private table of activity records by reflection and returns the first
     * one that is not paused; any reflection failure is logged and leaves the result null. An
     * activity from another package is discarded, and when none is found the reference kept by
     * MainActivity is returned instead.
     */
    public static Activity getActivity(){
        Activity activity = null;
        try {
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
            if (!activity.getPackageName().equals(SentriSmart.getContext().getPackageName()))
                activity = null;
        }
        if (activity == null)
            activity = MainActivity.getActivity();
        return activity;
    }

    /**
     * Decodes the Base64 PNG written by setAddClientPhoto. Returns null when nothing is stored,
     * and BitmapFactory also returns null for bytes it cannot decode.
     */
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

    /**
     * Null until an agent ID is stored.
     */
    public static String getAgentID() {
        return getSharedPref("AgentID", null);
    }


    /**
     * Joins first and last name with one space, or uses whichever one is non-empty; both empty
     * give an empty string.
     */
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
    public static String getAgentPermission() { return agentPermission; }

    /**
     * Same decoding as getAddClientPhoto, for the picture stored under "AgentPhoto".
     */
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

    /**
     * Defaults to true, so agent safety reads as cancelled until false is stored.
     */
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

    /**
     * Parsed with Integer.valueOf; defaults to 0.
     */
    public static int getAgentSafetyNotificationCount(){
        return Integer.valueOf(getSharedPref("AgentSafetyNotificationCount", "0"));
    }

    public static boolean getAgentSafetySetting(){
        return Boolean.valueOf(getSharedPref("AgentSafety", "false"));
    }

    public static boolean getAllowAffiliateAccessToSKSS(){
        return Boolean.valueOf(getSharedPref("AllowAffiliateAccessToSKSS", "false"));
    }

    /**
     * Reads the preference written by setAllowCBSModeToggle; the static allowCBSModeToggle field
     * is separate and not consulted.
     */
    public static boolean getAllowCBSModeToggle(){
        return Boolean.valueOf(getSharedPref("AllowCBSModeToggle", "false"));
    }

    public static boolean getAllowChatWithShowingAgent(){
        return Boolean.parseBoolean(getSharedPref( "allowchatwithshowingagent", "false"));
    }

    /**
     * Reads the preference written by setAllowContractorModeToggle; the static
     * allowContractorModeToggle field is not consulted.
     */
    public static boolean getAllowContractorModeToggle(){
        return Boolean.valueOf(getSharedPref("AllowContractorModeToggle", "false"));
    }

    /**
     * True when the stored partner list parses to at least one record. The list is parsed once for
     * each of the two checks.
     */
    public static boolean getAllowThirdPartyIntegration() {
        return getThirdParties() != null && getThirdParties().size() != 0;
    }

    public static boolean getAppActionsLogging(){ return Boolean.valueOf(getSharedPref("appactionslogging", "false")); }

    public static boolean getAppDetailsForItineraryMobile(){
        return Boolean.parseBoolean(getSharedPref("apptdetailsforitinerarymobile", "false"));
    }

    /**
     * Selects which key pair the fingerprint getters and setFingerprintIDEnabled use, and which
     * key getAppSettings reports.
     */
    public static boolean getAppSettingBioForAccess(){
        return Boolean.parseBoolean(getSharedPref("AppSettingBioForAccess", "false"));
    }

    /**
     * Collects the user's toggles, each turned into text by Tools.boolToIntString, plus the
     * selected partner name. The biometric toggle is reported as "bioforaccess" or as
     * "fingerprint" depending on the bio-for-access app setting, never both. A failure stops the
     * filling and returns what was put so far.
     */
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

    /**
     * Defaults to 7; parsed with Integer.valueOf.
     */
    public static int getAppointmentsBuffer(){
        return Integer.valueOf(getSharedPref("AppointmentBuffer", "7"));
    }

    public static boolean getAssocAgentSafetySetting(){
        return Boolean.valueOf(getSharedPref("AssocAgentSafetySetting", "true"));
    }

    /**
     * A key never written yields the empty default, which Boolean.valueOf reads as false. The same
     * holds for the my-feedback, my-listing and itinerary-update settings.
     */
    public static Boolean getAssocClientAppSetting() {
        return Boolean.valueOf(getSharedPref("assocclientappsetting", ""));
    }

    public static String getAssocId() { return getSharedPref("AssocId", ""); }

    /**
     * Null for a listing never cached by setListingCache or addPropertyToListAssocMap.
     */
    public static String getAssocIdFromListingId(String listingId) {
        return mapOFListingNumberAssoc.get(listingId);
    }

    public static String getAssocName(){
        return getSharedPref("AssocName", "");
    }

    // convert the array back into an array format
    public static JSONArray getAuthorizedRegionArray(){

        // Returns the stored array parsed as JSON. When the preference is missing or unparsable,
        // the error is logged and an empty array is returned.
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

        // Rebuilds the map from region ID to Blowfish key from the stored array on each call. An
        // unset preference gives an empty map without logging.
        String authorizedRegionItem = "";
        HashMap<String, String> tempRegionMap = new HashMap<String, String>();
        authorizedRegionItem = getSharedPref("AuthorizedRegionMap", "");

        if(!authorizedRegionItem.equals("")){
            try{
                JSONArray tempArray = new JSONArray(authorizedRegionItem);

                // Each item must have RegionID and BlowfishKey. A bad item stops the loop, and the
                // map keeps the pairs read before it. A repeated RegionID keeps the later key.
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

    /**
     * Defaults to true.
     */
    public static boolean getAutoSelectBleBox(){
        return Boolean.valueOf(getSharedPref("autoselectblebox", "true"));
    }

    // How long before the current BLE connection attempt should we end with a timeout message.
    // This is a bit longer than our BLE scan timeout, so we can let the scan timeout before we give up.
    public static int getBLEDelay() {
        // Adds five seconds of slack to the stored scan delay. The default "45" gives 50, and
        // non-numeric stored text throws NumberFormatException.
        int bleDelay = 5;

        bleDelay += Integer.valueOf( getSharedPref("blescandelay", "45") );

        return bleDelay;
    }

    /**
     * Defaults to true.
     */
    public static boolean getBLEProximityRequiredForMAC(){
        return Boolean.valueOf(getSharedPref("BLEProximityRequiredForMAC", "true"));
    }

    // How long should the BLE connection state remain. Default is 5 minutes
    public static int getBLETimeoutSeconds(){
        // The preference holds milliseconds because setBLETimeoutSeconds multiplies by 1000.
        // Stored "300000" gives 300 seconds, and an empty or unwritten value uses 300000.
        String timeout = getSharedPref("bletimeout", "");
        long defaultTimeout = 300000;
        if(timeout.equals("")){
            timeout = Long.toString(defaultTimeout);
        }
        return (int)(Long.parseLong(timeout) / 1000);
    }

    /**
     * Remaining time is the timeout minus the time since startBLETimeout, clamped at 0 and
     * truncated to whole seconds. Example: a 300-second timeout started 299.5 s ago leaves 500 ms,
     * which is returned as 0. With no start stored, the start is 0, the elapsed time spans the
     * whole epoch, and the result is 0.
     */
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

    /**
     * Epoch millis written by startBLETimeout; an empty or unwritten value reads as 0.
     */
    private static long getBLETimeoutStart() {
        String timeout = getSharedPref("bletimeoutstart", "");
        if( timeout.equals("") ) {
            timeout = Long.toString( 0 );
        }
        return Long.parseLong(timeout);
    }

    /**
     * Test and UAT builds always take APIURLBase from the asset properties, overwriting anything
     * set through setBaseUrl. Other builds keep the set value and, only while it is null, use the
     * fixed production host for the two main package names. For any other package with nothing
     * set, the result is null.
     */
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

    /**
     * Cuts the URL at its first '?', so "x/a?b=1" becomes "x/a"; URLs without a query come back
     * unchanged.
     */
    public static String getBaseUrlDoAudio(String fullUrl){
        int queryStart = fullUrl.indexOf('?');
        if (queryStart != -1) {
            fullUrl = fullUrl.substring(0, queryStart);
        }
        return fullUrl;
    }

    /**
     * Turns encryptedCode into bytes with Lockbox.hexStringToByteArray and decrypts them with
     * Blowfish, using the UTF-8 bytes of key as the raw key. The result is read as UTF-8. The bare
     * "Blowfish" transformation uses the provider's default mode and padding, so the sender must
     * use the same ones. Crypto failures are logged and return the empty string.
     */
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

    /**
     * Returns the DisableNotifications flag, so true means notifications are turned off.
     */
    public static boolean getBoxNotificationStatus(){
        return Boolean.valueOf(getSharedPref("DisableNotifications", "false"));
    }

    /**
     * Defaults to "RequireDisabled" when no setting is stored.
     */
    public static String getCBSAssocSetting() {
        return getSharedPref("CBSAssocSetting", "RequireDisabled");
    }

    public static boolean getCanAcceptAppLinks(){
        return Boolean.valueOf(getSharedPref("CanAcceptAppLinks", "false"));
    }

    /**
     * Defaults to true; setCanOwnLockboxes writes only when the value changes.
     */
    public static boolean getCanOwnLockboxes() {
        return Boolean.valueOf(getSharedPref("canownlockboxes", "true"));
    }

    public static boolean getCanPickFirmware() {
        return Boolean.valueOf(getSharedPref("CanPickFirmware", "false"));
    }

    /**
     * Raw memory value from setCanSetServer, null until set; canSetServer() is the boolean form.
     */
    public static String getCanSetServer() {
        return canSetServer;
    }

    public static Boolean getCancellationReasonsAppSetting() {
        return Boolean.valueOf(getSharedPref("cancellationreasonsappsetting", "false"));
    }

    /**
     * Never returns null. An unset expiration is the empty string, which isCardExpired and
     * singleKeyDoorAccessDeniedForCard treat as no expiration.
     */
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

    /**
     * Falls back to 7 minutes when the stored text is not an integer;
     * getLockboxClockResetThresholdMilliseconds turns 7 into 420000 ms.
     */
    public static int getClockDriftAdjust() {

        int minutes = 7;

        try {
            minutes = Integer.parseInt(getSharedPref("clockdriftadjust", "7") );
        } catch (Exception ex ) {
            debuglog( "Invalid LockboxClockResetThresholdMinutes, defaulting to 7: " + ex.getMessage() );
        }

        return minutes;
    }

    /**
     * Gives "City, State", or whichever of the two is non-empty; both empty give an empty string.
     */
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

    /**
     * Null until a count is stored.
     */
    public static String getConfirmedAppointments(){
        String confirmedAppointmentNumber = getSharedPref("confirmedappointmentnum",null);

        return confirmedAppointmentNumber;
    }

    /**
     * Defaults to true.
     */
    public static boolean getConnectWithFirestore() {
        return Boolean.valueOf(getSharedPref("ConnectWithFirestore", "true"));
    }
    public static String getControllerToOpen() {
        return getSharedPref( CONTROLLER_TO_OPEN, "" );
    }
    public static String getCurrencyMarker() { return currencyMarker; }

    /**
     * Whatever setCurrentActivity last stored. getActivity instead looks up the activity that is
     * currently running.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Parses the "lat,lng" text written by setCurrentLocation into a Location with an empty
     * provider name. Time, accuracy and other fields are not restored, and an empty preference
     * gives null.
     */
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

    /**
     * With no stored start the default is the current time, so an unset value reads as a showing
     * that started just now.
     */
    public static Long getCurrentShowingStartTime() {
            return Long.valueOf(getSharedPref("CurrentShowingStartTime", Long.toString(System.currentTimeMillis()) ) );
    }


    /**
     * Null until setCustomRegions receives more than one region.
     */
    public static ArrayList<RegionData> getCustomRegions() {
        return customRegions;
    }

    /**
     * Defaults to true.
     */
    public static boolean getDDSU(){
        return Boolean.valueOf(getSharedPref("DDSU", "true"));
    }

    /**
     * Returns the {dtAgent, dtAgentMAC} object stored by setDTAgent, or null when the preference
     * is missing or unparsable. getUpdatesForLockbox reads both fields from it.
     */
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

    /**
     * Same for the {dtOwner, dtOwnerMAC} object from setDTOwner; null when the preference is
     * missing or bad.
     */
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

    /**
     * Same for the region object from setDTRegion, which also carries dtRegionOwnershipMAC;
     * getUpdatesForLockbox uses only dtRegion and dtRegionMAC.
     */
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

    /**
     * Returns a new list of item keys on each call, so callers may change it without affecting
     * later calls.
     */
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

    /**
     * Builds a snapshot with user and device details, the short name of the local time zone and
     * the current UTC time. It then adds the log entries under the log's lock and returns the
     * result indented by four spaces. An empty log yields the text "No Log Entries" in place of an
     * array.
     */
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
                // The fallback returns the raw log object, without the user and device details
                // gathered above.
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

    /**
     * Null until a key is stored.
     */
    public static String getDebugLogUploadKey(){
        String debugLogKey = getSharedPref("debugloguploadkey",null);
        return debugLogKey;
    }

    public static String getDebugLogUploadUrl(){
        String uploadURL = "";
        uploadURL = getSharedPref("debugloguploadurl",null);
        return uploadURL;
    }

    /**
     * Returns the stored path for an endpoint key, seeding the preference from the built-in table
     * on first use; after that the stored value wins until setDefaultUrls overwrites it. For a key
     * not in the table the seed is null, which removes the key, so every later call looks it up
     * again and returns null.
     */
    public static String getDefaultUrls(String appSetting){

        String type = appSetting;

        String urls = getSharedPref(type, "");

        if(urls.equals("")){
            urls = getIncludedUrls(type);
            setSharedPref(type, urls);
        }

        return urls;
    }

    /**
     * Parsed from the DirtyPIN preference; the static dirtyPIN field is separate.
     */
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

    //
    //  Store various global parameters in one location
    //

    //  End User License Agreement
    public static String getEULA(){
        // Builds the fixed license text by concatenation on each call; nothing is read from
        // resources or translated.
        String MSGEula;

        MSGEula = "PELVATRO SOFTWARE LICENSE AGREEMENT\n";
                MSGEula += "YOU SHOULD CAREFULLY READ THE FOLLOWING TERMS AND CONDITIONS BEFORE USING THIS SOFTWARE. THIS SOFTWARE IS LICENSED BY PELVATRO, LLC. TO ITS CUSTOMERS FOR THEIR USE ONLY AS SET FORTH BELOW. IF YOU DO NOT AGREE TO THE TERMS AND CONDITIONS OF THIS AGREEMENT, DO NOT USE THE SOFTWARE.\n\n";
                MSGEula += "USING ANY PART OF THE SOFTWARE INDICATES THAT YOU ACCEPT THESE TERMS.\n\n";
                MSGEula += "License:\n";
                MSGEula += "PelvaTro grants you a nonexclusive license to use the accompanying software program(s) subject to the terms and restrictions set forth in this License Agreement. Except as provided below, you are not permitted to lease or rent (except under separate mutually agreeable terms set forth in writing), distribute or sublicense the Software or to use the Software in a time-sharing arrangement or in any other unauthorized manner. Further, no license is granted to you in the human readable code of the Software (source code). Except as provided below, this License Agreement does not grant you any rights to patents, copyrights, trade secrets, trademarks, or any other rights in respect to the Software.\n\n";
                MSGEula += "The Software is licensed to be copied, distributed and used on any personal computers and/or any PelvaTro products, provided that the Software is used only in connection with PelvaTro products. Otherwise, the Software and supporting documentation may be copied only as essential for backup or archive purposes in support of your use of the Software as permitted hereunder. You must reproduce and include all copyright notices and any other proprietary rights notices appearing on the Software on any copies that you make.\n\n";
                MSGEula += "No Assignment; No Reverse Engineering:\n";
                MSGEula += "You may transfer the Software and this License Agreement to another party if the other party agrees in writing to accept the terms and conditions of this License Agreement. Except as set forth above, you may not transfer or assign the Software or your rights under this License Agreement. Modification, reverse engineering, reverse compiling, or disassembly of the Software is expressly prohibited.\n\n";
                MSGEula += "Export Restrictions:\n";
                MSGEula += "You agree that you will not export or re-export the Software or accompanying documentation (or any copies thereof) or any products utilizing the Software or such documentation in violation of any applicable laws or regulations of the United States or the country in which you obtained them.\n\n";
                MSGEula += "Trade Secrets; Title:\n";
                MSGEula += "You acknowledge and agree that the structure, sequence and organization of the Software are the valuable trade secrets of PelvaTro and its suppliers. You agree to hold such trade secrets in confidence. You further acknowledge and agree that ownership of, and title to, the Software and all subsequent copies thereof regardless of the form or media are held by PelvaTro and its suppliers.\n\n";
                MSGEula += "Term and Termination:\n";
                MSGEula += "This License Agreement is effective until terminated. You may terminate it at any time by destroying the Software and documentation together with all copies and merged portions in any form. It will also terminate immediately if you fail to comply with any term or condition of this License Agreement. Upon such termination you agree to destroy the Software and documentation, together with all copies and merged portions in any form. \n\n";
                MSGEula += "Governing Law:\n";
                MSGEula += "This License Agreement shall be governed by the laws of the State of Ohio as such laws are applied to agreements entered into and to be performed entirely within Ohio between Ohio residents and by the laws of the United States. You agree that the United Nations Convention on Contracts for the International Sale of Goods (1980) is hereby excluded in its entirety from application to this License Agreement.\n\n";
                MSGEula += "No Warranty:\n";
                MSGEula += "THE SOFTWARE AND ALL RELATED DOCUMENTATION ARE PROVIDED ON AN \"AS IS\" BASIS AND ALL RISK IS WITH YOU. BECAUSE THE SOFTWARE AND DOCUMENTATION ARE PROVIDED TO YOU FREE OF CHARGE, PelvaTro MAKES NO WARRANTIES, TERMS, OR CONDITIONS, EXPRESS, IMPLIED OR STATUTORY, AS TO ANY MATTER WHATSOEVER. IN PARTICULAR, ANY AND ALL WARRANTIES, TERMS OR CONDITIONS OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE OR NON-INFRINGEMENT OF THIRD PARTIES RIGHTS ARE EXPRESSLY EXCLUDED. FURTHER, PelvaTro MAKES NO REPRESENTATIONS, WARRANTIES, TERMS OR CONDITIONS THAT THE SOFTWARE AND DOCUMENTATION PROVIDED ARE FREE OF ERRORS OR VIRUSES OR THAT THE SOFTWARE AND DOCUMENTATION ARE SUITABLE FOR YOUR INTENDED USE.\n\n";
                MSGEula += "Limitation of Liability:\n";
                MSGEula += "IN NO EVENT SHALL PELVATRO OR ITS SUPPLIERS BE LIABLE TO YOU OR ANY OTHER PARTY FOR ANY INCIDENTAL, SPECIAL OR CONSEQUENTIAL DAMAGES, LOSS OF DATA OR DATA BEING RENDERED INACCURATE, LOSS OF PROFITS OR REVENUE, OR INTERRUPTION OF BUSINESS IN ANY WAY ARISING OUT OF OR RELATED TO THE USE OR INABILITY TO USE THE SOFTWARE AND/OR DOCUMENTATION, REGARDLESS OF THE FORM OF ACTION, WHETHER IN CONTRACT, TORT (INCLUDING NEGLIGENCE), STRICT PRODUCT LIABILITY OR OTHERWISE, EVEN IF ANY REPRESENTATIVE OF PELVATRO OR ITS SUPPLIERS HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. NOTHING IN THIS AGREEMENT SHALL HAVE THE EFFECT OF LIMITING OR EXCLUDING PELVATRO LLC.'S LIABILITY FOR DEATH OR PERSONAL INJURY CAUSED BY ITS OWN NEGLIGENCE. THIS DISCLAIMER OF LIABILITY FOR DAMAGES WILL NOT BE AFFECTED BY ANY FAILURE OF THE SOLE AND EXCLUSIVE REMEDIES HEREUNDER.\n\n";
                MSGEula += "Disclaimer:\n";
                MSGEula += "Some countries, states, or provinces do not allow the exclusion or limitation of implied warranties or the limitation of incidental or consequential damages for certain products supplied to consumers or the limitation of liability for personal injury, so the above limitations and exclusions may be limited in their application to you. When the implied warranties are not allowed to be excluded in their entirety, they will be limited to the duration of the applicable written warranty. This warranty gives you specific legal rights which may vary depending on local law.\n\n";
                MSGEula += "Severability:\n";
                MSGEula += "In the event any provision of this License Agreement is found to be invalid, illegal or unenforceable, the validity, legality and enforceability of any of the remaining provisions shall not in any way be affected or impaired and a valid, legal and enforceable provision of similar intent and economic impact shall be substituted therefore.\n\n";
                MSGEula += "Entire Agreement:\n";
                MSGEula += "This License Agreement sets forth the entire understanding and agreement between you and PelvaTro, supersedes all prior agreements, whether written or oral, with respect to the Software, and may be amended only in a writing signed by both parties.\n\n";
                MSGEula += "PELVATRO SERVICE USER AGREEMENT\n";
                MSGEula += "THIS AGREEMENT DESCRIBES THE TERMS AND CONDITIONS PURSUANT TO WHICH YOU MAY ACCESS AND USE THE SERVICES PROVIDED ON lockvendor.example, THE PELVATRO SYSTEM, AND ASSOCIATED LOCKBOX PRODUCTS. PLEASE READ THIS AGREEMENT CAREFULLY AS YOU MUST AGREE TO ALL OF ITS TERMS BEFORE USING THE SERVICES AND PRODUCTS PROVIDED. YOUR USE OF THE SERVICES AND/OR PRODUCTS PROVIDED THEREAFTER CONSTITUTES YOUR AGREEMENT TO BE LEGALLY BOUND BY THE TERMS AND CONDITIONS OF THIS AGREEMENT AND TO ABIDE BY THE TERMS OF THIS AGREEMENT AS IF YOU HAD SIGNED THIS AGREEMENT. IF YOU DO NOT WISH TO BE BOUND BY THE TERMS OF THIS AGREEMENT, YOU MAY NOT ACCESS THE WEB SITE NOR USE THE PRODUCTS. IN CONSIDERATION OF THE PELVATRO, LLC. GRANTING YOU ACCESS TO lockvendor.example, YOU HEREBY AGREE AS FOLLOWS: \n\n";
                MSGEula += "1. PelvaTro, LLC. reserves the right at its sole discretion to change, modify, add or remove portion of these Terms and Conditions at any time without notice or liability, and such modification shall become effective upon posting on the Web Site and/or electronic transmission to you. Your use of the services at this Web Site following any such modification shall be conclusively deemed to be your acceptance of such modification.\n";
                MSGEula += "2. REALTOR\u00AE Lockbox, REALTORS\u00AE, and the REALTOR\u00AE Block \"R\" logo, are trademarks, service marks, membership marks, and/or logos of the NATIONAL ASSOCIATION OF REALTORS\u00AE and are used under license by PelvaTro, LLC from the NATIONAL ASSOCIATION OF REALTORS\u00AE. SentriCard\u00AE, SentriSmart\u2122, lockvendor.example, and the PelvaTro stylized \"S\" logo are trademarks, and/or logos of PelvaTro, LLC. All PelvaTro, LLC trademarks, service marks and logos appearing on lockvendor.example are the property of PelvaTro, LLC. and all rights in those trademarks, service marks and logos are reserved. All other trademarks appearing on lockvendor.example are the property of their respective owners.\n";
                MSGEula += "3. PelvaTro, LLC does not represent, warrant or endorse the accuracy or reliability of any information displayed, uploaded, downloaded or distributed through lockvendor.example or the PelvaTro system by any user, or any other person or entity.\n";
                MSGEula += "4. PelvaTro, LLC may change, suspend or discontinue any aspect of the service provided at lockvendor.example or by the PelvaTro system at any time without notice or liability, including the availability of any feature, database or content. \n";
                MSGEula += "5. lockvendor.example and all materials included at lockvendor.example or via the PelvaTro system, including without limitation text, data, images, graphics and multimedia files (hereafter Content) are protected by all applicable copyright and trademark laws and owned by PelvaTro, LLC or the party credited as the provider of the Content. All rights in the Content are expressly reserved by the applicable copyright and trademark owner.\n";
                MSGEula += "a. You may not sublicense, transfer or otherwise make any content available to any third party or use the content in any other media or in any other location other than as permitted in this section. You acknowledge and assign all rights to the information collected by the lockbox system to PelvaTro, LLC.\n";
                MSGEula += "b. All Content provided by any party other than PelvaTro, LLC will identify the party who provided that Content. You may download one copy of Content provided by PelvaTro, LLC on to a single computer for your own personal, non-commercial use. Content provided by any party other than PelvaTro, LLC may not be copied, reproduced, republished, uploaded, posted, transmitted, or distributed in any way except with the express authorization of the party providing the Content.\n";
                MSGEula += "c. You may not attempt to decipher, decompile, disassemble or reverse engineer any of the software or hardware comprising or in any way making up a part of the PelvaTro system, the lockvendor.example website, or associated lockbox products. You shall be solely liable for any damages resulting from any infringement of copyright, trademark, or other proprietary right, or any other harm resulting from your use of this site.\n";
                MSGEula += "d. You agree to only use a commercially available web browser or mobile device to access Content and shall not use any automated program or tool to retrieve, retransmit and/or store Content of the PelvaTro system or lockvendor.example website. Violation of this provision will result in the immediate suspension of access to the PelvaTro system.\n";
                MSGEula += "6. Please review the lockvendor.example Privacy Policy which also governs your use and interaction with lockvendor.example to understand our practices.\n";
                MSGEula += "7. lockvendor.example may contain links to other related Internet sites, resources, sponsors, affiliates and other unrelated parties. PelvaTro, LLC is not responsible for the availability of these outside sites or their content. PelvaTro, LLC is neither a sponsor, partner, promoter or publisher of such sites or their content, and expressly disclaims any responsibility or liability for the content of those sites. You should direct any concerns regarding any external link to the site administrator or Webmaster of such other site.\n";
                MSGEula += "8. Your dealings with advertisers and third party vendors found on or through lockvendor.example or the PelvaTro system, including your participation in promotions, the purchase of goods, and any terms, conditions, warranties or representations associated with such activities, are solely between you and the third party. PelvaTro, LLC. does not make any representations or warranties with respect to any goods or Web sites that may be obtained from such third parties, and you agree that PelvaTro, LLC. will have no liability for any loss or damage of any kind incurred as a result of any activities you undertake in connection with the use of or reliance on any content, goods, services, information or other materials available, or through such third parties, on our Sites. You acknowledge that such external sites usually have their own terms and conditions, including privacy policies, over which PelvaTro, LLC. has no control and which will govern your rights and obligations with respect to the use of those Web sites. \n";
                MSGEula += "9. THIS SITE IS PROVIDED BY PELVATRO, LLC ON AN \"AS IS\" AND \"AS AVAILABLE\" BASIS AND WITHOUT ANY WARRANTY THAT THE SITE WILL MEET ANY PARTICULAR CRITERIA OF PERFORMANCE OR QUALITY. PELVATRO, LLC. MAKES NO REPRESENTATIONS OR WARRANTIES OF ANY KIND, EXPRESS OR IMPLIED, AS TO THE USABILITY, CONDITION OR OPERATION OF THIS SITE, OR THAT ACCESS TO OR USE OF lockvendor.example WILL BE UNINTERRUPTED OR ERROR-FREE, OR AS TO THE INFORMATION, CONTENT OR MATERIALS INCLUDED ON THIS SITE. YOU EXPRESSLY AGREE THAT YOUR USE OF THIS SITE IS AT YOUR SOLE RISK.\n";
                MSGEula += "TO THE FULLEST EXTENT PERMITTED BY APPLICABLE LAW, PELVATRO, LLC. DISCLAIMS ALL WARRANTIES, EXPRESS AND IMPLIED, INCLUDING, BUT NOT LIMITED TO IMPLIED WARRANTIES OF MERCHANTABILITY, TITLE, FITNESS FOR A PARTICULAR PURPOSE, NON-INFRINGEMENT, COMPARABILITY, SECURITY AND ACCURACY. PELVATRO, LLC. WILL NOT BE LIABLE FOR ANY DAMAGES OF ANY KIND ARISING FROM THE USE OF THIS SITE, INCLUDING, BUT NOT LIMITED TO, DIRECT, INDIRECT, INCIDENTAL, CONSEQUENTIAL AND PUNITIVE DAMAGES.\n";
                MSGEula += "YOU ACKNOWLEDGE AND AGREE THAT NEITHER THE SERVICE, WEB SITE, REALTOR\u00AE LOCKBOXES, THE SENTRICARDS, NOR ANY OTHER COMPONENTS OR ASPECT OF THE PELVATRO SERVICE, NOR ANY PELVATRO PRODUCT USED IN CONNECTION WITH THE SERVICE, IS A SECURITY SYSTEM. PELVATRO'S LOCKBOX PRODUCTS ARE NEITHER ALARMED NOR CAN THEY PREVENT ENTRY INTO A LOCATION.  THE SERVICE AND PRODUCTS ARE SOLD AS A MARKETING CONVENIENCE KEY CONTROL SYSTEM AND IN NO WAY SHALL PELVATRO, LLC BE LIABLE FOR ANY DAMAGES OF ANY KIND ARISING FROM THE USE OF LOCKBOXES, INCLUDING, BUT NOT LIMITED TO, DIRECT, INDIRECT, INCIDENTAL, CONSEQUENTIAL AND PUNITIVE DAMAGES.\n";
                MSGEula += "10. You agree to provide PelvaTro, LLC with accurate, complete, and updated registration information including e-mail address and mobile telephone number. Failure to do shall constitute a breach of this Agreement, which may result in immediate termination of your access to lockvendor.example. \n";
                MSGEula += "11. PelvaTro, LLC reserves the right to send electronic mail and SMS (Short Message Service) messages to any and all users of lockvendor.example or the PelvaTro system for the purpose of informing them of changes or additions to lockvendor.example or the PelvaTro system or any related services or products, but shall have no obligation to do so. \n";
                MSGEula += "12. PelvaTro, LLC. may at any time, in its sole discretion, terminate, limit or suspend your access to lockvendor.example or the PelvaTro system, without notice or liability, for any reason whatsoever, including without limitation your breach of this Agreement or the termination of your membership with your Real Estate Association or Multiple Listing Service. \n";
                MSGEula += "13. Pelvatro may from time to time make available \"discussion areas\" on various subject matters which may be of interest to persons authorized to use lockvendor.example or the PelvaTro system. PelvaTro, LLC may, with or without notice, and at the sole discretion of PelvaTro, LLC, establish, discontinue and/or delete any or all \"discussion areas.\" You agree that if you participate in a \"discussion area\" (post or read a message or comment at the discussion area) you will abide by the rules and regulations governing discussion area as hereinafter set forth. \n";
                MSGEula += "a. PelvaTro, LLC does not review the content of messages or comments posted to discussion areas by persons other than PelvaTro, LLC, and you agree that PelvaTro, LLC shall have no liability for any damages arising out of the content of those messages or comments. If you post a message or comment at a discussion area, you agree to indemnify and hold PelvaTro, LLC harmless from any and all liability, damages or expenses whatsoever due, directly or indirectly, to any cause of action arising out of the message or comment posted by you. \n";
                MSGEula += "b. PelvaTro, LLC is authorized, but not obligated, to reproduce and distribute through PelvaTro, LLC's lockvendor.example service or PelvaTro services copies of all comments and messages posted to a discussion area. PelvaTro, LLC reserves the right, but does not assume a duty to any party, to delete from any discussion area any comment or message. \n";
                MSGEula += "c. You agree to use discussion areas in lockvendor.example only for lawful purposes and not to post any unlawful message or comment or in any other way use lockvendor.example or the PelvaTro service so as to violate any local, state, or national law. \n";
                MSGEula += "d. You agree not to post any defamatory, libelous, threatening, vulgar, sexual explicit, or obscene messages or comments. All comments and messages posted to a discussion area in lockvendor.example or the PelvaTro system will reflect the professionalism of REALTORS\u00AE and the spirit of the Code of Ethics as expressed in its preamble, \"Whatsoever would that others should do to you, do ye even so to them.\" \n";
                MSGEula += "e. You agree not to take any action which would disrupt the dialogue in a discussion area or take any other action which would interfere in the normal use of lockvendor.example by other authorized users.\n";
                MSGEula += "f. You agree not to post any advertising, promotional or other type of solicitation to other authorized users of lockvendor.example or the PelvaTro system except in those areas of the service where such postings may be specifically authorized. \n";
                MSGEula += "g. You agree not to impersonate any other person in your postings to a discussion area in lockvendor.example or the PelvaTro service.\n";
                MSGEula += "h. Individual discussion areas may have additional rules and regulations specific to the subject matter being covered in the discussion area. These rules and regulations will be posted at the discussion area. You agree to abide by the rules and regulations of individual discussion areas in which you participate. \n";
                MSGEula += "14. lockvendor.example and the PelvaTro system contains security data relating to the access of electronic lockboxes and therefore you agree that protection of your account password, PIN, SentriCard, lockbox access codes, and SentriCard renewal codes are critical to the overall security of the system. You agree not to share your password, PIN, SentriCard, lockbox access codes, or SentriCard renewal codes with anyone that does not have full authority to act on your behalf and to immediately report loss/disclosure of your password, PIN, SentriCard, lockbox access codes, or renewal codes to PelvaTro, LLC.\n";
                MSGEula += "15. This agreement, its terms and conditions and the use of the lockvendor.example Web site and the PelvaTro system are governed by and will be interpreted under the laws of the State of Ohio, United States of America, without reference to conflicts of laws and without regard to the location of execution or performance of this agreement. \n";
                MSGEula += "16. This agreement, together with any terms and conditions incorporated herein or referred to herein constitute the entire agreement between us relating to the subject matter hereof, and supersedes any prior understandings or agreements (whether oral or written) regarding the subject matter, and may not be amended or modified except in writing or by making such amendments or modifications available on this site. ";
        return MSGEula;

    }


    //  Feature flags retrieved from sharedPrefs.

    public static boolean getEnableAttachDocuments() {
        String stat = getSharedPref("enableattachdocuments","false");
        // parseBoolean and valueOf read text the same way: only "true", ignoring case, is true, so
        // a stored "1" or "yes" reads as false. This matters for the setters below that store
        // server text unchanged.
        Boolean syncStatus = Boolean.parseBoolean(stat);
        return (syncStatus);
    }

    public static boolean getEnableBuyerAgreement() {
        String stat = getSharedPref("enablebuyeragreement","false");
        Boolean syncStatus = Boolean.parseBoolean(stat);
        return (syncStatus);
    }


    public static boolean getEnableItinerariesAddtoExisting() {
        // Defaults to true, unlike most flags here, so this option is on until "false" is stored.
        String stat = getSharedPref("enableitinerariesaddtoexisting","true");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static boolean getEnableInAppChatAdditionalFunctionality() {
        String stat = getSharedPref("enableinappchatadditionalfunctionality","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static boolean getEnableChatFeature() {
        String stat = getSharedPref("enablechatfeature","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static String getEULAStatus() {
        // Returned as text; callers compare it themselves.
        return getSharedPref("EULAStatus","false");
    }

    public static boolean getEnableCalendarSync() {
        String stat = getSharedPref("enablecalendarsync","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static boolean getEnableCalendarSyncConfiguration() {
        String stat = getSharedPref("enablecalendarsyncconfiguration","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static boolean getEnableAgentConfirmByAllOption() {
        String stat = getSharedPref("enableagentconfirmbyalloption","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    public static boolean getEnableCustomFeedback() {
        String stat = getSharedPref("enablecustomfeedback","false");
        Boolean permitStatus = Boolean.parseBoolean(stat);
        return (permitStatus);
    }

    public static boolean getEnableAddClientFromContacts() {
        String stat = getSharedPref("enableaddclientfromcontacts","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }

    public static boolean getElasticListingsSearch() {
        String stat = getSharedPref("elasticlistingssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    public static boolean getElasticClientsSearch() {
        String stat = getSharedPref("elasticclientssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    public static boolean getElasticAgentsSearch() {
        String stat = getSharedPref("elasticagentssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    public static boolean getEnableCoListingEnhancements() {
        String stat = getSharedPref("EnableCoListingEnhancements","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }


    public static boolean getEnableCoListingAgentFromAssoc() {
        String stat = getSharedPref("enablecolistingagentfromassoc","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }


    public static boolean getEnableAutoFeedbackToClient() {
        String stat = getSharedPref("EnableAutoFeedbackToClient","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }

    public static boolean getEnableDragAndDropItinerary() {
        String stat = getSharedPref("DragAndDropitinerary","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }

    public static boolean getEnableAddingAClient() {
        String stat = getSharedPref("EnableAddingAClient","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }

    public static boolean getEnableAddPropertyForNonAssocAdmin() {
        String stat = getSharedPref("EnableAddPropertyForNonAssocAdmin","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }


    public static boolean getEnableItinerariesCheckApptTime() {
        String enableItinerariesCheckApptTime = getSharedPref("enableitinerariescheckappttime", "false");
        return Boolean.valueOf(enableItinerariesCheckApptTime);
    }

    public static boolean getEnableItinerariesRedesign2024() {
        String enableItinerariesRedesign2024 = getSharedPref("enableitinerariesredesign2024", "false");
        return Boolean.valueOf(enableItinerariesRedesign2024);
    }

    public static boolean getEnableItineraryTimeBreaks() {
        // Defaults to true, so time breaks are on until "false" is stored.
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
     * Parses the stored array. In test or UAT builds it always returns an empty array, so those
     * builds never see stored failover URLs. A missing or bad preference is logged and gives an
     * empty array.
     */
    public static JSONArray getFailOverUrls() {
        JSONArray failoverUrls = new JSONArray();
        String failOverUrlString = getSharedPref("failoverurls", "");
        try {
            failoverUrls = new JSONArray(failOverUrlString);
        }
        catch( Exception e ) {
            LogHelper.logExceptionEventAnalytics( e, "AppData", true );
        }
        if( Boolean.valueOf(assetProperties.getProperty("bTest")) == true || AppData.isUAT() == true ) {
            failoverUrls = new JSONArray();
        }
        return failoverUrls;
    }

    /**
     * Test builds return the key unchanged. Otherwise the first letter is upper-cased, so "paynow"
     * becomes "Paynow". Null or empty text is returned as is.
     */
    private static String getFallbackText( String text ) {
        if( AppData.getbTest() == true ) {
            return text;
        }
        if( text != null && text.length() > 0  ) {
            StringBuilder sb = new StringBuilder(text);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            text = sb.toString();
        }
        return text;
    }

    public static String getFeeDueShownDate() {
        return getSharedPref("feeDueShownDate", null );
    }

    /**
     * Device capability flag from setFingerprintAvailable; getUseTouchIDInApp requires it.
     */
    public static boolean getFingerprintAvailable() {
        String fingerprintAvailable = getSharedPref("FingerprintIDAvailable", "false");
        return Boolean.valueOf(fingerprintAvailable);
    }

    /**
     * Reads BioForAccessEnabled when the bio-for-access app setting is on, and
     * FingerprintIDEnabled otherwise. setFingerprintIDEnabled writes by the same rule, so
     * switching the app setting changes which stored value is seen.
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
     * In bio-for-access mode, login has its own FingerprintLogInEnabled flag; otherwise login and
     * access share FingerprintIDEnabled.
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
     * Returns the language text for the key through getLanguageText, not any stored firmware data.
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
     * An empty preference gives an empty array without parsing; a bad one is logged and also gives
     * an empty array.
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

    public static String getGeofencingRadius() {
        return getSharedPref("GeofencingRadius", "804" );
    }

    /**
     * Parsed with Integer.parseInt; defaults to 0.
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
     * getLockboxUpdatesForQR falls back to an empty object instead of null, so this is true when
     * the saved QR copy holds at least one lockbox.
     */
    public static boolean getHaveQRTransfersToApply() {
        JSONObject jsonObject = AppData.getLockboxUpdatesForQR();
        return jsonObject != null && jsonObject.length() > 0;
    }

    /**
     * Checks the in-memory server updates, not the QR copy saved in preferences.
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
     * Deserializes the PropertyRecord JSON written by setInVisitPropertyRecord; setInVisit(false)
     * stores an empty record there.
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
     * Null until a serial is stored.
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
        // The table is rebuilt on every call and only one value is taken from it. Several keys
        // share a path: APIURLAssignToProperty, APIURLRemoveFromProperty and APIURLAssignLockbox
        // all use the listing modify endpoint, and the two archive keys share another.
        Map<String, String> includedUrls = new HashMap<>();

        // APIURLBase comes from the asset properties; every other entry is a path relative to that
        // base.
        includedUrls.put("APIURLBase", assetProperties.getProperty("APIURLBase"));
        includedUrls.put("APIURLAgentSafety", "api/agentsafety/updatesafetysetting");
        includedUrls.put("APIURLAgentSafetyAlert", "api/agentsafety/sendalert");
        includedUrls.put("APIURLAccessRequest", "api/lb/mobileaccessrequest");
        includedUrls.put("APIURLAssignToProperty", "api/listing/modifylisting");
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
        includedUrls.put("APIURLFetchUnsentMessages", "api/msgcenter/getmessagedata");
        includedUrls.put("APIURLGetFlexCode", "api/flexcodes/flexcode");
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
        includedUrls.put("APIURLUpdateRoute", "api/itineraries/updateitinerary");
        includedUrls.put("APIUpdateItineraryRoute", "api/itineraries/updateitinerary");
        includedUrls.put("APIGetLockboxPermission", "api/lb/getlockboxpermissions");
        includedUrls.put("APIURLGetScheduleLink", "api/showings/getschedulelink");
        includedUrls.put("APIURLDeleteScheduleLink", "api/showings/deleteschedulelink");
        includedUrls.put("APIURLLockboxAccessedBLE", "api/lb/lockboxaccessedble");


        // Unknown keys return null.
        return includedUrls.get( key );
    }

    //region Public Static Method Declarations
    public static String getLoginToken(String key) {
        // Decrypts the stored "Token" preference with LoginToken using key. setLoginToken encrypts
        // it with the user name passed to it.
        return (new LoginToken()).getDecryptedToken(key, AppData.getSharedPref("Token", ""));
    }

    /**
     * Lockout state from the stored failure count and the time of the last failure. After an hour
     * the count is reset to 0 and UNLOCKED is returned. Otherwise 4 failures lock for 1 minute, 5
     * for 5 minutes and 6 for 60 minutes, and any other count is UNLOCKED. Example: 5 failures
     * with the last one 3 minutes ago gives FIVE_MINUTES; 6 minutes ago it gives UNLOCKED.
     */
    public static PIN_RESULT getPINStatus() {
        PIN_RESULT l_result = PIN_RESULT.UNLOCKED;

        int l_pinAttempts = AppData.getPinAttempts();
        long l_pinAttemptResetTime = AppData.getPinResetTime();
        long l_currentTime = System.currentTimeMillis();
        long l_pinAttemptResetTimeDiff = l_currentTime - l_pinAttemptResetTime;

        // A reset time of 0, stored after a correct PIN, always lies more than an hour back, so
        // that state also resets the count here. setPinAttempts writes nothing while the PIN lock
        // switch is off.
        if (l_pinAttemptResetTimeDiff >= 60 * 60 * 1000) {
            // reset pin
            AppData.setPinAttempts(0);
        }
        else {
            switch (l_pinAttempts) {
                case 4: {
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
                    // Times of an hour or more reset the count above, so a count of 6 reports
                    // SIXTY_MINUTES until the hour is over.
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


    public static boolean getIncreasedCalendarSettings() {
        boolean isIncreasedCalendarEnabled = false;

        isIncreasedCalendarEnabled = Boolean.valueOf(AppData.getSharedPref("enableincreasedcalendarsettings", "false"));

        return isIncreasedCalendarEnabled;
    }

    /**
     * Defaults to 300; parsed with Integer.parseInt.
     */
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
     * Returns a new LandingController when the last landing screen is "lockbox" (also the
     * default), and otherwise the dashboard held by MainActivity. MainActivity.getActivity() must
     * return a MainActivity, since the cast and getDashboard run before the screen is checked.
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

    /**
     * Null when never stored; otherwise parsed by Tools.stringToDate.
     */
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

    /**
     * Defaults to "lockbox", which getLandingControllerToDisplay maps to the lockbox landing
     * screen.
     */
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

    /**
     * Turns the minutes from getClockDriftAdjust into milliseconds: the default 7 gives 420000.
     */
    public static long getLockboxClockResetThresholdMilliseconds() {
        long clockResetThresholdMilliseconds = 0;
        int clockResetThresholdMinutes = AppData.getClockDriftAdjust();
        clockResetThresholdMilliseconds = TimeUnit.MINUTES.toMillis(clockResetThresholdMinutes);
        return clockResetThresholdMilliseconds;
    }

    public static boolean getLockboxLocationFeatureSwitch() {
        boolean isLockboxLocationPictureEnabled = false;

        isLockboxLocationPictureEnabled = Boolean.valueOf(AppData.getSharedPref("LockboxLocationPicture","false"));

        return isLockboxLocationPictureEnabled;
    }

    /**
     * Null until a bucket is stored.
     */
    public static String getLockboxLocationPhotoBucket() {
        String bucketID = null;

        bucketID = AppData.getSharedPref("LockboxLocationPhotoBucket", null);

        return bucketID;
    }

    public static boolean getLockboxSubscriber() {
        return Boolean.valueOf(AppData.getSharedPref("lockboxsubscriber", "false"));
    }

    /**
     * Defaults to "ownBoxes".
     */
    public static String getLockboxToggle() {
        return AppData.getSharedPref("LockboxListToggle", "ownBoxes");
    }

    /**
     * A missing, empty or unparsable preference is logged and gives an empty object, so callers
     * never get null.
     */
    public static JSONObject getLockboxUpdatesForQR() {
        JSONObject result = null;
        try {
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
     * Parses the two-level object {outerKey: {innerKey: value}} saved by setMACMap into nested
     * maps. A member that is not an object stops the parse, and the entries read before it are
     * kept.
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

    /**
     * Defaults to 90; Integer.valueOf throws on non-numeric stored text.
     */
    public static Integer getManualEOSTTL() {
        Integer ttl = 90;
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

    /**
     * Defaults to 7.
     */
    public static int getMaxStoreAndForwardAttempts() {
        int maxReattempts = 7;
        maxReattempts = Integer.valueOf(AppData.getSharedPref("MaxStoreAndForwardAttempts", "7"));
        return maxReattempts;
    }

    /**
     * Returns "MsgCenter" for a key never written. That is exactly the value messageCenterToggle
     * compares with, so unset keys count as on.
     */
    public static String getMessageCenterValue(String toGet) {
        return AppData.getSharedPref(toGet, "MsgCenter");
    }

    public static String getMessageLastSyncDate() {
        return getSharedPref("messagelastsyncdate", "0000-00-00 00:00:00");
    }

    /**
     * Values above −75 are capped: a stored "-60" reads as −75 while "-80" is kept, so this never
     * returns anything greater than −75.
     */
    public static Integer getMinBLESignalStrength() {
        Integer minBLESignalStrength = -75;
        minBLESignalStrength = Integer.valueOf(AppData.getSharedPref("MinBLESignalStrength", "-75"));
        if (minBLESignalStrength > -75) {
            minBLESignalStrength = -75;
        }
        return minBLESignalStrength;
    }

    /**
     * Fixed at 30; nothing stored changes it.
     */
    public static Integer getMinFirmwareVerForBLELocation() {
        Integer minFirmwareVer = 30;
        return minFirmwareVer;
    }

    /**
     * Defaults to 1000000, so getUpdatesForLockbox skips custom records for any firmware number
     * below one million until a smaller minimum is stored. Non-numeric stored text is logged and
     * the default is kept.
     */
    public static Integer getMinFirmwareVerForCustomSettings() {
        Integer minFirmwareVer = 1000000;
        try {
            minFirmwareVer = Integer.valueOf(AppData.getSharedPref("MinimumFirmwareVersionForCustomSettings", String.valueOf(minFirmwareVer)));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }
        return minFirmwareVer;
    }

    /**
     * Defaults to 26; non-numeric stored text is logged and the default is kept.
     */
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

    /**
     * Object keyed by device-local date "yyyy-MM-dd", each value holding SAuth and
     * SAuthUTCExpiration, in the form setSAuthDataForCurrentDate reads. A missing or bad
     * preference gives an empty object.
     */
    public static JSONObject getMultipleSAuthArray() {
        JSONObject obj = new JSONObject();
        String sMultiDaySAuth = AppData.getSharedPref("MultiDaySAUTH", "");
        try {
            obj = new JSONObject(sMultiDaySAuth);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return obj;
    }

    public static Boolean getMyFeedbackAppSetting() {
        return Boolean.valueOf(AppData.getSharedPref("myfeedbackappsetting", ""));
    }

    public static Boolean getMyListingAppSetting() {
        return Boolean.valueOf(AppData.getSharedPref("mylistingappsetting", ""));
    }

    /**
     * Also reloads the nfcKey field from the preference.
     */
    public static String getNFCKey() {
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

    /**
     * Defaults to 40; parsed with Integer.valueOf.
     */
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

        // Translated on each call, in the fixed order of the five keys below; any caller that maps
        // a list position back to a status depends on that order.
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

    /**
     * Defaults to 20.
     */
    public static int getOfflineModeTimeoutThreshold() {
        int result = 0;
        result = Integer.valueOf(AppData.getSharedPref("OfflineModeTimeoutThreshold", "20"));
        return result;
    }

    /**
     * Defaults to 600.
     */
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

    /**
     * Gson parse of the list saved by setPartnerServices. It is null when that method stored no
     * list, which Gson writes as "null".
     */
    public static ArrayList<PartnerServiceRecord> getPartnerServices() {
        Gson l_mapper = new Gson();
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

    /**
     * Parses the stored metadata object; a missing or bad preference is logged and gives an empty
     * object.
     */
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

    /**
     * Per-user counter stored under the registered user name plus "PinAttempts". With the PIN lock
     * switch off it always reads 0 and setPinAttempts writes nothing, so no lockout state builds
     * up.
     */
    public static int getPinAttempts() {
        int result = 0;
        boolean mobileFeatureEnabled = AppData.getPINForAccessLockMobileFeatureSwitch();
        if (mobileFeatureEnabled) {
            String user = AppData.getRegisteredUser();
            result = Integer.parseInt(AppData.getSharedPref(user + "PinAttempts", "0"));
        }

        return result;
    }

    /**
     * Stored per user regardless of the switch. It holds the millis of the last wrong PIN, or 0
     * after a correct one.
     */
    public static long getPinResetTime() {
        long result = 0;
        String user = AppData.getRegisteredUser();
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

    /**
     * Also reloads the publicKey field from the preference.
     */
    public static String getPublicKey() {
        publicKey = AppData.getSharedPref("publickey", "");
        return publicKey;
    }

    /**
     * Defaults to 30, the same as DEFAULT_REENABLE_KEYDOORDONE_SECONDS.
     */
    public static Integer getReenableKeyDoorDoneSeconds() {
        Integer timeout = 30;
        timeout = Integer.valueOf(AppData.getSharedPref("ReEnableKeyDoorDoneSeconds", "30"));

        return timeout;
    }

    /**
     * Parses the flat object saved by setRegionMap into a map of strings. A bad preference is
     * logged, and the result keeps what was read before the error.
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

    /**
     * Lower-cased on read as well as on write. The default is "blank", which then also prefixes
     * the PIN keys when no user is registered.
     */
    public static String getRegisteredUser() {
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
     * Looks up the code stored for date (today in device-local time when date is empty) and
     * subtracts daysFromToday from it as an integer. Example: stored "52340" with daysFromToday
     * "2" gives "52338", and leading zeros are lost. Returns the empty string when there is no
     * code for the date. A non-numeric code or offset throws NumberFormatException, which is not
     * caught here.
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
                renewalCode = Integer.valueOf(Integer.parseInt(renewalCodes.getString(date)) - Offset).toString();
            }

        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", true);
        }

        return renewalCode;
    }

    /**
     * Parses the stored date-to-code object; missing or bad text gives an empty object.
     */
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

    /**
     * Defaults to true.
     */
    public static boolean getRequireOwnedForFlexCodes() {
        boolean requireOwnedForFlexCodes = false;

        requireOwnedForFlexCodes = Boolean.valueOf(AppData.getSharedPref("RequireOwnedForFlexCodes", "true"));

        return requireOwnedForFlexCodes;
    }

    public static boolean getRequirePINForBiometrics() {
        boolean requirePIN = false;

        requirePIN = Boolean.valueOf(AppData.getSharedPref("RequirePINForBiometrics", "false"));

        return requirePIN;
    }

    /**
     * Returns the "pendingresetcredential" value from the server updates for the padded serial, or
     * null when there is none; getUpdatesForLockbox skips this group when merging. getString
     * returns an object value as its JSON text.
     */
    public static String getResetToDefaults(String lockboxSN) {
        String result = null;
        lockboxSN = String.format("%08d", Integer.parseInt(lockboxSN));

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

    /**
     * Gson parse of the status saved by saveRoomGuide. It reads back as null after
     * saveRoomGuide(null), which clearPrefsForLogout calls.
     */
    public static RoomGuideFeatureStatus getRoomGuide() {
        RoomGuideFeatureStatus l_roomGuideStatus;
        Gson l_mapper = new Gson();

        l_roomGuideStatus = l_mapper.fromJson(AppData.getSharedPref("roomguide", ""), RoomGuideFeatureStatus.class);

        return l_roomGuideStatus;
    }

    public static Pair<String, String> getRoomIDAndNumberID(String urlString) {
        try {
            String roomId = null;
            String id = null;

            URI uri = new URI(urlString);
            String query = uri.getQuery();
            String[] parts = query.split("&");

            for (String part : parts) {
                String[] keyValue = part.split("=");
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
        samAppointmentTimeout = Long.valueOf(AppData.getSharedPref("SAMAppointmentTimeout", "86400000"));

        return samAppointmentTimeout;
    }

    public static HashMap<String, Long> getSAMAppointments() {
        String appointments = AppData.getSharedPref("SAMAppointmentsForNotifications", "");
        if (aSAMAppointments == null) {
            aSAMAppointments = new HashMap<String, Long>();
        }
        if (!appointments.equals("")) {
            String[] apptsAry = appointments.split(",");
            for (int i=0; i<apptsAry.length; i++){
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

    private static final String PREF_SCHEDULE_DASHBOARD = "OPEN_SCHEDULE_DASHBOARD";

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
        return Integer.valueOf(AppData.getSharedPref("ShakeInterval", "15000"));
    }

    public static float getShakeThreshold() {
        return Float.valueOf(AppData.getSharedPref("ShakeThreshold", "45"));
    }

    // Time interval to reset shake count if not incremented in interval
    public static int getShakeTimerReset() {
        return Integer.valueOf(AppData.getSharedPref("ShakeResetTimer", "5"));
    }

    public static boolean getShowAdditionalSchedulingInfo() {
        return Boolean.parseBoolean(AppData.getSharedPref("showadditionalschedulinginfo", "false"));
    }

    public static boolean getShowAgentSafetyOptIn() {
        return !isInstaller() && !getAgentSafetySetting() && !Boolean.valueOf(getSharedPref("seenAgentSafetyOptIN", "false")) ? showAgentSafetyOptIn : false;
    }

    public static boolean getShowIntroOverlay() {
        return showIntroOverlay;
    }

    public static Boolean getShowItineraryUpdates() { return Boolean.valueOf(getSharedPref("showitineraryupdates", ""));}

    public static boolean getShowLoanNumber() { return Boolean.valueOf(getSharedPref("ShowLoanNumber", "false"));}

    public static boolean getShowLocationOptIn() {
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
        boolean access = AppData.getSharedPref("singlekeyaccessdisabled", "false").toLowerCase().equals("true");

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
        Gson converter = new Gson();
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

        return (getThirdParties() == null || getThirdParties().size() == 0) ? false : hasParty;
    }

    public static Bitmap getThirdPartyLogo(String name) {
        Bitmap logo = null;
        String strLogo = AppData.getSharedPref(name, null);
        if (strLogo != null) {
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

        String lookupCode = String.format("%08d", Integer.valueOf(accessCode));

        // we only get list of updates if we have updates from server
        if (serverUpdateList != null) {

            if (serverUpdateList.has(lookupCode)) {
                debuglog("Using BLE updates from server.");
                try {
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
        return null == agentPermission ? false : agentPermission.equalsIgnoreCase("affiliate");
    }

    public static boolean isCardExpired() {

        Boolean ans = false;
        String expiration = AppData.getCardExpiration();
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
        return AppData.getRegisteredUserCardSN().length() > 0 && AppData.getRegisteredUserCardSN().substring(0, 1).equals("P");
    }

    public static boolean isRegistered() {

        return !AppData.getUserAppID().equals("");
    }

    public static boolean isUAT() {

        return Boolean.valueOf(assetProperties.getProperty("bUAT"));
    }

    public static boolean isValidEmailFormat(String email) {
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";

        Pattern pat = Pattern.compile(regex);
        if (email == null)
            return false;
        return pat.matcher(email.trim()).matches();
    }

    private static void displayPdf(PDFView pv, File pdf, ImageView ivPdf) {

        pv.setVisibility(View.VISIBLE);
        pv.fromFile(pdf)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .load();
        if (ivPdf != null)
            ivPdf.setVisibility(View.GONE);
    }

    private static void showLoadingIndicator(Context context, ImageView pdfLoading) {

        pdfLoading.setImageDrawable(AppData.progressIndicator(context));
        pdfLoading.setVisibility(View.VISIBLE);
    }

    private static void displayPdfAgain(PDFView pv, File pdf, ImageView ivPdf) {

        pv.setVisibility(View.VISIBLE);
        pv.fromFile(pdf)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .load();
        if (ivPdf != null)
            ivPdf.setVisibility(View.GONE);
    }


    private static void hideImageView(ImageView pdfImageView) {
        if (pdfImageView != null)
            pdfImageView.setVisibility(View.GONE);
    }

    public static void setControllerToOpen(String controller) {
        setSharedPref(CONTROLLER_TO_OPEN, controller);
    }

    public static boolean messageCenterToggle(String key){
        return getMessageCenterValue(key).equals("MsgCenter");
    }

    public static String msgSubs (String message, JSONObject values){
        String ret = message;
        try {
            if (ret.indexOf("<DUEDATE>") > -1 && values.has("feeduedate")) {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat dateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                ret = ret.replace("<DUEDATE>", dateFormat.format(sdf.parse(values.getString("feeduedate"))));
            }
            if (ret.indexOf("<BILLAMT>") > -1) {
                String amt = AppData.getCurrencyMarker();
                if (amt == null || amt.equals("")) {
                    amt = "$";
                }
                if (values.has("pendingbillamt")) {
                    ret = ret.replace("<BILLAMT>", amt + values.getString("pendingbillamt"));
                } else if (values.has("feedueamt")) {
                    ret = ret.replace("<BILLAMT>", amt + values.getString("feedueamt"));
                }
            }
            if (ret.indexOf("<ASSOCNAME>") > -1) {
                String assocname = AppData.getAssocName();
                if (assocname == null || assocname.equals("")) {
                    assocname = "N/A";
                }
                ret = ret.replace("<ASSOCNAME>", assocname);
            }
            if (ret.indexOf("<USERNAME>") > -1) {
                String name = AppData.getRegisteredUser();
                if (name == null || name.equals("")) {
                    name = "N/A";
                }
                ret = ret.replace("<USERNAME>", name);
            }
            if (ret.indexOf("<LBSN>") > -1) {
                String lbsn = LockboxData.getLBSN();
                if (lbsn == null || lbsn.equals("")) {
                    lbsn = "N/A";
                }
                ret = ret.replace("<LBSN>", lbsn);
            }
            if (ret.indexOf("<BULLETPOINT>") > -1) {
                ret = ret.replace("<BULLETPOINT>", String.valueOf((char) 149));
            }
            if (ret.indexOf("<ADDRESS>") > -1) {
                String adr = LockboxData.getAddress();
                if (adr == null || adr.equals("")) {
                    adr = "N/A";
                }
                ret = ret.replace("<ADDRESS>", adr);
            }
            if (ret.indexOf("<PROPERTY>") > -1) {
                String prop = LockboxData.getAddress();
                if (prop == null || prop.equals("")) {
                    prop = "N/A";
                }
                ret = ret.replace("<PROPERTY>", prop);
            }
            if (ret.indexOf("<COUNT>") > -1 && values.has("registrationsremaining")) {
                String count = String.valueOf(values.getInt("registrationsremaining") - 1);
                if (count.equals("")) {
                    count = "N/A";
                }
                ret = ret.replace("<COUNT>", count);
            }
        }catch(ParseException | JSONException ex){
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
        }
        return ret;
    }

    public static boolean onFileSelected(Uri data) {
        if (data == null || data.getPath() == null) {
            return false;
        }

        File fil = new File(data.getPath());
        ContentResolver cR = Objects.requireNonNull(getActivity()).getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = cR.getType(data);
        String type = mime.getExtensionFromMimeType(cR.getType(data));
        String name = fil.getName();

        if (ext != null && !ext.equals("image/jpg") && !ext.equals("image/png") && !ext.equals("image/jpeg")) {
            showMessage(AppData.getLanguageText("invalidfiletype"));
            return false;
        }
        return true;
    }

    public static CircularProgressDrawable progressIndicator(final Context ctx) {
        CircularProgressDrawable pd = new CircularProgressDrawable(ctx);
        pd.setStrokeWidth(5f);
        pd.setColorSchemeColors(ContextCompat.getColor(ctx, R.color.sentriblue),
                ContextCompat.getColor(ctx, R.color.sentriblue));
        pd.setCenterRadius(80f);
        pd.start();

        return pd;
    }

    public static void loadImages(final Context ctx, final String url, final ImageView imageViewUploadItems, final ImageView imageViewPlaceholder) {
        Glide
                .with(ctx)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        imageViewUploadItems.setVisibility(View.GONE);
                        imageViewPlaceholder.setVisibility(View.VISIBLE);
                        Glide.with(ctx).load(R.drawable.ic_file_52dp).into(imageViewPlaceholder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageViewUploadItems);
    }

    public static void loadTiffImage(String url, ImageView imageView, Context ctx) {
        if (AppData.currentTask != null) {
            AppData.currentTask.cancel(true);
        }
        CircularProgressDrawable pd = AppData.progressIndicator(ctx);
        imageView.setImageDrawable(pd);
        AppData.currentTask = new LoadTiffImageTask(url, imageView, pd);
        AppData.currentTask.execute();
    }

    public static OkHttpClient okHttpClient() {
        OkHttpClient client;
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        client = b.addInterceptor(logging)
                .build();
        return client;
    }

    private static void confirmDeleteItem(OnDataSendToView activity, Bundle bundle, MaterialDialog dialog, View view) {
        activity.sendData("deleteItem", bundle);
        dialog.dismiss();
    }

    private static void dismissConfirmation(MaterialDialog dialog, OnDataSendToView receiver, Bundle bundle, View view) {
        dialog.dismiss();
        receiver.sendData("dismiss", bundle);
    }

    private static void fetchAndShowPdf(String url, Context context, PDFView pdfView, ImageView pdfImageView) {
        try {
            // The cache file is named after the last two path segments of the URL, without the query
            String[] segments = url.split("/");
            String id1 = segments[segments.length - 2];
            String id2 = segments[segments.length - 1].split("\\?")[0];
            String fileName = id1 + "_" + id2;

            // Local file
            File outputFile = new File(context.getCacheDir(), fileName + ".pdf");

            if (!outputFile.exists()) {
                // Download file
                if (pdfImageView != null) { ((MainActivity) context).runOnUiThread(() -> showLoadingIndicator(context, pdfImageView)); }
                HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                c.connect();
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("Failed to connect: " + c.getResponseMessage());
                }

                InputStream is = c.getInputStream();
                FileOutputStream fos = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) { fos.write(buffer, 0, len); }

                fos.close();
                is.close();

                ((MainActivity) context).runOnUiThread(() -> displayPdf(pdfView, outputFile, pdfImageView));
            } else {
                ((MainActivity) context).runOnUiThread(() -> displayPdfAgain(pdfView, outputFile, pdfImageView));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((MainActivity) context).runOnUiThread(() -> hideImageView(pdfImageView));
        }
    }

    public static void removeAllSAMAppointments() {
        aSAMAppointments = new HashMap<>();
        setSAMAppointments();
    }

    public static void saveAppInfoGraphics(JSONArray graphics) {
        new AppInfoGraphicsData().clearAppInfoGraphicsTable();
        try {
            for (int i = 0; i < graphics.length(); i++) {
                String[] params = new String[5];
                JSONObject graphic = graphics.getJSONObject(i);
                AsyncTaskExecutorService<String, Void, Bitmap> task = new DownloadOverlayTask();
                params[0] = graphic.getString("AppGraphicID");
                params[1] = graphic.getString("ImageURL");
                params[2] = graphic.getString("BackgroundImageURL");
                params[3] = graphic.getString("Order");
                params[4] = graphic.getString("Page");
                task.execute(params);
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
            debuglog("Error saveAppInfoGraphics: " + ex.getMessage());
        }
    }

    public static void saveFirmware(String key, String value) {
        setSharedPref(key, value);
    }

    public static void saveLockboxUpdatesForQR() {
        try {
            if (AppData.lockboxUpdates != null) {
                setSharedPref("QRLockboxUpdates", AppData.lockboxUpdates.toString());
            } else {
                setSharedPref("QRLockboxUpdates", "");
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            setSharedPref("QRLockboxUpdates", "");
        }
    }

    public static void saveRoles(JSONObject roles) {
        if (roles != null && roles.length() > 0) {
            JSONArray names = roles.names();
            try {
                RolesData rolesData = new RolesData();
                rolesData.open();
                if (!rolesData.checkRolesTableExists()) {
                    rolesData.createRolesTable();
                }
                for (int i = 0; i < names.length(); i++) {
                    String role = names.get(i).toString();
                    String value = roles.get(role).toString();
                    try {
                        rolesData.updateRole(role, value);
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
                        debuglog("failed role entry save " + ex.getMessage());
                    }
                }
                rolesData.close();
            } catch (JSONException ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            }
        }
    }

    public static void saveRoomGuide(RoomGuideFeatureStatus status) {
        setSharedPref("roomguide", new Gson().toJson(status));
    }

    public static void setABA(boolean enabled) {
        if (enabled != getUseABA()) {
            setSharedPref("abaenabled", String.valueOf(enabled));
        }
    }

    public static void setABAForMe(boolean enabled) {
        if (enabled != getABAForMe()) {
            setSharedPref("abaenabledforme", String.valueOf(enabled));
        }
    }

    public static void setABALBSNs(String lbsns) {
        setSharedPref("abalbsns", lbsns);
    }

    public static void setAPIURLBase(String url) {
        assetProperties.setProperty("APIURLBase", url);
    }

    public static void setAccessLogPageThreshold(int threshold) {
        setSharedPref("AccessLogPageThreshold", Integer.toString(threshold));
    }

    public static void setAddClientPhoto(Bitmap photo) {
        if (photo == null) {
            setSharedPref("AddClientPhoto", null);
        } else {
            try {
                Bitmap resized = Tools.resizeBitmap(photo, DeviceData.getWidth() / 3,
                        DeviceData.getHeight() / 3, "HEIGHT");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.PNG, 0, baos);
                setSharedPref("AddClientPhoto", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
                setSharedPref("AddClientPhoto", "");
                debuglog("Unable to save add client photo");
            }
        }
    }

    public static void setAgentFeeMessage(String message) {
        setSharedPref("AgentFeeOverDueMessage", message);
    }

    public static void setAgentFirstName(String name) {
        setSharedPref("AgentFirstName", name);
    }

    public static void setAgentID(String id) {
        setSharedPref("AgentID", id);
    }

    public static void setAgentLastName(String name) {
        setSharedPref("AgentLastName", name);
    }

    public static void setAgentPermission(String agentPermission) {
        AppData.agentPermission = agentPermission;
    }

    public static void setAgentPhoto(Bitmap photo) {
        if (photo == null) {
            setSharedPref("AgentPhoto", null);
        } else {
            try {
                Bitmap resized = Tools.resizeBitmap(photo, DeviceData.getWidth() / 3,
                        DeviceData.getHeight() / 3, "HEIGHT");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.PNG, 0, baos);
                setSharedPref("AgentPhoto", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
                setSharedPref("AgentPhoto", "");
                debuglog("Unable to save agent photo");
            }
        }
    }

    public static void setAgentPhotoUrl(String url) {
        setSharedPref("AgentPhotoUrl", url);
    }

    public static void setAgentSafetyCancelled(boolean cancelled) {
        setSharedPref("AgentSafetyCancelled", String.valueOf(cancelled));
    }

    public static void setAgentSafetyLBSN(String lbsn) {
        setSharedPref("AgentSafetyLBSN", lbsn);
    }

    public static void setAgentSafetyNotificationCount(int count) {
        setSharedPref("AgentSafetyNotificationCount", String.valueOf(count));
    }

    public static void setAgentSafetySetting(boolean enabled) {
        setSharedPref("AgentSafety", String.valueOf(enabled));
    }

    public static void setAllowAffiliateAccessToSKSS(String value) {
        setSharedPref("AllowAffiliateAccessToSKSS", value);
    }

    public static void setAllowCBSModeToggle(String value) {
        setSharedPref("AllowCBSModeToggle", value);
    }

    public static void setAllowChatWithShowingAgent(String value) {
        setSharedPref("allowchatwithshowingagent", value);
    }

    public static void setAllowContractorModeToggle(String value) {
        setSharedPref("AllowContractorModeToggle", value);
    }

    public static void setAllowThirdPartyIntegration(String value) {
        setSharedPref("AllowThirdPartyIntegration", value);
    }

    public static void setAppActionsLogging(String value) {
        setSharedPref("appactionslogging", value);
    }

    public static void setAppDetailsForItineraryMobile(boolean enabled) {
        setSharedPref("apptdetailsforitinerarymobile", Boolean.toString(enabled));
    }

    public static void setAppSettingBioForAccess(boolean enabled) {
        setSharedPref("AppSettingBioForAccess", Boolean.toString(enabled));
    }

    public static void setAppTextPhoneVerificationFeatureSwitch(boolean enabled) {
        setSharedPref("AppTextPhoneVerificationFeatureSwitch", Boolean.toString(enabled));
    }

    public static void setAppointmentDisplayImprovements(String value) {
        setSharedPref("appointmentdisplayimprovements", value);
    }

    public static void setAppointmentsBuffer(String buffer) {
        setSharedPref("AppointmentBuffer", buffer);
    }

    public static void setAssetProperties(Properties assetProperties) {
        AppData.assetProperties = assetProperties;
    }

    public static void setAssocAgentSafetySetting(String value) {
        setSharedPref("AssocAgentSafetySetting", value);
    }

    public static void setAssocClientAppSetting(Boolean enabled) {
        setSharedPref("assocclientappsetting", enabled.toString());
    }

    public static void setAssocId(String id) {
        setSharedPref("AssocId", id);
    }

    public static void setAssocName(String name) {
        setSharedPref("AssocName", name);
    }

    public static void setAuthorizedRegionMap(JSONArray regions) {
        setSharedPref("AuthorizedRegionMap", regions.toString());
    }

    public static void setAuthorizedRegionsListChanged(String value) {
        setSharedPref("AuthorizedRegionsListChanged", value);
    }

    public static void setAutoSelectBleBox(boolean enabled) {
        setSharedPref("autoselectblebox", String.valueOf(enabled));
    }

    public static void setBLEDelay(String delay) {
        setSharedPref("blescandelay", delay);
    }

    public static void setBLEProximityRequiredForMAC(String value) {
        setSharedPref("BLEProximityRequiredForMAC", value);
    }

    // Stored in milliseconds
    public static void setBLETimeoutSeconds(int seconds) {
        setSharedPref("bletimeout", Long.toString(seconds * 1000));
    }

    private static void setBLETimeoutStart(long start) {
        setSharedPref("bletimeoutstart", Long.toString(start));
    }

    public static void setBaseUrl(String baseUrl) {
        AppData.baseUrl = baseUrl;
    }

    public static void setBoxNotificationStatus(boolean disabled) {
        setSharedPref("DisableNotifications", Boolean.toString(disabled));
    }

    public static void setCBSAssocSetting(String value) {
        setSharedPref("CBSAssocSetting", value);
    }

    public static void setCanAcceptAppLinks(String value) {
        setSharedPref("CanAcceptAppLinks", value);
    }

    public static void setCanOwnLockboxes(boolean canOwn) {
        if (canOwn != getCanOwnLockboxes()) {
            setSharedPref("canownlockboxes", String.valueOf(canOwn));
        }
    }

    public static void setCanPickFirmware(boolean canPick) {
        setSharedPref("CanPickFirmware", Boolean.toString(canPick));
    }

    public static void setCanSetServer(String canSetServer) {
        AppData.canSetServer = canSetServer;
    }

    public static void setCancellationReasonsAppSetting(String value) {
        setSharedPref("cancellationreasonsappsetting", value);
    }

    public static void setCardExpiration(String date) {
        setSharedPref("cardexpirationdate", date == null ? "" : date);
    }

    public static void setChangePINviaSecurityQuestionsMobile(Boolean enabled) {
        setSharedPref("ChangePINviaSecurityQuestionsMobile", Boolean.toString(enabled));
    }

    public static void setChangePINviaText(Boolean enabled) {
        setSharedPref("ChangePINviaText", Boolean.toString(enabled));
    }

    public static void setClockDriftAdjust(String adjust) {
        setSharedPref("clockdriftadjust", adjust);
    }

    public static void setCompanyCity(String city) {
        setSharedPref("CompanyCity", city);
    }

    public static void setCompanyName(String name) {
        setSharedPref("CompanyName", name);
    }

    public static void setCompanyState(String state) {
        setSharedPref("CompanyState", state);
    }

    public static void setConfirmedAppointments(String count) {
        setSharedPref("confirmedappointmentnum", count.toString());
    }

    public static void setConnectWithFirestore(String value) {
        setSharedPref("ConnectWithFirestore", value);
    }

    public static void setCurrencyMarker(String currencyMarker) {
        AppData.currencyMarker = currencyMarker;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        AppData.currentActivity = currentActivity;
    }

    public static void setCurrentLocation(Location location) {
        if (location == null) {
            setSharedPref("CurrentLocation", "");
        } else {
            setSharedPref("CurrentLocation", location.getLatitude() + "," + location.getLongitude());
        }
    }

    public static void setCurrentShowingStartTime(long startTime) {
        setSharedPref("CurrentShowingStartTime", Long.toString(startTime));
    }

    // Setter methods that write app settings and data to shared preferences and local stores.

    /**
     * Will "save" a list of custom regions into memory (not shared prefs file).
     * @param jsonArray array of region objects with "RegionID", "Name" and "Primary"
     */
    public static void setCustomRegions(JSONArray jsonArray) {
        if (jsonArray.length() > 1) {
            try {
                ArrayList<RegionData> regionDataArray = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject regionObj = jsonArray.getJSONObject(i);
                    String regionID = regionObj.get("RegionID").toString();
                    String regionName = regionObj.get("Name").toString();
                    boolean primary = Boolean.valueOf(regionObj.get("Primary").toString()) || regionObj.get("Primary").toString().equals("1");
                    regionDataArray.add(new RegionData(regionID, regionName, primary));
                }
                customRegions = regionDataArray;
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, AppData.class.getSimpleName(), false);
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
                lbCustomData.clearCustomTable();

                Iterator iterator = regionCustomsObj.keys();
                while (iterator.hasNext()) {
                    String lbsn = iterator.next().toString();
                    if(!lbsn.equals("")) {
                        JSONObject dtCustomObj = regionCustomsObj.getJSONObject(lbsn);
                        String dtCustom = dtCustomObj.getString("dtcustom");
                        String dtCustomMac = dtCustomObj.getString("dtcustommac");

                        lbCustomData.saveCustom(lbsn, dtCustom, dtCustomMac);
                    }
                }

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

                            lbTransferData.saveTransfer(dtXfer.substring((dtXfer.length() - 8)), lbsn, dtXfer, dtXferMac, dtXferFromOwnerMac, null);
                        }
                    } else {
                        JSONObject dtXferObj = regionXferObj.getJSONObject(lbsn);
                        String dtXfer = dtXferObj.getString("dtxfer");
                        String dtXferMac= dtXferObj.getString("dtxfermac");
                        String dtXferFromOwnerMac = dtXferObj.getString("dtxferfromownermac");
                        String dtagentfromownermac = null;
                        // In case dtagentfromownermac is not returned in data
                        if(dtXferObj.has("dtagentfromownermac")){
                            dtagentfromownermac = dtXferObj.getString("dtagentfromownermac");
                        }

                        // BLEALLTOME / BLEALLFROMME are saved under their own key
                        if(lbsn.equals("BLEALLTOME") || lbsn.equals("BLEALLFROMME")) {
                            lbTransferData.saveTransfer(lbsn, lbsn, dtXfer, dtXferMac, dtXferFromOwnerMac, dtagentfromownermac);
                        } else { // Otherwise save this transfer under the "LBSN"
                            lbTransferData.saveTransfer(lbsn, "LBSN", dtXfer, dtXferMac, dtXferFromOwnerMac, dtagentfromownermac);
                        }
                    }
                }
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
        Iterator iterator = urls.keys();
        try {
            while (iterator.hasNext()) {
                String keyValue = iterator.next().toString();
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
        setSharedPref("failoverurls", failOverUrls.toString());
        getFailOverUrls();
    }

    public static void setFeeDueShownDate(String shownDate) {
        setSharedPref("feeDueShownDate", shownDate);
    }

    public static void setFingerprintAvailable(boolean Available) {
        setSharedPref("FingerprintIDAvailable", Boolean.toString(Available));
    }

    public static void setFingerprintIDEnabled(boolean Enabled) {
        if (Enabled) {
            ((MainActivity) MainActivity.getActivity()).setMenuItems();
            //  Set the MobileDeviceToken
            MobileDeviceTokenCall mobileDeviceTokenCall = new MobileDeviceTokenCall();
            mobileDeviceTokenCall.execute();
        }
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
        Gson gson = new Gson();
        // The record is serialized to JSON text by the Gson instance and stored as a string.
        String propertyRecordString = gson.toJson(propertyRecord);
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
        for (MyListingsListRecord listing : listings) {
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
        AppData.lockboxUpdates = updates;
    }

    public static void setLoginToken(String username, String token) {
        setSharedPref("Token", new LoginToken().getEncryptedToken(token, username));
    }

    public static void setMACCode(String macCode){
        setSharedPref("MACCode", macCode);
    }

    public static void setMACGeneratorCallRunning(boolean isRunning){macGeneratorRunning = isRunning;}

    public static void setMACMap(HashMap macMap){
        // The stored entries are copied into the argument map and the new entries are put back
        // over them, so on a key clash the new value wins, and the caller's map is modified.
        HashMap newEntries = new HashMap(macMap);
        macMap.putAll(getMACMap());
        macMap.putAll(newEntries);
        setSharedPref("MACMap", new JSONObject(macMap).toString());
    }

    public static void setMLSTierAppSetting(String enableMLSShowingType){ setSharedPref("mlstierappsetting", enableMLSShowingType); }

    public static void setMacCodes(JSONObject macCodes){

    }

    public static void setManualEOSTTL(Integer time){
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

    public static void setMyFeedbackAppSetting(Boolean enableMyFeedbackAppSetting){ setSharedPref("myfeedbackappsetting", enableMyFeedbackAppSetting.toString()); }

    public static void setMyListingAppSetting(Boolean enableMyListingAppSetting){ setSharedPref("mylistingappsetting", enableMyListingAppSetting.toString()); }

    public static void setNFCKey(String key) {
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

        String json = new Gson().toJson(partnerServiceRecords);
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
        HashMap newRegion = new HashMap(regionMap);
        regionMap.putAll(oldRegion);
        regionMap.putAll(newRegion);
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
        String seenLocationOptIN = "true";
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
        SharedPreferences.Editor editor = SentriSmart.getContext().getSharedPreferences(APP_DATA_SETTINGS, Context.MODE_PRIVATE).edit();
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
                    String key = keys.next();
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

        String json = new Gson().toJson(thirdPartyIntegration);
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

    public static boolean singleKeyDoorAccessDeniedForCard() {
        if (!getSingleKeyEnabled())
            return false;
        String strCardExpiration = AppData.getCardExpiration();
        if (strCardExpiration.equals(""))
            return false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentdate = sdf.format(new Date());

        try {
            Date dCurrDate = sdf.parse(currentdate);
            Date dCardExpirationDate = sdf.parse(strCardExpiration);
            return !dCurrDate.after(dCardExpirationDate);

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            debuglog("Exception in singleKeyDoorAccessDeniedForCard(): " + ex.getMessage());
        }

        return false;
    }

    public static void startBLETimeout() {
        Time tt = new Time();
        tt.setToNow();
        setBLETimeoutStart(tt.toMillis(false));
    }

    public static void storeAppEvent(String lbsn, String message, String task) {

        if (!getAppActionsLogging())
            return;

        debuglog("Store event from " + task + " for " + lbsn + " : " + message);

        // Log event to crashlytics
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(getRegisteredUser());
        crashlytics.setCustomKey("lbsn", lbsn);
        crashlytics.setCustomKey("message", message);
        crashlytics.setCustomKey("task", task);
        crashlytics.setCustomKey("username", getRegisteredUser());
        crashlytics.log(message);

        // Add event to retry log
        try {
            StoreAndForwardData storeAndForwardData = new StoreAndForwardData();
            storeAndForwardData.open();

            List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            list.add(new Pair<String, String>("lbsn", lbsn));
            list.add(new Pair<String, String>("message", message));
            list.add(new Pair<String, String>("task", task));

            storeAndForwardData.saveAPICall("APIURLUploadAppEvent", list.toString(), SentriSmart.STORE_AND_FORWARD_LOW_PRIORITY, 0, null);

            storeAndForwardData.close();
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
        }
    }

    public static void toggleServerURLNotification() {
        String customBaseURL = Api.getOverridBaseUrl();
        if (AppData.canChangeServer() &&
                customBaseURL != null && !customBaseURL.equals("") && !customBaseURL.equals(assetPropertiesGetProperty("APIURLBase"))) {
            SentriSmart.showNotification(R.drawable.warning,
                    "Custom URL",
                    customBaseURL, SentriSmart.CUSTOM_URL_NOTIFICATION);
        } else {
            SentriSmart.hideNotification(SentriSmart.CUSTOM_URL_NOTIFICATION);
        }
    }

    public static void trackPartnerServiceClick(String partnerService) {
        Bundle bundle = new Bundle();
        bundle.putString("username", getAgentName());
        bundle.putString("email", getUserEmail());
        bundle.putString("platform", "Android");
        bundle.putString("partner_service", partnerService);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        Date now = new Date();
        bundle.putString("timestamp", dateFormat.format(now));

        ((MainActivity) AppData.getActivity()).mFirebaseAnalytics.logEvent("partner_service_click", bundle);

    }

    public static void unregisterprogress() {
        final Activity currActivity = getActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(currActivity);
        final ProgressBar pbProgBar = new ProgressBar(currActivity);
        dialogBuilder.setTitle(getLanguageText("logout"));
        dialogBuilder.setView(pbProgBar);
        dialogBuilder.setMessage(getLanguageText("loggingout"));

        Dialog unregProgress = dialogBuilder.create();
        InformationData.setUnregProgressDlg(unregProgress);

        unregProgress.setCanceledOnTouchOutside(false);
        unregProgress.setCancelable(false);
        if (!AppData.getCurrentActivity().isFinishing())
            unregProgress.show();
    }

    public static class LoadTiffImageTask extends AsyncTask<Void, Void, Bitmap> {

        private final String url;
        private final ImageView imageView;
        private final CircularProgressDrawable progressDrawable;

        LoadTiffImageTask(String url, ImageView imageView, CircularProgressDrawable progressDrawable) {
            this.url = url;
            this.imageView = imageView;
            this.progressDrawable = progressDrawable;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (isCancelled()) return null;
            Bitmap bitmap = null;
            try {
                File tempFile = File.createTempFile("tempImage", ".tif");
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.connect();
                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(tempFile);
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    if (isCancelled()) {
                        input.close();
                        output.close();
                        tempFile.delete();
                        return null;
                    }
                    output.write(data, 0, count);
                }

                output.close();
                input.close();

                TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
                bitmap = TiffBitmapFactory.decodeFile(tempFile, options);

                tempFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDrawable.stop();
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

    public static void updateSAMAppointments(String appt_id) {
        aSAMAppointments = getSAMAppointments();
        aSAMAppointments.clear();
        if (!aSAMAppointments.containsKey(appt_id)) {
            aSAMAppointments.put(appt_id, System.currentTimeMillis());
        }
        setSAMAppointments();
    }

    public static boolean usingDemoMode() {
        return DeviceData.getUniqueID().equals("02");
    }


    public static PIN_RESULT validatePIN(String PIN, Activity activity) {
        PIN_RESULT pinStatus = AppData.getPINStatus();
        if (pinStatus != PIN_RESULT.UNLOCKED)
            return pinStatus;

        int pinAttempt = AppData.getPinAttempts();
        // Check the entered PIN
        boolean isPinCodeOk = AppData.checkPIN(PIN);
        if (isPinCodeOk) {
            AppData.setPinResetTime(0);
            AppData.setPinAttempts(0);
            return PIN_RESULT.OK;
        }

        AppData.setPinResetTime(System.currentTimeMillis());

        pinAttempt++;
        AppData.setPinAttempts(pinAttempt);
        switch (pinAttempt) {
            case 3:
                AppData.storeAppEvent(null, "PIN lockout: warning", activity.getClass().getName());
                return PIN_RESULT.WARNING;
            case 4:
                AppData.storeAppEvent(null, "PIN lockout: 1 minute", activity.getClass().getName());
                return PIN_RESULT.ONE_MINUTE;
            case 5:
                AppData.storeAppEvent(null, "PIN lockout: 5 minutes", activity.getClass().getName());
                return PIN_RESULT.FIVE_MINUTES;
            case 6:
                AppData.storeAppEvent(null, "PIN lockout: 60 minutes", activity.getClass().getName());
                return PIN_RESULT.SIXTY_MINUTES;
        }
        return PIN_RESULT.INVALID;
    }

    public static void setUserAppID(String s) {
        setSharedPref("userappid", s);
    }

    public static void setUserCellNotVerifiedMsgShown(String s) {
        setSharedPref("registeredusercellnotverifiedmsgshown", s);
    }

    public static void setUserCellNumber(String s) {
        setSharedPref("registeredusercell", s);
    }

    public static void setUserCellVerified(String s) {
        setSharedPref("registeredusercellverified", s);
    }

    public static void setUserEmail(String s) {
        setSharedPref("registereduseremail", s);
    }

    public static void setUserEmailVerified(String s) {
        setSharedPref("registereduseremailverified", s);
    }

    public static void setUserTimeZone(String s) {
        setSharedPref("usertimezone", s);
    }

    public static void setVirtualShowingsFeature(String s) {
        setSharedPref("enablevirtualshowings", s);
    }

    public static void setbTest(Boolean bTest) {
        assetProperties.setProperty("bTest", String.valueOf(bTest));
    }

    private static void showAgentFeeMessage(final Context context, final Activity activity, final String message, final String url, final String initMessageCode, final String allowcontinue) {
        InitializeData.setUrl(url);

        if (initMessageCode.equals("SW-80008")) {
            // The blocking fee message is shown only once until it is acknowledged
            if (getAgentFeeMessage())
                return;

            setFeeDueShownDate(null);
            setAgentFeeMessage("true");
        }

        final AlertDialog alert = new AlertDialog.Builder(activity).create();

        alert.setMessage(message);

        alert.setButton(AlertDialog.BUTTON_NEGATIVE, getLanguageText(context, "paynow"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                setAgentFeeMessage("false");

                if (initMessageCode.equals("SW-80008")) {
                    setFeeDueShownDate(null);
                }

                String url = InitializeData.getUrl();
                if (!url.equals("")) {
                    if (url.equals("settings")) {
                        InitializeData.getActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
                    } else {
                        Uri uriUrl = Uri.parse(url);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchBrowser);
                    }
                }

                if (!((allowcontinue.equals("true")) && (!getUserAppID().equals("")))) {
                    if (!allowcontinue.equals("true")) {
                        activity.finish();
                    }
                }
            }
        });

        if (initMessageCode.equals("SW-80009")) {
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getLanguageText(context, "remindmelater"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss(); // Close the dialog
                }
            });
        }

        if (initMessageCode.equals("SW-80008")) {
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getLanguageText(context, "logout"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    setAgentFeeMessage("false");
                    unregisterprogress();
                    if (Api.getUsingOfflineMode()) {
                        setRegisteredUser("");
                        setRegisteredUserCardSN("");
                        setCardExpiration("");
                        setRenewalCodes(new JSONObject());
                        setUserAppID("");
                        setLastSyncDate("");
                        setFeeDueShownDate(null);
                        OfflineData.setLastOfflineRequestDate(null);

                        Intent initialize = new Intent(context, Initialize.class);
                        initialize.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(initialize);
                    } else
                        new UnregisterCall().execute();
                }
            });
        }

        alert.setCancelable(false);
        if (!activity.isFinishing())
            alert.show();
    }

    public static void showConfirmationMessage(String message, String messageKey, final OnDataSendToView onDataSendToView, final Bundle bundle
    ) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(messageKey, message, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final View positiveBtn = brandedMessageDialog.getButton("positive");
        final View neutralBtn = brandedMessageDialog.getButton("neutral");
        brandedMessageDialog.showWarningImage(true);

        positiveBtn.setOnClickListener((v) -> AppData.confirmDeleteItem(onDataSendToView, bundle, dialog, v));

        neutralBtn.setOnClickListener((v) -> AppData.dismissConfirmation(dialog, onDataSendToView, bundle, v));
    }

    public static void showMessage(String messageKey) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog("", AppData.getLanguageText(messageKey), AppData.getLanguageText("ok"));
        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showMessageWithTitle(String title, String messageKey, String okButton) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(
                title,
                AppData.getLanguageText(messageKey),
                AppData.getLanguageText(okButton));
        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showSuccessMessage(String subTitle) {
        final BrandedDialogController brandedMessageDialog = new BrandedDialogController();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(AppData.getLanguageText("success"), "", subTitle, R.drawable.success_check_icon, AppData.getLanguageText("done"));

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
