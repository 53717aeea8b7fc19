package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetLBInfoCall;
import com.pelvatro.sentrismartv2.tasks.KeyMissingCall;
import com.pelvatro.sentrismartv2.tasks.MobileAccessUsedOfflineCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows a mobile access code and, on Done, optionally starts agent safety or sends a key-missing
 * notice, then opens the property summary or loads listing details.
 */
public class MobileAccessCodeDisplayController extends Controller {
    @BindView(R.id.txtViewFlexCodeTitle)         TextView txtYourCode;
    @BindView(R.id.txtViewFlexCode)             TextView txtCode;
    @BindView(R.id.txtHowToUseCollapsed)TextView txtHowToUseCollapsed;
    @BindView(R.id.txtHowToUseExpanded) TextView txtHowToUseExpanded;
    @BindView(R.id.layloutInstructions)   LinearLayout layloutInstructions;
    @BindView(R.id.txtInstructions)     TextView txtInstructions;
    @BindView(R.id.informationLayout)   LinearLayout informationLayout;
    @BindView(R.id.toggleSwitchesLayout) LinearLayout toggleSwitchesLayout;
    @BindView(R.id.txtAddress)          TextView txtAddress;
    @BindView(R.id.txtViewMainText1)    TextView CodeFor;
    @BindView(R.id.layoutCollapsedInstructions) LinearLayout layoutCollapsedInstructions;
    @BindView(R.id.layoutExpandedInstructions) LinearLayout layoutExpandedInstructions;
    @BindView(R.id.layoutButtons) LinearLayout layoutButtons;
    @BindView(R.id.btnCode)             Button btnDone;
    @BindView(R.id.imgViewExpandArrow)      ImageView imgExpandArrow;
    @BindView(R.id.imgCollapsArrow)     ImageView imgCollapsArrow;
    @BindView(R.id.agentSafetyToggle)   ToggleButton agentSafetyToggle;
    @BindView(R.id.keyMissingToggle)   ToggleButton keyMissingToggle;
    @BindView(R.id.agentSafetyText) TextView agentSafetyText;
    @BindView(R.id.keyMissingText) TextView keyMissingText;

    String code  = "";
    String lbsn = "";
    String datevalid = "";
    String address = "";
    boolean bStoredOfflineMAC = false;
    /**
     * Static so code outside this controller can dismiss the progress dialog once listing details
     * arrive; it outlives any single instance.
     */
    private static MaterialDialog getListingDetailsDialog;

    /**
     * Our controller constructor
     * @param code - Our mobile access code
     * @param lbsn - Our LBSN
     * @param address - Our property address
     * @param dateValid - Our date valid value
     * @param bStoredOfflineMAC - Whether the code is a stored offline mobile access code
     */
    public MobileAccessCodeDisplayController(String code, String lbsn, String address, String dateValid, boolean bStoredOfflineMAC) {
        // Arguments go into the bundle so Conductor can rebuild the controller through the Bundle
        // constructor.
        this(new BundleBuilder(new Bundle())
                .putString("CODE", code)
                .putString("LBSN", lbsn)
                .putString("ADDRESS", address)
                .putString("DATEVALID", dateValid)
                .putBoolean("STOREDOFFLINEMAC", bStoredOfflineMAC)
                .build());
    }

    /**
     * Constructor that is used for us to access our arguments if we
     * have to grab the bundle from our controller
     * @param args - bundle of our passed in args in the constructor
     */
    public MobileAccessCodeDisplayController(Bundle args) {
        super(args);
        // Defaults keep every field non-null when a key is absent, which the equals checks later
        // rely on.
        code = args.getString("CODE", "");
        lbsn = args.getString("LBSN", "");
        address = args.getString("ADDRESS", "");
        datevalid = args.getString("DATEVALID", "");
        bStoredOfflineMAC = args.getBoolean("STOREDOFFLINEMAC", false);
    }

    /**
     * Getter to grab our dialog outside of the controller
     * @return MaterialDialog - Our dialog to dismiss it outside of the controller
     */
    public static MaterialDialog getListingDetailsDialog(){
        return getListingDetailsDialog;
    }

    /**
     * Get Listing Details Progress - Show progress dialog
     */
    private void getListingDetailsProgress() {
        getListingDetailsDialog = new ProgressDialogController().showProgressDialog("",
                AppData.getLanguageText("gettingpropertydetails"), "");
    }

    /**
     * Navigates back to the root of the application
     */
    private void goToInit(){
        getRouter().popToRoot();
    }

    /**
     * At any point after the controller has been attached,
     * if the back button is pressed and this controller
     * is the top of the stack, it will be told to handle
     * back. If we do not handle back, it'll be up to the
     * Activity's OnBackPressed method to deal with it.
     * If we do handle it and return true, our view will not be
     * popped
     */
    @Override
    public boolean handleBack() {
        // The result is ignored; this controller always pops to root and reports the back press as
        // handled.
        super.handleBack();
        ((MainActivity) getActivity()).setInfoIcon();
        goToInit();
        return true;
    }

