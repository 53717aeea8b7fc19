/*
 * Keeps firmware flash images and their version metadata in the SQLite "Firmware" table, reached
 * through the DatabaseHelper singleton. Each public method calls open() to get the database, runs
 * one insert, query or delete, closes its cursor and calls close(). Lookups ask for a single
 * column, and cursorToFirmware(cursor, column) copies only that column into a Firmware object,
 * which the caller then reads. Exceptions are caught and logged rather than thrown. Lookups return
 * null on failure, while inserts and deletes return nothing. A static Lockbox reference is also
 * held here for the whole class.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.Firmware;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FirmwareData {

    /**
     * Filled by open() from the DatabaseHelper singleton; every public method calls open() before
     * touching it.
     */
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Projection used by getAllEntries; cursorToFirmware(Cursor) reads FlashFile, FirmwareVer and
     * ElectronicVer, so these must stay in this list.
     */
    private String[] allColumns = {"FirmwareVer","ElectronicVer","FlashFile","MaxVersion","MaxKeyboard","MinVersion","MinKeyboard"};
    /**
     * Static, so one Lockbox is shared by every FirmwareData instance and every caller of
     * getLockbox and setLockbox.
     */
    private static Lockbox oLockbox;

    public FirmwareData()
    {

        dbHelper = DatabaseHelper.getInstance();
    }

    public void open()
    {
        database = dbHelper.openDatabase();
    }

    /**
     * Has an empty body, so each close() call in this class leaves the database handle from open()
     * as it is.
     */
    public void close()
    {
    }

    /**
     * Reads the row the cursor is on, so the caller must first move the cursor onto a row whose
     * projection includes all three columns.
     */
    private Firmware cursorToFirmware(Cursor cursor)
    {
        Firmware firmware = new Firmware();
        firmware.setFirmware(cursor.getBlob(cursor.getColumnIndex("FlashFile")));
        firmware.setFirmwareVer(cursor.getString(cursor.getColumnIndex("FirmwareVer")));
        firmware.setElectronicVer(cursor.getString(cursor.getColumnIndex("ElectronicVer")));
        return firmware;
    }

    private Firmware cursorToFirmware(Cursor cursor,String column)
    {
        Firmware firmware = new Firmware();

        // For an empty result, no setter is called and the caller gets a Firmware with none of its
        // fields set. A column name other than the three listed has the same effect.
        if(cursor.getCount() > 0)
        {
            if (column.equals("FlashFile")) {
                firmware.setFirmware(cursor.getBlob(cursor.getColumnIndex("FlashFile")));
            } else if (column.equals("FirmwareVer")) {
                firmware.setFirmwareVer(cursor.getString(cursor.getColumnIndex("FirmwareVer")));
            } else if (column.equals("ElectronicVer")) {
                firmware.setElectronicVer(cursor.getString(cursor.getColumnIndex("ElectronicVer")));
            }
        }
        return firmware;
    }

    /**
     * Stores a firmware file together with its MAX and MIN version values
     *
     * @param maxVer maximum version
     * @param maxKb maximum version of keyboard requried for maxVer
     */
    public void updateFirmware(String firmwareVer, String electronicVersion, String maxVer, String maxKb,String minVer,String minKb,byte[] file)
    {
        try{
            // Each call inserts a new row and never replaces an earlier one, so storing the same
            // versions twice leaves two rows.
            open();
            ContentValues values = new ContentValues();
            values.put("FirmwareVer",firmwareVer);
            values.put("ElectronicVer",electronicVersion);
            values.put("MaxVersion", maxVer);
            values.put("MaxKeyboard",maxKb);
            values.put("MinVersion", minVer);
            values.put("MinKeyboard",minKb);
            values.put("FlashFile", file);
            // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and
            // that return value is ignored here, so such a failure reaches neither log call.
            database.insert("Firmware", null, values);

        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog("Database is locked: "+ sqLiteException.getMessage());

        }
        finally
        {
            close();
        }
    }

    /**
     * Stores a firmware file with its MAX and MIN version values set to "null"
     *
     * @param firmwareVer the firmware version to store
     * @param electronicVer the electronic version to store
     */
    public void updateFirmware(String firmwareVer, String electronicVer, byte[] file)
    {
        try{
            open();
            ContentValues values = new ContentValues();
            values.put("FirmwareVer",firmwareVer);
            values.put("ElectronicVer",electronicVer);
            // These columns hold the four-letter text "null", not SQL NULL, so a query using IS
            // NULL will not match these rows.
            values.put("MaxVersion", "null");
            values.put("MaxKeyboard","null");
            values.put("MinVersion", "null");
            values.put("MinKeyboard","null");
            values.put("FlashFile", file);
            database.insert("Firmware", null, values);

        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog("Database is locked: "+ sqLiteException.getMessage());

        }
        finally
        {
            close();
        }
    }

    /**
     * Finds the highest stored firmware version that is 60 or greater
     * @param firmwareVersion current firmware version (not used in the query)
     * @param electronicVersion current electronic version (not used in the query)
     *
     * @return highest firmware version of 60 or greater
     */
    public String checkForGen4Criteria(String firmwareVersion,String electronicVersion)
    {
        Firmware firmware;

        try
        {
            open();

            // Descending order with a limit of "1" keeps only the highest FirmwareVer that meets
            // the 60 threshold.
            Cursor cursor = database.query("Firmware", new String[]{"FirmwareVer"},"FirmwareVer >= 60",null,null,null,"FirmwareVer DESC", "1");
            cursor.moveToFirst();

            // When no row qualifies, cursorToFirmware skips the empty cursor and the returned
            // version is whatever an unset Firmware gives.
            firmware = cursorToFirmware(cursor, "FirmwareVer");
            cursor.close();
            close();

            return firmware != null ? firmware.getFirmwareVer() : "";
        }
        catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog(this.getClass().getName() + " error: " + sqLiteException.getMessage());
            close();
            // Returns null only on an exception, so callers must handle both this and the
            // empty-table case.
            return null;
        }
    }

    /**
     * retrieves all the entries in Firmware table
     *
     * @return list of Firmware objects
     */
    public List<Firmware> getAllEntries()
    {
        List<Firmware> firmwares = new ArrayList<>();
        Firmware fware;

        try
        {
            open();

             Cursor cursor = database.query("Firmware", allColumns, null, null, null,null, null);

            // On an empty table moveToFirst fails, isAfterLast is already true, and an empty list
            // is returned.
            cursor.moveToFirst();

            while(!cursor.isAfterLast())
            {
                fware = cursorToFirmware(cursor);
                fware.setFirmwareVer(cursor.getString(cursor.getColumnIndex("FirmwareVer")));
                fware.setElectronicVer(cursor.getString(cursor.getColumnIndex("ElectronicVer")));
                fware.setFirmware(cursor.getBlob(cursor.getColumnIndex("FlashFile")));
                firmwares.add(fware);
                cursor.moveToNext();
            }

            cursor.close();
        }
        catch(Exception sqLiteException){
            // Rows added before an exception stay in the list, so a failure can return a partial
            // list instead of an empty one.
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return firmwares;
    }

    /**
     * retrieves mataching record of electronic version
     *
     * @param electronicVer electronic version to look for
     * @return highest firmware version stored for that electronic version
     */
    public String getFirmwareForElectronicVer(String electronicVer)
    {
        Firmware fware ;

        try
        {
            open();

            // The electronic version is passed as a bound argument, and the descending order with
            // limit "1" picks the highest firmware for it.
            Cursor cursor = database.query("Firmware", new String[] {"FirmwareVer"},"ElectronicVer = ?", new String[]{electronicVer}, null,null,"FirmwareVer DESC","1");
            cursor.moveToFirst();
            fware = cursorToFirmware(cursor, "FirmwareVer");
            cursor.close();

            close();
            // With no matching row this returns the version of an unset Firmware; null is returned
            // only on an exception.
            return  fware.getFirmwareVer();

        }
        catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog(this.getClass().getName() + " error: " + sqLiteException.getMessage());
            close();
            return null;
        }
    }

    /**
     * retrieves all available gen4 firmware versions
     *
     * @return list containing all Gen4 firmware versions
     */
    public ArrayList<String> getAllGen4Firmwares()
    {
        ArrayList<String> firmwares = new ArrayList<>();

        try
        {
            open();

            // There is no ORDER BY, so the list follows the order in which the database returns
            // rows.
            Cursor cursor = database.query("Firmware", new String[]{"FirmwareVer"},"FirmwareVer >= 60",null,null,null,null,null);

            cursor.moveToFirst();

            // while there are entries in cursor
            while(!cursor.isAfterLast())
            {
                firmwares.add(cursor.getString(cursor.getColumnIndex("FirmwareVer")));
                cursor.moveToNext();
            }

            cursor.close();
            // close() is called in both the try and the catch instead of a finally block.
            close();
        }
        catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog(this.getClass().getName() + " error: " + sqLiteException.getMessage());
            close();
        }

        return firmwares;
    }

    /**
     * Finds the highest gen4 firmware whose electronic version is at least the given keyboard version
     *
     * @return firmware version to be used for gen4
     */
    public String getFirmwareForKeyboardVer(String keyboardVer)
    {
        Firmware fware;

        try
        {
            open();

            // Example: with keyboardVer "3" and rows (61,"3"), (62,"2") and (62,"4"), the row
            // (62,"2") fails the ElectronicVer test, and the sort puts (62,"4") first, so "62" is
            // returned.
            Cursor cursor = database.query("Firmware", new String[] {"FirmwareVer"},"ElectronicVer >= ? AND FirmwareVer >= 60", new String[]{keyboardVer}, null,null,"FirmwareVer DESC, ElectronicVer DESC","1");

            // move to first entry in cursor
            cursor.moveToFirst();
            fware = cursorToFirmware(cursor, "FirmwareVer");
            cursor.close();
            close();

            return fware.getFirmwareVer();
        }
        catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog(this.getClass().getName() + " error: " + sqLiteException.getMessage());
            close();
            return null;
        }
    }

    /**
     * fetch flash file based on firmware version and electronic version
     *
     * @param firmwareVer firmware version to look for
     * @param electronicVer electronic version to look for
     * @return flash file blob
     */
    public byte[] getFlashFile(String firmwareVer, String electronicVer)
    {
        try
        {
            open();

            // Both versions must match exactly. If duplicate rows exist, the limit of "1" returns
            // the flash file of only one of them.
            Cursor cursor = database.query("Firmware", new String[]{"FlashFile"},"FirmwareVer = ? AND ElectronicVer = ?", new String[]{firmwareVer, electronicVer}, null,null,"FirmwareVer DESC","1");
            cursor.moveToFirst();
            Firmware firmware = cursorToFirmware(cursor, "FlashFile");
            cursor.close();
            close();

            // No matching row gives the blob of an unset Firmware; null comes back only on an
            // exception.
            return firmware.getFirmware();
        }
        catch(Exception sqLiteException)
        {
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);

            close();
            return null;
        }
    }

    /**
     * Clears table records
     *
     */
    public boolean clearFirmwareTable()
    {
        try
        {
            open();

            // Removes every row. A true result means only that delete did not throw, and the
            // finally block still runs before the value is returned.
            database.delete("Firmware", null, null);
           return true;

        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed clearFirmwareTable(): " + sqLiteException.getMessage());
            return false;

        }
        finally
        {
            close();
        }
    }

    /**
     * Deletes specified Firmware file in database
     *
     * @param firmwareVer Firmware version to be deleted
     */
    public void deletedFirmwareByFirmwareVer(String firmwareVer)
    {
        try
        {
            open();
            // Removes every row with this firmware version, whatever its electronic version.
            database.delete("Firmware", "FirmwareVer = ?", new String[] {firmwareVer});

        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);

        }
        finally
        {
            close();
        }
    }

    /**
     * Deletes all blobs matching an electronic version
     *
     * @param electricVervion Electronic version of files to be deleted
     */
    public void deleteFirmwareForElectronicVer(String electricVervion)
    {
        try
        {
            open();
            // Removes every row with this electronic version, whatever its firmware version.
            database.delete("Firmware", "ElectronicVer = ?", new String[] {electricVervion});

        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);

        }
        finally
        {
            close();
        }
    }

    /**
     * Obtains a gen4 flash file based on firmvare version string
     *
     * @param firmwareVer firmware version to check
     *
     * @return gen4 flashfile blob
     */
    public byte[] getGen4FlashFile(String firmwareVer)
    {
        byte[] bFile = null;

        try
        {
            open();
            // Matches on FirmwareVer alone, so when several electronic versions share it, one of
            // their flash files is returned.
            Cursor cursor = database.query("Firmware",new String[] {"FlashFile"},"FirmwareVer = ?", new String[]{firmwareVer}, null,null,"FirmwareVer DESC","1");
            cursor.moveToFirst();
            Firmware fware = cursorToFirmware(cursor,"FlashFile");
            cursor.close();
            close();
            bFile = fware.getFirmware();
            return bFile;
        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), true);
            close();
        }
        // Reached only after an exception, when bFile is still null.
        return bFile;
    }

    public String getGen4FirmwareByFirmwareVer(String firmwareVersion)
    {
        Firmware fware;

        try
        {
            open();
            // With no ORDER BY this only tests for a matching row; when one exists the same
            // version string comes back.
            Cursor cursor = database.query("Firmware",new String[] {"FirmwareVer"},"FirmwareVer = ?", new String[]{firmwareVersion}, null,null,null,"1");
            cursor.moveToFirst();
            fware = cursorToFirmware(cursor,"FirmwareVer");
            cursor.close();
            close();

            return  fware.getFirmwareVer();
        } catch(Exception sqLiteException){
            LogHelper.logExceptionEventAnalytics(sqLiteException, this.getClass().getSimpleName(), false);
            AppData.debuglog(this.getClass().getName() + " error: " + sqLiteException.getMessage());
            close();
        }
        return null;
    }

    public static Lockbox getLockbox() {
        return oLockbox;
    }

    public static void setLockbox(Lockbox lockbox) {
        oLockbox = lockbox;
    }
}
