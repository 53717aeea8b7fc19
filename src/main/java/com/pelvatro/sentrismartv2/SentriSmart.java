/*
 * Keeps app-wide state and helpers in static members, and most of them reach the system through
 * the single instance saved in onCreate, so they must not run before the application is created.
 * onCreate loads the asset properties, lets JVM system properties override them and gives the
 * result to AppData. It then counts started activities and records the resumed one through
 * lifecycle callbacks. The rest are thin wrappers over platform services: keyboard, notifications,
 * receivers, Play Services, geofencing and location. The agent-safety helpers flip AppData flags,
 * call the server and show dialogs, and the address and phone helpers only reshape strings.
 */
package com.pelvatro.sentrismartv2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssetsPropertyReader;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.services.GeofenceTransitionsBroadcastReceiver;
import com.pelvatro.sentrismartv2.services.SAMBackgroundReceiver;
import com.pelvatro.sentrismartv2.services.SAMGeoFenceService;
import com.pelvatro.sentrismartv2.tasks.AgentSafetyAlertCall;
import com.pelvatro.sentrismartv2.tasks.AgentSafetyCall;
import com.pelvatro.sentrismartv2.tasks.UpdateNotificationTokenCall;
import com.pelvatro.sentrismartv2.tools.ReceiverManager;
import com.pelvatro.sentrismartv2.tools.ReceiverManagerSelectLockBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The application. It loads the asset properties and builds the Dagger component at start, and
 * holds the app-wide helpers: keyboard, notifications, local broadcast receivers, geofences, agent
 * safety and address formatting.
 */
public class SentriSmart extends Application {
    public static final int SS_HTTP_TIMEOUT = 30000;
    public static final Integer SS_FINGERPRINT_AUTH_CANCELED = 5;
    public static final int RETRY_BLE_ACTION = 2;
    // Store and forward sends lower numbers first.
    public static final int STORE_AND_FORWARD_MEDIUM_PRIORITY = 1;
    public static final int STORE_AND_FORWARD_LOW_PRIORITY = 2;
    // Notification ids; each kind replaces its own earlier notice.
    public static final int BLE_NOTIFICATION = 1001;
    public static final int AGENT_SAFETY_NOTIFICATION = 1002;
    public static final int CUSTOM_URL_NOTIFICATION = 1003;
    public static final int MESSAGE_CENTER_NOTIFICATION = 1004;
    public static final int SAM_ITINERARY_NOTIFICATION = 1005;
    public static final int SAM_BACKGROUND_NOTIFICATION = 1006;
    /**
     * Used both to create the channel and to build each notification; on Android O and later the
     * two must match or the notification is not posted.
     */
    private static final String APP_NOTIFICATION_CHANNEL_ID = "SentriSmart";
    /**
     * Name handed to AssetsPropertyReader in onCreate; its keys become AppData's asset properties.
     */
    private static final String ASSET_PROPERTIES_FILE = "app.properties";

    // Preference keys of the one-time overlays; logging out sets each back to unseen.
    public static final List<String> overlayList = new ArrayList<>();

    /**
     * Set in onCreate, so it is null for anything that reads it earlier.
     */
    public static SentriSmartComponent appComponent;
    /**
     * Not set in this class; removeSAMGeoFenceService only talks to the service through it when it
     * is non-null.
     */
    public static SAMGeoFenceService samGeoFenceService;

    /**
     * Most static helpers dereference this, so they throw if called before onCreate; getContext
     * just returns null then.
     */
    private static SentriSmart instance;
    /**
     * Raised on each activity start and lowered on each stop, so it counts activities between
     * onStart and onStop.
     */
    private static int iStartedActivities = 0;
    /**
     * Every access locks on the list itself, and addGen4 keeps entries unique by equals.
     */
    private static final List<LockboxGen4> connectedGen4s = new ArrayList<>();
    /**
     * At most one tracker at a time: getLocationForGeofence stops the old one before making a new
     * one, and removeGeofence stops and clears it.
     */
    private static GpsManager geofenceGpsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved first so the static helpers can already be used during the rest of startup.
        instance = this;
        appComponent = DaggerSentriSmartComponent.create();

