/*
 * Signs in as avery.cole and opens CalendarSettings from the dashboard's calendarsync tile, then
 * follows two paths. Saving a new sync filter leads to the home dashboard, and the choice must
 * still be there when the settings are opened again. Stopping the sync replaces the synced
 * controls with a sign-in part. The filter is read as the checked button of R.id.radioGroup.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.RadioGroup;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calendar sync settings (the dashboard's calendar sync tile of a user without lockboxes, whose
 * calendar is synced) and the home dashboard the settings lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void openCalendarSettings() throws Exception {
        Screen.signIn(app, "avery.cole", "Calendar#2025");
        Screen.waitFor(Dashboard.class);
        Screen.tapTile(app, "calendarsync");
        Screen.waitFor(CalendarSettings.class);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Returns the id of the checked radio button, or -1 when none is checked, so the waits compare
     * it with R.id.la_rb and R.id.all_rb.
     */
    private int checked() {
        return ((RadioGroup) app.find(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void theSyncFilterIsChangedAndTheHomeDashboardFollows() {
        // The check is polled rather than asserted at once, since the saved filter may reach the
        // group after the screen is shown.
        AppHarness.waitUntil("the saved filter", () -> checked() == R.id.la_rb);
        app.waitForText("stopcalendarsync (google)");
        app.tap(R.id.all_rb);
        app.tap(R.id.save);

        Screen.waitFor(SKSSHomeDashboard.class);
        app.waitForText("todaysappointments");
        AppHarness.waitUntil("today's counts", () -> Screen.exact(app, "1") != null);
        Screen.tap(app, "myitineraries");
        Screen.waitFor(ItineraryListV2.class);

        // Three back presses, each followed by runFrames, take the stack from ItineraryListV2 back
        // to Dashboard, which the next line checks.
        for (int i = 0; i < 3; i++) {
            app.activity().onBackPressed();
            app.runFrames();
        }
        Screen.waitFor(Dashboard.class);
        Screen.tapTile(app, "calendarsync");
        Screen.waitFor(CalendarSettings.class);
        // The reopened settings must show all_rb, which shows the save was stored and not only
        // displayed.
        AppHarness.waitUntil("the new filter", () -> checked() == R.id.all_rb);
    }

    @Test
    public void stoppingTheSyncOffersToSignInAgain() {
        app.waitForText("stopcalendarsync (google)");
        app.tap(R.id.syncStopButton);
        app.waitForText("stopnylascalendarsyncconfirm");
        Screen.tap(app, "yes");
        app.waitForText("nylasstopsyncsuccess");
        Screen.tap(app, "ok");
        // Once the sync stops, only the sign-in part is shown: findShown gives null for each
        // synced control and a view for signInButton.
        AppHarness.waitUntil("the sign-in part", () -> app.findShown(R.id.unSyncedContainer) != null);
        assertNull(app.findShown(R.id.syncedContainer));
        assertNull(app.findShown(R.id.syncStopButton));
        assertNull(app.findShown(R.id.save));
        assertNull(app.findShown(R.id.cancel));
        assertNotNull(app.findShown(R.id.signInButton));
    }
}
