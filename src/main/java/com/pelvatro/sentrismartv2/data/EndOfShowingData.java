/*
 * Stores and queries end-of-showing records in the EndOfShowing table of the shared DatabaseHelper
 * database. Each record is an LBSN with an access time kept as a long in UTC milliseconds. Each
 * instance method calls open() first and catches any exception, logging it and returning an empty
 * list or false, so database errors do not reach the caller. Separate static fields with their own
 * accessors hold a shared record list, its ArrayAdapter, a Location and a provider name, which
 * every instance and caller sees alike.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.text.format.Time;
import android.widget.ArrayAdapter;

import com.pelvatro.sentrismartv2.adapters.EndOfShowingRecord;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;

public class EndOfShowingData
{
    private static String gpsProvider;

    /**
     * Starts as an empty list, so getItems returns a non-null list until setItems replaces it.
     */
    private static ArrayList<EndOfShowingRecord> itemsValue = new ArrayList<EndOfShowingRecord>();
    private static ArrayAdapter<EndOfShowingRecord> listValue;
    private static Location   location = null;

    /**
     * Columns read back by getEndOfShowingData and hasDuplicateShowing.
     */
    private String[] allColumns = {"LBSN", "UTCAccessed"};
    private SQLiteDatabase     database;
    private DatabaseHelper dbHelper;

    public EndOfShowingData()
    {
        // Uses the singleton helper, so every instance works on the same database.
        dbHelper = DatabaseHelper.getInstance();
    }

    public static ArrayList<EndOfShowingRecord>    getItems() { return EndOfShowingData.itemsValue; }
    public static ArrayAdapter<EndOfShowingRecord> getList() { return EndOfShowingData.listValue; }
    public static Location                         getLocation() { return EndOfShowingData.location; }
    public static String                           getProvider() { return EndOfShowingData.gpsProvider; }

    public static void                         setItems(ArrayList<EndOfShowingRecord> value) { EndOfShowingData.itemsValue = value; }
    public static void                         setList(ArrayAdapter<EndOfShowingRecord> value) { EndOfShowingData.listValue = value; }
    public static void                         setLocation(Location value) { EndOfShowingData.location = value; }
    public static void                         setProvider(String value) { EndOfShowingData.gpsProvider = value; }

    public void close() {
        return;
    }

    public void clearOldEndOfShowingData()
    {
        try
        {
            open();

            Time time = new Time("UTC");

            time.setToNow();
            // The cutoff is the current UTC time in milliseconds minus 3,600,000. For example, at
            // 7,200,000 ms the cutoff is 3,600,000.
            long thirtyMinutesOld = time.toMillis(false) - 3600000; // 1 Hour old

            // Removes only rows whose access time is strictly below the cutoff; a row exactly at
            // the cutoff stays.
            int rowsDeleted = database.delete("EndOfShowing", "UTCAccessed < ?", new String[]{String.valueOf(thirtyMinutesOld)});

            AppData.debuglog("Rows Deleted from End Of Showing Data: " + String.valueOf(rowsDeleted));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Unable to clear Old End Of Showing data");
        } finally {
            close();
        }
    }

    public ArrayList<EndOfShowingRecord> getEndOfShowingData()
    {
        ArrayList<EndOfShowingRecord> endOfShowingData = new ArrayList<EndOfShowingRecord>();

        // Note that even if the database encounters a read/write error the app will continue to function.
        try {

            open();

            // Returns all rows, oldest access time first.
            Cursor cursor = database.query("EndOfShowing", allColumns, null, null, null, null, "UTCAccessed ASC");

            cursor.moveToFirst();

            while (!cursor.isAfterLast())
            {
                // UTCAccessed is read back with getString, so each record carries the stored long
                // as text.
                EndOfShowingRecord currentLockboxHistoryItem = new EndOfShowingRecord(cursor.getString(cursor.getColumnIndex("LBSN")),
                        cursor.getString(cursor.getColumnIndex("UTCAccessed")));

                endOfShowingData.add(currentLockboxHistoryItem);
                cursor.moveToNext();
            }

            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        } finally {
            close();
        }

        return endOfShowingData;
    }

    public boolean hasDuplicateShowing(String lbsn)
    {
        boolean duplicate = false;

        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            open();

            // Any row with this LBSN counts as a duplicate, whatever its age. Rows older than an
            // hour drop out only after clearOldEndOfShowingData has run.
            Cursor cursor = database.query("EndOfShowing", allColumns, "LBSN = ?", new String[] {lbsn}, null, null, null);

            if(cursor != null && cursor.getCount() > 0)
            {
                duplicate = true;
            }
            if(cursor != null)
                cursor.close();

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Unable to clear Old End Of Showing data");
        } finally {
            close();
        }

        return duplicate;
    }

    public void open() {
        // getWritableDatabase opens the helper's database, or reuses it if it is already open, and
        // may create or upgrade it first.
        database = dbHelper.getWritableDatabase();
    }

    public void     saveEndOfShowingRecord(String LBSN, long UTCAccessed)
    {
        // Note that even if the database encounters a read/write error the app will continue to function.
        try
        {
            open();

            ContentValues values = new ContentValues();
            values.put("LBSN", LBSN);
            values.put("UTCAccessed", UTCAccessed);

            // insert returns -1 instead of throwing on most SQL errors. That result is not
            // checked, so such a failed insert goes unreported.
            database.insert("EndOfShowing", null, values);

        } catch (Exception e) {

            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);

            AppData.debuglog("Database is locked: " + e.getMessage());
        } finally {
            close();
        }
    }
}
