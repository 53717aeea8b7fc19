/*
 * Runs the safety-contacts screen as a Conductor controller. It lists the contacts stored by
 * AgentSafetyData and adds new ones through a disclosure dialog, the READ_CONTACTS permission and
 * the system contact picker. Continue requires at least one stored contact, then shows a
 * disclaimer and asks for the fingerprint or the PIN. Either successful check turns the agent
 * safety setting on, uploads app settings and pushes AgentSafetyOptInConfirm. The dialog callbacks
 * share enterPINDialog, bUseTouchID and the inflated view, and onCreateView must run before
 * anything that touches the bound views.
 */
package com.pelvatro.sentrismartv2.controllers.AgentSafety;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AgentSafetyRecord;
import com.pelvatro.sentrismartv2.adapters.ContactsAdapter;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.OptIn.AgentSafetyOptInConfirm;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.tools.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class AgentSafety extends Controller {

    @BindView(R.id.contactList)
    public RecyclerView contactList;

    @BindView(R.id.addcontactbutton)
    Button addcontactbutton;

    @BindView(R.id.contactsLayout)
    RelativeLayout contactsLayout;

    @BindView(R.id.agentSafetyContactsTitle)
    TextView agentSafetyContactsTitle;

    @BindView(R.id.agentSafetyContactsText)
    TextView agentSafetyContactsText;

    @BindView(R.id.continueButton)
    Button continueButton;

    public ContactsAdapter adapter;

    /**
     * Request code for the contacts permission, matched again in onRequestPermissionsResult to
     * resume the add-contact flow.
     */
    public static final int SENTRISMART_PERMS_CONTACTS = 0;
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    public static final int PICK_CONTACT = 1;

    Activity activity;

    Context context = getApplicationContext();

    Boolean bFromPermRequest = false;

    /**
     * Set to the controller whose view was most recently created in onCreateView and returned by
     * getInstance; it stays null until a view has been created.
     */
    private static AgentSafety instance;

    public View view;

    private ArrayList<AgentSafetyRecord> listItems = new ArrayList<AgentSafetyRecord>();

    public MaterialDialog enterPINDialog;
    /**
     * Chooses fingerprint or PIN when the disclaimer is accepted. Cancelling the fingerprint
     * dialog toward the PIN sets it false, so the next accept goes straight to the PIN. It returns
     * to true after a PIN success, or after the PIN dialog is cancelled, whenever the in-app
     * fingerprint setting is on.
     */
    public boolean bUseTouchID = AppData.getUseTouchIDInApp();

    /**
     * Read from the arguments bundle and only forwarded to AgentSafetyOptInConfirm, so the next
     * screen knows which flow it came from.
     */
    Boolean bFromOptIn = false;

    /**
     * Stores the flag under "FROMOPTIN" in the arguments so the Bundle constructor below can
     * rebuild the controller with the same value.
     */
    public AgentSafety(Boolean bFromOptIn){
        this(new BundleBuilder(new Bundle())
        .putBoolean("FROMOPTIN", bFromOptIn).build());
    }

    /**
     * Restores the flag from the arguments; a bundle without the key gives false.
     */
    public AgentSafety(Bundle args){
        super(args);
        bFromOptIn = args.getBoolean("FROMOPTIN", false);
    }

    /**
     * Opens the PIN prompt with the standard enter-PIN text.
     */
    public void getPIN(){
        getPIN(AppData.getLanguageText("enterpin"));
    }

    /**
     * Closes any PIN dialog already open so only one is ever shown, then asks AppData for the
     * lockout status. A new prompt appears only when the status is UNLOCKED. The three timed
     * lockouts show the lockout message instead, and any other status does nothing.
     */
    public void getPIN(String messageText){

        if (enterPINDialog != null && enterPINDialog.isShowing())
            enterPINDialog.dismiss();

        AppData.PIN_RESULT val = AppData.getPINStatus();

        if (val == AppData.PIN_RESULT.UNLOCKED)
        {
            PinEntryDialog pinDialog = new PinEntryDialog();

            if (messageText.equals(AppData.getLanguageText("SE-80015"))){
                enterPINDialog = pinDialog.showDialog(messageText,
                        "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            }
            else{
                enterPINDialog = pinDialog.showDialog(messageText,
                        "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
            }

            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.pinNumber);

            // Lets the keyboard's Enter key submit the PIN the same way as the OK button. It
            // returns true only for Enter key-down so that other keys still reach the field.
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        String editTextPINVal = editTextPIN.getText().toString();
                        verifyPIN(editTextPINVal);
                        return true;
                    }
                    return false;
                }
            });

            // The "neutral" button is the one labelled cancel in both showDialog calls above.
            View posButton = pinDialog.getButton("positive");
            View negButton = pinDialog.getButton("neutral");

            posButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from validation is logged and reported to analytics, and the
                    // dialog stays open.
                    try {
                        String editTextPINVal = editTextPIN.getText().toString();
                        verifyPIN(editTextPINVal);
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }

                }
            });

            // Cancelling the PIN dialog gives fingerprint another chance on the next disclaimer
            // accept, undoing the false set when the fingerprint dialog was cancelled toward the
            // PIN.
            negButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterPINDialog.dismiss();
                    if (AppData.getUseTouchIDInApp()) {
                        bUseTouchID = true;
                    }
                }
            });

            // The keyboard is shown and the field focused so the user can type at once.
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();
        } else {
            // A lockout status such as FIVE_MINUTES closes any PIN dialog and shows the matching
            // lockout message instead of a prompt.
            switch (val) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    if (enterPINDialog != null && enterPINDialog.isShowing())
                        enterPINDialog.dismiss();
                    DialogHelper.showPINLockout(val);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Shows the fingerprint dialog. Its callback repeats the success path of verifyPIN's OK case
     * and, on failure, routes either to the PIN prompt or to the failed-fingerprint dialog.
     */
    private void authWithFingerprint(){

        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
        final ToggleButton useTouchIDButton = (ToggleButton) view.findViewById(R.id.enableTouchID);
        FingerprintManager.AuthenticationCallback mFpCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();

                // The setting is saved locally first and then uploaded, and the confirmation
                // screen is pushed on top of this one.
                AppData.setAgentSafetySetting(true);
                new UploadAppSettingsCall().execute();

                getRouter().pushController(RouterTransaction.with(new AgentSafetyOptInConfirm(true, bFromOptIn))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognised finger only updates the message; the dialog stays open so
                // the user can retry.
                dialogClass.setErrorMessage("Authentication Failed");
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
                dialogClass.setErrorMessage((String) helpString);
            }

            @Override
            public void onAuthenticationError(int errMsgId, final CharSequence errString) {
                // Every error clears the open-with-fingerprint setting before the error code is
                // examined.
                AppData.setOpenLBWithFingerprint(false);
                // On the cancel code, a set bCancel flag on the dialog just closes it. Otherwise
                // the dialog is closed, the PIN prompt opens and fingerprint is disabled for the
                // next accept.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED){
                    if (dialogClass.bCancel)
                        dialogClass.dismissDialog();
                    else{
                        dialogClass.dismissDialog();
                        getPIN();
                        bUseTouchID = false;
                    }
                }
                else{
                    // Any other error closes the dialog and offers the PIN through
                    // showFailedFingerprint.
                    dialogClass.dismissDialog();
                    showFailedFingerprint();
                }
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), mFpCallback);

    }

    public static AgentSafety getInstance(){

        return  instance;

    }

    /**
     * Loads every stored contact through a fresh AgentSafetyData and returns true when the list
     * has at least one entry. It is static so it can be called without a controller instance.
     */
    public static boolean hasContacts(){

        AgentSafetyData agentSafetyData = new AgentSafetyData();

        ArrayList<AgentSafetyRecord> listItems;

        listItems = agentSafetyData.getAllContacts();

        if (listItems.size() > 0)
            return  true;
        else
            return false;

    }

    /**
     * Pops the current controller before pushing Initialize(false), so the new screen replaces the
     * top of the router's stack rather than stacking on it.
     */
    public static void sendToInitialize() {
        AppData.getRouter().popCurrentController();
        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * With the permission granted, it launches the picker, whose result arrives in
     * onActivityResult. Otherwise it requests READ_CONTACTS, and a grant calls this method again
     * from onRequestPermissionsResult to launch the picker.
     */
    private void showContacts() {

        if (AppData.hasContactPermission()) {
            // Contact permission is already granted.
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(pickContact, PICK_CONTACT);
        }
        else{
            bFromPermRequest = true;
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_CONTACTS}, SENTRISMART_PERMS_CONTACTS);
        }
    }

    /**
     * Offers "use PIN", which opens the PIN prompt, or cancel, which only closes the dialog.
     */
    private void showFailedFingerprint(){
        final BrandedDialogController brandedDialog = new BrandedDialogController();
        final MaterialDialog failedFingerprintDialog = brandedDialog.showDialog("",
                "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.fingerprint_error, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        View posButton = brandedDialog.getButton("positive");
        View negButton = brandedDialog.getButton("neutral");

        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedFingerprintDialog.dismiss();
                getPIN();
            }
        });

        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedFingerprintDialog.dismiss();
            }
        });
    }

    /**
     * Title and body are language-text keys resolved here. The redirect flag is copied into a
     * final local so the click listener can read it, and when it is true, OK goes to Initialize
     * before the dialog is dismissed.
     */
    public static void showMessage(String messageBodyID, String messageTitleID, Boolean bRedirectToInitialize){
        final Boolean goToInitialize = bRedirectToInitialize;

        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();

        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText(messageTitleID),
                AppData.getLanguageText(messageBodyID), AppData.getLanguageText("ok"));

        View posButton = brandedDialog.getButton("positive");

        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToInitialize)
                    sendToInitialize();

                dialog.dismiss();

            }
        });
    }

    /**
     * Shown when Continue is pressed with nothing stored. OK turns the safety setting off and
     * clears the has-contacts flag.
     */
    public void noContactsPopup(){
        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();

        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText("agentsafetynocontacts"),
                AppData.getLanguageText("nocontactsselected"), AppData.getLanguageText("ok"));

        View posButton = brandedDialog.getButton("positive");

        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppData.setAgentSafetySetting(false);
                AppData.setHasAgentSafetyContacts(false);
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only handles the picker's result; cancelled picks and other request codes change
        // nothing.
        if (reqCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                ContentResolver cr = SentriSmart.getContext().getContentResolver();
                Cursor cursor = cr.query(contactData, null, null, null, null);

                // An empty cursor leaves everything as it was, and no contact is saved.
                if (cursor.moveToFirst()) {


                    String phoneNo = "", emailAddress = "";
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // The phone table is queried only when the contact reports at least one
                    // number.
                    if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        // Prefer the mobile number, else the first number of the contact
                        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                        // Example rows of home "A", work "B" and mobile "C": the first row sets
                        // "A", work is skipped because it is not first, and mobile replaces it
                        // with "C" and stops. Without a mobile row the result stays "A".
                        while (phones.moveToNext()) {
                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                            if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                                phoneNo = number;
                                break;
                            } else if (phones.isFirst()) {
                                phoneNo = number;
                            }

                        }
                        phones.close();
                    }
                    // Only the first email row is read; a contact with several addresses keeps
                    // just that one.
                    Cursor emails = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);

                    if (emails.moveToNext()) {
                        emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                    emails.close();

                    // The contact is saved if it has a phone or an email. One with neither is
                    // silently ignored, and Continue is left as it was.
                    if (!phoneNo.equals("") || !emailAddress.equals("")) {

                        AgentSafetyData agentSafetyData = new AgentSafetyData();

                        agentSafetyData.saveContact(id, name, emailAddress, phoneNo);

                        ArrayList<AgentSafetyRecord> listItems;

                        listItems = agentSafetyData.getAllContacts();

                        // The adapter is rebuilt from the full stored list rather than appended
                        // to, so the list shows exactly what AgentSafetyData holds after the save.
                        adapter = new ContactsAdapter(listItems, getApplicationContext(), getClass().getSimpleName());
                        contactList.setAdapter(adapter);
                        contactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        adapter.notifyDataSetChanged();
                        continueButton.setEnabled(true);
                    }

                }
            }
        }
    }

    /**
     * Re-reads storage instead of trusting the list on screen: with no contacts it shows the
     * no-contacts popup, otherwise the disclaimer.
     */
    @OnClick(R.id.continueButton)
    public void onContinueClick() {
        if (AgentSafety.hasContacts() == false)
            noContactsPopup();
        else{
            showDisclaimer();
        }
    }

    /**
     * Sets the static instance and binds the views before any bound field is used. It then sizes
     * and fills the list from storage, sets the localized texts and wires the add button.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        instance = this;

        view = inflater.inflate(R.layout.agent_safety, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);

        AgentSafetyData agentSafetyData = new AgentSafetyData();

        ArrayList<AgentSafetyRecord> listItems;

        listItems = agentSafetyData.getAllContacts();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each row is given 104 units, scaled by the screen's horizontal dpi over the 160
        // baseline. For example, 3 contacts at an xdpi of 320 give 3 * 104 * 2 = 624 pixels of
        // minimum height.
        int heightInDB = Math.round(listItems.size() * 104 * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

        contactList.setMinimumHeight(heightInDB);
        contactList.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));

        adapter = new ContactsAdapter(listItems, getApplicationContext(), getClass().getSimpleName());

        agentSafetyContactsTitle.setText(AppData.getLanguageText("safetycheck"));
        agentSafetyContactsText.setText(AppData.getLanguageText("safetycheckdescription"));
        addcontactbutton.setText(AppData.getLanguageText("safetyalerts"));
        continueButton.setText(AppData.getLanguageText("continue"));

        contactList.setAdapter(adapter);
        contactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        adapter.setUpItemTouchHelper();

        // Adding a contact always goes through the disclosure dialog first; the picker opens only
        // after the user agrees.
        addcontactbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclosureMessage();
            }
        });

        return view;
    }

    /**
     * Only the contacts request is handled. A grant re-enters showContacts, which now launches the
     * picker, and a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult
            (int requestCode, String permissions[], int[] grantResults){
        switch (requestCode) {
            case SENTRISMART_PERMS_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showContacts();
                }
                break;
        }
    }

    /**
     * Deletes the contact from storage. When the last one is removed, the safety setting is turned
     * off and Continue is disabled, so the PIN flow cannot start without contacts.
     */
    public void removeContact(String id) {

        AgentSafetyData agentSafetyData = new AgentSafetyData();

        agentSafetyData.deleteContact(id);

        if (!hasContacts()) {
            AppData.setAgentSafetySetting(false);
            continueButton.setEnabled(false);
        }

    }

    /**
     * The disclaimer cannot be dismissed by tapping outside it, so the user must accept or
     * decline.
     */
    public void showDisclaimer()
    {
        LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dlgView = inflater.inflate(R.layout.agent_safety_disclaimer, null);
        TextView messageView = (TextView)dlgView.findViewById(R.id.message);

        messageView.setText(AppData.getLanguageText("agentsafetydisclaimer"));

        new MaterialDialog.Builder(this.getActivity())
                .customView(dlgView, false)
                .cancelable(false)
                .positiveText(AppData.getLanguageText("acceptsafetypin"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        // Fingerprint is used only when both the app setting and bUseTouchID are
                        // true; every other combination goes to the PIN prompt.
                        if (AppData.getUseTouchIDInApp()){
                            if (bUseTouchID)
                                authWithFingerprint();
                            else
                                getPIN();

                        }else
                            getPIN();

                    }
                })
                .neutralText(AppData.getLanguageText("decline"))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining clears the same two flags as the no-contacts popup.
                        dialog.dismiss();
                        AppData.setAgentSafetySetting(false);
                        AppData.setHasAgentSafetyContacts(false);
                    }
                })
                .show();
    }

    /**
     * Agree hands off to showContacts, which either opens the picker or requests the permission;
     * disagree only closes the dialog.
     */
    public void showDisclosureMessage(){
        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText("contactdisclosuretitle"),
                AppData.getLanguageText("contactdisclosuremessage"), AppData.getLanguageText("agree"), AppData.getLanguageText("disagree"));

        View posButton = brandedDialog.getButton("positive");
        View negButton = brandedDialog.getButton("neutral");

        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContacts();
                dialog.dismiss();
            }
        });

        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Validates the entry through AppData and branches on the status it returns.
     */
    public void verifyPIN(String editTextPINVal){
        SentriSmart.showKeyboard();
        AppData.PIN_RESULT val = AppData.validatePIN(editTextPINVal, getActivity());
        switch (val){
            case OK:
            {
                // On OK, the PIN dialog closes, the setting is saved and uploaded, and fingerprint
                // is re-enabled if the app setting allows before the confirmation screen is
                // pushed.
                enterPINDialog.dismiss();

                AppData.setAgentSafetySetting(true);

                new UploadAppSettingsCall().execute();

                if (AppData.getUseTouchIDInApp()) {
                    bUseTouchID = true;
                }

                getRouter().pushController(RouterTransaction.with(new AgentSafetyOptInConfirm(true, bFromOptIn))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));

                break;
            }
            // A wrong PIN turns the setting off and reopens the prompt with the SE-80015 text,
            // which adds the forgot-PIN button in getPIN.
            case INVALID:
                AppData.setAgentSafetySetting(false);
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            // WARNING shows the lockout message but leaves the PIN dialog open, unlike the timed
            // lockouts below, which close it first.
            case WARNING:
                DialogHelper.showPINLockout(val);
                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null && enterPINDialog.isShowing())
                    enterPINDialog.dismiss();
                DialogHelper.showPINLockout(val);
                break;
            default:
                break;

        }
    }
}
