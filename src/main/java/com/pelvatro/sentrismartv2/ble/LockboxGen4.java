package com.pelvatro.sentrismartv2.ble;

import rxble.RxBleConnectionStates;
import rxble.BluetoothGattRefreshCustomOp;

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

/*
 * Gen4 lockbox driven over BLE: action names, NFC and status code constants, GATT service and
 * characteristic UUIDs, shared static connection state and per-instance connection, event log,
 * firmware update and permission state.
 */
public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {
    private boolean bFirstRun = true; // First run of this instance

    public boolean bOwned = false; // Keep track if we own this box

    public boolean bBorrowed = false; // Keep track if a user is borrowing this box

    public boolean bHaspy = false; // Keep track if this is a Haspy

    public boolean bBackgroundUpdates = false; // Verify if we enable updates when we auto connect

    /**
     * Defaults to true, so background firmware updates are tried unless this is cleared.
     */
    public boolean bAttemptBackgroundFirmwareUpdate = true; // Keep track if we don't want to attempt background updates
    // for firmware

    private String sOwnerCMC = "";

    public HashMap lbInfoMap;
    private SessionAuth sessionAuth;
    BluetoothGattRefreshCustomOp bluetoothGattRefreshCustomOp;

    /**
     * Field injection needs a public, non-final field; the field is null until the injector runs,
     * so it cannot be used before that.
     */
    @Inject
    public ApiService apiService;

    /**
     * Overwritten by each notification, so it only ever holds the latest one.
     */
    public String sNotificationCheck = ""; // whenever we get a notification, copy it in here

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

    /**
     * Kept as hex text, so it is compared against hex strings and not against a number.
     */
    private static final String EVENT_LOG_PAGES_COMPLETED = "FF";

    private static final int FIRMWARE_UPDATE_DELAY_IN_MILLI = 10;

    private static final String GET_FIRMWARE_DATA = "firmware";

    private static final String GET_KEYBOARD_DATA = "keyboard";

    /**
     * 512 bytes is the largest attribute value BLE allows, so requesting more gains nothing.
     */
    public static final int MAXIMUM_MTU = 512;

    /**
     * 60,000 ms is one minute.
     */
    private static final long UPLOAD_TIMEOUT_MS = 60000L;

    /**
     * 7 × 60 × 1000 = 420,000 ms.
     */
    private static final int SEVEN_MINUTES_CLOCK_DRIFT_IN_MILLISECONDS = 420000; // Seven minutes and we should resync

    /**
     * 238 is 0xEE, so every code from 0xEF up counts as an error; that covers 0xEF through 0xFE
     * below, while 0x00 to 0x03 stay under the limit.
     */
    public static final int NFC_BEFORE_ERRORS = 238; // Anything lower than this is not an error

    /**
     * These codes are kept as text with a "0x" prefix and upper-case hex digits, so a value must
     * be formatted the same way before it can match one of them.
     */
    public static final String NOT_NFC = "0x00"; // Shortcut for not NFC

    public static final String NFC_READ_ONLY = "0x01"; // Read only

    public static final String NFC_AUTH_EXPIRED = "0xFA"; // Auth expired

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
     * Thirty-five bytes, all zero; the length is fixed by this literal, so any code that copies it
     * expects exactly that size.
     */
    private static final byte[] NO_GROUP_NFC_CREDS = {0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0};// Default NFC creds with no group

    /**
     * The first byte after "0x" is shared by each group below (0x01 motor and doors, 0x02
     * authentication, 0x03 credentials, 0x04 commands, 0x05 transfer, 0x06 firmware, 0x07 event
     * log, 0x08 clock, 0x09 final test). Within a group, 0x01 to 0x07 mark success or progress and
     * values from 0xF1 up mark failures.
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
     * All Gen4 UUIDs share one base and differ only in the first group, which is why gen4UUIDs can
     * name each one by that group.
     */
    private static final UUID sentriguardServiceUuid = UUID.fromString("0000fbfa-acdc-1248-6db6-00000000aa55"); // SentriGuard Service

    /**
     * Not final, unlike its neighbours, so this UUID can be reassigned at run time and every
     * instance sees the new value.
     */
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

    private static final UUID lbFirmwareUpdateByOffsetsV2Uuid
            = UUID.fromString("0000fbe4-acdc-1248-6db6-00000000aa55"); // Firmware Update Image Data

   //V2 FIRMWARE UUIDs
    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristicV2;



    /**
     * Static, like the V2 characteristic above, so it refers to whichever box was connected last.
     */
    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristic;

    /**
     * Static and shared by all instances, and filled once in the static block below.
     */
    private static HashMap<String, String> gen4UUIDs = new HashMap<>(); // Known Gen4 UUIDs and their names

    /**
     * HH is the 24-hour clock, so afternoon times are not confused with morning ones.
     */
    public static final String MYSQL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"; // Shortcut for Date Format

    /**
     * 978,307,200,000 ms is 11,323 days × 86,400 s × 1000 after the Unix epoch. Add this to a
     * millisecond count measured from the lockbox epoch to get Unix milliseconds.
     */
    public static final long LB_START_TIME = 978307200000L; // 00:00:00 on January 1, 2001 GMT

    /**
     * LBInfo comes in three lengths here: 12, 28 and 30.
     */
    private static final int FIRST_ADD_LBINFO_LENGTH = 28; // LBInfo length

    private static final int INITIAL_LBINFO_LENGTH = 12; // LBInfo length

    private static final int SECOND_ADD_LBINFO_LENGTH = 30; // LBInfo length


    /**
     * Eight hex characters is 4 bytes with every bit set.
     */
    public static final String EMPTY_GROUP_CODE = "FFFFFFFF"; // Empty group code

    /**
     * A page notification is 10 characters long; a shorter message is not the page form.
     */
    private static final int PAGE_NOTIFICATION_LENGTH = 10; // Receive message conforms to 10 char standard

    /**
     * An offset notification is 12 characters long, two more than the page form, so the length
     * alone tells the two apart.
     */
    private static final int OFFSET_NOTIFICATION_LENGTH = 12; // Receive message conforms to 12 char standard

    /**
     * A 16-bit value is 2 bytes, which is 4 hex characters.
     */
    private static final int UINT_16_SIZE = 4; // char length of uint 16

    /**
     * A 32-bit value is 4 bytes, which is 8 hex characters.
     */
    private static final int UINT_32_SIZE = 8; // char length of uint 32

    private byte[] aClockData = null; // Scratch space for the clock data

    private byte[] aClockMAC = null; // Scratch space for the clock MAC Data

    private byte[] aChallenge = null; // Scratch space for the Challenge data

    /**
     * Four bytes; it is not final so that a new code can be written into it.
     */
    public byte[] cbaCode = {0, 0, 0, 0}; // CBA Code or generic "AwayCode" for boxes, can be re-written so no final

    /**
     * Eight bytes, the size of a Java double; longitude below has the same size.
     */
    public byte[] latitude = {0, 0, 0, 0, 0, 0, 0, 0}; // Double for latitude, no final

    public byte[] longitude = {0, 0, 0, 0, 0, 0, 0, 0}; // Double for longitude, no final

    public String lbsn; // Lockbox serial number

    public Location location; // Our current location

    private String sBLEAction; // What are we doing to the BLE right now

    /**
     * Static, so an action recorded by one instance is what a later retry on any instance will
     * see.
     */
    private static String sPreviousBLEAction; // Keep track of the action that we previously did because it might fail

    private static String sUpdateFile; // Firmware update file

    private static String sUpdateHeader; // Firmware update header

    /**
     * Static, so a finished update on one box reads as finished on every instance until it is
     * reset.
     */
    private static boolean bFinishedUpdate; // Did we finish the update process

    /**
     * Static, so turning this on applies to every instance.
     */
    public static boolean bTestRecalc; // Test recalibration

    public FlashFile flashFile; // The file we are going to be pushing to the LB

    /**
     * Static and false by default.
     */
    public static boolean bTestBLETimeouts = false; // Verify if we want to test BLE timeouts

    /**
     * Shared by all instances; it has to be reset before a new action, or an earlier action's
     * retries count against it.
     */
    public static int iRetryActionCount = 0; // Retry count for failed actions

    /**
     * Static, so one instance's setting changes retry behaviour for all of them.
     */
    public static boolean bRetryFailedAuth = false; // Retry our auth sequence if it fails

    /**
     * Static, so every LockboxGen4 instance shares one GATT connection; closing or replacing it
     * from one instance affects all the others.
     */
    private static BluetoothGatt mBluetoothGatt = null; // A custom bluetooth GATT we'll be using

    private static BluetoothManager mbluetoothManager; // System Bluetooth manager

    private static BluetoothAdapter mBluetoothAdapter; // Bluetooth adapter

    private static BluetoothDevice mBLEdevice; // Our BLE device

    /**
     * 23 bytes is the default BLE ATT MTU, which leaves 20 bytes of payload per write after the
     * 3-byte ATT header. It stays at this value until a larger MTU, at most MAXIMUM_MTU, is
     * agreed.
     */
    private static int iSupportedMTU = 23; // Our supported (and requested) MTU

    /**
     * Static, so it holds the last write made by any instance, not only this one.
     */
    private static byte[] aLastBytesWritten; // Last bytes written to the lockbox

    public static ArrayList<String> aPickableFirmwares = new ArrayList<>();

    private Integer iNewestEventPage; // Most recent poll of latest event page

    private byte[] bNewestEventPage; // Testing byte array for above

    private Integer iLastReadEventPage; // The last event page we read

    private byte[] bOldestEventPage; // The last pages in our events

    private byte[] bLastUploadedEventPage; // The pages we've uploaded

    /**
     * True while LBInfo changes are being written, so other steps can tell an update is still in
     * progress.
     */
    private boolean bApplyingUpdates = false; // Verify if we are updating any LBINFO bits

    /**
     * Static, so two boxes updating at once would share the same offset.
     */
    private static int iCurrentOffset = 0; // Our current offset

    /**
     * Starts at -1 so that the first comparison with iCurrentOffset, which starts at 0, never
     * counts as a repeat.
     */
    private static int iLastOffset = -1; // Last offset to compare our current offset with

    /**
     * Static and empty until it is set, so code that reads it must handle the empty string.
     */
    private static String sCheckNowUTCTime = ""; // The UTC time formatted so it works with the SQL DB

    private int iCurrentConnectionPriority = 0; // The last connection priority we set

    /**
     * Chooses between the default firmware characteristics and the V2 ones; being static, one
     * box's choice applies to every instance.
     */
    private static boolean bUseV2UUIDs = false; // Verify if the V2 firmware UUIDs are used

    /**
     * Static and null until advertising data arrives; code that reads it must check for null.
     */
    private static byte[] bAdvertisingData = null; // Our advertising data

    /**
     * A value of -1 means not yet set; page numbers read from the box are never negative, so code
     * must check for -1 before using any of these as an index.
     */
    private int eventLogPgStart = -1; // Where our seed data starts

    private int eventLogPgEnd = -1; // Last event log page

    private int eventLogPgUpload = -1; // Pages to upload

    private int eventLogPgNextPlain = -1; // Next plain event log page

    private int eventLogPgNextSecure = -1; // Next secure event log page

    /**
     * -1 here also means unknown, which is different from 0 pages.
     */
    private int eventLogPagesToRead = -1; // Var where we keep track of event log pages to read

    private boolean bKeyDoorOpenedThisSession = false; // Var where we keep track if the keydoor was opened this session

    /**
     * Boxed Integer; incrementing it creates a new object each time. It starts at 0, so it is
     * never null.
     */
    private Integer iConnectionAttempts = 0; // How many attempts have  we made to connect

    /**
     * Static list shared by all instances; a box left here after its update ends stays marked as
     * updating.
     */
    private static ArrayList<String> aBoxesUpdating = new ArrayList<>(); // Add boxes trying to update

    private boolean bShowNotificationError = false; // Verify if we should show a notification update error

    /**
     * Static with no initializer, so it starts false.
     */
    public static boolean bTransferredToNone;

    public boolean bConnected;
    private FirmwareUpdateStatusData firmwareUpdateStatusData;
    private Future<?> fuKeepAlive;
    private RxBleConnectionStates mConnection;
    private Disposable mEstablishedConnection;
    private Runnable ruKeepAlive;
    private RxBleConnectionStates.ConnectionState sLastConnectionState;
    private ScheduledExecutorService scheduledExecutorService = null;
    private HashMap<String, String> hmSettingsUpdateMap = new HashMap<>();
    private boolean bOwnerInfoUpdated = false;
    private boolean bAgentSettingsUpdated = false;
    private boolean bRegionSettingsUpdated = false;
    /**
     * Starts as an empty array and not null, so data can be appended from the first page on
     * without a null check.
     */
    private byte[] bEvents = new byte[0]; // Raw event data read so far
    private int iEventPageCountLimit = 0;
    private int iEventPagesRead = 0;
    private boolean bReachedEventPageLimit = false;
    public String sAvailableFirmwareVer = null;
    public String sGen4CriteriaFirmwareVer = null;
    public boolean bSkipUpdates = false;
    /**
     * The boxed Short starts at 0, so comparing it with == against another boxed value checks
     * identity and not the number; use equals or unbox it first.
     */
    private Short sLastPagesComplete = (short) 0;
    private boolean bEnableContractorMode = false;
    private boolean bWroteCBACode = true;
    private boolean bCompletedBLEAction = false;
    private boolean bCanUnownPermission = false;
    private boolean bCheckInPermission = false;
    private boolean bOwnerPermission = false;
    private boolean bShacklePermission = false;
    private boolean bKeydoorPermission = false;
    private boolean bSkipAuthentication = false;
    private boolean bWroteCredentials = false;
    private String sClockBytes = "";
    private String lbClockTime = "";
    private long lCurrentTime = 0L;
    private ScheduledExecutorService schKeepAlive = null;
    private boolean b2MPhyEnabled = false;
    private boolean bReauthenticate = false;
    private boolean bNFCOpen = false;
    private String sGroupCode = "";
    private byte[] bRawGroupCode = null;
    private String sLockboxUTCTime = "";
    private int iFirmware = -1;
    private int iKeyboardFirmware = -1;
    private byte[] bLockboxUTCTime = null;
    public boolean bRetryAuthFailure = false;
    /**
     * These Boolean wrappers start as null. Unboxing one in a condition before it is assigned
     * throws a NullPointerException, so set them before testing them.
     */
    private Boolean bFinishedReadingEvents;
    private Boolean bCheckedFirmware;
    private Boolean bBLEUpdatesCallCompleted;
    private Boolean bUpdatingPointers;
    private Boolean bUpdatingAllPointersBeforeFirmware;
    private String sLastUpdatedEventID;
    private int totalPagesToUpload;
    private int uploadedPagesCount;
    private int tokensWrittenCount;
    private boolean isWritingToken;
    private int firstEventID;
    private Handler uploadTimeoutHandler;
    private long uploadStartTime;
    /**
     * Final, so every constructor must assign it exactly once.
     */
    private final BluetoothGattCallback mGattCallback;
    private Activity activity;

    // Display names of the known Gen4 GATT UUIDs
    static {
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

}
