/*
 * Covers offline access codes. Sign-in stores today's code for box 12345, and the test waits for
 * it. The test then frees the API port and binds a socket there that never answers, so the app's
 * next call times out and Api switches to offline mode. From that point the get-code screens must
 * show the stored code. Teardown closes that socket and clears Api's static offline state, because
 * it would otherwise outlast the app into the next test.
 */
package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertTrue;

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

/** Offline access codes: fetched per region while online, shown from the phone's store once the server times out. */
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
        // Stays null when a test fails before it binds the socket.
        if (silent != null) {
            silent.close();
        }
        app.close();
        // The next test is a new start of the app: its offline period (a static of Api) ends with this one.
        Field until = Api.class.getDeclaredField("offlineUntil");
        until.setAccessible(true);
        until.set(null, null);
        Api.setUsingOfflineMode(false);
    }

    @Test
    public void afterAServerTimeoutTheOfflineCodeScreenShowsTheStoredCode() throws Exception {
        // Waits until the codes fetched after sign-in are in the local store under serial "12345"
        // and today's date; taking the server down earlier would leave no code to show.
        AppHarness.waitUntil("today's offline codes stored", () ->
                new OfflineMACData().getOfflineMACData("12345", LocalDate.now().toString()).has("Code"));
        LockboxDevice box = LockboxDevice.owned(12345, 100234);
        // The server stops answering: it takes the connection and never replies, so the app's call times out.
        int port = URI.create(com.pelvatro.sentrismartv2.data.AppData.assetPropertiesGetProperty("APIURLBase")).getPort();
        // The server goes down before the bind because the silent socket needs its port free.
        app.serverDown();
        silent = new ServerSocket();
        // Reuse must be set before bind so the port can be taken while the closed server's
        // connections linger.
        silent.setReuseAddress(true);
        // A bound socket that never accepts still lets the operating system complete connections,
        // but no reply ever comes, so the app's read times out instead of failing fast.
        silent.bind(new InetSocketAddress("localhost", port));
        AppHarness.runFor(1000);
        // The app's resulting request for the box's updates is the call that meets the silent
        // socket.
        box.pressEnter(); // the app asks the server for the box's updates
        AppHarness.waitUntil("offline mode", () -> {
            AppHarness.runFor(200);
            return Api.getUsingOfflineMode();
        });
        // The phone's GPS has a fix.
        AppHarness.gpsFix(44.98, -93.27);
        app.tap("viewpropertylist");
        app.tap("getcode");
        // Tapping with the serial field empty exercises the not-found path before the real lookup.
        app.tap(R.id.get_code_button); // no serial yet
        app.waitForText("That lockbox was not found."); // SE-80028
        app.tap("ok");
        app.type(R.id.edit_text_lb_serial, "12345");
        app.tap(R.id.get_code_button);
        app.type(R.id.edit_text_pin, "2468");
        app.tap("getkeybutton");
        app.waitForText("maccodelabel");
        // The stored code is six digits; the message lists the visible texts so a failure shows
        // what was on screen.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.matches("\\d{6}")));
        AppHarness.runFor(1000); // the expand arrow's image loads
        // The button must be fully on screen, not just present in the layout.
        assertTrue("the code's button is in sight", app.whollyInSight(R.id.btnCode));
    }

    /** With no location fix on the phone at all, the stored code is still shown after the PIN. */
    @Test
    public void withoutALocationFixTheStoredCodeIsStillShown() throws Exception {
        // Same setup as the test above, minus the GPS fix, so only the missing location differs.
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
}
