/*
 * Shows a screen where the user types a lockbox serial number, confirms identity by fingerprint or
 * PIN, and then sees today's mobile access code, decrypted with a key chosen by the lockbox's
 * region. getCode stores the serial, and getOpenLBAuth picks authWithFingerprint or
 * getPIN/validatePIN. Both paths end in getAccessCode. It reads the encrypted code from local
 * offline data when cost optimization is on, otherwise from the in-memory MAC map. It then makes
 * sure a location is stored and calls showMACDialog, which pushes the display screen and starts a
 * geofence. Static fields (context, activity, instance, dialogs, sStoredPIN, bUseTouchID) outlive
 * any single instance, and PropertiesData holds the shared last location.
 */
package com.pelvatro.sentrismartv2.controllers.OfflineMAC;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.OfflineMACData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing GpsManager.Callback lets the GpsManager created in onCreateView deliver location
 * updates to onLocationResult.
 */
public class OfflineMAC extends Controller implements GpsManager.Callback{

    /**
     * Static, so closeMACProgress can reach it without an instance; it is also handed to
     * AccessCodeData in getMACProgress.
     */
    public static MaterialDialog getMACProgressDialog;
    /**
     * Public and static; it is dismissed here if showing before the auth and error dialogs appear.
     */
    public static MaterialDialog progressDialog;
    private static Context context;
    private static Activity activity;
    private static OfflineMAC instance;
    private BluetoothLeService mBluetoothLeService;
    private GpsManager mGpsManager;
    private MaterialDialog enterPINDialog;
    /**
     * Set once from the app setting when the class loads. It turns false when a fingerprint
     * cancellation switches to PIN, and nothing here sets it back, so fingerprint stays off for
     * later requests in the same process.
     */
    private static boolean bUseTouchID = AppData.getUseTouchIDInApp();
    /**
     * Cleared to null at the start of every validatePIN. It is set to the typed PIN on success, or
     * to the value derived from SessionAuth after a fingerprint match.
     */
    private static String sStoredPIN;
    /**
     * Rebuilt by each addGeofence call and read by getGeofencingRequest, so the list must be
     * filled before the request is built.
     */
    private ArrayList mGeofenceList;
    /**
     * Counts location results that are not null, not individual locations. Being static, the count
     * carries across controller instances.
     */
    private static int iLocationAttempts = 0;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.edit_text_lb_serial)
    KeyboardTextInputEditText editTextLBSN;

    @BindView(R.id.get_code_button)
    Button getCode;

    @BindView(R.id.lb_serial_input)
    TextInputLayout lbsnInput;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater,
                                @NonNull ViewGroup container) {
        // Inflate the layout for this controller
        View view = inflater.inflate(R.layout.controller_offline_mac, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Bind all views for butterknife
        ButterKnife.bind(this, view);

        // These statics are overwritten each time a view is created, so they point at the most
        // recently created screen.
        context = PropertiesData.getContext();
        activity = getActivity();
        instance = this;
        // Passing this as the callback routes the manager's location updates into
        // onLocationResult.
        mGpsManager = new GpsManager(getApplicationContext(), this);

        // Visible strings come from the app's language table by key rather than from resources.
        lbsnInput.setHint(AppData.getLanguageText("lbserialnumber"));
        getCode.setText(AppData.getLanguageText("getcode"));
        cancel.setText(AppData.getLanguageText("cancel"));

        return view;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            // Each non-null location overwrites the shared PropertiesData values, so the last
            // location in the batch is the one kept.
            for (Location loc : locationResult.getLocations()) {
                if (loc != null) {
                    PropertiesData.setLocation(loc);
                    PropertiesData.setAccuracy(loc.getAccuracy());
                    PropertiesData.setProvider(loc.getProvider());

                }
            }
            iLocationAttempts++;
        }
    }

    @OnClick(R.id.get_code_button)
    public void getCode() {

        // An empty field shows an error and never reaches authentication.
        if (editTextLBSN.getText().toString().equals(""))
        {
            showError(AppData.getLanguageText("SE-80028"),"");
        }
        else {
            // Parsing to int and back normalises the serial, e.g. "00715" becomes "715" and "+42"
            // becomes "42", so lookups use the unpadded form.
            AccessCodeData.setLBSN(String.valueOf(Integer.parseInt(editTextLBSN.getText().toString())));

            getOpenLBAuth();
        }
    }

    // PIN or finger print
    public void getOpenLBAuth() {

        // Clears any leftover progress dialog so it does not sit behind the auth dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // Use the fingerprint if it is enabled in the app and not turned off for this session
        if ((AppData.getUseTouchIDInApp()) && bUseTouchID)
        {
            authWithFingerprint();
        } else
        {
            getPIN(AppData.getLanguageText("enterpin"));
        }
    }

    private void getPIN(String title)
    {
        // Dismissing first keeps a re-prompt after a wrong PIN from stacking a second entry dialog
        // on top of the first.
        if (enterPINDialog != null) {
            if (enterPINDialog.isShowing()) {
                enterPINDialog.dismiss();
            }
        }

        final KeyboardEditText editTextPIN;

        // The lockout state is checked before any dialog is built, so a locked-out user never gets
        // an entry field.
        AppData.PIN_RESULT pinStatus = AppData.getPINStatus();

        switch(pinStatus)
        {
            case UNLOCKED:
                PinEntryDialog pinEntryDialogClass = new PinEntryDialog();
                if (title.equals(AppData.getLanguageText("SE-80015")))
                {
                    enterPINDialog = pinEntryDialogClass.showDialog(title, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
                } else
                {
                    enterPINDialog = pinEntryDialogClass.showDialog(title, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"));
                }
                editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edit_text_pin);

                // Enter key-down submits the PIN the same way the positive button does.
                editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        // If the event is a key-down event on the "enter" button
                        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                                (i == KeyEvent.KEYCODE_ENTER)) {
                            // Perform action on key press
                            String enteredPIN = editTextPIN.getText().toString();
                            checkPIN(OfflineMAC.this, enteredPIN);
                            SentriSmart.showKeyboard();
                            return true;
                        }
                        // Returning false lets every other key reach the text field normally.
                        return false;
                    }
                });

                View posView = pinEntryDialogClass.getButton("positive");
                View neuView = pinEntryDialogClass.getButton("neutral");

                // The exception is logged rather than rethrown, so a failure while checking leaves
                // the dialog open instead of crashing the click handler.
                posView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String enteredPIN = editTextPIN.getText().toString();
                            checkPIN(OfflineMAC.this, enteredPIN);
                            SentriSmart.showKeyboard();
                        } catch (Exception e)
                        {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                            AppData.debuglog("getPIN() exception: " + e.getMessage());
                        }
                    }
                });

                // The neutral button only closes the dialog, and no code is requested.
                neuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterPINDialog.dismiss();
                    }
                });

                SentriSmart.showKeyboard();

                // Focus goes to the PIN field so typing starts there immediately.
                editTextPIN.requestFocus();

                break;
            // Each lockout duration shows the lockout dialog instead of an entry field. Statuses
            // not listed in this switch fall through without showing anything.
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                case ONE_MINUTE:
                if (enterPINDialog != null) {
                    if (enterPINDialog.isShowing()) {
                        enterPINDialog.dismiss();
                    }
                }

                DialogHelper.showPINLockout(pinStatus);
                break;
        }
    }

    private void addGeofence(Location location)
    {
        // A fresh list each call means each registration request carries just the one new
        // geofence.
        mGeofenceList = new ArrayList<>();

        final double dLatitude = location.getLatitude();
        final double dLongitude = location.getLongitude();
        // The radius setting is stored as text and parsed to a float; the success log treats it as
        // metres.
        final float radius = Float.parseFloat(AppData.getGeofencingRadius());

        // Geofence expires after four hours
        Geofence geofence = new Geofence.Builder()
                .setRequestId(UUID.randomUUID().toString())
                .setCircularRegion(dLatitude, dLongitude, radius)
                .setExpirationDuration(14400000L)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();

        mGeofenceList.add(geofence);

        // Without fine-location permission, nothing is registered and the only trace is a debug
        // log line.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppData.debuglog("Unable to start geofence, no location permission");
        }
        else {

            // Registration is asynchronous, so the listeners below run after this method has
            // returned.
            SentriSmart.getGeofencingClient().addGeofences(getGeofencingRequest(), SentriSmart.getGeofencePendingIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Geofences added
                            AppData.debuglog("Started " + radius + "m geofence at " + dLatitude + ", " + dLongitude);
                            // The location parameter is captured by the anonymous listener, which
                            // is why it is only read here, never reassigned.
                            AppData.debuglog("Location accuracy: " + location.getAccuracy());
                            AppData.debuglog("Location provider: " + location.getProvider());
                            // Once the geofence is in place, a fresh location fix is requested for
                            // it.
                            SentriSmart.getLocationForGeofence();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Failed to add geofences
                            AppData.debuglog("Unable to start geofence: " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Builds the request from mGeofenceList, so addGeofence must fill the list before calling
     * this.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_ENTER flag makes the geofencing service trigger an
        // enter transition when the device is already inside a geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * The fingerprint-opened flag is reset before the dialog shows, so only a success in this
     * attempt can leave it true.
     */
    private void authWithFingerprint()
    {
        FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        // Reset this each login
        AppData.setOpenLBWithFingerprint(false);

        FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString)
            {
                AppData.setOpenLBWithFingerprint(false);
                // A cancellation with the dialog's bCancel flag set only closes the dialog. Any
                // other cancellation switches to PIN entry and turns fingerprint off for later
                // requests.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED)
                {
                    if (dialogClass.bCancel) {
                        dialogClass.dismissDialog();
                    }
                    else
                    {
                        requestPIN(OfflineMAC.this, AppData.getLanguageText("enterpin"));
                        dialogClass.dismissDialog();
                        bUseTouchID = false;
                    }

                } else
                {
                    // Errors other than cancellation close the fingerprint dialog and offer PIN
                    // entry through showFailedFingerprint.
                    dialogClass.dismissDialog();
                    showFailedFingerprintFor(OfflineMAC.this, AppData.getLanguageText("enterpin"));
                }
            }

            // Help text is shown inside the still-open dialog so the user can retry the scan.
            @Override
            public void onAuthenticationHelp(int helpCode,
                                             CharSequence helpString)
            {
                String error = (String) helpString;
                dialogClass.setErrorMessage(error);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationFailed()
            {
                // A rejected finger leaves the dialog open with a message, allowing another
                // attempt.
                String error = "Authentication Failed";
                dialogClass.setErrorMessage(error);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(
                    FingerprintManager.AuthenticationResult result)
            {
                super.onAuthenticationSucceeded(result);

                dialogClass.dismissDialog();
                AppData.setOpenLBWithFingerprint(true);

                // On success no PIN is typed. The value from getUserAppID5, turned into a
                // lowercase string, stands in as the PIN, and the fingerprint flag "1" marks how
                // the user authenticated.
                SessionAuth SessionAuth = new SessionAuth(LockboxData.getIsGen4());
                String storedPIN = mBluetoothLeService.byteArrayToString(SessionAuth.getUserAppID5()).toLowerCase();
                sStoredPIN = storedPIN;
                AccessCodeData.setPIN(sStoredPIN);
                AccessCodeData.setFingerprint("1");
                // From here the fingerprint path joins the PIN path and continues into
                // getAccessCode.
                getAccessCode();
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "",
                AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), authenticationCallback);
    }

    /**
     * Static helper that forwards to the given instance's getPIN, used from the anonymous
     * callbacks.
     */
    private static void requestPIN(OfflineMAC openLB, String message) {
        openLB.getPIN(message);
    }

    /**
     * errorMsg is run through getLanguageText again as a key before display, and title is shown as
     * given.
     */
    public static void showError(String errorMsg, String title)
    {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        BrandedNoImageDialog brandedNoImageDialogClass = new BrandedNoImageDialog();
        final MaterialDialog oneButtonDialog = brandedNoImageDialogClass.showDialog(title, AppData.getLanguageText(errorMsg), AppData.getLanguageText("ok"));

        View posView = brandedNoImageDialogClass.getButton("positive");

        posView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                oneButtonDialog.dismiss();
            }
        });
    }

    /**
     * Static helper that forwards to the instance method, used from the fingerprint callback.
     */
    private static void showFailedFingerprintFor(final OfflineMAC openLB, final String message)
    {
        openLB.showFailedFingerprint(message);
    }

    private void showFailedFingerprint(final String message)
    {
        BrandedDialogController brandedDialogClass = new BrandedDialogController();
        // Offers "use PIN" as the positive action, and the neutral button just closes the dialog.
        final MaterialDialog failedFingerprintDialog = brandedDialogClass.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.emodiin, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        View posView = brandedDialogClass.getButton("positive");
        View neuView = brandedDialogClass.getButton("neutral");

        posView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                failedFingerprintDialog.dismiss();
                // Reopens PIN entry with the message given by the fingerprint error path.
                requestPIN(OfflineMAC.this, message);
            }
        });

        neuView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                failedFingerprintDialog.dismiss();
            }
        });
    }

    /**
     * The dialog is stored both in the static field and in AccessCodeData, so code outside this
     * class can close it.
     */
    public void getMACProgress()
    {
        ProgressDialogController progressDlgClass = new ProgressDialogController();
        getMACProgressDialog = progressDlgClass.showProgressDialog("", AppData.getLanguageText("retrievingmac"), AppData.getLanguageText("cancel"));

        getMACProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog, clears the static reference, and cancels any
                // AsyncTask that AccessCodeData holds, with interruption allowed.
                getMACProgressDialog.dismiss();
                getMACProgressDialog = null;

                AsyncTask<String, Void, JSONObject> task = AccessCodeData.getTask();

                if (task != null) {
                    task.cancel(true);
                }
            }
        });

        AccessCodeData.setGetMACProgressDlg(getMACProgressDialog);
    }

    /**
     * The serial and address go into OneDayCodeData, and the display date is today in the device's
     * default time zone.
     */
    public void showMACDialog(String sDecryptedMACCode, String sLBSN, String sAddress)
    {
        OneDayCodeData.setLBSN(sLBSN);
        OneDayCodeData.setAddress(sAddress);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        // The geofence is started before the display controller is pushed, using whatever location
        // is stored at this moment.
        startEOSGeoFence(sLBSN);
        AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeDisplayController(sDecryptedMACCode, sLBSN,sAddress,
                sdf.format (date),true)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
    }

    private void startEOSGeoFence(String lbsn)
    {
        // The serial is recorded even when no location is stored and no geofence is added.
        AppData.setLastOpenedLBSN(lbsn);
        Location location = PropertiesData.getLocation();
        if (location != null) {
            addGeofence(location);
        }
    }

    public void getAccessCode()
    {
        // This flag picks the code source: locally stored offline data, or the in-memory MAC map.
        boolean bMACCostOptimization = AppData.getMobileMACCostOptimization();
        String sLBSN = AccessCodeData.LBSN();

        JSONObject jOfflineMACCode = null;
        String sMACCode = null;
        // Starting the key as "" means an unknown region leaves it empty, which sends the method
        // to the error branch.
        String sBlowfishKey = "";

        HashMap<String, String> blowfishKeyMap = AppData.getAuthorizedRegionMap();

        // Use locally stored offline MAC data if MAC cost optimization is enabled.
        if (bMACCostOptimization)
        {
            OfflineMACData offlineMACData = new OfflineMACData();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Here today's date uses the default time zone, while getMACCodeForLB uses UTC, so the
            // two sources can disagree near midnight.
            String sCurrentDate = sdf.format(new Date());
            String sRegionID = null;

            jOfflineMACCode = offlineMACData.getOfflineMACData(sLBSN, sCurrentDate);
            try {
                // If the JSON lacks either field, the exception is only logged. The code and key
                // then stay null or empty, and the error dialog is shown.
                sMACCode = jOfflineMACCode.getString("Code");
                sRegionID = jOfflineMACCode.getString("RegionID");
            } catch (JSONException e)
            {
                AppData.debuglog("Error getting offline MAC: " + e.getMessage());
            }

            if (blowfishKeyMap.containsKey(sRegionID))
            {
                sBlowfishKey = blowfishKeyMap.get(sRegionID);
            }
        }

        // Otherwise use the MAC codes streamed from Firestore.
        else {
            HashMap<String, HashMap<String, String>> mobileMACMap = AppData.getMACMap();

            // Get today's mobile MAC code for the specified LBSN.
            sMACCode = getMACCodeForLB(mobileMACMap);

            // Maps a serial to its region id; a serial missing here leaves the key empty.
            HashMap regionMap = AppData.getRegionMap();

            if (regionMap.containsKey(sLBSN)) {

                String sRegionID = regionMap.get(sLBSN).toString();

                if (blowfishKeyMap.containsKey(sRegionID)) {
                    sBlowfishKey = blowfishKeyMap.get(sRegionID);
                }
            }
        }

        // Decryption needs both a non-empty code and a non-empty key. If either is missing, the
        // serial is treated as not found.
        if ((sMACCode != null && !sMACCode.equals("")) && (sBlowfishKey != null) && !sBlowfishKey.equals(""))
        {
            final String sDecryptedMACCode = AppData.getBlowFishDecryptedValue(sMACCode, sBlowfishKey);

            // Without a stored location, a progress dialog is shown and the last known location is
            // fetched first. The code is then shown whether or not a location came back.
            if (PropertiesData.getLocation() == null) {
                getMACProgress();
                // The manager is created again if it is missing, so the fetch below has an object
                // to call.
                if (mGpsManager == null) {
                    mGpsManager = new GpsManager(SentriSmart.getContext(), this);
                }

                // Fetch the last known location before showing the code
                mGpsManager.getLastKnownLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        // A null last known location leaves the stored location unset.
                        if (location != null) {
                            PropertiesData.setLocation(location);
                            PropertiesData.setAccuracy(location.getAccuracy());
                            PropertiesData.setProvider(location.getProvider());
                        }

                        final String sAddress = AccessCodeData.getFullAddress();
                        showMACDialog(sDecryptedMACCode, sLBSN, sAddress);
                        AppData.debuglog("MAC code is coming from Firestore");
                    }
                });
            } else {
                final String sAddress = AccessCodeData.getFullAddress();
                showMACDialog(sDecryptedMACCode, sLBSN, sAddress);
                AppData.debuglog("MAC code is coming from Firestore");
            }
        }
        else
        {
            // If LBSN was not found in authorized config, show appropriate error message.
            showError(AppData.getLanguageText("offlinemaclbsnnotfoundinstructions"), AppData.getTitle("offlinemaclbsnnotfound"));
        }
    }

    /**
     * Static so other code can close the progress dialog without an instance; it does nothing if
     * the dialog is absent or hidden.
     */
    public static void closeMACProgress()
    {
        if (getMACProgressDialog != null) {
            if (getMACProgressDialog.isShowing()) {
                getMACProgressDialog.dismiss();
            }
        }
    }

    /**
     * Returns the code stored under today's UTC date for the current serial. It returns "" when
     * the serial is missing or no date key matches; for example, keys for yesterday and tomorrow
     * only still give "".
     */
    public static String getMACCodeForLB(HashMap<String, HashMap<String, String>> macMap)
    {
        String sMACCode = "";
        String sLBSN = AccessCodeData.LBSN();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // UTC makes the date roll over at UTC midnight, not local midnight.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String sCurrentDate = simpleDateFormat.format(new Date());

        // Get the MAC code for current LBSN.
        if (macMap.containsKey(sLBSN)) {

            HashMap<String, String> hmLBMACCode = macMap.get(sLBSN);

            // Cycle through MAC codes for the LB and retrieve the one for current date.
            for (Map.Entry<String, String> entry : hmLBMACCode.entrySet()) {

                String sKeyDate = entry.getKey();

                // Keys are compared as exact "yyyy-MM-dd" strings, and the first match ends the
                // scan.
                if (sKeyDate.equals(sCurrentDate)) {
                    sMACCode = entry.getValue();
                    break;
                }
            }
        }

        return sMACCode;
    }

    /**
     * Static helper that forwards to the instance, used from the dialog listeners.
     */
    private static void checkPIN(OfflineMAC openLB, String enteredPIN)
    {
        openLB.validatePIN(enteredPIN);
    }

    private static void setStoredPIN(String PIN)
    {
        sStoredPIN = PIN;
    }

    private void validatePIN(String enteredPIN)
    {
        // Cleared first so a failed or locked-out attempt does not keep an earlier PIN.
        setStoredPIN(null);

        AppData.PIN_RESULT pinResult = AppData.validatePIN(enteredPIN, getActivity());

        switch (pinResult)
        {
            // Only a valid PIN closes the entry dialog, stores the PIN and requests the code.
            case OK:
                enterPINDialog.dismiss();
                setStoredPIN(enteredPIN);

                AccessCodeData.setPIN(enteredPIN);
                getAccessCode();
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;

            // Lockouts close the entry dialog before showing how long the user must wait.
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
            case ONE_MINUTE:
                if (enterPINDialog != null) {
                    if (enterPINDialog.isShowing()) {
                        enterPINDialog.dismiss();
                    }
                }
                DialogHelper.showPINLockout(pinResult);
                break;
            // A warning shows the lockout dialog but leaves the PIN entry dialog open.
            case WARNING:
                DialogHelper.showPINLockout(pinResult);
                break;
        }
    }

    @OnClick(R.id.cancel)
    public void cancel ()
    {
        // Cancel acts like the system back button on the host activity.
        getActivity().onBackPressed();
    }
}
