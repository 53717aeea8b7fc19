/*
 * Stores lock-box credentials that arrive as JSON in the RecalibrationCredentials SQLite table and
 * reads them back for Bluetooth use. replaceRecalibrationCredentials empties or creates the table.
 * It then splits each 64 hex-character credential into fixed-width columns using the position and
 * length constants, and inserts them in one transaction. The read methods rebuild strings from
 * those columns. The list methods join every column, while selectedRecalCredential picks a row by
 * type and hex serial and writes its leading fields and MAC into the caller's map. Each instance
 * gets its database from the DatabaseHelper singleton in the constructor.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.RecalibrationCredentialsList;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.RecalibrationCredentials;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecalibrationCredentialsData {
    //  == Defines related to locking box credential definitions ==
    private static final int LB_CREDENTIALS_TYPE_POS = 0;
    /**
     * Offsets and widths are counted in hex characters. Together they tile the credential without
     * gaps: type 0-1, ID 2-9, zone 10-11, expires 12-19, epoch offset 20-27, epoch divisor 28-35,
     * permissions 36-39, MAC 40-55 and ExtRegCode 56-63, which is 64 characters in all.
     */
    private static final int LB_CREDENTIALS_TYPE_LEN = 2;
    private static final int LB_CREDENTIALS_ID_POS = 2;
    private static final int LB_CREDENTIALS_ID_LEN = 8;
    private static final int LB_CREDENTIALS_ZONE_POS = 10;
    private static final int LB_CREDENTIALS_ZONE_LEN = 2;
    private static final int LB_CREDENTIALS_EXPIRES_POS = 12;
    private static final int LB_CREDENTIALS_EXPIRES_LEN = 8;
    private static final int LB_CREDENTIALS_EPOCH_OFFSET_POS = 20;
    private static final int LB_CREDENTIALS_EPOCH_OFFSET_LEN = 8;
    private static final int LB_CREDENTIALS_EPOCH_DIVISOR_POS = 28;
    private static final int LB_CREDENTIALS_EPOCH_DIVISOR_LEN = 8;
    private static final int LB_CREDENTIALS_PERMISSIONS_POS = 36;
    private static final int LB_CREDENTIALS_PERMISSIONS_LEN = 4;
    private static final int LB_CREDENTIALS_MAC_POS = 40;
    private static final int LB_CREDENTIALS_MAC_LEN = 16;
    private static final int LB_CREDENTIALS_EXTREGCODE_POS = 56;
    private static final int LB_CREDENTIALS_EXTREGCODE_LEN = 8;
    /**
     * Equals the combined width of the seven fields ahead of the MAC (characters 0 through 39),
     * which is also the length of the string selectedRecalCredential assembles.
     */
    private static final int LB_CREDENTIALS_LEN = 40;

    // LB Credential type (hex1-2)
    private static final String LB_CRED_TYPE_LBSN = "00";
    /**
     * Values of the two-character type field; selectedRecalCredential filters on the "00" value
     * only.
     */
    private static final String LB_CRED_TYPE_OWNER = "01";
    private static final String LB_CRED_TYPE_REGION = "02";

    // LB Credential permissions masks (hex 1-2)
    public static final int LB_CREDENTIALS_REQUIRE_CBS_CODE = 0x0002;
    /**
     * Bit masks over the 16-bit value that the four hex-digit permissions field can hold. Each
     * constant in this block and the next is a distinct single bit, and together the two blocks
     * cover all sixteen bits.
     */
    public static final int LB_CREDENTIALS_ONLY_ACCESS_OWNED_BOXES = 0x0004;
    public static final int LB_CREDENTIALS_OVERRIDE_LOCKACL = 0x0100;
    public static final int LB_CREDENTIALS_ENABLE_OWNER_PRIVS = 0x0001;
    public static final int LB_CREDENTIALS_NO_KEY_DOOR = 0x0800;
    public static final int LB_CREDENTIALS_NO_SHACKLE = 0x1000;
    public static final int LB_CREDENTIALS_OVERRIDE_ATM = 0x8000;

    public static final int LB_CREDENTIALS_UNUSED_9 = 0x0008;
    public static final int LB_CREDENTIALS_UNUSED_8 = 0x0010;
    public static final int LB_CREDENTIALS_UNUSED_7 = 0x0020;
    public static final int LB_CREDENTIALS_UNUSED_6 = 0x0040;
    public static final int LB_CREDENTIALS_UNUSED_5 = 0x0080;
    public static final int LB_CREDENTIALS_UNUSED_4 = 0x0200;
    public static final int LB_CREDENTIALS_UNUSED_3 = 0x0400;
    public static final int LB_CREDENTIALS_UNUSED_2 = 0x2000;
    public static final int LB_CREDENTIALS_UNUSED_1 = 0x4000;

    private static RecalibrationCredentialsList activityValue;
    /**
     * Shared handle for every query and write in this class. It is set by open(), which the
     * constructor calls, and stays open because close() does nothing.
     */
    private SQLiteDatabase database;
    /**
     * Taken once per instance from the helper singleton, so every instance works through the same
     * helper.
     */
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();

    /**
     * Constructor
     */
    public RecalibrationCredentialsData() {
        // A failed open is only logged. The database field then stays null, and later calls on it
        // throw; the methods that catch exceptions report that as false or as an empty result.
        try {
            open();
        }
        catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("RecalibrationCredentialsData: Failed SQLite db open: " + e.getMessage());
        }
    }

    /**
     * Convert a database cursor row to a internal recalibration credential structure
     * @param cursor Query cursor to use
     * @return Internal recalibration credential
     */
    private RecalibrationCredentials cursorToRecalibrationCredential(Cursor cursor) {
        // Output order is LBSN, then UTCExpiration, then the nine credential columns in their
        // original order. Because the columns tile the credential, the tail is the stored 64
        // upper-case characters rejoined.
        RecalibrationCredentials recalibration = new RecalibrationCredentials();
        recalibration.setCredential(cursor.getString(cursor.getColumnIndex("LBSN")) +
                                    cursor.getString(cursor.getColumnIndex("UTCExpiration")) +
                                    cursor.getString(cursor.getColumnIndex("Type")) +
                                    cursor.getString(cursor.getColumnIndex("ID")) +
                                    cursor.getString(cursor.getColumnIndex("Zone")) +
                                    cursor.getString(cursor.getColumnIndex("Expires")) +
                                    cursor.getString(cursor.getColumnIndex("EpochOffset")) +
                                    cursor.getString(cursor.getColumnIndex("EpochDivisor")) +
                                    cursor.getString(cursor.getColumnIndex("Permissions")) +
                                    cursor.getString(cursor.getColumnIndex("MAC")) +
                                    cursor.getString(cursor.getColumnIndex("ExtRegCode")));

        return recalibration;
    }

    /**
     * The recalibration credentials are passed in a JSON array; each entry holds the
     * "LBSN", "UTCExpiration" and "LBCredential" (64 hex characters) fields.
     *
     * @param jsonArray JSON array of the recalibration credentials
     * @return Database error code (true = OK, false = Error)
     */
    public static boolean replaceRecalibrationCredentials(JSONArray jsonArray) {
        // Starts false, so if clearing the old rows fails, the insert phase is skipped entirely.
        boolean retVal = false;
        // The constructor opens the database, so the table check below can run at once.
        RecalibrationCredentialsData dataInterface = new RecalibrationCredentialsData();
        JSONObject recalCredential;
        long newRow;
        String externalID;
        String utcExpiration;
        String credential;
        String lockboxType;
        String id;
        String zone;
        String expires;
        String epochOffset;
        String epochDivisor;
        String permissions;
        String macHex;
        String extRegCode;

        // A missing table, or an existence check that threw, leads to dbHelper.onCreate on the
        // open database, with retVal set to true.
        if (dataInterface.checkRecalibrationCredentialsTableExists()) {
            // Clear out the old entries
            retVal = dataInterface.clearRecalibrationCredentialsTable();
        } else {
            // Create the table if it is not there
            dataInterface.dbHelper.onCreate(dataInterface.database);
            retVal = true;
        }

        if (retVal) {
            try {
                // Reassigns the handle from the helper's writable database before the transaction
                // begins.
                dataInterface.open();
                // All inserts share one transaction. endTransaction in the finally block rolls it
                // back unless setTransactionSuccessful was reached, so any exception discards
                // every row of this batch. The delete above ran before this transaction, so a
                // rollback leaves the table empty.
                dataInterface.database.beginTransaction();

                // An empty array inserts nothing, commits, and returns the true left by the clear
                // or create step.
                for (int loop = 0; loop < jsonArray.length(); loop++) {
                    // We will place the fields into the database by parsing them first
                    recalCredential = jsonArray.getJSONObject(loop);
                    // getString throws when a key is missing, which aborts the whole batch through
                    // the catch below.
                    externalID = recalCredential.getString("LBSN");
                    utcExpiration = recalCredential.getString("UTCExpiration");
                    // Upper-casing here makes every stored hex column upper case, whatever case
                    // the JSON used.
                    credential = recalCredential.getString("LBCredential").toUpperCase();
                    // A credential of any other length is skipped with no insert and no log, and
                    // leaves retVal unchanged.
                    if (credential.length() == 64) {
                        // Each field is the substring from POS up to POS+LEN, for example ID at 2
                        // to 10 and ExtRegCode at 56 to 64. The type field starts at index 0,
                        // which equals LB_CREDENTIALS_TYPE_POS.
                        lockboxType = credential.substring(0, RecalibrationCredentialsData.LB_CREDENTIALS_TYPE_POS + RecalibrationCredentialsData.LB_CREDENTIALS_TYPE_LEN);
                        id = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_ID_POS, RecalibrationCredentialsData.LB_CREDENTIALS_ID_POS + RecalibrationCredentialsData.LB_CREDENTIALS_ID_LEN);
                        zone = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_ZONE_POS, RecalibrationCredentialsData.LB_CREDENTIALS_ZONE_POS + RecalibrationCredentialsData.LB_CREDENTIALS_ZONE_LEN);
                        expires = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_EXPIRES_POS, RecalibrationCredentialsData.LB_CREDENTIALS_EXPIRES_POS + RecalibrationCredentialsData.LB_CREDENTIALS_EXPIRES_LEN);
                        epochOffset = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_OFFSET_POS, RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_OFFSET_POS + RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_OFFSET_LEN);
                        epochDivisor = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_DIVISOR_POS, RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_DIVISOR_POS + RecalibrationCredentialsData.LB_CREDENTIALS_EPOCH_DIVISOR_LEN);
                        permissions = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_PERMISSIONS_POS, RecalibrationCredentialsData.LB_CREDENTIALS_PERMISSIONS_POS + RecalibrationCredentialsData.LB_CREDENTIALS_PERMISSIONS_LEN);
                        macHex = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_MAC_POS, RecalibrationCredentialsData.LB_CREDENTIALS_MAC_POS + RecalibrationCredentialsData.LB_CREDENTIALS_MAC_LEN);
                        extRegCode = credential.substring(RecalibrationCredentialsData.LB_CREDENTIALS_EXTREGCODE_POS, RecalibrationCredentialsData.LB_CREDENTIALS_EXTREGCODE_POS + RecalibrationCredentialsData.LB_CREDENTIALS_EXTREGCODE_LEN);

                        // Setup the fields for insert
                        ContentValues recalibrationCredentialsFields = new ContentValues();
                        recalibrationCredentialsFields.put("LBSN", externalID);
                        recalibrationCredentialsFields.put("UTCExpiration", utcExpiration);
                        recalibrationCredentialsFields.put("Type", lockboxType);
                        recalibrationCredentialsFields.put("ID", id);
                        recalibrationCredentialsFields.put("Zone", zone);
                        recalibrationCredentialsFields.put("Expires", expires);
                        recalibrationCredentialsFields.put("EpochOffset", epochOffset);
                        recalibrationCredentialsFields.put("EpochDivisor", epochDivisor);
                        recalibrationCredentialsFields.put("Permissions", permissions);
                        recalibrationCredentialsFields.put("MAC", macHex);
                        recalibrationCredentialsFields.put("ExtRegCode", extRegCode);

                        // Insert the fields
                        newRow = dataInterface.database.insert("RecalibrationCredentials", null, recalibrationCredentialsFields);
                        // insert reports failure by returning -1 rather than throwing. A failed
                        // row is logged but stops neither the loop nor the commit.
                        if (newRow != -1) {
                            retVal = true;
                        } else {
                            retVal = false;
                            AppData.debuglog("Error inserting RecalibrationCredentials record");
                        }
                    }
                }

                dataInterface.database.setTransactionSuccessful();
            } catch (Exception e) {
                retVal = false;
                LogHelper.logExceptionEventAnalytics(e, "RecalibrationCredentialsData", false);
                AppData.debuglog("Failed RecalibrationCreditionalsData::replaceRecalibrationCredentials: " + e.getMessage());
            } finally {
                // Runs on both success and failure. close() leaves the database open for later
                // calls.
                dataInterface.database.endTransaction();
                dataInterface.close();
            }
        }

        return retVal;
    }

    /**
     * This method will determine if the recalibration credentail database exists
     *
     * @return Exists (true/false)
     */
    public boolean checkRecalibrationCredentialsTableExists() {
        boolean retval = false;

        try {
            String countQuery = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
            // Bound parameters match the exact table name in sqlite_master; any returned row means
            // the table exists.
            Cursor cursor = database.rawQuery(countQuery, new String[]{"table", "RecalibrationCredentials"});
            retval = cursor.getCount() > 0;
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed checkLBCredentialsTableExists(): " + e.getMessage());
        } finally
        {
            // close() does nothing, so the handle stays usable for the caller's next step, such as
            // clearing the table.
            close();
        }

        return retval;
    }

    /**
     * Delete all recalibration credential entries
     *
     * @return true/false
     */
    public boolean clearRecalibrationCredentialsTable() {
        boolean retval = false;

        try {
            // A null where clause deletes every row. The deleted count is not checked, so an
            // already empty table still yields true.
            this.database.delete("RecalibrationCredentials", null, null);
            retval = true;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed clearLBCredentialsTable(): " + e.getMessage());
        }

        return retval;
    }

    /**
     * The database is kept open; nothing is closed here
     */
    public void close() {
    }

    /**
     * Get all of the entries in the recalibration credentials table
     * @return The list of credentials to recalibrate with
     */
    public List<RecalibrationCredentials> getAllEntries() {
        // Uses the handle opened by the constructor without calling open(). There is no catch
        // here, so a query failure reaches the caller.
        List<RecalibrationCredentials> contacts = new ArrayList<RecalibrationCredentials>();

        String[] tableColumns = {"*"};
        Cursor cursor = database.query("RecalibrationCredentials", tableColumns, null, null, null, null,null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            RecalibrationCredentials recalibration = cursorToRecalibrationCredential(cursor);
            // Replaces the joined credential with a labelled line: the Type, ID and ExtRegCode
            // columns followed by the object's own string form, via string concatenation.
            recalibration.setCredential("Type: " + cursor.getString(cursor.getColumnIndex("Type")) + " ID: " + cursor.getString(cursor.getColumnIndex("ID")) + " Rgn: " + cursor.getString(cursor.getColumnIndex("ExtRegCode")) + ": " + recalibration);
            contacts.add(recalibration);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();

        return contacts;
    }

    /**
     * Get all the recalibration credentials for a lock box by serial number
     *
     * @param lockBoxSerialNumber Lock box to get credentials for
     * @return Recalibration credentials
     */
    public ArrayList<RecalibrationCredentials> getRecalibrationCredsByLBSN(String lockBoxSerialNumber) {
        ArrayList<RecalibrationCredentials> recalibrationList = new ArrayList<RecalibrationCredentials>();

        try {
            // Reopens first, so the handle is refreshed from the helper before the query.
            open();
            String[] tableColumns = {"*"};
            // Matches the LBSN column as stored from the JSON, not the hex ID column inside the
            // credential.
            String whereClause = "LBSN = ?";
            String[] args = {lockBoxSerialNumber};

            Cursor cursor = database.query("RecalibrationCredentials", tableColumns, whereClause, args, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                RecalibrationCredentials recalibration = new RecalibrationCredentials();
                // Same join as cursorToRecalibrationCredential: LBSN, UTCExpiration and the nine
                // credential columns.
                recalibration.setCredential(cursor.getString(cursor.getColumnIndex("LBSN")) +
                                            cursor.getString(cursor.getColumnIndex("UTCExpiration")) +
                                            cursor.getString(cursor.getColumnIndex("Type")) +
                                            cursor.getString(cursor.getColumnIndex("ID")) +
                                            cursor.getString(cursor.getColumnIndex("Zone")) +
                                            cursor.getString(cursor.getColumnIndex("Expires")) +
                                            cursor.getString(cursor.getColumnIndex("EpochOffset")) +
                                            cursor.getString(cursor.getColumnIndex("EpochDivisor")) +
                                            cursor.getString(cursor.getColumnIndex("Permissions")) +
                                            cursor.getString(cursor.getColumnIndex("MAC")) +
                                            cursor.getString(cursor.getColumnIndex("ExtRegCode")));
                recalibrationList.add(recalibration);
                cursor.moveToNext();
            }

            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            // On error, any rows already added are still returned. An unknown serial simply yields
            // an empty list.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        } finally
        {
            close();
        }

        return recalibrationList;
    }

    /**
     * Open the database
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Determine the credentials to use for Bluetooth communications
     *
     * @param parameters Parameters that has all of the necessary information to find the correct credentials
     * @return True if it worked, false otherwise
     */
    public boolean selectedRecalCredential(HashMap<String,String> parameters) {
        // Starts true and is cleared by each failed precondition. The checks do not return early,
        // so the serial and the owner are both tested.
        boolean result = true;
        String lbsn = parameters.get("lbsn");
        String lbsnHex = null;
        String ownerUID = parameters.get("ownerid");
        String credentials = "";
        String credentialsMAC = "";
        Cursor cursor;
        int recalcount = 0;

        try {
            if ((lbsn != null) && (lbsn.equals("") == false)) {
                // Convert serial number to hex for comparing
                byte[] hexByteArray = BluetoothLeService.numberToByteString(lbsn, true);
                lbsnHex = BluetoothLeService.byteArrayToString(hexByteArray);
                if ((lbsnHex == null) || (lbsnHex.equals("")))
                    result = false;
            } else {
                result = false;
            }
            // ownerid only has to be non-empty; the lookup below does not use it.
            if ((ownerUID == null)||(ownerUID.equals("")))
                result = false;

            if (result) {
                // Query the locking box credentials database
                String[] tableColumns = {"*"};
                String whereClause = "Type = ? AND ID = ?";
                // Only rows with the "00" type and an ID equal to the converted serial qualify.
                String[] args = {LB_CRED_TYPE_LBSN, lbsnHex};
                // Ascending string order on UTCExpiration puts the earliest value first, and only
                // that first row is used.
                String orderBy = "UTCExpiration ASC";

                cursor = database.query("RecalibrationCredentials", tableColumns, whereClause, args, null, null, orderBy);
                // With no matching row, result stays true and the map receives empty strings for
                // the credential and the MAC.
                recalcount = cursor.getCount();
                if (recalcount > 0)
                {
                    // Get the first entry
                    cursor.moveToFirst();
                    // Joins the first seven fields, 2+8+2+8+8+8+4 = 40 characters, the same as
                    // LB_CREDENTIALS_LEN. ExtRegCode is left out and the MAC is returned
                    // separately.
                    credentials = cursor.getString(cursor.getColumnIndex("Type"));
                    credentials += cursor.getString(cursor.getColumnIndex("ID"));
                    credentials += cursor.getString(cursor.getColumnIndex("Zone"));
                    credentials += cursor.getString(cursor.getColumnIndex("Expires"));
                    credentials += cursor.getString(cursor.getColumnIndex("EpochOffset"));
                    credentials += cursor.getString(cursor.getColumnIndex("EpochDivisor"));
                    credentials += cursor.getString(cursor.getColumnIndex("Permissions"));
                    credentialsMAC = cursor.getString(cursor.getColumnIndex("MAC"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Logged and reported as false; the map is then left unchanged.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed selectedRecalCredential(): " + e.getMessage());
            result = false;
        }

        // Results go back through the caller's map, and owner privileges are always written as
        // "false" here.
        if (result) {
            parameters.put("lbcredentials", credentials);
            parameters.put("lbcredentialsmac", credentialsMAC);
            parameters.put("lbcredentialsownerprivs", String.valueOf(false));
        }

        return result;
    }
}
