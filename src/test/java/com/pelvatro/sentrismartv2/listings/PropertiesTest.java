/*
 * Covers lockbox and property flows under Robolectric: assigning a lockbox to a listing from a
 * past date, a listing's showing instructions, the property summary after a key-door open, and the
 * RPR web page. pickLockbox and startWithLockbox are the two entry points. pickLockbox signs in
 * with Bluetooth on and walks the My Lockboxes menu to a row. startWithLockbox also clears Scan's
 * singleton and creates an owned LockboxDevice before sign-in. Listings.arrive pins each step to
 * the controller class expected on top, so a navigation change fails at the step where it goes
 * wrong.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.CustomLBSettings.CustomRegions;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettings;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.RPR.RPRController;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Calendar;

import device.LockboxDevice;

/** A lockbox's property: assigning it to a listing from a date, the showing instructions, the summary, the property report. */
@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs in and picks a lockbox from one of the My Lockboxes menu's lists (they ask for Bluetooth first). */
    private void pickLockbox(String menuItem, String lockbox) throws Exception {
        app.launch();
        // Bluetooth is turned on after launch but before sign-in, so the lockbox lists can open
        // without asking for it.
        LockboxDevice.bluetoothOn();
        app.signIn();
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu(menuItem);
        app.waitForFramedText(lockbox);
        app.tapListRow(lockbox);
    }

    @Test
    public void assignsALockboxToAListingFromADate() throws Exception {
        pickLockbox("manageproperties", "00012347");
        Listings.arrive(app, ModifyListing.class);
        // The screen names the picked lockbox by its serial, and the listing's settings show the
        // same serial at the end of the test.
        app.waitForText("lockboxserialnumbershort: 00012347");
        app.scrollListTo("26 Quarry Hill Drive");

        // no listing chosen yet
        app.tap(R.id.assignbutton);
        // Assigning before any listing is chosen brings up the SE-80042 message, which done
        // dismisses.
        app.waitForText("SE-80042");
        app.tap("done");

        app.tapListRow("26 Quarry Hill Drive");
        app.tap(R.id.layoutlistingDate);
        // Sets the start date on the picker directly, three days before today; Calendar.MONTH is
        // zero-based, as updateDate expects, so it is passed through unchanged.
        Calendar since = Calendar.getInstance();
        since.add(Calendar.DAY_OF_MONTH, -3);
        ((DatePicker) app.find(R.id.dt_date_picker)).updateDate(since.get(Calendar.YEAR), since.get(Calendar.MONTH), since.get(Calendar.DAY_OF_MONTH));
        app.tap(R.id.assignbutton);
        app.waitForText("lockboxwillbeassigned");
        // The confirmation's texts must not contain Branded; the failure message prints
        // visibleTexts to show what was on screen.
        assertFalse("no placeholder button: " + app.visibleTexts(), app.visibleTexts().toString().contains("Branded"));
        app.tap("confirm");
        // a Bluetooth lockbox in an association with regions is assigned within a region
        Listings.arrive(app, CustomRegions.class);
        // North Shore is the region picked here, and Next after it completes the assignment.
        app.waitForFramedText("North Shore");
        app.tapListRow("North Shore");
        app.tap(R.id.buttonNext);
        app.waitForText("successfulassignment");
        app.tap("done");

        // Checks the assignment from the listing's side: reopening the listing through My Listings
        // must show lockbox 00012347.
        app.openMenu();
        app.tapMenu("mylistings");
        Listings.arrive(app, MyListingsList.class);
        app.scrollListTo("26 Quarry Hill Drive");
        app.tapListRow("26 Quarry Hill Drive");
        Listings.waitForSettings(app);
        app.waitForText("lockboxsn: 00012347");
    }

    @Test
    public void showsAListingsShowingInstructions() throws Exception {
        pickLockbox("propertyaccesssettings", "418 Birchwood Lane");
        Listings.arrive(app, ShowingInstructions.class);
        // Waits until the knock box is both shown and checked, because the saved instructions fill
        // in after the screen appears.
        AppHarness.waitUntil("the instructions", () -> app.findShown(R.id.checkKnock) != null && ((CheckBox) app.find(R.id.checkKnock)).isChecked());
        assertTrue(!((CheckBox) app.find(R.id.checkShoes)).isChecked());
        app.waitForText("setshowinginstructions");

        // Ticking remove shoes and submitting must return to PropertyAccessSettings.
        app.tap(R.id.checkShoes);
        app.tap(R.id.buttonSubmit);
        Listings.arrive(app, PropertyAccessSettings.class);
    }

    /** A new start of the app with Bluetooth on (the scan must not keep an earlier test's) and a lockbox at hand. */
    private LockboxDevice startWithLockbox(long serial) throws Exception {
        // Clears Scan's static INSTANCE by reflection, passing null as the target because the
        // field is static; renaming that field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        // The device is made after Bluetooth is on and before sign-in.
        LockboxDevice box = LockboxDevice.owned(serial, 100234);
        app.signIn();
        app.waitForText("releaseshackle");
        // Lets one second of app time pass before the caller acts on the box.
        AppHarness.runFor(1000);
        return box;
    }

    @Test
    public void showsThePropertySummaryOnceTheKeyDoorIsOpen() throws Exception {
        LockboxDevice box = startWithLockbox(12347);
        // The box's enter press leads the app to ask for a PIN, and 2468 is the PIN these tests
        // enter for the owner.
        box.pressEnter();
        app.waitForText("enterpin");
        app.type(R.id.pinAccess, "2468");
        app.tap("getkeybutton");
        // The connection steps run on the app's clock, so three seconds are run before retrievekey
        // is looked for.
        AppHarness.runFor(3000);
        app.waitForText("retrievekey");
        // the continue button waits for the key to be taken out
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        app.tap(R.id.buttonContinue);
        Listings.arrive(app, PropertySummary.class);
        // For this box the summary shows the listing-not-assigned text.
        app.waitForText("listingsummarynotassigned");
    }

    @Test
    public void opensThePropertyReport() throws Exception {
        // This test never turns Bluetooth on, because sign-in alone reaches the RPR button.
        app.launch();
        app.signIn();
        app.waitForText("releaseshackle");
        app.tap(R.id.button_rpr);
        Listings.arrive(app, RPRController.class);
        // settle gives the web view's load time to run before its last URL is read.
        AppHarness.settle(2000);
        android.webkit.WebView web = AppHarness.topController().getView().findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL loaded, and the test only checks that
        // it contains /market/AG10001.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().contains("/market/AG10001"));
    }
}
