/*
 * Exercises a client's property list: archiving and unarchiving a home, and adding one by MLS
 * number and scheduling a showing of it. The @Before method signs in and opens the properties
 * list, so each test starts by picking a client. Process-death tests call restoreAfterProcessDeath
 * on one screen or on each step, check that the same text comes back, and press back down to the
 * LandingController to check the rebuilt backstack.
 */
package com.pelvatro.sentrismartv2.clients;

import static com.pelvatro.sentrismartv2.clients.Clients.say;
import static org.junit.Assert.assertNull;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client's properties (ListingsSelect): archive and unarchive one, add one and schedule a showing of it. */
@RunWith(RobolectricTestRunner.class)
public class ClientPropertiesTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void signIn() throws Exception {
        app.launch();
        app.signIn();
        Clients.openMyClients(app, "clientproperties");
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void archiveAClientsPropertyThenUnarchiveIt() {
        app.tapListRow("Dana Whitfield");
        app.waitForText("1250 Maple Ridge Road");
        // Archiving asks for confirmation first; the result shows only after ok, and done returns
        // to the client's list.
        app.tapListRow("9 Willow Bend");
        app.tap(say("archive"));
        app.tap(say("ok"));
        app.waitForText(say("propertyarchived"));
        app.tap(say("done"));
        app.waitForText("1250 Maple Ridge Road");
        // The archived home is gone from the active list but is still listed under the inactive
        // tab.
        assertNull(app.findText("9 Willow Bend"));
        app.tap(say("inactive"));
        app.tapListRow("9 Willow Bend");
        app.tap(say("unarchive"));
        app.tap(say("ok"));
        app.waitForText(say("propertyunarchvied"));
        app.tap(say("done"));
        app.waitForText("9 Willow Bend");
    }

    @Test
    public void theArchiveResultShowsAfterTheProcessIsRestored() {
        app.tapListRow("Dana Whitfield");
        app.tapListRow("9 Willow Bend");
        app.tap(say("archive"));
        app.tap(say("ok"));
        app.waitForText(say("propertyarchived"));
        // The restore happens on the archive result itself, which must show again rather than the
        // home's details.
        app.restoreAfterProcessDeath();
        app.waitForText(say("propertyarchived"));

        // Back down the restored stack (the result dropped the property's details): Dana's
        // properties, the client list, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("Dana's properties", () -> AppHarness.topController() instanceof ListingsSelectListing);
        app.waitForText("1250 Maple Ridge Road");
        app.pressBack();
        AppHarness.waitUntil("the client list", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    /** The system ends the app's process on a client's property; back, the screen shows that property again. */
    @Test
    public void thePropertyScreenShowsItsPropertyAfterTheProcessIsRestored() {
        app.tapListRow("Dana Whitfield");
        app.tapListRow("9 Willow Bend");
        app.waitForText(say("archive"));
        app.restoreAfterProcessDeath();
        app.waitForText("9 Willow Bend");
        app.waitForText(say("archive"));

        // Back down the restored stack: Dana's properties, the client list, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("Dana's properties", () -> AppHarness.topController() instanceof ListingsSelectListing);
        app.waitForText("1250 Maple Ridge Road");
        app.pressBack();
        AppHarness.waitUntil("the client list", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void addAPropertyByMlsNumberAfterAnEmptySearchThenScheduleIt() {
        app.tapListRow("Luis Ortega");
        app.waitForText("418 Birchwood Lane");
        app.tap(R.id.add);
        app.waitForText(say("addproperty"));
        // With neither an MLS number nor an address typed, add is refused with the
        // missingmlsandaddress message.
        Clients.tapOnScreen(app, R.id.button_add);
        app.waitForText(say("missingmlsandaddress"));
        app.tap(say("ok"));
        // An MLS number alone is then enough to reach the confirmation.
        app.type(R.id.edit_mls, "MLS-24031");
        Clients.tapOnScreen(app, R.id.button_add);
        app.waitForText(say("addlistingconfirmmessage"));
        Clients.tapOnScreen(app, R.id.button_confirm);
        app.waitForText(say("addedlistingtoclient"));
        app.tap(say("scheduleshowing"));
        app.waitForText(say("schedulenow"));
        Clients.tapOnScreen(app, R.id.editDateTimeSelect);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Three days ahead of today; Calendar.add rolls over the month and year, so the 30th of a
        // 31-day month becomes the 2nd of the next.
        day.add(java.util.Calendar.DATE, 3);
        // The date picker is the latest dialog after the tap; after its OK and an idle pass, the
        // latest dialog is the time picker that it opened, hence the second cast.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        app.reach(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        AppHarness.idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Sets 11:00, as hour 11 and minute 0 in 24-hour form.
        time.updateTime(11, 0);
        app.reach(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        AppHarness.idle();
        // No showing type chosen yet: the app asks for one.
        Clients.tapOnScreen(app, R.id.buttonSchedule);
        app.waitForText(say("appttypereq"));
        app.tap(say("ok"));
        ((android.widget.Spinner) app.find(R.id.spinnerShowingTypeDropdown)).setSelection(0);
        Clients.tapOnScreen(app, R.id.buttonSchedule);
        // Scheduling has succeeded once ScheduleSuccess is on top, and that screen names the added
        // home.
        AppHarness.waitUntil("the scheduled showing", () -> AppHarness.topController() instanceof ScheduleSuccess);
        app.waitForText("1250 Maple Ridge Road");
    }

    /** The system ends the app's process on each step of adding a property; back, each step goes on with the client and the property. */
    @Test
    public void aPropertyIsAddedAndScheduledAcrossProcessRestores() {
        app.tapListRow("Luis Ortega");
        app.waitForText("418 Birchwood Lane");
        app.tap(R.id.add);
        app.waitForText(say("addproperty"));
        // The first restore happens on the empty add form, so the MLS number is typed into the
        // restored screen.
        app.restoreAfterProcessDeath();
        app.type(R.id.edit_mls, "MLS-24031");
        Clients.tapOnScreen(app, R.id.button_add);
        app.waitForText(say("addlistingconfirmmessage"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("addlistingconfirmmessage"));
        Clients.tapOnScreen(app, R.id.button_confirm);
        app.waitForText(say("addedlistingtoclient"));
        // Restored on the success message, which must still offer to schedule the home just added.
        app.restoreAfterProcessDeath();
        app.waitForText(say("addedlistingtoclient"));
        app.tap(say("scheduleshowing"));
        app.waitForText(say("schedulenow"));
        // The schedule screen opened after all three restores still names the added home.
        app.waitForText("1250 Maple Ridge Road");
    }
}
