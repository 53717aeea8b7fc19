/*
 * Wraps the fused location provider so a caller can start and stop high-accuracy location updates
 * and receive them through its own Callback. The class is itself the LocationCallback registered
 * with the client, so onLocationResult hands each result straight to the Callback given to the
 * constructor, and stop removes that same registration. Both start variants return false, without
 * requesting updates, when fine location permission has not been granted.
 */
package com.pelvatro.sentrismartv2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.pelvatro.sentrismartv2.data.AppData;

public class GpsManager extends LocationCallback {
    private static final long MIN_UPDATE_INTERVAL_MILLISECONDS = 1000;

    public interface Callback {

        void onLocationResult(LocationResult result);
    }

    private Context context;
    private Callback callback;

    private FusedLocationProviderClient client;

    /**
     * Requests updates at the given interval in milliseconds but caps delivery at one per
     * MIN_UPDATE_INTERVAL_MILLISECONDS, even if other requests produce fixes sooner.
     */
    private LocationRequest getLocationRequest(Integer interval) {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(interval)
                .setFastestInterval(MIN_UPDATE_INTERVAL_MILLISECONDS);

    }

    public boolean start() {
        // Defaults to a 1000 ms interval, equal to the fastest-interval cap.
        return start(1000);
    }
    public boolean start(Integer interval) {
        if (!checkLocationPermission(context)) {
            return false;
        }

        LocationRequest locationRequest = getLocationRequest(interval);
        client.requestLocationUpdates(locationRequest, this, null);

        return true;
    }
    /**
     * Same as start(interval), except the caller also sets the fastest interval instead of the
     * 1000 ms default.
     */
    public boolean start(Integer interval, Integer fastestInterval) {
        if (!checkLocationPermission(context)) {
            return false;
        }

        LocationRequest locationRequest = getLocationRequest(interval, fastestInterval);
        client.requestLocationUpdates(locationRequest, this, null);

        return true;
    }

    private LocationRequest getLocationRequest(Integer interval, Integer fastestInterval) {
        return LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(interval)
            .setFastestInterval(fastestInterval);

    }

    public GpsManager(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;

        client = LocationServices.getFusedLocationProviderClient(context);
    }

    private boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public Task<Location> getLastKnownLocation() {
        @SuppressLint("MissingPermission") final Task<Location> lastLocation = client.getLastLocation();

        return lastLocation;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Forwards every batch unchanged; callback is never checked for null.
        callback.onLocationResult(locationResult);
    }

    public void stop() {
        // Stop GPS scan
        AppData.debuglog("Stop GPS scan");
        if (client != null) {
            client.removeLocationUpdates(this);
        }

    }
}
