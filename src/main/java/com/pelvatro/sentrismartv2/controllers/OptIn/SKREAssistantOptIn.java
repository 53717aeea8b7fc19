/*
 * Asks the agent to turn the assistant on or off, then routes to the next screen. Both click
 * handlers mark the opt-in as seen and write the choice to AppData. Opting in saves the settings
 * right away only when no background location step follows, because otherwise the confirm screen
 * saves them. showNextOptIn is shared with that confirm screen so both end the flow the same way,
 * driven by bFromOptIn, which travels in the Bundle.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

import android.os.Bundle;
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

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UpdateAgentSettingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

/**
 * Opt-in screen for the S.A.M. assistant. Opting in turns the assistant on and, when the
 * notice-to-leave feature is offered, goes on to ask for background location; opting out turns it
 * off. The settings are saved with UpdateAgentSettingsCall.
 */
public class SKREAssistantOptIn extends Controller {

    @BindView(R.id.textviewOptInTitle)
    TextView textviewOptInTitle;
    @BindView(R.id.imageOptIn)
    ImageView imageOptIn;
    @BindView(R.id.textviewOptInText1)
    TextView textviewOptInText1;
    @BindView(R.id.textviewOptInText2)
    TextView textviewOptInText2;
    @BindView(R.id.buttonOptIn)
    Button buttonOptIn;
    @BindView(R.id.textviewOptOut)
    TextView textviewOptOut;

    /**
     * True when the screen is part of the opt-in screens shown after sign-in.
     */
    Boolean bFromOptIn = false;

    /**
     * Stores the flag in the Bundle so the Bundle constructor reads it back after the controller
     * is recreated.
     */
    public SKREAssistantOptIn(Boolean bFromOptIn) {
        this(new BundleBuilder(new Bundle())
                .putBoolean("FROMOPTIN", bFromOptIn)
                .build());
    }

    public SKREAssistantOptIn(Bundle bundle) {
        super(bundle);
        this.bFromOptIn = bundle.getBoolean("FROMOPTIN", false);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Runs on every attach, so the title image is set again when this screen returns from a
        // pushed controller.
        MainActivity.setTitleImage();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.skre_assistant_opt_in, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, view);

        textviewOptInTitle.setText(AppData.getLanguageText("skreassistanttitle"));
        textviewOptInText1.setText(AppData.getLanguageText("samoptintext1"));
        textviewOptInText2.setText(AppData.getLanguageText("samoptintext2"));
        buttonOptIn.setText(AppData.getLanguageText("optinsam"));
        textviewOptOut.setText(AppData.getLanguageText("optoutsam"));
        Glide.with(getActivity()).load(R.drawable.samlabelicon).into(imageOptIn);

        return view;
    }

    @OnClick(R.id.buttonOptIn)
    public void optInClicked() {
        AppData.setSeenSAMAssistantOptIn();
        AppData.setSAMAssistant(true);
        // The rescheduling setting copies the feature switch, so it is on only when the feature
        // itself is on.
        AppData.setSAMReschedulingItineraryAppSetting(AppData.getSAMReschedulingItineraryFeatureSwitch());
        if (AppData.getSAMNoticeToLeaveFeatureSwitch()) {
            // The background location screen sets notice to leave; its confirm screen saves.
            getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptIn(bFromOptIn))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            // Without the background step nothing else saves the settings, so the save starts here
            // before moving on.
            new UpdateAgentSettingsCall().execute();
            showNextOptIn(getRouter(), bFromOptIn);
        }
    }

    @OnClick(R.id.textviewOptOut)
    public void optOutClicked() {
        AppData.setSeenSAMAssistantOptIn();
        AppData.setSAMAssistant(false);
        // Only the assistant flag changes here; notice to leave stays as AppData already has it.
        new UpdateAgentSettingsCall().execute();
        showNextOptIn(getRouter(), bFromOptIn);
    }

    /**
     * In the opt-in screens after sign-in, fingerprint comes next, then agent safety, then
     * Initialize; outside them the user goes back to the root.
     */
    static void showNextOptIn(Router router, boolean bFromOptIn) {
        // Outside the sign-in flow, popToRoot drops this screen and any opt-in screens pushed
        // above the root.
        if (!bFromOptIn) {
            router.popToRoot();
            return;
        }
        Controller next;
        // Fingerprint is offered only when the flow allows it, AppData reports it available, and
        // it has not been seen; for example, available but already seen falls through to agent
        // safety.
        if (AppData.getShowTouchIDOptIn() && AppData.getFingerprintAvailable() && !AppData.getSeenTouchID()) {
            next = new FingerprintOptIn(true);
        } else if (AppData.getShowAgentSafetyOptIn()) {
            next = new AgentSafetyOptIn(true);
        } else {
            // Initialize(true) is the last step whenever neither optional screen applies.
            next = new Initialize(true);
        }
        // Each step is pushed rather than replaced, so back returns to the previous opt-in screen
        // with a horizontal slide.
        router.pushController(RouterTransaction.with(next)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }
}
