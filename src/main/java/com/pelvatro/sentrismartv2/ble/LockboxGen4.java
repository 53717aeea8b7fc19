/*
 * Drives a Gen4 lockbox over Bluetooth LE. connect() opens an RxAndroidBle connection, raises the
 * MTU and subscribes to the notification characteristic; the subscription starts authentication
 * (clock read, LBInfo, clock write, auth block, credentials), and performBLEAction then dispatches
 * the action held in sBLEAction. Every status from the box arrives in handleNotification, which
 * turns it into a '0x' code and either broadcasts locally or moves the current flow on.
 * disconnect() runs pending work one step per call before tearing down: event log read, page
 * uploads and token write-back, firmware streaming by byte offsets, then a group reassignment.
 * Connection, firmware file, offset and MTU state is static and shared by all instances, while
 * event log, permission and upload counters belong to each instance.
 */
package com.pelvatro.sentrismartv2.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.location.Location;
import android.os.Handler;
import com.pelvatro.sentrismartv2.FlashFile;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.FirmwareUpdateStatusData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import io.reactivex.disposables.Disposable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Inject;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.bluetoothgatt.GattAttributes;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import java.util.Arrays;
import org.json.JSONObject;
import com.polidea.rxandroidble2.RxBleDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import android.os.SystemClock;
import android.util.Log;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.tasks.SetClockCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.UndeliverableException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.helpers.EventLogHelper;
import android.view.View;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.Gen4ATM;
import com.pelvatro.sentrismartv2.data.Gen4CredentialsData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import java.util.Calendar;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.tasks.UploadLBInfoCall;
import java.text.DateFormat;
import org.json.JSONException;
import android.content.Context;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.Executors;
import com.pelvatro.sentrismartv2.tasks.UploadEventLogGen4Call;
import org.json.JSONArray;

/*
 * Gen4 lockbox driven over BLE: action names, NFC and status code constants, GATT service and
 * characteristic UUIDs, shared static connection state and per-instance connection, event log,
 * firmware update and permission state.
 */
