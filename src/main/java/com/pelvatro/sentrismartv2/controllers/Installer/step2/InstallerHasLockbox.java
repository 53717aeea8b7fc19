/*
 * Builds the step-two screen in code and turns its two yes/no answers into InstallerData values.
 * onCreateView lays out each question with the sections that depend on it, restores any earlier
 * answers from InstallerData, and then wires radio listeners that show and hide those sections.
 * The primary action, set in the constructor, reads the same views and checks the notes through
 * checkNote. Only when both checks pass does it write InstallerData and push
 * InstallerReleaseShackle. The action reads fields that onCreateView assigns, so it depends on the
 * view having been created first.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerEditText;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldErrorTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerRadioButtonComponent;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerSingleLineEditText;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerReleaseShackle;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.InstallerData;

/**
 * Step 2: the property already has a lockbox. Asks whether it was removed and whether the key was
 * retrieved from it; a "no" answer needs a note. The answers go to InstallerData for the
 * completion call.
 */
public class InstallerHasLockbox extends InstallerBaseController {

    private InstallerRadioButtonComponent lockboxRemovedRadio;
    private InstallerRadioButtonComponent keyRetrievedRadio;
    /**
     * Holds the optional serial of the removed lockbox; showLockboxRemovedFields shows it only
     * while the first answer is yes.
     */
    private LinearLayout thirdPartyLBSNLayout;
    private InstallerSingleLineEditText thirdPartyLBSNEditText;
    /**
     * Visible only while the first answer is no; its note is required then and discarded on a yes.
     */
    private LinearLayout lockboxRemovedNoteLayout;
    private InstallerEditText lockboxRemovedNoteEditText;
    private InstallerFieldErrorTextView lockboxRemovedNoteError;
    /**
     * Visible only while the key answer is no, toggled by the listener set up in onCreateView.
     */
    private LinearLayout keyRetrievedNoteLayout;
    private InstallerEditText keyRetrievedNoteEditText;
    private InstallerFieldErrorTextView keyRetrievedNoteError;

    /**
     * The primary action is assigned here, before any view exists; the lambda reads the view
     * fields only when the button is pressed.
     */
    public InstallerHasLockbox() {
        super();
        setupButtonActions();
    }

    private void setupButtonActions() {
        primaryButtonAction = () -> {
            boolean lockboxRemoved = lockboxRemovedRadio.isYesSelected();
            boolean keyRetrieved = keyRetrievedRadio.isYesSelected();
            String lockboxRemovedNote = lockboxRemovedNoteEditText.getText().toString().trim();
            String keyRetrievedNote = keyRetrievedNoteEditText.getText().toString().trim();

            // A "no" answer must say why; the empty note is marked and the step does not advance.
            boolean valid = checkNote(!lockboxRemoved, lockboxRemovedNote, lockboxRemovedNoteEditText, lockboxRemovedNoteError);
            // checkNote runs before the and, so both notes are always checked and both errors can
            // show together even after the first fails. When both notes are missing, the second
            // call's requestFocus runs last, so focus lands on the key note.
            valid = checkNote(!keyRetrieved, keyRetrievedNote, keyRetrievedNoteEditText, keyRetrievedNoteError) && valid;
            if (!valid) {
                return;
            }

            String thirdPartyLBSN = thirdPartyLBSNEditText.getText().toString().trim();
            InstallerData.setLockboxRemoved(lockboxRemoved);
            InstallerData.setKeyRetrieved(keyRetrieved);
            // The serial is kept only for a removed lockbox with non-empty text. A yes with "" and
            // a no with any text both store null, so a serial typed before switching the answer to
            // no is dropped.
            InstallerData.setThirdPartyLBSN(lockboxRemoved && !thirdPartyLBSN.isEmpty() ? thirdPartyLBSN : null);
            // Notes are stored only for a no answer; text left in a hidden note field after
            // switching to yes becomes null.
            InstallerData.setLockboxRemovedNote(lockboxRemoved ? null : lockboxRemovedNote);
            InstallerData.setKeyRetrievedNote(keyRetrieved ? null : keyRetrievedNote);

            // Pushed on top of this screen, so going back returns here, where the restore block in
            // onCreateView shows these saved answers again.
            getRouter().pushController(RouterTransaction.with(new InstallerReleaseShackle()));
        };
    }

