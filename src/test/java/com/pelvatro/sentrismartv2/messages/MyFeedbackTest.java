/*
 * Robolectric tests that drive the My feedback screen end to end through one harness. Each test
 * launches the app, signs in, opens the menu's feedback entry, then taps, types and waits on shown
 * text and on the top Conductor controller, and checks the screen or the harness's backend
 * records. openMyFeedback holds the common start. The last two tests change backend records before
 * sign-in, so they repeat those opening steps themselves and make their change first.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingsAdapter;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedback;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedbackDetails;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedbackFormCreate;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedbackFormSuccess;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedbackMyShowingsDetails;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My feedback from the side menu: the listings' feedback and its details, the showings' feedback given and asked for. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedbackTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a harness of its own.
     */
    private final AppHarness app = new AppHarness();

    /**
     * Runs after every test, failed ones included, so the harness is closed even when an assertion
     * throws.
     */
    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Shared start for tests that change nothing before sign-in. Each wait checks the top
     * controller, so the next step never taps a screen that has not been pushed yet.
     */
    private void openMyFeedback() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("feedback");
        AppHarness.waitUntil("my feedback", () -> AppHarness.topController() instanceof MyFeedback);
    }

    /**
     * Opens a listing row, then one feedback entry in it, checks the entry's text and rating
     * answer in the details, and forwards it to the client.
     */
    @Test
    public void listsMyListingsFeedbackAndForwardsOneToTheClient() throws Exception {
        openMyFeedback();
        app.waitForFramedText("418 Birchwood Lane");
        app.waitForFramedText("77 Harbor View Court");
        // The tap lands on the row's container view around the address text; the feedback's author
        // is only waited for after it.
        Screens.tapInRow(app, "77 Harbor View Court", R.id.container);
        app.waitForFramedText("Marcus Bell");
        app.tapItem("Marcus Bell");
        AppHarness.waitUntil("the feedback's details", () -> AppHarness.topController() instanceof MyFeedbackDetails);
        app.waitForFramedText("Buyers thought it was priced high for the area.");
        app.waitForFramedText("Maybe");
        // The forward button is found by its shown text, and the success message is then awaited
        // as text too.
        app.tap("forwardtoclient");
        app.waitForText("forwardclientfeedbacksuccess");
    }

    /**
     * Builds the details controller straight from a showing record taken from the showings
     * adapter, and checks that the details header begins with that showing's address.
     */
    @Test
    public void theDetailsOpenedWithAShowingsFeedbackShowItsListing() throws Exception {
        openMyFeedback();
        app.tap("myshowings");
        app.waitForFramedText("1250 Maple Ridge Road");
        // Taking the record from the adapter gives the controller the same object the list binds;
        // get() throws when no record has that address, which fails the test at this point.
        MyFeedbackShowingRecord showing = ((MyFeedbackShowingsAdapter) ((RecyclerView) app.find(R.id.myShowingsRecycler)).getAdapter())
                .getShowings().stream().filter(r -> "1250 Maple Ridge Road".equals(r.getAddress())).findFirst().get();
        // No screen opens the details with a showing's record yet; the test opens them so, as such a caller would.
        AppData.getRouter().pushController(RouterTransaction.with(new MyFeedbackDetails(showing)));
        // The wait checks the view as well as the controller, because a pushed controller has no
        // view until it is attached; startsWith lets the header carry more text after the address.
        AppHarness.waitUntil("the details with the showing's address", () -> AppHarness.topController() instanceof MyFeedbackDetails
                && AppHarness.topController().getView() != null
                && ((TextView) AppHarness.topController().getView().findViewById(R.id.text_address)).getText().toString().startsWith("1250 Maple Ridge Road"));
    }

    /**
     * Opens the create form for a listing with no feedback form, restores the app after process
     * death, and expects the same form with its address and a question shown again.
     */
    @Test
    public void theFeedbackFormShowsItsListingAfterTheProcessIsRestored() throws Exception {
        openMyFeedback();
        app.waitForFramedText("feedbackformnotcreated");
        Screens.tapInRow(app, "418 Birchwood Lane", R.id.container);
        AppHarness.waitUntil("the form", () -> AppHarness.topController() instanceof MyFeedbackFormCreate);
        app.waitForFramedText("Condition");
        // Waiting for a question's text first makes sure the form is built before the process is
        // restored.
        app.restoreAfterProcessDeath();
        AppHarness.waitUntil("the form again", () -> AppHarness.topController() instanceof MyFeedbackFormCreate);
        app.waitForFramedText("418 Birchwood Lane");
        app.waitForFramedText("Condition");
    }

    /**
     * Covers the form's checks and its save: with no frequency, save shows a required message;
     * with a frequency and one optional question chosen, save reaches the success screen and the
     * backend keeps only that question.
     */
    @Test
    public void createsTheFeedbackFormOfAListingThatHasNone() throws Exception {
        openMyFeedback();
        app.waitForFramedText("feedbackformnotcreated");
        Screens.tapInRow(app, "418 Birchwood Lane", R.id.container);
        AppHarness.waitUntil("the form", () -> AppHarness.topController() instanceof MyFeedbackFormCreate);
        app.waitForFramedText("Condition");
        // No frequency picked yet: the form asks for one.
        app.tap(R.id.button_save);
        app.waitForText("required");
        // Closes the message through its primary button so the form can be used again.
        app.tap(R.id.bnid_btn_primary);
        ((Spinner) app.find(R.id.frequency_spinner)).setSelection(2);
        // Condition ticked; Location ticked and unticked again: only Condition is asked.
        ViewGroup questions = app.find(R.id.question_container);
        // Question rows are picked by index in the container, and child 0 of each row is clicked:
        // row 1 is ticked once, row 2 ticked and then unticked, so one choice is left.
        app.reach(((ViewGroup) questions.getChildAt(1)).getChildAt(0)).performClick();
        app.reach(((ViewGroup) questions.getChildAt(2)).getChildAt(0)).performClick();
        app.reach(((ViewGroup) questions.getChildAt(2)).getChildAt(0)).performClick();
        app.tap(R.id.button_save);
        AppHarness.waitUntil("the form's success", () -> AppHarness.topController() instanceof MyFeedbackFormSuccess);
        // No warning icon may be shown on the success screen.
        assertNull(app.findShown(R.id.exclamation_image));
        // The saved config for listing 5001 is compared as the text of its JSON array, so exactly
        // one entry with that code must be stored.
        assertEquals("[\"RC2\"]", app.backend().find("feedbackconfigs", "ListingID", "5001").get("OptionalQuestions").toString());
        app.waitForFramedText("418 Birchwood Lane");
        app.tap(R.id.button_done);
        // Done must lead back to the My feedback controller, where the other listing's row is
        // waited for before reading the texts.
        AppHarness.waitUntil("my feedback again", () -> AppHarness.topController() instanceof MyFeedback);
        app.waitForFramedText("77 Harbor View Court");
        java.util.List<String> texts = app.visibleTexts();
        // Finds the first visible text that starts with the listing's address and expects the very
        // next text to be "0"; the whole text list is the failure message, so a failing run shows
        // the full order.
        assertEquals(texts.toString(), "0", texts.get(texts.indexOf(texts.stream().filter(t -> t.startsWith("418 Birchwood Lane")).findFirst().get()) + 1));
    }

    /**
     * Walks the showing's feedback form through each message in turn (overall rating, interest
     * level, every rating question, the custom question), then submits a full form and returns to
     * My feedback.
     */
    @Test
    public void showsGivenFeedbackAndSubmitsAskedForFeedbackOnceComplete() throws Exception {
        openMyFeedback();
        app.tap("myshowings");
        app.waitForFramedText("submitted");
        app.waitForFramedText("pending");
        Screens.tapInRow(app, "1250 Maple Ridge Road", R.id.container);
        AppHarness.waitUntil("the showing's feedback", () -> AppHarness.topController() instanceof MyFeedbackMyShowingsDetails);
        app.waitForFramedText("Would your buyers make an offer?");
        // Nothing chosen yet: the form says what is missing first.
        app.tap(R.id.buttonSubmit);
        app.waitForText("pleaseselectoverallrating");
        app.tap(R.id.bnid_btn_primary);
        ((RatingBar) app.find(R.id.ratingBar)).setRating(4);
        app.tap(R.id.buttonSubmit);
        app.waitForText("pleaseselectinterestlevel");
        app.tap(R.id.bnid_btn_primary);
        Screens.touch(app.find(R.id.checkYes));
        app.tap(R.id.buttonSubmit);
        app.waitForText("pleaseanswerallquestions");
        app.tap(R.id.bnid_btn_primary);
        ViewGroup ratings = app.find(R.id.questionContainer);
        // Every question row gets five stars; child 1 of each row is taken as its rating bar, so
        // the loop covers however many questions are listed.
        for (int i = 0; i < ratings.getChildCount(); i++) {
            app.reach((RatingBar) ((ViewGroup) ratings.getChildAt(i)).getChildAt(1)).setRating(5);
        }
        app.tap(R.id.buttonSubmit);
        app.waitForText("pleaseanswerallcustomquestions");
        app.tap(R.id.bnid_btn_primary);
        app.type(R.id.answer_edit_text, "Likely, after a second visit.");
        app.type(R.id.editTextComments, "Bright rooms; the buyers liked the yard.");
        app.tap(R.id.buttonSubmit);
        AppHarness.waitUntil("my feedback's showings again", () -> AppHarness.topController() instanceof MyFeedback);
        app.waitForFramedText("submitted");
        // Nothing is asked for any more: the pending section is empty, the showing is listed as submitted.
        java.util.List<String> texts = app.visibleTexts();
        // indexOf returns the first match, so submitted sitting at pending's index plus one holds
        // only when no row text lies between the two headers.
        assertEquals(texts.toString(), texts.indexOf("pending") + 1, texts.indexOf("submitted"));
        assertTrue(texts.get(texts.indexOf("submitted") + 1).startsWith("1250 Maple Ridge Road"));
    }

    /** A listing's photo given as a path on the server (not a full address) loads into its row. */
    @Test
    public void aListingPhotoGivenAsAServerPathLoadsInItsRow() throws Exception {
        // Launches without signing in, so the photo upload and the listing change below happen
        // before the app loads its listings.
        app.launch();
        // a 1x1 PNG on the server, and the listing names it by its path there
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(
                AppData.assetPropertiesGetProperty("APIURLBase") + "files/harbor.png").openConnection();
        // The image bytes are sent with an HTTP PUT to the API base address read from the app's
        // asset properties; a 200 response is required before the listing is pointed at the file.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", Base64.DEFAULT));
        assertEquals(200, put.getResponseCode());
        // The listing gets the same relative path the PUT used, not a full address.
        app.backend().find("listings", "listingid", "5002").addProperty("photourl", "files/harbor.png");
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("feedback");
        // the listing's row: the nearest view around its address that holds a photo
        View row = app.waitForFramedText("77 Harbor View Court");
        // Climbs the parents of the address text until a view holding the progress spinner is
        // found; if no ancestor held one, the climb would end in an exception.
        while (row.findViewById(R.id.progress) == null) {
            row = (View) row.getParent();
        }
        ProgressBar progress = row.findViewById(R.id.progress);
        ImageView photo = row.findViewById(R.id.listingImage);
        // frames run, as the image waits for its view's size in one
        AppHarness.waitUntil("the photo loaded", () -> {
            // Each poll moves the main looper on by 16 ms, about one frame at 60 frames a second,
            // so layout and the image load's callbacks run between checks.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return progress.getVisibility() == View.GONE && photo.getDrawable() != null;
        });
        // the server's photo, not the drawable shown when a load fails
        assertNotEquals(photo.getContext().getDrawable(R.drawable.ben_online).getIntrinsicWidth(), photo.getDrawable().getIntrinsicWidth());
    }

    /** An association that has no lockbox photo bucket: My feedback still lists the listings. */
    @Test
    public void listsTheListingsOfAnAssociationWithNoLockboxPhotoBucket() throws Exception {
        app.launch();
        // Removes the lockbox photo setting from the test user's settings before sign-in, so the
        // user the app gets has no such entry.
        app.backend().find("users", "username", AppHarness.USER).getAsJsonObject("settings").remove("lblocationphotoinfo");
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("feedback");
        app.waitForFramedText("418 Birchwood Lane");
        app.waitForFramedText("77 Harbor View Court");
    }
}
