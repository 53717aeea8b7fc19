/*
 * Checks a client's activity and feedback screens, each opened through Clients.openMyClients after
 * the @Before method has launched the app and signed in. Several tests call
 * restoreAfterProcessDeath and then press back screen by screen, waiting for the expected top
 * controller and a known text at each step, so the rebuilt backstack must keep its order. Others
 * cover a client with no showings or no feedback, and a refresh that fails with the server down.
 */
package com.pelvatro.sentrismartv2.clients;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import static com.pelvatro.sentrismartv2.clients.Clients.say;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client's activity (the steps taken at each home) and the feedback on the homes shown. */
@RunWith(RobolectricTestRunner.class)
public class ClientActivityFeedbackTest {
    private final AppHarness app = new AppHarness();

    /**
     * Runs before every test, so each one starts signed in on the start screen.
     */
    @Before
    public void signIn() throws Exception {
        app.launch();
        app.signIn();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void activityListsEachHomeAndItsStepsWhenOpened() {
        Clients.openMyClients(app, "clientactivity");
        app.tapListRow("Luis Ortega");
        app.waitForText("9 Willow Bend");
        app.waitForText("1250 Maple Ridge Road");
        // Maple Ridge Road was shown to Luis twice.
        app.tapListRow("1250 Maple Ridge Road");
        // waitForText hands back the view showing the address, and its parent is taken as the row;
        // with two showings of that home the second block is visible and the third stays gone.
        View row = (View) app.waitForText("1250 Maple Ridge Road").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.secondShowingBlock).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.thirdShowingBlock).getVisibility());
    }

    @Test
    public void aFailedRefreshOfTheActivityStopsTheRefreshIndicator() {
        Clients.openMyClients(app, "clientactivity");
        app.tapListRow("Luis Ortega");
        app.waitForText("9 Willow Bend");
        // The server goes down only after the list has loaded, so the refresh is the only call
        // that fails.
        app.serverDown();
        // The agent pulls the list down to refresh it, with the phone offline.
        SwipeRefreshLayout refresh = app.find(R.id.swipe_refresh);
        // The indicator is turned on by hand and onRefresh is called directly, as a pull would do;
        // the wait passes only if the controller turns the indicator off after the failed call.
        refresh.setRefreshing(true);
        ((ClientActivity) AppHarness.topController()).onRefresh();
        AppHarness.waitUntil("the refresh indicator to stop", () -> !refresh.isRefreshing());
    }

    @Test
    public void aClientWithNoShowingsHasNoActivity() {
        Clients.openMyClients(app, "clientactivity");
        app.tapListRow("Nora Patel");
        app.waitForText(say("noactivityforclient"));
    }

    /** The system ends the app's process on a client's activity; back, the screen shows that client's homes again. */
    @Test
    public void theActivityShowsItsClientsHomesAfterTheProcessIsRestored() {
        Clients.openMyClients(app, "clientactivity");
        app.tapListRow("Luis Ortega");
        app.waitForText("9 Willow Bend");
        // After the restore the same client's homes must show again, with no tap to reload them.
        app.restoreAfterProcessDeath();
        app.waitForText("9 Willow Bend");
        app.waitForText("1250 Maple Ridge Road");

        // Back down the restored stack: the client list, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("the client list", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void feedbackListsEachRatedHomeAndOpensItsDetails() {
        Clients.openMyClients(app, "clientfeedback");
        app.tapListRow("Luis Ortega");
        app.waitForText("1250 Maple Ridge Road");
        View row = (View) app.waitForText("9 Willow Bend").getParent();
        // The home was rated 2 stars, and the delta of 0 demands exactly that value.
        assertEquals(2f, ((RatingBar) row.findViewById(R.id.rb_myFeedbackRating)).getRating(), 0f);
        app.tapListRow("9 Willow Bend");
        app.waitForText("Condition");
        assertEquals("Too little light in the living room.", ((EditText) app.find(R.id.editTextComments)).getText().toString());
        assertEquals("No", ((android.widget.TextView) app.find(R.id.textViewInterestedAnswer)).getText().toString());
        // The expected date is six days before now (6 × 86,400,000 ms); MM keeps the month at two
        // digits while d leaves the day unpadded, so day five of the third month reads 03/5/ and
        // then the year.
        String shownOn = new java.text.SimpleDateFormat("MM/d/yyyy").format(new java.util.Date(System.currentTimeMillis() - 6 * 86400000L));
        // The full label is the viewedon text, a space, the short weekday name, a comma and a
        // space, then that date, both formatted in the default locale.
        app.waitForText(say("viewedon") + " " + new java.text.SimpleDateFormat("EEE").format(new java.util.Date(System.currentTimeMillis() - 6 * 86400000L)) + ", " + shownOn);
    }

    /** The system ends the app's process on a home's feedback; back, the screen shows that feedback again. */
    @Test
    public void theFeedbackDetailsShowTheirFeedbackAfterTheProcessIsRestored() {
        Clients.openMyClients(app, "clientfeedback");
        app.tapListRow("Luis Ortega");
        app.tapListRow("9 Willow Bend");
        app.waitForText("Condition");
        app.restoreAfterProcessDeath();
        // The restored details screen must show the same comment text as before, not an empty
        // form.
        app.waitForText("Condition");
        assertEquals("Too little light in the living room.", ((EditText) app.find(R.id.editTextComments)).getText().toString());

        // Back down the restored stack: the client's feedback list, the client list, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("the feedback list", () -> AppHarness.topController() instanceof ClientFeedback);
        app.waitForText("1250 Maple Ridge Road");
        app.pressBack();
        AppHarness.waitUntil("the client list", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void aClientWithNoFeedbackSaysSo() {
        Clients.openMyClients(app, "clientfeedback");
        app.tapListRow("Nora Patel");
        app.waitForText(say("nofeedbackforclient"));
    }
}
