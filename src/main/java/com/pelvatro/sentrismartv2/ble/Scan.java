/*
 * Scans for nearby lockboxes over Bluetooth LE, decodes each matching advertisement into a lockbox
 * object and hands newly seen boxes to whichever screen controller started the scan. One scan
 * subscription is shared through the singleton: a later call while it is running only swaps the
 * target activity, caller class and serial limit. Adverts pass a service-UUID and signal-strength
 * filter, arrive on the main thread and are parsed at fixed byte offsets that differ for Gen4
 * boxes. A static per-caller list records boxes already delivered, so each box reaches a given
 * caller once until that list is cleared. stopScan disposes the scan after a short delay unless a
 * new scan request arrives first.
 */
package com.pelvatro.sentrismartv2.ble;

import com.polidea.rxandroidble2.LogConstants;
import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.CBSCode.CBSCodeSettingController;
import com.pelvatro.sentrismartv2.controllers.ContractorMode.ContractorModeSettingController;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBLEBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerReleaseShackle;
import com.pelvatro.sentrismartv2.controllers.Installer.step5.InstallerOpenSentriGuardKeyBin;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.ManageOwnershipController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.controllers.Recalibration.LBRecalibrationController;
import com.pelvatro.sentrismartv2.controllers.ReleaseShackle.FreeHaspController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.UpdateFirmware.UpdateFirmwareLandingController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import com.polidea.rxandroidble2.internal.util.UUIDUtil_Factory;

