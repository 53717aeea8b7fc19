/*
 * Shows the listing summary for the lockbox whose serial is in LockboxData, and overlays lockbox
 * firmware-update progress dialogs driven by broadcasts. onCreateView finds the matching
 * PropertyRecord and fills the agent and listing views, or shows an offline or not-assigned
 * message and optionally an end-showing link. When passive firmware awareness is on, it registers
 * mGattUpdateReceiver, which moves the progress bar, swaps to a spinner guarded by a 60 second
 * timeout, and ends in a success or failure dialog. The dialog fields and the advertisement flag
 * are static, so they are shared by every instance of this controller.
 */
package com.pelvatro.sentrismartv2.controllers.PropertySummary;

import com.bumptech.glide.request.RequestOptions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyAdapter;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirm;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;

public class PropertySummary extends Controller {
    private static MaterialDialog firmwareUpdateDialog;
    private static MaterialDialog firmwareCompleteDialog;
    /**
     * Progress dialog set by populateSummaryProgress before this screen opens; showMessage and the
     * not-assigned path of onCreateView dismiss it if it is still showing.
     */
    public static MaterialDialog propertySummaryDialog;
    /**
     * Set once the user presses Confirm on the update dialog; after that, neither the update
     * dialog nor the completion dialog is shown again by this instance.
     */
    private boolean bFirmwareDialogDismissed = false;
    private static final int FIRMWARE_COMPLETED_TIMER = 3;

    private static final int FIRMWARE_UPDATE_ADV_TIMEOUT = 60; //seconds

    /**
     * Cleared when the spinner starts and set by showFirmwareCompleteDialog; the timeout timer
     * reads it to decide whether to report failure.
     */
    private static boolean bGotBoxUpdateAdvertisement = false;

    /**
     * Timeout started by swapUpdateToSpinner; showFirmwareCompleteDialog cancels it and sets it to
     * null so that it can't fire after a result has arrived.
     */
    private CountDownTimer tmrTimeOutUpdateAdvertising = null;

    /**
     * True after this screen disconnects GATT itself on FIRMWARE_UPDATE_COMPLETE, so the
     * disconnect broadcast that follows is not reported as a failed update.
     */
    private boolean bDisconnect = false;

    /**
     * Record whose lbsn equals the current lockbox serial, or null when none matches; onClicked
     * reads its MLS number, address and uoid.
     */
    public PropertyRecord selectedProperty;

    /**
     * Loaded only on the online path when a listing is found; onClicked indexes it with the
     * adapter's selected item.
     */
    private ArrayList<ThirdPartyRecord> thirdParties;

    private ThirdPartyRecord thirdPartyData;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    @BindView(R.id.textAddress)
    TextView textAddress;

    @BindView(R.id.textCSZ)
    TextView textCSZ;

    @BindView(R.id.textMLS)
    TextView textMLS;

    @BindView(R.id.textMobileNumber)
    TextView textMobileNumber;

    @BindView(R.id.textAgent)
    TextView textAgent;

    @BindView(R.id.textEmail)
    TextView textEmail;

    @BindView(R.id.imageAgent)
    ImageView imageAgent;

    @BindView(R.id.textPropertyTitle)
    TextView textPropertyTitle;

    @BindView(R.id.textAgentTitle)
    TextView textAgentTitle;

    @BindView(R.id.listingDetailLayout)
    LinearLayout listingDetailLayout;

    @BindView(R.id.buttonListingDetailTitle)
    Button buttonListingDetailTitle;

    @BindView(R.id.imageListingDetail)
    ImageView imageListingDetail;

    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;

    @BindView(R.id.errorMessageLayout)
    LinearLayout errorMessageLayout;

    @BindView(R.id.endShowingLayout)
    LinearLayout endShowingLayout;

    @BindView(R.id.endShowingText)
    TextView endShowingText;

    @BindView(R.id.textErrorMessage)
    TextView textErrorMessage;

    /**
     * Static entry point used by the receiver to reach this instance's private swap method.
     */
    static void swapToSpinner(PropertySummary ps){
        ps.swapUpdateToSpinner();
    }

    static boolean isBoxUpdateAdvertised(){
        return bGotBoxUpdateAdvertisement;
    }

