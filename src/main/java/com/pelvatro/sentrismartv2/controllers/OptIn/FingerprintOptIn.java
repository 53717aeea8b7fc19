/*
 * Shows the fingerprint opt-in screen and applies the choice, with a PIN check when biometrics
 * require one. Opting out, or opting in when no PIN is required, stores the setting, starts a
 * settings upload and pushes FingerprintOptInConfirm. When a PIN is required, opting in opens a
 * PinEntryDialog through getPIN. The Enter key or the positive button passes the typed PIN to
 * validatePIN: a valid PIN gets the same store, upload and push with true, an invalid PIN reopens
 * the dialog with an error text, and a lockout shows the lockout dialog. enterPINDialog is the one
 * dialog these methods share.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class FingerprintOptIn extends Controller
{

    @BindView(R.id.textviewFingerprintOptInTitle)
    TextView textviewOptInTitle;

    @BindView(R.id.imageFingerprintOptIn)
    ImageView imageOptIn;

    @BindView(R.id.textviewFingerprintOptInText)
    TextView textviewOptInText;

    @BindView(R.id.buttonFingerprintOptIn)
    Button buttonOptIn;

    @BindView(R.id.textviewOptOut)
    TextView textviewOptOut;

    /**
     * The PIN dialog currently or last shown; getPIN replaces it, and validatePIN dismisses it on
     * success or lockout.
     */
    private MaterialDialog enterPINDialog;

    private Boolean bFromOptIn = false; // Is Controller is opend from OptIn page

    public FingerprintOptIn(Boolean bFromOptIn)
    {
        this(new BundleBuilder(new Bundle()).putBoolean("FROMOPTIN", bFromOptIn).build());
    }
    public FingerprintOptIn(Bundle args)
    {
        super(args);
        this.bFromOptIn= args.getBoolean("FROMOPTIN",false);
    }
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fingerprint_opt_in, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        // Texts are set only after binding; the layout is the same one AgentSafetyOptIn inflates,
        // filled here with touch ID keys.
        textviewOptInTitle.setText(AppData.getLanguageText("touchidtitle"));
        textviewOptInText.setText(AppData.getLanguageText("touchidtext"));
        buttonOptIn.setText(AppData.getLanguageText("optintouchid"));
        textviewOptOut.setText(AppData.getLanguageText("optouttouchid"));
        Glide.with(getActivity())
                .load(R.drawable.fingerprint_opt_in_image)
                .into(imageOptIn);

        return view;

    }

    @OnClick(R.id.buttonFingerprintOptIn)
    public void optInClicked()
    {
        clickOptINOut(true);
    }

    @OnClick(R.id.textviewOptOut)
    public void optOutClicked()
    {
        clickOptINOut(false);
    }

    private void clickOptINOut(boolean isOptINClicked) {
        // Only opting in is guarded by the PIN; opting out applies at once even when a PIN is
        // required.
        if(AppData.getRequirePINForBiometrics() && isOptINClicked)
        {
            getPIN(AppData.getLanguageText("enterpin"));
        } else {
            // Stores the choice directly; when a PIN is required, the OK branch of validatePIN
            // does this step instead.
            AppData.setFingerprintIDEnabled(isOptINClicked);
            UploadAppSettingsCall uploadAppSettingsCall = new UploadAppSettingsCall();
            uploadAppSettingsCall.execute();
            getRouter().pushController(RouterTransaction.with(new FingerprintOptInConfirm(isOptINClicked, this.bFromOptIn))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Receives whatever was typed, including an empty string; AppData.validatePIN decides the
     * outcome.
     */
    private void validatePIN(String EnteredPIN)
    {
        AppData.PIN_RESULT eStatus;
        eStatus = AppData.validatePIN(EnteredPIN,getActivity());

        switch (eStatus) {
            case OK:
                // validatePIN is reached only from listeners set up in getPIN, so enterPINDialog
                // is already set when it is dismissed here.
                enterPINDialog.dismiss();
                AppData.setFingerprintIDEnabled(true);
                UploadAppSettingsCall uploadAppSettingsCall = new UploadAppSettingsCall();
                uploadAppSettingsCall.execute();
                getRouter().pushController(RouterTransaction.with(new FingerprintOptInConfirm(true, this.bFromOptIn))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));

                break;
            case INVALID:
                // Reopens the dialog with the SE-80015 text; getPIN compares against that same
                // text to decide whether to add the extra button.
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                // Lockout statuses close any open PIN dialog before the lockout dialog is shown.
                if(enterPINDialog != null && enterPINDialog.isShowing()) enterPINDialog.dismiss();
                DialogHelper.showPINLockout(eStatus);
                break;
            case WARNING:
                // A warning shows the lockout dialog but leaves the PIN dialog as it is.
                DialogHelper.showPINLockout(eStatus);
                break;
        }
    }

    /**
     * The PIN dialog is shown only when AppData reports the PIN as unlocked; otherwise a lockout
     * status shows the lockout dialog.
     */
    public void getPIN(String strText)
    {
        // Dismissing the previous dialog first means repeated calls, such as after an invalid PIN,
        // do not stack two dialogs.
        if(enterPINDialog != null && enterPINDialog.isShowing()) enterPINDialog.dismiss();
        AppData.PIN_RESULT eStatus = AppData.getPINStatus();
        if (eStatus == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog dialog = new PinEntryDialog();
            // Example: after an invalid PIN, validatePIN passes the SE-80015 text, so this branch
            // adds a third button labelled from idontknowmypin; the first prompt, using enterpin,
            // shows only OK and Cancel.
            if(strText.equals(AppData.getLanguageText("SE-80015")))
            {
                enterPINDialog = dialog.showDialog(strText,"",
                        AppData.getLanguageText("ok"),
                        AppData.getLanguageText("cancel"),
                        AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = dialog.showDialog(strText, "",
                        AppData.getLanguageText("ok"),
                        AppData.getLanguageText("cancel"));
            }
            // The dialog's custom view must hold editTextPIN as a KeyboardEditText for this cast
            // to succeed.
            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.editTextPIN);

            // Enter key validates the PIN
            editTextPIN.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey (View v,int keyCode, KeyEvent event){
                    // Only the key-down of Enter is handled, so one press validates once; other
                    // keys return false and type normally.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            String strPIN = editTextPIN.getText().toString();
                            validatePIN(strPIN);
                            SentriSmart.showKeyboard();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // The positive button validates the typed PIN and the neutral button closes the
            // dialog.
            View positive = dialog.getButton("positive");
            View neutral = dialog.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Errors thrown while validating are logged and not rethrown, so they do not
                    // propagate out of the click handler.
                    try {
                        String strPIN = editTextPIN.getText().toString();
                        validatePIN(strPIN);
                        SentriSmart.showKeyboard();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }
                }
            });

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FingerprintOptIn.this.enterPINDialog.dismiss();
                }
            });
            // Focus goes to the PIN field so the user can start typing at once.
            editTextPIN.requestFocus();
        } else {
            // Statuses other than the three lockouts fall through without showing anything.
            switch (eStatus) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    DialogHelper.showPINLockout(eStatus);
                    break;
            }

        }
    }
}
