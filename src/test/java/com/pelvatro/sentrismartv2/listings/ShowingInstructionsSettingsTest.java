/*
 * Drives the listing settings screens end to end through AppHarness under Robolectric. Each test
 * opens a listing, expands the showing-instructions dropdown, moves to a sub-screen, changes
 * something, and checks the result in one of three places: the settings screen's text, the top
 * controller's settings object, or the backend's stored JSON. Listings helpers do the navigation.
 * After a sub-screen saves or cancels, backOnSettings waits for the settings controller again
 * before anything is checked. Two tests rebuild the app as after process death while a sub-screen
 * is on top, and the harness is closed after every test.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A listing's showing instructions: the standard ones, additional information, the alarm, the lockbox type. */
@RunWith(RobolectricTestRunner.class)
public class ShowingInstructionsSettingsTest {
    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own harness.
     */
    private final AppHarness app = new AppHarness();

    /**
     * Runs after every test, passed or failed, so an open harness never leaks into the next test.
     */
    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Used after a sub-screen's save or cancel: it first waits for the settings controller to be
     * on top, then for its settings, so text checks that follow see the settings screen and not
     * the sub-screen.
     */
    private void backOnSettings() {
        Listings.arrive(app, MyListingsSettings.class);
        Listings.waitForSettings(app);
    }

    @Test
    public void setsAStandardInstructionAndAdditionalInformation() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        CheckBox removeShoes = app.find(R.id.removeShoes);
        // Precondition on the listing's data: remove shoes starts unticked, otherwise the tap
        // below would untick it and the wait would never succeed.
        assertTrue(!removeShoes.isChecked());
        app.tap(R.id.removeShoes);
        // Polls the controller's settings object rather than the checkbox, so the test goes on
        // only once the model holds the ticked value.
        AppHarness.waitUntil("remove shoes saved", () -> ((MyListingsSettings) AppHarness.topController()).getSettings().getShowingInstructions().isRemoveShoes());
        Listings.waitForSettings(app);
        // The checkbox is looked up again instead of reusing removeShoes, so the assertion reads
        // whatever view the settings screen shows after waitForSettings.
        assertTrue(((CheckBox) app.find(R.id.removeShoes)).isChecked());

