/*
 * Lets the user switch a lockbox's call-before-showing (CBS) mode over Bluetooth. restartScan runs
 * a chain of checks: Bluetooth adapter, then scan/connect permissions, then notifications. The
 * chain ends by registering mGattUpdateReceiver and starting the shared Scan. When updateScannedLB
 * is given a non-Gen4 box, it shows a connecting dialog and fetches updates; the
 * BLEUpdatesListener callback then connects in "CBSMode". Later steps are driven by broadcasts
 * from the Bluetooth service: a PIN-required broadcast leads to fingerprint or PIN entry and then
 * toggleCBSMode, and the enable/disable broadcasts end in a success dialog. The scanned box, the
 * scanner and the connecting dialog live in static fields shared by all instances and callbacks.
 */
package com.pelvatro.sentrismartv2.controllers.CBSCode;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements BLEUpdatesListener so the GetBLEUpdatesCall started in updateScannedLB can call back
 * into this controller once the update fetch finishes.
 */
public class CBSCodeSettingController extends Controller implements BLEUpdatesListener {
	// Fields, Constants etc //

	public final static String CBS_CODE_SETTING_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.CBSCode.CBSCodeSettingController";

	/**
	 * Request code for the system enable-Bluetooth screen; onActivityResult restarts scanning only
	 * when this code comes back with RESULT_OK.
	 */
	public static final int REQUEST_ENABLE_BT = 1;
	public static final int SENTRISMART_PERMS_LOCATION = 0;
	/**
	 * Request code for the BLUETOOTH_SCAN/BLUETOOTH_CONNECT request; onRequestPermissionsResult
	 * moves on to checkNotifications for it without inspecting the grant results.
	 */
	private final static int PERMISSION_REQUEST_BLUETOOTH = 2;
	/**
	 * Compared with AppData.getCBSAssocSetting(); when they are equal, restartScan does nothing,
	 * onAttach skips scanning and onCreateView does not fetch the Scan instance.
	 */
	private static String RULE_CODE_REQUIRED_ENABLED = "RequireEnabled";

	private static Disposable scanSubscription;
	/**
	 * Shared scanner taken from Scan.getInstance() in onCreateView; being static, it is also what
	 * the static sendToInitialize stops.
	 */
	private static Scan scan;
	private static String sLastScannedLBSN = "";
	/**
	 * The box currently being worked on, set only by updateScannedLB for non-Gen4 boxes; most
	 * receiver branches and dialog handlers dereference it and so assume a box has already been
	 * scanned.
	 */
	private static Lockbox oLockbox = null;
	private static LockboxGen4 oLockboxGen4 = null;
	/**
	 * Set by updateScannedLB for every scanned box; BLEUpdatesListener reads it to decide whether
	 * to mark oLockboxGen4's update call as complete.
	 */
	private static boolean bIsGen4 = false;
	/**
	 * Set while the enable-Bluetooth prompt is up and cleared by either of its buttons, so
	 * repeated checkBluetooth calls do not stack a second prompt.
	 */
	private static boolean bshowingBLEMessage = false;
	/**
	 * Passed to reauthenticate on SETTINGS_UPDATED; nothing in this class assigns it, so it stays
	 * false.
	 */
	private static boolean bEnableContractorMode = false;
	public static MaterialDialog progressDialog = null;
	/**
	 * The "connecting" progress dialog created by cbsProgress; many paths dismiss it, and only
	 * some also set it to null, so checks test isShowing as well as null.
	 */
	private static MaterialDialog cbsProgressDialog = null;
	/**
	 * Loaded from the app setting in onCreateView; choosing PIN entry from the fingerprint dialog
	 * clears it, so later prompts go straight to the PIN dialog until the view is created again.
	 */
	private static boolean bUseTouchID = false;
	/**
	 * Cleared at the start of each validatePIN call and set only when the PIN validates OK.
	 */
	private static String sStoredPIN;
	/**
	 * Reset to true at the start of every broadcast; only the SE-85002 error branch clears it,
	 * which swaps the disconnect-and-report path for a re-read of the box info.
	 */
	public boolean bDisconnectOnError = true;
	@BindView(R.id.textview_press_enter_button)
	TextView textviewPressEnter;
	@BindView(R.id.textview_landing)
	TextView textviewLanding;
	@BindView(R.id.textview_or)
	TextView textviewOwnership;
	@BindView(R.id.image_press_enter)
	ImageView imagePressEnter;
	@BindView(R.id.btn_lockbox_list)
	Button buttonLockboxList;
	private BluetoothLeService mBluetoothLeService;
	private MaterialDialog noBLEDialog = null;
	private MaterialDialog openKeyDoorDialog = null;
	private MaterialDialog enterPINDialog = null;
	private MaterialDialog connectionFailedDialog = null;
	/**
	 * Armed by checkConnection and cleared by a GATT connect, by an ACTION_ERROR with a header,
	 * and by showing the failed dialog itself, so the 7-second timer shows the dialog only if none
	 * of these happened first.
	 */
	private boolean bShowConnectionFailedDialog = true;
	private LBTransfer lbTransfer = null;
	// DT stuff
	public boolean bMACEncrypt = false; // Are we using MAC encrypted datatransfers?
	/**
	 * These hex strings are all cleared together with bMACEncrypt in the receiver's no-disconnect
	 * error branch, just before the box info is read again.
	 */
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

