/*
 * Shows the step where the key goes into the opened key bin, together with the listing agent's
 * notes, and blocks Next until a confirmation checkbox is ticked. The primary action set in the
 * constructor only pushes InstallerConfirmInstallation. The requirement is kept by enabling the
 * button from the checkbox state in onCreateView and from its change listener afterwards.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerCheckBox;
import com.pelvatro.sentrismartv2.controllers.Installer.step7.InstallerConfirmInstallation;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * The key bin is open: the installer places the key in it, following the listing agent's notes,
 * and ticks the box before going on to confirm the installation.
 */
public class InstallerOpenKeyBin extends InstallerBaseController {

    /**
     * Its checked state is the only thing that decides whether the primary button is enabled.
     */
    private InstallerCheckBox keyPlacedCheckBox;

    public InstallerOpenKeyBin() {
        super();
        setupButtonActions();
    }

    private void setupButtonActions() {
        // No check of the checkbox happens here; the action relies on the button staying disabled
        // until the box is ticked.
        primaryButtonAction = () -> getRouter().pushController(RouterTransaction.with(new InstallerConfirmInstallation()));
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        Context context = container.getContext();

        SentriSmart.appComponent.inject(this);

        setProgressSteps(6);

        titleTextView.setText(AppData.getLanguageText("placekeyinsentriguard"));
        instructionsTextView.setText(AppData.getLanguageText("placekeyinsentriguarddescription"));

        contentContainer.addView(createNotesFromListingAgentLayout(context));

        keyPlacedCheckBox = new InstallerCheckBox(context);
        keyPlacedCheckBox.setText(AppData.getLanguageText("keyplacedinkeybin"));
        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(matchWrapParams);
        // Double SPACING separates the checkbox from the notes layout above it.
        checkBoxParams.topMargin = dpToPx(context, SPACING * 2);
        contentContainer.addView(keyPlacedCheckBox, checkBoxParams);

        // Next stays off until the key is confirmed as placed.
        primaryButton.setText(AppData.getLanguageText("next"));
        // The initial enabled state follows the newly created box, and the listener below keeps
        // button and box in step on every later change.
        primaryButton.setEnabled(keyPlacedCheckBox.isChecked());
        keyPlacedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> primaryButton.setEnabled(isChecked));
        buttonsContainer.addView(primaryButton);

        return view;
    }
}
