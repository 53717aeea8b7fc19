/*
 * Covers changing a listing's appointment settings through their pickers and checking that each
 * change was saved. Each test opens the listing, expands a section, picks a value and saves.
 * backOnSettings then goes back to My Listings and reopens the same listing and section, so the
 * checks read settings loaded after the save. settings() returns the top screen as
 * MyListingsSettings, so a test can check the loaded settings object as well as the shown text.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's appointment settings: type, advance notice, maximum length, pending action, temporary access. */
@RunWith(RobolectricTestRunner.class)
public class ListingSettingsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    private static MyListingsSettings settings() {
        // Callers use this only after backOnSettings has waited for the settings screen, so the
        // cast matches the screen on top.
        return (MyListingsSettings) AppHarness.topController();
    }

    /**
     * Waits until the listing's settings screen is back on top with its answers in, then opens the listing and the section again: a picker
     * saves and closes at once, so the screen loads the settings beside the save and may show them as they were before it.
     */
    private void backOnSettings(int dropdown) throws Exception {
        AppHarness.waitUntil("the settings screen", () -> AppHarness.topController() instanceof MyListingsSettings);
        Listings.waitForSettings(app);
        // Going back and reopening the listing makes the screen load the settings again after the
        // picker's save.
        app.activity().onBackPressed();
        Listings.arrive(app, MyListingsList.class);
        app.scrollListTo("418 Birchwood Lane");
        app.tapListRow("418 Birchwood Lane");
        Listings.waitForSettings(app);
        Listings.openDropdown(app, dropdown);
    }

    @Test
    public void changesTheAppointmentType() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        // The section's rows stay hidden until its header is tapped, so none is shown before
        // openDropdown.
        assertTrue("the section's rows show once its header is tapped", app.findShown(R.id.appointmentMode) == null);
        Listings.openDropdown(app, R.id.appointmentSettings);
        app.waitForText("appointmentrequired");
        app.tap(R.id.appointmentMode);
        app.waitForText("selectthetypeofappointment");
        app.waitForFramedText("courtesycall");
        app.tapListRow("goandshow");
        app.tap(R.id.save_button);
        backOnSettings(R.id.appointmentSettings);
        // The check reads the loaded settings object rather than a label, and waits because the
        // reload can finish after the screen is already back.
        AppHarness.waitUntil("go and show", () -> "goandshow".equals(settings().getSettings().getAppointments().getAppointmentMode()));
        app.waitForText("autoconfirmshowingacceptancenote");
        Switch autoConfirm = app.find(R.id.autoConfirmShowingSwitch);
        // With go and show picked, the auto-confirm note is shown and its switch is disabled.
        assertFalse(autoConfirm.isEnabled());
    }

    @Test
    public void changesTheAdvanceNoticeAndTheMaximumShowingLength() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentRestrictions);
        app.waitForText("onehour");
        app.tap(R.id.advancedNoticeRequired);
        app.waitForText("setadvancednoticerequired");
        app.waitForFramedText("twentyfourhours");
        app.tapListRow("twentyfourhours");
        // This picker saves with R.id.save while the length picker uses R.id.save_button, because
        // each screen has its own id.
        app.tap(R.id.save);
        backOnSettings(R.id.appointmentRestrictions);
        app.waitForText("twentyfourhours");

        app.waitForText("sixtyminutes");
        app.tap(R.id.maxShowingLength);
        app.waitForText("setmaxshowinglength");
        app.waitForFramedText("ninetyminutes");
        app.tapListRow("ninetyminutes");
        app.tap(R.id.save_button);
        backOnSettings(R.id.appointmentRestrictions);
        app.waitForText("ninetyminutes");
        // The old length's label is gone after the reload, which shows the row was replaced rather
        // than another one added.
        assertTrue(app.findText("sixtyminutes") == null);
    }

    @Test
    public void opensAListingWithoutShowingRestrictions() throws Exception {
        app.launch();
        // Removing showingRestrictions from the defaults before sign-in makes the listing load
        // without that block, and the section must still open and show its label.
        app.backend().object("listingsettingsdefaults").remove("showingRestrictions");
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentRestrictions);
        app.waitForText("advancednoticerequired");
    }

    @Test
    public void picksWhatHappensToAppointmentsWhenTheListingGoesPending() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentSettings);
        app.waitForText("keepappointments");
        app.tap(R.id.pending_behavior_container);
        app.waitForText("cancelappointmentsdescription");
        // Ticking cancel changes the behaviour, and after the reload cancelappointments shows in
        // place of keepappointments.
        app.tap(R.id.cancelCheck);
        app.tap(R.id.save);
        backOnSettings(R.id.appointmentSettings);
        AppHarness.waitUntil("cancel appointments", () -> app.findText("cancelappointments") != null && app.findText("keepappointments") == null);
    }

    @Test
    public void setsTheTemporaryAccessForOutOfAreaAgents() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentSettings);
        app.tap(R.id.temporaryAccess);
        app.waitForText("temporaryaccessforooaagents");
        // The option is tapped by its shown text, not by an id.
        app.tap("onedaycode");
        app.tap(R.id.save);
        backOnSettings(R.id.appointmentSettings);
        AppHarness.waitUntil("one-day code", () -> "onedaycode".equals(settings().getSettings().getAppointments().getSelectedTemporaryAccessMethod()));
    }
}
