/*
 * Shows the outcome of the fingerprint choice and decides the next screen. OPTION picks the
 * opted-in or opted-out message and image. FROMOPTIN and AppData.getShowAgentSafetyOptIn together
 * pick where the continue button leads. During the opt-in sequence it goes on to AgentSafetyOptIn
 * when that screen is to be shown, and to Initialize otherwise; outside the sequence it pops back
 * to the root. Continuing always marks touch ID as seen first.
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
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class FingerprintOptInConfirm extends Controller
{
    public Router router;
    Boolean bOption=false;
    private Boolean bFromOptIn = false;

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

    public FingerprintOptInConfirm(Boolean bOption,Boolean bFromOptIn)
    {
        this(new BundleBuilder(new Bundle()).putBoolean("OPTION", bOption).putBoolean("FROMOPTIN", bFromOptIn).build());
    }
    public FingerprintOptInConfirm(Bundle args)
    {
        super(args);
        // Missing keys read as false, which shows the opted-out message and pops to the root on
        // continue.
        this.bOption= args.getBoolean("OPTION",false);
        this.bFromOptIn=args.getBoolean("FROMOPTIN",false);
    }
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        View view = inflater.inflate(R.layout.agent_safety_opt_in_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        // Cached after binding; continueClicked relies on it being set here or through setRouter.
        router = getRouter();

        // The title and continue text are shared by both outcomes; only the body texts and image
        // vary below.
        setTextView();
        // bOption picks the message and image. Each branch sets the main text.
        if(bOption){

            setIsOptionTrue();
            Glide.with(getActivity())
                    .load(R.drawable.fingerprint_opted_in_image)
                    .into(imageOptIn);
        } else {

            setIsOptionFalse();
            Glide.with(getActivity())
                    .load(R.drawable.fingerprint_opted_out_image)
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
        // Mark the touch ID page as seen
        AppData.setSeenTouchID();
        // Worked cases: if agent safety is to be shown and FROMOPTIN is true,
        // AgentSafetyOptIn(true) is pushed; if FROMOPTIN is false, both outer branches pop to the
        // root; if agent safety is not shown and FROMOPTIN is true, Initialize(true) is pushed.
        if(AppData.getShowAgentSafetyOptIn())
        {
            if(bFromOptIn) {

                // Passing true keeps the sequence flag, so AgentSafetyOptInConfirm later leads on
                // to Initialize.
                router.pushController(RouterTransaction.with(new AgentSafetyOptIn(true))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                // Outside the sequence, agent safety is not offered here and the stack returns to
                // its root.
                router.popToRoot();
            }

        } else if(bFromOptIn)
        {
            router.pushController(RouterTransaction.with(new Initialize(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            // Not opened from the opt-in flow, return to the root
            router.popToRoot();
        }
    }

    public void setTextView()
    {
        textviewOptInTitle.setText(AppData.getLanguageText("touchidtitle"));
        buttonOptIn.setText(AppData.getLanguageText("continue"));
    }

    /**
     * Texts for the opted-in outcome, including the hint that touch ID can be turned off later.
     */
    public void setIsOptionTrue()
    {
        textviewOptInText.setText(AppData.getLanguageText("touchidoptedin"));
        textviewOptInLater.setText(AppData.getLanguageText("turnofftouchidlater"));
    }

    /**
     * Texts for the opted-out outcome, including the hint that touch ID can be turned on later.
     */
    public void setIsOptionFalse()
    {
        textviewOptInText.setText(AppData.getLanguageText("touchidoptedout"));
        textviewOptInLater.setText(AppData.getLanguageText("turnontouchidlater"));
    }
}
