/*
 * Runs the sign-in screen by loading typed or remembered credentials into the static RegisterData
 * holder and then starting PreregisterCall. onCreateView must run first, because it creates the
 * binding, hands the activity and input views to RegisterData, and wires the buttons that every
 * handler depends on. Password and fingerprint sign-in both end in startRegistration. That method
 * sets the shared bFromLogin flag and progressDialog, which the later calls read. onAttach may
 * open the fingerprint prompt by itself, and the server row appears only when AppData allows a
 * server change.
 */
package com.pelvatro.sentrismartv2.controllers.Login;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RegisterData;
import com.pelvatro.sentrismartv2.databinding.LoginControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.PreregisterCall;
import com.pelvatro.sentrismartv2.tools.Api;

/**
 * The sign-in screen. The user name and password go to PreregisterCall, which goes on to the
 * security question screen or RegisterCall. When the last user left a login token and fingerprint
 * sign-in is on, a fingerprint stands in for the password.
 */
public class LoginController extends Controller {

    /**
     * Shown while the sign-in calls run; PreregisterCall and RegisterCall dismiss it when they
     * answer.
     */
    public static MaterialDialog progressDialog;

    /**
     * Set once the user signs in from this screen, so InitializeCall may then open a scheduling
     * link that came from another app.
     */
    public static boolean bFromLogin = false;

    /**
     * Set in onCreateView and read by every handler and callback, so none of them may run before
     * the view exists.
     */
    private LoginControllerViewBinding binding;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = LoginControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ((MainActivity) getActivity()).displayInitialize();

        // The sign-in calls read the fields and open links through RegisterData.
        RegisterData.setContext(getActivity());
        RegisterData.setUsername(binding.userNameEdittext);
        RegisterData.setPassword(binding.passwordEdittext);
        RegisterData.setForgottenPassword(binding.forgotPasswordText);
        RegisterData.setButton(binding.loginButton);

        binding.userNameLayout.setHint(AppData.getLanguageText("username"));
        binding.passwordLayout.setHint(AppData.getLanguageText("password"));
        binding.loginButton.setText(AppData.getLanguageText("login"));
        binding.forgotPasswordText.setText(AppData.getLanguageText("forgotpassword"));

        binding.loginButton.setOnClickListener(v -> login());
        binding.forgotPasswordText.setOnClickListener(v -> forgotPassword());

        // Only a test build with override URLs may point the app at another server.
        if (AppData.canChangeServer()) {
            binding.changeserverLayout.setVisibility(View.VISIBLE);
            // Shows the override URL when one is set, otherwise the packaged base URL, so the row
            // always names the server in use.
            binding.changeserver.setText(getServerUrl());
            binding.changeserver.setOnClickListener(v -> changeServer());
        } else {
            binding.changeserverLayout.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // onAttach runs each time the view is attached, so the prompt can reappear whenever the
        // screen returns, as long as fingerprint sign-in is on, a sensor is available and a last
        // user is stored.
        if (AppData.getFingerprintLogInEnabled() && AppData.getFingerprintAvailable() && !AppData.getLastUser().isEmpty()) {
            fingerprintLogin();
        }
    }

    private void login() {
        // The user name is trimmed but the password is not, so spaces inside a password still
        // count; a null Editable is read as an empty field.
        String username = binding.userNameEdittext.getText() == null ? "" : binding.userNameEdittext.getText().toString().trim();
        String password = binding.passwordEdittext.getText() == null ? "" : binding.passwordEdittext.getText().toString();

        // If either field is blank, only the message appears: no progress dialog is shown and no
        // call starts.
        if (username.isEmpty() || password.isEmpty()) {
            showMessage(AppData.getLanguageText("blankfield"));
            return;
        }

        SentriSmart.hideKeyboard(binding.getRoot());
        // A password sign-in sends no token left from an earlier fingerprint attempt.
        RegisterData.clearToken();
        startRegistration(username, password);
    }

    private void startRegistration(String username, String password) {
        // Password and fingerprint sign-in both arrive here, so the flag, the stored values and
        // the progress dialog are always in place before PreregisterCall starts.
        bFromLogin = true;
        RegisterData.setUsernameValue(username);
        RegisterData.setPasswordValue(password);
        // Assigned before the call starts so that the call can find the dialog and dismiss it.
        progressDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("Loading"), "");
        new PreregisterCall(getRouter()).execute();
    }

    /**
     * A recognised fingerprint signs the last user in with the login token stored for that user;
     * the button lets the user type the password instead.
     */
    private void fingerprintLogin() {
        final String lastUser = AppData.getLastUser();
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();
                // If RegisterData.setToken reports false for the last user, nothing is sent and
                // only the error message appears.
                if (RegisterData.setToken(lastUser)) {
                    binding.userNameEdittext.setText(lastUser);
                    // The password is empty here; the token set above stands in for it. The user
                    // name field is filled so that the form shows who is signing in.
                    startRegistration(lastUser, "");
                } else {
                    showMessage(AppData.getLanguageText("SE-80020"));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed read leaves the dialog open for another try, while an error closes it
                // and leaves the password form usable.
                dialogClass.setErrorMessage(AppData.getLanguageText("fingerprintnotrecognized"));
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                dialogClass.dismissDialog();
            }
        };
        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("usepassword"), callback);
    }

    private void forgotPassword() {
        // Always built from AppData.getBaseUrl, not from the server override, and opened in
        // whichever app handles ACTION_VIEW.
        String url = AppData.getBaseUrl() + AppData.getDefaultUrls("APIURLForgotPassword");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private String getServerUrl() {
        // A non-empty override wins. For example, an override of "" falls back to
        // AppData.getBaseUrl().
        return Api.getOverridBaseUrl().isEmpty() ? AppData.getBaseUrl() : Api.getOverridBaseUrl();
    }

    /**
     * An empty entry goes back to the packaged server.
     */
    private void changeServer() {
        // The input allows an empty entry, and it is trimmed before saving, so "   " becomes ""
        // and clears the override; the row label is refreshed right after.
        new MaterialDialog.Builder(getActivity())
                .title(AppData.getLanguageText("server"))
                .input("", getServerUrl(), true, (dialog, input) -> {
                    Api.setOverridBaseUrl(input.toString().trim());
                    binding.changeserver.setText(getServerUrl());
                })
                .positiveText(AppData.getLanguageText("ok"))
                .negativeText(AppData.getLanguageText("cancel"))
                .show();
    }

    /**
     * The OK button only dismisses the dialog, and the screen stays as it was.
     */
    private void showMessage(String message) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = dialog.showDialog("", message, AppData.getLanguageText("ok"));
        Button ok = dialog.getButton("positive");
        ok.setOnClickListener(v -> materialDialog.dismiss());
    }
}
