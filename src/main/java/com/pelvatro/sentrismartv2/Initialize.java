/*
 * Startup controller that checks Play Services, then either runs the server initialize call or
 * reports a missing data connection, and records whether fingerprint unlock is usable. Built with
 * isLoggingOut, it first runs an unregister call and resumes with the same verify step from that
 * call's callback. It also hosts dialogs called from other code: service unavailable, EULA
 * acceptance, and a message whose OK button may open wireless settings or a web page and then
 * route to cell verification, security questions, the landing controller, appointment scheduling
 * or login. bFromSettings links opening settings to re-running verification when the activity
 * resumes.
 */
package com.pelvatro.sentrismartv2;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelvatro.sentrismartv2.controllers.Login.LoginController;
import com.pelvatro.sentrismartv2.controllers.SecurityQuestions.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.SecurityQuestions.VerifyCellNumberController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.InitializeData;
import com.pelvatro.sentrismartv2.interfaces.LogoutCallBack;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.InitializeCall;
import com.pelvatro.sentrismartv2.tasks.UnregisterCall;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import org.json.JSONArray;

import java.util.List;

public class Initialize extends Controller {
    /**
     * Static, so shared by all instances; incremented each time showMessage takes the
     * appointment-scheduling branch.
     */
    public static int count;
    /**
     * Set when the message dialog opens wireless settings; read and cleared in onActivityResumed.
     */
    Boolean bFromSettings = false;
    @BindView(R.id.loggingText)
    TextView loggingText;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    /**
     * Only the two-argument constructors set this; it is not stored in the Bundle, so a controller
     * rebuilt from its args alone starts with false.
     */
    private boolean isLoggingOut = false;
    Boolean fromRegistration = false;

    /**
     * Packs the flag into the args Bundle under FROM_REG, where the Bundle constructor reads it
     * back.
     */
    public Initialize(Boolean fromRegistration) {
        this(new BundleBuilder(new Bundle()).putBoolean("FROM_REG", fromRegistration).build());
    }

    public Initialize(Boolean fromRegistration, boolean isLoggingOut) {
        this(new BundleBuilder(new Bundle()).putBoolean("FROM_REG", fromRegistration).build(), isLoggingOut);
    }

    public Initialize(Bundle args) {
        super(args);
        fromRegistration = args.getBoolean("FROM_REG", false);
    }

    public Initialize(Bundle args, boolean isLoggingOut) {
        super(args);
        this.isLoggingOut = isLoggingOut;
        fromRegistration = args.getBoolean("FROM_REG", false);
    }

    /**
     * Registered devices always run InitializeCall with fromRegistration; unregistered devices
     * need a network first. Fingerprint availability is saved in every case.
     */
    private void initialize() {
        Context context = getApplicationContext();
        final Activity activity = getActivity();

        if (AppData.isRegistered()) {
            InitializeCall call = new InitializeCall(this.getRouter(), fromRegistration);
            call.activity = activity;
            call.execute();
            // show the menu items when already registered device is opened
            ((MainActivity) MainActivity.getActivity()).setMenuItems();
        } else {
            // check for network connectivity
            if (isNetworkAvailable()) {
                // Cleared before the online initialize call so it is not run in offline mode.
                Api.setUsingOfflineMode(false);
                InitializeCall call = new InitializeCall(this.getRouter());
                call.activity = activity;
                call.execute();
            } else {
                // If the lookup comes back as the key text itself, an English default is shown
                // instead.
                String reason = AppData.getLanguageText("nodata");
                if (reason.toLowerCase().equals("nodata"))
                    reason = "Data Connection Required";

                //Show the Message on-screen
                showMessage(reason, reason, "settings", "false");
            }
        }

        // After registration the app settings are uploaded and a notification token is sent: the
        // stored one if present, otherwise one read from Firebase when any FirebaseApp exists.
        if (fromRegistration) {
            new UploadAppSettingsCall().execute();
            String notififoce_token = DeviceData.getNotificationToken();
            if (notififoce_token.equals("")) {
                // Let's see if there is a cached token
                try {
                    final List<FirebaseApp> firebaseApps = FirebaseApp.getApps(context);
                    if (!firebaseApps.isEmpty()) {
                        String token = FirebaseInstanceId.getInstance().getToken();
                        AppData.debuglog("Got Firebase notification token: " + token);
                        if (token != null && !token.equals("")) {
                            String current = DeviceData.getNotificationToken();
                            // The stored token was empty to reach here, so any non-empty Firebase
                            // token differs, e.g. stored "" and token "abc" leads to an update.
                            if (!current.equals(token))
                                SentriSmart.updateNotificationToken(token);
                        }
                    } else {
                        AppData.debuglog("FirebaseApp does not contain SentriKey");
                    }
                } catch (Exception ex) {
                    // Handle error of FirebaseApp not initialized
                    LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
                    AppData.debuglog("Firebase exception: " + ex.getMessage());
                }
            } else
                SentriSmart.updateNotificationToken(notififoce_token);
        }

        AppData.setSingleKeyMessageShown(false);

        SentriSmart.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);

