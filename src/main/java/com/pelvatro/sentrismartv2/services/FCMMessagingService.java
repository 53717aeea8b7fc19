/*
 * Receives Firebase Cloud Messaging pushes and turns data messages into app state changes and
 * system notifications. onMessageReceived first takes title, body, icon and click_action from the
 * notification part, lets values from the data map overwrite them, posts a "new_message" event on
 * EventBus, and then branches on click_action to the chat, SAM, end-of-showing, agent safety or
 * message center handling. Each handler creates its notification channel again and builds its own
 * notification, mostly with random request codes and ids so separate posts rarely replace one
 * another. The SAM pending branch shows nothing; it records the appointment in AppData and sends
 * the location through ApiService, which reports back to this service as the ApiResponse. Shared
 * state lives in AppData and SentriSmart statics, not in fields of this class.
 */
package com.pelvatro.sentrismartv2.services;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.ReadAndDeleteMessageEventModel;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UpdateLocationForSAMV2Call;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApiResponse so the UpdateLocationForSAMV2Call started in updateLocationCall can
 * report its result to deliverResponse or onError.
 */
public class FCMMessagingService extends FirebaseMessagingService implements ApiResponse
{
    /**
     * Public because it is both a click_action value matched here and the notificationType extra
     * put on the MainActivity intent.
     */
    public static final String END_OF_SHOWING = "END_OF_SHOWING";
    /**
     * Matched case-insensitively in onMessageReceived, unlike END_OF_SHOWING, which must match
     * exactly.
     */
    public static final String END_OF_SHOWING_REMINDER = "END_OF_SHOWING_REMINDER";
    /**
     * This value and SAM_NOTIFICATIONS_CATEGORY both lead to processSAMTimeToGoNotifications, and
     * that method accepts only these two.
     */
    private final static String SAM_NOTIFICATIONS_CATEGORY_V2 = "SAM_TIME_TO_LEAVE";
    private final static String SAM_NOTIFICATIONS_CATEGORY = "SAM_NOTICE_TO_LEAVE";
    /**
     * A push with this click_action shows no notification; it only records the appointment and
     * triggers a location upload.
     */
    private final static String SAM_BACKGROUND_CATEGORY = "SAM_PENDING";
    private final static String SAM_CANCEL_APPOINTMENT_MESSAGE = "SAM_CANCEL_APPOINTMENT_MESSAGE";
    private final static String SAM_UPDATED_APPOINTMENTS = "SAM_UPDATED_APPOINTMENTS";
    private final static String SAM_SCHEDULE_UPDATED = "SAM_SCHEDULE_UPDATED";
    private final static String SAM_RESCHEDULE_PENDING = "SAM_RESCHEDULE_PENDING";
    private static final String SAM_START_SERVICE_NOTIFICATION_CHANNEL_ID = "SAM Background Service";
    private final static String SAM_MONTHLY_MILEAGE_NOTIFICATION = "SAM_MONTHLY_MILEAGE_NOTIFICATION";
    /**
     * Channel for the agent safety notification. It is created with IMPORTANCE_HIGH on every post,
     * but Android keeps the importance and sound of a channel once it exists, so later changes
     * here need a new id.
     */
    private static final String FCM_NOTIFICATION_CHANNEL_ID = "SentriSmartAgentSafetyNotifications";
    private static final String FCM_NOTIFICATION_CHANNEL_NAME = "SentriSmart";
    /**
     * Channel for the message center notifications posted from the last branch of
     * onMessageReceived.
     */
    private static final String MS_NOTIFICATION_CHANNEL_ID = "SentriSmartMessageCenterNotifications";
    private static final String SAM_PUSH_SERVICE_NOTIFICATION_CHANNEL_ID = "SAM Push Notifications";
    /**
     * Shared by the four SAM helpers (time to go, pending, reschedule, mileage), so all of them
     * end up with the settings of whichever call created the channel first.
     */
    private static final String SAM_NOTIFICATION_CHANNEL_ID = "SAMNotifications";
    private static final String ENDING_SHOWING_NOTIFICATION_CHANNEL_ID = "EndingShowingNotificationChannelId";
    /**
     * Serves both as the chat channel id and as the click_action value, which is compared with
     * equalsIgnoreCase.
     */
    private static final String CHAT_NOTIFICATION_CHANNEL_ID = "NEW_CHAT_MESSAGE";
    /**
     * Only a message center push with exactly this click_action raises the bottom navigation badge
     * count.
     */
    private static final String MESSAGE_CENTER = "MESSAGE_CENTER";
    /**
     * Fixed id, so a newer end-of-showing notification replaces the one already shown instead of
     * adding a second.
     */
    private static final int END_OF_SHOWING_REMINDER_NOTIFICATION_ID = 9001;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Compared with the pushed body to tell a safety confirmation request from any other agent
     * safety push.
     */
    public static String CONFIRM_SAFETY = "Confirm Safety";
    public static String SAFETY_MONITOR_ALERT_SENT = "A Safety Monitor alert was sent.";


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns true only when the feature switch, the SAM assistant flag and the app setting are
     * all on; any one off suppresses time-to-leave notifications.
     */
    private boolean checkSAMLocationSettings() {
        if (AppData.getSAMNoticeToLeaveFeatureSwitch() && AppData.getSAMAssistant()) {
            return AppData.getSAMNoticeToLeaveAppSetting();
        }
        return false;
    }

