/*
 * Drives the shackle-release step by choosing the lockbox action for the shared BLE base
 * controller and moving on when the base reports success. A static field holds the most recently
 * constructed or attached controller, which getInstance hands to code outside this class. The
 * action and the instance are set in onAttach before super.onAttach. The push to the key-bin step
 * happens only while this controller is attached.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBLEBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.step5.InstallerOpenSentriGuardKeyBin;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * Step 3: scans for the SentriGuard lockbox and releases its shackle over BLE. The scan reaches
 * this screen through getInstance; once the shackle is released the flow goes on to opening the
 * key bin.
 */
public class InstallerReleaseShackle extends InstallerBLEBaseController {

    /**
     * One slot shared by all instances; whichever was constructed or attached last is the one
     * stored.
     */
    private static InstallerReleaseShackle instance;

    public InstallerReleaseShackle() {
        super();
        // Set here as well as in onAttach, so getInstance returns this controller even before it
        // is attached.
        instance = this;
    }

    public static InstallerReleaseShackle getInstance() {
        return instance;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // Set before the base class starts scanning, so the PIN dialog and the lockbox action match
        // this step.
        instance = this;
        installerAction = INSTALLER_ACTION_RELEASE_SHACKLE;
        super.onAttach(view);
    }

    @Override
    protected void successReleaseShackle() {
        // The base handling runs first. isAttached then stops a late success from pushing a
        // controller after this screen has left the router.
        super.successReleaseShackle();
        if (isAttached()) {
            getRouter().pushController(RouterTransaction.with(new InstallerOpenSentriGuardKeyBin()));
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        setProgressSteps(3);

        titleTextView.setText(AppData.getLanguageText("releasesentriguardshackle"));
        instructionsTextView.setText(AppData.getLanguageText("releasesentriguardshackledescription"));

        // The listing agent's notes are shown under the instructions while the release is in
        // progress.
        contentContainer.addView(createNotesFromListingAgentLayout(container.getContext()));

        return view;
    }
}
