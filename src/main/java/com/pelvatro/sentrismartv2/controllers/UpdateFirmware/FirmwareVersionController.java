/*
 * Shows the lockbox's installed firmware version next to the available one and lets the user start
 * an update or cancel. The constructor argument says whether an available version exists. It is
 * saved under a bundle key so Conductor can rebuild the controller, then copied into a static flag
 * that onCreateView reads. The lockbox is fetched from FirmwareData each time the view is created
 * and kept in a static field, so cancelUpdate disconnects whichever lockbox was fetched last.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.FlashFile;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class FirmwareVersionController extends Controller {
    /**
     * Static, so every instance shares this lockbox and flag; a newer instance's constructor or
     * view creation overwrites them.
     */
    private static Lockbox oLockbox;
    private static boolean bDataAvailable;

    @BindView(R.id.titleText) TextView titleText;
    @BindView(R.id.currentFirmwareLabel) TextView currentFirmwareLabel;
    @BindView(R.id.currentFirmwareText) TextView currentFirmwareText;
    @BindView(R.id.availableFirmwareLabel) TextView availableFirmwareLabel;
    @BindView(R.id.availableFirmwareText) TextView availableFirmwareText;
    @BindView(R.id.updateButton) Button updateButton;
    @BindView(R.id.cancelButton) Button cancelButton;

    @SuppressWarnings("WeakerAccess")
    public FirmwareVersionController(boolean dataAvailable) {
        this(
                new BundleBuilder(new Bundle())
                        .putBoolean("DATAAVAILABLE", dataAvailable)
                        .build()
        );
    }

    @SuppressWarnings("WeakerAccess")
    public FirmwareVersionController(Bundle args) {
        super(args);

        // A bundle without the key counts as no data available.
        bDataAvailable = args.getBoolean("DATAAVAILABLE", false);
    }

    @OnClick(R.id.cancelButton)
    public void cancelUpdate() {
        oLockbox.disconnect();
        AppData.getRouter().popToRoot();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View updateFirmwareView = inflater.inflate(R.layout.firmware_version_controller, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, updateFirmwareView);

        oLockbox = FirmwareData.getLockbox();

        // With no lockbox there is nothing to show, so the screen removes itself but still returns
        // the view, since onCreateView must not return null.
        if(oLockbox == null) {
            AppData.getRouter().popCurrentController();
            return updateFirmwareView;
        }

        if (!bDataAvailable) {
            titleText.setText(AppData.getLanguageText("firmwarenotavailable"));
            availableFirmwareText.setText("na");
            updateButton.setEnabled(false);
        } else {
            availableFirmwareText.setText(oLockbox.sAvailableFirmwareVer);
            // Versions are compared as integers. For example, installed 12 against available 13
            // reads as not up to date, while 13 against 13 or 14 against 13 reads as up to date.
            // parseInt throws NumberFormatException if either string is not a plain decimal
            // number.
            if(Integer.parseInt(oLockbox.lbInfoMap.get("firmwarever").toString()) < Integer.parseInt(oLockbox.sAvailableFirmwareVer)) {
                titleText.setText(AppData.getLanguageText("firmwarenotuptodate"));
            } else {
                titleText.setText(AppData.getLanguageText("firmwareuptodate"));
            }

            // enable the update only when a flash file with pages is available
            FlashFile flashFile = oLockbox.flashFile;
            // This only enables the button; with no flash file or zero pages, the button keeps
            // whatever state it already had.
            if (flashFile != null && flashFile.getPages() > 0) {
                updateButton.setEnabled(true);
            }
        }

        currentFirmwareLabel.setText(AppData.getLanguageText("currentversion") + ":");
        availableFirmwareLabel.setText(AppData.getLanguageText("availableversion") + ":");

        // This and the two labels above run in both branches, so the installed version is shown
        // even when no available version is known.
        currentFirmwareText.setText(oLockbox.lbInfoMap.get("firmwarever").toString());
        updateButton.setText(AppData.getLanguageText("updatebutton"));
        cancelButton.setText(AppData.getLanguageText("cancel"));

        return updateFirmwareView;
    }

    @OnClick(R.id.updateButton)
    public void updateFirmware() {
        AppData.getRouter().pushController(RouterTransaction.with(new UpdateFirmwareController())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
        );
    }
}
