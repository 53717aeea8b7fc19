/*
 * Shows the signed-in user's profile screen: name, phone and email with verification badges, the
 * card serial and a barcode drawn from it, and, when the link-account switch is on, a dropdown of
 * linked associations. The dropdown is built from linkedAccountsMap. Online, GetLinkedAccountsCall
 * fills that map through deliverResponse; offline, the map is used as it stands. Then
 * showlinkedAccountsData rebuilds accountsList with the link option appended last. Picking another
 * account asks for confirmation and runs SwitchAccountCall, whose success reinitializes the app.
 * Picking the link option opens a form whose result arrives in spinnerResponse.
 */
package com.pelvatro.sentrismartv2.controllers.UserSettings;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.interfaces.SpinnerResponse;
import com.pelvatro.sentrismartv2.interfaces.SwitchAccountResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetLinkedAccountsCall;
import com.pelvatro.sentrismartv2.tasks.InitializeCall;
import com.pelvatro.sentrismartv2.tasks.LinkAcountCall;
import com.pelvatro.sentrismartv2.tasks.SwitchAccountCall;
import com.pelvatro.sentrismartv2.tasks.VerifyCellCall;
import com.pelvatro.sentrismartv2.tasks.VerifyEmailCall;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Implements three callback interfaces so the calls it starts can report back: ResponseView for
 * the linked-accounts list, SpinnerResponse for a newly linked account and SwitchAccountResponse
 * for a switch result.
 */
public class UserSettings extends Controller implements ResponseView,SpinnerResponse, SwitchAccountResponse{

    public static final String TAG = "UserSettings";

