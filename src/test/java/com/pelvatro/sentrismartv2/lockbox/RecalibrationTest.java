/*
 * Covers finding a Gen4 box's motor position. Opening a box flagged with a lost position stalls,
 * and the app retries, fetches a find-position credential and does the first find, counted on the
 * box. The message center then offers a "Find Lockbox Position" message, which leads through the
 * find-position screens to a second find. The test clears the scan singleton itself before launch,
 * and its waitFor helper polls for a text while the app's clock advances.
 */
package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertEquals;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import device.LockboxDevice;

/** Finding a Gen4 lockbox's position from a "Find Lockbox Position" message, with the find-position credential a stalled open left on the phone. */
@RunWith(RobolectricTestRunner.class)
public class RecalibrationTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void findsTheLockboxPositionFromTheMessage() throws Exception {
        // a new start of the app: its scan singleton must not keep an earlier test's Bluetooth
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        // another agent's box on the listing of today's confirmed showing; its motor has lost its position
        LockboxDevice box = LockboxDevice.owned(22001, 100877);
        box.lostPosition = true;
        app.signIn();
        app.waitForText("releaseshackle");
        AppHarness.runFor(1000);

        // the open stalls: the app retries, then fetches a find-position credential and finds the position
        box.pressEnter();
        waitFor("enterpin");
        app.type(R.id.pinAccess, "2468");
        app.tap("getkeybutton");
        AppHarness.waitUntil("the position found", () -> {
            AppHarness.runFor(100);
            // recalibrations counts finds done by the box; the open never reaches the key door, so
            // keyDoorOpens stays 0.
            return box.recalibrations == 1;
        });
        assertEquals(0, box.keyDoorOpens);

        app.tap(R.id.navigation_message_center);
        app.waitForFramedText("Find Lockbox Position");
        app.tapItem("Find Lockbox Position");
        waitFor("gotofindposition");
        app.tap("gotofindposition");
        waitFor("findpositiontext");
        // The box is woken again so the app can connect for the second find.
        box.pressEnter();
        AppHarness.runFor(1000);
        app.tap(R.id.recalibration_btn); // "findposition"
        waitFor("findpositionconfirm");
        app.waitForText("done");
        // Two finds in all: one from the stalled open and one from the message.
        assertEquals(2, box.recalibrations);
    }

    /** Waits for a text while the app's clock runs (the connection steps are posted with delays). */
    private void waitFor(String text) {
        // The clock is advanced 100 ms before each check because the app posts its connection
        // steps with delays; a plain wait without running the clock would never see them.
        AppHarness.waitUntil("\"" + text + "\"", () -> {
            AppHarness.runFor(100);
            return app.findText(text) != null;
        });
    }
}
