/*
 * Covers the assistant. Its messages open from the dashboard tile, where a pending listing's
 * showing is canceled and the mileage message leads to the mileage list. Its mileage reports open
 * from the side menu. There a trip's start location is changed through the address search and
 * saved, a trip is deleted with its trash can, and the default start location is set in the
 * settings. Results are checked on screen and in the backend's "sammileages" records, and each
 * test starts with signIn, which launches, signs in and waits for the landing screen.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageSettings;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMSelectStartLocation;
import com.pelvatro.sentrismartv2.support.AppHarness;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The assistant: its messages from the dashboard's tile, and the mileage report from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    private void signIn() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    @Test
    public void messagesCancelAPendingListingsShowingAndLeadToLastMonthsMileage() throws Exception {
        signIn();
        app.tap(R.id.nav_main);
        // The tile is found in the grid by its label.
        Screens.tapTile(app, R.id.gridview, "Chat with SAM");
        AppHarness.waitUntil("the assistant's messages", () -> AppHarness.topController() instanceof SAMMessages);
        app.waitForFramedText("Leave in 15 minutes to reach 1250 Maple Ridge Road on time.");
        app.waitForFramedText("Your mileage report for last month is ready.");
        // The cancel button is the one in the row of the pending-listing message.
        Screens.tapInRow(app, "9 Willow Bend went pending.", R.id.cancelButton);
        AppHarness.waitUntil("the cancel's answer", () -> "showingcanceledsuccessfully".equals(ShadowToast.getTextOfLatestToast()));
        // Frames are run so the list drops the canceled message before the check.
        app.runFrames();
        assertNull(app.findText("9 Willow Bend went pending."));
        Screens.tapInRow(app, "Your mileage report for last month is ready.", R.id.mileageButton);
        AppHarness.waitUntil("the mileage list", () -> AppHarness.topController() instanceof SAMMileageList);
        app.waitForFramedText("mileagereporting");
    }

    @Test
    public void mileageListsTheTripsAndSavesAnotherStartLocation() throws Exception {
        signIn();
        app.openMenu();
        app.tapMenu("mileagereporting");
        AppHarness.waitUntil("the mileage list", () -> AppHarness.topController() instanceof SAMMileageList);
        app.waitForFramedText("200 Lake Street, Lakeside, MN 55401");
        app.waitForFramedText("14 Cedar Court, Lakeside, MN 55403");
        // Tapping a trip's row opens its start location screen.
        Screens.tapInRow(app, "200 Lake Street, Lakeside, MN 55401", R.id.mileageContainer);
        AppHarness.waitUntil("the trip", () -> AppHarness.topController() instanceof SAMSelectStartLocation);
        app.waitForFramedText("1250 Maple Ridge Road, North Shore, MN 55410");
        app.tap(R.id.start_address_button);
        AppHarness.waitUntil("the address search", () -> AppHarness.topController() instanceof GoogleAutocompleteSearch);
        // Typing into the search fills the suggestions that tapItem picks from.
        app.type(R.id.searchInput, "North Shore Library");
        app.tapItem("North Shore Library, 12 Pine Avenue, North Shore, MN 55410");
        AppHarness.waitUntil("the trip again", () -> AppHarness.topController() instanceof SAMSelectStartLocation);
        // The picked address shows on the trip, and is saved with its own type (the trip started at the office).
        app.waitForFramedText("North Shore Library, 12 Pine Avenue, North Shore, MN 55410");
        app.tap(R.id.locationSaveBtn);
        // The save reports success, and Done returns to the list, which must show the trip with
        // the picked start after its destination.
        app.waitForText("mileagerecordupdatesuccess");
        app.tap("done");
        AppHarness.waitUntil("the mileage list again", () -> AppHarness.topController() instanceof SAMMileageList);
        AppHarness.waitUntil("the trip from the library", () -> app.visibleTexts().toString().contains(
                "1250 Maple Ridge Road, North Shore, MN 55410, North Shore Library, 12 Pine Avenue, North Shore, MN 55410"));
        // Trip MI8401 is the one tapped; a start picked from the search is saved with the type
        // "other".
        assertEquals("other", Store.str(app.backend().find("sammileages", "ID", "MI8401"), "StartLocationType"));
    }

    @Test
    public void aTripIsDeletedThroughItsTrashCan() throws Exception {
        signIn();
        app.openMenu();
        app.tapMenu("mileagereporting");
        AppHarness.waitUntil("the mileage list", () -> AppHarness.topController() instanceof SAMMileageList);
        Screens.tapInRow(app, "200 Lake Street, Lakeside, MN 55401", R.id.mileageContainer);
        AppHarness.waitUntil("the trip", () -> AppHarness.topController() instanceof SAMSelectStartLocation);
        app.waitForFramedText("1250 Maple Ridge Road, North Shore, MN 55410");
        // The delete needs the confirmation's OK; the wait then polls until record MI8401 is gone
        // from the backend.
        app.tap(R.id.button_trash_can);
        app.waitForText("deletemileageconfirmation");
        app.tap("ok");
        AppHarness.waitUntil("the trip deleted", () -> app.backend().find("sammileages", "ID", "MI8401") == null);
    }

    @Test
    public void mileageSettingsKeepASearchedDefaultStartLocation() throws Exception {
        signIn();
        app.openMenu();
        app.tapMenu("mileagereporting");
        AppHarness.waitUntil("the mileage list", () -> AppHarness.topController() instanceof SAMMileageList);
        app.tap(R.id.samSettingIcon);
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof SAMMileageSettings);
        app.waitForFramedText("14 Cedar Court, Lakeside, MN 55403");
        app.tap(R.id.defaultLocationButton);
        AppHarness.waitUntil("the address search", () -> AppHarness.topController() instanceof GoogleAutocompleteSearch);
        // The home and office addresses are offered before anything is typed; a search adds matches.
        app.waitForFramedText("200 Lake Street, Lakeside, MN 55401");
        app.type(R.id.searchInput, "Harbor Plaza");
        app.tapItem("1 Harbor Plaza, Lakeside, MN 55402");
        AppHarness.waitUntil("the settings again", () -> AppHarness.topController() instanceof SAMMileageSettings);
        app.waitForFramedText("1 Harbor Plaza, Lakeside, MN 55402");
        app.tap(R.id.settingsSaveBtn);
        AppHarness.waitUntil("the mileage list again", () -> AppHarness.topController() instanceof SAMMileageList);
        // Opened again, the settings come from the server with the new start location.
        app.tap(R.id.samSettingIcon);
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof SAMMileageSettings);
        app.waitForFramedText("1 Harbor Plaza, Lakeside, MN 55402");
    }
}
