/*
 * Shows the result of the background location choice for the assistant's notice to leave, and
 * saves the agent settings as soon as the view is built. Both flags travel in the Bundle, so a
 * recreated controller reads back the same values. bOption picks the opted-in or opted-out texts.
 * bFromOptIn is handed to SKREAssistantOptIn.showNextOptIn when continue is tapped, which either
 * pushes the next opt-in screen or pops to the root.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.OptInConfirmControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UpdateAgentSettingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

/**
 * Confirms the background location choice for S.A.M. notice to leave and saves the assistant
 * settings; continue goes on with the opt-in screens or back to the root.
 */
public class SKREAssistantBackgroundOptInConfirm extends Controller {

    Boolean bOption = false;
    Boolean bFromOptIn = false;

    public SKREAssistantBackgroundOptInConfirm(Boolean bOption, Boolean bFromOptIn) {
        // Packs both flags under OPTION and FROMOPTIN so the Bundle constructor, which Conductor
        // also uses when restoring, reads back the same values.
        this(new BundleBuilder(new Bundle())
                .putBoolean("OPTION", bOption)
                .putBoolean("FROMOPTIN", bFromOptIn)
                .build());
    }

    public SKREAssistantBackgroundOptInConfirm(Bundle bundle) {
        super(bundle);
        // A missing key reads as false, so a Bundle without OPTION shows the opted-out texts.
        this.bOption = bundle.getBoolean("OPTION", false);
        this.bFromOptIn = bundle.getBoolean("FROMOPTIN", false);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        OptInConfirmControllerViewBinding binding = OptInConfirmControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // SKREAssistantBackgroundOptIn has set notice to leave on or off by now.
        new UpdateAgentSettingsCall().execute();

        binding.optinConfirmTitle.setText(AppData.getLanguageText("skreassistanttitle"));
        if (bOption) {
            binding.optinConfirmText.setText(AppData.getLanguageText("sambackgroundoptedin"));
            binding.optinLaterText.setText(AppData.getLanguageText("sambackgroundturnofflater"));
        } else {
            binding.optinConfirmText.setText(AppData.getLanguageText("sambackgroundoptedout"));
            binding.optinLaterText.setText(AppData.getLanguageText("sambackgroundturnonlater"));
        }
        binding.learnMoreText.setVisibility(View.GONE);
        binding.continueButton.setText(AppData.getLanguageText("continue"));
        // The lambda reads bFromOptIn when tapped; with false the router pops to the root instead
        // of pushing another opt-in screen.
        binding.continueButton.setOnClickListener(v -> SKREAssistantOptIn.showNextOptIn(getRouter(), bFromOptIn));
        Glide.with(getActivity()).load(R.drawable.sam_background_activation).into(binding.optinConfirmImage);

        return binding.getRoot();
    }
}
