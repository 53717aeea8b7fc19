// Stand-in for Google Play services' GeofencingEvent (play-services-location): reads back the transition, the
// fences and the fix that the stand-in's GeofencingClient put into the intent it sent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String TRANSITION = "geofence.transition";
    static final String FENCES = "geofence.fences";
    static final String FIX = "geofence.fix";

    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    /** Null for an intent that the geofencing client did not send. */
    public static GeofencingEvent fromIntent(Intent intent) {
        return intent != null && intent.hasExtra(TRANSITION) ? new GeofencingEvent(intent) : null;
    }

    /** The stand-in sends no error events. */
    public boolean hasError() {
        return false;
    }

    public int getErrorCode() {
        return -1;
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(TRANSITION, -1);
    }

    /** The fences crossed, by request id. */
    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> fences = new ArrayList<>();
        for (String id : intent.getStringArrayListExtra(FENCES)) {
            fences.add(new Geofence.Builder().setRequestId(id).build());
        }
        return fences;
    }

    public Location getTriggeringLocation() {
        return intent.getParcelableExtra(FIX);
    }
}
