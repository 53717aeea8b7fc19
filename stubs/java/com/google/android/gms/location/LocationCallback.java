// Stand-in for Google Play services' LocationCallback (play-services-location): what receives the fixes that
// the stand-in's FusedLocationProviderClient takes from the phone's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
