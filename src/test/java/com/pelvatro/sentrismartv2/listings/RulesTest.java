/*
 * Exercises a listing's appointment restrictions and auto-confirm rules under Robolectric. Each
 * test opens the listing's settings and reaches a rules list. It then submits the add form several
 * times: first incomplete, then with the times or dates in the wrong order, then valid. After each
 * failed save it checks the error text and dismisses it with ok. The auto-confirm test also checks
 * the form's layout through top and assertBeside, which read screen positions, and ends by
 * deleting the new rule and polling the backend until its ID is gone.
 */
package com.pelvatro.sentrismartv2.listings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList;
import com.pelvatro.sentrismartv2.support.AppHarness;

import android.view.View;

import backend.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A listing's appointment restrictions and auto-confirm rules: the lists, adding a rule and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void listsAndAddsAppointmentRestrictions() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentRestrictions);
        app.tap(R.id.viewEdit);
        Listings.arrive(app, MyListingsAppointmentRestrictionsList.class);
        // An existing restriction is listed before anything is added, and must still be listed at
        // the end.
        app.waitForFramedText("6:00 pm - 9:00 pm");

        // The add control is tapped through Listings.tapOnScreen, and runFrames lets the form draw
        // before its title is awaited.
        Listings.tapOnScreen(app, R.id.add);
        app.runFrames();
        app.waitForText("appointmentrestrictions");
        app.tap("timedrule");
        app.tap("onetimerule");
        app.tap(R.id.saveButton);
        // Saving a one-time rule without a start date is refused first.
        app.waitForText("startdaterequired");
        app.tap("ok");

        Listings.pickDate(app, R.id.editStartDateSelect, 1);
        // A start of 14:00 and an end of 13:00 put the end before the start, so the save gives
        // starttimebeforeendtime.
        Listings.pickTime(app, R.id.editStartTimeSelect, 14, 0);
        Listings.pickTime(app, R.id.editEndTimeSelect, 13, 0);
        app.tap(R.id.saveButton);
        app.waitForText("starttimebeforeendtime");
        app.tap("ok");

        // Moving the end to 15:00 gives a valid window, listed as 2:00 pm - 3:00 pm beside the
        // older 6:00 pm - 9:00 pm.
        Listings.pickTime(app, R.id.editEndTimeSelect, 15, 0);
        app.tap(R.id.saveButton);
        Listings.arrive(app, MyListingsAppointmentRestrictionsList.class);
        app.waitForFramedText("2:00 pm - 3:00 pm");
        app.waitForFramedText("6:00 pm - 9:00 pm");
    }

    @Test
    public void turnsOnAutoConfirmAndAddsARule() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.appointmentSettings);
        // Turning auto-confirm on reloads the settings, and the rules row appears only after that,
        // hence the two waits.
        app.tap(R.id.autoConfirmShowingSwitch);
        Listings.waitForSettings(app);
        AppHarness.waitUntil("the rules row", () -> app.findShown(R.id.viewAutoConfirm) != null);
        app.tap(R.id.viewAutoConfirm);
        Listings.arrive(app, MyListingsAutoConfirmRulesList.class);

        Listings.tapOnScreen(app, R.id.add);
        app.runFrames();
        app.waitForText("autoconfirmshowingacceptance");
        app.tap("repeatingrule");
        app.tap("alldayrule");
        // each weekday's name stands beside its box, and Save comes after the last field
        assertBeside(app.findShown(R.id.check_monday), app.findShown(R.id.text_monday));
        // top compares vertical screen positions, so Save must sit lower than the Saturday box.
        assertTrue("Save below the weekdays", top(app.findShown(R.id.save_button)) > top(app.findShown(R.id.check_saturday)));
        app.tap(R.id.save_button);
        // A repeating rule with no end date is refused before any date order is checked.
        app.waitForText("enddaterequired");
        app.tap("ok");

        // These picks put the end before the start while Monday is ticked, which the save refuses
        // with startdatebeforeenddate.
        Listings.pickDate(app, R.id.edit_start_date_select, 3);
        Listings.pickDate(app, R.id.edit_end_date_select, 1);
        app.tap("monday");
        app.tap(R.id.save_button);
        app.waitForText("startdatebeforeenddate");
        app.tap("ok");

        Listings.pickDate(app, R.id.edit_end_date_select, 10);
        app.tap(R.id.save_button);
        Listings.arrive(app, MyListingsAutoConfirmRulesList.class);
        // An all-day rule is listed as 12:00 am - 11:59pm, matched exactly as the screen writes
        // it.
        app.waitForFramedText("12:00 am - 11:59pm");

        // Takes the last showingrules record as the one just added and keeps its ID before the row
        // is removed.
        List<JsonObject> rules = app.backend().list("showingrules");
        String added = Store.str(rules.get(rules.size() - 1), "showingRuleID");
        Listings.tapInRow(app, "12:00 am - 11:59pm", R.id.remove);
        app.tap("ok");
        // Polls the backend rather than the screen, so the test passes only once the delete has
        // reached the store.
        AppHarness.waitUntil("the rule deleted", () -> app.backend().find("showingrules", "showingRuleID", added) == null);
    }

    /**
     * Returns the view's y on screen; getLocationOnScreen fills the array as x then y.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static void assertBeside(View box, View label) {
        int[] b = new int[2], l = new int[2];
        box.getLocationOnScreen(b);
        label.getLocationOnScreen(l);
        // The label must start at or past the box's right edge.
        assertTrue("label right of its box", l[0] >= b[0] + box.getWidth());
        // The vertical centres must agree within half the box's height; for example, a 40 px box
        // at y 100 has its centre at 120, so any label centre from 100 to 140 passes.
        assertEquals("label on its box's line", b[1] + box.getHeight() / 2, l[1] + label.getHeight() / 2, box.getHeight() / 2);
    }
}
