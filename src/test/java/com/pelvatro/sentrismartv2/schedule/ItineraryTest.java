package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.support.AppHarness;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

/** Itineraries: the list (dashboard tile), an itinerary's detail and edit, and building a day's itinerary (My Schedule menu). */
@RunWith(RobolectricTestRunner.class)
public class ItineraryTest {
    private final AppHarness app = new AppHarness();
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void signIn() throws Exception {
        // The phone is in the agent's zone (the seed user's America/Chicago), where the day's slots are laid out.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        Screen.signIn(app);
    }

    @After
    public void tearDown() {
        app.close();
        Screen.stopFirebase();
        TimeZone.setDefault(deviceZone);
    }

    private void openItinerary() {
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        Screen.tapTile(app, "myitineraries");
        Screen.waitFor(ItineraryListV2.class);
        app.tapListRow("Luis - North Shore tour");
        Screen.waitFor(ItineraryDetailV2.class);
    }

    @Test
    public void anItineraryListsItsShowingsInOrderAndOpensOne() {
        Screen.startFirebase();
        openItinerary();
        app.waitForText("200 Lake Street, Lakeside, MN 55401");
        app.waitForText("1250 Maple Ridge Road");
        app.waitForText("9 Willow Bend");
        app.waitForText("10:00 AM - 10:30 AM");
        app.waitForText("10:45 AM - 11:15 AM");

        app.tapListRow("9 Willow Bend");
        Screen.waitFor(ItinerarySingleViewDetailV2.class);
        app.waitForText("10:45 AM - 11:15 AM CST");
        app.waitForText("Vacant. Go and show.");
    }

    /** Switching to the past itineraries and back while the next page of the upcoming ones is on its way lists the upcoming ones from their first page. */
    @Test
    public void theUpcomingItinerariesStartAtTheirFirstPageAfterATabSwitch() throws Exception {
        // Nine upcoming itineraries: eight on the first page, one on the second.
        JsonObject first = app.backend().find("itineraries", "appointmentRouteID", "IT7001");
        for (int i = 2; i <= 9; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("appointmentRouteID", "IT700" + i);
            copy.addProperty("itineraryName", "Tour " + i);
            app.backend().all("itineraries").add(copy);
        }
        app.tap(R.id.nav_main);
        Screen.waitFor(Dashboard.class);
        Screen.tapTile(app, "myitineraries");
        Screen.waitFor(ItineraryListV2.class);
        RecyclerView rows = app.find(R.id.itinerary_recycler_list);
        View spinner = AppHarness.topController().getView().findViewById(R.id.spinner);
        View upcoming = app.find(R.id.upcoming_btn);
        AppHarness.waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8 && spinner.getVisibility() == View.GONE);

