/*
 * Shows a help screen about finding the QR code. It inflates the screen_help_find_qr_code layout,
 * logs a screen-view analytics event, binds three views and fills them with localized text from
 * AppData.getLanguageText. The back button pops this controller off the app router, so the user
 * returns to the screen that pushed it.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class HelpFindQRCodeController extends Controller {

    @BindView(R.id.textviewqrcodetitle) TextView textViewQRTitle;
    @BindView(R.id.textviewsubtext) TextView textViewSubText;
    @BindView(R.id.buttongoback) Button buttonGoBack;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.screen_help_find_qr_code, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding must happen before the setText calls below, because the three @BindView fields
        // stay null until this call fills them.
        ButterKnife.bind(this, view);

        textViewQRTitle.setText(AppData.getLanguageText("findqrcode"));
        textViewSubText.setText(AppData.getLanguageText("findqrcodeinstruction"));
        buttonGoBack.setText(AppData.getLanguageText("backtoscanner"));
        buttonGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppData.getRouter().popCurrentController();
            }
        });

        return view;
    }
    
}
