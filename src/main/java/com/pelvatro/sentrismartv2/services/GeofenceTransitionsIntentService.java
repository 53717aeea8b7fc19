/*
 * Work-queue handler for geofence intents. onHandleWork decodes the GeofencingEvent, logs and
 * stops on an error, and on an exit starts an EndOfShowingCall with "location", then logs the
 * triggering geofence IDs. Every other transition, enter included, is logged as a transition
 * error. Unlike the broadcast receiver, it neither clears the manual timer flag nor removes the
 * geofence.
 */
package com.pelvatro.sentrismartv2.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tasks.EndOfShowingCall;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTransitionsIntentService extends JobIntentService {
    protected static final String TAG = "GeofenceTransitionsIS";

    public GeofenceTransitionsIntentService() {

    }

    /**
     * Formats a transition and its trigger IDs. For example, ENTER with IDs "x" and "y" yields
     * "Entered: x, y".
     */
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

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * JobIntentService calls this on a background thread and hands over one enqueued intent at a
     * time.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) {
            AppData.debuglog("Geofence event error");
            return;
        }
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Only exit triggers the end-of-showing call; the detail line is built and logged after
        // that call has been started.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            AppData.debuglog("Calling end of showing after Geofence Exit...");
            EndOfShowingCall eosCall = new EndOfShowingCall();
            eosCall.execute("location");
            // Send notification and log the transition details.
            String sDetails = getGeofenceTransitionDetails(this, geofenceTransition, geofencingEvent.getTriggeringGeofences());
            sendNotification(sDetails);
        } else {
            // Log the error.
            AppData.debuglog("Geofence transition error");
        }
    }
}
