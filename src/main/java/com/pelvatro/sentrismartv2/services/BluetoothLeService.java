/*
 * Runs the app's Bluetooth LE link to a lockbox. It scans advertisements, connects over GATT, and
 * drives multi-step exchanges in which each command is a 19-byte request header written to a
 * tunnel request characteristic, often followed by a read or write of a blob characteristic whose
 * payload goes through the session's sessCrypt. The shared opcode field names the exchange in
 * progress. The GATT callbacks release a one-permit semaphore and then pass the bytes to
 * broadcastUpdate, which puts them in an intent extra keyed by that opcode and routes them to a
 * process* handler, and that handler issues the next step. After a task, enableKeepAlive chooses
 * what runs next: event log upload, a firmware update, a disconnect or periodic keep-alive reads,
 * with results reaching the UI as local broadcasts sent through the activity given to setActivity.
 */
package com.pelvatro.sentrismartv2.services;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.text.format.Time;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.FlashFile;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.bluetoothgatt.GattAttributes;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.data.FirmwareUpdateStatusData;
import com.pelvatro.sentrismartv2.data.LBCredentialsData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FirmwareUpdateTask;
import com.pelvatro.sentrismartv2.tasks.MemAccessTask;
import com.pelvatro.sentrismartv2.tasks.SetClockCall;
import com.pelvatro.sentrismartv2.tasks.UploadEventLogCall;
import com.pelvatro.sentrismartv2.tasks.UploadFirmwareProgressCall;
import com.pelvatro.sentrismartv2.tasks.UploadLBInfoCall;
import com.pelvatro.sentrismartv2.tools.Api;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many flags are static, such as bWroteTime, lbAuthsWritten, lbInfoMap and mBluetoothGatt, so
 * every instance shares them and they outlive a single connection; the per-instance flags are
 * mostly reset by initializeVariables, disconnect or the disconnect callback.
 */
public class BluetoothLeService extends Service {
    /**
     * Action names for the local broadcasts this service sends; receivers registered with
     * LocalBroadcastManager match these exact strings, so changing one cuts off whoever listens
     * for it.
     */
    public final static String LBINFO_UPDATED = "com.pelvatro.sentrismartv2.bluetooth.le.LBINFO_UPDATED";
    public final static String SETTINGS_UPDATED = "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED";
    public final static String ACTION_GATT_CONNECTED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_AUTH_FAULT = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT";
    public final static String ACTION_AUTH_FAILED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED";
    public final static String ACTION_NOT_AUTHORIZED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED";
    public final static String NONOWNER_ATEMPT = "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT";
    public final static String ACTION_AUTHENTICATED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTHENTICATED";
    public final static String CALIBRATION_COMPLETE = "com.pelvatro.sentrismartv2.bluetooth.le.CALIBRATION_COMPLETE";
    public final static String KEY_DOOR_OPENED = "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED";
    public final static String KEY_DOOR_OPENED_NFC = "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED_NFC";
    public final static String SHACKLE_RELEASED = "com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED";
    public final static String LATCHES_RETRACTED = "com.pelvatro.sentrismartv2.bluetooth.le.LATCHES_RETRACTED";
    public final static String BLE_LOCKBOX_SCANNED = "com.pelvatro.sentrismartv2.bluetooth.le.LB_SCANNED";
    public final static String SS_LOCKBOX_MODE_DATA_AVAILABLE = "com.pelvatro.sentrismartv2.bluetooth.le.lb.mode.DATA_AVAILABLE";
    public final static String LOCKED_POSITION = "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION";
    public final static String SOFT_LOCK_POSITION = "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION";
    public final static String UPDATED_CONTRACTOR_MODE = "com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE";
    public final static String SET_OWNER = "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER";
    public final static String SET_TO_NO_OWNER = "com.pelvatro.sentrismartv2.bluetooth.le.SET_TO_NO_OWNER";
    public final static String DISABLE_CBS_MODE = "com.pelvatro.sentrismartv2.bluetooth.le.DISABLE_CBS_MODE";
    public final static String ENABLE_CBS_MODE = "com.pelvatro.sentrismartv2.bluetooth.le.ENABLE_CBS_MODE";
    public final static String ADJUST_CONTRACTOR_MODE = "com.pelvatro.sentrismartv2.bluetooth.le.ADJUST_CONTRACTOR_MODE";
    public static final String NO_FIRMWARE_DATA_AVAILABLE = "com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE";
    public static final String FIRMWARE_DATA_AVAILABLE = "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE";
    public static final String FIRMWARE_UPDATE_COMPLETE = "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE";
    public final static String ACTION_CRED_FAILURE = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE";
    public final static String ACTION_DATA_WRITTEN = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_DATA_WRITTEN";
    public final static String ACTION_DATA_AVAILABLE = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String ACTION_CHARACTERISTIC_CHANGED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CHARACTERISTIC_CHANGED";
    public final static String ACTION_CBS_REQUIRED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED";
    public final static String ACTION_ERROR = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR";
    public final static String ACTION_NO_PERMISSION_ERROR = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_PERMISSION_ERROR";
    public final static String UPDATE_DIALOG = "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG";
    public static final String ACTION_APPOINTMENT_LOCKOUT =  "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT";
    public static final String ACTION_CONTRACTOR_LOCKOUT =  "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT";
    public static final String ACTION_ATM_LOCKOUT =  "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT";
    public static final String ACTION_PIN_REQUIRED =  "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED";
    public final static String ACTION_AUTH_EXPIRED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED";
    public final static String ACTION_NO_CREDENTIALS = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_CREDENTIALS";
    public static final String ACTION_MECH_STALL = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL";
    public static final String ACTION_MECH_FAIL = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL";
    public static final String ACTION_FAILED_BLE_GATT = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT";
    public static final String ACTION_MECH_COLD_PROGRESS = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_COLD_PROGRESS";
    public static final String ACTION_NO_KEYDOOR_PERMISSION = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION";
    public static final String ACTION_NO_SHACKLE_PERMISSION = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION";
    public static final String ACTION_T_BOARD_COMM_ERROR = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR";
    public static final String ACTION_KEYDOOR_CLOSED = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_CLOSED";
    public static final String ACTION_KEYDOOR_OPEN = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_OPEN";
    public static final String ACTION_LB_FIRMWARE_CONFIRMATION = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION";
    public static final String ACTION_LB_FIRMWARE_PROGRESS = "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS";
    /**
     * Public extra name; the intents built in broadcastUpdate key their payload by the current
     * opcode string instead.
     */
    public final static String EXTRA_DATA = "com.pelvatro.sentrismartv2.bluetooth.le.EXTRA_DATA";
    //gatt status codes
    private static final int GATT_ERR_INVALID_HANDLE = 1;
    /**
     * Numeric GATT statuses; GATTStatusToString maps the same numbers 1 to 17 to these names for
     * the failure logs in the read and write callbacks.
     */
    private static final int GATT_ERR_READ_NOT_PERMITTED = 2;
    private static final int GATT_ERR_WRITE_NOT_PERMITTED = 3;
    private static final int GATT_ERR_INVALID_PDU = 4;
    private static final int GATT_ERR_INSUFFICIENT_AUTHEN = 5;
    private static final int GATT_ERR_UNSUPPORTED_REQ = 6;
    private static final int GATT_ERR_INVALID_OFFSET = 7;
    private static final int GATT_ERR_INSUFFICIENT_AUTHOR = 8;
    private static final int GATT_ERR_PREPARE_QUEUE_FULL = 9;
    private static final int GATT_ERR_ATTR_NOT_FOUND = 10;
    private static final int GATT_ERR_ATTR_NOT_LONG = 11;
    private static final int GATT_ERR_INSUFFICIENT_KEY_SIZE = 12;
    private static final int GATT_ERR_INVALID_VALUE_SIZE = 13;
    private static final int GATT_ERR_UNLIKELY = 14;
    private static final int GATT_ERR_INSUFFICIENT_ENCRYPT = 15;
    private static final int GATT_ERR_UNSUPPORTED_GRP_TYPE = 16;
    private static final int GATT_ERR_INSUFFICIENT_RESOURCES = 17;

    public static final int BLE_GATT_GENERIC_ERROR = 0x85;
    public static final int BLE_GATT_ERROR_UNKNOWN = -1;

    //connection states
    private static final int STATE_DISCONNECTED = 0;
    /**
     * Values kept in mConnectionState: the connection callback sets connected or disconnected, and
     * connect sets connecting once connectGatt has been called.
     */
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    //connection health monitoring
    public Future<?> fuKeepAlive;
    /**
     * Task and handle of the periodic keep-alive read; enableKeepAlive builds the runnable once
     * per executor and schedules it, and disableKeepAlive cancels it through fuKeepAlive.
     */
    public Runnable ruKeepAlive;
    /**
     * Period in seconds between keep-alive reads when an enableKeepAlive overload does not pass
     * one.
     */
    private static final int BLE_DEFAULT_KEEP_ALIVE_SECONDS = 5;

    /**
     * Base instant in milliseconds shared by javaTimeToLBTime, which subtracts it, and the
     * lbTimeToJavaTime overloads, which add it back; changing it shifts every lockbox timestamp
     * read or written.
     */
    static final long LB_START_TIME = 978307200262L;
    //bit values of the lockbox status byte in the lockbox info
    private static final int BLE_LBSTATUS_CBS_ENABLED = 0x04;
    /**
     * Masks tested against byte 7 of the lockbox info in parseLBInfo; each single bit yields a 0
     * or 1 map value, while the low two bits (mask 0x03) are kept as a key fob count from 0 to 3.
     */
    private static final int BLE_LBSTATUS_KEY_DOOR_STATE = 0x80;
    private static final int BLE_LBSTATUS_LOCATION_AVAILABLE = 0x10;
    private static final int BLE_LBSTATUS_CARD_INSERTED = 0x20;
    private static final int BLE_LBSTATUS_RTC_CLOCK_STATUS = 0x40;
    private static final int BLE_LBSTATUS_UNUSED = 0x08;
    //number of key fobs detected
    private static final int BLE_LBSTATUS_KEY_FOBS_DETECTED = 0x03;
    //agent flags, first byte
    private static final int AGENT_FLAGS_ALLOW_ANY_AGENT_DOWNLOAD_ACCESSLOG = 0x01;
    /**
     * Bits of the first agent flags byte, info byte 42; parseAgentFlags turns each into a 0 or 1
     * map entry.
     */
    private static final int AGENT_FLAGS_DENY_KEY_ACCESS_IN_CONTRACTOR_MODE = 0x02;
    private static final int AGENT_FLAGS_ALLOW_SHACKLE_RELEASE_WITH_SHACKLE_CODE = 0x04;
    private static final int AGENT_FLAGS_ALLOW_TEAM_MEMBERS_OWNER_LEVEL_PRIVS = 0x08;
    private static final int AGENT_FLAGS_AUTO_RESET_TO_DEFAULTS_ON_SHACKLE_RELEASE = 0x10;
    private static final int AGENT_FLAGS_ALWAYS_REQUIRE_CBS_CODE = 0x20;
    private static final int AGENT_FLAGS_ENABLE_AUTOKEYPADLOCK_ON_SHACKLE_RELEASE = 0x40;
    private static final int AGENT_FLAGS_DYN_CONT_CODES_ALWAYS_ON = 0x80;
    //agent flags, second byte
    private static final int AGENT_FLAGS_2_LOAN_LOCKBOX_ON_FUNC_2 = 0x01;
    /**
     * Bits of the second agent flags byte, info byte 43, parsed the same way.
     */
    private static final int AGENT_FLAGS_2_DONT_CLEAR_CONTRACTOR_MODE_ON_SHACKLE_RELEASE = 0x02;
    private static final int AGENT_FLAGS_2_EXTENDED_DYN_CONT_CODES = 0x04;
    private static final int AGENT_FLAGS_2_AUTO_DOWNLOAD_AUDITOLOG_ON_FUNC_2 = 0x08;
    private static final int AGENT_FLAGS_2_CARDLESS_CLOCK_CODE = 0x10;
    // LBVault status codes
    private static final int LB_MISSING_FILE = 16;
    /**
     * Status codes reported by the lockbox; LBStatusToString maps codes 0 to 18 to an SE-85000
     * series string whose last digits equal the code.
     */
    private static final int LB_SUCCESS = 0;
    private static final int LB_XFLASH_ERROR = 1;
    private static final int LB_MAC_ERROR = 2;
    private static final int LB_AUTH_ERROR = 3;
    private static final int LB_INSUFF_MEM_ERROR = 4;
    private static final int LB_REQKEY_ERROR = 5;
    private static final int LB_INSUFF_PERM = 6;
    private static final int LB_TRIM_IGNORED = 7;
    private static final int LB_SEQUENCE_ERROR = 8;
    private static final int LB_BAD_PAGE_ADDR = 9;
    private static final int LB_OUTOFDATE_ERROR = 10;
    private static final int LB_LENGTH_ERROR = 11;
    private static final int LB_CRED_EXPIRED = 12;
    private static final int LB_VAULT_BUSY = 13;
    private static final int LB_NOT_AUTHORIZED = 14;
    private static final int LB_BAD_EVENT_LOG_PTR = 15;
    private static final int LB_XFER_EXPIRED = 17;
    private static final int LB_INVALID_XFER_TARGET = 18;
    /**
     * Static list of scanned lockboxes; the scan callback adds each accepted device, and each new
     * service instance replaces the list with a fresh adapter.
     */
    public static BLEDeviceAdapter mLeDevices;
    /**
     * Firmware version available for the connected box's electronic version, looked up in
     * parseLBInfo; set to null when that lookup throws, which makes enableKeepAlive skip the
     * firmware check.
     */
    public static String sAvailableFirmwareVer;
    public static Boolean bAuthenticated = Boolean.valueOf(false);
    public static Boolean bTimedOut = Boolean.valueOf(false);
    public static boolean bDisconnectWritingFirmware = false;
    /**
     * Parsed lockbox info as string values under keys such as lbsn, ownerid and firmwarever;
     * replaced on each LB_INFO response and extended by parseLBMode. Most handlers call
     * get(...).toString() on it, which throws if the key is missing.
     */
    public static HashMap lbInfoMap;
    /**
     * Firmware image being sent; built in processFirmware during a version check and kept across
     * keep-alive cycles, so a later upload can continue from its start page.
     */
    public FlashFile flashFile = null;
    /**
     * Static GATT handle of the current connection; set in connect, cleared by close, and used by
     * every read and write that is not handed a handle.
     */
    private static BluetoothGatt mBluetoothGatt;
    /**
     * Opcodes whose responses go to processAuthentication; entries are either GattAttributes
     * opcodes or literal names, and each must equal the extra key broadcastUpdate writes, which is
     * the opcode string itself.
     */
    private static final List<String> authenticateOpcodes = Arrays.asList(GattAttributes.getOpcode("LB_RTCTIME"), GattAttributes.getOpcode("LB_INFO"), GattAttributes.getOpcode("LB_AUTH"), "LB_AUTH", "LB_AUTH2", GattAttributes.getOpcode("LB_CREDENTIAL"),"DTXFER","DTOWNER","DTAGENT","DTREGION","DTBORROW","DTAGENTBORROW","DTCUSTOM", GattAttributes.getOpcode("LB_MODE"), "LB_MODE_READ", "DT_REGION_READ", "LB_DTDIAG", "DT_CUSTOM_READ");
    private static final List<String> openKeyDoorOpcodes = Arrays.asList(GattAttributes.getOpcode("LB_OPENKEY"));
    private static final List<String> readEventsOpcodes = Arrays.asList();
    private static final List<String> updateFirmwareOpcodes = Arrays.asList(GattAttributes.getOpcode("LB_MEM_ACCESS"), GattAttributes.getOpcode("LB_FIRMWARE"));
    private static final List<String> shackleReleaseOpcodes = Arrays.asList(GattAttributes.getOpcode("LB_RELSHACKLE"));
    /**
     * Opcodes of the ownership transfer sequence begun by writeTransferInfoForOwnership; their
     * responses go to processOwnership.
     */
    private static final List<String> ownershipOpcodes = Arrays.asList("DTXFER_FOR_OWNERSHIP", "DTOWNER_FOR_OWNERSHIP", "DTAGENT_FOR_OWNERSHIP", "DTREGION_FOR_OWNERSHIP", "DTBORROW_FOR_OWNERSHIP", "DTAGENTBORROW_FOR_OWNERSHIP", "LB_MODE_FOR_OWNERSHIP");
    /**
     * Opcodes used when only the mode is written for contractor or CBS mode; their responses go to
     * processLBMode.
     */
    private static final List<String> lbModeOpcodes = Arrays.asList("LB_MODE_FOR_CONTRACTOR_MODE", "LB_MODE_FOR_CBS_MODE");
    /**
     * Opcodes whose successful request header write is reported as written and not followed by a
     * blob read. For any opcode absent here, such as LB_MODE_READ or LB_EVENTPTRUPDATE,
     * onCharacteristicWrite reads the blob after every successful write; bReadBlob forces that
     * read even for listed opcodes.
     */
    private static final List<String> NO_BLOB_READ_OPCODES = Arrays.asList(GattAttributes.getOpcode("LB_FIRMWARE"), "LB_MEM_ACCESS", GattAttributes.getOpcode("LB_MEM_ACCESS"), "LB_MEM_ACCESS_EXPLICIT", "LB_AUTH", "LB_AUTH2", GattAttributes.getOpcode("LB_CREDENTIAL"), GattAttributes.getOpcode("LB_RTCTIME"), GattAttributes.getOpcode("LB_OPENKEY"), "DTXFER","DTOWNER","DTAGENT","DTREGION","DTAGENTBORROW","DTBORROW", GattAttributes.getOpcode("LB_MODE"), "DTXFER_FOR_OWNERSHIP", "DTOWNER_FOR_OWNERSHIP","DTAGENT_FOR_OWNERSHIP","DTREGION_FOR_OWNERSHIP", "DTBORROW_FOR_OWNERSHIP", "DTAGENTBORROW_FOR_OWNERSHIP", "LB_MODE_FOR_OWNERSHIP","DTCUSTOM",GattAttributes.getOpcode("LB_INSTALLFW"),"LB_MODE_FOR_CONTRACTOR_MODE","LB_MODE_FOR_CBS_MODE");
    private static String availableFirmware = "";
    private static Boolean bWroteShackleCode = Boolean.valueOf(false);
    /**
     * Four-byte code written to the blob when the key door opens; initializeVariables zeroes it in
     * place, and its all-zero state is one of the conditions for ACTION_CBS_REQUIRED.
     */
    public static byte[] cbaCode = new byte[]{0, 0, 0, 0};
    public static Boolean bWroteTime = Boolean.valueOf(false);
    /**
     * Counts auth writes of the current authentication: it climbs to 3 during the exchange and
     * processAuthentication resets it to 0 once the last part is confirmed; reauthenticate also
     * resets it.
     */
    public static Integer lbAuthsWritten = 0;
    /**
     * Set to 1 when a FirmwareUpdateTask starts so later firmware responses do not start a second
     * one; enableKeepAlive puts it back to 0 before a new updateFirmware.
     */
    public static Integer updatesRunning = 0;
    private static boolean bNeedFirmware = true;
    //instance variables
    public boolean bIsCustomized = false;
    /**
     * Single-thread scheduler for keep-alive reads, created on the first enableKeepAlive that
     * reaches the scheduling branch and reused after that.
     */
    public ScheduledExecutorService schKeepAlive = null;
    public Boolean bSetRTC = Boolean.valueOf(false);
    /**
     * Session crypto state, created when the first auth response arrives; while it exists, request
     * headers get a request key and blob reads and writes pass through sessCrypt. Set to null on
     * disconnect.
     */
    public SessionAuth sessionAuth = null;
    /**
     * Forces a blob read after the next successful header write even when the opcode is in
     * NO_BLOB_READ_OPCODES; onCharacteristicWrite clears it when it starts that read.
     */
    public boolean bReadBlob = false;
    /**
     * When true, generic results are not broadcast to the UI; set by updateFirmware(Boolean) and
     * cleared by disableKeepAlive, disconnect and a request header error.
     */
    public Boolean bInBackground = Boolean.valueOf(false);
    /**
     * When true, the next broadcastUpdate with a characteristic drops its data, restores balanced
     * priority and clears the flag, so one cancel affects exactly one response.
     */
    public boolean bCancel = false;
    Integer iNewestEventPage;
    /**
     * Name of the exchange in progress. Each command sets it before writing, the callbacks test it
     * and broadcastUpdate uses it as the extra key, so it must not change between a write and its
     * callback.
     */
    private String opcode = "";
    /**
     * Clock payload and MAC loaded from SetClockData for this box; aClockData must hold at least
     * six bytes, which go into the clock blob after the seconds, minutes and hours.
     */
    public byte[] aClockData = null;
    public byte[] aClockMAC = null;
    public boolean bReadingTime = true;
    public boolean bNeedsUpdated = false;
    public boolean bUpdatedMemAccess = false;
    public boolean bCheckFirmware = false;
    String sElectronicVer = "";
    public boolean bWroteCBACode = false;
    public boolean bWroteLBCredential = false;
    public boolean bWroteDTXfer = false;
    public boolean bWroteDTAgent = false;
    public boolean bWroteDTRegion = false;
    public boolean bWroteLBModeHeader = false;
    public boolean bWroteDTBorrowAgent = false;
    /**
     * Progress counters of multi-part writes: each response moves a counter one step through
     * header, first 90 bytes, second header, remaining bytes, then the next file.
     */
    public Integer iDTCustomWrites = 0;
    public boolean bMACEncrypt = false;
    public Integer iDTOwnerWrites = 0;
    public Integer iDTBorrowWrites = 0;
    public Boolean bXferToNoOwner = false;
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
    public boolean bOwnerInfoUpdated = false;
    public boolean bAgentSettingsUpdated = false;
    public boolean bRegionSettingsUpdated = false;
    public boolean bDisconnectOnError = true;
    public String sLbMode = null;
    /**
     * Eight-byte buffers that receive latitude and longitude as doubles, appended after cbaCode
     * when the key door opens with a known location.
     */
    public byte[] latitude = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    public byte[] longitude = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    public boolean bSkipUpdates = false;
    public boolean bDisconnectIfNoBackgroundTasks = false;
    /**
     * One-permit fair semaphore that allows one GATT operation at a time: reads and writes acquire
     * it and the callbacks release it. It is created in connect, so connect must run before any
     * read or write.
     */
    private Semaphore semaphore;
    /**
     * Page count last reported for the running firmware upload; the progress notification is
     * refreshed only when flashFile reports a different count.
     */
    private Short sLastPagesComplete = (short) 0;
    /**
     * Event paging state: the page limit, where 0 means read up to the newest page, the pages read
     * so far, and whether the limit was reached.
     */
    private int iEventPageCountLimit = 0;
    private int iEventPagesRead = 0;
    private boolean bReachedEventPageLimit = false;
    private boolean bStoreAndForwardEvents = false;
    private boolean bStopReadingEvents = false;
    private byte[] bOldestEventPage;
    private byte[] bNewestEventPage;
    private byte[] bLastUploadedEventPage;
    private Integer iLastReadEventPage;
    /**
     * Tracks the two passes of the event pointer update: false before the pointer bytes are
     * written, true until the response after that write arrives.
     */
    private boolean bWroteBlob = false;
    /**
     * Set by readBlob so the next successful read is decrypted with the session;
     * onCharacteristicRead clears it.
     */
    private boolean bJustReadTheBlob = false;
    /**
     * True while the operation being answered began with writeToBlob; broadcastUpdate uses it to
     * tell a memory access blob confirmation from a header confirmation and clears it after
     * routing.
     */
    private Boolean bWriteToBlob = Boolean.valueOf(false);
    /**
     * Raw event pages read in this pass, concatenated; uploaded when paging ends or, if the link
     * drops mid-read, from the disconnect callback.
     */
    private byte[] bEvents = new byte[0];
    private boolean bCheckedEventLog = false;
    private boolean bCheckedFirmware = false;
    private boolean bReadingEvents = false;
    private boolean bUpdatingFirmware = false;
    /**
     * Tunnel service with its request and blob characteristics: a command is a header written to
     * the request characteristic, and bulk data moves through the blob characteristic.
     */
    private final UUID lbTunnelServiceUuid = UUID.fromString("0000fafa-acdc-1248-6db6-00000000aa55");
    private final UUID lbTunnelRequestUuid = UUID.fromString("0000fafb-acdc-1248-6db6-00000000aa55");
    private final UUID lbTunnelBlobUuid = UUID.fromString("0000fafc-acdc-1248-6db6-00000000aa55");
    private final UUID connectionParamsUuid = UUID.fromString("0000ccc2-acdc-1248-6db6-00000000aa55");
    private final UUID lbTunnelServiceUuidGen4 = UUID.fromString("0000fbfa-acdc-1248-6db6-00000000aa55");
    private final UUID lbTunnelRequestUuidGen4 = UUID.fromString("0000fbfb-acdc-1248-6db6-00000000aa55");
    private final UUID lbTunnelBlobUuidGen4 = UUID.fromString("0000fbfc-acdc-1248-6db6-00000000aa55");
    private int mConnectionState = 0;
    /**
     * When true, writeToRequestHeader stamps the session request key into header bytes 3 to 6;
     * setting it false skips the key for one header, after which it is set back to true.
     */
    private Boolean bIncludeRequestKey = Boolean.valueOf(true);
    private Boolean bFirmware = Boolean.valueOf(false);
    //last connection priority granted by the gatt
    private int iCurrentConnectionPriority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED;
    //callbacks from the lockbox gatt connection
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        // Last MTU the stack accepted, recorded by onMtuChanged.
        private int supportedMTU;

