/*
 * Robolectric tests for the Dashboard tab. After sign-in and the first showing appear, they act on
 * showing requests through row buttons and check the result screens and the recounted totals. Two
 * tests skip the backend: they hand the Dashboard controller a built showings response through
 * deliverResponse, then bind rows into one reused view holder to check that a row bound to another
 * position drops the earlier showing's state. Helpers build showing JSON from listing records,
 * test visibility up a row's view tree and format stored UTC times in Chicago time.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.DashboardShowingsAdapter;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.AppointmentModifySuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.support.AppHarness;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The showing dashboard (the Dashboard tab): its counts, its showing requests and what the user does with them. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final AppHarness app = new AppHarness();

    /**
     * Runs before each test; waiting for the first address means the showings have loaded, so
     * counts and rows are ready.
     */
    @Before
    public void openDashboardTab() throws Exception {
        Screen.signIn(app);
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        app.waitForText("418 Birchwood Lane");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Returns a count label's shown text, so callers compare strings.
     */
    private String count(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Confirming a pending request moves one showing from the not-confirmed count to the confirmed
     * count: 2 and 3 before, 3 and 2 after.
     */
    @Test
    public void acceptingARequestConfirmsItAndRecounts() {
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
        assertEquals("2", count(R.id.dashboard_confirmed_nr));
        assertEquals("3", count(R.id.dashboard_not_confirmed_nr));

        Screen.tapInRow(app, "418 Birchwood Lane", "confirm");
        Screen.waitFor(DashboardShowingRequestAccepted.class);
        app.waitForText("You accepted Priya Natarajan's showing at 418 Birchwood Lane");

        Screen.tap(app, "done");
        Screen.waitFor(Dashboard.class);
        // The counts are loaded again after returning, so the test polls until the confirmed count
        // changes instead of reading it once.
        AppHarness.waitUntil("the new counts", () -> count(R.id.dashboard_confirmed_nr).equals("3"));
        assertEquals("2", count(R.id.dashboard_not_confirmed_nr));
    }

    /**
     * Submitting with no reason first shows a required message; once a reason is chosen, the
     * cancel goes through and its success screen opens.
     */
    @Test
    public void cancelingARequestAsksForAReason() {
        Screen.tapInRow(app, "1250 Maple Ridge Road", "cancelappointment");
        Screen.waitFor(CancellationReason.class);
        app.tap(R.id.cancelButton3);
        app.waitForText("required");
        Screen.tap(app, "ok");

        Screen.choose(app, R.id.spinner_reason, "weather");
        app.tap(R.id.cancelButton3);
        Screen.waitFor(DashboardShowingCanceledRequest.class);
        app.waitForText("Your showing at 1250 Maple Ridge Road");

        Screen.tap(app, "done");
        Screen.waitFor(Dashboard.class);
        app.waitForText("418 Birchwood Lane");
        // today's showing there is gone; the one in two days stays
        AppHarness.waitUntil("the new counts", () -> count(R.id.dashboard_confirmed_nr).equals("1"));
    }

    @Test
    public void decliningARequestOnMyListing() {
        Screen.tapInRow(app, "418 Birchwood Lane", "decline");
        Screen.waitFor(DeclineReason.class);
        Screen.choose(app, R.id.spinnerReason, "listingagentrequest");
        app.tap(R.id.decline);
        Screen.waitFor(AppointmentModifySuccess.class);
        app.waitForText("denysuccess");
    }

    @Test
    public void resendingARequest() {
        Screen.tapInRow(app, "9 Willow Bend", "resendrequest");
        Screen.waitFor(DashboardShowingResendRequest.class);
        app.waitForText("The request for 9 Willow Bend");
    }

    /**
     * The blue circle pushes a second Dashboard onto the Conductor back stack, so the wait checks
     * the stack size as well as the controller type.
     */
    @Test
    public void theCountsOpenTheFullListByDay() {
        app.tap(R.id.blue_circle);
        AppHarness.waitUntil("the full list", () -> AppHarness.topController() instanceof Dashboard
                && AppData_backstack() > 1);
        app.waitForText("1250 Maple Ridge Road");
        Screen.tap(app, "tomorrow");
        // The filter is known to be applied once today's showing is gone; the other two showings
        // must still be listed.
        AppHarness.waitUntil("tomorrow's showings only", () -> !Screen.shows(app, "1250 Maple Ridge Road"));
        assertNotNull(app.waitForText("9 Willow Bend"));
        assertNotNull(app.waitForText("418 Birchwood Lane"));
    }

    /** An itinerary's showings make one card in the full list, from the tour's start to its end; the card opens the itinerary. */
    @Test
    public void theFullListShowsAnItineraryCardThatOpensIt() {
        app.tap(R.id.blue_circle);
        Screen.tap(app, "showingsihave");
        Screen.tap(app, "all");
        com.google.gson.JsonObject tour = app.backend().find("itineraries", "appointmentRouteID", "IT7001");
        // The card's time range is built from the itinerary's stored UTC start and end, so the
        // expected text follows the record whatever day the test runs.
        app.waitForText(chicago(tour, "utcRouteStart") + " - " + chicago(tour, "utcRouteEnd"));
        Screen.tap(app, "Luis - North Shore tour");
        Screen.waitFor(ItineraryDetailV2.class);
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
    }

    /** A row that the list hands on from a past request to a coming one shows the coming one's actions once opened. */
    @Test
    public void aRowTakenOverByAComingRequestShowsItsActions() {
        // Three pending showings, one two days past and two to come; binding them into one holder
        // checks that state left from the past row is cleared.
        DashboardShowingsAdapter rows = showRows(showing("AP1", "Pending", -2, false, "AG10001", "5004"),
                showing("AP2", "Pending", 1, false, "AG10002", "5001"), showing("AP3", "Pending", 2, false, "AG10001", "5004"));
        DashboardShowingsAdapter.ViewHolder row = rows.onCreateViewHolder(app.find(R.id.appointments), 0);

        open(rows, row, 0);
        assertFalse(showsIn(row.itemView, R.id.buttonCancelRequest));
        open(rows, row, 1);
        assertTrue(showsIn(row.itemView, R.id.buttonConfirm));
        assertTrue(showsIn(row.itemView, R.id.buttonDecline));

        // Binding the past row again before index 2 means the move to the third row also starts
        // from the past row's state.
        open(rows, row, 0);
        open(rows, row, 2);
        assertTrue(showsIn(row.itemView, R.id.buttonCancelRequest));
        assertTrue(showsIn(row.itemView, R.id.buttonResendRequest));
    }

    /** A row that the list hands on from one SAM is updating to an ordinary one can be edited and shows no SAM notice. */
    @Test
    public void aRowTakenOverFromASamUpdateCanBeEdited() {
        // Only the first showing carries the SAM flag, and the same holder is used for both.
        DashboardShowingsAdapter rows = showRows(showing("AP1", "Confirmed", 1, true, "AG10001", "5004"),
                showing("AP2", "Confirmed", 2, false, "AG10001", "5003"));
        DashboardShowingsAdapter.ViewHolder row = rows.onCreateViewHolder(app.find(R.id.appointments), 0);

        open(rows, row, 0);
        assertTrue(showsIn(row.itemView, R.id.samMessageContainer));
        // While the SAM notice is shown, the edit button must be disabled.
        assertFalse(row.itemView.findViewById(R.id.buttonEdit).isEnabled());
        open(rows, row, 1);
        assertFalse(showsIn(row.itemView, R.id.samMessageContainer));
        assertTrue(showsIn(row.itemView, R.id.buttonEdit));
        assertTrue(row.itemView.findViewById(R.id.buttonEdit).isEnabled());
    }

    /** Hands the screen these showings as the showings call delivers them, and gives back the adapter it then holds. */
    private DashboardShowingsAdapter showRows(String... showings) {
        // Wraps the showings in the shape that Gson maps to ShowingsList, with every total set to
        // zero.
        ShowingsList list = new com.google.gson.Gson().fromJson("{\"showings\": [" + String.join(",", showings)
                + "], \"totals\": {\"confirmed\": \"0\", \"notConfirmed\": \"0\", \"canceled\": \"0\"}}", ShowingsList.class);
        // Gives the list straight to the controller as the showings call's response, without going
        // through the network call.
        Screen.waitFor(Dashboard.class).deliverResponse(new ApiResponseModel(GetShowingsForDateCall.GET_SHOWINGS_FOR_DATE, list));
        return (DashboardShowingsAdapter) ((RecyclerView) app.find(R.id.appointments)).getAdapter();
    }

    /** A showing as the server lists it, starting this many days from now, by this agent at this seed listing. */
    private String showing(String id, String status, int days, boolean sam, String agent, String listingId) {
        // Address, city, state, zip and listing agent are copied from the listing record with that
        // id.
        com.google.gson.JsonObject listing = app.backend().find("listings", "listingid", listingId);
        java.time.format.DateTimeFormatter utc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        // The start is the current UTC time plus the given days and the end is 30 minutes later,
        // so a negative count such as -2 gives a showing already past.
        java.time.LocalDateTime start = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(days);
        // isShowingAgent is true only for agent AG10001, and every photo URL is an empty string.
        return "{\"appointment\": {\"appointmentID\": \"" + id + "\", \"status\": \"" + status + "\", \"type\": \"Showing\", \"samFlag\": " + sam
                + ", \"startDate\": \"" + start.format(utc) + "\", \"endDate\": \"" + start.plusMinutes(30).format(utc) + "\"}"
                + ", \"isShowingAgent\": " + agent.equals("AG10001")
                + ", \"listing\": {\"address\": \"" + backend.Store.str(listing, "address") + "\", \"city\": \"" + backend.Store.str(listing, "city")
                + "\", \"stateCode\": \"" + backend.Store.str(listing, "state") + "\", \"zipCode\": \"" + backend.Store.str(listing, "zipcode") + "\", \"photoURL\": \"\"}"
                + ", \"listingAgent\": {\"agentID\": \"" + backend.Store.str(listing, "agentid") + "\", \"photoUrl\": \"\"}"
                + ", \"showingAgent\": {\"agentID\": \"" + agent + "\", \"photoUrl\": \"\"}}";
    }

    /** Binds this row into the holder opened, as the list does when the row comes into view after a tap on it. */
    private static void open(DashboardShowingsAdapter rows, DashboardShowingsAdapter.ViewHolder holder, int position) {
        // The expanded position is set before binding, so the bind draws this row opened.
        rows.setExpandedPosition(position);
        rows.onBindViewHolder(holder, position);
    }

    /** Whether the row's own views leave the view with this id shown. */
    private static boolean showsIn(View row, int id) {
        // Walks from the found view up to, but not including, the row; any ancestor that is not
        // VISIBLE makes it hidden. An id that is not in the row would make findViewById return
        // null and the walk throw.
        for (View view = row.findViewById(id); view != row; view = (View) view.getParent()) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** A stored UTC time as the agent's clock shows it ("9:45 AM"). */
    private static String chicago(com.google.gson.JsonObject o, String key) {
        // Reads the stored text as a local date-time, treats it as UTC and converts it; for
        // example 15:45 stored for a January day shows as 3:45 PM less six hours, 9:45 AM.
        return java.time.LocalDateTime.parse(backend.Store.str(o, key)).atOffset(java.time.ZoneOffset.UTC)
                .atZoneSameInstant(java.time.ZoneId.of("America/Chicago")).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a"));
    }

    /**
     * Back stack size of the app's Conductor router; more than one entry tells the full list apart
     * from the first Dashboard.
     */
    private static int AppData_backstack() {
        return com.pelvatro.sentrismartv2.data.AppData.getRouter().getBackstackSize();
    }
}