    /**
     * Posts one notification per chat message. Messages that share a threadId are grouped
     * together, and tapping one opens MainActivity with that threadId and an empty openController.
     */
    private void processChatNotification(String title, String message, String threadId)  {

        {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHAT_NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("threadId", threadId);
            intent.putExtra("openController", "");
            // nextInt(1000000000) gives 0 to 999,999,999, so the request code lies between 1 and
            // 1,000,000,000; FLAG_ONE_SHOT lets the PendingIntent fire only once.
            PendingIntent contentIntent = PendingIntent.getActivity(this, new Random().nextInt(1000000000) + 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            // The expanded view shows the title plus the message as summary text; no bigText is
            // set.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.setSummaryText(message);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSmallIcon(R.drawable.sentri_notification_icon);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setGroup(threadId);
            mBuilder.setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel creation is repeated on every chat message; when the channel already exists,
            // Android does not change its importance.
            NotificationChannel notificationChannel = new NotificationChannel(CHAT_NOTIFICATION_CHANNEL_ID, "SentriKey Chat Message", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHAT_NOTIFICATION_CHANNEL_ID);
            // A fresh random id per message keeps earlier chat notifications on screen instead of
            // replacing them.
            notificationManager.notify(new Random().nextInt(1000000000) + 1, mBuilder.build());
        }
    }

    /**
     * Static so it can be called with any Context; the passed context supplies the
     * NotificationManager and builder, while the PendingIntent, channel name and icon bitmap use
     * SentriSmart.getContext(). Any exception is written to the debug log and swallowed, so
     * callers never see a failure.
     */
    public static void processEndOfShowingReminderNotification(String title, String desc, String openController, String notificationType, Context sentriSmartActivity) {
        try {

            NotificationManager notificationManager = (NotificationManager)
                    sentriSmartActivity.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(sentriSmartActivity, ENDING_SHOWING_NOTIFICATION_CHANNEL_ID);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            builder.setSound(defaultSoundUri);

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(Notification.PRIORITY_HIGH);

            Intent intent = new Intent(sentriSmartActivity, MainActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
            // SINGLE_TOP hands the intent to a MainActivity already on top through onNewIntent
            // instead of creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("openController", openController);
            intent.putExtra("notificationType", notificationType);

            Random random = new Random();
            // With FLAG_UPDATE_CURRENT, an earlier PendingIntent with the same request code and an
            // equal intent would have its extras overwritten, so a random code keeps each one's
            // openController and notificationType.
            final int id = random.nextInt(1_000_000_000) + 1;
            PendingIntent contentIntent =
                    PendingIntent.getActivity(SentriSmart.getContext(),
                            id,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE);

            NotificationChannel notificationChannel = new NotificationChannel(ENDING_SHOWING_NOTIFICATION_CHANNEL_ID,
                    SentriSmart.getContext().getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            // Lets the full notification content show on the lock screen for this channel.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(defaultSoundUri, attributes);
            // The channel description comes from the language table, so it follows the user's app
            // language when the channel is first created.
            notificationChannel.setDescription(AppData.getLanguageText("endshowing"));

            int largeIcon = R.drawable.key_ring_notification_new;
            Bitmap image = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), largeIcon);

            builder
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.sentri_notification_icon)
                    .setLargeIcon(image)
                    .setContentText(desc)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                    .setContentIntent(contentIntent);

            notificationManager.createNotificationChannel(notificationChannel);
            // Notifies under END_OF_SHOWING_REMINDER_NOTIFICATION_ID after the channel exists;
            // posting to a channel that does not exist yet is not shown on Android O and later.
            notificationManager.notify(END_OF_SHOWING_REMINDER_NOTIFICATION_ID, builder.build());

            AppData.debuglog("[FCMMessagingService] End of showing reminder notification displayed");
        } catch (Exception ex) {
            AppData.debuglog("Error in FCMMessagingService::processEndOfShowingReminderNotification(params): " + ex.getMessage());
        }
    }