        app.tap(R.id.additionalInformation);
        Listings.arrive(app, MyListingsAdditionalInformation.class);
        app.type(R.id.edit_text_additional_information, "Gate code 1234 at the side entrance.");
        app.tap(R.id.save_changes);
        // Save returns to the settings screen, and the text wait checks that the settings screen
        // now displays the typed information.
        backOnSettings();
        app.waitForText("Gate code 1234 at the side entrance.");
    }

    /** The additional-information screen comes back with its stored text after the process is restored, and still saves. */
    @Test
    public void theAdditionalInformationScreenShowsAfterTheProcessIsRestored() throws Exception {
        // The app is launched before sign-in so the backend's defaults can be edited before the
        // app loads them; editing after sign-in would leave the screen with the old value.
        app.launch();
        // Seeds additionalInstructions in the backend's listingsettingsdefaults object, so the
        // screen opens with stored text instead of an empty field.
        app.backend().object("listingsettingsdefaults").getAsJsonObject("showingInstructions").addProperty("additionalInstructions", "Gate code 1234 at the side entrance.");
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.tap(R.id.additionalInformation);
        Listings.arrive(app, MyListingsAdditionalInformation.class);
        assertEquals("Gate code 1234 at the side entrance.", ((EditText) app.find(R.id.edit_text_additional_information)).getText().toString());
        // Rebuilds the app as after process death with this screen on top; the next assertEquals
        // checks that the text survived, and the save after it checks that the rebuilt screen
        // still writes through.
        app.restoreAfterProcessDeath();
        Listings.arrive(app, MyListingsAdditionalInformation.class);
        assertEquals("Gate code 1234 at the side entrance.", ((EditText) app.find(R.id.edit_text_additional_information)).getText().toString());
        app.type(R.id.edit_text_additional_information, "Gate code 5678 at the side entrance.");
        app.tap(R.id.save_changes);
        // Checks what the backend stored for listing id 5001, under settings, showingInstructions,
        // additionalInstructions, rather than what the screen shows.
        AppHarness.waitUntil("the instructions saved", () -> "Gate code 5678 at the side entrance.".equals(backend.Store.str(
                app.backend().find("listings", "listingid", "5001").getAsJsonObject("settings").getAsJsonObject("showingInstructions"), "additionalInstructions")));
    }

    @Test
    public void aStandardInstructionStillChangesAfterASaveFails() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        // The server goes down before either tap, so both saves fail.
        app.serverDown();
        // Offline, the agent ticks remove shoes and, once the save has failed, unticks it again.
        app.tap(R.id.removeShoes);
        // Lets the first failed save finish before the second tap, so the two saves don't overlap.
        AppHarness.settle(2000);
        app.tap(R.id.removeShoes);
        AppHarness.settle(2000);
        CheckBox removeShoes = app.find(R.id.removeShoes);
        // Compares screen with model rather than with a fixed value: after two taps with failed
        // saves, the rule is only that the checkbox and the settings object agree.
        assertEquals(removeShoes.isChecked(), ((MyListingsSettings) AppHarness.topController()).getSettings().getShowingInstructions().isRemoveShoes());
    }

    @Test
    public void setsTheAlarmInstructions() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.tap(R.id.alarmInstructions);
        Listings.arrive(app, MyListingsAlarmInstructions.class);
        app.waitForText("doesthispropertyhaveanalarm");
        // Yes is chosen before typing, so the alarm code and note fields are filled in under a yes
        // answer.
        app.tap(R.id.yes);
        app.type(R.id.edit_text_alarm_code, "4411");
        app.type(R.id.edit_text_note, "Panel by the garage door.");
        app.tap(R.id.save_changes);
        backOnSettings();
        // The settings screen shows the saved alarm code and note as summary lines.
        app.waitForText("alarmcode: 4411");
        app.waitForText("notes: Panel by the garage door.");
    }

    @Test
    public void picksTheLockboxTypeForTheListing() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.waitForText("lockboxonfrontdoor");
        app.tap(R.id.selectLockboxType);
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        app.waitForText("selectlockboxtypeforlisting");
        Spinner type = app.find(R.id.spinnerType);
        // Position 0 is saved on purpose: the screen refuses it with a required message, and ok
        // dismisses that dialog.
        type.setSelection(0);
        app.tap(R.id.saveChangesButton);
        app.waitForText("required");
        app.tap("ok");

        // The same Spinner reference is reused because the error dialog leaves the screen in
        // place; position 4 is the item the settings summary later shows as lockboxongarage.
        type.setSelection(4);
        app.type(R.id.editTextNote, "On the garage keypad post.");
        app.tap(R.id.saveChangesButton);
        backOnSettings();
        app.waitForText("lockboxongarage");
        app.waitForText("notes: On the garage keypad post.");
    }

    @Test
    public void theLockboxTypeScreenOpensAfterTheProcessIsRestored() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.tap(R.id.selectLockboxType);
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        app.waitForText("selectlockboxtypeforlisting");
        app.restoreAfterProcessDeath();
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        // After the rebuild the screen must still show its title before the save is tried.
        app.waitForText("selectlockboxtypeforlisting");
        // The listing's settings are not kept, so there is no type to pick: saving asks for one.
        app.tap(R.id.saveChangesButton);
        app.waitForText("required");
        // The required dialog is dismissed by its primary button id rather than by text.
        app.tap(R.id.bnid_btn_primary);
        // Back goes to the listing's settings, then to My Listings, both rebuilt too; the settings
        // kept the listing's time zone, which its appointment history reads.
        app.pressBack();
        backOnSettings();
        // Opens reports from the rebuilt settings screen to reach the appointment history, which
        // must still load its entries.
        Listings.openDropdown(app, R.id.reportsDd);
        Listings.tapOnScreen(app, R.id.reportsContainer);
        Listings.arrive(app, AppointmentHistory.class);
        app.waitForFramedText("Elena Kowalski");
        app.pressBack();
        backOnSettings();
        // A second back must land on the rebuilt My Listings list with the listing still shown.
        app.pressBack();
        Listings.arrive(app, MyListingsList.class);
        app.waitForText("418 Birchwood Lane");
    }

    @Test
    public void opensTheLockboxTypeAgainWithChatOff() throws Exception {
        app.launch();
        // Disables chat in the user's backend settings before sign-in; the value is the string
        // "false", not a boolean.
        app.backend().find("users", "username", "jordan.reyes").getAsJsonObject("settings").addProperty("enablechatfeature", "false");
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        // Two visits: the lockbox type screen must open again after a cancel, not only the first
        // time.
        for (int visit = 0; visit < 2; visit++) {
            app.tap(R.id.selectLockboxType);
            Listings.arrive(app, MyListingsSelectLockboxType.class);
            app.waitForText("selectlockboxtypeforlisting");
            app.tap(R.id.cancelButton);
            backOnSettings();
        }
    }

    /** The phone's gallery: one picture, its file path and orientation 0. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the test can set it before Robolectric builds the provider; query hands
         * it back as the picture's path.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Answers with one row whose only value is for the first requested column: 0 when that
            // column is orientation, otherwise the stored path.
            cursor.addRow(new Object[]{columns[0].equals("orientation") ? (Object) 0 : path});
            return cursor;
        }
        /**
         * Every URI reports the JPEG type.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void showsAPickedLockboxLocationPhotoAgainOnTheNextVisit() throws Exception {
        app.launch();
        // Turns on the lockbox location picture setting before sign-in, so the lockbox type screen
        // offers a photo.
        app.backend().find("users", "username", "jordan.reyes").getAsJsonObject("settings").addProperty("lockboxlocationpicture", true);
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.tap(R.id.selectLockboxType);
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        app.waitForText("addlockboxlocationphoto");
        // A real 40 by 30 JPEG is written to a temp file, so the screen has an image it can decode
        // from the path.
        File picture = File.createTempFile("picked", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picture.getAbsolutePath();
        // Registers Gallery under the authority gallery.test, matching the content URI passed
        // below.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // Delivers the picker's result straight to the top controller with RESULT_OK; the screen's
        // lookup of that content URI is answered by Gallery.
        AppHarness.topController().onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        app.waitForText("Change photo");
        // Cancel, not save: the next visit must still show the picked photo.
        app.tap(R.id.cancelButton);
        backOnSettings();
        app.tap(R.id.selectLockboxType);
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        app.waitForText("Change photo");
        // The photo view must hold a drawable, not only the change photo label.
        assertNotNull(((ImageView) app.findShown(R.id.imageUser)).getDrawable());
    }
}
