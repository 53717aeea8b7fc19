/*
 * Asks for a security answer during sign-in or account linking and passes it to the matching call.
 * The creating code sets the public mode fields and may pick the starting question before the
 * controller is pushed. onCreateView then shows that question. submitAnswer validates the answer,
 * shows the shared progressDialog and hands the answer, together with its question number, to
 * LinkAcountCall or RegisterCall. Cancel returns to UserSettings when linking an account, and
 * restarts at LoginController otherwise.
 */
package com.pelvatro.sentrismartv2.controllers.Login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RegisterData;
import com.pelvatro.sentrismartv2.databinding.SecurityquestionsControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.LinkAcountCall;
import com.pelvatro.sentrismartv2.tasks.RegisterCall;

/**
 * Asks one of the user's two security questions, stored in AppData by the call that asked for
 * them: during sign-in the answer goes to RegisterCall, while linking an account to LinkAcountCall.
 */
public class SecurityQuestionsController extends Controller {

    /**
     * Shown while the answer is checked; LinkAcountCall dismisses it, RegisterCall through
     * setDialog.
     */
    public static MaterialDialog progressDialog;

    /**
     * submitAnswer tests fromLinkAccount first, so linking wins when both flags are true. The link
     * user name and password are read only in that mode.
     */
    public boolean fromPreRegister = true;
    public boolean fromLinkAccount = false;
    public String linkAccountUserName = "";
    public String linkAccountPassword = "";

    /**
     * False asks question one, true question two.
     */
    private boolean bSecondQuestion = false;

    private SecurityquestionsControllerViewBinding binding;

    /**
     * Meant to be called before the view is created to choose the first question; it does not
     * refresh a view that is already showing.
     */
    public void setSecondQuestion(boolean secondQuestion) {
        bSecondQuestion = secondQuestion;
    }

    public void toggleQuestion() {
        bSecondQuestion = !bSecondQuestion;
        // Before the view exists only the flag flips, and onCreateView shows the matching question
        // later.
        if (binding != null) {
            showQuestion();
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = SecurityquestionsControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        binding.securityQuestionExplanationText.setText(AppData.getLanguageText("securityquestionexplanation"));
        binding.securityQuestionAnswerLayout.setHint(AppData.getLanguageText("securityanswer"));
        binding.answerAnotherQuestionText.setText(AppData.getLanguageText("answeranotherquestion"));
        binding.loginButton.setText(AppData.getLanguageText("login"));
        binding.cancelButton.setText(AppData.getLanguageText("cancel"));
        showQuestion();

        binding.loginButton.setOnClickListener(v -> submitAnswer());
        binding.cancelButton.setOnClickListener(v -> cancel());
        binding.answerAnotherQuestionText.setOnClickListener(v -> toggleQuestion());

        return binding.getRoot();
    }

    private void showQuestion() {
        // The stored question is used as a language key, so the text shown is its translation.
        String question = bSecondQuestion ? AppData.getSecurityQuestionTwo() : AppData.getSecurityQuestionOne();
        binding.securityQuestionQuestionText.setText(AppData.getLanguageText(question));
        // The answer is cleared on every switch, so text typed for one question is never sent as
        // the answer to the other.
        binding.securityQuestionAnswerEdittext.setText("");
    }

    private void submitAnswer() {
        // The answer is trimmed, and a blank answer only shows a message, without a progress
        // dialog or a call.
        String answer = binding.securityQuestionAnswerEdittext.getText() == null ? "" : binding.securityQuestionAnswerEdittext.getText().toString().trim();
        if (answer.isEmpty()) {
            showMessage(AppData.getLanguageText("blankfield"));
            return;
        }
        SentriSmart.hideKeyboard(binding.getRoot());
        progressDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("Loading"), "");

        if (fromLinkAccount) {
            LinkAcountCall linkAcountCall = new LinkAcountCall(UserSettings.getInstance(), getRouter());
            linkAcountCall.userName = linkAccountUserName;
            linkAcountCall.password = linkAccountPassword;
            linkAcountCall.securityQuestionAnswer = answer;
            // Index 1 or 2 matches the question on screen, which follows bSecondQuestion.
            linkAcountCall.securityQuestionIndex = bSecondQuestion ? 2 : 1;
            linkAcountCall.execute();
        } else if (fromPreRegister) {
            // RegisterCall reads the third argument as the answer to question one and the fourth
            // as the answer to question two.
            RegisterCall registerCall = new RegisterCall();
            registerCall.setDialog(progressDialog);
            String username = RegisterData.getUsernameBasedOnValue();
            String password = RegisterData.getPasswordBasedOnValue();
            if (bSecondQuestion) {
                registerCall.execute(username, password, null, answer);
            } else {
                registerCall.execute(username, password, answer);
            }
        }
    }

    private void cancel() {
        if (fromLinkAccount) {
            // Returns to the existing UserSettings if it is on the back stack; when popToBackstack
            // reports false, a new one is pushed instead.
            if (!MainActivity.popToBackstack(UserSettings.getInstance())) {
                getRouter().pushController(RouterTransaction.with(new UserSettings())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        } else {
            // setRoot replaces the whole stack, so Back cannot return to this question after
            // cancelling.
            getRouter().setRoot(RouterTransaction.with(new LoginController())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    private void showMessage(String message) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = dialog.showDialog("", message, AppData.getLanguageText("ok"));
        Button ok = dialog.getButton("positive");
        // OK only closes the message, and the typed answer stays in place.
        ok.setOnClickListener(v -> materialDialog.dismiss());
    }
}
