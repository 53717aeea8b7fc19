/*
 * Finds the device's position in two ways: a one-shot pick of the most accurate last known fix
 * among the enabled providers, and a single live fix from a named provider. The live path first
 * stores the LocationManager, the provider name and the listener in PropertiesData. On the first
 * fix, the listener unregisters itself and cancels the task held in PropertiesData. It then stores
 * the location and its accuracy there and starts a new PropertiesCall. Both paths get system
 * services through app-wide contexts from MainActivity or SentriSmart.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.tasks.PropertiesCall;

import java.util.List;

public class LocationHelper {

    /**
     * Returns null when fine location permission is missing or when no enabled provider has a last
     * known fix; callers must handle that null.
     */
    public static Location getCurrentLocation() {
        final int rslt = ContextCompat.checkSelfPermission(MainActivity.getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (rslt != PackageManager.PERMISSION_GRANTED) {
            // no fine location permission, nothing to report
            return null;
        }

        LocationManager locationManager = (LocationManager)MainActivity.getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);



            // getProviders(true) lists only enabled providers, so an empty list leaves
            // bestLocation null.
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null)
                {
                    continue;
                }
                // getAccuracy is a radius in meters, so smaller is better: a 5 m GPS fix replaces
                // a 30 m network fix, and on a tie the provider seen first is kept.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    // keep the most accurate last known location
                    bestLocation = l;
                }
            }


        return bestLocation;
    }

    public static void getLocation(String provder)
    {
        final LocationManager locationManager = (LocationManager)SentriSmart.getContext().getSystemService(Context.LOCATION_SERVICE);
        PropertiesData.setLocationMgr(locationManager);

        locationManager.getProvider(provder);
        PropertiesData.setProvider(provder);

        LocationListener locationListener  = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering first makes the listener one-shot, so later fixes cannot start
                // more PropertiesCall runs.
                locationManager.removeUpdates(this);
                PropertiesData.getTask().cancel(true);
                PropertiesData.setLocation(location);
                PropertiesData.setAccuracy(location.getAccuracy());
                PropertiesCall UpdateProperties = new PropertiesCall();
                UpdateProperties.execute();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onProviderDisabled(String provider) {}
        };
        // The listener is stored before registration so that other code can find it through
        // PropertiesData to remove it.
        PropertiesData.setLocationListener(locationListener);
        // When the provider is disabled, no updates are requested, though the provider and
        // listener are already stored. Otherwise updates are asked for with a 600 ms minimum
        // interval and a 100 m minimum distance.
        if (locationManager.isProviderEnabled(provder))
            locationManager.requestLocationUpdates(provder, 600, 100, locationListener);

    }
}
