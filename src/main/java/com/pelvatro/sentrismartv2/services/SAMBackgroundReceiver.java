/*
 * Handles appointment actions and geofence events. onReceive first removes the SAM geofence
 * service if background location is not available. It then dispatches on the action: KEEP and
 * CANCEL take the appointment ID from the first intent category and post the itinerary
 * notification, CANCEL also requests a reschedule, and DISABLE removes the geofence service. A
 * missing or other action is parsed as a geofence event. On exit, with both the notice-to-leave
 * feature switch and the app setting on, the service is removed with true.
 */
package com.pelvatro.sentrismartv2.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tasks.RescheduleItineraryCall;
import com.pelvatro.sentrismartv2.tasks.UpdateLocationForSAMCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SAMBackgroundReceiver extends BroadcastReceiver {

    /**
     * The channel ID is used by both builders and by the channel they create, so both messages
     * share one user-visible channel.
     */
    private static final String SAM_NOTIFICATION_CHANNEL_ID = "SAMNotifications";
    /**
     * Compared in milliseconds against now minus a stored appointment time. Being static, it holds
     * the last value loaded by any instance. It stays 0 until a constructor runs with a context,
     * and until then any appointment time not in the future counts as timed out.
     */
    private static long SAM_APPOINTMENT_TIMEOUT;
    private static UpdateLocationForSAMCall updateLocationForSAMCall;
    /**
     * Reloads the shared timeout whenever an instance is created while SentriSmart has a context.
     */
    public SAMBackgroundReceiver() {
        if (SentriSmart.getContext() != null) {
            SAM_APPOINTMENT_TIMEOUT = AppData.getSAMAppointmentTimeout();
        }
    }

    private String getGeofenceTransitionDetails(Context context, int geofenceTransition, List<Geofence> triggeringGeofences) {
        String geofenceTransitionString = getTransitionString(geofenceTransition);

        // Get the Ids of each geofence that was triggered.
        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<String>();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Splits the stored appointments by age. With a timeout of 3600000 ms, one stored 2 hours ago
     * (now - time = 7200000) is removed from AppData, and one stored 10 minutes ago has its ID
     * returned. The order of IDs follows HashMap iteration, so it is unspecified.
     */
    private ArrayList<String> getSamAppointmentArrayFromHashMap() {
        HashMap<String, Long> hashMap = AppData.getSAMAppointments();
        ArrayList<String> appointmentIDs = new ArrayList<>();
        ArrayList<String> timedOutAppointmentIDs = new ArrayList<>();

        // Iterate through the appointment list, send back the ones that are not timed out yet, delete the ones that are
        for (Map.Entry<String, Long> mapElement : hashMap.entrySet()) {
            long appointmentTime = mapElement.getValue();
            // An age exactly equal to the timeout counts as timed out.
            Boolean timedOut = (System.currentTimeMillis() - appointmentTime) >= SAM_APPOINTMENT_TIMEOUT;
            if (timedOut) {
                timedOutAppointmentIDs.add(mapElement.getKey().toString());
            } else {
                appointmentIDs.add(mapElement.getKey().toString());
            }
        }

        // If any timed out appointments, remove them from the hashmap.
        if (!timedOutAppointmentIDs.isEmpty()) {
            // Timed-out IDs are gathered first and removed in one call after the loop, not while
            // iterating the entry set.
            AppData.removeSAMAppointments(timedOutAppointmentIDs);
        }
        return appointmentIDs;
    }
    private void sendNotification(String notificationDetails) {
        AppData.debuglog(notificationDetails);
    }

    private String getTransitionString(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Entered";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Exited";
            default:
                return "Unknown";
        }
    }

    /**
     * Replaces the itinerary notification with the pending-keep message. It hides the current
     * SAM_ITINERARY_NOTIFICATION, builds a high-importance channel with public lock-screen
     * visibility and the default notification sound, then posts under the same notification ID.
     */
    private void sendSAMKeepSetupNotification(String sAppointmentID) {
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        SentriSmart.hideNotification(SentriSmart.SAM_ITINERARY_NOTIFICATION);
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationChannel notificationChannel = null;
        notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID, SentriSmart.getContext().getString(R.string.notification_sam_channel_name), notificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

        Bitmap bitmap = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), R.drawable.sam_notification_large_icon);
        builder.setContentTitle(AppData.getLanguageText("samupdatingappointmentstitle"));
        builder.setSmallIcon(R.drawable.ic_stat_logo);
        builder.setLargeIcon(bitmap);
        builder.setContentText(AppData.getLanguageText("sampendingkeepmessage"));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(AppData.getLanguageText("sampendingkeepmessage")));

        // The channel is created before notify; on Android 8 and later, a notification whose
        // channel does not exist is not shown. Creating a channel with an existing ID does not add
        // a second one.
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(SentriSmart.SAM_ITINERARY_NOTIFICATION, builder.build());
    }

    /**
     * Starts a RescheduleItineraryCall with reason "CancelPending" for the given appointment, then
     * posts the updating-appointments message. The message uses the same channel and notification
     * ID as the keep message, so one replaces the other.
     */
    private void sendSAMRescheduleSetupNotification(String sAppointmentID) {
        // Request the reschedule for the cancelled pending appointment
        RescheduleItineraryCall rescheduleCall = new RescheduleItineraryCall();
        rescheduleCall.sAppointmentID = sAppointmentID;
        rescheduleCall.sReason = "CancelPending";
        rescheduleCall.execute();

        // Setup the notification
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        SentriSmart.hideNotification(SentriSmart.SAM_ITINERARY_NOTIFICATION);
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationChannel notificationChannel = null;
        notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID, SentriSmart.getContext().getString(R.string.notification_sam_channel_name), notificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

        Bitmap bitmap = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), R.drawable.sam_notification_large_icon);
        builder.setContentTitle(AppData.getLanguageText("samupdatingappointmentstitle"));
        builder.setSmallIcon(R.drawable.ic_stat_logo);
        builder.setLargeIcon(bitmap);
        builder.setContentText(AppData.getLanguageText("samupdatingappointmentsmsg"));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(AppData.getLanguageText("samupdatingappointmentsmsg")));


        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(SentriSmart.SAM_ITINERARY_NOTIFICATION, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check runs before dispatch on the action, so even a KEEP, CANCEL or DISABLE
        // broadcast removes the service when background location is unavailable.
        if (!SentriSmart.checkForBackgroundLocation()) {
            SentriSmart.removeSAMGeoFenceService(false);
        }
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                // The appointment ID travels as the first intent category. Without categories,
                // nothing is posted, but the method still returns.
                case "KEEP" -> {
                    if (intent.getCategories() != null) {
                        sendSAMKeepSetupNotification(intent.getCategories().toArray()[0].toString());
                    }
                    // Returning here keeps action broadcasts out of the geofence parsing below.
                    return;
                }
                case "CANCEL" -> {
                    if (intent.getCategories() != null) {
                        sendSAMRescheduleSetupNotification(intent.getCategories().toArray()[0].toString());
                    }
                    return;
                }
                case "DISABLE" -> {
                    SentriSmart.removeSAMGeoFenceService(false);
                    return;
                }
            }
        }
        // Intents with no action or an unlisted action reach this point and are treated as
        // geofence events.
        AppData.debuglog("[SAMSERVICE] Geofence Broadcast Received");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if(geofencingEvent == null) {
            AppData.debuglog("[SAMSERVICE] Geofencing Event is null");
            return;
        }

        if (geofencingEvent.hasError()) {
            int errorCode = geofencingEvent.getErrorCode();
            AppData.debuglog("[SAMSERVICE] Geofence event error: " + errorCode);
            return;
        }
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // An exit does more than log only when both the feature switch and the app setting are
        // true; otherwise the computed details are dropped.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            getGeofenceTransitionDetails(context, geofenceTransition, geofencingEvent.getTriggeringGeofences());
            if (AppData.getSAMNoticeToLeaveFeatureSwitch() && AppData.getSAMNoticeToLeaveAppSetting()) {
                SentriSmart.removeSAMGeoFenceService(true);
            }
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // Enter is only logged, with the triggering coordinates; no appointment state changes.
            Location location = geofencingEvent.getTriggeringLocation();
            AppData.debuglog("[SAMSERVICE] Entered geofence at " + location.getLatitude() + ", " + location.getLongitude());

        } else {
            // Log the unhandled transition.
            AppData.debuglog("[SAMSERVICE] Not handling geofence transition: " + geofenceTransition);
        }
    }
}
