/*
 * Runs an NFC open of a Gen4 box end to end. Setup clears the scan singleton, marks NFC present,
 * starts the app, powers Bluetooth, registers an owned box and signs in. The test walks to the tap
 * screen and hands the app an NDEF intent carrying the box's tag URI. It then backs out to the
 * landing screen, which takes up the tag's values, and waits until the box's advert brings up the
 * retrieve-key text. Teardown resets MainActivity's static NFC flags and values so the next test
 * starts clean.
 */
package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import device.LockboxDevice;

/** Opening a Gen4 lockbox with an NFC tap (Tap'n'Show) from the landing screen, against the lockbox stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NfcQrTest {
    private final AppHarness app = new AppHarness();
    private LockboxDevice box;

    @Before
    public void signIn() throws Exception {
        // Scan keeps a static INSTANCE that survives between tests; nulling it before launch makes
        // the app build a new one rather than reuse one tied to an earlier test's Bluetooth.
        Field scan = Scan.class.getDeclaredField("INSTANCE");
        scan.setAccessible(true);
        scan.set(null, null);
        // Robolectric's package manager reports a system feature only once it is set, so NFC is
        // marked present before launch for the app to see it at start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        app.launch();
        LockboxDevice.bluetoothOn();
        // Serial 12345 is the box the final assertion checks, where it appears padded to eight
        // digits as "00012345".
        box = LockboxDevice.owned(12345, 100234);
        app.signIn();
        app.waitForText("releaseshackle");
        // A second of the app's clock lets work posted at sign-in finish before the first tap.
        AppHarness.runFor(1000);
    }

    @After
    public void tearDown() {
        app.close();
        // The next test is a new start of the app: the tag's values (statics of MainActivity) end with this one.
        MainActivity.bNFCSucceeded = false;
        MainActivity.bHandlingNFC = false;
        MainActivity.clearNFCValues();
    }

    @Test
    public void tapNShowOpensTheKeyDoorByNfc() {
        app.tap("tapnshow");
        app.waitForText("nfconlygen4");
        app.tap("continue"); // the one-time "Gen4 boxes only" note leads on to the tap screen
        app.waitForText("tapnshownfctext");
        String tag = box.nfcTap();
        // The tag string from the box becomes one URI record in one message, in the array form
        // that EXTRA_NDEF_MESSAGES carries on an NDEF_DISCOVERED intent.
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new NdefMessage[] {new NdefMessage(NdefRecord.createUri(tag))});
        app.newIntent(intent); // the system hands the tag's message to the app in front
        app.activity().onBackPressed(); // back past the tap screen and the note to the landing screen,
        app.activity().onBackPressed(); // which takes up the tag's values
        AppHarness.idle();
        box.advertise(); // the box, opened by the tap, says so in its advert
        // The retrieve-key text appears only after the app reacts to the advert with posted work,
        // so the clock is run in 100 ms steps between checks.
        AppHarness.waitUntil("\"retrievekey\"", () -> {
            AppHarness.runFor(100);
            return app.findText("retrievekey") != null;
        });
        assertEquals("the open is recorded for the tapped box", "00012345", AppData.getLastOpenedLBSN());
    }
}