        // A JVM system property of the same name replaces a key for this run.
        Properties properties = new AssetsPropertyReader(this).getProperties(ASSET_PROPERTIES_FILE);
        // stringPropertyNames returns a set not backed by the Properties, so changing values
        // inside the loop is allowed. Only keys already in the file are looked up. Example: with
        // key=a in the file and -Dkey=b on the JVM the stored value is b, and without the system
        // property the default argument keeps a.
        for (String key : properties.stringPropertyNames())
            properties.setProperty(key, System.getProperty(key, properties.getProperty(key)));
        // Handed over after the overrides, so AppData only ever sees the final values.
        AppData.setAssetProperties(properties);

        // These callbacks fire for every activity of the app; only start, stop and resume are
        // used.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity activity, Bundle bundle) { }
            @Override public void onActivityStarted(@NonNull Activity activity) { iStartedActivities++; }
            // The last resumed activity is stored; it is replaced by the next resume and never
            // cleared here.
            @Override public void onActivityResumed(@NonNull Activity activity) { AppData.setCurrentActivity(activity); }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) { iStartedActivities--; }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * FirebaseAnalytics.getInstance returns a shared instance, so calling this for every event
     * does not make new trackers.
     */
    public static FirebaseAnalytics getTracker() {
        return FirebaseAnalytics.getInstance(instance);
    }

    /**
     * True while one of the app's activities is on screen.
     */
    public static boolean isInApp() {
        // Stays true while moving between two app screens, because the next activity starts before
        // the previous one stops.
        return iStartedActivities > 0;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Shows Google's own dialog when Play Services can be fixed by the user, and returns whether
     * they are usable now.
     */
    public static boolean verifyPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS)
            return true;
        // Only errors the user can fix get Google's dialog; the rest are just logged.
        if (availability.isUserResolvableError(result)) {
            // Request code 0; getErrorDialog may return null, which is checked before showing.
            Dialog dialog = availability.getErrorDialog(activity, result, 0);
            if (dialog != null)
                dialog.show();
        }
        // Reached for resolvable errors too, so the caller gets false even while the dialog is
        // open.
        AppData.debuglog("Play Services not available: " + result);
        return false;
    }

    /**
     * "true" when an su binary is found in one of the usual places.
     */
    public static String checkForRoot() {
        // Fixed list of su binaries and one superuser app package; any one that exists is enough.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists())
                return "true";
        }
        // The result is the string "true" or "false", not a boolean.
        return "false";
    }

    /**
     * A message that cannot continue is dropped once the user has already been logged out by an
     * earlier one.
     */
    public static boolean checkLoggedOut(String sCanContinue) {
        // Calling equals on the literal means a null argument just gives false. Example: "false"
        // gives true only once AppData records a logout, and "true" always gives false.
        return "false".equals(sCanContinue) && AppData.getUserAlreadyLoggedOut();
    }

    public static void hideKeyboard() {
        // Does nothing when AppData holds no activity.
        Activity activity = AppData.getActivity();
        if (activity != null)
            hideKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, which still lets the input
        // method close the keyboard for that window.
        hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        // Cleared before the null check, so AppData records the keyboard as closed even when
        // nothing is hidden.
        AppData.setKeyboardIsOpen(false);
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard() {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, so a matching
        // hideKeyboard call is needed.
        showKeyboard(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showKeyboard(int showFlags, int hideFlags) {
        InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches visibility rather than only opening, so the outcome depends on
        // whether the keyboard was already shown.
        imm.toggleSoftInput(showFlags, hideFlags);
        AppData.setKeyboardIsOpen(true);
    }

    public static void hideDialogs(Dialog... dialogs) {
        // Null entries and dialogs that are not showing are skipped, so callers can pass every
        // dialog they might have open.
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Registers the receiver for the app's local broadcasts (the lockbox connection events) in
     * place of any earlier one, so the screen on top answers them; bRegister is the exported mode,
     * which local broadcasts don't have. A null filter unregisters it.
     */
    public static void registerReceiver(Context context, boolean bRegister, BroadcastReceiver receiver, IntentFilter filter) {
        // The key is receiver.toString(), which unless the class overrides it includes the
        // identity hash, so each receiver object gets its own entry.
        ReceiverManager manager = ReceiverManager.init(context);
        if (filter != null)
            manager.registerReceiver(receiver.toString(), receiver, filter);
        else
            manager.unregisterReceiver(receiver.toString());
    }

    public static void registerReceiverSelectLockBox(Context context, boolean bRegister, BroadcastReceiver receiver, IntentFilter filter) {
        // The select-lockbox screen keeps one receiver at a time; registering drops any earlier one.
        ReceiverManagerSelectLockBox manager = ReceiverManagerSelectLockBox.init(context);
        // The key is the receiver's class name, so two receivers of the same class share one entry
        // and unregistering either removes it.
        if (bRegister)
            manager.registerReceiver(receiver.getClass().getName(), receiver, filter);
        else
            manager.unregisterReceiver(receiver.getClass().getName());
    }

    public static void showNotification(int icon, String title, String text) {
        // Defaults to the BLE id, which also makes the notice ongoing.
        showNotification(icon, title, text, BLE_NOTIFICATION);
    }

    public static void showNotification(int icon, String title, String text, int id) {
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one that already exists does not make a
        // second, so this runs on every call. Low importance means no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(APP_NOTIFICATION_CHANNEL_ID,
                    instance.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(instance, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The notification id doubles as the PendingIntent request code, so each kind keeps its
        // own intent and FLAG_UPDATE_CURRENT only refreshes that one. Ongoing is set only for the
        // BLE id, which keeps that notice from being swiped away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(instance, APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(id == BLE_NOTIFICATION)
                .setContentIntent(PendingIntent.getActivity(instance, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Posting an id that is already showing replaces the earlier notice of that kind.
        manager.notify(id, builder.build());
    }

    public static void hideNotification(int id) {
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not showing does nothing.
        manager.cancel(id);
    }

    /**
     * Sends a new messaging token to the server; the call stores it once the server accepts it.
     */
    public static void updateNotificationToken(String token) {
        // Null and empty tokens are ignored; the null check comes first so equals is never called
        // on null.
        if (token != null && !token.equals(""))
            new UpdateNotificationTokenCall().execute(token);
    }

    /**
     * "123 Main St Unit 4" over "City, ST 12345"; empty parts are left out.
     */
    public static String buildAddress(String address, String address2, String additionalAddress) {
        // Example: (" 12 Oak ", "Apt 3", "Reno, NV 89501") gives "12 Oak Apt 3", a newline, then
        // "Reno, NV 89501". With an empty first part the second starts the text with no leading
        // space.
        StringBuilder sb = new StringBuilder(address != null ? address.trim() : "");
        if (address2 != null && !address2.trim().isEmpty())
            sb.append(sb.length() > 0 ? " " : "").append(address2.trim());
        if (additionalAddress != null && !additionalAddress.trim().isEmpty())
            sb.append(sb.length() > 0 ? "\n" : "").append(additionalAddress.trim());
        return sb.toString();
    }

    /**
     * Example: ("Reno", "", "89501") gives "Reno 89501" because the blank state is skipped. ("",
     * "NV", "89501") gives "NV 89501" with no leading comma.
     */
    public static String buildAddtionalAddress(String city, String stateCode, String zipCode) {
        StringBuilder sb = new StringBuilder(city != null ? city.trim() : "");
        if (stateCode != null && !stateCode.trim().isEmpty())
            sb.append(sb.length() > 0 ? ", " : "").append(stateCode.trim());
        if (zipCode != null && !zipCode.trim().isEmpty())
            sb.append(sb.length() > 0 ? " " : "").append(zipCode.trim());
        return sb.toString();
    }

    /**
     * Ten digits (or eleven starting with 1) become (555) 123-4567; anything else is returned as
     * it came.
     */
    public static String formatStringToPhoneNumber(String number) {
        if (number == null)
            return "";
        // Non-digits are stripped first, so "+1 (555) 123.4567" becomes 15551234567. The leading 1
        // is then dropped, and the result is (555) 123-4567.
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && digits.startsWith("1"))
            digits = digits.substring(1);
        // Other lengths return the input unchanged, not the stripped digits; a null input already
        // returned an empty string.
        if (digits.length() != 10)
            return number;
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /**
     * Adds the support number under a failure message when the association shows it.
     */
    public static String insertSupportNumber(String message) {
        String number = AppData.getSupportNumber();
        // The support number must not be null here; an empty number or the show flag being off
        // leaves the message as it is.
        if (!AppData.getShowSupportNumber() || number.isEmpty())
            return message;
        // Example: "Failed" becomes "Failed", a blank line, then the language text for support, a
        // colon and the number.
        return message + "\n\n" + AppData.getLanguageText("support") + ": " + number;
    }

    public static boolean byteIndexExists(byte[] data, int index) {
        // Checks the index against the array bounds, so a true result means data[index] can be
        // read; a null array gives false.
        return data != null && index >= 0 && index < data.length;
    }

    /**
     * Opens the chosen third-party app's page for the listing, filling the placeholders of its URL.
     */
    public static void shareDataWithThirdParty(String mlsNumber, String address, String mlsUoid, Context context) {
        com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord party = AppData.getThirdPartyRecord();
        // Without a record or URL there is nothing to open, so it returns quietly.
        if (party == null || party.sURL == null || party.sURL.isEmpty())
            return;
        // Each value is URL-encoded before it replaces every copy of its placeholder, so spaces or
        // ampersands in an address cannot split the URL. Null values become empty.
        String url = party.sURL.replace("<MLSNUMBER>", Uri.encode(mlsNumber != null ? mlsNumber : ""))
                .replace("<ADDRESS>", Uri.encode(address != null ? address : ""))
                .replace("<MLSUOID>", Uri.encode(mlsUoid != null ? mlsUoid : ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void addGen4(LockboxGen4 lockbox) {
        // Holding the lock makes the check and the add one step, which keeps duplicates out.
        synchronized (connectedGen4s) {
            if (!connectedGen4s.contains(lockbox))
                connectedGen4s.add(lockbox);
        }
    }

    public static void removeGen4(LockboxGen4 lockbox) {
        synchronized (connectedGen4s) {
            // Removes one entry equal to the lockbox; an absent lockbox is ignored.
            connectedGen4s.remove(lockbox);
        }
    }

    /**
     * Stops reading lockbox tags while a showing is being ended or summed up.
     */
    public static void removeNFCController() {
        // Reading is turned off only when a MainActivity is present, but the stored NFC values are
        // cleared either way.
        Activity activity = MainActivity.getActivity();
        if (activity instanceof MainActivity)
            ((MainActivity) activity).disableNFCReading();
        MainActivity.clearNFCValues();
    }

    public static GeofencingClient getGeofencingClient() {
        return LocationServices.getGeofencingClient(instance);
    }

    public static PendingIntent getGeofencePendingIntent() {
        Intent intent = new Intent(instance, GeofenceTransitionsBroadcastReceiver.class);
        // Request code 0 and this receiver identify the intent. It is mutable because location
        // services fill in the geofence event.
        return PendingIntent.getBroadcast(instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static PendingIntent getSAMGeofencePendingIntent() {
        Intent intent = new Intent(instance, SAMBackgroundReceiver.class);
        // Request code 1 and a different receiver keep the notice-to-leave geofence apart from the
        // showing geofence.
        return PendingIntent.getBroadcast(instance, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Keeps location updates running while the end-of-showing geofence is up, so that leaving it
     * is noticed; each fix becomes the current location.
     */
    public static void getLocationForGeofence() {
        // An earlier tracker is stopped first so two never run at once.
        if (geofenceGpsManager != null)
            geofenceGpsManager.stop();
        geofenceGpsManager = new GpsManager(instance, (LocationResult result) -> {
            if (result != null && result.getLastLocation() != null)
                AppData.setCurrentLocation(result.getLastLocation());
        });
        // Updates continue until removeGeofence stops this tracker.
        geofenceGpsManager.start(10000);
    }

    public static void removeGeofence() {
        // The tracker is stopped and cleared even if removing the geofence then fails.
        if (geofenceGpsManager != null) {
            geofenceGpsManager.stop();
            geofenceGpsManager = null;
        }
        // Removal matches on the PendingIntent, which is rebuilt with the same request code and
        // target as the one used to add the geofence. A failure is only logged.
        getGeofencingClient().removeGeofences(getGeofencePendingIntent())
                .addOnFailureListener(e -> AppData.debuglog("Unable to remove geofence: " + e.getMessage()));
    }

    public static boolean checkForBackgroundLocation() {
        // Before Android Q there is no separate background permission, so fine location stands in
        // for it.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(instance, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the notice-to-leave service; MainActivity.startSamServiceConnection binds to it.
     */
    public static void initializeSAMGeoFenceService() {
        // startForegroundService obliges the service to call startForeground soon after starting,
        // or the system stops the app.
        ContextCompat.startForegroundService(instance, new Intent(instance, SAMGeoFenceService.class));
    }

    public static void removeSAMGeoFenceService() {
        // Stops the service rather than restarting it.
        removeSAMGeoFenceService(false);
    }

    /**
     * Removes the notice-to-leave geofence. With bRestart the service stays and places a new
     * geofence where the agent is now; otherwise it stops.
     */
    public static void removeSAMGeoFenceService(boolean bRestart) {
        if (samGeoFenceService != null) {
            // The geofence is removed first in both cases.
            samGeoFenceService.removeGeofence();
            if (bRestart) {
                // Returning here skips the stop intent, so the service keeps running.
                samGeoFenceService.startService();
                return;
            }
            samGeoFenceService.background();
        }
        // Sent even when samGeoFenceService is null, so a started but unbound service still stops.
        instance.stopService(new Intent(instance, SAMGeoFenceService.class));
    }

    /**
     * Tells the server that a showing has started, so that it asks the agent to confirm safety
     * later.
     */
    public static void startAgentSafetyTimer() {
        // The cancelled flag and notice count are reset so a previous showing's state does not
        // carry over. The current LockboxData LBSN is stored with the check.
        AppData.setAgentSafetyCancelled(false);
        AppData.setAgentSafetyNotificationCount(0);
        AppData.setAgentSafetyLBSN(LockboxData.getLBSN());
        AppData.setIsAgentSafetyRunning("true");
        // The argument "true" starts the server-side check; cancelAgentSafetyTimer sends "false".
        new AgentSafetyCall().execute("true");
    }

    public static void cancelAgentSafetyTimer() {
        // Returns early when no check is running, so cancelling twice sends only one server call.
        if (!AppData.getIsAgentSafetyRunning())
            return;
        AppData.setAgentSafetyCancelled(true);
        AppData.setIsAgentSafetyRunning("false");
        hideNotification(AGENT_SAFETY_NOTIFICATION);
        new AgentSafetyCall().execute("false");
    }

    /**
     * Asks the agent whether they are safe: "yes" ends the safety check, "help" alerts the
     * contacts at once.
     */
    public static void promptAgentSafety(Activity activity) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog md = dialog.showDialog(AppData.getLanguageText("agentsafety"), AppData.getLanguageText("agentsafetymessage"),
                AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
        View yes = dialog.getButton("positive");
        // A missing button simply gets no listener.
        View no = dialog.getButton("neutral");
        if (yes != null)
            yes.setOnClickListener(v -> {
                md.dismiss();
                // This also clears the safety notice and sends the server its stop call.
                cancelAgentSafetyTimer();
            });
        if (no != null)
            no.setOnClickListener(v -> {
                md.dismiss();
                AgentSafetyAlertCall call = new AgentSafetyAlertCall();
                call.activity = activity;
                call.execute();
                // The confirmation dialog opens right after execute, not in response to the call's
                // result.
                agentSafetyAlertSent(activity);
            });
    }

    public static void agentSafetyAlertSent(Activity activity) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog md = dialog.showDialog(AppData.getLanguageText("agentsafety"), AppData.getLanguageText("agentsafetyalertsent"), AppData.getLanguageText("ok"));
        View ok = dialog.getButton("positive");
        if (ok != null)
            ok.setOnClickListener(v -> {
                md.dismiss();
                // Only OK on the confirmation marks the check as stopped here. The cancelled flag
                // and the server stop call of cancelAgentSafetyTimer are not used on this path.
                AppData.setIsAgentSafetyRunning("false");
                hideNotification(AGENT_SAFETY_NOTIFICATION);
            });
    }

    /**
     * Queues the debug-log upload in store and forward, which sends it once the app is online
     * again.
     */
    public static void saveOfflineDebugLogCall() {
        List<Pair<String, String>> params = new ArrayList<>();
        // The whole debug log goes in as a single parameter.
        params.add(new Pair<>("log", AppData.getDebugLog()));
        StoreAndForwardData storeAndForward = new StoreAndForwardData();
        storeAndForward.open();
        // Stored with low priority, so calls with a lower priority number are sent before it. The
        // parameters are saved as the list's toString text.
        storeAndForward.saveAPICall("APIURLUploadDebugLog", params.toString(), STORE_AND_FORWARD_LOW_PRIORITY, 0, null);
        // Closed right after the save; each call opens its own StoreAndForwardData.
        storeAndForward.close();
    }
}
