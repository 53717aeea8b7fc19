/*
 * Shows the outcome of the location opt-in and, on continue, chooses the next onboarding screen.
 * The outcome arrives as a Boolean stored under "OPTION" in the controller's argument Bundle, and
 * it picks the body text and image. continueClicked marks the location opt-in as seen, then tests
 * four conditions in a fixed order: S.A.M. assistant, fingerprint, agent safety, then intro
 * overlay. It pushes the screen for the first condition that holds.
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

public class LocationOptInConfirm extends Controller {

    @BindView(R.id.text_optin_title)
    public TextView textviewOptInTitle;
    @BindView(R.id.image_random_optin)
    ImageView imageOptIn;
    @BindView(R.id.text_optin_text)
    public TextView textviewOptInText;
    @BindView(R.id.text_optin_later)
    TextView textviewOptInLater;
    @BindView(R.id.button_optin)
    public Button buttonOptIn;
    /**
     * Filled from getRouter in onCreateView, or replaced through setRouter. continueClicked pushes
     * through this field, so one of those must happen before a click.
     */
    Router router;
    /**
     * Starts as false and is overwritten by the Bundle constructor, the only place that assigns
     * it.
     */
    Boolean bOption = false;

    /**
     * Puts the flag into the argument Bundle so the Bundle constructor is the one place that reads
     * it. Conductor rebuilds controllers through that constructor when restoring them.
     */
    public LocationOptInConfirm(Boolean bOptIn) {
        this(new BundleBuilder(new Bundle())
                .putBoolean("OPTION", bOptIn)
                .build());
    }

    public LocationOptInConfirm(Bundle bundle) {
        super(bundle);
        // A Bundle without "OPTION" reads as false, which shows the opted-out text and image.
        this.bOption = bundle.getBoolean("OPTION", false);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_locationoptinconfirm, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        this.router = this.getRouter();
        ButterKnife.bind(this, view);
        // The title and button text are the same for both outcomes. Only the body text, the
        // "later" line and the image depend on bOption.
        setTextView();

        // Example: true shows the opted-in text, the turn-off-later line and the locationon image.
        // False shows the opt-out text and locationoff, and leaves the "later" view as inflated.
        if (bOption) {
            setTextViewOptionTrue();
            Glide.with(getActivity()).load(R.drawable.locationon).into(imageOptIn);
        } else {
            setTextViewOptionFalse();
            Glide.with(getActivity()).load(R.drawable.locationoff).into(imageOptIn);
        }
        return view;

    }

    public void setRouter(Router router) {
        this.router = router;
    }

    public void setTextView() {
        textviewOptInTitle.setText(AppData.getLanguageText("locationawareness"));
        buttonOptIn.setText(AppData.getLanguageText("continue"));
    }

    public void setTextViewOptionTrue() {
        textviewOptInText.setText(AppData.getLanguageText("locawarnessoptedin"));
        // The turn-off-later text goes into its own view, below the opted-in text.
        textviewOptInLater.setText(AppData.getLanguageText("turnofflocationlater"));
    }

    public void setTextViewOptionFalse() {
        textviewOptInText.setText(AppData.getLanguageText("locawarenessoptout"));
    }

    @OnClick(R.id.button_optin)
    public void continueClicked() {
        // Always set this
        AppData.setSeenLocationOptIN();

        // If the customer can use S.A.M. and has not opted in yet ...
        if (evaluateShowingSAMOptIn()) {
            // ... show the S.A.M. Opt-in
            router.pushController(RouterTransaction.with(new SKREAssistantOptIn(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else if ( // If the customer can use TouchID ...
                (AppData.getShowTouchIDOptIn() && AppData.getFingerprintAvailable())
                        // ... and has not seen TouchID Opt-in...
                        && !AppData.getSeenTouchID()) {
            // ... Show TouchID
            router.pushController(RouterTransaction.with(new FingerprintOptIn(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));

            // If there is an Opt in for Agent Safety ...
        } else if (AppData.getShowAgentSafetyOptIn()) {
            // ... Show Agent Safety
            router.pushController(RouterTransaction.with(new AgentSafetyOptIn(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
        // If there is no Intro Overlay to show ...
        else if (!AppData.getShowIntroOverlay()) {
            // ... Show Initialize
            router.pushController(RouterTransaction.with(new Initialize(true))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * True only when the "selectplan" subscription level is shown, at least one of the two S.A.M.
     * feature switches is on, and getSAMAssistant is false. Example: selectplan yes,
     * notice-to-leave off, rescheduling on, assistant false gives true. Setting assistant to true
     * makes it false.
     */
    public boolean evaluateShowingSAMOptIn() {
        return AppData.hasShowingServiceSubscriptionLevel("selectplan")
                && (AppData.getSAMNoticeToLeaveFeatureSwitch() || AppData.getSAMReschedulingItineraryFeatureSwitch())
                && !AppData.getSAMAssistant();
    }
}
