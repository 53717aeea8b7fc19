/*
 * Drives the app from launch through sign-in, each test on its own AppHarness that tearDown closes
 * afterwards. The tests cover a sign-in with signIn() ending on a LandingController, a wrong
 * password whose error is dismissed back to the login screen, and LoginToken encrypting tokens for
 * two user names and decrypting each under its own name.
 */
package com.pelvatro.sentrismartv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AndroidKeyStoreStandIn;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in against the backend stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void seedUserSignsInAndReachesTheLandingScreen() throws Exception {
        app.launch();
        app.signIn();
        // The top controller is the last backstack entry, at index size minus one; while the
        // backstack is empty that index is -1 and get would throw.
        AppHarness.waitUntil("the landing screen",
                () -> AppData.getRouter().getBackstack().get(AppData.getRouter().getBackstackSize() - 1).controller()
                        instanceof LandingController);
        app.waitForText("releaseshackle");
        assertNull(app.findShown(R.id.login_button));
    }

    @Test
    public void wrongPasswordShowsTheAppsOwnError() throws Exception {
        app.launch();
        app.signIn(AppHarness.USER, "not-the-password");
        app.waitForText("The username or password you entered is incorrect.");
        app.tap("ok");
        app.waitForText("login");
    }

    /** Tokens encrypted under two users' aliases: the first still decrypts after the second is made. */
    @Test
    public void tokensEncryptedForTwoUsersEachDecryptUnderTheirOwnAlias() throws Exception {
        AndroidKeyStoreStandIn.install();
        app.launch();
        // Both tokens are encrypted before either is decrypted, so the first decrypts only after
        // the second user's key alias has been made.
        String first = new LoginToken().getEncryptedToken(AppHarness.USER, "token-of-jordan");
        String second = new LoginToken().getEncryptedToken("jordan.reyes.ns", "token-of-north-shore");
        assertEquals("token-of-jordan", new LoginToken().getDecryptedToken(AppHarness.USER, first));
        assertEquals("token-of-north-shore", new LoginToken().getDecryptedToken("jordan.reyes.ns", second));
    }
}
