/*
 * Walks an installer through putting a lockbox on a listing, under Robolectric, with a simulated
 * LockboxDevice that the tests press keys on and read flags from. Setup resets the Bluetooth scan
 * singleton, launches the app, turns Bluetooth on, signs in with installer credentials and opens
 * the nearby-properties tab. The tests then run one of three paths from that list: the full
 * install with its shackle and key-bin releases, the branch for a listing that already has a
 * lockbox, or the help sheet across a recreate. Two helpers locate views that carry no ids of
 * their own.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerEditText;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerReleaseShackle;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import device.LockboxDevice;

/** An installer puts a new SentriGuard lockbox on a listing, step by step, from the installer's home tab. */
@RunWith(RobolectricTestRunner.class)
public class InstallLockboxTest {
    /**
     * The address exactly as a property row frames it, line breaks included. Both
     * waitForFramedText and installButton match against it, so a change in how the row formats
     * addresses needs this string changed as well.
     */
    private static final String HARBOR_VIEW = "77 Harbor View Court, \nUnit 4 \nLakeside, MN 55402";
    private final AppHarness app = new AppHarness();

    /**
     * The reflection reaches the private static INSTANCE field by name and throws
     * NoSuchFieldException if it is renamed. It is nulled before launch so the new app run does
     * not reuse the previous scan.
     */
    @Before
    public void signInAsInstaller() throws Exception {
        // Each test is a new start of the app: its scan singleton must not keep the last test's Bluetooth.
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        Phone.at(44.9801, -93.2712);
        // Signs in with installer credentials rather than the harness default, and waits for the
        // home tab before tapping the locations menu.
        app.signIn("kai.morgan", "Installs#2024");
        app.waitForText("home");
        app.tap(R.id.menu_locations);
        AppHarness.waitUntil("the properties near by", () -> AppHarness.topController() instanceof InstallerSelectProperty);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void installsALockboxAndTheListingNoLongerAwaitsIt() {
        // An unowned box with number 31240; step 7 later expects a serial label ending in the same
        // digits.
        LockboxDevice box = LockboxDevice.unowned(31240);
        app.waitForFramedText(HARBOR_VIEW);
        // The Birchwood Lane row starts with its install button gone, while the Harbor View row's
        // button is the one clicked.
        assertEquals(View.GONE, installButton("418 Birchwood Lane, \nLakeside, MN 55401").getVisibility());
        app.reach(installButton(HARBOR_VIEW)).performClick();
        app.waitForText("installationprocesstitle");
        app.tapExact("next");
        app.waitForText("Install on the railing by the side door.");
        app.tapExact("confirm");

        // step 3: the installer presses ENT on the new box, gives the PIN and the shackle opens
        AppHarness.waitUntil("the release step", () -> AppHarness.topController() instanceof InstallerReleaseShackle);
        AppHarness.runFor(1000);
        box.pressEnter();
        AppHarness.runFor(3000);
        app.waitForText("enterpin");
        app.type(R.id.editTextPIN, "1357");
        app.tapExact("releaseshackle");
        AppHarness.runFor(3000);
        app.waitForText("opensentriguardkeybindescription");
        assertTrue(box.shackleReleased);

        // step 5: the key bin opens the same way
        AppHarness.runFor(3000);
        box.pressEnter();
        AppHarness.runFor(3000);
        app.waitForText("enterpin");
        app.type(R.id.editTextPIN, "1357");
        app.tapExact("getkeybutton");
        AppHarness.runFor(3000);
        app.waitForText("keyplacedinkeybin");
        // After both the step-3 release and this one the count is 1, so the shackle release is not
        // counted as a key-door opening.
        assertEquals(1, box.keyDoorOpens);
        app.tapExact("keyplacedinkeybin");
        app.tapExact("next");

        // step 7: an issue must be described
        app.waitForText("completeinstallation");
        // The serial label must start with the key and end with the box number; on failure the
        // message lists every visible text.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.startsWith("lockboxserial#") && t.endsWith("31240")));
        // Yes, tapped after the refusal, completes without any description typed.
        app.tapExact("No");
        app.tapExact("completeinstallation");
        app.waitForText("fieldrequired");
        app.tapExact("Yes");
        app.tapExact("completeinstallation");
        app.waitForText("installcomplete");
        // Only the street line is matched here, unlike the framed three-line address in
        // HARBOR_VIEW.
        assertTrue(app.visibleTexts().contains("77 Harbor View Court"));
        app.tapExact("done");

        AppHarness.waitUntil("the properties again", () -> AppHarness.topController() instanceof InstallerSelectProperty);
        app.waitForFramedText(HARBOR_VIEW);
        // Polled with waitUntil rather than read once, so the row may update after the list screen
        // appears.
        AppHarness.waitUntil("the installed listing without its button", () -> installButton(HARBOR_VIEW).getVisibility() == View.GONE);
    }

    @Test
    public void aListingWithAnOldLockboxAsksWhyItStays() {
        String willowBend = "9 Willow Bend, \nLakeside, MN 55403";
        app.waitForFramedText(willowBend);
        app.reach(installButton(willowBend)).performClick();
        app.tapExact("next");
        // This listing reaches the nonotesadded text after Next, and Confirm then leads to the
        // old-lockbox question.
        app.waitForText("nonotesadded");
        app.tapExact("confirm");
        app.waitForText("retrievekeyandremovelockbox");

        // the old box stays on the door: the installer has to say why
        app.tapExact("No");
        app.tapExact("next");
        app.waitForText("fieldrequired");
        // After the refusal the flow stays on InstallerHasLockbox instead of moving on.
        assertTrue(AppHarness.topController() instanceof com.pelvatro.sentrismartv2.controllers.Installer.step2.InstallerHasLockbox);
        // The note has no id, so the first shown InstallerEditText in the controller's view is
        // taken.
        app.reach(firstShownNote(AppHarness.topController().getView())).setText("The seller keeps it for the contractor.");
        app.tapExact("next");
        AppHarness.waitUntil("the release step", () -> AppHarness.topController() instanceof InstallerReleaseShackle);
    }

    /** The help sheet shows the listing agent again after the screen turns. */
    @Test
    public void theHelpSheetShowsTheListingAgentAgainAfterTheScreenTurns() throws Exception {
        app.waitForFramedText(HARBOR_VIEW);
        app.reach(installButton(HARBOR_VIEW)).performClick();
        app.waitForText("installationprocesstitle");
        // the help icon in the installer's top bar carries no id
        Field help = InstallerBaseController.class.getDeclaredField("helpButtonImage");
        help.setAccessible(true);
        app.reach((View) help.get(AppHarness.topController())).performClick();
        AppHarness.idle();
        assertEquals("Jordan Reyes", ((TextView) app.find(R.id.listingAgentNameText)).getText().toString());
        // recreate rebuilds the activity as on a turn; the name and phone are read again after
        // idle.
        app.activity().recreate();
        AppHarness.idle();
        assertEquals("Jordan Reyes", ((TextView) app.find(R.id.listingAgentNameText)).getText().toString());
        assertEquals("(612) 555-0142", ((TextView) app.find(R.id.listingAgentPhoneNumber)).getText().toString());
    }

    /** The first note field on screen (the installer's fields carry no ids). */
    private static InstallerEditText firstShownNote(View view) {
        // Depth-first and pre-order, so the first match in child order wins. isShown is false
        // under a hidden parent, which skips fields in hidden sections even though their groups
        // are still visited. Returns null when no field matches.
        if (view instanceof InstallerEditText && view.isShown()) {
            return (InstallerEditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                InstallerEditText found = firstShownNote(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View installButton(String address) {
        // Relies on the address text's direct parent being the row that holds the install button;
        // if the address is not found, findText's result is dereferenced and the call fails.
        return ((View) app.findText(address).getParent()).findViewById(R.id.installerSelectPropertiesRowInstallLockbox);
    }
}
