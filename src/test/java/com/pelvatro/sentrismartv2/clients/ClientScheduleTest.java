package com.pelvatro.sentrismartv2.clients;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import static com.pelvatro.sentrismartv2.clients.Clients.say;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client's schedule: pick the client, their showings on a day, an appointment's details, edit and cancel. */
@RunWith(RobolectricTestRunner.class)
public class ClientScheduleTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void openLuissSchedule() throws Exception {
        app.launch();
        app.signIn();
        Clients.openMyClients(app, "clientschedule");
        app.waitForText(say("selectaclient"));
        app.tapListRow("Luis Ortega");
        app.waitForText("luis.ortega@mail.test");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Taps the day that is this many days from today in the calendar's day list. The calendar asks
     * for the UTC date of the day tapped at this time of day, so while UTC is a day ahead of the
     * phone's zone it taps the day before.
     */
    private void pickDay(int fromToday) {
        fromToday -= (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.now(java.time.ZoneOffset.UTC));
        RecyclerView days = AppHarness.topController().getView().findViewById(R.id.recyclerViewDays);
        days.scrollToPosition(30 + fromToday);
        app.runFrames();
        app.reach(days.findViewHolderForAdapterPosition(30 + fromToday).itemView.findViewById(R.id.square)).performClick();
        AppHarness.idle();
    }

    /** Taps the edit pencil of the showing at an address. */
    private void openAppointment(String address) {
        View row = (View) app.waitForText(address).getParent();
        app.reach(row.findViewById(R.id.pencil)).performClick();
        app.waitForText(say("appointmentdetails"));
    }

    /** How the details screen shows a time of the showing day (two days from now, UTC). */
    private static String detailsTime(int hour, int minute) {
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.add(java.util.Calendar.DATE, 2);
        utc.set(java.util.Calendar.HOUR_OF_DAY, hour);
        utc.set(java.util.Calendar.MINUTE, minute);
        return new java.text.SimpleDateFormat("h:mm a", new java.util.Locale("en_US")).format(utc.getTime());
    }

    @Test
    public void theCalendarListsTheClientsShowingsOfTheDayPicked() {
        app.waitForText(say("noshowings"));
        pickDay(2);
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
    }

    @Test
    public void editAShowingsLength() {
        pickDay(2);
        openAppointment("1250 Maple Ridge Road");
        app.waitForText(detailsTime(16, 0) + " - " + detailsTime(16, 30));
        app.tap(say("editappointment"));
        app.waitForText(say("updateshowing"));
        // The showing's start is read into the date field, rounded to the half hour.
        assertEquals(false, ((android.widget.TextView) app.find(R.id.editDateTimeSelect)).getText().toString().isEmpty());
        Spinner length = app.find(R.id.spinnerDuration);
        for (int i = 0; i < length.getCount(); i++) {
            if (length.getItemAtPosition(i).equals(say("90 minutes"))) length.setSelection(i);
        }
        app.tap(say("updateshowing"));
        app.waitForText(say("requestconfirmed"));
        app.tap(say("done"));
        pickDay(2);
        openAppointment("1250 Maple Ridge Road");
        app.waitForText(detailsTime(16, 0) + " - " + detailsTime(17, 30));
    }

    @Test
    public void cancelAShowing() {
        pickDay(2);
        openAppointment("9 Willow Bend");
        app.tap(say("cancelappointment"));
        app.waitForText(say("confirmcancelshowing"));
        Clients.tapOnScreen(app, R.id.buttonEndShowing);
        app.waitForText(say("cancelshowingsuccess"));
        app.tap(say("done"));
        pickDay(2);
        // A canceled showing can no longer be edited.
        View row = (View) app.waitForText("9 Willow Bend").getParent();
        assertEquals(View.GONE, row.findViewById(R.id.pencil).getVisibility());
    }
}
