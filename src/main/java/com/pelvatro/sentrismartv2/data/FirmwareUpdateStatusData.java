/*
 * Tracks firmware update progress per lock in the SQLite "FirmwareUpdateStatus" table, keyed by
 * LBSN, with FirmwareVer, ElectronicVer, PagesComplete and StartPage all stored as strings. A
 * caller inserts a row, updates its PagesComplete as pages are written, and deletes it or clears
 * the table when finished, while getAllEntries reads every row back. Each method calls open() to
 * get the shared database from DatabaseHelper, and close() does nothing. Errors are logged and
 * never returned, so callers cannot tell whether a write took effect.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.FirmwareUpdateStatus;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateStatusData {

    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Projection for getAllEntries; cursorToStoredData reads every one of these columns by name.
     */
    private String[] allColumns = {"LBSN","FirmwareVer","ElectronicVer","PagesComplete","StartPage"};

    public FirmwareUpdateStatusData()
    {
        dbHelper = DatabaseHelper.getInstance();
    }

    public void open()
    {
        database = dbHelper.openDatabase();
    }

    /**
     * Has an empty body, so the finally blocks that call it leave the database handle as it is.
     */
    public void close()
    {

    }

    /**
     * Copies all five columns of the cursor's current row as strings, so PagesComplete and
     * StartPage keep no numeric type here.
     */
    private FirmwareUpdateStatus cursorToStoredData(Cursor cursor)
    {
        FirmwareUpdateStatus firmwareUpdateStatus = new FirmwareUpdateStatus();

        firmwareUpdateStatus.setLBSN(cursor.getString(cursor.getColumnIndex("LBSN")));
        firmwareUpdateStatus.setFirmwareVer(cursor.getString(cursor.getColumnIndex("FirmwareVer")));
        firmwareUpdateStatus.setElectronicVer(cursor.getString(cursor.getColumnIndex("ElectronicVer")));
        firmwareUpdateStatus.setPagesComplete(cursor.getString(cursor.getColumnIndex("PagesComplete")));
        firmwareUpdateStatus.setStartPage(cursor.getString(cursor.getColumnIndex("StartPage")));

        return firmwareUpdateStatus;
    }

    /**
     * Inserts values into firmwareUpdateStatus table
     *
     * @param values LBSN, FirmwareVer, ElectronicVer, PagesComplete and StartPage, in that order
     *
     */
    public void insertFirmwareUpdateStatus(String[] values)
    {
        ContentValues firmwareUpdateStatus = new ContentValues();
        // values must hold at least five elements. A shorter array throws
        // ArrayIndexOutOfBoundsException here, before the try block, so that exception reaches the
        // caller.
        firmwareUpdateStatus.put("LBSN",values[0]);
        firmwareUpdateStatus.put("FirmwareVer", values[1]);
        firmwareUpdateStatus.put("ElectronicVer", values[2]);
        firmwareUpdateStatus.put("PagesComplete", values[3]);
        firmwareUpdateStatus.put("StartPage", values[4]);

        try{
            open();
            // Adds a new row on each call; it does not look for an existing row with the same
            // LBSN.
            database.insert("FirmwareUpdateStatus", null, firmwareUpdateStatus);

        } catch(SQLiteException sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getName(), false);
            AppData.debuglog("FirmwareUpdateStatusData: Database is locked: "+ sqLiteException.getMessage());
        } catch(Exception exception){
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
            AppData.debuglog("FirmwareUpdateStatusData: Error inserting record: " + exception.getMessage());
        }
        finally
        {
            close();
        }
    }

    /**
     * Updates pages complete for given lock
     *
     * @param lbsn Lock to update the pages complete
     * @param pagesComplete String containing pages complete
     *
     */
    public void updateFirmwareUpdateStatus(String lbsn, String pagesComplete)
    {
        ContentValues values = new ContentValues();
        values.put("PagesComplete", pagesComplete);

        try
        {
            open();
            // Changes PagesComplete on every row with this LBSN. If no row matches, nothing
            // changes and no error is logged.
            database.update("FirmwareUpdateStatus", values, "LBSN=?", new String[]{lbsn});

        } catch(SQLiteException sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getName(), false);
            AppData.debuglog("FirmwareUpdateStatusData: Database is locked: "+ sqLiteException.getMessage());
        } catch(Exception exception){
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
            AppData.debuglog("FirmwareUpdateStatusData: Error updating record: " + exception.getMessage());
        }
        finally
        {
            close();
        }
    }

    /**
     * Clears records in the firmwareUpdateStatus table
     *
     */
    public void clearFirmwareUpdateStatusTable()
    {
        try
        {
            open();
            // A null where clause deletes every row in the table.
            database.delete("FirmwareUpdateStatus", null, null);

        } catch(Exception exception){
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
            AppData.debuglog("Failed FirmwareUpdateStatusData.clearFirmwareUpdateStatusTable database.delete: " + exception.getMessage());

        }
        finally
        {
            close();
        }
    }

    /**
     * Deletes firmwareUpdateStatus record
     *
     * @param lbsn Lock whose record is deleted
     *
     */
    public void deleteFirmwareUpdateStatus(String lbsn)
    {
        try
        {
            open();
            // Deletes every row for this lock, including duplicates left by repeated inserts.
            database.delete("FirmwareUpdateStatus", "LBSN = ?", new String[] {lbsn});

        } catch(Exception exception){
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
            AppData.debuglog("Failed FirmwareUpdateStatusData.deleteFirmwareUpdateStatusTable database.delete: " + exception.getMessage());

        }
        finally
        {
            close();
        }
    }

    /**
     * Retrieves all records in the firmwareUpdateStatus table
     *
     * @return list of FirmwareUpdateStatus objects
     */
    public List<FirmwareUpdateStatus> getAllEntries()
    {
        List<FirmwareUpdateStatus> firmwareUpdateStatusList = new ArrayList<>();

        try
        {
            open();

            Cursor cursor = database.query("FirmwareUpdateStatus", allColumns, null, null, null,null, null);

            // On an empty table the loop never runs, and an empty list is returned.
            cursor.moveToFirst();

            while(!cursor.isAfterLast())
            {
                FirmwareUpdateStatus firmwareUpdateStatus = cursorToStoredData(cursor);
                firmwareUpdateStatusList.add(firmwareUpdateStatus);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        }
        catch (Exception exception)
        {
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getName(), false);
            AppData.debuglog("FirmwareUpdateStatusData: Error getting records: " + exception.getMessage());

        }
        finally
        {
            close();
        }

        // If an exception occurs partway through, the rows read so far are still returned.
        return firmwareUpdateStatusList;
    }

}