    /**
     * Shows a SAM notification that opens the "sammessages" controller. It has no try/catch, so an
     * exception here propagates to onMessageReceived.
     */
    private void processSAMAppointmentToPending(String title, String message, String clickAction, String appointmentId, String msgcenterid) {

        //Get an instance of NotificationManager//

        NotificationManager mNotificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder.setSound(defaultSoundUri);

        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Builder priority only matters before Android O; from O on, the channel's IMPORTANCE_HIGH
        // decides how the notification is presented.
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

        // The intent targets this service context while the PendingIntent is built from the
        // application context; both resolve to the same package.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("openController", "sammessages");
        Random random = new Random();
        final int id = random.nextInt(1_000_000_000) + 1;
        PendingIntent contentIntent =
                PendingIntent.getActivity(SentriSmart.getContext(),
                        id,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Uses SAM_NOTIFICATION_CHANNEL_ID, matching the builder, so the notification and the
        // channel line up.
        NotificationChannel notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID,
                SentriSmart.getContext().getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        notificationChannel.setSound(defaultSoundUri, attributes);
        notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

        int largeIcon = R.drawable.key_ring_notification_new;
        Bitmap image = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), largeIcon);

        mBuilder
                .setContentTitle(title)
                .setSmallIcon(R.drawable.sentri_notification_icon)
                .setLargeIcon(image)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        mBuilder.setContentIntent(contentIntent);