public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {
    /**
     * Cleared when the box reports its pages erased (0x0601) or on the first page-written
     * notification. While it is still true, a page-written notification restarts streaming through
     * writeFirmwarePageByOffsets(true), which multiplies the offset the box reported by 256 before
     * the next write.
     */
    private boolean bFirstRun = true; // First run of this instance

    public boolean bBorrowed = false; // Keep track if a user is borrowing this box

    public boolean bHaspy = false; // Keep track if this is a Haspy

    /**
     * Besides marking automatic-connection updates, this flag selects the slower 18 ms gap between
     * firmware page writes unless the 2M PHY link is in use. connect() and the teardown branches
     * of disconnect() set it back to false.
     */
    public boolean bBackgroundUpdates = false; // Verify if we enable updates when we auto connect

    /**
     * Read after the event log has been read and uploaded. Only while this is true does a newer
     * firmware found by isFirmwareUpdateAvailable start checkFirmwareAuto instead of ending the
     * session.
     */
    public boolean bAttemptBackgroundFirmwareUpdate = true; // Keep track if we don't want to attempt background updates
    // for firmware

    private String sOwnerCMC = "";

    /**
     * Per-connection signing state. connect() and disconnect() clear it, readLBAuth and
     * parseNFCAuth create it from a challenge, and writeCredentials advances its chain hash before
     * each credential write.
     */
    private SessionAuth sessionAuth;
    /**
     * Custom operation queued on the connection to refresh the bluetooth gatt after disconnecting
     */
    RxBleCustomOperation<Void> bluetoothGattRefreshCustomOp;

    /**
     * Injected by both constructors. sendLockboxAccessedEvent checks it for null and skips the
     * report when injection did not happen.
     */
    @Inject
    public ApiService apiService;

    /**
     * Assigned an action name such as 'OpenKeyDoor', 'CheckCredentials', 'SetClock' or
     * 'ReadEvents' just before the matching characteristic write.
     */
    public String sNotificationCheck = ""; // whenever we get a notification, copy it in here

    /**
     * performBLEAction, decideAuthenticatedAction and authenticate compare sBLEAction against
     * these string values written as literals, not against the constant names. A value changed
     * here must also be changed in those switch literals.
     */
    public static final String BLE_RELEASE_SHACKLE = "ReleaseShackle"; // Open the shackle

    public static final String BLE_OPEN_KEY_DOOR = "OpenKeyDoor"; // Open the keydoor

    public static final String BLE_TURN_OFF_CBS_ABA = "ToggleCBSForABA"; // Turn off CBS and open shackle

    public static final String BLE_CONTRACTOR_MODE = "ContractorMode"; // Turn on contractor mode

    public static final String BLE_KEEP_ALIVE = "KeepAlive"; // Keep the connection alive

    public static final String BLE_CRED_PERMS = "CheckCredentials"; // Check the permissions of our Blu Credential

    public static final String BLE_CHECK_HASPY_PERMS = "CheckShacklePerms"; // Check our shackle permissions

    public static final String BLE_READ_LBINFO = "ReadLBInfo"; // Read the LBInfo characteristic

    public static final String BLE_READ_LBINFO_NFC = "ReadLBInfoNFC"; // Read the LBInfo characteristic

    public static final String BLE_READ_EVENTS = "ReadEvents"; // Start the "dumping" of event logs

    public static final String BLE_CBS_MODE = "CBSMode"; // Set CBS mode on the box

    public static final String BLE_RECALIBRATE = "RecalibrateLockBox"; // Recalibrate the box

    public static final String BLE_SET_CLOCK = "SetClock"; // Set the lockbox clock

    public static final String BLE_TRANSFER_BOX = "TransferBox"; // Gen4 Lockbox transfer

    public static final String OFFLINE_BLE_TRANSFER_BOX = "OfflineTransferBox"; // Gen4 Lockbox Offline transfer

    public static final String BLE_UPDATE_LOCKBOX = "UpdateLockbox"; // Lockbox updates command

    public static final String BLE_FIRMWARE_UPDATE = "UpdateFirmware"; // Lockbox update firmware command

    public static final String BLE_RETRACT_LATCHES = "RetractLatches"; // Lockbox retract latches

    public static final String BLE_EXTEND_LATCHES = "ExtendLatches"; // Lockbox extend latches

    public static final String BLE_RESET_TO_DEFAULTS = "ResetToDefaults"; // Apply defaults

    private static final int BLE_NOTIFICATION_TIME_OUT = 5;

    private static final String EVENT_LOG_PAGES_COMPLETED = "FF";

    private static final int FIRMWARE_UPDATE_DELAY_IN_MILLI = 10;

    private static final String GET_FIRMWARE_DATA = "firmware";

    private static final String GET_KEYBOARD_DATA = "keyboard";

    /**
     * requestHigherMTU and the raw GATT callbacks both ask for this same 512 as a literal. The
     * size actually granted is stored in iSupportedMTU.
     */
    public static final int MAXIMUM_MTU = 512;

    /**
     * uploadAllEventLogPages arms its fail-safe with the same 60000 ms, written there as a
     * literal.
     */
    private static final long UPLOAD_TIMEOUT_MS = 60000L;

    /**
     * 7 minutes × 60 s × 1000 ms = 420000 ms.
     */
    private static final int SEVEN_MINUTES_CLOCK_DRIFT_IN_MILLISECONDS = 420000; // Seven minutes and we should resync

    /**
     * 238 is 0xEE, one below 0xEF, the lowest NFC error code listed below, so codes at or above it
     * fall in the error range.
     */
    public static final int NFC_BEFORE_ERRORS = 238; // Anything lower than this is not an error

    public static final String NOT_NFC = "0x00"; // Shortcut for not NFC

    public static final String NFC_READ_ONLY = "0x01"; // Read only

    public static final String NFC_AUTH_EXPIRED = "0xFA"; // Auth expired

    /**
     * parseLBInfo applies the same bound as a literal: during an NFC read, a motor position of 6
     * or less is reported as the key door opened.
     */
    private static final int NFC_OPENED_BOX_MAX_VALUE = 6; // Treat this as the largest value

    public static final String NFC_AUTH_FAULT = "0xFB"; // Auth fault

    public static final String NFC_AUTH_FAIL = "0xFC"; // Auth fail

    public static final String NFC_FAULT = "0xFD"; // Generic fault

    public static final String NFC_UNLIKELY_ERROR = "0xFE"; // Unlikely HAL error

    public static final String NFC_CMD_INVALIDCOMMAND = "0xEF"; // Blu credential, invalid command

    public static final String NFC_CMD_NOKEYPERMISSION = "0xF1"; // Blu credential, no keypermission

    public static final String NFC_CMD_NOSHACKLEPERMISSION = "0xF0"; // Blu credential, no shackle permission

    public static final String NFC_CMD_KEYDOOR_SUCCESS = "0x02"; // Keydoor opened with a Blu Credential

    public static final String NFC_CMD_SHACKLE_SUCCESS = "0x03"; // Shackle opened with a Blu Credential

    public static final String NFC_CRED_INVALIDTYPE = "0xF4"; // Write credential error (invalid)

    public static final String NFC_CRED_WRONGGROUP = "0xF5"; // Write credential error (wrongGroup)

    public static final String NFC_CRED_WRONGLBSN = "0xF6"; // Write credential error (wrongLBSN)

    public static final String NFC_CRED_WRONGUSER = "0xF7"; // Write credential error (wrongUser)

    public static final String NFC_CRED_FAULT = "0xF8"; // Write credential error (credentialFault)

    public static final String NFC_CRED_INVALIDSIG = "0xF9"; // Write credential error (invalidSignature)

    public static final String NFC_CRED_TOOLATE = "0xF2"; // Write credential error (TooLate)

    public static final String NFC_CRED_TOOSOON = "0xF3"; // Write credential error (TooSoon)

    /**
     * Thirty-five bytes that getNFCByteString puts in the credential slot when the NFC group code
     * is 'FFFFFFFF' or '-1'. The NFC payload keeps the same shape for a box with no group.
     */
    private static final byte[] NO_GROUP_NFC_CREDS = {0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0};// Default NFC creds with no group

    /**
     * Each status string is '0x' followed by the first two notification bytes swapped into
     * big-endian order, as byteArrayToStringLilEndian produces them. handleNotification and
     * getNotificationConstantName match the same values as literals, so changes must be made in
     * both places.
     */
    private static final String STATUS_AUTH_SUCCESS = "0x0201"; // Authentication success

    private static final String STATUS_AUTH_FAIL = "0x02FD"; // Authentication fail

    private static final String STATUS_AUTH_FAULT = "0x02FE"; // Authentication fault

    private static final String STATUS_AUTH_EXPIRED = "0x02FC"; // Authentication expired

    private static final String STATUS_SHACKLE_RELEASED = "0x0102"; // Shackle Released

    private static final String STATUS_KEYDOOR_RELEASED = "0x0103"; // KeyDoor Released

    private static final String STATUS_KEYDOOR_OPEN = "0x0104"; // Keydoor Open

    private static final String STATUS_KEYDOOR_CLOSED = "0x0105"; // Keydoor Closed

    private static final String STATUS_LOCKED_POSITION = "0x0107"; // Locked Position

    private static final String STATUS_MECH_COLD_PROGRESS = "0x01F7"; // Motor in cold start mode, retry the command

    private static final String STATUS_MECH_FAIL = "0x01F6"; // Motor Fail

    private static final String STATUS_MECH_STALL = "0x01F1"; // Motor Stall

    private static final String STATUS_CRED_PERMISSIONS = "0x0301"; // Credential success

    private static final String STATUS_CRED_NOTAUTH = "0x03FE"; // Credential not authenticated

    private static final String STATUS_CRED_INVALIDSIG = "0x03FD"; // Credential invalid signature

    private static final String STATUS_CRED_FAULT = "0x03FC"; // Credential fault

    private static final String STATUS_CRED_WRONGUSER = "0x03FB"; // Credential wrong user

    private static final String STATUS_CRED_WRONGGROUP = "0x03F8"; // Credential wrong group

    private static final String STATUS_CRED_WRONGLBSN = "0x03F9"; // Credential wrong LBSN

    private static final String STATUS_CRED_TOOSOON = "0x03F7"; // Credential too soon

    private static final String STATUS_CRED_TOOLATE = "0x03F6"; // Credential too late

    private static final String STATUS_CRED_INVALIDTYPE = "0x03FA"; // Credential invalid type

    private static final String STATUS_COMMAND_NOKEYPERMISSION = "0x04FE"; // Command with no key permission

    private static final String STATUS_COMMAND_NOSHACKLEPERMISSION = "0x04FD"; // Command with no shackle permission

    private static final String STATUS_COMMAND_NOOWNERPERMISSION = "0x04FF"; // Command with no owner permission

    private static final String STATUS_COMMAND_EVENTLOGPTRS = "0x0402"; // Event Log Pointers

    private static final String STATUS_XFER_EXPIRED = "0x05FA"; // Transfer Expired

    private static final String STATUS_XFER_IGNORED = "0x05F9"; // Transfer Ignored

    private static final String STATUS_XFER_WRONGLBSN = "0x05FB"; // Transfer Wrong LBSN

    private static final String STATUS_XFER_FAULT = "0x05FC"; // Transfer Fault

    private static final String STATUS_XFER_INVALIDSIG = "0x05FD"; // Transfer Invalid Signature

    private static final String STATUS_XFER_NOTAUTH = "0x05FE"; // Transfer Not Authenticated

    private static final String STATUS_XFER_COMPLETE = "0x0501"; // Transfer Completed

    private static final String STATUS_EVENTLOG_TOKENSUCCESS = "0x0701"; // Event Log Token Success

    private static final String STATUS_EVENTLOG_INVALIDTOKEN = "0x07FE"; // Event Log Invalid Token

    private static final String STATUS_EVENTLOG_WRONGLBSN = "0x07FD"; // Event Log Wrong LBSN

    private static final String STATUS_EVENTLOG_WRONGPAGE = "0x07FC"; // Event Log Wrong Page

    private static final String STATUS_EVENTLOG_WRONGSIG = "0x07FB"; // Event Log Wrong Signature

    private static final String STATUS_SETCLOCK_SUCCESS = "0x0801"; // Set Clock Success

    private static final String STATUS_SETCLOCK_INVALIDSIG = "0x08FE"; // Set Clock Wrong Signature

    private static final String STATUS_SETCLOCK_FAULT = "0x08FD"; // Set Clock Fault

    private static final String STATUS_SETCLOCK_WRONGCOUNTER = "0x08FC"; // Set Clock Wrong counter

    private static final String STATUS_FINALTEST_STDONE = "0x0901"; // Final Test Done Status

    private static final String STATUS_FWUPDATE_NOUPDATEREQUIRED = "0x06FC"; // Firmware No Update Required

    private static final String STATUS_FWUPDATE_WRONGPAGE = "0x06FE"; // Firmware Wrong Page

    private static final String STATUS_FWUPDATE_WRONGDEVICE = "0x06FD"; // Firmware Wrong Device

    private static final String STATUS_FWUPDATE_ERASED = "0x0601"; // Firmware Pages Erased

    private static final String STATUS_FWUPDATE_PAGEWRITTEN = "0x0602"; // Firmware Page and hash of the data written

    private static final String STATUS_FWUPDATE_COMPLETE = "0x0604"; // Firmware Update Completed

    private static final String STATUS_FWUPDATE_EXPECTEDBYTE = "0x0603"; // Firmware Expected Byte offset

    private static final String STATUS_FWUPDATE_HEADERNOTWRITTEN = "0x06FB"; // Firmware Header not yet written

    /**
     * The characteristic UUIDs below share this base and differ only in the four hex digits after
     * the leading zeros. gen4UUIDs repeats them in upper case to give each one a display name for
     * logs.
     */
    private static final UUID sentriguardServiceUuid = UUID.fromString("0000fbfa-acdc-1248-6db6-00000000aa55"); // SentriGuard Service

    private static UUID lbTunnelRequestUuid
            = UUID.fromString("0000fbfb-acdc-1248-6db6-00000000aa55"); // Tunnel Request Characteristic

    private static UUID lbTunnelBlobUuid
            = UUID.fromString("0000fbfc-acdc-1248-6db6-00000000aa55"); // Tunnel Blob Characteristic

    private static final UUID lbBluCodeUuid
            = UUID.fromString("0000fbfd-acdc-1248-6db6-00000000aa55"); // BluCode (Gen4)

    private static final UUID lbNotificationsUuid
            = UUID.fromString("0000fbff-acdc-1248-6db6-00000000aa55"); // Notifications

    private static final UUID lbClockUnencryptedUuid
            = UUID.fromString("0000fb90-acdc-1248-6db6-00000000aa55"); // ClockUnencrypted

    private static final UUID lbClockUuid
            = UUID.fromString("0000fb91-acdc-1248-6db6-00000000aa55"); // Clock

    private static final UUID lbTransferUuid
            = UUID.fromString("0000fb80-acdc-1248-6db6-00000000aa55"); // Transfer

    private static final UUID lbAuthenticationUuid
            = UUID.fromString("0000fba0-acdc-1248-6db6-00000000aa55"); // Authentication

    private static final UUID lbCredentialsUuid
            = UUID.fromString("0000fbb0-acdc-1248-6db6-00000000aa55"); // Credentials

    private static final UUID lbCommandUuid
            = UUID.fromString("0000fbc0-acdc-1248-6db6-00000000aa55"); // Commands

    private static final UUID lbReadEventLogUuid
            = UUID.fromString("0000fbd0-acdc-1248-6db6-00000000aa55"); // Event Log

    private static final UUID lbUploadEventLogUuid
            = UUID.fromString("0000fbd1-acdc-1248-6db6-00000000aa55"); // Event Log Upload

    private static final UUID lbReadLBInfoUuid
            = UUID.fromString("0000fb70-acdc-1248-6db6-00000000aa55"); // LBInfo (Access Credentials)

    private static final UUID lbFirmwareUpdateHeaderUuid
            = UUID.fromString("0000fbe0-acdc-1248-6db6-00000000aa55"); // Firmware Update Header

    private static final UUID lbFirmwareUpdateByPagesUuid
            = UUID.fromString("0000fbe1-acdc-1248-6db6-00000000aa55"); // Firmware Update Image by pages

    private static final UUID lbFirmwareUpdateByOffsetsUuid
            = UUID.fromString("0000fbe2-acdc-1248-6db6-00000000aa55"); // Firmware Update Image by offsets

    //DEFAULT FIRMWARE UUIDS
    private static BluetoothGattCharacteristic lbNotificationsCharacteristic;

    // V2 FIRMWARE UUIDs
    private static final UUID lbFirmwareUpdateHeaderV2Uuid
            = UUID.fromString("0000fbe3-acdc-1248-6db6-00000000aa55"); // Firmware Update Header

    /**
     * writeFirmwarePageBytes sends each firmware chunk to this characteristic, either through
     * RxAndroidBle or through the raw 2M PHY GATT copy of it cached at service discovery.
     */
    private static final UUID lbFirmwareUpdateByOffsetsV2Uuid
            = UUID.fromString("0000fbe4-acdc-1248-6db6-00000000aa55"); // Firmware Update Image Data

   //V2 FIRMWARE UUIDs
    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristicV2;



    /**
     * Cached by onServicesDiscovered from the raw 2M PHY GATT. It is null when the discovered
     * service lacks the characteristic.
     */
    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristic;

    /**
     * Static. The static initializer fills it once, and getUUIDName reads it to name
     * characteristics in log lines.
     */
    private static HashMap<String, String> gen4UUIDs = new HashMap<>(); // Known Gen4 UUIDs and their names

    public static final String MYSQL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"; // Shortcut for Date Format

    /**
     * Epoch passed to lbTimeToJavaTime and javaTimeToLBTime, so lockbox timestamps count from here
     * rather than from 1970. 978307200000 ms is 978307200 s after the Unix epoch.
     */
    public static final long LB_START_TIME = 978307200000L; // 00:00:00 on January 1, 2001 GMT

    /**
     * parseLBInfo tests the literal 12 and the byte indexes 27 and 29 directly rather than these
     * lengths. The first 12 bytes carry the version and CRC fields.
     */
    private static final int FIRST_ADD_LBINFO_LENGTH = 28; // LBInfo length

    private static final int INITIAL_LBINFO_LENGTH = 12; // LBInfo length

    private static final int SECOND_ADD_LBINFO_LENGTH = 30; // LBInfo length


    /**
     * Group code meaning no owning group. Elsewhere it is compared as the literal 'FFFFFFFF',
     * including in noGroup, setGroupCode and parseLBInfo.
     */
    public static final String EMPTY_GROUP_CODE = "FFFFFFFF"; // Empty group code

    private static final int PAGE_NOTIFICATION_LENGTH = 10; // Receive message conforms to 10 char standard

    private static final int OFFSET_NOTIFICATION_LENGTH = 12; // Receive message conforms to 12 char standard

    private static final int UINT_16_SIZE = 4; // char length of uint 16

    private static final int UINT_32_SIZE = 8; // char length of uint 32

    /**
     * onLBInfoRead or readLBInfo load aClockData and aClockMAC from SetClockData, and
     * setRealTimeClock joins them. aChallenge comes from setChallenge and seeds the SessionAuth
     * that readLBAuth creates.
     */
    private byte[] aClockData = null; // Scratch space for the clock data

    private byte[] aClockMAC = null; // Scratch space for the clock MAC Data

    private byte[] aChallenge = null; // Scratch space for the Challenge data

    /**
     * putDouble overwrites these eight bytes big-endian each time getOpenKeyDoorBytes or
     * getNFCByteString runs with a location. An unset entry stays at zero.
     */
    public byte[] latitude = {0, 0, 0, 0, 0, 0, 0, 0}; // Double for latitude, no final

    public byte[] longitude = {0, 0, 0, 0, 0, 0, 0, 0}; // Double for longitude, no final

    /**
     * Drives the session. authenticate, onAuthenticateClockBytes, the clock-write callbacks,
     * readLBInfo and performBLEAction all branch on it. Some steps rewrite it, for example to
     * 'ReadEvents' after an NFC read or a completed action.
     */
    private String sBLEAction; // What are we doing to the BLE right now

    /**
     * Static, so it is shared by all instances. performBLEAction sets it to an empty string at the
     * start of each dispatch.
     */
    private static String sPreviousBLEAction; // Keep track of the action that we previously did because it might fail

    /**
     * Firmware image as hex text, two characters per byte, without the 28-character header that
     * checkFirmwareFinal splits off. Offsets into it are byte offsets, so the character position
     * of offset n is n × 2.
     */
    private static String sUpdateFile; // Firmware update file

    private static String sUpdateHeader; // Firmware update header

    private static boolean bFinishedUpdate; // Did we finish the update process

    public static boolean bTestRecalc; // Test recalibration

    public static boolean bTestBLETimeouts = false; // Verify if we want to test BLE timeouts

    /**
     * While this is above zero, openLockBox, releaseShackle and authenticate skip their progress
     * dialogs.
     */
    public static int iRetryActionCount = 0; // Retry count for failed actions

    public static boolean bRetryFailedAuth = false; // Retry our auth sequence if it fails

    /**
     * Separate raw connection that establishPhyBLEConnection opens over the LE 2M PHY for firmware
     * streaming. It is static, so one such GATT exists per process. disconnectGatt acts on it
     * alone and does not touch the RxAndroidBle connection.
     */
    private static BluetoothGatt mBluetoothGatt = null; // A custom bluetooth GATT we'll be using

    private static BluetoothManager mbluetoothManager; // System Bluetooth manager

    private static BluetoothAdapter mBluetoothAdapter; // Bluetooth adapter

    private static BluetoothDevice mBLEdevice; // Our BLE device

    /**
     * Starts at 23, the default BLE ATT MTU, and is updated by onMtuChanged and
     * onHigherMTUReceived. writeFirmwarePageByOffsets sends MTU − 7 image bytes per write, which
     * with 3 bytes of ATT write header and the 4-byte offset prefix fills one write. At an MTU of
     * 23 that is 16 image bytes in a 20-byte payload.
     */
    private static int iSupportedMTU = 23; // Our supported (and requested) MTU

    /**
     * The last chunk sent, offset prefix included. writeFirmwarePageByOffsets compares the next
     * chunk with it to drop one immediate repeat.
     */
    private static byte[] aLastBytesWritten; // Last bytes written to the lockbox

    /**
     * checkFirmwareData fills it with the list from getAllGen4Firmwares when the user may pick a
     * firmware, before broadcasting FIRMWARE_DATA_AVAILABLE.
     */
    public static ArrayList<String> aPickableFirmwares = new ArrayList<>();

    private Integer iNewestEventPage; // Most recent poll of latest event page

    private byte[] bNewestEventPage; // Testing byte array for above

    private Integer iLastReadEventPage; // The last event page we read

    private byte[] bOldestEventPage; // The last pages in our events

    private byte[] bLastUploadedEventPage; // The pages we've uploaded

    /**
     * Set by applyUpdates and cleared at the start of each authentication.
     */
    private boolean bApplyingUpdates = false; // Verify if we are updating any LBINFO bits

    /**
     * Byte offset of the next firmware chunk, shared statically. connect, disconnect and
     * checkFirmwareFinal reset it to 0, and checkFirmwareFinal sets it to −1 when the flash file
     * cannot be prepared. Firmware notifications move it to the positions the box reports.
     */
    private static int iCurrentOffset = 0; // Our current offset

    /**
     * Highest start offset already reported in a progress broadcast. resetOffset puts it back to
     * −1, so the first chunk of a new connection reports progress again.
     */
    private static int iLastOffset = -1; // Last offset to compare our current offset with

    /**
     * Set by setRTCNowCheck to the current UTC time in the 'yyyy-MM-dd HH:mm:ss' format.
     */
    private static String sCheckNowUTCTime = ""; // The UTC time formatted so it works with the SQL DB

    /**
     * Updated only after a priority request succeeds, so a failed request is sent again the next
     * time the same value is asked for.
     */
    private int iCurrentConnectionPriority = 0; // The last connection priority we set

    /**
     * onServicesDiscovered sets this to true when the box offers the V2 firmware header
     * characteristic.
     */
    private static boolean bUseV2UUIDs = false; // Verify if the V2 firmware UUIDs are used

    private static byte[] bAdvertisingData = null; // Our advertising data

    /**
     * eventLogPgStart through eventLogPgNextSecure come from the 0x0402 pointer notification, each
     * a two-byte little-endian page number. eventLogPagesToRead is derived from the first three by
     * EventLogHelper.calculatePagesToRead.
     */
    private int eventLogPgStart = -1; // Where our seed data starts

    private int eventLogPgEnd = -1; // Last event log page

    private int eventLogPgUpload = -1; // Pages to upload

    private int eventLogPgNextPlain = -1; // Next plain event log page

    private int eventLogPgNextSecure = -1; // Next secure event log page

    private int eventLogPagesToRead = -1; // Var where we keep track of event log pages to read

    /**
     * Set when the key door release notification arrives. The pointer notification uses it to
     * decide whether to report the access through the API.
     */
    private boolean bKeyDoorOpenedThisSession = false; // Var where we keep track if the keydoor was opened this session

    /**
     * connect's error handler retries while this is 2 or less and adds one on each retry. Nothing
     * in connect resets it, so a later connect() on the same instance continues from the count
     * left by earlier failures.
     */
    private Integer iConnectionAttempts = 0; // How many attempts have  we made to connect

    /**
     * Static list of serial numbers with a firmware update in progress. Duplicates are allowed,
     * and removeBoxFromBoxesUpdating deletes one occurrence per call.
     */
    private static ArrayList<String> aBoxesUpdating = new ArrayList<>(); // Add boxes trying to update

    private boolean bShowNotificationError = false; // Verify if we should show a notification update error

    public static boolean bTransferredToNone;

    private FirmwareUpdateStatusData firmwareUpdateStatusData;
    /**
     * Handle of the periodic task started by keepAlive. disableKeepAlive cancels it.
     */
    private Future<?> fuKeepAlive;
    /**
     * RxAndroidBle connection, set when establishConnection emits. readCharacteristic and
     * writeCharacteristic both go through it, so they need a completed connect.
     */
    private RxBleConnection mConnection;
    /**
     * Subscription to establishConnection. Disposing it in disconnect() is what drops the
     * RxAndroidBle link.
     */
    private Disposable mEstablishedConnection;
    private Runnable ruKeepAlive;
    /**
     * Last state seen by onConnectionStateSpam, used to ignore repeats of the same state.
     */
    private RxBleConnection.RxBleConnectionState sLastConnectionState;
    private ScheduledExecutorService scheduledExecutorService = null;
    //To clear pending parameter updates
    private HashMap<String, String> hmSettingsUpdateMap = new HashMap<>();
    /**
     * These three flags and hmSettingsUpdateMap are cleared at the start of each authentication.
     */
    private boolean bOwnerInfoUpdated = false;
    private boolean bAgentSettingsUpdated = false;
    private boolean bRegionSettingsUpdated = false;
    private byte[] bEvents = new byte[0]; // Raw event data read so far
    private int iEventPageCountLimit = 0;
    private int iEventPagesRead = 0;
    private boolean bReachedEventPageLimit = false;
    /**
     * Firmware version named by FirmwareData.checkForGen4Criteria; null or empty when no criterion
     * applies. checkFirmwareData, isFirmwareUpdateAvailable and checkFirmwareAuto set it as a side
     * effect.
     */
    public String sGen4CriteriaFirmwareVer = null;
    private Short sLastPagesComplete = (short) 0;
    private boolean bEnableContractorMode = false;
    private boolean bWroteCBACode = true;
    /**
     * performBLEAction clears it, and it is set once an outcome is known: shackle or key door
     * released, firmware data checked, NFC read handled or lockbox updated. Once it is set,
     * connect's error handler neither retries nor forces a teardown.
     */
    private boolean bCompletedBLEAction = false;
    /**
     * The five permission flags are bits of the role byte from the 0x0301 notification: 0x10 can
     * unown, 0x08 check in, 0x04 owner, 0x02 shackle, 0x01 key door. Both
     * decideAuthenticatedAction and logRoleAndPermissions write them.
     */
    private boolean bCanUnownPermission = false;
    private boolean bCheckInPermission = false;
    private boolean bOwnerPermission = false;
    private boolean bShacklePermission = false;
    private boolean bKeydoorPermission = false;
    private boolean bSkipAuthentication = false;
    /**
     * False until writeCredentials has run after authentication. Once it is true, the next 0x0301
     * notification goes to decideAuthenticatedAction instead of writing credentials again.
     */
    private boolean bWroteCredentials = false;
    /**
     * Hex of the clock bytes read at authentication, later replaced by the bytes written when the
     * clock is set. performBLEAction decodes it to find the lockbox time for the access-hours
     * check.
     */
    private String sClockBytes = "";
    private String lbClockTime = "";
    /**
     * SystemClock.elapsedRealtime() at the moment of the clock read. performBLEAction adds the
     * time elapsed since then to the lockbox clock.
     */
    private long lCurrentTime = 0L;
    private ScheduledExecutorService schKeepAlive = null;
    /**
     * True once establishPhyBLEConnection opens the 2M PHY GATT. writeFirmwarePageBytes then
     * writes chunks on that raw GATT without response, and the delay between chunks drops to 10
     * ms.
     */
    private boolean b2MPhyEnabled = false;
    private boolean bReauthenticate = false;
    private boolean bNFCOpen = false;
    /**
     * Decimal text of the group code bytes, or the literal 'FFFFFFFF' for no group, as set by
     * setGroupCode. bRawGroupCode keeps the bytes for the access-hours and appointment checks.
     */
    private String sGroupCode = "";
    private byte[] bRawGroupCode = null;
    private String sLockboxUTCTime = "";
    /**
     * Raw firmware and keyboard version bytes from setFirmwareData; −1 until that is called.
     * readLBInfo uses them to choose between the LBInfo characteristic and the older local path.
     */
    private int iFirmware = -1;
    private int iKeyboardFirmware = -1;
    private byte[] bLockboxUTCTime = null;
    public boolean bRetryAuthFailure = false;
    /**
     * ID of the event page whose token was written last. The token-success notification deletes
     * that page from the local database.
     */
    private String sLastUpdatedEventID;
    // Variables for tracking sequence of pages being uploaded
    private int totalPagesToUpload;
    /**
     * Counters for the current upload batch, compared with totalPagesToUpload by
     * checkIfAllComplete. isWritingToken blocks a second token write until the box answers the
     * first one.
     */
    private int uploadedPagesCount;
    private int tokensWrittenCount;
    private boolean isWritingToken;
    // Fail-safe timeout handler for event page uploads
    private Handler uploadTimeoutHandler;
    // Upload start time, used to log the total upload duration
    private long uploadStartTime;
    /**
     * Callback for the raw 2M PHY GATT only. The RxAndroidBle connection reports through its own
     * observables.
     */
    private final BluetoothGattCallback mGattCallback;
    private Activity activity;

    // Display names of the known Gen4 GATT UUIDs
    static {
        // Keys are upper case while UUID.toString() returns lower case, which is why getUUIDName
        // lower-cases each key before comparing.
        gen4UUIDs.put("0000FBFA-ACDC-1248-6DB6-00000000AA55", "SentriGuard Lockbox Service");
        gen4UUIDs.put("0000FB90-ACDC-1248-6DB6-00000000AA55", "Clock Characteristic");
        gen4UUIDs.put("0000FB91-ACDC-1248-6DB6-00000000AA55", "Set Clock Characteristic");
        gen4UUIDs.put("0000FB70-ACDC-1248-6DB6-00000000AA55", "LB_INFO Characteristic");
        gen4UUIDs.put("0000FBA0-ACDC-1248-6DB6-00000000AA55", "Authentication Characteristic");
        gen4UUIDs.put("0000FBB0-ACDC-1248-6DB6-00000000AA55", "Credential Characteristic");
        gen4UUIDs.put("0000FBC0-ACDC-1248-6DB6-00000000AA55", "Command Characteristic");
        gen4UUIDs.put("0000FB80-ACDC-1248-6DB6-00000000AA55", "Transfer Characteristic");
        gen4UUIDs.put("0000FBFE-ACDC-1248-6DB6-00000000AA55", "Event Log (unfinal) Characteristic");
        gen4UUIDs.put("0000FBD0-ACDC-1248-6DB6-00000000AA55", "Event Log Characteristic");
        gen4UUIDs.put("0000FBD1-ACDC-1248-6DB6-00000000AA55", "Event Log Upload Characteristic");
        gen4UUIDs.put("0000FBE3-ACDC-1248-6DB6-00000000AA55", "Firmware Update Header Characteristic");
        gen4UUIDs.put("0000FBE4-ACDC-1248-6DB6-00000000AA55", "Firmware Update Image Data Characteristic");
        gen4UUIDs.put("0000FBFD-ACDC-1248-6DB6-00000000AA55", "BluCode (Gen4) Characteristic");
        gen4UUIDs.put("0000FBFF-ACDC-1248-6DB6-00000000AA55", "Status Notifications Characteristic");
        gen4UUIDs.put("0000FBC1-ACDC-1248-6DB6-00000000AA55", "anufacturing Command Characteristic");
        gen4UUIDs.put("0000FBC2-ACDC-1248-6DB6-00000000AA55", "Final SelfTest Characteristic");
        gen4UUIDs.put("0000FBC3-ACDC-1248-6DB6-00000000AA55", "Accelerometer Configuration Characteristic");
    }

    /**
     * The first three flags decide which steps disconnect() runs before tearing down.
     * bUpdatingPointers pauses readEventPages, and bUpdatingAllPointersBeforeFirmware selects the
     * counted sequential flow in the token-success handler.
     */
    private Boolean bFinishedReadingEvents = false, bCheckedFirmware = false, bBLEUpdatesCallCompleted = false, bUpdatingPointers = false, bUpdatingAllPointersBeforeFirmware = false;
    /**
     * EventLogId of the first page in the current upload batch. tryWriteNextToken expects
     * firstEventID + tokensWrittenCount next and writes nothing while this is −1.
     */
    private int firstEventID = -1; // Store the first event ID to be retrieved

    /**
     * Builds a box known only by its serial number. The base class receives a null device,
     * location and configuration, so this constructor does not set rxBleDevice.
     */
    public LockboxGen4(Activity activity, String lbsn, boolean bOwned, Boolean bIsGen4) {
        super(activity, lbsn, null, null, bOwned, null, bIsGen4);
        // Same callback as in the full constructor. It serves only the raw GATT that
        // establishPhyBLEConnection opens.
        mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                // The first six characters are '0x' plus the two code bytes swapped. For example,
                // bytes {0x04, 0x06} become '0x0604', which matches the firmware-update-complete
                // code.
                String sBytes = "0x" + LockboxGen4.byteArrayToStringLilEndian(characteristic.getValue());
                String sNotificationCode = sBytes.substring(0, 6);
                AppData.debuglog("onCharacteristicChanged Notification: " + GattAttributes.getNotificationName(sNotificationCode)
                        + ", Bytes:" + sBytes);
                // Both completion and no-update-required end the firmware check, so disconnect()
                // will not start it again.
                if (sNotificationCode.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_COMPLETE"))
                        || sNotificationCode.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_NOUPDATEREQUIRED"))) {
                    LockboxGen4.setCheckedFirmware(LockboxGen4.this, Boolean.TRUE);
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
                    intent.putExtra("LBSN", LockboxGen4.this.lbsn);
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            }

            // Each finished raw write schedules the next chunk, so on the 2M PHY path this
            // callback is what keeps firmware streaming. The delay is slow only for background
            // updates without the 2M PHY.
            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                GattAttributes.getNotificationName("0x" + Lockbox.byteArrayToString(characteristic.getValue()));
                LockboxGen4.delayFirmwarePageWrite(LockboxGen4.this,
                        bBackgroundUpdates && !LockboxGen4.getB2MPhyEnabled(LockboxGen4.this));
            }

            // Once connected, the raw GATT discovers services and requests a 512-byte MTU and high
            // priority. Each other listed state closes it; 133 and −1 first run disconnect(), and
            // 133 also broadcasts ACTION_FAILED_BLE_GATT.
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == 133) {
                    LockboxGen4.this.disconnect();
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().close();
                    }
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().discoverServices();
                        LockboxGen4.getBluetoothGatt().requestMtu(512);
                        LockboxGen4.getBluetoothGatt().requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                } else if (newState == -1) {
                    LockboxGen4.this.disconnect();
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().close();
                    }
                } else if (LockboxGen4.getBluetoothGatt() != null) {
                    LockboxGen4.getBluetoothGatt().close();
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                // A failed negotiation leaves the stored MTU as it was.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The granted MTU is stored statically, so the chunk sizes in
                    // writeFirmwarePageByOffsets follow it from the next chunk on.
                    LockboxGen4.setSupportedMTU2(mtu);
                    AppData.debuglog("MTU set for 2MPhy connection: " + LockboxGen4.getSupportedMTU2());
                }
            }

            // Caches the notification and firmware page characteristics statically and enables
            // local delivery of notifications. setCharacteristicNotification does not write the
            // descriptor on the box, and getService returns null when the box does not offer the
            // service.
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                AppData.debuglog("onServicesDiscovered received: " + status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    BluetoothGattService service = LockboxGen4.getBluetoothGatt().getService(LockboxGen4.getSentriguardServiceUuid());
                    LockboxGen4.setLbNotificationsCharacteristic(service.getCharacteristic(LockboxGen4.getNotificationsUuid()));
                    LockboxGen4.setLbFirmwareUpdateByOffsetsCharacteristic(service.getCharacteristic(LockboxGen4.getFirmwareUpdateByOffsetsUuid()));
                    LockboxGen4.setLbFirmwareUpdateByOffsetsCharacteristicV2(service.getCharacteristic(LockboxGen4.getFirmwareUpdateByOffsetsV2Uuid()));
                    if (service.getCharacteristic(LockboxGen4.getFirmwareUpdateHeaderV2Uuid()) != null) {
                        LockboxGen4.setUseV2UUIDs(true);
                    }
                    LockboxGen4.getBluetoothGatt().setCharacteristicNotification(LockboxGen4.getNotificationsCharacteristic(), true);
                } else {
                    AppData.debuglog("onServicesDiscovered received: " + status);
                }
            }
        };
        // RxAndroidBle custom operation that clears the Android GATT cache. disconnect() queues it
        // before dropping the connection.
        bluetoothGattRefreshCustomOp = (gatt, adapterWrapper, scheduler) -> {
            try {
                return onRefreshGatt(gatt, adapterWrapper, scheduler);
            } catch (Throwable throwable) {
                throw throwable;
            }
        };
        // The base class already received these values; they are assigned again on this object's
        // fields.
        this.activity = activity;
        this.lbsn = lbsn;
        this.bOwned = bOwned;
        isGen4 = bIsGen4;
        SentriSmart application = (SentriSmart) activity.getApplicationContext();
        SentriSmart.appComponent.inject(this);
    }

    public void setLockboxTime(byte[] bLockboxTime) {
        setLockboxTime(bLockboxTime, true);
    }

    public void setLockboxTime(byte[] bLockboxTime, boolean bCompleteConnection) {
        // Keeps both the raw bytes and their text form from lbTimeToJavaTime, counted from
        // LB_START_TIME. getLockboxTime returns whichever form is asked for.
        bLockboxUTCTime = bLockboxTime;
        sLockboxUTCTime = lbTimeToJavaTime(bLockboxTime, false, LB_START_TIME);
    }

    @Override
    public void checkFirmwareData() {
        checkFirmwareData(false);
    }

    /**
     * Sets bCompletedBLEAction first, so a connection error after this point is not retried. With
     * both versions known, a user allowed to pick firmware gets the full Gen4 list unless bShowAll
     * is set. Otherwise the version is chosen by criterion or by keyboard version, and its flash
     * file is loaded into flashFile. The outcome is only broadcast; nothing is written to the box
     * here.
     */
    public void checkFirmwareData(boolean bShowAll) {
        bCompletedBLEAction = true;
        FirmwareData fd = new FirmwareData();
        String sKeyboardVersion = lbInfoMap.get("keyboardver").toString();
        String sFirmwareVersion = lbInfoMap.get("firmwarever").toString();
        if (!sKeyboardVersion.equals("") && !sFirmwareVersion.equals("")) {
            if (AppData.getCanPickFirmware() && !bShowAll) {
                aPickableFirmwares = fd.getAllGen4Firmwares();
                if (!aPickableFirmwares.isEmpty()) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            } else {
                try {
                    // A non-empty criterion version names the firmware directly; otherwise the
                    // firmware matched to the keyboard version is used. A lookup exception leaves
                    // sAvailableFirmwareVer null, which leads to NO_FIRMWARE_DATA_AVAILABLE.
                    sGen4CriteriaFirmwareVer = fd.checkForGen4Criteria(sFirmwareVersion, sKeyboardVersion);
                    if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.equals("")) {
                        sAvailableFirmwareVer = fd.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
                    } else {
                        sAvailableFirmwareVer = fd.getFirmwareForKeyboardVer(sKeyboardVersion);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    sAvailableFirmwareVer = null;
                    AppData.debuglog("Failed to get available firmware version: " + e.getMessage());
                }
                if (sAvailableFirmwareVer != null && lbInfoMap != null) {
                    byte[] baUpdateFile = fd.getGen4FlashFile(sAvailableFirmwareVer);

                    //Set update file info
                    flashFile = new FlashFile(baUpdateFile);

                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else if (lbInfoMap != null && sAvailableFirmwareVer == null) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void openLockBox(String sService) {
        openLockBox();
    }

    /**
     * Writes the key door command to the command characteristic. A successful write only means the
     * bytes were accepted; the opening itself is confirmed by the 0x0103 notification.
     */
    @Override
    public void openLockBox() {
        // In test mode a recalibration command is written first, without waiting for its result,
        // then the open command.
        if (bTestRecalc) {
            recalibrate();
        }
        if (iRetryActionCount <= 0) {
            updateDialog(AppData.getLanguageText("openingkeycompartment"));
        }
        sNotificationCheck = "OpenKeyDoor";
        writeCharacteristic(lbCommandUuid, getOpenKeyDoorBytes())
                .doOnSuccess(this::onOpenLockBoxWritten)
                .doOnError(this::onOpenLockBoxError)
                .subscribe(LockboxGen4::ignoreOpenLockBoxWrite, LockboxGen4.this::onOpenLockBoxFailure);
    }

    @Override
    public void transferLockBox(String sOwnerData, String sAgentData, String sExtraData, String sRegionData, String sResidentData, String sSpecialAccessData, String sThirdPartyData, String sTechnicianData, String sServiceSchedData, boolean bOpenAtTransfer) {
    }

    /**
     * The first argument is written as raw bytes to the transfer characteristic. applyUpdates
     * passes the validated group credential minus its last 512 hex characters. The box answers
     * 0x0501 with the new group code, and handleNotification then authenticates again.
     */
    public void transferLockBox(String lbsn, boolean bOpenAtTransfer) {
        AppData.debuglog("Transfer gen4 box");
        updateDialog(AppData.getLanguageText("transferringlockbox"));
        sNotificationCheck = "TransferBox";
        writeCharacteristic(lbTransferUuid, getTransferBytes(lbsn))
                .doOnSuccess(this::onTransferWritten)
                .doOnError(this::onTransferFailure)
                .subscribe(LockboxGen4::ignoreTransferWrite, LockboxGen4.this::onTransferError);
    }

    @Override
    public void disconnect() {
        disconnect(false, false, false);
    }

    /**
     * Runs at most one pending step per call and returns; that step calls disconnect() again when
     * done. The order is: event log read, firmware check, waiting for the BLE updates call, a
     * pending group reassignment, then teardown. The first argument skips the event read, the
     * second the firmware check, and the third both the wait and the reassignment, so
     * disconnect(true, true, true) goes straight to teardown. When not connected, only the state
     * reset and the broadcast happen.
     */
    public void disconnect(Boolean bFinishedReadingEventsState, Boolean bCheckedFirmwareState, Boolean bBLEActionState) {
        AppData.debuglog("Disconnect requested");
        disableKeepAlive();
        if (bConnected) {
            // Fetched before branching because the reassignment step needs it. The wait and
            // reassignment steps run only when AppData.getPrioritizeKeybinOpen() is true.
            JSONObject jsonBleUpdate = getbleUpdates();
            if (!bFinishedReadingEvents && !bFinishedReadingEventsState) {
                AppData.debuglog("Reading event log before disconnecting.");
                readEvents();
            } else if (!bCheckedFirmware && !bCheckedFirmwareState) {
                AppData.debuglog("Checking firmware before disconnecting.");
                checkFirmwareAuto();
            } else if (!bBLEActionState && AppData.getPrioritizeKeybinOpen() && !bBLEUpdatesCallCompleted) {
                waitForBLEUpdates("disconnect");
            } else if (!bBLEActionState && AppData.getPrioritizeKeybinOpen() && jsonBleUpdate != null && jsonBleUpdate.length() > 0 && jsonBleUpdate.has("dtgroupreassignment")) {
                AppData.debuglog("Applying updates before disconnecting.");
                // After a completed action the action becomes ReadEvents, so the authentication
                // that follows a transfer reads the event log instead of repeating the action.
                if (bCompletedBLEAction) sBLEAction = "ReadEvents";
                applyUpdates(jsonBleUpdate);
            } else {
                LogHelper.logBTEventAnalytics("disconnect_requested", null, rxBleDevice.getMacAddress(), isGen4);
                // Teardown clears the batch counters and cancels any pending upload fail-safe so
                // it cannot fire after the link is gone.
                totalPagesToUpload = 0;
                uploadedPagesCount = 0;
                tokensWrittenCount = 0;
                isWritingToken = false;
                firstEventID = -1;
                bUpdatingAllPointersBeforeFirmware = false;
                uploadStartTime = 0;
                if (uploadTimeoutHandler != null) {
                    uploadTimeoutHandler.removeCallbacksAndMessages(null);
                }
                iCurrentOffset = 0;
                sessionAuth = null;
                bConnected = false;
                bBackgroundUpdates = false;

                // The raw 2M PHY GATT is disconnected separately, since it is not part of the
                // RxAndroidBle connection.
                disconnectGatt();
                try {
                    // Clears the Android GATT cache through the queued refresh operation. When no
                    // RxAndroidBle connection was ever set, the call throws and is only logged.
                    mConnection.queue(bluetoothGattRefreshCustomOp)
                            .subscribe(LockboxGen4::onDisconnectReleased, LockboxGen4.this::onDisconnectError);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                }

                // Disposing the establishConnection subscription drops the RxAndroidBle link, and
                // the box is removed from the app's Gen4 registry.
                if (mEstablishedConnection != null && !mEstablishedConnection.isDisposed()) {
                    AppData.debuglog("disconnect");
                    mEstablishedConnection.dispose();
                    SentriSmart.removeGen4(this);
                }

                Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        } else {
            iCurrentOffset = 0;
            sessionAuth = null;
            bConnected = false;
            bBackgroundUpdates = false;
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        }
    }

    /**
     * With bV2UUID true, the current offset is scaled by 256 before the next write; for example, a
     * reported 3 becomes 768. Both branches schedule the write with the slower 18 ms delay.
     */
    public void writeFirmwarePageByOffsets(boolean bV2UUID) {
        if (!bV2UUID) {
            delayWriteFirmwarePage(true);
        } else {
            iCurrentOffset = iCurrentOffset * 256;
            delayWriteFirmwarePage(true);
        }
    }

    /**
     * Sends one firmware chunk: up to MTU − 7 bytes from the current offset, prefixed with the
     * offset itself. With an MTU of 23 and a 100-byte image, offset 0 sends bytes 0–15 and moves
     * to 16, offset 96 sends the last 4 bytes, and offset 100 sends nothing. The next chunk is
     * scheduled by the write acknowledgement, not by this method.
     */
    public void writeFirmwarePageByOffsets() {
        if (!bConnected) {
            return;
        }
        new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        LocalBroadcastManager.getInstance(AppData.getActivity());
        // Image size in bytes, since sUpdateFile holds two hex characters per byte.
        int iTotalBytes = sUpdateFile.length() / 2;
        int iStartOffset = iCurrentOffset;
        // Hex characters for at most MTU - 7 bytes, never past the end of the file
        int iHexLength = Math.min(iSupportedMTU - 7, sUpdateFile.length() / 2 - iCurrentOffset) * 2;
        byte[] baData = new byte[0];
        if (iHexLength > 0) {
            baData = readBytesFromFirmwareFile(iCurrentOffset, iHexLength);
            // Skip a page that repeats the last write
            if (Arrays.equals(baData, aLastBytesWritten)) {
                // Clearing the memory means the same chunk is sent if it is requested a second
                // time. The offset does not advance for the skipped chunk.
                aLastBytesWritten = null;
                return;
            }
        } else {
            // Past the end of the image nothing is read, and an empty array is remembered as the
            // last write.
            aLastBytesWritten = baData;
        }
        // A negative offset, as checkFirmwareFinal sets on failure, is reset to zero and nothing
        // is sent.
        if (!isOffsetValid()) {
            iCurrentOffset = 0;
            return;
        }
        // The offset advances by the chunk's byte count before the write completes, so the next
        // scheduled call continues from there unless a notification from the box moves it.
        iCurrentOffset += iHexLength / 2;
        if (baData.length > 0) {
            writeFirmwarePageBytes(baData);
        }
        // Progress is broadcast only when this chunk starts beyond the highest start reported so
        // far, so rewinds and repeats report nothing. 'PagesComplete' carries the byte offset and
        // 'TotalPages' the image size in bytes.
        if (iLastOffset < iStartOffset) {
            iLastOffset = iStartOffset;
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
            intent.putExtra("PagesComplete", iStartOffset);
            intent.putExtra("TotalPages", iTotalBytes);
            intent.putExtra("Gen4", true);
            LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
        }
        aLastBytesWritten = baData;
    }

    /**
     * Runs the whole authentication chain again with ContractorMode as the action. Clearing
     * bWroteCredentials makes the next permission notification write credentials again.
     */
    @Override
    public void reauthenticate(boolean bContractorMode) {
        bWroteCredentials = false;
        bEnableContractorMode = bContractorMode;
        sBLEAction = "ContractorMode";
        authenticate();
    }

    /**
     * Runs authentication again for any action name; performBLEAction dispatches that action once
     * authentication has finished.
     */
    public void reauthenticate(String sAction) {
        bWroteCredentials = false;
        sBLEAction = sAction;
        authenticate();
    }

    private void authenticate() {
        authenticate(true);
    }

    /**
     * Starts authentication by reading the unencrypted clock characteristic, and
     * onAuthenticateClockBytes continues the chain. The progress dialog is skipped for background
     * actions (firmware update, event read, LBInfo reads) and for retries.
     */
    private void authenticate(boolean bHandleClockRead) {
        hmSettingsUpdateMap.clear();
        bOwnerInfoUpdated = false;
        bAgentSettingsUpdated = false;
        bRegionSettingsUpdated = false;
        bApplyingUpdates = false;
        AppData.debuglog("Authenticate");
        if (!sBLEAction.equals("UpdateFirmware") && !sBLEAction.equals("ReadEvents") && !sBLEAction.equals("ReadLBInfo")
                && !sBLEAction.equals("ReadLBInfoNFC") && iRetryActionCount <= 0) {
            updateDialog(AppData.getLanguageText("authenticating"));
        }
        readCharacteristic(lbClockUnencryptedUuid)
                .doOnSuccess(clockBytes -> onAuthenticateClockBytes(bHandleClockRead, clockBytes))
                .subscribe(LockboxGen4::onAuthenticateResponse, this::onAuthenticateError);
    }

    /**
     * Package-private static accessors that let the GATT callbacks reach the static characteristic
     * and UUID state.
     */
    static BluetoothGattCharacteristic getNotificationsCharacteristic(){ return lbNotificationsCharacteristic; }
    static UUID getNotificationsUuid(){ return lbNotificationsUuid; }
    static UUID getFirmwareUpdateByOffsetsUuid(){ return lbFirmwareUpdateByOffsetsUuid; }
    static UUID getReadLBInfoUuid() { return lbReadLBInfoUuid;}
    static UUID getFirmwareUpdateHeaderV2Uuid(){ return lbFirmwareUpdateHeaderV2Uuid; }
    static UUID getFirmwareUpdateByOffsetsV2Uuid(){ return lbFirmwareUpdateByOffsetsV2Uuid; }

    /**
     * Full constructor for a discovered device. It resets the session flags, builds the raw GATT
     * callback and the cache-refresh operation, installs the RxJava error handler and copies the
     * arguments. A null device leaves rxBleDevice as the base class set it.
     */
    public LockboxGen4(Activity activity, String sLbsn, RxBleDevice device, Location lastLocation, boolean isOwned, String sOpsIntegrationConfig, Boolean apiVerified) {
        super(activity, sLbsn, device, lastLocation, isOwned, sOpsIntegrationConfig, apiVerified);

        bFinishedReadingEvents = false;
        bCheckedFirmware = false;
        bBLEUpdatesCallCompleted = false;
        bUpdatingPointers = false;
        bUpdatingAllPointersBeforeFirmware = false;
        sLastUpdatedEventID = null;
        totalPagesToUpload = 0;
        uploadedPagesCount = 0;
        tokensWrittenCount = 0;
        isWritingToken = false;
        firstEventID = -1;
        this.uploadTimeoutHandler = null;
        this.uploadStartTime = 0;

        mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                String strValue = "0x" + byteArrayToStringLilEndian(characteristic.getValue());
                String strNotification = strValue.substring(0, 6);
                AppData.debuglog("onCharacteristicChanged Notification: " + GattAttributes.getNotificationName(strNotification)
                        + ", Bytes:" + strValue);
                if(strNotification.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_COMPLETE"))
                        || strNotification.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_NOUPDATEREQUIRED"))){
                    LockboxGen4.setCheckedFirmware(LockboxGen4.this, true);
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE").putExtra("LBSN", lbsn);
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                String strValue = "0x" + byteArrayToString(characteristic.getValue());
                GattAttributes.getNotificationName(strValue);

                LockboxGen4.delayFirmwarePageWrite(LockboxGen4.this, LockboxGen4.this.bBackgroundUpdates && !LockboxGen4.getB2MPhyEnabled(LockboxGen4.this));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic,
                                             int status) {
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if(newState == 133){
                    disconnect();
                    if(getBluetoothGatt() != null){
                        getBluetoothGatt().close();
                    }
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }else if(newState == BluetoothProfile.STATE_CONNECTED) {
                    if(getBluetoothGatt() != null) {
                        getBluetoothGatt().discoverServices();
                        getBluetoothGatt().requestMtu(512);
                        getBluetoothGatt().requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                } else if (newState == -1) {
                    disconnect();
                    if(getBluetoothGatt() != null){
                        getBluetoothGatt().close();
                    }
                } else {
                    if (getBluetoothGatt() != null) {
                        getBluetoothGatt().close();
                    }
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);

                if(status == BluetoothGatt.GATT_SUCCESS) {
                    LockboxGen4.setSupportedMTU2(mtu);
                    AppData.debuglog("MTU set for 2MPhy connection: " + getSupportedMTU2());
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                AppData.debuglog("onServicesDiscovered received: " + status);

                if(status == BluetoothGatt.GATT_SUCCESS) {
                    BluetoothGattService sentriGuardService = getBluetoothGatt().getService(getSentriguardServiceUuid());
                    setLbNotificationsCharacteristic(sentriGuardService.getCharacteristic(getNotificationsUuid()));
                    setLbFirmwareUpdateByOffsetsCharacteristic(sentriGuardService.getCharacteristic(getFirmwareUpdateByOffsetsUuid()));
                    setLbFirmwareUpdateByOffsetsCharacteristicV2(sentriGuardService.getCharacteristic(getFirmwareUpdateByOffsetsV2Uuid()));

                    // Use the V2 UUIDs when the box offers the V2 firmware header characteristic
                    if (sentriGuardService.getCharacteristic(getFirmwareUpdateHeaderV2Uuid()) != null) {
                        setUseV2UUIDs(true);
                    }

                    getBluetoothGatt().setCharacteristicNotification(getNotificationsCharacteristic(), true);
                } else {
                    AppData.debuglog("onServicesDiscovered received: " + status);
                }
            }
        };

        bluetoothGattRefreshCustomOp = (gatt, rxBleCustomOperationOptions, scheduler) ->
                onRefreshGatt(gatt,rxBleCustomOperationOptions,scheduler);

        // RxJavaPlugins holds one process-wide error handler, so each new instance replaces the
        // handler installed by the previous one.
        RxJavaPlugins.setErrorHandler(this::onRxJavaUndeliverable);

        {
            this.activity = activity;
            this.lbsn = sLbsn;

            if(device != null) {
                this.rxBleDevice = device;
            }

            this.location = lastLocation;
            this.bOwned = isOwned;
            this.sOwnerCMC = sOpsIntegrationConfig;
            isGen4 = apiVerified;

            SentriSmart app = (SentriSmart)activity.getApplicationContext();
            app.appComponent.inject(this);
        }
    }

    /**
     * Synchronized, like tryWriteNextToken and onEventLogPageUploaded, so counter reads and
     * updates do not interleave. The batch is done only when both uploads and token writes reach
     * totalPagesToUpload: with 3 pages, 3 uploads and 2 tokens keep waiting, and the third token
     * success proceeds. Then, if newer firmware exists and background updates are allowed, the
     * update starts while connected; otherwise the session disconnects.
     */
    private synchronized void checkIfAllComplete() {
        boolean isFirmwareUpdate = isFirmwareUpdateAvailable();
        String flowType = isFirmwareUpdate ? "[FW_UPDATE]" : "[REGULAR_FLOW]";

        AppData.debuglog(">>> " + flowType + " Checking completion: Uploads=" + uploadedPagesCount + "/" + totalPagesToUpload +
                " | Tokens=" + tokensWrittenCount + "/" + totalPagesToUpload);

        if (uploadedPagesCount >= totalPagesToUpload && tokensWrittenCount >= totalPagesToUpload) {
            // Cancel the timeout handler since we completed successfully
            if (uploadTimeoutHandler != null) {
                uploadTimeoutHandler.removeCallbacksAndMessages(null);
            }

            long uploadDuration = System.currentTimeMillis() - uploadStartTime;
            AppData.debuglog(">>> " + flowType + " All uploads AND token writes complete!");
            AppData.debuglog(">>> " + flowType + " Total time: " + uploadDuration + "ms for " + totalPagesToUpload + " pages");
            bUpdatingAllPointersBeforeFirmware = false;

            if (isFirmwareUpdateAvailable() && bAttemptBackgroundFirmwareUpdate) {
                AppData.debuglog(">>> [FW_UPDATE] Ready to proceed with firmware update");
                if (bConnected) {
                    bBackgroundUpdates = true;
                    // bCheckedFirmware is cleared so the firmware step counts as pending again for
                    // the update that follows.
                    bCheckedFirmware = false;
                    AppData.debuglog(">>> [FW_UPDATE] Starting checkFirmwareAuto()");
                    checkFirmwareAuto();
                }
            } else {
                // No firmware update: disconnect here
                AppData.debuglog(">>> [REGULAR_FLOW] No firmware update needed, disconnecting");
                bCheckedFirmware = true; // Mark firmware check as complete
                disconnect();
            }
        } else {
            AppData.debuglog(">>> " + flowType + " Still waiting for completion...");
        }
    }

    /**
     * Compares the byte offset with the image size in bytes: a 200-character image is 100 bytes,
     * so offset 100 ends it. It then broadcasts completion and disconnects only the raw 2M PHY
     * GATT.
     */
    public static void checkIfWeAreDone() {
        // The firmware file is hex text, two characters per byte
        if (iCurrentOffset >= sUpdateFile.length() / 2) {
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
            LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
            disconnectGatt();
        }
    }

    /**
     * Subscribes to connection state changes so onConnectionStateSpam keeps bConnected in step
     * with the link.
     */
    private void ObserveBLE() {
        if (rxBleDevice != null) {
            rxBleDevice
                    .observeConnectionStateChanges()
                    .doOnComplete(() -> onObserveConnectionComplete())
                    .doOnDispose(() -> onObserveConnectionDispose())
                    .doOnSubscribe(disposable -> onObserveConnectionSubscribe(disposable))
                    .subscribe(
                            rxBleConnectionState -> onConnectionStateSpam(rxBleConnectionState),
                            throwable -> onConnectionStateError(throwable)
                    );
        }
    }

    /**
     * Static helpers that take the instance as an argument, used by callbacks and lambdas to reach
     * private fields and methods.
     */
    static void delayFirmwarePageWrite(LockboxGen4 lockbox, boolean bBackgroundUpdates) {
        lockbox.delayWriteFirmwarePage(bBackgroundUpdates);
    }

    static Single<byte[]> readCharacteristicOf(LockboxGen4 lockbox, UUID characteristicUuid) {
        return lockbox.readCharacteristic(characteristicUuid);
    }

    static void requestHigherMTUFor(LockboxGen4 lockbox) {
        lockbox.requestHigherMTU();
    }

    static void setBLEUpdatesCallCompleted(LockboxGen4 lockbox, Boolean b) {
        lockbox.bBLEUpdatesCallCompleted = b;
    }

    static void setCheckedFirmware(LockboxGen4 lockbox, Boolean b) {
        lockbox.bCheckedFirmware = b;
    }

    static void setConnectionAttempts(LockboxGen4 lockbox, Integer i) {
        lockbox.iConnectionAttempts = i;
    }
    static Integer getConnectionAttempts(LockboxGen4 lockbox){
        return lockbox.iConnectionAttempts;
    }

    static boolean getB2MPhyEnabled(LockboxGen4 lockbox){ return lockbox.b2MPhyEnabled; }

    static void setConnection(LockboxGen4 lockbox, RxBleConnection connection) {
        lockbox.mConnection = connection;
    }

    static void setEstablishedConnection(LockboxGen4 lockbox, Disposable disposable) {
        lockbox.mEstablishedConnection = disposable;
    }

    static void setFinishedReadingEvents(LockboxGen4 lockbox, Boolean b) {
        lockbox.bFinishedReadingEvents = b;
    }

    static Boolean getBLEUpdatesCallCompleted(LockboxGen4 lockbox){ return lockbox.bBLEUpdatesCallCompleted; }

    static boolean getCompletedBLEAction(LockboxGen4 lockbox){ return lockbox.bCompletedBLEAction; }

    static Boolean getCheckedFirmware(LockboxGen4 lockbox){ return lockbox.bCheckedFirmware; }

    static String getBLEAction(LockboxGen4 lockbox) { return lockbox.sBLEAction; }

    static int getSupportedMTU2() { return iSupportedMTU; }

    /**
     * Decodes the role byte from the 0x0301 notification and checks it against the action. For
     * example, 0x06 sets owner (0x04) and shackle (0x02) but not key door (0x01), so OpenKeyDoor
     * proceeds on the owner bit, while 0x02 alone makes OpenKeyDoor broadcast
     * ACTION_NO_KEYDOOR_PERMISSION. A pending group reassignment is applied before any permitted
     * action.
     */
    private void decideAuthenticatedAction(byte bytePermissionsData) {
        JSONObject bleUpdates;

        // A box with no group skips the permission bits; only a pending reassignment can come
        // before its action.
        if (noGroup()) {
            bleUpdates = getbleUpdates();
            if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                applyUpdates(bleUpdates);
            } else {
                performBLEAction();
            }

            return;
        }

        bCanUnownPermission = (bytePermissionsData & 0x10) == 0x10;
        bCheckInPermission = (bytePermissionsData & 0x08) == 0x08;
        bOwnerPermission = (bytePermissionsData & 0x04) == 0x04;
        bShacklePermission = (bytePermissionsData & 0x02) == 0x02;
        bKeydoorPermission = (bytePermissionsData & 0x01) == 0x01;

        switch (sBLEAction) {
            case "ReleaseShackle":
                if (!bOwnerPermission && !bShacklePermission) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    bleUpdates = getbleUpdates();
                    if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                        applyUpdates(bleUpdates);
                    } else {
                        performBLEAction();
                    }
                }

                break;
            case "OpenKeyDoor":
                if (!bOwnerPermission && !bKeydoorPermission) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    bleUpdates = getbleUpdates();
                    if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                        applyUpdates(bleUpdates);
                    } else {
                        performBLEAction();
                    }
                }

                break;
            // A check-in action does nothing further here.
            case "checkin":
                break;
            default:
                bleUpdates = getbleUpdates();
                if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                    applyUpdates(bleUpdates);
                } else {
                    performBLEAction();
                }
                break;
        }
    }

    /**
     * Posts the next chunk write to the main looper after 18 ms for a slow write or 10 ms
     * otherwise. The cycle of write, acknowledgement and this delay is what paces the firmware
     * transfer.
     */
    private void delayWriteFirmwarePage(boolean bSlowWrite) {
        int delayMs = bSlowWrite ? 18 : 10;
        new Handler(Looper.getMainLooper()).postDelayed(() -> onDelayWriteFirmwarePage(), delayMs);
    }

    static int getTotalPagesToUpload(LockboxGen4 lockbox) { return lockbox.totalPagesToUpload; }
    static int getUploadedPagesCount(LockboxGen4 lockbox) { return lockbox.uploadedPagesCount; }
    static int getTokensWrittenCount(LockboxGen4 lockbox) { return lockbox.tokensWrittenCount; }
    static long getUploadStartTime(LockboxGen4 lockbox) { return lockbox.uploadStartTime; }

    static void waitForBLEUpdatesOf(LockboxGen4 lockbox, String sAction) {
        lockbox.waitForBLEUpdates(sAction);
    }

    static void waitForFirmwareOf(LockboxGen4 lockbox) {
        lockbox.waitForFirmware();
    }

    /**
     * Marks the instance connected and tells listeners. It is called once notifications are set
     * up, just before authentication starts.
     */
    private void broadcastConnected() {
        bConnected = true;
        final Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Requests a new priority only when it differs from the last one granted and a connection
     * exists, with a one-second timeout. The value is remembered only on success.
     */
    private void changeConnectionPriority(int connectionPriority) {
        if (connectionPriority != iCurrentConnectionPriority && mConnection != null) {
            mConnection.requestConnectionPriority(connectionPriority, 1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                            () -> onConnectionPriorityChanged(connectionPriority),
                            throwable ->onConnectionPriorityError(throwable)
                    );
        }
    }

    /**
     * Converts an expiration written as 'yyyy-MM-dd HH:mm:ss' to lockbox time counted from
     * LB_START_TIME. The parse runs with the default time zone switched to UTC, so the text is
     * read as UTC, and the finally block restores the previous zone even when parsing fails. A
     * failure returns an empty array.
     */
    private byte[] getExpirationByteArray(String expSQL){
        byte[] uExpirationBytes = new byte[]{};

        TimeZone defaultTimeZone = TimeZone.getDefault();
        try {
            // Lockbox time counts from 2001-01-01 UTC
            long offset = LB_START_TIME;
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date minute_prior_expiration = sdf.parse(expSQL);

            uExpirationBytes = Lockbox.javaTimeToLBTime(minute_prior_expiration, offset);
        } catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
            AppData.debuglog("Gen4::getExpirationByteArray Error: " + e.getMessage());
        } finally {
            TimeZone.setDefault(defaultTimeZone);
        }

        return uExpirationBytes;
    }

    private byte[] getExtraNFCBytes() {
        return new byte[]{};
    }

    public static String getFirmwareFile() {
        return sUpdateFile;
    }

    public static BluetoothGatt getBLEGatt(){
        return mBluetoothGatt;
    }

    /**
     * Disconnects only the raw 2M PHY GATT, and only if one was opened.
     */
    public static void disconnectGatt(){
        if(mBluetoothGatt != null) mBluetoothGatt.disconnect();
    }

    /**
     * A null serial is ignored; the same serial can be added more than once.
     */
    public static void addBoxToBoxesUpdating(String lbsn){
        if(lbsn != null){
            aBoxesUpdating.add(lbsn);
        }
    }

    public static ArrayList<String> getBoxesUpdating(){
        return aBoxesUpdating;
    }

    /**
     * True when the serial appears at least once, so a serial added twice and removed once still
     * counts as updating.
     */
    public static boolean boxIsUpdating(String lbsn){
        if(aBoxesUpdating.isEmpty()){
            return false;
        }
        boolean result = aBoxesUpdating.indexOf(lbsn) > -1;
        return result;
    }

    public static void deleteAllBoxesUpdating(){
        aBoxesUpdating = new ArrayList<>();
    }

    /**
     * Turns notification bytes into hex, with the first two bytes swapped to form the code and the
     * payload ordered by length. With four bytes the two payload bytes are swapped, so
     * {01,03,AA,BB} gives '0301BBAA'. With six bytes the four payload bytes are reversed, so
     * {02,06,00,01,00,00} gives '060200000100'. Arrays of two, three, five or more than six bytes
     * keep only the code.
     */
    public static String byteArrayToStringLilEndian(byte[] array) {
        int numBytes = array.length;
        numBytes = (numBytes - 2) * 2;
        StringBuilder str = new StringBuilder(array.length);
        for (int i = 0; i < array.length; ++i) {
            if(i == 0){
                str.append(String.format("%02X", array[i]));
            } else if( i == 1) {
                str.insert(0, String.format("%02X", array[i]));
            } else if(numBytes == 4) {
                if (i % 2 == 0) {
                    str.append(String.format("%02X", array[i]));
                }
                else {
                    str.insert((i - 1) * 2, String.format("%02X", array[i]));
                }
            } else if(numBytes == 8) {
                str.insert(4, String.format("%02X", array[i]));
            }
        }

        return str.toString();
    }

    public static String byteToString(byte b)
    {
        return Lockbox.byteArrayToString(new byte[]{b});
    }

    /// Gets the bytes used by the Lockbox to recognize us.
    private byte[] getLBAuthenticationBytes() {
        byte[] umiBytes = this.sessionAuth.LBUMI(DeviceData.getUniqueID());
        byte[] sluuidBytes = getSLUUIDByteArray(AppData.getSLUUIDString());
        byte[] expirationBytes = getExpirationByteArray(this.sessionAuth.getGen4SAUTHExpiration());
        byte[] mrespBytes = this.sessionAuth.getMRESP();
        byte[] authBytes = new byte[0x28];

        ByteBuffer buff = ByteBuffer.wrap(authBytes);
        buff.put(umiBytes);
        buff.put(sluuidBytes);
        buff.put(expirationBytes);
        buff.put(mrespBytes);

        AppData.debuglog("LB_CREDENTIAL Bytes: <redacted>");

        return authBytes;
    }

    /**
     * Hex credentials from lbInfoMap under 'lbcredentials'. A missing entry or unparsable text
     * gives an empty array.
     */
    private byte[] getLBCredentialBytes() {
        byte[] credentials = {};

        try {
            if (this.lbInfoMap != null && this.lbInfoMap.get("lbcredentials") != null) {
                credentials = Lockbox.hexStringToByteArray(this.lbInfoMap.get("lbcredentials").toString());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
        }

        return credentials;
    }

    /**
     * Fixed two-byte command written to the command characteristic.
     */
    private byte[] getReleaseShackleBytes() {
        byte[] releaseShackleBytes = hexStringToByteArray("0065");

        AppData.debuglog("LB_RELSHACKLE Bytes: " + byteArrayToString(releaseShackleBytes));

        return releaseShackleBytes;
    }

    /**
     * Without a location this is the fixed two-byte form. With one it becomes 18 bytes: a length
     * byte of 16, the command byte 0x60, then both coordinates as big-endian doubles. In the
     * fallback, the leading 0x00 sits where the 16 goes, with nothing after the command. The
     * location falls back to PropertiesData when none was given at construction.
     */
    private byte[] getOpenKeyDoorBytes() {
        byte[] openKeyDoorBytes = hexStringToByteArray("0060");

        if (this.location == null) {
            this.location = PropertiesData.getLocation();
        }
        if (this.location != null) {
            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();
            ByteBuffer.wrap(this.latitude).putDouble(latitude);
            ByteBuffer.wrap(this.longitude).putDouble(longitude);
            byte[] latlong = new byte[this.latitude.length + this.longitude.length];
            System.arraycopy(this.latitude, 0, latlong, 0, this.latitude.length);
            System.arraycopy(this.longitude, 0, latlong, this.latitude.length, this.longitude.length);

            byte[] commandBytes = hexStringToByteArray("60");
            byte[] lengthBytes = new byte[]{ (byte) (latlong.length & 0xFF)};
            openKeyDoorBytes = new byte[lengthBytes.length + commandBytes.length + latlong.length];
            ByteBuffer buff = ByteBuffer.wrap(openKeyDoorBytes);
            buff.put(lengthBytes);
            buff.put(commandBytes);
            buff.put(latlong);
        }

        AppData.debuglog("LB_OPENKEY Bytes: " + byteArrayToString(openKeyDoorBytes));

        return openKeyDoorBytes;
    }

    /**
     * Fixed two-byte command that recalibrate writes to the command characteristic.
     */
    private byte[] getRecalibrateBytes() {
        byte[] recalibrateBytes = hexStringToByteArray("006A");

        AppData.debuglog("FIND_POSITION Bytes: " + byteArrayToString(recalibrateBytes));

        return recalibrateBytes;
    }

    /**
     * Takes the decimal SLUUID and returns its four lowest-order bytes, lowest first; shorter
     * values leave the remaining bytes zero. For '258' (0x0102), toByteArray gives {0x01, 0x02}
     * and the result is {0x02, 0x01, 0x00, 0x00}. A non-decimal string makes BigInteger throw
     * NumberFormatException.
     */
    private byte[] getSLUUIDByteArray(String uuid) {
        byte[] sluuidbytes = {0x00, 0x00, 0x00, 0x00};

        BigInteger bi = new BigInteger(uuid);
        byte[] uuidBytes = bi.toByteArray();

        int j = 0;
        int i = uuidBytes.length - 1;

        // Lowest-order bytes first
        for (; j < sluuidbytes.length; j++) {
            sluuidbytes[j] = uuidBytes[i];
            i--;
            if (i < 0) {
                break;
            }
        }

        return sluuidbytes;
    }

    /**
     * Maps a '0x' code to its constant name for logging. Null gives UNKNOWN_NOTIFICATION, and an
     * unlisted code gives UNKNOWN_NOTIFICATION_ followed by the code.
     */
    public static String getNotificationConstantName(String notificationString) {
        String notificationConstantName;
        if (notificationString == null) {
            notificationConstantName = "UNKNOWN_NOTIFICATION";
        } else {
            switch (notificationString) {
                case "0x0102":
                    notificationConstantName = "STATUS_SHACKLE_RELEASED";
                    break;
                case "0x0103":
                    notificationConstantName = "STATUS_KEYDOOR_RELEASED";
                    break;
                case "0x0107":
                    notificationConstantName = "STATUS_LOCKED_POSITION";
                    break;
                case "0x0104":
                    notificationConstantName = "STATUS_KEYDOOR_OPEN";
                    break;
                case "0x0105":
                    notificationConstantName = "STATUS_KEYDOOR_CLOSED";
                    break;
                case "0x0501":
                    notificationConstantName = "STATUS_XFER_COMPLETE";
                    break;
                case "0x05FB":
                    notificationConstantName = "STATUS_XFER_WRONGLBSN";
                    break;
                case "0x05FA":
                    notificationConstantName = "STATUS_XFER_EXPIRED";
                    break;
                case "0x05FD":
                    notificationConstantName = "STATUS_XFER_INVALIDSIG";
                    break;
                case "0x05FE":
                    notificationConstantName = "STATUS_XFER_NOTAUTH";
                    break;
                case "0x05FC":
                    notificationConstantName = "STATUS_XFER_FAULT";
                    break;
                case "0x05F9":
                    notificationConstantName = "STATUS_XFER_IGNORED";
                    break;
                case "0x03FE":
                    notificationConstantName = "STATUS_CRED_NOTAUTH";
                    break;
                case "0x03FD":
                    notificationConstantName = "STATUS_CRED_INVALIDSIG";
                    break;
                case "0x03F8":
                    notificationConstantName = "STATUS_CRED_WRONGGROUP";
                    break;
                case "0x03F7":
                    notificationConstantName = "STATUS_CRED_TOOSOON";
                    break;
                case "0x03F6":
                    notificationConstantName = "STATUS_CRED_TOOLATE";
                    break;
                case "0x03F9":
                    notificationConstantName = "STATUS_CRED_WRONGLBSN";
                    break;
                case "0x03FB":
                    notificationConstantName = "STATUS_CRED_WRONGUSER";
                    break;
                case "0x03FA":
                    notificationConstantName = "STATUS_CRED_INVALIDTYPE";
                    break;
                case "0x03FC":
                    notificationConstantName = "STATUS_CRED_FAULT";
                    break;
                case "0x0301":
                    notificationConstantName = "STATUS_CRED_PERMISSIONS";
                    break;
                case "0x08FD":
                    notificationConstantName = "STATUS_SETCLOCK_FAULT";
                    break;
                case "0x0801":
                    notificationConstantName = "STATUS_SETCLOCK_SUCCESS";
                    break;
                case "0x08FC":
                    notificationConstantName = "STATUS_SETCLOCK_WRONGCOUNTER";
                    break;
                case "0x08FE":
                    notificationConstantName = "STATUS_SETCLOCK_INVALIDSIG";
                    break;
                case "0x0201":
                    notificationConstantName = "STATUS_AUTH_SUCCESS";
                    break;
                case "0x02FD":
                    notificationConstantName = "STATUS_AUTH_FAIL";
                    break;
                case "0x02FE":
                    notificationConstantName = "STATUS_AUTH_FAULT";
                    break;
                case "0x02FC":
                    notificationConstantName = "STATUS_AUTH_EXPIRED";
                    break;
                case "0x0901":
                    notificationConstantName = "STATUS_FINALTEST_STDONE";
                    break;
                case "0x0601":
                    notificationConstantName = "STATUS_FWUPDATE_ERASED";
                    break;
                case "0x0604":
                    notificationConstantName = "STATUS_FWUPDATE_COMPLETE";
                    break;
                case "0x06FD":
                    notificationConstantName = "STATUS_FWUPDATE_WRONGDEVICE";
                    break;
                case "0x06FC":
                    notificationConstantName = "STATUS_FWUPDATE_NOUPDATEREQUIRED";
                    break;
                case "0x0602":
                    notificationConstantName = "STATUS_FWUPDATE_PAGEWRITTEN";
                    break;
                case "0x06FB":
                    notificationConstantName = "STATUS_FWUPDATE_HEADERNOTWRITTEN";
                    break;
                case "0x06FE":
                    notificationConstantName = "STATUS_FWUPDATE_WRONGPAGE";
                    break;
                case "0x0603":
                    notificationConstantName = "STATUS_FWUPDATE_EXPECTEDBYTE";
                    break;
                case "0x0701":
                    notificationConstantName = "STATUS_EVENTLOG_TOKENSUCCESS";
                    break;
                case "0x07FE":
                    notificationConstantName = "STATUS_EVENTLOG_INVALIDTOKEN";
                    break;
                case "0x07FD":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGLBSN";
                    break;
                case "0x07FC":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGPAGE";
                    break;
                case "0x07FB":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGSIG";
                    break;
                case "0x01F7":
                    notificationConstantName = "STATUS_MECH_COLD_PROGRESS";
                    break;
                case "0x01F1":
                    notificationConstantName = "STATUS_MECH_STALL";
                    break;
                case "0x01F6":
                    notificationConstantName = "STATUS_MECH_FAIL";
                    break;
                case "0x04FE":
                    notificationConstantName = "STATUS_COMMAND_NOKEYPERMISSION";
                    break;
                case "0x04FD":
                    notificationConstantName = "STATUS_COMMAND_NOSHACKLEPERMISSION";
                    break;
                case "0x04FF":
                    notificationConstantName = "STATUS_COMMAND_NOOWNERPERMISSION";
                    break;
                case "0x0402":
                    notificationConstantName = "STATUS_COMMAND_EVENTLOGPTRS";
                    break;
                default:
                    notificationConstantName = "UNKNOWN_NOTIFICATION_" + notificationString;
            }
        }
        return notificationConstantName;
    }

    /**
     * Returns the display name when a lower-cased key matches, otherwise the input unchanged.
     * Callers pass UUID.toString(), which is lower case.
     */
    public static String getUUIDName(String uuidString) {
        String name = uuidString;
        for (HashMap.Entry<String, String> entry : gen4UUIDs.entrySet()) {
            if (name.equals(entry.getKey().toLowerCase())) {
                name = entry.getValue();
                break;
            }
        }
        return name;
    }

    private byte[] getTransferBytes(String determination) {
        byte[] ANSByte = hexStringToByteArray(determination);

        return ANSByte;
    }

    public static String getUpdateHeader() {
        return sUpdateHeader;
    }

    static BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    public static int getOffset() {
        return iCurrentOffset;
    }

    static UUID getSentriguardServiceUuid() {
        return sentriguardServiceUuid;
    }

    public static int getSupportedMTU() {
        return iSupportedMTU;
    }

    /**
     * Repeats the lookup that checkFirmwareAuto performs and, as a side effect, overwrites
     * sGen4CriteriaFirmwareVer and sAvailableFirmwareVer. Only the part after the first '.' is
     * compared, as an integer, with the installed firmware: '4.25' against '24' gives 25 > 24, so
     * the result is true. Non-numeric parts make Integer.parseInt throw.
     */
    private boolean isFirmwareUpdateAvailable() {
        FirmwareData firmwareData = new FirmwareData();
        String keyboardVer = lbInfoMap.get("keyboardver").toString();
        String firmwareVer = lbInfoMap.get("firmwarever").toString();
        boolean fwUpdateAvailable = false;
        if (!keyboardVer.isEmpty() && !firmwareVer.isEmpty()) {
            sGen4CriteriaFirmwareVer = firmwareData.checkForGen4Criteria(firmwareVer, keyboardVer);
            if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.isEmpty()) {
                sAvailableFirmwareVer = firmwareData.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
            } else {
                sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(keyboardVer);
            }
            if (sAvailableFirmwareVer != null && !sAvailableFirmwareVer.isEmpty()) {
                String firmVer = sAvailableFirmwareVer;
                if (firmVer.contains(".")) {
                    firmVer = sAvailableFirmwareVer.substring(sAvailableFirmwareVer.indexOf(".") + 1);
                }
                if (Integer.parseInt(firmVer) > Integer.parseInt(firmwareVer)) {
                    fwUpdateAvailable = true;
                }
            }
        }

        return fwUpdateAvailable;
    }

    private static boolean isOffsetValid(){
        return (iCurrentOffset >= 0);
    }



    static void setSupportedMTU2(int supportedMTU) {
        LockboxGen4.iSupportedMTU = supportedMTU;
    }

    static void setLbFirmwareUpdateByOffsetsCharacteristic(BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristic) {
        LockboxGen4.lbFirmwareUpdateByOffsetsCharacteristic = lbFirmwareUpdateByOffsetsCharacteristic;
    }

    static void setUseV2UUIDs(boolean useV2UUIDs) {
        LockboxGen4.bUseV2UUIDs = useV2UUIDs;
    }






    private static void onObserveConnectionComplete() throws Exception {
        Log.i("Analytics", "observeConnectionOnComplete");
    }

    private static void onObserveConnectionDispose() throws Exception {
        Log.i("Analytics", "observeConnectiondoOnDispose");
    }

    private static void onObserveConnectionSubscribe(Disposable disposable) throws Exception {
        Log.i("Analytics", "observeConnectionDoOOnSubscribe");

    }

    /**
     * Repeats of the same state are ignored. Each real change stops the keep-alive and sets
     * bConnected to true only for CONNECTED.
     */
    private void onConnectionStateSpam(RxBleConnection.RxBleConnectionState rxBleConnectionState) throws Exception {
        Log.i("Analytics", "Spam Connection State");
        // Filter out duplicate events based on state change
        if (rxBleConnectionState != sLastConnectionState) {
            logConnectionState(rxBleConnectionState);
            sLastConnectionState = rxBleConnectionState;
            disableKeepAlive(); // Kill keep alive when connection state changes
            if (rxBleConnectionState.equals(RxBleConnection.RxBleConnectionState.CONNECTED)) {
                bConnected = true;
            } else {
                bConnected = false;
            }
        }
    }

    private void logConnectionState(RxBleConnection.RxBleConnectionState rxBleConnectionState) {
        LogHelper.logBTEventAnalytics("connection_state -> " + rxBleConnectionState, null, rxBleDevice.getMacAddress(), isGen4);
        AppData.debuglog("Connection state: " + rxBleConnectionState);
    }

    private void onConnectionStateError(Throwable throwable) throws Exception {
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        AppData.debuglog("Error obtaining connection state: " + throwable.getMessage());
    }

    /**
     * Continues authentication with the clock just read. When sureOfClock is set and the session
     * is online, a device clock that differs from the lockbox by at least the configured threshold
     * triggers a server clock update through SetClockCall; otherwise LBInfo is read. With a 300000
     * ms threshold, a 400000 ms difference calls SetClockCall and a 200000 ms difference reads
     * LBInfo. When sureOfClock is not set, LBInfo is skipped: firmware 15 or a background action
     * goes straight to performBLEAction, and anything else goes to readLBAuth.
     */
    private void onAuthenticateClockBytes(boolean sureOfClock, byte[] clockBytes) throws Exception {
        LogHelper.logBTEventAnalytics("authenticate_clockbytes_rcvd", null, rxBleDevice.getMacAddress(), isGen4);
        String lbTime = Lockbox.lbTimeToJavaTime(clockBytes, true, LB_START_TIME);
        sClockBytes = Lockbox.byteArrayToString(clockBytes);

        // Publishes the clock bytes and the realtime moment of the read on Abao's static fields.
        Abao.sLBClockBytes = sClockBytes;

        lCurrentTime = SystemClock.elapsedRealtime();
        Abao.authMillis = lCurrentTime;
        AppData.debuglog("Gen4 Clock Bytes: " + sClockBytes);
        Date lbDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lbTime);
        lbClockTime = Tools.dateToUTCString(lbDate);
        Date deviceDate = new Date();

        long lbTimeLong = lbDate.getTime();
        long deviceTimeLong = deviceDate.getTime();

        // Positive when the device clock is ahead of the lockbox; only the absolute value is
        // compared with the threshold.
        long difference = deviceTimeLong - lbTimeLong;
        long clockResetValue = AppData.getLockboxClockResetThresholdMilliseconds();
        AppData.debuglog("Device time: " + deviceDate + " [" + deviceTimeLong + "]");
        AppData.debuglog("Lockbox time: " + lbDate + " [" + lbTimeLong + "]");
        AppData.debuglog("Difference: " + difference);
        AppData.debuglog("Clock reset threshold: " + clockResetValue);

        if (sureOfClock) {
            if (!Api.getUsingOfflineMode()) {
                if (Math.abs(difference) >= clockResetValue) {
                    LogHelper.logBTEventAnalytics("authenticate_set_clock_called", null, rxBleDevice.getMacAddress(), isGen4);
                    SetClockCall setClockCall = new SetClockCall();
                    setClockCall.activity = activity;
                    setClockCall.lockboxGen4 = this;
                    setClockCall.execute(lbsn);
                } else {
                    LogHelper.logBTEventAnalytics("authenticate_read_lb_info", null, rxBleDevice.getMacAddress(), isGen4);
                    readLBInfo();
                }
            } else {
                LogHelper.logBTEventAnalytics("authenticate_read_lb_info", null, rxBleDevice.getMacAddress(), isGen4);
                readLBInfo();
            }
        } else {
            LogHelper.logBTEventAnalytics("authenticate_not_sure", null, rxBleDevice.getMacAddress(), isGen4);
            if (lbInfoMap != null && lbInfoMap.get("firmwarever").toString().equals("15")) {
                performBLEAction();
            } else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
                performBLEAction();
            } else {
                readLBAuth();
            }
        }
    }

    private static void onAuthenticateResponse(byte[] response) throws Exception {
    }

    private void onAuthenticateError(Throwable throwable) throws Exception {
        LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "error " + "authenticating ", rxBleDevice.getMacAddress(), isGen4);
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        AppData.debuglog("Error: " + throwable.getMessage());
    }

    private void onConnectionPriorityChanged(int response) throws Exception {
        iCurrentConnectionPriority = response;
    }

    private static void onConnectionPriorityError(Throwable throwable) throws Exception {



    }

    private void onDelayWriteFirmwarePage() {
        writeFirmwarePageByOffsets();
    }

    private static void onDisconnectReleased(Void aVoid) throws Exception {


    }

    private void onDisconnectError(Throwable throwable) throws Exception {
        LogHelper.logBTEventErrorAnalytics("error", "error releasing connection with " + (throwable != null ? throwable.getMessage() : ""), rxBleDevice.getMacAddress(), isGen4);
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        AppData.debuglog("clear Cache error: " + throwable.getMessage());
    }

    /**
     * Installed as the process-wide RxJava error handler. A BLE error delivered after its
     * subscriber was gone is logged and dropped; anything else is logged and rethrown from the
     * handler.
     */
    private void onRxJavaUndeliverable(Throwable throwable) throws Exception {

        if ((throwable instanceof UndeliverableException) && (throwable.getCause() instanceof BleException)) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), true);
            return;
        }

        LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        throw new Exception(throwable);

    }

    /**
     * Clears the GATT cache through the hidden BluetoothGatt.refresh() method.
     * Returns an empty Observable delayed by 500 ms on success, or an error Observable otherwise.
     */
    private Observable onRefreshGatt(BluetoothGatt value, RxBleGattCallback gattEventSource, Scheduler scheduler) throws Throwable {

        try {
            // refresh is looked up by reflection because it is not part of the public
            // BluetoothGatt API. Each reflection failure is logged and returned as an error
            // Observable.
            Method refresh = value.getClass().getMethod("refresh");
            Boolean good = (Boolean) refresh.invoke(value);
            if (good) {
                // The empty Observable completes only after 500 ms, so the custom operation holds
                // the RxAndroidBle operation queue for that time.
                return Observable.empty().delay(500, TimeUnit.MILLISECONDS);
            } else {
                return Observable.error(new RuntimeException("BluetoothGatt.refresh() returned false"));
            }
        } catch (NoSuchMethodException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        } catch (IllegalAccessException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        } catch (InvocationTargetException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        }

    }

    private static void onNotificationsSubscribe(Disposable disposable) throws Exception {
        Log.i("Analytics", "setupNotfiicationOnSubscribe");

    }

    /**
     * Emitted once notifications are enabled, the point at which the box can be talked to: the
     * connection is broadcast and authentication starts.
     */
    private void onNotificationsSubscribed(Observable observable) throws Exception {
        LogHelper.logBTEventAnalytics("setup_notifications_subscribed", null, rxBleDevice.getMacAddress(), isGen4);
        AppData.debuglog("Subscribed to gen4 notifications");
        broadcastConnected();
        authenticate();

    }

    /**
     * Identity transform. The flatMap that calls it flattens the emitted notification Observable
     * into its byte arrays.
     */
    private static ObservableSource onNotificationsTransform(Observable upstream) throws Exception {
        return upstream;

    }

    /**
     * The rejected token was not deleted, so it is written again along the flow that wrote it.
     */
    private void retryInvalidEventLogToken() {
        // Clears the in-flight mark first so tryWriteNextToken does not treat the rejected write
        // as still pending.
        isWritingToken = false;
        if (bUpdatingAllPointersBeforeFirmware) {
            tryWriteNextToken();
        } else {
            updateEventLogPointers();
        }
    }

    /**
     * Error path of the notification stream: it starts an event log read.
     */
    private void onNotificationsReadEvents() {
        readEvents();
    }

