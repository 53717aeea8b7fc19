/*
 * Runs the safety-check settings screen as a Conductor controller, and manages the list of alert
 * contacts kept through AgentSafetyData. Turning the toggle off writes the setting, uploads it and
 * closes the screen at once. Turning it on first checks for contacts, then shows a disclaimer,
 * then asks for a fingerprint or PIN, and only then writes true. The add-contact button shows a
 * disclosure, requests the contacts permission when needed, and opens the system picker; the
 * result is saved and the list is rebuilt. The callbacks share enterPINDialog, bUseTouchID and
 * bSuppressToggle, and onCreateView stores the screen in the static instance.
 */
package com.pelvatro.sentrismartv2.controllers.AgentSafety;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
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
import com.pelvatro.sentrismartv2.tools.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class AgentSafetyDisable extends Controller {

    /**
     * Replaced by a new adapter each time a contact is picked in onActivityResult, so anything
     * holding the old reference sees a stale list.
     */
    public ContactsAdapter adapter;

    /**
     * getPIN dismisses any showing dialog before assigning a new one, so at most one PIN dialog
     * from this screen is open; verifyPIN dismisses it on success.
     */
    public MaterialDialog enterPINDialog;

    @BindView(R.id.addcontactbutton)
    Button addcontactbutton;

    @BindView(R.id.enableSafetyCheckToggle)
    ToggleButton enableSafetyCheckToggle;

    @BindView(R.id.txtEnableSafetyCheck)
    TextView txtEnableSafetyCheck;

    @BindView(R.id.txtSafetyCheckSettings)
    TextView txtSafetyCheckSettings;

    @BindView(R.id.txtSafetyNotificationAlertSettings)
    TextView txtSafetyNotificationAlertSettings;

    @BindView(R.id.txtSafetyCheckDescription)
    TextView txtSafetyCheckDescription;

    @BindView(R.id.layout_AgentSafetyAlerts)
    RelativeLayout layoutAgentSafetyAlerts;

    @BindView(R.id.contactList)
    public RecyclerView contactList;

    /**
     * Assigned in onCreateView and never cleared in this class, so getInstance returns the last
     * created screen, or null before any view was built.
     */
    private static AgentSafetyDisable instance = null;

    /**
     * Request code passed to requestPermissions in showContacts and matched in
     * onRequestPermissionsResult.
     */
    public static final int SENTRISMART_PERMS_CONTACTS = 0;

    Activity activity;

    /**
     * Starts from the app-wide setting. It is set to false when the user leaves the fingerprint
     * dialog for the PIN, so a later disclaimer accept goes straight to the PIN. It is set back to
     * true after a PIN cancel or success while the app setting is on.
     */
    public boolean bUseTouchID = AppData.getUseTouchIDInApp();
    public View view;
    Context context = getApplicationContext();
    Boolean bFromPermRequest = false;
    /**
     * True only while uncheckToggle runs, so the toggle listener ignores the uncheck that the code
     * makes itself.
     */
    private boolean bSuppressToggle = false;
    final ArrayList<AgentSafetyRecord> listItems = new ArrayList<>();

    public static AgentSafetyDisable getInstance() {
        return instance;
    }

    /**
     * Loads every stored contact on each call and reports whether there is at least one. It is
     * used both before enabling and after a removal.
     */
    public static boolean hasContacts()
    {
        AgentSafetyData dbData = new AgentSafetyData();
        ArrayList<AgentSafetyRecord> dbArray = dbData.getAllContacts();

        if (dbArray.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Uses the router held by AppData rather than this controller's own router. It is static so
     * that showMessage can call it without an instance.
     */
    public static void sendToInitialize()
    {
        AppData.getRouter().popCurrentController();
        Router currentRouter = AppData.getRouter();

        currentRouter.pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * Uses the standard "enterpin" text as the title; the overload below does the work.
     */
    public void getPIN()
    {
        String title = AppData.getLanguageText("enterpin");
        getPIN(title);
    }

    public void getPIN(String title)
    {
        if ((enterPINDialog != null) && (enterPINDialog.isShowing()))
            enterPINDialog.dismiss();

        AppData.PIN_RESULT status = AppData.getPINStatus();

        if (status == AppData.PIN_RESULT.UNLOCKED)
        {
            PinEntryDialog dialogClass = new PinEntryDialog();

            // Allow the forgot PIN feature if there is an invalid attempt
            if (title.equals(AppData.getLanguageText("SE-80015")))
                enterPINDialog = dialogClass.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            else
                enterPINDialog = dialogClass.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));

            KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.txtItemName);

            // Pressing Enter submits the PIN just like the OK button, and returning true consumes
            // the key; all other keys return false and reach the field as normal.
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            String pinStr = editTextPIN.getText().toString();
                            verifyPIN(pinStr);
                            return true;
                        }
                    }
                    return false;
                }

            });

            // When password is entered
            View yesButton = dialogClass.getButton("positive");
            // The neutral button acts as Cancel for this dialog.
            View noButton = dialogClass.getButton("neutral");

            // If yes button selected
            yesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // A failure during verification is logged and the dialog stays open rather
                    // than crashing the screen.
                    try {

                        String pinStr = editTextPIN.getText().toString();
                        verifyPIN(pinStr);

                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }
                }
            });

            // If no button selected
            noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Cancel closes the PIN dialog
                    enterPINDialog.dismiss();
                    // Unchecks the toggle without running the listener's disable branch, which
                    // would upload the setting and close the screen.
                    uncheckToggle();

                    // Re-enables fingerprint for the next attempt in case the fingerprint dialog
                    // had switched this session to the PIN.
                    if (AppData.getUseTouchIDInApp())
                        bUseTouchID = true;

                }
            });

            // The keyboard is shown and the field focused so the user can type at once.
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();

        } else {
            // Only the three timed lockouts are acted on; WARNING is ignored here.
            switch (status) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    if ((enterPINDialog != null) && (enterPINDialog.isShowing()))
                        enterPINDialog.dismiss();
                    DialogHelper.showPINLockout(status);
                    break;
                case WARNING:
                    break;
            }
        }
    }

    /**
     * The title image is refreshed each time the view attaches, including when the user returns to
     * this screen.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        instance = this;

        view = inflater.inflate(R.layout.scr_agent_safety_disable, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Must run before any @BindView field is used below; it fills them through
        // AgentSafetyDisable_ViewBinding.
        ButterKnife.bind(this, view);

        AgentSafetyData dbData = new AgentSafetyData();
        ArrayList<AgentSafetyRecord> dbArray = dbData.getAllContacts();

        String adapterName = getClass().getSimpleName();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Reserves 104 units per contact, scaled by the horizontal pixels per inch over the 160
        // dpi baseline. For example, 3 contacts at an xdpi of 320 give 3 × 104 × 2 = 624 pixels.
        // The height is not recomputed when contacts are added later.
        int maxHeight = Math.round(dbArray.size() * 104 *  (dm.xdpi / DisplayMetrics.DENSITY_DEFAULT));

        contactList.setMinimumHeight(maxHeight);
        contactList.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));

        adapter = new ContactsAdapter(dbArray, getApplicationContext(), adapterName);

        txtEnableSafetyCheck.setText(AppData.getLanguageText("safetycheck"));


        txtSafetyCheckDescription.setText(AppData.getLanguageText("safetycheckdescription"));
        addcontactbutton.setText(AppData.getLanguageText("safetyalerts"));


        contactList.setAdapter(adapter);
        contactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter.setUpItemTouchHelper();

        // The initial state is set before the listener is attached, so restoring the saved value
        // does not trigger enable or disable.
        enableSafetyCheckToggle.setChecked(AppData.getAgentSafetySetting());
        enableSafetyCheckToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (bSuppressToggle)
                    return;

                // Disabling is written immediately, uploaded and the screen closes; enabling is
                // written only after PIN or fingerprint verification.
                if (isChecked) {
                    // Enabling with no stored contacts is refused: the setting stays false and a
                    // popup explains why.
                    if (!hasContacts()) {
                        // Unchecked without re-entering the disable branch, so the screen stays
                        // open for adding contacts.
                        uncheckToggle();
                        AppData.setAgentSafetySetting(false);
                        noContactsPopup();
                    } else {
                        // Nothing is written yet; the setting becomes true only after the
                        // disclaimer and the identity check succeed.
                        showDisclaimer();
                    }
                }
                else
                {
                    // isChecked is false here, so this stores false before the upload and before
                    // the screen is closed.
                    AppData.setAgentSafetySetting(isChecked);
                    new UploadAppSettingsCall().execute();
                    getRouter().popCurrentController();
                }

            }
        });

        addcontactbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclosureMessage();
            }
        });

        return view;
    }

    /**
     * The dialog cannot be cancelled, so the user must accept or decline. Accept uses the
     * fingerprint only when both the app setting and bUseTouchID are true; otherwise it asks for
     * the PIN. Decline stores false for both the setting and the has-contacts flag.
     */
    public void showDisclaimer()
    {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the MaterialDialog hosts the view.
        View view = inflater.inflate(R.layout.sentrismart_disclaimer, null);
        TextView disclaimerText = (TextView) view.findViewById(R.id.txtDisclaimer);
        disclaimerText.setText(AppData.getLanguageText("agentsafetydisclaimer"));

        new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .cancelable(false)
                .positiveText(AppData.getLanguageText("acceptsafetypin"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        if (AppData.getUseTouchIDInApp() && bUseTouchID)
                            authWithFingerprint();
                        else
                            getPIN();


                    }
                })
                .neutralText(AppData.getLanguageText("decline"))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        AppData.setAgentSafetySetting(false);
                        AppData.setHasAgentSafetyContacts(false);
                    }
                })
                .show();
    }


    /**
     * Agree opens the contact flow through showContacts, which may ask for the permission first.
     * Disagree only closes the dialog.
     */
    public void showDisclosureMessage()
    {
        BrandedNoImageDialog eulaDialogClass = new BrandedNoImageDialog();
        final MaterialDialog dialog = eulaDialogClass.showDialog(AppData.getLanguageText("contactdisclosuretitle"),
                AppData.getLanguageText("contactdisclosuremessage"), AppData.getLanguageText("agree"), AppData.getLanguageText("disagree"));

        final View yesButton = eulaDialogClass.getButton("positive");

        final View noButton = eulaDialogClass.getButton("neutral");

        // If yes button selected
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showContacts();
                dialog.dismiss();

            }
        });

        // If no button selected
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reached after a fingerprint error other than cancellation. "Use PIN" falls back to getPIN,
     * and Cancel unchecks the toggle without disabling anything.
     */
    private void showFailedFingerprint()
    {
        final BrandedDialogController failedFingerprintDialogClass = new BrandedDialogController();
        final MaterialDialog failedFingerprintDialog = failedFingerprintDialogClass.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.fp_icon_large, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        final View yesButton = failedFingerprintDialogClass.getButton("positive");

        final View noButton = failedFingerprintDialogClass.getButton("neutral");

        // If yes button selected
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                failedFingerprintDialog.dismiss();
                getPIN();
            }
        });

        // If no button selected
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                failedFingerprintDialog.dismiss();
                uncheckToggle();

            }
        });
    }

    /**
     * Enabling succeeds here only through onAuthenticationSucceeded. Errors either uncheck the
     * toggle, switch to the PIN, or show showFailedFingerprint, depending on the error code and
     * the dialog's bCancel flag.
     */
    private void authWithFingerprint()
    {
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        final FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString)
            {
                // Any error clears the open-with-fingerprint flag.
                AppData.setOpenLBWithFingerprint(false);

                // For the cancellation code, bCancel decides the path: when set, the toggle is
                // unchecked; otherwise the user is sent to the PIN, and bUseTouchID is turned off
                // so later attempts also use the PIN.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue())
                {
                    if (dialogClass.bCancel)
                    {
                        dialogClass.dismissDialog();
                        uncheckToggle();
                    }
                    else
                    {
                        dialogClass.dismissDialog();
                        getPIN();
                        bUseTouchID = false;
                    }
                }
                else
                {
                    // Every other error code goes to the failed-fingerprint dialog.
                    dialogClass.dismissDialog();
                    showFailedFingerprint();
                }

            }

            @Override
            public void onAuthenticationFailed()
            {
                // A finger that does not match only updates the message; the dialog stays open and
                // scanning continues.
                dialogClass.setErrorMessage("Authentication Failed");
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString)
            {
                dialogClass.setErrorMessage((String) helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // Unlike the PIN path, which pops this screen, success here pushes the opt-in
                // confirmation on top of it.
                super.onAuthenticationSucceeded(result);

                dialogClass.dismissDialog();
                AppData.setAgentSafetySetting(true);
                new UploadAppSettingsCall().execute();
                getRouter().pushController(RouterTransaction.with(new AgentSafetyOptInConfirm(true, false))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        };

        // The third text labels the dialog's button for switching to PIN entry.
        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), callback);

    }

    /**
     * setChecked calls the listener synchronously, so the flag is raised around it and lowered
     * straight after. This way only this change is ignored and later taps by the user are still
     * handled.
     */
    private void uncheckToggle()
    {
        bSuppressToggle = true;
        enableSafetyCheckToggle.setChecked(false);
        bSuppressToggle = false;
    }

    /**
     * OK stores false again and clears the has-contacts flag; the toggle was already unchecked by
     * the caller.
     */
    public void noContactsPopup()
    {
        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        final MaterialDialog dialog = dialogClass.showDialog(AppData.getLanguageText("agentsafetynocontacts"), AppData.getLanguageText("nocontactsselected"), AppData.getLanguageText("ok"));

        final View yesButton = dialogClass.getButton("positive");


        // If yes button selected
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                dialog.dismiss();

                AppData.setAgentSafetySetting(false);
                AppData.setHasAgentSafetyContacts(false);
            }
        });

    }

    /**
     * Only the contacts request code is handled. When it is granted, showContacts now finds the
     * permission and opens the picker; when it is denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case SENTRISMART_PERMS_CONTACTS: {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showContacts();
                }
                break;
            }
        }
    }

    /**
     * Opens the picker with request code 1, which onActivityResult matches. Without the
     * permission, it requests it through the activity held by AppData.
     */
    private void showContacts() {
        if (AppData.hasContactPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 1);
        } else {
            bFromPermRequest = true;
            ActivityCompat.requestPermissions(AppData.getActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS},
                    SENTRISMART_PERMS_CONTACTS);
        }
    }


    /**
     * Reads the picked contact's ID and name, chooses one phone number and the first email, saves
     * the contact, and rebuilds the list from the store.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    ContentResolver cr = SentriSmart.getContext().getContentResolver();
                    Cursor cursor = cr.query(contactData, null, null, null, null);


                    // Only the first row of the picked-contact cursor is read.
                    if (cursor.moveToFirst()) {

                        String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactPhoneNumber = "";
                        String defaultPhoneNumber = "";
                        String email = "";

                        //check if contact has phone numbers
                        if (cursor.getInt(cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0)

                        {
                            //retrieve phone numbers by contact id
                            Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);

                            // A mobile number wins and ends the loop; otherwise the first row's
                            // number is kept. For example, rows home, work, mobile give the mobile
                            // number, and rows home, work give the home number.
                            while (phones.moveToNext()) {
                                // retrieve the phone number
                                contactPhoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                int numberType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                                if (numberType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                                    defaultPhoneNumber = contactPhoneNumber;
                                    break;
                                }

                                if (phones.isFirst())
                                    defaultPhoneNumber = contactPhoneNumber;


                            }


                            phones.close();

                        }


                        //get the Email
                        Cursor emailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactID}, null);
                        // Only the first email row is used.
                        if (emailCursor.moveToNext()) {
                            email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emailCursor.close();

                        // A contact with neither a phone number nor an email is not saved, and the
                        // list stays as it was.
                        if (defaultPhoneNumber.equals("") && email.equals(""))
                            return;

                        AgentSafetyData dbData = new AgentSafetyData();
                        dbData.saveContact(contactID, contactName, email, defaultPhoneNumber);

                        ArrayList<AgentSafetyRecord> dbArray = dbData.getAllContacts();

                        String adapterName = getClass().getSimpleName();

                        // The new adapter is built from the store's full list, which includes the
                        // contact just saved.
                        adapter = new ContactsAdapter(dbArray, getApplicationContext(), adapterName);

                        contactList.setAdapter(adapter);
                        contactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        adapter.notifyDataSetChanged();
                    }


                }
                break;
        }
    }

    /**
     * The outcome of AppData.validatePIN decides the step. OK stores true, uploads the setting and
     * closes the screen. The timed lockouts close the PIN dialog and show the lockout message.
     * WARNING shows the message but leaves the dialog open. INVALID stores false and reopens the
     * dialog with the SE-80015 title, which adds the forgot-PIN button.
     */
    public void verifyPIN(String pin)
    {
        SentriSmart.showKeyboard();

        AppData.PIN_RESULT status = AppData.validatePIN(pin, getActivity());
        switch (status) {

            case OK:
                enterPINDialog.dismiss();
                AppData.setAgentSafetySetting(true);
                new UploadAppSettingsCall().execute();

                if (AppData.getUseTouchIDInApp())
                    bUseTouchID = true;

                getRouter().popCurrentController();

                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if ((enterPINDialog != null) && (enterPINDialog.isShowing()))
                    enterPINDialog.dismiss();
                DialogHelper.showPINLockout(status);
                break;
            case WARNING:
                DialogHelper.showPINLockout(status);
                break;
            case INVALID:
                AppData.setAgentSafetySetting(false);
                getPIN(AppData.getLanguageText("SE-80015"));
                break;

        }
    }



    /**
     * Deletes the contact by ID, then checks the store again. Removing the last contact stores
     * false for the setting; this method neither uploads it nor moves the toggle.
     */
    public void removeContact(String itemID)
    {
        AgentSafetyData dbData = new AgentSafetyData();
        dbData.deleteContact(itemID);

        if (!hasContacts())
        {
            AppData.setAgentSafetySetting(false);
        }

    }

    /**
     * title and message are language keys, and they are resolved through getLanguageText. With the
     * flag set, OK runs sendToInitialize before the dialog is dismissed.
     */
    public static void showMessage(String message, String title, Boolean bSendToInitialize)
    {
        BrandedNoImageDialog dialogRender = new BrandedNoImageDialog();

        final MaterialDialog dialog = dialogRender.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));

        final View okButton = dialogRender.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bSendToInitialize)
                {
                    AgentSafetyDisable.sendToInitialize();
                }

                dialog.dismiss();
            }
        });
    }

}