        mNotificationManager.createNotificationChannel(notificationChannel);
        // Random id, so several pending-appointment notices can be on screen at the same time.
        mNotificationManager.notify(new Random().nextInt(1_000_000_000) + 1, mBuilder.build());
    }

    /**
     * Shows a SAM schedule change notification. A tap intent exists only for the three update
     * click actions, and the pending reschedule case adds two buttons. No auto-cancel is set, so
     * tapping does not remove the notification.
     */
    private void processSAMRescheduleNotifications(String title, String message, String clickAction, String appointmentId, String msgcenterid) {
        try {

            //Get an instance of NotificationManager//

            NotificationManager mNotificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // Clears the itinerary notification first, so it is not left on screen next to the
            // schedule change.
            SentriSmart.hideNotification(SentriSmart.SAM_ITINERARY_NOTIFICATION);


            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            mBuilder.setSound(defaultSoundUri);

            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

            Intent intent = null;
            Intent cancelIntent = null;
            Intent keepIntent = null;
            PendingIntent contentIntent = null;

            // onMessageReceived calls this method only for these three values, so from that caller
            // the intents are always built.
            if (clickAction.equals(SAM_UPDATED_APPOINTMENTS) || clickAction.equals(SAM_SCHEDULE_UPDATED) || clickAction.equals(SAM_RESCHEDULE_PENDING)) {
                intent = new Intent(this, MainActivity.class);
                // With no message center id, the redirect is recorded in AppData instead of being
                // put on the intent; otherwise MainActivity gets the id as the "msgcenterid"
                // extra.
                if (msgcenterid.equals("")) {
                    AppData.setSAMToMessageCenter(true);
                } else {
                    intent.putExtra("msgcenterid", msgcenterid);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("openController", "");

                Random random = new Random();
                final int id = random.nextInt(1_000_000_000) + 1;
                contentIntent =
                        PendingIntent.getActivity(SentriSmart.getContext(),
                                id,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Reschedule and keep buttons both broadcast to SAMBackgroundReceiver, with
                // actions CANCEL and KEEP.
                if (clickAction.equals(SAM_RESCHEDULE_PENDING)) {
                    cancelIntent = new Intent(this, SAMBackgroundReceiver.class);
                    cancelIntent.setAction("CANCEL");
                    // Both broadcast PendingIntents use request code 0; adding appointmentId as a
                    // category makes the intents differ between appointments, so each
                    // appointment's buttons get their own PendingIntent.
                    cancelIntent.addCategory(appointmentId);

                    keepIntent = new Intent(this, SAMBackgroundReceiver.class);
                    keepIntent.setAction("KEEP");
                    keepIntent.addCategory(appointmentId);
                }
            }

            NotificationChannel notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID,
                    SentriSmart.getContext().getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(defaultSoundUri, attributes);
            notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

            int largeIcon = R.drawable.key_ring_notification_new;
            Bitmap image = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), largeIcon);

            mBuilder
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.sentri_notification_icon)
                    .setLargeIcon(image)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

            // Updated appointments or schedule only get the tap intent, with no action buttons.
            if (clickAction.equals(SAM_UPDATED_APPOINTMENTS) || clickAction.equals(SAM_SCHEDULE_UPDATED)) {
                mBuilder.setContentIntent(contentIntent);
            }
            // Pending reschedules get the tap intent plus the two buttons; for other click actions
            // cancelIntent and keepIntent stay null.
            if (clickAction.equals(SAM_RESCHEDULE_PENDING)) {
                mBuilder.setContentIntent(contentIntent);
                mBuilder.addAction(new NotificationCompat.Action(1, AppData.getLanguageText("rescheduleappointment"), PendingIntent.getBroadcast(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)));
                mBuilder.addAction(new NotificationCompat.Action(1, AppData.getLanguageText("keepappointment"), PendingIntent.getBroadcast(this, 0, keepIntent, PendingIntent.FLAG_IMMUTABLE)));
            }

            mNotificationManager.createNotificationChannel(notificationChannel);

            mNotificationManager.notify(new Random().nextInt(1_000_000_000) + 1, mBuilder.build());

        } catch (Exception ex) {
            // Failures are sent to exception analytics and the debug log; the push is then dropped
            // without a notification.
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            AppData.debuglog("Error in FCMMessagingService::processSAMRescheduleNotifications(params): " + ex.getMessage());
        }
    }

    /**
     * Shows the time-to-leave notification for one appointment. It returns silently when the SAM
     * settings are off or the click action is not one of the two time-to-leave categories.
     */
    private void processSAMTimeToGoNotifications(String title, String message, String clickAction, String appointmentId, String msgcenterid) {
        try {
            AppData.debuglog("[SAMSERVICE] processing notification");

            if (!checkSAMLocationSettings()) {
                return;
            }

            // Repeats the dispatcher's category check so the method cannot post for any other
            // click action.
            if (!clickAction.equals(SAM_NOTIFICATIONS_CATEGORY) && !clickAction.equals(SAM_NOTIFICATIONS_CATEGORY_V2))
                return;

            // Removing the appointment before the notification is built means it is dropped from
            // AppData even if posting later throws inside this try.
            AppData.removeSAMAppointments(appointmentId);

            NotificationManager mNotificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            mBuilder.setSound(defaultSoundUri);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Opens the SAM messages controller, the same target as the pending-appointment
            // notification.
            intent.putExtra("openController", "sammessages");

            Random random = new Random();
            final int id = random.nextInt(1_000_000_000) + 1;
            PendingIntent contentIntent =
                    PendingIntent.getActivity(SentriSmart.getContext(),
                            id,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationChannel notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID,
                    SentriSmart.getContext().getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(defaultSoundUri, attributes);
            notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

            int largeIcon = R.drawable.key_ring_notification_new;
            Bitmap image = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), largeIcon);

            mBuilder
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.sentri_notification_icon)
                    .setLargeIcon(image)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

            mBuilder.setContentIntent(contentIntent);

            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotificationManager.notify(new Random().nextInt(1_000_000_000) + 1, mBuilder.build());
            AppData.removeSAMAppointments(appointmentId);
        } catch (Exception ex) {
            // An exception is logged and swallowed, so one bad time-to-leave push does not stop
            // later pushes.
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            AppData.debuglog("Error in FCMMessagingService::processSAMTimeToGoNotifications(params): " + ex.getMessage());
        }
    }

    // Sends the current location together with the ids of the pending SAM appointments.
    private void updateLocationCall() {
        // Gson serializes the AppData appointment collection into a JsonArray; the call needs that
        // method to return a collection or array, because a null would serialize to JsonNull and
        // getAsJsonArray would throw.
        JsonArray list = new GsonBuilder()
                .create()
                .toJsonTree(AppData.getSamAppointmentArrayFromHashMap())
                .getAsJsonArray();

        // Nothing is sent when no appointments are pending or no current location is known.
        if (list.size() > 0) {
            if (AppData.getCurrentLocation() != null) {
                // Example body: {"latitude": 40.1, "longitude": -75.2, "appointmentIds": [...]},
                // with the array from the AppData map.
                JsonObject filter = new JsonObject();
                filter.addProperty("latitude", AppData.getCurrentLocation().getLatitude());
                filter.addProperty("longitude", AppData.getCurrentLocation().getLongitude());
                filter.add("appointmentIds", list);

                // The call reports back through deliverResponse or onError on this service because
                // it is passed as the ApiResponse.
                new ApiService()
                        .provideUpdateLocationForSAMV2Call(this)
                        .execute(filter);
            }
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only a response whose type matches UPDATE_LOCATION_FOR_SAM_V2 (ignoring case) is logged;
        // other types are ignored.
        if (response.getType().equalsIgnoreCase(UpdateLocationForSAMV2Call.UPDATE_LOCATION_FOR_SAM_V2))
            AppData.debuglog("UpdateLocationForSAMV2Call successful");
    }

    @Override
    public void onError(Throwable error) {
        // A null error is ignored so no message is read from it.
        if (error != null) {
            AppData.debuglog("Error on UpdateLocationForSAMV2Call: " + error.getMessage());
        }
    }

    /**
     * FCM calls this on a background thread, which is why any view work below goes through
     * runOnUiThread.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The application context from SentriSmart supplies system services, strings and
        // PendingIntents for the agent safety and message center branches.
        Context sentriSmartActivity = SentriSmart.getContext();
        Log.e("[FCMMessagingService] From: ", remoteMessage.getFrom());
        AppData.debuglog("[FCMMessagingService] From: " + remoteMessage.getFrom());

        // Empty defaults let the equals checks below run when a data key is missing.
        String title = "", message = "", icon = "", clickAction = "";
        String appointmentId = "";
        String referrerId = "";
        boolean isDataPayloadAvailable = false;
        String msgCenterId = "";
        String threadId = "";


        // Values from the notification part can be null when a field is absent; matching data keys
        // below overwrite them.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
            icon = remoteMessage.getNotification().getIcon();
            clickAction = remoteMessage.getNotification().getClickAction();

            AppData.debuglog("[FCMMessagingService] Notification message: [" + title + "] " + message);
        }

        // The EventBus event goes out for every data message, before any branch decides whether to
        // show anything.
        if (remoteMessage.getData().size() > 0) {
            AppData.debuglog("[FCMMessagingService] Data message: " + remoteMessage.getData());
            EventBus.getDefault().post(new ReadAndDeleteMessageEventModel("new_message"));
            isDataPayloadAvailable = true;

            // Keys not listed here are ignored; a matching key overrides the value taken from the
            // notification part.
            for (Map.Entry<String, String> mapEntry : remoteMessage.getData().entrySet()) {

                String key = mapEntry.getKey().toString();
                String val = mapEntry.getValue().toString();

                if (key.equals("icon"))
                    icon = val;
                else if (key.equals("title"))
                    title = val;
                else if (key.equals("appointmentid"))
                    appointmentId = val;
                else if (key.equals("msgcenterid"))
                    msgCenterId = val;
                else if (key.equals("body")) {
                    message = val;
                    // HTML line breaks become spaces, for example "Leave now<br />Traffic heavy"
                    // becomes "Leave now Traffic heavy".
                    if (message.contains("<br />"))
                        message = message.replace("<br />", " ");
                } else if (key.equals("click_action"))
                    clickAction = val;
                else if (key.equals("threadid"))
                    threadId = val;
                else if (key.equals("referrerid"))
                    referrerId = val;

            }

            // found notifications that do not include the click_action
            if (clickAction == null) {
                clickAction = "";
            }

            AppData.debuglog("[FCMMessagingService] Data message: [" + title + "] " + message);
        }

        // Only data messages are dispatched further.
        if (!isDataPayloadAvailable) {
            return;
        }

        // A chat push with an empty or missing threadid shows nothing, since the thread id is the
        // group key and the extra MainActivity needs.
        if (isDataPayloadAvailable && clickAction.equalsIgnoreCase(CHAT_NOTIFICATION_CHANNEL_ID)) {
            AppData.debuglog("[FCMMessagingService] Chat Message Received");
            if (threadId == null || threadId.isEmpty()) {
                AppData.debuglog("[FCMMessagingService] Invalid threadid for chat");
                return;
            }

            processChatNotification(title, message, threadId);

        } else if (clickAction.equals(SAM_BACKGROUND_CATEGORY)) {
            AppData.debuglog("[SAMSERVICE] on message received");
            // Records the appointment in AppData before the upload, because updateLocationCall
            // builds its id list from that stored map.
            AppData.updateSAMAppointments(appointmentId);
            updateLocationCall();
        } else if (clickAction.equals(SAM_NOTIFICATIONS_CATEGORY) || clickAction.equals(SAM_NOTIFICATIONS_CATEGORY_V2)) {

            // This branch does not check settings itself; processSAMTimeToGoNotifications applies
            // checkSAMLocationSettings.
            processSAMTimeToGoNotifications(title, message, clickAction, appointmentId, msgCenterId);

        } else if (clickAction.equals(SAM_CANCEL_APPOINTMENT_MESSAGE)) {

            // Need to show the pending notification if the setting is enabled
            if (AppData.getSAMAssistant() && AppData.getEnableSAMPendingListings())
                processSAMAppointmentToPending(title, message, clickAction, appointmentId, msgCenterId);
        } else if (clickAction.equals(SAM_MONTHLY_MILEAGE_NOTIFICATION)) {
            // Needs mileage tracking enabled, the mileage report app setting, and either the
            // "selectplan" or the "premiumplan" subscription level.
            if (AppData.getEnableSAMMileageTracking() && AppData.getSAMMileageReportAppSetting() &&
                    (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan")))
                processSAMMileageReminder(title, message, referrerId);
        } else if (clickAction.equals(SAM_RESCHEDULE_PENDING) || clickAction.equals(SAM_UPDATED_APPOINTMENTS) || clickAction.equals(SAM_SCHEDULE_UPDATED)) {
            processSAMRescheduleNotifications(title, message, clickAction, appointmentId, msgCenterId);
        } else if (clickAction.equals(END_OF_SHOWING)) {
            // Clears the visit flag before posting, then opens the "endShowing" controller when
            // tapped.
            AppData.setInVisit(false);
            processEndOfShowingReminderNotification(title, message, "endShowing", END_OF_SHOWING, sentriSmartActivity);
        } else if (clickAction.equalsIgnoreCase(END_OF_SHOWING_REMINDER)) {
            // The reminder appears only when the end-showing push nag setting is on; otherwise the
            // push is dropped.
            if (AppData.getEndShowingPushNag())
                processEndOfShowingReminderNotification(title, message, "manuallyEndShowing", END_OF_SHOWING_REMINDER, sentriSmartActivity);
        } else if (msgCenterId.equals("")) {
            if (AppData.getAgentSafetyCancelled())
                return;

            {
                NotificationManager mNotificationManager = (NotificationManager) sentriSmartActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                // Hides the current agent safety notification, which is posted again under the
                // same fixed id below.
                SentriSmart.hideNotification(SentriSmart.AGENT_SAFETY_NOTIFICATION);

                Activity activity = AppData.getActivity();
                // Ongoing, so the user cannot swipe the notification away; it stays until it is
                // replaced or hidden in code.
                Notification.Builder mBuilder = new Notification.Builder(sentriSmartActivity).setOngoing(true);

                mBuilder = new Notification.Builder(sentriSmartActivity).setOngoing(true);
                mBuilder.setChannelId(FCM_NOTIFICATION_CHANNEL_ID);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(defaultSoundUri);
                mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                Intent intent = new Intent(this, MainActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The count is read before it is incremented, and the branches below use the old
                // value.
                int count = AppData.getAgentSafetyNotificationCount();
                AppData.setAgentSafetyNotificationCount(count + 1);
                intent.putExtra("promptAgentSafety", true);
                intent.putExtra("openController", "");

                String safetyText = "";
                boolean showAlert;
                boolean showPrompt;
                // Worked trace: a confirm push at count 0 shows the first message, at count 1 the
                // reminder, and at 2 or more empty text with a prompt. Any other push at count 0
                // shows no dialog; at 1 or more it shows the alert-sent text and resets the count
                // to 0. So confirm, confirm, other gives counts 0, 1, then 2, which triggers the
                // alert and the reset.
                if (message.equals(CONFIRM_SAFETY)) {
                    if (count == 0) {
                        safetyText = AppData.getLanguageText("agentsafetymessage");
                    } else if (count == 1) {
                        safetyText = AppData.getLanguageText("agentsafetymessagereminder");
                    }
                    showAlert = false;
                    showPrompt = true;
                } else {
                    if (count == 0) {
                        showPrompt = false;
                    } else {
                        safetyText = AppData.getLanguageText("agentsafetyalertsent");
                        AppData.setAgentSafetyNotificationCount(0);
                        showPrompt = true;
                    }
                    // For non-confirm pushes, the alert dialog and the prompt flag are always the
                    // same.
                    showAlert = showPrompt;
                }

                // The dialog is suppressed while the app is not in front; the notification is
                // still posted.
                if (!SentriSmart.isInApp())
                    showPrompt = false;

                Random random = new Random();
                final int id = random.nextInt(1_000_000_000) + 1;
                PendingIntent contentIntent =
                        PendingIntent.getActivity(sentriSmartActivity,
                                id,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationChannel notificationChannel = new NotificationChannel(FCM_NOTIFICATION_CHANNEL_ID,
                        sentriSmartActivity.getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                notificationChannel.setSound(defaultSoundUri, attributes);
                notificationChannel.setDescription(AppData.getLanguageText("agentsafety"));


                // The title always comes from the "agentsafety" language text; the pushed title is
                // not used, and the text may be empty as traced above.
                mBuilder
                        .setContentTitle(AppData.getLanguageText("agentsafety"))
                        .setSmallIcon(R.drawable.default_icon)
                        .setContentIntent(contentIntent)
                        .setContentText(safetyText);

                mNotificationManager.createNotificationChannel(notificationChannel);
                mNotificationManager.notify(SentriSmart.AGENT_SAFETY_NOTIFICATION, mBuilder.build());

                if (showPrompt) {
                    // The dialog needs a live activity; a null or finishing activity skips it
                    // without error.
                    if (activity != null && !activity.isFinishing()) {
                        if (showAlert) {
                            SentriSmart.agentSafetyAlertSent(activity);
                        } else {
                            SentriSmart.promptAgentSafety(activity);
                        }
                    }
                }
            }
        } else if (title.equals("") && message.equals("")) {
            // The message is probably a data message.
        } else {
            // Message center notification for a push that carries a message center id, which
            // MainActivity receives as an extra.
            NotificationManager mNotificationManager = (NotificationManager) sentriSmartActivity.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification.Builder mBuilder = new Notification.Builder(sentriSmartActivity);
            mBuilder = new Notification.Builder(sentriSmartActivity);
            mBuilder.setChannelId(MS_NOTIFICATION_CHANNEL_ID);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("msgcenterid", msgCenterId);
            intent.putExtra("openController", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A random request code keeps each message center PendingIntent separate, so a later
            // msgcenterid does not replace the extras of earlier ones.
            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, new Random().nextInt(1_000_000_000) + 1, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The launcher icon is the default small icon, used when no icon name is pushed or the
            // name does not resolve.
            int largeIcon = R.mipmap.ic_launcher;

            if (!icon.equals("")) {
                Resources res = sentriSmartActivity.getResources();
                try {
                    // getIdentifier returns 0 for an unknown name, which keeps the default; for
                    // example icon "alert" resolves only if the app has a drawable named alert.
                    int iconId = res.getIdentifier(icon, "drawable", sentriSmartActivity.getPackageName());
                    if (iconId != 0)
                        largeIcon = iconId;
                } catch (Exception ex) {
                    LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
                }
            }

            NotificationChannel notificationChannel = new NotificationChannel(MS_NOTIFICATION_CHANNEL_ID,
                    sentriSmartActivity.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(defaultSoundUri, attributes);
            notificationChannel.setDescription(AppData.getLanguageText("messagecenter"));

            mBuilder
                    .setSmallIcon(largeIcon)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH);

            mNotificationManager.createNotificationChannel(notificationChannel);

            Activity activity = AppData.getActivity();
            if (activity != null) {
                final boolean isMessageCenter = clickAction.equals(MESSAGE_CENTER);
                // Badge changes touch views, so they run on the UI thread instead of the FCM
                // background thread.
                activity.runOnUiThread(() -> {
                // We need to update the notification tab if we have some MC activity outstanding
                BottomNavigationView bottomNavigationView = activity.findViewById(R.id.nav_view);
                // The badge is only raised for pushes with the MESSAGE_CENTER click action and
                // only when the activity has the bottom navigation view.
                if (bottomNavigationView != null && isMessageCenter) {
                    BadgeDrawable messageCenterBadgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.navigation_message_center);

                    // Each push adds one to the current badge count, for example 3 becomes 4, and
                    // 0 becomes 1 and shows the badge.
                    int pendingCount = messageCenterBadgeDrawable.getNumber() + 1;

                    messageCenterBadgeDrawable.setVisible(pendingCount > 0);
                    messageCenterBadgeDrawable.setNumber(pendingCount);
                }
                });
            }

            // Posted after the badge update is queued, with a random id so message center
            // notifications stack instead of replacing each other.
            mNotificationManager.notify(new Random().nextInt(1_000_000_000) + 1, mBuilder.build());
        }
    }

    /**
     * Shows the monthly mileage reminder, which opens the "sammileages" controller. Like the
     * pending helper, it has no try/catch, so errors reach the caller.
     */
    public void processSAMMileageReminder(String title, String message, String referrerId) {
        //Get an instance of NotificationManager//

        NotificationManager mNotificationManager = (NotificationManager) SentriSmart.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(SentriSmart.getContext(), SAM_NOTIFICATION_CHANNEL_ID);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder.setSound(defaultSoundUri);

        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("openController", "sammileages");
        // referrerId is an empty string when the push had no "referrerid" key.
        intent.putExtra("referrerId", referrerId);
        Random random = new Random();
        final int id = random.nextInt(1_000_000_000) + 1;
        PendingIntent contentIntent =
                PendingIntent.getActivity(SentriSmart.getContext(),
                        id,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationChannel notificationChannel = new NotificationChannel(SAM_NOTIFICATION_CHANNEL_ID,
                SentriSmart.getContext().getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        notificationChannel.setSound(defaultSoundUri, attributes);
        notificationChannel.setDescription(AppData.getLanguageText("samnotification"));

        int largeIcon = R.drawable.key_ring_notification_new;
        Bitmap image = BitmapFactory.decodeResource(SentriSmart.getContext().getResources(), largeIcon);

        mBuilder
                .setContentTitle(title)
                .setSmallIcon(R.drawable.sentri_notification_icon)
                .setLargeIcon(image)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        mBuilder.setContentIntent(contentIntent);

        mNotificationManager.createNotificationChannel(notificationChannel);
        // Random id, so a new mileage reminder does not replace an earlier one still on screen.
        mNotificationManager.notify(new Random().nextInt(1_000_000_000) + 1, mBuilder.build());
    }
}
