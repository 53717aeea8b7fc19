/*
 * Sets up Robolectric's shadow Android services so the lockbox screens see a phone with Bluetooth
 * LE, the granted permissions and a GPS fix, and holds the sign-in-and-navigate steps the tests
 * share. Every method is static and acts on RuntimeEnvironment's application, so its effects last
 * for the current test's app. The device setup runs before the screens that check it are opened;
 * the navigation helpers need an AppHarness already launched.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.pelvatro.sentrismartv2.support.AppHarness;

import org.robolectric.RuntimeEnvironment;

/** The phone the lockbox screens run on: Bluetooth LE on, location known, the permissions the user granted. */
final class Phone {
    /**
     * Not instantiable: the class holds only static helpers.
     */
    private Phone() {
    }

    /** Bluetooth LE present and switched on, with the location and Bluetooth permissions granted. */
    static void withBluetooth() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the location and Bluetooth runtime permissions in one call; camera is not among
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Declares the BLE system feature so a feature check on the package manager passes.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Enables the default adapter through its shadow, so the adapter reports Bluetooth as
        // switched on.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** The phone's last GPS fix, in Lakeside. */
    static void at(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A GPS_PROVIDER fix with 10 m accuracy, stamped with the current time.
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        // The provider is enabled as well as given the fix, so code that checks the provider first
        // also gets the location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Signs in as the seed user and taps the listing with this address in My Listings. */
    static void openMyListing(AppHarness app, String address) {
        app.signIn();
        // releaseshackle is awaited as the sign that the screen after sign-in is up before the
        // menu is opened.
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylistings");
        // Scrolls first so a listing below the first screen can be tapped.
        app.scrollListTo(address);
        app.tapListRow(address);
    }

    /** Signs in as the seed user and opens a row of the side menu's My Lockboxes section. */
    static void openMyLockboxes(AppHarness app, String row) {
        app.signIn();
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylockboxes");
        // row is the section item's menu text, such as manageproperties, sentriconnect or
        // propertyaccesssettings.
        app.tapMenu(row);
    }
}
