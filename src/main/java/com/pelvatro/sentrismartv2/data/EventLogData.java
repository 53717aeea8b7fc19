/*
 * Keeps an event log in the EventLog table of the shared DatabaseHelper database. A row with a
 * null Token is an event page still to upload, and a row with a Token is counted and fetched as an
 * event pointer. saveEventPage adds pages, the page queries read them oldest ID first,
 * updateEventToken sets a Token and so moves a row from the pages to the pointers, and
 * deleteEventByID or clearEventLogTable remove rows. The static methods get the database from
 * DatabaseHelper.openDatabase themselves, log failures through AppData.debuglog and return an
 * empty JSON value, zero or false.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventLogData
{
    private String[]           allColumns = {"ID", "LBSN", "Event", "Token"};
    private SQLiteDatabase     database;
    private DatabaseHelper     dbHelper;

    public EventLogData()
    {
        dbHelper = DatabaseHelper.getInstance();
    }

    public void open() {
        database = dbHelper.openDatabase();
    }

    public static boolean clearEventLogTable()
    {
        // A null where clause deletes every row, pages and pointers alike. The method returns
        // false only if delete throws.
        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        boolean success = true;

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            localDatabase.delete("EventLog", null, null);

        } catch(Exception e) {

            success = false;
            AppData.debuglog("Failed EventLogData.clearEventLogTable database.delete: " + e.getMessage());
        }

        return success;
    }

    public static boolean deleteEventByID(String eventID)
    {
        // Returns true even when no row has this ID, because the count from delete is not checked.
        // It returns false only on an exception.
        boolean bDeleted = true;
        final String deleteCriteria = "ID = ?";

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        try
        {
            localDatabase.delete("EventLog", deleteCriteria, new String[] {eventID});

        } catch(Exception e) {

            bDeleted = false;
            AppData.debuglog("Error deleting event entry: " + e.getMessage());

        }

        return bDeleted;
    }

    public static JSONArray getAllEventPagesToUpload()
    {
        JSONArray listArray = new JSONArray();

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            // A single array element that names three columns. The query builder joins array
            // entries with commas, so the SELECT still reads ID, LBSN and Event.
            final String[] tableColumns = new String[] {"ID, LBSN, Event"};

            final String whereClause = "Token IS NULL";

            // Unsent pages only, in ascending ID order, with no row limit.
            Cursor result = localDatabase.query("EventLog", tableColumns, whereClause, null, null, null, "ID ASC", null);

            result.moveToFirst();

            while (!result.isAfterLast()) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ID", result.getInt(result.getColumnIndex("ID")));
                jsonObject.put("LBSN", result.getString(result.getColumnIndex("LBSN")));
                jsonObject.put("Event", result.getString(result.getColumnIndex("Event")));

                listArray.put(jsonObject);
                result.moveToNext();
            }

            result.close();

        } catch(Exception e) {

            AppData.debuglog("Error getting all event pages to upload: " + e.getMessage());

        }

        return listArray;
    }

    public static int getEventPageCount()
    {
        int rowCount = 0;

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        try {

            // COUNT(*) always yields one row, so moveToFirst succeeds and an empty table gives 0.
            final String[] rowCountColumn = new String[] {"COUNT(*) as count"};
            final String   eventPageWhere = "Token IS NULL"; // E.g. Unsent log entries.


            // Perform a Count:
            Cursor c = localDatabase.query("EventLog",
                    rowCountColumn,
                    eventPageWhere,
                    null, null, null, null);

            // Return the Result:
            if (c.moveToFirst())
            {
                rowCount = c.getInt(0);
            }

            c.close();

        } catch (Exception e) {

            AppData.debuglog("Error getting event page count: " + e.getMessage());

        }

        return rowCount;
    }

    public static JSONObject getEventPageToUpload()
    {
        JSONObject jsonObject = new JSONObject();

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            final String[] tableColumns = new String[] {"ID, LBSN, Event"};

            final String whereClause = "Token IS NULL";

            // Limit "1" picks the single oldest unsent page. With none, the object stays empty, so
            // its length tells the caller whether a page exists.
            Cursor result = localDatabase.query("EventLog", tableColumns, whereClause, null, null, null, "ID ASC", "1");

            result.moveToFirst();

            if(result.getCount() > 0)
            {
                jsonObject.put("ID", result.getInt(result.getColumnIndex("ID")));
                jsonObject.put("LBSN", result.getString(result.getColumnIndex("LBSN")));
                jsonObject.put("Event", result.getString(result.getColumnIndex("Event")));
            }

            result.close();

        } catch(Exception e) {

            AppData.debuglog("Error getting event page: " + e.getMessage());

        }

        return jsonObject;
    }

    public static int getEventPointerCount()
    {
        int rowCount = 0;

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        try {

            final String[] rowCountColumn = new String[] {"COUNT(*) as count"};
            // Counts rows that carry a Token, the inverse of getEventPageCount, so the two counts
            // add up to the total number of rows.
            final String   eventPageWhere = "Token IS NOT NULL";


            // Perform a Count:
            Cursor c = localDatabase.query("EventLog",
                    rowCountColumn,
                    eventPageWhere,
                    null, null, null, null);

            // Return the Result:
            if (c.moveToFirst())
            {
                rowCount = c.getInt(0);
            }

            c.close();

        } catch (Exception e) {

            AppData.debuglog("Error getting event pointer count: " + e.getMessage());

        }

        return rowCount;
    }


    public static JSONObject getEventPointerToUpdate()
    {
        JSONObject jsonObject = new JSONObject();

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            final String[] tableColumns = new String[] {"ID, Token"};

            final String whereClause = "Token IS NOT NULL";

            // Picks the lowest-ID row that has a Token and returns its ID and Token, or an empty
            // object when there is none.
            Cursor result = localDatabase.query("EventLog", tableColumns, whereClause, null, null, null, "ID ASC", "1");

            result.moveToFirst();

            if(result.getCount() > 0)
            {
                jsonObject.put("ID", result.getInt(result.getColumnIndex("ID")));
                jsonObject.put("Token", result.getString(result.getColumnIndex("Token")));
            }

            result.close();

        } catch(Exception e) {

            AppData.debuglog("Error getting event token: " + e.getMessage());

        }

        return jsonObject;
    }

    /**
     * Returns the same rows in the same order as getAllEventPagesToUpload, but without ID, so
     * these entries cannot be passed to deleteEventByID or updateEventToken.
     */
    public static JSONArray getUnsentEventPages()
    {
        JSONArray listArray = new JSONArray();

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            final String[] tableColumns = new String[] {"LBSN, Event"};

            final String whereClause = "Token IS NULL";

            Cursor result = localDatabase.query("EventLog", tableColumns, whereClause, null, null, null, "ID ASC", null);

            result.moveToFirst();

            while (!result.isAfterLast()) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("LBSN", result.getString(result.getColumnIndex("LBSN")));
                jsonObject.put("Event", result.getString(result.getColumnIndex("Event")));

                listArray.put(jsonObject);
                result.moveToNext();
            }

            result.close();

        } catch(Exception e) {

            AppData.debuglog("Error getting event pages: " + e.getMessage());

        }

        return listArray;
    }

    public static void saveEventPage(String lbsn, String eventPage)
    {
        // Token is not set, so the new row stores NULL and counts as an unsent page.
        ContentValues values = new ContentValues();
        values.put("LBSN", lbsn);
        values.put("Event", eventPage);

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        try {

            // Only SQLiteException is caught here. insert itself returns -1 on most failures, and
            // that result is not checked.
            localDatabase.insert("EventLog", null, values);

        } catch (SQLiteException e) {

            AppData.debuglog("EventLogData: Database is locked: " + e.getMessage());

        }
    }

    /**
     * Binds the ID as text in ID=?, and an ID with no row updates nothing without any error. A
     * null token sets Token to NULL, which returns the row to the unsent pages.
     */
    public static void updateEventToken(int eventID, String eventToken)
    {
        ContentValues values = new ContentValues();
        values.put("Token", eventToken);

        SQLiteDatabase localDatabase = DatabaseHelper.getInstance().openDatabase();

        try {

            localDatabase.update("EventLog",  // Table Name
                    values,
                    "ID=?",
                    new String[] { String.valueOf(eventID) });

        } catch (SQLiteException e) {

            AppData.debuglog("EventLog: Database is locked: " + e.getMessage());

        } catch (Exception e) {

            AppData.debuglog("EventLog: Error updating record: " + e.getMessage());

        }
    }

}
