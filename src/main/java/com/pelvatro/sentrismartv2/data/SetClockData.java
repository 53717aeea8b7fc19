/*
 * Reads and writes the SetClock table through the database handle shared by DatabaseHelper. Values
 * are stored as hex text and come back as byte arrays through
 * BluetoothLeService.hexStringToByteArray. A lookup returns only the row with the largest
 * DateValid for a lockbox. Write failures are logged; only clearSetClockDataTable reports them in
 * its result, and errors in getSetClockData reach the caller.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.util.HashMap;

/**
 * This class contains methods that are related to table SetClock: the signed clock data the server
 * sends for a lockbox, kept as hex text with the device MAC and the time it is valid from.
 */
public class SetClockData {

    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;

    /**
     * Opens the shared database, so callers may read without calling open() first.
     */
    public SetClockData() {
        dbHelper = DatabaseHelper.getInstance();
        open();
    }

    public void open() {
        // Repeating this only replaces the field with the handle DatabaseHelper gives back.
        database = dbHelper.openDatabase();
    }

    /**
     * Does nothing; the shared database stays open
     */
    public void close() {
    }

    public boolean clearSetClockDataTable() {
        boolean bReturn = true;
        try {
            // A null where clause deletes every row of the table.
            database.delete(DatabaseHelper.SETCLOCK_TABLE_NAME, null, null);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed clearSetClockDataTable(): " + e.getMessage());
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * The newest clock data stored for the lockbox, as byte arrays under "ClockData" and
     * "ClockMAC"; the map is empty when none is stored.
     */
    public HashMap<String, byte[]> getSetClockData(String sLBSN) {
        HashMap<String, byte[]> clockData = new HashMap<>();
        // Sorting by DateValid descending with a limit of 1 picks the newest row; with DateValid
        // 100 and 200 stored for one LBSN, the row at 200 is returned.
        Cursor cursor = database.query(DatabaseHelper.SETCLOCK_TABLE_NAME, new String[]{"ClockData", "DeviceMAC"},
                "LBSN = ?", new String[]{sLBSN}, null, null, "DateValid DESC", "1");
        if (cursor.moveToFirst()) {
            // The MAC goes into the map under ClockMAC, although its column is DeviceMAC.
            clockData.put("ClockData", BluetoothLeService.hexStringToByteArray(cursor.getString(cursor.getColumnIndex("ClockData"))));
            clockData.put("ClockMAC", BluetoothLeService.hexStringToByteArray(cursor.getString(cursor.getColumnIndex("DeviceMAC"))));
        }
        // Closed on both the found and the empty path before the map is returned.
        cursor.close();
        return clockData;
    }

    /**
     * Stores the clock data for the lockbox; a row with the same LBSN and time replaces the old one.
     */
    public void updateSetClockData(String sLBSN, long dateValid, String sClockData, String sDeviceMAC) {
        ContentValues values = new ContentValues();
        values.put("LBSN", sLBSN);
        values.put("ClockData", sClockData);
        values.put("DeviceMAC", sDeviceMAC);
        values.put("DateValid", dateValid);
        try {
            // Failures are logged and not passed on, so the caller has no result to check.
            database.insert(DatabaseHelper.SETCLOCK_TABLE_NAME, null, values);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed updateSetClockData(): " + e.getMessage());
        }
    }
}
