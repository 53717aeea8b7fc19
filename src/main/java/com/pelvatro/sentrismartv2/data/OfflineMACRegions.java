/*
 * Schedules which regions need offline codes fetched for which days, using the SQLite table
 * OfflineMACRegions with one row per region and valid date plus a LastSyncDate.
 * saveOfflineMACRegions fills the table for the coming 14 days; getRegionsToSync prunes past days
 * and returns rows not synced within the last 24 hours, earliest date first;
 * updateLastSyncDateForRegionIDDateValid stamps a row once handled so it drops out of the next
 * sync list. DateValid values are LocalDate ISO strings and are compared as text.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMACRegions {

    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private String[] allColumns = { "RegionID", "DateValid", "LastSyncDate" };

    public OfflineMACRegions() {
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * Also records the regions in AppData, then inserts one row per region per day from today up
     * to but not including today plus 14, i.e. 14 days; e.g. 3 regions give 42 inserts, all with a
     * null LastSyncDate. An entry without RegionID is logged and skipped for that day.
     */
    public static void saveOfflineMACRegions(JSONArray regionIDs) {
        AppData.setAuthorizedRegionMap(regionIDs);

        LocalDate today = LocalDate.now();
        LocalDate end = today.plusDays(14);

        OfflineMACRegions offlineRegions = new OfflineMACRegions();
        while(today.isBefore(end)) {
            for(int i = 0; i < regionIDs.length(); i++) {
                try {
                    // get(...).toString() turns a numeric or a string RegionID into the same text
                    // form.
                    offlineRegions.saveOfflineMACRegion(regionIDs.getJSONObject(i).get("RegionID").toString(), today.toString());
                }
                catch(JSONException e) {
                    AppData.debuglog("Error getting region for Offline MACs");
                }
            }

            today = today.plusDays(1);
        }
    }

    public boolean clearOfflineMACRegionsTable() {
        boolean result = false;
        try {
            open();

            database.delete("OfflineMACRegions", null, null);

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

    public void close() {
    }

    public void deleteEntriesBeforeDate(String date) {
        try {
            open();
            database.delete("OfflineMACRegions", "DateValid < ?", new String[] { date });
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
        finally {
            close();
        }

    }

    /**
     * Deletes rows whose DateValid is before today first, so past days are never returned.
     */
    public JSONArray getRegionsToSync() {
        JSONArray result = new JSONArray();

        deleteEntriesBeforeDate(LocalDate.now().toString());
        // The cutoff is 24 hours before now as a LocalDateTime ISO string; rows with a null
        // LastSyncDate or a smaller text value are selected.
        String anHourAgo = LocalDateTime.now().minus(24, ChronoUnit.HOURS).toString();
        try {
            open();
            Cursor cursor = database.query("OfflineMACRegions",
                    new String[] { "RegionID, DateValid, LastSyncDate" },
                    "(LastSyncDate IS NULL OR LastSyncDate < ?)",
                    new String[] {anHourAgo},
                    null, null, "DateValid ASC", null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty array is returned.
            cursor.moveToFirst();

            JSONObject object = new JSONObject();

            while(!cursor.isAfterLast()) {
                String regionID = cursor.getString(cursor.getColumnIndex("RegionID"));
                String dateValid = cursor.getString(cursor.getColumnIndex("DateValid"));
                String lastSyncDate = cursor.getString(cursor.getColumnIndex("LastSyncDate"));

                object = new JSONObject();
                object.put("RegionID", regionID);
                object.put("DateValid", dateValid);
                object.put("LastSyncDate", lastSyncDate);

                result.put(object);

                cursor.moveToNext();
            }

            cursor.close();

            close();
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

    public void saveOfflineMACRegion(String regionID, String dateValid) {
        try {
            open();

            ContentValues insertValues = new ContentValues();

            insertValues.put("RegionID", regionID);
            insertValues.put("DateValid", dateValid);
            // A null LastSyncDate makes the new row eligible in getRegionsToSync straight away.
            insertValues.put("LastSyncDate", (String)null);

            database.insert("OfflineMACRegions", null, insertValues);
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

    /**
     * Updates every row for this region and date; since getRegionsToSync compares LastSyncDate as
     * text, the value only orders correctly against its cutoff when written in the same
     * LocalDateTime form.
     */
    public void updateLastSyncDateForRegionIDDateValid(String regionID, String dateValid, String lastSyncDate) {
        try {
            open();

            ContentValues updateValues = new ContentValues();

            updateValues.put("LastSyncDate", lastSyncDate);

            database.update("OfflineMACRegions", updateValues, "RegionID = ? AND DateValid = ?", new String[] { regionID, dateValid });

            close();
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            close();
        }
    }
}
