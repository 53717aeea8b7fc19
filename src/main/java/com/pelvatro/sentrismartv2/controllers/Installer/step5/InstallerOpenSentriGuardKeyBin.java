/*
 * Mirrors the shackle step for opening the SentriGuard key bin. onAttach sets the instance and the
 * open-key-bin action before the base controller starts. The base's successOpenKeyDoor callback
 * then leads to InstallerOpenKeyBin, but only while this controller is attached. getInstance
 * returns whichever instance was constructed or attached last.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBLEBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerOpenKeyBin;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * Step 5: scans for the installed SentriGuard lockbox and opens its key bin over BLE. The scan
 * reaches this screen through getInstance; once the key door is open the installer places the
 * key.
 */
public class InstallerOpenSentriGuardKeyBin extends InstallerBLEBaseController {

    /**
     * Shared by all instances and overwritten on every construction and attach.
     */
    private static InstallerOpenSentriGuardKeyBin instance;

    public InstallerOpenSentriGuardKeyBin() {
        super();
        instance = this;
    }

    public static InstallerOpenSentriGuardKeyBin getInstance() {
        return instance;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // Set before the base class starts scanning, so the PIN dialog and the lockbox action match
        // this step.
        instance = this;
        installerAction = INSTALLER_ACTION_OPEN_KEY_BIN;
        super.onAttach(view);
    }

    @Override
    protected void successOpenKeyDoor() {
        // The base handling runs first; the isAttached check keeps a success that arrives after
        // this screen has gone from pushing onto the router.
        super.successOpenKeyDoor();
        if (isAttached()) {
            getRouter().pushController(RouterTransaction.with(new InstallerOpenKeyBin()));
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        setProgressSteps(5);

        titleTextView.setText(AppData.getLanguageText("opensentriguardkeybin"));
        instructionsTextView.setText(AppData.getLanguageText("opensentriguardkeybindescription"));

        return view;
    }
}
