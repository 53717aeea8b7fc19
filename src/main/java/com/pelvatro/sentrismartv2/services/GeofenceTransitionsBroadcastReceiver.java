/*
 * Handles geofence broadcasts from Play services location. onReceive decodes the GeofencingEvent
 * and stops on a null event or an error code. On an exit it clears the manual end-of-showing timer
 * flag, removes the geofence, starts an EndOfShowingCall with "location" and logs the triggering
 * geofence IDs. An enter event only logs the triggering coordinates, and any other transition code
 * is logged as unhandled.
 */
package com.pelvatro.sentrismartv2.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tasks.EndOfShowingCall;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTransitionsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Builds a log line from the transition name and the request IDs. For example, EXIT with
     * fences "a" and "b" gives "Exited: a, b", and an empty list gives "Exited: ".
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

    /**
     * Writes only to the debug log; no system notification is posted.
     */
    private void sendNotification(String notificationDetails) {
        AppData.debuglog(notificationDetails);
    }

    /**
     * Only ENTER and EXIT map to words. DWELL and every other code return "Unknown".
     */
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
    public void onReceive(Context context, Intent intent) {
        // A null action is only logged, and processing continues, because the event is decoded
        // from the intent whatever its action.
        if (intent.getAction() == null) {
            AppData.debuglog("[GeofenceTransitions] Intent(action = null)");
        }
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // fromIntent returns null when the intent carries no geofencing data, so the broadcast is
        // ignored.
        if(geofencingEvent == null) {
            AppData.debuglog("[GeofenceTransitions] Geofencing Event is null");
            return;
        }

        if (geofencingEvent.hasError()) {
            int errorCode = geofencingEvent.getErrorCode();
            AppData.debuglog("Geofence event error: " + errorCode);
            return;
        }
        AppData.debuglog("Geofence Broadcast Received");
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // The flag is cleared and the geofence removed before the end-of-showing call is
            // started.
            AppData.setShowManualEOSTimer(false);
            SentriSmart.removeGeofence();
            AppData.debuglog("Calling end of showing after Geofence Exit...");
            EndOfShowingCall eosCall = new EndOfShowingCall();
            eosCall.execute("location");
            // Send notification and log the transition details.
            String sDetails = getGeofenceTransitionDetails(context, geofenceTransition, geofencingEvent.getTriggeringGeofences());
            sendNotification(sDetails);
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // Enter is only logged here; it starts no task and changes no state.
            Location location = geofencingEvent.getTriggeringLocation();
            AppData.debuglog("Entered geofence at " + location.getLatitude() + ", " + location.getLongitude());
        } else {
            // Log the unhandled transition.
            AppData.debuglog("Not handling geofence transition: " + geofenceTransition);
        }
    }
}
