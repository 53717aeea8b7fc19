/*
 * Covers putting one of the user's lockboxes on a listing. Each test launches the app, calls
 * Phone.withBluetooth and opens a listing or the My Lockboxes menu. Two tests assign a lockbox
 * from a listing, either through its settings or through granting access, and each checks the
 * required-date notice or the success screen and then the listing's lockbox serial. The others
 * open manage properties, check that the listing date picker appears only from its row, and check
 * that assigning to a typed address leaves the lockbox pending in the backend store.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Assigning one of my lockboxes to a listing from the listing's settings, and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class AssignLockboxTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void assignsALockboxToAListingWithoutOne() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyListing(app, "310 Cedar Point Road");
        // The listing starts with no lockbox, so the assign option is offered.
        app.waitForText("lockboxsn: unassigned");
        app.tapRow("showinginstructions");
        app.tap(R.id.assignLockbox);
        app.waitForFramedText("00012347");
        app.tapRow("00012347");
        app.waitForText("assignlockbox");
        // The picked lockbox's serial is filled into the assign form.
        assertEquals("00012347", ((EditText) app.find(R.id.edit_text_lbsn)).getText().toString());

        // no "on listing since" date yet
        app.tap(R.id.button_assign_lockbox);
        app.waitForText("required");
        app.tapExact("ok");

        app.tap(R.id.edit_select_listing_since);
        // Confirming the date picker unchanged accepts its default date.
        app.tapExact("OK");
        Spinner regions = app.find(R.id.spinner_select_region);
        // picking "North Shore" from the region list
        regions.setSelection(2);
        // Idling lets the region choice take effect before assigning.
        AppHarness.idle();
        app.tap(R.id.button_assign_lockbox);
        // The success text gives the serial and, on the next line, the listing's address.
        app.waitForText("Lockbox 00012347 is now on \n310 Cedar Point Road");

        app.tapExact("done");
        // Back on the listing, the serial replaces the unassigned label.
        app.waitForText("lockboxsn: 00012347");
    }

    /** Granting access on a listing without a lockbox puts one on first; Cancel on that success screen goes to the listing. */
    @Test
    public void cancelOnTheSuccessScreenOfAGrantGoesToTheListing() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyListing(app, "26 Quarry Hill Drive");
        app.waitForText("lockboxsn: unassigned");
        app.tapRow("grantaccess");
        app.tapRow("sentriconnect");
        app.waitForFramedText("00012347");
        app.tapRow("00012347");
        app.waitForText("assignlockbox");
        app.tap(R.id.edit_select_listing_since);
        app.tapExact("OK");
        Spinner regions = app.find(R.id.spinner_select_region);
        regions.setSelection(2);
        AppHarness.idle();
        app.tap(R.id.button_assign_lockbox);
        // Because the grant flow put the lockbox on first, its success screen offers to get an
        // access code, which Cancel declines.
        app.waitForText("successfulassignmentlonggetaccesscode");
        app.tapExact("cancel");
        app.waitForText("lockboxsn: 00012347");
    }

    /** My Lockboxes -> manage properties: the "on listing since" calendar opens only from its row. */
    @Test
    public void theListingDatePickerOpensFromItsRow() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "manageproperties");
        app.waitForFramedText("00012347");
        app.tapListRow("00012347");
        app.waitForText("lockboxserialnumbershort: 00012347");
        // The date picker is hidden until its row is tapped.
        assertNull(app.findShown(R.id.dt_date_picker));

        app.scrollListTo("26 Quarry Hill Drive");
        app.tapListRow("26 Quarry Hill Drive");
        app.tap(R.id.layoutlistingDate);
        assertNotNull(app.findShown(R.id.dt_date_picker));
    }

    /** My Lockboxes -> manage properties: a lockbox put on a typed address that is no listing yet waits for it. */
    @Test
    public void aLockboxAssignedToATypedAddressIsPending() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "manageproperties");
        app.waitForFramedText("00012348");
        app.tapListRow("00012348");
        app.waitForText("lockboxserialnumbershort: 00012348");
        app.tapRow("cantfindproperty");
        app.type(R.id.edittext_address_entry, "1842 Lantern Bay Road");
        app.tap("assigntoproperty");
        app.waitForText("lockboxispendinglong");
        // The backend record for this lockbox keeps the typed address as its pending address.
        assertEquals("1842 Lantern Bay Road", backend.Store.str(app.backend().find("lockboxes", "lbsn", "00012348"), "pendingaddress"));
    }
}
