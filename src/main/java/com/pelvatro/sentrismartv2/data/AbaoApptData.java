/*
 * Stores and checks appointment records in the ABAOAppointments SQLite table.
 * replaceABAAppointments wipes or creates the table and then parses fixed-width 80-character
 * strings into columns inside one transaction. getAppointment and hasAppointment look up a row
 * whose stored time window covers the requested window. They accept it only when its MAC field
 * matches a digest worked out from the row's fields and DeviceData.getUniqueID(). Each static
 * entry point builds its own AbaoApptData, so database handles are never shared between calls.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.adapters.AbaoApptRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONArray;

public class AbaoApptData {

    /**
     * Offsets and lengths into one 80-character record: LBSN 0-7, RegCode 8-11, RCID 12-15,
     * StartTime 16-23, EndTime 24-31, ABAOID 32-63, MAC 64-79; the ranges touch end to end and
     * fill the record exactly.
     */
    private static final int ABAO_APPT_ABAOIID_POS = 32;
    private static final int ABAO_APPT_ABAOID_LEN = 32;
    private static final int ABAO_APPT_MAC_POS = 64;
    private static final int ABAO_APPT_MAC_LEN = 16;
    private static final int ABAO_APPT_LBSN_POS = 0;
    private static final int ABAO_APPT_LBSN_LEN = 8;
    private static final int ABAO_APPT_RCID_POS = 12;
    private static final int ABAO_APPT_RCID_LEN = 4;
    private static final int ABAO_APPT_REG_CODE_POS = 8;
    private static final int ABAO_APPT_REG_CODE_LEN = 4;
    private static final int ABAO_APPT_START_TIME_POS = 16;
    private static final int ABAO_APPT_START_TIME_LEN = 8;
    private static final int ABAO_APPT_END_TIME_POS = 24;
    private static final int ABAO_APPT_END_TIME_LEN = 8;
    /**
     * Only strings of exactly this length are parsed; any other length is skipped with no log
     * entry.
     */
    private static final int ABA_APPT_RECORD_LEN = 80;
    private static Context context;
    private DatabaseHelper dbHelper;
    private static Activity activity;
    private SQLiteDatabase database;

    /**
     * Gets the writable database from the shared DatabaseHelper singleton; if opening throws, the
     * failure is logged and database stays null, which callers must allow for.
     */
    public AbaoApptData() {
        dbHelper = DatabaseHelper.getInstance();

        // Open SQLite db
        try {
            this.open();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("AbaoData: Failed SQLite db open: " + e.getMessage());
        }
    }

    public static String getAbaoAppointment() {
        String sABAOID = "";

        return sABAOID;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Returns every stored row, with the MAC column left out, as AbaoApptRecord objects; an
     * unavailable database or any query error gives an empty or partial list rather than an
     * exception.
     */
    public static ArrayList<AbaoApptRecord> getAllEntries() {
        ArrayList<AbaoApptRecord> abaoAppointments = new ArrayList<>();
        AbaoApptData abaoApptData = new AbaoApptData();

        if(abaoApptData.database != null && abaoApptData.database.isOpen()) {
            Cursor cursor = null;
            try {
                cursor = abaoApptData.database.query("ABAOAppointments", new String[]{"*"},
                        null, null, null, null, null);

                // moveToFirst returns false on an empty table, so the do-while body never runs on
                // a cursor with no rows.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String lbsnNumber = cursor.getString(cursor.getColumnIndexOrThrow("LBSN"));
                        String regCode = cursor.getString(cursor.getColumnIndexOrThrow("RegCode"));
                        String rcid = cursor.getString(cursor.getColumnIndexOrThrow("RCID"));
                        String startTime = cursor.getString(cursor.getColumnIndexOrThrow("StartTime"));
                        String endTime = cursor.getString(cursor.getColumnIndexOrThrow("EndTime"));
                        String abaoId = cursor.getString(cursor.getColumnIndexOrThrow("ABAOID"));

                        abaoAppointments.add(new AbaoApptRecord(lbsnNumber, regCode, rcid, startTime, endTime, abaoId));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            AppData.debuglog("DB_ERROR Database is null or closed");
        }

        return abaoAppointments;
    }

    /**
     * Returns the ABAOID of the first row that matches all of LBSN, RCID and RegCode and whose
     * window covers the requested one, but only if that row's MAC validates; otherwise it returns
     * an empty string.
     */
    public static String getAppointment(String target, String regCode, String rcid, String startTime, String endTime) {
        boolean bValidated = false;
        String sAbaoID = "";

        AbaoApptData abaoApptData = new AbaoApptData();
        // The window test needs stored StartTime <= requested start and stored EndTime >=
        // requested end, so a stored window of 00000100-00000900 covers a request of
        // 00000200-00000800 but not one of 00000050-00000800; the comparison uses the column
        // values as stored.
        Cursor cursor = abaoApptData.database.query("ABAOAppointments",
                new String[] {"*"},
                "LBSN = ? AND RCID = ? AND RegCode = ? AND (StartTime <= ? AND EndTime >= ?)",
                new String[] {target, rcid, regCode, startTime, endTime},
                null, null, null);

        // Only the first matching row is validated, so if several rows match, a later row with a
        // valid MAC is never looked at.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Concatenates the fields in record order (LBSN, RegCode, RCID, StartTime, EndTime,
            // ABAOID); validateAbaoEntry hashes this exact string, so the order must stay the
            // same.
            String sString = cursor.getString(cursor.getColumnIndex("LBSN")) +
                    cursor.getString(cursor.getColumnIndex("RegCode")) + cursor.getString(cursor.getColumnIndex("RCID")) +
                    cursor.getString(cursor.getColumnIndex("StartTime")) + cursor.getString(cursor.getColumnIndex("EndTime")) +
                    cursor.getString(cursor.getColumnIndex("ABAOID"));
            sAbaoID = cursor.getString(cursor.getColumnIndex("ABAOID"));
            String sMACStr = cursor.getString(cursor.getColumnIndex("MAC"));

            bValidated = validateAbaoEntry(sString, sMACStr, DeviceData.getUniqueID());
        }
        cursor.close();

        if(bValidated) {
            return sAbaoID;
        }

        return "";
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Runs the same lookup and MAC check as getAppointment but returns only whether the first
     * matching row validated.
     */
    public static boolean hasAppointment(String target, String regCode, String rcid, String startTime, String endTime) {
        boolean bValidated = false;

        AbaoApptData abaoApptData = new AbaoApptData();
        Cursor cursor = abaoApptData.database.query("ABAOAppointments", new String[] {"*"},
                "LBSN = ? AND RCID = ? AND RegCode = ? AND (StartTime <= ? AND EndTime >= ?)",
                new String[] {target,rcid, regCode, startTime, endTime},
                null, null, null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            String sString = cursor.getString(cursor.getColumnIndex("LBSN")) +
                    cursor.getString(cursor.getColumnIndex("RegCode")) + cursor.getString(cursor.getColumnIndex("RCID")) +
                    cursor.getString(cursor.getColumnIndex("StartTime")) + cursor.getString(cursor.getColumnIndex("EndTime")) +
                    cursor.getString(cursor.getColumnIndex("ABAOID"));
            String sMACStr = cursor.getString(cursor.getColumnIndex("MAC"));
            bValidated = validateAbaoEntry(sString,sMACStr, DeviceData.getUniqueID());
        }
        cursor.close();

        return bValidated;
    }

    /**
     * Replaces the whole appointment table with the given records and returns false if clearing
     * failed or an exception was thrown. An empty array clears the table and returns true.
     */
    public static boolean replaceABAAppointments(JSONArray appointments) {
        boolean bInserted;
        AbaoApptData abaoApptData = new AbaoApptData();

        if(abaoApptData.checkAbaoApptTableExists()) {
            bInserted = abaoApptData.clearAbaoApptTable();
        } else {
            // A table that does not exist has nothing to clear, so the insert phase goes ahead
            // after the helper's onCreate builds the schema.
            bInserted = true;
            // Create ABAOAppointments table if missing
            abaoApptData.dbHelper.onCreate(abaoApptData.database);
        }

        if (bInserted) {
            try {
                String lbsnNumber;
                String regCode;
                String rcid;
                String startTime;
                String endTime;
                String abaoId;
                String macStr;
                // Fetches the writable database again before starting the transaction, because
                // this instance's handle may have been replaced during the existence check.
                abaoApptData.open();
                abaoApptData.database.beginTransaction();
                for(int x=0; x<appointments.length(); x++) {
                    String currentAppt = appointments.getString(x);
                    // Non-string entries are converted by JSONArray.getString; entries whose
                    // length is not 80 are dropped without changing bInserted.
                    if(currentAppt.length() == ABA_APPT_RECORD_LEN) {
                        lbsnNumber = currentAppt.substring(ABAO_APPT_LBSN_POS, (ABAO_APPT_LBSN_POS + ABAO_APPT_LBSN_LEN));
                        regCode = currentAppt.substring(ABAO_APPT_REG_CODE_POS, (ABAO_APPT_REG_CODE_POS + ABAO_APPT_REG_CODE_LEN));
                        rcid = currentAppt.substring(ABAO_APPT_RCID_POS, (ABAO_APPT_RCID_POS + ABAO_APPT_RCID_LEN));
                        startTime = currentAppt.substring(ABAO_APPT_START_TIME_POS, (ABAO_APPT_START_TIME_POS + ABAO_APPT_START_TIME_LEN));
                        endTime = currentAppt.substring(ABAO_APPT_END_TIME_POS, (ABAO_APPT_END_TIME_POS + ABAO_APPT_END_TIME_LEN));
                        abaoId = currentAppt.substring(ABAO_APPT_ABAOIID_POS, (ABAO_APPT_ABAOIID_POS + ABAO_APPT_ABAOID_LEN));
                        macStr = currentAppt.substring(ABAO_APPT_MAC_POS,(ABAO_APPT_MAC_POS+ABAO_APPT_MAC_LEN));

                        ContentValues cv = new ContentValues();
                        cv.put("LBSN", lbsnNumber);
                        cv.put("RegCode", regCode);
                        cv.put("RCID", rcid);
                        cv.put("StartTime", startTime);
                        cv.put("EndTime", endTime);
                        cv.put("ABAOID", abaoId);
                        cv.put("MAC", macStr);

                        // Insert all of the values into AbaoApptData
                        long result = abaoApptData.database.insert("ABAOAppointments", null, cv);
                        // Overwritten on every insert, so the returned value reflects only the
                        // last record that was inserted.
                        bInserted = (result > -1);

                        if(result == -1 ) {
                            AppData.debuglog("Error inserting ABAOAppointnments record");
                        }
                    }
                }
                // Reached even when some inserts returned -1, so the rows that did insert are
                // still committed.
                abaoApptData.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "AbaoApptData", false);
                bInserted = false;
                // Failed to update abaoApptData db table
                AppData.debuglog("Failed AbaoApptData::replaceABAAppointments: " + e.getMessage());
            } finally {
                // Runs on every path; if setTransactionSuccessful was not reached, the transaction
                // rolls back, including the earlier clear only if that clear was part of it.
                abaoApptData.database.endTransaction();
                abaoApptData.close();
            }
        }

        return bInserted;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void setContext(Context c) {
        context = c;
    }

    /**
     * Builds the expected MAC: MD5 of the concatenated fields and MD5 of the unique ID are each
     * folded from 16 to 8 bytes by XORing byte x with byte x+8. The two 8-byte results are then
     * XORed together, turned into a string by Lockbox.byteArrayToString, and compared with the
     * stored MAC, ignoring case. Any exception leaves the result false.
     */
    private static boolean validateAbaoEntry(String sLBSNRecords, String sReturnMAC, String sUniqueID) {
        byte[] mixedMacBytes = new byte[8];

        // getBytes uses the platform default charset, so the digest depends on that encoding for
        // any non-ASCII characters.
        byte[] lbsnRecordsBytes = sLBSNRecords.getBytes();
        byte[] uniqueIdBytes = sUniqueID.getBytes();
        boolean bValidated = false;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            byte[] recordsHashedBytes = md.digest(lbsnRecordsBytes);
            md.reset();
            byte[] uniqueIdHashedBytes = md.digest(uniqueIdBytes);


            // Mix halved hashed bytes with one another
            // Hashed bytes are 16 bytes long.
            for(int x=0; x<8; x++) {
                // Folds the second half into the first; for example, bytes 0x12 and 0x34 at
                // positions 0 and 8 give 0x26 at position 0.
                recordsHashedBytes[x] = (byte)(recordsHashedBytes[x] ^ recordsHashedBytes[x+8]);
                uniqueIdHashedBytes[x] = (byte)(uniqueIdHashedBytes[x] ^ uniqueIdHashedBytes[x+8]);
            }

            for(int x=0; x<8; x++) {
                mixedMacBytes[x] = (byte)(recordsHashedBytes[x] ^ uniqueIdHashedBytes[x]);
            }

            String sGenMAC = Lockbox.byteArrayToString(mixedMacBytes);

            // The case-insensitive comparison lets a stored MAC in either letter case match.
            if(sReturnMAC.toLowerCase().equals(sGenMAC.toLowerCase())) {
                bValidated = true;
            }
        } catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AbaoApptData", false);
            AppData.debuglog("Failed ABAO verification: " + e.getMessage());
        }
        return bValidated;
    }

    /**
     * Checks sqlite_master for a table named ABAOAppointments; if the query throws, the answer is
     * false.
     */
    public boolean checkAbaoApptTableExists() {
        boolean bTableExists = false;
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[] {"table", "ABAOAppointments"});

            bTableExists = (cursor.getCount() > 0);
            cursor.close();
            return bTableExists;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed checkAbaoApptTableExists(): " + e.getMessage());
        } finally {
            this.close();
        }
        return bTableExists;
    }

    /**
     * Deletes every row; it returns true unless delete throws.
     */
    public boolean clearAbaoApptTable() {
        boolean bClear = true;
        try {
            database.delete("ABAOAppointments", null, null);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            bClear = false;
            AppData.debuglog("Failed clearAbaoLBSNTable(): " + e.getMessage());
        }
        return bClear;
    }


    /**
     * Must run before any query, because every method here uses the database field directly.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
    }
}