/*
Response Messages and Notifications
------------------------------------------------------------------------------------------------------
code[0] = 01 is a notification/command response, 02 is an authentication result, 03 credential result
04 is an command error, 06 is firmware related, 07 is event logging related
-----------------------------------------------------------------------------------------------------
Check Notifications and Auth Notifications
0x0102 - SENTRY_STATUS_RELEASED
0x0103 - SENTRY_STATUS_DOOR_RELEASED
0x0104 - SENTRY_STATUS_DOOR_OPEN
0x0105 - SENTRY_STATUS_DOOR_CLOSED
0x0107 - SENTRY_STATUS_LOCKED

0x0201 - SENTRY_STATUS_AUTH_SUCCESS
0x02FC - SENTRY_STATUS_AUTH_EXPIRED
0x02FD - SENTRY_STATUS_AUTH_FAILED
0x02FE - SENTRY_STATUS_AUTH_FAULT

0x0301 - SENTRY_STATUS_CRED_PERMISSIONS

command error Notifications
0x04FD - SENTRY_STATUS_NOSHACKLEPERMISSION
0x04FE - SENTRY_STATUS_NOKEYPERMISSION

firmware Notifications
0x0601 - SENTRY_STATUS_FWUPDATE_ERASED
0x0602 - SENTRY_STATUS_FWUPDATE_PAGEWRITTEN
0x0603 - SENTRY_STATUS_FWUPDATE_EXPECTEDBYTES
0x0604 - SENTRY_STATUS_FWUPDATE_COMPLETE
0x06FB - SENTRY_STATUS_FWUPDATE_HEADERNOTWRITTEN
0x06FD - SENTRY_STATUS_FWUPDATE_WRONGDEVICE
0x06FE - SENTRY_STATUS_FWUPDATE_WRONGPAGE

event and token Notifications
0x0701 - SENTRY_STATUS_EVENTLOG_TOKEN_SUCCESS

0x07FD - SENTRY_STATUS_EVENTLOG_WRONGLBSN
0x07FB - SENTRY_STATUS_EVENTLOG_WRONGSIG
0x07FC - SENTRY_STATUS_EVENTLOG_WRONGPAGE
0x07FE - SENTRY_STATUS_EVENTLOG_INVALIDTOKEN

 //Credential related
 0x03FA- SENTRY_STATUS_CRED_INVALIDTYPE
 0x03FB - SENTRY_STATUS_CRED_WRONGUSER
 0x03FC - SENTRY_STATUS_CRED_FAULT
 0x03FD - SENTRY_STATUS_CRED_INVALIDSIG
 0x03FE - SENTRY_STATUS_CRED_NOTAUTH
 */

    private void handleNotification(byte[] tmp) throws Exception {

        // Two switches on the same code: the first parses the payloads that need it, and the
        // second logs, broadcasts and moves the current flow on.
        if (tmp != null) {
            String hexString;
            LocalBroadcastManager broadcastManager;

            AppData.debuglog("notification response " + Arrays.toString(tmp));
            hexString = "0x" + byteArrayToStringLilEndian(tmp);
            AppData.debuglog("notification response converted " + hexString);
            String name = hexString.substring(0,6);
            AppData.debuglog("Notification name: " + name + " (" + getNotificationConstantName(name) + ")");
            int length = hexString.length();
            // The shared firmware offset is zeroed for every notification before the switches.
            // Only the page-written, wrong-page and expected-byte codes set it again.
            setOffset(0);

            switch (name) {
                case "0x0301":
                    // At least 10 characters means '0x', the code and two payload bytes, which
                    // only a four-byte notification provides. For bytes {01,03,07,00} the hex is
                    // '0x03010007', so permsarr is {0x00, 0x07} and the role byte is 0x07, the
                    // byte right after the code.
                    if (length >= 10) {
                        byte[] permsarr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        logRoleAndPermissions(lbInfoMap, permsarr[1]);
                        LogHelper.logBTEventAnalytics("STATUS_CRED_PERMISSIONS", null, rxBleDevice.getMacAddress(), isGen4);
                        byte permissions = permsarr[0];
                        byte role = permsarr[1];
                        // Credential sequence: for a box with a group, the first 0x0301 after
                        // authentication writes credentials, and the box then sends 0x0301 again,
                        // which now goes to decideAuthenticatedAction. A box with no group decides
                        // at once. A pending group reassignment takes precedence in both cases.
                        if(bWroteCredentials){
                            decideAuthenticatedAction(role);
                        }else{
                            if(lbInfoMap != null && lbInfoMap.get("groupcode").equals("FFFFFFFF")){
                                bWroteCredentials = false;
                                JSONObject updates = getbleUpdates();
                                if(updates != null && updates.length() > 0 && updates.has("dtgroupreassignment")) {
                                    applyUpdates(updates);
                                }else{
                                    decideAuthenticatedAction(role);
                                }
                            }else {
                                JSONObject updates = getbleUpdates();
                                if(updates != null && updates.length() > 0 && updates.has("dtgroupreassignment")) {
                                    applyUpdates(updates);
                                }else {
                                    writeCredentials();
                                    bWroteCredentials = true;
                                }
                            }
                        }
                    }
                    break;
                case "0x0501":
                    if (length >= 10) {
                        // The group code payload is two bytes from a four-byte notification or
                        // four bytes from a six-byte one, in the order byteArrayToStringLilEndian
                        // leaves them.
                        byte[] groupcodearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        Log.i("Analytics", "STATUS_XFER_COMPLETE Group code before: " + getGroupCode());
                        LogHelper.logBTEventAnalytics("STATUS_XFER_COMPLETE_NOTIFICATION_BYTES", null, rxBleDevice.getMacAddress(), isGen4);
                        setGroupCode(groupcodearr);
                        Log.i("Analytics", "STATUS_XFER_COMPLETE Group code after: " + getGroupCode());
                        if(lbInfoMap != null) {
                            lbInfoMap.put("groupcode", getGroupCode());
                        }
                        // A transfer to no group leaves the box unowned.
                        if("FFFFFFFF".equals(sGroupCode)){
                            bOwned = false;
                        }
                    }
                    break;
                case "0x0602":
                    if (length >= 10) {
                        // Six-byte notifications carry a 32-bit offset read from the reversed
                        // payload, so {02,06,00,01,00,00} gives 256. Four-byte notifications carry
                        // 16 bits.
                        byte[] pagearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_PAGEWRITTEN", null, rxBleDevice.getMacAddress(), isGen4);
                        if (length >= 14) {// 4 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 24) | ((pagearr[1] & 0xff) << 16)
                                    | ((pagearr[2] & 0xff) << 8) | (pagearr[3] & 0xff));
                        } else {// 2 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 8) | (pagearr[1] & 0xff));
                        }
                    }
                    break;
                case "0x06FE":
                    if (length >= 10) {
                        byte[] pagearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGPAGE", null, rxBleDevice.getMacAddress(), isGen4);
                        AppData.debuglog("failed to write page");

                        if (length >= 14) {// 4 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 24) | ((pagearr[1] & 0xff) << 16)
                                    | ((pagearr[2] & 0xff) << 8) | (pagearr[3] & 0xff));
                        } else {// 2 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 8) | (pagearr[1] & 0xff));
                        }
                    }
                    break;
                default:
                    break;
            }


            AppData.debuglog("gen4 Notification: " + name);
            broadcastManager = LocalBroadcastManager.getInstance(AppData.getActivity());
            switch (name) {
                case "0x0102"://shackle released
                    LogHelper.logBTEventAnalytics("STATUS_SHACKLE_RELEASED", null, rxBleDevice.getMacAddress(), isGen4);
                    String className = "";
                    try {
                        className = activity != null ? activity.getClass().getName() : "";
                    }catch(Exception e){
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), false);
                        AppData.debuglog("Failed to get class name in LockboxGen4 SHACKLE_RELEASED: " + e.getMessage());
                    }
                    // The app event records which screen was active; the class name stays empty
                    // when it cannot be read.
                    AppData.storeAppEvent(lbsn, "Release shackle", className);
                    bCompletedBLEAction = true; //Don't report failure
                    AppData.debuglog("shackle released");
                    final Intent broadcast = new Intent("com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
                    break;
                case "0x0103"://key door released / compartment opened
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_RELEASED", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.storeAppEvent(lbsn, "Open key compartment", activity.getClass().getName());
                    bCompletedBLEAction = true; //Don't report failure
                    bKeyDoorOpenedThisSession = true;
                    AppData.debuglog("key door opened");
                    final Intent broadcast2 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast2);
                    // Reports the access through the API at once when that option is on. The
                    // pointer notification has its own threshold-based report.
                    if (AppData.getReportAccessEventsByAPI()) {
                        sendLockboxAccessedEvent();
                    }
                    break;
                case "0x0104"://key door open
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_OPEN", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Key door is open");
                    final Intent broadcast3 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_OPEN");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast3);
                    break;
                case "0x0105"://key door closed
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_CLOSED", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Key door is closed");
                    final Intent broadcast4 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_CLOSED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast4);
                    break;
                case "0x0107"://In locked position - Shackle Locked
                    LogHelper.logBTEventAnalytics("STATUS_LOCKED_POSITION", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("gen4 locked position");
                    final Intent broadcast5 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast5);
                    break;
                case "0x01F1"://mechanical stall
                    LogHelper.logBTEventAnalytics("STATUS_MECH_STALL", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Mechanical Stall");
                    final Intent mechStall = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechStall);
                    break;
                case "0x01F6"://mechanical fail
                    LogHelper.logBTEventAnalytics("STATUS_MECH_FAIL", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Mechanical Fail");
                    final Intent mechFail = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechFail);
                    break;
                case "0x01F7"://mechanism cold progress
                    LogHelper.logBTEventAnalytics("STATUS_MECH_COLD_PROGRESS", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Mech Cold Progress");
                    final Intent mechCold = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_COLD_PROGRESS");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechCold);
                    break;
                case "0x0201":// auth success
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_SUCCESS", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Auth Success");
                    break;
                case "0x02FC"://auth expired
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_EXPIRED", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Auth expired");
                    disconnect();
                    final Intent expired = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(expired);
                    break;
                case "0x02FD"://auth failed
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_FAIL", null, rxBleDevice.getMacAddress(), isGen4);
                    // During an NFC LBInfo read or an event read, the failure is ignored and the
                    // connection kept. The return ends the method, which has no code after the
                    // switch.
                    if (sBLEAction.equals("ReadLBInfoNFC") || sBLEAction.equals("ReadEvents")) {
                        return;
                    }

                    AppData.debuglog("Gen4 Auth Failed");
                    disconnect();
                    // Static flag that tells other code authentication failed.
                    bRetryFailedAuth = true;
                    final Intent failed = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(failed);
                    break;
                case "0x02FE"://auth fault
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_FAULT", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Auth Fault");
                    disconnect();
                    final Intent fault = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(fault);
                    break;
                case "0x03F6"://credential too late
                    LogHelper.logBTEventAnalytics("STATUS_CRED_TOOLATE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Cred too late");
                    final Intent credTooLate = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credTooLate);
                    break;
                case "0x03F7"://credential too soon
                    LogHelper.logBTEventAnalytics("STATUS_CRED_TOOSOON", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Cred too soon");
                    final Intent credTooSoon = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credTooSoon);
                    break;
                case "0x03F8"://credential wrong group
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGGROUP", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 wrong group");
                    final Intent credWrongGroup = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongGroup);
                    break;
                case "0x03F9"://credential wrong lbsn
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGLBSN", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 wrong lbsn");
                    final Intent credWrongLbsn = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongLbsn);
                    break;
                case "0x03FA"://credential invalid type
                    LogHelper.logBTEventAnalytics("STATUS_CRED_INVALIDTYPE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 invalid type");
                    final Intent credInvalidType = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credInvalidType);
                    break;
                case "0x03FB"://credential wrong user
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGUSER", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 wrong user");
                    final Intent credWrongUser = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongUser);
                    break;
                case "0x03FC"://credential fault
                    LogHelper.logBTEventAnalytics("STATUS_CRED_FAULT", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 cred fault");
                    final Intent credFault = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credFault);
                    break;
                case "0x03FD"://credential invalid signature
                    LogHelper.logBTEventAnalytics("STATUS_CRED_INVALIDSIG", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 invalid sig");
                    final Intent credInvalidSig = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credInvalidSig);
                    break;
                case "0x03FE"://credential not authenticated
                    LogHelper.logBTEventAnalytics("STATUS_CRED_NOTAUTH", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 not auth");
                    final Intent credNotAuth = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credNotAuth);
                    break;
                case "0x0402"://Event log pointers, each one 2 bytes little endian
                    // Read from the raw bytes because byteArrayToStringLilEndian keeps no payload
                    // at this length. Each pointer is two bytes little-endian at indexes 2–11:
                    // tmp[2]=0x10 and tmp[3]=0x00 become '0010', which is 16.
                    if (tmp.length < 12) {
                        AppData.debuglog("Event log pointers notification too short: " + tmp.length);
                        break;
                    }
                    byte[] canid = new byte[]{tmp[3], tmp[2]};
                    String nCanid = Lockbox.byteArrayToString(canid);
                    byte[] cpid = new byte[]{tmp[5], tmp[4]};
                    String nCpid = Lockbox.byteArrayToString(cpid);
                    byte[] cpit = new byte[]{tmp[7], tmp[6]};
                    String nCpit = Lockbox.byteArrayToString(cpit);
                    byte[] pgNextPlain = new byte[]{tmp[9], tmp[8]};
                    String nPgNextPlain = Lockbox.byteArrayToString(pgNextPlain);
                    byte[] pgNextSecure = new byte[]{tmp[11], tmp[10]};
                    String nPgNextSecure = Lockbox.byteArrayToString(pgNextSecure);

                    eventLogPgStart = Integer.parseInt(nCanid, 16);
                    eventLogPgEnd = Integer.parseInt(nCpid, 16);
                    eventLogPgUpload = Integer.parseInt(nCpit, 16);
                    eventLogPgNextPlain = Integer.parseInt(nPgNextPlain, 16);
                    eventLogPgNextSecure = Integer.parseInt(nPgNextSecure, 16);


                    //How many pages to actually read
                    eventLogPagesToRead = EventLogHelper.calculatePagesToRead(eventLogPgStart, eventLogPgEnd, eventLogPgUpload);

                    AppData.debuglog("Event log pointers read.");
                    AppData.debuglog("pgStart " + eventLogPgStart);
                    AppData.debuglog("pgEnd " + eventLogPgEnd);
                    AppData.debuglog("pgUpload " + eventLogPgUpload);
                    AppData.debuglog("pgNextPlain " + eventLogPgNextPlain);
                    AppData.debuglog("pgNextSecure " + eventLogPgNextSecure);
                    AppData.debuglog("Number of pages to upload(pgEnd - pgUpload): " + eventLogPagesToRead);

                    int accessLogThreshold = AppData.getAccessLogPageThreshold();
                    AppData.debuglog("Current event log threshold: " + accessLogThreshold);

                    // A session that opened the key door and has more pages to read than the
                    // threshold reports the access through the API.
                    if (AppData.getReportAccessEventsByAPIWithoutDBLocking() && bKeyDoorOpenedThisSession && (eventLogPagesToRead > accessLogThreshold)) {
                        AppData.debuglog("Reporting Lockbox Access with BLE via API");
                        sendLockboxAccessedEvent();
                    }

                    //Make a call to read the new pages.
                    readEventPages();

                    break;
                case "0x04FD": //No shackle Release Permission
                    LogHelper.logBTEventAnalytics("STATUS_COMMAND_NOSHACKLEPERMISSION", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 No Shackle Permission");
                    final Intent nospermissionshackle = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(nospermissionshackle);
                    break;
                case "0x04FE": // No Key Release Permission
                    LogHelper.logBTEventAnalytics("STATUS_COMMAND_NOKEYPERMISSION", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 No Key Permission");
                    final Intent nokeypermission = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(nokeypermission);
                    break;
                case "0x0501": //transfer complete
                    LogHelper.logBTEventAnalytics("STATUS_XFER_COMPLETE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer complete");
                    // The box now carries the new group, so authentication runs again from the
                    // clock read.
                    authenticate(true);
                    break;

                case "0x05F9": // transfer ignored
                    AppData.debuglog("Gen4 transfer ignored");
                    // An ignored transfer also leads to a new authentication.
                    authenticate(true);
                    break;

                case "0x05FA": //transfer expired
                    LogHelper.logBTEventAnalytics("STATUS_XFER_EXPIRED", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer expired");
                    break;
                case "0x05FB": //transfer wrong lbsn
                    LogHelper.logBTEventAnalytics("STATUS_XFER_WRONGLBSN", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer wrong lbsn");
                    break;
                case "0x05FC": //transfer fault
                    LogHelper.logBTEventAnalytics("STATUS_XFER_FAULT", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer fault");
                    break;
                case "0x05FD": //transfer invalidsig
                    LogHelper.logBTEventAnalytics("STATUS_XFER_INVALIDSIG", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer invalid sig");
                    break;
                case "0x05FE": //transfer not auth
                    LogHelper.logBTEventAnalytics("STATUS_XFER_NOTAUTH", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 transfer not auth");
                    break;
                case "0x0601"://Erased
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_ERASED", null, rxBleDevice.getMacAddress(), isGen4);
                    bFirstRun = false;

                    // The box has erased its firmware pages, so streaming starts with the slow
                    // write delay.
                    delayWriteFirmwarePage(true);
                    break;
                case "0x0602"://page written
                    // bFirstRun is still true only when no erased notification was seen. In that
                    // case the offset parsed in the first switch is scaled by 256 and streaming
                    // starts. Every page-written notification then checks whether the image is
                    // finished.
                    if (bFirstRun) {
                        bFirstRun = false;
                        writeFirmwarePageByOffsets(true);
                    }
                    checkIfWeAreDone();
                    break;
                case "0x0603"://offset was wrong
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_EXPECTEDBYTE", null, rxBleDevice.getMacAddress(), isGen4);
                    if (length < 14) {
                        AppData.debuglog("Expected offset notification too short: " + hexString);
                        break;
                    }
                    byte[] offset = Lockbox.hexStringToByteArray(hexString.substring(6));
                    // The offset the box expects, read big-endian from the reversed payload of a
                    // six-byte notification; the next chunk is sent again from it.
                    iCurrentOffset = ((offset[0] & 0xff) << 24) | ((offset[1] & 0xff) << 16)
                            | ((offset[2] & 0xff) << 8) | (offset[3] & 0xff);
                    AppData.debuglog("Box expected this offset instead: " + iCurrentOffset);
                    delayWriteFirmwarePage(bBackgroundUpdates && !b2MPhyEnabled);
                    break;
                case "0x0604"://Update Complete
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_COMPLETE", null, rxBleDevice.getMacAddress(), isGen4);
                    // Skips all pending disconnect steps, then falls through so completion is also
                    // recorded as firmware checked and broadcast.
                    disconnect(true, true, true);
                    // falls through to report the firmware as up to date
                case "0x06FC": //no update required
                    bCheckedFirmware = Boolean.TRUE;
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_NOUPDATEREQUIRED", null, rxBleDevice.getMacAddress(), isGen4);
                    broadcastManager.sendBroadcast(new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE"));
                    break;
                case "0x06FB"://header not written yet
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_HEADERNOTWRITTEN", null, rxBleDevice.getMacAddress(), isGen4);
                    final Intent header = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
                    header.putExtra("RequestHeader", new byte[]{0x00});
                    broadcastManager.sendBroadcast(header);
                    break;
                case "0x06FD": //Wrong device
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGDEVICE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Wrong gen4 device");
                    break;
                case "0x06FE": //wrong firmware page
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGPAGE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Wrong gen4 firmware page");
                    break;
                case "0x0701": //Gen4 event token success
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_TOKENSUCCESS", null, rxBleDevice.getMacAddress(), isGen4);

                    // Token success: the page whose token was written is deleted locally. In the
                    // counted flow, the next sequential token is tried and completion is checked;
                    // in the older flow, updateEventLogPointers writes the next one. A missing ID
                    // or a failed delete disconnects.
                    if (sLastUpdatedEventID != null) {
                        // Delete the page from the local db.

                        if (EventLogData.deleteEventByID(sLastUpdatedEventID)) {

                            // Determine flow type from state
                            String flowType;
                            if (bUpdatingAllPointersBeforeFirmware) {
                                if (isFirmwareUpdateAvailable()) {
                                    flowType = "[FW_UPDATE]";
                                } else {
                                    flowType = "[REGULAR_FLOW]";
                                }
                            } else {
                                flowType = "[OLD_FLOW]";
                            }

                            AppData.debuglog(">>> " + flowType + " Token write SUCCESS | Deleted event ID=" + sLastUpdatedEventID);

                            // Only increment for firmware update flow
                            if (bUpdatingAllPointersBeforeFirmware) {
                                tokensWrittenCount++;
                                isWritingToken = false;  // Reset so next token can be written
                                AppData.debuglog(">>> " + flowType + " Tokens written: " + tokensWrittenCount + "/" + totalPagesToUpload);
                                tryWriteNextToken();
                                checkIfAllComplete();
                            }
                            else {
                                // Old flow - call updateEventLogPointers
                                AppData.debuglog(">>> [OLD_FLOW] Using old updateEventLogPointers() method");
                                updateEventLogPointers();
                            }
                        } else {
                            AppData.debuglog(">>> ERROR: Event log entry was not deleted, disconnect.");
                            // We got an error while deleting the event log entry. Disconnect.
                            disconnect();
                        }

                    } else {
                        AppData.debuglog(">>> ERROR: Event log entry ID not found, disconnect.");
                        // We got an error while getting the event entry ID. Disconnect.
                        disconnect();
                    }

                    break;
                case "0x07FB": //Gen4 wrong signature
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGSIG", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Wrong gen4 event log signature");

                    // A wrong signature clears the whole local event log table before the retry
                    // below.
                    EventLogData.clearEventLogTable();
                    // falls through to the invalid token handling
                case "0x07FE":
                    // After 100 ms the token is written again through the flow that wrote it.
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_INVALIDTOKEN", null, rxBleDevice.getMacAddress(), isGen4);
                    // Retry after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(() -> retryInvalidEventLogToken(), 100);
                    AppData.debuglog("Invalid Event Log Token Gen 4");
                    break;
                case "0x07FC": //Gen4 wrong page
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGPAGE", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Wrong gen4 event page");
                    break;
                case "0x07FD":
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGLBSN", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Wrong gen4 event lbsn");
                    break;
                case "0x0801":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_SUCCESS", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Successfully");
                    break;
                case "0x08FC":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_WRONGCOUNTER", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Wrong Counter");
                    break;
                case "0x08FD":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_FAULT", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Fault");
                    break;
                case "0x08FE":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_INVALIDSIG", null, rxBleDevice.getMacAddress(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Invalid Sig");
                    break;
            }
        }else{
            AppData.debuglog("gen4 Notification: Notification is null");
        }
    }

	private void onNotificationsError(Throwable throwable) throws Exception {
		LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "error recieving notiications ",rxBleDevice.getMacAddress(), isGen4);
		if(throwable!= null) {
			LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
		}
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

	/**
	 * The write was accepted; the door opening itself arrives as notification 0x0103.
	 */
	private void onOpenLockBoxWritten(byte[] writtenBytes) throws Exception {
		LogHelper.logBTEventAnalytics("wrote_open_lockbox", null,rxBleDevice.getMacAddress(), isGen4);
		AppData.debuglog("Wrote open key door");
	}

	/**
	 * A failed write dismisses the progress dialog and reads the event log, so the session still
	 * ends through the disconnect chain.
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

	/**
	 * One step of the page-read loop: each page is saved to the local database and the next read
	 * is issued, until the box returns the single byte 0xFF. The saved pages are then uploaded
	 * together. With none saved, either the background firmware update starts or the session
	 * disconnects. An empty read ends the loop with no further action.
	 */
	private void onEventPageRead(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("read_events_success", null,rxBleDevice.getMacAddress(), isGen4);

		if ( bytes.length > 0)  {
			String strbytes = byteArrayToString(bytes);
			if (strbytes.equals("FF")) {
				AppData.debuglog("=== EVENT LOG READ COMPLETED ===");

				int totalPages = EventLogData.getEventPageCount();
				AppData.debuglog("Total pages read and saved to DB: " + totalPages);
				AppData.debuglog("isFirmwareUpdateAvailable: " + isFirmwareUpdateAvailable());
				AppData.debuglog("bAttemptBackgroundFirmwareUpdate: " + bAttemptBackgroundFirmwareUpdate);

				bFinishedReadingEvents = true;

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
	 * Marking reading as finished lets disconnect() move on to the firmware step.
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

	/**
	 * The write was accepted; the box answers with a permission or authentication notification.
	 */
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

    /**
     * For actions other than plain LBInfo reads, stored clock data for this serial is looked up.
     * If found, the clock is written first; if not, authentication continues with readLBAuth. The
     * lookup must return at least two entries, ClockMAC and ClockData.
     */
    private void onLBInfoRead(byte[] bytes) throws Exception {
        LogHelper.logBTEventAnalytics("read_lb_mode_success", null,rxBleDevice.getMacAddress(), isGen4);
        //parse the bytes to get the lockbox information
        parseLBInfo(bytes);
        if (!sBLEAction.equals("ReadLBInfo") && !sBLEAction.equals("ReadLBInfoNFC")) {
            //look up the clock data stored for this lockbox
            SetClockData setClockData = new SetClockData();
            try {
                HashMap clockDataMap = setClockData.getSetClockData(lbInfoMap.get("lbsn").toString());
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

	/**
	 * The number passed in is the firmware version from setRealTimeClock, which uses this path
	 * only below 21. Firmware 15 or lower goes straight to the action; 16 to 20 does so for
	 * background actions and otherwise continues with readLBAuth. The first 8 hex characters, four
	 * bytes, become the recorded clock.
	 */
	private void onRealTimeClockWritten(String claimedClockData, int aClockErrors, byte[] response) throws Exception {
		LogHelper.logBTEventAnalytics("set_real_time_clock_success", sClockBytes,rxBleDevice.getMacAddress(), isGen4);
		sClockBytes = claimedClockData.substring(0, 8);
		Abao.sLBClockBytes = sClockBytes;
		Abao.authMillis = SystemClock.elapsedRealtime();
		AppData.debuglog("Wrote new clock time");
		if (aClockErrors <= 15) {
			performBLEAction();
		} else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			performBLEAction();
		} else {
			readLBAuth();
		}
	}

	/**
	 * Makes the same decision as a successful write, so a failed clock write does not stop the
	 * session.
	 */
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

	/**
	 * The recorded clock becomes the whole block written, clock bytes plus MAC. Background actions
	 * then run directly, and others go through readLBAuth.
	 */
	private void onRealTimeClockFinalWritten(byte[] retval, byte[] bytesWritten) throws Exception {
		LogHelper.logBTEventAnalytics("set_real_time_clock_final_success", sClockBytes,rxBleDevice.getMacAddress(), isGen4);
		sClockBytes = byteArrayToString(retval);
		Abao.sLBClockBytes = sClockBytes;
		Abao.authMillis = SystemClock.elapsedRealtime();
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

	/**
	 * Sets the same five permission flags from the role byte as decideAuthenticatedAction and logs
	 * them with the ownership state; it does not change the flow.
	 */
	private void logRoleAndPermissions(HashMap lbInfoMap, byte generalPermissionsRaw ){
		boolean bUnowned = false;
		if(lbInfoMap!=null &&  lbInfoMap.get("groupcode").toString().equals("FFFFFFFF")){
			bUnowned=true;
		}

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

	/**
	 * Shows a one-button branded dialog whose button dismisses it; testDialog runs it on the UI
	 * thread.
	 */
	private static void showTestDialog(String message){
			BrandedNoImageDialog dialog = new BrandedNoImageDialog();
			MaterialDialog materialDialog = dialog.showDialog(
					"",
					message,
					AppData.getLanguageText("ok"));

			dialog.getButton("positive").setOnClickListener( (View v) -> dismissTestDialog(materialDialog, v) );

		}

	/**
	 * Pending updates are cleared and saved so the transfer is not offered again.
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
	 * Marks firmware as checked so the disconnect chain does not try it again, then reads the
	 * event log.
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

	/**
	 * The credentials were accepted by the write; the box answers with 0x0301, which runs
	 * decideAuthenticatedAction.
	 */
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

	/**
	 * The result arrives as notification 0x0701 on success or as a token error notification.
	 */
	private void onEventTokenWritten(byte[] bytes) throws Exception {
		LogHelper.logBTEventAnalytics("write_event_token", null, rxBleDevice.getMacAddress(), isGen4);
	}

	/**
	 * A failed token write ends the session; reading is marked finished so disconnect() moves to
	 * the firmware step.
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

	private void onFirmwarePageWriteError(Throwable throwable) throws Exception {
		AppData.debuglog("Error Writing Bytes: " + throwable.getMessage() );
		readEventsOnError();
}

	/**
	 * RxAndroidBle path: each acknowledged chunk schedules the next one with the slow delay.
	 */
	private void onFirmwarePageWritten(byte[] bytes) throws Exception {
		delayWriteFirmwarePage(true);
	}

	private static void logFirmwarePageFailure(Throwable throwable) throws Exception {
		AppData.debuglog("lbFirmwareUpdateByOffsetsV2Uuid Error: " + throwable.getMessage());
	}

	static void setLbFirmwareUpdateByOffsetsCharacteristicV2(BluetoothGattCharacteristic characteristic) {
		LockboxGen4.lbFirmwareUpdateByOffsetsCharacteristicV2 = characteristic;
	}

	static void setLbNotificationsCharacteristic(BluetoothGattCharacteristic characteristic) {
		LockboxGen4.lbNotificationsCharacteristic = characteristic;
	}

	/**
	 * True only when a parsed map holds the group code 'FFFFFFFF'; with no map it is false.
	 */
	private boolean noGroup(){
        return lbInfoMap != null && lbInfoMap.get("groupcode").toString().equals("FFFFFFFF");
	}

	/**
	 * Enables notifications. The emitted Observable marks setup as done and starts authentication,
	 * and each byte array then goes to handleNotification. An error in the stream starts an event
	 * log read.
	 */
	private void notifications() {
		AppData.debuglog("Subscribe to gen4 notifications");
        final LockboxGen4 me = this;
		mConnection.setupNotification(lbNotificationsUuid).doOnComplete(() -> logSetupNotificationComplete())
				.doOnDispose(() -> logSetupNotificationDispose())
				.doOnSubscribe(disposable -> onNotificationsSubscribe(disposable))
				.doOnNext(observable -> me.onNotificationsSubscribed(observable))
				.doOnError(e -> me.onNotificationsError(e))
				.flatMap(observable -> onNotificationsTransform(observable))
				.subscribe(bytes -> me.handleNotification((byte[]) bytes), e -> me.onNotificationsReadEvents());
	}

	/**
	 * Parses LBInfo into a new map that replaces lbInfoMap. The version bytes parsed here are only
	 * logged; 'firmwarever' and 'keyboardver' come from setFirmwareData. Bytes 4–7 and 8–11 are
	 * CRCs stored little-endian and reversed before conversion. When byte 29 exists the group code
	 * takes four bytes, when only byte 27 exists it takes two; either way it is logged, not
	 * stored.
	 */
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
		// Firmware 15 is recorded with keyboard version 17.
		if (lbInfo.get("firmwarever").toString().equals("15")) {
			lbInfo.put("keyboardver", "17");// hard code keyboard version 17 when firmware version is 15
		}
		// After a transfer to no group, the map reports 'FFFFFFFF' even while the box still
		// reports a code.
		if (!lbInfo.get("groupcode").equals("FFFFFFFF") && bTransferredToNone) {
			lbInfo.put("groupcode", "FFFFFFFF");
		}

		// Credential selection receives the map after the serial, group and versions are in it;
		// the recalibration setting decides which credential store is used.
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

			// Layout from index 12: group code at 12–15, motor position at 16, last motor move at
			// 17, manufacturing mode at 18 and backlight timer at 19. Two-byte fields with swapped
			// bytes follow at 20, 22 and 24, then the four-byte flex status reversed at 26–29.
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
			// valueOf on a signed byte, so byte values of 0x80 and above give negative positions.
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

			// Shorter layout read in order: group code at 12–13, single bytes at 14–17, two-byte
			// fields at 18, 20 and 22, and the flex status at 24–27.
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

		// When online, the raw response is also sent to the server.
		uploadLBInfo(lbsn, response);
		if (sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
			// For an NFC read, a motor position of 6 or less is reported as the key door opened.
			// Otherwise the NFC attempt is marked failed and the debug log is uploaded silently. A
			// response too short for either layout leaves the position at zero. In both cases the
			// action becomes ReadEvents and disconnect() reads the log before ending.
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

	/**
	 * Builds the map without reading the box, for firmware that readLBInfo sends down the older
	 * path. It uses the standard credential store whatever the recalibration setting is.
	 */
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

	/**
	 * Splits the two-byte mode into three bits: 4 for CBS mode, 2 for contractor mode, 1 for
	 * locking out non-owners, so a mode of 5 gives CBS 1, contractor 0, lockout 1.
	 * performBLEAction runs whatever the response length.
	 */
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

	/**
	 * A new NFC session auth answers the challenge taken from MainActivity, and the auth block is
	 * built from it the same way as for BLE.
	 */
	private byte[] parseNFCAuth() {
		sessionAuth = new SessionAuth(true);
		byte[] challenge = Lockbox.hexStringToByteArray(MainActivity.getNFCChallenge());
		sessionAuth.initMRESP(challenge);
		return getLBAuthenticationBytes();
	}

	/**
	 * Map built from the NFC scan instead of a BLE read, so credentials can be selected for the
	 * scanned serial and group.
	 */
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
	
	/**
	 * Dispatches the authenticated action; bCompletedBLEAction is cleared so connect's retry logic
	 * applies until an outcome arrives. ReadLBInfoNFC falls through so it is also logged as a
	 * read, KeepAlive reads the event log, and UpdateLockbox marks completion and disconnects at
	 * once. An action name with no case does nothing.
	 */
	private void performBLEAction() {
		int blockedByATM = 0;

		bCompletedBLEAction = false;
		setLockboxPreviousAction("");
		boolean blockedByAppointment = false;
		boolean blockedByNonOwner = false;
		switch (sBLEAction) {
			case "OfflineTransferBox":
				LogHelper.logBTEventAnalytics("action_ble_offline_ble_transfer_box", null, rxBleDevice.getMacAddress(), isGen4);
				transferFromApp();
				break;

			case "TransferBox":
				LogHelper.logBTEventAnalytics("action_ble_transfer_box", null, rxBleDevice.getMacAddress(), isGen4);
				applyUpdates(getbleUpdates());
				break;

			case "ReadLBInfoNFC":
				LogHelper.logBTEventAnalytics("action_ble_lbinfo_nfc", null, rxBleDevice.getMacAddress(), isGen4);
				// falls through so the read is logged as well
			case "ReadLBInfo":
				LogHelper.logBTEventAnalytics("action_ble_read_lbinfo", null, rxBleDevice.getMacAddress(), isGen4);
				readLBInfo();
				break;

			case "ReadEvents":
				LogHelper.logBTEventAnalytics("action_ble_read_events", null, rxBleDevice.getMacAddress(), isGen4);
				readEvents();
				break;

			case "RecalibrateLockBox":
				LogHelper.logBTEventAnalytics("action_ble_recalibrate", null, rxBleDevice.getMacAddress(), isGen4);
				writeLBCalibrate();
				break;

			case "RetractLatches":
				LogHelper.logBTEventAnalytics("action_ble_retract_latches", null, rxBleDevice.getMacAddress(), isGen4);
				retractLatches();
				break;

			case "ContractorMode":
				LogHelper.logBTEventAnalytics("action_ble_contractor_mode", null, rxBleDevice.getMacAddress(), isGen4);
				broadcastContractorMode();
				break;

			case "ResetToDefaults":
				LogHelper.logBTEventAnalytics("action_ble_reset_to_defaults", null, rxBleDevice.getMacAddress(), isGen4);
				writeToLBMode("0002", false, false, false, true);
				break;

			case "ToggleCBSForABA":
				LogHelper.logBTEventAnalytics("action_ble_turn_off_cbs_aba", null, rxBleDevice.getMacAddress(), isGen4);
				sBLEAction = sPreviousBLEAction;
				toggleCBSMode(false);
				break;

			case "CBSMode":
				LogHelper.logBTEventAnalytics("action_ble_cbs_mode", null, rxBleDevice.getMacAddress(), isGen4);
				setCBSMode();
				break;

			case "CheckShacklePerms":
				LogHelper.logBTEventAnalytics("action_ble_check_haspy_perms", null, rxBleDevice.getMacAddress(), isGen4);
				checkHaspyPermission();
				break;

			case "KeepAlive":
				LogHelper.logBTEventAnalytics("action_ble_keep_alive", null, rxBleDevice.getMacAddress(), isGen4);
				readEvents();
				break;

			case "UpdateFirmware":
				LogHelper.logBTEventAnalytics("action_ble_firmware_update", null, rxBleDevice.getMacAddress(), isGen4);
				checkFirmwareData();
				break;

			case "UpdateLockbox":
				LogHelper.logBTEventAnalytics("action_ble_update_lockbox", null, rxBleDevice.getMacAddress(), isGen4);
				bCompletedBLEAction = true;
				disconnect();
				break;

			case "ReleaseShackle":
				LogHelper.logBTEventAnalytics("action_ble_release_shackle", null, rxBleDevice.getMacAddress(), isGen4);
				releaseShackle();
				break;

			case "ExtendLatches":
				LogHelper.logBTEventAnalytics("action_ble_extend_latches", null, rxBleDevice.getMacAddress(), isGen4);
				extendLatches();
				break;

			case "OpenKeyDoor":
				LogHelper.logBTEventAnalytics("action_ble_open_key_door", null, rxBleDevice.getMacAddress(), isGen4);
				// Check Gen4 ATM Access
				if (!noGroup() && bOwned && (lbInfoMap == null || lbInfoMap.get("lbcredentialsownerprivs") == null || !lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true"))) {
					try
					{
						// Lockbox time now is the clock read at authentication plus the realtime
						// elapsed since then: read at 10000 ms and checked at 25000 ms adds 15 s.
						String sClockTime = Lockbox.lbTimeToJavaTime(Lockbox.hexStringToByteArray(sClockBytes), true, LB_START_TIME);
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date clockDate = simpleDateFormat.parse(sClockTime);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(clockDate);

						long lProgramTime = SystemClock.elapsedRealtime();
						calendar.setTimeInMillis(calendar.getTimeInMillis() + (lProgramTime - lCurrentTime));


						String sGroupCode = Lockbox.byteArrayToString(bRawGroupCode);

						// Any failure while computing the time counts as blocked.
						blockedByATM = Gen4ATM.hasGen4ATMAccess(calendar, sGroupCode)?0:1;
					}
					catch (Exception e)
					{
						LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
						blockedByATM = 1;
					}

					// When access hours allow the opening and ABA is on, Abao decides on an
					// appointment. A result of 1 checks the user's appointments, 2 to 4 block the
					// opening as not authorized, and any other result allows it.
					if (blockedByATM == 0 && AppData.getUseABA())
					{
						int needAppointment = 0;
						String lbSn = "";
						try {
							lbSn = lbInfoMap.get("lbsn").toString();
						} catch (Exception e) {
							LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
						}
						// The RCID is split after its fourth character; an RCID shorter than four
						// characters makes substring throw, which is not caught here.
						String rcid1 = SessionAuth.getRCIDString().toUpperCase().substring(0, 4);
						String rcid2 = SessionAuth.getRCIDString().toUpperCase().substring(4);
						String group = "";
						try {
							// The raw group bytes are reversed and lower-cased for the appointment
							// lookup.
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

				// Checks run in order: access hours, then appointment, then non-owner. The open
				// command is written only when none of them blocks.
				if(blockedByATM != 0)
					{
						Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT");
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_atm_lockout", null, rxBleDevice.getMacAddress(), isGen4);
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else if(blockedByAppointment != false)
					{
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_appointment_lockout", null, rxBleDevice.getMacAddress(), isGen4);
						Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT");
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else if(blockedByNonOwner != false)
					{
						LogHelper.logBTEventAnalytics("ble_open_key_door_broadcast_action_not_authorized", null, rxBleDevice.getMacAddress(), isGen4);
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

    /**
     * Builds a chunk of iLength hex characters of the image starting at byte iOffset, prefixed
     * with the offset as four little-endian bytes. Offset 300 is 0x12C, padded to '0000012C' and
     * sent as '2C010000'. A range past the end of the image returns an empty array.
     */
    private byte[] readBytesFromFirmwareFile(int iOffset, int iLength) {
        String sFirmwarePacket, sOffset;
        try {
            int iOffsetForHex = iOffset * 2;
            sFirmwarePacket = sUpdateFile.substring(iOffsetForHex, iLength + iOffsetForHex);
            sOffset = Integer.toHexString(iOffset);
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append(sOffset);
            while (sBuilder.length() < 8) {   //pad out the length
                sBuilder.insert(0, 0);
            }
            // offset is prefixed in little-endian byte order
            sOffset = sBuilder.substring(6) + sBuilder.substring(4, 6) + sBuilder.substring(2, 4) + sBuilder.substring(0, 2);
            sFirmwarePacket = sOffset.toUpperCase() + sFirmwarePacket;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "LockboxGen4", false);
            return new byte[0];
        }
        return Lockbox.hexStringToByteArray(sFirmwarePacket);
    }

    private Single<byte[]> readCharacteristic(UUID mCharacteristicUUID) {
            AppData.debuglog("Read Characteristic: " + getUUIDName(mCharacteristicUUID.toString()));
            return mConnection.readCharacteristic(mCharacteristicUUID);
    }

    /**
     * Error handlers route here so the event log is still read after a failed step.
     */
    private void readEventsOnError() {
        AppData.debuglog("Reading event log after error.");
        this.readEvents();
    }

    /**
     * Creates the session auth from the stored challenge only when none exists, then writes the
     * authentication block; the box replies through a notification.
     */
    private void readLBAuth() {
        AppData.debuglog("Read LB Auth Gen4");
        if (sessionAuth == null) {
            sessionAuth = new SessionAuth(LockboxData.getIsGen4());
            sessionAuth.initMRESP(aChallenge); //Get MRESP back
        }
        sNotificationCheck = "CheckCredentials";
        writeCharacteristic(lbAuthenticationUuid, getLBAuthenticationBytes())
            .doOnSuccess(bluetoothGattCharacteristic -> onLBAuthRead(bluetoothGattCharacteristic))
            .doOnError(error -> onLBAuthFailure(error))
            .subscribe(bytes -> ignoreLBAuthRead(bytes),
            error -> onLBAuthError(error));
    }

    public static void removeBoxFromBoxesUpdating(String sBoxesUpdating) {
        int iIndexOfBox = aBoxesUpdating.indexOf(sBoxesUpdating);
        if (iIndexOfBox > -1) {
            aBoxesUpdating.remove(iIndexOfBox);
        }
    }

    /**
     * The granted MTU is applied in onHigherMTUReceived, which then enables notifications. On
     * error only a log entry is made, so neither notifications nor authentication start.
     */
    private void requestHigherMTU() {
        Log.i("Analytics", "MTU Before Request: " +mConnection.getMtu());

        mConnection.requestMtu(512)
            .subscribe(
            (mtuSet) -> onHigherMTUReceived(mtuSet),
            (onError) -> onHigherMTUError(onError));
    }

    private void resetOffset() {
        if (iLastOffset != -1) {
            iLastOffset = -1;
        }
    }

    /**
     * Returns a reversed copy and leaves the input unchanged.
     */
    public static byte[] reverseByteString(byte[] byteStringIn) {
        int iLength = byteStringIn.length;
        byte[] bByteStringOut = new byte[byteStringIn.length];
        for (int k = 0; k < byteStringIn.length; k++) {
            bByteStringOut[k] = byteStringIn[iLength - 1 - k];
        }
        return bByteStringOut;
    }

    /**
     * Sends a lockbox accessed event to the backend
     */
    private void sendLockboxAccessedEvent() {
        if (apiService == null) {
            AppData.debuglog("LockboxGen4: ApiService is null, cannot send lockbox accessed event");
            return;
        }

        // Without a location the report carries 0.0, 0.0. lbClockTime is the lockbox time read at
        // authentication, and the call answers through onError or deliverResponse on this object.
        double dLatitude = 0.0;
        double dLongitude = 0.0;
        
        // Get location if available
        if (PropertiesData.getLocation() != null) {
            dLatitude = PropertiesData.getLocation().getLatitude();
            dLongitude = PropertiesData.getLocation().getLongitude();
            AppData.debuglog("LockboxGen4: Current location: " + dLatitude + ", " + dLongitude);
        } else {
            AppData.debuglog("LockboxGen4: No location available, using 0.0, 0.0");
        }

        try {
            // Use the existing provider pattern to create and execute the call
            apiService.provideLockboxAccessedBleCall(this)
                .initialize(this.lbsn, String.valueOf(dLatitude), String.valueOf(dLongitude), lbClockTime)
                .execute();
            
            AppData.debuglog("LockboxGen4: Lockbox accessed event sent for LBSN: " + this.lbsn);
        } catch (Exception e) {
            AppData.debuglog("LockboxGen4: Failed to send lockbox accessed event: " + e.getMessage());
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
        }
    }

    public static void setFirmwareFile(String sFirmwareHex) {
        sUpdateFile = sFirmwareHex;
    }

    public static void setOffset(int iOffset) {
        iCurrentOffset = iOffset;
    }

    public static void setRTCNowCheck() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date dtCheckUTCTime = new Date();

        sCheckNowUTCTime = sdf.format(dtCheckUTCTime);
    }

    /**
     * Writes the clock data fetched for this serial. Firmware above 21 with keyboard 23 or more
     * sends the stored clock bytes in a 22-byte block; otherwise the first 10 hex characters, five
     * bytes, go into a 21-byte block. The MAC follows in both cases. Below firmware 21 only the
     * first four clock bytes go to the unencrypted characteristic and the block is not sent. If
     * the parts exceed the block, ByteBuffer.put throws BufferOverflowException.
     */
    private void setRealTimeClock() {
        String sBLETime;

        sBLETime = byteArrayToString(aClockData);
        int iFirmwareVer = getFirmwareData("firmware");
        int iKeyboardVer = getFirmwareData("keyboard");

        @SuppressWarnings("SpellCheckingInspection") byte[] bClockWrite;

        int hexLength, hexContentLength;

        hexLength = 21;
        hexContentLength = 10;

        if (iFirmwareVer > 21 && iKeyboardVer >= 23) {
            bClockWrite = aClockData;
            hexLength = 22;
            hexContentLength = 10;
        } else {
            bClockWrite = Lockbox.hexStringToByteArray(sBLETime.substring(0, hexContentLength));
        }

        final byte[] bConcatByteArray = new byte[hexLength];
        ByteBuffer bWrapper = ByteBuffer.wrap(bConcatByteArray);
        bWrapper.put(bClockWrite);
        bWrapper.put(aClockMAC);
        if (iFirmwareVer < 21) { //Old Unencrypted Uuid Clock Model
            sNotificationCheck = "SetClock";
            writeCharacteristic(lbClockUnencryptedUuid, Lockbox.hexStringToByteArray(sBLETime.substring(0, 8)))
                .doOnSuccess(bluetoothGattCharacteristic -> onRealTimeClockWritten(sBLETime, iFirmwareVer, bluetoothGattCharacteristic))
                .doOnError(error -> onRealTimeClockWriteError(iFirmwareVer, error))
                .subscribe(bytes -> ignoreRealTimeClockWrite(bytes),
                error -> onRealTimeClockError(iFirmwareVer, error));
        } else { //Encrypted Characteristic
            sNotificationCheck = "SetClock";
            writeCharacteristic(lbClockUuid, bConcatByteArray)
                .doOnSuccess(bluetoothGattCharacteristic -> onRealTimeClockFinalWritten(bConcatByteArray, bluetoothGattCharacteristic))
                .doOnError(error -> onRealTimeClockFinalError(error))
                .subscribe(bytes -> ignoreRealTimeClockFinalWrite(bytes),
                error -> onRealTimeClockFailure(error));
        }
    }

    public static void setSupportedMTU(int iMTUSize) {
        iSupportedMTU = iMTUSize;
    }

    public static void setUpdateHeader(String sHeader) {
        sUpdateHeader = sHeader;
    }

    private static void testDialog(String message) {
        if (AppData.getActivity() != null) {
            AppData.getActivity().runOnUiThread(() -> showTestDialog(message));
        }
    }

    /**
     * Writes next token sequentially based on EventLogId
     * Only writes tokens in sequential order (1242, 1243, 1244, 1245...)
     * Waits for current token to be confirmed before writing next
     */
    private synchronized void tryWriteNextToken() {
        String flowType = isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]";
        
        // Prevent multiple token writes from running in parallel
        if (isWritingToken) {
            AppData.debuglog(">>> " + flowType + " Token write already in progress, skipping...");
            return;
        }
        
        // Ensure firstEventID is properly initialized
        if (firstEventID == -1) {
            AppData.debuglog(">>> " + flowType + " ERROR: firstEventID not initialized, cannot write tokens sequentially");
            AppData.debuglog(">>> " + flowType + " This indicates uploadAllEventLogPages() was not called properly");
            return;
        }
        
        // Calculate the expected sequential event ID
        int expectedEventID = firstEventID + this.tokensWrittenCount;
        
        // Get the next token with the NEXT sequential EventLogId
        // This ensures we write tokens in exact sequential order: 1242, 1243, 1244, 1245...
        JSONObject nextEventPointer = EventLogData.getEventPointerToUpdate();
        // getEventPointerToUpdate returns two keys, Token and ID, when a page has its token. For
        // example, first ID 1242 with two tokens written expects 1244. If 1245 gets its token
        // first, this returns and waits to be called again after the next upload or token success.
        if (nextEventPointer.length() == 2) {
            try {
                String eventToken = nextEventPointer.getString("Token");
                int eventLogId = nextEventPointer.getInt("ID");
                
                // Verify this is the expected sequential event
                if (eventLogId != expectedEventID) {
                    AppData.debuglog(">>> " + flowType + " Token ID=" + eventLogId + " available, but waiting for ID=" + expectedEventID + " first");
                    return;
                }
                
                sLastUpdatedEventID = String.valueOf(eventLogId);
                AppData.debuglog(">>> " + flowType + " Writing token (sequential) | ID=" + eventLogId + " | Expected=" + expectedEventID + " | Token=" + eventToken.substring(0, Math.min(20, eventToken.length())) + "...");
                
                // Setting this makes the token-success notification count the token and continue
                // in this sequential flow.
                bUpdatingAllPointersBeforeFirmware = true;
                isWritingToken = true; // Mark that we're writing a token
                writeEventToken(eventToken);
            } catch (JSONException error) {
                AppData.debuglog(">>> " + flowType + " ERROR getting token: " + error.getMessage());
                isWritingToken = false; // Reset flag on error
            }
        } else {
            AppData.debuglog(">>> " + flowType + " No more tokens to write (waiting for expected ID=" + expectedEventID + ")");
        }
    }

    /** Broadcasts a request to show the dialog with a message
     */
    private void updateDialog(String message) {
        Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
        intent.putExtra("Message", message);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Writes the 14-byte header, the 28 hex characters split off by checkFirmwareFinal, to the V2
     * header characteristic. The box answers 0x0601 once its pages are erased, which starts the
     * chunk stream.
     */
    private void updateFirmwareV2() {
        AppData.debuglog("Update firmware");
        AppData.debuglog("update header " + getUpdateHeader());
        final byte[] bFirmwareHeader = hexStringToByteArray(getUpdateHeader());
        AppData.debuglog("update header bytes "+ Arrays.toString(bFirmwareHeader));
        writeCharacteristic(lbFirmwareUpdateHeaderV2Uuid, bFirmwareHeader)
            .doOnSuccess(bluetoothGattCharacteristic -> logFirmwareHeaderCharacteristic(bluetoothGattCharacteristic))
            .doOnError(error -> onFirmwareUpdateError(error))
            .subscribe(bytes -> logFirmwareHeaderBytes(bytes),
            error -> logFirmwareUpdateFailure(error));
    }



    /**
     * Runs only when online; the raw LBInfo bytes are sent as hex.
     */
    private void uploadLBInfo(String sBoxSerial, byte[] byteArray) {
        if (!Api.getUsingOfflineMode()) {
            UploadLBInfoCall btUploadLBInfoTask = new UploadLBInfoCall();
            btUploadLBInfoTask.activity = activity;
            btUploadLBInfoTask.bIsGen4 = isGen4;
            btUploadLBInfoTask.execute(sBoxSerial, null, byteArrayToString(byteArray));
        }
    }

    /**
     * Polls every second on the main looper while connected until the BLE updates call is marked
     * complete, then disconnects or authenticates again with the given action. There is no retry
     * limit; a dropped link ends the polling with disconnect().
     */
    private void waitForBLEUpdates(String sAction) {
        AppData.debuglog("Waiting for BLE updates call to complete.");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bConnected) {
                    if (getBLEUpdatesCallCompleted(LockboxGen4.this)) {
                        AppData.debuglog("BLE updates call completed, apply updates and " + sAction);
                        if (sAction.equals("disconnect")) {
                            disconnect();
                        } else {
                            reauthenticate(sAction);
                        }
                    } else {
                        waitForBLEUpdatesOf(LockboxGen4.this, sAction);
                    }
                } else {
                    disconnect();
                }
            }
        }, 1000);
    }

    /**
     * Same one-second polling, here waiting for the firmware check before updating event pointers.
     */
    private void waitForFirmware() {
        AppData.debuglog("Waiting for firmware to complete before updating event pointers.");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bConnected) {
                    if (getCheckedFirmware(LockboxGen4.this)) {
                        AppData.debuglog("Firmware completed, update event pointers.");
                        updateEventLogPointers();
                    } else {
                        waitForFirmwareOf(LockboxGen4.this);
                    }
                } else {
                    disconnect();
                }
            }
        }, 1000);
    }

    private Single<byte[]> writeCharacteristic(UUID mCharacteristicUUID, byte[] mDataBytes) {
        AppData.debuglog("Writing: " + byteArrayToString(mDataBytes) + " To: " + getUUIDName(mCharacteristicUUID.toString()));
        return mConnection.writeCharacteristic(mCharacteristicUUID, mDataBytes);
    }

    /**
     * On the 2M PHY path the chunk goes straight to the raw GATT without response, and
     * onCharacteristicWrite schedules the next one. Otherwise RxAndroidBle writes to the V2 page
     * characteristic, and onFirmwarePageWritten schedules it.
     */
    private void writeFirmwarePageBytes(byte[] bytes) {
        if(b2MPhyEnabled && mBluetoothGatt != null){
            lbFirmwareUpdateByOffsetsCharacteristicV2.setValue(bytes);
            lbFirmwareUpdateByOffsetsCharacteristicV2.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mBluetoothGatt.writeCharacteristic(lbFirmwareUpdateByOffsetsCharacteristicV2);
        } else {
        mConnection.writeCharacteristic(lbFirmwareUpdateByOffsetsV2Uuid, bytes)
                .doOnSuccess(bluetoothGattCharacteristic -> onFirmwarePageWritten(bluetoothGattCharacteristic))
                .doOnError(error -> onFirmwarePageWriteError(error))
                .subscribe(bytes1 -> ignoreFirmwarePageWrite(bytes1),
                error -> logFirmwarePageFailure(error));
    }
    }

    /**
     * Applies a pending group reassignment; JSON without MACEncrypted leads to a new
     * authentication. The new group code is the credential minus its last 512 hex characters, and
     * its characters 8–16 are reversed two at a time, so '39300000' becomes '00003039', which is
     * 12345. A numeric current code is compared with that decimal; 'FFFFFFFF' is compared with the
     * hex text. An equal code clears the updates and authenticates again; a different one starts
     * the transfer with MACEncrypted as the second argument. With no reassignment or a failed
     * validation, nothing further starts here.
     */
    @Override
    public void applyUpdates(JSONObject oLBUpdates) {
        AppData.debuglog("Apply updates");
        bApplyingUpdates = true;
        boolean bJSONFail = false, bMACEncrypted = false;
        String sGroupId = "", sNewGroupCode;
        try {
            bMACEncrypted = oLBUpdates.getBoolean("MACEncrypted");
            if (oLBUpdates.has("dtgroupreassignment")) {
                sGroupId = oLBUpdates.getString("dtgroupreassignment");
            }
        } catch (Exception error) {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            AppData.debuglog("Error getting lockboxgen4updates: " + error.getMessage());
            bJSONFail = true;
        }

        if (bJSONFail) {
            AppData.debuglog("Error, reauthenticate");
            authenticate();
        } else if (!sGroupId.equals("")){
            Gen4CredentialsData gen4CredentialsData = new Gen4CredentialsData();
            if(gen4CredentialsData.validateGen4Credential(sGroupId)) {
                sNewGroupCode = sGroupId.substring(0, sGroupId.length() - 512);

                Log.i("Analytics", "transfer_lockbox_apply_updates old group id: " +getGroupCode());
                Log.i("Analytics", "transfer_lockbox_apply_updates new group id: " +sNewGroupCode);
                String sNewGroupCodeHex = sNewGroupCode.substring(8, 16);
                String buta = "";
                int j = sNewGroupCodeHex.length();
                while (j > 0) {
                    String temp = sNewGroupCodeHex.substring(j - 2, j);
                    buta = buta + temp;
                    j -= 2;
                }
                Log.i("Analytics", "transfer_lockbox_apply_updates changed group id: " +buta+ "," + new BigInteger(buta, 16).toString());

                if(!getGroupCode().equalsIgnoreCase("FFFFFFFF")) {
                    buta = new BigInteger(buta, 16).toString();
                }

                Log.i("Analytics", "Comparing - " +buta+ " - " +getGroupCode());
                if (buta.equalsIgnoreCase(getGroupCode())) {
                    Log.i("Analytics", "transfer_lockbox_do_not_apply a transfer shouldn't happen, it already happened");
                    AppData.setLockboxUpdates(null);
                    authenticate();
                } else {
                    Log.i("Analytics", "transfer_lockbox_do__apply a transfer should happen");
                    transferLockBox(sNewGroupCode, bMACEncrypted);
                }
            }
        }
    }

    @Override
    public void broadcastContractorMode() {

    }

    @Override
    public void checkFirmware() { checkFirmwareFinal();}

    /**
     * Finds the available firmware the same way as isFirmwareUpdateAvailable. A newer version
     * opens the 2M PHY GATT when supported, then loads and starts the update. An equal or older
     * version marks firmware checked without disconnecting. No available version, or missing
     * installed versions, mark it checked and disconnect.
     */
    public void checkFirmwareAuto() {
        FirmwareData firmwareData = new FirmwareData();
        String sKeyboardVer = lbInfoMap.get("keyboardver").toString();
        String sFirmwareVer = lbInfoMap.get("firmwarever").toString();

        if (!sKeyboardVer.equals("") && !sFirmwareVer.equals("")) {
            sGen4CriteriaFirmwareVer = firmwareData.checkForGen4Criteria(sFirmwareVer, sKeyboardVer);
            if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.equals("")) {
                sAvailableFirmwareVer = firmwareData.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
            } else {
                sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(sKeyboardVer);
            }
            if (sAvailableFirmwareVer != null && !sAvailableFirmwareVer.equals("")) {
                String avail = sAvailableFirmwareVer;
                if (sAvailableFirmwareVer.contains(".")) {
                    avail = sAvailableFirmwareVer.substring(sAvailableFirmwareVer.indexOf(".")+1);
                }
                if (Integer.parseInt(avail) > Integer.parseInt(sFirmwareVer)) {
                    establishPhyBLEConnection(rxBleDevice);
                    checkFirmwareFinal();
                } else {
                    bCheckedFirmware = true;
                    bBackgroundUpdates = false;
                    AppData.debuglog("No firmware update, finish event log updates");
                }
            } else {
                bCheckedFirmware = true;
                Log.i("Analytics","Disconnecting because there is no sAvailableFirmwareVer.");
                disconnect();
            }
        } else {
            bCheckedFirmware = true;
            Log.i("Analytics", "Disconnecting because there is no sKeyboardVer or sAvailableFirmwareVer.");
            disconnect();
        }
    }


     /******* CLASS METHODS ******/

    /**
     * connect - sets up BLE connection and notifications
     *
     * @param sAction String defining if the connection is for event logs or entering Lockbox credentials
     */
    @Override
    public void connect(String sAction) {
        // Resets per-session state first. After 500 ms the connection is established; once it
        // emits, the box is registered, the firmware statics are cleared and a higher MTU is
        // requested, which leads on to notifications and authentication. A null or empty action
        // stops after the reset.
        iCurrentOffset = 0;
        bConnected = false;
        bBackgroundUpdates = false;
        sessionAuth = null;
        sBLEAction = sAction;
        bFinishedReadingEvents = false;
        bCheckedFirmware = false;
        sLastUpdatedEventID = null;
        bTransferredToNone = false;
        bUpdatingPointers = false;
        bUpdatingAllPointersBeforeFirmware = false;

        if (sAction != null && !sAction.equals("")) {
            setLockboxPreviousAction("");
            resetOffset();

            bReauthenticate = false;

            LogHelper.logBTEventAnalytics("connect_to_device -> " + sAction, null, rxBleDevice.getMacAddress(), isGen4);
            AppData.debuglog("Connect to device: " + rxBleDevice.getMacAddress() + " to " + sAction);
            ObserveBLE();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockboxGen4.setEstablishedConnection(LockboxGen4.this, rxBleDevice.establishConnection(false)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> Log.i("Analytics", "establishConnectionOnComplete"))
                            .doOnDispose(() -> Log.i("Analytics", "establishConnectiondoOnDispose"))
                            .doOnSubscribe(__ -> Log.i("Analytics","establishConnectionDoOOnSubscribe"))
                            .doOnError( e ->{
                                LogHelper.logBTEventErrorAnalytics("error", "error connection with " + (e != null ? e.getMessage() : "") , rxBleDevice.getMacAddress() , isGen4);
                            })
                            .subscribe(connection -> {
                                        LogHelper.logBTEventAnalytics("setup_notifications", null, rxBleDevice.getMacAddress(), isGen4);

                                        SentriSmart.addGen4(LockboxGen4.this);
                                        LockboxGen4.setConnection(LockboxGen4.this, connection);

                                        LockboxGen4.setFirmwareFile("");
                                        LockboxGen4.setUpdateHeader("");
                                        LockboxGen4.setOffset(0);
                                        LockboxGen4.requestHigherMTUFor(LockboxGen4.this);

                                        // A firmware update also opens the raw 2M PHY GATT
                                        // alongside the RxAndroidBle connection.
                                        if(sAction.equals("UpdateFirmware")){
                                            establishPhyBLEConnection(rxBleDevice);
                                        }
                                    }, e -> {
                                        bConnected = false;
                                        if (e != null) {
                                            LogHelper.logBTEventErrorAnalytics("error", "error establishing connection with " + (e != null ? e.getMessage() : ""), rxBleDevice.getMacAddress(), isGen4);
                                            LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
                                            AppData.debuglog("Error connecting: " + e.getMessage());
                                            // Retries while the attempt count is 2 or less, no
                                            // outcome has been recorded and the error message does
                                            // not mention GATT_SUCCESS. Counts 0, 1 and 2
                                            // reconnect, so three reconnections follow the first
                                            // attempt, and a fourth failure ends with
                                            // disconnect(true, true, true). The flags are set
                                            // first so no pending step runs during the forced
                                            // disconnect.
                                            if (LockboxGen4.getConnectionAttempts(LockboxGen4.this) <= 2 && !LockboxGen4.getCompletedBLEAction(LockboxGen4.this) && !e.getMessage().contains("GATT_SUCCESS")) {
                                                bFinishedReadingEvents = true;
                                                bCheckedFirmware = true;
                                                LockboxGen4.setBLEUpdatesCallCompleted(LockboxGen4.this, Boolean.TRUE);
                                                disconnect();
                                                AppData.debuglog("Retry connection");
                                                LockboxGen4.setConnectionAttempts(LockboxGen4.this, LockboxGen4.getConnectionAttempts(LockboxGen4.this) + 1);
                                                LogHelper.logBTEventAnalytics("RETRY_REMOVED", "Action: "+ LockboxGen4.getBLEAction(LockboxGen4.this) + " BCompleted: " + LockboxGen4.getCompletedBLEAction(LockboxGen4.this) +"Ats "+ LockboxGen4.getConnectionAttempts(LockboxGen4.this), rxBleDevice.getMacAddress(), isGen4);
                                                connect(sAction);
                                            } else if(!LockboxGen4.getCompletedBLEAction(LockboxGen4.this)){
                                                AppData.debuglog("Retried connection 3 times, stop");
                                                disconnect(true,true,true);
                                            }
                                        }
                                    }
                            ));
                }
            }, 500);
        }
    }

    /**
     * Cancels the keep-alive task with interruption; the executor is kept for the next
     * keepAlive().
     */
    @Override
    public void disableKeepAlive() {
        if(fuKeepAlive != null &&!fuKeepAlive.isCancelled()) {
            try {
                AppData.debuglog("Disable keep alive");
                fuKeepAlive.cancel(true);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog("Failed disableKeepAlive(): " + e.getMessage());
            }
        }
    }

    /**
     * establishPhyBLEConnection - opens a GATT connection over the LE 2M PHY when the adapter supports it
     */
    public void establishPhyBLEConnection(RxBleDevice device) {
        BluetoothManager bluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mbluetoothManager = bluetoothManager;
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
            mBLEdevice = mBluetoothAdapter.getRemoteDevice(device.getMacAddress());
            // Requires both LE 2M PHY and extended advertising support; without them the update
            // uses only the RxAndroidBle connection.
            if (mBluetoothAdapter.isLe2MPhySupported() && mBluetoothAdapter.isLeExtendedAdvertisingSupported()) {
                b2MPhyEnabled = true;
                AppData.debuglog("2MPhy enabled");
                mBluetoothGatt = mBLEdevice.connectGatt(SentriSmart.getContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
            } else {
                AppData.debuglog("2MPhy not enabled");
            }
        }
    }

    @Override
    public boolean isContractorModeEnabled() { return bEnableContractorMode; }

    /**
     * readEvents - initiate the read event characteristic sequence
     */
    @Override
    public void readEvents() {
        AppData.debuglog("Read event pointers gen4");
        readEventPointers();
    }

    /**
     * Writes the fixed two-byte pointer request. The pointers come back as notification 0x0402,
     * which starts reading pages.
     */
    public void readEventPointers() {
        writeCharacteristic(lbCommandUuid, hexStringToByteArray("0007"))
                .doOnSuccess(LockboxGen4::onEventPointersWritten)
                .doOnError(LockboxGen4::ignoreEventPointersError)
                .subscribe(LockboxGen4::ignoreEventPointersNotification,
                        LockboxGen4::onEventPointersError);
    }

    /**
     * Counts one finished upload and tries the next sequential token write.
     */
    public synchronized void onEventLogPageUploaded() {
        uploadedPagesCount++;

        AppData.debuglog(">>> " +
                (isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]") +
                " Upload completed: " + uploadedPagesCount + "/" + totalPagesToUpload);

        tryWriteNextToken();
    }

    /**
     * Paused while event pointers are being written; onNewEventLogPointerReceived sets that state
     * and updateEventLogPointers clears it.
     */
    public void readEventPages() {
        if(bUpdatingPointers) {
            AppData.debuglog("Skipping reading new event pages since updateEventLogPointers() has been called.");
            return;
        }

        AppData.debuglog("Read events gen4");

        readCharacteristic(lbReadEventLogUuid)
                .doOnSuccess(this::onEventPageRead)
                .doOnError(this::onReadEventPagesError)
                .subscribe(LockboxGen4::ignoreEventPageRead,
                           this::onReadEventsFailure);
    }

    @Override
    public boolean equals(Object o)
    {
	    // Two Gen4 boxes are equal when their serial numbers match.
	    boolean equal = (o instanceof LockboxGen4);
        if(equal)
        {
		    LockboxGen4 lb = (LockboxGen4) o;
		    equal = lbsn.equals(lb.lbsn);
        } else {
            equal = super.equals(o);
        }

	    return equal;
    }

    /**
     * Builds the NFC payload: auth block, credentials, a length byte, the command byte 0x60, then
     * the coordinates. Without a location the length byte is 1, followed by a single 0x00; with
     * one it is 16, followed by both doubles. Any failure returns 'FAILURE'.
     */
    public String getNFCByteString() {
        try {
            parseNFCInfo();
            byte[] bAuth, bCreds;

            bAuth = parseNFCAuth();
            bCreds = getLBCredentialBytes();

            if (MainActivity.getNFCGroupCode().equals("FFFFFFFF") || MainActivity.getNFCGroupCode().equals("-1"))
                bCreds = NO_GROUP_NFC_CREDS;

            byte[] bBox = hexStringToByteArray("60");
            byte[] bLocationLength = new byte[]{0x01};
            byte[] byteArray = new byte[]{0x00};



            AppData.debuglog("[NFC] Auth Bytes: <redacted> Cred Bytes: <redacted> open box bytes: " + Lockbox.byteArrayToString(bBox));

            if (location == null) {
                location = PropertiesData.getLocation();
            }

            if (location != null) {
                double dLatitude = location.getLatitude();
                double dLongitude = location.getLongitude();

                ByteBuffer.wrap(latitude).putDouble(dLatitude);
                ByteBuffer.wrap(longitude).putDouble(dLongitude);

                byteArray = new byte[ latitude.length + longitude.length];
                System.arraycopy(latitude, 0, byteArray, 0, latitude.length);
                System.arraycopy(longitude, 0, byteArray,latitude.length, longitude.length);

                bLocationLength = new byte[]{(byte)byteArray.length};
            }

            byte[] b = new byte[bAuth.length + bCreds.length + bBox.length + bLocationLength.length + byteArray.length];
            ByteBuffer bb = ByteBuffer.wrap(b);
            bb.put(bAuth);
            bb.put(bCreds);
            bb.put(bLocationLength);
            bb.put(bBox);
            bb.put(byteArray);

            return Lockbox.byteArrayToString(b);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            return "FAILURE";
        }
    }

    public boolean getNFCOpen() { return bNFCOpen; }

    public String getGroupCode() { return sGroupCode; }
    @Override
    public String getLockboxAction() { return sBLEAction; }
    @Override
    public String getLockboxPreviousAction() { return sPreviousBLEAction; }
    public int getFirmwareData(String sType) {
        switch(sType.toLowerCase()) {
            case "firmware":
                return iFirmware;
            case "keyboard":
                return iKeyboardFirmware;
            default:
                return -1;
        }
    }
    /**
     * Returns the text form for String.class, the raw bytes for byte[].class, and an empty string
     * for any other class.
     */
    public <T> T getLockboxTime(Class<T> clazz) {
        try {
            if (clazz == String.class)
                return (T) sLockboxUTCTime;

            if (clazz == byte[].class)
                return (T) bLockboxUTCTime;

            return (T) "";
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error getLockboxTime: " + e.getMessage());
            return (T) "";
        }
    }

    /**
     * onError and deliverResponse are the ApiResponse callbacks for the lockbox-accessed report;
     * both only log.
     */
    @Override
    public void onError(Throwable e) {
        AppData.debuglog("LockboxGen4: Lockbox accessed event API call failed - " + e.getMessage());
        LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        AppData.debuglog("LockboxGen4: Lockbox accessed event API response received");
        if (apiResponseModel != null)
            AppData.debuglog("LockboxGen4: Response data: " + apiResponseModel);

    }

    /**
     * Empty when updates are skipped; otherwise the app's pending updates for this serial and
     * group code.
     */
    @Override
    public JSONObject getbleUpdates() {
        JSONObject jObj = new JSONObject();

        if (!bSkipUpdates) {
            String sGroupCode = this.sGroupCode;
            if (!sGroupCode.equals("FFFFFFFF"))
                sGroupCode = this.sGroupCode;
            else
                sGroupCode = "FFFFFFFF";
            jObj = AppData.getUpdatesForLockbox(lbInfoMap.get("lbsn").toString(), sGroupCode, lbInfoMap);

        }

        return jObj;
    }

    public boolean hasOwnershipPrivileges() { return bOwnerPermission; }

    /**
     * Creates a one-thread scheduler once and reads the LBInfo characteristic every 25 s, starting
     * at once, to keep the link active. When the app's BLE timeout expires, the task disconnects,
     * and disconnect() cancels the task.
     */
    @Override
    public void keepAlive() {
        if (schKeepAlive == null) {
            schKeepAlive = Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            ruKeepAlive = new Runnable() {
                @Override
                public void run() {
                    if (AppData.bleTimeoutExpired()) {
                        AppData.debuglog("Keep alive timed out, disconnect");
                       disconnect();
                    } else {
                        LockboxGen4.readCharacteristicOf(LockboxGen4.this, LockboxGen4.getReadLBInfoUuid())
                                .doOnSuccess(b -> AppData.debuglog("Keep alive tick."))
                                .subscribe(b -> { }, e -> {
                                            LogHelper.logBTEventErrorAnalytics("error", "Connected: "+ bConnected + "keepAlive Failure " ,rxBleDevice.getMacAddress(), isGen4);
                                            if (e != null)
                                                LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);

                                            AppData.debuglog("Error: " + e.getMessage());
                                        }
                                );
                    }
                }
            };
        }
        if(schKeepAlive != null) {
            AppData.debuglog("Start keep alive");
            fuKeepAlive = schKeepAlive.scheduleAtFixedRate(ruKeepAlive, 0, 25, TimeUnit.SECONDS);
        }
    }

    public void checkNFCStatus() {
        if(sBLEAction != null && (!sBLEAction.equals("") && sBLEAction.equals("ReadEvents")))
            disconnect();
    }

    /**
     * Splits the flash file: the first 28 hex characters, 14 bytes, become the header and the rest
     * the image, starting at offset 0, so a 1014-byte file gives a 1000-byte image. If loading
     * fails the offset becomes −1 and no header is written. With no available version, firmware is
     * marked checked and the session disconnects.
     */
    public void checkFirmwareFinal() {
        FirmwareData firmwareData = new FirmwareData();
        String hybridVer = lbInfoMap.get("keyboardver").toString();
        
        if((sAvailableFirmwareVer == null) || (sAvailableFirmwareVer.equals(""))) {
            if(!hybridVer.equals("")) {
                try {
                    sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(hybridVer);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                    sAvailableFirmwareVer = null;
                    AppData.debuglog("Failed to get available firmware version: " + e.getMessage());
                }
            }
        }
        
        if(sAvailableFirmwareVer != null) {
            String s = "";

            try {

                s = Lockbox.byteArrayToString(firmwareData.getGen4FlashFile(sAvailableFirmwareVer));
                LockboxGen4.setUpdateHeader(s.substring(0, 28));
                LockboxGen4.setFirmwareFile(s.substring(28));
                LockboxGen4.setOffset(0);

            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                LockboxGen4.setUpdateHeader("");
                LockboxGen4.setFirmwareFile("");
                LockboxGen4.setOffset(-1);
                AppData.debuglog("Failed to get firmware data " + e.getMessage());
            }

            if(getOffset() != -1) {
                updateFirmwareV2();
            }
        } else {
            bCheckedFirmware = true;
            AppData.debuglog("Firmware is up to date, disconnect");
            disconnect();
        }
    }

    @Override
    public void extendLatches() {
    }

    /**
     * Broadcasts a PIN prompt when the box has no group, when it is owned with owner privileges,
     * or when the role has shackle permission; otherwise it sends the non-owner broadcast.
     */
    @Override
    public void checkHaspyPermission() {
        bCompletedBLEAction = true;
        boolean bHasPrivileges = false;
        boolean bNoGroup = false;

        if (bOwned) {
            if(lbInfoMap != null && lbInfoMap.get("lbcredentialsownerprivs") != null && lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true"))
                bHasPrivileges = true;
        } else if(getGroupCode().equals("FFFFFFFF")) {
            bHasPrivileges = false;
            bNoGroup = true;
        } else
            bHasPrivileges = false;

        if(bNoGroup || bHasPrivileges)  {
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent ipinReq = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(ipinReq);
        } else if(bShacklePermission) {
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent ipinReq = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(ipinReq);
        }
        else {
            LogHelper.logBTEventAnalytics("action_noowner_pin", null, rxBleDevice.getMacAddress(), isGen4);
            Intent inonOwner = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(inonOwner);
        }
    }

    @Override
    public void offlineTransfer(JSONObject bleUpdates) {
    }

    /**
     * Pauses page reading and writes the next token in the older one-at-a-time way.
     */
    public void onNewEventLogPointerReceived() {
        AppData.debuglog("New event log pointer received. Sending to lockbox...");

        bUpdatingPointers = true;
        updateEventLogPointers();
    }


    /**
     * Newer firmware (21 or more, or keyboard 23 or more) reads the LBInfo characteristic. Older
     * or unknown versions, still −1, build the map locally, then write the stored clock data or
     * continue authentication as onLBInfoRead does.
     */
    @Override
    public void readLBInfo() {
        int iFirmware = getFirmwareData("firmware");
        int iKeyboardFirmware = getFirmwareData("keyboard");

        if (iFirmware >= 21 || iKeyboardFirmware >= 23){
            readCharacteristic(lbReadLBInfoUuid)
                    .doOnSuccess(this::onLBInfoRead)
                    .subscribe(LockboxGen4::ignoreLBInfoRead, this::onLBInfoError);
            return;
        }

        parseLBInfoDeprecated();
        // Get clock data
        SetClockData clock = new SetClockData();
        try{
            HashMap clockMap = clock.getSetClockData(lbInfoMap.get("lbsn").toString());
            if (clockMap.size() < 2) {
                AppData.debuglog("unable to get clock data");
            } else {
                aClockMAC = (byte[])clockMap.get("ClockMAC");
                aClockData = (byte[])clockMap.get("ClockData");
            }
        } catch(Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getName(), true);
            AppData.debuglog(this.getClass().getName() + " error: " + ex.getMessage());
        }

        if (aClockData != null){
            // Write clock data to lockbox
            setRealTimeClock();
            lbInfoMap.put("rawclockdata", sClockBytes);
            Abao.sLBClockBytes = sClockBytes;
            Abao.authMillis = SystemClock.elapsedRealtime();
        } else {
            if (lbInfoMap != null && lbInfoMap.get("firmwarever").toString().equals("15")){
                // Do the current action on the active page for FW update
                performBLEAction();
            } else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")){
                performBLEAction();
            } else {
                readLBAuth(); // read LockBox authentication data
            }
        }
    }

    @Override
    public void readLBMode() {

    }

    /**
     * Writes the recalibration command; the result arrives as notifications.
     */
    public void recalibrate() {
        // Show dialog
        updateDialog(AppData.getLanguageText("findingposition"));
        writeCharacteristic(lbCommandUuid, getRecalibrateBytes())
                .doOnSuccess(this::onRecalibrateWritten)
                .doOnError(this::onRecalibrateError)
                .subscribe(LockboxGen4::ignoreRecalibrateWrite, LockboxGen4::onRecalibrateFailure);
    }

    /**
     * Writes the shackle command; the release is confirmed by notification 0x0102.
     */
    @Override
    public void releaseShackle() {
        AppData.debuglog("Release shackle");
        if (iRetryActionCount <= 0) {
            // Show Dialog
            updateDialog(AppData.getLanguageText("releasingshackle"));
        }
        sNotificationCheck = "ReleaseShackle";
        writeCharacteristic(lbCommandUuid, getReleaseShackleBytes())

                .doOnSuccess(this::onReleaseShackleWritten)
                .doOnError(this::onReleaseShackleError)
                .subscribe(LockboxGen4::ignoreReleaseShackleWrite, this::onReleaseShackleFailure);

    }

    @Override
    public void retractLatches() {

    }

    public void retryLastAction() {
        // Perform the previous BLE operation again
        performBLEAction();
    }

    @Override
    public void setBleAction(String sAction) {
        sBLEAction = sAction;
    }

    @Override
    public void setCBSMode() {

    }

    /**
     * Must be set before readLBAuth creates the session auth, which reads it only at creation.
     */
    public void setChallenge(byte[] abChallenge) {
        this.aChallenge = abChallenge;
    }
    
    /**
     * Reads the first two bytes as signed values, so 0x90 becomes −112. A one-byte array sets the
     * firmware version and logs the failure for the keyboard version.
     */
    public void setFirmwareData(byte[] firmwareData) {
        try {
            iFirmware = firmwareData[0];
            iKeyboardFirmware = firmwareData[1];
        }catch (Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog("Could not set firmware bytes: " + ex.getMessage());
        }
    }

    /**
     * Keeps the bytes and their decimal text as a signed big-endian number: {0x00,0x00,0x30,0x39}
     * gives '12345', and a set top bit gives a negative value. Bytes whose hex text is 'FFFFFFFF'
     * give that literal instead.
     */
    public void setGroupCode(byte[] aGroupCode) {
        bRawGroupCode = aGroupCode;
        if (Lockbox.byteArrayToString(aGroupCode).equals("FFFFFFFF")){
            sGroupCode = "FFFFFFFF";
        } else {
            BigInteger bNGroupCode = new BigInteger(aGroupCode);
            sGroupCode = bNGroupCode.toString();
        }
    }

    @Override
    public void setLockboxPreviousAction(String sAction) {
       sPreviousBLEAction = sAction;
    }

    public void setNFCOpen(boolean isOpen){
        bNFCOpen = isOpen;
    }

    public void setSkipAuthentication(boolean bSkip) {
        bSkipAuthentication = bSkip;
    }

    public void setbBLEUpdatesCallCompleted(boolean bBLEUpdatesCallCompleted) {
        this.bBLEUpdatesCallCompleted = bBLEUpdatesCallCompleted;
    }

    @Override
    public void toggleCBSMode(boolean bUseCellular) {
    }

    @Override
    public void toggleContractorMode(boolean bEnabled) {

    }

    /**
     * Both branches prompt for a PIN; only bOwned differs, following the owner-privilege flag of
     * the credentials.
     */
    @Override
    public void transferFromApp () {
        if (lbInfoMap != null && lbInfoMap.get("lbcredentialsownerprivs") != null && lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true")){
            bOwned = true;
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
        } else {
            bOwned = false;
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Older flow: writes the token of the next page that has one, and the success notification
     * calls back here. When none remain, reading resumes if the log is not finished; otherwise the
     * session disconnects.
     */
    public void updateEventLogPointers(){
        final JSONObject eventPageToUpload = EventLogData.getEventPointerToUpdate();
        int iEventCount = EventLogData.getEventPointerCount();
        int iPendingPages = EventLogData.getEventPageCount();
        
        AppData.debuglog(">>> [REGULAR_FLOW] updateEventLogPointers() called");
        AppData.debuglog(">>> [REGULAR_FLOW] Pages WITH tokens (ready to write): " + iEventCount);
        AppData.debuglog(">>> [REGULAR_FLOW] Pages WITHOUT tokens (still pending): " + iPendingPages);
        
        String sToken = null;
        String sID = null;
        if (eventPageToUpload.length() == 2){
            try{
                sToken = eventPageToUpload.getString("Token");
                sID = eventPageToUpload.getString("ID");
            }catch(JSONException ex){
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR getting event token: " + ex.getMessage());
                disconnect();        
            }
            if (sToken != null){
                // Track the ID of the event being updated to keep a reference to the latest ID
                sLastUpdatedEventID = sID;
                AppData.debuglog(">>> [REGULAR_FLOW] Writing token to lockbox for ID=" + sID + " | Token=" + sToken.substring(0, Math.min(20, sToken.length())) + "...");
                writeEventToken(sToken);
            } else {
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR: Event token is null, disconnecting");
                disconnect();
            }
        } else {
            // No more event pages in the device's stored database to update event pointers
            AppData.debuglog(">>> [REGULAR_FLOW] WARNING - RACE CONDITION: No more tokens found to write!");
            AppData.debuglog(">>> [REGULAR_FLOW] BUT " + iPendingPages + " pages still don't have tokens (API responses pending)");
            AppData.debuglog(">>> [REGULAR_FLOW] Done updating stored event pointers.");
            if (!bFinishedReadingEvents){
                // Read more events
                AppData.debuglog(">>> [REGULAR_FLOW] Still reading events, continuing...");
                bUpdatingPointers = false;
                readEventPages();
                return;
            } else {
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR - PREMATURE DISCONNECT: Disconnecting even though " + iPendingPages + " pages haven't received tokens!");
            }
            disconnect();
        }
    }

    @Override
    public void updateSettings(String sLiveCharLevel, String sLaserRedLight, String sOnOffRedLight, String sLaserGreenLight, String sOnOffGreenLight,
                               String sSpeedGreenLight, String sWrongPinLockout, boolean bLED, boolean bPinLockoutReset){


    }

    /**
     * Starts uploads for all pages returned by getAllEventPagesToUpload at once and lets the
     * tokens follow in ID order through tryWriteNextToken. A 60-second fail-safe disconnects if
     * uploads or tokens are still short. An empty batch goes straight to checkIfAllComplete, and
     * an unreadable first ID leaves firstEventID at −1, so no token is written.
     */
    public void uploadAllEventLogPages(){
        // Log prefix for the current flow
        String loggerName = isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]";
        
        // Get all event pages to upload in parallel
        JSONArray allEventPages = EventLogData.getAllEventPagesToUpload();
        totalPagesToUpload = allEventPages.length();
        uploadedPagesCount = 0;
        tokensWrittenCount = 0;
        firstEventID = -1;
        
        if (totalPagesToUpload == 0) {
            AppData.debuglog(">>> " + loggerName + " No event pages to upload");
            checkIfAllComplete();
            return;
        }
        
        // Get the first event ID
        try {
            JSONObject firstPage = allEventPages.getJSONObject(0);
            firstEventID = firstPage.getInt("ID");
            AppData.debuglog(">>> " + loggerName + " First event ID in batch: " + firstEventID);
        } catch (JSONException ex) {
            AppData.debuglog(">>> " + loggerName + " ERROR getting first event ID: " + ex.getMessage());
        }
        
        AppData.debuglog(">>> " + loggerName + " Starting PARALLEL upload of " + totalPagesToUpload + " pages");
        AppData.debuglog(">>> " + loggerName + " Tokens will be written SEQUENTIALLY starting from ID=" + firstEventID);
        
        // Start fail-safe timeout for completion callback
        uploadStartTime = System.currentTimeMillis();
        
        // Use a Handler for timer
        if (uploadTimeoutHandler == null) {
            uploadTimeoutHandler = new Handler(Looper.getMainLooper());
        }
        
        // Mark as final so it can be used in inner class
        final String flowType = loggerName;
        
        uploadTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Check if upload is still incomplete
                if (uploadedPagesCount < totalPagesToUpload || tokensWrittenCount < totalPagesToUpload) {
                    long elapsedSeconds = (System.currentTimeMillis() - uploadStartTime) / 1000;
                    AppData.debuglog(">>> " + flowType + " TIMEOUT: Upload did not complete in " + elapsedSeconds + " seconds");
                    AppData.debuglog(">>> " + flowType + " Uploads: " + uploadedPagesCount + "/" + totalPagesToUpload + " | Tokens: " + tokensWrittenCount + "/" + totalPagesToUpload);
                    AppData.debuglog(">>> " + flowType + " Disconnecting due to timeout (fail-safe)");
                    disconnect();
                }
            }
        }, 60000); // 60 seconds timeout
        
        // Upload ALL pages in parallel
        for (int i = 0; i < totalPagesToUpload; i++) {
            try {
                JSONObject eventPage = allEventPages.getJSONObject(i);
                UploadEventLogGen4Call eventLogCall = new UploadEventLogGen4Call();
                eventLogCall.activity = activity;
                eventLogCall.lockboxGen4 = this;
                eventLogCall.bCompletePostExecute = false;
                String sLBSN = eventPage.getString("LBSN");
                String sType = eventPage.getString("Event");
                String sID = String.valueOf(eventPage.getInt("ID"));
                AppData.debuglog(">>> " + loggerName + " Starting upload " + (i + 1) + "/" + totalPagesToUpload + " | ID=" + sID);
                eventLogCall.execute(new String[]{sLBSN, sType, String.valueOf(false), sID});
                
            } catch (JSONException ex) {
                AppData.debuglog(">>> " + loggerName + " ERROR parsing stored event page: " + ex.getMessage());
                disconnect();
                return;
            }
        }
        
        AppData.debuglog(">>> " + loggerName + " All " + totalPagesToUpload + " uploads started in parallel, waiting for responses...");
    }

    /**
     * Uploads one stored page per call, a record with three keys. When none remain, event pointers
     * are updated now or once the firmware check has finished.
     */
    public void uploadEventLogPages(){
        // Upload stored event log pages one at a time

        JSONObject eventPageToUpload = EventLogData.getEventPageToUpload();
        if (eventPageToUpload.length() == 3){
            UploadEventLogGen4Call eventLogCall = new UploadEventLogGen4Call();
            eventLogCall.activity = activity;
            eventLogCall.lockboxGen4 = this;
            try{
                AppData.debuglog(">>> [REGULAR_FLOW] Uploading event page ID=" + eventPageToUpload.getInt("ID") + " | Remaining unsent pages: " + EventLogData.getEventPageCount());
                String sLBSN = eventPageToUpload.getString("LBSN");
                String sType = eventPageToUpload.getString("Event");
                String sID = eventPageToUpload.getString("ID");
                eventLogCall.execute(new String[]{sLBSN, sType, String.valueOf(false), sID});           
            }catch(JSONException ex){
               AppData.debuglog(">>> [REGULAR_FLOW] ERROR parsing stored event page: " + ex.getMessage());
               disconnect();
            }
        } else {
            // No more event pages in the device's stored database to upload        
            AppData.debuglog(">>> [REGULAR_FLOW] No more event log pages to upload (getEventPageToUpload returned empty)");
            AppData.debuglog(">>> [REGULAR_FLOW] WARNING: DB still has " + EventLogData.getEventPageCount() + " unsent pages (Token IS NULL)!");
            
            if (bCheckedFirmware) {
                // Firmware already checked, update the event pointers
                AppData.debuglog(">>> [REGULAR_FLOW] Firmware checked, starting updateEventLogPointers()");
                updateEventLogPointers();
            } else {
                // Firmware not checked yet
                AppData.debuglog(">>> [REGULAR_FLOW] Firmware not checked yet, waiting...");
                waitForFirmware();
            }
        }
    }

    @Override
    public void writeAgentInfo() {

    }

    /**
     * Advances the session auth chain before each attempt. When credentials are missing it waits
     * for the BLE updates call, or, if that call has already completed, disconnects and broadcasts
     * a credential failure.
     */
    @Override
    public void writeCredentials() {

        if (sessionAuth != null) {
            // update security chain for 4g lockbox
            sessionAuth.chainHash();
        }

        sNotificationCheck = "CheckCredentials";
        String sLBCredentials = "";
        try {
            if (lbInfoMap != null){
                if (lbInfoMap.get("lbcredentials") != null) {
                    sLBCredentials = lbInfoMap.get("lbcredentials").toString();
                }
            }
        }catch(Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
        }
        
        if ("".equals(sLBCredentials)) {
            if (bBLEUpdatesCallCompleted) {
                // BLE Updates done with GetLBInfo & SetLBInfo call but still credentials not found.
                AppData.debuglog("No credentials, show error.");
                disconnect();
                Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
            } else {
                // BLE updates not completed yet: wait and query the credentials again.
                AppData.debuglog("No credentials found wait for BLE updates.");
                waitForBLEUpdates(sBLEAction);
            }

        } else {
            writeCharacteristic(lbCredentialsUuid, getLBCredentialBytes())
                    .doOnSuccess(this::onCredentialsHeaderWritten)
                    .doOnError(this::onCredentialsError)
                    .subscribe(LockboxGen4::ignoreCredentialsWrite, this::onCredentialsFailure);
        }
    }

    @Override
    public void writeCustomSettings(String sLabel, String sOneTouchUnlock, boolean bPowerSave, String sSessionTimeout) {

    }

    /**
     * Does nothing when not connected. The result arrives as notification 0x0701 or as a token
     * error.
     */
    public void writeEventToken(String sHexToken){
        if (!bConnected){
            return;
        }
        AppData.debuglog("Writing event token");
        byte[] data = hexStringToByteArray(sHexToken);
        sNotificationCheck = "ReadEvents";
        writeCharacteristic(lbUploadEventLogUuid, data)

                .doOnSuccess(this::onEventTokenWritten)
                .doOnError(this::onEventTokenError)
                .subscribe(LockboxGen4::ignoreEventTokenWrite, this::onEventTokenFailure);
    }

    @Override
    public void writeLBCalibrate() {
        recalibrate();
    }

    @Override
    public void writeOwnerInfo() {

    }

    @Override
    public void writeRegionInfo() {

    }

    @Override
    public void writeToLBMode(String sCommand, boolean bRemoveKeyId, boolean bAgentMode, boolean removeAgent, boolean bCredentials) {


    }

}
