package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        app.tapRow("77 Harbor View Court Unit 4");
        app.waitForText("lbserialnumber: 00012346");

        // no e-mail address yet
        app.tap(R.id.grantaccess);
        app.waitForText("SE-80099");
        app.tapExact("ok");

        app.type(R.id.emailaddress, "sam.whitfield@mail.test");
        app.tap(R.id.grantaccess);
        app.type(R.id.pin, "1111");
        app.tapExact("grantaccess");
        app.waitForText("The PIN you entered is incorrect.");
        app.type(R.id.pin, "2468");
        app.tapExact("grantaccess");
        app.waitForText("grantsentriconnectaccess");
        app.tapExact("done");

        app.tap(R.id.navigation_message_center);
        app.scrollListTo("SentriConnect access");
        app.tapItem("SentriConnect access");
        app.tapExact("revokeaccess");
        app.tapExact("revoke");
        app.waitForText("sam.whitfield@mail.test can no longer open the lockbox at 77 Harbor View Court.");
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
        app.waitForText("casey.lin@mail.test was not given access.");
        app.tapExact("ok");

        app.tap(R.id.navigation_message_center);
        app.tapRow("Drew Park asks");
        app.tapExact("gotosentriconnect");
        EditText email = app.find(R.id.emailaddress);
        assertEquals("drew.park@mail.test", email.getText().toString());
        assertFalse(email.isEnabled());
        app.waitForText("lbserialnumber: 00012345");
        app.tap(R.id.grantaccess);
        app.type(R.id.pin, "2468");
        app.tapExact("grantaccess");
        app.waitForText("grantsentriconnectaccess");
    }
}
