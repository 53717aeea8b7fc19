/*
 * Shows the map-data acknowledgement screen. onCreateView inflates the shared legal text layout,
 * logs the screen under its class name, binds the two text views, and fills them. The heading
 * comes from a string resource and the body from AppData language text. Going back shows the main
 * menu again, and each attach resets the title image.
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

public class OpenStreetMapController extends Controller {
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
        // The text fields stay null until this bind, which is why setText comes after it.
        ButterKnife.bind(this, view);
        // Only the heading here comes from app resources. The body text is looked up by key at
        // runtime.
        tvMainLabel.setText(getApplicationContext().getString(R.string.os_map_ack));
        tvLegalText.setText(AppData.getLanguageText("openstreetmapacknowledgement"));
        return view;
    }
}
