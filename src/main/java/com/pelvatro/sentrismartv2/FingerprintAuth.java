/*
 * Starts a fingerprint request through the system FingerprintManager and keeps its
 * CancellationSignal so that stopListening can end it. Results, errors and the cancel go to the
 * callback passed in.
 */
package com.pelvatro.sentrismartv2;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

/**
 * Listens for a fingerprint through the system FingerprintManager and reports to the caller's
 * callback. stopListening cancels the request, which the callback sees as a cancel error.
 */
public class FingerprintAuth {

    private CancellationSignal cancellationSignal;

    /**
     * An ordinary method named like the class, called on an instance. It returns quietly, with
     * only a debug log, when the device has no fingerprint hardware.
     */
    public void FingerprintAuth(FingerprintManager.AuthenticationCallback authenticationCallback) {
        FingerprintManager fingerprintManager = (FingerprintManager) SentriSmart.getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            AppData.debuglog("No fingerprint hardware");
            return;
        }
        // Each request gets a new signal, and stopListening cancels only the latest one.
        cancellationSignal = new CancellationSignal();
        try {
            // No crypto object is passed, so the fingerprint is not tied to a key. With no handler
            // given, callbacks arrive on the main thread.
            fingerprintManager.authenticate(null, cancellationSignal, 0, authenticationCallback, null);
        } catch (SecurityException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Fingerprint permission missing: " + e.getMessage());
        }
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Clearing the field makes a second stopListening do nothing.
            cancellationSignal = null;
        }
    }
}
