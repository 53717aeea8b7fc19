/*
 * Covers scheduling a showing from the dashboard's schedule-showing tile with two seed users: one
 * gets ScheduleShowing, the other ScheduleShowingV2 with a buyer-agreement check. findProperty
 * leads from the dashboard to a searched property, and the property decides whether SelectClient
 * or SelectAgent follows. pickTimeAndAgreeToTheBuyerAgreement is shared by the newer-form tests
 * and ends on ScheduleSuccess, so callers check the success texts after it. The edit tests reach
 * AgentScheduleEditV2 through the full schedule, a date strip day and a row's pencil.
 */
package com.pelvatro.sentrismartv2.schedule;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.OOAForm;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess;
import com.pelvatro.sentrismartv2.support.AppHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Scheduling a showing from the dashboard's tile: property, agent or client, the form (first and V2), and its success. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleShowingTest {
    /**
     * One harness per test instance; tearDown closes it after each test.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Always starts from the main nav, so it can be called again in the middle of a test after a
     * success screen; the caller waits for whichever screen the property leads to.
     */
    private void findProperty(String search, String address) {
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        Screen.tapTile(app, "scheduleshowing");
        Screen.waitFor(SelectProperty.class);
        app.type(R.id.editTextAddress, search);
        // The search only filters the list; the row with the full address must be tapped to pick
        // the property.
        app.tapListRow(address);
    }

    @Test
    public void aShowingForMyClientNeedsATimeAndIsRequested() throws Exception {
        Screen.signIn(app);
        findProperty("Willow", "9 Willow Bend");
        Screen.waitFor(SelectClient.class);
        app.waitForText("Dana Whitfield");
        app.tapListRow("Luis Ortega");
        Screen.waitFor(ScheduleShowing.class);

        // Scheduling with no time set must raise apttimereq; ok dismisses it before the time is
        // picked.
        Screen.tap(app, "schedulenow");
        app.waitForText("apttimereq");
        Screen.tap(app, "ok");

        app.tap(R.id.editDateTimeSelect);
        // Three days ahead, so the 10:30 slot is in the future on whatever day the test runs.
        LocalDate day = LocalDate.now().plusDays(3);
        app.pickDate(day);
        app.pickTime(10, 30);
        Screen.choose(app, R.id.spinnerShowingTypeDropdown, "Showing");
        Screen.tap(app, "schedulenow");
        Screen.waitFor(ScheduleSuccess.class);
        app.waitForText("Luis Ortega");
        app.waitForText("at 9 Willow Bend");
    }

    @Test
    public void aClientIsAddedWhilePickingOne() throws Exception {
        Screen.signIn(app);
        findProperty("Willow", "9 Willow Bend");
        Screen.waitFor(SelectClient.class);
        app.tapRow("Add client");
        app.type(R.id.editFirstName, "Ana");
        app.type(R.id.editLastName, "Moreno");
        app.type(R.id.editEmail, "ana.moreno@mail.test");
        app.type(R.id.editPhone, "6125550399");
        Screen.tap(app, "createclientprofile");
        Screen.tap(app, "confirm");
        // The client counts as stored once the harness backend has a clients record with that
        // email; done then must return to SelectClient.
        AppHarness.waitUntil("the client stored", () -> app.backend().find("clients", "emailAddress", "ana.moreno@mail.test") != null);
        app.tap(R.id.buttonDone);
        Screen.waitFor(SelectClient.class);
    }

    @Test
    public void onMyListingIPickTheShowingAgent() throws Exception {
        Screen.signIn(app);
        findProperty("Birchwood", "418 Birchwood Lane");
        Screen.waitFor(SelectAgent.class);
        // Typing a search term filters the agents. One match is checked on screen before a
        // different one is tapped, and the form must then show the tapped agent.
        app.type(R.id.input_agent, "Harbor");
        app.waitForText("Jordan Reyes");
        app.tapListRow("Marcus Bell");
        Screen.waitFor(ScheduleShowing.class);
        app.waitForText("Marcus Bell");
    }

    /** The second seed user has the newer form (appointment display improvements) and the buyer-agreement check on. */
    private void signInWithTheNewerForm() throws Exception {
        // Two strings are passed, so Screen.signIn signs in as this user instead of the seed user.
        Screen.signIn(app, "avery.cole", "Calendar#2025");
    }

    /** Picks a day and a time in the newer form and asks to schedule; the association wants a buyer agreement first. */
    private void pickTimeAndAgreeToTheBuyerAgreement(LocalDate day) {
        app.tap(R.id.editDateTimeSelect);
        app.pickDate(day);
        // The newer form lists its times in a RecyclerView instead of a time picker, so the list
        // is scrolled until the 10:00 AM row is attached before it is tapped.
        Screen.scrollTo(app, R.id.recyclerTimes, "10:00 AM");
        app.tapListRow("10:00 AM");
        Screen.tap(app, "schedulenow");
        app.waitForText("buyeragreementconfirm");
        // Continue starts disabled, and only ticking the checkbox enables it; the disabled state
        // is asserted before the tick.
        assertFalse(Screen.exact(app, "continue").isEnabled());
        app.tap(R.id.checkbox);
        Screen.tap(app, "continue");
        Screen.waitFor(ScheduleSuccess.class);
    }

    @Test
    public void theNewerFormAsksForTheBuyerAgreement() throws Exception {
        signInWithTheNewerForm();
        findProperty("Willow", "9 Willow Bend");
        Screen.waitFor(SelectClient.class);
        app.tapListRow("Hannah Brooks");
        Screen.waitFor(ScheduleShowingV2.class);
        app.waitForText("Showing");
        pickTimeAndAgreeToTheBuyerAgreement(LocalDate.now().plusDays(3));
        app.waitForText("Hannah Brooks");
        app.waitForText("at 9 Willow Bend");
    }

    /** The newer edit form: a showing moved onto the time of my showing elsewhere says so. */
    @Test
    public void aShowingMovedOntoMyOtherShowingIsFlagged() throws Exception {
        signInWithTheNewerForm();
        // Both showings are booked at 10:00 AM, one on day and one on the next day, at two
        // different properties. Moving the second back one day puts it on the first one's day and
        // time.
        LocalDate day = LocalDate.now().plusDays(3), later = day.plusDays(1);
        findProperty("Maple", "1250 Maple Ridge Road");
        app.tapListRow("Hannah Brooks");
        Screen.waitFor(ScheduleShowingV2.class);
        pickTimeAndAgreeToTheBuyerAgreement(day);
        findProperty("Willow", "9 Willow Bend");
        app.tapListRow("Hannah Brooks");
        Screen.waitFor(ScheduleShowingV2.class);
        pickTimeAndAgreeToTheBuyerAgreement(later);
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        app.waitForText("1250 Maple Ridge Road");
        Screen.tap(app, "viewfullschedule");
        Screen.waitFor(AgentScheduleCalendar.class);
        // The day number and the month name must both appear in one row of the date strip, so the
        // same day number in another month is not tapped.
        Screen.tapRowOf(app, String.valueOf(later.getDayOfMonth()), Screen.monthName(later));
        // The row holding the second property's address is found, and its pencil is clicked to
        // open the appointment's details.
        app.reach(Screen.rowWith(app, "9 Willow Bend").findViewById(R.id.pencil)).performClick();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.tap(R.id.buttonEdit);
        Screen.waitFor(AgentScheduleEditV2.class);
        AppHarness.waitUntil("the form's times", () -> app.findShown(R.id.time_recycler_view) != null);
        app.tap(R.id.select_date_time);
        app.pickDate(day);
        Screen.scrollTo(app, R.id.time_recycler_view, "10:00 AM");
        app.tapListRow("10:00 AM");
        // Picking the clashing slot in the edit form is enough to make overlappingappointment
        // appear.
        app.waitForText("overlappingappointment");
    }

    @Test
    public void anOutOfAreaAgentIsEnteredByHand() throws Exception {
        signInWithTheNewerForm();
        findProperty("Aspen", "7 Aspen Court");
        Screen.waitFor(SelectAgent.class);
        // Ticking the checkbox on SelectAgent opens OOAForm, where the agent is entered by hand.
        app.tap(R.id.checkBox);
        Screen.waitFor(OOAForm.class);
        app.type(R.id.edit_text_first_name, "Rosa");
        app.type(R.id.edit_text_last_name, "Alvarez");
        app.type(R.id.edit_text_cell, "6515550123");
        app.type(R.id.edit_text_email, "rosa.alvarez@");
        // An email with nothing after the @ leaves save disabled; the full address typed next
        // enables it.
        assertFalse(app.find(R.id.save_btn).isEnabled());
        app.type(R.id.edit_text_email, "rosa.alvarez@stpaulhomes.test");
        app.tap(R.id.save_btn);
        Screen.waitFor(ScheduleShowingV2.class);
        app.waitForText("Rosa Alvarez");
        pickTimeAndAgreeToTheBuyerAgreement(LocalDate.now().plusDays(2));
        app.waitForText("Rosa Alvarez");
        app.waitForText("at 7 Aspen Court");
    }

    /** The newer edit form (avery.cole): a showing requested for one day is moved to another, and the server keeps it. */
    @Test
    public void theNewerEditFormMovesAnAppointment() throws Exception {
        signInWithTheNewerForm();
        findProperty("Willow", "9 Willow Bend");
        app.tapListRow("Hannah Brooks");
        Screen.waitFor(ScheduleShowingV2.class);
        LocalDate day = LocalDate.now().plusDays(3), later = day.plusDays(1);
        // The showing is booked on day, then moved to the next day in the same 10:00 AM slot.
        pickTimeAndAgreeToTheBuyerAgreement(day);
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        app.waitForText("1250 Maple Ridge Road"); // the showings come in above the button first
        Screen.tap(app, "viewfullschedule");
        Screen.waitFor(AgentScheduleCalendar.class);
        Screen.tapRowOf(app, String.valueOf(day.getDayOfMonth()), Screen.monthName(day));
        app.reach(Screen.rowWith(app, "9 Willow Bend").findViewById(R.id.pencil)).performClick();
        Screen.waitFor(AgentAppointmentDetails.class);
        app.tap(R.id.buttonEdit);
        Screen.waitFor(AgentScheduleEditV2.class);
        AppHarness.waitUntil("the form's times", () -> app.findShown(R.id.time_recycler_view) != null);
        app.tap(R.id.select_date_time);
        app.pickDate(later);
        Screen.scrollTo(app, R.id.time_recycler_view, "10:00 AM");
        app.tapListRow("10:00 AM");
        app.tap(R.id.button_update_showing);
        // The move counts as saved once a showing of agent AG10006 has a startDate beginning with
        // later's date, because LocalDate.toString gives the ISO year-month-day form.
        AppHarness.waitUntil("the move saved", () -> app.backend().where("showings", "agentID", "AG10006").stream()
                .anyMatch(showing -> backend.Store.str(showing, "startDate").startsWith(later.toString())));
        Screen.waitFor(AddNewListingScheduleSuccess.class);
        // After the move, the success screen must not show the exclamation_image view.
        assertNull(app.findShown(R.id.exclamation_image));
    }
}
