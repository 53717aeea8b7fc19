package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import org.robolectric.RobolectricTestRunner;

/** A listing's room guide, from its settings in My Listings: the rooms, a room added, edited and deleted, the preview. */
@RunWith(RobolectricTestRunner.class)
public class RoomGuideTest {
    private final AppHarness app = new AppHarness();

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
        app.tapRow("roomguidetm");
        app.waitForFramedText("Kitchen");
        app.waitForFramedText("Main bedroom");
    }

    @Test
    public void addsARoomOnceItHasADescription() throws Exception {
        openListingsRooms();
        app.tap("adddescriptionstoroomslisting");
        AppHarness.waitUntil("a new room", () -> AppHarness.topController() instanceof RoomGuide);
        app.waitForFramedText("livingroom");
        // Without a description there is nothing to save.
        app.tap(R.id.buttonSave);
        assertFalse(app.find(R.id.buttonSave).isSelected());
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
        assertNull(app.findText("Kitchen"));
        // The preview shows the rooms as a visitor sees them, the edited description with them.
        app.tap("previewroomguidetm");
        app.waitForFramedText("Walk-in closet, bay window, new carpet.");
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
        AppHarness.idle();
        assertNotNull(app.findShown(R.id.imageViewZoom));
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
        app.activity().recreate();
        AppHarness.idle();
        app.tap("choosefromlibrary");
        AppHarness.waitUntil("the sheet closed", () -> app.findText("choosefromlibrary") == null);
    }
}
