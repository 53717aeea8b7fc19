/*
 * Shows the lockbox list for a chosen destination and runs the Bluetooth open-shackle and server
 * shackle-code flows for the box picked from it. Creating the view starts a chain: checkBluetooth
 * leads to requestBluetooth or an enable prompt, then checkLocation and checkNotifications, which
 * registers mGattUpdateReceiver and calls startScan for a BLE scan plus a server lockbox request.
 * updateScannedLB records a scanned box, and releaseShackle or getShackleCode then authenticate by
 * fingerprint or PIN. After that they either fetch updates and connect over BLE through
 * GetBLEUpdatesCall and BLEUpdatesListener(), or ask the server for a code with ESRCall.
 * Broadcasts from BluetoothLeService arrive in the receiver, which shows errors, reads events or
 * restarts the chain, and much of the state is static and shared through instance, scan,
 * LockboxData and AppData.
 */
package com.pelvatro.sentrismartv2.controllers.SelectLockboxes;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.DividerItemDecoration;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListingDateController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.ESRCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.LockboxesCall;
import com.pelvatro.sentrismartv2.tasks.RetrievePropertyAccessSettingsCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implements BLEUpdatesListener so GetBLEUpdatesCall can hand control back through
 * BLEUpdatesListener() once updates are fetched. Most working state sits in static fields, so it
 * outlives one instance and the static helpers further down can reach it.
 */
public class SelectLockboxController extends Controller implements BLEUpdatesListener {

    public static final String SELECT_LOCKBOX_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController";
    public static final String TAG_SELECT_LOCKBOX = "SelectLockboxController";
    // Define global constants.
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    // Request code for enabling Bluetooth
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request code for the BLUETOOTH_SCAN and BLUETOOTH_CONNECT request.
     * onRequestPermissionsResult reacts only to this code and moves on to checkLocation whether or
     * not the user granted them.
     */
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;
    /**
     * Progress dialog shared by the release-shackle and shackle-code flows; whichever flow ran
     * last owns it, and connectionFailedDialog and doneReleaseShackle dismiss it before showing
     * their own dialogs.
     */
    private static MaterialDialog releaseShackleProgressDialog;
    private static LinearLayout actionButtonLayout;
    // Declare global variables.
    private static String sDestination;
    /**
     * Set in onCreateView and cleared at the end of onDetach; updateLockboxList uses it to reach
     * the live screen from static code.
     */
    private static SelectLockboxController instance;
    /**
     * Last LockboxesCall started by getLockboxesCall; the toggle buttons read its handler to drop
     * pending messages before switching lists.
     */
    private static LockboxesCall lockboxesCall;
    private static RetrievePropertyAccessSettingsCall retrievePropertyAccessSettingsCall;
    private static BLEDeviceAdapter foundBleDevices;
    /**
     * Last scanned lockboxes, one per generation, filled by updateScannedLB. Setting one does not
     * clear the other, so both can be set and bIsGen4 decides which one each step uses.
     */
    private static Lockbox oLockbox;
    private static LockboxGen4 oLockboxGen4;
    private static String sLastScannedLBSN = "";
    private static Disposable scanSubscription;
    private static Scan scan;
    /**
     * True when the last box given to updateScannedLB was a LockboxGen4; every release, connect,
     * event and error branch tests it.
     */
    private static boolean bIsGen4;
    /**
     * True to open the box over Bluetooth after authentication, false to request a shackle code
     * from the server with ESRCall.
     */
    private static boolean bBLE;
    private static boolean bEnableContractorMode;
    /**
     * Read from the app setting in onCreateView. It becomes false after a fingerprint prompt ends
     * with a cancel error while its bCancel flag is false, so later prompts on this screen go
     * straight to the PIN dialog.
     */
    private static boolean bUseTouchID;

    /**
     * bMACEncrypt and the hex DT fields below are reset together in the receiver's SE-85002
     * branch, before the lockbox info is read again.
     */
    public boolean bMACEncrypt = false;
    /**
     * Holds the PIN only after validatePIN gets OK; it is set to null at the start of each
     * validation.
     */
    private String sStoredPIN;
    public String sHexDTOwner = "";
    public String sHexDTOwnerMAC = "";
    public String sHexDTAgent = "";
    public String sHexDTAgentMAC = "";
    public String sHexDTRegion = "";
    public String sHexDTRegionMAC = "";
    public String sHexDTXfer = "";
    public String sHexDTXferMAC = "";
    public String sHexDTCustom = "";
    public String sHexDTCustomMAC = "";
    // Manages connections to a BluetoothLeService
    private BluetoothLeService mBluetoothLeService;
    private boolean bExtendLatches = false;
    private boolean bExtendedLatches = false;
    private boolean bWroteLBMode = false;
    private boolean bReconnect = false;
    /**
     * Reset to true on every broadcast; only the SE-85002 error branch clears it, which keeps the
     * connection open instead of disconnecting.
     */
    public boolean bDisconnectOnError = true;
    /**
     * Lets the 7-second timer in checkConnection show connectionFailedDialog. GATT_CONNECTED, an
     * ACTION_ERROR carrying a request header, and connectionFailedDialog itself set it to false so
     * the timer stays quiet.
     */
    private boolean bShowConnectionFailedDialog = true;
    // Control dialogs
    private MaterialDialog enterPINDialog, connectionFailedDialog, noBLEDialog;
    public static MaterialDialog progressDialog;
    /**
     * Kept as a field so updateLockboxList can run the same refresh that a swipe gesture triggers.
     */
    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListener;
    private boolean bAssigned;
    /**
     * Static guard against opening a second Bluetooth-enable prompt while one is showing; either
     * prompt button clears it.
     */
    private static boolean bshowingBLEMessage;
    /**
     * LBSN passed to LockboxesCall.execute; refreshList and the swipe refresh set it to null
     * before rescanning.
     */
    public static String unassignedLBSN;

