package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.graphics.Typeface;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

/**
 * Shows a flex code for a lockbox with its address or LBSN and validity dates, and toggles between
 * those details and the how-to-use instructions.
 */
public class FlexCodeDisplayController extends Controller {

    @BindView(R.id.txtViewFlexCodeTitle)        TextView txtViewFlexCodeTitle;
    @BindView(R.id.txtViewFlexCode)        TextView txtViewFlexCode;
    @BindView(R.id.txtViewMainText1)        TextView txtViewMainText1;
    @BindView(R.id.txtViewAddress)        TextView txtViewAddress;
    @BindView(R.id.txtViewMainText2)        TextView txtViewMainText2;
    @BindView(R.id.txtViewDates)        TextView txtViewDates;
    @BindView(R.id.txtViewHowToUseCodeText)        TextView txtViewHowToUseCodeText;
    @BindView(R.id.imgViewExpandArrow)        ImageView imgViewExpandArrow;
    @BindView(R.id.btnCode)        Button btnCode;

    /**
     * These default to empty so the no-argument constructor leaves onCreateView with non-null
     * strings to replace and compare against.
     */
    String sCode = "";
    String sLBSN = "";
    String sStartDate = "";
    String sEndDate = "";
    String sAddress = "";
    private boolean bExpanded;
    private String sHowToUseCodeShareText = "";

    /**
     * Split points for grouping the code: characters 0-4, then 5-8, then 9 onward.
     */
    private final int START_OF_CODE = 0;
    private final int FIRST_SECTION_OF_CODE = 5;
    private final int SECOND_PLUS_FIRST_SECTION_OF_CODE = 9;

    /**
     * Default ctor for the conductor controller.
     */
    public FlexCodeDisplayController()
    {
        super();
    }

    /**
     * Constructor to get the view created
     * @param sCode - Our flex code
     * @param sLBSN - Our LBSN
     * @param sStartDate - Our start date
     * @param sEndDate - Our end date
     * @param sAddress - Our property address
     */
    public FlexCodeDisplayController(String sCode, String sLBSN, String sStartDate, String sEndDate, String sAddress) {
        // Arguments are also kept in the controller's bundle, so they survive if Conductor
        // recreates this controller with the default constructor.
        super();
        this.sCode = sCode;
        this.sLBSN = sLBSN;
        this.sStartDate = sStartDate;
        this.sEndDate = sEndDate;
        this.sAddress = sAddress;
        getArgs().putString("sCode", sCode);
        getArgs().putString("sLBSN", sLBSN);
        getArgs().putString("sStartDate", sStartDate);
        getArgs().putString("sEndDate", sEndDate);
        getArgs().putString("sAddress", sAddress);
    }

    /**
     * Our back out method which will navigate back to root
     */
    private void goToInit(){
        ((MainActivity) getActivity()).clearShareText();
        ((MainActivity) getActivity()).setInfoIcon();
        // Clearing the share text first keeps the share action from offering this code after
        // leaving the screen.
        getRouter().popToRoot();
    }

    /**
     * Back press handler to go back to root of screen
     * @return true, the back press is always handled here
     */
    @Override
    public boolean handleBack() {
        goToInit();
        return true;
    }

    /**
     * Button press handler
     */
    @OnClick(R.id.btnCode)
    public void onButtonClick(){
       goToInit();
    }

