/*
 * Keeps a SQLite queue of API calls in the StoreAndForward table so they can be sent later:
 * saveAPICall inserts a row, getStoreAndForward hands out the lowest-PRIORITY row not tried in the
 * past 24 hours, and updateAttempts or deleteStoredData record the outcome. Every method uses the
 * database field, which only open() sets; close() is empty, so once set the handle stays in use.
 * Methods that never call open() themselves need an earlier call that did.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.StoreAndForward;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.Tools;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreAndForwardData {
    private String[] allColumns = {
            "ID", "PRIORITY", "APIURL", "Attempts", "UTCLastAttemptDateTime", "DATA"
    };
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();
    /**
     * Null until open() runs; clearStoreAndForwardTable, deleteStoredData, getAllEntries and
     * saveAPICall use it without opening first.
     */
    private SQLiteDatabase database;

    /**
     * Copies the current row, so the cursor must sit on a row and include all six columns named in
     * allColumns.
     */
    private StoreAndForward cursorToStoredData(Cursor cursor){
        final StoreAndForward storedData = new StoreAndForward();

        storedData.setKey(cursor.getInt(cursor.getColumnIndex("ID")));
        storedData.setPriority(cursor.getInt(cursor.getColumnIndex("PRIORITY")));
        storedData.setApiUrl(cursor.getString(cursor.getColumnIndex("APIURL")));
        storedData.setData(cursor.getString(cursor.getColumnIndex("DATA")));
        storedData.setAttempts(cursor.getInt(cursor.getColumnIndex("Attempts")));
        storedData.setUTCLastAttemptDateTime(cursor.getString(cursor.getColumnIndex("UTCLastAttemptDateTime")));

        return storedData;
    }

    /**
     * Returns the ID of a queued event-log row whose DATA has an lbsn entry equal to the argument,
     * or -1. DATA is parsed as text: its first and last characters are dropped, the rest is split
     * on ", " and each entry on "=", so "{lbsn=42, type=door}" yields lbsn and 42. The break
     * leaves only the entry loop, so a later matching row overwrites an earlier ID.
     */
    private int findEventLogByLBSN(String lbsn){
        int lbsnRecordId = -1;
        Cursor cursor;
        cursor = database.query("StoreAndForward", new String[]{"*"}, "APIURL = ?", new String[]{
                "APIURLUploadEventLog"}, null, null, null);

        if(cursor.getCount() > 0){
            cursor.moveToFirst();

            String value, key;
            while (!cursor.isAfterLast()){
                value = "";
                key = "";

                String data = cursor.getString(cursor.getColumnIndex("DATA"));
                data = data.substring(1);
                data = data.substring(0, data.length() - 1);

                List<String> values = Arrays.asList(data.split(", "));
                List<String> list;

                for(int i = 0; i < values.size(); i++){
                    list = Arrays.asList(values.get(i).split("="));

                    if(list.size() >= 1){
                        key = list.get(0);
                    }

                    if(list.size() >= 2){
                        value = list.get(1);

                        if(key.equals("lbsn") && value.equals(lbsn)) {
                            lbsnRecordId = cursor.getInt(cursor.getColumnIndex("ID"));
                            break;
                        }
                    }
                }

                cursor.moveToNext();
            }
        }

        cursor.close();

        return lbsnRecordId;
    }

    /**
     * Returns false only when the delete throws, after logging it.
     */
    public boolean clearStoreAndForwardTable(){
        boolean rValue = true;

        try{
            database.delete("StoreAndForward", null, null);
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            rValue = false;
            AppData.debuglog("Failed StoreAndForwardData" + ".clearStoreAndForwardTable database.delete: " + e.getMessage());
        }

        return rValue;
    }

    /**
     * Does nothing, so the handle set by open() stays assigned after the finally and catch blocks
     * that call this.
     */
    public void close() {
    }

    /**
     * With a limit of 5, rows at 5 or 7 attempts are deleted and a row at 4 is kept; failures are
     * logged, not thrown.
     */
    public void deleteEntriesAtMaxAttempts() {
        try{
            open();

            database.delete("StoreAndForward", "Attempts >= ?", new String[]{String.valueOf(AppData.getMaxStoreAndForwardAttempts())});
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }finally {
            close();
        }
    }

    public boolean deleteStoredData(Integer storedDataId) {
        boolean rValue;

        // delete returns the number of removed rows, which is 0 or more, so this is true whenever
        // the call returns, even if no row had that ID.
        rValue = database.delete("StoreAndForward", "ID = ?", new String[]{storedDataId.toString()}) > -1;

        return rValue;
    }

    /**
     * Rows come lowest PRIORITY first; an empty table gives an empty list.
     */
    public List<StoreAndForward> getAllEntries() {
        List<StoreAndForward> storedDataList = new ArrayList<>();

        Cursor cursor = database.query("StoreAndForward", allColumns, null, null, null, null, "PRIORITY ASC");

        cursor.moveToFirst();

        while(!cursor.isAfterLast()) {
            storedDataList.add(cursorToStoredData(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return storedDataList;
    }

    public StoreAndForward getStoreAndForward() {
        // Purging first keeps rows at the attempt limit from being handed out again.
        deleteEntriesAtMaxAttempts();

        StoreAndForward storedData = null;
        Cursor cursor;
        // For a current time of 10:00 the cutoff is 10:00 the previous day, so a row last tried at
        // 09:59 that day qualifies and one tried at 10:01 does not.
        LocalDateTime localDateTime = Tools.getCurrentUTCDateString().minus(24, ChronoUnit.HOURS);

        try {
            open();
            // The time column is compared as text against the LocalDateTime.toString() form that
            // saveAPICall and updateAttempts write; NULL means never tried and always qualifies.
            cursor = database.query("StoreAndForward",
                    allColumns,
                    "UTCLastAttemptDateTime < ? OR UTCLastAttemptDateTime IS NULL",
                    new String[]{localDateTime.toString()},
                    null,
                    null,
                    "PRIORITY ASC",
                    "1");

            cursor.moveToFirst();

            if(cursor.getCount() > 0) {
                storedData = cursorToStoredData(cursor);
            }

            cursor.close();

            close();
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Failed StoreAndForwardData.getStoreAndForward: " + e.getMessage());
            close();
        }

        return storedData;
    }

    public void open(){
        database = dbHelper.openDatabase();
    }

    public void saveAPICall(String apiUrl, String data, Integer priority, Integer attempts, LocalDateTime utcLastAttemptDateTime) {
        ContentValues values = new ContentValues();
        values.put("PRIORITY", priority);
        values.put("APIURL", apiUrl);
        values.put("DATA", data);
        values.put("Attempts", attempts);
        values.put("UTCLastAttemptDateTime", (utcLastAttemptDateTime == null ? null : utcLastAttemptDateTime.toString()));

        // For event-log uploads, a queued row with the same lbsn is deleted before the insert, so
        // the new call replaces it.
        if(apiUrl.equals("APIURLUploadEventLog")){
            int lbsnId;
            String lbsnValue = "";
            List<String> values2;
            List<String> keyValuePairs;
            String key;

            // The local data is reshaped only after values already holds the original text, so the
            // stored DATA is unchanged.
            data = data.substring(1);
            data = data.substring(0, data.length() - 1);

            values2 = Arrays.asList(data.split(", "));

            for(int i = 0; i < values2.size(); i++){
                key = "";

                keyValuePairs = Arrays.asList(values2.get(i).split("="));

                if(keyValuePairs.size() >= 1){
                    key = keyValuePairs.get(0);
                }

                if(keyValuePairs.size() >= 2){
                    if(key.equals("lbsn")){
                        lbsnValue = keyValuePairs.get(1);
                        break;
                    }
                }
            }

            // Without an lbsn entry nothing is deleted; findEventLogByLBSN returns one ID, so each
            // call removes at most one older row.
            if(!lbsnValue.equals("")){
                lbsnId = findEventLogByLBSN(lbsnValue);

                if(lbsnId > -1) {
                    database.delete("StoreAndForward", "ID=?", new String[]{Integer.toString(lbsnId)});
                }
            }
        }

        // A SQLiteException here is logged and swallowed, so the call is not queued, while any row
        // deleted above stays deleted.
        try {
            database.insert("StoreAndForward", null, values);
        }catch (SQLiteException e){
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("StoreAndForwardData: Database is locked: " + e.getMessage());
        }
    }

    /**
     * utcLastAttemptDateTime must not be null, because toString() runs before the try and the
     * exception would reach the caller.
     */
    public void updateAttempts(Integer storedDataId, Integer attempts, LocalDateTime utcLastAttemptDateTime) {
         ContentValues values = new ContentValues();
         values.put("Attempts", attempts);
         values.put("UTCLastAttemptDateTime", utcLastAttemptDateTime.toString());

         try {
            open();

            database.update("StoreAndForward", values, "ID=?", new String[]{Integer.toString(storedDataId)});
         } catch (SQLiteException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("StoreAndForward: Database is locked: " + e.getMessage());
         } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("StoreAndForward: Error updating record: " + e.getMessage());
         } finally {
            close();
         }
    }
}
