/*
 * Shows the result of the agent safety choice and leads on from it. The OPTION flag picks the
 * message pair and image, and FROMOPTIN picks where the continue button goes: to Initialize when
 * the screen was reached during the opt-in sequence, otherwise to LandingController. Both flags
 * come from the argument Bundle, and onCreateView fills the views after binding. Continuing marks
 * the agent safety opt-in as seen whichever way the user chose.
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
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class AgentSafetyOptInConfirm extends Controller
{
    Router router;
    /**
     * True when the user opted in; false if the argument is absent.
     */
    Boolean bOption=false;
    public Boolean bFromOptIn = false;

    @BindView(R.id.textviewOptInTitle)
    public TextView textviewOptInTitle;

    @BindView(R.id.imageOptIn)
    public ImageView imageOptIn;

    @BindView(R.id.textviewOptInText)
    public TextView textviewOptInText;

    @BindView(R.id.textviewOptInLater)
    public TextView textviewOptInLater;

    @BindView(R.id.buttonOptIn)
    public Button buttonOptIn;

    public AgentSafetyOptInConfirm(Boolean bOption, Boolean bFromOptIn)
    {
       // Packs both flags into the Bundle under separate keys for the Bundle constructor to read
       // back.
       this(new BundleBuilder(new Bundle()).putBoolean("OPTION", bOption).putBoolean("FROMOPTIN", bFromOptIn).build());
    }
    public AgentSafetyOptInConfirm(Bundle args)
    {
        super(args);
        // Missing keys read as false, so an empty Bundle shows the opted-out message and leads to
        // the landing screen.
        this.bOption= args.getBoolean("OPTION",false);
        this.bFromOptIn=args.getBoolean("FROMOPTIN",false);
    }
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        final View view = inflater.inflate(R.layout.agent_safety_opt_in_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        router = getRouter();

        ButterKnife.bind(this, view);
        // The title and button text are the same for both outcomes; only the body text and image
        // depend on bOption below.
        setTextViewText();
        // Example: opting out in AgentSafetyOptIn passes false, so this takes the else branch and
        // shows the no-thank-you text with the opted-out image.
        if(bOption) {
            setOptionValueTure();
            Glide.with(getActivity())
                    .load(R.drawable.agent_safety_opted_in_image)
                    .into(imageOptIn);
        } else {
            setOptionValueFalse();
            Glide.with(getActivity())
                    .load(R.drawable.agent_safety_opted_out_image)
                    .into(imageOptIn);
        }

        return view;
    }

    public void setRouter(Router router)
    {
        this.router=router;
    }

    @OnClick(R.id.buttonOptIn)
    public void continueClicked()
    {
        // Marked as seen before navigating, for both the opted-in and the opted-out result.
        AppData.setSeenAgentSafetyOptIN();
        // A true FROMOPTIN hands control on to Initialize; otherwise the user goes to the landing
        // screen.
        if(bFromOptIn)
        {
            router.pushController(RouterTransaction.with(new Initialize(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));

        } else {
            // Navigate to the landing screen
            router.pushController((RouterTransaction.with(new LandingController())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())));
        }
    }

    public void setTextViewText()
    {
        textviewOptInTitle.setText(AppData.getLanguageText("agentsafety"));
        buttonOptIn.setText(AppData.getLanguageText("continue"));
    }

    /**
     * Texts for the opted-in outcome; the second line tells the user the feature can be turned off
     * later.
     */
    public void setOptionValueTure()
    {
        textviewOptInText.setText(AppData.getLanguageText("agentsafetyoptinthankyou"));
        textviewOptInLater.setText(AppData.getLanguageText("agentsafetyturnofflater"));
    }

    /**
     * Texts for the opted-out outcome; the second line tells the user the feature can be turned on
     * later.
     */
    public void setOptionValueFalse()
    {
        textviewOptInText.setText(AppData.getLanguageText("agentsafetyoptinnothankyou"));
        textviewOptInLater.setText(AppData.getLanguageText("agentsafetyturnonlater"));
    }
}
