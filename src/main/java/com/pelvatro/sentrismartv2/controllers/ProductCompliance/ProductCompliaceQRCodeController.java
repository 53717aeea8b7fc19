/*
 * Scans a product QR code with the back camera and, once the code yields a serial number, opens a
 * product documentation page and closes itself. onCreateView fills localized texts and requests
 * the camera, and with permission granted a QREader is built. The reader's detection callback,
 * gated by bProcessingQRCode so only one code is handled at a time, passes the text to
 * handleQRCode, which parses it into sQRLBSN and sQRSecurityCode and then either launches the page
 * or shows an error dialog. onAttach starts the reader and onDetach releases it, so the camera
 * runs only while the view is attached.
 */
package com.pelvatro.sentrismartv2.controllers.ProductCompliance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.HelpFindQRCodeController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import github.nisrulz.qreader.QRDataListener;
import github.nisrulz.qreader.QREader;

public class ProductCompliaceQRCodeController extends Controller {

    private Activity activity;

    @BindView(R.id.textViewQRTitle)
    TextView textViewQRTitle;
    @BindView(R.id.textViewSubText)
    TextView textViewSubText;
    @BindView(R.id.textViewInner)
    TextView textViewInner;
    @BindView(R.id.textViewHelp)
    TextView textViewHelp;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    @BindView(R.id.previewView)
    SurfaceView previewView;
    @BindView(R.id.spinnerScanningQR)
    ProgressBar spinnerScanningQR;

    private String sQRSecurityCode = "";
    /**
     * Holds the parsed serial as a decimal string, and handleQRCode treats an empty value as no
     * serial found.
     */
    private String sQRLBSN;
    private MaterialDialog mdShowMessage;
    /**
     * Cooldown in seconds after an error dialog is dismissed before detections are accepted again,
     * turned into 1000 ms in showMessage.
     */
    private static final int SECONDS_TO_WAIT = 1;
    /**
     * True from the first detection until the cooldown ends, so the detection callback ignores
     * codes while one is being handled.
     */
    private boolean bProcessingQRCode;
    private QREader qrReader;

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_qr_code_scanner, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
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
            public void onClick(View v) {
                AppData.getRouter().pushController(RouterTransaction.with(new HelpFindQRCodeController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppData.getRouter().popCurrentController();
            }
        });

        // With permission already granted this builds the reader, and onAttach, which Conductor
        // calls after onCreateView, then starts it.
        requestCamera();

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Cleared on every attach so returning to this screen accepts a new scan even if an
        // earlier one left the flag set.
        bProcessingQRCode = false;

        spinnerScanningQR.setVisibility(View.INVISIBLE);
        textViewSubText.setVisibility(View.VISIBLE);
        previewView.invalidate();

