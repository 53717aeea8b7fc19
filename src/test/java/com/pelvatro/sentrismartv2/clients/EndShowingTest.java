package com.pelvatro.sentrismartv2.clients;

import static com.pelvatro.sentrismartv2.clients.Clients.say;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import device.LockboxDevice;

/**
 * Ending a showing by hand: the agent opens the key door of the listing's lockbox (the lockbox
 * stand-in), the showing screen follows, and from its end-of-showing icon the agent ends the
 * showing or goes to return the key.
 */
@RunWith(RobolectricTestRunner.class)
public class EndShowingTest {
    private final AppHarness app = new AppHarness();
    private LockboxDevice box;

    @Before
    public void openTheKeyDoorAndEndTheShowing() throws Exception {
        // Each test is a new start of the app: its scan singleton must not keep the last test's Bluetooth.
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        app.launch();
        LockboxDevice.bluetoothOn();
        box = LockboxDevice.owned(12345, 100234);
        app.signIn();
        app.waitForText(say("releaseshackle"));
        AppHarness.gpsFix(44.9778, -93.2650); // the phone's GPS, at the property
        // The agent presses ENT on the lockbox's keypad (again, if the phone missed it).
        AppHarness.waitUntil("the PIN prompt", () -> {
            box.pressEnter();
            AppHarness.runFor(1000);
            return app.findText(say("enterpin")) != null;
        });
        app.type(R.id.pinAccess, "2468");
        app.tap(say("getkeybutton"));
        AppHarness.runFor(3000);
        app.waitForText(say("retrievekey"));
        AppHarness.runFor(2000);
        app.tap(say("continue"));
        AppHarness.waitUntil("the showing screen", () -> AppHarness.topController() instanceof ManuallyEndShowing);
        app.waitForText(say("showinginformation"));
        app.waitForText("418 Birchwood Lane");
        app.tap(R.id.timer_image);
        app.waitForText(say("confirmendshowingmessage"));
    }

    @After
    public void tearDown() throws Exception {
        app.close();
        // The app's process ends with the test: no screen's Bluetooth receiver outlives it.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        for (Object receiver : new ArrayList<>(((Map<?, ?>) receivers.get(broadcasts)).keySet())) {
            broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
        }
    }

    @Test
    public void endTheShowing() {
        assertTrue(AppData.getInVisit());
        Clients.tapOnScreen(app, R.id.buttonEndShowing);
        app.waitForText(say("successendshowingmessage"));
        assertTrue(!AppData.getInVisit());
        app.tap(say("dismiss"));
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
    }

    @Test
    public void cancelKeepsTheShowingOn() {
        Clients.tapOnScreen(app, R.id.textCancel);
        AppHarness.waitUntil("the showing screen", () -> AppHarness.topController() instanceof ManuallyEndShowing);
        assertTrue(AppData.getInVisit());
    }

    @Test
    public void returnTheKeyFindsTheLockbox() {
        Clients.tapOnScreen(app, R.id.buttonReturnKey);
        AppHarness.waitUntil("the key return screen", () -> AppHarness.topController() instanceof ReturnKeyBLE);
        app.waitForText(say("presstheentbutton"));
        box.pressEnter();
        AppHarness.runFor(3000);
        // The box is found where the phone is; the agent gives the PIN and the key door opens for the key.
        app.type(R.id.editTextPIN, "2468");
        app.tap(say("getkeybutton"));
        AppHarness.runFor(3000);
        assertEquals(2, box.keyDoorOpens);
        // The key is back: the showing ends from the success dialog's Continue.
        app.tap(say("continue"));
        AppHarness.waitUntil("the showing ended", () -> AppHarness.topController() instanceof ManuallyEndShowingSuccess);
        app.waitForText(say("successendshowingmessage"));
    }

    /** The system ends the app's process on the showing screen; back, the screen shows the showing again. */
    @Test
    public void theShowingScreenShowsItsShowingAfterTheProcessIsRestored() {
        Clients.tapOnScreen(app, R.id.textCancel);
        AppHarness.waitUntil("the showing screen", () -> AppHarness.topController() instanceof ManuallyEndShowing);
        app.restoreAfterProcessDeath();
        AppHarness.waitUntil("the showing screen", () -> AppHarness.topController() instanceof ManuallyEndShowing);
        app.waitForText(say("showinginformation"));
        app.waitForText("418 Birchwood Lane");
    }

    /** The system ends the app's process on the success screen; back, it still names the property. */
    @Test
    public void theSuccessScreenNamesThePropertyAfterTheProcessIsRestored() {
        Clients.tapOnScreen(app, R.id.buttonEndShowing);
        app.waitForText(say("successendshowingmessage"));
        app.restoreAfterProcessDeath();
        AppHarness.waitUntil("the showing ended", () -> AppHarness.topController() instanceof ManuallyEndShowingSuccess);
        app.waitForText(say("successendshowingmessage")); // the message with the address, not the one for no property
        app.tap(say("dismiss"));
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
    }

    /** The agent walks away from the property with the key taken: leaving its fence ends the showing. */
    @Test
    public void leavingThePropertyEndsTheShowing() throws Exception {
        AppHarness.gpsFix(44.9878, -93.2650); // a kilometre north
        AppHarness.waitUntil("the showing ended", () -> !AppData.getInVisit());
        List<JsonObject> ends = app.backend().where("lockboxevents", "type", "endofshowing");
        assertEquals("location", ends.get(ends.size() - 1).get("eostype").getAsString());
    }


}
