// Stand-in for Google Play services' fused location client (play-services-location), answering from the
// phone's LocationManager: the last known fix, and each new fix of its providers while updates are requested.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The last known fix: the GPS provider's, else the network's, else any provider's; null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastFix(manager(context)));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Hands each new fix to the callback on the looper (null: the caller's) until removeLocationUpdates. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request is ignored, so every fix of every provider arrives unthrottled, unlike Play
        // services, which paces and fuses fixes by the request.
        removeLocationUpdates(callback);
        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        try {
            follow(manager(context), listener, looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager(context).removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static Location lastFix(LocationManager manager) {
        // Returns the first fix found in provider order, however old, rather than a fused fix as
        // Play services gives.
        List<String> providers = manager.getAllProviders();
        for (List<String> order : Arrays.asList(Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER), providers)) {
            for (String provider : order) {
                Location fix = providers.contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (fix != null) {
                    return fix;
                }
            }
        }
        return null;
    }

    /** Every fix of the phone's providers (not the passive one, which repeats theirs) goes to the listener. */
    static void follow(LocationManager manager, LocationListener listener, Looper looper) {
        for (String provider : manager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, 0, 0, listener, looper);
            }
        }
    }
}
