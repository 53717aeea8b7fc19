/*
 * Keeps per-ID custom records (ID, DTCustom, DTCustomMAC) in the LBCustom table through the shared
 * DatabaseHelper. getCustom and deleteCustom call open() themselves, while saveCustom,
 * getAllEntries and clearCustomTable use the database field as it stands, so open() or one of
 * those two must run first. close() leaves the database open. deleteCustom zero-pads the ID to
 * eight digits before deleting, whereas getCustom and saveCustom use the ID exactly as given.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.LBCustom;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         This class contains methods that are related to table LBCustom.<br>
 * 
 */
public class LBCustomData
{
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();
    /**
     * Columns requested by both queries; cursorToCustom finds them by name, so their order does
     * not matter.
     */
    private String[] allColumns = { "ID", "DTCustom", "DTCustomMAC" };

    /**
     * 
     * cursorToCustom - Get LBCustom object for given cursor
     * 
     * 
     * @param cursor
     * @return LBCustom
     */
    private LBCustom cursorToCustom(Cursor cursor)
    {
        // Reads the three columns of the cursor's current row, so the caller must already have
        // placed the cursor on a row.
        LBCustom lbCustom = new LBCustom();
        lbCustom.setID(cursor.getString(cursor.getColumnIndex("ID")));
        lbCustom.setDTCustom(cursor.getString(cursor.getColumnIndex("DTCustom")));
        lbCustom.setDTCustomMAC(cursor.getString(cursor.getColumnIndex("DTCustomMAC")));
        return lbCustom;
    }

    /**
     * 
     * clearCustomTable - Used to clear all data from the custom table
     * 
     * 
     * @return boolean
     */
    public boolean clearCustomTable()
    {
        boolean bReturn = true;
        try
        {
            // A null where clause removes every row but keeps the table.
            database.delete("LBCustom", null, null);
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed clearCustomTable(): " + e.getMessage());
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Does nothing; the shared database stays open
     */
    public void close()
    {
    }

    /**
     * 
     * deleteCustom
     * 
     * 
     * @param sID
     * @return boolean
     */
    public boolean deleteCustom(String sID)
    {
        Integer iDeleted = -1;
        // Pads the numeric ID to eight digits, e.g. "42" becomes "00000042"; a non-numeric ID
        // makes Integer.valueOf throw before the try, so the exception reaches the caller.
        sID = String.format("%08d", Integer.valueOf(sID));

        try
        {
            open();
            String[] args = { sID };
            // delete returns the number of rows removed, so success is reported even when no row
            // matched; only an exception keeps -1 and gives false.
            iDeleted = database.delete("LBCustom", "ID = ?", args);
            close();

            // Reads the padded ID back after the delete and only logs a debug message if a row
            // remains; the return value is unaffected.
            LBCustom lbdtcusnew = getCustom(sID);
            if (lbdtcusnew != null)
                AppData.debuglog("WTF");
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed deleting LBCustomData for " + sID + ": " + e.getMessage());
        }
        return iDeleted > -1;
    } // deleteCustom()

    /**
     * 
     * getAllEntries - Used to get all LBCustom entries
     * 
     * 
     * @return List of LBCustom data
     */
    public List<LBCustom> getAllEntries()
    {
        List<LBCustom> list = new ArrayList<LBCustom>();

        Cursor cursor = database.query("LBCustom", allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            LBCustom lbCustom = cursorToCustom(cursor);
            lbCustom.setID(cursor.getString(cursor.getColumnIndex("ID")));
            lbCustom.setDTCustom(cursor.getString(cursor.getColumnIndex("DTCustom")));
            lbCustom.setDTCustomMAC(cursor.getString(cursor.getColumnIndex("DTCustomMAC")));
            list.add(lbCustom);
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /**
     * 
     * getCustom
     * 
     * 
     * @param sID
     * @return LBCustom
     */
    public LBCustom getCustom(String sID)
    {
        LBCustom lbdtcusnew = null;

        try
        {
            open();
            String[] args = { sID };
            // Matches the ID exactly as passed, so callers must use the stored form; the limit
            // keeps one row when several share the ID.
            Cursor cusCursor = database.query("LBCustom", allColumns, "ID = ?", args, null, null, "ID DESC", "1");

            cusCursor.moveToFirst();
            // The result stays null when no row matches or when any error is caught.
            if (cusCursor.getCount() > 0)
            {
                lbdtcusnew = cursorToCustom(cusCursor);
                if (lbdtcusnew == null)
                    lbdtcusnew = null;
            } // its there
            cusCursor.close();
            close();
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("error getting custom: " + e.getMessage());
            close();
        }

        return lbdtcusnew;
    }

    /**
     * Open the shared database
     */
    public void open()
    {
        // Fetches the database through the helper's openDatabase.
        database = dbHelper.openDatabase();
    }

    /**
     * 
     * saveCustom
     * 
     * 
     * @param sID
     * @param sDTCustom
     * @param sDTCustomMAC
     */
    public void saveCustom(String sID, String sDTCustom, String sDTCustomMAC)
    {
        ContentValues values;
        values = new ContentValues();
        values.put("ID", sID);
        values.put("DTCustom", sDTCustom);
        values.put("DTCustomMAC", sDTCustomMAC);

        try
        {
            // Adds a row without removing any existing one for the same ID; a SQLiteException is
            // logged and the save is dropped.
            database.insert("LBCustom", null, values);
        }
        catch (SQLiteException e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Database is locked: " + e.getMessage());
        }
    }
}
