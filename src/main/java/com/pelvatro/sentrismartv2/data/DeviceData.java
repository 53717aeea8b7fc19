/*
 * Collects device, display, locale, connectivity and Bluetooth facts through static methods, all
 * of which reach the system through the context from SentriSmart.getContext(). A few values
 * persist as strings in the private SharedPreferences file named by PREFS_NAME through the
 * getSharedPref and setSharedPref pair. Static fields mirror some of these values: the unique ID
 * is cached after its first lookup, while the notification token and session ID are read again
 * from preferences on every get. getPreviousAppVersion also stores the current version, so the
 * order of calls matters. Several lookups catch and log failures through LogHelper and fall back
 * to an empty string or false.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceData
{
    /**
     * Name of the private preferences file that holds every value this class persists, such as
     * UniqueID, SessID, NotificationToken, CurrentAppVersion and LastLanguageIdentifier.
     */
    public static final String PREFS_NAME = "DeviceData";

    private static String BLESupport;
    /**
     * Cached unique ID. While it is null, the next getUniqueID call reads the device ID and the
     * stored value again.
     */
    private static String uniqueID = null;
    private static boolean bFailedServerConnection = false;
    /**
     * In-memory copy of the stored token. getNotificationToken overwrites it from preferences on
     * each call, so the preferences file holds the value that counts.
     */
    private static String notificationToken = "";
    /**
     * In-memory copy of the stored session ID, refreshed from preferences by each getSessID call.
     */
    private static String sessid = "";
    /**
     * Starts true and changes only through setScreenOn; getScreenOn reads it.
     */
    public static boolean screenOn = true;

    public static String   getAppVersion()
    {
        Context context = SentriSmart.getContext();

        String appVersion;

        try
        {
            // Reads versionName from this app's own package info. A NameNotFoundException is
            // logged and turns into an empty string.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LogHelper.logExceptionEventAnalytics(e, "DeviceData", false);
            appVersion = "";
        }

        return appVersion;
    }

    public static String   getBootloader() { return Build.BOOTLOADER; }
    public static String   getBrand() { return Build.BRAND; }
    public static String   getCpu() { return Build.CPU_ABI; }
    public static String   getCpu2() { return Build.CPU_ABI2; }

    /**
     * Tries sources in order and moves to the next only when the previous one gave null:
     * ANDROID_ID, then the telephony subscriber ID, then the telephony device ID, then a system
     * property.
     */
    private static String getDeviceID()
    {
        Context context = SentriSmart.getContext();

        String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if(device_id == null)
        {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            final String subscriberId = tm.getSubscriberId();

            device_id = subscriberId;

            if(device_id == null)
            {
                device_id = tm.getDeviceId();

                if (device_id == null)
                {
                    try
                    {
                        // Last resort reads the ro.serialno property through reflection on
                        // SystemProperties.get, with "unknown" as the default. A reflection
                        // failure is logged and leaves the ID null.
                        Class<?> c = Class.forName("android.os.SystemProperties");

                        Method get = c.getMethod("get", String.class, String.class);
                        device_id = (String) get.invoke(c, "ro.serialno", "unknown");
                    }
                    catch (Exception e)
                    {
                        LogHelper.logExceptionEventAnalytics(e, "DeviceData", true);
                    }
                }
            }
        }

        // Pad odd-length IDs with a leading zero so the value is hex complete.
        if(device_id != null && device_id.length() % 2 != 0)
            device_id = "0" + device_id;

        // Null only when the reflection step threw. Otherwise the value is padded to even length,
        // so the default "unknown" (7 characters) comes back as "0unknown".
        return device_id;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display and returns its pixel height. getWidth
     * and getResolution repeat the same lookup.
     */
    public static Integer  getHeight()
    {
        Context context = SentriSmart.getContext();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Language code of the locale in the app resources' configuration, for example "en" for an
     * English locale.
     */
    public static String   getLanguageIdentifier()
    {
        Context context = SentriSmart.getContext();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        Locale locale = configuration.locale;
        return locale.getLanguage();
    }

    /**
     * Returns the language last stored by setLastLanguageIdentifier, or an empty string if nothing
     * has been stored yet.
     */
    public static String   getLastLanguageIdentifier() {
        return getSharedPref("LastLanguageIdentifier", "");
    }

    /**
     * Stores the language of the JVM default Locale, which is not necessarily the resource
     * configuration locale read by getLanguageIdentifier.
     */
    public static void setLastLanguageIdentifier()
    {
        setSharedPref("LastLanguageIdentifier", Locale.getDefault().getLanguage());
    }

    public static String   getLocale() { return Locale.getDefault().toString(); }

    public static String   getManufacturer() { return Build.MANUFACTURER; }
    public static String   getModel() { return Build.MODEL; }
    /**
     * Reads the stored token on every call and refreshes the static copy. The result is an empty
     * string until setNotificationToken stores one.
     */
    public static String   getNotificationToken() {
        notificationToken = getSharedPref("NotificationToken", "");
        return notificationToken;
    }
    public static String   getOsversion() { return Build.VERSION.RELEASE; }
    public static String   getPackageName()
    {
        Context context = SentriSmart.getContext();
        // Removes every "v2" in the package name, so a package such as x.appv2 becomes x.app.
        return context.getPackageName().replace("v2", "");
    }
    public static String   getPlatform() { return "Android"; }

    /**
     * Returns the version stored by the last call, then records the current one. For example, if
     * "1.0" was stored and the app now reports "1.1", this returns "1.0" and stores "1.1". With
     * nothing stored yet, the current version is returned.
     */
    public static String   getPreviousAppVersion()
    {
        String currentVersion = getAppVersion();

        String previousVersion = getSharedPref("CurrentAppVersion", currentVersion);

        // Overwrites the stored version with the current one, so a second call in the same version
        // returns the current version.
        setCurrentAppVersion();

        return previousVersion;
    }

    public static String   getRadio() { return Build.RADIO; }
    /**
     * Width and height of the default display joined by "x", for example "1080x1920" for a display
     * 1080 pixels wide and 1920 tall.
     */
    public static String   getResolution() {

        Context context = SentriSmart.getContext();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels+"x"+metrics.heightPixels;
    }
    public static String   getSerial() { return Build.SERIAL; }
    /**
     * Reads the stored session ID on every call; the result is an empty string until setSessID
     * stores one.
     */
    public static String   getSessID() {
        sessid = getSharedPref("SessID", "");
        return sessid;
    }
    /**
     * Reads one string from the DeviceData preferences file, returning defaultValue when the key
     * is absent.
     */
    private static String  getSharedPref(String itemName, String defaultValue)
    {
        String sharedValue;
        Context context = SentriSmart.getContext();

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedValue = settings.getString(itemName, defaultValue);

        return sharedValue;
    }
    /**
     * Resolves the ID once per process. After that, the cached field is returned without reading
     * the device or preferences.
     */
    public static String   getUniqueID()
    {
        if (uniqueID == null)
        {
            String currentDeviceID = getDeviceID();

            uniqueID = getSharedPref("UniqueID", "");

            // The current device ID wins whenever it differs from the stored value, and it is
            // persisted. A null device ID also differs, so it is stored as null and leaves the
            // cache null, and the next call repeats the lookup.
            if (!uniqueID.equals(currentDeviceID))
                setUniqueID(currentDeviceID);
        }

        return uniqueID;
    }
    public static String   getUser() { return Build.USER; }
    public static Integer  getWidth()
    {
        Context context = SentriSmart.getContext();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static boolean getbFailedServerConnection() { return bFailedServerConnection; }

    public static boolean getScreenOn() { return screenOn; }

    public static Boolean  allowRotation(Context context)
    {
        // Masks screenLayout down to its size bits, so only the small, normal, large, extra large
        // or undefined size value remains.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Rotation is allowed on normal, large and extra large screens only.
        switch (screenSize)
        {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;
            default:
                return false;
        }
    }

    public static boolean  hasBLESupport()
    {
        Context context = SentriSmart.getContext();

        // Asks the package manager whether the device declares the Bluetooth Low Energy feature.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

    }
    public static boolean  isAirplanModeOn()
    {
        Context context = SentriSmart.getContext();

        // A missing setting defaults to 0, meaning off; any nonzero value counts as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean  isBlueoothEnabled()
    {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Reports false when the device has no default Bluetooth adapter.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public static boolean  isLocationEnabled()
    {
        boolean locationEnabled = false;
        Context context = SentriSmart.getContext();

        try
        {
            // getInt without a default throws SettingNotFoundException when the setting is absent.
            // That case, like any other exception, is logged and reported as disabled.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            // Any mode other than off counts as enabled, for example sensors only, battery saving
            // or high accuracy.
            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
        catch(Exception ex)
        {
            LogHelper.logExceptionEventAnalytics(ex, "DeviceData", true);
        }

        return locationEnabled;
    }

    public static boolean  isPhone() {

        Context context = SentriSmart.getContext();

        // Treats the device as a phone when at least one activity resolves a dial intent under the
        // default-only match.
        Intent tempIntent = new Intent(Intent.ACTION_DIAL);

        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> list = pm.queryIntentActivities(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);

        Boolean result = false;
        if (list.size() > 0) {
            result = true;
        }
        return result;
    }
    public static boolean  isSupported()
    {
        return true;
    }

    public static boolean  isWifiConnected()
    {
        Context context = SentriSmart.getContext();

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo for the Wi-Fi type reports false, as does a Wi-Fi network that is not
        // connected.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return mWifi != null && mWifi.isConnected();
    }

    public static boolean  locationServicesAvailable()
    {
        Context context = SentriSmart.getContext();

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;


        // Each provider is checked in its own try block, so an exception from one does not hide
        // the other. Either enabled provider is enough for true.
        try
        {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception ex)
        {
            LogHelper.logExceptionEventAnalytics(ex, "DeviceData", true);
        }

        try
        {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception ex)
        {
            LogHelper.logExceptionEventAnalytics(ex, "DeviceData", true);
        }

        return gps_enabled || network_enabled;
    }

    public static String   currentUTCTime()
    {
        // Uses a 24-hour pattern in UTC, so one in the afternoon UTC prints its time part as
        // 13:00:00 whatever the device time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date currentLocalTime = new Date();

        return df.format(currentLocalTime);
    }

    public static void     cycleBluetooth()
    {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // When enabled, enable is issued only once the adapter reports that it is off. The
        // default adapter is not null checked here, unlike isBlueoothEnabled.
        if (mBluetoothAdapter.isEnabled()) {
            final Context context = SentriSmart.getContext();
            // Ignores intermediate states such as turning off. On the off state it unregisters
            // itself before enabling, so it acts at most once per cycle.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
                        context.unregisterReceiver(this);
                        BluetoothAdapter.getDefaultAdapter().enable();
                    }
                }
            };
            // Registered before disable() is called, so the off broadcast cannot arrive before the
            // receiver is listening.
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // A false result from disable() means no state change will be broadcast, so the
            // receiver is removed at once instead of waiting.
            if (!mBluetoothAdapter.disable())
                context.unregisterReceiver(receiver);
        } else {
            // An adapter that is already off is switched on directly, without a receiver.
            mBluetoothAdapter.enable();
        }

    }

    /**
     * Calls enable or disable only when the adapter is not already in the requested state. The
     * Boolean is unboxed, so it must not be null.
     */
    public static void     toggleBluetooth(Boolean enabled)
    {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (enabled) {
            if(!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
        } else if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        }
    }

    public static void     setBLESupport(String value) { setSharedPref("BLESupport", value); }
    /**
     * Stores the current versionName under CurrentAppVersion, which getPreviousAppVersion reads
     * next time.
     */
    public static void     setCurrentAppVersion() { setSharedPref("CurrentAppVersion", getAppVersion()); }
    public static void     setNotificationToken(String value)
    {
        notificationToken = value;
        setSharedPref("NotificationToken", value);
    }
    public static void     setScreenOn(boolean value) { screenOn = value; }
    public static void     setSessID(String value)
    {
        sessid = value;
        setSharedPref("SessID", value);
    }
    /**
     * commit() writes synchronously, so the value is stored before this method returns.
     */
    private static void    setSharedPref(String item, String value)
    {
        Context context = SentriSmart.getContext();

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(item, value);
        editor.commit();
    }
    /**
     * Updates the cache and the stored value together, so later getUniqueID calls return this
     * value without a new lookup.
     */
    public static void     setUniqueID(String value)
    {
        uniqueID = value;
        setSharedPref("UniqueID", value);
    }
    /**
     * Only the flag changes; the activity argument is not read.
     */
    public static void     setbFailedServerConnection(boolean bFailedValue, Activity activity)
    {
        if(bFailedValue != bFailedServerConnection)
        {
            bFailedServerConnection = bFailedValue;
        }
    }
}