        // A null reader means it was released in onDetach or could not be built, so it is built
        // again through the permission check; otherwise the existing reader starts on the preview
        // surface.
        if(qrReader == null) {
            requestCamera();
        } else {
            qrReader.initAndStart(previewView);
        }
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);

        previewView.invalidate();

        if (qrReader != null) {
            // Released and nulled so the camera is freed while detached and the next onAttach
            // builds a fresh reader.
            qrReader.releaseAndCleanup();
            qrReader = null;
        }
    }

    private void handleQRCode(String sQRCode) {

        // Check if the QR code came back empty
        if((sQRCode == null) || (sQRCode.equals(""))) {
            // Each outcome posts its UI work through runOnUiThread, so that work runs on the main
            // thread whichever thread delivered the detection.
            activity.runOnUiThread(() -> showMessage(AppData.getLanguageText("therewasanerror"), "", "", R.drawable.ic_error));
            return;
        }

        // Make sure that it has a serial number or a code in it
        if((!sQRCode.contains("LBSerialNumber")) && (!sQRCode.contains("LBSN")) && (!sQRCode.contains("code"))) {
            activity.runOnUiThread(() -> showMessage(AppData.getLanguageText("therewasanerror"), "", "", R.drawable.ic_error));
            return;
        }

        // Parse out the QR code
        String sURLSplit[] = sQRCode.split("\\?");
        // Segments come from splitting on '?'; for example 'prefix?LBSN=00123&code=AB7' gives
        // 'prefix', skipped for having neither '&' nor '=', and 'LBSN=00123&code=AB7', which is
        // split on '&' into two pairs.
        for (String sTemp : sURLSplit) {
            if (!sTemp.equals("") && sTemp.contains("&")) {
                String sVarSplit[] = sTemp.split("&");
                for (String sTemp2 : sVarSplit) {
                    if (sTemp2.contains("=")) {
                        String sCodeSplit[] = sTemp2.split("=");
                        String sValue = sCodeSplit[1];
                        String sFieldName = sCodeSplit[0];

                        switch (sFieldName) {
                            case "LBSerialNumber":
                            case "LBSN":
                                // parseInt followed by valueOf normalizes the serial, so 00123 is
                                // stored as 123, and LBSerialNumber and LBSN are accepted as the
                                // same field.
                                sQRLBSN = String.valueOf(Integer.parseInt(sValue));
                                break;
                            case "code":
                                sQRSecurityCode = sValue;
                                break;
                        }
                    }
                }
            } else if (!sTemp.equals("") && sTemp.contains("=")) {
                String sCodeSplit[] = sTemp.split("=");
                String sValue = sCodeSplit[1];
                String sFieldName = sCodeSplit[0];

                switch (sFieldName) {
                    case "LBSerialNumber":
                    case "LBSN":
                        sQRLBSN = String.valueOf(Integer.parseInt(sValue));
                        break;
                    case "code":
                        sQRSecurityCode = sValue;
                        break;
                }
            }
        }

        // Check if we have a serial number
        if(!sQRLBSN.equals("")) {
            // Shows the spinner in place of the sub-text, opens the documentation page with an
            // ACTION_VIEW intent and pops this scanner 500 ms later; the processing flag stays
            // set, so no further code is handled before it closes.
            activity.runOnUiThread(() -> {
                spinnerScanningQR.setVisibility(View.VISIBLE);
                textViewSubText.setVisibility(View.INVISIBLE);
                startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("https://www.lockbox-vendor.example/product_documentation/")));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRouter().popCurrentController();
                    }
                }, 500);

            });

        } else {
            activity.runOnUiThread(() -> showMessage(AppData.getLanguageText("therewasanerror"), "", "", R.drawable.ic_error));
        }

    }

    /**
     * Builds the reader at once if CAMERA is already granted; otherwise it asks through the
     * controller, and the answer arrives in onRequestPermissionsResult with request code 0.
     */
    private void requestCamera() {
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        }
    }

    private void setupQRReader() {
        try {
            // The reader uses the back camera with autofocus at a 1280 by 720 size, and each
            // detection passes the flag check so only the first code starts handling.
            qrReader = new QREader.Builder(SentriSmart.getContext(), previewView, new QRDataListener() {
                @Override
                public void onDetected(final String data) {
                    if (!isProcessingQRCode()) {
                        AppData.debuglog("Found QR Code");
                        setProcessingQRCode(true);
                        dispatchQRCode(data);
                    }
                }
            }).facing(QREader.BACK_CAM)
                    .enableAutofocus(true)
                    .height(1280)
                    .width(720)
                    .build();
        } catch (Exception e) {
            // If building fails, the error is logged and qrReader keeps its previous value, which
            // is null on a first build, so the next onAttach tries again.
            AppData.debuglog("Unable to start QR reader: " + e.getMessage());
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }
    }

    private boolean isProcessingQRCode() {
        return bProcessingQRCode;
    }

    private void setProcessingQRCode(boolean bProcessing) {
        bProcessingQRCode = bProcessing;
    }

    private void dispatchQRCode(String sData) {
        handleQRCode(sData);
    }

    private void startCamera() {
        setupQRReader();
    }

    private static final int PERMISSION_REQUEST_CAMERA = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant the controller replaces itself with a fresh instance, whose
                // onCreateView finds the permission granted and builds the reader.
                getRouter().replaceTopController(RouterTransaction.with(new ProductCompliaceQRCodeController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                // A denial, or a result without exactly one entry, shows an error dialog; the
                // message text is passed as is, while heading and title go through language
                // lookup.
                showMessage("", "failed", "Could not get permission to the camera.", R.drawable.ic_error);
            }
        }
    }

    /**
     * Shows a branded dialog with heading and title looked up as language keys and the message
     * passed unchanged. Pressing its done button dismisses it, hides the spinner, restores the
     * sub-text and starts a countdown of SECONDS_TO_WAIT seconds whose finish clears the
     * processing flag.
     */
    public void showMessage(String sTitle, String sHeading, String sMessage, int iResourceID) {
        BrandedDialogController dialog = new BrandedDialogController();
        mdShowMessage = dialog.showDialog(AppData.getLanguageText(sHeading), sMessage, AppData.getLanguageText(sTitle), iResourceID, AppData.getLanguageText("done"));
        View btnDialogOK = dialog.getButton("positive");
        btnDialogOK.setOnClickListener(v -> {
            mdShowMessage.dismiss();
            
            activity.runOnUiThread(() -> {
                spinnerScanningQR.setVisibility(View.INVISIBLE);
                textViewSubText.setVisibility(View.VISIBLE);

                // onTick is empty, so only onFinish matters: it runs one second after dismissal
                // and re-enables detection.
                new CountDownTimer(SECONDS_TO_WAIT * 1000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        setProcessingQRCode(false);
                    }
                }.start();
            });
        });
    }

}
