/*
 * Shows the terms of use on the shared legal text layout. onCreateView logs the screen by class
 * name, binds the views, and fills both the heading and the body from AppData language text by
 * key. The title image is reset each time the view attaches, and back reopens the main menu before
 * the default handling runs.
 */
package com.pelvatro.sentrismartv2.controllers.LegalText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class TermsOfUseController extends Controller {
    @BindView(R.id.tvMainLabel)
    TextView tvMainLabel;
    @BindView(R.id.tvLegalText)
    TextView tvLegalText;

    @Override
    public boolean handleBack() {
        ((MainActivity) getActivity()).showMenu();
        return super.handleBack();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.legaltext_screen, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // The views are bound first, because the text fields are null before this line.
        ButterKnife.bind(this, view);
        tvMainLabel.setText(AppData.getLanguageText("termsofusetitle"));
        tvLegalText.setText(AppData.getLanguageText("termsofusetext"));
        return view;
    }
}
