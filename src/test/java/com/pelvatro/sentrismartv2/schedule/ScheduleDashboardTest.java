/*
 * Robolectric tests that sign in the seed agent and drive the schedule dashboard through its list,
 * its day view and its week strip and month calendar, using the shared AppHarness and Screen
 * helpers. Each test runs with America/Chicago as the default zone and a started Firebase, both
 * undone in tearDown along with closing the app. Some tests change the harness backend's seed
 * showings before opening the dashboard, so the screen loads the changed data.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The schedule dashboard of the scheduling redesign (My Schedule menu): its list, day, week and month views and appointment details. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDashboardTest {
    private final AppHarness app = new AppHarness();

    /**
     * Captured when the instance is built, before signIn replaces the default zone, so tearDown
     * can put back whatever zone the JVM had.
     */
    private final java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();

    @Before
    public void signIn() throws Exception {
        // The phone is in the agent's zone (the seed user's America/Chicago), where the day view lays out its hours.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Chicago"));
        Screen.signIn(app);
        // Firebase is started for every test here, and tearDown always stops it.
        Screen.startFirebase();
    }

    @After
    public void tearDown() {
        app.close();
        Screen.stopFirebase();
        // Restored after the app is closed, so later test classes in the same JVM do not inherit
        // Chicago.
        java.util.TimeZone.setDefault(deviceZone);
    }

    @Test
    public void theListShowsEachDayAndOpensAnAppointmentAndAnItinerary() {
        Screen.mySchedule(app, "viewcalendar");
        Screen.waitFor(ScheduleDashboard.class);
        // The list opens at today, with today's showing.
        app.tapListRow("1250 Maple Ridge Road");
        Screen.waitFor(AppointmentDetails.class);
        app.waitForText("Appointment required. Dog in the garage.");
        app.waitForText("Bring the disclosure packet.");

        // Back at the list, the next days' rows are further down than the phone shows.
        app.activity().onBackPressed();
        // Back is sent straight to the activity rather than through a tapped control.
        Screen.waitFor(ScheduleDashboard.class);
        // Each swipe target is reached in order: the next day's showing first, then the itinerary
        // row below it.
        Screen.swipeDownTo(app, R.id.appointmentView, "9 Willow Bend");
        Screen.swipeDownTo(app, R.id.appointmentView, "Luis - North Shore tour");
        // The itinerary opens with its showings.
        app.tapListRow("Luis - North Shore tour");
        Screen.waitFor(ItineraryDetailV2.class);
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
    }

    /** An itinerary's row below more rows of its day than it has showings opens the itinerary too. */
    @Test
    public void anItineraryAfterTwoShowingsOfItsDayOpens() {
        // Two earlier showings of the agent's move to the itinerary's day, before its route start.
        String tourDay = backend.Store.str(app.backend().find("showings", "appointmentID", "AP4006"), "startDate").substring(0, 10);
        // Each pair is a showing ID and a time suffix. For {"AP4004", "T13:00"} the start becomes
        // the tour day plus "T13:00:00", and replace(":00", ":30") turns the suffix into "T13:30",
        // so the end is half an hour later.
        for (String[] moved : new String[][] {{"AP4004", "T13:00"}, {"AP4008", "T14:00"}}) {
            com.google.gson.JsonObject showing = app.backend().find("showings", "appointmentID", moved[0]);
            // tourDay is the first ten characters of AP4006's stored start, its yyyy-MM-dd date
            // part.
            showing.addProperty("startDate", tourDay + moved[1] + ":00");
            showing.addProperty("endDate", tourDay + moved[1].replace(":00", ":30") + ":00");
        }
        // The dashboard is opened only after the edits, so its list is loaded with the moved
        // showings.
        Screen.mySchedule(app, "viewcalendar");
        Screen.waitFor(ScheduleDashboard.class);
        Screen.swipeDownTo(app, R.id.appointmentView, "Luis - North Shore tour");
        app.tapListRow("Luis - North Shore tour");
        Screen.waitFor(ItineraryDetailV2.class);
        app.waitForText("9 Willow Bend");
    }

    @Test
    public void theDayViewDrawsTheDaysShowingsAndSwipesDayByDay() {
        Screen.mySchedule(app, "viewschedule");
        Screen.waitFor(ScheduleDashboard.class);
        View day = app.find(R.id.listView);
        AppHarness.waitUntil("today's showing drawn", () -> Screen.draws(day, "1250 Maple Ridge Road"));

        // Passing true moves forward a day, as the following waits for tomorrow's showing show.
        Screen.fling(app, day, true);
        AppHarness.waitUntil("tomorrow's showings drawn", () -> Screen.draws(day, "9 Willow Bend"));
        // Neither today's showing nor the one on the agent's own listing is drawn until the "all"
        // filter is tapped.
        assertFalse(Screen.draws(day, "1250 Maple Ridge Road"));
        assertFalse(Screen.draws(day, "418 Birchwood Lane"));
        Screen.tap(app, "all");
        AppHarness.waitUntil("the showing on my listing drawn too", () -> Screen.draws(day, "418 Birchwood Lane"));

        Screen.fling(app, day, false);
        AppHarness.waitUntil("today again", () -> Screen.draws(day, "1250 Maple Ridge Road"));

        Screen.tapDrawn(app, day, "1250 Maple Ridge Road");
        Screen.waitFor(AppointmentDetails.class);
        app.waitForText("Bring the disclosure packet.");
    }

    @Test
    public void theWeekStripPicksADayAndOpensTheMonth() {
        Screen.mySchedule(app, "viewschedule");
        Screen.waitFor(ScheduleDashboard.class);
        View day = app.find(R.id.listView);
        LocalDate inTwoDays = LocalDate.now().plusDays(2);
        // The week strip is tapped by the bare day number. When today is the 30th of a 31-day
        // month, this taps 1, in the next month.
        Screen.tap(app, String.valueOf(inTwoDays.getDayOfMonth()));
        AppHarness.waitUntil("the itinerary's day drawn", () -> Screen.draws(day, "Luis - North Shore tour"));

        app.tap(R.id.arrowIcon);
        // The month view is taken as loaded once its last day number shows. For a June date that
        // is "30", because lengthOfMonth does not depend on the day chosen.
        AppHarness.waitUntil("the month", () -> app.find(R.id.monthCalendarView).isShown()
                && Screen.exact(app, String.valueOf(inTwoDays.withDayOfMonth(1).lengthOfMonth())) != null);
        // The header must name the tapped day's month and year, so near a month's end it shows the
        // next month.
        assertEquals(Screen.monthName(inTwoDays) + " " + inTwoDays.getYear(), ((TextView) app.find(R.id.monthText)).getText().toString());
    }
}