        // On connect, records the state, broadcasts ACTION_GATT_CONNECTED and starts service
        // discovery, whose result arrives in onServicesDiscovered. On disconnect, uploads events
        // already paged in, clears session and task flags, closes the handle, reports firmware
        // progress and broadcasts ACTION_GATT_DISCONNECTED. Other states are only logged.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String intentAction;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                intentAction = ACTION_GATT_CONNECTED;
                AppData.debuglog("Connected to device: " + gatt.getDevice().getAddress());
                mConnectionState = STATE_CONNECTED;
                broadcastUpdate(intentAction);
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                intentAction = ACTION_GATT_DISCONNECTED;
                AppData.debuglog("Disconnected from device: " + gatt.getDevice().getAddress());
                SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);
                mConnectionState = STATE_DISCONNECTED;
                //check to see if there are any events to upload.
                if (bReadingEvents == true && bEvents.length > 0) {
                    // Events read before the link dropped are uploaded here with store-and-forward
                    // false, so a partial read is not lost.
                    bReadingEvents = false;
                    UploadEventLogCall uploadEventLogCall = new UploadEventLogCall();
                    uploadEventLogCall.activity = activity;
                    uploadEventLogCall.execute(BluetoothLeService.lbInfoMap.get("lbsn").toString(), byteArrayToString(bEvents), "false");
                }
                // With these checks cleared, the next keep-alive cycle on a new connection reads
                // the event log and checks firmware again.
                sessionAuth = null;
                bCheckedEventLog = false;
                bCheckedFirmware = false;
                bDisconnectIfNoBackgroundTasks = false;
                bInBackground = Boolean.valueOf(false);
                bCancel = false;
                if (mBluetoothGatt != null) {
                    close();
                }
                //if we were uploading, notify the web service we disconnected
                uploadFirmwareProgress();
                // Cleared after the upload call, because uploadFirmwareProgress reports only while
                // this flag is still set.
                bUpdatingFirmware = false;
                broadcastUpdate(intentAction);
            } else {
                AppData.debuglog("onConnectionStateChange newState: " + newState);
            }
        }

        // Handles every read result: request header reads after a failed write, blob reads that
        // may need decrypting, keep-alive reads that are ignored, and failed reads that are
        // retried.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Released before any handling, because the handlers below usually start the next GATT
            // operation, which must acquire the permit.
            semaphore.release();
            // Set by readRequestHeader after a failed write; the header bytes carry the error and
            // are broadcast as ACTION_ERROR under the RequestHeader key whatever the read status.
            if (opcode.equals("RequestHeader")) {
                bInBackground = Boolean.valueOf(false);
                String sCharValue = byteArrayToString(characteristic.getValue());
                String sResult = sCharValue.substring(2, 4);
                AppData.debuglog("Error read request header: " + sCharValue);
                broadcastUpdate(ACTION_ERROR, characteristic);
                SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);
                return;
            }else if (status == BluetoothGatt.GATT_SUCCESS && !opcode.equals("KEEP_ALIVE")) {
                byte[] aData = characteristic.getValue();
                // Blob payloads are decrypted in place before routing, but only for a blob read
                // with a session. LB_AUTH responses are left as read, and lockbox info is
                // decrypted only when its first four bytes do not already read as the stored
                // serial.
                if (bJustReadTheBlob && sessionAuth != null) {
                    bJustReadTheBlob = false;
                    if (opcode.equals(GattAttributes.getOpcode("LB_INFO")) && lbInfoMap != null) {
                        // The serial is little-endian: bytes 2A 00 00 00 become 0000002A, which is
                        // 42.
                        byte[] aLBNum = new byte[]{aData[3], aData[2], aData[1], aData[0]};
                        String sNewNum = new BigInteger(aLBNum).toString();
                        if (!lbInfoMap.containsKey("lbsn") || !lbInfoMap.get("lbsn").equals(sNewNum))
                            sessionAuth.sessCrypt(aData);
                    } else if (!opcode.equals(GattAttributes.getOpcode("LB_AUTH")))
                        sessionAuth.sessCrypt(aData);
                    characteristic.setValue(aData);
                }
                AppData.debuglog("onCharacteristicRead OpCode: " + opcode + ", Bytes: " + (byteArrayToString(aData)));
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            } else if (!opcode.equals("KEEP_ALIVE")) {
                AppData.debuglog("Failed to read characteristic: " + characteristic.getUuid());
                AppData.debuglog("Opcode: " + opcode);
                AppData.debuglog("Status: " + String.format("0x%04X", status) + " [" + GATTStatusToString(status) + "]");
                AppData.debuglog("Data: " + byteArrayToString(characteristic.getValue()));
                AppData.debuglog("Retrying");
                readCharacteristic(characteristic, mBluetoothGatt);
            }

        }

        // After a successful header or blob write, either reads the blob for the response or
        // reports the write; a failed write leads to a request header read whose bytes explain the
        // error.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            semaphore.release();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // For example, LB_MODE_READ is not in the list, so its header write is followed by
                // a blob read that returns the mode bytes; the GattAttributes LB_OPENKEY opcode is
                // listed, so its write is reported directly.
                if (bReadBlob || !NO_BLOB_READ_OPCODES.contains(opcode))
                {
                    bReadBlob = false;
                    readBlob();
                }else
                {
                    // The broadcast carries the bytes just written, already encrypted if the blob
                    // write encrypted them.
                    broadcastUpdate(ACTION_DATA_WRITTEN, characteristic);
                }

            } else {
                AppData.debuglog("Failed to write characteristic: " + characteristic.getUuid());
                AppData.debuglog("Opcode: " + opcode);
                AppData.debuglog("Status: " + String.format("0x%04X", status) + " [" + GATTStatusToString(status) + "]");
                AppData.debuglog("Data: " + byteArrayToString(characteristic.getValue()));
                //read the request header to get the error status
                readRequestHeader();
            }
        }

        // Notifications go through broadcastUpdate as ACTION_CHARACTERISTIC_CHANGED; the process*
        // handlers skip that action, so they mostly reach only the general UI broadcast.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final String value = "0x" + byteArrayToString(characteristic.getValue());
            AppData.debuglog("onCharacteristicChanged Notification: " + GattAttributes.getNotificationName(value) + ", Bytes:" + value);
            broadcastUpdate(ACTION_CHARACTERISTIC_CHANGED, characteristic);
        }

        // On success, turns on local notifications for the tunnel request characteristic and
        // broadcasts ACTION_GATT_SERVICES_DISCOVERED; on failure only the status is logged and
        // nothing is broadcast.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            AppData.debuglog("onServicesDiscovered received: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(lbTunnelServiceUuid).getCharacteristic(lbTunnelRequestUuid);
                mBluetoothGatt.setCharacteristicNotification(characteristic, true);
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                AppData.debuglog("onServicesDiscovered received: " + status);
            }
        }

        // Keeps the negotiated MTU only when the change succeeded.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                supportedMTU = mtu;
            }
        }
    };
    //scans the advertisements for lockboxes
    private BluetoothAdapter.LeScanCallback mLockboxScan = new BluetoothAdapter.LeScanCallback() {
        // Parses each advertisement as a run of length, type and data records; a manufacturer
        // record that passes the checks stops the scan and is announced with BLE_LOCKBOX_SCANNED,
        // carrying the serial, device and owned flag.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            int iNext;
            //advertisement records are [length][type][data...]
            for (int iStart = 0; iStart < scanRecord.length; iStart = iNext) {
                // Example: a record 02 01 06 gives length 2, type 01 and one data byte, and the
                // next record starts three bytes later; a zero length, a record running past the
                // end or a zero type ends parsing.
                int iLength = scanRecord[iStart] & 0xFF;
                if (iLength == 0) {
                    break;
                }
                iNext = iStart + 1 + iLength;
                if (iNext > scanRecord.length) {
                    break;
                }
                byte bType = scanRecord[iStart + 1];
                if (bType == 0) {
                    break;
                }
                // The data excludes the length and type bytes, so aData[0] is the first payload
                // byte.
                byte[] aData = Arrays.copyOfRange(scanRecord, iStart + 2, iNext);
                //manufacturer specific data
                if (bType == -1 && aData.length >= 16) {
                    // Type byte -1 is 0xFF, the manufacturer specific data type. Layout read here:
                    // bytes 0-1 company id, 2-5 serial little-endian, 10-13 owner RCID, 14-15
                    // owner CMC reversed; 16 bytes is the minimum.
                    byte[] aCompanyId = {aData[0], aData[1]};
                    byte[] aLBNum = {aData[5], aData[4], aData[3], aData[2]};
                    byte[] aOwnerRCID = {aData[10], aData[11], aData[12], aData[13]};
                    byte[] aOwnerCMC = {aData[15], aData[14]};
                    BigInteger iLBNum = new BigInteger(aLBNum);
                    // Only a positive serial with the expected company id is accepted; a serial
                    // whose top byte has the high bit set reads as negative and is ignored.
                    if (iLBNum.compareTo(BigInteger.ZERO) == 1 && byteArrayToString(aCompanyId).equals("7601")) {
                        String sLBSN = iLBNum.toString();
                        // Devices weaker than the configured minimum RSSI are dropped, so scanning
                        // goes on until a strong enough lockbox is heard.
                        if (rssi >= AppData.getMinBLESignalStrength().intValue()) {
                            String sOwnerRCID = byteArrayToString(aOwnerRCID);
                            sOwnerCMC = byteArrayToString(aOwnerCMC);
                            AppData.debuglog("Scanned " + sLBSN + ", owner RCID " + sOwnerRCID + ", owner CMC " + sOwnerCMC + ", at " + rssi);
                            AppData.debuglog("Scanned bytes: " + byteArrayToString(aData));
                            mLeDevices.addDevice(device, rssi, sLBSN);
                            // Scanning stops at the first accepted lockbox; sCurrentLBSN and
                            // sOwnerCMC keep its values for the clock call and parseLBInfo.
                            scanForLockbox(false);
                            sCurrentLBSN = sLBSN;
                            Intent intent = new Intent(BLE_LOCKBOX_SCANNED);
                            intent.putExtra("lbsn", sLBSN);
                            intent.putExtra("device", device);
                            // An owner RCID of FFFFFFFF marks a box without owner, the same test
                            // parseLBInfo applies to the owner id.
                            intent.putExtra("owned", !sOwnerRCID.equals("FFFFFFFF"));
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        }
                    }
                }
            }
        }
    };
    private String mBluetoothDeviceAddress;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Files and MACs of an ownership transfer, set by writeTransferInfoForOwnership and read by
     * processOwnership.
     */
    private JSONObject oOwnershipFiles;
    /**
     * Ownership from the last lockbox info: owned when the owner id is not FFFFFFFF, borrowed when
     * a borrower id is set and differs from the owner.
     */
    private boolean bOwnedLB = false;
    private boolean bBorrowedLB = false;
    private LBTransfer lbTransfer = null;
    /**
     * Set by reauthenticate; when true, the authenticated clock branch and openKeyDoor go to the
     * event log instead of their usual next step.
     */
    private boolean bReauthenticate = false;
    /**
     * Blocks a second code write for the same key door opening until keyDoorOpened clears it.
     */
    private boolean bOpenedKeyDoor = false;
    private boolean bReadMemAccessBlob = false;
    /**
     * Context for all local broadcasts; set by setActivity and cleared by disconnect.
     */
    private Activity activity;
    /**
     * Serial of the last lockbox accepted by the scan, passed to the server clock call.
     */
    private String sCurrentLBSN;
    /**
     * Owner CMC hex from the last accepted advertisement, copied into the info map as cmc.
     */
    private String sOwnerCMC = "";

    /**
     * Gets the adapter through the app context's Bluetooth manager and starts a new device list;
     * on a device without an adapter mBluetoothAdapter stays null and connect returns false.
     */
    public BluetoothLeService() {
        mBluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        mLeDevices = new BLEDeviceAdapter();
    }

    /**
     * Parses a hex serial after checking it has an even number of bytes: four hex digits pass,
     * while two or six throw. isGen4 is passed on as the reverse flag, so true reads the bytes
     * little-endian.
     */
    public static BigInteger lbNumberToJavaNumber(String sLBNumber, boolean isGen4) {
        if ((sLBNumber.length() / 2) % 2 != 0) {
            throw new InvalidParameterException("sLBNumber.length() is not evenly divisible by 2");
        }
        return lbNumberToJavaNumber(hexStringToByteArray(sLBNumber), isGen4);
    }

    /**
     * Parses the status as hex, so "0C" becomes 12 and maps to SE-85012. Unparsable input is
     * logged and gives an empty string; codes above 18 give NA.
     */
    public static String LBStatusToString(String sStatusValue) {
        Integer iStatusValue = -1;
        try {
            iStatusValue = Integer.parseInt(sStatusValue, 16);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
            AppData.debuglog("Failed LBStatusToString: " + e.getMessage());
        }

        String sStatus = "";
        if (iStatusValue > -1) {
            switch (iStatusValue) {
                case LB_SUCCESS:
                    sStatus = "SE-85000";
                    break;
                case LB_XFLASH_ERROR:
                    sStatus = "SE-85001";
                    break;
                case LB_MAC_ERROR:
                    sStatus = "SE-85002";
                    break;
                case LB_AUTH_ERROR:
                    sStatus = "SE-85003";
                    break;
                case LB_INSUFF_MEM_ERROR:
                    sStatus = "SE-85004";
                    break;
                case LB_REQKEY_ERROR:
                    sStatus = "SE-85005";
                    break;
                case LB_INSUFF_PERM:
                    sStatus = "SE-85006";
                    break;
                case LB_TRIM_IGNORED:
                    sStatus = "SE-85007";
                    break;
                case LB_SEQUENCE_ERROR:
                    sStatus = "SE-85008";
                    break;
                case LB_BAD_PAGE_ADDR:
                    sStatus = "SE-85009";
                    break;
                case LB_OUTOFDATE_ERROR:
                    sStatus = "SE-85010";
                    break;
                case LB_LENGTH_ERROR:
                    sStatus = "SE-85011";
                    break;
                case LB_CRED_EXPIRED:
                    sStatus = "SE-85012";
                    break;
                case LB_VAULT_BUSY:
                    sStatus = "SE-85013";
                    break;
                case LB_NOT_AUTHORIZED:
                    sStatus = "SE-85014";
                    break;
                case LB_BAD_EVENT_LOG_PTR:
                    sStatus = "SE-85015";
                    break;
                case LB_MISSING_FILE:
                    sStatus = "SE-85016";
                    break;
                case LB_XFER_EXPIRED:
                    sStatus = "SE-85017";
                    break;
                case LB_INVALID_XFER_TARGET:
                    sStatus = "SE-85018";
                    break;
                default:
                    sStatus = "NA";
            }
        }
        return sStatus;
    }

    /**
     * Parses a decimal string and encodes it in four bytes; isGen4 is the reverse flag, so true
     * gives little-endian order.
     */
    public static byte[] numberToByteString(String sNumber, boolean isGen4) {
        return numberToByteString(Integer.parseInt(sNumber), isGen4);
    }

    /**
     * Reads four little-endian seconds and formats them in the given time zone id.
     */
    public static String lbTimeToJavaTime(byte[] aTime, String device) {
        return lbTimeToJavaTime(aTime, true, device);
    }

    /**
     * Reads four little-endian seconds and formats them in the default time zone.
     */
    public static String lbTimeToJavaTime(byte[] aTime) {
        return lbTimeToJavaTime(aTime, true);
    }

    /**
     * Two uppercase hex digits per byte with no separator: {0x0A, (byte) 0xFF} gives "0AFF", an
     * empty array gives an empty string, and a null array throws.
     */
    public static String byteArrayToString(byte[] ba) {
        final StringBuilder hex = new StringBuilder(ba.length);
        for (byte b : ba) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * Builds a signed big-endian BigInteger, reversing the bytes first when bReverse is set:
     * {0x2C, 0x01} reversed is 0x012C, which is 300. A high bit in the most significant byte gives
     * a negative result.
     */
    public static BigInteger lbNumberToJavaNumber(byte[] aLBNumber, boolean bReverse) {
        int i;
        byte aTemp[] = new byte[aLBNumber.length];
        if (bReverse) {
            for (i = 0; i < aTemp.length; i++) {
                aTemp[i] = aLBNumber[aLBNumber.length - 1 - i];
            }
        } else
            aTemp = aLBNumber.clone();
        return new BigInteger(aTemp);
    }

    /**
     * Starts classic discovery if it is not already running and schedules a cancel five seconds
     * later on the UI thread of the app class's current context, which must be an Activity for the
     * cast to succeed.
     */
    public static void clearDeviceList() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering() == false) {
            adapter.startDiscovery();
            ScheduledExecutorService schSearchDevices = Executors.newScheduledThreadPool(1);
            Runnable ruSearchDevice = new Runnable() {

                @Override
                public void run() {
                    final Activity act = (Activity) SentriSmart.getContext();
                    if (act != null) {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter.isDiscovering()) {
                                    adapter.cancelDiscovery();
                                }
                            }
                        });
                    }
                }
            };
            schSearchDevices.schedule(ruSearchDevice, 5000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Turns each pair of hex digits into one byte: "0A1F" gives {0x0A, 0x1F}. An odd-length string
     * throws at the last pair, and non-hex characters are not rejected because Character.digit
     * returns -1 for them.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Keeps only the low eight bits of each char, so "A" becomes 0x41; it does not parse hex.
     */
    public static byte[] stringToByteArray(String a) {
        char[] b = a.toCharArray();
        byte[] c = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            c[i] = (byte) b[i];
        }
        return c;
    }

    /**
     * Sends an action with no extras through LocalBroadcastManager using the stored activity.
     */
    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Announces that authentication finished; sent once the lockbox mode bytes have been parsed.
     */
    private void broadcastAuthenticated() {
        final Intent intent = new Intent(BluetoothLeService.ACTION_AUTHENTICATED);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Central router for GATT results. With bCancel set the data is dropped. Otherwise the bytes
     * go into the intent under the opcode key, firmware, event pointer and memory access opcodes
     * are handled here, and the rest go to the process* handler whose list holds the opcode or, if
     * none does, to the UI. A null or empty value sends nothing.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        if (bCancel == false) {
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                intent.putExtra(opcode, data);
                // Routing on the literal LB_MEM_ACCESS opcode: a confirmed blob write ends with
                // installFirmware, and a confirmed header write starts a MemAccessTask with the
                // available firmware version.
                if(opcode.equals("LB_MEM_ACCESS") && action.equals(ACTION_DATA_WRITTEN) && bWriteToBlob)
                {
                    //mem access was written to the blob finish off the firmware update
                    installFirmware();
                }else if(opcode.equals("LB_MEM_ACCESS") && action.equals(ACTION_DATA_WRITTEN) && !bWriteToBlob)
                {
                    MemAccessTask mat = new MemAccessTask();
                    mat.mBluetoothLeService = this;
                    mat.firmwareVer = sAvailableFirmwareVer;
                    mat.execute();
                }else if(opcode.equals(GattAttributes.getOpcode("LB_INSTALLFW")))
                {
                    //install firmware call was successful, the lockbox will reboot
                    enableKeepAlive(true, true);
                }
                // While flashFile is set, each written or read firmware response sends the next
                // segment. A segment longer than one byte goes out encrypted; a single 0xFF byte
                // means the whole file was sent, so the file is marked boot loading and memory
                // access is written; 0xEE only logs.
                if (opcode.equals(GattAttributes.getOpcode("LB_FIRMWARE")) &&
                        (action.equals(ACTION_DATA_WRITTEN) || action.equals(ACTION_DATA_AVAILABLE)) &&
                        flashFile != null) {
                    byte[] aSegment = flashFile.nextSegment();
                    short sCurrentPagesComplete = flashFile.getPagesComplete();
                    Short sPagesComplete = sCurrentPagesComplete;
                    if (aSegment.length > 1) {
                        if (sPagesComplete.equals(sLastPagesComplete) == false) {
                            // Percent of pages done: 37 of 120 pages gives 30.8, rounded to 31.
                            int iPerc = (int) Math.round(((double) sCurrentPagesComplete / flashFile.getPages()) * 100);
                            SentriSmart.showNotification(R.drawable.sentri, AppData.getLanguageText("connected"), AppData.getLanguageText("uploadingfirmware") + ": " + iPerc + "% (" + sPagesComplete + "/" + (int) flashFile.getPages() + ")");
                        }
                        sLastPagesComplete = sPagesComplete;
                        // Progress is stored for this serial after every segment, not only when
                        // the page count changes.
                        new FirmwareUpdateStatusData().updateFirmwareUpdateStatus(String.valueOf(lbInfoMap.get("lbsn")), String.valueOf(sLastPagesComplete));
                        writeToBlob(aSegment, false, true);
                    } else if (((0XFF & (int) aSegment[0]) == 0xFF) || byteArrayToString(aSegment).equals("FF")) {
                        changeConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                        //the whole firmware file was sent
                        flashFile.setBootLoading();
                        // The literal LB_MEM_ACCESS opcode is used here, so the write's
                        // confirmation takes the memory access branch above and starts
                        // MemAccessTask.
                        writeToMemAccess(false, false);
                    } else if ((0XFF & (int) aSegment[0]) == 0xEE) {
                        AppData.debuglog("flashFile.nextSegment error: (0XFF & aSegment[0]) == 0xEE)");
                    } else {
                        AppData.debuglog("flashFile.nextSegment error: nobody knows");
                    }
                } else if (opcode.equals(GattAttributes.getOpcode("LB_EVENTPTR")) && action.equals(ACTION_DATA_AVAILABLE)) {
                    //these are stored little endian - next lines put them in big endian order
                    bOldestEventPage = new byte[]{data[1], data[0]};
                    // The pointer blob holds three little-endian page numbers: oldest at bytes
                    // 0-1, newest at 2-3, last uploaded at 4-5; each pair is swapped to big-endian
                    // before BigInteger reads it.
                    bNewestEventPage = new byte[]{data[3], data[2]};
                    bLastUploadedEventPage = new byte[]{data[5], data[4]};
                    iNewestEventPage = (new BigInteger(bNewestEventPage).intValue());

                    //use the last uploaded page unless it is older than the oldest page
                    BigInteger iOldestPage = new BigInteger(bOldestEventPage);
                    BigInteger iNewestPage = new BigInteger(bNewestEventPage);
                    BigInteger iLastUploadedPage = new BigInteger(bLastUploadedEventPage);
                    // Reading starts at the last uploaded page unless it is older than the oldest
                    // page still held: with oldest 1280, newest 1536 and last uploaded 1024, the
                    // start is 1280.
                    BigInteger iCheckPage = iLastUploadedPage.compareTo(iOldestPage) == -1 ? iOldestPage : iLastUploadedPage;
                    if (iCheckPage.compareTo(iNewestPage) == 1) {
                        if (iNewestPage.compareTo(new BigInteger(stringToByteArray("2303"))) == -1) {
                            iCheckPage = iNewestPage;
                        }
                    }

                    // The start page goes into two little-endian bytes: 1280 is 05 00 big-endian,
                    // so the request uses "0005". A page whose BigInteger form needs a third byte
                    // overflows the array; the exception is logged and the bytes copied so far are
                    // used.
                    byte[] aBytes = {0x00, 0x00};
                    try {
                        byte[] aPage = iCheckPage.toByteArray();
                        //reverse the page bytes for the request
                        for (int i = 0; i < aPage.length; i++) {
                            aBytes[i] = aPage[aPage.length - 1 - i];
                        }
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                    }
                    iLastReadEventPage = iCheckPage.intValue();
                    // Only pages 1280 to 2303 are requested; any other start page ends the
                    // connection without reading events.
                    if (iLastReadEventPage >= 1280 && iLastReadEventPage <= 2303) {
                        readEventPage(byteArrayToString(aBytes.clone()));
                    } else {
                        AppData.debuglog("Event page outside of range: " + iLastReadEventPage);
                        disconnect(false);
                    }
                } else if (opcode.equals("LB_EVENTPTR") && action.equals(ACTION_DATA_AVAILABLE)) {
                    iEventPagesRead++;
                    byte[] aEvents = new byte[bEvents.length + data.length];
                    System.arraycopy(bEvents, 0, aEvents, 0, bEvents.length);
                    System.arraycopy(data, 0, aEvents, bEvents.length, data.length);
                    bEvents = aEvents;
                    //stop when the requested number of event pages was read
                    bReachedEventPageLimit = iEventPageCountLimit == 0 ? false : iEventPagesRead == iEventPageCountLimit;
                    // Paging goes on until the newest page has been appended or the limit is hit:
                    // with a limit of 3, reading stops after the third page even if newer pages
                    // remain.
                    if (bReachedEventPageLimit == false && iLastReadEventPage.equals(iNewestEventPage) == false) {
                        iLastReadEventPage++;
                        // Past page 2303 the counter wraps to 1280 and a new request header is
                        // sent, "0005" being 1280 in the request's byte order; otherwise the next
                        // page is read from the blob without a new header.
                        if (iLastReadEventPage > 2303) {
                            //reached the end of the log, start back over at the first page
                            iLastReadEventPage = 1280;
                            readEventPage("0005");
                        } else {
                            readBlob();
                        }

                    } else {
                        changeConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                        // Paging done: priority drops back to balanced and the collected bytes are
                        // uploaded with the store-and-forward flag given to getEventPointer.
                        UploadEventLogCall uploadEventLogCall = new UploadEventLogCall();
                        uploadEventLogCall.activity = activity;
                        uploadEventLogCall.execute(lbInfoMap.get("lbsn").toString(), byteArrayToString(bEvents), String.valueOf(bStoreAndForwardEvents));
                    }
                } else if (opcode.equals("LB_EVENTPTRUPDATE")) {
                    // Two passes: the first response writes the newest page number, little-endian,
                    // to the blob; the response after that write clears bWroteBlob, resumes
                    // keep-alive with the event log marked checked and firmware not, and
                    // broadcasts. bNewestEventPage must come from an earlier event pointer read.
                    if (bWroteBlob) {
                        //we already wrote and just confirmation
                        bWroteBlob = false;
                        if (iEventPageCountLimit != 0) {
                            bReachedEventPageLimit = true;
                        }
                        enableKeepAlive(true, false);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    } else {
                        bWroteBlob = true;
                        writeToBlob(new byte[]{bNewestEventPage[1], bNewestEventPage[0]});
                    }

                } else if (!opcode.equals("LB_DTDIAG_FOR_UPLOAD") || !action.equals(ACTION_DATA_AVAILABLE)) {
                    // Notifications never enter these handlers, only the final UI broadcast, which
                    // is also suppressed in background mode and for keep-alive reads.
                    if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && authenticateOpcodes.contains(opcode)) {
                        processAuthentication(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && openKeyDoorOpcodes.contains(opcode)) {
                        processOpenKeyDoor(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && readEventsOpcodes.contains(opcode)) {
                        processEvents(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && updateFirmwareOpcodes.contains(opcode)) {
                        processFirmware(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && shackleReleaseOpcodes.contains(opcode)) {
                        processShackleRelease(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && ownershipOpcodes.contains(opcode)) {
                        processOwnership(intent);
                    } else if (!action.equals(ACTION_CHARACTERISTIC_CHANGED) && lbModeOpcodes.contains(opcode)) {
                        processLBMode(intent);
                    } else if (bInBackground == false && !opcode.equals("KEEP_ALIVE")) {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                }
                // Cleared after routing so a later header confirmation is not mistaken for a blob
                // write.
                bWriteToBlob = false;
            }
        } else {
            // The cancelled response is discarded, and priority returns to balanced if a transfer
            // had raised it.
            if (iCurrentConnectionPriority != BluetoothGatt.CONNECTION_PRIORITY_BALANCED) {
                changeConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
            }
            bCancel = false;
        }
    }

    /**
     * Returns pending settings for this box only when updates are not skipped and its firmware is
     * at least the minimum for settings. The user counts as admin when the box is owned, not
     * borrowed, and the owner id equals the user's RCID. Otherwise it returns an empty object,
     * which callers treat as no updates.
     */
    private JSONObject getbleUpdates() {
        JSONObject oUpdates = new JSONObject();
        if (bSkipUpdates == false && Integer.parseInt(lbInfoMap.get("firmwarever").toString()) >= AppData.getMinFirmwareVerForSettings().intValue()) {
            String sLBSN = lbInfoMap.get("lbsn").toString();
            Boolean bIsAdmin = bOwnedLB && !bBorrowedLB && SessionAuth.getRCIDString().equals(lbInfoMap.get("ownerid").toString());
            oUpdates = AppData.getUpdatesForLockbox(sLBSN, bIsAdmin, lbInfoMap);
        }
        return oUpdates;
    }

    /**
     * Resets per-authentication progress so each new lockbox info starts every sequence from its
     * first step. It leaves sessionAuth, opcode, sLbMode, bWroteTime and lbAuthsWritten alone,
     * which other code resets.
     */
    private void initializeVariables() {
        bOpenedKeyDoor = false;
        aClockData = null;
        aClockMAC = null;
        bReadingTime = true;
        bNeedsUpdated = false;
        bUpdatedMemAccess = false;
        sElectronicVer = "";
        bWroteCBACode = false;
        bWroteLBCredential = false;
        bWroteDTXfer = false;
        bWroteDTAgent = false;
        bWroteDTRegion = false;
        bWroteLBModeHeader = false;
        bWroteDTBorrowAgent = false;
        iDTCustomWrites = 0;
        bMACEncrypt = false;
        iDTOwnerWrites = 0;
        iDTBorrowWrites = 0;
        bXferToNoOwner = false;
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
        bOwnerInfoUpdated = false;
        bAgentSettingsUpdated = false;
        bRegionSettingsUpdated = false;
        bDisconnectOnError = true;
        bReadMemAccessBlob = false;
        bWroteShackleCode = false;
        for (int i = 0; i < 4; i++) cbaCode[i] = 0;
        lbTransfer = null;
    }

    /**
     * Reads info bytes 15 and 16 as a little-endian 16-bit value and tests bit 3: bytes 08 00 give
     * 0x0008, so true; bytes 00 08 give 0x0800, so false.
     */
    private boolean isCustomized(byte[] aLbInfo) {
        String sByte14 = String.format("%02X", aLbInfo[15]);
        String sByte15 = String.format("%02X", aLbInfo[16]);
        String sValue = sByte14 + sByte15;
        BigInteger iValue = lbNumberToJavaNumber(sValue, true);
        int iIsCustomized = (iValue.intValue() & 0x08) >> 3;
        return iIsCustomized == 1;
    }

    /**
     * Advances authentication by one step per response. Only one extra is set, under the current
     * opcode, so the first array in this chain keyed by that opcode picks the step; each step
     * sends the next command, whose response comes back here.
     */
    private void processAuthentication(Intent intent) {
        final byte[] aRTC = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_RTCTIME"));
        final byte[] aInfo = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_INFO"));
        final byte[] aPhase2 = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_AUTH"));
        final byte[] aPhase3 = intent.getByteArrayExtra("LB_AUTH");
        final byte[] aPhase4 = intent.getByteArrayExtra("LB_AUTH2");
        final byte[] aCredentials = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_CREDENTIAL"));
        final byte[] aDTXfer = intent.getByteArrayExtra("DTXFER");
        final byte[] aDTOwner = intent.getByteArrayExtra("DTOWNER");
        final byte[] aDTAgent = intent.getByteArrayExtra("DTAGENT");
        final byte[] aDTRegion = intent.getByteArrayExtra("DTREGION");
        final byte[] aDTBorrow = intent.getByteArrayExtra("DTBORROW");
        final byte[] aDTAgentBorrow = intent.getByteArrayExtra("DTAGENTBORROW");
        final byte[] aDTCustom = intent.getByteArrayExtra("DTCUSTOM");
        final byte[] aLBMode = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_MODE"));
        final byte[] aModeWriteHeader = intent.getByteArrayExtra("LB_MODE_READ");
        final byte[] aRegionWriteHeader = intent.getByteArrayExtra("DT_REGION_READ");
        final byte[] aDTDiag = intent.getByteArrayExtra("LB_DTDIAG");
        final byte[] aDTCustomForUpload = intent.getByteArrayExtra("DT_CUSTOM_READ");
        // Clock step, in three cases: a first read compares clocks, a pending write sends the new
        // clock, and the write's confirmation moves on to auth or to the post-auth reads.
        if (aRTC != null) {
            if (bReadingTime) {
                bReadingTime = false;
                Time deviceTime = new Time("UTC");
                deviceTime.setToNow();
                Time lockboxTime = parseRTC(aRTC);
                // Positive when the lockbox clock is behind the phone; the absolute drift is
                // compared with the threshold, so a 90000 ms drift against a 60000 ms threshold
                // starts SetClockCall, unless offline mode is on.
                long lDiffTime = deviceTime.toMillis(false) - lockboxTime.toMillis(false);
                long lDeviationThreshold = AppData.getLockboxClockResetThresholdMilliseconds();
                AppData.debuglog("Device time: " + deviceTime.toString());
                AppData.debuglog("Lockbox time: " + lockboxTime.toString());
                AppData.debuglog("Difference: " + lDiffTime);
                AppData.debuglog("Clock reset threshold: " + lDeviationThreshold);
                if (Api.getUsingOfflineMode() == false && Math.abs(lDiffTime) >= lDeviationThreshold) {
                    updateDialogText(AppData.getLanguageText("gettingclockdata"));
                    setClockCall(sCurrentLBSN);
                } else {
                    getLBINFO();
                }
            } else if (bWroteTime == false) {
                Time now = new Time("UTC");
                now.setToNow();
                int iSeconds = now.second;
                int iMinutes = now.minute;
                int iHours = now.hour;
                byte[] aNewClock = {(byte) 0x01, (byte) (iSeconds & 0xff), (byte) (iMinutes & 0xff), (byte) (iHours & 0xff), aClockData[0], aClockData[1], aClockData[2], aClockData[3], aClockData[4], aClockData[5]};
                bWroteTime = true;
                bSetRTC = true;
                writeToBlob(aNewClock);
            } else if (bAuthenticated == true) {
                if (bOwnedLB && bBorrowedLB && lbInfoMap.containsKey("borrowerid") && lbInfoMap.get("borrowerid").toString().equals(SessionAuth.getRCIDString().toUpperCase()) == false) {
                    readDTBorrow();
                } else if (bOwnedLB && lbInfoMap.get("ownerid").toString().equals(SessionAuth.getRCIDString().toUpperCase()) == false) {
                    readDTOwner();
                } else if (bReauthenticate == true) {
                    getEventPointer();
                } else {
                    readLBMode();
                }
            } else {
                // Not yet authenticated, so the auth exchange starts with its read.
                readLBAuth();
            }

        } else if (aInfo != null) {
            // Lockbox info step: progress flags are reset, the info is parsed into lbInfoMap, and
            // ownership is broadcast before the stored clock data is looked up.
            initializeVariables();
            lbInfoMap = parseLBInfo(aInfo);
            if (lbInfoMap.isEmpty()) {
                reauthenticate(false);
            } else {
                sElectronicVer = lbInfoMap.get("electronicver").toString();
                String sLBSN = lbInfoMap.get("lbsn").toString();
                bOwnedLB = lbInfoMap.get("ownedlb").toString().equals("0") == false;
                if (lbInfoMap.containsKey("borrowedlb")) {
                    bBorrowedLB = lbInfoMap.get("borrowedlb").toString().equals("0") == false;
                } else {
                    bBorrowedLB = false;
                }
                Intent ownershipIntent = new Intent("LockboxOwnershipDataAvailable");
                ownershipIntent.putExtra("bOwnedLB", bOwnedLB);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(ownershipIntent);
                SetClockData cSet = new SetClockData();
                try {
                    HashMap mData = cSet.getSetClockData(lbInfoMap.get("lbsn").toString());
                    // The stored clock record must hold both ClockMAC and ClockData; with fewer
                    // than two entries the clock arrays stay null and the clock set is skipped.
                    if (mData.size() < 2) {
                        AppData.debuglog("unable to get clock data");
                    } else {
                        aClockMAC = (byte[]) mData.get("ClockMAC");
                        aClockData = (byte[]) mData.get("ClockData");
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog(this.getClass().getName() + " error: " + e.getMessage());
                }
                // With clock data, the clock header is signed with aClockMAC, and since
                // bReadingTime and bWroteTime are both false, the next LB_RTCTIME response takes
                // the write branch.
                if(aClockData == null)
                {
                    readLBAuth();
                }else
                {
                    updateDialogText(AppData.getLanguageText("settingclock"));
                    bReadingTime = false;
                    bWroteTime = false;
                    bSetRTC = true;
                    setRealTimeClock(aClockMAC);
                }
            }
        } else if (aPhase2 != null) {

            // First auth response: a session is built from the lockbox's auth data, then the auth
            // header write follows.
            sessionAuth = new SessionAuth(LockboxData.getIsGen4());
            sessionAuth.initMRESP(aPhase2);
            writeLBAuth();
        } else if (aPhase3 != null) {
            // Auth data is 146 bytes built from the session values in this order; the parts must
            // total no more than 146 or ByteBuffer throws. After the header write the first 90
            // bytes go to the blob, and after that write a second header with 5A goes out, its
            // response landing in the LB_AUTH2 branch.
            if (lbAuthsWritten <= 1) {

                lbAuthsWritten++;
                //loop back in for the next transaction
                byte[] aLBUMI = sessionAuth.LBUMI(DeviceData.getUniqueID());
                byte[] aUserAppId5 = sessionAuth.getUserAppID5();
                byte[] aROffset = sessionAuth.getRenewalOffset();
                byte[] aMRESP = sessionAuth.getMRESP();
                byte[] aUserCmc = sessionAuth.getUserCMC();
                byte[] aUserRCID = sessionAuth.getUserRCID();
                byte[] aUserInfo = sessionAuth.getUserInfo();
                byte[] aResult = new byte[146];
                ByteBuffer bbResult = ByteBuffer.wrap(aResult);
                bbResult.put(aLBUMI);
                bbResult.put(aUserAppId5);
                bbResult.put(aROffset);
                bbResult.put(aMRESP);
                bbResult.put(aUserCmc);
                bbResult.put(aUserRCID);
                bbResult.put(aUserInfo);
                if (lbAuthsWritten == 1) {
                    byte[] aFirst90 = new byte[90];
                    System.arraycopy(aResult, 0, aFirst90, 0, 90);
                    writeToBlob(aFirst90, false, false);
                } else {
                    writeLBAuth("5A");
                }
            } else if (lbAuthsWritten == 2) {
                // A further LB_AUTH response after the count reached 2 reads the request header,
                // which is broadcast as an error.
                readRequestHeader();
            }
        } else if (aPhase4 != null) {
            // The LB_AUTH2 header response sends the last 56 bytes of the same 146-byte buffer and
            // sets the count to 3; that write's confirmation resets the count, chains the session
            // hash and moves on.
            if (lbAuthsWritten == 3) {
                lbAuthsWritten = 0;
                sessionAuth.chainHash();
                // An owned box continues with its credentials; an unowned one applies updates if
                // there are any, else reads the mode.
                if (bOwnedLB) {
                    if (aCredentials == null) {
                        String sCredentialsMac = lbInfoMap.get("lbcredentialsmac").toString();
                        bWroteLBCredential = false;
                        writeLBCredential(sCredentialsMac);
                    }
                } else {
                    JSONObject oUpdates = getbleUpdates();
                    if (oUpdates.length() > 0) {
                        applyUpdates(oUpdates);
                    } else {
                        readLBMode();
                    }
                }
            } else {
                lbAuthsWritten++;
                //loop back in for the next transaction
                byte[] aLBUMI = sessionAuth.LBUMI(DeviceData.getUniqueID());
                byte[] aUserAppId5 = sessionAuth.getUserAppID5();
                byte[] aROffset = sessionAuth.getRenewalOffset();
                byte[] aMRESP = sessionAuth.getMRESP();
                byte[] aUserCmc = sessionAuth.getUserCMC();
                byte[] aUserRCID = sessionAuth.getUserRCID();
                byte[] aUserInfo = sessionAuth.getUserInfo();
                byte[] aResult = new byte[146];
                ByteBuffer bbResult = ByteBuffer.wrap(aResult);
                bbResult.put(aLBUMI);
                bbResult.put(aUserAppId5);
                bbResult.put(aROffset);
                bbResult.put(aMRESP);
                bbResult.put(aUserCmc);
                bbResult.put(aUserRCID);
                bbResult.put(aUserInfo);
                byte[] aLast56 = new byte[56];
                System.arraycopy(aResult, 90, aLast56, 0, 56);
                writeToBlob(aLast56, false, false);
            }
        } else if (aCredentials != null) {
            // Credentials step: the first response writes the stored credential blob, encrypted
            // only for an owned box; its confirmation applies updates, or asks for a CBS code, or
            // reads the mode.
            if (bWroteLBCredential == false) {
                String sLBCredentials = lbInfoMap.get("lbcredentials").toString();
                if (sLBCredentials.equals("") == false) {
                    byte[] aLBCredentials = hexStringToByteArray(sLBCredentials);
                    bWroteLBCredential = true;
                    writeToBlob(aLBCredentials, false, bOwnedLB);
                } else {
                    AppData.debuglog("No LBCredentials");
                    Intent broadcastIntent = new Intent(ACTION_NO_CREDENTIALS);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
                }

            } else {
                JSONObject oUpdates = getbleUpdates();
                if (oUpdates.length() > 0) {
                    applyUpdates(oUpdates);
                } else if (lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true") == false && byteArrayToString(cbaCode).equals("00000000") && (lbInfoMap.get("cbsenabled").equals("1") || (lbInfoMap.get("lbcredentialsrequirecbs") != null && lbInfoMap.get("lbcredentialsrequirecbs").equals("0") == false))) {
                    Intent broadcastIntent = new Intent(ACTION_CBS_REQUIRED);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
                } else {
                    //find out if we have a lbmode update
                    readLBMode();
                }
            }
        } else if (aDTXfer != null) {
            // Transfer file step: the first response writes the transfer blob, taken from
            // applyUpdates or a fresh getbleUpdates; its confirmation goes straight to the mode
            // write when the box is owned and the transfer is empty or to no owner, and otherwise
            // writes the owner header.
            if (bWroteDTXfer) {
                if (bOwnedLB && (sHexDTXfer.equals("") || bXferToNoOwner)) {
                    writeToLBMode();
                } else {
                    writeOwnerInfo(sHexDTOwnerMAC, "00", bMACEncrypt);
                }
            } else {
                bWroteDTXfer = true;
                String sHexXferData = "";
                if (sHexDTXfer.equals("")) {
                    try {
                        sHexXferData = getbleUpdates().getString("dtxfer");
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                        AppData.debuglog("Exception on oUpdates.getString(\"dtxfer\"): " + e.getMessage());
                    }
                } else {
                    sHexXferData = sHexDTXfer;
                }
                writeToBlob(hexStringToByteArray(sHexXferData), false, true);
            }
        } else if (aDTOwner != null) {
            // The owner file is 106 bytes sent as 90 then 16, each part after its own header:
            // responses send bytes 0-89, then a header with 5A, then bytes 90-105, then move on to
            // the agent file. sHexDTOwner needs at least 212 hex digits or the copy throws.
            if (iDTOwnerWrites == 0) {
                iDTOwnerWrites++;
                //the owner file is written in two blobs
                byte[] aDTData = new byte[90];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 0, aDTData, 0, 90);
                writeToBlob(aDTData);
            } else if (iDTOwnerWrites == 1) {
                iDTOwnerWrites++;
                writeOwnerInfo(sHexDTOwnerMAC, "5A", bMACEncrypt);
            } else if (iDTOwnerWrites == 2) {
                iDTOwnerWrites++;
                byte[] aDTData2 = new byte[16];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 90, aDTData2, 0, 16);
                writeToBlob(aDTData2);
            } else {
                iDTOwnerWrites = 0;
                writeAgentSettings(sHexDTAgentMAC, false, bMACEncrypt);
            }
        } else if (aDTAgent != null) {
            // Agent file: blob on the first response, region header on its confirmation.
            if (bWroteDTAgent) {
                writeRegionSettings(sHexDTRegionMAC, bMACEncrypt);
            } else {
                bWroteDTAgent = true;
                try {
                    writeToBlob(hexStringToByteArray(sHexDTAgent));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("error getting dtagent for blob" + e.getMessage());
                }
            }
        } else if (aDTRegion != null) {
            // Region file: blob on the first response, mode write on its confirmation.
            if (bWroteDTRegion) {
                writeToLBMode();
            } else {
                bWroteDTRegion = true;
                try {
                    writeToBlob(hexStringToByteArray(sHexDTRegion));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("error getting dtregion for blob" + e.getMessage());
                }
            }
        } else if (aDTBorrow != null) {
            // The borrow file uses the owner file's 90 plus 16 byte split, with the borrower
            // header and then the agent header flagged for borrowing.
            if (iDTBorrowWrites == 0) {
                iDTBorrowWrites++;
                //the owner file is written in two blobs
                byte[] aDTData = new byte[90];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 0, aDTData, 0, 90);
                writeToBlob(aDTData);
            } else if (iDTBorrowWrites == 1) {
                iDTBorrowWrites++;
                writeBorrowerInfo(AppData.getDTOwner(), "5A");
            } else if (iDTBorrowWrites == 2) {
                iDTBorrowWrites++;
                byte[] aDTData2 = new byte[16];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 90, aDTData2, 0, 16);
                writeToBlob(aDTData2);
            } else {
                iDTBorrowWrites = 0;
                writeAgentSettings(sHexDTAgentMAC, true, bMACEncrypt);
            }
        } else if (aDTCustom != null) {
            // The custom file is 110 bytes sent as 90 then 20; if sHexDTCustom is too short for
            // the second copy, the error is logged and the zero-filled second part is still
            // written.
            if (iDTCustomWrites == 0) {
                iDTCustomWrites++;
                //the custom file is written in two blobs
                byte[] aDTData = new byte[90];
                System.arraycopy(hexStringToByteArray(sHexDTCustom), 0, aDTData, 0, 90);
                writeToBlob(aDTData);
            } else if (iDTCustomWrites == 1) {
                iDTCustomWrites++;
                writeCustomSettings(sHexDTCustomMAC, bMACEncrypt, "5A");
            } else if (iDTCustomWrites == 2) {
                iDTCustomWrites++;
                byte[] aDTData2 = new byte[20];
                try {
                    System.arraycopy(hexStringToByteArray(sHexDTCustom), 90, aDTData2, 0, 20);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("Error array copying dtcustom: " + e.getMessage());
                }
                writeToBlob(aDTData2);
            } else {
                iDTCustomWrites = 0;
                writeToLBMode();
            }
        } else if (aDTAgentBorrow != null) {
            if (bWroteDTBorrowAgent) {
                writeToLBMode();
            } else {
                bWroteDTBorrowAgent = true;
                writeToBlob(hexStringToByteArray(sHexDTAgent));
            }
        } else if (aLBMode != null && bWroteLBModeHeader == false) {
            bWroteLBModeHeader = true;
            writeToBlob(hexStringToByteArray(sLbMode));
        } else if (aModeWriteHeader != null) {
            parseLBMode(aModeWriteHeader);
            broadcastAuthenticated();
        } else if (aDTDiag != null) {
            bIsCustomized = isCustomized(aDTDiag);
            readDTRegion();
        } else if (aRegionWriteHeader != null) {
            parseSettings(aRegionWriteHeader);
            readLBMode();
        } else if (aDTCustomForUpload != null) {
            parseSettings(aDTCustomForUpload);
            readLBMode();
        }
    }

    /**
     * Broadcasts whether bit 1 of settings byte 18 is set; a payload of 18 bytes or fewer reports
     * false.
     */
    private void parseSettings(byte[] aData) {

        boolean bCanChangeContractorMode = aData.length > 18 && (aData[18] & 0x02) != 0;
        AppData.debuglog("bCanChangeContractorMode: " + bCanChangeContractorMode);
        Intent intent = new Intent("SettingsDataAvailable");
        intent.putExtra("bCanChangeContractorMode", bCanChangeContractorMode);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Unpacks bytes 1-4 as seconds, minutes, hours and day of month and bytes 6-7 as month and
     * year, all unsigned; byte 0 is ignored. A month byte of 3 becomes Time month 2, and the
     * result is in UTC.
     */
    public static Time parseRTC(byte[] aRTC) {
        int iSeconds = 0xFF & (int) aRTC[1];
        int iMinutes = 0xFF & (int) aRTC[2];
        int iHours = 0xFF & (int) aRTC[3];
        int iMonthDays = 0xFF & (int) aRTC[4];
        //the next byte is the day of the week
        int iMonth = 0xFF & (int) aRTC[6];
        //android month is zero based, lockbox month is 1 based
        iMonth--;
        //lockbox year begins at 2000
        int iYear = 0xFF & (int) aRTC[7];
        iYear += 2000;
        Time time = new Time("UTC");
        time.set(iSeconds, iMinutes, iHours, iMonthDays, iMonth, iYear);
        return time;
    }

    /**
     * Encodes a date as seconds since LB_START_TIME, little-endian, at BigInteger's minimal
     * length: 300 seconds is 01 2C, returned as {0x2C, 0x01}; 200 needs a sign byte, 00 C8,
     * returned as {0xC8, 0x00}, so the length varies.
     */
    public static byte[] javaTimeToLBTime(Date dTime) {
        long millisFromBaseDate = dTime.getTime();
        long lTimeSince2001 = (millisFromBaseDate - LB_START_TIME) / 1000;

        byte[] aTemp = new BigInteger(String.valueOf(lTimeSince2001)).toByteArray();
        byte[] aInverse = aTemp.clone();
        for (int i = 0; i < aTemp.length; i++) {
            aInverse[i] = aTemp[aTemp.length - 1 - i];
        }
        return aInverse.clone();
    }

    /**
     * Four-byte form of an int; the boolean is passed as the reverse flag.
     */
    public static byte[] numberToByteString(int iNumber, boolean isGen4) {
        return numberToByteString(iNumber, isGen4, 4);
    }

    /**
     * Puts the minimal two's-complement bytes of iNumber into an iLength array: reversed they fill
     * from index 0, so 300 with length 4 gives {2C, 01, 00, 00}; otherwise they are right-aligned
     * as {00, 00, 01, 2C}. A number needing more bytes than iLength throws, is logged, and a
     * partly filled or zero array is returned.
     */
    public static byte[] numberToByteString(int iNumber, boolean bReverse, int iLength) {
        byte aReturn[] = new byte[iLength];
        try {
            byte[] aTemp = new BigInteger(String.valueOf(iNumber)).toByteArray();
            if (bReverse) {
                //byte order will be reversed
                for (int i = 0; i < aTemp.length; i++) {
                    aReturn[i] = aTemp[aTemp.length - 1 - i];
                }
            } else {
                //byte order will be as produced
                System.arraycopy(aTemp, 0, aReturn, (iLength - aTemp.length), aTemp.length);
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "BluetoothLEService", true);
        }
        //always return a copy of an object to prevent shared memory issues
        return aReturn.clone();
    }

    /**
     * With bReverse, reads the first four bytes little-endian, so 3C 00 00 00 is 60 seconds;
     * otherwise the array is read as given. A high bit in the top byte gives a negative count, and
     * all-FF input is -1 second.
     */
    public static String lbTimeToJavaTime(byte[] aTime, boolean bReverse, String device) {
        byte aTemp[] = new byte[4];
        aTemp[0] = 0x00;
        aTemp[1] = 0x00;
        aTemp[2] = 0x00;
        aTemp[3] = 0x00;
        if (bReverse) {
            for (int i = 0; i < aTemp.length; i++) {
                aTemp[i] = aTime[3 - i];
            }
        } else
            aTemp = aTime.clone();
        int iValue = new BigInteger(aTemp).intValue();
        return lbTimeToJavaTime(iValue, device);
    }

    /**
     * Same as the overload above but formats in the default time zone.
     */
    public static String lbTimeToJavaTime(byte[] aTime, boolean bReverse) {
        byte aTemp[] = new byte[4];
        aTemp[0] = 0x00;
        aTemp[1] = 0x00;
        aTemp[2] = 0x00;
        aTemp[3] = 0x00;
        if (bReverse) {
            for (int i = 0; i < aTemp.length; i++) {
                aTemp[i] = aTime[3 - i];
            }
        } else
            aTemp = aTime.clone();
        int iValue = new BigInteger(aTemp).intValue();
        return lbTimeToJavaTime(iValue);
    }

    /**
     * Adds startTime seconds, as milliseconds, to LB_START_TIME and formats it as yyyy-MM-dd
     * HH:mm:ss in the named zone, or in the default zone when the name is null or empty; 60
     * formats as the base instant plus one minute.
     */
    public static String lbTimeToJavaTime(long startTime, String device) {
        //lockbox time counts seconds from LB_START_TIME
        long lTimeSince2001 = startTime * 1000;
        Date dNormalTime = null;
        try {
            dNormalTime = new Date(lTimeSince2001 + LB_START_TIME);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "BluetooothLeService", false);
            AppData.debuglog("lbTimeToJavaTime excepton: " + e.getMessage());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (device != null && !device.isEmpty()) {
            sdf.setTimeZone(TimeZone.getTimeZone(device));
        } else {
            sdf.setTimeZone(TimeZone.getDefault());
        }
        String sRetVal = "";
        if (dNormalTime != null) {
            try {
                sRetVal = sdf.format(dNormalTime);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", true);
                AppData.debuglog("lbTimeToJavaTime exception: " + e.getMessage());
            }
        }
        return sRetVal;
    }

    /**
     * Same conversion in the default time zone; parseLBInfo uses it for the do-not-disturb end
     * time.
     */
    public static String lbTimeToJavaTime(long startTime) {
        //lockbox time counts seconds from LB_START_TIME
        long lTimeSince2001 = startTime * 1000;
        Date dNormalTime = null;
        try {
            dNormalTime = new Date(lTimeSince2001 + LB_START_TIME);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", true);
            AppData.debuglog("lbTimeToJavaTime excepton: " + e.getMessage());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String sRetVal = "";
        if (dNormalTime != null) {
            try {
                sRetVal = sdf.format(dNormalTime);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                AppData.debuglog("lbTimeToJavaTime exception: " + e.getMessage());
            }
        }
        return sRetVal;
    }

    /**
     * Only a two-byte mode is accepted: the hex is stored as LBMode, then read little-endian and
     * split into bits, so bytes 05 00 give 0x0005, meaning CBS mode 1, contractor mode 0 and
     * non-owner lockout 1. Other lengths are ignored with no broadcast.
     */
    private void parseLBMode(byte[] aResult) {
        if (aResult.length == 2) {
            String sLBMode = byteArrayToString(aResult);
            lbInfoMap.put("LBMode", sLBMode);
            BigInteger modeValue = BluetoothLeService.lbNumberToJavaNumber(sLBMode, true);

            lbInfoMap.put("lbmodecbsmode", Integer.toString((modeValue.intValue() & 0x04) >> 2));
            lbInfoMap.put("lbmodecontractormode", Integer.toString((modeValue.intValue() & 0x02) >> 1));
            lbInfoMap.put("lbmodelockoutnonowners", Integer.toString((modeValue.intValue() & 0x01)));
            Intent ss = new Intent("LBModeDataAvailable");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(ss);
        }
    }

    /**
     * Starts SetClockCall for the serial; the call's own code handles the result.
     */
    private void setClockCall(String sLBSN) {
        SetClockCall call = new SetClockCall();
        call.activity = activity;
        call.execute(sLBSN);
    }

    private void processEvents(Intent intent) {
    }

    /**
     * Memory access responses pick a step by flags in order: after an applied update, keep-alive
     * resumes; with an update pending, MemAccessTask runs; with a version check pending, the flash
     * file is built and resumed or restarted; otherwise the blob is read once, and a second
     * response resumes keep-alive. A firmware response starts one FirmwareUpdateTask if none runs.
     */
    private void processFirmware(Intent intent) {
        final byte[] aMemAccess = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_MEM_ACCESS"));
        final byte[] aFirmware = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_FIRMWARE"));
        if (aMemAccess != null) {
            if(bUpdatedMemAccess)
            {
                bUpdatedMemAccess = false;
                enableKeepAlive(true, true, false);
            }
            else if (bNeedsUpdated) {
                bNeedsUpdated = false;
                bUpdatedMemAccess = true;
                MemAccessTask mat = new MemAccessTask();
                mat.mBluetoothLeService = this;
                mat.execute();
            } else if (bCheckFirmware) {
                bCheckFirmware = false;
                // Memory access layout used here: bytes 0-1 hold the start page and bytes 4-5 the
                // current firmware, both little-endian, so 0A 00 ... 15 00 means start page 10 and
                // firmware 21.
                byte aCurrentFirmware[] = new byte[]{aMemAccess[5], aMemAccess[4]};
                BigInteger iCurrentFirmware = new BigInteger(aCurrentFirmware);
                availableFirmware = sAvailableFirmwareVer;
                byte[] firmwareFile = new FirmwareData().getFlashFile(availableFirmware, sElectronicVer);
                bNeedFirmware = false;
                flashFile = new FlashFile(firmwareFile);
                //if current firmware is same as available firmware then continue from the start page
                if ((availableFirmware != null && Integer.parseInt(iCurrentFirmware.toString()) == Integer.parseInt(availableFirmware))) {
                    byte aStartPageNum[] = new byte[]{aMemAccess[1], aMemAccess[0]};
                    BigInteger iStartPageNum = new BigInteger(aStartPageNum);
                    flashFile.setStartPage(iStartPageNum.intValue());
                    saveFirmwareUpdateStatus();
                    enableKeepAlive(true, true, false);

                } else {
                    //reset start page
                    byte aStartPageNum[] = new byte[]{0, 0};
                    BigInteger iStartPageNum = new BigInteger(aStartPageNum);
                    flashFile.setStartPage(iStartPageNum.intValue());
                    saveFirmwareUpdateStatus();
                    bNeedsUpdated = true;
                    writeToMemAccess();
                }
            }else if(bReadMemAccessBlob == false)
            {
                bReadMemAccessBlob = true;
                readBlob();
            }
            else {
                enableKeepAlive(true, true, false);
            }
        } else if (aFirmware != null && updatesRunning == 0) {
            FirmwareUpdateTask fut = new FirmwareUpdateTask();
            fut.mBluetoothLeService = this;
            updatesRunning = 1;
            fut.execute();
        }
    }

    /**
     * Ownership transfer, driven like the settings writes but with _FOR_OWNERSHIP opcodes and
     * files from oOwnershipFiles: transfer blob, owner file in 90 and 16 byte parts, agent,
     * region, then mode. Borrowing takes the borrow and borrow-agent files instead.
     */
    private void processOwnership(Intent intent) {
        final byte[] aDTXfer = intent.getByteArrayExtra("DTXFER_FOR_OWNERSHIP");
        final byte[] aDTOwner = intent.getByteArrayExtra("DTOWNER_FOR_OWNERSHIP");
        final byte[] aDTAgent = intent.getByteArrayExtra("DTAGENT_FOR_OWNERSHIP");
        final byte[] aDTRegion = intent.getByteArrayExtra("DTREGION_FOR_OWNERSHIP");
        final byte[] aDTBorrow = intent.getByteArrayExtra("DTBORROW_FOR_OWNERSHIP");
        final byte[] aDTAgentBorrow = intent.getByteArrayExtra("DTAGENTBORROW_FOR_OWNERSHIP");
        final byte[] aLBMode = intent.getByteArrayExtra("LB_MODE_FOR_OWNERSHIP");
        if (aDTXfer != null) {
            if (bWroteDTXfer) {
                if (bOwnedLB && (sHexDTXfer.equals("") || bXferToNoOwner)) {
                    writeToLBMode(true);
                } else {
                    // After the transfer blob is confirmed, the owner, agent and region files and
                    // their MACs are loaded from oOwnershipFiles; a missing key restarts
                    // authentication and ends this sequence.
                    if(oOwnershipFiles != null) {
                        try {
                            sHexDTOwner = oOwnershipFiles.getString("dtOwner");
                            sHexDTOwnerMAC = oOwnershipFiles.getString("dtxferfromownermac");
                            sHexDTAgent = oOwnershipFiles.getString("dtAgent");
                            sHexDTAgentMAC = oOwnershipFiles.getString("dtagentfromownermac");
                            sHexDTRegion = oOwnershipFiles.getString("dtRegion");
                            sHexDTRegionMAC = oOwnershipFiles.getString("dtRegionOwnershipMAC");
                        }catch (Exception e)
                        {
                            LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                            AppData.debuglog("Error getting lbtransfer");
                            AppData.debuglog("Error, reauthenticate");
                            reauthenticate(false);
                            return;
                        }
                    }
                    writeOwnerInfo(sHexDTOwnerMAC, "00", bMACEncrypt,true);
                }
            } else {
                bWroteDTXfer = true;
                String sHexXferData = "";
                if (sHexDTXfer.equals("")) {
                    try
                    {
                        sHexXferData = oOwnershipFiles.getString("dtxfer");
                    }
                    catch (Exception e)
                    {
                        LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                        AppData.debuglog("BluetoothLeService.processOwnership exception: " + e.getMessage());
                    }
                } else {
                    sHexXferData = sHexDTXfer;
                }
                writeToBlob(hexStringToByteArray(sHexXferData), false, true);
            }
        } else if (aLBMode != null && bWroteLBModeHeader == false) {
            bWroteLBModeHeader = true;
            writeToBlob(hexStringToByteArray("0040"));
        } else if (aDTOwner != null) {
            if (iDTOwnerWrites == 0) {
                iDTOwnerWrites++;
                //the owner file is written in two blobs
                byte[] aDTData = new byte[90];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 0, aDTData, 0, 90);
                writeToBlob(aDTData);
            } else if (iDTOwnerWrites == 1) {
                iDTOwnerWrites++;
                writeOwnerInfo(sHexDTOwnerMAC, "5A", bMACEncrypt, true);
            } else if (iDTOwnerWrites == 2) {
                iDTOwnerWrites++;
                byte[] aDTData2 = new byte[16];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 90, aDTData2, 0, 16);
                writeToBlob(aDTData2);
            } else {
                iDTOwnerWrites = 0;
                writeAgentSettings(sHexDTAgentMAC, false, bMACEncrypt, true);
            }
        } else if (aDTAgent != null) {
            if (bWroteDTAgent) {
                writeRegionSettings(sHexDTRegionMAC, bMACEncrypt, true);
            } else {
                bWroteDTAgent = true;
                try {
                    writeToBlob(hexStringToByteArray(sHexDTAgent));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("BluetoothLeService.processOwnership: error getting dtagent for blob: " + e.getMessage());
                }
            }
        } else if (aDTRegion != null) {
            if (bWroteDTRegion) {
                writeToLBMode(true);
            } else {
                bWroteDTRegion = true;
                try {
                    writeToBlob(hexStringToByteArray(sHexDTRegion));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("BluetoothLeService.processOwnership: error getting dtregion for blob" + e.getMessage());
                }
            }
        } else if (aDTBorrow != null) {
            // The borrow files are reloaded from oOwnershipFiles on every borrow response; a
            // missing key is logged and the earlier strings are kept.
            try
            {
                sHexDTOwner = oOwnershipFiles.getString("dtOwner");
                sHexDTOwnerMAC = oOwnershipFiles.getString("dtOwnerMAC");
                sHexDTAgent = oOwnershipFiles.getString("dtAgent");
                sHexDTAgentMAC = oOwnershipFiles.getString("dtAgentMAC");
                sHexDTRegion = oOwnershipFiles.getString("dtRegion");
                sHexDTRegionMAC = oOwnershipFiles.getString("dtRegionMAC");
            }catch (Exception e)
            {
                LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                AppData.debuglog("BluetoothLeService.processOwnership: Error getting info for borrowing" + e.getMessage());
            }


            if (iDTBorrowWrites == 0) {
                iDTBorrowWrites++;
                //the owner file is written in two blobs
                byte[] aDTData = new byte[90];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 0, aDTData, 0, 90);
                writeToBlob(aDTData);
            } else if (iDTBorrowWrites == 1) {
                iDTBorrowWrites++;
                writeBorrowerInfo(AppData.getDTOwner(), "5A", true);
            } else if (iDTBorrowWrites == 2) {
                iDTBorrowWrites++;
                byte[] aDTData2 = new byte[16];
                System.arraycopy(hexStringToByteArray(sHexDTOwner), 90, aDTData2, 0, 16);
                writeToBlob(aDTData2);
            } else {
                iDTBorrowWrites = 0;
                writeAgentSettings(sHexDTAgentMAC, true, bMACEncrypt, true);
            }
        } else if (aDTAgentBorrow != null) {
            if (bWroteDTBorrowAgent) {
                writeToLBMode(true);
            } else {
                bWroteDTBorrowAgent = true;
                writeToBlob(hexStringToByteArray(sHexDTAgent));
            }
        }
    }

    /**
     * Two passes: the release header's response writes four zero bytes as the shackle code,
     * encrypted for an owned box, and the response after that write clears the flag.
     */
    private void processShackleRelease(Intent intent) {
        final byte[] aRelease = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_RELSHACKLE"));
        if (aRelease != null) {
            if (bWroteShackleCode == true) {
                bWroteShackleCode = false;
            } else {
                byte[] aShackleCode = new byte[]{0x00, 0x00, 0x00, 0x00};
                bWroteShackleCode = true;
                writeToBlob(aShackleCode, false, bOwnedLB);
            }
        }
    }

    /**
     * Writes sLbMode after the header response; on that write's confirmation it clears the flag
     * and reads the mode back, so the new bits are parsed and broadcast.
     */
    private void processLBMode(Intent intent) {
        final byte[] aLBModeContractorMode = intent.getByteArrayExtra("LB_MODE_FOR_CONTRACTOR_MODE");
        final byte[] aLBModeCBSMode = intent.getByteArrayExtra("LB_MODE_FOR_CBS_MODE");
        if (aLBModeContractorMode != null || aLBModeCBSMode != null) {
            if (bWroteLBModeHeader == false) {
                bWroteLBModeHeader = true;
                writeToBlob(hexStringToByteArray(sLbMode));
            } else {
                bWroteLBModeHeader = false;
                readLBMode();
            }

        }
    }

    /**
     * Key door open: the header response writes the code and the response after it clears
     * bWroteCBACode, while bOpenedKeyDoor blocks another write until keyDoorOpened is called.
     */
    private void processOpenKeyDoor(Intent intent) {
        final byte[] aOpenKeyDoor = intent.getByteArrayExtra(GattAttributes.getOpcode("LB_OPENKEY"));
        if (aOpenKeyDoor != null) {
            if (bWroteCBACode) {
                bWroteCBACode = false;
            } else if (!bOpenedKeyDoor) {
                byte[] aCBACode = cbaCode;
                bWroteCBACode = true;
                bOpenedKeyDoor = true;
                // For an owned box on new enough firmware with a known location, the code grows to
                // 20 bytes: 4 code bytes, then latitude and longitude as 8-byte big-endian
                // doubles, ByteBuffer's default order.
                if (bOwnedLB && Integer.parseInt(lbInfoMap.get("firmwarever").toString()) >= AppData.getMinFirmwareVerForBLELocation()) {
                    Location location = getCurrentLocation();
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        ByteBuffer temp_lat = ByteBuffer.wrap(this.latitude);
                        temp_lat.putDouble(latitude);

                        ByteBuffer temp_long = ByteBuffer.wrap(this.longitude);
                        temp_long.putDouble(longitude);

                        //append the location to the cba code
                        aCBACode = new byte[cbaCode.length + this.latitude.length + this.longitude.length];
                        System.arraycopy(cbaCode, 0, aCBACode, 0, cbaCode.length);
                        System.arraycopy(this.latitude, 0, aCBACode, cbaCode.length, this.latitude.length);
                        System.arraycopy(this.longitude, 0, aCBACode, cbaCode.length + this.latitude.length, this.longitude.length);
                    } else {
                        AppData.debuglog("Location not available (loc is null) on keydoor open");
                    }
                }
                writeToBlob(aCBACode, false, bOwnedLB);
            }
        }
    }

    /**
     * During reauthentication the event log is read first; otherwise the notification is shown and
     * the key door command sent.
     */
    private void openKeyDoor() {
        if (bReauthenticate) {
            getEventPointer();
        } else {
            SentriSmart.showNotification(R.drawable.sentri, AppData.getLanguageText("connected"), AppData.getLanguageText("connectedtoblebox"));
            writeOpenKeyDoor();
        }
    }

    /**
     * Restarts authentication from the lockbox info. bReadEvents is kept in bReauthenticate, which
     * sends the authenticated clock branch to the event log; the auth counter, the MAC flag and
     * the stored lockbox updates are cleared.
     */
    private void reauthenticate(boolean bReadEvents) {
        bReauthenticate = bReadEvents;
        bMACEncrypt = false;
        lbAuthsWritten = 0;
        SentriSmart.showNotification(R.drawable.sentri3, AppData.getLanguageText("connecting"), AppData.getLanguageText("connectingtoblebox"));
        AppData.setLockboxUpdates(null);
        getLBINFO();
    }

    /**
     * Stores the location in AppData; null clears it, and key door opens then send the code
     * without coordinates.
     */
    public void setCurrentLocation(Location currentLocation) {
        if (currentLocation == null) {
            AppData.debuglog("Cleared current location");
        } else {
            AppData.debuglog("Got current location:" + currentLocation.getLatitude() + ", " + currentLocation.getLongitude());
        }
        AppData.setCurrentLocation(currentLocation);
    }

    /**
     * Returns the location stored through setCurrentLocation.
     */
    public Location getCurrentLocation() {
        return AppData.getCurrentLocation();
    }

    /**
     * Calls BluetoothGatt's non-public refresh method through reflection to clear its cached
     * services; any failure, including the method being absent, is logged and gives false.
     */
    private boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            Method refreshMethod = gatt.getClass().getMethod("refresh", new Class[0]);
            if (refreshMethod != null) {
                return ((Boolean) refreshMethod.invoke(gatt, new Object[0])).booleanValue();
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Exception in BluetoothLeService.refreshDeviceCache");
        }
        return false;
    }

    /**
     * Names GATT statuses 1 to 17 for the logs; any other value, 0x85 included, gives NA.
     */
    public String GATTStatusToString(int iErrorCode) {
        String sErrCode = "NA";
        switch (iErrorCode) {
            case 1:
                sErrCode = "GATT_ERR_INVALID_HANDLE";
                break;
            case 2:
                sErrCode = "GATT_ERR_READ_NOT_PERMITTED";
                break;
            case 3:
                sErrCode = "GATT_ERR_WRITE_NOT_PERMITTED";
                break;
            case 4:
                sErrCode = "GATT_ERR_INVALID_PDU";
                break;
            case 5:
                sErrCode = "GATT_ERR_INSUFFICIENT_AUTHEN";
                break;
            case 6:
                sErrCode = "GATT_ERR_UNSUPPORTED_REQ";
                break;
            case 7:
                sErrCode = "GATT_ERR_INVALID_OFFSET";
                break;
            case 8:
                sErrCode = "GATT_ERR_INSUFFICIENT_AUTHOR";
                break;
            case 9:
                sErrCode = "GATT_ERR_PREPARE_QUEUE_FULL";
                break;
            case 10:
                sErrCode = "GATT_ERR_ATTR_NOT_FOUND";
                break;
            case 11:
                sErrCode = "GATT_ERR_ATTR_NOT_LONG";
                break;
            case 12:
                sErrCode = "GATT_ERR_INSUFFICIENT_KEY_SIZE";
                break;
            case 13:
                sErrCode = "GATT_ERR_INVALID_VALUE_SIZE";
                break;
            case 14:
                sErrCode = "GATT_ERR_UNLIKELY";
                break;
            case 15:
                sErrCode = "GATT_ERR_INSUFFICIENT_ENCRYPT";
                break;
            case 16:
                sErrCode = "GATT_ERR_UNSUPPORTED_GRP_TYPE";
                break;
            case 17:
                sErrCode = "GATT_ERR_INSUFFICIENT_RESOURCES";
                break;
            default:
                sErrCode = "NA";
        }
        return sErrCode;
    }

    /**
     * Reads on the stored connection.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        readCharacteristic(characteristic, mBluetoothGatt);
    }

    /**
     * Waits for the permit before starting the read; onCharacteristicRead releases it. Without an
     * adapter or handle it returns without reading.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt) {
        if (mBluetoothAdapter == null || gatt == null) {
            return;
        }
        try {
            semaphore.acquire();
            gatt.readCharacteristic(characteristic);
        } catch (InterruptedException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Error acquiring semaphore: " + e.getMessage());
        }
    }

    /**
     * Requests a new priority only when it differs from the last one granted, and records it only
     * if the stack accepted it, so a refused request is tried again on the next call.
     */
    public void changeConnectionPriority(int iNewConnectionPriority) {
        if (iNewConnectionPriority != this.iCurrentConnectionPriority) {
            if (mBluetoothGatt != null && mBluetoothGatt.requestConnectionPriority(iNewConnectionPriority)) {
                this.iCurrentConnectionPriority = iNewConnectionPriority;
            }
        }
    }

    /**
     * Binder handed to bound clients so they can call this service's methods directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Copies pending settings from the update object into the hex fields, then starts the write
     * sequence the mode selects: 0040 the transfer file, 0010 the custom file, 0002 only the mode,
     * anything else the owner file first. MACEncrypted must be present; any JSON error restarts
     * authentication with event reading.
     */
    public void applyUpdates(JSONObject oUpdates) {
        boolean bSuccess = true;
        try {
            //which method to call
            if (oUpdates.has("LbMode")) {
                // Without an LbMode key, sLbMode keeps its earlier value, since
                // initializeVariables does not clear it.
                sLbMode = oUpdates.getString("LbMode");
            }
            //sets the class level MAC Encrypt variable.
            bMACEncrypt = oUpdates.getBoolean("MACEncrypted");
            if (oUpdates.has("dtowner") && oUpdates.has("dtownermac")) {
                sHexDTOwner = oUpdates.getString("dtowner");
                sHexDTOwnerMAC = oUpdates.getString("dtownermac");
            }
            if (oUpdates.has("dtagent") && oUpdates.has("dtagentmac")) {
                sHexDTAgent = oUpdates.getString("dtagent");
                sHexDTAgentMAC = oUpdates.getString("dtagentmac");
            }
            if (oUpdates.has("dtregion") && oUpdates.has("dtregionmac")) {
                sHexDTRegion = oUpdates.getString("dtregion");
                sHexDTRegionMAC = oUpdates.getString("dtregionmac");
            }
            // A transfer and a custom file are never taken from the same update; the transfer
            // wins, and any Type key marks a transfer to no owner.
            if (oUpdates.has("dtxfer") && oUpdates.has("dtxfermac")) {
                sHexDTXfer = oUpdates.getString("dtxfer");
                sHexDTXferMAC = oUpdates.getString("dtxfermac");
                if (oUpdates.has("Type")) {
                    bXferToNoOwner = true;
                }
            } else if (oUpdates.has("dtcustom") && oUpdates.has("dtcustommac")) {
                sHexDTCustom = oUpdates.getString("dtcustom");
                sHexDTCustomMAC = oUpdates.getString("dtcustommac");
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
            AppData.debuglog("Error getting lockboxupdates: " + e.getMessage());
            bSuccess = false;
        }
        // Cleared so the mode step at the end of the chosen sequence writes its blob again.
        bWroteLBModeHeader = false;
        if (bSuccess == false) {
            AppData.debuglog("Error, reauthenticate");
            reauthenticate(true);
        } else {
            //set the update location here based on updates.
            if (sLbMode != null && sLbMode.equals("0040")) {
                //transferlock
                updateDialogText(AppData.getLanguageText("transferringlockbox"));
                writeTransferInfo(sHexDTXferMAC, bMACEncrypt);
            } else if (sLbMode != null && sLbMode.equals("0010")) {
                //customization
                updateDialogText(AppData.getLanguageText("updatinglockboxsettings"));
                writeCustomSettings(sHexDTCustomMAC, bMACEncrypt, "00");
            } else if (sLbMode != null && sLbMode.equals("0002")) {
                updateDialogText(AppData.getLanguageText("updatinglockboxsettings"));
                writeToLBMode();
            } else {
                //general updates
                updateDialogText(AppData.getLanguageText("updatinglockboxsettings"));
                writeOwnerInfo(sHexDTOwnerMAC, "00", bMACEncrypt);
            }
        }
    }

    /**
     * Requests the lockbox info on the stored connection with the GattAttributes opcode, which
     * processAuthentication handles.
     */
    public void getLBINFO() {
        getLBINFO(false, mBluetoothGatt);
    }

    /**
     * Each bind returns a new LocalBinder, all giving access to this same service.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * Must be set before any result arrives, since every broadcast uses this activity; disconnect
     * clears it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends UPDATE_DIALOG with the text in the Message extra.
     */
    public void updateDialogText(String dialogText) {
        final Intent intent = new Intent(UPDATE_DIALOG);
        intent.putExtra("Message", dialogText);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Stores serial, firmware version, electronic version, pages complete and start page as one
     * status record.
     */
    private void saveFirmwareUpdateStatus() {
        FirmwareUpdateStatusData fUpdateStatusData = new FirmwareUpdateStatusData();
        String[] aStatusData = new String[5];
        aStatusData[0] = String.valueOf(lbInfoMap.get("lbsn"));
        aStatusData[1] = sAvailableFirmwareVer;
        aStatusData[2] = String.valueOf(lbInfoMap.get("electronicver"));
        aStatusData[3] = String.valueOf(sLastPagesComplete);
        aStatusData[4] = String.valueOf(flashFile.getStartPage());
        fUpdateStatusData.insertFirmwareUpdateStatus(aStatusData);
    }

    /**
     * Uploads a copy of the info map, so later changes to lbInfoMap do not reach the call; skipped
     * in offline mode.
     */
    private void uploadLBInfo() {
        if (Api.getUsingOfflineMode()) return;
        UploadLBInfoCall call = new UploadLBInfoCall();
        call.activity = activity;
        call.lbInfoMap = (HashMap) lbInfoMap.clone();
        call.execute();
    }

    /**
     * Reports pages complete and pages sent since the start page: 57 complete from start page 40
     * reports 17. Runs only while bUpdatingFirmware is set, and callers clear it right after.
     */
    private void uploadFirmwareProgress() {
        //report the last page sent if a firmware update was running
        if (bUpdatingFirmware && flashFile != null) {
            UploadFirmwareProgressCall uploadFirmwareProgressCall = new UploadFirmwareProgressCall();
            uploadFirmwareProgressCall.activity = activity;
            uploadFirmwareProgressCall.execute(lbInfoMap.get("lbsn").toString(), sAvailableFirmwareVer, lbInfoMap.get("electronicver").toString(), String.valueOf(sLastPagesComplete), String.valueOf((int) sLastPagesComplete - flashFile.getStartPage()));
        }
    }


    /**
     * Sends the clock header with the given MAC copied into bytes 11 to 18.
     */
    public void setRealTimeClock(byte[] aMACBytes) {
        updateDialogText(AppData.getLanguageText("checkingclock"));
        opcode = GattAttributes.getOpcode("LB_RTCTIME");
        byte[] request = hexStringToByteArray("050A0000000000000000000000000000000000");
        writeToRequestHeader(request, aMACBytes);
    }

    /**
     * Reads the request characteristic after a failed write; the RequestHeader opcode makes
     * onCharacteristicRead broadcast its bytes as ACTION_ERROR.
     */
    public void readRequestHeader() {
        opcode = "RequestHeader";
        BluetoothGattService service = mBluetoothGatt.getService(lbTunnelServiceUuid);
        readCharacteristic(service.getCharacteristic(lbTunnelRequestUuid));
    }

    /**
     * Reads all pages up to the newest, without store-and-forward.
     */
    public void getEventPointer() {
        getEventPointer(0, false);
    }

    /**
     * Resets paging state, stops keep-alive and requests the event pointer with the request key;
     * its response goes to the pointer branch of broadcastUpdate, which starts the page reads.
     */
    public void getEventPointer(Integer iPages, boolean bStoreAndForward) {
        updateDialogText(AppData.getLanguageText("readingeventlog"));
        iEventPageCountLimit = iPages;
        bStoreAndForwardEvents = bStoreAndForward;
        bReachedEventPageLimit = false;
        iEventPagesRead = 0;
        bStopReadingEvents = false;
        iLastReadEventPage = null;
        bOldestEventPage = null;
        bNewestEventPage = null;
        bLastUploadedEventPage = null;
        bEvents = new byte[0];
        bCheckedEventLog = true;
        bReadingEvents = true;
        clearEvents();
        SentriSmart.showNotification(R.drawable.sentri, AppData.getLanguageText("connected"), AppData.getLanguageText("readingevents"));
        disableKeepAlive();
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_EVENTPTR");
        byte[] request = hexStringToByteArray("07060000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Raises priority and requests one page, given as four hex digits in little-endian order such
     * as 0005 for page 1280; bReadBlob makes the header write be followed by a blob read.
     */
    public void readEventPage(String page) {
        changeConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        bReadBlob = true;
        opcode = "LB_EVENTPTR";
        byte[] request = hexStringToByteArray("03080100000000" + page + "00000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Requests the diagnostic file with a blob read; the upload variant is not broadcast by
     * broadcastUpdate, while the plain one goes to processAuthentication and leads to the region
     * read.
     */
    public void readDTDiag(boolean bCallFromDataUpload) {
        String sRequest = "03080100000000" + "F004" + "00000000000000000000";
        bReadBlob = true;
        if (bCallFromDataUpload) {
            opcode = "LB_DTDIAG_FOR_UPLOAD";
        } else {
            opcode = "LB_DTDIAG";
        }
        byte[] request = hexStringToByteArray(sRequest);
        writeToRequestHeader(request);
    }

    /**
     * Requests the owner file; READDTOWNER is in no opcode list, so the blob read after the write
     * is broadcast to the UI.
     */
    public void readDTOwner() {
        opcode = "READDTOWNER";
        byte[] request = hexStringToByteArray("036A0000000000788000000000000000000000");
        writeToRequestHeader(request);
    } // end readDTOwner

    /**
     * Region settings read; its blob result goes to processAuthentication, which parses it and
     * reads the mode.
     */
    public void readDTRegion() {
        opcode = "DT_REGION_READ";
        byte[] request = hexStringToByteArray("03080100000000010400000000000000000000");
        bReadBlob = true;
        writeToRequestHeader(request);
    } // end readDTRegion

    /**
     * Custom settings read, handled like the region read.
     */
    public void readDTCustom() {
        opcode = "DT_CUSTOM_READ";
        byte[] request = hexStringToByteArray("03080100000000030400000000000000000000");
        bReadBlob = true;
        writeToRequestHeader(request);
    } // end readDTCustom

    /**
     * Borrow file read; like READDTOWNER, its result is broadcast to the UI.
     */
    public void readDTBorrow() {
        opcode = "READDTBORROW";
        byte[] request = hexStringToByteArray("036A0000000000050400000000000000000000");
        writeToRequestHeader(request);
    } // end readDTBorrow

    //
    //  normal commands to the lockbox
    //

    public void updateEventPointer() {
        //writes to the event pointer
        opcode = "LB_EVENTPTRUPDATE";
        // Starts the two-pass pointer update handled in broadcastUpdate, which needs
        // bNewestEventPage from an earlier event pointer read.
        byte[] request = hexStringToByteArray("07020000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Sets background mode, which hides generic results from the UI, then starts the firmware
     * upload.
     */
    public void updateFirmware(Boolean bInBackground) {
        this.bInBackground = bInBackground;
        updateFirmware();
    }

    /**
     * Raises priority and sends the firmware header. If flashFile is set, broadcastUpdate sends a
     * segment on every LB_FIRMWARE response; only with no flash file does the response reach
     * processFirmware, which starts FirmwareUpdateTask.
     */
    public void updateFirmware() {
        changeConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        SentriSmart.showNotification(R.drawable.sentri, AppData.getLanguageText("connected"), AppData.getLanguageText("uploadingfirmware"));
        opcode = GattAttributes.getOpcode("LB_FIRMWARE");
        byte[] request = hexStringToByteArray("04120000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Custom file header: 7 fixed bytes, page bytes 13 04 plus sOwnership, then a 9-byte MAC
     * field, 19 in all. The MAC field is 00, or 01 when encrypted, followed by the 16 hex digit
     * MAC, or nine zero bytes when no MAC is given.
     */
    public void writeCustomSettings(String sMacHexValue, boolean bEncrypted, String sOwnership) {
        opcode = "DTCUSTOM";
        bReadBlob = false;
        String sMac = "000000000000000000";
        if (!sMacHexValue.equals("")) {
            sMac = "00" + sMacHexValue;
            if (bEncrypted) {
                sMac = "01" + sMacHexValue;
            }
        }
        String sNumberOfPages = "13" + "04" + sOwnership;
        byte[] request = hexStringToByteArray("036E0000000000" + sNumberOfPages + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Transfer header with the MAC from the JSON, flagged unencrypted.
     */
    public void writeTransferInfo(JSONObject oDTXfer) {
        writeTransferInfo(oDTXfer, false);
    }

    /**
     * Transfer header with the same 9-byte MAC field as the custom header after 10 fixed bytes.
     */
    public void writeTransferInfo(String sMacHexValue, boolean bEncrypted) {
        opcode = "DTXFER";
        bReadBlob = false;
        String sMac = "000000000000000000";
        if (!sMacHexValue.equals("")) {
            sMac = "00" + sMacHexValue;
            if (bEncrypted) {
                sMac = "01" + sMacHexValue;
            }
        }
        byte[] request = hexStringToByteArray("030D0000000000200400" + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Keeps the ownership files for processOwnership, forces encrypted MACs for the whole
     * transfer, and sends the transfer header flagged encrypted.
     */
    public void writeTransferInfoForOwnership(JSONObject oOwnershipFiles) {
        this.oOwnershipFiles = oOwnershipFiles;
        bMACEncrypt = true;
        opcode = "DTXFER_FOR_OWNERSHIP";
        bReadBlob = false;
        String sMac;
        try {
            sMac = "01" + this.oOwnershipFiles.getString("dtxfermac");
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            sMac = null;
        }
        byte[] request = hexStringToByteArray("030D0000000000200400" + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Owner header for a settings update.
     */
    public void writeOwnerInfo(String dtOwnerMAC, String sOwnership, boolean bEncrypt) {
        writeOwnerInfo(dtOwnerMAC, sOwnership, bEncrypt, false);
    }

    /**
     * Owner header: pages 10 04 plus sOwnership, where processAuthentication passes 00 before the
     * first 90-byte part and 5A before the second, then the 9-byte MAC field.
     */
    public void writeOwnerInfo(String dtOwnerMAC, String sOwnership, boolean bEncrypt, boolean bForOwnershipTransfer) {
        if (bForOwnershipTransfer) {
            opcode = "DTOWNER_FOR_OWNERSHIP";
        } else {
            opcode = "DTOWNER";
        }

        String sMac = "000000000000000000";
        if (!dtOwnerMAC.equals("")) {
            sMac = "00" + dtOwnerMAC;
            if (bEncrypt) {
                sMac = "01" + dtOwnerMAC;
            }
        } else {
            AppData.debuglog("no dtxferfromownermac");
        }

        String sNumberOfPages = "10" + "04" + sOwnership;
        byte[] request = hexStringToByteArray("036A0000000000" + sNumberOfPages + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Agent header for a settings update.
     */
    public void writeAgentSettings(String dtAgentMAC, Boolean bBorrowLock, boolean bEncrypt) {
        writeAgentSettings(dtAgentMAC, bBorrowLock, bEncrypt, false);
    }

    /**
     * Agent header with pages 12 04 00, or 16 04 00 for a borrowed box; bBorrowLock also replaces
     * the opcode with DTAGENTBORROW, including during an ownership transfer.
     */
    public void writeAgentSettings(String dtAgentMAC, Boolean bBorrowLock, boolean bEncrypt, boolean bForOwnershipTransfer) {
        if (bForOwnershipTransfer) {
            opcode = "DTAGENT_FOR_OWNERSHIP";
        } else {
            opcode = "DTAGENT";
        }

        String sNumberOfPages = "12" + "04" + "00";
        if(bBorrowLock) {
            opcode = "DTAGENTBORROW";
            sNumberOfPages = "16" + "04" + "00";
        }

        String sMac = "000000000000000000";
        if (!dtAgentMAC.equals("")) {
            sMac = "00" + dtAgentMAC;
            if (bEncrypt) {
                sMac = "01" + dtAgentMAC;
            }
        }
        byte[] request = hexStringToByteArray("03500000000000" + sNumberOfPages + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Region header for a settings update.
     */
    public void writeRegionSettings(String dtRegionMAC, boolean bEncrypted) {
        writeRegionSettings(dtRegionMAC, bEncrypted, false);
    }

    /**
     * Region header with pages 11 04 00 and the 9-byte MAC field.
     */
    public void writeRegionSettings(String dtRegionMAC, boolean bEncrypted, boolean bForOwnershipTransfer) {
        if (bForOwnershipTransfer) {
            opcode = "DTREGION_FOR_OWNERSHIP";
        } else {
            opcode = "DTREGION";
        }

        String sMac = "000000000000000000";
        if (!dtRegionMAC.equals("")) {
            sMac = "00" + dtRegionMAC;
            if (bEncrypted) {
                sMac = "01" + dtRegionMAC;
            }
        }

        String sNumberOfPages = "11" + "04" + "00";
        byte[] request = hexStringToByteArray("03500000000000" + sNumberOfPages + sMac);
        writeToRequestHeader(request);
    }

    /**
     * Fixed command header with the request key stamped in; the response writes the code and
     * location to the blob in processOpenKeyDoor.
     */
    public void writeOpenKeyDoor() {
        updateDialogText(AppData.getLanguageText("openingkeycompartment"));
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_OPENKEY");
        byte[] request = hexStringToByteArray("60000000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Fixed command header with the request key; processShackleRelease writes the shackle code on
     * the response.
     */
    public void writeReleaseShackle() {
        updateDialogText(AppData.getLanguageText("releasinghasp"));
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_RELSHACKLE");
        byte[] request = hexStringToByteArray("65000000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Fixed latch header with the request key; unless its opcode is in a handler list, the
     * response goes straight to the UI outside background mode.
     */
    public void writeRetractLatches() {
        updateDialogText(AppData.getLanguageText("retractinglatches"));
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_RETRACTLATCHES");
        byte[] request = hexStringToByteArray("61000000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    public void writeExtendLatches() {
        updateDialogText(AppData.getLanguageText("extendinglatches"));
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_EXTENDLATCHES");
        byte[] request = hexStringToByteArray("62000000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Borrow header for a settings update.
     */
    public void writeBorrowerInfo(JSONObject oData, String sOwnership) {
        writeBorrowerInfo(oData, sOwnership, false);
    }

    /**
     * Borrow header with pages 15 04 plus sOwnership; the MAC comes from dtOwnerMAC, always
     * flagged unencrypted, or is nine zero bytes when absent.
     */
    public void writeBorrowerInfo(JSONObject oData, String sOwnership, boolean bForOwnershipTransfer) {
        if (bForOwnershipTransfer) {
            opcode = "DTBORROW_FOR_OWNERSHIP";
        } else {
            opcode = "DTBORROW";
        }

        String sNumberOfPages = "15" + "04" + sOwnership;
        String sDTOwnerMAC = "000000000000000000";
        if (oData.has("dtOwnerMAC")) {
            try {
                sDTOwnerMAC = "00" + oData.getString("dtOwnerMAC");
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error writeBorrowerInfo: " + e.getMessage());
            }
        } else {
            AppData.debuglog("no dtOwnerMAC: " + oData.toString());
        }
        byte[] request = hexStringToByteArray("036A0000000000" + sNumberOfPages + sDTOwnerMAC);
        writeToRequestHeader(request);
    }

    /**
     * Called once the opening has been handled, so the next key door response may write the code
     * again.
     */
    public void keyDoorOpened() {
        bOpenedKeyDoor = false;
    }

    /**
     * Request the lockbox info
     *
     * @param bUseNamedOpcode - use "LB_INFO" as the opcode instead of the gatt attribute opcode
     */
    public void getLBINFO(boolean bUseNamedOpcode, BluetoothGatt bluetoothGatt) {
        // Starts authentication from the beginning; a handle passed in lets the request go out on
        // a connection other than the stored one.
        updateDialogText(AppData.getLanguageText("authenticating"));
        if (bUseNamedOpcode) {
            opcode = "LB_INFO";
        } else {
            opcode = GattAttributes.getOpcode("LB_INFO");
        }
        byte[] request = hexStringToByteArray("02260000000000000000000000000000000000");
        writeToRequestHeader(request, bluetoothGatt);
    }

    /**
     * Sent after the final memory access blob write is confirmed; its response turns keep-alive
     * back on with the event log and firmware marked checked.
     */
    public void installFirmware() {
        opcode = GattAttributes.getOpcode("LB_INSTALLFW");
        byte[] request = hexStringToByteArray("BC000000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * First auth step; bReadBlob makes the header write be followed by a blob read whose data
     * builds the session.
     */
    public void readLBAuth() {
        updateDialogText(AppData.getLanguageText("authenticating"));
        opcode = GattAttributes.getOpcode("LB_AUTH");
        bReadBlob = true;
        byte[] request = hexStringToByteArray("A0100000000000000000000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Auth header without the request key: bIncludeRequestKey is cleared for this one header, and
     * the session's user info MAC fills bytes 11 to 18.
     */
    public void writeLBAuth() {
        opcode = "LB_AUTH";
        bReadBlob = false;
        byte[] request = hexStringToByteArray("A0920000000000000000000000000000000000");
        bIncludeRequestKey = false;
        if (sessionAuth != null) {
            writeToRequestHeader(request, sessionAuth.getUserInfoMAC());
        } else {
            writeToRequestHeader(request);
        }
    }

    /**
     * Second auth header, with s placed at byte 9 and the request key again skipped.
     */
    public void writeLBAuth(String s) {
        //loop back to the next write auth step
        opcode = "LB_AUTH2";
        bReadBlob = false;
        byte[] request = hexStringToByteArray("A09200000000000000" + s + "000000000000000000");
        bIncludeRequestKey = false;
        if (sessionAuth != null) {
            writeToRequestHeader(request, sessionAuth.getUserInfoMAC());
        } else {
            writeToRequestHeader(request);
        }
    }

    /**
     * Credential header with the request key; a null or empty MAC falls back to lbcredentialsmac,
     * and the MAC is copied in only once a session exists.
     */
    public void writeLBCredential(String sMAC) {
        opcode = GattAttributes.getOpcode("LB_CREDENTIAL");
        byte[] request = hexStringToByteArray("25140000000000000000000000000000000000");
        bIncludeRequestKey = true;
        //fall back to the credentials MAC of the lockbox info
        if ((sMAC == null || sMAC.equals("")) && lbInfoMap.containsKey("lbcredentialsmac")) {
            sMAC = lbInfoMap.get("lbcredentialsmac").toString();
        }
        if (sessionAuth != null && !sMAC.equals("")) {

            writeToRequestHeader(request, hexStringToByteArray(sMAC));
        } else {
            writeToRequestHeader(request);
        }
    }

    /**
     * Fixed header for the LOCKACL opcode.
     */
    public void writeLockACL() {
        opcode = GattAttributes.getOpcode("LOCKACL");
        byte[] request = hexStringToByteArray("031A0000000000140400000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Transfer header from JSON; the MAC is always flagged unencrypted and is nine zero bytes when
     * dtxfermac is missing.
     */
    public void writeTransferInfo(JSONObject oDTXfer, boolean bForOwnershipTransfer) {
        if (bForOwnershipTransfer) {
            opcode = "DTXFER_FOR_OWNERSHIP";
        } else {
            opcode = "DTXFER";
        }
        bReadBlob = false;
        //transfer the lock!
        String sMAC = "000000000000000000";
        if (oDTXfer.has("dtxfermac")) {
            try
            {
                sMAC = "00" + oDTXfer.getString("dtxfermac");
            }catch (Exception e)
            {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error writeTransferInfo: " + e.getMessage());
            }
        }
        byte[] request = hexStringToByteArray("030D0000000000200400" + sMAC);
        writeToRequestHeader(request);
    }

    /**
     * Write to the Request Header
     *
     * @param requestHeader - the request header bytes
     * @param bLBAuthMAC    - MAC copied into the request header, may be null
     */
    public void writeToRequestHeader(byte[] requestHeader, byte[] bLBAuthMAC) {
        // The MAC overwrites bytes 11 to 18 of the caller's array in place before the key is
        // stamped; it needs at least 8 bytes and the header at least 19.
        if (bLBAuthMAC != null) {
            System.arraycopy(bLBAuthMAC, 0, requestHeader, 11, 8);
        }
        writeToRequestHeader(requestHeader);
    }

    /**
     * Stamps the request key into bytes 3 to 6 when a session exists, then writes the header to
     * the tunnel request characteristic; a missing handle, service or characteristic is only
     * logged. The one-time key skip is undone only while a session exists, so a flag cleared
     * without one stays cleared for the next header.
     */
    public void writeToRequestHeader(byte[] aRequestHeader, BluetoothGatt gatt) {
        if (gatt != null) {
            BluetoothGattService lbTunnelService = gatt.getService(lbTunnelServiceUuid);
            if (lbTunnelService != null) {
                BluetoothGattCharacteristic lbTunnelRequest = lbTunnelService.getCharacteristic(lbTunnelRequestUuid);
                if (lbTunnelRequest != null) {
                    if (aRequestHeader != null) {
                        if (this.sessionAuth != null) {
                            if (bIncludeRequestKey == true) {
                                byte[] aRequestKey = sessionAuth.getRequestKey(true);
                                System.arraycopy(aRequestKey, 0, aRequestHeader, 3, 4);
                            } else {
                                bIncludeRequestKey = true;
                            }
                        }
                        AppData.debuglog("writeToRequestHeader OpCode: " + opcode + ", Bytes:" + byteArrayToString(aRequestHeader));
                        lbTunnelRequest.setValue(aRequestHeader);
                        writeCharacteristic(lbTunnelRequest, gatt);
                    }
                } else {
                    AppData.debuglog("BluetoothLeService.writeToRequestHeader: lbTunnelRequest is null");
                }
            } else {
                AppData.debuglog("BluetoothLeService.writeToRequestHeader: lbTunnelService is null");
            }
        } else {
            AppData.debuglog("BluetoothLeService.writeToRequestHeader: bluetoothGatt is null");
        }
    }

    /**
     * Header on the stored connection.
     */
    public void writeToRequestHeader(byte[] aRequestHeader) {
        writeToRequestHeader(aRequestHeader, mBluetoothGatt);
    }

    // requestKey but no LBAuth MAC
    public void writeToMemAccess() {
        // Memory access header with the request key and the GattAttributes opcode that
        // processFirmware handles.
        bIncludeRequestKey = true;
        opcode = GattAttributes.getOpcode("LB_MEM_ACCESS");
        byte[] request = hexStringToByteArray("031A0000000000FF0300000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * Same header, leaving bIncludeRequestKey as it is; the legacy flag picks the GattAttributes
     * opcode, while the literal LB_MEM_ACCESS name makes broadcastUpdate install firmware or start
     * MemAccessTask once the write is confirmed.
     */
    public void writeToMemAccess(Boolean bFirmware, Boolean useLegacyOpcode) {
        if (useLegacyOpcode) {
            opcode = GattAttributes.getOpcode("LB_MEM_ACCESS");
        } else {
            opcode = "LB_MEM_ACCESS";
        }
        byte[] request = hexStringToByteArray("031A0000000000FF0300000000000000000000");
        writeToRequestHeader(request);
    }

    /**
     * read the blob characteristic of the lb tunnel
     */
    public void readBlob() {
        // Reads the blob on the stored connection.
        readBlob(mBluetoothGatt);
    }

    /**
     * Marks the read for decryption, then reads the blob characteristic if the handle and service
     * exist.
     */
    public void readBlob(BluetoothGatt gatt) {
        bJustReadTheBlob = true;
        if (gatt != null) {
            BluetoothGattService lbTunnelService = gatt.getService(lbTunnelServiceUuid);
            if (lbTunnelService != null) {
                BluetoothGattCharacteristic lbTunnelBlob = lbTunnelService.getCharacteristic(lbTunnelBlobUuid);
                readCharacteristic(lbTunnelBlob, gatt);
            }
        }
    }

    /**
     * Encrypted write with response.
     */
    public void writeToBlob(byte[] aBlobData) {
        writeToBlob(aBlobData, false);
    }

    /**
     * Encrypted write; bNoResponse picks the write type set on the characteristic.
     */
    public void writeToBlob(byte[] aBlobData, Boolean bNoResponse) {
        writeToBlob(aBlobData, bNoResponse, true);
    }

    /**
     * write(send) the blob data to the lock
     * @param aBlobData   - the bytes to send.
     * @param bNoResponse - write without response.
     * @param bEncrypt    - whether to encrypt data sent.
     */
    public void writeToBlob(byte[] aBlobData, Boolean bNoResponse, Boolean bEncrypt) {
        // Works on a copy because sessCrypt changes the array in place; without it, arrays such as
        // cbaCode or a parsed hex file would be encrypted under their owners.
        aBlobData = aBlobData.clone();
        bWriteToBlob = true;
        if (mBluetoothGatt != null) {
            final BluetoothGattService lbTunnelService = mBluetoothGatt.getService(lbTunnelServiceUuid);
            if (lbTunnelService != null) {
                final BluetoothGattCharacteristic lbTunnelBlob = lbTunnelService.getCharacteristic(lbTunnelBlobUuid);
                if (lbTunnelBlob != null) {

                    if (bNoResponse) {
                        lbTunnelBlob.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    } else {
                        lbTunnelBlob.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    }

                    // Firmware segments are not logged one by one.
                    if(!opcode.equals(GattAttributes.getOpcode("LB_FIRMWARE"))) {
                        AppData.debuglog("writeToBlob OpCode: " + opcode + ", Encrypt: " + bEncrypt + ", Length:" + aBlobData.length);
                    }
                    // Without a session the bytes are sent unencrypted.
                    if (bEncrypt) {
                        if (sessionAuth != null) {
                            sessionAuth.sessCrypt(aBlobData);
                        } else {
                            AppData.debuglog("BluetoothLeService.writeToBlob: request for blob encryption, but no sessionAuth object exists. Blob will be written without encryption");
                        }
                    }
                    lbTunnelBlob.setValue(aBlobData);
                    writeCharacteristic(lbTunnelBlob);
                }
            }
        }
    }

    /**
     * Mode write for a settings update.
     */
    public void writeToLBMode() {
        writeToLBMode(false);
    }

    /**
     * Mode write for an ownership transfer or a settings update.
     */
    public void writeToLBMode(boolean bForOwnershipTransfer) {
        writeToLBMode(bForOwnershipTransfer,false,false);
    }

    /**
     * Mode header; the flags pick the opcode, and so the handler for the response, in the order
     * ownership, contractor mode, CBS mode, then the GattAttributes mode opcode.
     */
    public void writeToLBMode(boolean bForOwnershipTransfer,boolean bForContractorMode,boolean bForCBSMode) {
        if (bForOwnershipTransfer) {
            opcode = "LB_MODE_FOR_OWNERSHIP";
        }else if(bForContractorMode)
        {
            opcode = "LB_MODE_FOR_CONTRACTOR_MODE";
        }else if(bForCBSMode)
        {
            opcode = "LB_MODE_FOR_CBS_MODE";
        }
        else {
            opcode = GattAttributes.getOpcode("LB_MODE");
        }

        bReadBlob = false;
        byte[] aRequestHeader = hexStringToByteArray("40020000000000000000000000000000000000");
        writeToRequestHeader(aRequestHeader);
    }

    /**
     * Uses the same header as the write; since LB_MODE_READ is not in NO_BLOB_READ_OPCODES, the
     * blob is read after the write and processAuthentication parses the two mode bytes.
     */
    public void readLBMode() {
        opcode = "LB_MODE_READ";
        bReadBlob = false;
        byte[] aRequestHeader = hexStringToByteArray("40020000000000000000000000000000000000");
        writeToRequestHeader(aRequestHeader);
    }

    /**
     * Connect to the GATT server on the device.
     */
    public boolean connect(String address, Activity activity) {
        // Creates the semaphore for this connection and resets progress flags first. Returns false
        // without an adapter or address, and once after a timeout, clearing bTimedOut; returns
        // true when already connected or once connectGatt was called, which does not mean the link
        // is up yet.
        semaphore = new Semaphore(1, true);
        AppData.debuglog("Connect to device: " + address);
        initializeVariables();
        bReadingEvents = false;
        bReadBlob = false;
        boolean bReturnValue = false;
        if (mBluetoothAdapter == null) {
            AppData.debuglog("mBluetoothAdapter is null");
            bReturnValue = false;
        } else if (address == null) {
            AppData.debuglog("address is null");
            bReturnValue = false;
        } else if (bTimedOut) {
            bTimedOut = false;
            AppData.debuglog("BLE connection timed out");
            bReturnValue = false;
        } else if (isConnected(address)) {
            AppData.debuglog("Already connected");
            bReturnValue = true;
        } else {
            final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                AppData.debuglog("device is null");
                bReturnValue = false;
            } else {
                // We want to directly connect to the device, so we are setting the autoConnect
                // parameter to false.
                mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                // Clears the stack's cached service list for this device right after the
                // connection attempt begins.
                refreshDeviceCache(mBluetoothGatt);
                mBluetoothDeviceAddress = address;
                mConnectionState = STATE_CONNECTING;
                bReturnValue = true;
            }
        }
        return bReturnValue;
    }

    /**
     * Releases the GATT client and clears the shared handle; most reads and writes check for a
     * null handle and then do nothing.
     */
    public void close() {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * Ends the session and link from the app side, reports firmware progress, and broadcasts
     * ACTION_GATT_DISCONNECTED, storing bTimedOut statically so the next connect refuses once. The
     * activity is cleared, so setActivity is needed again before more broadcasts.
     */
    public void disconnect(boolean bTimedOut) {
        AppData.debuglog("Disconnect from device");
        SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);
        sessionAuth = null;
        bCheckedEventLog = false;
        bCheckedFirmware = false;
        bDisconnectIfNoBackgroundTasks = false;
        bReadingEvents = false;
        bInBackground = false;
        bCancel = false;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            close();
        }
        //if we were uploading, notify the web service we disconnected
        uploadFirmwareProgress();
        bUpdatingFirmware = false;
        if (activity != null) {
            final Intent intent = new Intent(ACTION_GATT_DISCONNECTED);
            BluetoothLeService.bTimedOut = bTimedOut;
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
        activity = null;
    }

    /**
     * Builds the info map: 38 bytes give serial, readings, status bits, versions, timestamps,
     * owner and region fields; 42 add the borrower; 44 add agent flags. Shorter input yields a map
     * holding only cmc. It also looks up available firmware, stores the map in lbInfoMap, uploads
     * when the serial changes, and selects a stored credential for an owned box.
     */
    public HashMap parseLBInfo(byte[] aInfo) {
        HashMap<String, String> mapValues = new HashMap<>();
        String sTemp = "";
        mapValues.put("cmc", sOwnerCMC);
        if (aInfo.length >= 38) {
            byte aLBNum[] = new byte[]{aInfo[3], aInfo[2], aInfo[1], aInfo[0]};
            BigInteger bigInt = new BigInteger(aLBNum);
            String sNewNum = bigInt.toString();
            mapValues.put("lbsn", sNewNum);
            // Single bytes are read unsigned, so 0xC8 is 200, not -56.
            sTemp = String.valueOf(aInfo[4] & 0xFF);
            mapValues.put("ambienttemp", sTemp);
            sTemp = String.valueOf(aInfo[5] & 0xFF);
            mapValues.put("battvoltage", sTemp);
            sTemp = String.valueOf(aInfo[6] & 0xFF);
            mapValues.put("battdelta", sTemp);
            //Parse the status values
            int iTemp = aInfo[7];

            // Example status byte 0x86: key door 1, CBS 1, key fobs 2, every other flag 0.
            int iClockStatus = ((iTemp & BLE_LBSTATUS_RTC_CLOCK_STATUS) == BLE_LBSTATUS_RTC_CLOCK_STATUS ? 1 : 0);
            int iCardInserted = ((iTemp & BLE_LBSTATUS_CARD_INSERTED) == BLE_LBSTATUS_CARD_INSERTED ? 1 : 0);
            int iLocationAvailable = ((iTemp & BLE_LBSTATUS_LOCATION_AVAILABLE) == BLE_LBSTATUS_LOCATION_AVAILABLE ? 1 : 0);
            int iCBSEnabled = ((iTemp & BLE_LBSTATUS_CBS_ENABLED) == BLE_LBSTATUS_CBS_ENABLED ? 1 : 0);
            int iKeyFobsDetected = (iTemp & BLE_LBSTATUS_KEY_FOBS_DETECTED);
            int iKeyDoorState = ((iTemp & BLE_LBSTATUS_KEY_DOOR_STATE) == BLE_LBSTATUS_KEY_DOOR_STATE ? 1 : 0);
            //set the status map values.
            mapValues.put("keydoorstate", String.valueOf(iKeyDoorState));
            mapValues.put("clockstatus", String.valueOf(iClockStatus));
            mapValues.put("cardinserted", String.valueOf(iCardInserted));
            mapValues.put("locationavailable", String.valueOf(iLocationAvailable));
            mapValues.put("cbsenabled", String.valueOf(iCBSEnabled));
            mapValues.put("keyfobsdetected", String.valueOf(iKeyFobsDetected));
            sTemp = String.valueOf(aInfo[8] & 0xFF);
            mapValues.put("electronicver", sTemp);
            //available firmware for this electronic version
            if (!sTemp.equals("")) {
                FirmwareData firmwareData = new FirmwareData();
                try {
                    sAvailableFirmwareVer = firmwareData.getFirmwareForElectronicVer(sTemp);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    sAvailableFirmwareVer = null;
                    AppData.debuglog("Failed to get available firmware version in parseLBInfo(): " + e.getMessage());
                }
            }
            // Firmware version is padded to two digits, so 5 becomes 05; enableKeepAlive compares
            // it both as a string and as a number.
            sTemp = String.format("%02d", aInfo[9] & 0xFF);
            mapValues.put("firmwarever", sTemp);
            //Agent sync time
            byte aDTAgentTimestamp[] = new byte[]{aInfo[10], aInfo[11], aInfo[12], aInfo[13]};
            sTemp = lbTimeToJavaTime(aDTAgentTimestamp, "GMT");
            mapValues.put("dtagenttimestamp", sTemp);
            sTemp = byteArrayToString(aDTAgentTimestamp);
            mapValues.put("rawdtagenttimestamp", sTemp);
            //Agent last update, all 0xFF means never
            boolean bBLEVersion = true;
            // All four bytes 0xFF are replaced by zeros before formatting, so the entry shows the
            // base instant and not one second before it.
            byte aDTAgentLastUpdate[] = new byte[]{aInfo[14], aInfo[15], aInfo[16], aInfo[17]};
            int i;
            for (i = 0; i <= 3; i++) {
                if (bBLEVersion && (aDTAgentLastUpdate[i] & 0xFF) == 0xFF) {
                } else {
                    bBLEVersion = false;
                    break;
                }
            }
            if (bBLEVersion) {
                for (i = 0; i <= 3; i++) {
                    aDTAgentLastUpdate[i] = 0x00;
                }
            }
            sTemp = lbTimeToJavaTime(aDTAgentLastUpdate, "GMT");
            mapValues.put("dtagentlastupdate", sTemp);
            sTemp = byteArrayToString(aDTAgentLastUpdate);
            mapValues.put("rawdtagentlastupdate", sTemp);
            //Region sync time
            byte aDTRegionTimestamp[] = new byte[]{aInfo[18], aInfo[19], aInfo[20], aInfo[21]};
            sTemp = lbTimeToJavaTime(aDTRegionTimestamp, "GMT");
            mapValues.put("dtregiontimestamp", sTemp);
            sTemp = byteArrayToString(aDTRegionTimestamp);
            mapValues.put("rawdtregiontimestamp", sTemp);
            //Region last update, all 0xFF means never
            byte aDTRegionLastUpdate[] = new byte[]{aInfo[22], aInfo[23], aInfo[24], aInfo[25]};
            bBLEVersion = true;
            for (i = 0; i <= 3; i++) {
                if (bBLEVersion && (aDTRegionLastUpdate[i] & 0xFF) == 0xFF) {
                } else {
                    bBLEVersion = false;
                    break;
                }
            }
            if (bBLEVersion) {
                for (i = 0; i <= 3; i++) {
                    aDTRegionLastUpdate[i] = 0x00;
                }
            }
            sTemp = lbTimeToJavaTime(aDTRegionLastUpdate, "GMT");
            mapValues.put("dtregionlastupdate", sTemp);
            sTemp = byteArrayToString(aDTRegionLastUpdate);
            mapValues.put("rawdtregionlastupdate", sTemp);
            //RCID of the owner
            byte aOwnerId[] = new byte[]{aInfo[26], aInfo[27], aInfo[28], aInfo[29]};
            String sOwnerId = byteArrayToString(aOwnerId);
            // An owner id of FFFFFFFF means no owner.
            int iOwnedLB = sOwnerId.equals("FFFFFFFF") ? 0 : 1;
            mapValues.put("ownerid", sOwnerId);
            mapValues.put("ownedlb", String.valueOf(iOwnedLB));
            if (aInfo.length >= 42) {
                //RCID of the borrower or "FFFFFFFF" if none
                String sBorrowerId = "FFFFFFFF";
                int iBorrowedLB = 0;
                // The borrower is read only for an owned box; a borrower of FFFFFFFF or equal to
                // the owner counts as not borrowed.
                if (iOwnedLB == 1) {
                    byte aBorrowerId[] = new byte[]{aInfo[38], aInfo[39], aInfo[40], aInfo[41]};
                    sBorrowerId = byteArrayToString(aBorrowerId);
                    iBorrowedLB = sBorrowerId.equals("FFFFFFFF") || sBorrowerId.equals(sOwnerId) ? 0 : 1;
                }
                mapValues.put("borrowerid", sBorrowerId);
                mapValues.put("borrowedlb", String.valueOf(iBorrowedLB));
            }
            if(aInfo.length>=44){
                parseAgentFlags(mapValues, new byte[]{aInfo[42],aInfo[43]});
            }
            //Extended region code
            byte aExtendedRegionCode[] = new byte[]{aInfo[30], aInfo[31], aInfo[32]};
            sTemp = byteArrayToString(aExtendedRegionCode);
            mapValues.put("extendedregioncode", sTemp);
            //Extended zone
            byte aExtendedZone[] = new byte[]{aInfo[33]};
            sTemp = byteArrayToString(aExtendedZone);
            mapValues.put("zone", sTemp);
            //Do not disturb end time
            byte aDNDEndTime[] = new byte[]{aInfo[34], aInfo[35], aInfo[36], aInfo[37]};
            sTemp = lbTimeToJavaTime(aDNDEndTime);
            mapValues.put("dndendtime", sTemp);
            sTemp = byteArrayToString(aDNDEndTime);
            mapValues.put("rawdndendtime", sTemp);
            lbInfoMap = mapValues;
            StringBuilder sb = new StringBuilder();
            sb.append("LB_INFO:\n");
            for (Map.Entry<String, String> entry : mapValues.entrySet()) {
                sb.append("\t").append(entry.getKey()).append(" -> ").append(entry.getValue()).append("\n");
            }
            AppData.debuglog(sb.toString());
            // Uploads only when the serial differs from the last one reported, so reconnecting to
            // the same box does not upload again.
            if (!sNewNum.equals(AppData.getLastReportedLBSN())) {
                AppData.setLastReportedLBSN(sNewNum);
                uploadLBInfo();
            }
            //select the stored credential for an owned lockbox
            if (iOwnedLB > 0) {
                try {

                    LBCredentialsData cData = new LBCredentialsData();
                    cData.open();
                    Boolean bResult = cData.selectedLBCredential(mapValues);
                    if (bResult == false) {
                        AppData.debuglog("Failed selectedLBCredential in BluetoothLeServce");
                    }
                    cData.close();
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, "BluetoothLeService", false);
                    AppData.debuglog("Failed selectedLBCredential parse in BluetoothLeServce: " + e.getMessage());
                }
            }
        }
        return mapValues;
    }

    /**
     * Requires exactly two bytes; stores the raw hex plus one 0 or 1 entry per known bit, and
     * returns false without touching the map for any other length.
     */
    public static boolean parseAgentFlags(HashMap<String, String> mapValues, byte[] aAgentFlags) {
        boolean bParsed = false;
        if (aAgentFlags.length == 2) {
            byte byte1 = aAgentFlags[0];
            byte byte2 = aAgentFlags[1];
            mapValues.put("agentflags", byteArrayToString(aAgentFlags));
            mapValues.put("allowanyagentdlaccesslog", String.valueOf(((byte1 & AGENT_FLAGS_ALLOW_ANY_AGENT_DOWNLOAD_ACCESSLOG) == AGENT_FLAGS_ALLOW_ANY_AGENT_DOWNLOAD_ACCESSLOG) ? 1 : 0));
            mapValues.put("denykeyincontractormode", String.valueOf(((byte1 & AGENT_FLAGS_DENY_KEY_ACCESS_IN_CONTRACTOR_MODE) == AGENT_FLAGS_DENY_KEY_ACCESS_IN_CONTRACTOR_MODE) ? 1 : 0));
            mapValues.put("allowshacklewithcode", String.valueOf(((byte1 & AGENT_FLAGS_ALLOW_SHACKLE_RELEASE_WITH_SHACKLE_CODE) == AGENT_FLAGS_ALLOW_SHACKLE_RELEASE_WITH_SHACKLE_CODE) ? 1 : 0));
            mapValues.put("allowteammemberownerprivs", String.valueOf(((byte1 & AGENT_FLAGS_ALLOW_TEAM_MEMBERS_OWNER_LEVEL_PRIVS) == AGENT_FLAGS_ALLOW_TEAM_MEMBERS_OWNER_LEVEL_PRIVS) ? 1 : 0));
            mapValues.put("autoresetdefaultsonshackle", String.valueOf(((byte1 & AGENT_FLAGS_AUTO_RESET_TO_DEFAULTS_ON_SHACKLE_RELEASE) == AGENT_FLAGS_AUTO_RESET_TO_DEFAULTS_ON_SHACKLE_RELEASE) ? 1 : 0));
            mapValues.put("alwaysrequirecbscode", String.valueOf(((byte1 & AGENT_FLAGS_ALWAYS_REQUIRE_CBS_CODE) == AGENT_FLAGS_ALWAYS_REQUIRE_CBS_CODE) ? 1 : 0));
            mapValues.put("enablekeypadlockonshackle", String.valueOf(((byte1 & AGENT_FLAGS_ENABLE_AUTOKEYPADLOCK_ON_SHACKLE_RELEASE) == AGENT_FLAGS_ENABLE_AUTOKEYPADLOCK_ON_SHACKLE_RELEASE) ? 1 : 0));
            mapValues.put("dyncontcodesalwayson", String.valueOf(((byte1 & AGENT_FLAGS_DYN_CONT_CODES_ALWAYS_ON) == AGENT_FLAGS_DYN_CONT_CODES_ALWAYS_ON) ? 1 : 0));

            mapValues.put("loanboxonfunc2", String.valueOf(((byte2 & AGENT_FLAGS_2_LOAN_LOCKBOX_ON_FUNC_2) == AGENT_FLAGS_2_LOAN_LOCKBOX_ON_FUNC_2) ? 1 : 0));
            mapValues.put("dontclearcontmodeonshackle", String.valueOf(((byte2 & AGENT_FLAGS_2_DONT_CLEAR_CONTRACTOR_MODE_ON_SHACKLE_RELEASE) == AGENT_FLAGS_2_DONT_CLEAR_CONTRACTOR_MODE_ON_SHACKLE_RELEASE) ? 1 : 0));
            mapValues.put("extendeddyncontcodes", String.valueOf(((byte2 & AGENT_FLAGS_2_EXTENDED_DYN_CONT_CODES) == AGENT_FLAGS_2_EXTENDED_DYN_CONT_CODES) ? 1 : 0));
            mapValues.put("dlauditlogonfunc2", String.valueOf(((byte2 & AGENT_FLAGS_2_AUTO_DOWNLOAD_AUDITOLOG_ON_FUNC_2) == AGENT_FLAGS_2_AUTO_DOWNLOAD_AUDITOLOG_ON_FUNC_2) ? 1 : 0));
            mapValues.put("cardlessclockcode", String.valueOf(((byte2 & AGENT_FLAGS_2_CARDLESS_CLOCK_CODE) == AGENT_FLAGS_2_CARDLESS_CLOCK_CODE) ? 1 : 0));
            bParsed = true;
        }
        return bParsed;
    }

    /**
     * Keep-alive with the event log and firmware checks due again, at the default period.
     */
    public void enableKeepAlive() {
        bCheckedEventLog = false;
        bCheckedFirmware = false;
        enableKeepAlive(0, BLE_DEFAULT_KEEP_ALIVE_SECONDS);
    }

    /**
     * Same, with iStart used as the period in seconds and no initial delay.
     */
    public void enableKeepAlive(int iStart) {
        bCheckedEventLog = false;
        bCheckedFirmware = false;
        enableKeepAlive(0, iStart);
    }

    /**
     * Keep-alive with the two checks marked done or due as given.
     */
    public void enableKeepAlive(boolean bPassedCheckEventLog, boolean bPassedCheckFirmware) {
        bCheckedEventLog = bPassedCheckEventLog;
        bCheckedFirmware = bPassedCheckFirmware;
        enableKeepAlive(0, BLE_DEFAULT_KEEP_ALIVE_SECONDS);
    }

    /**
     * As above, also setting whether to disconnect when no background task remains.
     */
    public void enableKeepAlive(boolean bPassedDisconnectIfNoBackgroundTasks, boolean bPassedCheckEventLog, boolean bPassedCheckFirmware) {

        this.bDisconnectIfNoBackgroundTasks = bPassedDisconnectIfNoBackgroundTasks;
        bCheckedEventLog = bPassedCheckEventLog;
        bCheckedFirmware = bPassedCheckFirmware;
        enableKeepAlive(0, BLE_DEFAULT_KEEP_ALIVE_SECONDS);
    }

    /**
     * Sets the disconnect choice and marks both checks due.
     */
    public void enableKeepAlive(boolean bPassedDisconnectIfNoBackgroundTasks) {
        this.bDisconnectIfNoBackgroundTasks = bPassedDisconnectIfNoBackgroundTasks;
        bCheckedEventLog = false;
        bCheckedFirmware = false;
        enableKeepAlive(0, BLE_DEFAULT_KEEP_ALIVE_SECONDS);
    }

    /**
     * Picks the next background task in priority order: report a finished limited event read, read
     * the event log if unchecked, update firmware when the box's version is below the available
     * one, and finally disconnect or schedule keep-alive reads. Only the last branch leaves the
     * link idle.
     */
    public void enableKeepAlive(int iDelay, int iPeriod) {
        bReadingEvents = false;
        bUpdatingFirmware = false;
        // A limited event read has finished, so listeners are told and the limit is cleared;
        // nothing else runs in this call.
        if (this.bCheckedEventLog && iEventPageCountLimit != 0) {
            iEventPageCountLimit = 0;
            iEventPagesRead = 0;
            final Intent intent = new Intent("LockboxEventsRead");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } else if (!this.bCheckedEventLog) {
            getEventPointer();
        } else if (this.bCheckedFirmware == false &&
                sAvailableFirmwareVer != null &&
                lbInfoMap != null &&
                lbInfoMap.get("firmwarever").toString().equals(sAvailableFirmwareVer) == false &&
                Integer.parseInt(lbInfoMap.get("firmwarever").toString()) < Integer.parseInt(sAvailableFirmwareVer)) {
            //the lockbox needs a firmware update
            bUpdatingFirmware = true;
            // Example: firmwarever 05 and available 7 differ as strings and 5 is less than 7, so
            // an update starts; 09 against 9 differ only as strings, so none does. Without a flash
            // file the version is first checked through memory access; otherwise the upload goes
            // on directly.
            if (flashFile == null) {
                bCheckFirmware = true;
                bReadBlob = true;
                writeToMemAccess();
            } else {
                // Both branches start the upload again; when every page was already sent, the file
                // is first marked boot loading.
                if (flashFile.getStartPage() == flashFile.getPages()) {
                    //all pages were already sent
                    flashFile.setBootLoading();
                    updatesRunning = 0;
                    updateFirmware(true);
                } else {
                    updatesRunning = 0;
                    updateFirmware(true);
                }
            }
        } else {
            if (bDisconnectIfNoBackgroundTasks) {
                AppData.debuglog("No background tasks, disconnect");
                disconnect(bTimedOut);
            } else {
                // The runnable is built once with the executor. On timeout it sets bTimedOut and
                // re-enters with disconnect chosen but both checks due, so the event log is read
                // again before a disconnect can happen.
                if (schKeepAlive == null) {
                    schKeepAlive = Executors.newScheduledThreadPool(1);
                    AppData.startBLETimeout();
                    ruKeepAlive = new Runnable() {

                        @Override
                        public void run() {
                            if (AppData.bleTimeoutExpired()) {
                                bTimedOut = true;
                                enableKeepAlive(true);
                            } else {
                                readHeader(true);
                            }
                        }
                    };
                }
                if (schKeepAlive != null) {
                    // Each call schedules a new fixed-rate run and keeps only its future in
                    // fuKeepAlive, which disableKeepAlive cancels.
                    fuKeepAlive = schKeepAlive.scheduleAtFixedRate(ruKeepAlive, iDelay, iPeriod, TimeUnit.SECONDS);
                }
            }
        }
    }

    /**
     * Drops the collected event bytes.
     */
    public void clearEvents() {
        bEvents = new byte[0];
    }

    /**
     * Leaves background mode and cancels the keep-alive run; when none is running it instead
     * records the pages completed as the flash file's start page, so a later upload resumes there.
     */
    public void disableKeepAlive() {
        bInBackground = false;
        if (fuKeepAlive == null || fuKeepAlive.isCancelled()) {
            if (this.flashFile != null) {
                flashFile.setStartPage(flashFile.getPagesComplete());
            }
        } else {
            try {

                fuKeepAlive.cancel(true);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Failed BluetoothLeService.disableKeepAlive(): " + e.getMessage());
            }
        }
    }

    /**
     * Reads the request characteristic; with bKeepAlive the opcode becomes KEEP_ALIVE, so the
     * result is neither broadcast nor retried. Needs a non-null handle.
     */
    public void readHeader(boolean bKeepAlive) {
        if (bKeepAlive) {
            opcode = "KEEP_ALIVE";
        }
        BluetoothGattService service = mBluetoothGatt.getService(lbTunnelServiceUuid);
        if (service != null) {
            BluetoothGattCharacteristic requestHeader = service.getCharacteristic(lbTunnelRequestUuid);
            readCharacteristic(requestHeader);
        }
    }

    /**
     * Starts or stops the BluetoothAdapter LE scan with the lockbox callback; errors on stop are
     * logged, and the callback stops the scan itself after the first accepted lockbox.
     */
    public void scanForLockbox(boolean bStart) {
        if (bStart) {
            AppData.debuglog("Start scan");
            mBluetoothAdapter.startLeScan(mLockboxScan);
        } else {
            try {
                AppData.debuglog("Stop scan");
                mBluetoothAdapter.stopLeScan(mLockboxScan);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Exception attempting to stop BLE scan: " + e.getMessage());
            }
        }
    }

    /**
     * Blocks until the previous operation's callback has released the permit, then starts the
     * write; if the stack refuses, the permit is released at once since the operation never
     * started. The write type is always set to with-response here.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt) {
        // Check if the BLE manager has been initialized
        if (mBluetoothAdapter == null || gatt == null) {
            return;
        } else {
            //only one gatt operation at a time
            try {
                semaphore.acquire();
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                if (gatt.writeCharacteristic(characteristic)) {
                    if (bFirmware) {
                        bFirmware = false;
                    }
                } else {
                    semaphore.release();
                }
            } catch (InterruptedException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error acquiring semaphore: " + e.getMessage());
            }
        }
    }

    /**
     * Writes on the stored connection.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        writeCharacteristic(characteristic, mBluetoothGatt);
    }

    /**
     * True only when the address matches the last connect, a handle exists, and the manager lists
     * the device among connected GATT devices.
     */
    public boolean isConnected(String sAddress) {
        if (sAddress == null) return false;
        BluetoothDevice bDevice = mBluetoothAdapter.getRemoteDevice(sAddress);
        if (bDevice == null) return false;
        if (mBluetoothDeviceAddress != null && sAddress.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            if (mBluetoothManager != null) {
                List<BluetoothDevice> lGatts = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
                if (lGatts.size() > 0) {
                    if (lGatts.contains(bDevice)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Static access to the shared GATT handle; null when no connection is open.
     */
    public static BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

}
