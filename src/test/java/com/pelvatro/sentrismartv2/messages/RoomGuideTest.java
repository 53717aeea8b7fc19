/*
 * Robolectric tests for a listing's room guide, reached from the listing's settings in My
 * Listings. They add, edit and delete rooms, open the preview, and check that sheets come back
 * after the activity is recreated. Most tests start with openListingsRooms, which waits for both
 * listed rooms before any tap. The last test plugs in SlowGallery, a content provider whose static
 * latches let the test pause the app's photo upload partway, delete the photo, then let the upload
 * finish and check that the saved room has no attachment.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewFullScreenBottomSheet;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A listing's room guide, from its settings in My Listings: the rooms, a room added, edited and deleted, the preview. */
@RunWith(RobolectricTestRunner.class)
public class RoomGuideTest {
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

    /** Signs in and opens the settings of the listing at 418 Birchwood Lane, which lists its rooms. */
    private void openListingsRooms() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("mylistings");
        AppHarness.waitUntil("my listings", () -> AppHarness.topController() instanceof MyListingsList);
        app.tapListRow("418 Birchwood Lane");
        AppHarness.waitUntil("the listing's settings", () -> AppHarness.topController() instanceof MyListingsSettings);
        // Waiting for both room names makes sure the list has loaded before any test taps a room.
        app.tapRow("roomguidetm");
        app.waitForFramedText("Kitchen");
        app.waitForFramedText("Main bedroom");
    }

    /**
     * Save must do nothing without a description; with a room type picked and a title and
     * description typed, save returns to the settings with the new room listed beside an existing
     * one.
     */
    @Test
    public void addsARoomOnceItHasADescription() throws Exception {
        openListingsRooms();
        app.tap("adddescriptionstoroomslisting");
        AppHarness.waitUntil("a new room", () -> AppHarness.topController() instanceof RoomGuide);
        app.waitForFramedText("livingroom");
        // Without a description there is nothing to save.
        app.tap(R.id.buttonSave);
        // A tap with an empty description must leave the save button unselected.
        assertFalse(app.find(R.id.buttonSave).isSelected());
        // Opens the room type picker; one option's text is awaited before another is tapped, so
        // the list is on screen.
        app.tap(R.id.textViewSelectRoomValue);
        app.waitForFramedText("basement");
        app.tapItem("office");
        app.waitForFramedText("office");
        app.type(R.id.editTextCreateTitle, "Study");
        app.type(R.id.editTextDescription, "Built-in shelves and a desk nook.");
        app.tap(R.id.buttonSave);
        AppHarness.waitUntil("the settings again", () -> AppHarness.topController() instanceof MyListingsSettings);
        app.waitForFramedText("Study");
        app.waitForFramedText("Kitchen");
    }

    /**
     * Edits one room's description, deletes the other after confirming, then checks that the
     * preview shows the edited text.
     */
    @Test
    public void editsOneRoomAndDeletesAnother() throws Exception {
        openListingsRooms();
        app.tapItem("Main bedroom");
        AppHarness.waitUntil("the room", () -> AppHarness.topController() instanceof RoomGuide);
        app.waitForFramedText("Walk-in closet and a bay window facing the lake.");
        app.type(R.id.editTextDescription, "Walk-in closet, bay window, new carpet.");
        app.tap(R.id.buttonSave);
        app.waitForText("roomupdatedsuccessfully");
        app.tap("done");
        AppHarness.waitUntil("the settings again", () -> AppHarness.topController() instanceof MyListingsSettings);
        app.tapItem("Kitchen");
        AppHarness.waitUntil("the other room", () -> AppHarness.topController() instanceof RoomGuide);
        app.tap(R.id.buttonDelete);
        app.waitForText("areyousuredeleteroom");
        app.tap(R.id.bnid_btn_primary);
        AppHarness.waitUntil("the settings again", () -> AppHarness.topController() instanceof MyListingsSettings);
        app.waitForFramedText("Main bedroom");
        // findText returning null means no view with the deleted room's name is left.
        assertNull(app.findText("Kitchen"));
        // The preview shows the rooms as a visitor sees them, the edited description with them.
        app.tap("previewroomguidetm");
        app.waitForFramedText("Walk-in closet, bay window, new carpet.");
        // The room has no attachment, so there is no PDF area to open.
        assertNull(app.findShown(R.id.pdfView));
    }

    /** The room guide preview, and an image opened full screen from it, are shown again after the screen turns. */
    @Test
    public void thePreviewAndItsFullScreenImageAreShownAgainAfterTheScreenTurns() throws Exception {
        openListingsRooms();
        app.tap("previewroomguidetm");
        app.waitForFramedText("Quartz counters, new appliances in 2023.");
        // as the preview opens an attachment (the seed's rooms have none)
        new RoomGuidePreviewFullScreenBottomSheet(value -> { }, "image/png",
                AppData.assetPropertiesGetProperty("APIURLBase") + "files/kitchen.png")
                .show(app.activity().getSupportFragmentManager(), MyListingsSettings.class.getSimpleName());
        // show() commits its fragment transaction later, so idling runs it and the sheet's view
        // exists before it is searched.
        AppHarness.idle();
        assertNotNull(app.findShown(R.id.imageViewZoom));
        // recreate() rebuilds the activity; the zoom image must be found again only through what
        // the fragment manager restores.
        app.activity().recreate();
        AppHarness.idle();
        assertNotNull(app.findShown(R.id.imageViewZoom));
    }

    /** The room's file sheet is shown again after the screen turns, and a choice then closes it. */
    @Test
    public void theFileSheetIsShownAgainAfterTheScreenTurns() throws Exception {
        openListingsRooms();
        app.tapItem("Kitchen");
        AppHarness.waitUntil("the room", () -> AppHarness.topController() instanceof RoomGuide);
        app.tap(R.id.buttonUpload);
        app.waitForFramedText("choosefromlibrary");
        // Recreated while the sheet is open; tapping an option afterwards checks that the rebuilt
        // sheet still reacts and closes.
        app.activity().recreate();
        AppHarness.idle();
        app.tap("choosefromlibrary");
        AppHarness.waitUntil("the sheet closed", () -> app.findText("choosefromlibrary") == null);
    }

    /** A photo deleted while it uploads, the phone turned meanwhile, is not saved with the room. */
    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSavedWithTheRoom() throws Exception {
        openListingsRooms();
        app.tapItem("Kitchen");
        AppHarness.waitUntil("the room", () -> AppHarness.topController() instanceof RoomGuide);
        // Writes a small JPEG to a temp file that the fake gallery returns for every read.
        File picture = File.createTempFile("picked", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Fresh values for each run: uploading opens when the upload starts reading, uploadMayGo
        // stays shut until the test releases it, and uploaded opens when RoomGuide's
        // deliverResponse reads the file.
        SlowGallery.file = picture;
        SlowGallery.uploading = new CountDownLatch(1);
        SlowGallery.uploadMayGo = new CountDownLatch(1);
        SlowGallery.uploaded = new CountDownLatch(1);
        // Registers the provider under this authority so the content URI below resolves to it.
        Robolectric.setupContentProvider(SlowGallery.class, "slowgallery.test");
        // Hands the top controller a picked image as an OK activity result with request code 101,
        // as the picker's return would.
        AppHarness.topController().onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://slowgallery.test/images/1")));
        app.waitForFramedText("counter.jpg");
        // the file is on its way to its place on the server
        AppHarness.waitUntil("the upload under way", () -> SlowGallery.uploading.getCount() == 0);
        app.activity().recreate();
        AppHarness.idle();
        // The photo is deleted while the upload is still held in the provider.
        app.tap(R.id.imageViewDelete);
        assertNull(app.findText("counter.jpg"));
        // The upload is released only after the delete, so the app's response comes back for a
        // photo already removed.
        SlowGallery.uploadMayGo.countDown();
        AppHarness.waitUntil("the upload done", () -> SlowGallery.uploaded.getCount() == 0);
        app.tap(R.id.buttonSave);
        app.waitForText("roomupdatedsuccessfully");
        // The room record on the backend must hold an empty attachment list after the save.
        assertEquals(0, app.backend().find("roomguides", "id", "RG8201").getAsJsonArray("roomGuideAttachments").size());
    }

    /** The phone's gallery: one photo, whose upload waits until the test lets it go. */
    public static class SlowGallery extends ContentProvider {
        /**
         * Static, because the platform creates the provider itself and the test cannot hand it
         * values; all four must be set before the provider is registered.
         */
        static File file;
        static CountDownLatch uploading;
        static CountDownLatch uploadMayGo;
        static CountDownLatch uploaded;
        /** Whether this read is the app's, from that method of that class. */
        static boolean readBy(String className, String method) {
            // Matches a caller by class name suffix with a leading dot and by method name, so the
            // class's package does not matter.
            for (StackTraceElement caller : new Throwable().getStackTrace()) {
                if (caller.getClassName().endsWith("." + className) && caller.getMethodName().equals(method)) {
                    return true;
                }
            }
            return false;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row holding the file name in the one column asked for; with any other number
         * of columns, addRow would throw because the row and column counts differ.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"counter.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * An upload read blocks here for up to 60 seconds until released, and an interrupt only
         * sets the flag again and lets the read go on; every read then opens the same file
         * read-only.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (readBy("GCPHelper", "uploadFileToPresignedUrl")) {
                uploading.countDown();
                try {
                    uploadMayGo.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (readBy("RoomGuide", "deliverResponse")) {
                uploaded.countDown();
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Writes are ignored; the gallery only serves reads.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