import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scan {

    /**
     * Live scan subscription; set back to null by the dispose callback, so a null or disposed
     * value means a new scan must be started.
     */
    private Disposable scanSubscription;
    private Activity connectActivity;
    private RxBleClient rxBleClient;
    private Location location;
    private String fromClass;
    private String sLimitToLockbox;
    /**
     * Keyed by caller class name; each list holds the boxes already handled for that caller, which
     * suppresses repeat deliveries from repeated adverts.
     */
    static private ConcurrentHashMap<String, CopyOnWriteArrayList<Lockbox>> ignoreLBs = new ConcurrentHashMap<>();
    private static Scan INSTANCE = null;
    /**
     * Service UUID every accepted advert must carry; the Gen4 UUID below is also accepted only
     * when the Gen4 switch or flag in AppData is on.
     */
    private final UUID lbTunnelServiceUuid = UUID.fromString("0000fafa-acdc-1248-6db6-00000000aa55");
    /**
     * Advert byte read as firmware-update feedback, but only for a box currently listed as
     * updating.
     */
    private final int FIRMWARE_UPDATE_BYTE_INDEX = 61;
    private final int FIRMWARE_UPDATE_ERROR = 170;
    private final int FIRMWARE_UPDATE_SUCCESS = 0; // Successful confirmation of firmware update completion
    /**
     * Updated only by the subscribe, dispose and error callbacks, so it follows the stream rather
     * than the calls made on this class.
     */
    private boolean bScanning = false;
    /**
     * Pending-stop flag checked by the delayed task in stopScan; a new scan request resets it,
     * cancelling that stop.
     */
    private boolean bStopScan = false;
    private final UUID lbTunnelServiceUuidGen4 = UUID.fromString("0000fbfa-acdc-1248-6db6-00000000aa55");
    /**
     * Created once, on first use, from the application context and reused for every later scan.
     */
    private synchronized RxBleClient getRxBleClient() {
        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(SentriSmart.getContext());
        }
        return rxBleClient;
    }

    /**
     * Sets library-wide logging to verbose with full MAC addresses, full UUIDs and raw attribute
     * values.
     */
    private void setRxBLELogLevel() {
        RxBleClient.updateLogOptions(new LogOptions.Builder()
                .setLogLevel(LogConstants.VERBOSE)
                .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_FULL)
                .setUuidsLogSetting(LogConstants.UUIDS_FULL)
                .setShouldLogAttributeValues(true)
                .build()
        );
    }

    /**
     * Same as the no-argument form, but the caller picks each log setting.
     */
    private void setRxBLELogLevel(int logcatLevel, int macAddressLogSetting, int uuidsLogSetting, boolean bDumpRawData) {
        RxBleClient.updateLogOptions(new LogOptions.Builder()
                .setLogLevel(logcatLevel)
                .setMacAddressLogSetting(macAddressLogSetting)
                .setUuidsLogSetting(uuidsLogSetting)
                .setShouldLogAttributeValues(bDumpRawData)
                .build()
        );
    }

    /**
     * Starts or reuses a scan with no serial-number limit.
     */
    public void scanForLockboxes(Activity connectActivity, String fromClass) {
        scanForLockboxes(connectActivity, fromClass, null);
    }

    private Scan() {}

    /**
     * Replaces the whole map, so every caller will receive boxes it has already seen as if they
     * were new.
     */
    public static void clearAllScannedDevices() {
        Scan.ignoreLBs = new ConcurrentHashMap<String, CopyOnWriteArrayList<Lockbox>>();
    }

    /**
     * Resets only this sender's list to empty, so its boxes are delivered again on their next
     * advert.
     */
    public static void clearScannedDevices(String sender) {
        AppData.debuglog("Remove all scanned devices from " + sender);
        CopyOnWriteArrayList<Lockbox> empty = new CopyOnWriteArrayList<Lockbox>();
        Scan.ignoreLBs.put(sender, empty);
    }

    /**
     * Records who receives results, then either starts a low-power scan or keeps the running one.
     * The activity, caller and limit are assigned before the reuse check, so a running scan
     * delivers to the newest caller.
     */
    public void scanForLockboxes(Activity connectActivity, String fromClass, String sLimitToLockbox) {
        AppData.debuglog("Scanning for BLE devices from: " + fromClass);
        // Cleared first, so a stopScan issued less than 100 ms earlier does not dispose the scan
        // this call now relies on.
        bStopScan = false;
        this.connectActivity = connectActivity;
        this.fromClass = fromClass;
        this.sLimitToLockbox = sLimitToLockbox;

        RxBleClient bleClient = getRxBleClient();

        UUIDUtil_Factory uuidParser = new UUIDUtil_Factory();

        // A subscription that is still live is kept; a second scanner is never started.
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            AppData.debuglog("Reusing existing BLE scan");
            return;
        }
        else {
            AppData.debuglog("Start new BLE scan.");
        }

        // Filtering runs on the library's scan thread; only results passing the filter reach
        // processScanResult on the main thread.
        scanSubscription = bleClient.scanBleDevices(
                new ScanSettings
                        .Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                        .build()
        )
                .filter(scanResult -> {
                    List<UUID> advertisedUUIDs;
                    // Service UUIDs are parsed from the raw advertisement bytes, not from the
                    // device's cached services.
                    advertisedUUIDs = uuidParser.get().extractUUIDs(scanResult.getScanRecord().getBytes());
                    // A result needs a lockbox service UUID and an RSSI at or above the configured
                    // minimum; with a minimum of -80, a result at -85 is dropped even when its
                    // UUID matches.
                    if(AppData.getGen4Switch() || AppData.getHasGen4()){
                        return(
                            (advertisedUUIDs.contains(lbTunnelServiceUuid) || advertisedUUIDs.contains(lbTunnelServiceUuidGen4))
                            &&  scanResult.getRssi()  >= AppData.getMinBLESignalStrength());
                    }
                    else{
                        return(
                                advertisedUUIDs.contains(lbTunnelServiceUuid)
                                        &&  scanResult.getRssi() >= AppData.getMinBLESignalStrength());
                    }
                })
                .doOnError(e -> {
                    // Logs the failure and clears the scanning flag; the terminal error is then
                    // handled again by the subscriber's error callback.
                    bScanning = false;
                    AppData.debuglog("Error scanning: " + e.getMessage());
                    LogHelper.logBTScanErrorAnalytics(e.getMessage());
                })
                .doOnDispose(() -> {
                    // Clearing the field lets the next scanForLockboxes call start a fresh scan
                    // instead of reusing a dead one.
                    bScanning = false;
                    scanSubscription = null;
                    AppData.debuglog("Scan unsubscribed");
                    LogHelper.logBTScanEndAnalytics();
                })
                .doOnSubscribe(e -> {
                    // Marks scanning as soon as the scan is subscribed, before any result arrives.
                    bScanning = true;
                    AppData.debuglog("Scan subscribed");
                    LogHelper.logBTScanStartAnalytics();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::processScanResult,
                        e -> {
                            // Handles a terminal scan error; a null error is still logged, as an
                            // unknown scan error.
                            bScanning = false;
                            String strError;
                            if(e != null) {
                                strError = e.getMessage();
                                LogHelper.logBTScanErrorAnalytics(strError);
                                LogHelper.logExceptionEventAnalytics(new Exception(e), this.getClass().getName(), true);
                            }
                            else {
                                LogHelper.logBTScanErrorAnalytics("Unknown Scan Error");
                            }
                        }
                );
    }

    /**
     * Lazily creates the one shared scanner that holds the scan state.
     */
    public static Scan getInstance()
    {
        if(INSTANCE == null)
        {
            INSTANCE = new Scan();
        }
        return INSTANCE;
    }

    /**
     * Decodes one filtered advert, drops repeats for the current caller and passes a new box to
     * that caller's controller.
     */
    private void processScanResult(ScanResult scanResult) {
        // Both values are nulled by clearScanActivity, so adverts still queued after a stop are
        // dropped here.
        if (connectActivity == null || fromClass == null) {
            return;
        }
        // In NFC update mode, results are ignored until a test serial has been set.
        if(AppData.getNFCUpdateMode() && AppData.getTestLBSN().equals(""))
        {
            return;
        }
        byte[] data = scanResult.getScanRecord().getBytes();

        // Set for every filtered advert, before the length checks, so it can name a device whose
        // advert is later discarded.
        MainActivity.sCurrentBoxAddress = scanResult.getBleDevice().getMacAddress();
        UUIDUtil_Factory uuidParser = new UUIDUtil_Factory();
        List<UUID> advertisedUUIDs = uuidParser.get().extractUUIDs(data);

        // Global flag reset from each advert; the offsets and object type used below depend on it.
        LockboxData.setIsGen4(advertisedUUIDs.contains(lbTunnelServiceUuidGen4));
        if(data.length < 57) return;// wait for an Advert with a full array of data.
        if(LockboxData.getIsGen4() && data.length < 60) return;// Gen4 adverts carry data up to index 59.
        // Non-Gen4 defaults: protocol at 41-42, serial at 43-46, owner RCID at 51-54 and CMC at
        // 55-56. The Gen4 branch overwrites the protocol and serial arrays.
        byte[] lockboxProtocol01 = new byte[]{data[41], data[42]};
        // Bytes are reversed because the serial is sent least significant byte first and
        // BigInteger expects most significant first. BigInteger reads the bytes as signed, so a
        // top byte with its high bit set gives a negative serial that fails the positive check
        // below.
        byte[] tempLSBN = new byte[]{data[46], data[45], data[44], data[43]};
        byte[] lockboxOwnerRCID01 = new byte[]{data[51], data[52], data[53], data[54]};
        byte[] lockboxOwnerCMC01 = new byte[]{data[56], data[55]};
        byte[] lockboxChallenge01 = new byte[]{};
        String lockboxErrorbyte = "";
        byte[] lockboxGroupCode01 = new byte[]{};
        byte[] lockboxFirmware = new byte[]{};
        String lockboxOwnerRCID;
        String lockboxOwnerCMC;
        int nfcError = 0;
        boolean isNFCOpen = false;
        boolean isNFCCheckIn = false;
        boolean bOwned = false;
        // Gen4 layout: protocol at 23-24, serial at 25-28, firmware at 29-30, group code at 35-38,
        // a 16-byte challenge at 43-58 and a status byte at 59.
        if(LockboxData.getIsGen4()){
            lockboxProtocol01 = new byte[]{data[23], data[24]};
            tempLSBN = new byte[]{data[28], data[27], data[26], data[25]};
            lockboxFirmware = new byte[]{data[29], data[30]};
            lockboxGroupCode01 = new byte[]{data[38], data[37], data[36], data[35]};
            LockboxGen4.setRTCNowCheck();
            lockboxChallenge01 = Arrays.copyOfRange(data,43,59);
            lockboxErrorbyte = "0x" + Lockbox.byteArrayToString(new byte[]{data[59]});
            // Unsigned status value. Three cases: 0x02 or 0x03 sets check-in and open; above 238
            // sets neither; any other value sets check-in only. For example, 0x10 gives check-in
            // only.
            nfcError = data[59] & 0xFF;
            if(nfcError <= 238 && (lockboxErrorbyte.equals("0x02") || lockboxErrorbyte.equals("0x03"))) {
                isNFCCheckIn = true;
                isNFCOpen = true;
            }
            else if(nfcError > 238){
                isNFCCheckIn = false;
                isNFCOpen = false;
            }
            else{
                isNFCCheckIn = true;
                isNFCOpen = false;
            }
            // Gen4 ownership comes from the group code; a non-Gen4 box is owned unless its owner
            // RCID reads FFFFFFFF.
            if(!Lockbox.byteArrayToString(lockboxGroupCode01).equals("FFFFFFFF")){
                bOwned = true;
            }
            lockboxOwnerRCID = null;
            lockboxOwnerCMC = null;
        }
        else{
            lockboxOwnerRCID = BluetoothLeService.byteArrayToString(lockboxOwnerRCID01);
            lockboxOwnerCMC = BluetoothLeService.byteArrayToString(lockboxOwnerCMC01);
            if(!lockboxOwnerRCID.equals("FFFFFFFF")){
                bOwned = true;
            }
        }
        BigInteger uintLSBN;
        uintLSBN = new BigInteger(tempLSBN);
        // In check-in-only mode, an advert from the box whose serial was just read over NFC is not
        // processed further.
        if(LockboxData.getIsGen4() && isNFCCheckIn) {
            if(MainActivity.getCheckInOnlyStatus()){
                int iNFCScannedLBSN;
                try {
                    iNFCScannedLBSN = Integer.parseInt(MainActivity.getNFCScannedLBSN());
                }
                catch(Exception e){
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                    // An unreadable NFC serial becomes -1, so it cannot equal any positive scanned
                    // serial.
                    iNFCScannedLBSN = -1;
                }
                BigInteger uiCheckinLBSN = new BigInteger(String.valueOf(iNFCScannedLBSN));
                if(uiCheckinLBSN.compareTo(uintLSBN) == 0){
                    return;
                }
            }

            MainActivity.getCheckInStatus();
        }
        //Set firmware update only value
        byte lbUpdateFeedback = (byte) 0xFF;
        // Feedback is taken only when the advert reaches that index and this serial is still
        // listed as updating. Removing it from that list stops later adverts from sending a second
        // confirmation.
        if(SentriSmart.byteIndexExists(data,FIRMWARE_UPDATE_BYTE_INDEX)) {
            byte comparedValue = data[FIRMWARE_UPDATE_BYTE_INDEX];
            //is this LB in the collection?
            if(LockboxGen4.boxIsUpdating(uintLSBN.toString())) {
                //remove from collection
                LockboxGen4.removeBoxFromBoxesUpdating(uintLSBN.toString());
                lbUpdateFeedback = comparedValue;
            }
        }

        Lockbox scannedLB = null;
        if(LockboxData.getIsGen4()){
            LockboxGen4 scannedGen4LB = new LockboxGen4(connectActivity, uintLSBN.toString(), scanResult.getBleDevice(), location, bOwned, lockboxOwnerCMC, true);
            scannedLB = scannedGen4LB;
            scannedGen4LB.setChallenge(lockboxChallenge01);
            scannedGen4LB.setNFCOpen(isNFCOpen);
            scannedGen4LB.setGroupCode(lockboxGroupCode01);
            scannedGen4LB.setFirmwareData(lockboxFirmware);

            // The NFC values read by the check-in guard above are cleared after each Gen4 box is
            // built.
            MainActivity.clearNFCValues();
        }
        else{
            scannedLB = new Lockbox(connectActivity, uintLSBN.toString(), scanResult.getBleDevice(), location, bOwned, lockboxOwnerCMC, false);
        }

        // The caller's existing list is reused when present; a new list enters the map only at the
        // put further down.
        CopyOnWriteArrayList<Lockbox> lockboxCollection = new CopyOnWriteArrayList<Lockbox>();//collection of lockboxes scanned during this session
        if(ignoreLBs.containsKey(fromClass)) {
            lockboxCollection = ignoreLBs.get(fromClass);
        }
        // This accepts byte values 0 to 254, read as unsigned. 0xFF means no feedback and sends
        // no broadcast. Only 0 counts as success, so 0x05, for example, gives
        // success=false. Adding the box first means the block below will not also deliver it as a
        // normal scan.
        if(lbUpdateFeedback != (byte) 0xFF){
            //confirmation should be sent only once.
            lockboxCollection.add(scannedLB);
            // Local broadcast carrying the success flag and the scanned box for the
            // firmware-update confirmation.
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
            boolean success = (lbUpdateFeedback & 0xFF) <= FIRMWARE_UPDATE_SUCCESS;
            intent.putExtra("success", success);
            intent.putExtra("lockbox", scannedLB);
            LocalBroadcastManager.getInstance(connectActivity).sendBroadcast(intent);
        }
        // A box is delivered only if its serial is positive, its protocol bytes read 7601 and it
        // is not in the caller's list already; contains uses Lockbox equality, so that decides
        // what counts as a repeat.
        if (uintLSBN.compareTo(BigInteger.ZERO) == 1 && !lockboxCollection.contains(scannedLB) && BluetoothLeService.byteArrayToString(lockboxProtocol01).equals("7601")) {
            if(nfcError > 238){
                AppData.debuglog("[NFC] Encountered an error via NFC: " + lockboxErrorbyte);
            }
            // The box is stored and recorded as seen before the limit and demo filters below, so a
            // skipped box is also not offered again to this caller.
            PropertiesData.setsLBSN(scannedLB.lbsn);
            lockboxCollection.add(scannedLB);
            ignoreLBs.put(fromClass, lockboxCollection);

            String testLBSN = AppData.getTestLBSN();
            // Strips leading zeros but keeps one digit when all are zero, e.g. 000123 becomes 123
            // and 000 becomes 0, so serials compare independently of padding.
            String scannedLBSN = scannedLB.lbsn.replaceFirst("^0+(?!$)", "");
            if(null != testLBSN && !testLBSN.equals("null") && !testLBSN.equals("")) {
                testLBSN = testLBSN.replaceFirst("^0+(?!$)", "");
            }
            if(null != sLimitToLockbox && !sLimitToLockbox.equals("")) {
                // The normalized limit is written back to the field and stays in effect for later
                // adverts of this scan.
                sLimitToLockbox = sLimitToLockbox.replaceFirst("^0+(?!$)", "");
            }

            // When a serial limit is set, only the box with that serial is passed on.
            if(null != sLimitToLockbox && !sLimitToLockbox.equals(scannedLBSN) && !sLimitToLockbox.equals("")) {
                AppData.debuglog("Skipping " + scannedLB.lbsn + " because limiting to LBSN " + sLimitToLockbox);
                return;
            }
            // A demo serial that is set works the same way as the limit.
            if(!testLBSN.equals(scannedLBSN) && !testLBSN.equals("null") && !testLBSN.equals("")) {
                AppData.debuglog("Skipping " + scannedLB.lbsn + " because demo mode is set to " + testLBSN);
                return;
            }

            AppData.debuglog("Scanned " + scannedLB.lbsn + ", owner RCID " + lockboxOwnerRCID + ", owner CMC " + lockboxOwnerCMC + ", at " + scanResult.getRssi());
            // Include scan location in app data
            AppData.setCurrentLocation(location);

            // Routing uses the caller's class name. Some branches reuse a controller instance;
            // others build a new controller for each box. A caller matching no branch gets
            // nothing, though the box is still recorded.
            if (fromClass.equals(LandingController.class.getName())) {
                LandingController lc = LandingController.getInstance();
                if (null == lc) {
                    lc = new LandingController();
                }
                lc.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(ReturnKeyBLE.class.getName())) {
                // Unlike the branch above, no fallback instance is created here.
                ReturnKeyBLE rk = ReturnKeyBLE.getInstance();
                rk.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(Properties.class.getName())) {
                // This caller receives the full list of boxes seen so far, not just the new one.
                PropertiesData.setLockboxes(lockboxCollection);
                Properties prop = Properties.getInstance();
                if (null == prop) {
                    prop = new Properties();
                }
                prop.propertiesCall();
            }
            else if (fromClass.equals(SelectLockboxController.class.getName())) {
                // The full list is stored, then a new controller is built for the stored
                // destination to reload the list.
                LockboxData.setLockboxes(lockboxCollection);
                SelectLockboxController.updateLockboxList();
                String destination = SelectLockboxController.getDestination();
                SelectLockboxController slc = new SelectLockboxController(destination);
                slc.getLockboxesCall();
            }
            else if (fromClass.equals(LBRecalibrationController.class.getName())) {
                LBRecalibrationController lbrc = new LBRecalibrationController(scannedLB.lbsn);
                lbrc.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(ManageOwnershipController.class.getName())) {
                // While the firmware-complete dialog is showing, the box is not passed on, though
                // it stays recorded as seen.
                if(ManageOwnershipController.getInstance() != null &&
                    ManageOwnershipController.getInstance().getFirmwareCompleteDialog() != null &&
                    ManageOwnershipController.getInstance().getFirmwareCompleteDialog().isShowing()){
                } else {
                    ManageOwnershipController momC = new ManageOwnershipController();
                    momC.updateScannedLB(scannedLB);
                }
            }
            else if (fromClass.equals(FreeHaspController.class.getName())) {
                // A new controller is built for each delivered box in this and the following
                // simple branches.
                FreeHaspController fhc = new FreeHaspController();
                fhc.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(CBSCodeSettingController.class.getName())) {
                CBSCodeSettingController cbsc = new CBSCodeSettingController();
                cbsc.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(UpdateFirmwareLandingController.class.getName())) {
                if (UpdateFirmwareLandingController.getInstance() != null
                    && UpdateFirmwareLandingController.getInstance().getFirmwareCompleteDialog() != null
                    && UpdateFirmwareLandingController.getInstance().getFirmwareCompleteDialog().isShowing()) {
                } else {
                    UpdateFirmwareLandingController ufD = new UpdateFirmwareLandingController();
                    ufD.updateScannedLB(scannedLB);
                }
            }
            else if (fromClass.equals(ContractorModeSettingController.class.getName())) {
                ContractorModeSettingController cmsc = new ContractorModeSettingController();
                cmsc.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(InstallerReleaseShackle.class.getName()))
            {
                // Both installer steps share the base controller's updateScannedLB, creating the
                // step only when no instance exists.
                InstallerBLEBaseController install = InstallerReleaseShackle.getInstance();
                if(install == null)
                {
                    install = new InstallerReleaseShackle();
                }
                install.updateScannedLB(scannedLB);
            }
            else if (fromClass.equals(InstallerOpenSentriGuardKeyBin.class.getName()))
            {
                InstallerBLEBaseController install = InstallerOpenSentriGuardKeyBin.getInstance();
                if(install == null)
                {
                    install = new InstallerOpenSentriGuardKeyBin();
                }
                install.updateScannedLB(scannedLB);
            }
        }
    }

    /**
     * Expects the caller's list to exist; removeLockboxByLBSN checks that before calling.
     */
    private void removeLockbox(Lockbox lb, String controllerClass) {
        ignoreLBs.get(controllerClass).remove(lb);
        AppData.debuglog("Removed " + lb.lbsn + " for " + controllerClass);
    }

    /**
     * Without a target, processScanResult drops results while the scan itself keeps running.
     */
    public void clearScanActivity() {
        AppData.debuglog("Clear BLE scan activity");
        connectActivity = null;
        fromClass = null;
    }

    public Location getLocation() {
        return location;
    }
    public boolean isScanning() {
        return bScanning;
    }

    /**
     * Removing a box lets the same box be delivered again to that caller on its next advert.
     */
    public void removeLockboxByLBSN(String lbsn, String controllerClass) {
        CopyOnWriteArrayList<Lockbox> lbs = ignoreLBs.get(controllerClass);
        if (null == lbs || lbs.size() <= 0) { return; }

        // CopyOnWriteArrayList iterates a snapshot, so removing inside the loop is allowed and
        // every entry with a matching serial is removed.
        for (Lockbox lb: lbs) {
            if (lb.lbsn.equals(lbsn)) {
                removeLockbox(lb, controllerClass);
            }
        }
    }

    public void setLocation(Location newLocation) {
        this.location = newLocation;
    }

    /**
     * Results stop at once; the scan itself is disposed 100 ms later on the main thread.
     */
    public void stopScan() {
        // Remove the current activity
        clearScanActivity();
        // A scanForLockboxes call within the 100 ms delay resets this flag, and the pending task
        // then leaves the scan running.
        bStopScan = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Disposing triggers the dispose callback, which sets the subscription to null and
                // clears the scanning flag.
                if (bStopScan) {
                    if (scanSubscription != null && !scanSubscription.isDisposed()) {
                        scanSubscription.dispose();
                    }
                    bStopScan = false;
                }
            }
        }, 100);
    }
}
