/*
 * Runs the home screen for opening lockboxes. It scans for nearby boxes over Bluetooth LE, asks
 * the user for a PIN or fingerprint, connects to the box that was found and opens its key door.
 * Lockbox status broadcasts from the Bluetooth service come back through one receiver, which opens
 * dialogs, retries or offers other ways in. Those other ways are offline appointment codes,
 * fetched access codes and CBS codes. The file also shows when the credentials expire, lays out
 * the dashboard tiles, caches the RPR token, queues unsent event logs and listens to Firestore
 * region data. Most state is static: the current box objects, the bIsGen4 selector, the dialogs,
 * `scan` and `instance`. onCreateView must set `scan`, `instance` and `activity` before onAttach
 * starts the restartScan, checkBluetooth, checkLocation, checkNotifications chain, which registers
 * the receiver and starts scanning. After that, updateScannedLB, the update fetch, getOpenLBAuth,
 * connectToBox and the broadcasts run in that order.
 */
package com.pelvatro.sentrismartv2.controllers.Landing;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.adapters.LandingTileAdapter;
import com.pelvatro.sentrismartv2.adapters.LandingTileModel;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.ScanQRCodeController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenter;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.ReadAndDeleteMessageEventModel;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.MyAccessesController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirm;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.NFC.NFCController;
import com.pelvatro.sentrismartv2.controllers.NFC.OnlyGen4Controller;
import com.pelvatro.sentrismartv2.controllers.OfflineMAC.OfflineMAC;
import com.pelvatro.sentrismartv2.controllers.OptIn.LocationOptIn;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.RPR.RPRController;
import com.pelvatro.sentrismartv2.controllers.ReleaseShackle.FreeHaspController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.UpdateFirmware.UpdateFirmwareLandingController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ApptMACsData;
import com.pelvatro.sentrismartv2.data.AutoAssignLockboxData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.OfflineMACRegions;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RPRTokenData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.interfaces.RenewCredentialsResponse;
import com.pelvatro.sentrismartv2.interfaces.RetrieveListingAgentInfoResponse;
import com.pelvatro.sentrismartv2.interfaces.SetGen4OwnerResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.AccessCodeCall;
import com.pelvatro.sentrismartv2.tasks.AutoAssignLockboxCall;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.FindPositionAuthCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.GetGeoLockboxCall;
import com.pelvatro.sentrismartv2.tasks.GetLBInfoCall;
import com.pelvatro.sentrismartv2.tasks.GetRPRTokenCall;
import com.pelvatro.sentrismartv2.tasks.InitializeCall;
import com.pelvatro.sentrismartv2.tasks.KeyMissingCall;
import com.pelvatro.sentrismartv2.tasks.MACGeneratorCall;
import com.pelvatro.sentrismartv2.tasks.RetrieveListingAgentInfoCall;
import com.pelvatro.sentrismartv2.tasks.SetGen4OwnershipCall;
import com.pelvatro.sentrismartv2.tasks.UpdateAgentSettingsCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives results from the location manager, the BLE-updates fetch, the listing-agent lookup,
 * Gen4 ownership changes, credential renewal, the find-position credential fetch and the RPR token
 * API, so async tasks can be handed `this` and report back here.
 */
public class LandingController extends Controller implements GpsManager.Callback, BLEUpdatesListener, RetrieveListingAgentInfoResponse, SetGen4OwnerResponse, RenewCredentialsResponse, FindPositionAuthResponse, ApiResponse {

	public static final String LANDING_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.Landing.LandingController";

	@Inject
	ApiService apiService;

	@BindView(R.id.text_view_landing)
	TextView textviewLanding;
	@BindView(R.id.text_view_press_enter)
	TextView textviewPressEnter;
	@BindView(R.id.button_lockbox_list)
	Button buttonLockboxList;
	@BindView(R.id.textViewListingDetails)
	TextView textViewListingDetails;

	@BindView(R.id.buttonTapNShow)
	Button buttonTapNShow;

	private static ProgressBar progressBar;
	@BindView(R.id.credentialsLayout)
	LinearLayout credentialsLayout;
	@BindView(R.id.credentialsExpiration)
	TextView credentialsExpiration;
	@BindView(R.id.credentialsImage)
	ImageView credentialsImage;
	@BindView(R.id.verticalHeaderSpace)
	Space verticalHeaderSpace;

	@BindView(R.id.endShowing)
	TextView endShowing;

	@BindView(R.id.outerLandingContainer)
	LinearLayout outerLandingContainer;

	@BindView(R.id.ButtonRPR)
	ImageButton ButtonRPR;

	@BindView(R.id.imgOverlay)
	ImageView imgOverlay;

	/**
	 * The host activity, stored in onCreateView. checkConnection uses it to post its delayed check
	 * to the UI thread, and addGeofence uses it for the fine-location permission check, so both
	 * fail if they run before the view is created.
	 */
	private static Activity activity;
	/**
	 * Request code for the system "enable Bluetooth" prompt. onActivityResult matches it and
	 * restarts scanning only when the user agreed.
	 */
	public static final int REQUEST_ENABLE_BT = 1;

	/**
	 * Request codes that onRequestPermissionsResult switches on: the camera for QR scanning, and
	 * the Android 12+ Bluetooth scan/connect pair.
	 */
	private static final int PERMISSION_REQUEST_CAMERA = 0;
	private static final int PERMISSION_REQUEST_BLUETOOTH = 2;
	private static final String TAG = "MAC";
	public static final int SENTRISMART_PERMS_LOCATION = 0;

	/**
	 * Set back to true at the start of every broadcast. Only the SE-85002 status clears it, so
	 * that ACTION_ERROR re-reads box info over the open connection instead of showing an error and
	 * disconnecting.
	 */
	public boolean bDisconnectOnError = true;
	private MaterialDialog openKeyDoorDialog = null;
	private static MaterialDialog openKeyDoorProgressDialog;
	private static MaterialDialog openKeyDoorSuccessDialog;
	private MaterialDialog keyDoorOpenDialog;
	private MaterialDialog enterPINDialog = null;
	/**
	 * PIN of the last successful authentication, cleared at the start of every validatePIN.
	 * validatePIN sets it on OK, and fingerprint success sets it to the session app ID in
	 * lower-case hex. The access-code fallback in connectionFailedDialog passes it to
	 * AccessCodeData.
	 */
	private static String sStoredPIN;
	private MaterialDialog fingerPrinterDialog = null;
	private MaterialDialog failedFingerprintDialog = null;
	private ArrayList mGeofenceList;
	private MaterialDialog noBLEDialog;
	/**
	 * True while the enable-Bluetooth prompt is up, so repeated checkBluetooth calls from rescans
	 * don't stack a second copy. The dismiss listener and both buttons reset it.
	 */
	private static boolean bshowingBLEMessage;

	private static MaterialDialog connectionFailedDialog;
	/**
	 * Armed by checkConnection before a connect. It is disarmed by ACTION_GATT_CONNECTED, by any
	 * ACTION_ERROR carrying a status, and by connectionFailedDialog itself. The delayed check
	 * shows the failure dialog only while this is still true.
	 */
	private boolean bShowConnectionFailedDialog = true;

	private static JSONObject offlineInstallFiles;

	Location currentLocation;

	private boolean bExtendLatches = false;
	private boolean bExtendedLatches = false;
	private boolean bWroteLBMode = false;
	private boolean bReconnect = false;

	/**
	 * Makes the find-position recalibration in bleActionFailedMessage run at most once per scanned
	 * box. updateScannedLB resets it when it starts a fresh attempt.
	 */
	private boolean bAttemptedFindPos = false;
	/**
	 * Countdown that enables the success dialog's controls after
	 * AppData.getReenableKeyDoorDoneSeconds(). Both doneOpenKeyDoor branches cancel it and set it
	 * to null once the controls are enabled.
	 */
	private CountDownTimer tmrOpenKeyDoor = null;

	/**
	 * The box being worked on. Only one of the two is current at a time, chosen by bIsGen4, which
	 * updateScannedLB and handleNFC set along with the object.
	 */
	public static Lockbox oLockbox;
	public static LockboxGen4 oLockboxGen4;
	/**
	 * Data-type hex payloads and their MACs. The ACTION_ERROR path that re-reads box info clears
	 * all of them, so stale values from the previous read are never reused.
	 */
	public boolean bMACEncrypt = false;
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

	/**
	 * Recalibration state. bleActionFailedMessage sets it when retries run out, and the MECH_STALL
	 * or LOCKED_POSITION broadcasts consume it. sRecalLBSN remembers a box whose recalibration
	 * used fetched credentials, so its next scan connects directly.
	 */
	private boolean bRecalibrating = false;
	private boolean bRecalHasOwner = false;
	private String sPrevActionBeforeRecal = "";
	private String sRecalLBSN = null;
	private static LinearLayout actionButtonLayout;

	private boolean bOpenedKeyDoor;
	public static MaterialDialog progressDialog;

	private static MaterialDialog getListingDetailsDialog;
	private static Scan scan;

	private static Disposable scanSubscription;
	private static LocationRequest locationRequest;

	/**
	 * Set when the user taps Continue on the success dialog. While it is true, onChangeStarted
	 * keeps the box in the scan list, so the box is not dropped for the listing screen. onAttach
	 * resets it.
	 */
	private static boolean bToListingDetails;
	InitializeCall backgroundRenewal;
	MaterialDialog credentialDialog;
	/**
	 * The live controller, set in onCreateView. Static helpers such as showError, goToChat and the
	 * receiver's scan-restart logic go through it, so they need a created view first.
	 */
	static LandingController instance;
	/**
	 * Set when an auth-failure broadcast comes while the Gen4 box asks for a retry. The OK button
	 * in showError then clears scanned devices and rescans once, and resets the flag.
	 */
	private static boolean bRetryForGen4;
	/**
	 * LBSN of the most recent box passed to updateScannedLB. removeDevice uses it to schedule that
	 * box for re-scanning.
	 */
	private static String sLastScannedLBSN = "";
	private static boolean bIsGen4;
	private static ImageView infoImage;

	/**
	 * Set in onCreateView when NFC update mode is on. onAttach consumes it once to push the
	 * firmware update screen.
	 */
	private static boolean bGoToUpdate;
	private static boolean bGoToMessageCenter;

	private static ImageView lbStatusImage;

	private static TextView lbStatusText;
	private static boolean bEnableContractorMode;
	/**
	 * Drawer and dialog visibility, kept up to date by the DrawerStatusChanged and
	 * DialogStatusChanged broadcasts. Scanning resumes only after both are closed.
	 */
	private static boolean bDrawerOpen;

	@Inject
	DashboardBuilder dashboardBuilder;
	private static boolean bDialogOpen;

	/**
	 * Index into the offline appointment list that offlineApptMAC is walking. Each "No" advances
	 * it, and a chosen appointment or the "no appointment" message resets it to 0.
	 */
	private static int iCurrentApptCount;
	/**
	 * Starts from the in-app fingerprint setting in onCreateView. It is cleared when the user
	 * leaves the fingerprint dialog for the PIN, so later authentications in this view go straight
	 * to the PIN.
	 */
	private static boolean bUseTouchID;
	/**
	 * Set by stopScan and cleared by restartScan. getLockboxInfo reads it with bDrawerOpen to
	 * decide whether to start authentication.
	 */
	private static boolean bStopScan;
	public static MaterialDialog offlineMacDialog;

	private static MaterialDialog failedActionDialog;
	private MaterialDialog noLocServiceDialog;

	private BluetoothLeService mBluetoothLeService;
	private GpsManager mGpsManager;
	public static MaterialDialog getMACProgressDialog;
	/**
	 * SharedPreferences keys for the cached RPR token. saveRPRTokenToCache and
	 * loadRPRTokenFromCache must use the same pair.
	 */
	private static final String RPR_EXPIRES_AT_KEY = "rpr_expires_at";
	private static final String RPR_ACCESS_TOKEN_URL = "rpr_access_token_url";

	/**
	 * The callback handed to RetrieveListingAgentInfoCall from the broadcast receiver, where
	 * `this` would mean the receiver rather than the controller.
	 */
	public RetrieveListingAgentInfoResponse listener = this;

	int started = 0;
	/**
	 * When true, the next processed location also starts lockbox authentication through
	 * startLockboxInfo.
	 */
	boolean waitForCurrentLocation = false;

	/**
	 * Gen4 boxes report the key door as fully done at once, so the success dialog's controls are
	 * enabled immediately. Other boxes get the dialog with its controls disabled until the
	 * countdown or a later broadcast enables them.
	 */
	private void doneOpenKeyDoor() {
		if (bIsGen4) {
			doneOpenKeyDoor(true);
		} else {
			doneOpenKeyDoor(false);
		}
	}

	/**
	 * Looks up offline appointments for the non-Gen4 box's LBSN, or with an empty LBSN when there
	 * is no such box, then walks them from the current index.
	 */
	private void offlineApptMAC(boolean bDebugLog, boolean bPromptError) {

		ArrayList<HashMap<String, String>> aAppointments;

		if (oLockbox == null) {
			aAppointments = ApptMACsData.returnOfflineAppointmentCheck("");
		} else {
			aAppointments = ApptMACsData.returnOfflineAppointmentCheck(oLockbox.lbsn);
		}

		offlineApptMAC(bDebugLog, aAppointments, bPromptError);
	}

	/**
	 * Uses the "ok" language key for the button label.
	 */
	public static void showError(String sText, String sTitle) {
		showError(sText, sTitle, "ok");
	}

	/**
	 * Result of the QR ownership change started in handleQR. The LBSN must be read before
	 * clearQRScanValues wipes it. On success the box's BLE updates are fetched, and on either
	 * result the QR scanner opens again for the next box.
	 */
	@Override
	public void SetGen4OwnerResponse(boolean bResult) {
		String sLBSN = MainActivity.getQRLBSN();
		MainActivity.clearQRScanValues();
		if (bResult == true) {
			this.showMessage(AppData.getLanguageText("lockboxassignedtoowner2").replace("<LBSN>", sLBSN), "success", "", R.drawable.ic_check);
			new GetBLEUpdatesCall(this, sLBSN).execute();
		} else {
			this.showMessage(AppData.getLanguageText("failedgen4ownershipchange").replace("<LBSN>", sLBSN), "", "", R.drawable.ic_error);
		}
		requestCamera();
	}

	public void bleActionFailedMessage() {
		bleActionFailedMessage(false);
	}

