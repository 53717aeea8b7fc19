package com.pelvatro.sentrismartv2.clients;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import static com.pelvatro.sentrismartv2.clients.Clients.say;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient;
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

    /** Taps the day that is this many days from today in the calendar's day list. */
    private void pickDay(int fromToday) {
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

    @Test
    public void theCalendarListsTheClientsShowingsOfTheDayPicked() {
        app.waitForText(say("noshowings"));
        pickDay(2);
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
    }

    /** A showing moved to another time and length shows there, on its own day. */
    @Test
    public void moveAShowing() {
        pickDay(2);
        openAppointment("1250 Maple Ridge Road");
        app.tap(say("editappointment"));
        app.waitForText(say("updateshowing"));
        Clients.tapOnScreen(app, R.id.editDateTimeSelect);
        app.pickDate(java.time.LocalDate.now().plusDays(2));
        app.pickTime(11, 0);
        ((Spinner) app.find(R.id.spinnerDuration)).setSelection(3); // 120 minutes
        app.tap(say("updateshowing"));
        app.waitForText(say("requestconfirmed"));
        app.tap(say("done"));
        pickDay(2);
        openAppointment("1250 Maple Ridge Road");
        app.waitForText("11:00 AM - 1:00 PM");
        // The edit form reads the new start back.
        app.tap(say("editappointment"));
        app.waitForText(", 11:00 AM");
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

    /** The system ends the app's process on the edit form; back, the form shows the client and the showing again. */
    @Test
    public void theEditFormShowsItsShowingAfterTheProcessIsRestored() {
        pickDay(2);
        openAppointment("1250 Maple Ridge Road");
        app.tap(say("editappointment"));
        app.waitForText(say("updateshowing"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("updateshowing"));
        app.waitForText("luis.ortega@mail.test");
        app.waitForText("1250 Maple Ridge Road");

        // Back down the restored stack: the appointment, the client's calendar, the client list.
        app.pressBack();
        AppHarness.waitUntil("the appointment", () -> AppHarness.topController() instanceof ClientAppointmentDetails);
        app.waitForText("1250 Maple Ridge Road");
        backToTheCalendarAndTheClientList();
    }

    @Test
    public void theCancelResultShowsItsShowingAfterTheProcessIsRestored() {
        pickDay(2);
        openAppointment("9 Willow Bend");
        app.tap(say("cancelappointment"));
        app.waitForText(say("confirmcancelshowing"));
        Clients.tapOnScreen(app, R.id.buttonEndShowing);
        app.waitForText(say("cancelshowingsuccess"));
        app.restoreAfterProcessDeath();
        // the client's wording, not an agent's
        app.waitForText(say("cancelshowingsuccess"));

        // Back down the restored stack: the cancel prompt, the appointment, the client's calendar, the client list.
        app.pressBack();
        AppHarness.waitUntil("the cancel prompt", () -> AppHarness.topController() instanceof ClientScheduleCancelConfirm);
        app.waitForText(say("confirmcancelshowing"));
        app.pressBack();
        AppHarness.waitUntil("the appointment", () -> AppHarness.topController() instanceof ClientAppointmentDetails);
        app.waitForText("9 Willow Bend");
        backToTheCalendarAndTheClientList();
    }

    /** From a restored appointment's screen, Back to Luis's calendar and then the list of clients. */
    private void backToTheCalendarAndTheClientList() {
        app.pressBack();
        AppHarness.waitUntil("the calendar", () -> AppHarness.topController() instanceof ClientScheduleCalendar);
        app.waitForText("luis.ortega@mail.test");
        app.pressBack();
        AppHarness.waitUntil("the client list", () -> AppHarness.topController() instanceof ClientScheduleSelectClient);
        app.waitForText("Luis Ortega");
    }

    /** A cancel that fails, with the phone offline, gives the prompt and its buttons back. */
    @Test
    public void aFailedCancelShowsThePromptAgain() {
        pickDay(2);
        openAppointment("9 Willow Bend");
        app.tap(say("cancelappointment"));
        app.waitForText(say("confirmcancelshowing"));
        app.serverDown();
        Clients.tapOnScreen(app, R.id.buttonEndShowing);
        AppHarness.waitUntil("the prompt's buttons", () -> app.findShown(R.id.buttonEndShowing) != null && app.findShown(R.id.buttonCancel) != null);
    }
}
