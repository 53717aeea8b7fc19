/*
 * Runs a foreground service that places one geofence around the device's location and reports that
 * location, together with still-valid appointment ids, to the server. After the feature and
 * permission checks pass, startService builds a location callback and a fresh GpsManager, then
 * asks for the last known location; getLocation hands it through dispatchLocation and
 * processLocation to addGeofence. Once the geofence is registered, and on later location
 * callbacks, updateSAMLocationCall sends an UpdateLocationForSAMCall whose result comes back
 * through UpdateLocationForSAMResponse. The GpsManager, its callback, the retry flag and the
 * pending call are static, so every instance shares them.
 */
package com.pelvatro.sentrismartv2.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.UpdateLocationForSAMResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UpdateLocationForSAMCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SAMGeoFenceService extends Service implements UpdateLocationForSAMResponse {
    /**
     * Handed out by onBind so a client in the same process can reach this instance through
     * getService.
     */
    private final IBinder serviceBinder = new RunServiceBinder();
    /**
     * Indicates whether the service has been marked as created.
     */
    private static boolean bCreated = false;
    /**
     * Holds the most recent server call so the next updateSAMLocationCall can clear the messages
     * still queued on its handler before replacing it.
     */
    private static UpdateLocationForSAMCall updateLocationForSAMCall = null;
    /**
     * While true, location callbacks skip the server update. It is set after a failed response and
     * cleared after a successful one or when a geofence is registered.
     */
    public static boolean bRetryLocation = false;


    public class RunServiceBinder extends Binder {
        public SAMGeoFenceService getService() {
            return SAMGeoFenceService.this;
        }
    }

    /**
     * Lets the anonymous success listener in getLocation reach the private processLocation.
     */
    static void dispatchLocation(SAMGeoFenceService service, Location location) {
        service.processLocation(location);
    }
    
    private static final int GPS_SLOWEST_INTERVAL = 5400000; // 90 Minutes
    /**
     * Converts the configured interval from minutes to milliseconds once, when the class loads; a
     * setting of 5 gives 300000 ms.
     */
    private static final int GPS_INTERVAL = AppData.getSAMGeofencingInterval() * 60000;

    private static final String SAM_CHANNEL_ID = "SAM Notification";
    private static final int NOTIFICATION_ID = 1;

    private ArrayList mGeofenceList;
    private static boolean isServiceRunning = false;
    /**
     * Stays 0 until an instance is built while the application context exists; with 0,
     * getSamAppointmentArrayFromHashMap treats every appointment stamped at or before now as
     * expired.
     */
    private static long SAM_APPOINTMENT_TIMEOUT;
    private Location location;

    public SAMGeoFenceService() {
        if(SentriSmart.getContext() != null) {
            SAM_APPOINTMENT_TIMEOUT = AppData.getSAMAppointmentTimeout();
        }
    }

    private static GpsManager mSAMGpsManager;
    private static GpsManager.Callback geofenceCallback;

    static GpsManager getSAMGpsManager() {
        return mSAMGpsManager;
    }

    static GpsManager.Callback getGeofenceCallback() {
        return geofenceCallback;
    }

    static void setSAMGpsManager(GpsManager gpsManager) {
        mSAMGpsManager = gpsManager;
    }

    /**
     * Wraps whatever mGeofenceList holds, so it must be called after addGeofence has filled the
     * list.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        /*
            INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
             GEOFENCE_TRANSITION_ENTER notification
             when the geofence is added and if the device is already inside that geofence.
        */
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        //Add the geofences to be monitored by geofencing service.
        builder.addGeofences(mGeofenceList);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Retrieves last known location from {@link GpsManager}
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Built on demand in case startService or onCreate has not created a manager yet; it takes
        // whatever callback is current at that moment.
        if (mSAMGpsManager == null) {
            mSAMGpsManager = new GpsManager(SentriSmart.getContext(), geofenceCallback);
        }
        mSAMGpsManager.getLastKnownLocation()
                .addOnSuccessListener(
                    new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            dispatchLocation(SAMGeoFenceService.this, location);
                        }
                    });
    }

    /**
     * A null location, which the last-known-location task can deliver, is ignored and no geofence
     * is set.
     */
    private void processLocation(Location location) {
        if (location != null) {

            this.location = location;

            if (AppData.getCurrentLocation() == null) {
                //Set the global location if it's not already set
                //Otherwise this location here may not be the same location where the door is
                AppData.setCurrentLocation(location);
            }

            // Uses the stored location rather than the global one, so the geofence is centred
            // where this fix was taken.
            addGeofence(this.location);
        }
    }


    /**
     * Registers a single circular geofence around the given fix and, on success, tells the server
     * about the same coordinates.
     */
    private void addGeofence(Location location) {

        // The list belongs to this instance, so a second location fix never adds a second geofence
        // while the first is still listed.
        if (mGeofenceList != null && !mGeofenceList.isEmpty()) {
            //No need to add more if this was already done once.
            return;
        }

        mGeofenceList = new ArrayList();

        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        // The radius is kept as a string in AppData; Float.parseFloat throws NumberFormatException
        // if it is not numeric.
        final float radius = Float.parseFloat(AppData.getSAMGeofencingRadius());

        //Create a geofence that is watching the door location within the configured radius, triggering on enter and exit for a maximum of 4 hours
        mGeofenceList.add(new Geofence.Builder()
                .setRequestId(UUID.randomUUID().toString())
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(14400000L)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build());

        //Add a listener for when the geofence is started or when it fails.
        if(checkLocationPermission()) {
            // All geofences go through the shared GeofencingClient with the SAM pending intent,
            // which removeGeofence later uses to remove them again.
            SentriSmart.getGeofencingClient()
                    .addGeofences(getGeofencingRequest(), SentriSmart.getSAMGeofencePendingIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            //Success is called whenever you register or update the geofence.
                            AppData.debuglog("[SAMSERVICE] Started " + radius + "m geofence at " + latitude + ", " + longitude);
                            AppData.debuglog("Location accuracy: " + location.getAccuracy());
                            AppData.debuglog("Location provider: " + location.getProvider());

                            // Makes sure a GpsManager exists so that the slower restart in
                            // UpdateLocationForSAMResponse has something to act on.
                            if (getSAMGpsManager() == null) {
                                setSAMGpsManager(new GpsManager(SentriSmart.getContext(), getGeofenceCallback()));
                            }
                            // Cleared before the call so that later location callbacks report
                            // again even if an earlier response failed.
                            bRetryLocation = false;
                            updateSAMLocationCall(latitude, longitude);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            AppData.debuglog("[SAMSERVICE] Unable to start geofence: " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Only the background location permission is checked, because the service keeps watching
     * location when no activity is on screen.
     */
    private boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(
                SentriSmart.getContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public void onCreate() {
        AppData.debuglog("[SAMSERVICE] oncreate");
        // Called before the feature and permission checks, so the ongoing notification is posted
        // even when onCreate returns early.
        foreground();

        if(!AppData.getSAMNoticeToLeaveFeatureSwitch()){
            return;
        }
        
        if(!checkLocationPermission()) {
            AppData.debuglog("[SAMSERVICE] No permission for SAM Notification");
            return;
        }

        // Set only after both checks pass; removeGeofence clears it once the geofence has been
        // removed.
        isServiceRunning = true;

        //Callback for geofence
        geofenceCallback = new GpsManager.Callback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null) {
                    for (Location location : result.getLocations()) {
                        String locationString = location.getLatitude() + ", " + location.getLongitude() + " from " + location.getProvider() + " with accuracy " + location.getAccuracy();

                        // A failed server response sets bRetryLocation, which stops this callback
                        // from sending more updates.
                        if(!bRetryLocation) {
                            updateSAMLocationCall(location.getLatitude(), location.getLongitude());
                        }
                        if (location.isFromMockProvider()) {
                            AppData.debuglog("[SAMSERVICE] Got fake location for geofence: " + locationString);
                        } else {
                            AppData.debuglog("[SAMSERVICE] Got location for geofence: " + locationString);
                        }
                    }
                }
            }
        };

        // This manager is replaced as soon as startService runs, because startService builds its
        // own callback.
        mSAMGpsManager = new GpsManager(SentriSmart.getContext(), geofenceCallback);

    }

    @Override
    public  int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        AppData.debuglog("[SAMSERVICE] onstartcommand");
        startService();
        // START_STICKY asks the system to recreate the service after killing it and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    /**
     * Stops location updates before removing the geofences tied to the SAM pending intent;
     * isServiceRunning is cleared only if the removal succeeds.
     */
    public void removeGeofence() {
        //Remove the geofence.
        stopGeofenceLocation();
        SentriSmart.getGeofencingClient().removeGeofences(SentriSmart.getSAMGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        AppData.debuglog("[SAMSERVICE] Removed geofence.");
                        isServiceRunning = false;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        AppData.debuglog("[SAMSERVICE] Unable to remove geofence: " + e.getMessage());
                    }
                });
    }

    public void setupSAMService() {
    }

    /**
     * Does nothing unless both the feature switch and the user's app setting are on and background
     * location is granted.
     */
    public void startService() {

        if(!AppData.getSAMNoticeToLeaveFeatureSwitch() || !AppData.getSAMNoticeToLeaveAppSetting()){
            return;
        }

        if(!checkLocationPermission()) {
            AppData.debuglog("[SAMSERVICE] No permission for SAM Notification");
            return;
        }

        // Unlike the callback built in onCreate, this one also stores each fix as the global
        // current location before sending it.
        geofenceCallback = new GpsManager.Callback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null) {
                    for (Location location : result.getLocations()) {
                        String locationString = location.getLatitude() + ", " + location.getLongitude() + " from " + location.getProvider() + " with accuracy " + location.getAccuracy();

                        if(!bRetryLocation) {
                            AppData.setCurrentLocation(location);
                            updateSAMLocationCall(location.getLatitude(), location.getLongitude());
                        }

                        if (location.isFromMockProvider()) {
                            AppData.debuglog("[SAMSERVICE] Got fake location for geofence: " + locationString);
                        } else {
                            AppData.debuglog("[SAMSERVICE] Got location for geofence: " + locationString);
                        }
                    }
                }
            }
        };

        // A new manager is built so that it holds the callback just created. The old manager is
        // stopped first.
        stopGeofenceLocation();
        // The manager is rebuilt so that it holds the callback created just above.
        mSAMGpsManager = new GpsManager(SentriSmart.getContext(), geofenceCallback);

        //Start the Location Manager
        mSAMGpsManager.start(0, 0);
        // Start the geofencing service
        mSAMGpsManager.start(60, GPS_INTERVAL);

        // Asked for last, after updates have started, so the first geofence can be placed from the
        // cached fix without waiting for a new one.
        getLocation();
    }

    /**
     * Failures while stopping are logged to analytics instead of being thrown, so removeGeofence
     * and startService carry on.
     */
    public void stopGeofenceLocation() {
        try {
            if(mSAMGpsManager != null){
                mSAMGpsManager.stop();
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
    }

    /*******************************************************************************
     * @param sLatitude  the latitude of the user
     * @param sLongitude the longitude of the user
     *                   Update the current location for the geofencing.
     *******************************************************************************/
    public void updateSAMLocationCall(double sLatitude,  double sLongitude) {

        // The handler of the previous call may still have messages queued; clearing them means
        // only the newest coordinates are handled.
        AsyncTaskExecutorService task = updateLocationForSAMCall;
        if(task != null){
            Handler handler = task.getHandler();
            if(handler != null && handler.hasMessages(0)) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        AppData.debuglog("ASDASDASDASDSADSA");
        // A new call object is made for each update and replaces the stored one.
        updateLocationForSAMCall = new UpdateLocationForSAMCall(this);
        if (!updateLocationForSAMCall.bIsRunning) {
            // Set Values
            AppData.debuglog("ASDASDASDAS");
            updateLocationForSAMCall.sLatitude = sLatitude;
            updateLocationForSAMCall.sLongitude = sLongitude;
            // Only appointments younger than SAM_APPOINTMENT_TIMEOUT are sent; expired ones are
            // pruned from AppData at the same time.
            updateLocationForSAMCall.aAppointmentIDs = getSamAppointmentArrayFromHashMap();

            AppData.debuglog("[SAMSERVICE] Notifying server of location");
            updateLocationForSAMCall.execute();
        }
    }

    /**
     * Splits stored appointments by age, where each value is the timestamp in milliseconds when
     * the appointment was stored. With a timeout of 3600000, an entry stored 1000000 ms ago is
     * returned, and one stored 4000000 ms ago is removed from AppData.
     */
    private ArrayList<String> getSamAppointmentArrayFromHashMap() {
        HashMap<String,Long> appointments = AppData.getSAMAppointments();
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> expired = new ArrayList<>();
        
        for (Map.Entry<String, Long> entry : appointments.entrySet()) {
            Long lValue = entry.getValue();
            long timeDiff = System.currentTimeMillis() - lValue;
            
            if(timeDiff < SAM_APPOINTMENT_TIMEOUT){
                result.add(entry.getKey().toString());
            }else{
                expired.add(entry.getKey().toString());
            }
        }

        // Expired ids are gathered first and removed after the loop, so the map is not changed
        // while its entries are being iterated.
        if(!expired.isEmpty()) {
            //Clean up the expired appointments.
            AppData.removeSAMAppointments(expired);
        }
        
        return result;
    }

    /**
     * Updates the current class member {@link #bCreated} for whether the service was
     * created or not.
     *
     * @param bCreated boolean for whether the service was created.
     */
    public void IsSAMServiceCreated(boolean bCreated) {
        // The field is static, so this sets the flag for every instance, not just this one.
        this.bCreated = bCreated;
    }

    /**
     * Gets the current class member {@link #bCreated} for whether the
     * service was created.
     *
     * @return bCreated - boolean that represents whether the service was created.
     */
    public boolean getSAMServiceCreated() {
        return bCreated;
    }

    /**
     * Puts the service into a foreground state.
     */
    public void foreground() {
        // Uses the id from SentriSmart, so this notification is the one that background removes
        // when it stops the foreground state.
        startForeground(SentriSmart.SAM_BACKGROUND_NOTIFICATION, createNotification());
    }

    /**
     * Puts the service into a background state.
     */
    public void background() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
    }

    /**
     * Creates the ongoing notification as well as an action to shut off
     * the location updates.
     */
    private Notification createNotification() {
        Notification notification = null;
        NotificationManager notificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_CHANNEL_ID)
                .setOngoing(true);

        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE keeps the receiving side from changing the intent; tapping the
        // notification brings MainActivity to the front of its task.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(SentriSmart.getContext(), 0,
                resultIntent, PendingIntent.FLAG_IMMUTABLE);
        CharSequence name = SentriSmart.getContext().getString(R.string.app_name);
        String description = AppData.getLanguageText("sambackground");
        int importance = NotificationManager.IMPORTANCE_HIGH;

        // The channel is built on every call; once a channel with this id exists, creating it
        // again does not change its importance.
        NotificationChannel channel = new NotificationChannel(SAM_CHANNEL_ID, name, importance);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setDescription(description);

        Bitmap bm = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), R.drawable.sam_notification_large_icon);

        notificationBuilder.setContentTitle(AppData.getLanguageText("persistantsamtitle"))
                .setSmallIcon(R.drawable.ic_stat_sm)
                .setLargeIcon(bm)
                .setContentIntent(resultPendingIntent)
                .setContentText(AppData.getLanguageText("persistantsammessage"));

        // The disable action sends a DISABLE broadcast with an extra of 1 to
        // SAMBackgroundReceiver.
        Intent stopIntent = new Intent(this, SAMBackgroundReceiver.class);
        stopIntent.setAction("DISABLE");
        stopIntent.putExtra("DISABLE", 1);
        PendingIntent pStopIntent = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action action = new NotificationCompat.Action(1, AppData.getLanguageText("persistantsamdisable"), pStopIntent);
        notificationBuilder.addAction(action);

        notificationManager.createNotificationChannel(channel);

        notification = notificationBuilder.build();

        return notification;
    }

    /**
     * Result of the server call. On success, location updates drop to the 90-minute interval and
     * reporting stays on; on failure, bRetryLocation is set and callbacks stop reporting.
     */
    @Override
    public void UpdateLocationForSAMResponse(boolean bValue) {
        if(bValue) {
            bRetryLocation = false;
            if(mSAMGpsManager != null){
                mSAMGpsManager.start(GPS_SLOWEST_INTERVAL, GPS_SLOWEST_INTERVAL);
            }
        }else{
            bRetryLocation = true;
        }
    }

    /**
     * Posts a one-off notification that opens MainActivity when tapped and cancels itself after
     * the tap.
     */
    private void sendNotification(String title, String msg) {

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg);

        NotificationManager nManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.defaults |= Notification.DEFAULT_SOUND;

        // Unique number used for notification id
        int notificationId = new Random().nextInt();

        // Show the notification
        nManager.notify(notificationId, notification);
    }

    public boolean isServiceRunning () {
        return isServiceRunning;
    }

}
