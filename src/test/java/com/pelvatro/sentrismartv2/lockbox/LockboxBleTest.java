/*
 * Runs the app's Bluetooth LE lockbox flows against an in-process LockboxDevice. Before each test,
 * the Scan singleton is cleared by reflection, the app is launched, Bluetooth is turned on, an
 * owned box is created, and the user is signed in until the landing screen shows. Each test starts
 * its exchange by pressing the box's enter button, drives the PIN and dialog screens through
 * AppHarness, and then asserts on the device's fields (keyDoorOpens, failedAuths, shackleReleased,
 * firmware) as well as on screen text and the backend's access log. The waitFor helper advances
 * the app's clock while it polls for text.
 */
package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;

import backend.Store;
import device.LockboxDevice;

/** Opening a Gen4 lockbox over Bluetooth LE from the app's start, against the lockbox stand-in (stubs/device). */
@RunWith(RobolectricTestRunner.class)
public class LockboxBleTest {
    private final AppHarness app = new AppHarness();
    /**
     * The box created in signIn; tests change its key, failure count or firmware before pressing
     * enter.
     */
    private LockboxDevice box;

    @Before
    public void signIn() throws Exception {
        // Each test is a new start of the app: its scan singleton must not keep the last test's Bluetooth.
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        box = LockboxDevice.owned(12345, 100234);
        app.signIn();
        app.waitForText("releaseshackle");
        // Gives the landing screen a second of app time after its text appears, before a test
        // starts pressing the box.
        AppHarness.runFor(1000);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void ownerOpensTheKeyDoorFromTheLandingScreen() {
        box.pressEnter();
        waitFor("enterpin");
        app.type(R.id.pinAccess, "2468");
        app.tap("getkeybutton");
        AppHarness.runFor(3000);
        waitFor("retrievekey");
        // Exactly one key door open: a repeated command would show up as 2.
        assertEquals(1, box.keyDoorOpens);
        assertTrue("the open went to the server's log and the box took the token back", box.events.isEmpty());
        // The access log screen must list this open as today's entry, with the key access type.
        app.tapItem("accesslogs");
        app.waitForFramedText("418 Birchwood Lane");
        app.waitForFramedText("Today"); // the user's other accesses are of earlier days
        app.tapListRow("418 Birchwood Lane");
        app.waitForText("accesstype: sentrikeyaccess");
    }

    @Test
    public void opensTheKeyDoorFromThePropertyList() {
        AppHarness.gpsFix(44.9778, -93.2650); // the list is of the properties nearby
        app.tap("viewpropertylist");
        AppHarness.runFor(1000);
        box.pressEnter();
        waitFor("418 Birchwood Lane");
        app.tapListRow("418 Birchwood Lane");
        waitFor("enterpin");
        app.type(R.id.edittext_pin, "5791");
        app.tap("getkeybutton");
        // The refusal text is looked up by its code in the app's language data, so the check
        // follows whatever text that code maps to.
        waitFor(AppData.getLanguageText("SE-80015")); // the PIN is refused
        app.type(R.id.edittext_pin, "2468");
        app.tap("getkeybutton");
        waitFor("retrievekey");
        assertEquals(1, box.keyDoorOpens);
        // Thirty seconds of app time pass before the continue button is checked.
        AppHarness.runFor(30000); // the continue button waits for the key to be taken out
        assertTrue("the key door image leaves the continue button in sight", app.whollyInSight(R.id.btn_continue));
        app.tap(R.id.btn_continue);
        AppHarness.waitUntil("the showing", () -> AppHarness.topController() instanceof ManuallyEndShowing);
        app.waitForText("showinginformation");
    }

    @Test
    public void opensTheKeyDoorFromThePropertyListAfterATryAgain() {
        // A second owned box that nobody wakes until after the try again tap, so the first tap on
        // its row fails.
        LockboxDevice harbor = LockboxDevice.owned(12346, 100234);
        AppHarness.gpsFix(44.9778, -93.2650);
        app.tap("viewpropertylist");
        AppHarness.runFor(1000);
        EditText search = app.find(R.id.editTextLBSN);
        search.setText("00076543");
        // The search is submitted with the keyboard's done action, and the serial typed matches no
        // box, which brings the SE-80028 message.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(AppData.getLanguageText("SE-80028"));
        app.tap("ok");
        app.tapListRow("77 Harbor View Court"); // its box is asleep
        waitFor(AppData.getLanguageText("SE-80045"));
        app.tap("tryagain");
        AppHarness.runFor(1000);
        harbor.pressEnter();
        AppHarness.runFor(3000); // the advert brings a new properties call
        app.tapListRow("77 Harbor View Court");
        waitFor("enterpin");
        app.type(R.id.edittext_pin, "2468");
        app.tap("getkeybutton");
        waitFor("retrievekey");
        assertEquals(1, harbor.keyDoorOpens);
        // LocalDate.toString gives the yyyy-MM-dd form, matched as a prefix of the log's datetime;
        // the box made with 12346 appears in the log as the eight-character lbsn 00012346.
        String today = LocalDate.now(ZoneId.of("America/Chicago")).toString();
        AppHarness.waitUntil("the access in the backend's log", () -> !app.backend().where("accesslog", a -> Store.str(a, "lbsn").equals("00012346")
                && Store.str(a, "accesstype").equals("SmartBLE") && Store.str(a, "datetime").startsWith(today)).isEmpty());
    }

    @Test
    public void ownerReleasesTheShackle() {
        app.tapItem("releaseshackle");
        AppHarness.runFor(1000);
        box.pressEnter();
        waitFor("enterpin");
        app.type(R.id.edit_text_pin, "2468");
        app.tap(R.id.pin_entry_dialog_button_yes);
        AppHarness.runFor(2000);
        waitFor("releaseshacklewarning");
        app.tap(R.id.bd_button_positive_button); // "ok"
        waitFor("shacklereleaseconfirmation");
        assertTrue(box.shackleReleased);
    }

    @Test
    public void aLockboxOfAnotherSystemRefusesTheCredentials() {
        // A different key makes the box refuse authentication: no opens, and failedAuths goes from
        // 0 to 1.
        box.key = "another system's key";
        box.pressEnter();
        waitFor("enterpin");
        app.type(R.id.pinAccess, "2468");
        app.tap("getkeybutton");
        AppHarness.runFor(3000);
        waitFor("authfailure");
        assertEquals(0, box.keyDoorOpens);
        assertEquals(1, box.failedAuths);
    }

    @Test
    public void aLockedOutLockboxRefusesEvenTheOwner() {
        // With three failures already counted, even the owner's correct PIN is refused.
        box.failedAuths = 3;
        box.pressEnter();
        waitFor("enterpin");
        app.type(R.id.pinAccess, "2468");
        app.tap("getkeybutton");
        AppHarness.runFor(3000);
        waitFor("authfailure");
        assertEquals(0, box.keyDoorOpens);
    }

    @Test
    public void ownerUpdatesTheLockboxFirmware() {
        box.firmware = 60; // the backend offers 61 for its keyboard version
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapIn(R.id.recycler_view_top_2, "uploadfirmware");
        app.runFrames();
        AppHarness.runFor(1000);
        box.pressEnter();
        waitFor("firmwarenotuptodate");
        app.tap("updatefirmwarebutton");
        waitFor("updatingbox"); // the image is sent; the box restarts on it and advertises the result
        waitFor("firmwareupdatecomplete");
        AppHarness.runFor(1000); // the status image loads
        assertTrue("the finished screen's check mark fits in its window", app.whollyInSight(R.id.imageviewStatus));
        assertEquals(61, box.firmware);
        // The box must have received 2986 bytes of firmware image.
        assertEquals(2986, box.firmwareImage.size());
    }

    @Test
    public void aLockboxWithNoFirmwareToOfferIsShownAsNotAvailable() {
        // Deletes the stored firmware for version 61 before the menu is opened, so the screen has
        // nothing to offer.
        new FirmwareData().deletedFirmwareByFirmwareVer("61"); // the phone holds no firmware file for the box
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapIn(R.id.recycler_view_top_2, "uploadfirmware");
        app.runFrames();
        AppHarness.runFor(1000);
        box.pressEnter();
        waitFor("firmwarenotavailable");
        app.tap("cancel");
        AppHarness.waitUntil("the dialog closes", () -> app.findText("firmwarenotavailable") == null);
    }

    /** Waits for a text while the app's clock runs (the connection steps are posted with delays). */
    private void waitFor(String text) {
        AppHarness.waitUntil("\"" + text + "\"", () -> {
            // Each poll first runs the app's clock 100 ms, so delayed posts keep moving while the
            // test waits.
            AppHarness.runFor(100);
            return app.findText(text) != null;
        });
    }
}
