package com.pelvatro.sentrismartv2.ble;

import X5.G_2;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.Gen4ATM;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Gen4CredentialsData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {
	public static boolean bTransferredToNone = false;
	private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristicV2;
	private static BluetoothGattCharacteristic lbNotificationsCharacteristic;
	private static final UUID lbNotificationsUuid = UUID.fromString("0000fbff-acdc-1248-6db6-00000000aa55");
	public HashMap lbInfoMap;
	private boolean bCompletedBLEAction = false;
	private Activity activity;
	private G_2 mConnection;
	private String sBLEAction;
	public String lbsn;
	private SessionAuth sessionAuth;
	private String sClockBytes = "";
	private long lCurrentTime = 0;
	private byte[] bRawGroupCode = null;
	private static String sPreviousBLEAction;
	public boolean bOwned = false;

	static void setLbFirmwareUpdateByOffsetsCharacteristicV2(BluetoothGattCharacteristic characteristic) {
		LockboxGen4.lbFirmwareUpdateByOffsetsCharacteristicV2 = characteristic;
	}

	static void setLbNotificationsCharacteristic(BluetoothGattCharacteristic characteristic) {
		LockboxGen4.lbNotificationsCharacteristic = characteristic;
	}

	private boolean noGroup(){
        return lbInfoMap != null && lbInfoMap.get("groupcode").toString().equals("FFFFFFFF");
	}

	private void notifications() {
		AppData.debuglog("Subscribe to gen4 notifications");
        final LockboxGen4 me = this;
		mConnection.b(lbNotificationsUuid).doOnComplete(() -> onNotificationsComplete())
				.doOnDispose(() -> onNotificationsDispose())
				.doOnSubscribe(disposable -> onNotificationsSubscribe(disposable))
				.doOnNext(observable -> me.onNotificationsNext(observable))
				.doOnError(e -> me.onNotificationsError(e))
				.flatMap(observable -> onNotificationsFlatMap(observable))
				.subscribe(bytes -> me.onNotificationBytes(bytes), e -> me.onNotificationFailure(e));
	}

	private void parseLBInfo(byte[] response) {
		HashMap<String, String> lbInfo = new HashMap<String, String>();
		final String XHex = "0x";
		String crcNumberHex = "";
		String keyCRCNumberHex = "";
		String groupCodeHex = "";
		String motorPosHex = "";
		String lastMotorMoveHex = "";
		String keyboardBytesCompleteHex = "";
		String mainPagesCompleteHex = "";
		String iClockCounterHex = "";
		String flexCodeStatusHex = "";
		int iBoot = 0;
		int iFirmwareVersion = 0;
		int iKeyboardVersion = 0;
		int iBuild = 0;
		BigInteger mainCRCNumber = BigInteger.ZERO;
		BigInteger keyCRCNumber = BigInteger.ZERO;
		BigInteger groupCodeNumber = BigInteger.ZERO;
		BigInteger motorPos = BigInteger.ZERO;
		int lastMotorMove = 0;
		int mfgMode = 0;
		int backLightTimer = 0;
		BigInteger keyboardBytesCompleteNumber = BigInteger.ZERO;
		BigInteger mainPagesCompleteNumber = BigInteger.ZERO;
		BigInteger iClockCounter = BigInteger.ZERO;
		BigInteger flexCodeStatus = BigInteger.ZERO;
		if (response.length >= 12) {
			int iIndex = 0;
			int iHBootloader = response[iIndex++];
			int iHFirmwareVersionLow = response[iIndex++];
			int iHKeyboardVersion = response[iIndex++];
			int iHBuild = response[iIndex++];
			byte[] mainCRCNumberBytes = new byte[4];
			mainCRCNumberBytes[0] = response[iIndex + 3];
			mainCRCNumberBytes[1] = response[iIndex + 2];
			mainCRCNumberBytes[2] = response[iIndex + 1];
			mainCRCNumberBytes[3] = response[iIndex];
			iIndex += 4;
			mainCRCNumber = BluetoothLeService.lbNumberToJavaNumber(mainCRCNumberBytes, false);
			crcNumberHex = XHex + Lockbox.byteArrayToString(mainCRCNumberBytes);
			byte[] keyboardNumberBytes = new byte[4];
			keyboardNumberBytes[0] = response[iIndex + 3];
			keyboardNumberBytes[1] = response[iIndex + 2];
			keyboardNumberBytes[2] = response[iIndex + 1];
			keyboardNumberBytes[3] = response[iIndex];
			keyCRCNumber = BluetoothLeService.lbNumberToJavaNumber(keyboardNumberBytes, false);
			keyCRCNumberHex = XHex + Lockbox.byteArrayToString(keyboardNumberBytes);
			iBoot = iHBootloader;
			iFirmwareVersion = iHFirmwareVersionLow;
			iKeyboardVersion = iHKeyboardVersion;
			iBuild = iHBuild;
		}
		String sOutput = "[lbinfo] boot: " + iBoot + " mainVersion: " + iFirmwareVersion
				+ " keyboard: " + iKeyboardVersion + " mainBuild: " + iBuild + " mainCRC: " + mainCRCNumber + " [" + crcNumberHex + "]"
				+ " keyCRC: " + keyCRCNumber + " [" + keyCRCNumberHex + "]";

		lbInfo.put("lbsn", lbsn);
		lbInfo.put("nfc", Boolean.toString(getNFCOpen()));
		lbInfo.put("gen4", Boolean.toString(isGen4));
		String groupcode = getGroupCode();
		lbInfo.put("groupcode", groupcode);

		lbInfo.put("firmwarever", Integer.toString(getFirmwareData("firmware")));
		lbInfo.put("keyboardver", Integer.toString(getFirmwareData("keyboard")));
		if (lbInfo.get("firmwarever").toString().equals("15")) {
			lbInfo.put("keyboardver", "17");// hard code keyboard version 17 when firmware version is 15
		}
		if (!lbInfo.get("groupcode").equals("FFFFFFFF") && bTransferredToNone) {
			lbInfo.put("groupcode", "FFFFFFFF");
		}

		if (AppData.getUseRecalCreds())
		{
			RecalibrationGen4CredentialsData recalibrationGen4CredentialsData = new RecalibrationGen4CredentialsData();
			if (!recalibrationGen4CredentialsData.selectedGen4Credential(lbInfo)) {
				AppData.debuglog("Error recalibration validating credentials");
			}
		}
		else
		{
			Gen4CredentialsData gen4CredentialsData = new Gen4CredentialsData();
			if (!gen4CredentialsData.selectedGen4Credential(lbInfo)) {
				AppData.debuglog("Error validating credentials");
			}
		}
		lbInfo.put("bootloader", String.valueOf(iBoot));
		lbInfo.put("mainbuild", String.valueOf(iBuild));
		lbInfo.put("maincrc", String.valueOf(mainCRCNumber));
		lbInfo.put("keycrc", String.valueOf(keyCRCNumber));

		if (SentriSmart.byteIndexExists(response, 29)){

			int iIndex = 12;// 4 bytes for group code
			byte[] groupCodeBytes = new byte[4];
			groupCodeBytes[0] = response[iIndex + 3];
			groupCodeBytes[1] = response[iIndex + 2];
			groupCodeBytes[2] = response[iIndex + 1];
			groupCodeBytes[3] = response[iIndex];
			iIndex += 4;
			groupCodeNumber = BluetoothLeService.lbNumberToJavaNumber(groupCodeBytes, false);
			groupCodeHex = XHex + Lockbox.byteArrayToString(groupCodeBytes);

			byte[] motorPosBytes = new byte[1];
			motorPosBytes[0] = response[iIndex];
			iIndex += 1;
			motorPos = BigInteger.valueOf(motorPosBytes[0]);
			motorPosHex = XHex + Lockbox.byteArrayToString(motorPosBytes);

			byte[] lastMotorMoveBytes = new byte[1];
			lastMotorMoveBytes[0] = response[iIndex];
			iIndex += 1;
			lastMotorMove = lastMotorMoveBytes[0];
			lastMotorMoveHex = XHex + Lockbox.byteArrayToString(lastMotorMoveBytes);

			mfgMode = response[iIndex];
			iIndex += 1;

			backLightTimer = response[iIndex];
			iIndex += 1;

			byte[] keyboardBytesCompleteBytes = new byte[2];
			keyboardBytesCompleteBytes[1] = response[iIndex];
			keyboardBytesCompleteBytes[0] = response[iIndex+1];
			iIndex += 2;
			keyboardBytesCompleteNumber = BluetoothLeService.lbNumberToJavaNumber(keyboardBytesCompleteBytes, false);
			keyboardBytesCompleteHex = XHex + Lockbox.byteArrayToString(keyboardBytesCompleteBytes);

			byte[] mainPagesCompleteBytes = new byte[2];
			mainPagesCompleteBytes[1] = response[iIndex];
			mainPagesCompleteBytes[0] = response[iIndex+1];
			iIndex += 2;
			mainPagesCompleteNumber = BluetoothLeService.lbNumberToJavaNumber(mainPagesCompleteBytes, false);
			mainPagesCompleteHex = XHex + Lockbox.byteArrayToString(mainPagesCompleteBytes);

			byte[] iClockCounterBytes = new byte[2];
			iClockCounterBytes[1] = response[iIndex];
			iClockCounterBytes[0] = response[iIndex+1];
			iIndex += 2;
			iClockCounter = BluetoothLeService.lbNumberToJavaNumber(iClockCounterBytes, false);
			iClockCounterHex = XHex + Lockbox.byteArrayToString(iClockCounterBytes);

			byte[] flexCodeStatusBytes = new byte[4];
			flexCodeStatusBytes[3] = response[iIndex];
			flexCodeStatusBytes[2] = response[iIndex + 1];
			flexCodeStatusBytes[1] = response[iIndex + 2];
			flexCodeStatusBytes[0] = response[iIndex + 3];
			flexCodeStatusHex = XHex + Lockbox.byteArrayToString(flexCodeStatusBytes);

			lbInfo.put("motorpos", String.valueOf(motorPos));
			lbInfo.put("lastmotorpos", String.valueOf(lastMotorMove));
			lbInfo.put("mfgmode", String.valueOf(mfgMode));
			lbInfo.put("backlighttimer", String.valueOf(backLightTimer));
			lbInfo.put("keyboardbytescomplete", String.valueOf(keyboardBytesCompleteNumber));
			lbInfo.put("mainpagescomplete", String.valueOf(mainPagesCompleteNumber));
			lbInfo.put("clockcounter", String.valueOf(iClockCounter));
			lbInfo.put("flexcodestatus", String.valueOf(flexCodeStatusHex));

			sOutput += " groupCode: " + groupCodeNumber + " [" + groupCodeHex + "] motorPos: " + motorPos + " [" + motorPosHex + "]"
					+ " lastMotorMove: " + lastMotorMove + " [" + lastMotorMoveHex + "] MFGMode: " + mfgMode + " backLightTimer: " + backLightTimer
					+ " keyboardBytesComplete: " + keyboardBytesCompleteNumber + " [" + keyboardBytesCompleteHex + "]"
					+ " mainPagesComplete: " + mainPagesCompleteNumber + " [" + mainPagesCompleteHex + "]"
					+ " iClockCounter: " + iClockCounter + " [" + iClockCounterHex + "]"
					+ " flexCodeStatus: " + flexCodeStatusHex;

		}else if (SentriSmart.byteIndexExists(response, 27)) {

			int iIndex = 12;
			groupCodeNumber = BluetoothLeService.lbNumberToJavaNumber(new byte[] {response[iIndex++], response[iIndex++]}, true);

			motorPos = BigInteger.valueOf(response[iIndex++]);
			lastMotorMove = response[iIndex++];
			mfgMode = response[iIndex++];
			backLightTimer = response[iIndex++];
			keyboardBytesCompleteNumber = BluetoothLeService.lbNumberToJavaNumber(new byte[] {response[iIndex++], response[iIndex++]}, true);
			mainPagesCompleteNumber = BluetoothLeService.lbNumberToJavaNumber(new byte[] {response[iIndex++], response[iIndex++]}, true);
			iClockCounter = BluetoothLeService.lbNumberToJavaNumber(new byte[] {response[iIndex++], response[iIndex++]}, true);
			flexCodeStatus = BluetoothLeService.lbNumberToJavaNumber(new byte[] {response[iIndex++], response[iIndex++], response[iIndex++], response[iIndex++]}, true);

			lbInfo.put("motorpos", String.valueOf(motorPos));
			lbInfo.put("lastmotorpos", String.valueOf(lastMotorMove));
			lbInfo.put("mfgmode", String.valueOf(mfgMode));
			lbInfo.put("backlighttimer", String.valueOf(backLightTimer));
			lbInfo.put("keyboardbytescomplete", String.valueOf(keyboardBytesCompleteNumber));
			lbInfo.put("mainpagescomplete", String.valueOf(mainPagesCompleteNumber));
			lbInfo.put("clockcounter", String.valueOf(iClockCounter));
			lbInfo.put("flexcodestatus", String.valueOf(flexCodeStatus));

			sOutput += " groupCode: " + groupCodeNumber + " motorPos: " + motorPos
					+ " lastMotorMove: " + lastMotorMove + " MFGMode: " + mfgMode + " backLightTimer: " + backLightTimer
					+ " keyboardBytesComplete: " + keyboardBytesCompleteNumber
					+ " mainPagesComplete: " + mainPagesCompleteNumber
					+ " iClockCounter: " + iClockCounter
					+ " flexCodeStatus:" + flexCodeStatus;
		}
		AppData.debuglog(sOutput);
		lbInfoMap = lbInfo;

		uploadLBInfo(lbsn, response);
		if (sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			if (sBLEAction.equals("ReadLBInfoNFC")) {
				// check to see if the key door was opened
				if (motorPos.intValue() <= 6) {
					Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED_NFC");
					LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				}
				else if (!sBLEAction.equals("")){
					MainActivity.bNFCSucceeded = false;
					sBLEAction = "";
					UploadDebugLogCall logCall = new UploadDebugLogCall();
                    logCall.bSilent = true;
                    logCall.execute();

				}

				sBLEAction = "ReadEvents";
				bCompletedBLEAction = true;
				disconnect();
			}
		}
	}

	private void parseLBInfoDeprecated() {
		HashMap<String, String> lbInfo = new HashMap<String, String>();
		lbInfo.put("lbsn", lbsn);
		lbInfo.put("nfc", Boolean.toString(getNFCOpen()));
		lbInfo.put("gen4", Boolean.toString(isGen4));
		String groupcode = getGroupCode();
		lbInfo.put("groupcode", groupcode);

		lbInfo.put("firmwarever", Integer.toString(getFirmwareData("firmware")));
		lbInfo.put("keyboardver", Integer.toString(getFirmwareData("keyboard")));
		if (lbInfo.get("firmwarever").toString().equals("15")) {
			lbInfo.put("keyboardver", "17");// hard code keyboard version 17 when firmware version is 15
		}
		if (!lbInfo.get("groupcode").equals("FFFFFFFF") && bTransferredToNone) {
			lbInfo.put("groupcode", "FFFFFFFF");
		}
		Gen4CredentialsData gen4CredentialsData = new Gen4CredentialsData();
		if (!gen4CredentialsData.selectedGen4Credential(lbInfo)) {
			AppData.debuglog("Error validating credentials");
		}
		lbInfoMap = lbInfo;
	}

	private void parseLBMode(byte[] response) {
		if (response.length == 2) {
			String sLBModeByteString = Lockbox.byteArrayToString(response);
			lbInfoMap.put("LBMode", sLBModeByteString);
			BigInteger lbModeNumber = BluetoothLeService.lbNumberToJavaNumber(sLBModeByteString, true);
			int iLockboxMode = lbModeNumber.intValue();
			int cbsMode = (iLockboxMode & 4) >> 2;
			int contractorMode = (iLockboxMode & 2) >> 1;
			int lockOutNonOwners = iLockboxMode & 1;
			lbInfoMap.put("lbmodecbsmode", Integer.toString(cbsMode));
			lbInfoMap.put("lbmodecontractormode", Integer.toString(contractorMode));
			lbInfoMap.put("lbmodelockoutnonowners", Integer.toString(lockOutNonOwners));
		}
		performBLEAction();
	}

	private byte[] parseNFCAuth() {
		sessionAuth = new SessionAuth(true);
		byte[] challenge = Lockbox.hexStringToByteArray(MainActivity.getNFCChallenge());
		sessionAuth.initMRESP(challenge);
		return getLBAuthenticationBytes();
	}

	private void parseNFCInfo() {
		HashMap<String, String> lbInfo = new HashMap<String, String>();
		lbInfo.put("lbsn", MainActivity.getNFCScannedLBSN());
		lbInfo.put("nfc", Boolean.toString(true));
		lbInfo.put("gen4", Boolean.toString(true));
		String groupcode = MainActivity.getNFCGroupCode();
		lbInfo.put("groupcode", groupcode);

		Gen4CredentialsData gen4CredentialsData = new Gen4CredentialsData();
		if (!gen4CredentialsData.selectedGen4Credential(lbInfo)) {
			AppData.debuglog("Error validating credentials");
		}
		lbInfoMap = lbInfo;
	}
	
	private void performBLEAction() {
		int blockedByATM = 0;

		bCompletedBLEAction = false;
		setLockboxPreviousAction("");
		boolean blockedByAppointment = false;
		boolean blockedByNonOwner = false;
		switch (sBLEAction) {
			case "OfflineTransferBox":
				LogHelper.logBTEventAnalytics("action_ble_offline_ble_transfer_box", null, rxBleDevice.b(), isGen4);
				transferFromApp();
				break;

			case "TransferBox":
				LogHelper.logBTEventAnalytics("action_ble_transfer_box", null, rxBleDevice.b(), isGen4);
				applyUpdates(getbleUpdates());
				break;

			case "ReadLBInfoNFC":
				LogHelper.logBTEventAnalytics("action_ble_lbinfo_nfc", null, rxBleDevice.b(), isGen4);
				// falls through so the read is logged as well
			case "ReadLBInfo":
				LogHelper.logBTEventAnalytics("action_ble_read_lbinfo", null, rxBleDevice.b(), isGen4);
				readLBInfo();
				break;

			case "ReadEvents":
				LogHelper.logBTEventAnalytics("action_ble_read_events", null, rxBleDevice.b(), isGen4);
				readEvents();
				break;

			case "RecalibrateLockBox":
				LogHelper.logBTEventAnalytics("action_ble_recalibrate", null, rxBleDevice.b(), isGen4);
				writeLBCalibrate();
				break;

			case "RetractLatches":
				LogHelper.logBTEventAnalytics("action_ble_retract_latches", null, rxBleDevice.b(), isGen4);
				retractLatches();
				break;

			case "ContractorMode":
				LogHelper.logBTEventAnalytics("action_ble_contractor_mode", null, rxBleDevice.b(), isGen4);
				broadcastContractorMode();
				break;

			case "ResetToDefaults":
				LogHelper.logBTEventAnalytics("action_ble_reset_to_defaults", null, rxBleDevice.b(), isGen4);
				writeToLBMode("0002", false, false, false, true);
				break;

			case "ToggleCBSForABA":
				LogHelper.logBTEventAnalytics("action_ble_turn_off_cbs_aba", null, rxBleDevice.b(), isGen4);
				sBLEAction = sPreviousBLEAction;
				toggleCBSMode(false);
				break;

			case "CBSMode":
				LogHelper.logBTEventAnalytics("action_ble_cbs_mode", null, rxBleDevice.b(), isGen4);
				setCBSMode();
				break;

			case "CheckShacklePerms":
				LogHelper.logBTEventAnalytics("action_ble_check_haspy_perms", null, rxBleDevice.b(), isGen4);
				checkHaspyPermission();
				break;

			case "KeepAlive":
				LogHelper.logBTEventAnalytics("action_ble_keep_alive", null, rxBleDevice.b(), isGen4);
				readEvents();
				break;

			case "UpdateFirmware":
				LogHelper.logBTEventAnalytics("action_ble_firmware_update", null, rxBleDevice.b(), isGen4);
				checkFirmwareData();
				break;

			case "UpdateLockbox":
				LogHelper.logBTEventAnalytics("action_ble_update_lockbox", null, rxBleDevice.b(), isGen4);
				bCompletedBLEAction = true;
				disconnect();
				break;

			case "ReleaseShackle":
				LogHelper.logBTEventAnalytics("action_ble_release_shackle", null, rxBleDevice.b(), isGen4);
				releaseShackle();
				break;

			case "ExtendLatches":
				LogHelper.logBTEventAnalytics("action_ble_extend_latches", null, rxBleDevice.b(), isGen4);
				extendLatches();
				break;

			case "OpenKeyDoor":
				LogHelper.logBTEventAnalytics("action_ble_open_key_door", null, rxBleDevice.b(), isGen4);
				// Check Gen4 ATM Access
				if (!noGroup() && bOwned && (lbInfoMap == null || lbInfoMap.get("lbcredentialsownerprivs") == null || !lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true"))) {
					try
					{
						String sClockTime = Lockbox.lbTimeToJavaTime(Lockbox.hexStringToByteArray(sClockBytes), true, 978307200000L);
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date clockDate = simpleDateFormat.parse(sClockTime);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(clockDate);

						long lProgramTime = SystemClock.elapsedRealtime();
						calendar.setTimeInMillis(calendar.getTimeInMillis() + (lProgramTime - lCurrentTime));


						String sGroupCode = Lockbox.byteArrayToString(bRawGroupCode);

						blockedByATM = Gen4ATM.hasGen4ATMAccess(calendar, sGroupCode)?1:0;
					}
					catch (Exception e)
					{
						LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
						blockedByATM = 0;
					}

					if (blockedByATM == 0 && AppData.getUseABA())
					{
						int needAppointment = 0;
						String lbSn = "";
						try {
							lbSn = lbInfoMap.get("lbsn").toString();
						} catch (Exception e) {
							LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
						}
						String rcid1 = SessionAuth.getRCIDString().toUpperCase().substring(0, 4);
						String rcid2 = SessionAuth.getRCIDString().toUpperCase().substring(4);
						String group = "";
						try {
							byte[] reversed = reverseByteString(bRawGroupCode);
							group = Lockbox.byteArrayToString(reversed).toLowerCase();
						} catch (Exception e) {
							LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
						}
						needAppointment = Abao.needsGen4Appointment(lbSn, group);
						boolean checkAppointment = needAppointment > 0;
						boolean lastMinuteApptAllowed = false;
						boolean unassistedAppointment = false;
						boolean allow = false;

						if(checkAppointment)
							{
								switch (needAppointment)
									{
										case 1:
											lastMinuteApptAllowed = true;
											break;
										case 2:
										case 3:
										case 4:
											unassistedAppointment = true;
											break;
									}
							}

						// only a type 1 result is checked against the user's appointments
						if(lastMinuteApptAllowed) {
							allow = Abao.hasAppointment(lbSn, rcid1, rcid2, true);
						}

						blockedByAppointment = lastMinuteApptAllowed && !allow;
						blockedByNonOwner = unassistedAppointment;
					}
				}

				if(blockedByATM != 0)
					{
						Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT");
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_atm_lockout", null, rxBleDevice.b(), isGen4);
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else if(blockedByAppointment != false)
					{
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_appointment_lockout", null, rxBleDevice.b(), isGen4);
						Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT");
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else if(blockedByNonOwner != false)
					{
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_not_authorized", null, rxBleDevice.b(), isGen4);
						Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED");
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else
					{
						openLockBox();
					}
				break;
		}
	}
}
