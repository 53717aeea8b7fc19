/*
 * Shows a screen that prompts the user to touch their phone for NFC. It inflates nfc_layout, logs
 * a screen analytics event, binds the text and image views, and fills them with localized text and
 * a Glide-loaded drawable. A static instance points to the most recently created view's controller
 * and is cleared on destroy. The lockbox and dialog fields are static, so every instance shares
 * them.
 */
package com.pelvatro.sentrismartv2.controllers.NFC;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class NFCController extends Controller {

    @BindView(R.id.TouchYourPhoneText) TextView TouchYourPhoneText;
    @BindView(R.id.NFCImageView) ImageView NFCImageView;

    public static Lockbox oLockbox;
    public static LockboxGen4 oLockboxGen4;
    /**
     * Set in onCreateView and cleared in onDestroy. getInstance returns null before any view
     * exists or after that controller is destroyed.
     */
    static NFCController instance;

    public static MaterialDialog progressDialog;

    public static NFCController getInstance() {
        return instance;
    }


    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);


    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater Inflater, @NonNull ViewGroup container) {

        View view = Inflater.inflate(R.layout.nfc_layout, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before the setText and Glide calls, because the annotated fields stay
        // null until it runs.
        ButterKnife.bind(this, view);
        // If several controllers exist, the last one to create its view wins.
        instance = this;

        TouchYourPhoneText.setText(AppData.getLanguageText("tapnshownfctext"));
        Glide.with(getActivity()).load(R.drawable.ic_new_nfc_ior).into(NFCImageView);

        return view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps an older controller being destroyed from wiping out a newer controller's
        // reference.
        if (instance == this) {
            instance = null;
        }

    }

}