    @BindView(R.id.searching)
    TextView SearchingTextView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.listview)
    RecyclerView recyclerLockboxes;

    @BindView(R.id.loading)
    ProgressBar spinner;

    @BindView(R.id.referral_code_input)
    KeyboardEditText editTextLBSN;

    @BindView(R.id.referral_code_layout)
    TextInputLayout LockboxLayout;

    @BindView(R.id.company_boxes)
    Button companyBoxes;
    @BindView(R.id.own_boxes)
    Button ownBoxes;
    @BindView(R.id.toggle_layout)
    LinearLayout toggleLayout;

    public ArrayList<Lockbox> aLockboxs;
    private static ProgressBar progressBar;
    private static ImageView lbStatusImage;
    private static TextView lbStatusText;

    /**
     * Set on fingerprint success to the lowercased string form of SessionAuth.getUserAppID5() and
     * sent to ESRCall in place of a typed PIN.
     */
    public static String sPin;

    /**
     * Wraps the destination in a Bundle under "DESTINATION" and delegates to the Bundle
     * constructor, so the same args are available when Conductor rebuilds the controller from its
     * Bundle.
     */
    public SelectLockboxController(String destination) {
        this(new BundleBuilder(new Bundle())
                .putString("DESTINATION", destination)
                .build()
        );
    }

    /**
     * Reads the destination back from the args, falling back to an empty string when the key is
     * missing; it overwrites the static sDestination shared by all instances.
     */
    public SelectLockboxController(Bundle args) {
        super(args);
        sDestination = args.getString("DESTINATION", "");
    }

    /**
     * Leaves sDestination as it is, so an earlier constructor or initialize() call decides the
     * destination.
     */
    public SelectLockboxController() {

    }

    public static String getDestination() {
        return sDestination;
    }

    /**
     * Shows the PIN dialog unless the stored PIN status is a lockout. ONE_MINUTE, FIVE_MINUTES or
     * SIXTY_MINUTES shows the lockout dialog instead, and a status other than these three and
     * UNLOCKED matches no case and shows nothing. Any PIN dialog still open is dismissed first so
     * only one is live. bBLE is carried through to validatePIN, where it chooses between the
     * Bluetooth and server paths.
     */
    private void getPIN(String title, Boolean bBLE) {
        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }
        AppData.PIN_RESULT status = AppData.getPINStatus();
        switch (status) {
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                DialogHelper.showPINLockout(status);
                break;
            case UNLOCKED:
                PinEntryDialog dialog = new PinEntryDialog();
                // SE-80015 is the title validatePIN passes after an INVALID PIN, so only the retry
                // dialog gets the extra idontknowmypin button.
                if (title.equals(AppData.getLanguageText("SE-80015"))) {
                    enterPINDialog = dialog.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
                }
                else {
                    enterPINDialog = dialog.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
                }
                KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.pin_input);
                // Pressing Enter in the PIN field does the same as the positive button.
                editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                            String pin = editTextPIN.getText().toString();
                            validatePIN(pin, bBLE);
                            SentriSmart.showKeyboard();
                            return true;
                        } else
                            return false;
                    }
                });
                View positiveButton = dialog.getButton("positive");
                View neutralButton = dialog.getButton("neutral");
                // Exceptions from validation are logged to analytics and the debug log rather than
                // escaping the click handler.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String pin = editTextPIN.getText().toString();
                            validatePIN(pin, bBLE);
                            SentriSmart.showKeyboard();
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                            AppData.debuglog("getPIN() exception: " + e.getMessage());
                        }
                    }
                });

                // Closing the dialog this way also disconnects whichever lockbox objects are set,
                // both generations if both are.
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterPINDialog.dismiss();

                        if (oLockbox != null) {
                            oLockbox.disconnect();
                        }
                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disconnect();
                        }
                    }
                });
                // The keyboard is shown and focus moved to the PIN field so the user can type at
                // once.
                SentriSmart.showKeyboard();
                editTextPIN.requestFocus();
                break;
        }
    }

    /**
     * Checks the PIN through AppData and acts on the result. On OK the PIN is kept in sStoredPIN
     * and the flow branches on bBLE: true opens the release-shackle progress and the BLE update
     * fetch, false shows the shackle-code progress and starts ESRCall with the PIN, the current
     * LBSN and "false". INVALID reopens the PIN dialog under the SE-80015 title, so each wrong
     * attempt loops back here until another status arrives.
     */
    private void validatePIN(String pin, Boolean bBLE) {
        sStoredPIN = null;
        AppData.PIN_RESULT status = AppData.validatePIN(pin, getActivity());
        switch (status) {
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(status);
                break;
            case OK:
                // Unlike the lockout branch, this dismisses without a null check; validatePIN is
                // only called from the PIN dialog's own handlers, which run after enterPINDialog
                // is set.
                enterPINDialog.dismiss();
                sStoredPIN = pin;
                if (bBLE == true) {
                    // releaseShackleProgress starts the GetBLEUpdatesCall for this path.
                    releaseShackleProgress();
                } else {
                    shackleCodeProgress();
                    // The fingerprint path calls ESRCall with "true" and a derived value in place
                    // of this PIN.
                    new ESRCall().execute(pin, LockboxData.getLBSN(), "false");
                }
                break;
            case INVALID:
                // Re-enter PIN
                getPIN(AppData.getLanguageText("SE-80015"), bBLE);
                break;
            // WARNING shows the lockout dialog with the warning status but leaves the PIN dialog
            // open.
            case WARNING:
                DialogHelper.showPINLockout(status);
                break;
        }
    }

    /**
     * Middle step of the start-up chain: location permission must be granted before notifications
     * are checked and scanning begins. Without it a permission request is made, and nothing
     * further runs from this method.
     */
    private void checkLocation() {
        if (AppData.hasLocationPermission()) {
            checkNotifications();
        } else {
            promptForLocationPermission();
        }
    }

    /**
     * Last step before scanning: registers the GATT receiver and starts the scan when
     * notifications are on. When they are off, a dialog explains this; OK registers and scans
     * anyway, while the settings button only opens this app's system settings page.
     */
    private void checkNotifications() {
        if (Tools.notificationsEnabled()) {
            SentriSmart.registerReceiverSelectLockBox(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
            startScan();
        } else {
            final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
            dialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));
            View positiveButton = dialog.getButton("positive");
            View neutralButton = dialog.getButton("neutral");
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                    // Passing true registers the receiver; onDestroyView passes false with the
                    // same receiver to unregister it.
                    SentriSmart.registerReceiverSelectLockBox(getApplicationContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    startScan();
                }
            });
            // The neutral button opens this app's system settings page and does not start
            // scanning.
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The flag is set true on every attach and set back to false by the receiver when a GATT
     * connection is reported.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        //Prevent disconnect during firmware download startup
        BluetoothLeService.bDisconnectWritingFirmware = true;
        // Make sure Title image is set properly
        MainActivity.setTitleImage();
    }

    /**
     * Clears currentScreen, which the receiver compares against, and unregisters
     * mGattUpdateReceiver before the view goes away.
     */
    @Override
    protected void onDestroyView(@NonNull View view) {
        // Clear current screen
        ((MainActivity) getActivity()).currentScreen = "";
        SentriSmart.registerReceiverSelectLockBox(SentriSmart.getContext(), false, mGattUpdateReceiver, makeGattUpdateIntentFilter());
        super.onDestroyView(view);
    }

    /**
     * Removes the scanned lockboxes from the scan list under this class's name so they can be
     * found again later; only the Gen4 box is also disconnected here. updateLockboxList runs
     * before instance is cleared, so it still refreshes this controller if its swipe layout is
     * bound.
     */
    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        if (scan != null && oLockbox != null) {
            scan.removeLockboxByLBSN(oLockbox.lbsn, getClass().getName());
        }

        if (scan != null && oLockboxGen4 != null) {
            oLockboxGen4.disconnect();
            scan.removeLockboxByLBSN(oLockboxGen4.lbsn, getClass().getName());
        }
        updateLockboxList();
        instance = null;
    }

    /**
     * Only a successful Bluetooth-enable request restarts the chain; a refusal leaves the screen
     * as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // User enabled Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            AppData.debuglog("Bluetooth was off, start scanning");
            restartScan();
        }
    }

    /**
     * Builds the list screen and starts the Bluetooth and permission chain. The views, the item
     * list and the adapter are handed to LockboxData so the lockbox calls can fill them. The
     * adapter is created only for the destinations listed below; for any other destination
     * LockboxData keeps whatever adapter it held before. Listeners wire up search, refresh and the
     * shared/own toggle, and the stored toggle choice decides which button starts selected.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.select_lockbox_list, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        SentriSmart myApp = (SentriSmart) SelectLockboxController.this.getApplicationContext();
        SentriSmart.appComponent.inject(this);
        // Set before any async work starts so updateLockboxList can reach this screen.
        instance = this;
        ((MainActivity) getActivity()).displayNavBar(true);
        // hide all icons and return nav bar to 'back' mode
        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).currentScreen = this.getClass().getSimpleName();
        // Re-read on each view creation, which undoes the screen-level false set after a cancelled
        // fingerprint prompt.
        bUseTouchID = AppData.getUseTouchIDInApp();

        // Property settings and appointment destinations hide the toggle; the check near the end
        // can show the layout again, but the two buttons stay hidden.
        if (sDestination.equals("propertyaccesssettings") || sDestination.equals("scheduleappointment")) {
            toggleLayout.setVisibility(View.GONE);
            companyBoxes.setVisibility(View.GONE);
            ownBoxes.setVisibility(View.GONE);
        }

        LockboxLayout.setHint(AppData.getLanguageText("search"));
        if (sDestination.equals("propertyaccesssettings") || sDestination.equals("scheduleappointment")) {
            SearchingTextView.setText(AppData.getLanguageText("selectaproperty"));
        } else {
            SearchingTextView.setText(AppData.getLanguageText("selectalockbox"));
        }
        // Handed to PropertiesData so code outside this class can reach the search field.
        PropertiesData.setEditTextLBSN(editTextLBSN);
        editTextLBSN.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextLBSN.setSingleLine(true);
        // Initialize object for handling BLE scans for lockboxes
        scan = Scan.getInstance();
        // A new device adapter replaces the service's static list each time the view is created.
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();

        // Start scanning for lockboxes. Must check for permissions before scan is executed
        // This will trigger check for Bluetooth permissions
        checkBluetooth();

        spinner.setVisibility(View.VISIBLE);

        //  Create a new list to complete the cards
        ArrayList<LockboxRecord> items = new ArrayList<LockboxRecord>();
        if (sDestination.equals("sentriconnect")
                || sDestination.equals("onedaycode")
                || sDestination.equals("releaseshackle")
                || sDestination.equals("shacklecode")
                || sDestination.equals("cbscode")
                || sDestination.equals("contractormode")
                || sDestination.equals("manageproperties")
                || sDestination.equals("managepropertysettings")
                || sDestination.equals("scheduleappointment")
                || sDestination.equals("showinginstructions")
                || sDestination.equals("propertyaccesssettings")
                || sDestination.equals("assignlockbox")
                || sDestination.equals("getaccesscode")
                || sDestination.equals("connectaccess")) {
            //  Create an adapter instance for displaying to the card container.
            MyLockboxesAdapter.clearList();
            MyLockboxesAdapter adapter = new MyLockboxesAdapter(R.layout.lockbox_list_item, items, getClass().getName(), getApplicationContext());
            LockboxData.setMyLockboxesList(adapter);
            recyclerLockboxes.setAdapter(adapter);
        }

        // LockboxData holds these views and the item list so refreshList, getLockboxesCall and the
        // lockbox calls all work on the same objects.
        LockboxData.setLoading(spinner);
        LockboxData.setListView(recyclerLockboxes);
        LockboxData.setItems(items);
        LockboxData.setSwipeLayout(swipeLayout);
        recyclerLockboxes.setItemAnimator(new DefaultItemAnimator());
        recyclerLockboxes.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));

        recyclerLockboxes.setItemAnimator(new DefaultItemAnimator());
        Drawable divider = getResources().getDrawable(R.drawable.divider);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(divider);
        recyclerLockboxes.addItemDecoration(itemDecoration);
        // Swipe refresh clears unassignedLBSN and reruns the whole permission and scan chain
        // through restartScan, which ends in a new lockbox request.
        swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                unassignedLBSN = null;
                restartScan();
            }
        };
        // Used to assist in refreshing the list of available lockboxes
        swipeLayout.setOnRefreshListener(swipeRefreshListener);

        // The Enter key runs the search with the text the text watcher has already stored, then
        // hides the keyboard.
        editTextLBSN.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    SentriSmart.showKeyboard(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.SHOW_IMPLICIT);
                    search();
                    //Hide keyboard
                    SentriSmart.hideKeyboard(getView());
                    return true;
                } else
                    return false;
            }
        });

        // Every change stores the text in LockboxData and reorders the list, and after the change
        // the list is scrolled back to the top.
        editTextLBSN.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                recyclerLockboxes.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerLockboxes.scrollTo(0, 0);
                    }
                });
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, final int before, int count) {
                String text = s.toString();
                // A newline from the keyboard ends input: the keyboard is hidden, focus cleared
                // and the last character dropped, e.g. "1234\n" becomes "1234". Only the last
                // character is removed, so a newline anywhere else would stay.
                if (text.contains("\n")) {
                    SentriSmart.hideKeyboard(getView());
                    editTextLBSN.clearFocus();
                    text = text.substring(0, text.length() - 1);
                }
                // Make sure search results are reordered based on search criteria
                LockboxData.setSearchText(text);
                search();

            }
        });

        // Done starts a separate LockboxesCall for the typed LBSN. It is held in a local variable,
        // so the static lockboxesCall that the toggle buttons check is not replaced. Returning
        // true consumes every editor action, not only Done.
        editTextLBSN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView edPwdCnfm, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    SentriSmart.hideKeyboard(getView());
                    LockboxesCall lockboxesCall = new LockboxesCall(getDestination());
                    lockboxesCall.sLBSN = editTextLBSN.getText().toString();
                    lockboxesCall.execute();
                }
                return true;
            }
        });

        // Shows the toggle when the app setting allows it, or for the assignlockbox and
        // connectaccess destinations.
        if (AppData.getShowLockboxListToggle() || getDestination().equals("assignlockbox") || getDestination().equals("connectaccess")) {
            toggleLayout.setVisibility(View.VISIBLE);
        }

        companyBoxes.setText(AppData.getLanguageText("sharedboxes"));
        ownBoxes.setText(AppData.getLanguageText("mylockboxes"));
        // Acts only when the tapped button is not already selected. When the last lockbox call's
        // handler has a message with what 0 queued, all its pending callbacks and messages are
        // dropped, so the old list's results do not arrive after the switch. Then the choice is
        // stored and the list reloaded through refreshList.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!view.isSelected()) {
                    if (view.getId() == R.id.company_boxes) {
                        if (lockboxesCall != null) {
                            Handler handler = lockboxesCall.getHandler();
                            if (handler != null && handler.hasMessages(0))
                                handler.removeCallbacksAndMessages(null);
                        }
                        companyBoxes.setSelected(true);
                        ownBoxes.setSelected(false);
                        AppData.setLockboxToggle("companyBoxes");
                    } else {
                        if (lockboxesCall != null) {
                            Handler handler = lockboxesCall.getHandler();
                            if (handler != null && handler.hasMessages(0))
                                handler.removeCallbacksAndMessages(null);
                        }
                        companyBoxes.setSelected(false);
                        ownBoxes.setSelected(true);
                        AppData.setLockboxToggle("ownBoxes");
                    }
                    refreshList(getView());
                }
            }
        };

        companyBoxes.setOnClickListener(onClickListener);
        ownBoxes.setOnClickListener(onClickListener);

        // Any stored value other than "companyBoxes" selects the own-boxes button.
        if (AppData.getLockboxToggle().equals("companyBoxes")) {
            companyBoxes.setSelected(true);
        } else {
            ownBoxes.setSelected(true);
        }
        return view;
    }


    /**
     * Entry to the start-up chain, also run by restartScan. A missing or disabled adapter leads to
     * the enable prompt unless one is already showing; an enabled adapter goes on to the
     * permission check. getAdapter returns null on devices without Bluetooth, which takes the
     * prompt branch.
     */
    private void checkBluetooth() {
        BluetoothManager bluetoothService = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothService.getAdapter();
        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            if (bshowingBLEMessage != true) {
                promptForBLEPermission();
            }
        } else if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            requestBluetooth();
        }
    }

    /**
     * Shows the enable-Bluetooth dialog. Enable launches the system enable request, whose result
     * comes back to onActivityResult; Cancel goes straight on to checkLocation, so the chain
     * continues with Bluetooth still off.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage = true;
        final BrandedDialogController dialog = new BrandedDialogController();
        noBLEDialog = dialog.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.bll_white, AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));
        View positiveButton = dialog.getButton("positive");
        View neutralButton = dialog.getButton("neutral");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBLEDialog.dismiss();
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
                checkLocation();
            }
        });
    }

    private void requestBluetooth() {
        // Continue with location checks once the Bluetooth scan and connect permissions are granted,
        // otherwise ask the user for them.
        if (PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN)
                == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT)
                == PermissionChecker.PERMISSION_GRANTED) {
            checkLocation();
        } else {
            // The controller's own requestPermissions is used, so the answer arrives in
            // onRequestPermissionsResult with code 2.
            requestPermissions(new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT},
                    PERMISSION_REQUEST_BLUETOOTH);
        }
    }


    /**
     * Goes on to checkLocation whatever the user answered; grantResults is not read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkLocation();
        }
    }

    /**
     * Requested through the activity with code 0; this controller's onRequestPermissionsResult
     * acts only on PERMISSION_REQUEST_BLUETOOTH.
     */
    private void promptForLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                SENTRISMART_PERMS_LOCATION);
    }

    /**
     * Starts the BLE scan tagged with this class's name, then fetches the lockbox list from the
     * server, or shows the offline placeholder.
     */
    private void startScan() {
        scan.scanForLockboxes(getActivity(), getClass().getName());
        getLockboxesCall();
    }

    /*
     * Listen for lockbox updates
     * */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        // Handles lockbox events from BluetoothLeService. Authentication, permission and
        // credential failures show an error and restart the scan; event broadcasts read events or
        // reauthenticate the current box; ACTION_ERROR decodes an error code and decides whether
        // to disconnect. Actions in the filter that have no case here fall to default and do
        // nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // exit this BroadcastReceiver if not intended for this controller
            if (((MainActivity) getActivity()).currentScreen.equals(this.getClass().getSimpleName())) {
                return;
            }
            //
            byte[] aRequest = intent
                    .getByteArrayExtra("RequestHeader");
            // Every broadcast starts with disconnect-on-error set; only the SE-85002 branch below
            // clears it.
            bDisconnectOnError = true;

            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
                    showError(AppData.getLanguageText("authfailure"), "");
                    restartScan();
                    break;
                // The drawer broadcast pauses scan activity while the drawer is open and reruns
                // the start-up chain when it closes.
                case "DrawerStatusChanged":
                    if (intent.getStringExtra("DrawerStatusChanged").equals("closed")) {
                        restartScan();
                    }
                    else {
                        scan.clearScanActivity();
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
                    showError(AppData.getLanguageText("nogen4permission"), "");
                    restartScan();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
                    showError(AppData.getLanguageText("credgen4failure"), "");
                    restartScan();
                    break;
                // Once connected, the 7-second timer must not report failure, so its flag is
                // cleared and any failure dialog already shown is closed.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    BluetoothLeService.bDisconnectWritingFirmware = false;
                    bShowConnectionFailedDialog = false;
                    if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
                        connectionFailedDialog.dismiss();
                        connectionFailedDialog = null;
                    }
                    break;
                // This action string must match the one added in makeGattUpdateIntentFilter
                // character for character, or the broadcast never reaches this case. After the
                // success dialog is shown, events are read from the box that was opened.
                case "com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED":
                    doneReleaseShackle();
                    if (bIsGen4) {
                        oLockboxGen4.readEvents();
                    }
                    else {
                        oLockbox.readEvents();
                    }
                    break;

                // Owner or settings changes trigger a new authentication with the contractor-mode
                // flag.
                case "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER":
                case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                    if (bIsGen4) {
                        oLockboxGen4.reauthenticate(bEnableContractorMode);
                    }
                    else {
                        oLockbox.reauthenticate(bEnableContractorMode);
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
                    if (bIsGen4) {
                        oLockboxGen4.readEvents();
                    }
                    else {
                        oLockbox.readEvents();
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                    // With a request header, characters 2 and 3 of the converted header string are
                    // mapped to an SE code; without one, the error is handled as a failed
                    // connection.
                    if (aRequest != null) {
                        Boolean bFoundError = false;
                        bShowConnectionFailedDialog = false;
                        // Determine Error Code from hex response
                        String sErrorHex = BluetoothLeService.LBStatusToString(BluetoothLeService.byteArrayToString(aRequest)
                                .substring(2, 4));
                        // When both lockbox objects are set, the Gen4 LBSN wins because it is
                        // assigned last.
                        String sLBSN = "";

                        if (oLockbox != null) {
                            sLBSN = oLockbox.lbsn;
                        }
                        if (oLockboxGen4 != null) {
                            sLBSN = oLockboxGen4.lbsn;
                        }
                        // Every error is recorded as an app event before any branch runs.
                        AppData.storeAppEvent(sLBSN, sErrorHex, SelectLockboxController.class.getName());
                        AppData.debuglog("Error: " + sErrorHex + ": " + AppData.getLanguageText(sErrorHex));

                        // SE-85012 offers credential renewal and disconnects. bFoundError stays
                        // false here, so the general block below also shows the generic message
                        // for this code and disconnects again.
                        if (sErrorHex.equals("SE-85012")) {
                            renewCredentials();
                            if (bIsGen4) {
                                oLockboxGen4.disconnect();
                            }
                            else {
                                oLockbox.disconnect();
                            }
                        }
                        else if (sErrorHex.equals("SE-85002")) {
                            // Do not disconnect on this error; drop any pending transfer for the lockbox
                            bDisconnectOnError = false;
                            // SE-85002 keeps the link open: the pending transfer for this LBSN is
                            // deleted and the box is set to skip updates, then the else branch
                            // below resets the stored DT values and reads the lockbox info again.
                            LBTransferData lbTransferData = new LBTransferData();
                            lbTransferData.deleteTransfer(sLBSN);
                            if (bIsGen4) {
                                oLockboxGen4.bSkipUpdates = true;
                            }
                            else {
                                oLockbox.bSkipUpdates = true;
                            }
                        }
                        else if (oLockbox != null && oLockbox.lbInfoMap != null && oLockbox.lbInfoMap.containsKey("rawdndendtime") && oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000") == false) {
                            // Reached for a first-generation box whose rawdndendtime entry is
                            // present and not "00000000"; the SE-80004 message replaces the
                            // generic one.
                            bFoundError = true;
                            String sDNDEndTime = oLockbox.lbInfoMap.get("dndendtime");
                            showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                            oLockbox.disconnect();
                        }
                        else if (oLockbox != null && oLockbox.lbInfoMap != null && "1".equals(oLockbox.lbInfoMap.get("cbsenabled")) && BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000") == false){
                                // Reached when cbsenabled is "1" and BluetoothLeService.cbaCode
                                // converts to anything but "00000000"; SE-80027 replaces the
                                // generic message.
                                bFoundError = true;
                                showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                                oLockbox.disconnect();
                        }
                        // Unless SE-85002 cleared the flag, the generic text for the code is shown
                        // when no specific message was, and the current box is disconnected.
                        if (bDisconnectOnError == true) {
                            if (bFoundError == false) {
                                showError(AppData.getLanguageText(sErrorHex), AppData.getTitle(sErrorHex));
                            }
                            if (bIsGen4) {
                                oLockboxGen4.disconnect();
                            }
                            else {
                                oLockbox.disconnect();
                            }
                        }
                        else {
                            // Clears the queued lockbox updates and all stored DT values before
                            // readLBInfo asks the box again.
                            AppData.setLockboxUpdates(null);
                            bMACEncrypt = false;
                            sHexDTOwner = "";
                            sHexDTOwnerMAC = "";
                            sHexDTAgent = "";
                            sHexDTAgentMAC = "";
                            sHexDTRegion = "";
                            sHexDTRegionMAC = "";
                            sHexDTXfer = "";
                            sHexDTXferMAC = "";
                            sHexDTCustom = "";
                            sHexDTCustomMAC = "";
                            if (bIsGen4) {
                                oLockboxGen4.readLBInfo();
                            }
                            else {
                                oLockbox.readLBInfo();
                            }
                        }
                    } else {
                        // ACTION_ERROR without a RequestHeader shows the connection-failed dialog,
                        // whose OK restarts the scan.
                        connectionFailedDialog();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Starts the BLE path after authentication. GetBLEUpdatesCall fetches updates for the current
     * box (a Gen4 box also sends its group code) and calls BLEUpdatesListener() on this
     * controller, which connects. Meanwhile the progress dialog's Cancel dismisses it, disconnects
     * the box and reruns the scan chain.
     */
    private void releaseShackleProgress() {
        if (bIsGen4) {
            new GetBLEUpdatesCall(this, oLockboxGen4.lbsn, oLockboxGen4.getGroupCode()).execute();
        }
        else {
            new GetBLEUpdatesCall(this, oLockbox.lbsn).execute();
        }
        releaseShackleProgressDialog = new ProgressDialogController().showProgressDialog(AppData.getLanguageText("releaseshackle"), AppData.getLanguageText("releasingshackle"), AppData.getLanguageText("cancel"));
        View neutralButton = releaseShackleProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseShackleProgressDialog.dismiss();
                releaseShackleProgressDialog = null;
                if (bIsGen4) {
                    oLockboxGen4.disconnect();
                }
                else {
                    oLockbox.disconnect();
                }
                restartScan();
            }
        });
    }

    /**
     * Entry for opening the shackle. bSendBLE chooses the path, but it is forced to true when
     * either stored lockbox has the same LBSN as PropertiesData.getsLBSN(). Fingerprint is tried
     * only when both the app setting and bUseTouchID allow it; otherwise the PIN dialog opens.
     */
    public void releaseShackle(boolean bSendBLE) {
        bBLE = bSendBLE;
        if (oLockbox != null) {
            if (oLockbox.lbsn.equals(PropertiesData.getsLBSN())) {
                bBLE = true;
            }
        }
        if (oLockboxGen4 != null) {
            if (oLockboxGen4.lbsn.equals(PropertiesData.getsLBSN())) {
                bBLE = true;
            }
        }
        if (AppData.getUseTouchIDInApp() && bUseTouchID) {
            authWithFingerprint(bBLE);
        }
        else {
            getPIN(AppData.getLanguageText("enterpin"), bBLE);
        }
    }

    /**
     * Starts a 7-second timer when the current box is not yet connected, alongside
     * AppData.startBLETimeout. When the timer fires, the check runs on the UI thread and shows the
     * dialog only if the box is still unconnected and bShowConnectionFailedDialog is still true.
     * The inner check re-reads bIsGen4, so it tests whichever box is current by then.
     */
    private void checkConnection() {
        if(bIsGen4) {
            if (!oLockboxGen4.bConnected) {
                bShowConnectionFailedDialog = true;
                ScheduledExecutorService connecting = Executors.newScheduledThreadPool(1);
                AppData.startBLETimeout();
                ScheduledFuture<?> connectionTimeout = connecting.schedule(new Runnable() {
                    public void run() {
                        Activity parentActivity;
                        parentActivity = getActivity();
                        // getActivity() can be null once the controller is detached. The timer
                        // then does nothing.
                        if (parentActivity == null) {
                            return;
                        }
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bIsGen4) {
                                    if (!oLockboxGen4.bConnected) {
                                        if (bShowConnectionFailedDialog == true) {
                                            connectionFailedDialog();
                                        }
                                    }
                                } else {
                                    if (!oLockbox.bConnected) {
                                        if (bShowConnectionFailedDialog == true) {
                                            connectionFailedDialog();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }, 7000, TimeUnit.MILLISECONDS);
            }
        }
        else {
            // Same timer as the Gen4 branch, for a first-generation box.
            if (!oLockbox.bConnected) {
                bShowConnectionFailedDialog = true;
                ScheduledExecutorService connecting = Executors.newScheduledThreadPool(1);
                AppData.startBLETimeout();
                ScheduledFuture<?> connectionTimeout = connecting.schedule(new Runnable() {
                    public void run() {
                        Activity parentActivity;
                        parentActivity = getActivity();
                        if (parentActivity == null) {
                            return;
                        }
                        parentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bIsGen4) {
                                    if (!oLockboxGen4.bConnected) {
                                        if (bShowConnectionFailedDialog == true) {
                                            connectionFailedDialog();
                                        }
                                    }
                                } else {
                                    if (!oLockbox.bConnected) {
                                        if (bShowConnectionFailedDialog == true) {
                                            connectionFailedDialog();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }, 7000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Callback from GetBLEUpdatesCall. A Gen4 box is told the call completed before connectToBox
     * runs.
     */
    @Override
    public void BLEUpdatesListener() {
        if (bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }
        connectToBox();
    }

    /**
     * checkConnection runs first, so the timeout is armed before connect("ReleaseShackle") starts.
     */
    public void connectToBox () {
        // Connect timeout
        checkConnection();
        // Update lb updates
        if (bIsGen4) {
            oLockboxGen4.connect("ReleaseShackle");
        }
        else {
            oLockbox.connect("ReleaseShackle");
        }
    }

    /**
     * Closes any progress dialog and clears the failure flag so a pending timer cannot show a
     * second copy. OK reruns the start-up chain through restartScan.
     */
    private void connectionFailedDialog() {
        if (releaseShackleProgressDialog != null && releaseShackleProgressDialog.isShowing()) {
            releaseShackleProgressDialog.dismiss();
        }
        bShowConnectionFailedDialog = false;

        final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog oneButtonDialog = dialog.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));
        View positiveButton = dialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneButtonDialog.dismiss();
                restartScan();
            }
        });
    }

    /**
     * Returns the stored Gen4 box when asked for LockboxGen4, otherwise the first-generation box
     * cast to lbClass. Class.cast returns null for a null field and throws ClassCastException if
     * the object is not of lbClass. Asking for Lockbox.class returns oLockbox even when a Gen4 box
     * was scanned last.
     */
    public <T> T getLockBox(Class<T> lbClass) {
        if (lbClass == LockboxGen4.class) {
            return lbClass.cast(oLockboxGen4);
        }
        else {
            return lbClass.cast(oLockbox);
        }
    }

    public boolean getGen4Status() {
        return bIsGen4;
    }

    /**
     * Stores the box's LBSN zero-padded to eight digits, e.g. "1234" becomes "00001234";
     * Integer.parseInt throws NumberFormatException on text that is not digits. It then closes the
     * progress dialog and shows a success dialog whose OK goes on to manageProperty.
     */
    private void doneReleaseShackle() {
        if (bIsGen4) {
            LockboxData.setLBSN(String.format("%08d", Integer.parseInt(oLockboxGen4.lbsn)));
        }
        else {
            LockboxData.setLBSN(String.format("%08d", Integer.parseInt(oLockbox.lbsn)));
        }
        if (releaseShackleProgressDialog != null && releaseShackleProgressDialog.isShowing()) {
            releaseShackleProgressDialog.dismiss();
        }

        BrandedDialogController dialog = new BrandedDialogController();
        MaterialDialog releaseShackleDialog = dialog.showDialog(AppData.getLanguageText("success"),
                "",
                AppData.getLanguageText("releaseshacklesucceeded"),
                R.drawable.success,
                "ok");
        View positiveButton = dialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageProperty();
                releaseShackleDialog.dismiss();
            }
        });
    }

    /**
     * Chooses the next screen after release. A non-empty listing ID means the box is assigned, and
     * ModifyListing.unassign() runs. With an empty ID and no stored box, managepropertysettings
     * opens ModifyListingDateController and other destinations open ModifyListing; with a stored
     * box, ModifyListing is given that box.
     */
    public void manageProperty() {
        bAssigned = true;
        if (LockboxData.getListingID().equals("")) {
            bAssigned = false;
        }
        if (bAssigned) {
            ModifyListing.unassign();
        }
        else {
            if (oLockbox == null && oLockboxGen4 == null) {
                if (sDestination.equals("managepropertysettings")) {
                    AppData.getRouter().pushController(RouterTransaction.with(new ModifyListingDateController())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                } else if (AppData.getRouter() != null) {
                    AppData.getRouter().pushController(RouterTransaction.with(new ModifyListing())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                } else {
                    // With no router nothing is pushed, and an analytics event records the case.
                    LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                }
            }
            else {
                if (bIsGen4) {
                    AppData.getRouter().pushController(RouterTransaction.with(new ModifyListing(oLockboxGen4))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                else {
                    // A first-generation box is kept connected for the next screen: keepAlive when
                    // connected, a new connect with "KeepAlive" otherwise.
                    if (oLockbox.bConnected) {
                        oLockbox.keepAlive();
                    } else {
                        oLockbox.connect("KeepAlive");
                    }
                    AppData.getRouter().pushController(RouterTransaction.with(new ModifyListing(oLockbox))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            }
        }
    }

    /**
     * Reruns the whole chain from checkBluetooth, so each restart repeats the permission checks
     * and, once they pass, registers the receiver again and starts a new scan and lockbox request.
     */
    public void restartScan() {
        checkBluetooth();
    }

    /**
     * Lets other classes reach whichever progress dialog is current.
     */
    public static MaterialDialog getReleaseShackleProgressDialog() {
        return releaseShackleProgressDialog;
    }

    /**
     * Progress dialog for the server shackle-code request. Cancel only closes and forgets the
     * dialog; the ESRCall started with it is left running.
     */
    private void shackleCodeProgress() {
        releaseShackleProgressDialog = new ProgressDialogController().showProgressDialog(AppData.getLanguageText("getshacklecode"), AppData.getLanguageText("gettingshacklecode"), AppData.getLanguageText("cancel"));
        View neutralButton = releaseShackleProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseShackleProgressDialog.dismiss();
                releaseShackleProgressDialog = null;
            }
        });
    }

    /**
     * Builds a new filter on each call, so registering and unregistering each build their own.
     * Several actions here have no case in the receiver and end in its default branch.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED");
        intentFilter.addAction("com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.LATCHES_RETRACTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SET_TO_NO_OWNER");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        intentFilter.addAction("DrawerStatusChanged");
        return intentFilter;
    }

    /**
     * Puts a single placeholder record in the cleared list, labelled for offline mode when it is
     * on. It then clears unassignedLBSN and reruns the chain, whose lockbox call refills the list.
     */
    public void refreshList(View view) {
        MyLockboxesAdapter mAdapter = LockboxData.getMyLockboxesList();
        ArrayList<LockboxRecord> items = LockboxData.getItems();
        MyLockboxesAdapter.clearList();

        String sName = AppData.getLanguageText("gettinglockboxes");
        if (Api.getUsingOfflineMode()) {
            sName = AppData.getLanguageText("offlinelockboxes");
        }

        LockboxRecord theme = new LockboxRecord(sName, AppData.getLanguageText("gettinglockboxes"));
        items.add(theme);
        mAdapter.notifyDataSetChanged();
        unassignedLBSN = null;
        restartScan();
    }

    /**
     * Records a scanned box in the field for its generation and sets bIsGen4 to match; the other
     * generation's field keeps its old value. Scan activity is cleared once a box is chosen.
     */
    public void updateScannedLB(Lockbox scannedLockbox) {
        if (scannedLockbox.isGen4) {
            oLockboxGen4 = (LockboxGen4) scannedLockbox;
            sLastScannedLBSN = oLockboxGen4.lbsn;
            bIsGen4 = true;
        }
        else {
            oLockbox = scannedLockbox;
            sLastScannedLBSN = oLockbox.lbsn;
            bIsGen4 = false;
        }
        scan.clearScanActivity();
    }

    /**
     * Static entry for refreshing the live screen. The swipe indicator is shown only when the
     * loading spinner is not, so the two never show together. The listener is called directly
     * because setRefreshing(true) does not trigger onRefresh.
     */
    public static void updateLockboxList() {
        if (instance != null && instance.swipeLayout != null) {
            SelectLockboxController sl = instance;
            if (sl.spinner.getVisibility() != View.VISIBLE) {
                sl.swipeLayout.setRefreshing(true);
            }
            sl.swipeRefreshListener.onRefresh();
        }
    }

    /**
     * Reorders the adapter's list using the search text LockboxData already holds; it does not
     * read the field itself.
     */
    private void search() {
        MyLockboxesAdapter mAdapter = LockboxData.getMyLockboxesList();
        mAdapter.reorderList();
    }

    /**
     * sTitle and sMessage are language keys, looked up here with getLanguageText. Scan activity is
     * cleared before the dialog shows. When bToInitializeController is true, OK returns to the
     * root screen before closing the dialog.
     */
    public static void showMessage(String sMessage, String sTitle, final Boolean bToInitializeController) {
        scan.clearScanActivity();
        final BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog message = dialog.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
        View positiveButton = dialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bToInitializeController){
                    sendToInitialize();
                }
                message.dismiss();
            }
        });
    }

    /**
     * Unlike showMessage, the texts are used as given. Done closes the dialog and pops to the root
     * screen.
     */
    public static void showSuccessMessage(String sMessage, String sTitle) {
        BrandedDialogController dialogClass = new BrandedDialogController();
        dialogClass.showDialog(sTitle, "", sMessage, R.drawable.success, AppData.getLanguageText("done"));
        View positiveButton = dialogClass.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
                AppData.getRouter().popToRoot();
            }
        });
    }

    /**
     * Shows sMessage, looked up as a language key, next to the Bluetooth image; sTitle is not
     * shown. OK can return to the root before closing.
     */
    public static void showAlert(String sMessage, String sTitle, final Boolean bToInitializeController) {
        BrandedDialogController dialog = new BrandedDialogController();
        MaterialDialog showAlert = dialog.showDialog("", "", AppData.getLanguageText(sMessage), R.drawable.bll_white, AppData.getLanguageText("ok"));
        View positiveButton = dialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bToInitializeController) {
                    sendToInitialize();
                }
                showAlert.dismiss();
            }
        });
    }

    /**
     * Passes both strings to showMessage, which treats them as language keys, and never returns to
     * the root.
     */
    public static void showError(String sMessage, String sTitle) {
        SelectLockboxController.showMessage(sMessage, sTitle, false);
    }

    /**
     * Stops the BLE scan before popping to the root, so the scan does not keep running under
     * another screen.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popToRoot();
    }

    /**
     * Renew returns to the root through sendToInitialize; Cancel only closes the dialog.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog credentialsExpiredDialog = brandedNoImageDialog.showDialog(
                AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"),
                AppData.getLanguageText("renewbutton"),
                AppData.getLanguageText("cancel"));
        brandedNoImageDialog.getButton("positive").setOnClickListener(view -> sendToInitialize());
        brandedNoImageDialog.getButton("neutral").setOnClickListener(view -> credentialsExpiredDialog.dismiss());
    }

    /**
     * Each known lockbox gets a delayed removeDevice so the scanner can find it again, and any
     * running properties task is cancelled. Offline mode then shows a single placeholder. Online,
     * the property settings and appointment destinations start RetrievePropertyAccessSettingsCall
     * and all others LockboxesCall; both receive the known lockboxes and the search text, and
     * LockboxesCall also gets unassignedLBSN.
     */
    public void getLockboxesCall() {
        // Allow each known lockbox to be scanned again
        if (LockboxData.getLockboxes() != null) {
            Iterator<Lockbox> it = LockboxData.getLockboxes().iterator();
            while (it.hasNext()) {
                removeDevice(it.next().lbsn);
            }
        }
        cancelLockboxesCall();
        if (Api.getUsingOfflineMode()) {
            MyLockboxesAdapter mAdapter = LockboxData.getMyLockboxesList();
            ArrayList<LockboxRecord> items = LockboxData.getItems();
            MyLockboxesAdapter.clearList();
            LockboxRecord theme = new LockboxRecord(AppData.getLanguageText("offlinelockboxes"), AppData.getLanguageText("offlinelockboxes"));
            items.add(theme);
            mAdapter.notifyDataSetChanged();
        } else {
            if (sDestination.equals("propertyaccesssettings") || sDestination.equals("scheduleappointment")) {
                retrievePropertyAccessSettingsCall = new RetrievePropertyAccessSettingsCall(sDestination);
                retrievePropertyAccessSettingsCall.aIncludeLBSNs = LockboxData.getLockboxes();
                retrievePropertyAccessSettingsCall.sLBSN = editTextLBSN.getText().toString();
                retrievePropertyAccessSettingsCall.execute();
            }
            else {
                lockboxesCall = new LockboxesCall(sDestination);
                lockboxesCall.aIncludeLBSNs = LockboxData.getLockboxes();
                lockboxesCall.sLBSN = editTextLBSN.getText().toString();
                lockboxesCall.execute(unassignedLBSN);
            }
        }
    }

    /**
     * Sets the cancelled flag in PropertiesData and cancels its current task with interruption
     * allowed; with no task, only the flag changes.
     */
    public static void cancelLockboxesCall() {
        PropertiesData.setCancelled(true);
        AsyncTask<String, Void, String> plgpcTsk = PropertiesData.getTask();
        if (plgpcTsk != null) {
            plgpcTsk.cancel(true);
        }
    }

    /**
     * After AppData.getBLEDelay() seconds, on the UI thread, the LBSN is removed from the scan
     * list and updateLockboxList fires, which refreshes through restartScan while the screen is
     * live. Each call makes its own single-thread executor; shutting it down right after
     * scheduling still lets the delayed task run, as ScheduledThreadPoolExecutor runs delayed
     * tasks after shutdown by default.
     */
    private void removeDevice(final String lbsn) {
        Runnable task = () -> {
            AppData.getActivity().runOnUiThread(() -> {
                AppData.debuglog("Allow device to be scanned again: " + lbsn);
                scan.removeLockboxByLBSN(lbsn, getClass().getName());
                updateLockboxList();
            });
        };

        ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
        worker.schedule(task, AppData.getBLEDelay(), TimeUnit.SECONDS);
        worker.shutdown();
    }

    /**
     * Sets the shared static destination and returns this, so it can be chained after the
     * no-argument constructor.
     */
    public SelectLockboxController initialize(String destination) {
        sDestination = destination;
        return this;
    }

    /**
     * Shown after a fingerprint error other than a cancel. Use PIN opens the PIN dialog titled
     * sMessage with the same bBLE; Cancel just closes.
     */
    private void showFailedFingerprint(final String sMessage, final boolean bBLE) {
        final BrandedDialogController dialogClass = new BrandedDialogController();
        MaterialDialog message = dialogClass.showDialog(
                "",
                "",
                AppData.getLanguageText("failedpinattemptmessage"),
                R.drawable.bll_white,
                AppData.getLanguageText("usepin"),
                AppData.getLanguageText("cancel")
        );
        View positiveButton = dialogClass.getButton("positive");
        View neutralButton = dialogClass.getButton("neutral");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.dismiss();
                getPIN(sMessage, bBLE);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.dismiss();
            }
        });
    }

    /**
     * Runs the fingerprint dialog with a callback. AppData's open-with-fingerprint flag is set
     * false at the start and on every other event, and true only on success. Success follows the
     * same two paths as validatePIN, but the shackle-code path sends "true" and a value derived
     * from SessionAuth instead of a typed PIN. Failed and help events only update the dialog's
     * text and leave it open.
     */
    private void authWithFingerprint(Boolean bBLE) {
        FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // A cancel error with bCancel set just closes; without it the PIN dialog opens and
                // fingerprint is turned off for this screen.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (dialogClass.bCancel) {
                        dialogClass.dismissDialog();
                    } else {
                        getPIN(AppData.getLanguageText("enterpin"), bBLE);
                        dialogClass.dismissDialog();
                        bUseTouchID = false; // don't use fingerprint more then once
                    }
                } else {
                    dialogClass.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"), bBLE);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                dialogClass.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();
                AppData.setOpenLBWithFingerprint(true);
                if (bBLE) {
                    releaseShackleProgress();
                } else {
                    shackleCodeProgress();
                    // SessionAuth is built with LockboxData's generation flag, and the bytes from
                    // getUserAppID5() become the lowercased sPin.
                    SessionAuth sess = new SessionAuth(LockboxData.getIsGen4());
                    sPin = BluetoothLeService.byteArrayToString(sess.getUserAppID5()).toLowerCase();
                    new ESRCall().execute(sPin, LockboxData.getLBSN(), "true");
                }
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), callback);
    }

    /**
     * Entry for the server code path: bBLE is always false here, then fingerprint or PIN as in
     * releaseShackle, without the LBSN override.
     */
    public void getShackleCode() {
        bBLE = false;
        if (AppData.getUseTouchIDInApp() && bUseTouchID) {
            authWithFingerprint(bBLE);
        } else {
            getPIN(AppData.getLanguageText("enterpin"), bBLE);
        }
    }


}