        // Each check below runs only if the previous ones passed: hardware, a secure lock screen,
        // USE_FINGERPRINT permission, then enrolled fingerprints. A null fingerprintManager makes
        // the first check false, so it is never dereferenced at the enrolled-fingerprints step.
        Boolean supportsFingerprint = false;

        supportsFingerprint = (fingerprintManager != null) && fingerprintManager.isHardwareDetected();
        if (supportsFingerprint) {
            supportsFingerprint = keyguardManager != null && keyguardManager.isKeyguardSecure();
        }

        if (supportsFingerprint) {
            supportsFingerprint = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                    == PackageManager.PERMISSION_GRANTED;
        }

        if (supportsFingerprint) {
            supportsFingerprint = fingerprintManager.hasEnrolledFingerprints();
        }

        if (supportsFingerprint) {
            AppData.setFingerprintAvailable(true);
        } else {
            AppData.setFingerprintAvailable(false);
        }
    }

    private boolean isNetworkAvailable() {
        return SentriSmart.isNetworkAvailable();
    }
    /**
     * initialize only runs when Play Services verification passes, but the unregister check below
     * runs either way; a unique ID of "02" triggers UnregisterCall unless this controller came
     * from registration.
     */
    private void verifyInitialize(){
        if(SentriSmart.verifyPlayServices(getActivity()))
            initialize();
        if (DeviceData.getUniqueID().equals("02") && !fromRegistration) {
            new UnregisterCall().execute();
        }
    };

    /**
     * Re-runs verification after the user returns from wireless settings; the flag is cleared
     * first so later resumes do not repeat it.
     */
    @Override
    protected void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        if (bFromSettings) {
            bFromSettings = false;
            verifyInitialize();
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.initialize_layout, container, false);

        // Must come before loggingText is used below, since binding assigns it.
        ButterKnife.bind(this, view);

        Context context = getApplicationContext();
        ((MainActivity) getActivity()).displayInitialize();

        ((MainActivity) getActivity()).setIsSetLandingPage(false);

        // initialize device
        if(isLoggingOut) {
            loggingText.setText(AppData.getLanguageText("loggingout"));
            loggingText.setVisibility(View.VISIBLE);
            // the logout callback runs verifyInitialize()
            new UnregisterCall(new LogoutCallBack() {
                @Override
                public void Initialize() {
                    runVerifyInitialize(Initialize.this);
                }
            }).execute();
        } else {
            verifyInitialize();
        }

        return view;
    }
    /**
     * Runs the private verifyInitialize on the given controller; the logout callback passes
     * Initialize.this.
     */
    static void runVerifyInitialize(Initialize instance) {
        instance.verifyInitialize();

    }

    /**
     * Clears the failover URL list and base URL before showing the dialog; only the neutral
     * button's listener dismisses it.
     */
    public void serviceUnavailable() {
        // reset all server urls and show the error through a modal dialog
        Api.setUsedFailoverUrls(new JSONArray());
        Api.setBaseUrl(null);

        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        dialogClass.showDialog(AppData.getLanguageText("serviceunavailable_title"), AppData.getLanguageText("serviceunavailable"), AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        View button = dialogClass.getButton("positive");
        View neutralButton = dialogClass.getButton("neutral");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClass.dismissDialog();
            }
        });
        return;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: agree stores the EULA status as the
     * string "true", disagree dismisses and finishes the activity.
     */
    public void showEULA(String message) {
        // display the terms and conditions
        Context context = getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_date_time, null);

        // prepare the message
        TextView textView = (TextView) dialogView.findViewById(R.id.message);
        textView.setText(message);

        new MaterialDialog.Builder(getActivity())
                .customView(dialogView, false)
                .cancelable(false)
                .positiveText(AppData.getLanguageText("agree"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AppData.setEULAStatus("true");
                        dialog.dismiss();
                    }
                })
                .neutralText(AppData.getLanguageText("disagree"))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * title and message are language keys, looked up here. allowcontinue is compared with the
     * string "true"; any other value just closes or leaves the dialog without navigating.
     */
    public void showMessage(String title, String message, String Url, final String allowcontinue) {

        // Stored in InitializeData and read back at click time, so a later showMessage call with a
        // different Url changes what an earlier dialog's button opens.
        InitializeData.setUrl(Url);

        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        final MaterialDialog noDialogTop = dialogClass.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        View button = dialogClass.getButton("positive");

        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Url = InitializeData.getUrl();

                    if (Url != null && !Url.equals("")) {
                        // The special value "settings" opens wireless settings and dismisses the
                        // dialog; bFromSettings makes onActivityResumed re-run verification on
                        // return.
                        if (Url.equals("settings")) {
                            bFromSettings = true;
                            getActivity().startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
                            noDialogTop.dismiss();
                        } else {
                            Uri uri = Uri.parse(Url.startsWith("http") ? Url : "https://" + Url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            InitializeData.getContext().startActivity(intent);
                        }
                    }
                    // Continuing needs a non-empty user app ID; without one, the else-if below
                    // sends the user to login instead.
                    if (allowcontinue.equals("true") &&
                            !AppData.getUserAppID().equals("")) {
                        // continue into account
                        if (Boolean.valueOf(AppData.getSecurityQuestionCellphoneVerification()) || Boolean.valueOf(AppData.getSecurityQuestionEmailVerification())) {
                            if (AppData.getSecurityQuestionStatus()) {
                                if (!Boolean.valueOf(AppData.getUserCellVerified())) {
                                    if(!Api.getUsingOfflineMode()) {
                                        Initialize.this.getRouter().pushController(RouterTransaction.with(new VerifyCellNumberController())
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler()));
                                    } else {
                                        Initialize.this.getRouter().pushController(RouterTransaction.with(AppData.getLandingControllerToDisplay())
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler()));
                                    }
                                } else {
                                    Initialize.this.getRouter().pushController(RouterTransaction.with(new SecurityQuestionsController())
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler()));
                                }
                            } else {
                                // Pending appointment data set on MainActivity takes priority over
                                // the landing controller: empty or null goes to landing, otherwise
                                // the top bar is shown and scheduling opens.
                                String sIntentDataScheduleApppintment = ((MainActivity) Initialize.this.getActivity()).sIntentDataScheduleApppintment;
                                if(sIntentDataScheduleApppintment == null || sIntentDataScheduleApppintment.equals("")) {
                                    Initialize.this.getRouter().pushController(RouterTransaction.with(AppData.getLandingControllerToDisplay())
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler()));
                                }else{
                                    //if user comes to SKRE app from MLS directly and if user has not yet logged into SKRE . After successful login, user should be taken to Scheduler
                                    AppData.debuglog("Opening Schedule Appointment as directed from MLS app after Logging into SKRE - "+sIntentDataScheduleApppintment);
                                    count = count + 1;
                                    ((MainActivity) Initialize.this.getActivity()).displayTopBar(true);
                                    ((MainActivity) Initialize.this.getActivity()).thirdPartyIntegrationAppointmentScheduling(sIntentDataScheduleApppintment);
                                }
                            }
                        } else {
                            // Same landing-or-scheduling choice as above, used when neither
                            // verification flag is enabled.
                            String sIntentDataScheduleApppintment = ((MainActivity) Initialize.this.getActivity()).sIntentDataScheduleApppintment;
                            if(sIntentDataScheduleApppintment == null || sIntentDataScheduleApppintment.equals("")) {
                                Initialize.this.getRouter().pushController(RouterTransaction.with(AppData.getLandingControllerToDisplay())
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler()));
                            }else{
                                //if user comes to SKRE app from MLS directly and if user has not yet logged into SKRE . After successful login, user should be taken to Scheduler
                                AppData.debuglog("Opening Schedule Appointment as directed from MLS app after Logging into SKRE - "+sIntentDataScheduleApppintment);
                                count = count + 1;
                                ((MainActivity) Initialize.this.getActivity()).displayTopBar(true);
                                ((MainActivity) Initialize.this.getActivity()).thirdPartyIntegrationAppointmentScheduling(sIntentDataScheduleApppintment);
                            }
                        }
                    } else if (allowcontinue.equals("true")) {
                        // continue back to login
                        Initialize.this.getRouter().pushController(RouterTransaction.with(new LoginController())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                    }
                }
            });
        }
    }
}
