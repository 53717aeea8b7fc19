// Stand-in for Google Play services' LocationRequest (play-services-location). The stand-in's client hands on
// every fix the phone's LocationManager gives, so priority and intervals are taken but change nothing.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Takes the priority and drops it, where Play services keeps it in the request.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
