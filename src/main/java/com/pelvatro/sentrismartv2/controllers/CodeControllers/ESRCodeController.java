/*
 * Only the release code arrives through the Bundle. The serial, address and lockbox generation are
 * read from LockboxData when the view is built, so they reflect whichever lockbox is selected at
 * that moment. The code fills the shared code layout with the date rows hidden, and the share text
 * gets the code and the serial. Done or back clear the share text and pop to the root.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.databinding.CodeDisplayControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

/**
 * Shows the shackle release code the server gave for the selected lockbox, with the property,
 * and publishes share text to MainActivity until the screen is left.
 */
public class ESRCodeController extends Controller {

    private CodeDisplayControllerViewBinding binding;

    String code = "";

    private boolean bExpanded;

    /**
     * sKey is the release code, stored under CODE.
     */
    public ESRCodeController(String sKey) {
        this(new BundleBuilder(new Bundle()).putString("CODE", sKey).build());
    }

    /**
     * Conductor's restore constructor; only the code survives recreation, and the rest is read
     * again from LockboxData.
     */
    public ESRCodeController(Bundle args) {
        super(args);
        code = args.getString("CODE", "");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = CodeDisplayControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ((MainActivity) getActivity()).hideAllIcons();

        bExpanded = false;
        Glide.with(getActivity()).load(R.drawable.down_arrow).into(binding.expandArrow);

        // Used both as the address fallback and in the share text.
        String lbsn = LockboxData.getLBSN();

        binding.yourCodeText.setText(AppData.getLanguageText("releaseshacklecode"));
        binding.codeText.setText(code);
        binding.codeForText.setText(AppData.getLanguageText("releaseshacklecodefor"));
        // Falls back to the lockbox serial when no address is known.
        String sAddress = LockboxData.getAddress();
        binding.codeAddressText.setText(sAddress != null && !sAddress.equals("") ? sAddress : lbsn);
        binding.codeForDateText.setVisibility(View.GONE);
        binding.codeDateText.setVisibility(View.GONE);
        binding.howToUseText.setText(AppData.getLanguageText("howtousecode"));
        // Gen4 lockboxes get their own instruction text, and every other lockbox gets the vtwo
        // text.
        binding.codeInstructionsText.setText(AppData.getLanguageText(LockboxData.getIsGen4() ? "shacklecodeinstructionsgen4" : "shacklecodeinstructionsvtwo"));
        binding.codeInstructions.setVisibility(View.GONE);
        binding.codeButton.setText(AppData.getLanguageText("done"));

        binding.codeButton.setOnClickListener(v -> goToInit());
        binding.codeInstructionsExpand.setOnClickListener(v -> showInstructions());

        String strShare = AppData.getLanguageText("esrsharecode");
        strShare = strShare.replace("<CODE>", code);
        strShare = strShare.replace("<LBSN>", lbsn);
        ((MainActivity) getActivity()).setShareText(strShare);
        ((MainActivity) getActivity()).setShareIcon();

        return binding.getRoot();
    }

    private void goToInit() {
        ((MainActivity) getActivity()).clearShareText();
        // Clearing the share text first keeps this code's share text from lingering after the pop.
        getRouter().popToRoot();
    }

    @Override
    public boolean handleBack() {
        goToInit();
        return true;
    }

    private void showInstructions() {
        bExpanded = !bExpanded;
        binding.codeInformation.setVisibility(bExpanded ? View.GONE : View.VISIBLE);
        binding.codeInstructions.setVisibility(bExpanded ? View.VISIBLE : View.GONE);
        Glide.with(getActivity()).load(bExpanded ? R.drawable.up_arrow : R.drawable.down_arrow).into(binding.expandArrow);
    }
}
