/*
 * Launches the app fresh, waits until the login button is shown and checks that the text login is
 * among the visible texts.
 */
package com.pelvatro.sentrismartv2;

import static org.junit.Assert.assertTrue;

import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opens from its launcher activity, registers nothing yet and asks the user to sign in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void launcherActivityReachesTheLoginScreen() throws Exception {
        app.launch();
        // The condition is polled by waitUntil rather than asserted at once, so a screen that
        // appears after launch returns is still found.
        AppHarness.waitUntil("the login screen", () -> app.findShown(R.id.login_button) != null);
        assertTrue(app.visibleTexts().contains("login"));
    }
}