    @BindView(R.id.image_user)
    ImageView imageUser;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.button_verify_cell)
    Button btnVerifyCell;
    @BindView(R.id.button_verify_email)
    Button btnVerifyEmail;
    @BindView(R.id.image_cell_not_verified)
    ImageView imageCellNotVerified;
    @BindView(R.id.image_cell_verified)
    ImageView imageCellVerified;
    @BindView(R.id.image_email_not_verified)
    ImageView imageEmailNotVerified;
    @BindView(R.id.image_email_verified)
    ImageView imageEmailVerified;
    @BindView(R.id.text_card_sn)
    TextView textCardSN;
    @BindView(R.id.image_barcode)
    ImageView imageBarcode;
    @BindView(R.id.account_link_dropdown)
    Spinner accountLinkDropdown;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    ArrayAdapter<String> accountLinkAdapter;
    ArrayList<String> accountsList;


    /**
     * Maps association id to display name, and LinkedHashMap keeps insertion order, so the
     * dropdown lists accounts in the order entries were added. Entries are only added here, never
     * removed.
     */
    LinkedHashMap<String,String> linkedAccountsMap = new LinkedHashMap<>();

    /**
     * Counts taps on the user photo for the firmware-picking toggle; nothing in this class resets
     * it.
     */
    private int iClicks;

    /**
     * Public static, so it is reachable without an instance of this controller; it is set only
     * when linking starts in showAccountLinkPopUp.
     */
    public static MaterialDialog progressDialog;

    /**
     * Set in onCreateView and returned by getInstance; the link and switch calls receive it as
     * their response target.
     */
    static UserSettings instance;

    /**
     * Row of the current association in accountsList, used to put the dropdown back after a cancel
     * or a pick that must not stay selected. Example: [A, B, link option] with current association
     * B gives 1.
     */
    private int currentAssociationIndex;

    /**
     * Name of the account most recently linked through spinnerResponse; empty until then.
     */
    public String linkedAccount = "";


    public static UserSettings getInstance() {
        return instance;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        MainActivity.setTitleImage();
        ((MainActivity)getActivity()).setEditIcon();

        ((MainActivity)getActivity()).setSelectedItem(R.id.nav_settings);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);

    }

    /**
     * Hides every toolbar icon whenever a transition involving this controller starts.
     */
    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);
        ((MainActivity)getActivity()).hideAllIcons();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.user_settings, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding has to come before any @BindView field is used, and everything below relies on
        // it.
        ButterKnife.bind(this, view);

        // Published here so getInstance returns the controller whose view was just created.
        instance = this;

        //===========APP VARIABLES=================
        textUserName.setText(AppData.getAgentName());
        textPhone.setText("Phone: " + AppData.getUserCellNumber());

        // With the verification switch off, both badges and the verify button are hidden, whatever
        // the stored state.
        if(!AppData.getAppTextPhoneVerificationFeatureSwitch()){
            imageCellVerified.setVisibility(View.GONE);
            imageCellNotVerified.setVisibility(View.GONE);
            btnVerifyCell.setVisibility(View.GONE);
        }else{
            // Boolean.valueOf on the stored string is true only for "true" in any letter case, so
            // null or any other value shows the not-verified badge and the button.
            if(Boolean.valueOf(AppData.getUserCellVerified())) {
                imageCellVerified.setVisibility(View.VISIBLE);
                imageCellNotVerified.setVisibility(View.GONE);
                btnVerifyCell.setVisibility(View.GONE);
            }else{
                imageCellVerified.setVisibility(View.GONE);
                imageCellNotVerified.setVisibility(View.VISIBLE);
                btnVerifyCell.setVisibility(View.VISIBLE);
            }
        }

        textEmail.setText(AppData.getUserEmail());

        // The email block is gated by the same phone verification switch as the phone block above.
        if(!AppData.getAppTextPhoneVerificationFeatureSwitch()){
            imageEmailVerified.setVisibility(View.GONE);
            imageEmailNotVerified.setVisibility(View.GONE);
            btnVerifyEmail.setVisibility(View.GONE);
        }else {
            if (Boolean.valueOf(AppData.getUserEmailVerified())) {
                imageEmailVerified.setVisibility(View.VISIBLE);
                imageEmailNotVerified.setVisibility(View.GONE);
                btnVerifyEmail.setVisibility(View.GONE);
            } else {
                imageEmailVerified.setVisibility(View.GONE);
                imageEmailNotVerified.setVisibility(View.VISIBLE);
                btnVerifyEmail.setVisibility(View.VISIBLE);
            }
        }

        textCardSN.setText(AppData.getRegisteredUserCardSN());

        // Hidden here; only deliverResponse and onError make it visible again.
        accountLinkDropdown.setVisibility(View.GONE);


        // Glide loads the agent photo asynchronously and crops it to a circle.
        Glide.with(getActivity()).load(AppData.getAgentPhoto()).apply(RequestOptions.circleCropTransform()).into(imageUser);

        imageUser.setOnClickListener((view1)->{
            if(AppData.getAssocName().equals("ExampleVendor")) {
                // This counts only for that one association name. From the fifth tap on, each tap
                // either enables firmware picking or reports that it is already on. Example: taps
                // 1 to 4 do nothing, tap 5 sets the flag, and tap 6 shows the already-enabled
                // toast.
                if (++iClicks >= 5) {
                    if (AppData.getCanPickFirmware()) {
                        Toast.makeText(SentriSmart.getContext(), "You already enabled this.", Toast.LENGTH_SHORT).show();
                    } else {
                        AppData.setCanPickFirmware(true);
                        Toast.makeText(SentriSmart.getContext(), "You can pick firmwares now.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The linked-accounts dropdown and the top bar are set up only when the link-account
        // feature switch is on.
        if(AppData.getLinkAccountFeatureSwitch()) {
            showLinkedAccounts();
            // Throws NullPointerException at once if the controller has no activity, before the
            // cast below.
            Objects.requireNonNull(getActivity());
            ((MainActivity)getActivity()).displayTopBar(Boolean.TRUE);
        }


        imageBarcode.setImageBitmap(getBarcodeBitmap());

        if(Boolean.valueOf(AppData.getCanSetServer())) {
            if((AppData.getTestLBSN() != null)&&(!AppData.getTestLBSN().equals(""))) {
            }
        }

        return view;   }


    public Bitmap getBarcodeBitmap(){
        // Spaces are stripped and the serial is wrapped in asterisks before drawing; for example,
        // "12 34" becomes "*1234*".
        String sCardSN = "*" + AppData.getRegisteredUserCardSN().replace(" ", "")+ "*";

        // The typeface is loaded from the app's assets on every call.
        Typeface tFont = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/fre3of9x.ttf");

        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTypeface(tFont);
        mTextPaint.setTextSize(60);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Bitmap size comes from the text metrics. Example: a measured width of 412.3 becomes 412.
        // An ascent of -45.0 puts the baseline at 45, and with a descent of 12.2 the height is
        // 57.2 + 0.5, cut to 57.
        int width = (int) (mTextPaint.measureText(sCardSN) + 0.5f); // round
        float baseline = -mTextPaint.ascent(); // ascent() is negative
        int height = (int) (baseline + mTextPaint.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 on the baseline makes the text fill the bitmap from its top-left corner.
        canvas.drawText(sCardSN, 0, baseline, mTextPaint);

        // The bitmap is stretched without filtering to the full screen width and a sixth of the
        // screen height, whatever the text's own aspect ratio; a 1080×1920 screen gives 1080×320.
        image = Bitmap.createScaledBitmap(image,DeviceData.getWidth(),DeviceData.getHeight()/6,false);

        return image;
    }

    @Override
    public boolean handleBack() {
        // The superclass result is ignored. This method always pops itself and returns true, so
        // the back press counts as handled.
        super.handleBack();
        ((MainActivity)getActivity()).setInfoIcon();
        getRouter().popCurrentController();
        return true;
    }



    @OnClick(R.id.button_verify_cell)
    public void verifyCellClicked() {
        // VerifyCellCall gets this controller so it can report back, and the SMS retriever starts
        // right after the request.
        new VerifyCellCall(this).execute();
        Toast.makeText(this.getActivity(), AppData.getLanguageText("sendingverificationcode"), Toast.LENGTH_LONG).show();
        startSmsRetriever();
        // After a code is requested, the phone shows as not verified with the button visible,
        // whatever it showed before.
        imageCellVerified.setVisibility(View.GONE);
        imageCellNotVerified.setVisibility(View.VISIBLE);
        btnVerifyCell.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_verify_email)
    public void verifyEmailClicked() {
        // Unlike the phone case, VerifyEmailCall gets no response target and no retriever is
        // started.
        new VerifyEmailCall().execute();
        Toast.makeText(this.getActivity(), AppData.getLanguageText("sendingverificationcode"), Toast.LENGTH_LONG).show();
        imageEmailVerified.setVisibility(View.GONE);
        imageEmailNotVerified.setVisibility(View.VISIBLE);
        btnVerifyEmail.setVisibility(View.VISIBLE);
    }


    /**
     *  Showing pop up for linking new account
     * @param anchorView
     */
    public void showAccountLinkPopUp(View anchorView) {

        // accountLinkAdapter must already exist here; this method is reached only from the
        // dropdown listener, which showlinkedAccountsData sets after creating the adapter.
        accountLinkAdapter.notifyDataSetChanged();
        LayoutInflater layoutInflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customView = layoutInflater.inflate(R.layout.dialog_account_link,null);

        TextView linkAccountLabel = customView.findViewById(R.id.text_account_link);

        EditText sentrikeyID =  customView.findViewById(R.id.edittext_sentrilockid);
        sentrikeyID.setHint(AppData.getLanguageText("sentrilockid"));

        EditText password =  customView.findViewById(R.id.edittext_password);
        password.setHint(AppData.getLanguageText("password"));

        linkAccountLabel.setText(AppData.getLanguageText("linkexistingaccount"));

        // The dialog is not cancelable, so only its three buttons close it.
        MaterialDialog dialogDefault = new MaterialDialog.Builder(getActivity())
                .customView(customView,false)
                .cancelable(false)
                .positiveText(AppData.getLanguageText("linkaccount"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The call is built before validation. If either field is empty, a toast
                        // is shown and the call is never executed.
                        LinkAcountCall linkAcountCall = new LinkAcountCall(getInstance(),getRouter());
                        if(TextUtils.isEmpty(sentrikeyID.getText()) || TextUtils.isEmpty(password.getText())){
                            Toast.makeText(SentriSmart.getContext(), "UserName and Password are required.", Toast.LENGTH_SHORT).show();
                        }else{
                            linkAcountCall.userName = sentrikeyID.getText().toString();
                            linkAcountCall.password = password.getText().toString();
                            // The progress dialog is stored in the static field before execution
                            // starts.
                            progressDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("linkingaccounts"), "");
                            linkAcountCall.execute();
                        }
                    }
                })
                .neutralText(AppData.getLanguageText("forgotpassword"))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The forgot-password address is the base URL joined with the configured
                        // path, opened through an ACTION_VIEW intent.
                        String url = AppData.getBaseUrl() + AppData.getDefaultUrls("APIURLForgotPassword");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                })
                .negativeText(AppData.getLanguageText("cancel"))
                .onNegative(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Cancel puts the dropdown back on the current association's row.
                                accountLinkDropdown.setSelection(getCurrentAssociationIndex());
                                dialog.dismiss();
                            }
                        }
                )
                .show();

    }

    /**
     * Shows list of linked accounts
     */
    public void showLinkedAccounts() {

        // Online, the spinner shows while GetLinkedAccountsCall runs, and the answer arrives in
        // deliverResponse or onError. Offline, the data already in linkedAccountsMap is shown at
        // once.
        if (!Api.getUsingOfflineMode()) {
            spinner.setVisibility(View.VISIBLE);
            GetLinkedAccountsCall linkedAccountsCall = new GetLinkedAccountsCall(this);
            linkedAccountsCall.execute(); }
        else {
            showlinkedAccountsData();
        }
    }

    /**
     * Showing the data in UI
     */
    public void showlinkedAccountsData() {

        // This name is captured once, so the listener below compares against the association at
        // load time.
        String currentAssociation = AppData.getAssocName();

        // accountsList is rebuilt from the map's values on every call, in the map's insertion
        // order.
        accountsList  = new ArrayList<String>(linkedAccountsMap.values());

        // With no linked accounts, the list holds only the current association, so its index is 0.
        if(accountsList.isEmpty()) {
            accountsList.add(0, currentAssociation);
        }
        // Example: map values [A, B] and current association B give index 1, and appending the
        // link option then makes [A, B, link option]. If the name is absent from a non-empty list,
        // indexOf gives -1.
        currentAssociationIndex = accountsList.indexOf(currentAssociation);

        // The link option is always the last row, and the listener finds it by its text, not by
        // its position.
        accountsList.add(AppData.getLanguageText("linkaccountoption"));

        accountLinkAdapter = new ArrayAdapter<String>(getActivity().getBaseContext(), R.layout.spinner_item_center, accountsList );
        accountLinkAdapter.setDropDownViewResource(R.layout.spinner_item_center);
        accountLinkDropdown.setAdapter(accountLinkAdapter);

        if(!accountsList.isEmpty()) {
            accountLinkDropdown.setSelection(currentAssociationIndex);
        }

        // Programmatic setSelection calls can fire this listener too; the resets below select the
        // current association, which neither branch acts on.
        accountLinkDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                if (!Api.getUsingOfflineMode()) {


                    // Picking the link option snaps the dropdown back first and then opens the
                    // link form; picking any account other than the current one asks to switch.
                    if( accountLinkDropdown.getSelectedItem().toString().equals(AppData.getLanguageText("linkaccountoption"))) {
                        accountLinkDropdown.setSelection(getCurrentAssociationIndex());
                        showAccountLinkPopUp(view);
                    }
                    else if(!accountLinkDropdown.getSelectedItem().toString().equals(currentAssociation)){
                       switchAccount();
                    }
                } else {

                    // Offline, any pick other than the current account shows the network message
                    // instead, and a link-option pick is also snapped back.
                    if(!accountLinkDropdown.getSelectedItem().toString().equals(currentAssociation)) {

                        if( accountLinkDropdown.getSelectedItem().toString().equals(AppData.getLanguageText("linkaccountoption"))) {
                            accountLinkDropdown.setSelection(getCurrentAssociationIndex());
                        }
                        showMessage(AppData.getLanguageText("networknotavailable"), "", "ok", "", "",false);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }


    @Override
    public void deliverResponse(Object response) {
        // The unchecked cast needs a Map of String to String. putAll merges into the existing map,
        // so a repeated id keeps its place and takes the new name.
        linkedAccountsMap.putAll((Map<? extends String, ? extends String>) response);
        showlinkedAccountsData();
        spinner.setVisibility(View.GONE);
        accountLinkDropdown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.logExceptionEventAnalytics(new Exception(e), this.getClass().getName(),false);
        // On failure the dropdown still appears with whatever the map holds; an empty map gives
        // only the current association and the link option.
        showlinkedAccountsData();
        spinner.setVisibility(View.GONE);
        accountLinkDropdown.setVisibility(View.VISIBLE);
    }

    @Override
    public void spinnerResponse(Object response, Object assocId) {
        linkedAccount = (String) response;

        linkedAccountsMap.put((String) assocId,linkedAccount);

        // The new account goes in at row 1. ArrayAdapter.insert also changes accountsList, which
        // backs the adapter.
        accountLinkAdapter.insert(linkedAccount, 1);
        // Rows from 1 onward move down by one, so the index follows the current account. Example:
        // [A, B, link option] at index 1 becomes [A, C, B, link option] at index 2, while index 0
        // stays 0.
        if (currentAssociationIndex >= 1) {
            currentAssociationIndex++;
        }
        accountLinkAdapter.notifyDataSetChanged();



    }

    /**
     * Scans linkedAccountsMap by display name and returns "" when nothing matches. The loop never
     * stops early, so when several entries share a name, the last match wins.
     */
    public String getAssocID(String accountName) {
        String assocID = "";

        Iterator hmIterator = linkedAccountsMap.entrySet().iterator();
        while (hmIterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) hmIterator.next();
            if(mapElement.getValue().equals(accountName)) {
                assocID = (String) mapElement.getKey();
            }
        }
        return assocID;
    }

    public void switchAccount(){
            // The selected name becomes the message and the two translated labels become the
            // switch and cancel buttons; true marks this as a switch, so the positive button runs
            // the call.
            showMessage(accountLinkDropdown.getSelectedItem().toString(), AppData.getLanguageText("accountswitching"),
                    AppData.getLanguageText("switchaccount"), "", AppData.getLanguageText("cancel"), true);
    }

    private void showMessage(String dashboardItem, String title, String positiveText, String neutralText, String negativeText, boolean bSwitchAccount) {

        MaterialDialog mainDialog;

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        // The overload is picked by which button texts are empty, and the first match wins.
        // switchAccount and the offline message both leave neutralText empty, so both take the
        // second branch with positive and negative labels.
        if((!neutralText.equals("")) && (!negativeText.equals(""))) {
            mainDialog = brandedNoImageDialog.showDialog(title,
                    AppData.getLanguageText(dashboardItem),
                    AppData.getLanguageText(positiveText),
                    AppData.getLanguageText(neutralText),
                    AppData.getLanguageText(negativeText));
        } else if(neutralText.equals(""))
        {
            mainDialog = brandedNoImageDialog.showDialog(title,
                    AppData.getLanguageText(dashboardItem),
                    AppData.getLanguageText(positiveText),
                    AppData.getLanguageText(negativeText));
        }else if(negativeText.equals(""))
        {
            mainDialog = brandedNoImageDialog.showDialog(title,
                    AppData.getLanguageText(dashboardItem),
                    AppData.getLanguageText(positiveText),
                    AppData.getLanguageText(neutralText));
        }else if((neutralText.equals("")) && (negativeText.equals(""))){
            mainDialog = brandedNoImageDialog.showDialog(title,
                    AppData.getLanguageText(dashboardItem),
                    AppData.getLanguageText(positiveText));
        }else
            mainDialog = brandedNoImageDialog.showDialog(title,
                    AppData.getLanguageText(dashboardItem),
                    AppData.getLanguageText(positiveText),
                    AppData.getLanguageText(neutralText));

            MaterialDialog finalButtonDialog = mainDialog;
            // Every dialog from this method carries the warning image.
            brandedNoImageDialog.showWarningImage(Boolean.TRUE);



        // Only an account switch starts a call on positive; for the offline message the positive
        // button just closes the dialog.
        brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    if(bSwitchAccount) {
                        // The id is looked up by the name the dropdown shows at click time.
                        String assocID = getAssocID(accountLinkDropdown.getSelectedItem().toString());
                        SwitchAccountCall switchCall = new SwitchAccountCall(getInstance());
                        switchCall.assocID = assocID;
                        switchCall.execute();
                    }
                    finalButtonDialog.dismiss();
                }
        });

        // This button closes the dialog and returns the dropdown to the current association, so a
        // declined pick does not stay selected.
        brandedNoImageDialog.getButton("neutral").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalButtonDialog.dismiss();
                accountLinkDropdown.setSelection(getCurrentAssociationIndex());

            }
        });
    }

    @Override
    public void SwitchAccountResponse(String responseMessage) {
        // Only the exact text "Success" goes on. InitializeCall gets the activity and is flagged
        // as coming from an account switch before it runs; any other message does nothing here.
        if(responseMessage.equals("Success")) {
            InitializeCall init = new InitializeCall(getRouter());
            init.activity = getActivity();
            init.bFromAccountSwitch = true;
            init.execute();
        }

    }

    /**
     * Shows a one-button dialog. When success is false, pressing OK also pops the top controller
     * from the router held in AppData.
     */
    public static void showMessage(String responseDescription, String title, boolean success) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        brandedNoImageDialog.showDialog(title, responseDescription, AppData.getLanguageText("ok"));


        brandedNoImageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandedNoImageDialog.dismissDialog();
                if (!success) {
                    AppData.getRouter().popCurrentController();
                }
            }
        });
    }

    /**
     * Read by the cancel paths; the value is set in showlinkedAccountsData and shifted in
     * spinnerResponse.
     */
    private int getCurrentAssociationIndex() {
        return currentAssociationIndex;
    }


    /**
    * Starts the SMS retriever to receive the verification code
    * */
    private void startSmsRetriever() {

        // Starts Play services' SMS retriever for this activity; the task reports whether it
        // started through the listeners below, asynchronously.
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Ready to receive SMS.
                Log.d(TAG, "SMS Retriever Succussfully started");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // SMS Retriever Not Available !!!
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(),false);
                // The failure toast appears at most once while the cell is unverified, because the
                // shown flag is stored as "true" right after.
                if( !Boolean.valueOf(AppData.getUserCellVerified()) &&  !Boolean.valueOf(AppData.getUserCellNotVerifiedMsgShown())){
                    Toast.makeText( getActivity(), AppData.getLanguageText("phoneverificationfail"), Toast.LENGTH_LONG).show();
                    AppData.setUserCellNotVerifiedMsgShown("true");
                }
                Log.d(TAG, "SMS Retriever could not be started");
            }
        });
    }

}