    /**
     * Returns false, shows the error and takes focus only when the note is required and empty
     * after trimming. Otherwise it hides any earlier error, so a corrected note clears the message
     * on the next press.
     */
    private boolean checkNote(boolean required, String note, InstallerEditText editText, InstallerFieldErrorTextView errorTextView) {
        if (required && note.isEmpty()) {
            errorTextView.setVisibility(View.VISIBLE);
            editText.requestFocus();
            return false;
        }
        errorTextView.setVisibility(View.GONE);
        return true;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        Context context = container.getContext();

        SentriSmart.appComponent.inject(this);

        setProgressSteps(2);

        titleTextView.setText(AppData.getLanguageText("retrievekeyandremovelockbox"));
        instructionsTextView.setText(AppData.getLanguageText("retrievekeyandremovelockboxdescription"));

        // Was the existing lockbox removed?
        contentContainer.addView(createFieldTitle(context, "existinglockboxremoved", true));
        lockboxRemovedRadio = new InstallerRadioButtonComponent(context);
        contentContainer.addView(lockboxRemovedRadio, topMarginParams(context, 8));

        thirdPartyLBSNLayout = createSection(context);
        thirdPartyLBSNLayout.addView(createFieldTitle(context, "existinglockboxserial", false));
        thirdPartyLBSNEditText = new InstallerSingleLineEditText(context);
        thirdPartyLBSNLayout.addView(thirdPartyLBSNEditText, topMarginParams(context, 8));
        contentContainer.addView(thirdPartyLBSNLayout);

        lockboxRemovedNoteLayout = createSection(context);
        lockboxRemovedNoteEditText = new InstallerEditText(context);
        lockboxRemovedNoteError = new InstallerFieldErrorTextView(context);
        fillNoteSection(context, lockboxRemovedNoteLayout, "whylockboxnotremoved", lockboxRemovedNoteEditText, lockboxRemovedNoteError);
        contentContainer.addView(lockboxRemovedNoteLayout);

        // Was the key retrieved from it?
        InstallerFieldTextView keyRetrievedTitle = createFieldTitle(context, "keyretrievedfromlockbox", true);
        contentContainer.addView(keyRetrievedTitle, topMarginParams(context, SPACING * 2));
        keyRetrievedRadio = new InstallerRadioButtonComponent(context);
        contentContainer.addView(keyRetrievedRadio, topMarginParams(context, 8));

        keyRetrievedNoteLayout = createSection(context);
        keyRetrievedNoteEditText = new InstallerEditText(context);
        keyRetrievedNoteError = new InstallerFieldErrorTextView(context);
        fillNoteSection(context, keyRetrievedNoteLayout, "whykeynotretrieved", keyRetrievedNoteEditText, keyRetrievedNoteError);
        contentContainer.addView(keyRetrievedNoteLayout);

        // Answers kept from an earlier visit are shown again.
        if (InstallerData.getLockboxRemoved() != null) {
            lockboxRemovedRadio.setSelection(InstallerData.getLockboxRemoved());
            thirdPartyLBSNEditText.setText(InstallerData.getThirdPartyLBSN());
            lockboxRemovedNoteEditText.setText(InstallerData.getLockboxRemovedNote());
        }
        if (InstallerData.getKeyRetrieved() != null) {
            keyRetrievedRadio.setSelection(InstallerData.getKeyRetrieved());
            keyRetrievedNoteEditText.setText(InstallerData.getKeyRetrievedNote());
        }
        // Visibility is set here from the current selection, restored or default, because the
        // listeners are attached afterwards and so never see the setSelection calls above.
        showLockboxRemovedFields(lockboxRemovedRadio.isYesSelected());
        keyRetrievedNoteLayout.setVisibility(keyRetrievedRadio.isYesSelected() ? View.GONE : View.VISIBLE);

        // Every change of the first answer hides its stale error and swaps which of the serial and
        // note sections is visible.
        lockboxRemovedRadio.setOnSelectionChangeListener(this::showLockboxRemovedFields);
        keyRetrievedRadio.setOnSelectionChangeListener(isYes -> {
            keyRetrievedNoteError.setVisibility(View.GONE);
            keyRetrievedNoteLayout.setVisibility(isYes ? View.GONE : View.VISIBLE);
        });

        primaryButton.setText(AppData.getLanguageText("next"));
        buttonsContainer.addView(primaryButton);

        return view;
    }

    /**
     * Yes shows the serial section and hides the note section; no does the reverse, so exactly one
     * of the two is visible.
     */
    private void showLockboxRemovedFields(boolean isYes) {
        lockboxRemovedNoteError.setVisibility(View.GONE);
        thirdPartyLBSNLayout.setVisibility(isYes ? View.VISIBLE : View.GONE);
        lockboxRemovedNoteLayout.setVisibility(isYes ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a required-note block: a title marked required, the edit text, and a hidden
     * required-field error that checkNote later shows or hides.
     */
    private void fillNoteSection(Context context, LinearLayout section, String titleKey, InstallerEditText editText, InstallerFieldErrorTextView errorTextView) {
        section.addView(createFieldTitle(context, titleKey, true));
        section.addView(editText, topMarginParams(context, 8));
        errorTextView.setText(AppData.getLanguageText("fieldrequired"));
        errorTextView.setVisibility(View.GONE);
        section.addView(errorTextView, topMarginParams(context, 4));
    }

    private InstallerFieldTextView createFieldTitle(Context context, String key, boolean required) {
        InstallerFieldTextView fieldTextView = new InstallerFieldTextView(context);
        fieldTextView.setText(AppData.getLanguageText(key));
        fieldTextView.setRequired(required);
        return fieldTextView;
    }

    /**
     * The section carries its own SPACING top margin as layout params, so adding it with addView
     * and no params keeps that margin.
     */
    private LinearLayout createSection(Context context) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setLayoutParams(topMarginParams(context, SPACING));
        return section;
    }

    /**
     * Makes a new copy of matchWrapParams on each call, so setting one view's margin never changes
     * another's. The dp value is converted by dpToPx for the screen density.
     */
    private LinearLayout.LayoutParams topMarginParams(Context context, int dp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(matchWrapParams);
        params.topMargin = dpToPx(context, dp);
        return params;
    }
}
