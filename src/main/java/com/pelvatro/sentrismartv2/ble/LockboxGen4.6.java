package com.pelvatro.sentrismartv2.ble;

import connection.BleConnection;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.Serializable;
import java.util.HashMap;

/**
 * LockboxGen4 Class
 *
 * Represents a Gen4 Lockbox Bluetooth/NFC device. This class extends Lockbox
 * and interacts with the lockbox via BLE commands. It handles authentication,
 * event logging, firmware updates, and operational lockbox actions.
 */
public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

	private String sBLEAction;
	public boolean bConnected, bBackgroundUpdates = false;
	public boolean bAttemptBackgroundFirmwareUpdate = true;
	private byte[] aClockData = null, aClockMAC = null;
	public String lbsn;
	public HashMap lbInfoMap;
	private BleConnection mConnection;
	private boolean bCanUnownPermission = false;
	private boolean bCheckInPermission = false;
	private boolean bOwnerPermission = false;
	private boolean bShacklePermission = false;
	private boolean bKeydoorPermission  =false;
	private  String sClockBytes = "";

	private Boolean bFinishedReadingEvents;

	private Boolean bCheckedFirmware;

	/**
	 * bConnected is read as it stands when the error arrives. After a disconnect the debug line is
	 * skipped but analytics still record the error.
	 */
	private void onNotificationsError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "error recieving notiications ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
		// throwable is dereferenced below even though it was null-checked above, so a null
		// throwable here ends in an exception.
		if (bConnected) {
			AppData.debuglog("Error with gen4 notifications: " + throwable.getMessage());
		}
	}

	private static void logSetupNotificationComplete() throws Exception {
		Log.i("Analytics", "setupNotificationOnComplete");
	}

	private static void logSetupNotificationDispose() throws Exception {
		Log.i("Analytics", "setupNotfiicationOnDispose");
	}

	private void onOpenLockBoxWritten(byte[] writtenBytes) throws Exception {
		LogHelper.logBTEventAnalytics("wrote_open_lockbox", null,rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Wrote open key door");
	}

	/**
	 * The error path closes any progress dialog still showing before falling back to reading
	 * events, so the UI is not left blocked.
	 */
	private void onOpenLockBoxError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "open_key_door_failure",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error opening key door: " + throwable.getMessage());
		if (LandingController.progressDialog != null && LandingController.progressDialog.isShowing()) {
			LandingController.progressDialog.dismiss();
		}
		readEventsOnError();
	}

	private static void ignoreOpenLockBoxWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onOpenLockBoxFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "open_key_door_failure",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("openLockBox Error: " + throwable.getMessage());
	}

	private void onEventPageRead(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("read_events_success", null,rxBleDevice.getMacAddress(), isGen4);

		// An empty notification is ignored. It neither ends reading nor asks for the next page.
		if ( bytes.length > 0)  {
			String strbytes = byteArrayToString(bytes);
			// A page that reads back as just "FF" ends the event log and is never saved as a page.
			// Any other non-empty page is stored and the next one is requested, so paging goes on
			// until this marker arrives.
			if (strbytes.equals("FF")) {
				AppData.debuglog("=== EVENT LOG READ COMPLETED ===");

				int totalPages = EventLogData.getEventPageCount();
				AppData.debuglog("Total pages read and saved to DB: " + totalPages);
				AppData.debuglog("isFirmwareUpdateAvailable: " + isFirmwareUpdateAvailable());
				AppData.debuglog("bAttemptBackgroundFirmwareUpdate: " + bAttemptBackgroundFirmwareUpdate);

				bFinishedReadingEvents = true;

				// Pages are uploaded in one batch only after the end marker, whether or not
				// firmware is pending. The firmware and disconnect choices below are made only
				// when nothing was saved.
				if (totalPages > 0) {
					// Firmware update available OR Regular flow: Upload pages from DB
					if (isFirmwareUpdateAvailable()) {
						AppData.debuglog(">>> [FW_UPDATE] Firmware update available - Starting sequential upload");
					} else {
						AppData.debuglog(">>> [REGULAR_FLOW] No firmware update - Starting sequential upload");
					}
					uploadAllEventLogPages();
				} else {
					// No pages to upload
					AppData.debuglog("No event pages to upload");

					// Decide next action based on firmware update availability
					if (bAttemptBackgroundFirmwareUpdate && isFirmwareUpdateAvailable()) {
						// A background firmware update starts only while still connected. If the
						// link has dropped, nothing further happens here and no disconnect is
						// issued.
						if(bConnected){
							bBackgroundUpdates = true;
						AppData.debuglog(">>> BACKGROUND FIRMWARE UPDATE: Starting checkFirmwareAuto()");
						checkFirmwareAuto();}
					} else {
						// No pages and no firmware update - disconnect
						bCheckedFirmware = true;
						AppData.debuglog("No firmware update needed, disconnecting");
						disconnect();
					}
				}
				return;
			}

			EventLogData.saveEventPage(lbsn, byteArrayToString(bytes));
			AppData.debuglog(">>> [EVENT_LOG] Saved event page to DB | Total unsent pages in DB: " + EventLogData.getEventPageCount());

			// Log currently stored pages and continue reading
			AppData.debuglog(">>> [EVENT_LOG] Skipping upload (will batch upload all pages when reading completes)");
			AppData.debuglog(">>> [EVENT_LOG] Continuing to read next event page...");

			// Continue reading all pages - will upload all together when done
			readEventPages();
		}
	}

	/**
	 * A failed page read counts as the end of reading, so the session disconnects without
	 * uploading. Pages already saved stay in the database.
	 */
	private void onReadEventPagesError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "read_events_failure",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error read events: " + throwable.getMessage());
		bFinishedReadingEvents = true;
		disconnect();
}

	private static void ignoreEventPageRead(byte[] bytes) throws Exception {
		//do nothing
	}

	private void onReadEventsFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "read_events_failure",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("readEvents Error: " + throwable.getMessage());
	}

	private static void onEventPointersWritten(byte[] bytes) throws Exception {
		AppData.debuglog("Wrote read event pointers, wait for notification.");
	}

	private static void ignoreEventPointersError(Throwable throwable) throws Exception {
		//do nothing
	}

	private static void ignoreEventPointersNotification(byte[] bytes) throws Exception {
		//do nothing
	}

	private static void onEventPointersError(Throwable throwable) throws Exception {
		AppData.debuglog("readEventPointers Error: " + throwable.getMessage());
	}

	private void onLBAuthRead(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("read_lb_auth_success", null,rxBleDevice.getMacAddress(), isGen4);
	}

	private void onLBAuthError(Throwable throwable) throws Exception {
		AppData.debuglog("Error Authenticating Gen4: " + throwable.getMessage());
		LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		readEventsOnError();
	}

	private static void ignoreLBAuthRead(byte[] bytes) throws Exception {
		//do nothing
	}

	private void onLBAuthFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "readLBAuth Failure ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
		AppData.debuglog("Gen4 Authentication Error: " + throwable.getMessage());
    }

    private void onLBInfoRead(byte[] bytes) throws Exception {
        LogHelper.logBTEventAnalytics("read_lb_mode_success", null,rxBleDevice.getMacAddress(), isGen4);
        //parse the bytes to get the lockbox information
        parseLBInfo(bytes);
        // Info-only actions stop after parsing. Every other action must first set the lockbox
        // clock, or authenticate directly when no stored clock data exists for this serial.
        if (!sBLEAction.equals("ReadLBInfo") && !sBLEAction.equals("ReadLBInfoNFC")) {
            //look up the clock data stored for this lockbox
            SetClockData setClockData = new SetClockData();
            try {
                HashMap clockDataMap = setClockData.getSetClockData(lbInfoMap.get("lbsn").toString());
                // Fewer than two entries means the "ClockMAC"/"ClockData" pair is incomplete, so
                // the fields keep their earlier values and may still be null.
                if (clockDataMap.size() < 2) {
                    AppData.debuglog("unable to get clock data");
                } else {
                    aClockMAC = (byte[]) clockDataMap.get("ClockMAC");
                    aClockData = (byte[]) clockDataMap.get("ClockData");
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                AppData.debuglog(this.getClass().getName() + " error: " + e.getMessage());
            }
            // The clock is set only when clock data is present. Authentication then follows from
            // the clock-write callbacks, not from here.
            if (aClockData != null) {
                setRealTimeClock();
                lbInfoMap.put("rawclockdata", sClockBytes);
                Abao.sLBClockBytes = sClockBytes;
                Abao.authMillis = SystemClock.elapsedRealtime();
            } else {
                // no clock data available, authenticate directly
                readLBAuth();
            }
        }
    }

	private static void ignoreLBInfoRead(byte[] bytes) throws Exception {
		//do nothing
	}

	private void onLBInfoError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "readLBMode Failure ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), false);
		}
		AppData.debuglog("Error: " + throwable.getMessage());
    }

    private void onRecalibrateWritten(byte[] bytes) throws Exception {
        LogHelper.logBTEventAnalytics("wrote_lb_calibrate_success", null,rxBleDevice.getMacAddress(), isGen4);
        AppData.debuglog("Wrote find position");
    }

	private void onRecalibrateError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "wrote_lb_calibrate_error ",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error finding position: " + throwable.getMessage());
		if (LandingController.progressDialog != null && LandingController.progressDialog.isShowing()) {
			LandingController.progressDialog.dismiss();
		}
		readEventsOnError();
}

	private static void ignoreRecalibrateWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private static void onRecalibrateFailure(Throwable throwable) throws Exception {
		AppData.debuglog("findPosition Error: " + throwable.getMessage());
	}

    private void onReleaseShackleWritten(byte[] bytes) throws Exception {
        LogHelper.logBTEventAnalytics("wrote_release_shackle", null,rxBleDevice.getMacAddress(), isGen4);
        AppData.debuglog("Wrote release shackle");
    }

	private void onReleaseShackleError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "release_shackle_failure", rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error releasing shackle: " + throwable.getMessage());
		readEventsOnError();
    }

	private static void ignoreReleaseShackleWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onReleaseShackleFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "release_shackle_failure", rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("releaseShackle Error: " + throwable.getMessage());
	}

	/**
	 * The MTU is read back from the connection, not from the callback value. Notifications are set
	 * up only after the MTU is known, so that later transfers can rely on getSupportedMTU().
	 */
	private void onHigherMTUReceived(Integer mtuSize) throws Exception {
		Log.i("Analytics", "MTU After Request: " + mConnection.getMtu());

		//set supported mtu in base class
		setSupportedMTU(mConnection.getMtu());
		AppData.debuglog("MTU now set to " + getSupportedMTU());
		notifications();
	}

	private void onHigherMTUError(Throwable throwable) throws Exception {
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), false);
		}
		AppData.debuglog("request mtu Error: " + throwable.getMessage());
	}

	private void onRealTimeClockWritten(String claimedClockData, int aClockErrors, byte[] response) throws Exception {
		LogHelper.logBTEventAnalytics("set_real_time_clock_success", sClockBytes,rxBleDevice.getMacAddress(), isGen4);
		// Only the first 8 characters of the claimed clock data are kept as the clock bytes shared
		// through Abao, together with the elapsed-realtime stamp taken at this moment.
		sClockBytes = claimedClockData.substring(0, 8);
		Abao.sLBClockBytes = sClockBytes;
		Abao.authMillis = SystemClock.elapsedRealtime();
		AppData.debuglog("Wrote new clock time");
		// With 15 or fewer clock errors the action goes ahead directly. Above that, only firmware,
		// event and info actions go ahead, and every other action must authenticate first. The
		// success, write-error and clock-error callbacks all apply this same rule.
		if (aClockErrors <= 15) {
			performBLEAction();
		} else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			performBLEAction();
		} else {
			readLBAuth();
		}
	}

	private void onRealTimeClockWriteError(int aClockErrors, Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "setRealTimeClock Failure ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
		AppData.debuglog("Error writing clock time: " + throwable.getMessage());
		if (aClockErrors <= 15) {
			performBLEAction();
		} else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			performBLEAction();
		} else {
			readLBAuth();
		}
	}

	private static void ignoreRealTimeClockWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onRealTimeClockError(int aClockErrors, Throwable throwable) throws Exception {
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
		AppData.debuglog("lbClock Error: " + throwable.getMessage());
		if (aClockErrors <= 15) {
			performBLEAction();
		} else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			performBLEAction();
		} else {
			readLBAuth();
		}
	}

	private void onRealTimeClockFinalWritten(byte[] retval, byte[] bytesWritten) throws Exception {
		LogHelper.logBTEventAnalytics("set_real_time_clock_final_success", sClockBytes,rxBleDevice.getMacAddress(), isGen4);
		sClockBytes = byteArrayToString(retval);
		Abao.sLBClockBytes = sClockBytes;
		Abao.authMillis = SystemClock.elapsedRealtime();
		// After the final clock write, only firmware, event and info actions skip authentication.
		// Nothing is counted at this step.
		if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			performBLEAction();
		} else {
			readLBAuth();
		}
	}

	private void onRealTimeClockFinalError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "setRealTimeClock Failure ",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error writing clock: " + throwable.getMessage());
		LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		readEventsOnError();
}

	private static void ignoreRealTimeClockFinalWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onRealTimeClockFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "setRealTimeClock Failure ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
		AppData.debuglog("setRealTimeClock Error: " + throwable.getMessage());
	}

	private void logRoleAndPermissions(HashMap lbInfoMap, byte generalPermissionsRaw ){
		boolean bUnowned = false;
		// A group code of "FFFFFFFF" marks the box as unowned here. The map must hold "groupcode"
		// whenever it is non-null, or toString() throws.
		if(lbInfoMap!=null &&  lbInfoMap.get("groupcode").toString().equals("FFFFFFFF")){
			bUnowned=true;
		}

		// Permission bits come from one raw byte: 0x10 can-unown, 0x08 check-in, 0x04 owner, 0x02
		// shackle, 0x01 key door. For example 0x05 sets only owner and key door. Masking then
		// comparing against the same bit gives true exactly when that bit is set, sign extension
		// included.
		bCanUnownPermission =  (generalPermissionsRaw & 0x10) == (byte)0x10;
		bCheckInPermission =  (generalPermissionsRaw & 0x08) == (byte)0x08;
		bOwnerPermission =  (generalPermissionsRaw & 0x04) == (byte)0x04;
		bShacklePermission = (generalPermissionsRaw & 0x02) == (byte)0x02;
		bKeydoorPermission =  (generalPermissionsRaw & 0x01) == (byte)0x01;


		Log.i("Analytics", "Unowned: "+bUnowned+" Can Unown: "+bCanUnownPermission +" Check in: "+bCheckInPermission +" Owner: "+bOwnerPermission+" bShacklePermission: "+bShacklePermission +" Key Door: "+bKeydoorPermission);
	}

	private static void dismissTestDialog(MaterialDialog materialDialog, View view) {
		materialDialog.dismiss();
	}

	private static void showTestDialog(String message){
			BrandedNoImageDialog dialog = new BrandedNoImageDialog();
			MaterialDialog materialDialog = dialog.showDialog(
					"",
					message,
					AppData.getLanguageText("ok"));

			dialog.getButton("positive").setOnClickListener( (View v) -> dismissTestDialog(materialDialog, v) );

		}

	/**
	 * After a successful group transfer, pending lockbox updates are cleared and the cleared state
	 * is saved for QR use.
	 */
	private void onTransferWritten(byte[] writtenBytes) throws Exception {
		LogHelper.logBTEventAnalytics("transfer_success", null,rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("changed box's group");
		AppData.setLockboxUpdates(null);
		AppData.saveLockboxUpdatesForQR();
	}

	private void onTransferError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "transfer_lockbox_error_writing_transfer_header ", rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error reassigning group: " + throwable.getMessage());
		readEventsOnError();
}

	private static void ignoreTransferWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onTransferFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "transfer_lockbox_error_writing_transfer_header ", rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("groupReassignment Error: " + throwable.getMessage());
	}

	private static void logFirmwareHeaderBytes(byte[] bytes) throws Exception {
		// Log header bytes for debugging
		AppData.debuglog("Header bytes: " + Lockbox.byteArrayToString(bytes));
	}

	/**
	 * The firmware is marked as checked even on failure, so the error path does not retry the
	 * update.
	 */
	private void onFirmwareUpdateError(Throwable throwable) throws Exception {
		AppData.debuglog("Error updating firmware: " + throwable.getMessage());
		bCheckedFirmware = true;
		readEventsOnError();
	}

	private static void logFirmwareHeaderCharacteristic(byte[] bytes) throws Exception {
		AppData.debuglog("firmware header Characteristic: " + Lockbox.byteArrayToString(bytes));
	}

	private static void logFirmwareUpdateFailure(Throwable throwable) throws Exception {
		AppData.debuglog("updateFirmware Error: " + throwable.getMessage());
	}

	private void onCredentialsHeaderWritten(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("write_credentials_header_success", null,rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Wrote gen4 Credentials");
	}

	private void onCredentialsError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "writeCredentials Failure ",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Error writing credentials: " + throwable.getMessage());
		LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		readEventsOnError();
}

	private static void ignoreCredentialsWrite(byte[] bytes) throws Exception {
		//do nothing
	}

	private void onCredentialsFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "writeCredentials Failure ",rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("writeCredentials Error: " + throwable.getMessage());
	}

	private void onEventTokenWritten(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("write_event_token", null, rxBleDevice.getMacAddress(), isGen4);
	}

	/**
	 * A failed event-token write also ends reading and disconnects.
	 */
	private void onEventTokenError(Throwable throwable) throws Exception {
		AppData.debuglog("Error writing Event Token: " + throwable.getMessage());
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "write_event_token_error", rxBleDevice.getMacAddress(), isGen4);
		bFinishedReadingEvents = true;
		disconnect();
	}

	private static void ignoreEventTokenWrite(byte[] writtenBytes) throws Exception {
		//do nothing
	}

	private void onEventTokenFailure(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "write_event_token_error", rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("writeEventToken Error: " + throwable.getMessage());
	}

	private static void ignoreFirmwarePageWrite(byte[] bytes) throws Exception {
		//do nothing
	}

	/**
	 * A failed page write ends the update and goes to the shared error path.
	 */
	private void onFirmwarePageWriteError(Throwable throwable) throws Exception {
		AppData.debuglog("Error Writing Bytes: " + throwable.getMessage() );
		readEventsOnError();
}

	/**
	 * Each page that is written successfully schedules the next one, so firmware pages go out
	 * strictly one at a time.
	 */
	private void onFirmwarePageWritten(byte[] bytes) throws Exception {
		delayWriteFirmwarePage(true);
	}

	private static void logFirmwarePageFailure(Throwable throwable) throws Exception {
		AppData.debuglog("lbFirmwareUpdateByOffsetsV2Uuid Error: " + throwable.getMessage());
	}
}