        // The server is slow: it answers only once the store is let go.
        synchronized (app.backend()) {
            for (int swipe = 0; swipe < 10 && spinner.getVisibility() != View.VISIBLE; swipe++) {
                // A swipe up the list, to its bottom, asks for the next page.
                float x = rows.getWidth() / 2f, y = rows.getHeight() * 0.9f;
                long t = android.os.SystemClock.uptimeMillis();
                rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 4; i++) {
                    rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - y * 0.8f * i / 5, 0));
                }
                rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y * 0.2f, 0));
                app.runFrames();
            }
            app.tap(R.id.past_itineraries);
        }
        // The next page's answer comes in before the upcoming tab is tapped again.
        Thread.sleep(1500);
        upcoming.performClick();
        AppHarness.waitUntil("the upcoming list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && spinner.getVisibility() == View.GONE);
        AppHarness.settle(1000);
        assertEquals(8, rows.getAdapter().getItemCount());
    }

    @Test
    public void aShowingsRequestIsResentFromItsItinerary() {
        JsonObject showing = app.backend().find("showings", "appointmentID", "AP4007");
        String sent = Store.str(showing, "utcModified");
        Screen.startFirebase();
        openItinerary();
        app.tapListRow("9 Willow Bend");
        Screen.waitFor(ItinerarySingleViewDetailV2.class);
        app.tap(R.id.btnResendNotification);
        Screen.waitFor(DashboardShowingResendRequest.class);
        assertNotEquals(sent, Store.str(showing, "utcModified"));
    }

    /** Agents without the newer showing details have the older one: it lists the listing's standard instructions. */
    @Test
    public void anOlderItinerarysShowingListsItsStandardInstructions() throws Exception {
        app.close();
        app.launch();
        app.backend().find("users", "username", "jordan.reyes").getAsJsonObject("settings").addProperty("apptdetailsforitinerarymobile", "false");
        app.signIn();
        AppHarness.waitUntil("signed in", () -> !(AppHarness.topController() instanceof com.pelvatro.sentrismartv2.Initialize) && app.findShown(R.id.login_button) == null);
        openItinerary();
        app.tapListRow("1250 Maple Ridge Road");
        Screen.waitFor(OldItinerarySingleViewDetailV2.class);
        app.waitForText("knockfirst");
        app.waitForText("leavecard");
        assertFalse(Screen.shows(app, "removeshoes"));
    }

    /** Opens the itinerary's edit list and adds a stop after its first showing, over the next one's time. */
    private void addAStop() {
        openItinerary();
        app.tap(R.id.create_route);
        Screen.waitFor(ItineraryEditListV2.class);
        Screen.tapInRow(app, "1250 Maple Ridge Road", "addstop");
        app.type(R.id.time_break_edit_text_location, "Lakeside Coffee, 12 Main Street");
        Screen.tap(app, "savestop");
        app.waitForText("timebreakoverlap");
        Screen.tap(app, "yes");
    }

    @Test
    public void anItineraryIsEditedWithAStopBetweenShowings() {
        addAStop();
        app.waitForText("Lakeside Coffee, 12 Main Street");

        Screen.tap(app, "savechanges");
        Screen.tap(app, "continue");
        app.waitForText("requestshowingswithclientsuccess");
        Screen.tap(app, "ok");
        Screen.waitFor(ItineraryListV2.class);
        app.waitForText("Luis - North Shore tour");
        app.waitForText("itinerarywithstops");
    }

    @Test
    public void aStopIsRemovedThroughItsTrashIcon() {
        addAStop();
        app.reach(Screen.rowWith(app, "Lakeside Coffee, 12 Main Street").findViewById(R.id.trash_time_break_btn)).performClick();
        AppHarness.waitUntil("the stop removed", () -> !Screen.shows(app, "Lakeside Coffee, 12 Main Street"));
    }

    /** The share icon e-mails the itinerary: search a recipient (three letters at least), add a second, send. */
    @Test
    public void anItineraryIsEmailedToAnAgentAndAClient() {
        openItinerary();
        app.tap(R.id.share_image);
        Screen.waitFor(RecipientOffers.class);
        app.type(R.id.edit_text_agent, "Lu");
        AppHarness.settle(1500);
        assertFalse(Screen.shows(app, "luis.ortega@mail.test"));
        app.type(R.id.edit_text_agent, "Luis");
        app.tapListRow("Luis Ortega");
        Screen.waitFor(SendOffers.class);

        app.tap(R.id.addRecipientButton);
        Screen.waitFor(RecipientOffers.class);
        app.type(R.id.edit_text_agent, "Marcus");
        app.tapListRow("Marcus Bell");
        Screen.waitFor(SendOffers.class);
        app.waitForText("luis.ortega@mail.test");
        app.waitForText("marcus.bell@harborpoint.test");
        app.tap(R.id.sendButton);
        app.waitForText("successsendingitineraryemail");
        Screen.waitFor(ItineraryDetailV2.class);
    }

    /** From My Schedule to the start screen of a day's itinerary with this client. */
    private void openTheStart(String client) {
        Screen.mySchedule(app, "builddailyshowingitinerary");
        Screen.waitFor(ClientRoster.class);
        app.tapListRow(client);
        Screen.waitFor(ItineraryStart.class);
    }

    /** Sets the start screen's day, time and starting point, and starts building. */
    private void startBuilding(LocalDate day, int hour, int startingPoint) {
        app.tap(R.id.editDateTimeSelect);
        app.pickDate(day);
        app.pickTime(hour, 0);
        app.tap(startingPoint);
        Screen.tap(app, "startbuilding");
    }

    /** Adds a listing to the itinerary being built, at the time its route proposes. */
    private void addToItinerary(String search, String address) {
        Screen.tap(app, "addshowing");
        Screen.waitFor(SelectProperty.class);
        app.type(R.id.editTextAddress, search);
        app.tapListRow(address);
        Screen.waitFor(ItineraryAddV2.class);
        app.waitForText("09:00 AM");
        // The day's slots, then the route's slot for the listing.
        AppHarness.waitUntil("the route's slot", () -> AppHarness.topController().getView().findViewById(R.id.itinerary_edit_loading_bar).getVisibility() == View.GONE);
        Screen.tap(app, "addtoitinerary");
        Screen.waitFor(ItineraryEditListV2.class);
        app.waitForText(address);
    }

    private void requestTheShowings() {
        Screen.tap(app, "requestshowings");
        Screen.tap(app, "continue");
        app.waitForText("requestshowingswithclientsuccess");
        Screen.tap(app, "ok");
        Screen.waitFor(ItineraryListV2.class);
    }

    /** The stored start of the new itinerary's showing at a listing is the route's: so many minutes after the day's start, 9:00 AM here. */
    private void assertStoredStart(String listingId, LocalDate day, int minutesAfterStart) {
        String route = Store.str(app.backend().where("itineraries", it -> !Store.str(it, "appointmentRouteID").equals("IT7001")).get(0), "appointmentRouteID");
        JsonObject showing = app.backend().where("showings", sh -> Store.str(sh, "appointmentRouteID").equals(route) && Store.str(sh, "listingID").equals(listingId)).get(0);
        assertEquals(day.atTime(9, 0).atZone(ZoneId.of("America/Chicago")).plusMinutes(minutesAfterStart).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), Store.str(showing, "startDate"));
    }

    @Test
    public void aDayItineraryIsBuiltAndItsShowingsRequested() {
        openTheStart("Luis Ortega");
        Screen.tap(app, "startbuilding");
        app.waitForText("required");
        Screen.tap(app, "ok");

        LocalDate day = LocalDate.now().plusDays(4);
        startBuilding(day, 9, R.id.radioButtonOfficeAddress);
        Screen.waitFor(ItineraryEditListV2.class);
        addToItinerary("Maple", "1250 Maple Ridge Road");
        addToItinerary("Willow", "9 Willow Bend");

        requestTheShowings();
        app.waitForText(day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.getDefault())));
        app.waitForText("Luis - North Shore tour");
        app.waitForText("9:00 AM - 10:30 AM");
        // The route: 10 minutes' travel to each, visits from the next quarter hour, 30 minutes at the first.
        assertStoredStart("5003", day, 15);
        assertStoredStart("5004", day, 60);
    }

    /** A listing whose showing settings can't be loaded (it left the server after the search) opens its add screen with no day or Add to tap. */
    @Test
    public void aListingWhoseSettingsFailToLoadOpensWithoutADay() {
        openTheStart("Luis Ortega");
        startBuilding(LocalDate.now().plusDays(4), 9, R.id.radioButtonOfficeAddress);
        Screen.waitFor(ItineraryEditListV2.class);
        Screen.tap(app, "addshowing");
        Screen.waitFor(SelectProperty.class);
        app.type(R.id.editTextAddress, "Maple");
        app.waitForText("1250 Maple Ridge Road");
        app.backend().remove("listings", "listingid", "5003");
        app.tapListRow("1250 Maple Ridge Road");
        Screen.waitFor(ItineraryAddV2.class);
        AppHarness.waitUntil("the loading bar gone", () -> AppHarness.topController().getView().findViewById(R.id.itinerary_edit_loading_bar).getVisibility() == View.GONE);
        AppHarness.settle(500);
        assertEquals(ItineraryAddV2.class, AppHarness.topController().getClass());
        // No day view or Add to tap, as neither has the lengths and types the settings give.
        assertFalse(Screen.shows(app, "addtoitinerary"));
    }

    /** A day's itinerary from where the agent is: the phone's GPS fix is its start. */
    @Test
    public void aDayItineraryStartsFromTheCurrentLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openTheStart("Luis Ortega");
        startBuilding(LocalDate.now().plusDays(4), 9, R.id.radioButtonCurrentLocation);
        AppHarness.gpsFix(44.9801, -93.2712);
        Screen.waitFor(ItineraryEditListV2.class);
        app.waitForText("currentlocation");
        assertEquals("44.9801,-93.2712", ItineraryBuildDataV2.getPayload().getStartAddress());
        addToItinerary("Maple", "1250 Maple Ridge Road");
        requestTheShowings();
        assertStoredStart("5003", LocalDate.now().plusDays(4), 15);
    }

    /** The second seed user has the earlier itinerary builder (no appointment-time check): a list, then the suggested route. */
    @Test
    public void theSuggestedRouteRequestsSeveralShowings() throws Exception {
        app.close();
        Screen.signIn(app, "avery.cole", "Calendar#2025");
        openTheStart("Hannah Brooks");
        startBuilding(LocalDate.now().plusDays(5), 10, R.id.radioButtonOfficeAddress);
        Screen.waitFor(ItineraryList.class);

        for (String[] stop : new String[][] {{"Willow", "9 Willow Bend"}, {"Maple", "1250 Maple Ridge Road"}}) {
            // The screen's add icon (the main layout holds an empty view with the same id).
            app.reach(AppHarness.topController().getView().findViewById(R.id.addImage)).performClick();
            app.runFrames();
            Screen.waitFor(SelectProperty.class);
            app.type(R.id.editTextAddress, stop[0]);
            app.tapListRow(stop[1]);
            Screen.waitFor(ItineraryAdd.class);
            Screen.tap(app, "addtoitinerary");
            app.waitForText("required");
            Screen.tap(app, "ok");
            Screen.choose(app, R.id.spinnerShowingTypeDropdown, "Showing");
            Screen.tap(app, "addtoitinerary");
            Screen.waitFor(ItineraryList.class);
        }
        app.waitForText("9 Willow Bend");
        app.waitForText("1250 Maple Ridge Road");

        Screen.tap(app, "createroute");
        Screen.waitFor(ItinerarySuggestedRouteList.class);
        app.waitForText("9 Willow Bend");
        Screen.tap(app, "requestshowings");
        Screen.waitFor(ItineraryRequestMultipleShowingsSuccess.class);
        app.waitForText("requestshowingswithclientsuccess");
    }

    /** The property being added to an itinerary comes back when the app is restored after its process ended. */
    @Test
    public void thePropertyBeingAddedComesBackAfterTheProcessIsRestored() throws Exception {
        app.close();
        Screen.signIn(app, "avery.cole", "Calendar#2025");
        openTheStart("Hannah Brooks");
        startBuilding(LocalDate.now().plusDays(5), 10, R.id.radioButtonOfficeAddress);
        Screen.waitFor(ItineraryList.class);
        app.reach(AppHarness.topController().getView().findViewById(R.id.addImage)).performClick();
        app.runFrames();
        Screen.waitFor(SelectProperty.class);
        app.type(R.id.editTextAddress, "Willow");
        app.tapListRow("9 Willow Bend");
        Screen.waitFor(ItineraryAdd.class);
        app.restoreAfterProcessDeath();
        Screen.waitFor(ItineraryAdd.class);
        app.waitForText("9 Willow Bend");

        // Back down the restored stack: the property search (whose listing opens the add screen again),
        // the itinerary's list, its start (which starts again, for its client at the day picked), the client list.
        app.pressBack();
        Screen.waitFor(SelectProperty.class);
        app.tapListRow("9 Willow Bend");
        Screen.waitFor(ItineraryAdd.class);
        app.pressBack();
        Screen.waitFor(SelectProperty.class);
        app.pressBack();
        Screen.waitFor(ItineraryList.class);
        app.waitForText("itinerarylist");
        app.pressBack();
        Screen.waitFor(ItineraryStart.class);
        app.waitForText("startbuilding");
        Screen.tap(app, "startbuilding");
        Screen.waitFor(ItineraryList.class);
        assertEquals("Hannah Brooks", ItineraryData.getClient().getName());
        app.pressBack();
        Screen.waitFor(ItineraryStart.class);
        app.pressBack();
        Screen.waitFor(ClientRoster.class);
        app.waitForText("Hannah Brooks");
    }

    /** A phone set to another language opens a showing of an itinerary too. */
    @Test
    public void aShowingOpensOnAPhoneInAnotherLanguage() {
        Locale phone = Locale.getDefault();
        Screen.startFirebase();
        openItinerary();
        Locale.setDefault(Locale.GERMANY);
        try {
            app.tapListRow("9 Willow Bend");
            Screen.waitFor(ItinerarySingleViewDetailV2.class);
            app.waitForText("Vacant. Go and show.");
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** Cancelled while the phone waits for its GPS fix: the fix that comes later opens nothing. */
    @Test
    public void aStartCancelledBeforeTheFixStaysCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openTheStart("Luis Ortega");
        startBuilding(LocalDate.now().plusDays(4), 9, R.id.radioButtonCurrentLocation);
        Screen.tap(app, "cancel");
        Screen.waitFor(ClientRoster.class);
        AppHarness.gpsFix(44.9801, -93.2712);
        AppHarness.settle(1000);
        assertEquals(ClientRoster.class, AppHarness.topController().getClass());
    }
}
