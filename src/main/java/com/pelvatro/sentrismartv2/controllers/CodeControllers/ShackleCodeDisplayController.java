/*
 * Shows a one-day shackle code that was generated earlier, together with the address or lockbox
 * serial it applies to and the date it is valid on. The code, serial and date arrive as Bundle
 * arguments. onCreateView formats them with localized labels, picks instructions and share wording
 * by the Gen4 flag in OneDayShackleCodeData, and hands the finished share text to MainActivity.
 * The Done button, back handling and the assign/unassign dialog all end by popping the router to
 * its root. Only goToInit also clears the share text and restores the info icon.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.OneDayShackleCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShackleCodeDisplayController extends Controller {
    @BindView(R.id.txtYourCode)
    TextView txtYourCode;
    @BindView(R.id.txtCode)
    TextView txtCode;
    @BindView(R.id.layoutInstructionExpanded)
    LinearLayout layloutInstructions;
    @BindView(R.id.txtInstructions)
    TextView txtInstructions;
    @BindView(R.id.informationLayout)
    LinearLayout informationLayout;
    @BindView(R.id.CodeFor)
    TextView CodeFor;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtForDate)
    TextView txtForDate;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.layoutExpandInstructions)
    LinearLayout layoutExpandInstructions;
    @BindView(R.id.txtHowToUse)
    TextView txtHowToUse;
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    @BindView(R.id.btnDoneShackleCodeDisplay)
    Button btnDone;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    /**
     * These defaults are overwritten by the Bundle constructor, which stores an empty string for
     * any key missing from the arguments.
     */
    String code = "";
    String lbsn = "";
    String datevalid = "";

    /**
     * Values are packed into a Bundle and passed to the Bundle constructor, so Conductor can
     * rebuild the controller from its saved arguments.
     */
    public ShackleCodeDisplayController(String code, String lbsn, String datevalid) {
        this(new BundleBuilder(new Bundle()).putString("CODE", code).putString("LBSN", lbsn).putString("DATEVALID", datevalid).build());
    }

    public ShackleCodeDisplayController(Bundle args){
        super(args);

        code = args.getString("CODE","");
        lbsn = args.getString("LBSN","");
        datevalid = args.getString("DATEVALID","");
    }

    /**
     * A boxed Boolean that stays null until onButtonClick or manageProperty assigns it. isAssigned
     * returns it as is.
     */
    private Boolean bAssigned;
    /**
     * Tracks which panel showInstructions is showing: false means the information panel, true
     * means the instructions.
     */
    private boolean bExpanded;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.shackle_code_display, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName()); //Analytics save screen name
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).hideAllIcons();

        // Reset on every view creation, so a recreated view starts on the information panel with
        // the down arrow loaded below.
        bExpanded = false;

        Glide.with(getActivity()).load(R.drawable.down_arrow).into(imgArrow);

        String instructions = AppData.getLanguageText("shacklecodeinstructionsvtwo");
        // Gen4 lockboxes get their own instruction text in place of the default.
        if (OneDayShackleCodeData.getIsGen4()){
            instructions = AppData.getLanguageText("shacklecodeinstructionsgen4");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String strDate;
        Date date = new Date();
        // If parsing fails (for example, an empty datevalid), the exception is logged and date
        // keeps its initial value of the current time. The screen then shows today's date.
        try {
            date = formatter.parse(datevalid);
        } catch (Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog(ex.getMessage());
        }

        // The same formatter is reused with a new pattern. A yyyy-MM-dd value is reprinted as the
        // month abbreviation, a two-digit day and a four-digit year, with the month name in the
        // device's default locale.
        formatter.applyPattern("MMM dd, yyyy");
        strDate = formatter.format(date);

        txtYourCode.setText(AppData.getLanguageText("onedayshacklecodelabel"));
        txtInstructions.setText(instructions);
        CodeFor.setText(AppData.getLanguageText("onedayshacklecodefor"));
        txtForDate.setText(AppData.getLanguageText("codevalidon"));
        txtHowToUse.setText(AppData.getLanguageText("howtousecode"));
        txtCode.setText(code);
        txtDate.setText(strDate);
        // A non-empty stored address takes priority. Otherwise the lockbox serial passed in is
        // shown in the address field.
        if (!OneDayShackleCodeData.getAddress().equals("")){
            txtAddress.setText(OneDayShackleCodeData.getAddress());
        } else {
            txtAddress.setText(lbsn);
        }

        String strShare = AppData.getLanguageText("shacklesharecode");
        String strButtonPrompt = AppData.getLanguageText("shacklebuttonprompt");


        if (OneDayShackleCodeData.getIsGen4()){
            strButtonPrompt = AppData.getLanguageText("shacklegen4buttonprompt");
        }

        // The button prompt is substituted first, so any <CODE>, <DATEVALID> or <LBSN> tokens
        // inside the prompt text are filled in by the later replacements. The tokens contain no
        // regex metacharacters, so replaceAll matches them literally. The raw datevalid string,
        // not the reformatted date, goes into the share text.
        strShare = strShare.replaceAll("<BUTTONPROMPT>",strButtonPrompt);
        strShare = strShare.replaceAll("<CODE>",code);
        strShare = strShare.replaceAll("<DATEVALID>",datevalid);
        strShare = strShare.replaceAll("<LBSN>",lbsn);
        ((MainActivity) getActivity()).setShareText(strShare);
        ((MainActivity) getActivity()).setShareIcon();

        return view;
    }

    @Override
    public boolean handleBack() {
        // Share text is cleared and the stack popped to root, and back is then reported as
        // handled.
        goToInit();
        return true;
    }

    @OnClick (R.id.btnDoneShackleCodeDisplay)
    public void onButtonClick(){

        // Records whether the lockbox currently has a listing: a non-empty listing id counts as
        // assigned.
        if (!LockboxData.getListingID().equals("")) {
            bAssigned = true;
        } else {
            bAssigned = false;
        }

        // Unlike goToInit, this pops through AppData's router and leaves the share text and share
        // icon as they are.
        AppData.getRouter().popToRoot();
    }

    /**
     * Builds a yes/no dialog whose wording depends on whether LockboxData has a listing id. The
     * positive button either unassigns the lockbox or opens ModifyListing to assign it, and the
     * neutral button returns to the root screen.
     */
    private void manageProperty(){
        //Check if lockbox is assigned
        String title = AppData.getLanguageText("removefromproperty");
        String message = AppData.getLanguageText("wouldyouliketounassign");
        message = message.replace("<LBSN>",LockboxData.getLBSN());
        message = message.replace("<PROPERTY>",LockboxData.getAddress());

        // Defaults to the unassign wording and flag, then switches to the assign wording when the
        // listing id is empty. bAssigned is therefore set before the listener reads it.
        bAssigned = true;
        if (LockboxData.getListingID().equals("")) {
            title = AppData.getLanguageText("assigntoproperty");
            message = AppData.getLanguageText("wouldyouliketoassign");
            message = message.replace("<LBSN>", LockboxData.getLBSN());
            bAssigned = false;
        }

        final BrandedNoImageDialog bid = new BrandedNoImageDialog();

        final MaterialDialog dialog = bid.showDialog(title, message, AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
        // Listeners are set on the dialog's own button views, so each handler must dismiss the
        // dialog itself.
        View positive = bid.getButton("positive");
        View neutral = bid.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener reads the flag through the static isAssigned, using the value
                // recorded when the dialog was built.
                if (isAssigned(ShackleCodeDisplayController.this)){
                    ModifyListing.unassign();
                } else {
                    // The horizontal change handlers slide ModifyListing in on push and back out
                    // on pop.
                    getRouter().pushController(RouterTransaction.with(new ModifyListing())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                    );
                }
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToInit();
            }
        });
    }

    @OnClick (R.id.layoutExpandInstructions)
    public void showInstructions() {
        // Toggles between two mutually exclusive panels, so exactly one is visible after each tap.
        // The arrow points up while the instructions are open.
        if (bExpanded) {
            bExpanded = false;
            informationLayout.setVisibility(View.VISIBLE);
            layloutInstructions.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.down_arrow).into(imgArrow);
        }
        else {
            bExpanded = true;
            informationLayout.setVisibility(View.GONE);
            layloutInstructions.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.up_arrow).into(imgArrow);
        }
    }

    /**
     * Clears the share text set in onCreateView and swaps the share icon back to the info icon
     * before returning to the root controller.
     */
    private void goToInit() {
        ((MainActivity) getActivity()).clearShareText();
        ((MainActivity) getActivity()).setInfoIcon();
        getRouter().popToRoot();
    }

    /**
     * The value can be null if neither onButtonClick nor manageProperty has run on this instance.
     */
    static Boolean isAssigned(ShackleCodeDisplayController getCode) {
        return getCode.bAssigned;
    }
}
