// Stand-in for Google Play services' geofencing client (play-services-location): it follows the fixes of the
// phone's LocationManager and, when one crosses a fence as asked (the initial trigger for where the phone
// is when the fences are added, then enter or exit), sends the PendingIntent with the transition, the
// fences crossed and the fix, which GeofencingEvent.fromIntent reads back.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    /** The fences added, by whichever client: like Play services, they outlive the client that added them. */
    private static final List<Watch> watches = new ArrayList<>();
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        LocationManager manager = FusedLocationProviderClient.manager(context);
        Watch watch = new Watch(context, manager, request, intent);
        try {
            FusedLocationProviderClient.follow(manager, watch, Looper.getMainLooper());
            // No cap on fences here, while Play services allows at most 100 per app; fences also
            // last only while this process lives, whereas Play services keeps them until reboot.
            watches.add(watch);
            Location fix = FusedLocationProviderClient.lastFix(manager);
            if (fix != null) {
                watch.onLocationChanged(fix);
            }
        } catch (SecurityException e) {
            manager.removeUpdates(watch);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.intent.equals(intent)) {
                watch.stop();
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Watch implements LocationListener {
        private final Context context;
        private final LocationManager manager;
        private final GeofencingRequest request;
        private final PendingIntent intent;
        private final long added = SystemClock.elapsedRealtime();
        private final Map<Geofence, Boolean> inside = new HashMap<>();

        Watch(Context context, LocationManager manager, GeofencingRequest request, PendingIntent intent) {
            this.context = context;
            this.manager = manager;
            this.request = request;
            this.intent = intent;
        }

        @Override
        public void onLocationChanged(Location fix) {
            ArrayList<String> entered = new ArrayList<>();
            ArrayList<String> exited = new ArrayList<>();
            for (Geofence fence : request.geofences) {
                // An expired fence is skipped but stays in the request and keeps being followed,
                // whereas Play services removes expired fences.
                if (fence.expirationDuration >= 0 && SystemClock.elapsedRealtime() - added > fence.expirationDuration) {
                    continue;
                }
                boolean in = fence.contains(fix);
                Boolean was = inside.put(fence, in);
                int asked = was == null ? request.initialTrigger & fence.transitionTypes : fence.transitionTypes;
                int transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((was == null || was != in) && (asked & transition) != 0) {
                    (in ? entered : exited).add(fence.getRequestId());
                }
            }
            send(Geofence.GEOFENCE_TRANSITION_ENTER, entered, fix);
            send(Geofence.GEOFENCE_TRANSITION_EXIT, exited, fix);
        }

        private void send(int transition, ArrayList<String> fences, Location fix) {
            if (fences.isEmpty()) {
                return;
            }
            Intent event = new Intent().putExtra(GeofencingEvent.TRANSITION, transition)
                    .putStringArrayListExtra(GeofencingEvent.FENCES, fences).putExtra(GeofencingEvent.FIX, fix);
            try {
                intent.send(context, 0, event);
            } catch (PendingIntent.CanceledException e) {
                stop();
            }
        }

        void stop() {
            manager.removeUpdates(this);
            watches.remove(this);
        }
    }
}