    /**
     * Event to handle hiding our instructions
     */
    @OnClick(R.id.layoutExpandedInstructions)
    public void hideInstructions() {
        informationLayout.setVisibility(View.VISIBLE);
        layloutInstructions.setVisibility((View.GONE));
    }

    /**
     * Event handle for our "Done button"
     */
    @OnClick(R.id.btnCode)
    public void onButtonClick() {
        // The showing start time is recorded before any follow-up call starts.
        long lCurrentShowingStartTime = System.currentTimeMillis();
        AppData.setCurrentShowingStartTime(lCurrentShowingStartTime);


        if (keyMissingToggle.isChecked()) {
            // The key-missing event is logged with LockboxData's LBSN, not this controller's lbsn
            // field.
            AppData.storeAppEvent(LockboxData.getLBSN(), "Key missing notification sent", Properties.class.getName());
            new KeyMissingCall().execute();
        }

        // Agent safety needs both the app setting and the toggle; onCreateView unchecks the hidden
        // toggle when the setting is off.
        if(AppData.getAgentSafetySetting() && agentSafetyToggle.isChecked()){
            AppData.storeAppEvent(LockboxData.getLBSN(), "Agent safety started", Properties.class.getName());
            // This timestamp uses the device's default time zone, unlike the UTC time in
            // onCreateView.
            AgentSafetyData.setAccessTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            SentriSmart.startAgentSafetyTimer();
        }
        // With offline mode or no address ("" or "None") the summary opens at once; otherwise
        // listing details are fetched first.
        if(Api.getUsingOfflineMode() || address.equals("") || address.equals("None"))
        {
            getRouter().pushController(RouterTransaction.with(new PropertySummary())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }

        else
        {
            // The LBSN is stored before the call starts, since GetLBInfoCall is built without it.
            PropertiesData.setsLBSN(lbsn);
            // The dialog is created before the call so the static getter returns it when a result
            // comes back.
            getListingDetailsProgress();
            new GetLBInfoCall(Properties.class.getSimpleName(), true).execute();
        }
    }

    /**
     * OnCreateView is called when our controller has been created
     * It'll be our initial hook for all of our views to be available
     *
     * @param inflater  the LayoutInflater this controller will use to inflate its view
     * @param container the parent ViewGroup that the resulting View will be attached to
     * @return The view for this Controller.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.mobile_access_code_display_controller, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        //Bind our views
        ButterKnife.bind(this, view);

        // Marks a visit as in progress when the view is created.
        AppData.setInVisit(true);

        Glide.with(getActivity()).load(R.drawable.ic_expand_arrow).into(imgExpandArrow);
        Glide.with(getActivity()).load(R.drawable.ic_collapse_arrow).into(imgCollapsArrow);



        ((MainActivity) getActivity()).hideAllIcons();
        String CodeForText = AppData.getLanguageText("maccodedetails");
        // The address placeholder is blanked because the address goes in its own view below.
        CodeForText = CodeForText.replace("<ADDRESS>", "");


        txtYourCode.setText(AppData.getLanguageText("maccodelabel"));
        txtInstructions.setText(AppData.getLanguageText("maccodeinstructions"));
        CodeFor.setText(CodeForText);
        txtHowToUseCollapsed.setText(AppData.getLanguageText("howtousecode"));
        txtHowToUseExpanded.setText(AppData.getLanguageText("howtousecode"));
        agentSafetyText.setText(AppData.getLanguageText("startagentsafetyshort"));
        keyMissingText.setText(AppData.getLanguageText("keymissing"));

        txtCode.setText(code);

        // Same fallback as onButtonClick: "" or "None" shows the LBSN instead.
        if(address.equals("") || address.equals("None"))
            txtAddress.setText(lbsn);
        else
            txtAddress.setText(address);

        if(AppData.getAgentSafetySetting()){
            agentSafetyText.setVisibility(View.VISIBLE);
            agentSafetyToggle.setVisibility(View.VISIBLE);
            agentSafetyToggle.setChecked(true);
        } else {
            agentSafetyText.setVisibility(View.GONE);
            agentSafetyToggle.setVisibility(View.GONE);
            agentSafetyToggle.setChecked(false);
        }

        // The used-offline report runs each time the view is created, so recreating the view sends
        // it again.
        if(bStoredOfflineMAC)
        {
            MobileAccessUsedOfflineCall usedOfflineCall = new MobileAccessUsedOfflineCall();
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The reported time is formatted in UTC.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateTime = sdf.format(new Date());
            usedOfflineCall.datevalid = dateTime;
            usedOfflineCall.execute();
        }

        return view;
    }

    /**
     * Event for our laylout Instruction onclick
     */
    @OnClick(R.id.layoutCollapsedInstructions)
    public void showInstructions() {
        informationLayout.setVisibility(View.GONE);
        layloutInstructions.setVisibility((View.VISIBLE));
    }
}
