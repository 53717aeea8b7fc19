/*
 * Receives the three codes and the lockbox serial as Bundle arguments and shows the codes stacked
 * in the shared code layout, with the date rows hidden. It fills the four placeholders of the
 * share text before turning on MainActivity's share icon. Done and back both clear the share text
 * and pop to the root. The expand row switches between the code details and the instructions.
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
import com.pelvatro.sentrismartv2.data.ContractorCodeData;
import com.pelvatro.sentrismartv2.databinding.CodeDisplayControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

/**
 * Shows the three contractor codes the server gave for a lockbox (city, collection and year/number
 * code, one a line), with the property, and publishes share text to MainActivity until the screen
 * is left.
 */
public class ContractorCodeDisplayController extends Controller {

    private CodeDisplayControllerViewBinding binding;

    /**
     * Empty defaults keep the display and the share replacements working when a Bundle key is
     * absent.
     */
    String sCityCode = "";
    String sCollectionCode = "";
    String sYrNumCode = "";
    String sSerialNum = "";

    private boolean bExpanded;

    public ContractorCodeDisplayController(String sCityCode, String sCollectionCode, String sYrNumCode, String sSerialNum) {
        // The serial is stored under LBSN, the same key the other code screens use.
        this(new BundleBuilder(new Bundle()).putString("CITYCODE", sCityCode).putString("COLLECTIONCODE", sCollectionCode)
                .putString("YRNUMCODE", sYrNumCode).putString("LBSN", sSerialNum).build());
    }

    public ContractorCodeDisplayController(Bundle args) {
        // Conductor recreates controllers through this constructor, so every value lives in args.
        super(args);
        sCityCode = args.getString("CITYCODE", "");
        sCollectionCode = args.getString("COLLECTIONCODE", "");
        sYrNumCode = args.getString("YRNUMCODE", "");
        sSerialNum = args.getString("LBSN", "");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = CodeDisplayControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ((MainActivity) getActivity()).hideAllIcons();

        bExpanded = false;
        Glide.with(getActivity()).load(R.drawable.down_arrow).into(binding.expandArrow);

        // The three codes are joined by newlines so each gets its own line in the single code
        // view.
        String code = sCityCode + "\n" + sCollectionCode + "\n" + sYrNumCode;

        binding.yourCodeText.setText(AppData.getLanguageText("viewcontractorcodes"));
        binding.codeText.setText(code);
        binding.codeForText.setText(AppData.getLanguageText("contractorcodesfor"));
        // Falls back to the lockbox serial when no address is known.
        String sAddress = ContractorCodeData.getAddress();
        binding.codeAddressText.setText(sAddress != null && !sAddress.equals("") ? sAddress : sSerialNum);
        // This code has no validity day, so both date rows are hidden.
        binding.codeForDateText.setVisibility(View.GONE);
        binding.codeDateText.setVisibility(View.GONE);
        binding.howToUseText.setText(AppData.getLanguageText("howtousecode"));
        binding.codeInstructionsText.setText(AppData.getLanguageText("contractorcodeinstructions"));
        binding.codeInstructions.setVisibility(View.GONE);
        binding.codeButton.setText(AppData.getLanguageText("done"));

        binding.codeButton.setOnClickListener(v -> goToInit());
        binding.codeInstructionsExpand.setOnClickListener(v -> showInstructions());

        String strShare = AppData.getLanguageText("contractorsharecode");
        // Each code fills its own numbered placeholder, and the serial fills <LBSN> even when the
        // address is shown on screen.
        strShare = strShare.replace("<CODE1>", sCityCode);
        strShare = strShare.replace("<CODE2>", sCollectionCode);
        strShare = strShare.replace("<CODE3>", sYrNumCode);
        strShare = strShare.replace("<LBSN>", sSerialNum);
        ((MainActivity) getActivity()).setShareText(strShare);
        ((MainActivity) getActivity()).setShareIcon();

        return binding.getRoot();
    }

    private void goToInit() {
        ((MainActivity) getActivity()).clearShareText();
        // The share text is cleared before leaving so that it does not stay published for later
        // screens.
        getRouter().popToRoot();
    }

    @Override
    public boolean handleBack() {
        goToInit();
        return true;
    }

    private void showInstructions() {
        // Flips the state, then shows either the instructions or the details, never both, with the
        // matching arrow.
        bExpanded = !bExpanded;
        binding.codeInformation.setVisibility(bExpanded ? View.GONE : View.VISIBLE);
        binding.codeInstructions.setVisibility(bExpanded ? View.VISIBLE : View.GONE);
        Glide.with(getActivity()).load(bExpanded ? R.drawable.up_arrow : R.drawable.down_arrow).into(binding.expandArrow);
    }
}
