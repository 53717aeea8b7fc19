/*
 * Collects the final answers, writes them to InstallerData and sends the whole installation record
 * through the completion call, then reacts to its result. The primary action checks the issue
 * note, stores both notes, disables the button and starts the call with this controller as the
 * ApiResponse listener. deliverResponse or onError then re-enables the button, and a successful
 * response moves on to InstallerSuccess. apiService is injected in onCreateView, so the primary
 * action works only after the view has been created.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSuccess;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerEditText;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldErrorTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldTitleTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerRadioButtonComponent;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.InstallerData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.CompleteLockboxInstallCall;

import javax.inject.Inject;

/**
 * Step 7: the installer confirms the SentriGuard installation, may leave a note for the listing
 * agent and must describe any issue with the SentriGuard. Completing sends everything gathered in
 * InstallerData to the server; restarting goes back to the confirm-property step.
 */
public class InstallerConfirmInstallation extends InstallerBaseController implements ApiResponse {

    /**
     * Filled when onCreateView calls SentriSmart.appComponent.inject. It is package-private so the
     * members injector can assign it directly.
     */
    @Inject
    ApiService apiService;

    private InstallerEditText noteToLAEditText;
    /**
     * Yes on this radio means no issues, so the action treats an issue as the negation of
     * isYesSelected.
     */
    private InstallerRadioButtonComponent noIssuesRadio;
    private LinearLayout issueNoteLayout;
    private InstallerEditText issueNoteEditText;
    private InstallerFieldErrorTextView issueNoteError;

    public InstallerConfirmInstallation() {
        super();
        setupButtonActions();
    }

    private void setupButtonActions() {
        primaryButtonAction = () -> {
            String issueNote = issueNoteEditText.getText().toString().trim();
            boolean hasIssue = !noIssuesRadio.isYesSelected();
            // An issue must be described; the empty note is marked and nothing is sent.
            if (hasIssue && issueNote.isEmpty()) {
                issueNoteError.setVisibility(View.VISIBLE);
                issueNoteEditText.requestFocus();
                return;
            }
            issueNoteError.setVisibility(View.GONE);

            String noteToLA = noteToLAEditText.getText().toString().trim();
            // A blank agent note is sent as null, not as an empty string; a note of only spaces
            // trims to empty and also becomes null.
            InstallerData.setNoteToLA(noteToLA.isEmpty() ? null : noteToLA);
            // With no issue the note is set to null, even if text remains in the hidden field.
            InstallerData.setSentriGuardIssueNote(hasIssue ? issueNote : null);

            // Disabled before execute so that a second press cannot start another completion call;
            // both response callbacks enable it again.
            primaryButton.setEnabled(false);
            // Every argument comes from InstallerData, including the values step two stored.
            // getListing() is used for its id, so a listing must already be set by this point.
            apiService.provideCompleteLockboxInstallCall(this).initialize(
                    InstallerData.getLBSN(),
                    InstallerData.getListing().id,
                    InstallerData.getThirdPartyLBSN(),
                    InstallerData.getLockboxRemoved(),
                    InstallerData.getKeyRetrieved(),
                    InstallerData.getLockboxRemovedNote(),
                    InstallerData.getKeyRetrievedNote(),
                    InstallerData.getNoteToLA(),
                    InstallerData.getSentriGuardIssueNote()).execute();
        };

        secondaryButtonAction = () -> {
            // Keeps the listing and its install data, so the new attempt is for the same property.
            InstallerData.resetToRestartInstallation();
            // popToTag pops every controller above the one tagged "InstallerConfirmProperty", so
            // the installer lands back on that screen.
            getRouter().popToTag("InstallerConfirmProperty");
        };
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        // Only a response of the completion type is acted on; other response types are ignored
        // here.
        if (apiResponseModel.getType().equals(CompleteLockboxInstallCall.COMPLETE_LOCKBOX_INSTALL)) {
            primaryButton.setEnabled(true);
            getRouter().pushController(RouterTransaction.with(new InstallerSuccess()));
        }
    }

