/*
 * Shows a notice screen that must be acknowledged before the NFC prompt. onCreateView inflates the
 * layout, logs analytics, binds the views, and fills the title and button with localized text and
 * the image via Glide. Pressing the button runs continueClicked, which records that the NFC prompt
 * was seen and pushes a new NFCController onto the same router.
 */
package com.pelvatro.sentrismartv2.controllers.NFC;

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
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class OnlyGen4Controller extends Controller {

    @BindView(R.id.nfcTitle) TextView nfcTitle;
    @BindView(R.id.nfcImage) ImageView nfcImage;
    @BindView(R.id.button) Button button;
    
    /**
     * Reached through the click listener that the binding class attaches to this button.
     */
    @OnClick(R.id.button)
    public void continueClicked(){
        // The seen flag is stored before the navigation, so it is already set when the pushed
        // screen appears.
        AppData.setSeenNFCPrompt(true);
        // Using a horizontal handler for both push and pop makes going back slide in the opposite
        // direction.
        getRouter().pushController(RouterTransaction.with(new NFCController())
        .pushChangeHandler(new HorizontalChangeHandler())
        .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater Inflater, @NonNull ViewGroup container) {

        View view = Inflater.inflate(R.layout.nfc_gen4_needed_layout, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // The fields are null until this call, so the setText and Glide calls must follow it.
        ButterKnife.bind(this, view);

        nfcTitle.setText(AppData.getLanguageText("nfconlygen4"));
        button.setText(AppData.getLanguageText("continue"));
        Glide.with(getActivity()).load(R.drawable.ic_pelvatro_gen4_pwd).into(nfcImage);

        return view;
    }
}