    /**
     * Our creation of our view
     * @param inflater - Inflater to inflate our view
     * @param container - Container that our view will live in
     * @return View
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.flex_code_display_controller, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        //Restore our values from the controller's bundle when present
        sCode = getArgs().getString("sCode", sCode);
        sLBSN = getArgs().getString("sLBSN", sLBSN);
        sStartDate = getArgs().getString("sStartDate", sStartDate);
        sEndDate = getArgs().getString("sEndDate", sEndDate);
        sAddress = getArgs().getString("sAddress", sAddress);

        //Bind our views
        ButterKnife.bind(this, view);

        //Hide all icons in our main activity
        ((MainActivity) getActivity()).hideAllIcons();

        //Default bExpanded to false
        bExpanded = false;

        //Set our expand/collapse arrow image
        Glide.with(getActivity()).load(R.drawable.ic_expand_arrow).into(imgViewExpandArrow);

        //Set up our share text with data
        sHowToUseCodeShareText = AppData.getLanguageText("howtousecodesharetext");
        // Placeholders are filled from the raw code, before dashes are turned into spaces below,
        // so the shared text keeps the original form.
        sHowToUseCodeShareText = sHowToUseCodeShareText.replace("<LBSN>", sLBSN);
        sHowToUseCodeShareText = sHowToUseCodeShareText.replace("<CODE>", sCode);
        sHowToUseCodeShareText = sHowToUseCodeShareText.replace("<STARTDATE>", sStartDate);
        sHowToUseCodeShareText = sHowToUseCodeShareText.replace("<ENDDATE>", sEndDate);

        //Set our text views
        txtViewFlexCodeTitle.setText(AppData.getLanguageText("flexcodelabel"));

        // Dashes become spaces; a code that then has any space is taken as already grouped and
        // shown unchanged.
        sCode = sCode.replaceAll("-", " ");
        if (!sCode.contains(" ")) {
            //Keep the unformatted code so it can be restored on error
            String sTempCode = sCode;
            try {
                // Example: "12345678901" (11 chars) becomes "12345 6789 01", "623861" becomes
                // "62386 1"; a code of 5 or fewer chars is shown as it is.
                int iCodeLength = sCode.length();
                StringBuilder sTempCodeBuilder = new StringBuilder();
                sTempCodeBuilder.append(sCode.substring(START_OF_CODE, Math.min(iCodeLength, FIRST_SECTION_OF_CODE)));
                if (iCodeLength > FIRST_SECTION_OF_CODE) {
                    sTempCodeBuilder.append(" ");
                    sTempCodeBuilder.append(sCode.substring(FIRST_SECTION_OF_CODE, Math.min(iCodeLength, SECOND_PLUS_FIRST_SECTION_OF_CODE)));
                }

                //If our code is longer than FIRST_SECTION + SECOND_SECTION, grab the rest
                if (iCodeLength > SECOND_PLUS_FIRST_SECTION_OF_CODE)
                {
                    sTempCodeBuilder.append(" ");
                    sTempCodeBuilder.append(sCode.substring(SECOND_PLUS_FIRST_SECTION_OF_CODE));
                }

                sTempCode = sTempCodeBuilder.toString();
                sCode = sTempCode;
            } catch(Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
                AppData.debuglog("Error parsing out flex code with string builder: " + ex.getMessage());
                // On any failure the ungrouped code is shown instead.
                sCode = sTempCode;
            }
        }

        txtViewFlexCode.setText(sCode);
        txtViewMainText1.setText(AppData.getLanguageText("hereisflexcodefor"));

        // The LBSN stands in for the address when none is given or it equals the localized "no
        // property assigned" text.
        if(!sAddress.equals("") && !sAddress.equals(AppData.getLanguageText("nopropertyassigned")))
        {
            txtViewAddress.setText(sAddress);
        }

        else
        {
            txtViewAddress.setText(sLBSN);
        }

        txtViewAddress.setTypeface(null, Typeface.BOLD);
        txtViewMainText2.setText( AppData.getLanguageText("thiscodeisfrom"));

        // Start and end dates go on separate lines, joined by a trailing dash.
        String sTempDatesText = sStartDate + " -\n" + sEndDate;
        txtViewDates.setText(sTempDatesText);
        txtViewDates.setTypeface(null, Typeface.BOLD);

        txtViewHowToUseCodeText.setText(AppData.getLanguageText("howtousecode"));

        btnCode.setText(AppData.getLanguageText("done"));

        //Set our share text and notify the main activity to show the share icon
        ((MainActivity) getActivity()).setShareText(sHowToUseCodeShareText);
        ((MainActivity) getActivity()).setShareIcon();

        return view;
    }

    /**
     * Click handler for our "How to use this code" section, toggles the instructions
     */
    @OnClick(R.id.layoutHowToUseCode)
    public void showInstructions() {
        //Collapse our instruction text and expand our code details
        if(bExpanded)
        {
            // Restores the detail view and the expand arrow that onCreateView set up.
            bExpanded = false;
            txtViewMainText1.setText(AppData.getLanguageText("hereisflexcodefor"));

            txtViewMainText1.setTypeface(null, Typeface.NORMAL);
            txtViewAddress.setVisibility(View.VISIBLE);
            txtViewMainText2.setText(AppData.getLanguageText("thiscodeisfrom"));

            txtViewDates.setVisibility(View.VISIBLE);
            txtViewHowToUseCodeText.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.ic_expand_arrow).into(imgViewExpandArrow);
        }

        //Expand our instruction text and collapse our code details
        else
        {
            // Instructions replace the address, dates and how-to link, reusing the two main text
            // views.
            bExpanded = true;
            txtViewMainText1.setText(AppData.getLanguageText("howtousecodetitle"));

            txtViewMainText1.setTypeface(null, Typeface.BOLD);
            txtViewAddress.setVisibility(View.GONE);
            txtViewMainText2.setText(AppData.getLanguageText("howtousecodetext"));

            txtViewDates.setVisibility(View.GONE);
            txtViewHowToUseCodeText.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.ic_collapse_arrow).into(imgViewExpandArrow);
        }
    }
}
