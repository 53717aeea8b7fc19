/*
 * Drives the edit and delete flows for a hand-entered listing through the app as a user would,
 * each test starting from a fresh AppHarness that tearDown closes. openEdit reaches the edit form
 * through the shared Listings helpers. It then waits until the form holds the listing being
 * edited, so later typing replaces loaded values. The tests check what the screens show after a
 * failed save, a good save, a plain delete, and both answers to the lockbox question that a
 * listing with a lockbox raises before it can be deleted.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing and deleting a listing the agent keyed in by hand (the settings screen's edit icon). */
@RunWith(RobolectricTestRunner.class)
public class EditDeleteListingTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own harness and no
     * screen or backend state carries over from another test.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    private void openEdit(String address) throws Exception {
        Listings.openListing(app, address);
        app.tap(R.id.edit_profile_image);
        AppHarness.waitUntil("the edit screen", () -> AppHarness.topController() instanceof MyListingsEditListing);
        // The screen being on top is not enough: this also waits until the address field holds
        // this listing's address, which shows the form has been filled from it.
        AppHarness.waitUntil("the listing in the form", () -> address.equals(((EditText) app.find(R.id.my_listings_edit_listing_address_line_1_edit_text)).getText().toString()));
    }

    @Test
    public void editsAListing() throws Exception {
        openEdit("26 Quarry Hill Drive");
        app.waitForText("Lakeside Board of Realtors");
        EditText city = app.find(R.id.my_listings_edit_listing_city_edit_text);
        assertEquals("North Shore", city.getText().toString());

        // Clearing the city makes the save stop with a required-field alert, and tapping ok
        // dismisses it and leaves the form open for the next edits.
        app.type(R.id.my_listings_edit_listing_city_edit_text, "");
        app.tap(R.id.my_listings_edit_listing_save_changes_button);
        app.waitForText("required");
        app.tap("ok");

        app.type(R.id.my_listings_edit_listing_city_edit_text, "Lakeside");
        app.type(R.id.my_listings_edit_listing_price_edit_text, "299000");
        app.type(R.id.my_listings_edit_listing_mls_edit_text, "MLS-30002");
        app.tap(R.id.my_listings_edit_listing_save_changes_button);
        AppHarness.waitUntil("back on the settings", () -> AppHarness.topController() instanceof MyListingsSettings);
        Listings.waitForSettings(app);
        // The price typed as 299000 comes back with a dollar sign and thousands separator, joined
        // to the status and the MLS number by vertical bars, which shows the save was stored and
        // reloaded.
        app.waitForText("$299,000 | ACTIVE | MLS #MLS-30002");
        app.waitForText("Lakeside, MN 55410");
    }

    @Test
    public void deletesAListingWithoutALockbox() throws Exception {
        openEdit("26 Quarry Hill Drive");
        app.tap(R.id.my_listings_edit_listing_delete_button);
        app.waitForText("areyousuredeletelisting");
        app.tap("yes");
        AppHarness.waitUntil("My Listings", () -> AppHarness.topController() instanceof MyListingsList);
        // Either of the other listings appearing shows the list has loaded, and only then does the
        // missing deleted address mean anything.
        AppHarness.waitUntil("the listings", () -> app.findText("Harbor View Court") != null || app.findText("418 Birchwood Lane") != null);
        app.scrollListTo("418 Birchwood Lane");
        assertNull(app.findText("26 Quarry Hill Drive"));
    }

    @Test
    public void aListingWithALockboxAsksWhetherTheLockboxIsStillOnIt() throws Exception {
        openEdit("77 Harbor View Court");
        app.tap(R.id.my_listings_edit_listing_delete_button);
        AppHarness.waitUntil("the lockbox question", () -> AppHarness.topController() instanceof MyListingsDeleteAttached);
        app.waitForText("islockboxattachedtolisting");

        // yes: the lockbox must come off first; the listing stays
        app.tap(R.id.button_yes);
        // Answering yes shows a prompt to take the lockbox off, and done returns to the settings
        // with the listing still there.
        app.waitForText("pleaseremovelockboxfromlisting");
        app.tap(R.id.button_done);
        Listings.waitForSettings(app);
        app.waitForText("77 Harbor View Court");

        // no: the listing is deleted
        app.tap(R.id.edit_profile_image);
        // The second round starts from the same settings screen and reopens the edit form without
        // going back through the list.
        AppHarness.waitUntil("the edit screen", () -> AppHarness.topController() instanceof MyListingsEditListing);
        app.tap(R.id.my_listings_edit_listing_delete_button);
        AppHarness.waitUntil("the lockbox question", () -> AppHarness.topController() instanceof MyListingsDeleteAttached);
        app.tap(R.id.button_no);
        // Answering no shows a confirmation naming the lockbox by its serial number, and the
        // listing is deleted only after confirm is tapped.
        app.waitForText("lockboxserialnumbershort: 00012346");
        app.tap(R.id.button_confirm);
        AppHarness.waitUntil("My Listings", () -> AppHarness.topController() instanceof MyListingsList);
        app.waitForText("418 Birchwood Lane");
        assertNull(app.findText("77 Harbor View Court"));
    }
}
