/*
 * Drives the lockbox appointment flow end to end through the harness: turn Bluetooth on, sign in,
 * open My Lockboxes, pick a lockbox, then fill the form while checking each validation message in
 * turn. The first test fills the agent, type, duration and time in the order the form checks them.
 * It then verifies the result on the success screen, in the stored showing and on the dashboard.
 * The second test checks that a chosen agent is dropped once its text is typed over.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import device.LockboxDevice;

/** An appointment on a lockbox's property (My Lockboxes menu): the showing agent, the type, the time, and its success. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAppointmentTest {
    /**
     * A fresh harness for each test, since JUnit makes a new instance for every test method;
     * tearDown closes it so no app state carries into the next test.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void anAppointmentNeedsAnAgentAndATypeAndIsScheduled() throws Exception {
        app.launch();
        LockboxDevice.bluetoothOn(); // the lockbox list asks for Bluetooth first
        app.signIn();
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("scheduleappointment");
        Screen.waitFor(SelectLockboxController.class);
        app.tapItem("00012345");
        Screen.waitFor(ScheduleAppointment.class);
        app.waitForText("418 Birchwood Lane");

        // Tapping the grant button before any agent is chosen must raise the aptagentreq message;
        // ok dismisses it so the form can be filled.
        app.tap(R.id.buttonGrantAccess);
        app.waitForText("aptagentreq");
        Screen.tap(app, "ok");

        app.type(R.id.selectAgent, "Priya");
        AutoCompleteTextView agent = app.find(R.id.selectAgent);
        // Typing alone does not choose an agent: the test waits until the suggestion popup holds
        // at least one entry, then selects the first and completes it as a tap on that row would.
        AppHarness.waitUntil("the agents found", () -> agent.isPopupShowing() && agent.getAdapter().getCount() > 0);
        agent.setListSelection(0);
        agent.performCompletion();
        app.waitForText("Priya Natarajan North Shore Homes");
        // The agent is now chosen but no type is set, so the next message must be appttypereq.
        app.tap(R.id.buttonGrantAccess);
        app.waitForText("appttypereq");
        Screen.tap(app, "ok");

        Screen.choose(app, R.id.sia_appointment_type_dropdown, "Showing");
        // The duration label goes through AppData.getLanguageText so it matches the spinner's text
        // in the running language.
        Screen.choose(app, R.id.spinnerDuration, AppData.getLanguageText("90 minutes"));
        app.tap(R.id.editDateTimeSelect);
        app.pickDate(java.time.LocalDate.now().plusDays(3));
        app.pickTime(14, 30);
        app.tap(R.id.buttonGrantAccess);
        Screen.waitFor(ScheduleAppointmentSuccess.class);
        app.waitForText("at 418 Birchwood Lane");
        app.waitForText("Priya Natarajan");
        // The last showing stored for listing 5001 is taken as the one just made, and its duration
        // must be the 90 minutes picked.
        List<JsonObject> showings = app.backend().where("showings", "listingID", "5001");
        assertEquals(90, showings.get(showings.size() - 1).get("duration").getAsInt());
        // The dashboard shows it at the time picked.
        app.tap(R.id.buttonDone);
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        // The range is the picked start plus the duration: 2:30 PM plus 90 minutes ends at 4:00
        // PM.
        app.waitForText("2:30 PM - 4:00 PM");
    }

    /** An agent chosen and then typed over, without choosing from the list again, is no longer the agent. */
    @Test
    public void anAgentTypedOverIsNoLongerChosen() throws Exception {
        app.launch();
        LockboxDevice.bluetoothOn();
        app.signIn();
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("scheduleappointment");
        Screen.waitFor(SelectLockboxController.class);
        app.tapItem("00012345");
        Screen.waitFor(ScheduleAppointment.class);
        app.type(R.id.selectAgent, "Priya");
        AutoCompleteTextView agent = app.find(R.id.selectAgent);
        AppHarness.waitUntil("the agents found", () -> agent.isPopupShowing() && agent.getAdapter().getCount() > 0);
        agent.setListSelection(0);
        agent.performCompletion();
        app.waitForText("Priya Natarajan North Shore Homes");
        // The new text replaces the chosen one without a completion, so the grant button must
        // report the agent as missing again.
        app.type(R.id.selectAgent, "Marcus");
        app.tap(R.id.buttonGrantAccess);
        app.waitForText("aptagentreq");
    }
}
