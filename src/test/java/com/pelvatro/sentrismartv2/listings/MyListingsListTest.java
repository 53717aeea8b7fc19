/*
 * Drives the My Listings screens through AppHarness under Robolectric, one fresh harness per test
 * that tearDown closes afterwards. Each test starts from Listings.openMyListings and then checks
 * one of three things: the list and one listing's settings, the search filter, or the add-listing
 * form. Checks wait with waitForText or waitUntil rather than asserting at once. The add test goes
 * on past its success screen to the new listing's settings, so it needs Done to lead there.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Listings: the list of the agent's listings, opening one, adding one. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsListTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own harness and no
     * screen state carries over.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void listsTheAgentsListingsAndOpensOne() throws Exception {
        Listings.openMyListings(app);
        app.waitForText("418 Birchwood Lane");
        app.waitForText("77 Harbor View Court");
        // Scrolls to the far row first, so the absence check below runs over the list as scrolled,
        // not only its first rows.
        app.scrollListTo("26 Quarry Hill Drive");
        assertNull("another agent's listing", app.findText("1250 Maple Ridge Road"));

        // Scrolls back, since the earlier scroll may have moved this row away from where
        // tapListRow can reach it.
        app.scrollListTo("77 Harbor View Court");
        app.tapListRow("77 Harbor View Court");
        Listings.waitForSettings(app);
        // The summary line joins price, status and MLS number with " | ", and 274500 is written as
        // $274,500.
        app.waitForText("$274,500 | ACTIVE | MLS #MLS-24023");
        app.waitForText("lockboxsn: 00012346");
        // The showing instructions sit in a dropdown, so their text is only looked for after
        // opening it.
        Listings.openDropdown(app, R.id.showingInstructions);
        app.waitForText("Go and show. Please remove shoes.");
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        Listings.openMyListings(app);
        app.waitForText("418 Birchwood Lane");
        app.type(R.id.edit_text_address, "Harbor");
        // Both conditions must hold together, the other row gone and the matching row kept, so a
        // list that merely emptied would not pass.
        AppHarness.waitUntil("the search", () -> app.findText("418 Birchwood Lane") == null && app.findText("77 Harbor View Court") != null);
        app.type(R.id.edit_text_address, "Nowhere Street");
        // A query that matches nothing shows the noresults text.
        app.waitForText("noresults");
    }

    @Test
    public void addsAListingAndShowsItsSuccessScreen() throws Exception {
        Listings.openMyListings(app);
        app.tap(R.id.record_add_listing);
        app.waitForText("Lakeside Board of Realtors");
        app.waitForText("Jordan Reyes");

        // the form checks its required fields first
        app.tap(R.id.button_add_new_listing);
        // Submitting the empty form shows addressline1 with required, and ok must dismiss that
        // dialog before the fields can be filled.
        app.waitForText("addressline1");
        app.waitForText("required");
        app.tap("ok");

        app.type(R.id.address_1, "5 Orchard Path");
        app.type(R.id.city, "Lakeside");
        Spinner state = app.find(R.id.state);
        // Picks the state by spinner position 2, not by name, so this depends on the order of the
        // spinner's entries.
        state.setSelection(2);
        app.type(R.id.zip, "55401");
        app.type(R.id.mls, "MLS-30001");
        app.type(R.id.price, "315000");
        app.tap(R.id.button_add_new_listing);
        // Waits on the top controller's class, so the next checks only run once the success screen
        // has been pushed.
        AppHarness.waitUntil("the success screen", () -> AppHarness.topController() instanceof MyListingsAddListingSuccess);
        app.waitForText("listingaddedsuccessfully");
        // waitForText returns the view holding the address; that same view's text must also carry
        // mls# MLS-30001.
        assertTrue(app.waitForText("5 Orchard Path").getText().toString().contains("mls# MLS-30001"));

        app.tap(R.id.buttonDone);
        Listings.waitForSettings(app);
        app.waitForText("$315,000 | ACTIVE | MLS #MLS-30001");
        // No lockbox was chosen in the form, so the new listing shows its serial as unassigned.
        app.waitForText("lockboxsn: unassigned");
    }
}
