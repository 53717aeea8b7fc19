/*
 * Exercises the custom-regions step of assigning a lockbox to a property, once through the screens
 * and once against the data classes directly. The first test goes from My Lockboxes through the
 * property list, a confirmation and the CustomRegions controller, then reopens the property list
 * to see the assignment kept. The second feeds region JSON into AppData, binds a RegionsAdapter
 * through RegionData and checks what ModifyListingData reports for each selection. Each test gets
 * its own AppHarness, closed in tearDown, and the screen test calls launch before anything else.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.RegionsAdapter;
import com.pelvatro.sentrismartv2.controllers.CustomLBSettings.CustomRegions;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.RegionData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Custom lockbox settings: the region a Bluetooth lockbox answers in, picked when it is assigned to a property. */
@RunWith(RobolectricTestRunner.class)
public class CustomRegionsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own harness and no screen
     * state carries over.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test's launch starts with the previous
        // app closed.
        app.close();
    }

    @Test
    public void assignsALockboxToAPropertyInAChosenRegion() throws Exception {
        app.launch();
        // Bluetooth and its permissions are set up before signing in, so the lockbox screens
        // opened next find them in place.
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "manageproperties");
        app.waitForFramedText("00012347");
        app.tapRow("00012347");
        app.waitForFramedText("418 Birchwood Lane");
        // The target property is below the first screen of the list, so it is scrolled into view
        // before it is tapped.
        app.scrollListTo("310 Cedar Point Road");

        // no property picked yet
        app.tapExact("done");
        // Done with no property picked shows SE-80042; the second done dismisses it and leaves the
        // list open for the real pick.
        app.waitForText("SE-80042");
        app.tapExact("done");

        app.tapListRow("310 Cedar Point Road");
        app.tapExact("done");
        // The confirmation shows the address, the city line and the MLS number on separate lines,
        // so the expected text joins them with newlines.
        app.waitForText("310 Cedar Point Road\nLakeside, MN 55404\nMLS# MLS-24058");
        app.tapExact("confirm");
        // Waits on the controller type rather than a text, so the check holds whichever region is
        // drawn first.
        AppHarness.waitUntil("the regions", () -> AppHarness.topController() instanceof CustomRegions);
        app.waitForFramedText("North Shore");
        // Both regions must be listed: North Shore is awaited as framed, and Lakeside Metro is
        // only checked once that frame is drawn.
        assertTrue(app.visibleTexts().contains("Lakeside Metro"));
        app.tapListRow("North Shore");
        app.tapExact("assigntoregion");
        // The double space in the expected message is matched exactly as the screen shows it.
        app.waitForText("Lockbox 00012347  is now on 310 Cedar Point Road");
        app.tapExact("done");

        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("manageproperties");
        // Reopening manage properties from the menu shows the lockbox row now carrying the chosen
        // address.
        app.waitForFramedText("310 Cedar Point Road Lakeside, MN 55404");
    }

    @Test
    public void theRegionListNeedsTwoRegionsAndThePrimaryOneSendsNoRegion() throws Exception {
        // Primary is the string "1" for the first region and the boolean false for the second;
        // getPrimary is expected to report the first as primary.
        AppData.setCustomRegions(new JSONArray("[{\"RegionID\": \"R1\", \"Name\": \"Metro\", \"Primary\": \"1\"}, {\"RegionID\": \"R2\", \"Name\": \"Lake\", \"Primary\": false}]"));
        ArrayList<RegionData> regions = AppData.getCustomRegions();
        assertEquals(2, regions.size());
        assertTrue(regions.get(0).getPrimary());
        // A one-region array is set next, yet the list read back still starts with Metro, so this
        // single region does not replace the two stored.
        AppData.setCustomRegions(new JSONArray("[{\"RegionID\": \"R9\", \"Name\": \"Only\", \"Primary\": true}]"));
        assertEquals("Metro", AppData.getCustomRegions().get(0).getName());

        // The adapter is built from the two regions read earlier and registered through
        // RegionData, which makes the static setSelectedItem affect ModifyListingData.
        RegionData.setRegionsList(new RegionsAdapter(R.layout.region_spinner_row, regions));
        RegionsAdapter.setSelectedItem(1);
        assertEquals("R2", ModifyListingData.getRegion());
        RegionsAdapter.setSelectedItem(0);
        // Index 1 gives R2, but the primary region at index 0 gives an empty string rather than
        // R1.
        assertEquals("", ModifyListingData.getRegion());
    }
}
