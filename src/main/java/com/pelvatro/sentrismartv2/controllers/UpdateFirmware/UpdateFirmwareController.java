/*
 * Runs and displays a firmware update on a connected lockbox. onCreateView takes the lockbox from
 * FirmwareData, fills in the texts and starts checkFirmware on a new thread. Progress then arrives
 * as local broadcasts, which a receiver registered in onAttach and removed in onDetach turns into
 * bar and percentage updates or a completion dialog. The connection flag, counters and lockbox are
 * static, so every instance shares them; package-level setters write them, and a connect broadcast
 * resets them.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

public class UpdateFirmwareController extends Controller {

    /**
     * The receiver's connect branch sets the connected flag back to true and the written flag and
     * both counters back to zero.
     */
    private static boolean bConnected = true;
    private static Lockbox oLockbox;
    private static boolean flashFileWritten = false;
    private static Integer updatesRunning = 0;
    private static Integer memoryRunning = 0;

    @BindView(R.id.updateTitleText) TextView updateTitleText;
    @BindView(R.id.updateProgressText) TextView updateProgressText;
    @BindView(R.id.updatePercentageText) TextView updatePercentageText;
    @BindView(R.id.updateProgressBar) ProgressBar updateProgressBar;
    @BindView(R.id.pauseUpdate) Button pauseUpdate;

    static Lockbox getLockbox() {
        return oLockbox;
    }

    static void setConnected(boolean connected) {
        bConnected = connected;
    }

    static void setFlashFileWritten(boolean flashFileWritten) {
        UpdateFirmwareController.flashFileWritten = flashFileWritten;
    }

    static void setMemoryRunning(Integer memoryRunning) {
        UpdateFirmwareController.memoryRunning = memoryRunning;
    }

    static void setUpdatesRunning(Integer updatesRunning) {
        UpdateFirmwareController.updatesRunning = updatesRunning;
    }

    /**
     * Uses float arithmetic before rounding so fractions are not truncated: 1 of 3 pages gives
     * 33.33, rounded to 33, and 2 of 3 gives 66.67, rounded to 67. The caller in the receiver
     * already skips a zero total.
     */
    private int getCompletionPercentage (Short pagesComplete, Short totalPages) {
        return  Math.round(pagesComplete * 100.0F / totalPages);
    }

    /**
     * Lists the actions the receiver below is registered for; each string must exactly match the
     * action its sender uses.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        return intentFilter;
    }

    public static void showError(String messageKey, String titleKey) {
        showMessage(messageKey, titleKey, false);
    }

    /**
     * Shows a branded one-button dialog whose title, message and button texts are looked up by
     * language key. With goToInitialize true, the OK button also disconnects the static lockbox
     * and pops back to the root controller; otherwise it only dismisses the dialog. showError is
     * the variant that never navigates.
     */
    public static void showMessage (String messageKey, String titleKey, Boolean goToInitialize) {
        BrandedNoImageDialog noImageDialog = new BrandedNoImageDialog();

        MaterialDialog dialog = noImageDialog.showDialog(
                AppData.getLanguageText(titleKey),
                AppData.getLanguageText(messageKey),
                AppData.getLanguageText("ok")
        );

        noImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(goToInitialize == true) {
                    // Disconnect and go back to the initial page
                    dialog.dismiss();
                    oLockbox.disconnect();
                    AppData.getRouter().popToRoot();
                } else {
                    // Simply close the dialog...
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * LocalBroadcastManager delivers to this receiver on the main thread, so it may update views
     * directly.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        public boolean bNeedsUpdated = false;
        public boolean bUpdatedMemAccess = false;
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    // A fresh connection clears the service's write-time disconnect flag and
                    // resets this class's state, so a restarted update starts from zero counts.
                    BluetoothLeService.bDisconnectWritingFirmware = false;

                    setConnected(true);
                    setFlashFileWritten(false);
                    setUpdatesRunning(0);
                    setMemoryRunning(0);
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
                    // An empty title key is passed, and true makes the OK button disconnect and
                    // return to the root.
                    showMessage("uploadingfirmwarecomplete", "", true);
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
                    Short pagesComplete = intent.getShortExtra("PagesComplete", (short) 0);
                    Short totalPages = intent.getShortExtra("TotalPages", (short) 0);
                    // Extras that default to 0 are ignored. This keeps a zero total out of the
                    // bar's maximum and the percentage division, and skips a report of no pages
                    // done.
                    if (pagesComplete != 0 && totalPages != 0) {
                        updatePagesComplete(pagesComplete, totalPages);
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED":
                    AppData.getRouter().popToTag(MainActivity.TO_UPDATE_FIRMWARE);
                    break;
            }
        }
    };

    @SuppressWarnings("WeakerAccess")
    public UpdateFirmwareController() {}

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View updateFirmwareView = inflater.inflate(R.layout.update_firmware_controller, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, updateFirmwareView);

        oLockbox = FirmwareData.getLockbox();

        // Without a lockbox, the screen returns to the controller tagged TO_UPDATE_FIRMWARE and
        // never starts the update.
        if(oLockbox == null) {
            AppData.getRouter().popToTag(MainActivity.TO_UPDATE_FIRMWARE);
            return updateFirmwareView;
        }

        updateTitleText.setText(AppData.getLanguageText("firmwareupdating"));
        updateProgressText.setText(AppData.getLanguageText("yourprogress"));
        pauseUpdate.setText(AppData.getLanguageText("pauseupdatebutton"));

        // start the firmware update process from a different thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                oLockbox.checkFirmware();
            }
        }).start();

        return updateFirmwareView;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The receiver is registered only while the view is attached, so broadcasts sent while
        // detached are missed, and the bound views are in place whenever the receiver touches
        // them.
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(mGattUpdateReceiver);
    }

    /**
     * The bar's maximum is set to the total and it takes the raw page count. The
     * text shows the rounded share, e.g. 50 of 200 pages gives "25% complete".
     */
    public void updatePagesComplete(Short pagesComplete, Short totalPages) {
        // The maximum is set on every report, so a changed total rescales the bar at once.
        updateProgressBar.setMax(totalPages);
        updateProgressBar.setProgress(pagesComplete);

        String percentComplete = String.valueOf(getCompletionPercentage(pagesComplete, totalPages));
        updatePercentageText.setText(percentComplete + "% " + AppData.getLanguageText("complete"));
    }
}
