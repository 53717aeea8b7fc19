/*
 * Signs in and opens My Listings from the menu. It then goes to the managecontacts screen of 418
 * Birchwood Lane and adds Avery Cole as a co-listing agent through SelectAgent and
 * ColistingAgentContacts. Avery Cole must be absent before the save and listed on
 * MyListingsSettings after it.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.assertFalse;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A co-listing agent is picked for a listing (the listing's settings) and added to its contacts. */
@RunWith(RobolectricTestRunner.class)
public class ColistingAgentTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void aColistingAgentIsAddedToTheListingsContacts() throws Exception {
        Screen.signIn(app);
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylistings");
        Screen.waitFor(MyListingsList.class);
        app.runFrames();
        app.tapListRow("418 Birchwood Lane");
        // The wait needs both the controller and its managecontacts text, since the settings
        // controller can be on top before its rows are shown.
        AppHarness.waitUntil("the listing's settings", () -> AppHarness.topController() instanceof MyListingsSettings
                && app.findText("managecontacts") != null);
        app.tapRow("managecontacts");
        // Checking that Avery Cole is absent first means the last check proves the save added the
        // contact.
        assertFalse(Screen.shows(app, "Avery Cole"));

        app.tap(R.id.selectColistingAgent);
        Screen.waitFor(SelectAgent.class);
        app.type(R.id.input_agent, "Avery");
        app.tapListRow("Avery Cole");
        Screen.waitFor(ColistingAgentContacts.class);
        app.tap(R.id.buttonSave);
        app.waitForText("listingcontactaddedsuccessfully");
        Screen.tap(app, "done");
        Screen.waitFor(MyListingsSettings.class);
        app.waitForFramedText("Avery Cole");
    }
}
