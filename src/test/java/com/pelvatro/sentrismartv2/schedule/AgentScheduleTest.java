package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The agent's schedule calendar (the dashboard's full schedule), an appointment's details and its edit form. */
@RunWith(RobolectricTestRunner.class)
public class AgentScheduleTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void openCalendar() throws Exception {
        Screen.signIn(app);
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        // The showings come in above the button first: it is tapped where it then stands.
        app.waitForText("418 Birchwood Lane");
        Screen.tap(app, "viewfullschedule");
        Screen.waitFor(AgentScheduleCalendar.class);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static String month(LocalDate day) {
        return day.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault());
    }

    @Test
    public void theCalendarShowsTheShowingsOfTheDayPickedAndOpensAnItinerary() {
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("Dana Whitfield");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Screen.tapRowOf(app, String.valueOf(tomorrow.getDayOfMonth()), month(tomorrow));
        app.waitForText("9 Willow Bend");
        Screen.swipeDownTo(app, R.id.showingsList, "418 Birchwood Lane");
        assertFalse(Screen.shows(app, "1250 Maple Ridge Road"));

        // An itinerary's card opens the itinerary with its showings.
        LocalDate tour = LocalDate.now().plusDays(2);
        Screen.tapRowOf(app, String.valueOf(tour.getDayOfMonth()), month(tour));
        Screen.tapRowOf(app, "Luis - North Shore tour");
        Screen.waitFor(ItineraryDetailV2.class);
        app.waitForText("1250 Maple Ridge Road");
    }

    /** Opens the edit form of the showing at 9 Willow Bend from its day in the calendar. */
    private void openEdit(LocalDate day) {
        Screen.tapRowOf(app, String.valueOf(day.getDayOfMonth()), month(day));
        app.reach(Screen.rowWith(app, "9 Willow Bend").findViewById(R.id.pencil)).performClick();
        app.runFrames();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.waitForText("dana.whitfield@mail.test");
        app.tap(R.id.buttonEdit);
        Screen.waitFor(AgentScheduleEdit.class);
    }

    /** The appointment's details come back when the system restores the app after ending its process. */
    @Test
    public void anAppointmentsDetailsShowAfterTheProcessIsRestored() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Screen.tapRowOf(app, String.valueOf(tomorrow.getDayOfMonth()), month(tomorrow));
        app.reach(Screen.rowWith(app, "9 Willow Bend").findViewById(R.id.pencil)).performClick();
        app.runFrames();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.waitForText("dana.whitfield@mail.test");
        app.restoreAfterProcessDeath();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.waitForText("dana.whitfield@mail.test");
        app.waitForText("9 Willow Bend");
    }

    /** The reason screen of an appointment's cancel comes back after the process is restored, and Back goes down to the details, the calendar and the dashboard. */
    @Test
    public void anAppointmentsCancelReasonShowsAfterTheProcessIsRestored() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Screen.tapRowOf(app, String.valueOf(tomorrow.getDayOfMonth()), month(tomorrow));
        app.reach(Screen.rowWith(app, "9 Willow Bend").findViewById(R.id.pencil)).performClick();
        app.runFrames();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.tap(R.id.buttonCancel);
        Screen.waitFor(CancellationReason.class);
        app.waitForText("9 Willow Bend");
        app.restoreAfterProcessDeath();
        Screen.waitFor(CancellationReason.class);
        app.waitForText("9 Willow Bend");
        app.pressBack();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.waitForText("dana.whitfield@mail.test");
        app.pressBack();
        Screen.waitFor(AgentScheduleCalendar.class);
        app.pressBack();
        Screen.waitFor(Dashboard.class);
        app.waitForText("418 Birchwood Lane");
    }

    /** The client list of a showing scheduled from the calendar comes back with its property after the process is restored, and Back goes down to the property search, the calendar and the dashboard. */
    @Test
    public void theClientListOfANewShowingShowsAfterTheProcessIsRestored() {
        app.tap(R.id.buttonAdd);
        Screen.waitFor(SelectProperty.class);
        app.type(R.id.editTextAddress, "Willow");
        app.tapListRow("9 Willow Bend");
        Screen.waitFor(SelectClient.class);
        app.waitForText("Dana Whitfield");
        app.restoreAfterProcessDeath();
        Screen.waitFor(SelectClient.class);
        app.waitForText("9 Willow Bend");
        app.waitForText("Dana Whitfield");
        app.pressBack();
        Screen.waitFor(SelectProperty.class);
        app.pressBack();
        Screen.waitFor(AgentScheduleCalendar.class);
        app.pressBack();
        Screen.waitFor(Dashboard.class);
        app.waitForText("418 Birchwood Lane");
    }

    /** Tomorrow's showing (today's may have started, and a started showing offers no edit). */
    @Test
    public void anAppointmentIsOpenedAndMovedToAnotherTime() {
        openEdit(LocalDate.now().plusDays(1));
        app.tap(R.id.edit_DateTimeSelect);
        app.pickDate(LocalDate.now().plusDays(4));
        app.pickTime(13, 0);
        AppHarness.settle(500); // the appointment types come in and set the length first
        Screen.choose(app, R.id.spinner_Duration, AppData.getLanguageText("90 minutes"));
        app.tap(R.id.button_UpdateShowing);
        app.waitForText("for Dana Whitfield at 9 Willow Bend");
        app.waitForText(LocalDate.now().plusDays(4).getDayOfMonth() + ", 01:00 PM");

        // Opened again, the edit shows the time and length saved.
        app.tap(R.id.button_done);
        openEdit(LocalDate.now().plusDays(4));
        app.waitForText(LocalDate.now().plusDays(4).getDayOfMonth() + ", 01:00 PM");
        assertEquals(AppData.getLanguageText("90 minutes"), ((Spinner) app.find(R.id.spinner_Duration)).getSelectedItem());
    }

    /** A showing at a quarter past keeps its start when only its length changes. */
    @Test
    public void anAppointmentAtAQuarterPastKeepsItsStart() {
        com.google.gson.JsonObject showing = app.backend().find("showings", "appointmentID", "AP4002");
        String start = backend.Store.str(showing, "startDate").replace("T11:00", "T11:15");
        showing.addProperty("startDate", start);
        showing.addProperty("endDate", start.replace("T11:15", "T11:45"));
        openEdit(LocalDate.now().plusDays(1));
        AppHarness.settle(500);
        Screen.choose(app, R.id.spinner_Duration, AppData.getLanguageText("60 minutes"));
        app.tap(R.id.button_UpdateShowing);
        app.waitForText("for Dana Whitfield at 9 Willow Bend");
        assertEquals(start, backend.Store.str(showing, "startDate"));
    }
}
