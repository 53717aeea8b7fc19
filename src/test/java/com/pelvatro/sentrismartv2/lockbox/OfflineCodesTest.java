package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.data.OfflineMACData;
import com.pelvatro.sentrismartv2.support.AppHarness;
import com.pelvatro.sentrismartv2.tools.Api;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.time.LocalDate;

import device.LockboxDevice;

/** Offline access codes: fetched per region while online, shown from the phone's store once the server times out; and shackle releases while offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCodesTest {
    private final AppHarness app = new AppHarness();
    private ServerSocket silent;

    @Before
    public void signIn() throws Exception {
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        app.signIn();
        app.waitForText("releaseshackle");
    }

    @After
    public void tearDown() throws Exception {
        if (silent != null) {
            silent.close();
        }
        app.close();
        // The next test is a new start of the app: its offline period (a static of Api) ends with this one.
        Field until = Api.class.getDeclaredField("offlineUntil");
        until.setAccessible(true);
        until.set(null, null);
        Api.setUsingOfflineMode(false);
        // Nor does it keep the lockboxes its screens have scanned (a static of Scan).
        Scan.clearAllScannedDevices();
    }

    @Test
    public void afterAServerTimeoutTheOfflineCodeScreenShowsTheStoredCode() throws Exception {
        AppHarness.waitUntil("today's offline codes stored", () ->
                new OfflineMACData().getOfflineMACData("12345", LocalDate.now().toString()).has("Code"));
        LockboxDevice box = LockboxDevice.owned(12345, 100234);
        // The server stops answering: it takes the connection and never replies, so the app's call times out.
        int port = URI.create(com.pelvatro.sentrismartv2.data.AppData.assetPropertiesGetProperty("APIURLBase")).getPort();
        app.serverDown();
        silent = new ServerSocket();
        silent.setReuseAddress(true);
        silent.bind(new InetSocketAddress("localhost", port));
        AppHarness.runFor(1000);
        box.pressEnter(); // the app asks the server for the box's updates
        AppHarness.waitUntil("offline mode", () -> {
            AppHarness.runFor(200);
            return Api.getUsingOfflineMode();
        });
        // The phone's GPS has a fix.
        AppHarness.gpsFix(44.98, -93.27);
        app.tap("viewpropertylist");
        app.tap("getcode");
        app.tap(R.id.get_code_button); // no serial yet
        app.waitForText("That lockbox was not found."); // SE-80028
        app.tap("ok");
        app.type(R.id.edit_text_lb_serial, "12345");
        app.tap(R.id.get_code_button);
        app.type(R.id.edit_text_pin, "2468");
        app.tap("getkeybutton");
        app.waitForText("maccodelabel");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.matches("\\d{6}")));
        AppHarness.runFor(1000); // the expand arrow's image loads
        assertTrue("the code's button is in sight", app.whollyInSight(R.id.btnCode));
    }

    /** With no location fix on the phone at all, the stored code is still shown after the PIN. */
    @Test
    public void withoutALocationFixTheStoredCodeIsStillShown() throws Exception {
        AppHarness.waitUntil("today's offline codes stored", () ->
                new OfflineMACData().getOfflineMACData("12345", LocalDate.now().toString()).has("Code"));
        LockboxDevice box = LockboxDevice.owned(12345, 100234);
        int port = URI.create(com.pelvatro.sentrismartv2.data.AppData.assetPropertiesGetProperty("APIURLBase")).getPort();
        app.serverDown();
        silent = new ServerSocket();
        silent.setReuseAddress(true);
        silent.bind(new InetSocketAddress("localhost", port));
        AppHarness.runFor(1000);
        box.pressEnter();
        AppHarness.waitUntil("offline mode", () -> {
            AppHarness.runFor(200);
            return Api.getUsingOfflineMode();
        });
        app.tap("viewpropertylist");
        app.tap("getcode");
        app.type(R.id.edit_text_lb_serial, "12345");
        app.tap(R.id.get_code_button);
        app.type(R.id.edit_text_pin, "2468");
        app.tap("getkeybutton");
        app.waitForText("maccodelabel");
    }

    /** Offline, the done button of each shackle release comes back once the re-enable wait is over, at the second release too. */
    @Test
    public void offlineTheDoneButtonOfASecondShackleReleaseComesBackAfterTheWait() throws Exception {
        LockboxDevice[] boxes = {LockboxDevice.owned(12345, 100234), LockboxDevice.owned(12346, 100234)};
        int port = URI.create(com.pelvatro.sentrismartv2.data.AppData.assetPropertiesGetProperty("APIURLBase")).getPort();
        app.serverDown();
        silent = new ServerSocket();
        silent.setReuseAddress(true);
        silent.bind(new InetSocketAddress("localhost", port));
        AppHarness.runFor(1000);
        for (LockboxDevice box : boxes) {
            app.tapItem("releaseshackle");
            AppHarness.runFor(1000);
            box.pressEnter(); // the first time, the app's call for the box's updates times out: offline mode
            AppHarness.waitUntil("\"enterpin\"", () -> {
                AppHarness.runFor(200);
                return app.findText("enterpin") != null;
            });
            assertTrue(Api.getUsingOfflineMode());
            app.type(R.id.edit_text_pin, "2468");
            app.tap(R.id.pin_entry_dialog_button_yes);
            AppHarness.runFor(2000);
            app.waitForText("releaseshacklewarning");
            app.tap(R.id.bd_button_positive_button); // "ok"
            app.waitForText("shacklereleaseconfirmation");
            assertTrue(box.shackleReleased);
            AppHarness.runFor(32000); // the done button waits 30 seconds for the shackle to be pushed in
            Button done = app.findShown(R.id.bd_button_positive_button);
            assertTrue("done is enabled after the wait, for lockbox " + box.serial, done.isEnabled());
            app.tap(R.id.bd_button_positive_button); // "done"
            app.waitForText("releaseshackle");
        }
    }
}