	// Constructors //
	public CBSCodeSettingController() {
		super();
	}

	// Private methods //
	private void authWithFingerprint(String caption, String sButtonText, Boolean enableCBS) {
		// Shows the fingerprint dialog and decides the next step from the system callbacks.
		// Success toggles CBS mode to enableCBS and sets the app's fingerprint flag. That flag is
		// cleared up front so it can only end true after a success. Failed and help callbacks only
		// update the dialog text and leave it open for another try.
		FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

		AppData.setOpenLBWithFingerprint(false);
		FingerprintManager.AuthenticationCallback oCallBack = new FingerprintManager.AuthenticationCallback() {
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

				// Dismiss dialogs
				dialogClass.dismissDialog();

				setCBSMode(enableCBS);
				AppData.setOpenLBWithFingerprint(true);

			}

			@Override
			public void onAuthenticationError(int errMsgId, CharSequence errString) {
				AppData.setOpenLBWithFingerprint(false);
				// A cancel error comes both from the dialog's Cancel button and from its "enter
				// PIN" button (the two labels passed below); dialogClass.bCancel tells them apart.
				if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
					if (dialogClass.bCancel) {
						if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
							cbsProgressDialog.dismiss();
						}
						// Cancel aborts the whole attempt: drop the connecting dialog, disconnect
						// and go back to scanning.
						oLockbox.disconnect();

						restartScan();
						dialogClass.dismissDialog();
					} else {
						getPIN("", sButtonText, enableCBS);
						dialogClass.dismissDialog();
						// After the user switches to PIN here, setCBSDialog will not offer
						// fingerprint again on later attempts.
						bUseTouchID = false;
					}

				} else {
					// Any non-cancel error closes the fingerprint dialog and offers PIN entry or
					// cancel through showFailedFingerprint.
					dialogClass.dismissDialog();
					showFailedFingerprint("", sButtonText, enableCBS);
				}
			}
		};

		// Show the fragment for getting the fingerprint
		String activityName = AppData.getLanguageText("getfingerprint");
		dialogClass.showFingerprintDialog(activityName, AppData.getLanguageText(caption), AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"),
		                                  oCallBack);
	}

	private void handleGen4() {
		// Gen4 boxes are not handled by this screen; it only reports that and never connects to
		// them.
		showMessage(AppData.getLanguageText("cbsnogen4"), "", "", R.drawable.fail, false);
	}

	/**
	 * Prompts the user to turn Bluetooth on; the positive button launches the system enable
	 * request and the neutral one just closes the prompt.
	 */
	private void promptForBLEPermission() {
		bshowingBLEMessage = true;
		BrandedDialogController bdc = new BrandedDialogController();
		noBLEDialog = bdc.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.fail, AppData.getLanguageText("enable"),
		                             AppData.getLanguageText("cancel"));
		// The "positive" button is wired to enable Bluetooth and the "neutral" one to cancel.
		View positiveAction = bdc.getButton("positive");
		View neutralAction = bdc.getButton("neutral");
		positiveAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noBLEDialog.dismiss();
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// The answer comes back through onActivityResult with REQUEST_ENABLE_BT.
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
				bshowingBLEMessage = false;
			}
		});
		neutralAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noBLEDialog.dismiss();
				bshowingBLEMessage = false;
			}
		});
	}

	/**
	 * Shown when the connection timer expires while not connected, or when ACTION_ERROR arrives
	 * without a request header. The dialog is kept in a field so a late GATT connect can dismiss
	 * it and reopen the connecting dialog.
	 */
	private void connectionFailedDialog() {
		if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
			cbsProgressDialog.dismiss();
		}
		// Cleared here so that a second timer armed by checkConnection cannot show this dialog
		// again.
		bShowConnectionFailedDialog = false;
		BrandedNoImageDialog bdc = new BrandedNoImageDialog();
		MaterialDialog oneButtonDialog = bdc.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));
		connectionFailedDialog = oneButtonDialog;
		View okButton = bdc.getButton("positive");

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				oneButtonDialog.dismiss();
				restartScan();
			}
		});
	}

	/**
	 * Asks AppData for the PIN lockout state before asking for a PIN. UNLOCKED shows the PIN
	 * dialog; the timed lockout states show the lockout message instead. INVALID and WARNING show
	 * nothing from here; validatePIN handles those results itself.
	 */
	private void getPIN(String sMessage, String sButtonText, Boolean enableCBS) {
		// Any PIN dialog still open from an earlier wrong attempt is closed so only one is on
		// screen.
		if (enterPINDialog != null) {
			if (enterPINDialog.isShowing()) {
				enterPINDialog.dismiss();
			}
		}
		AppData.PIN_RESULT status = AppData.getPINStatus(); // Test to see if locked out.
		switch (status) {
			case UNLOCKED:
				PinEntryDialog pinbdc = new PinEntryDialog();
				// validatePIN passes the localised SE-80015 text after a wrong PIN. Matching it
				// shows that text as is and adds a third "idontknowmypin" button. Any other
				// message is used as a language key.
				if (sMessage.equals(AppData.getLanguageText("SE-80015"))) {
					// PIN failure message, show the failure message and give up is last choice.
					enterPINDialog = pinbdc.showDialog(sMessage, "", AppData.getLanguageText(sButtonText), AppData.getLanguageText("cancel"),
					                                   AppData.getLanguageText("idontknowmypin"));
				} else {
					enterPINDialog = pinbdc.showDialog(AppData.getLanguageText("enterpin"), AppData.getLanguageText(sMessage), AppData.getLanguageText(sButtonText),
							AppData.getLanguageText("cancel"));
				}
				// The Enter key and the positive button both go to validatePIN with the same
				// arguments, so either way of submitting behaves the same.
				final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edittext_enterpin);

				editTextPIN.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View view, int keyCode, KeyEvent event) {
						// Reacting only to ACTION_DOWN stops one Enter press from validating twice
						// (down and up).
						if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
							SentriSmart.hideKeyboard(enterPINDialog.getView());
							String pin = editTextPIN.getText().toString();
							validatePIN(pin, sButtonText, enableCBS);
							return true;
						}
						return false;
					}
				});

				View positiveAction = pinbdc.getButton("positive");
				View neutralAction = pinbdc.getButton("neutral");
				positiveAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Check the pin and, if valid, set the CBS mode.
						SentriSmart.hideKeyboard(enterPINDialog.getView());
						try {
							String pin = editTextPIN.getText().toString();
							validatePIN(pin, sButtonText, enableCBS);
						} catch (Exception ex) {
							LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
							AppData.debuglog("getPIN() exception: " + ex.getMessage());
						}
					}

				});
				// Cancel abandons the attempt: close the dialogs, disconnect if a box is set, and
				// rescan.
				neutralAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SentriSmart.hideKeyboard(enterPINDialog.getView());
						if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
							cbsProgressDialog.dismiss();
						}
						enterPINDialog.dismiss();
						if (oLockbox != null){
							oLockbox.disconnect();
						}
						restartScan();
					}

				});
				// Opens the keyboard and focuses the field so the PIN can be typed at once.
				SentriSmart.showKeyboard();
				editTextPIN.requestFocus();
				break;
			case ONE_MINUTE:
			case FIVE_MINUTES:
			case SIXTY_MINUTES:
				DialogHelper.showPINLockout(status);
				break;
			case INVALID:
			case WARNING:
				break;
		}
	}

	/**
	 * First step of the scan chain. A null adapter (no Bluetooth hardware) or a disabled one leads
	 * to the enable prompt; otherwise the permission check in requestBluetooth follows.
	 */
	private void checkBluetooth() {
		BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
			// To Enable BLE
			if (!bshowingBLEMessage) { // Only prompt for BLE if we are not already doing so.
				promptForBLEPermission();
			}
		} else {
			requestBluetooth();
		}
	}

	/**
	 * Does nothing if already connected. Otherwise it arms a one-shot 7000 ms timer that re-checks
	 * the connection on the UI thread, where dialogs can be shown. Both cbsProgress and
	 * connectToBox call this, so two timers can be pending. The first failed dialog clears the
	 * flag, which stops the second from showing another.
	 */
	private void checkConnection() {
		if (!oLockbox.bConnected) {
			bShowConnectionFailedDialog = true;
			ScheduledExecutorService worker =
					Executors.newScheduledThreadPool(1);

			AppData.startBLETimeout();
			worker.schedule(new Runnable() {
				@Override
				public void run() {
					// Run process on UI thread.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!oLockbox.bConnected) {
								if (bShowConnectionFailedDialog) {
									connectionFailedDialog();
								}
							}
						}
					});
				}
			}, 7000, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Last step of the scan chain. The receiver is registered before startScan so that broadcasts
	 * from the connect flow that follows are received.
	 */
	private void checkNotifications() {
		if (Tools.notificationsEnabled()) {
			SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
			startScan();
		} else {
			// With notifications off, OK still registers the receiver and scans. "Go to settings"
			// opens the app's system details page and leaves this dialog up without starting a
			// scan.
			BrandedNoImageDialog bdc = new BrandedNoImageDialog();
			bdc.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));
			View positiveAction = bdc.getButton("positive");
			View neutralAction = bdc.getButton("neutral");
			positiveAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bdc.dismissDialog();
					SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
					// Begin the scan.
					startScan();
				}

			});
			neutralAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent sentriSmartPerms = new Intent();
					sentriSmartPerms.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					sentriSmartPerms.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
					startActivity(sentriSmartPerms);
				}
			});
		}
	}

	/**
	 * Arms the connection timer and shows the "connecting" dialog. Its Cancel drops the dialog,
	 * disconnects and rescans. It also schedules the box's removal from the scanner so the same
	 * box can be picked up again.
	 */
	private void cbsProgress() {
		checkConnection();
		cbsProgressDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("connecting"), AppData.getLanguageText("cancel"));

		View neutralAction = cbsProgressDialog.getActionButton(DialogAction.NEUTRAL);
		neutralAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cbsProgressDialog.dismiss();

				// Set to null here so later null checks treat the dialog as gone.
				cbsProgressDialog = null;
				removeDevice(oLockbox.lbsn);
				oLockbox.disconnect();
				restartScan();
			}
		});
	}

	/**
	 * Checks the entered PIN with AppData and acts on the result. For example, a wrong PIN returns
	 * INVALID, which reopens the PIN dialog with the SE-80015 text and so adds its extra button.
	 * OK closes the dialog, toggles CBS mode and keeps the PIN in sStoredPIN.
	 */
	private void validatePIN(String sEnteredPIN, String sButtonText, Boolean enableCBS) {
		sStoredPIN = null;
		SentriSmart.hideKeyboard(this.getView());
		AppData.PIN_RESULT result;

		result = AppData.validatePIN(sEnteredPIN, getActivity());

		switch (result) {
			case INVALID:
				getPIN(AppData.getLanguageText("SE-80015"), sButtonText, enableCBS);
				break;
			case WARNING:
				// WARNING shows the lockout message but leaves the PIN dialog open.
				DialogHelper.showPINLockout(result);
				break;
			case OK:
				enterPINDialog.dismiss();
				setCBSMode(enableCBS);
				sStoredPIN = sEnteredPIN;
				break;
			case ONE_MINUTE:
			case FIVE_MINUTES:
			case SIXTY_MINUTES:
				// Make sure we dismiss the PIN dialog if we are displaying the PIN lockout message.
				if (enterPINDialog != null) {
					if (enterPINDialog.isShowing()) {
						enterPINDialog.dismiss();
					}
				}
				DialogHelper.showPINLockout(result);
				break;
		}
	}

	/**
	 * Called after nearly every finished or abandoned step to return to scanning. It is a no-op
	 * when the CBS association rule equals RULE_CODE_REQUIRED_ENABLED; otherwise it reruns the
	 * full chain from checkBluetooth.
	 */
	public void restartScan() {
		if (!(AppData.getCBSAssocSetting().equals(RULE_CODE_REQUIRED_ENABLED))) {
			checkBluetooth();
		}
	}

	/**
	 * Schedules the removal for AppData.getBLEDelay() seconds later, run on the UI thread. For
	 * example, with a delay of 3 the serial is dropped from the scanner 3 seconds after this call,
	 * and that box can be scanned again. Each call creates its own single-thread executor.
	 */
	private void removeDevice(final String sLBSN) {
		Runnable scanRemoveRunnable = () -> getActivity().runOnUiThread(
				() -> {
					AppData.debuglog("Allow device to be scanned again: " + sLBSN);
					scan.removeLockboxByLBSN(sLBSN, getClass().getName());
				});

		ScheduledExecutorService scanRemoveWorker =
				Executors.newScheduledThreadPool(1);
		scanRemoveWorker.schedule(scanRemoveRunnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
	}

	/**
	 * Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted. If either is missing, both are
	 * requested and the flow continues in onRequestPermissionsResult; otherwise it goes straight
	 * to checkNotifications.
	 */
	private void requestBluetooth() {
		if ((PermissionChecker.checkSelfPermission(AppData.getActivity(), android.Manifest.permission.BLUETOOTH_SCAN)
				!= PackageManager.PERMISSION_GRANTED) || (PermissionChecker.checkSelfPermission
				(AppData.getActivity(), android.Manifest.permission.BLUETOOTH_CONNECT)
				!= PackageManager.PERMISSION_GRANTED)) {
			String[] allPermissions = new String[]{android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT};
			requestPermissions(allPermissions, PERMISSION_REQUEST_BLUETOOTH);
		} else {
			checkNotifications();
		}
	}

	/**
	 * Offered after a fingerprint error other than a cancel: "use PIN" moves to the PIN dialog
	 * with the same target mode, and cancel returns to scanning.
	 */
	private void showFailedFingerprint(String sMessage, String sButtonText, boolean enableCBS) {

		BrandedDialogController sbdc = new BrandedDialogController();
		final MaterialDialog failedFingerprintDialog = sbdc.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage")
				, R.drawable.fail, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

		// As in promptForBLEPermission, the "positive" button leads to PIN entry and the "neutral"
		// one to cancel.
		View positiveAction = sbdc.getButton("positive");
		View neutralAction = sbdc.getButton("neutral");
		positiveAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				failedFingerprintDialog.dismiss();
				getPIN(sMessage, sButtonText, enableCBS);
			}
		});
		neutralAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				failedFingerprintDialog.dismiss();
				restartScan();
			}
		});
	}

	/**
	 * Picks the direction from the box's "cbsenabled" entry. "1" means CBS is on, so the prompt
	 * offers to disable it (enableCBS false). Any other value offers to enable it. Fingerprint is
	 * used when bUseTouchID is set, otherwise the PIN dialog.
	 */
	private void setCBSDialog() {
		String activityName;
		String buttonName;
		if (oLockbox.lbInfoMap.get("cbsenabled").equals("1")) {
			activityName = AppData.getLanguageText("disablecallbeforeshowing");
			buttonName = AppData.getLanguageText("disablecallbeforeshowing");
			// Show CBS Dialog and prompt for PIN or fingerprint if necessary.
			if (bUseTouchID) {
				authWithFingerprint(activityName, buttonName, false);
			} else {
				getPIN("", buttonName, false);
			}
		} else {
			// Designed for enabling CBS mode
			activityName = AppData.getLanguageText("enablecallbeforeshowing");
			buttonName = AppData.getLanguageText("enablecallbeforeshowing");
			// Show CBS Dialog and prompt for PIN or fingerprint if necessary.
			if (bUseTouchID) {
				authWithFingerprint(activityName, buttonName, true);
			} else {
				getPIN("", buttonName, true);
			}
		}
	}

	/**
	 * Updates the label only while the connecting dialog is showing; a message that arrives after
	 * it closes is dropped.
	 */
	private void setCBSDialogMessage(String sMessage) {
		if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
			LogHelper.logDialogRT(sMessage);
			TextView tv = (TextView) cbsProgressDialog.findViewById(R.id.textview_label);
			AppData.debuglog("setCBSProgressDialog: " + sMessage);
			tv.setText(sMessage);
		}
	}

	/**
	 * Sends the toggle to the box; this screen reports success from the receiver's ENABLE_CBS_MODE
	 * and DISABLE_CBS_MODE branches.
	 */
	private void setCBSMode(Boolean enableCBS) {
		oLockbox.toggleCBSMode(enableCBS);
	}

	private void startScan() {
		scan.scanForLockboxes(getActivity(), getClass().getName());
	}

	/**
	 * Rescanning restarts first, then the success dialog appears. Its Done button disconnects,
	 * stops the scan and pops back to the router's root, leaving this screen. Enabling adds the
	 * code-generation instructions; disabling shows no message body.
	 */
	private void successCBSMode(boolean enableCBS) {
		restartScan();
		String message;
		String caption = "";
		if (enableCBS) {
			caption = "cbsenabledsuccess";
			message = AppData.getLanguageText("generatecbsinstructions");
		} else {
			caption = "cbsdisabledsuccess";
			message = "";
		}
		BrandedDialogController b = new BrandedDialogController();
		final MaterialDialog dialog = b.showDialog(AppData.getLanguageText("success"), AppData.getLanguageText(caption), message, R.drawable.success, AppData.getLanguageText("done"));
		View b1 = b.getButton("positive");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				oLockbox.disconnect();
				scan.stopScan();
				dialog.dismiss();
				AppData.getRouter().popToRoot();
			}
		});

	}

	/**
	 * Static so the static renewCredentials can use it. It stops the shared scan, drops the
	 * current controller and pushes Initialize(false) with horizontal transitions.
	 */
	public static void sendToInitialize() {
		scan.stopScan();
		AppData.getRouter().popCurrentController();
		AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler()));
	}

	//Other methods //
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		// Handles every Bluetooth-service broadcast registered through makeGattUpdateIntentFilter;
		// registered actions with no case below are ignored.
		@Override
		public void onReceive(Context context, Intent intent) {

			// While the box-notification status is set, every broadcast, whatever its action, only
			// disconnects and closes the connecting dialog.
			if (AppData.getBoxNotificationStatus()) {
				oLockbox.disconnect();
				if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
					cbsProgressDialog.dismiss();
				}
				return;
			}

			final String action = intent.getAction();
			String sMessage = "";
			String sCode = "";
			// Only ACTION_ERROR reads this header; when it is missing there, the error is treated
			// as a failed connection.
			byte[] cbByteArray = intent.getByteArrayExtra("RequestHeader"); // Was a cbByteArray stored in the extras?
			bDisconnectOnError = true;

			switch (action) {
				case "DrawerStatusChanged":
					String drawerStatus = intent.getStringExtra("DrawerStatusChanged");
					// "closed" resumes scanning; any other drawer status clears the scan activity.
					if (drawerStatus.equals("closed")){
						restartScan();
					} else {
						scan.clearScanActivity();
					}
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
					// Undoes the firmware flag set in onAttach and cancels any pending
					// failed-dialog timer effect. If the failed dialog already appeared, it is
					// replaced by a new connecting dialog and a new timer.
					BluetoothLeService.bDisconnectWritingFirmware = false;
					bShowConnectionFailedDialog = false;
					if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
						connectionFailedDialog.dismiss();
						connectionFailedDialog = null;
						cbsProgress();
					}
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
					if (cbByteArray != null) {
						boolean bShowError = false;
						bShowConnectionFailedDialog = false;
						BluetoothLeService bls = mBluetoothLeService;
						// Takes characters 2 and 3 of the header's string form; for example
						// "0A1F0000" gives "1F", which LBStatusToString maps to an SE- status
						// code.
						sCode = BluetoothLeService.byteArrayToString(cbByteArray).substring(2, 4);
						String statusCode = BluetoothLeService.LBStatusToString(sCode);
						String lbsn = "";
						if (oLockbox != null) {
							lbsn = oLockbox.lbsn;
						}
						// Create app event for statuscode
						AppData.storeAppEvent(lbsn, statusCode, CBSCodeSettingController.class.getName());
						AppData.debuglog("Error: " + statusCode + ": " + AppData.getLanguageText(statusCode));

						// The credentials prompt is shown here. bShowError stays false and
						// bDisconnectOnError stays true, so the generic block below also shows
						// this status's own error, disconnects again and uploads the log.
						if (statusCode.equals("SE-85012")) {
							if (cbsProgressDialog != null) {
								cbsProgressDialog.dismiss();
								cbsProgressDialog = null;
							}
							renewCredentials();
							oLockbox.disconnect();
						} else if (statusCode.equals("SE-85002")) {
							// Need to start a new complete transfer
							bDisconnectOnError = false;
							// Deleting the stored transfer and setting bSkipUpdates prepares the
							// fresh transfer; clearing bDisconnectOnError sends the flow to the
							// re-read branch below.
							LBTransferData lbtd = new LBTransferData();
							lbtd.deleteTransfer(lbsn);
							oLockbox.bSkipUpdates = true;
						} else if (oLockbox != null && oLockbox.lbInfoMap != null
								&& oLockbox.lbInfoMap.containsKey("rawdndendtime") && !oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000")) {
							// Applies when "rawdndendtime" is present and not "00000000"; the
							// SE-80004 message replaces the generic one.
							String dndendtime = oLockbox.lbInfoMap.get("dndendtime");
							sMessage = AppData.getLanguageText("SE-80004");
							String title = AppData.getTitle("SE-80004");
							bShowError = true;
							showError(sMessage, title);
							oLockbox.disconnect();
							if (openKeyDoorDialog != null) {
								openKeyDoorDialog.dismiss();
							}
						} else if (oLockbox.lbInfoMap != null && "1".equals(oLockbox.lbInfoMap.get("cbsenabled"))
								&& !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
							// Applies when CBS is enabled on the box and the service's current
							// code is not "00000000"; the SE-80027 message replaces the generic
							// one.
							bShowError = true;
							showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
							oLockbox.disconnect();
							if (cbsProgressDialog != null) {
								cbsProgressDialog.dismiss();
								cbsProgressDialog = null;
							}
						}
						// When no specific message was shown, the status code's own text and title
						// are used. Then the box is disconnected, the connecting dialog dropped,
						// and the debug log uploaded silently.
						if (bDisconnectOnError) {
							if (!bShowError) {
								sMessage = AppData.getLanguageText(statusCode);
								String title = AppData.getTitle(statusCode);
								showError(sMessage, title);
							}
							oLockbox.disconnect();
							if (cbsProgressDialog != null) {
								cbsProgressDialog.dismiss();
								cbsProgressDialog = null;
							}
							// Upload the debug logs
							UploadDebugLogCall UploadDebugLogCall = new UploadDebugLogCall();
							UploadDebugLogCall.bSilent = true;
							UploadDebugLogCall.execute();
						} else {
							// No disconnect on this path: the pending updates and all
							// data-transfer fields are cleared, and the box info is read again to
							// start over.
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
							oLockbox.readLBInfo();
						}
					} else {
						connectionFailedDialog();
					}
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED":
					// A lost connection closes the connecting dialog and goes back to scanning.
					if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
						cbsProgressDialog.dismiss();
					}

					restartScan();
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED":
					// Keep-alive is stopped while the user answers the prompt. The removal lets
					// the same box be scanned again later.
					oLockbox.disableKeepAlive();
					setCBSDialog();
					removeDevice(oLockbox.lbsn);
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT":
					oLockbox.disableKeepAlive();
					nonOwnerMessage();
					break;
				// Progress text sent by the service replaces the connecting dialog's label.
				case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
					sMessage = intent.getStringExtra("Message");
					setCBSDialogMessage(sMessage);
					break;
				// Events are read from the box before reporting success.
				case "com.pelvatro.sentrismartv2.bluetooth.le.ENABLE_CBS_MODE":
					oLockbox.readEvents();
					if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
						cbsProgressDialog.dismiss();
					}

					successCBSMode(true);
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.DISABLE_CBS_MODE":
					oLockbox.readEvents();
					if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
						cbsProgressDialog.dismiss();
					}
					// A non-empty previous action means the disable was a step before another
					// action. That action is cleared and the box reconnects with
					// getLockboxAction() instead of showing success.
					if (!(oLockbox.getLockboxPreviousAction().equals(""))) {
						oLockbox.setLockboxPreviousAction("");
						oLockbox.connect(oLockbox.getLockboxAction());
						break;
					} else {
						successCBSMode(false);
					}
					break;
				// Broadcast after settings change on the box; reauthenticates using
				// bEnableContractorMode.
				case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED": /* This is the broadcast from settings */
					oLockbox.reauthenticate(bEnableContractorMode);
					break;
				case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
					oLockbox.readEvents();
					break;
			}
		}
	};

	/**
	 * Built fresh for each registration in checkNotifications; the actions listed without a case
	 * in the receiver are accepted there but ignored.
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
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ENABLE_CBS_MODE");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.DISABLE_CBS_MODE");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
		intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
		intentFilter.addAction("DrawerStatusChanged");
		return intentFilter;
	}

	/**
	 * Static so it can be reached without an instance. Renew leads to sendToInitialize; Cancel
	 * only closes the prompt.
	 */
	public static void renewCredentials() {
		BrandedNoImageDialog dialog = new BrandedNoImageDialog();
		MaterialDialog renewCredentialDialog = dialog.showDialog(AppData.getLanguageText("credentialsexpired"), AppData.getLanguageText("credentialsexpiredprompt"),
		                                                         AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));
		View positiveAction = dialog.getButton("positive"); //OK
		View neutralAction = dialog.getButton("neutral"); //Cancel
		positiveAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendToInitialize();
			}
		});
		neutralAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renewCredentialDialog.dismiss();
			}
		});
	}

	@Override
	public void BLEUpdatesListener() {
		if (bIsGen4) {
			oLockboxGen4.setbBLEUpdatesCallCompleted(true);
		}
		connectToBox();
	}

	/**
	 * Arms the connection timer before connecting so a connection that never arrives ends in the
	 * failed dialog after 7 seconds.
	 */
	public void connectToBox() {
		checkConnection();
		oLockbox.connect("CBSMode");
	}

	/**
	 * Closes the key-door, general progress, connecting and Bluetooth-prompt dialogs if they are
	 * showing.
	 */
	public void dismissAllDialogs() {
		if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
			openKeyDoorDialog.dismiss();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
			cbsProgressDialog.dismiss();
		}
		if (noBLEDialog != null && noBLEDialog.isShowing()) {
			noBLEDialog.dismiss();
		}
	}

	@OnClick(R.id.btn_lockbox_list)
	public void getCBSCode() {
		if (scan != null) {
			scan.clearScanActivity();
		}
		if (!Api.getUsingOfflineMode()) {
			SelectLockboxController newController = new SelectLockboxController("cbscode");

			getRouter()
					.pushController(RouterTransaction.with(newController)
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
		} else {
			showError("SE-80047", "");

		}
	}

	public Lockbox getLockBox() {
		return oLockbox;
	}

	/**
	 * Shown for a non-owner attempt: it stops scan activity, closes the connecting dialog and
	 * rescans once the user taps OK.
	 */
	public void nonOwnerMessage() {
		scan.clearScanActivity();
		if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
			cbsProgressDialog.dismiss();
		}

		BrandedDialogController dialogController = new BrandedDialogController();
		final MaterialDialog oneButtonDialog = dialogController.showDialog("", "", AppData.getLanguageText("lockboxowned"), R.drawable.fail, AppData.getLanguageText("ok"));
		View okButton = dialogController.getButton("positive");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				oneButtonDialog.dismiss();
				restartScan();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the enable-Bluetooth request is handled; a refusal leaves scanning stopped.
		if (requestCode == REQUEST_ENABLE_BT) {
			if (resultCode == Activity.RESULT_OK) {
				AppData.debuglog("Bluetooth was off, start scanning");
				// Bluetooth enabled, now try again.
				restartScan();
			}
		}
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		MainActivity.setTitleImage();
		// Set the global flag for not disconnecting writing firmware
		BluetoothLeService.bDisconnectWritingFirmware = true;


		if (!AppData.getCBSAssocSetting().equals(RULE_CODE_REQUIRED_ENABLED)) {
			restartScan();
		}

	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		// Binds the views, reads the fingerprint preference and fills the localised texts.
		View view = inflater.inflate(R.layout.layout_cbscode_setting, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

		ButterKnife.bind(this, view);
		bUseTouchID = AppData.getUseTouchIDInApp();

		textviewPressEnter.setText(AppData.getLanguageText("presstheent"));
		textviewLanding.setText(AppData.getLanguageText("homeor"));
		textviewOwnership.setVisibility(View.VISIBLE); //split into button and textview, two diff translated text
		buttonLockboxList.setText(AppData.getLanguageText("getcallbeforeshowingcode"));
		textviewOwnership.setText(AppData.getLanguageText("callbeforeshowingcaption"));
		Glide.with(getActivity()).load(R.drawable.enternew).into(imagePressEnter);

		// The scanner is only fetched when the association rule allows scanning, matching the
		// checks in restartScan and onAttach.
		if (!AppData.getCBSAssocSetting().equals(RULE_CODE_REQUIRED_ENABLED)) {
			scan = Scan.getInstance();
		}
		// Gives the Bluetooth service a new, empty device adapter each time this view is created.
		BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
		return view;
	}

	@Override
	protected void onDetach(@NonNull View view) {
		super.onDetach(view);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
			grantResults) {

		// Any grant result for the Bluetooth request continues to the notification check; other
		// request codes are ignored.
		switch (requestCode) {
			case PERMISSION_REQUEST_BLUETOOTH: {
				checkNotifications();
			}
		}
	}

	/**
	 * Closes the connecting dialog first so the error is not hidden behind it; sMessage and title
	 * are passed on as language keys.
	 */
	public void showError(String sMessage, String title) {
		if (cbsProgressDialog != null && cbsProgressDialog.isShowing()) {
			cbsProgressDialog.dismiss();
		}

		showMessage(sMessage, title, "", R.drawable.fail, false);

	}

	/**
	 * sMessage and title are looked up as language keys but submessage is shown as given. When
	 * bGoToInitialize is set, Done disconnects and routes to Initialize. Every call in this class
	 * passes false.
	 */
	public void showMessage(String sMessage, String title, String submessage, int image,
	                                Boolean bGoToInitialize) {
		BrandedDialogController dialogController = new BrandedDialogController();
		final MaterialDialog oneButtonDialog = dialogController.showDialog(AppData.getLanguageText(title), submessage, AppData.getLanguageText(sMessage), image,
		                                                                   AppData.getLanguageText("done"));
		View okButton = dialogController.getButton("positive");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (bGoToInitialize) {
					if (oLockbox != null) {
						oLockbox.disconnect();
					}
					sendToInitialize();
				}
				oneButtonDialog.dismiss();
			}
		});
	}

	/**
	 * A Gen4 box only sets the flag and shows the not-supported message, leaving oLockbox
	 * unchanged. Otherwise the box becomes current and scan activity stops. The connecting dialog
	 * and its timer start, then the update fetch runs, and its callback connects.
	 */
	public void updateScannedLB(Lockbox nLockbox) {
		if (nLockbox.isGen4) {
			bIsGen4 = true;
			handleGen4();
		} else {
			bIsGen4 = false;
			oLockbox = nLockbox;
			sLastScannedLBSN = oLockbox.lbsn;

			scan.clearScanActivity();
			cbsProgress();
			GetBLEUpdatesCall lbtCall = new GetBLEUpdatesCall(this, nLockbox.lbsn);
			lbtCall.execute();
		}
	}
}
