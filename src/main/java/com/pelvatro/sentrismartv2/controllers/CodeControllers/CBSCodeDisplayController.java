/*
 * Takes the code, lockbox serial and valid day as Bundle arguments and fills the shared code
 * layout with language texts. It also fills the share-text placeholders before turning on
 * MainActivity's share icon. The Done button and the back key both clear the share text and pop to
 * the router's root. The expand row toggles between the code details and the instructions.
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
import com.pelvatro.sentrismartv2.data.CBSCodeData;
import com.pelvatro.sentrismartv2.databinding.CodeDisplayControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the CBS code the server generated for a lockbox, with the day it is valid and the
 * property, and publishes share text to MainActivity until the screen is left.
 */
public class CBSCodeDisplayController extends Controller {

    private CodeDisplayControllerViewBinding binding;

    /**
     * Empty defaults keep the display and the share replacements working when a Bundle key is
     * missing.
     */
    String code = "";
    String lbsn = "";
    String datevalid = "";

    private boolean bExpanded;

    /**
     * Packs the values into the arguments Bundle so that Conductor can recreate the controller
     * from them alone.
     */
    public CBSCodeDisplayController(String code, String lbsn, String datevalid) {
        this(new BundleBuilder(new Bundle()).putString("CODE", code).putString("LBSN", lbsn).putString("DATEVALID", datevalid).build());
    }

    /**
     * Conductor restores controllers through this Bundle constructor, so the fields are read from
     * args here.
     */
    public CBSCodeDisplayController(Bundle args) {
        super(args);
        code = args.getString("CODE", "");
        lbsn = args.getString("LBSN", "");
        datevalid = args.getString("DATEVALID", "");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = CodeDisplayControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ((MainActivity) getActivity()).hideAllIcons();

        // The screen always opens collapsed, with the down arrow.
        bExpanded = false;
        Glide.with(getActivity()).load(R.drawable.down_arrow).into(binding.expandArrow);

        // datevalid comes as yyyy-MM-dd and is shown as "MMM dd, yyyy"; a date that does not
        // parse is shown as it came.
        String strDate = datevalid;
        try {
            // No Locale is given, so the month name follows the device's default locale.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datevalid);
            strDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
        }

        binding.yourCodeText.setText(AppData.getLanguageText("cbscodelabel"));
        binding.codeText.setText(code);
        binding.codeForText.setText(AppData.getLanguageText("cbscodefor"));
        // Falls back to the lockbox serial when no address is known.
        String sAddress = CBSCodeData.getAddress();
        binding.codeAddressText.setText(sAddress != null && !sAddress.equals("") ? sAddress : lbsn);
        binding.codeForDateText.setText(AppData.getLanguageText("codevalidon"));
        binding.codeDateText.setText(strDate);
        binding.howToUseText.setText(AppData.getLanguageText("howtousecode"));
        binding.codeInstructionsText.setText(AppData.getLanguageText("generatecbsinstructions"));
        // The instructions start hidden; showInstructions swaps them with the details.
        binding.codeInstructions.setVisibility(View.GONE);
        binding.codeButton.setText(AppData.getLanguageText("done"));

        binding.codeButton.setOnClickListener(v -> goToInit());
        binding.codeInstructionsExpand.setOnClickListener(v -> showInstructions());

        String strShare = AppData.getLanguageText("cbssharecode");
        strShare = strShare.replace("<CODE>", code);
        // The share text gets the raw yyyy-MM-dd value, not the formatted day shown on screen.
        strShare = strShare.replace("<DATEVALID>", datevalid);
        strShare = strShare.replace("<LBSN>", lbsn);
        ((MainActivity) getActivity()).setShareText(strShare);
        ((MainActivity) getActivity()).setShareIcon();

        return binding.getRoot();
    }

    private void goToInit() {
        ((MainActivity) getActivity()).clearShareText();
        // The share text is cleared before the pop so that it does not stay published for later
        // screens.
        getRouter().popToRoot();
    }

    @Override
    public boolean handleBack() {
        goToInit();
        return true;
    }

    private void showInstructions() {
        bExpanded = !bExpanded;
        // Exactly one of the two panes is visible: the details when collapsed, the instructions
        // when expanded, with the arrow turned to match.
        binding.codeInformation.setVisibility(bExpanded ? View.GONE : View.VISIBLE);
        binding.codeInstructions.setVisibility(bExpanded ? View.VISIBLE : View.GONE);
        Glide.with(getActivity()).load(bExpanded ? R.drawable.up_arrow : R.drawable.down_arrow).into(binding.expandArrow);
    }
}