    @Override
    public void onError(Throwable error) {
        primaryButton.setEnabled(true);
        // The error's message is shown and InstallerData is kept, so pressing again resends the
        // same values.
        AppData.showMessage(error.getMessage());
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        Context context = container.getContext();

        SentriSmart.appComponent.inject(this);

        setProgressSteps(7);

        titleTextView.setText(AppData.getLanguageText("confirminstallation"));
        instructionsTextView.setText(AppData.getLanguageText("confirminstallationdescription"));

        InstallerFieldTitleTextView lbsnTextView = new InstallerFieldTitleTextView(context);
        // The translated label and the serial are concatenated with no separator added.
        lbsnTextView.setText(AppData.getLanguageText("lockboxserial#") + InstallerData.getLBSN());
        contentContainer.addView(lbsnTextView, topMarginParams(context, 0));

        // Did the SentriGuard install without issues?
        contentContainer.addView(createFieldTitle(context, "sentriguardinstalledwithoutissues", true), topMarginParams(context, SPACING));
        noIssuesRadio = new InstallerRadioButtonComponent(context);
        contentContainer.addView(noIssuesRadio, topMarginParams(context, 8));

        issueNoteLayout = new LinearLayout(context);
        issueNoteLayout.setOrientation(LinearLayout.VERTICAL);
        issueNoteLayout.addView(createFieldTitle(context, "describesentriguardissue", true));
        issueNoteEditText = new InstallerEditText(context);
        issueNoteLayout.addView(issueNoteEditText, topMarginParams(context, 8));
        issueNoteError = new InstallerFieldErrorTextView(context);
        issueNoteError.setText(AppData.getLanguageText("fieldrequired"));
        issueNoteError.setVisibility(View.GONE);
        issueNoteLayout.addView(issueNoteError, topMarginParams(context, 4));
        contentContainer.addView(issueNoteLayout, topMarginParams(context, SPACING));

        // Optional note for the listing agent
        contentContainer.addView(createFieldTitle(context, "notetolistingagent", false), topMarginParams(context, SPACING));
        noteToLAEditText = new InstallerEditText(context);
        contentContainer.addView(noteToLAEditText, topMarginParams(context, 8));

        // A saved issue note is the only sign that no was answered before, so the radio is set to
        // no only when one exists.
        if (InstallerData.getSentriGuardIssueNote() != null) {
            noIssuesRadio.setSelection(false);
            issueNoteEditText.setText(InstallerData.getSentriGuardIssueNote());
        }
        // The agent note is restored whatever the issue answer is.
        noteToLAEditText.setText(InstallerData.getNoteToLA());
        // Set from the current selection because the listener below is attached after setSelection
        // and does not see it.
        issueNoteLayout.setVisibility(noIssuesRadio.isYesSelected() ? View.GONE : View.VISIBLE);
        noIssuesRadio.setOnSelectionChangeListener(isYes -> {
            issueNoteError.setVisibility(View.GONE);
            issueNoteLayout.setVisibility(isYes ? View.GONE : View.VISIBLE);
        });

        primaryButton.setText(AppData.getLanguageText("completeinstallation"));
        buttonsContainer.addView(primaryButton);
        secondaryButton.setText(AppData.getLanguageText("restartinstallation"));
        buttonsContainer.addView(secondaryButton);

        return view;
    }

    private InstallerFieldTextView createFieldTitle(Context context, String key, boolean required) {
        InstallerFieldTextView fieldTextView = new InstallerFieldTextView(context);
        fieldTextView.setText(AppData.getLanguageText(key));
        fieldTextView.setRequired(required);
        return fieldTextView;
    }

    /**
     * Makes a new copy of matchWrapParams on each call, so margins set for one view never leak
     * into another.
     */
    private LinearLayout.LayoutParams topMarginParams(Context context, int dp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(matchWrapParams);
        params.topMargin = dpToPx(context, dp);
        return params;
    }
}