    /**
     * Each action is matched by its exact string; these must stay in sync with
     * makeGattUpdateIntentFilter, or the receiver never sees the case.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            AppData.debuglog("PropertySummary::BroadcastReceiver: action: " + action);
            switch (action) {
                // Only Gen4 progress moves the bar, and only when both counts are non-zero, which
                // avoids dividing by a zero page total.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS": {
                    boolean bGen4 = intent.getBooleanExtra("Gen4", false);
                    if (bGen4) {
                        int pagesComplete = intent.getIntExtra("PagesComplete", 0);
                        int totalPages = intent.getIntExtra("TotalPages", 0);
                        if (pagesComplete != 0 && totalPages != 0) {
                            updatePagesComplete(pagesComplete, totalPages);
                        }
                    }
                    break;
                }
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION": {
                    boolean bSuccess = intent.getBooleanExtra("success", false);
                    // The confirmation carries the lockbox itself; background update flags are
                    // cleared on that instance before showFirmwareCompleteDialog reconnects it.
                    LockboxGen4 lockbox = (LockboxGen4) intent.getSerializableExtra("lockbox");
                    lockbox.bBackgroundUpdates = false;
                    lockbox.bAttemptBackgroundFirmwareUpdate = false;
                    showFirmwareCompleteDialog(lockbox, bSuccess);
                    break;
                }
                // An unexpected disconnect is reported as a failed update; a disconnect this
                // screen caused is skipped through bDisconnect.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED":
                    if (!bDisconnect) {
                        showFirmwareCompleteDialog(null, false);
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":

                    // Passing 1 of 1 forces the bar to 100 percent before the view switches to the
                    // indeterminate spinner and the 60 second wait for the box to advertise again.
                    updatePagesComplete(1, 1);
                    swapToSpinner(PropertySummary.this);
                    // The serial is recorded as updating, then GATT is dropped and a new scan
                    // starts so that the rebooted box can be found; the caller tag passed is the
                    // anonymous receiver's class name.
                    String lbsn = intent.getStringExtra("LBSN");
                    LockboxGen4.addBoxToBoxesUpdating(lbsn);

                    LockboxGen4.disconnectGatt();
                    bDisconnect = true;
                    Scan.getInstance().scanForLockboxes(getActivity(), this.getClass().getName());

                    break;

                // Hides the end-showing link once AppData reports that no visit is in progress; it
                // is never shown again from here.
                case "VISITSTATUSCHANGE":
                    if(!AppData.getInVisit()) {
                        endShowingText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    AppData.debuglog("LandingController::BroadcastReceiver: Unknown action received: " + action);
                    break;

            }
        }
    };

    /**
     * Floor of the ratio times 100; for example 37 of 120 pages gives 30.83, which floors to 30,
     * so the bar reaches 100 only when the pages are all complete.
     */
    private int getCompletionPercentage(int pagesComplete, int totalPages){
        return (int)Math.floor(((double)pagesComplete + 0.0)/((double)totalPages + 0.0) * 100);
    }

    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("VISITSTATUSCHANGE");
        return intentFilter;
    }

    /**
     * Static, so callers can show the retrieving dialog before this controller exists; the dialog
     * is kept in propertySummaryDialog so that it can be dismissed later.
     */
    public static void populateSummaryProgress() {
        propertySummaryDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("retrievingclosestlisting"), "");
    }

    /**
     * Has no effect unless the update dialog exists; views are looked up in that dialog, not in
     * this controller's layout.
     */
    private void swapUpdateToSpinner(){
        if(firmwareUpdateDialog != null){
            ProgressBar progressBarLeft = (ProgressBar)firmwareUpdateDialog.findViewById(R.id.progressBarLeft);
            ProgressBar progressBarRight = (ProgressBar)firmwareUpdateDialog.findViewById(R.id.progressBarRight);
            ProgressBar progressBarSpinner = (ProgressBar)firmwareUpdateDialog.findViewById(R.id.progressBarSpinner);
            TextView textUpdating = (TextView)firmwareUpdateDialog.findViewById(R.id.textWait);
            Button buttonOK = (Button)firmwareUpdateDialog.findViewById(R.id.buttonOK);

            textUpdating.setText(AppData.getLanguageText("updatingbox"));

            progressBarLeft.setVisibility(View.GONE);
            progressBarRight.setVisibility(View.GONE);
            progressBarSpinner.setVisibility(View.VISIBLE);
            buttonOK.setVisibility(View.GONE);

            // Cleared before the timer starts, so only a showFirmwareCompleteDialog call made
            // after this point stops the timeout from reporting failure.
            bGotBoxUpdateAdvertisement = false;

            // 60 seconds times 1000 gives a 60000 ms countdown with one second ticks; the ticks do
            // nothing, and only onFinish matters.
            tmrTimeOutUpdateAdvertising = new CountDownTimer(FIRMWARE_UPDATE_ADV_TIMEOUT * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // No completion arrived within the timeout, so the update is reported as
                    // failed with no lockbox to reconnect.
                    if (!isBoxUpdateAdvertised()){
                        showFirmwareCompleteDialog(null, false);
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.buttonDone)
    public void doneClicked() {
        // Done and back both return to the root controller instead of the previous screen.
        getRouter().popToRoot();
    }

    @OnClick(R.id.endShowingText)
    public void endShowingClicked(){
        getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingConfirm(RetrieveListingData.getCalendarListingRecord(), RetrieveListingData.getAgentCalendar()))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ManuallyEndShowingConfirmController"));
    }

    @Override
    public boolean handleBack() {
        // Returning true consumes the back press after popping to root, so the router does not pop
        // this controller a second time.
        super.handleBack();
        getRouter().popToRoot();
        return true;
    }

    @OnClick(R.id.buttonListingDetailTitle)
    public void onClicked(){
        // The old setting is compared before it is overwritten, so settings are uploaded only when
        // the user picked a different third party.
        if(!AppData.getThirdParty().equals(thirdParties.get(ThirdPartyAdapter.getSelectedItem()).sName)){
            new UploadAppSettingsCall().execute();
        }
        AppData.setThirdParty(thirdParties.get(ThirdPartyAdapter.getSelectedItem()).sName);
        SentriSmart.shareDataWithThirdParty(selectedProperty.mlsnumber, selectedProperty.fulladdress, selectedProperty.mlsuoid, getApplicationContext());
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        // ButterKnife.bind must run before any bound view field is used below.
        View view = inflater.inflate(R.layout.property_summary_view, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).displayDrawer(false);

        SentriSmart.removeNFCController();

        textPropertyTitle.setText(AppData.getLanguageText("propertyaddress"));
        textAgentTitle.setText(AppData.getLanguageText("listingagent"));
        buttonDone.setText(AppData.getLanguageText("done"));

        messageLayout.setVisibility(View.VISIBLE);
        errorMessageLayout.setVisibility(View.GONE);

        // Offline: a dialog shows the offline text and the same text goes into the error panel,
        // with the listing-detail button and normal message hidden.
        if(Api.getUsingOfflineMode()){
            showMessage("listingsummaryoffline");
            textErrorMessage.setText(AppData.getLanguageText("listingsummaryoffline"));
            buttonListingDetailTitle.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            errorMessageLayout.setVisibility(View.VISIBLE);

            // The end-showing area appears only with this flag on; its text is shown only while a
            // visit is in progress and is hidden later by VISITSTATUSCHANGE.
            if(AppData.getManuallyEndShowing2023()){
                endShowingLayout.setVisibility(View.VISIBLE);
                endShowingText.setText(AppData.getLanguageText("endshowing"));
                if(AppData.getInVisit()){
                    endShowingText.setVisibility(View.VISIBLE);
                }
            }
        }else {

            buttonListingDetailTitle.setVisibility(View.VISIBLE);

            ArrayList<PropertyRecord> properties = PropertiesData.getItems();

            // Reset on every view creation so that a record from an earlier view is not reused.
            selectedProperty = null;

            //Find the selected property
            if (properties != null) {
                // If no record matches the current lockbox serial, selectedProperty stays null.
                for (int i = 0; i < properties.size(); i++) {
                    PropertyRecord record = properties.get(i);

                    String sLbsn = record.lbsn;

                    if (sLbsn != null && sLbsn.equals(LockboxData.getLBSN())) {
                        selectedProperty = record;
                        break;
                    }
                }
            }

            // A match with a null or empty listingid is treated as unassigned and takes the error
            // branch.
            if (selectedProperty != null && selectedProperty.listingid != null && !selectedProperty.listingid.equals("")) {

                textAddress.setText(selectedProperty.fulladdress);
                // A csz made of only the comma separator means city, state and zip are all empty,
                // so it is blanked on the record itself and in the view.
                if (selectedProperty.csz.equals(",")) {
                    selectedProperty.csz = "";
                }
                textCSZ.setText(selectedProperty.csz);
                textMLS.setText("MLS#: " + selectedProperty.mlsnumber);
                textMobileNumber.setText("Mobile: " + selectedProperty.listingagentphonenumber);
                textEmail.setText(selectedProperty.listingagentemailaddress);
                textAgent.setText(selectedProperty.listingagentname);
                // The agent thumbnail loads asynchronously and is cropped to a circle before being
                // set on imageAgent.
                Glide.with(getActivity())
                        .load(selectedProperty.listingagentthumbnailurl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageAgent);

                thirdParties = AppData.getThirdParties();

                if (AppData.getAllowThirdPartyIntegration()) {

                    // Defaults to index 0, so the first third party is selected when the saved
                    // name matches none of the entries.
                    Integer integerSelected = 0;

                    String sSelectedThirdParty = AppData.getThirdParty();

                    for (int i = 0; i < thirdParties.size(); i++) {
                        if (thirdParties.get(i).sName.equals(sSelectedThirdParty)) {
                            integerSelected = i;
                            break;
                        }
                    }

                    ThirdPartyAdapter.setSelectedItem(integerSelected);

                    buttonListingDetailTitle.setText(AppData.getLanguageText("openlistingdetails"));

                    // Logo of the selected third party; the adapter's selected item is set to the
                    // same index so that onClicked shares with it.
                    Glide.with(getActivity()).load(thirdParties.get(integerSelected).sLogo).into(imageListingDetail);

                } else {
                    listingDetailLayout.setVisibility(View.GONE);
                }
            } else {

                // No usable listing: open retrieving and listing-details dialogs are closed first
                // so the error panel is not hidden behind them.
                if (propertySummaryDialog != null) {
                    if (propertySummaryDialog.isShowing()) {
                        propertySummaryDialog.dismiss();
                    }
                }
                //Dismiss the listing details dialog if it is open
                MaterialDialog dialog = LandingController.getListingDetailsDialog();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                textErrorMessage.setText(AppData.getLanguageText("listingsummarynotassigned"));
                buttonListingDetailTitle.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                errorMessageLayout.setVisibility(View.VISIBLE);

                if(AppData.getManuallyEndShowing2023()){
                    // With end-showing enabled, the Done button reads "dismiss", since the user
                    // may end the showing from here instead.
                    buttonDone.setText(AppData.getLanguageText("dismiss"));
                    endShowingLayout.setVisibility(View.VISIBLE);
                    endShowingText.setText(AppData.getLanguageText("endshowing"));
                    if(AppData.getInVisit()){
                        endShowingText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The receiver is registered only when passive firmware awareness is on, so firmware
        // broadcasts are ignored otherwise.
        if(AppData.getPassiveFirmwareAwareness()) {
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
        }

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // The same helper is called with false to unregister the receiver when the view goes away.
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    }

    public void showFirmwareCompleteDialog(LockboxGen4 lockbox, boolean bSuccess){

        // Marks a result as received so that a pending timeout, if it fires, does not report
        // failure again.
        bGotBoxUpdateAdvertisement = true;

        if(tmrTimeOutUpdateAdvertising != null) {
            tmrTimeOutUpdateAdvertising.cancel();
            tmrTimeOutUpdateAdvertising = null;
        }

        // With a lockbox, the BLE-updates call is marked as completed and a connection is opened
        // to read events; a null lockbox skips this.
        if (lockbox != null) {
            lockbox.setbBLEUpdatesCallCompleted(true);
            lockbox.connect("ReadEvents");
        }

        // The completion dialog replaces the update dialog only while that dialog is showing and
        // the user has not confirmed it away; otherwise nothing further is shown.
        if(firmwareUpdateDialog != null) {
            if (firmwareUpdateDialog.isShowing()) {

                firmwareUpdateDialog.dismiss();
                if (!bFirmwareDialogDismissed) {

                    LayoutInflater layoutInflaterAndroid = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View mView = layoutInflaterAndroid.inflate(R.layout.firmware_update_progress, null);


                    TextView textUpdating = (TextView)mView.findViewById(R.id.textUpdating);
                    TextView textWait = (TextView)mView.findViewById(R.id.textWait);
                    ProgressBar progressBarLeft = (ProgressBar)mView.findViewById(R.id.progressBarLeft);
                    Button buttonOK = (Button)mView.findViewById(R.id.buttonOK);
                    ProgressBar progressBarRight = (ProgressBar)mView.findViewById(R.id.progressBarRight);
                    ImageView imageCompleted = (ImageView)mView.findViewById(R.id.imageCompleted);

                    if(bSuccess) {
                        textUpdating.setText(AppData.getLanguageText("updatecompleted"));
                    }else{
                        textUpdating.setText(AppData.getLanguageText("updatefailed"));
                    }
                    textWait.setVisibility(View.GONE);
                    buttonOK.setText(AppData.getLanguageText("ok"));
                    progressBarRight.setVisibility(View.GONE);
                    imageCompleted.setVisibility(View.VISIBLE);

                    // The left bar is set to 100 on both success and failure; only the heading
                    // text tells the two apart.
                    progressBarLeft.setProgress(100);


                    // The lambda reads the static field when clicked, so it dismisses whichever
                    // completion dialog is current at that moment.
                    buttonOK.setOnClickListener(v -> firmwareCompleteDialog.dismiss());

                    // A new completion dialog is built only when none exists or the previous one
                    // is hidden, so a visible one is never stacked.
                    if(firmwareCompleteDialog == null) {
                        firmwareCompleteDialog = new MaterialDialog.Builder(getActivity())
                                .customView(mView, false)
                                .cancelable(false)
                                .show();
                    }else{
                        //If the dialog is not null, check to see if it is visible.
                        if(!firmwareCompleteDialog.isShowing()){
                            firmwareCompleteDialog = new MaterialDialog.Builder(getActivity())
                                    .customView(mView, false)
                                    .cancelable(false)
                                    .show();
                        }
                    }
                }
            }
        }
    }

    public void showFirmwareUpdateDialog(){

        // The update dialog is shown only when none exists or the current one is hidden, and never
        // after the user has confirmed it.
        boolean bShow = false;

        if(firmwareUpdateDialog == null) {
            bShow = true;
        }else{
            if (!firmwareUpdateDialog.isShowing()) {
                bShow = true;
            }
        }

        if(bShow && !bFirmwareDialogDismissed) {
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = layoutInflaterAndroid.inflate(R.layout.firmware_update_progress, null);

            TextView textUpdating = (TextView)mView.findViewById(R.id.textUpdating);
            TextView textWait = (TextView)mView.findViewById(R.id.textWait);
            ProgressBar progressBarLeft = (ProgressBar)mView.findViewById(R.id.progressBarLeft);
            Button buttonOK = (Button)mView.findViewById(R.id.buttonOK);


            progressBarLeft.setProgress(0);
            textUpdating.setText(AppData.getLanguageText("pleaseleavetheappopen"));
            textWait.setText(AppData.getLanguageText("importantupdateinprogress"));
            buttonOK.setText(AppData.getLanguageText("confirm"));


            // Confirm stops further update and completion dialogs for this instance and closes the
            // current one.
            buttonOK.setOnClickListener((View v) -> {
                    bFirmwareDialogDismissed = true;
                    firmwareUpdateDialog.dismiss();
            });

            // Not cancelable, so outside taps and back presses do not close it; only Confirm or a
            // completion dismisses it.
            firmwareUpdateDialog = new MaterialDialog.Builder(getActivity())
                    .customView(mView, false)
                    .cancelable(false)
                    .show();
        }
    }

    /**
     * Closes any retrieving dialog first, then shows a one-button dialog whose positive button
     * only dismisses it; sMessage is a language key, not display text.
     */
    public void showMessage(String sMessage){

        if (propertySummaryDialog != null) {
            if (propertySummaryDialog.isShowing()) {
                propertySummaryDialog.dismiss();
            }
        }

        final BrandedNoImageDialog bni = new BrandedNoImageDialog();
        final MaterialDialog dialog = bni.showDialog("", AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));

        bni.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets only the left bar, as a floored percentage from getCompletionPercentage; does nothing
     * before the update dialog has been created.
     */
    public void updatePagesComplete(int pagesComplete, int totalPages){
        if(firmwareUpdateDialog != null) {
            ProgressBar progressBarLeft = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progressBarLeft);
            progressBarLeft.setProgress(getCompletionPercentage(pagesComplete,totalPages ));
        }
    }
}
