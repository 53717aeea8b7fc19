/*
 * Shows the agent safety opt-in screen and routes the user's choice. Opting in changes no stored
 * setting: it only pushes the AgentSafety controller and passes the FROMOPTIN flag on to it.
 * Opting out stores the setting as off, clears the stored contacts, starts a settings upload and
 * pushes AgentSafetyOptInConfirm with false. The flag is kept in the controller's argument Bundle,
 * and onCreateView sets up the views and router before any click can arrive.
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafety;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class AgentSafetyOptIn extends Controller
{
    Router router;
    /**
     * Whether this screen was reached during the opt-in sequence; it is forwarded unchanged to the
     * next controller so later screens can pick their exit.
     */
    Boolean bFromOptIn=false;

    @BindView(R.id.textviewFingerprintOptInTitle)
    public TextView textviewOptInTitle;

    @BindView(R.id.imageFingerprintOptIn)
    public ImageView imageOptIn;

    @BindView(R.id.textviewFingerprintOptInText)
    public TextView textviewOptInText;

    @BindView(R.id.buttonFingerprintOptIn)
    public Button buttonOptIn;

    @BindView(R.id.textviewOptOut)
    public TextView textviewOptOut;

    public AgentSafetyOptIn(Boolean bFromOptIn)
    {
        // Wraps the flag in a Bundle under FROMOPTIN so the Bundle constructor below is the single
        // place that reads it.
        this(new BundleBuilder(new Bundle()).putBoolean("FROMOPTIN", bFromOptIn).build());
    }
    public AgentSafetyOptIn(Bundle args)
    {
        super(args);
        // A missing key reads as false, so a controller built with an empty Bundle acts as if it
        // was not opened from the opt-in sequence.
        this.bFromOptIn= args.getBoolean("FROMOPTIN",false);
    }
    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        final View view = inflater.inflate(R.layout.fingerprint_opt_in, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Cached so clickOptINOut can push without calling getRouter; setRouter can replace it
        // afterwards.
        router = getRouter();

        // Binding must come before setTextView and Glide, which write into the bound views;
        // calling them first would hit null fields.
        ButterKnife.bind(this, view);
        setTextView();
        Glide.with(getActivity())
                .load(R.drawable.agent_safety_opt_in_image)
                .into(imageOptIn);

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
    }

    public void setRouter(Router router)
    {
        this.router=router;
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

    /**
     * The true branch defers the decision to the AgentSafety screen, while the false branch
     * commits the opt-out before navigating.
     */
    public void clickOptINOut(boolean isOptINClicked)
    {
        if(isOptINClicked) {
            router.pushController(RouterTransaction.with(new AgentSafety(this.bFromOptIn))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));

        } else {
            // isOptINClicked is always false in this branch, so this stores the setting as off.
            AppData.setAgentSafetySetting(isOptINClicked);
            AgentSafetyData agentSafetyData = new AgentSafetyData();
            // The stored contacts are cleared together with the opt-out.
            agentSafetyData.clearContacts();
            UploadAppSettingsCall uploadAppSettingsCall = new UploadAppSettingsCall();
            // Started only after the setting and contacts have been changed locally.
            uploadAppSettingsCall.execute();
            router.pushController(RouterTransaction.with(new AgentSafetyOptInConfirm(isOptINClicked, this.bFromOptIn))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Fills the four bound text views from language-text keys and needs ButterKnife.bind to have
     * run first.
     */
    public void setTextView()
    {
        textviewOptInTitle.setText(AppData.getLanguageText("agentsafety"));
        textviewOptInText.setText(AppData.getLanguageText("agentsafetytext"));
        buttonOptIn.setText(AppData.getLanguageText("optinagentsafety"));
        textviewOptOut.setText(AppData.getLanguageText("agentsafetyoptout"));

    }

}
