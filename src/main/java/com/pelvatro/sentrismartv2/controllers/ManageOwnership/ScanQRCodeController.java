/*
 * Runs the QR scanning screen that assigns a lockbox to its owner. onCreateView binds the views,
 * sets localized text and builds a QREader on the back camera; onAttach starts the reader and
 * onDetach releases it. Each detected code passes through the bProcessingQRCode gate into
 * handleQRCode. handleQRCode pulls a lockbox serial and a security code from name=value pairs and,
 * if it finds a serial, runs SetGen4OwnershipCall with this controller as the listener. The
 * response callbacks show a branded dialog, and the gate reopens for the next scan only after the
 * user taps its button and a one-second timer ends.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.SetGen4OwnerResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.SetGen4OwnershipCall;

import github.nisrulz.qreader.QRDataListener;
import github.nisrulz.qreader.QREader;

import java.util.ArrayList;

public class ScanQRCodeController extends Controller implements SetGen4OwnerResponse, BLEUpdatesListener {

    private static final int PERMISSION_REQUEST_CAMERA = 0;
    /**
     * Delay in seconds, after the result dialog is closed, before scanning may start again; the
     * value 1 gives a 1000 ms timer.
     */
    private static final int SECONDS_TO_WAIT = 1;

    @BindView(R.id.textviewqrcodetitle) TextView textViewQRTitle;
    @BindView(R.id.textviewsubtext) TextView textViewSubText;
    @BindView(R.id.textviewinnertext) TextView textViewInner;
    @BindView(R.id.textviewscanhelp) TextView textViewHelp;
    @BindView(R.id.textviewcancel) TextView textViewCancel;
    @BindView(R.id.preview) SurfaceView previewView;
    @BindView(R.id.spinnerScanningQR) ProgressBar spinnerScanningQR;
    /**
     * Set to this controller in onCreateView and passed to SetGen4OwnershipCall as the receiver of
     * the response.
     */
    SetGen4OwnerResponse listener;
    /**
     * True from the moment a code is accepted until processing ends; while it is true, further
     * detections are ignored.
     */
    private boolean bProcessingQRCode;
    /**
     * Serial taken from the last scanned code. It is reset to empty in onCreateView only, not
     * between scans.
     */
    private String sQRLBSN;
    /**
     * Starts empty and is overwritten only when a scanned code contains a code pair.
     */
    private String sQRSecurityCode = "";
    private Activity activity;
    private MaterialDialog mdShowMessage;
    private QREader qrReader;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // qrReader is built in onCreateView, which runs before attach. It stays null if the
        // builder threw, and then no scanning starts.
        if (qrReader != null) {
            qrReader.initAndStart(previewView);
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.screen_scan_qr_code, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);
        listener = this;
        activity = AppData.getActivity();
        sQRLBSN = "";
        bProcessingQRCode = false;

        textViewQRTitle.setText(AppData.getLanguageText("scanqrcode"));
        textViewSubText.setText(AppData.getLanguageText("scanthecode"));
        textViewInner.setText(AppData.getLanguageText("scanqrcodeinstruction"));
        textViewHelp.setText(AppData.getLanguageText("qrcodehelp"));
        textViewCancel.setText(AppData.getLanguageText("cancel"));
        spinnerScanningQR.setVisibility(View.INVISIBLE);

        textViewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppData.getRouter().pushController(RouterTransaction.with(new HelpFindQRCodeController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppData.getRouter().popCurrentController();
            }
        });

        // Builds the QR reader after the views are bound, because the builder needs previewView.
        requestCamera();

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Releasing the reader on detach frees the camera while the help screen is on top;
        // onAttach starts the same reader again on return.
        if (qrReader != null) {
            qrReader.releaseAndCleanup();
        }
    }

    private void handleQRCode(String p_sQRCodeData) {
        // Null or empty data ends processing at once and reopens the gate, so the next detection
        // is handled.
        if (p_sQRCodeData == null || p_sQRCodeData.equals("")) {
            bProcessingQRCode = false;
            return;
        }
        // Data that contains none of the three key names cannot yield a serial, so it is dropped
        // before any parsing.
        if (!p_sQRCodeData.contains("LBSerialNumber") && !p_sQRCodeData.contains("LBSN") && !p_sQRCodeData.contains("code")) {
            bProcessingQRCode = false;
            return;
        }
        String[] items;
        String[] items2;
        String[] items3;
        String value;
        // Split off the query part(s) of the scanned data
        items = p_sQRCodeData.split("\\?");

        // Example: "scan?LBSN=00123&code=AB7" splits into "scan" and "LBSN=00123&code=AB7". The
        // first part has no = and is skipped. The second contains &, so it sets sQRLBSN to "123"
        // and sQRSecurityCode to "AB7".
        for (String item : items) {
            if (!item.equals("") && (item.contains("&"))) {
                // We found multiple name/value pairs separated by &, parse out each name/value pair separated by =
                for (String item3 : item.split("&")) {
                    if (item3.contains("=")) {
                        items3 = item3.split("=");
                        value = items3[1];
                        // Names other than LBSerialNumber, LBSN and code match no case and are
                        // ignored.
                        switch (items3[0]) {
                            case "LBSerialNumber":
                            case "LBSN":
                                // Parsing to an int and back strips leading zeros, so "00123"
                                // becomes "123".
                                sQRLBSN = String.valueOf(Integer.parseInt(value));
                                break;
                            case "code":
                                sQRSecurityCode = value;
                                break;
                        }
                    }
                }
            } else if (!item.equals("") && (item.contains("="))) {
                // We found a single name/value pair separated by =, parse it out
                items2 = item.split("=");
                // With a single pair such as "x?LBSN=7", only the serial is set, and the security
                // code keeps whatever value it already had.
                value = items2[1];
                switch (items2[0]) {
                    case "LBSerialNumber":
                    case "LBSN":
                        sQRLBSN = String.valueOf(Integer.parseInt(value));
                        break;
                    case "code":
                        sQRSecurityCode = value;
                        break;
                }
            }
        }

        // Only a found serial starts the ownership call; a code that holds only a code pair
        // reopens the gate instead.
        if (!sQRLBSN.equals("")) {
            // View changes are posted through runOnUiThread because this method runs from the QR
            // reader's detection callback.
            activity.runOnUiThread(() -> {
                spinnerScanningQR.setVisibility(View.VISIBLE);
                textViewSubText.setVisibility(View.INVISIBLE);
            });

            SetGen4OwnershipCall setGen4OwnershipCall = new SetGen4OwnershipCall(listener);
            setGen4OwnershipCall.sSLUUID = AppData.getSLUUIDString();
            setGen4OwnershipCall.sLBSN = sQRLBSN;
            setGen4OwnershipCall.sQRSecurityCode = sQRSecurityCode;
            setGen4OwnershipCall.bQR = true;
            setGen4OwnershipCall.execute();
        } else {
            bProcessingQRCode = false;
        }
    }

    private void requestCamera() {
        startCamera();
    }

    private void setupQRReader() {
        try {
            // This listener is the only path into handleQRCode; checking and then setting
            // bProcessingQRCode here lets one detection through at a time.
            qrReader = new QREader.Builder(SentriSmart.getContext(), previewView, new QRDataListener() {
                @Override
                public void onDetected(String data) {
                    if (!bProcessingQRCode) {
                        AppData.debuglog("Found QR Code");
                        bProcessingQRCode = true;
                        handleQRCode(data);
                    }
                }
            }).facing(QREader.BACK_CAM).enableAutofocus(true).height(1280).width(720).build();
        } catch(Exception e) {
            // A failed build is only logged. qrReader then stays null, and onAttach and onDetach
            // skip it.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }
    }

    private void startCamera() {
        setupQRReader();
    }

    @Override
    public void SetGen4OwnerResponse(boolean success) {
        String sTitle, sText;
        if (success) {
            sTitle = AppData.getLanguageText("success");
            // Appends an exclamation mark only when the localized word lacks one, so it never
            // appears twice.
            if (!sTitle.contains("!")) {
                sTitle+="!";
            }

            // The <LBSN> placeholder in the localized text is replaced with the scanned serial.
            sText = AppData.getLanguageText("lockboxassignedtoowner2").replace("<LBSN>", sQRLBSN);
            showMessage(sText, sTitle, "", R.drawable.success_2);

            // Request BLE updates for the lockbox
            GetBLEUpdatesCall gbc = new GetBLEUpdatesCall(this, sQRLBSN);
            // Only this success path asks for BLE updates for the assigned lockbox, and
            // BLEUpdatesListener below does nothing with the reply.
            gbc.execute();
        } else {
            sTitle = AppData.getLanguageText("failedgen4ownershipchange").replace("<LBSN>", sQRLBSN);
            showMessage(sTitle, "", "", R.drawable.failed);
        }
    }

    @Override
    public void SetGen4OwnerResponse(boolean success, ArrayList<String> p_sError)
    {
        String sTitle, sText;

        // Shows the same dialogs as the single-argument version, but the error list is not shown
        // and no BLE update request follows.
        if (success) {
            sTitle = AppData.getLanguageText("success");
            if (!sTitle.contains("!"))
                sTitle+="!";

            sText = AppData.getLanguageText("lockboxassignedtoowner2").replace("<LBSN>", sQRLBSN);
            showMessage(sText, sTitle, "", R.drawable.success_2);
        } else {
            sTitle = AppData.getLanguageText("failedgen4ownershipchange").replace("<LBSN>", sQRLBSN);
            showMessage(sTitle, "", "", R.drawable.failed);
        }
    }


    @Override
    public void SetGen4OwnerResponse(boolean isSuccess, boolean isRetry, String statusCode, String message) {
        // The serial comes from MainActivity's stored scan values rather than from sQRLBSN, and
        // those values are cleared before the status is checked.
        String qrlbsn = MainActivity.getQRLBSN();
        MainActivity.clearQRScanValues();

        // Only status 409 shows a dialog, which uses the server's message with <LBSN> replaced;
        // any other status shows nothing.
        if (statusCode.equals("409")) {
            String sText;

            sText = message.replace("<LBSN>", qrlbsn);
            showMessage(sText, "", "", R.drawable.failed);
            return;
        }
    }

    /**
     * Shows a branded dialog with a title, a message, an image and a done button, passing each
     * string through getLanguageText. Tapping done closes the dialog, hides the spinner, shows the
     * subtext again and starts the timer that reopens scanning.
     */
    public void showMessage(String m_sMessage, String m_sTitle, String m_sCancel, int iImage) {
        BrandedDialogController bdc = new BrandedDialogController();
        mdShowMessage = bdc.showDialog(AppData.getLanguageText(m_sTitle), m_sCancel, AppData.getLanguageText(m_sMessage), iImage, AppData.getLanguageText("done"));
        bdc.getButton("positive").setOnClickListener(view -> {
            mdShowMessage.dismiss();
            activity.runOnUiThread(() -> {
                spinnerScanningQR.setVisibility(View.INVISIBLE);
                textViewSubText.setVisibility(View.VISIBLE);
                // With SECONDS_TO_WAIT at 1, this is a 1000 ms timer that ticks every 1000 ms, so
                // onFinish clears the gate about one second after done is tapped.
                CountDownTimer timer = new CountDownTimer(SECONDS_TO_WAIT * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Every second, do nothing (see onFinish() below)
                    }

                    @Override
                    public void onFinish() {
                        bProcessingQRCode = false;
                    }
                };
                timer.start();
            });
        });
    }

    @Override
    public void BLEUpdatesListener() {
    }
}
