/*
 * Stores per-lockbox offline codes in the SQLite table OfflineMACs, keyed by region, LBSN and the
 * date each code is valid. Each data method opens the database through the DatabaseHelper instance
 * before touching it and calls close afterwards, which does nothing, so the connection is left to
 * the helper. Rows arrive in bulk from a JSON array or one at a time; reads fetch the code for one
 * LBSN on one date, and old dates are pruned by deleteCodesBeforeDate. Most failures are logged
 * and reported through a boolean or an empty result rather than thrown.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMACData {

    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private String[] allColumns = { "RegionID", "LBSN", "Code", "DateValid" };

    public OfflineMACData() {
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * All rows go in one transaction: if any element lacks one of the four keys, getString throws
     * before setTransactionSuccessful, endTransaction rolls every insert back and false is
     * returned; e.g. a 50-element array with one bad entry stores nothing.
     */
    public boolean bulkSaveOfflineMACs(JSONArray offlineMACs) {
        boolean result = false;
        try {
            open();

            database.beginTransaction();

            for(int i = 0; i < offlineMACs.length(); i++) {
                JSONObject currentMAC = offlineMACs.getJSONObject(i);

                ContentValues insertValues = new ContentValues();

                insertValues.put("RegionID", currentMAC.getString("RegionID"));
                insertValues.put("LBSN", currentMAC.getString("LBSN"));
                insertValues.put("Code", currentMAC.getString("Code"));
                insertValues.put("DateValid", currentMAC.getString("DateValid"));

                database.insert("OfflineMACs", null, insertValues);
            }

            database.setTransactionSuccessful();

            result = true;
        }
        catch(Exception databaseError) {
            LogHelper.logExceptionEventAnalytics(databaseError, this.getClass().getSimpleName(), false);
            AppData.debuglog("Database is locked: " + databaseError.getMessage());
        }
        finally {
            // Ending the transaction in finally covers both the committed and the rolled-back
            // path; without it the connection would stay inside an open transaction.
            database.endTransaction();
            close();
        }

        return result;
    }

    public boolean clearOfflineMACTable() {
        boolean result = false;
        try {
            open();

            database.delete("OfflineMACs", null, null);

            result = true;
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed clearOfflineMACTable(): " + e.getMessage());
        }
        finally {
            close();
        }

        return result;
    }

    /**
     * Does nothing, so the handle obtained in open is left as DatabaseHelper provides it.
     */
    public void close() {
    }

    public void deleteCodesBeforeDate(String date) {
        try {
            open();
            // Dates are compared as text, so ordering is only correct when DateValid values share
            // one fixed-width form such as yyyy-MM-dd.
            database.delete("OfflineMACs", "DateValid < ?", new String[] { date });
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
        finally {
            close();
        }

    }

    /**
     * Returns the Code and RegionID of the first row matching both arguments; with no match
     * moveToFirst fails, getString throws and the catch leaves the result as an empty JSONObject.
     */
    public JSONObject getOfflineMACData(String LBSN, String DateValid) {
        JSONObject result = new JSONObject();
        try {
            open();
            Cursor cursor = database.query("OfflineMACs",
                    new String[] { "Code", "RegionID" },
                    "LBSN = ? AND DateValid = ?",
                    new String[] {LBSN, DateValid},
                    null, null, null, "1");

            cursor.moveToFirst();

            String code = cursor.getString(cursor.getColumnIndex("Code"));
            String regionID = cursor.getString(cursor.getColumnIndex("RegionID"));

            cursor.close();

            close();

            result.put("Code", code);
            result.put("RegionID", regionID);
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            close();
        }

        return result;
    }

    public void open() {
        database = dbHelper.openDatabase();
    }

    /**
     * Inserts one row without a transaction; errors are logged, not returned to the caller.
     */
    public void saveOfflineMAC(String regionID, String LBSN, String MAC, String DateValid) {
        try {
            open();

            ContentValues insertValues = new ContentValues();

            insertValues.put("RegionID", regionID);
            insertValues.put("LBSN", LBSN);
            insertValues.put("Code", MAC);
            insertValues.put("DateValid", DateValid);

            database.insert("OfflineMACs", null, insertValues);
        }
        catch(Exception databaseError) {
            LogHelper.logExceptionEventAnalytics(databaseError, this.getClass().getSimpleName(), false);
            AppData.debuglog("Database is locked: " + databaseError.getMessage());
        }
        finally
        {
            close();
        }
    }
}