	/**
	 * Static so it can be called from the receiver and from callbacks, but it relies on `scan`
	 * and, for a Gen4 retry, on `instance` being set by onCreateView. Pending scan activity and
	 * any progress dialog are cleared first, so the error is the only dialog left.
	 */
	public static void showError(String sText, String sTitle, String sOKText) {
		scan.clearScanActivity();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		BrandedDialogController bdc = new BrandedDialogController();
		MaterialDialog errorDialog = bdc.showDialog("", "", sText, R.drawable.ic_error, AppData.getLanguageText(sOKText));
		View buttonOK = bdc.getButton("positive");
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				errorDialog.dismiss();
				if (bRetryForGen4) {
					Scan.clearScannedDevices(getClass().getName());
					bRetryForGen4 = false;
					instance.restartScan();
				}
			}
		});
	}

	/**
	 * Both sTitle and sMessage are language keys. With bGoToInit, OK first sends the user to
	 * Initialize and then closes the dialog.
	 */
	public static void showMessage(String sTitle, String sMessage, Boolean bGoToInit) {

		final BrandedNoImageDialog dlg = new BrandedNoImageDialog();
		final MaterialDialog dialog = dlg.showDialog(AppData.getLanguageText(sMessage), AppData.getLanguageText(sTitle), AppData.getLanguageText("ok"));
		View buttonOK = dlg.getButton("positive");
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (bGoToInit) {
					sendToInitialize();
				}
				dialog.dismiss();
			}
		});

	}

	/**
	 * The message is the first parameter and the title the second. Both are looked up as language
	 * keys, but sSubtitle is shown as given.
	 */
	public void showMessage(String sMessage, String sTitle, String sSubtitle, int iImage) {
		BrandedDialogController bdc = new BrandedDialogController();
		MaterialDialog dialog = bdc.showDialog(AppData.getLanguageText(sTitle), sSubtitle, AppData.getLanguageText(sMessage), iImage, AppData.getLanguageText("done"));
		bdc.getButton("positive").setOnClickListener(view -> dialog.dismiss());
	}

	/**
	 * Gen4 failures with notifications disabled are retried while LockboxGen4.iRetryActionCount <=
	 * SentriSmart.RETRY_BLE_ACTION. The count is reset to 0 in updateScannedLB and incremented
	 * after each check, so a limit of 2 allows retries at counts 0, 1 and 2 before recalibration
	 * starts. Every other case shows the failure dialog, which disconnects and rescans.
	 */
	public void bleActionFailedMessage(boolean bDisableNotifications) {
		final BrandedDialogController bdc = new BrandedDialogController();
		if (bIsGen4 && bDisableNotifications && !bAttemptedFindPos) {
			if (LockboxGen4.iRetryActionCount <= SentriSmart.RETRY_BLE_ACTION) {
				setKeyDoorDialogMessage(AppData.getLanguageText("retrying"));
				LockboxGen4.iRetryActionCount++;
				// A retry re-sends the open on a live connection. Otherwise it reconnects with the
				// action that was pending.
				if (oLockboxGen4.bConnected) {
					if (oLockboxGen4.getLockboxAction().equals("OpenKeyDoor")) {
						oLockboxGen4.openLockBox();
					}
				} else {
					oLockboxGen4.connect(oLockboxGen4.getLockboxAction());
				}
			} else {
				// Retries used up, find the lockbox position by recalibrating
				setKeyDoorDialogMessage(AppData.getLanguageText("findingposition"));
				// The action and owner privilege are saved so the LOCKED_POSITION broadcast can
				// resume the original action once the box reports its position.
				bAttemptedFindPos = true;
				bRecalibrating = true;
				sPrevActionBeforeRecal = oLockboxGen4.getLockboxAction();
				bRecalHasOwner = oLockboxGen4.hasOwnershipPrivileges();
				// Owners can recalibrate with their own credentials. Others first fetch
				// recalibration credentials through FindPositionAuthCall, whose result arrives in
				// FindPositionAuthResponse.
				if (oLockboxGen4.hasOwnershipPrivileges()) {
					if (oLockboxGen4.bConnected) {
						oLockboxGen4.recalibrate();
					} else {
						oLockboxGen4.connect("RecalibrateLockBox");
					}
				} else {
					new FindPositionAuthCall(this).execute(oLockboxGen4.lbsn);
				}
			}
		} else {
			if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
				openKeyDoorProgressDialog.dismiss();
			}
			MaterialDialog failDialog = bdc.showDialog("", "", SentriSmart.insertSupportNumber(AppData.getLanguageText("actionfailed")), R.drawable.ic_error, AppData.getLanguageText("ok"));
			View buttonOK = bdc.getButton("positive");
			buttonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					failDialog.dismiss();
					if (oLockboxGen4 != null) {
						oLockboxGen4.disconnect();
					}
					restartScan();
				}
			});
		}
	}

	/**
	 * Records the opened box, then shows or updates the success dialog. A second call, from the
	 * countdown or a later broadcast, finds the dialog already showing and only enables its
	 * controls. The LBSN is zero-padded to eight digits, so "1234" becomes "00001234". A
	 * non-numeric LBSN makes Integer.parseInt throw.
	 */
	private void doneOpenKeyDoor(boolean bDoneAfterDrawerClosed) {
		scan.clearScanActivity();

		String sKeyLBSN = "";
		if (bIsGen4) {
			if (oLockboxGen4 != null) {
				if (oLockboxGen4.lbsn != null) {
					sKeyLBSN = String.format("%08d", Integer.parseInt(oLockboxGen4.lbsn));
				}
			}
		} else {
			if (oLockbox != null) {
				if (oLockbox.lbsn != null) {
					sKeyLBSN = String.format("%08d", Integer.parseInt(oLockbox.lbsn));
				}
			}
		}

		LockboxData.setLBSN(sKeyLBSN);
		LockboxData.addRecentlyOpenedList(sKeyLBSN);
		AppData.setLastOpenedLBSN(sKeyLBSN);
		// The showing start time is stamped only once the open is confirmed as complete, not at
		// the first, partial report.
		if (bDoneAfterDrawerClosed) {
			AppData.setCurrentShowingStartTime(System.currentTimeMillis());
		}

		if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
			openKeyDoorProgressDialog.dismiss();
		}

		// The dialog already exists from an earlier partial call, so its views are found again and
		// enabled or disabled in place instead of building a second dialog.
		if (openKeyDoorSuccessDialog != null && openKeyDoorSuccessDialog.isShowing()) {
			TextView agentSafetyTextView = (TextView) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.agentSafetyTextView);
			ToggleButton agentSafetyToggle = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.agentSafetyToggle);
			TextView keyMissingTextView = (TextView) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.keyMissingTextView);
			ToggleButton keyMissingToggle = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.keyMissingToggle);
			Button buttonContinue = (Button) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.buttonContinue);

			agentSafetyTextView.setEnabled(bDoneAfterDrawerClosed);
			agentSafetyToggle.setEnabled(bDoneAfterDrawerClosed);
			keyMissingTextView.setEnabled(bDoneAfterDrawerClosed);
			buttonContinue.setEnabled(bDoneAfterDrawerClosed);
			keyMissingToggle.setEnabled(bDoneAfterDrawerClosed);

			if (tmrOpenKeyDoor != null) {
				tmrOpenKeyDoor.cancel();
				tmrOpenKeyDoor = null;
			}
		} else {
			// Builds the success dialog. Continue, key-missing and agent-safety stay disabled
			// until bDoneAfterDrawerClosed is true.
			LayoutInflater layoutInflaterAndroid = ((LayoutInflater) AppData.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			View mView = layoutInflaterAndroid.inflate(R.layout.dialog_open_keydoor_success, null);
			// The layout also holds the property screen's own key and continue controls.
			for (int id : new int[]{R.id.toggle_keymissing, R.id.btn_continue}) mView.findViewById(id).setVisibility(View.GONE);

			TextView openKeyDoorSuccessText = (TextView) mView.findViewById(R.id.openKeyDoorSuccessText);
			openKeyDoorSuccessText.setText(AppData.getLanguageText("success"));

			ImageView openKeyDoorSuccessImage = (ImageView) mView.findViewById(R.id.openKeyDoorSuccessImage);
			Glide.with(AppData.getActivity()).load(R.drawable.ic_check).into(openKeyDoorSuccessImage);

			TextView retrieveKeyTextView = (TextView) mView.findViewById(R.id.retrieveKeyTextView);
			retrieveKeyTextView.setText(AppData.getLanguageText("retrievekey"));
			TextView keyMissingTextView = (TextView) mView.findViewById(R.id.keyMissingTextView);
			ToggleButton keyMissingToggle = (ToggleButton) mView.findViewById(R.id.keyMissingToggle);
			keyMissingToggle.setTextOff(AppData.getLanguageText("no"));
			keyMissingToggle.setTextOn(AppData.getLanguageText("yes"));
			TextView agentSafetyTextView = (TextView) mView.findViewById(R.id.agentSafetyTextView);
			ToggleButton agentSafetyToggle = (ToggleButton) mView.findViewById(R.id.agentSafetyToggle);
			agentSafetyTextView.setText(AppData.getLanguageText("startagentsafetyshort"));
			keyMissingTextView.setText(AppData.getLanguageText("keymissing"));
			Button buttonContinue = (Button) mView.findViewById(R.id.buttonContinue);
			buttonContinue.setText(AppData.getLanguageText("continue"));

			agentSafetyTextView.setEnabled(bDoneAfterDrawerClosed);
			keyMissingTextView.setEnabled(bDoneAfterDrawerClosed);
			buttonContinue.setEnabled(bDoneAfterDrawerClosed);
			keyMissingToggle.setEnabled(bDoneAfterDrawerClosed);

			// The agent-safety toggle is shown, and checked by default, only when the setting is
			// on. Otherwise it is hidden and unchecked, so the Continue handler's check skips the
			// timer.
			if (AppData.getAgentSafetySetting()) {
				agentSafetyTextView.setVisibility(View.VISIBLE);
				agentSafetyToggle.setVisibility(View.VISIBLE);
				agentSafetyToggle.setChecked(true);
			} else {
				agentSafetyTextView.setVisibility(View.GONE);
				agentSafetyToggle.setVisibility(View.GONE);
				agentSafetyToggle.setChecked(false);
			}

			// The dialog is built on the router's activity. If show() throws, the error is logged
			// and openKeyDoorSuccessDialog keeps its previous value.
			try {
				openKeyDoorSuccessDialog = new MaterialDialog.Builder(AppData.getRouter().getActivity())
						.customView(mView, false)
						.cancelable(false)
						.show();
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			}

			// Continue marks the move to listing details and clears the NFC flags so the next NFC
			// tap is handled again. It sends the key-missing report and starts the agent-safety
			// timer if chosen, then opens the property screen. Offline this is PropertySummary
			// with in-visit flags set. Online it first fetches the box info behind a progress
			// dialog.
			buttonContinue.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					bToListingDetails = true;
					MainActivity.bNFCSucceeded = false;
					MainActivity.bHandlingNFC = false;
					// Hide the keyboard left open by the PIN dialog
					try {
						if (enterPINDialog != null && enterPINDialog.isShowing()) {
							SentriSmart.hideKeyboard(enterPINDialog.getView());
						}
					} catch (Exception e) {
						LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
					}
					if (openKeyDoorSuccessDialog != null) {
						openKeyDoorSuccessDialog.dismiss();
					}
					if (keyMissingToggle.isChecked()) {
						AppData.storeAppEvent(LockboxData.getLBSN(), "Key missing notification sent", LandingController.class.getName());
						new KeyMissingCall().execute();
					}
					if (AppData.getAgentSafetySetting() && agentSafetyToggle.isChecked()) {
						AppData.storeAppEvent(LockboxData.getLBSN(), "Agent safety started", LandingController.class.getName());
						// The access time is formatted with the device's default time zone in the
						// pattern yyyy-MM-dd HH:mm:ss.
						SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String currentUTCTime = utcFormat.format(new Date());
						AgentSafetyData.setAccessTime(currentUTCTime);
						SentriSmart.startAgentSafetyTimer();
					}
					SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, makeGattUpdateIntentFilter());
					if (Api.getUsingOfflineMode()) {
						AppData.setInVisit(true);
						AppData.setInVisitBLE(true);
						getRouter().pushController(RouterTransaction.with(new PropertySummary())
								.pushChangeHandler(new HorizontalChangeHandler())
								.popChangeHandler(new HorizontalChangeHandler()));
					} else {
						getListingDetailsProgress();
						new GetLBInfoCall(LandingController.class.getSimpleName(), true).execute();
					}
				}
			});

			// For a partial open, the controls are enabled by a countdown. With 5 seconds
			// configured the timer runs 5000 ms in 1000 ms ticks, and onFinish calls
			// doneOpenKeyDoor(true), which takes the update-in-place branch.
			if (!bDoneAfterDrawerClosed) {
				Integer iTime = AppData.getReenableKeyDoorDoneSeconds();
				tmrOpenKeyDoor = new CountDownTimer(iTime * 1000, 1000) {
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						doneOpenKeyDoor(true);
					}
				}.start();
			} else {
				if (tmrOpenKeyDoor != null) {
					tmrOpenKeyDoor.cancel();
					tmrOpenKeyDoor = null;
				}
			}
		}
	}

	/**
	 * Shows one offline appointment at a time, starting at iCurrentApptCount. "No" advances the
	 * index and calls itself again, so a list of two is walked with indexes 0, 1 and then 2. At 2
	 * the else branch runs and, when bPromptError is set, shows the "no offline appointment"
	 * message and resets the index.
	 */
	private void offlineApptMAC(boolean bDebugLog, ArrayList<HashMap<String, String>> aAppointments, boolean bPromptError) {
		if (bDebugLog == true) {
			SentriSmart.saveOfflineDebugLogCall();
		}

		if (!aAppointments.isEmpty() && iCurrentApptCount < aAppointments.size()) {
			HashMap<String, String> map = aAppointments.get(iCurrentApptCount);
			String sMessage = AppData.getLanguageText("apptofflineaddressmacmessage");

			final String sLBSN = map.get("lbsn");
			final String sAppt = map.get("abaoid");

			String sNewStartTime = map.get("starttime");
			String sNewEndTime = map.get("endtime");

			// Times are reformatted for display, so a start of 14:30:00 shows as 02:30 PM. If
			// parsing fails, the raw strings stay in the message.
			try {
				SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat tFormat = new SimpleDateFormat("hh:mm aa");
				Date dnewStartTime = dtFormat.parse(sNewStartTime);
				Date dNewEndTime = dtFormat.parse(sNewEndTime);

				sNewStartTime = tFormat.format(dnewStartTime);
				sNewEndTime = tFormat.format(dNewEndTime);
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
				AppData.debuglog("Error parsing LandingController offlineApptMAC(): " + e.getMessage());
			}

			String sAddressL2 = SentriSmart.buildAddtionalAddress(map.get("city"), map.get("statecode"), map.get("zipcode"));
			String sAddress = SentriSmart.buildAddress(map.get("address"), map.get("addressl2"), sAddressL2);
			try {
				sMessage = sMessage.replace("<ADDRESS>", sAddress);
				sMessage = sMessage.replace("<TIME>", sNewStartTime + " - " + sNewEndTime);
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
				AppData.debuglog("Error in offlineApptMAC: " + e.getMessage());
			}
			// Any classic-box connection and key-door dialogs are closed first, so the appointment
			// prompt is the only thing on screen.
			if (oLockbox != null) {
				if (oLockbox.bConnected) {
					oLockbox.disconnect();
				}
			}
			if (openKeyDoorDialog != null) {
				openKeyDoorDialog.dismiss();
				openKeyDoorDialog = null;
			}
			if (openKeyDoorProgressDialog != null) {
				openKeyDoorProgressDialog.dismiss();
				openKeyDoorProgressDialog = null;
			}

			final BrandedDialogController dlg = new BrandedDialogController();
			offlineMacDialog = dlg.showDialog("", "", sMessage, R.drawable.ic_error,
					AppData.getLanguageText("yes"), AppData.getLanguageText("no"));

			View buttonYes = dlg.getButton("positive");
			View buttonNo = dlg.getButton("neutral");

			// Yes looks up the stored MAC for this LBSN and appointment, records it as the one-day
			// code, starts the geofence and clears the pending offline appointment fields. It then
			// shows the code with today's date in yyyy-MM-dd.
			buttonYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					offlineMacDialog.dismiss();
					offlineMacDialog = null;

					Map<String, String> examplePlaceMap = ApptMACsData.getMAC(sLBSN, sAppt);
					final String sOfflineApptMAC = examplePlaceMap.get("mac");
					final String sOfflineApptLBSN = examplePlaceMap.get("lbsn");

					OneDayCodeData.setLBSN(sOfflineApptLBSN);
					OneDayCodeData.setAddress("");
					startEOSGeoFence(sOfflineApptLBSN);

					Abao.sOfflineAppointmentID = "";
					Abao.sOfflineLBSN = "";

					SimpleDateFormat tFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date currentDate = new Date();

					iCurrentApptCount = 0;
					AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeDisplayController(sOfflineApptMAC, sOfflineApptLBSN, "", tFormat.format(currentDate), false))
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
				}
			});
			// No moves on to the next appointment without saving another debug log.
			buttonNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					offlineMacDialog.dismiss();
					offlineMacDialog = null;

					iCurrentApptCount = iCurrentApptCount + 1;
					offlineApptMAC(false, aAppointments, bPromptError);
				}
			});
		} else {
			if (bPromptError) {
				iCurrentApptCount = 0;
				final BrandedDialogController dlg = new BrandedDialogController();
				offlineMacDialog = dlg.showDialog("", "", AppData.getLanguageText("noofflineapptmessage"), R.drawable.ic_error,
						AppData.getLanguageText("ok"));
				View buttonOK = dlg.getButton("positive");
				buttonOK.setOnClickListener(view -> {
					offlineMacDialog.dismiss();
					offlineMacDialog = null;
				});
			}
		}
	}

	/**
	 * Only status 409 produces a message, the server's own text with the LBSN filled in. Other
	 * failures close silently before the QR scanner reopens.
	 */
	@Override
	public void SetGen4OwnerResponse(boolean bResult, boolean bSLExpired, String sStatusCode, String sStatusMessage) {
		String sLBSN = MainActivity.getQRLBSN();
		MainActivity.clearQRScanValues();
		if (sStatusCode.equals("409")) {
			this.showMessage(sStatusMessage.replace("<LBSN>", sLBSN), "", "", R.drawable.ic_error);
		}
		requestCamera();
	}

	/**
	 * Same outcome as the single-flag variant, but without fetching BLE updates on success.
	 */
	@Override
	public void SetGen4OwnerResponse(boolean bResult, ArrayList<String> sLockboxes) {
		String sLBSN = MainActivity.getQRLBSN();
		MainActivity.clearQRScanValues();
		if (bResult == true) {
			this.showMessage(AppData.getLanguageText("lockboxassignedtoowner2").replace("<LBSN>", sLBSN), "success", "", R.drawable.ic_check);
		} else {
			this.showMessage(AppData.getLanguageText("failedgen4ownershipchange").replace("<LBSN>", sLBSN), "", "", R.drawable.ic_error);
		}
		requestCamera();
	}

	/**
	 * Returns the later of the Gen4 and standard expirations. The standard side also takes the
	 * latest date among the multi-day entries. It returns null only when no date could be read.
	 * Any exception while walking the multi-day entries ends the walk and keeps the latest date
	 * found so far.
	 */
	private Date getCredentialExpirationDate() {
		Date expiration1 = Tools.stringToDate(AppData.getGen4SAuthExpiration());
		Date expiration2 = Tools.stringToDate(AppData.getSAuthExpiration());

		// Also check the multiday codes and keep the latest date
		JSONObject multiDayAccess = AppData.getMultipleSAuthArray();
		if (multiDayAccess.length() > 0) {
			Iterator<?> keys = multiDayAccess.keys();
			try {
				while (keys.hasNext()) {
					JSONObject currentObject = multiDayAccess.getJSONObject(keys.next().toString());
					Date multiDayExpiration = Tools.stringToDate(currentObject.getString("SAuthUTCExpiration"));
					if (expiration2 == null || multiDayExpiration.after(expiration2)) {
						expiration2 = multiDayExpiration;
					}
				}
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
				AppData.debuglog("Error getting multiday sauth expiration: " + e.getMessage());
			}
		}

		// Use the later of the two expirations
		Date expiration = expiration2 != null && (expiration1 == null || !expiration1.after(expiration2)) ? expiration2 : expiration1;

		SimpleDateFormat currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));
		return expiration;
	}

	// Receives lockbox BLE status broadcasts and drawer/dialog state changes
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Once the box notification status is set, every broadcast is dropped after closing
			// the connection for a non-Gen4 box and closing the open key-door, progress and PIN
			// dialogs.
			if (AppData.getBoxNotificationStatus()) {
				if (!bIsGen4) {
					if (oLockbox != null) {
						oLockbox.disconnect();
					}
				}

				if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
					openKeyDoorDialog.dismiss();
				}

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				if (enterPINDialog != null && enterPINDialog.isShowing()) {
					enterPINDialog.dismiss();
				}

				return;
			}

			String action = intent.getAction();
			AppData.debuglog("LandingController::BroadcastReceiver: action: " + action);
			// RequestHeader carries the lockbox's status reply, and CheckAppointments marks an
			// appointment check. ACTION_ERROR with neither extra is treated as a plain connection
			// failure.
			byte[] error = intent.getByteArrayExtra("RequestHeader");
			byte[] apptCheck = intent.getByteArrayExtra("CheckAppointments");
			// Reset for every broadcast. Only the SE-85002 case below turns it off.
			bDisconnectOnError = true;
			UploadDebugLogCall uploadDebugLogCall = new UploadDebugLogCall();

			switch (action) {
				// Only Gen4 boxes react. All dialogs are hidden, the error is chosen by which
				// check was pending, and a debug log is uploaded silently.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT":
					AppData.debuglog("ACTION_FAILED_BLE_GATT");
					// The test flag makes the failure act as if the key-door open was pending,
					// once, and then turns itself off.
					if (LockboxGen4.bTestBLETimeouts) {
						oLockboxGen4.sNotificationCheck = "OpenKeyDoor";
						LockboxGen4.bTestBLETimeouts = false;
					}
					if (bIsGen4) {
						SentriSmart.hideDialogs(openKeyDoorDialog, enterPINDialog,
								fingerPrinterDialog, failedFingerprintDialog,
								connectionFailedDialog, progressDialog,
								openKeyDoorProgressDialog, openKeyDoorSuccessDialog, getListingDetailsDialog,
								noLocServiceDialog, noBLEDialog, getMACProgressDialog,
								failedActionDialog);

						if (oLockboxGen4 != null) {
							switch (oLockboxGen4.sNotificationCheck) {
								case "CheckCredentials":
									LandingController.showError(AppData.getLanguageText("blegaterror"), "");
									break;

								case "OpenKeyDoor":
									connectionFailedDialog();
									break;
							}
						}

						uploadDebugLogCall.bSilent = true;
						uploadDebugLogCall.execute();
					}
					break;
				// A normal open: the success flow runs, and the box's position becomes the centre
				// of the geofence. Gen4 boxes also have their event log read.
				case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
					doneOpenKeyDoor();

					if (bIsGen4) {
						oLockboxGen4.readEvents();
						startEOSGeoFence(oLockboxGen4.lbsn);
					} else {
						startEOSGeoFence(oLockbox.lbsn);
					}
					break;

				case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED_NFC":
					doneOpenKeyDoor(true);
					break;

				// Turns the status byte from the header into an SE code. Offline appointments take
				// priority. Otherwise the code is mapped or handled specially, and then the
				// connection is closed with an error shown, or the info is re-read.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
					if (error == null && apptCheck == null) {
						connectionFailedDialog();
						break;
					}
					Boolean bDialogHandlet = false;
					// Connection failed dialogs do not apply once the lockbox has answered
					bShowConnectionFailedDialog = false;

					String statusError = "";
					if (error != null) {
						// substring(2, 4) keeps characters 2 and 3 of the rendered header, so
						// "A1B2C3" gives "B2", which LBStatusToString turns into an SE code.
						String sError = BluetoothLeService.byteArrayToString(error).substring(2, 4);
						sError = BluetoothLeService.LBStatusToString(sError);
						statusError = sError;
					}

					ArrayList<HashMap<String, String>> aAppointments = new ArrayList<HashMap<String, String>>();
					String sLBSN = currentLBSN();

					AppData.storeAppEvent(sLBSN, statusError, LandingController.class.getName());
					AppData.debuglog("Error: " + statusError + ": " + AppData.getLanguageText(statusError));

					// Offline appointments are looked up with the LBSN of the current box.
					if (Api.getUsingOfflineMode() == true && AppData.getUseABA()) {
						aAppointments = ApptMACsData.returnOfflineAppointmentCheck(sLBSN);
					}

					// Offline, any appointment found for this box replaces the status error with
					// the appointment walk. A walk that is already open (offlineMacDialog set) is
					// left as it is.
					if (Api.getUsingOfflineMode() == true && aAppointments != null && aAppointments.size() > 0) {
						iCurrentApptCount = 0;

						if (offlineMacDialog == null) {
							offlineApptMAC(false, aAppointments, true);
						}
						return;
					}

					// SE-85014 is shown as SE-80029. SE-85012 also prompts credential renewal and
					// closes the connection. SE-85002 drops the pending transfer, skips updates
					// and keeps the connection. Two classic-box states, a non-zero do-not-disturb
					// end time and an active CBS code, show their own errors and mark the dialog
					// as handled.
					if (statusError.equals("SE-85014")) {
						statusError = "SE-80029";
					} else if (statusError.equals("SE-85012")) {
						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
							openKeyDoorDialog = null;
						}
						renewCredentials();
						if (bIsGen4) {
							oLockboxGen4.disconnect();
						} else {
							oLockbox.disconnect();
						}
					} else if (statusError.equals("SE-85002")) {
						bDisconnectOnError = false;
						LBTransferData lbtd = new LBTransferData();
						lbtd.deleteTransfer(sLBSN);
						if (bIsGen4) {
							oLockboxGen4.bSkipUpdates = true;
						} else {
							oLockbox.bSkipUpdates = true;
						}
					} else if (oLockbox != null && oLockbox.lbInfoMap != null && oLockbox.lbInfoMap.containsKey("rawdndendtime") && !oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000")) {
						oLockbox.lbInfoMap.get("dndendtime");
						bDialogHandlet = true;
						showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
						oLockbox.disconnect();
						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
						}
					} else if (oLockbox != null && oLockbox.lbInfoMap != null && "1".equals(oLockbox.lbInfoMap.get("cbsenabled")) && !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
						bDialogHandlet = true;
						showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
						oLockbox.disconnect();
						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
							openKeyDoorDialog = null;
						}
					}

					// Any status except SE-85002 ends here. The error is shown unless a case above
					// already showed one, the box is disconnected, the key-door dialogs are closed
					// and a debug log is uploaded silently.
					if (bDisconnectOnError == true) {
						if (bDialogHandlet == false) {
							showError(AppData.getLanguageText(statusError), AppData.getTitle(statusError));
						}

						if (bIsGen4) {
							oLockboxGen4.disconnect();
						} else {
							oLockbox.disconnect();
						}

						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
							openKeyDoorDialog = null;
						}
						if (openKeyDoorProgressDialog != null) {
							openKeyDoorProgressDialog.dismiss();
							openKeyDoorProgressDialog = null;
						}

						uploadDebugLogCall.bSilent = true;
						uploadDebugLogCall.execute();
					} else {
						//Clear out previous updates
						AppData.setLockboxUpdates(null);
						// SE-85002 path: the cached updates and data-type payloads are cleared,
						// and the box info is read again over the same connection.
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
						} else {
							oLockbox.readLBInfo();
						}
					}
					break;
				// Connecting proves the link works. The geofence is removed, the failure dialog is
				// disarmed, and a failure dialog that is already showing is closed.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
					BluetoothLeService.bDisconnectWritingFirmware = false;
					SentriSmart.removeGeofence();
					bShowConnectionFailedDialog = false;

					if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
						connectionFailedDialog.dismiss();
						connectionFailedDialog = null;
					}

					break;
				// These actions need no work on this screen.
				case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
				case "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER":
				case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
					break;
				// Classic boxes ask for the CBS code. The box's credentials MAC is passed along
				// and used again if the entry has to be retried.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED":
					//CBS required need to prompt user for code.
					if (!bIsGen4) {
						AppData.debuglog("CBS Enabled, prompt for CBS code");
						getCBSCode(oLockbox.lbInfoMap.get("lbcredentialsmac").toString());
					}
					break;
				// A stall during the recalibration started by bleActionFailedMessage ends
				// recalibration and shows the final failure dialog, because the no-argument call
				// passes false and skips the retry branch.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL":
					if (bIsGen4 && oLockboxGen4 != null && oLockboxGen4.getLockboxAction().equals("RecalibrateLockBox") && bRecalibrating) {
						bRecalibrating = false;
						AppData.storeAppEvent(oLockboxGen4.lbsn, "Recalibrate Failed", LandingController.class.getName());
						bleActionFailedMessage();
						break;
					}
					// Otherwise handled the same as a mechanical failure
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL":
					// Only a Gen4 box that exists passes true, which enables the retry and
					// recalibrate path in bleActionFailedMessage.
					boolean bDisableNotifications = false;
					if (bIsGen4) {
						if (oLockboxGen4 != null) {
							oLockboxGen4.disableKeepAlive();
							bDisableNotifications = true;
						}
					} else {
						oLockbox.disableKeepAlive();
					}
					bleActionFailedMessage(bDisableNotifications);
					break;
				// For classic boxes the soft-lock position confirms the open: events are read and
				// the success dialog's controls are enabled.
				case "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION":
					if (!bIsGen4) {
						oLockbox.readEvents();
						doneOpenKeyDoor(true);
					}
					break;
				// Reaching the locked position finishes a recalibration. An owner resumes the
				// saved action: when still connected only OpenKeyDoor is re-sent, and otherwise it
				// reconnects with that action.
				case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION":
					if (bIsGen4 && bRecalibrating) {
						bRecalibrating = false;
						if (bRecalHasOwner) {
							bRecalHasOwner = false;
							if (oLockboxGen4.bConnected) {
								switch (sPrevActionBeforeRecal) {
									case "OpenKeyDoor":
										oLockboxGen4.openLockBox();
										break;
								}
							} else {
								oLockboxGen4.connect(sPrevActionBeforeRecal);
							}
						} else {
							// Without owner rights, the fetched recalibration credentials are
							// turned off. The LBSN is remembered so updateScannedLB connects
							// straight away when the box is scanned again, and every scanned
							// device is cleared so it can be found.
							AppData.setUseRecalCreds(false);
							sRecalLBSN = oLockboxGen4.lbsn;
							oLockboxGen4.disconnect();
							Scan.clearAllScannedDevices();
							restartScan();
						}
						sPrevActionBeforeRecal = "";
					}
					break;
				// A T-board error stops keep-alive and goes straight to the failure dialog with no
				// retry.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR":
					if (bIsGen4) {
						oLockboxGen4.disableKeepAlive();
					} else {
						oLockbox.disableKeepAlive();
					}
					bleActionFailedMessage();
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
					// The error is suppressed when the open came from NFC, through MainActivity or
					// the box's NFC flag, because the NFC flow reports its own result.
					boolean bRetryFromNFC = false;
					if (oLockboxGen4 != null) {
						if (oLockboxGen4.bRetryAuthFailure) {
							bRetryForGen4 = true;
							oLockboxGen4.bRetryAuthFailure = false;
						}
						bRetryFromNFC = oLockboxGen4.getNFCOpen();
					}
					if (!MainActivity.bNFCSucceeded && !bRetryFromNFC) {
						showError(AppData.getLanguageText("authfailure"), "");

						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
							openKeyDoorDialog = null;
						}
						if (openKeyDoorProgressDialog != null) {
							openKeyDoorProgressDialog.dismiss();
							openKeyDoorProgressDialog = null;
						}

						restartScan();
					}
					break;
				// Each of these errors closes the key-door dialogs and starts a new scan, so the
				// user can pick another box.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
					showError(AppData.getLanguageText("credgen4failure"), "");

					if (openKeyDoorDialog != null) {
						openKeyDoorDialog.dismiss();
						openKeyDoorDialog = null;
					}
					if (openKeyDoorProgressDialog != null) {
						openKeyDoorProgressDialog.dismiss();
						openKeyDoorProgressDialog = null;
					}

					restartScan();
					break;
				// Unlike the cases around it, this one does not rescan. The user has to move on by
				// hand.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED":
					showError(AppData.getLanguageText("SE-80011"), "");

					if (bIsGen4) {
						oLockboxGen4.disconnect();
					} else {
						oLockbox.disconnect();
					}

					if (openKeyDoorDialog != null) {
						openKeyDoorDialog.dismiss();
						openKeyDoorDialog = null;
					}
					if (openKeyDoorProgressDialog != null) {
						openKeyDoorProgressDialog.dismiss();
						openKeyDoorProgressDialog = null;
					}

					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
					showError(AppData.getLanguageText("nogen4permission"), "");
					if (openKeyDoorDialog != null) {
						openKeyDoorDialog.dismiss();
						openKeyDoorDialog = null;
					}
					if (openKeyDoorProgressDialog != null) {
						openKeyDoorProgressDialog.dismiss();
						openKeyDoorProgressDialog = null;
					}

					restartScan();
					break;


				// Offline, a generic lockout message is shown at once. Online, the listing agent's
				// details are fetched first, and RetrieveListingAgentInfoResponse shows the
				// message and disconnects.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT":
					if (Api.getUsingOfflineMode()) {
						showError(AppData.getLanguageText("abalockout"), "");
						if (bIsGen4) {
							oLockboxGen4.disconnect();
						} else {
							oLockbox.disconnect();
						}

						if (openKeyDoorDialog != null) {
							openKeyDoorDialog.dismiss();
							openKeyDoorDialog = null;
						}
						if (openKeyDoorProgressDialog != null) {
							openKeyDoorProgressDialog.dismiss();
							openKeyDoorProgressDialog = null;
						}
					} else {
						RetrieveListingAgentInfoCall lockboxInfo = new RetrieveListingAgentInfoCall(listener);

						if (bIsGen4) {
							lockboxInfo.setLBSN(oLockboxGen4.lbsn);
						} else {
							lockboxInfo.setLBSN(oLockbox.lbsn);
						}
						lockboxInfo.execute();
					}
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT":
					showError(AppData.getLanguageText("contmodelockout"), "");

					if (bIsGen4) {
						oLockboxGen4.disconnect();
					} else {
						oLockbox.disconnect();
					}

					if (openKeyDoorDialog != null) {
						openKeyDoorDialog.dismiss();
						openKeyDoorDialog = null;
					}
					if (openKeyDoorProgressDialog != null) {
						openKeyDoorProgressDialog.dismiss();
						openKeyDoorProgressDialog = null;
					}
					break;
				// Gen4 boxes always get the unknown-future-time message. Classic boxes fill the
				// SE-80004 template only when it contains the end-time placeholder, and use the
				// unknown-time text when the end time is missing or all Fs.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT":
					if (bIsGen4) {
						showError(AppData.getLanguageText("unknowntimeinfuture"), "");
						oLockboxGen4.disconnect();
					} else {
						String msg = AppData.getLanguageText("SE-80004");
						int index = msg.indexOf("<DNDENDTIME>");
						if (index > -1) {
							if (oLockbox.lbInfoMap.containsKey("rawdndendtime")) {
								String sTime = oLockbox.lbInfoMap.get("rawdndendtime").toString();
								if (sTime.toUpperCase().equals("FFFFFFFF")) {
									msg = AppData.getLanguageText("unknowntimeinfuture");
								} else {
									msg = msg.replace("<DNDENDTIME>", "15");
								}
							} else {
								msg = AppData.getLanguageText("unknowntimeinfuture");
							}
						}

						showError(msg, "");
						oLockbox.disconnect();
					}

					if (openKeyDoorDialog != null) {
						openKeyDoorDialog.dismiss();
						openKeyDoorDialog = null;
					}
					if (openKeyDoorProgressDialog != null) {
						openKeyDoorProgressDialog.dismiss();
						openKeyDoorProgressDialog = null;
					}
					break;
				// Progress text from the Bluetooth service. It is shown only while the key-door
				// progress dialog is up.
				case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
					String sText = intent.getStringExtra("Message");
					setKeyDoorDialogMessage(sText);
					break;

				// Scanning pauses while a dialog or the drawer is open, and resumes only when both
				// are closed and this controller is attached. Scanned devices are cleared first,
				// so boxes that were already seen are reported again.
				case "DialogStatusChanged":
					if (intent.getStringExtra("DialogStatusChanged").equals("closed")) {
						bDialogOpen = false;
						if (getInstance().isAttached() && !bDrawerOpen) {
							AppData.debuglog("Scanning");
							Scan.clearScannedDevices(getInstance().getClass().getName());
							restartScan();
						}
					} else {
						bDialogOpen = true;
						stopScan();
					}
					break;
				case "DrawerStatusChanged":
					if (intent.getStringExtra("DrawerStatusChanged").equals("closed")) {
						bDrawerOpen = false;
						if (getInstance().isAttached() && !bDialogOpen) {
							AppData.debuglog("Scanning");
							Scan.clearScannedDevices(getInstance().getClass().getName());
							restartScan();
						}
					} else {
						bDrawerOpen = true;
						stopScan();
					}
					break;
				// When the visit ends, the end-showing and listing-details links are hidden and
				// the header spacer comes back.
				case "VISITSTATUSCHANGE":
					if (!AppData.getInVisit()) {
						endShowing.setVisibility(View.GONE);
						textViewListingDetails.setVisibility(View.GONE);
						verticalHeaderSpace.setVisibility(View.VISIBLE);
					}
					break;
				default:
					AppData.debuglog("LandingController::BroadcastReceiver: Unknown action received: " + action);
					break;
			}
		}
	};

	/**
	 * Called from handleBack before the router's own back handling, so the share text and info
	 * icon are reset before this controller is popped.
	 */
	private void goToInit() {
		((MainActivity) this.getActivity()).clearShareText();
		((MainActivity) this.getActivity()).setInfoIcon();
		this.getRouter().popCurrentController();
	}

	/**
	 * Runs only when a QR scan left an LBSN. The ownership result comes back in one of the
	 * SetGen4OwnerResponse overloads.
	 */
	private void handleQR() {
		String sLBSN = MainActivity.getQRLBSN();

		if (!sLBSN.equals("")) {
			SetGen4OwnershipCall sgoc = new SetGen4OwnershipCall(this);
			sgoc.sSLUUID = AppData.getSLUUIDString();
			sgoc.bAppWasClosed = true;
			sgoc.sLBSN = MainActivity.getQRLBSN();
			sgoc.sQRSecurityCode = MainActivity.getQRSecurityCode();
			sgoc.bQR = true;
			sgoc.execute();
		}
	}

	/**
	 * With camera permission the QR scanner opens at once. Otherwise the request result is handled
	 * in onRequestPermissionsResult under PERMISSION_REQUEST_CAMERA.
	 */
	private void requestCamera() {
		if (PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
			getRouter().pushController(RouterTransaction.with(new ScanQRCodeController())
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler()));
		} else {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
		}
	}

	/**
	 * Returns true only when the feature switch is on and background location is granted. When the
	 * permission is missing, the in-app setting is turned off, any geofence is removed and the
	 * change is sent to the server. When the feature is off, the geofence service is removed.
	 */
	private boolean checkSAMLocationSettings() {
		boolean bReady = false;
		if (AppData.getSAMNoticeToLeaveFeatureSwitch()) {
			if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				AppData.setSAMNoticeToLeaveAppSetting(false);
				if (SentriSmart.samGeoFenceService != null) {
					SentriSmart.samGeoFenceService.removeGeofence();
				}

				UpdateAgentSettingsCall uasc = new UpdateAgentSettingsCall();
				uasc.execute();
			} else {
				bReady = true;
			}
		} else {
			SentriSmart.removeSAMGeoFenceService();
		}
		return bReady;
	}

	/**
	 * An action reaches the receiver only if it is listed here. Listed actions without a case in
	 * onReceive, such as LATCHES_RETRACTED or ACTION_MECH_COLD_PROGRESS, reach the default branch
	 * and are only logged.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED_NFC");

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
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_COLD_PROGRESS");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED");
		intentFilter.addAction("DrawerStatusChanged");
		intentFilter.addAction("DialogStatusChanged");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
		intentFilter.addAction("VISITSTATUSCHANGE");


		return intentFilter;
	}

	/**
	 * Replaces any key-door progress dialog that is showing. Its Cancel closes the connection to
	 * whichever box is current and starts a new scan.
	 */
	private void openKeyDoorProgress() {
		if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
			openKeyDoorProgressDialog.dismiss();
			openKeyDoorProgressDialog = null;
		}

		openKeyDoorProgressDialog = new ProgressDialogController()
				.showProgressDialog(
						"",
						AppData.getLanguageText("connecting"),
						AppData.getLanguageText("cancel")
				);

		openKeyDoorProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				openKeyDoorProgressDialog.dismiss();
				openKeyDoorDialog = null;
				if (bIsGen4) {
					if (oLockboxGen4 != null) {
						oLockboxGen4.disconnect();
					}
				} else {
					if (oLockbox != null) {
						oLockbox.disconnect();
					}
				}
				restartScan();
			}

		});
	}

	/**
	 * Every reported location goes through processLocation, which also stops the GPS manager.
	 */
	@Override
	public void onLocationResult(LocationResult lr) {
		if (lr != null) {
			for (Location location : (List<Location>) lr.getLocations()) {
				AppData.debuglog("Using new location.");
				processLocation(location);
			}
		}
	}

	/**
	 * Stops the GPS after the first fix and stores the location on the scanner, PropertiesData and
	 * the current box object. A null last-known location skips storing but still makes sure a scan
	 * is running.
	 */
	private void processLocation(Location location) {
		mGpsManager.stop();
		if (waitForCurrentLocation) {
			waitForCurrentLocation = false;
			startLockboxInfo();
		}
		if (location != null) {
			currentLocation = location;
			scan.setLocation(location);

			String sLoc = location.getLatitude() + ", " + location.getLongitude() + " from " + location.getProvider() + " with accuracy " + location.getAccuracy();
			if (location.isFromMockProvider()) {
				AppData.debuglog("Got fake location " + sLoc);
			} else {
				AppData.debuglog("Got location " + sLoc);
			}

			PropertiesData.setLocation(location);
			PropertiesData.setAccuracy(location.getAccuracy());
			PropertiesData.setProvider(location.getProvider());

			if (bIsGen4) {
				if (oLockboxGen4 != null) {
					oLockboxGen4.location = location;
				}
			} else {
				if (oLockbox != null) {
					oLockbox.location = location;
				}
			}
		}

		if (!scan.isScanning()) {
			scan.scanForLockboxes(getActivity(), getClass().getName());
		}
	}

	/**
	 * Asks for the last known location. The result goes through the same processLocation path as
	 * live updates.
	 */
	private void getLocation() {
		if (mGpsManager == null) {
			mGpsManager = new GpsManager(SentriSmart.getContext(), this);
		}

		mGpsManager.getLastKnownLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
			@Override
			public void onSuccess(Location location) {
				AppData.debuglog("Using last known location.");
				processLocation(location);
			}
		});
	}

	/**
	 * Both branches start authentication at once. They differ only in the debug log and in
	 * clearing waitForCurrentLocation.
	 */
	private void waitToLocationStartLockBoxInfo() {
		if (currentLocation != null) {
			AppData.debuglog("Already have location.");
			waitForCurrentLocation = false;

			startLockboxInfo();
		} else {
			AppData.debuglog("No location.");
			startLockboxInfo();
		}
	}

	/**
	 * The LBSN of the current box (Gen4 or not), or "" when that box is null.
	 */
	private String currentLBSN() {
		if (bIsGen4) {
			return oLockboxGen4 != null ? oLockboxGen4.lbsn : "";
		}
		return oLockbox != null ? oLockbox.lbsn : "";
	}

	/**
	 * Async callbacks can arrive after the view is gone, so nothing starts unless the controller
	 * is attached and not being destroyed. With no current box, nothing happens.
	 */
	private void startLockboxInfo() {
		if (isAttached() && !isBeingDestroyed() && !isDestroyed()) {
			String sLBSN = "";

			if (bIsGen4) {
				if (oLockboxGen4 != null) {
					sLBSN = oLockboxGen4.lbsn;
					getLockboxInfo(sLBSN);
				}
			} else {
				if (oLockbox != null) {
					sLBSN = oLockbox.lbsn;
					getLockboxInfo(sLBSN);
				}
			}
		}
	}

	/**
	 * Online, the lockout message names the listing agent. The name is used only when both first
	 * and last names are present. So first name "A" with no last name gives an empty name, and the
	 * text still shows the phone. With neither name nor phone, the generic lockout text is used.
	 * The current box is then disconnected and the key-door dialogs are closed.
	 */
	@Override
	public void RetrieveListingAgentInfoResponse() {
		String sText = "";
		if (!Api.getUsingOfflineMode()) {
			sText = AppData.getLanguageText("abalockoutlisting");

			String sFirstName = RetrieveListingData.getAgentFirstName("listing");
			String sLastName = "";
			String sName = "";
			String sPhone = "";
			if (sFirstName != null && !sFirstName.equals("")) {
				sLastName = RetrieveListingData.getAgentLastName("listing");
				if (sLastName != null && !sLastName.equals("")) {
					sName = sFirstName + " " + sLastName;
				}
			}
			if (RetrieveListingData.getAgentPhone("listing") != null && !RetrieveListingData.getAgentPhone("listing").equals("")) {
				sPhone = RetrieveListingData.getAgentPhone("listing");
			}

			if (sPhone.equals("") && sName.equals("")) {
				sText = AppData.getLanguageText("abalockout");
			} else {
				sText = sText.replace("<LISTINGNAME>", sName);
				sText = sText.replace("<LISTINGPHONE>", sPhone);
			}
		} else {
			sText = AppData.getLanguageText("abalockout");
		}

		showError(sText, "");

		if (bIsGen4) {
			oLockboxGen4.disconnect();
		} else {
			oLockbox.disconnect();
		}

		if (openKeyDoorDialog != null) {
			openKeyDoorDialog.dismiss();
			openKeyDoorDialog = null;
		}
		if (openKeyDoorProgressDialog != null) {
			openKeyDoorProgressDialog.dismiss();
			openKeyDoorProgressDialog = null;
		}
	}

	/**
	 * Offers the system enable-Bluetooth request. Its result returns in onActivityResult, which
	 * restarts scanning when it is RESULT_OK.
	 */
	private void promptToEnabledBTService() {
		bshowingBLEMessage = true;
		BrandedDialogController dlg = new BrandedDialogController();
		noBLEDialog = dlg.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.ic_error,
				AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));

		noBLEDialog.setOnDismissListener(dialog -> {
			bshowingBLEMessage = false;
		});

		View buttonEnable = dlg.getButton("positive");
		View buttonCancel = dlg.getButton("neutral");

		buttonEnable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noBLEDialog.dismiss();
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
				bshowingBLEMessage = false;
			}
		});
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noBLEDialog.dismiss();
				bshowingBLEMessage = false;
			}
		});

	}

	/**
	 * When the Gen4 keybin-priority setting is on, authentication already started in
	 * updateScannedLB alongside the update fetch. So here it is started only in the other cases.
	 */
	@Override
	public void BLEUpdatesListener() {
		if (bIsGen4) {
			oLockboxGen4.setbBLEUpdatesCallCompleted(true);
		}
		if (!AppData.getPrioritizeKeybinOpen() || !bIsGen4) {
			waitToLocationStartLockBoxInfo();
		}
	}

	/**
	 * The server's credential is wrapped as a one-element array under LBCREDENTIAL and replaces
	 * the stored recalibration credentials, and their use is switched on. Recalibration then
	 * starts by re-authenticating or connecting. A missing credential or a JSON error shows the
	 * final failure dialog with no further retry.
	 */
	@Override
	public void FindPositionAuthResponse(JSONObject authData) {

		if (authData.has("credentialfile")) {
			try {
				String sCredentialFromServer = authData.getString("credentialfile");

				JSONArray credentialFileFromServer = new JSONArray();
				JSONObject gen4CredentialFile = new JSONObject();
				gen4CredentialFile.put("LBCREDENTIAL", sCredentialFromServer);
				credentialFileFromServer.put(gen4CredentialFile);

				RecalibrationGen4CredentialsData.replaceGen4Credentials(credentialFileFromServer);

				AppData.setUseRecalCreds(true);
				if (oLockboxGen4.bConnected) {
					oLockboxGen4.reauthenticate("RecalibrateLockBox");
				} else {
					oLockboxGen4.connect("RecalibrateLockBox");
				}
			} catch (JSONException e) {
				AppData.debuglog("Error getting credential file: " + e.getMessage());
				bleActionFailedMessage(false);
			}
		} else {
			bleActionFailedMessage(false);
		}
	}

	/**
	 * Renewal has finished. The header line is refreshed without starting another renewal, and an
	 * open credentials dialog swaps its spinner for the new date, or for an error in red if the
	 * credentials are still expired.
	 */
	@Override
	public void RenewCredentialsResponse() {
		updateCredentialDisplay(false);
		if (credentialDialog != null && credentialDialog.isShowing()) {
			ProgressBar credentialsProgress = (ProgressBar) credentialDialog.getView().findViewById(R.id.credentialsProgress);
			TextView credentialsDetails = (TextView) credentialDialog.getView().findViewById(R.id.credentialsDetails);

			String sCredentialText = AppData.getLanguageText("credentialsvaliddate") + " " + Tools.dateToString(getCredentialExpirationDate(), "MM/dd/yyyy @ hh:mma");
			credentialsDetails.setTextColor(ContextCompat.getColor(SentriSmart.getContext(), R.color.frost));

			if (areCredentialsExpired()) {
				sCredentialText = AppData.getLanguageText("unabletovalidatecredentials");
				credentialsDetails.setTextColor(ContextCompat.getColor(SentriSmart.getContext(), R.color.errorRed));
			}

			credentialsDetails.setText(sCredentialText);

			credentialsDetails.setVisibility(View.VISIBLE);
			credentialsProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * The connection timeout must be armed before the connect starts, so a box that never answers
	 * still produces the failure dialog.
	 */
	public void connectToBox() {
		checkConnection();
		if (bIsGen4) {
			oLockboxGen4.connect("OpenKeyDoor");
		} else {
			oLockbox.connect("OpenKeyDoor");
		}
	}

	/**
	 * The current time is rendered as a UTC string and parsed with the same Tools.stringToDate
	 * used for the stored expirations, so both sides go through one parser. An expiration equal to
	 * now counts as expired.
	 */
	private boolean areCredentialsExpired() {
		Date credentialExpirationDate = getCredentialExpirationDate();
		SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentDate.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date now = Tools.stringToDate(currentDate.format(new Date()));

		if (now.before(credentialExpirationDate)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Only onCreateView passes true, so merely opening the screen with expired credentials starts
	 * a background renewal. RenewCredentialsResponse passes false, which prevents a loop.
	 */
	private void updateCredentialDisplay(boolean bRenew) {
		String sExpirationText = "";
		if (!areCredentialsExpired()) {
			Glide.with(getActivity()).load(R.drawable.ic_success).into(credentialsImage);
			sExpirationText = AppData.getLanguageText("appcredentialsvalid") + " " + Tools.dateToString(getCredentialExpirationDate(), "MM/dd/yyyy, hh:mma");
		} else {
			if (bRenew) {
				renewCredentialsInBackground();
			}
			Glide.with(getActivity()).load(R.drawable.ic_error_red).into(credentialsImage);
			sExpirationText = AppData.getLanguageText("appcredentialsexpired");
		}

		credentialsExpiration.setText(sExpirationText);
	}

	/**
	 * While the credentials are expired, a renewal starts unless one is already pending, judged by
	 * message 0 on the InitializeCall handler. The dialog shows a spinner until
	 * RenewCredentialsResponse fills in the details.
	 */
	@OnClick(R.id.credentialsImage)
	public void credentialsClicked() {
		LayoutInflater layoutInflaterAndroid = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View mView = layoutInflaterAndroid.inflate(R.layout.dialog_credentials, null);

		TextView credentialsHelp = (TextView) mView.findViewById(R.id.credentialsHelp);
		credentialsHelp.setText(AppData.getLanguageText("credentialexplanationtext"));
		ProgressBar credentialsProgress = (ProgressBar) mView.findViewById(R.id.credentialsProgress);

		TextView credentialsDetails = (TextView) mView.findViewById(R.id.credentialsDetails);
		credentialsDetails.setText(AppData.getLanguageText("credentialsvaliddate") + " " + Tools.dateToString(getCredentialExpirationDate(), "MM/dd/yyyy @ hh:mma"));

		if (areCredentialsExpired()) {
			if (backgroundRenewal == null || backgroundRenewal.getHandler() == null || !backgroundRenewal.getHandler().hasMessages(0)) {
				renewCredentialsInBackground();
			}

			credentialsDetails.setVisibility(View.GONE);
			credentialsProgress.setVisibility(View.VISIBLE);
		}

		Button buttonOK = (Button) mView.findViewById(R.id.buttonOK);
		buttonOK.setText(AppData.getLanguageText("ok"));

		credentialDialog = new MaterialDialog.Builder(getActivity())
				.customView(mView, false)
				.cancelable(false)
				.show();

		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				credentialDialog.dismiss();
			}
		});

		credentialDialog.show();
	}

	/**
	 * Uses the InitializeCall stored in backgroundRenewal, which credentialsClicked inspects to
	 * avoid starting a second one. The result arrives in RenewCredentialsResponse.
	 */
	private void renewCredentialsInBackground() {
		backgroundRenewal = new InitializeCall(this);
		backgroundRenewal.execute();
	}

	/**
	 * The scan singleton is refreshed on every transition. Unless the user is going to listing
	 * details, the current box is removed from the scan list so it can be found again when they
	 * return.
	 */
	@Override
	protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
		super.onChangeStarted(changeHandler, changeType);

		scan = Scan.getInstance();
		scan.clearScanActivity();

		if (bIsGen4) {
			if (!bToListingDetails && scan != null && oLockboxGen4 != null) {
				scan.removeLockboxByLBSN(oLockboxGen4.lbsn, getClass().getName());
			}
		} else {
			if (!bToListingDetails && scan != null && oLockbox != null) {
				scan.removeLockboxByLBSN(oLockbox.lbsn, getClass().getName());
			}
		}

		// Icons are hidden unless the top of the back stack is the manual end-showing screen,
		// which keeps them.
		List<RouterTransaction> rt = getRouter().getBackstack();
		if (rt.size() > 0) {
			if (!rt.get(rt.size() - 1).controller().toString().contains("ManuallyEndShowing")) {
				((MainActivity) getActivity()).hideAllIcons();
			}
		}

	}

	/**
	 * Each return to this screen resets the recalibration state and clears the box notification
	 * status, so the receiver and updateScannedLB act again. It drops any Gen4 connection and
	 * restarts the permission-and-scan chain. It then handles a pending QR ownership change, a
	 * firmware update in NFC mode, a message-centre message and a chat.
	 */
	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		bRecalibrating = false;
		sPrevActionBeforeRecal = "";
		AppData.setBoxNotificationStatus(false);
		BluetoothLeService.bDisconnectWritingFirmware = true;
		if (offlineMacDialog != null) {
			if (offlineMacDialog.isShowing()) {
				offlineMacDialog.dismiss();
			}
		}
		MainActivity.setTitleImage();
		bToListingDetails = false;
		((MainActivity) getActivity()).setInfoIcon();

		((MainActivity) getActivity()).setSelectedItem(R.id.gridview_home);

		LockboxGen4.disconnectGatt();

		if (oLockboxGen4 != null) {
			oLockboxGen4.checkNFCStatus();
		}

		restartScan();

		handleQR();

		LockboxGen4.deleteAllBoxesUpdating();
		AppData.setUseRecalCreds(false);

		if (AppData.getNFCUpdateMode() && bGoToUpdate) {
			bGoToUpdate = false;
			AppData.getRouter().pushController(RouterTransaction.with(new UpdateFirmwareLandingController())
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler()));
		}

		goToMessageCenterMessage();
		if (AppData.getRegisteredUser() != null && !AppData.getRegisteredUser().isEmpty()) {
			goToChat((MainActivity) getActivity());
		}
	}

	/**
	 * Selects the messages tab when MainActivity holds a chat ID. If that tab is already selected,
	 * its controller is popped first so the selection takes effect.
	 */
	public static void goToChat(MainActivity activity) {
		if (getInstance() != null) {
			if (MainActivity.sChatId.getChatID() != null && !MainActivity.sChatId.getChatID().isEmpty()) {
				if (activity.getNavBar().getSelectedItemId() == R.id.gridview_messages) {
					AppData.getRouter().popCurrentController();
				}
				activity.getNavBar().setSelectedItemId(R.id.gridview_messages);
			}
		}
	}

	/**
	 * The pending message is cleared before the push, so returning to landing does not open it a
	 * second time.
	 */
	public static void goToMessageCenterMessage(){
		if (getInstance() != null) {
			if (MainActivity.sMessageCenterMessage != null && !MainActivity.sMessageCenterMessage.isEmpty()) {
				String sMessage = MainActivity.sMessageCenterMessage;
				MainActivity.sMessageCenterMessage = "";
				AppData.getRouter().pushController(RouterTransaction.with(new MessageCenterMessage(sMessage))
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			}
		}
	}

	/**
	 * PIN and fingerprint dialogs are cancelled with the view, so their listeners can't reach
	 * views that no longer exist.
	 */
	@Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		if (enterPINDialog != null && !enterPINDialog.isCancelled()) {
			enterPINDialog.cancel();
			enterPINDialog = null;
		}
		if (fingerPrinterDialog != null && !fingerPrinterDialog.isCancelled()) {
			fingerPrinterDialog.cancel();
			fingerPrinterDialog = null;
		}
	}

	@Override
	protected void onDetach(@NonNull View view) {
		super.onDetach(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A landing replaced by another tab no longer answers lockbox broadcasts.
		SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
	}

	/**
	 * Renew pops this controller and opens Initialize, which is why only Cancel dismisses the
	 * dialog.
	 */
	public static void renewCredentials() {
		final BrandedNoImageDialog dlg = new BrandedNoImageDialog();
		final MaterialDialog dialog = dlg.showDialog(AppData.getLanguageText("credentialsexpired"), AppData.getLanguageText("credentialsexpiredprompt"), AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));
		View buttonRenew = dlg.getButton("positive");
		View buttonCancel = dlg.getButton("neutral");

		buttonRenew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sendToInitialize();
			}
		});
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Authentication starts unless the drawer is open and scanning is stopped at the same time,
	 * and never while the box notification status is set.
	 */
	private void getLockboxInfo(String sLBSN) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (!bDrawerOpen || !bStopScan) {
			Api.getUsingOfflineMode();
			if (!AppData.getBoxNotificationStatus()) {
				getOpenLBAuth();
			}
		}
	}

	/**
	 * LockboxGen4.class returns the Gen4 box. Any other type casts the classic box, which may be
	 * null. Asking for a type the classic object doesn't match makes cast throw
	 * ClassCastException.
	 */
	public <T> T getLockBox(Class<T> type) {
		if (type == LockboxGen4.class) {
			return type.cast(oLockboxGen4);
		} else {
			return type.cast(oLockbox);
		}
	}

	public boolean getGen4Status() {
		return bIsGen4;
	}

	/**
	 * Gen4 boxes already opened over NFC go to handleNFC, once per NFC event, guarded by
	 * bHandlingNFC. Otherwise authentication uses the fingerprint when it is enabled and not yet
	 * turned down, and the PIN dialog when it isn't.
	 */
	public void getOpenLBAuth() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (bIsGen4) {
			if (MainActivity.bNFCSucceeded && oLockboxGen4.getNFCOpen()) {
				if (!MainActivity.bHandlingNFC) {
					MainActivity.bHandlingNFC = true;
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					handleNFC();
				}
			} else {
				if (AppData.getUseTouchIDInApp() && bUseTouchID) {
					authWithFingerprint();
				} else {
					getPIN(AppData.getLanguageText("enterpin"));
				}
			}
		} else {
			if (AppData.getUseTouchIDInApp() && bUseTouchID) {
				authWithFingerprint();
			} else {
				getPIN(AppData.getLanguageText("enterpin"));
			}
		}
	}

	/**
	 * First link of the scan chain. On Android 12 and later, scan/connect permission is requested
	 * first and the chain re-enters from onRequestPermissionsResult. With Bluetooth off, the
	 * enable prompt is shown unless it is already up. Otherwise the chain moves on to
	 * checkLocation.
	 */
	private void checkBluetooth() {
		Context context;
		if (this.getActivity() != null) {
			context = this.getActivity();
		} else {
			context = SentriSmart.getContext();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (!hasRequiredBTPermissions(context)) {
				this.requestPermissions(
						new String[]{
								android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT
						},
						PERMISSION_REQUEST_BLUETOOTH
				);
			} else {
				if (!isBTEnabled(context)) {
					if (!bshowingBLEMessage) {
						promptToEnabledBTService();
						return;
					}
				} else {
					checkLocation();
				}
			}
		} else {
			if (!isBTEnabled(context)) {
				if (!bshowingBLEMessage) {
					promptToEnabledBTService();
					return;
				}
			} else {
				checkLocation();
			}
		}
	}

	/**
	 * Lets getLockboxInfo proceed again and re-runs the whole permission chain, so every rescan
	 * checks Bluetooth, location and notifications again.
	 */
	public void restartScan() {
		bStopScan = false;
		checkBluetooth();
	}

	/**
	 * Starts the BLE scan and live GPS updates together. Fixes arrive in onLocationResult and are
	 * attached to the boxes that get scanned.
	 */
	private void startScan() {
		scan.scanForLockboxes(getActivity(), getClass().getName());
		if (mGpsManager == null) {
			mGpsManager = new GpsManager(SentriSmart.getContext(), this);
		}
		mGpsManager.start();
	}

	private void stopScan() {
		bStopScan = true;
		scan.clearScanActivity();
	}

	/**
	 * False when the device has no Bluetooth adapter.
	 */
	private boolean isBTEnabled(Context context) {
		BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
		BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

		return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
	}

	private boolean hasRequiredBTPermissions(Context context) {

		return (PermissionChecker.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN)
				== PermissionChecker.PERMISSION_GRANTED
				&& PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
				== PermissionChecker.PERMISSION_GRANTED
		);
	}

	/**
	 * Location must be enabled on the device and granted to the app before the notification check
	 * and the scan.
	 */
	private void checkLocation() {
		if (!AppData.isLocationEnabled(SentriSmart.getContext())) {
			promptForLocationService();
		} else {
			if (!AppData.hasLocationPermission()) {
				promptForLocationPermission();
			} else {
				checkNotifications();
			}
		}
	}

	/**
	 * Tap N Show is hidden when the device has no NFC adapter or the lookup throws.
	 */
	private void checkNFCAdapterStatus() {
		try {
			NfcAdapter nfcAdapter = ((NfcManager) AppData.getActivity().getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
			if (nfcAdapter != null) {
				nfcAdapter.isEnabled();
			} else {
				buttonTapNShow.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			buttonTapNShow.setVisibility(View.GONE);
		}
	}

	/**
	 * Last link of the chain: registers the broadcast receiver and starts scanning. With
	 * notifications off, the user is warned, but OK still registers and scans. The settings button
	 * leaves the dialog open.
	 */
	private void checkNotifications() {
		if (Tools.notificationsEnabled()) {
			SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
			startScan();
		} else {
			final BrandedNoImageDialog dlg = new BrandedNoImageDialog();
			dlg.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));

			View buttonOK = dlg.getButton("positive");
			View buttonSettings = dlg.getButton("neutral");

			buttonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dlg.dismissDialog();
					SentriSmart.registerReceiver(getApplicationContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
					startScan();
				}
			});

			buttonSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Intent i = new Intent();
					i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));

					startActivity(i);
				}
			});
		}
	}

	/**
	 * Installers skip the prompt. It shares noLocServiceDialog with promptForLocationService, so
	 * only one of the two can be showing.
	 */
	private void promptForLocationPermission() {
		if (AppData.isInstaller()) {
			return;
		}

		if (noLocServiceDialog == null || !noLocServiceDialog.isShowing()) {
			BrandedDialogController bdc = new BrandedDialogController();
			noLocServiceDialog = bdc.showDialog("", "",
					AppData.getLanguageText("locationservicesdisabledfordevicemessage") + " " + AppData.getLanguageText("locationoptin"),
					R.drawable.ic_error,
					AppData.getLanguageText("optinlocation"),
					AppData.getLanguageText("logout")
			);
			View buttonLocation = bdc.getButton("positive");
			View buttonLogout = bdc.getButton("neutral");

			buttonLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					noLocServiceDialog.dismiss();
					getRouter().pushController(RouterTransaction.with(new LocationOptIn())
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
				}
			});

			buttonLogout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					noLocServiceDialog.dismiss();
					((MainActivity) getActivity()).processLogout();
				}
			});
		}
	}

	/**
	 * Like promptForLocationPermission, but the positive button opens the device location
	 * settings.
	 */
	private void promptForLocationService() {
		if (AppData.isInstaller()) {
			return;
		}

		if (noLocServiceDialog == null || !noLocServiceDialog.isShowing()) {
			BrandedDialogController bdc = new BrandedDialogController();
			noLocServiceDialog = bdc.showDialog("", "",
					AppData.getLanguageText("locationservicesdisabledfordevicemessage") + " " + AppData.getLanguageText("locationoptin"),
					R.drawable.ic_error,
					AppData.getLanguageText("optinlocation"),
					AppData.getLanguageText("logout")
			);
			View buttonLocation = bdc.getButton("positive");
			View buttonLogout = bdc.getButton("neutral");

			buttonLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					noLocServiceDialog.dismiss();
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivity(intent);
				}
			});

			buttonLogout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					noLocServiceDialog.dismiss();
					((MainActivity) getActivity()).processLogout();
				}
			});
		}
	}

	/**
	 * Records the opened LBSN and centres the geofence on the scanner's location, or on the one in
	 * PropertiesData when the scanner has none. With no location at all, no geofence is added.
	 */
	private void startEOSGeoFence(String sLBSN) {
		AppData.setLastOpenedLBSN(sLBSN);

		if (scan != null && scan.getLocation() != null) {
			addGeofence(scan.getLocation());
		} else if (PropertiesData.getLocation() != null) {
			addGeofence(PropertiesData.getLocation());
		}
	}

	private GeofencingRequest getGeofencingRequest() {
		GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
		builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
		builder.addGeofences(mGeofenceList);
		return builder.build();
	}

	/**
	 * Each call replaces the list with a single circular fence under a new random request ID. The
	 * radius setting is parsed as metres, so "150" gives 150 m, and a non-numeric value throws.
	 * Transition type 3 is ENTER (1) plus EXIT (2). Without fine location permission, the fence is
	 * built but never registered.
	 */
	private void addGeofence(final Location location) {
		mGeofenceList = new ArrayList();
		final double latitude = location.getLatitude();
		final double longitude = location.getLongitude();
		final float radius = Float.parseFloat(AppData.getGeofencingRadius());

		String GEOFENCE_REQ_ID = UUID.randomUUID().toString();
		mGeofenceList.add(new Geofence.Builder()
				.setRequestId(GEOFENCE_REQ_ID)
				.setCircularRegion(latitude, longitude, radius)
				// Expire after four hours
				.setExpirationDuration(14400000L)
				.setTransitionTypes(3)
				.build());

		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			AppData.debuglog("Unable to start geofence, no location permission");
			return;
		}
		SentriSmart.getGeofencingClient().addGeofences(getGeofencingRequest(), SentriSmart.getGeofencePendingIntent())
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {
						AppData.debuglog("Started " + radius + "m geofence at " + latitude + ", " + longitude);
						AppData.debuglog("Location accuracy: " + location.getAccuracy());
						AppData.debuglog("Location provider: " + location.getProvider());
						SentriSmart.getLocationForGeofence();
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						AppData.debuglog("Unable to start geofence: " + e.getMessage());
					}
				});

	}

	/**
	 * Removes every fence registered through the shared pending intent. The outcome is only
	 * logged.
	 */
	private void removeGeofence() {
		SentriSmart.getGeofencingClient().removeGeofences(SentriSmart.getGeofencePendingIntent())
				.addOnSuccessListener(new OnSuccessListener() {
					@Override
					public void onSuccess(Object o) {
						AppData.debuglog("Removed geofence.");
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						AppData.debuglog("Unable to remove geofence: " + e.getMessage());

					}
				});
	}

	/**
	 * Updates the key-door progress text only while that dialog is showing. Otherwise the message
	 * is dropped.
	 */
	private void setKeyDoorDialogMessage(String sMessage) {
		if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
			LogHelper.logDialogRT(sMessage);

			final TextView progressText = (TextView) openKeyDoorProgressDialog.findViewById(R.id.progress_dialog_message_textview);
			AppData.debuglog("setopenKeyDoorProgressDialog: " + sMessage);
			progressText.setText(sMessage);
		}
	}

	/**
	 * Receives the RPR token request started in onCreateView. A token is cached only when it has a
	 * non-empty access URL, so a failed or empty reply keeps the earlier cache.
	 */
	@Override
	public void deliverResponse(ApiResponseModel response) {

		final String responseType = response.getType();
		if (responseType.equals(GetRPRTokenCall.GET_RPR_TOKEN)) {
			RPRTokenData rprTokenData = response.getObject(RPRTokenData.class);

			if (rprTokenData != null
			&& rprTokenData.getAccessTokenUrl() != null
			&& !rprTokenData.getAccessTokenUrl().isEmpty()
			) {saveRPRTokenToCache(rprTokenData);}
		}
	}


	@Override
	public void onError(Throwable e) {
		AppData.debuglog("Error getting RPR token: " + e.getMessage());
	}

	/**
	 * A new token is needed when nothing usable is cached or the cached one has expired by
	 * RPRTokenData's own rule.
	 */
	private boolean shouldFetchNewRPRToken()
	{
		RPRTokenData rprTokenData = loadRPRTokenFromCache();
		if (rprTokenData == null) {return true;}
		if (rprTokenData.isExpired()) {return true;}
		return false;
	}

	/**
	 * Null fields are stored as empty strings, which loadRPRTokenFromCache then treats as no
	 * cache.
	 */
	private void saveRPRTokenToCache(RPRTokenData rprTokenData){
		if (rprTokenData == null) {return;}

		// Save access token
		String accessUrl = rprTokenData.getAccessTokenUrl();
		AppData.setSharedPref(RPR_ACCESS_TOKEN_URL, accessUrl != null ? accessUrl : "");

		// Save expiration time
		String accessTokenExpiresAt = rprTokenData.getExpiresAt();
		AppData.setSharedPref(RPR_EXPIRES_AT_KEY, accessTokenExpiresAt != null ? accessTokenExpiresAt : "");
	}

	/**
	 * Both the URL and the expiry must be non-empty to rebuild a token. Otherwise null makes
	 * shouldFetchNewRPRToken ask for a new one.
	 */
	private RPRTokenData loadRPRTokenFromCache() {
		String accessTokenUrl = AppData.getSharedPref(RPR_ACCESS_TOKEN_URL, "");
		String expiresAt = AppData.getSharedPref(RPR_EXPIRES_AT_KEY, "");

		// Before anything, check if any of the two items are missing
		if (accessTokenUrl.isEmpty() || expiresAt.isEmpty()) {
			AppData.debuglog("No cached RPR token found");
			return null;
		}

		// Return the RPRTokenData object with the access token and expiration time
		RPRTokenData rprTokenData = new RPRTokenData();
		rprTokenData.setAccessTokenUrl(accessTokenUrl);
		rprTokenData.setExpiresAt(expiresAt);
		return rprTokenData;
	}

	@OnClick(R.id.ButtonRPR)
	public void rprButtonClicked() {
		getRouter().pushController(RouterTransaction.with(new RPRController())
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler()));
	}

	/**
	 * Kept in a static field so other classes can close it through getListingDetailsDialog() when
	 * the box-info call finishes. The empty button label leaves it without a cancel.
	 */
	private void getListingDetailsProgress() {
		getListingDetailsDialog = new ProgressDialogController()
				.showProgressDialog(
						"",
						AppData.getLanguageText("gettingpropertydetails"),
						""
				);
	}

	public static MaterialDialog getListingDetailsDialog() {
		return getListingDetailsDialog;
	}

	public static LandingController getInstance() {
		return instance;
	}

	@OnClick(R.id.textViewListingDetails)
	public void listingDetailsClicked() {
		getListingDetailsProgress();
		new GetLBInfoCall(LandingController.class.getSimpleName(), true).execute();
	}

	@OnClick(R.id.endShowing)
	public void endShowingClicked() {
		getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingConfirm(null, null))
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("ManuallyEndShowingConfirmController"));
	}

	/**
	 * Shows a CBS entry field. The Enter key and OK both send the code: classic boxes store it on
	 * the box before opening, while Gen4 boxes only reopen. Keep-alive stops in every path. Cancel
	 * closes the connection. sDeviceAddress is used only to show the dialog again after an
	 * exception.
	 */
	public void getCBSCode(String sDeviceAddress) {

		PinEntryDialog pinEntryDialog = new PinEntryDialog();
		MaterialDialog enterCBSDialog = pinEntryDialog.showDialog(
				"",
				AppData.getLanguageText("cbsrequiredmessage"),
				AppData.getLanguageText("ok"),
				AppData.getLanguageText("cancel"));


		KeyboardEditText editTextCBS = (KeyboardEditText) enterCBSDialog.getCustomView().findViewById(R.id.pinAccess);

		editTextCBS.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
						enterCBSDialog.dismiss();
						if (bIsGen4) {
							oLockboxGen4.disableKeepAlive();
						} else {
							oLockbox.disableKeepAlive();
						}

						String sCBS = editTextCBS.getText().toString();
						editTextCBS.setText("");

						// The typed digits are converted to the byte form the box expects, and
						// that is what BluetoothLeService.cbaCode is compared against in the
						// ACTION_ERROR handling.
						byte[] cbcCode = BluetoothLeService.numberToByteString(sCBS, true);
						AppData.debuglog("Got CBS code: " + BluetoothLeService.byteArrayToString(cbcCode));

						if (!bIsGen4) {
							oLockbox.cbaCode = cbcCode;
							AppData.setReturnKeyBLEStatus(false);
							oLockbox.openLockBox();
						} else {
							oLockboxGen4.openLockBox();
						}

						return true;
					}
				}
				return false;
			}
		});

		View buttonOK = pinEntryDialog.getButton("positive");
		View buttonCancel = pinEntryDialog.getButton("neutral");

		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
					enterCBSDialog.dismiss();
					try {
						String sCBS = editTextCBS.getText().toString();
						editTextCBS.setText("");

						byte[] cbcCode = BluetoothLeService.numberToByteString(sCBS, true);
						AppData.setReturnKeyBLEStatus(false);

						if (bIsGen4) {
							oLockboxGen4.disableKeepAlive();
							oLockboxGen4.openLockBox();
						} else {
							oLockbox.disableKeepAlive();
							oLockbox.cbaCode = cbcCode;
							oLockbox.openLockBox();
						}
					} catch (Exception e) {
						LogHelper.logExceptionEventAnalytics(e, LandingController.this.getClass().getSimpleName(), false);
						AppData.debuglog("CBS entered exception: " + e.getMessage());
						getCBSCode(sDeviceAddress);
					}
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				enterCBSDialog.dismiss();
				if (openKeyDoorDialog != null) {
					openKeyDoorDialog.dismiss();
					openKeyDoorDialog = null;
				}
				if (bIsGen4) {
					oLockboxGen4.disableKeepAlive();
					if (oLockboxGen4 != null) {
						oLockboxGen4.disconnect();
					}
				} else {
					oLockbox.disableKeepAlive();
					if (oLockbox != null) {
						oLockbox.disconnect();
					}
				}
			}
		});

		SentriSmart.showKeyboard();
	}

	/**
	 * Asks for a CBS code for the online access-code request, titled SE-80027 or SE-80026 by the
	 * flag. The code goes into AccessCodeData before getAccessCode runs. On an exception the same
	 * dialog is shown again.
	 */
	public void getCBSCodeNonBLE(boolean bCBSNotRequired) {
		String sTitle = "";
		if (bCBSNotRequired) {
			sTitle = AppData.getLanguageText("SE-80027");
		} else {
			sTitle = AppData.getLanguageText("SE-80026");
		}

		PinEntryDialog pinEntryDialog = new PinEntryDialog();
		MaterialDialog enterCBSDialog = pinEntryDialog.showDialog(
				sTitle,
				"",
				AppData.getLanguageText("ok"),
				AppData.getLanguageText("cancel"));


		KeyboardEditText editTextCBS = (KeyboardEditText) enterCBSDialog.getCustomView().findViewById(R.id.pinAccess);

		editTextCBS.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
						enterCBSDialog.dismiss();
						String sCBS = editTextCBS.getText().toString();
						editTextCBS.setText("");

						AccessCodeData.setCBSCode(sCBS);

						getAccessCode();
						SentriSmart.showKeyboard();
						return true;
					}
				}
				return false;
			}
		});

		View buttonOK = pinEntryDialog.getButton("positive");
		View buttonCancel = pinEntryDialog.getButton("neutral");

		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
					enterCBSDialog.dismiss();
					try {
						enterCBSDialog.dismiss();

						String sCBS = editTextCBS.getText().toString();
						editTextCBS.setText("");

						AccessCodeData.setCBSCode(sCBS);

						getAccessCode();
						SentriSmart.showKeyboard();
					} catch (Exception e) {
						LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
						AppData.debuglog("CBS entered exception: " + e.getMessage());
						getCBSCodeNonBLE(bCBSNotRequired);
					}
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				enterCBSDialog.dismiss();
			}
		});

		SentriSmart.showKeyboard();
	}

	/**
	 * Only a successful Bluetooth enable restarts scanning. A refusal leaves the screen idle.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
			AppData.debuglog("Bluetooth was off, start scanning");
			restartScan();
		}
	}

	/**
	 * Does nothing unless an NFC tap succeeded. A known box reads its info over the live
	 * connection or reconnects for it. A 5000 ms watchdog then shows the success flow if no
	 * connection came. With no box yet, a Gen4 box is built from the NFC scan, with the access
	 * check on unless the group code is FFFFFFFF, and the success flow runs at once.
	 */
	public void handleNFC() {
		if (MainActivity.bNFCSucceeded == false) {
			return;
		}

		hideDialogsForNFC();
		if (oLockboxGen4 != null) {
			if (oLockboxGen4.bConnected) {
				oLockboxGen4.setBleAction("ReadLBInfoNFC");
				oLockboxGen4.readLBInfo();
			} else {
				oLockboxGen4.connect("ReadLBInfoNFC");
				Handler NFCHandler = new Handler(Looper.getMainLooper());
				// After 5 seconds without a connection, success is shown when neither the key-door
				// nor the listing-details dialog exists. When one exists, it is skipped if the
				// key-door dialog exists but is hidden, or if listing details is showing.
				NFCHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (oLockboxGen4 == null || !oLockboxGen4.bConnected) {
							if (openKeyDoorDialog == null && getListingDetailsDialog == null) {
								doneOpenKeyDoor(true);
							}
							else {
								boolean showAlternateScreen = true;
								if (openKeyDoorDialog != null && !openKeyDoorDialog.isShowing()) {
									showAlternateScreen = false;
								}
								if (getListingDetailsDialog != null && getListingDetailsDialog.isShowing()) {
									showAlternateScreen = false;
								}
								if (showAlternateScreen) {
									doneOpenKeyDoor(true);
								}
							}
						}
					}
				}, 5000);
			}
		} else {
			bIsGen4 = true;
			boolean bNoAccessCheck = !MainActivity.getNFCGroupCode().equals("FFFFFFFF");

			AppData.debuglog("[NFC] before lockbox object");
			oLockboxGen4 = new LockboxGen4(AppData.getActivity(), MainActivity.getNFCScannedLBSN(), bNoAccessCheck, true);
			PropertiesData.setsLBSN(MainActivity.getNFCScannedLBSN());
			doneOpenKeyDoor(true);
		}
	}

	private void hideDialogsForNFC() {
		hideAllDialogs();
	}

	/**
	 * Entry point for each scanned box. It is ignored after the user has left landing. The box
	 * becomes current, its retry count resets, and it is re-enabled for scanning after the BLE
	 * delay. A box whose recalibration just finished connects straight away. Otherwise BLE updates
	 * are fetched and authentication follows. In keybin-priority mode for Gen4 both run at once.
	 * Otherwise authentication waits for BLEUpdatesListener behind a progress dialog.
	 */
	public void updateScannedLB(Lockbox scannedBox) {
		// If the user has left the landing controller, return
		if (AppData.getBoxNotificationStatus()) {
			try {
				if (!bIsGen4) {
					oLockbox.disconnect();
				} else {
					oLockboxGen4.disconnect();
				}
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			}

			if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
				openKeyDoorDialog.dismiss();
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			return;
		}

		if (scannedBox.isGen4) {
			oLockboxGen4 = (LockboxGen4) scannedBox;
			sLastScannedLBSN = oLockboxGen4.lbsn;
			bIsGen4 = true;
			LockboxGen4.iRetryActionCount = 0;
		} else {
			oLockbox = scannedBox;
			sLastScannedLBSN = oLockbox.lbsn;
			bIsGen4 = false;
		}

		// Scheduling the removal lets the scanner report the same box again after the configured
		// delay.
		removeDevice(sLastScannedLBSN);
		if (!AppData.getSingleKeyAccessDisabled()) {
			scan.clearScanActivity();

			if (bIsGen4 && AppData.getPrioritizeKeybinOpen()) {
				if (bIsGen4 && MainActivity.bNFCSucceeded && oLockboxGen4.getNFCOpen() && !MainActivity.bHandlingNFC) {
					MainActivity.bHandlingNFC = true;
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					handleNFC();
				}

				if (scannedBox.lbsn.equals(sRecalLBSN)) {
					sRecalLBSN = null;
					openKeyDoorProgress();
					connectToBox();
				} else {
					bAttemptedFindPos = false;
					String sGroupCode = null;
					if (scannedBox instanceof LockboxGen4) {
						sGroupCode = ((LockboxGen4) scannedBox).getGroupCode();
					}
					// The updates flag is cleared before the fetch, so the box can tell the
					// updates are still pending while authentication runs alongside.
					oLockboxGen4.setbBLEUpdatesCallCompleted(false);
					new GetBLEUpdatesCall(this, scannedBox.lbsn, sGroupCode).execute();
					waitToLocationStartLockBoxInfo();
				}
			} else {
				if (bIsGen4) {
					if (MainActivity.bNFCSucceeded && oLockboxGen4.getNFCOpen()) {
						if (!MainActivity.bHandlingNFC) {
							MainActivity.bHandlingNFC = true;
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							handleNFC();
						}
					} else {
						showProgressDialog("gpssearch", "");
					}
				} else {
					showProgressDialog("gpssearch", "");
				}

				if (bIsGen4 && scannedBox.lbsn.equals(sRecalLBSN)) {
					sRecalLBSN = null;
					openKeyDoorProgress();
					connectToBox();
				} else {
					bAttemptedFindPos = false;
					String sGroupCode = null;
					if (scannedBox instanceof LockboxGen4) {
						sGroupCode = ((LockboxGen4) scannedBox).getGroupCode();
					}
					new GetBLEUpdatesCall(this, scannedBox.lbsn, sGroupCode).execute();
				}
			}
		} else {
			showSingleKeyMessage();
		}
	}

	/**
	 * Stops scanning, pops this controller and opens Initialize. It relies on `scan` being set.
	 */
	public static void sendToInitialize() {
		scan.stopScan();
		AppData.getRouter().popCurrentController();
		AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler()));
	}

	/**
	 * Arms a one-shot check on a new single-thread scheduler: 5000 ms for Gen4 and 7000 ms for
	 * classic boxes. The check runs on the UI thread and shows the failure dialog only if the box
	 * is still not connected, nothing disarmed it, the success dialog is not up and this
	 * controller is still attached.
	 */
	private void checkConnection() {
		// Throw dialog if no connection has been made
		if ((bIsGen4 ? !oLockboxGen4.bConnected : !oLockbox.bConnected)) {
			bShowConnectionFailedDialog = true;
			ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
			final Runnable runnable = new Runnable() {
				public void run() {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							//If no connection is made and this has not been cancelled or connections have failed display the connection failed dialog.
							if (bIsGen4) {
								if (oLockboxGen4 != null && !oLockboxGen4.bConnected && bShowConnectionFailedDialog) {
									// Only display connection failed message if we are no longer showing the success dialog
									if ((openKeyDoorSuccessDialog == null || !openKeyDoorSuccessDialog.isShowing()) && getInstance().isAttached()) {
										connectionFailedDialog();
									}
								}
							} else {
								if (!oLockbox.bConnected && bShowConnectionFailedDialog) {
									if ((openKeyDoorSuccessDialog == null || !openKeyDoorSuccessDialog.isShowing()) && getInstance().isAttached()) {
										connectionFailedDialog();
									}
								}
							}
						}
					});
				}
			};
			AppData.startBLETimeout();
			executor.schedule(runnable, bIsGen4 ? 5000 : 7000, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Clears the pending offline appointment and disarms the check. Offline, appointments for the
	 * current box start the appointment walk, and without any a plain OK dialog leads to a rescan.
	 * Online, the user can fall back to fetching an access code with the stored PIN and BLE
	 * override, or cancel and rescan.
	 */
	private void connectionFailedDialog() {
		AppData.debuglog("Connection failed");

		Abao.sOfflineAppointmentID = "";
		Abao.sOfflineLBSN = "";

		if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
			openKeyDoorProgressDialog.dismiss();
		}

		bShowConnectionFailedDialog = false;
		final BrandedNoImageDialog dlg = new BrandedNoImageDialog();
		if (Api.getUsingOfflineMode()) {
			ArrayList<HashMap<String, String>> aAppointments = new ArrayList<HashMap<String, String>>();

			if (AppData.getUseABA()) {
				// Offline appointments are looked up with the LBSN of the current box.
				aAppointments = ApptMACsData.returnOfflineAppointmentCheck(currentLBSN());
			}

			if (aAppointments != null && aAppointments.size() > 0) {
				iCurrentApptCount = 0;
				if (offlineMacDialog != null && offlineMacDialog.isShowing()) {
					offlineMacDialog.dismiss();
				}

				offlineApptMAC(false, aAppointments, true);
			} else {
				connectionFailedDialog = dlg.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));
				View buttonOK = dlg.getButton("positive");
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						connectionFailedDialog.dismiss();
						if (!bIsGen4 && oLockbox != null && oLockbox.bConnected) {
							oLockbox.disconnect();
						}
						//restart scan so they can try again
						restartScan();
					}
				});
			}
		} else {
			connectionFailedDialog = dlg.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("getaccesscode"), AppData.getLanguageText("cancel"));
			View buttonOK = dlg.getButton("positive");
			View buttonCancel = dlg.getButton("neutral");

			buttonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					connectionFailedDialog.dismiss();

					String sLBSN = "";
					if (bIsGen4) {
						sLBSN = oLockboxGen4.lbsn;
						if (oLockboxGen4 != null) {
							oLockboxGen4.disconnect();
						}
						if (oLockboxGen4.bConnected) {
							oLockboxGen4.disconnect();
						}
					} else {
						sLBSN = oLockbox.lbsn;
						if (oLockbox != null) {
							oLockbox.disconnect();
						}
						if (oLockbox.bConnected) {
							oLockbox.disconnect();
						}
					}

					// Clear the BLE notification
					SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);

					// The access code is requested for the box that failed, with the PIN from the
					// last authentication.
					AccessCodeData.setLBSN(sLBSN);
					AccessCodeData.setPIN(sStoredPIN);
					AccessCodeData.setOverrideBLE("true");

					getAccessCode();
				}
			});

			buttonCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					connectionFailedDialog.dismiss();
					if (bIsGen4) {
						if (oLockboxGen4 != null) {
							oLockboxGen4.disconnect();
						}
						if (oLockboxGen4.bConnected) {
							oLockboxGen4.disconnect();
						}
					} else {
						if (oLockbox != null) {
							oLockbox.disconnect();
						}
						if (oLockbox.bConnected) {
							oLockbox.disconnect();
						}
					}
					//restart scan so they can try again
					restartScan();
				}
			});
		}
	}

	/**
	 * The card expiration is parsed as UTC, moved forward one second and shown in the local zone
	 * with a spelled-out month, so 23:59:59 UTC is shown as the following midnight in UTC terms.
	 * If parsing fails, the placeholder becomes an empty string.
	 */
	private void showSingleKeyMessage() {
		String sText = AppData.getLanguageText("SI-80013");

		DateFormat dateUsage = new SimpleDateFormat("MMMM dd yyyy hh:mm a", Locale.getDefault());
		String sCurrentUTCTime = "";
		SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date currentDate = null;
		try {
			currentDate = utcFormat.parse(AppData.getCardExpiration());
			Calendar cal = Calendar.getInstance();
			cal.setTime(currentDate);
			cal.add(Calendar.SECOND, 1);
			sCurrentUTCTime = dateUsage.format(cal.getTime());
		} catch (ParseException e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
		}

		sText = sText.replace("<USAGEDATE>", sCurrentUTCTime);
		showError(sText, AppData.getTitle("SI-80013"), "dismiss");
	}

	/**
	 * Resets the main activity's share text and icon before the router handles back.
	 */
	@Override
	public boolean handleBack() {
		goToInit();
		return super.handleBack();
	}

	@OnClick(R.id.imgOverlay)
	public void hideOverlay() {
		imgOverlay.setVisibility(View.GONE);
		AppData.setShowIntroOverlay(false);
	}

	private void getPIN(String sMessage) {
		if (enterPINDialog != null && enterPINDialog.isShowing()) {
			enterPINDialog.dismiss();
		}

		AppData.PIN_RESULT pinResult = AppData.getPINStatus();
		if (pinResult == AppData.PIN_RESULT.UNLOCKED) {
			hideAllDialogs();
			PinEntryDialog pinEntryDialog = new PinEntryDialog();
			if (sMessage.equals(AppData.getLanguageText("SE-80015"))) //Invalid
			{
				enterPINDialog = pinEntryDialog.showDialog(sMessage, "",
						AppData.getLanguageText("getkeybutton"),
						AppData.getLanguageText("cancel"),
						AppData.getLanguageText("idontknowmypin"));
			} else {
				enterPINDialog = pinEntryDialog.showDialog(sMessage, "",
						AppData.getLanguageText("getkeybutton"),
						AppData.getLanguageText("cancel"));
			}
			KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.pinAccess);

			SentriSmart.showKeyboard();
			editTextPIN.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// If the event is a key-down event on the "enter" button
					if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
							(keyCode == KeyEvent.KEYCODE_ENTER)) {
						String sPIN = editTextPIN.getText().toString();
						SentriSmart.showKeyboard();
						validatePIN(sPIN);

						return true;
					}
					return false;
				}
			});

			View buttonOK = pinEntryDialog.getButton("positive");
			View buttonCancel = pinEntryDialog.getButton("neutral");

			buttonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						String sPIN = editTextPIN.getText().toString();
						validatePIN(sPIN);
						SentriSmart.showKeyboard();
					} catch (Exception e) {
						LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
						AppData.debuglog("getPIN() exception: " + e.getMessage());
					}
				}
			});

			buttonCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					enterPINDialog.dismiss();
					restartScan();
					SentriSmart.showKeyboard();
				}
			});

			editTextPIN.requestFocus();
		} else {
			switch (pinResult) {
				case ONE_MINUTE:
				case FIVE_MINUTES:
				case SIXTY_MINUTES:
					if (enterPINDialog != null && enterPINDialog.isShowing()) {
						enterPINDialog.dismiss();
					}
					DialogHelper.showPINLockout(pinResult);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A correct PIN opens the progress dialog and connects, and is kept for the access-code
	 * fallback. A wrong one re-prompts with SE-80015. Warnings and lockouts go through
	 * DialogHelper.
	 */
	private void validatePIN(String sPIN) {
		sStoredPIN = null;
		AppData.PIN_RESULT result = AppData.validatePIN(sPIN, getActivity());

		switch (result) {
			case OK:
				enterPINDialog.dismiss();
				openKeyDoorProgress();
				connectToBox();
				sStoredPIN = sPIN;
				break;

			case INVALID:
				getPIN(AppData.getLanguageText("SE-80015"));
				break;

			case WARNING:
				DialogHelper.showPINLockout(result);
				break;

			case ONE_MINUTE:
			case FIVE_MINUTES:
			case SIXTY_MINUTES:
				if (enterPINDialog != null && enterPINDialog.isShowing()) {
					enterPINDialog.dismiss();
				}
				DialogHelper.showPINLockout(result);
				break;
		}
	}

	private void hideAllDialogs() {
		SentriSmart.hideDialogs(openKeyDoorDialog, enterPINDialog,
				fingerPrinterDialog, failedFingerprintDialog,
				connectionFailedDialog, progressDialog,
				openKeyDoorProgressDialog, getListingDetailsDialog,
				noLocServiceDialog, noBLEDialog, getMACProgressDialog,
				failedActionDialog);
	}

	/**
	 * Shows the fingerprint dialog after hiding the others. A cancel goes back to scanning when it
	 * came from the Cancel button. When it came from the PIN button, the PIN dialog opens and
	 * fingerprint is turned off for this view. Other errors offer the PIN. Success connects and
	 * sets the stored PIN to the session app ID in lower-case hex, marking the access as
	 * fingerprint.
	 */
	private void authWithFingerprint() {
		FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
		AppData.setOpenLBWithFingerprint(false);

		FingerprintManager.AuthenticationCallback fpCalllback = new FingerprintManager.AuthenticationCallback() {
			@Override
			public void onAuthenticationError(int errMsgId, CharSequence errString) {
				AppData.setOpenLBWithFingerprint(false);

				if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
					if (dialogClass.bCancel) {
						dialogClass.dismissDialog();
						restartScan();
					} else {
						getPIN(AppData.getLanguageText("enterpin"));
						dialogClass.dismissDialog();
						bUseTouchID = false;
					}
				} else {
					dialogClass.dismissDialog();
					showFailedFingerprint();
				}
			}

			@Override
			public void onAuthenticationFailed() {
				dialogClass.setErrorMessage("Authentication Failed");
				AppData.setOpenLBWithFingerprint(false);
			}

			@Override
			public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
				dialogClass.setErrorMessage((String) helpString);
				AppData.setOpenLBWithFingerprint(false);
			}

			@Override
			public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
				super.onAuthenticationSucceeded(result);
				dialogClass.dismissDialog();
				openKeyDoorProgress();
				connectToBox();
				AppData.setOpenLBWithFingerprint(true);
				SessionAuth vs = new SessionAuth(LockboxData.getIsGen4());
				sStoredPIN = BluetoothLeService.byteArrayToString(vs.getUserAppID5()).toLowerCase();
				AccessCodeData.setPIN(sStoredPIN);
				AccessCodeData.setFingerprint("1");
			}
		};

		hideAllDialogs();
		fingerPrinterDialog = dialogClass.showFingerprintDialog(
				AppData.getLanguageText("getfingerprint"),
				"",
				AppData.getLanguageText("enterpin"),
				AppData.getLanguageText("cancel"),
				fpCalllback);

	}

	/**
	 * After a fingerprint error the user can fall back to the PIN or cancel and rescan.
	 */
	private void showFailedFingerprint() {
		final BrandedDialogController dlg = new BrandedDialogController();
		failedFingerprintDialog = dlg.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"),
				R.drawable.ic_error,
				AppData.getLanguageText("usepin"),
				AppData.getLanguageText("cancel"));
		View buttonOK = dlg.getButton("positive");
		View buttonCancel = dlg.getButton("neutral");

		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				failedFingerprintDialog.dismiss();
				getPIN(AppData.getLanguageText("enterpin"));
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				failedFingerprintDialog.dismiss();
				restartScan();
			}
		});
	}

	/**
	 * A granted camera opens the QR scanner. For Bluetooth, a full grant re-runs checkBluetooth,
	 * and a denial skips to checkLocation so the rest of the chain still runs.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CAMERA:
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getRouter().pushController(RouterTransaction.with(new ScanQRCodeController())
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
				} else {
					showMessage("Could not get permission to the camera.", "failed", false);
				}

				break;
			case PERMISSION_REQUEST_BLUETOOTH:
				if (areAllGranted(grantResults)) {
					checkBluetooth();
				} else {
					checkLocation();
				}
				break;
		}
	}

	/**
	 * An empty result array, as from an interrupted request, counts as all granted.
	 */
	private boolean areAllGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Offline with MAC cost optimisation on, the nearby list is replaced by the offline code
	 * prompt. When single-key access is disabled, the usage-date message is shown instead.
	 */
	@OnClick({R.id.button_lockbox_list})
	public void localListClicked() {
		if (!AppData.getSingleKeyAccessDisabled()) {
			scan.clearScanActivity();
			if (AppData.getMobileMACCostOptimization() && Api.getUsingOfflineMode()) {
				showNearbyPropertiesOfflineMessage();
			} else {
				getRouter().pushController(RouterTransaction.with(new Properties())
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			}
		} else {
			showSingleKeyMessage();
		}
	}

	/**
	 * Shown only to users with Gen4 enabled. The Gen4 intro screen comes first until the user has
	 * seen the NFC prompt.
	 */
	@OnClick(R.id.buttonTapNShow)
	public void tapNShowClicked() {
		if (AppData.getGen4Switch() && AppData.getHasGen4()) {
			if (!AppData.getSeenNFCPrompt()) {
				getRouter().pushController(RouterTransaction.with(new OnlyGen4Controller())
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			} else {
				getRouter().pushController(RouterTransaction.with(new NFCController())
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			}
		}
	}

	private void showNearbyPropertiesOfflineMessage() {
		String sText = AppData.getLanguageText("SE-80047") + "\n\n" + AppData.getLanguageText("bleofflinemacinstructions") + "\n\n" + AppData.getLanguageText("or");

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		BrandedDialogController bdc = new BrandedDialogController();
		MaterialDialog errorDialog = bdc.showDialog("", "", sText, R.drawable.ic_error, AppData.getLanguageText("getcode"), AppData.getLanguageText("close"));
		View buttonGetCode = bdc.getButton("positive");
		buttonGetCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				errorDialog.dismiss();

				getRouter().pushController(RouterTransaction.with(new OfflineMAC())
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			}
		});

		View buttonClose = bdc.getButton("neutral");
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				errorDialog.dismiss();
			}
		});
	}

	/**
	 * Records the one-day code's box and address and starts the geofence before showing the code
	 * dated today in yyyy-MM-dd.
	 */
	public void showMACDialog(String sMAC, String sLBSN, String sAddress) {
		OneDayCodeData.setLBSN(sLBSN);
		OneDayCodeData.setAddress(sAddress);
		SimpleDateFormat tFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date currentDate = new Date();
		startEOSGeoFence(sLBSN);
		AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeDisplayController(sMAC, sLBSN, sAddress, tFormat.format(currentDate), false))
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler()));
	}

	/**
	 * Needs progressDialog to exist. Either answer continues to authentication. Yes first sends
	 * the current box's LBSN, location, UTC time and listing ID for auto-assignment, which fails
	 * if the box has no location.
	 */
	public void showVerifyAddressScreen(final String sAddress, final String sListingID) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		final BrandedNoImageDialog dlg = new BrandedNoImageDialog();
		final MaterialDialog dialog = dlg.showDialog(AppData.getLanguageText("confirmaddress"), sAddress, AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
		View buttonYes = dlg.getButton("positive");
		View buttonNo = dlg.getButton("neutral");

		buttonNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				getOpenLBAuth();
			}
		});

		buttonYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				df.setTimeZone(TimeZone.getTimeZone("UTC"));

				if (bIsGen4) {
					AutoAssignLockboxData.setLbsn(oLockboxGen4.lbsn);
					AutoAssignLockboxData.setLatitude(String.valueOf(oLockboxGen4.location.getLatitude()));
					AutoAssignLockboxData.setLongitude(String.valueOf(oLockboxGen4.location.getLongitude()));
				} else {
					AutoAssignLockboxData.setLbsn(oLockbox.lbsn);
					AutoAssignLockboxData.setLatitude(String.valueOf(oLockbox.location.getLatitude()));
					AutoAssignLockboxData.setLongitude(String.valueOf(oLockbox.location.getLongitude()));
				}

				AutoAssignLockboxData.setCurrentutctime(df.format(new Date()));
				AutoAssignLockboxData.setListingid(sListingID);

				new AutoAssignLockboxCall().execute();
				dialog.dismiss();
				getOpenLBAuth();
			}
		});
	}

	/**
	 * Regions are queried in slices of ten: 23 IDs give slices [0,10), [10,20) and [20,23). Each
	 * region's Lockboxes collection gets a snapshot listener that stays registered. Every event
	 * adds its non-modified documents to the shared MAC and region maps and pushes both whole maps
	 * to AppData.
	 */
	public void getMACData(ArrayList<String> regionIDs) {
		FirebaseFirestore fs = ((MainActivity) getActivity()).initFirestore();
		AppData.setConnectWithFirestore("false");
		AppData.setAuthorizedRegionsListChanged("false");
		final HashMap aMACs = new HashMap();
		final HashMap aRegions = new HashMap();

		AppData.clearMACMap();
		AppData.clearRegionMap();

		try {
			// Query the regions 10 at a time
			int i = 0;
			int regionsLength = regionIDs.size();
			int maxQueryLength = 10;

			while (i < regionsLength) {
				int getMacPos = i + maxQueryLength;
				if (getMacPos > regionsLength) {
					getMacPos = regionsLength;
				}

				List<String> macList = regionIDs.subList(i, getMacPos);

				fs.collection("Regions")
						.whereIn(FieldPath.documentId(), macList)
						.get()
						.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
							@Override
							public void onComplete(@NonNull Task<QuerySnapshot> task) {
								if (task.isSuccessful()) {
									for (QueryDocumentSnapshot document : task.getResult()) {
										(document.getReference()).collection("Lockboxes")
												.addSnapshotListener(MetadataChanges.INCLUDE, new EventListener<QuerySnapshot>() {
													@Override
													public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
														AppData.debuglog("MAC Firebase got some data.");
														if (e != null) {
															AppData.debuglog("MAC Firebase exception: " + e.getMessage());
															return;
														}

														for (DocumentChange documentChange : (List<DocumentChange>) snapshots.getDocumentChanges()) {
															// Modified documents are only logged. Added and
															// removed documents both go through the same insert
															// path.
															if (documentChange.getType().toString().equals("MODIFIED")) {
																Log.d(TAG, "Updated Data: " + documentChange.getDocument().getData());
															} else {
																if (documentChange.getDocument().getData().containsKey("macs")) {
																	HashMap macGroup = (HashMap) documentChange.getDocument().getData().get("macs");
																	String documentId = documentChange.getDocument().getId();

																	aMACs.put(documentId, macGroup);
																}

																if (documentChange.getDocument().getData().containsKey("regionId")) {
																	String lbsn = documentChange.getDocument().getId();
																	String regionId = (String) documentChange.getDocument().getData().get("regionId");

																	aRegions.put(lbsn, regionId);
																}

																String source = snapshots.getMetadata().isFromCache() ? "local cache" : "server";
																Log.d(TAG, "Data fetched from " + source);
															}
														}

														AppData.setMACMap(aMACs);
														AppData.setRegionMap(aRegions);
													}
												});
										Log.d(TAG, document.getId() + " => " + document.getData());
									}
								} else {
									AppData.debuglog("MAC Firebase error getting documents: " + task.getException().getMessage());
								}
							}
						});

				i = (i + maxQueryLength);
			}
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, "LandingController", false);
			AppData.debuglog("Error getting MAC data from Firebase: " + e.getMessage());
		}
	}

	/**
	 * Stores the location for the geo query that GetGeoLockboxCall runs.
	 */
	public void getListingbyLocation(Location location) {
		PropertiesData.setLocation(location);
		PropertiesData.setAccuracy(location.getAccuracy());

		GetGeoLockboxCall glc = new GetGeoLockboxCall(this.getClass().getSimpleName());
		glc.execute();
	}

	@Override
	@NonNull
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull final ViewGroup container) {
		// Injection must come first, because apiService is used further down for the RPR token.
		SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
		sentriSmart.appComponent.inject(this);

		View rootView = null;

		((MainActivity) getActivity()).displayNavBar(true);
		((MainActivity) getActivity()).currentScreen = this.getClass().getSimpleName();

		AppData.setLastVisitedLandingScreen("lockbox");

		rootView = inflater.inflate(R.layout.controller_landing, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
		ButterKnife.bind(this, rootView);

		AppData.setReturnKeyBLEStatus(false);
		if (AppData.getUserAlreadyLoggedOut()) {
			AppData.setUserAlreadyLoggedOut(false);
		}

		if (AppData.getNFCUpdateMode()) {
			bGoToUpdate = true;
		}

		if (!AppData.getRegisteredUser().equals("blank") && !AppData.getRegisteredUser().isEmpty()) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			crashlytics.setUserId(AppData.getRegisteredUser());
		}

		// The static instance and activity are set here, before onAttach starts scanning and
		// before any static helper can run.
		instance = this;
		LandingController.activity = getActivity();
		mGpsManager = new GpsManager(getApplicationContext(), this);

		infoImage = ((MainActivity) LandingController.activity).getInfoImage();
		infoImage.setOnClickListener(view -> ((MainActivity) getActivity()).goToHelp());

		Glide.with(LandingController.activity).load(R.drawable.black_ic_help).into(infoImage);
		((MainActivity) LandingController.activity).hideAllIcons();

		((MainActivity) LandingController.activity).setInfoIcon();

		// Installers don't see the outer landing content.
		if (AppData.isInstaller()) {
			outerLandingContainer.setVisibility(View.GONE);
		}

		bUseTouchID = AppData.getUseTouchIDInApp();

		textviewLanding.setText(AppData.getLanguageText("homeor"));
		buttonLockboxList.setText(AppData.getLanguageText("viewpropertylist"));
		buttonTapNShow.setText(AppData.getLanguageText("tapnshow"));

		// During a visit, when manual end-showing is on, the end-showing link replaces the header
		// spacer. Listing details appears too if partner service updates are on.
		if (AppData.getManuallyEndShowing2023() && AppData.getInVisit()) {
			endShowing.setVisibility(View.VISIBLE);

			if (AppData.getPartnerserviceupdates()) {
				textViewListingDetails.setVisibility(View.VISIBLE);
			}

			endShowing.setText(AppData.getLanguageText("endshowing"));
			textViewListingDetails.setText(AppData.getLanguageText("listingdetails"));
			verticalHeaderSpace.setVisibility(View.GONE);
		}

		String pressText = AppData.getLanguageText("pressentonlockboxtopenkeycompartment");

		// Check for "lockbox" text
		String pressTextLC = pressText.toLowerCase();
		int lockboxStartIndex = pressTextLC.indexOf("lockbox");

		if (lockboxStartIndex != -1) {
			// Replace the next space with a new line character
			int lockboxEndIndex = lockboxStartIndex + "lockbox".length();
			// The first space after the first "lockbox", found case-insensitively, becomes a line
			// break, so "Press ENT on lockbox to open" becomes "Press ENT on lockbox\nto open".
			// The length doesn't change, so the indexes found later still match.
			int nextSpaceIndex = pressText.indexOf(" ", lockboxEndIndex);

			if (nextSpaceIndex != -1) {
				pressText = pressText.substring(0, nextSpaceIndex) + "\n" + pressText.substring(nextSpaceIndex + 1);
			}
		}

		SpannableString styledSpan = new SpannableString(pressText);
		Typeface font = TypefaceManager.getBoldFont(SentriSmart.getContext());
		// Apply to the "ent" in "press ent"
		pressTextLC = pressText.toLowerCase();
		// The first "ent" anywhere in the lower-cased text, and then the first "lockbox", get both
		// a bold style and the bold typeface. The spans go on the original text.
		int entStartIndex = pressTextLC.indexOf("ent");

		if (entStartIndex != -1) {
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			int entEndIndex = entStartIndex + "ent".length();
			styledSpan.setSpan(boldSpan, entStartIndex, entEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Apply the bold font to the "ent"
			TypefaceSpan fontSpan = new TypefaceSpan(font);
			styledSpan.setSpan(fontSpan, entStartIndex, entEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Apply to "lockbox" in other word
		lockboxStartIndex = pressTextLC.indexOf("lockbox");

		if (lockboxStartIndex != -1) {
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			int lockboxEndIndex = lockboxStartIndex + "lockbox".length();
			styledSpan.setSpan(boldSpan, lockboxStartIndex, lockboxEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Apply the bold font to "lockbox"
			TypefaceSpan fontSpan = new TypefaceSpan(font);
			styledSpan.setSpan(fontSpan, lockboxStartIndex, lockboxEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textviewPressEnter.setText(styledSpan);

		// The RPR button appears only when the dashboard is enabled, and a new token is requested
		// only when the cached one is missing or expired.
		if (AppData.getEnableMobileRPRMarketTrendsDashboard()) {
			ButtonRPR.setVisibility(View.VISIBLE);

			if (shouldFetchNewRPRToken()) {
				apiService.provideRPRTokenCall(this).execute();
			}
		} else {
			ButtonRPR.setVisibility(View.GONE);
		}

		if (AppData.getGen4Switch() && AppData.getHasGen4()) {
			buttonTapNShow.setVisibility(View.VISIBLE);
		} else {
			buttonTapNShow.setVisibility(View.GONE);
		}

		// Tiles are identified by position: 0 release shackle, 1 access code, 2 access logs, 3
		// showing service or assign lockbox. The click switch must stay in step with this order.
		GridView GridView = (GridView) rootView.findViewById(R.id.gridview_dashboard);
		ArrayList<LandingTileModel> gridModels = new ArrayList<>();
		EventBus.getDefault().post(new ReadAndDeleteMessageEventModel("deep_link_room"));
		gridModels.add(new LandingTileModel(AppData.getLanguageText("releaseshackle"), R.drawable.ic_free_app));
		gridModels.add(new LandingTileModel(AppData.getLanguageText("getaccesscode"), R.drawable.ic_one_day_code));
		gridModels.add(new LandingTileModel(AppData.getLanguageText("accesslogs"), R.drawable.ic_access_log));

		if (AppData.hasShowingServiceSubscription()) {
			gridModels.add(new LandingTileModel(AppData.getLanguageText("homeshowingservice"), R.drawable.ic_showing, true));
		} else {
			gridModels.add(new LandingTileModel(AppData.getLanguageText("assignlockbox"), R.drawable.ic_assign_lockbox));
		}
		GridView.setAdapter(new LandingTileAdapter(SentriSmart.getContext(), gridModels));

		// Tiles that need the server, positions 1 and 2, set this flag. Offline they show SE-80047
		// instead of opening.
		AtomicBoolean postSuccess = new AtomicBoolean(false);
		GridView.setOnItemClickListener((adapterView, view, position, id) -> {
			Controller nextController = null;

			switch (position) {
				case 0:
					postSuccess.set(false);
					nextController = new FreeHaspController();
					break;

				case 1:
					postSuccess.set(true);
					nextController = new SelectLockboxController("onedaycode");
					break;

				case 2:
					postSuccess.set(true);
					nextController = new MyAccessesController(true);
					break;

				case 3:
					postSuccess.set(false);
					if (AppData.hasShowingServiceSubscription()) {
						nextController = ((MainActivity) getActivity()).getDashboard();
					} else {
						AppData.setReturnToPropertyAccessSettings(false);
						AppData.setReturnToScheduleAppointment(false);
						nextController = new SelectLockboxController("manageproperties");
					}
					break;
			}

			if (nextController != null) {
				if (postSuccess.get() && Api.getUsingOfflineMode()) {
					final BrandedDialogController dlg = new BrandedDialogController();
					final MaterialDialog dialog = dlg.showDialog("", "", AppData.getLanguageText("SE-80047"), R.drawable.ic_error, AppData.getLanguageText("ok"));
					View ok = dlg.getButton("positive");

					ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
				} else {
					getRouter().pushController(RouterTransaction.with(nextController)
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
				}


			}
		});

		// The credential line is shown only to lockbox subscribers with the display setting on,
		// and it may start a renewal.
		if (AppData.getLockboxSubscriber() && AppData.getDisplayCredentialExpiration()) {
			credentialsLayout.setVisibility(View.VISIBLE);
			updateCredentialDisplay(true);
		}

		((MainActivity) getActivity()).showNavMenu();
		((MainActivity) getActivity()).displayDrawer(true);
		((MainActivity) getActivity()).clearToMainMenu();

		// A fresh device adapter is installed so no devices from a previous screen remain in the
		// Bluetooth service's list.
		scan = Scan.getInstance();
		BluetoothLeService.mLeDevices = new BLEDeviceAdapter();

		if (AppData.getSingleKeyAccessDisabled() && !AppData.getSingleKeyMessageShown()) {
			AppData.setSingleKeyMessageShown(true);
			showSingleKeyMessage();
		}

		AppData.setFreeHaspy("false");

		SentriSmart.hideKeyboard(getView());

		// Handles an NFC tap that arrived before this view was created.
		handleNFC();

		// Offline MAC regions are synced only when there are regions to sync and no generator call
		// is already running.
		if (AppData.getMobileMACCostOptimization()) {
			OfflineMACRegions omr = new OfflineMACRegions();
			JSONArray aRegionsToSync = omr.getRegionsToSync();
			if (aRegionsToSync != null && aRegionsToSync.length() > 0) {
				if (!AppData.getMACGeneratorCallRunning()) {
					MACGeneratorCall mgc = new MACGeneratorCall(aRegionsToSync);
					mgc.execute();
				} else {
					AppData.debuglog("MACGeneratorCall already running.");
				}
			}
		}

		if (AppData.getGen4Switch() && AppData.getHasGen4()) {
			checkNFCAdapterStatus();
		}

		checkSAMLocationSettings();

		if (AppData.getSAMToMessageCenter()) {
			AppData.setSAMToMessageCenter(false);
			if (!MainActivity.popToBackstack(MessageCenter.getInstance())) {
				AppData.getRouter().pushController(RouterTransaction.with(new MessageCenter())
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()));
			}
		}

		// Sets the badge now and refreshes it once after ten seconds.
		fillMessageCenterBadge();

		// Save event log data
		JSONArray eventLogPages = EventLogData.getUnsentEventPages();
		// Each unsent event-log page is queued as a medium-priority store-and-forward upload.
		// Clearing the table afterwards keeps the same pages from being queued again on the next
		// creation.
		StoreAndForwardData sf = new StoreAndForwardData();
		sf.open();
		for (int i = 0; i < eventLogPages.length(); i++) {
			try {
				JSONObject page = eventLogPages.getJSONObject(i);
				List<Pair> param = new ArrayList<>();
				param.add(new Pair("lbsn", page.getString("LBSN")));
				param.add(new Pair("eventlogpage", page.getString("Event")));

				sf.saveAPICall(
						"APIURLUploadEventLogV2",
						param.toString(),
						SentriSmart.STORE_AND_FORWARD_MEDIUM_PRIORITY,
						0,
						null
				);
			} catch (JSONException e) {
				AppData.debuglog("Unable to create store and forward from event log: " + e.getMessage());
			}
		}
		sf.close();
		EventLogData.clearEventLogTable();

		((MainActivity) getActivity()).navigateUserToManuallyShowingEndingScreen();

		return rootView;
	}

	/**
	 * The unread count is set now. After 10 seconds it is set to a fresh count and then, if the
	 * snapshot taken here held any messages, to that snapshot's size, which then becomes the final
	 * value. The delayed run is skipped once the controller has no activity.
	 */
	public void fillMessageCenterBadge() {

		MessageCenterData messageCenterData = new MessageCenterData();
		final ArrayList localMessageCenterList = new ArrayList<>();
		localMessageCenterList.clear();
		localMessageCenterList.addAll(messageCenterData.getUnreadMessages());

		final int localUnReadMessages = messageCenterData.getUnreadMessages().size();

		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.setMessageCenterBadge(localUnReadMessages);

		Handler handler = new Handler();
		final int delay = 10000; // Delay in milliseconds (10 seconds)

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				MainActivity mainActivity = (MainActivity) getActivity();

				if (mainActivity != null) {
					mainActivity.setMessageCenterBadge(messageCenterData.getUnreadMessages().size());

					if (localMessageCenterList.size() > 0) {
						mainActivity.setMessageCenterBadge(localMessageCenterList.size());
					}

				}
			}
		};

		handler.postDelayed(runnable, delay);
	}

	/**
	 * After AppData.getBLEDelay() seconds the LBSN is removed from the scanner's seen list on the
	 * UI thread, so the box can be reported again.
	 */
	private void removeDevice(String sLBSN) {

		final String sFinalLBSN = sLBSN;

		final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
		final Runnable runnable = new Runnable() {
			public void run() {
				AppData.getActivity().runOnUiThread(new Runnable() {
					public void run() {
						AppData.debuglog("Allow device to be scanned again: " + sFinalLBSN);
						scan.removeLockboxByLBSN(sFinalLBSN, LandingController.this.getClass().getName());
					}
				});
			}
		};

		executor.schedule(runnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
	}

	public static void closeMACProgress() {
		if (getMACProgressDialog != null && getMACProgressDialog.isShowing()) {
			getMACProgressDialog.dismiss();
		}
	}

	/**
	 * Its Cancel also cancels the running access-code task. The dialog is handed to AccessCodeData
	 * so the task can close it when it finishes.
	 */
	public void getMACProgress() {
		getMACProgressDialog = new ProgressDialogController()
				.showProgressDialog("",
						AppData.getLanguageText("retrievingmac"),
						AppData.getLanguageText("cancel")
				);

		getMACProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getMACProgressDialog.dismiss();
				getMACProgressDialog = null;

				AsyncTask pullMacs = AccessCodeData.getTask();
				if (pullMacs != null) {
					pullMacs.cancel(true);
				}
			}

		});

		AccessCodeData.setGetMACProgressDlg(getMACProgressDialog);
	}

	/**
	 * The progress dialog must exist before the call starts, because the call closes it through
	 * AccessCodeData. The calling controller receives the result.
	 */
	public void getAccessCode() {
		getMACProgress();
		AccessCodeCall call = new AccessCodeCall();
		call.setCallingController(this);
		call.execute();
	}

	/**
	 * Hides every other dialog first. If the activity has no window focus it returns without
	 * showing a new dialog, and progressDialog keeps its earlier value.
	 */
	private void showProgressDialog(String sHeader, String sTemp) {
		hideAllDialogs();

		Activity activity = AppData.getActivity();
		boolean hasFocus = activity.hasWindowFocus();

		// No dialog can be shown while the activity has no window focus
		if (!hasFocus) {
			return;
		}

		try {
			progressDialog = new ProgressDialogController()
					.showProgressDialog("",
							AppData.getLanguageText(sHeader),
							AppData.getLanguageText(sTemp)
					);
			progressDialog.show();
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog("LandingController.showProgressDialog: " + e.getMessage());
		}
	}
}
