/*
 * Reads and writes rows of the LBTransfer table through the shared database helper, mapping each
 * row's six text columns onto LBTransfer objects. open() must run before the methods that use the
 * database field directly (clearing, listing, saving), while deleteTransfer and getTransfer call
 * open() themselves. Reading a row also prunes it: cursorToTransfer deletes any transfer whose
 * DTXfer date falls before today and returns null, so both getAllEntries and getTransfer skip
 * expired rows.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LBTransferData {

    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Column order used by every query here; cursor values are still fetched by column name, not
     * position.
     */
    private String[] allColumns = { "ID", "Type",
            "DTXfer", "DTXferMAC",
    "DTXferFromOwnerMAC", "DTAgentFromOwnerMAC" };

    public LBTransferData() {
        // singleton database helper
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * The first eight hex characters of DTXfer are turned into bytes, passed to
     * BluetoothLeService.lbTimeToJavaTime with GMT, and the result is read as a yyyy-MM-dd date.
     */
    private LBTransfer cursorToTransfer(Cursor cursor) {

        LBTransfer xfer = new LBTransfer();


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dtLockBoxXferDateParts = null;
        Date todaysDate = null;
        try {
            dtLockBoxXferDateParts = formatter.parse(BluetoothLeService.lbTimeToJavaTime(BluetoothLeService.hexStringToByteArray(cursor.getString(cursor.getColumnIndex("DTXfer")).substring(0, 8)), "GMT"));
            // Formatting and re-parsing today drops the time of day, so a transfer dated earlier
            // today still counts as today and is kept.
            todaysDate = formatter.parse(formatter.format(new Date()));
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            // When parsing fails a date stays null, and the row is then kept rather than deleted.
            AppData.debuglog("Unable to parse dtxfer date");
        }

        // delete the transfer if it is dated before today
        if ((dtLockBoxXferDateParts != null && todaysDate != null) && dtLockBoxXferDateParts.before(todaysDate)) {
            // Removes the expired row as a side effect of reading it; the caller gets null for
            // that row.
            deleteTransfer(cursor.getString(cursor.getColumnIndex("ID")));
            xfer = null;
        } else {
            xfer.setID(cursor.getString(cursor.getColumnIndex("ID")));
            xfer.setType(cursor.getString(cursor.getColumnIndex("Type")));
            xfer.setDTXfer(cursor.getString(cursor.getColumnIndex("DTXfer")));
            xfer.setDTXferMAC(cursor.getString(cursor.getColumnIndex("DTXferMAC")));
            xfer.setDTXferFromOwnerMAC(cursor.getString(cursor.getColumnIndex("DTXferFromOwnerMAC")));
            xfer.setDTAgentFromOwnerMAC(cursor.getString(cursor.getColumnIndex("DTAgentFromOwnerMAC")));
        }

        return xfer;
    }
    public boolean clearTransferTable(){
        // clean out the table
        boolean bResult = true;
        try {
            database.delete("LBTransfer", null, null);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed clearTransferTable(): " + ex.getMessage());
            bResult = false;
        }

        return bResult;
    }

    public void close() {
    }

    public boolean deleteTransfer(String _id) {
        Integer bRet = -1;

        String strFilter = "ID = ?";
        // The ID is zero-padded to eight digits, so "42" matches a stored "00000042"; a
        // non-numeric ID makes Integer.valueOf throw NumberFormatException here, before the try.
        String[] arrArg = {String.format("%08d", Integer.valueOf(_id))};
        try {
            open();
            bRet = database.delete("LBTransfer", strFilter, arrArg);
            close();
        } catch (Exception ex) {
           AppData.debuglog("Error opening LBTransferData: " + ex.getMessage());
        }

        // True only when at least one row was removed; a thrown exception leaves bRet at -1 and
        // gives false.
        boolean result = (bRet > 0) ? true : false;
        return result;
    }

    public List<LBTransfer> getAllEntries() {
        List<LBTransfer> Lst = new ArrayList<LBTransfer>();

        Cursor cursor = database.query("LBTransfer", allColumns, null, null, null, null, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop does
        // not run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LBTransfer xfer = cursorToTransfer(cursor);
            // outdated transfers are deleted and come back as null
            if (xfer != null) {
                xfer.setID(cursor.getString(cursor.getColumnIndex("ID")));
                xfer.setType(cursor.getString(cursor.getColumnIndex("Type")));
                xfer.setDTXfer(cursor.getString(cursor.getColumnIndex("DTXfer")));
                xfer.setDTXferMAC(cursor.getString(cursor.getColumnIndex("DTXferMAC")));
                xfer.setDTXferFromOwnerMAC(cursor.getString(cursor.getColumnIndex("DTXferFromOwnerMAC")));
                xfer.setDTAgentFromOwnerMAC(cursor.getString(cursor.getColumnIndex("DTAgentFromOwnerMAC")));
                Lst.add(xfer);
            }
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return Lst;
    }

    public LBTransfer getTransfer(String _id, String _type) {
        LBTransfer xfer = null;
        String searchFilter = "ID = ? AND Type = ?";
        String[] searchArguments = {_id, _type};


        try {
            open();
            // Matches on both ID and Type and keeps at most one row, the first in descending ID
            // order.
            Cursor cursor = database.query("LBTransfer", allColumns, searchFilter, searchArguments, null, null, "ID DESC", "1");

            cursor.moveToFirst();
            if(cursor.getCount() > 0) {
                LBTransfer tempXfer = null;

                tempXfer = cursorToTransfer(cursor);

                // An expired match has already been deleted by cursorToTransfer, so the method
                // returns null just as when nothing matched.
                if (tempXfer != null) {
                    xfer = tempXfer;
                }
            }
            cursor.close();
           close();

        } catch (Exception ex) {
           LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("error getting transfer: " + ex.getMessage());
            close();
        }


        return xfer;
    }

    public void open() {
        database = dbHelper.openDatabase();
    }

    public void saveTransfer(String _id, String _type, String _dtxfer, String _dtxfermac, String _dtxferfromownermac, String _dtxferfromagentmac) {
        ContentValues values = new ContentValues();
        values.put("ID", _id);
        values.put("Type", _type);
        values.put("DTXfer", _dtxfer);
        values.put("DTXferMAC", _dtxfermac);
        values.put("DTXferFromOwnerMAC", _dtxferfromownermac);
        values.put("DTAgentFromOwnerMAC", _dtxferfromagentmac);

        try {
            // Only an SQLiteException thrown by insert is caught; it is logged and the save is
            // dropped without telling the caller.
            database.insert("LBTransfer", null, values);
        } catch (SQLiteException ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog("Database is locked: " + ex.getMessage());
        }
    }
}
