/*
 * Exercises SentriConnect access grants from My Lockboxes, from My Listings and from access
 * requests in the message center, plus revoking a grant. A grant takes an e-mail and then a PIN in
 * a dialog; the tests type a wrong PIN first to see the error and to check that the retry still
 * checks the PIN. The message-center tests deny one request, and carry another requester's e-mail
 * into a disabled field on the grant screen. The listing path uses a form of its own, whose date
 * and time fields pick fills.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** SentriConnect: letting someone without the app open a lockbox for a while; requests and revoking come through the message center. */
@RunWith(RobolectricTestRunner.class)
public class SentriConnectTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void grantsAccessToALockboxFromTheListAndRevokesIt() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "sentriconnect");
        app.waitForFramedText("00012347");
        // The Harbor View row opens the grant screen for its lockbox, 00012346.
        app.tapRow("77 Harbor View Court Unit 4");
        app.waitForText("lbserialnumber: 00012346");

        // no e-mail address yet
        app.tap(R.id.grantaccess);
        // Grant with no e-mail shows SE-80099, and ok dismisses it.
        app.waitForText("SE-80099");
        app.tapExact("ok");

        app.type(R.id.emailaddress, "sam.whitfield@mail.test");
        app.tap(R.id.grantaccess);
        app.type(R.id.pin, "1111");
        app.tapExact("grantaccess");
        // 1111 is refused with the incorrect-PIN message and the PIN can be typed again; 2468 is
        // then accepted.
        app.waitForText("The PIN you entered is incorrect.");
        app.type(R.id.pin, "2468");
        app.tapExact("grantaccess");
        app.waitForText("grantsentriconnectaccess");
        app.tapExact("done");

        // The grant appears in the message center, where it is revoked; the confirmation names the
        // e-mail and the address.
        app.tap(R.id.navigation_message_center);
        app.scrollListTo("SentriConnect access");
        app.tapItem("SentriConnect access");
        app.tapExact("revokeaccess");
        app.tapExact("revoke");
        app.waitForText("sam.whitfield@mail.test can no longer open the lockbox at 77 Harbor View Court.");
    }

    /** My Listings -> a listing without a lockbox -> grant access -> SentriConnect: the lockboxes to put on it. */
    @Test
    public void aListingWithoutALockboxOffersTheLockboxes() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyListing(app, "26 Quarry Hill Drive");
        // This listing shows lockboxsn: unassigned, so grant access and sentriconnect lead to a
        // lockbox list rather than a grant form.
        app.waitForText("lockboxsn: unassigned");
        app.tapRow("grantaccess");
        app.tapRow("sentriconnect");
        app.waitForFramedText("00012347");
    }

    @Test
    public void answersAccessRequestsFromTheMessageCenter() throws Exception {
        app.launch();
        Phone.withBluetooth();
        app.signIn();
        app.waitForText("releaseshackle");
        app.tap(R.id.navigation_message_center);
        app.tapRow("Casey Lin asks");
        app.tapExact("deny");
        // Denying the first request shows the requester's e-mail in the result.
        app.waitForText("casey.lin@mail.test was not given access.");
        app.tapExact("ok");

        app.tap(R.id.navigation_message_center);
        app.tapRow("Drew Park asks");
        app.tapExact("gotosentriconnect");
        EditText email = app.find(R.id.emailaddress);
        // gotosentriconnect opens the grant screen with the requester's e-mail filled in and
        // disabled, for lockbox 00012345.
        assertEquals("drew.park@mail.test", email.getText().toString());
        assertFalse(email.isEnabled());
        app.waitForText("lbserialnumber: 00012345");
        app.tap(R.id.grantaccess);
        app.type(R.id.pin, "2468");
        app.tapExact("grantaccess");
        app.waitForText("grantsentriconnectaccess");
    }

    /** My Listings -> a listing's SentriConnect grant: after a wrong PIN the retry dialog's "grantaccess" grants. */
    @Test
    public void aListingsGrantGoesThroughAfterAWrongPin() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyListing(app, "418 Birchwood Lane");
        app.tapRow("grantaccess");
        app.tapRow("sentriconnect");
        app.type(R.id.edit_email, "sam.whitfield@mail.test");
        // The listing form needs a start a day from today and an end two days from today before
        // button1 goes on to the PIN.
        pick(R.id.edit_start_date_time_select, 1);
        pick(R.id.edit_end_date_time_select, 2);
        app.tap(R.id.button1);
        app.type(R.id.edittext_pin, "1111");
        app.tapExact("grantaccess");
        app.waitForText("The PIN you entered is incorrect.");
        app.type(R.id.edittext_pin, "2468");
        app.tapExact("grantaccess");
        app.waitForText("grantsentriconnectaccess");
    }

    /** With fingerprint on for the app, the retry dialog after a wrong PIN still checks the PIN. */
    @Test
    public void aSecondWrongPinDoesNotGrant() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "sentriconnect");
        app.tapRow("77 Harbor View Court Unit 4");
        app.waitForText("lbserialnumber: 00012346");
        // Fingerprint turned on for the app once the screen is open, so the screen starts on the PIN.
        AppData.setShowTouchIDOptIn(true);
        AppData.setFingerprintAvailable(true);
        AppData.setSharedPref("FingerprintIDEnabled", "true");
        // The e-mail is typed after the flags are set, so the grant below runs with fingerprint
        // on.
        app.type(R.id.emailaddress, "sam.whitfield@mail.test");
        app.tap(R.id.grantaccess);
        app.type(R.id.pin, "1111");
        app.tapExact("grantaccess");
        app.waitForText("The PIN you entered is incorrect.");
        app.type(R.id.pin, "1112");
        app.tapExact("grantaccess");
        // A second wrong PIN shows neither granting nor success; findText gives null for text not
        // on screen.
        assertNull(app.findText("grantingaccess"));
        assertNull(app.findText("grantsentriconnectaccess"));
    }

    /** Picks a day from today and 10:00 in the field's date and time pickers. */
    private void pick(int field, int days) {
        app.tap(field);
        // The date is counted from today, so the test does not depend on the day it runs.
        app.pickDate(LocalDate.now().plusDays(days));
        app.pickTime(10, 0);
    }
}
