/*
 * Builds the first installer screen, which sets the progress to step 0, shows a title and lists
 * the installation steps as bullets in place of the instructions text. Pressing the primary button
 * pushes the property confirmation screen. Views and containers come from the base controller and
 * are filled only after its onCreateView has run.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerBulletTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.step1.InstallerConfirmProperty;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * Preview Steps to install Sentriguard.
 */
public class InstallerPreviewSentriguardInstallation extends InstallerBaseController {

    /**
     * Language-text keys, one bullet each, shown in this array's order; adding a key adds a
     * bullet.
     */
    private final static String[] INSTRUCTIONS_TEXT_ITEMS = {
            "instconfirmpropertyandlb",
            "instretreivekeyandremovelb",
            "instreleasesentriguardshackle",
            "insttakeaphotoofsentriguardlb",
            "instopensentriguardkeybin",
            "instplacekeyinsentriguardlb",
            "instconfirmsentriguardinstallation"};

    public InstallerPreviewSentriguardInstallation(){
        super();
        // Both constructors set the button action, so it exists however the controller is created.
        setupButtonActions();
    }

    public InstallerPreviewSentriguardInstallation(Bundle args) {
        super(args);
        setupButtonActions();
    }

    private void setupButtonActions(){
        primaryButtonAction = () -> {
            // The tag names this confirmation screen in the router's backstack.
            getRouter().pushController(RouterTransaction.with(new InstallerConfirmProperty()).tag("InstallerConfirmProperty"));
        };
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The base layout is built first; every step below fills it.
        View view = super.onCreateView(inflater, container);

        // Set progress steps to 0
        setProgressSteps(0);

        // Setup the title text
        titleTextView.setText(AppData.getLanguageText("installationprocesstitle"));

        // Remove the instructions text to use bullet points instead
        instructionsTextView.setVisibility(View.GONE);

        // Add the instruction text items
        for(String key: INSTRUCTIONS_TEXT_ITEMS){
            InstallerBulletTextView bulletTextView = new InstallerBulletTextView(container.getContext());
            bulletTextView.setText(AppData.getLanguageText(key));
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(matchWrapParams);
            // Each bullet gets a 32dp top margin, converted to pixels for the display density.
            textLayoutParams.topMargin = dpToPx(container.getContext(), 32);
            bulletTextView.setLayoutParams(textLayoutParams);

            contentContainer.addView(bulletTextView);
        }

        // Add the primary button
        buttonsContainer.addView(primaryButton);

        return view;
    }
}
