/*
 * Walks the opt-in screens that follow sign-in, choosing on each screen by waiting for one text
 * and tapping another. The results are then checked in My settings and in fingerprint sign-in
 * after log-out. enrolFingerprint runs before each test so that a fingerprint reader, an enrolled
 * finger, a secure lock screen, the permission and AndroidKeyStoreStandIn are in place before
 * launch. The PIN dialog is found among Robolectric's shown dialogs. Each seed account's settings
 * decide which screens appear, so the order of choices in each test must match them.
 */
package com.pelvatro.sentrismartv2.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.support.AndroidKeyStoreStandIn;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The opt-in screens after sign-in. The seed user elena.k's association prompts for location and
 * agent safety, offers fingerprint sign-in behind the PIN, and her plan has the assistant, which
 * she has not turned on yet.
 */
@RunWith(RobolectricTestRunner.class)
public class OptInTest {
    private final AppHarness app = new AppHarness();

    /** The phone has a fingerprint reader with a finger enrolled, a secure lock screen and its keystore. */
    @Before
    public void enrolFingerprint() {
        Application context = RuntimeEnvironment.getApplication();
        // Each condition is set on a shadow, so the package manager, FingerprintManager and
        // KeyguardManager report a reader with one enrolled finger and a secure lock screen.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(context.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(context).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Runs in @Before, ahead of every launch.
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Waits for a screen's text, then taps the choice on it. */
    private void choose(String text, String choice) {
        app.waitForText(text);
        app.tap(choice);
    }

    /** Types the PIN into the PIN dialog, which may stand behind a closed notice, and taps its OK. */
    private void enterPin(String pin) {
        // getShownDialogs also returns dialogs shown earlier and since dismissed, so the isShowing
        // check and the PIN field lookup together pick the live PIN dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            EditText field = dialog.findViewById(R.id.editTextPIN);
            if (dialog.isShowing() && field != null) {
                app.reach(field).setText(pin);
                app.reach(dialog.findViewById(R.id.pin_entry_dialog_button_yes)).performClick();
                // Idling lets the PIN check and whatever dialog follows it run before the next
                // step looks for text.
                AppHarness.idle();
                return;
            }
        }
        // Fails at once with a clear message rather than leaving a later wait to time out.
        throw new AssertionError("No PIN dialog is showing");
    }

    @Test
    public void signInLeadsThroughTheOptInScreens() throws Exception {
        app.launch();
        app.signIn("elena.k", "Lockbox#Ready1");
        choose("locationoptin", "optoutlocation");
        choose("locawarenessoptout", "continue");
        choose("samoptintext1", "optinsam");
        choose("sambackgroundlocationtext", "optoutofsambackground");
        choose("sambackgroundoptedout", "continue");
        choose("touchidtext", "optintouchid");
        app.waitForText("enterpin");
        // The first PIN is wrong and the second right, so the test sees the rejection and then the
        // accepted PIN reaching touchidoptedin.
        enterPin("2468");
        app.waitForText("The PIN you entered is incorrect.");
        enterPin("1357");
        choose("touchidoptedin", "continue");
        choose("agentsafetytext", "agentsafetyoptout");
        choose("agentsafetyoptinnothankyou", "continue");
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);

        // My settings shows the choices: fingerprint sign-in on, agent safety off.
        app.openMenu();
        app.tapMenu("mysettings");
        app.waitForText("touchidtitle");
        assertTrue(((ToggleButton) app.find(R.id.mo_tbTouchID)).isChecked());
        // The texts are joined by toString, so one substring check covers a label and its state
        // together.
        assertTrue(app.visibleTexts().toString().contains("agentsafety, off"));
    }

    /** Wrong PINs at the fingerprint opt-in: the third warns, the fourth locks the PIN for a minute. */
    @Test
    public void wrongPinsWarnThenLockThePin() throws Exception {
        app.launch();
        app.signIn("elena.k", "Lockbox#Ready1");
        choose("locationoptin", "optoutlocation");
        choose("locawarenessoptout", "continue");
        // Opting out of the assistant skips its background-location screens, so the fingerprint
        // offer comes next.
        choose("samoptintext1", "optoutsam");
        choose("touchidtext", "optintouchid");
        app.waitForText("enterpin");
        // enterPin looks the dialog up each time, so the app must show the PIN dialog again after
        // every wrong entry.
        enterPin("1111");
        enterPin("2222");
        enterPin("3333");
        app.waitForText("pinlockoutwarning");
        app.tap("OK");
        // The fourth wrong PIN in a row brings the one-minute lockout, with its contact-support
        // text.
        enterPin("4444");
        app.waitForText("pinlockoutoneminute");
        assertTrue(app.visibleTexts().toString().contains("pinlockoutcontactsupport"));
        app.tap("OK");

        // While the PIN is locked, opting in shows the lockout again instead of asking for it.
        app.tap("optintouchid");
        app.waitForText("pinlockoutoneminute");
    }

    /** Fingerprint sign-in turned on from My settings: after logging out, a finger signs the user back in. */
    @Test
    public void fingerprintTurnedOnInMySettingsSignsInAfterLogOut() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("mysettings");
        // Tapping the toggle starts the fingerprint opt-in from settings rather than from sign-in.
        app.tap(R.id.mo_tbTouchID);
        app.runFrames();
        choose("touchidtext", "optintouchid");
        choose("touchidoptedin", "continue");
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);

        app.openMenu();
        app.tapMenu("logout");
        // The getfingerprint text shows that log-out leads to the fingerprint prompt instead of
        // the password form.
        app.waitForText("getfingerprint");
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // The shadow reports a successful scan, and that alone must bring the user back to the
        // landing screen without a password.
        reader.authenticationSucceeds();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    /** The assistant's background location, from My settings: the choice is confirmed and the user goes home. */
    @Test
    public void assistantBackgroundLocationIsTurnedOffFromMySettings() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.openMenu();
        app.tapMenu("mysettings");
        app.tapMenu("samsettings");
        // From settings, opting out shows sambackgroundturnonlater rather than the
        // sambackgroundoptedout text seen during sign-in.
        choose("sambackgroundlocationtext", "optoutofsambackground");
        choose("sambackgroundturnonlater", "continue");
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }
}
