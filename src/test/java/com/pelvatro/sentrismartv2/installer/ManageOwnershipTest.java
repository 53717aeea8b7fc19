/*
 * Takes ownership of lockboxes by QR code through the manage-ownership screen. After the Bluetooth
 * and camera permissions are granted, the test opens the scanner and feeds QREader two codes: one
 * for a lockbox owned by someone else, which is refused, and one for a new lockbox, which is
 * assigned. It then checks that the new serial appears in manage properties.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.ScanQRCodeController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import github.nisrulz.qreader.QREader;

/** Managing ownership: taking a lockbox as mine by scanning the QR code on it. */
@RunWith(RobolectricTestRunner.class)
public class ManageOwnershipTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void takesOwnershipOfALockboxByItsQrCode() throws Exception {
        app.launch();
        Phone.withBluetooth();
        // Camera permission is granted separately because Phone.withBluetooth does not include it,
        // and it is needed before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Phone.openMyLockboxes(app, "manageownership");
        app.waitForText("manageownershipnonble");
        app.tap(R.id.buttonscanqrcode);
        // The scan button opens ScanQRCodeController; scanthecode confirms that its prompt is
        // showing.
        AppHarness.waitUntil("the QR scanner", () -> AppHarness.topController() instanceof ScanQRCodeController);
        app.waitForText("scanthecode");

        // another agent's lockbox
        QREader.inView("https://lockbox.test/own?LBSN=00022001&code=7731");
        app.waitForText("You are not the owner of this lockbox.");
        app.tapExact("done");
        AppHarness.runFor(1500); // the scanner takes codes again a second after the message

        // a new lockbox out of its box
        QREader.inView("https://lockbox.test/own?LBSN=00031234&code=5520");
        // lockboxassignedtoowner2 shows the second code was accepted and the lockbox assigned.
        app.waitForText("lockboxassignedtoowner2");
        app.tapExact("done");

        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("manageproperties");
        app.waitForFramedText("00012348");
        // The list opens on 00012348, and the new serial 00031234 is reached by scrolling further
        // down.
        app.scrollListTo("00031234");
    }
}
