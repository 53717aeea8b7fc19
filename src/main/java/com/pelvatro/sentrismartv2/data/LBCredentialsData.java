/*
 * Picks and stores lockbox credentials kept as fixed-width uppercase hex strings in the
 * LBCredentials SQLite table. replaceLBCredentials splits each 64-character credential into
 * columns and rewrites the whole table in one transaction. selectedLBCredential and
 * cursorToLBCredential join the columns back in the same field order. selectedLBCredential reads
 * box fields from a caller's map, prefers a reset-to-defaults credential from AppData, and
 * otherwise searches the table in a fixed priority order; it writes the chosen credential, its MAC
 * and an owner-privs flag back into that map. hasOwnerPrivs tests the owner-privs permission bit
 * of one owner credential, and every instance fetches the writable database from the shared
 * DatabaseHelper in its constructor, while close() leaves it open.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.LBCredentials;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 
 *         This class contains methods that are related to table LBCredentials.<br>
 * 
 */
public class LBCredentialsData
{
    /**
     * Set by open(), which the constructor calls, and stays null if that call throws; the query
     * methods read it without reopening, except replaceLBCredentials, which calls open() again.
     */
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();
    /**
     * Holds the last value selectedLBCredential read from AppData.getResetToDefaults for the box
     * serial, uppercased when it is used to build a credential; being static, it is shared by all
     * instances and readable by other classes after each selection.
     */
    public static String tempLBResetCreds = null;

    /**
     * Credential layout as hex character offsets: type 0–1, ID 2–9, zone 10–11, expires 12–19,
     * epoch offset 20–27, epoch divisor 28–35 and permissions 36–39 make up the 40-character body;
     * the MAC starts at 40 and the extended region code at 56.
     */
    private static final int LB_CREDENTIALS_LEN = 40;
    private static final int LB_CREDENTIALS_TYPE_POS = 0;
    private static final int LB_CREDENTIALS_TYPE_LEN = 2;
    /**
     * Values of the Type column: box serial credentials, owner credentials (also searched with
     * borrower IDs), and region credentials matched on ExtRegCode.
     */
    private static final String LB_CRED_TYPE_LBSN = "00";
    private static final String LB_CRED_TYPE_OWNER = "01";
    private static final String LB_CRED_TYPE_REGION = "02";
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

    /**
     * Permissions is four hex characters, so it holds 16 bits; the flags below are single bits of
     * that value once it is parsed to an int.
     */
    private static final int LB_CREDENTIALS_PERMISSIONS_POS = 36;
    private static final int LB_CREDENTIALS_PERMISSIONS_LEN = 4;
    /**
     * Only ENABLE_OWNER_PRIVS and REQUIRE_CBS_CODE are tested in this class.
     */
    public static final int LB_CREDENTIALS_ENABLE_OWNER_PRIVS = 1;
    public static final int LB_CREDENTIALS_REQUIRE_CBS_CODE = 2;
    public static final int LB_CREDENTIALS_ONLY_ACCESS_OWNED_BOXES = 4;
    public static final int LB_CREDENTIALS_UNUSED_9 = 8;
    public static final int LB_CREDENTIALS_UNUSED_8 = 16;
    public static final int LB_CREDENTIALS_UNUSED_7 = 32;
    public static final int LB_CREDENTIALS_UNUSED_6 = 64;
    public static final int LB_CREDENTIALS_UNUSED_5 = 128;
    public static final int LB_CREDENTIALS_OVERRIDE_LOCKACL = 256;
    public static final int LB_CREDENTIALS_UNUSED_4 = 512;
    public static final int LB_CREDENTIALS_UNUSED_3 = 1024;
    public static final int LB_CREDENTIALS_NO_KEY_DOOR = 2048;
    public static final int LB_CREDENTIALS_NO_SHACKLE = 4096;
    public static final int LB_CREDENTIALS_UNUSED_2 = 8192;
    public static final int LB_CREDENTIALS_UNUSED_1 = 16384;
    public static final int LB_CREDENTIALS_OVERRIDE_ATM = 32768;

    /**
     * Fields after the 40-character body: a 16-character MAC, then an 8-character extended region
     * code, for 64 characters in all.
     */
    private static final int LB_CREDENTIALS_MAC_POS = 40;
    private static final int LB_CREDENTIALS_MAC_LEN = 16;

    private static final int LB_CREDENTIALS_EXTREGCODE_POS = 56;
    private static final int LB_CREDENTIALS_EXTREGCODE_LEN = 8;

    /***
     * Select the best lbcredential based on region code & zone
     * 
     * @param hmLBData
     *            Data hash map
     * @return True if selection was successful
     */
    public boolean selectedLBCredential(HashMap<String, String> hmLBData)
    {
        // Same selection, with the fallback to the first owner credential allowed.
        return selectedLBCredential(hmLBData, false);
    }

    /**
     * Select the best set of credentials based on region code & zone. Do not default to the first OwnerID credential if noFallback is set.
     * 
     * @param hmLBData
     *            Data hash map
     * @param noFallback
     *            true to prevent falling back to the first OwnerID credential
     * @return True if selection was successful
     */
    public boolean selectedLBCredential(HashMap<String, String> hmLBData, boolean noFallback)
    {
        // Returns true when the map has a non-empty box serial and owner ID and no exception
        // occurs, even if no credential was found. The chosen credential is reported through the
        // map keys lbcredentials, lbcredentialsmac and lbcredentialsownerprivs, which hold empty
        // strings and "false" when nothing was chosen.
        Cursor cursor;
        String sHexData = "";
        String sHexDataMAC = "";
        boolean csOwnerPrivs = false;
        boolean returnval = false;
        boolean credentialFound = false;

        String sLBSN;
        String sLBSNNumber;
        String sOwnerID;
        String sRgnCode;
        String sZone;
        boolean firmwareGreaterOrEqualTo33;
        // Replaced below either by the map's borrower ID or by FFFFFFFF, the value for which the
        // borrower lookup is skipped.
        String borrowerID = "";

        try
        {
            sLBSN = hmLBData.get("lbsn");
            sLBSNNumber = null;

            if (sLBSN != null && !sLBSN.equals(""))
            {
                // Converts the serial through BluetoothLeService into the string matched against
                // the ID column of type 00 credentials; a missing or empty serial leaves
                // sLBSNNumber null, which blocks selection below.
                sLBSNNumber = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(sLBSN, true));

            }

            // The region lookup key is extendedregioncode followed by zone, compared with the
            // stored ExtRegCode column.
            sRgnCode = hmLBData.get("extendedregioncode");
            sZone = hmLBData.get("zone");
            sOwnerID = hmLBData.get("ownerid");
            firmwareGreaterOrEqualTo33 = false;

            // A non-numeric firmwarever makes parseInt throw; the catch below then returns false
            // and the credential outputs stay empty.
            if (hmLBData.containsKey("firmwarever") && Integer.parseInt(hmLBData.get("firmwarever")) >= 33)
            {
                firmwareGreaterOrEqualTo33 = true;
            }
            // Borrower IDs are taken only from firmware 33 upward; for older firmware or a missing
            // key, FFFFFFFF is used and the borrower step does not run.
            if (firmwareGreaterOrEqualTo33 && hmLBData.containsKey("borrowerid"))
            {
                borrowerID = hmLBData.get("borrowerid");
            }
            else
            {
                borrowerID = "FFFFFFFF";
            }

            // Selection proceeds only with a converted serial; the owner check next can turn this
            // back to false.
            if (sLBSNNumber != null && !sLBSNNumber.equals("") && true)
            {
                returnval = true;
            }
            // A missing owner ID overrides the serial check, so both are required before any
            // lookup.
            if (sOwnerID == null || sOwnerID.equals(""))
            {
                returnval = false;
            }
            // Looked up even when returnval is false, so tempLBResetCreds is refreshed on every
            // call, but it is only used when both IDs are present.
            tempLBResetCreds = AppData.getResetToDefaults(sLBSN);
            if (returnval && tempLBResetCreds != null)
            {
                tempLBResetCreds = tempLBResetCreds.toUpperCase();
                // Reassembles the first 40 characters field by field, which equals characters 0–39
                // of the reset string. The string must be at least 56 characters long, or
                // substring throws and the catch reports failure. This path skips the table, so
                // lbcredentialsrequirecbs is left untouched and owner privs stay false.
                sHexData = tempLBResetCreds.substring(LB_CREDENTIALS_TYPE_POS, LB_CREDENTIALS_TYPE_POS + LB_CREDENTIALS_TYPE_LEN) + tempLBResetCreds.substring(LB_CREDENTIALS_ID_POS, LB_CREDENTIALS_ID_POS + LB_CREDENTIALS_ID_LEN) + tempLBResetCreds.substring(LB_CREDENTIALS_ZONE_POS, LB_CREDENTIALS_ZONE_POS + LB_CREDENTIALS_ZONE_LEN) + tempLBResetCreds.substring(LB_CREDENTIALS_EXPIRES_POS, LB_CREDENTIALS_EXPIRES_POS + LB_CREDENTIALS_EXPIRES_LEN)
                        + tempLBResetCreds.substring(LB_CREDENTIALS_EPOCH_OFFSET_POS, LB_CREDENTIALS_EPOCH_OFFSET_POS + LB_CREDENTIALS_EPOCH_OFFSET_LEN) + tempLBResetCreds.substring(LB_CREDENTIALS_EPOCH_DIVISOR_POS, LB_CREDENTIALS_EPOCH_DIVISOR_POS + LB_CREDENTIALS_EPOCH_DIVISOR_LEN) + tempLBResetCreds.substring(LB_CREDENTIALS_PERMISSIONS_POS, LB_CREDENTIALS_PERMISSIONS_POS + LB_CREDENTIALS_PERMISSIONS_LEN);
                sHexDataMAC = tempLBResetCreds.substring(LB_CREDENTIALS_MAC_POS, LB_CREDENTIALS_MAC_POS + LB_CREDENTIALS_MAC_LEN);
                credentialFound = true;
            }

            // Searches the table in priority order: box serial credential, borrower owner
            // credential, owner ID credential, then region-and-zone credential. Each later query
            // runs only while nothing has been found, so the current cursor holds the match
            // whenever one exists.
            if (returnval && !credentialFound)
            {
                // First look for box lbsn credential
                cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? AND ID = ?", new String[] { LB_CRED_TYPE_LBSN, sLBSNNumber }, null, null, null);
                if (cursor.getCount() > 0)
                    credentialFound = true;

                // look for the owner borrower id only if the lbsn is not found (requires firmware 33 or later)
                if (!credentialFound && !borrowerID.equals("FFFFFFFF"))
                {
                    // When the map's allowteammemberownerprivs is "0", the borrower's owner
                    // credential is searched only if the borrower ID equals SessionAuth's user
                    // RCID string. When the key is absent or has any other value, it is searched
                    // for any borrower.
                    if (!hmLBData.containsKey("allowteammemberownerprivs") || !hmLBData.get("allowteammemberownerprivs").equals("0") || borrowerID.equals(new SessionAuth(LockboxData.getIsGen4()).getUserRCIDString()))
                    {
                        // Each new query replaces the cursor, so the previous one is closed first
                        // to release it.
                        cursor.close();
                        cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? AND ID = ?", new String[] { LB_CRED_TYPE_OWNER, borrowerID }, null, null, null);
                        if (cursor.getCount() > 0)
                            credentialFound = true;
                    } // check to see if lbcc supports team member owner privs
                }

                // look for the owner id only if the lbsn and borrowerid is not
                // found
                if (!credentialFound)
                {
                    // Applies the same team-member rule as the borrower step, this time to the
                    // box's owner ID.
                    if (!hmLBData.containsKey("allowteammemberownerprivs") || !hmLBData.get("allowteammemberownerprivs").equals("0") || sOwnerID.equals(new SessionAuth(LockboxData.getIsGen4()).getUserRCIDString()))
                    {
                        cursor.close();
                        cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? AND ID = ?", new String[] { LB_CRED_TYPE_OWNER, sOwnerID }, null, null, null);
                        if (cursor.getCount() > 0)
                            credentialFound = true;
                    } // check to see if lbcc supports team member owner privs
                } // if credential hasn't already been selected

                // The region step needs both a region code and a zone; e.g. region "0012AB" and
                // zone "03" query ExtRegCode "0012AB03".
                if (sRgnCode != null && !sRgnCode.equals("") && (sZone != null && !sZone.equals("")))
                {
                    if (!credentialFound)
                    {
                        cursor.close();
                        cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? AND ExtRegCode = ?", new String[] { LB_CRED_TYPE_REGION, sRgnCode + sZone }, null, null, null);
                        if (cursor.getCount() > 0)
                            credentialFound = true;
                    }
                }

                // credentialFound is only set by a query that returned rows, so the count test
                // repeats that check on the current cursor.
                if (!credentialFound || cursor.getCount() <= 0)
                {
                    // If no credential was found, use the first owner credential
                    if (!noFallback)
                    {
                        cursor.close();
                        // With no ORDER BY, the single owner row is whichever one SQLite yields
                        // first, so the fallback choice is not tied to any field value.
                        cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? ", new String[] { LB_CRED_TYPE_OWNER }, null, null, null, "1" /* limit to 1 credential */);
                        if (cursor.getCount() > 0)
                        {
                            // Builds the same 40-character body as the reset path from the
                            // columns, with the MAC kept apart.
                            cursor.moveToFirst();
                            sHexData = cursor.getString(cursor.getColumnIndex("Type"));
                            sHexData += cursor.getString(cursor.getColumnIndex("ID"));
                            sHexData += cursor.getString(cursor.getColumnIndex("Zone"));
                            sHexData += cursor.getString(cursor.getColumnIndex("Expires"));
                            sHexData += cursor.getString(cursor.getColumnIndex("EpochOffset"));
                            sHexData += cursor.getString(cursor.getColumnIndex("EpochDivisor"));
                            sHexData += cursor.getString(cursor.getColumnIndex("Permissions"));
                            sHexDataMAC = cursor.getString(cursor.getColumnIndex("MAC"));

                            // We're falling back to OwnerID so don't send CBS code in EUOA packets
                            hmLBData.put("lbcredentialsrequirecbs", "0");
                            // A fallback credential clears both CBS flags in the map, so later
                            // packets are built without a CBS code; owner privs stay false because
                            // its permissions are not parsed.
                            hmLBData.put("cbsenabled", "0");
                        }
                    } // else do not default to OwnerID
                }
                else
                {
                    // The current cursor is the credential matched by the priority search.
                    cursor.moveToFirst();
                    sHexData = cursor.getString(cursor.getColumnIndex("Type"));
                    sHexData += cursor.getString(cursor.getColumnIndex("ID"));
                    sHexData += cursor.getString(cursor.getColumnIndex("Zone"));
                    sHexData += cursor.getString(cursor.getColumnIndex("Expires"));
                    sHexData += cursor.getString(cursor.getColumnIndex("EpochOffset"));
                    sHexData += cursor.getString(cursor.getColumnIndex("EpochDivisor"));
                    sHexData += cursor.getString(cursor.getColumnIndex("Permissions"));
                    sHexDataMAC = cursor.getString(cursor.getColumnIndex("MAC"));

                    /*
                     * Manage cs override of owner privs. Check for known flags that require CBS code
                     */
                    String sPermissionsHex = cursor.getString(cursor.getColumnIndex("Permissions"));
                    if (!sPermissionsHex.equals(""))
                    {
                        // Parses with the same call and flag as hasOwnerPrivs, so both agree on
                        // bit positions.
                        int permissions = BluetoothLeService.lbNumberToJavaNumber(sPermissionsHex, true).intValue();
                        // Only ever sets lbcredentialsrequirecbs to "1"; when the bit is clear,
                        // the map keeps whatever value it already had.
                        boolean requiresCBSCode = ((permissions & LB_CREDENTIALS_REQUIRE_CBS_CODE) == LB_CREDENTIALS_REQUIRE_CBS_CODE);
                        if (requiresCBSCode)
                        {
                            hmLBData.put("lbcredentialsrequirecbs", "1");
                        }

                        // E.g. a parsed value of 3 sets both this flag and the CBS requirement,
                        // while 2 sets only the CBS requirement.
                        if ((permissions & LB_CREDENTIALS_ENABLE_OWNER_PRIVS) == LB_CREDENTIALS_ENABLE_OWNER_PRIVS)
                        {
                            csOwnerPrivs = true;
                        }
                    }
                }

                // Closes whichever cursor is current; earlier ones were closed as they were
                // replaced.
                cursor.close();
            }
        }
        catch (Exception e)
        {
            // Any failure, including a bad firmware number or a short reset string, ends with
            // false; the finally block still writes whatever outputs were built before the
            // failure.
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.debuglog("Failed selectedLBCredential(): " + e.getMessage());
            returnval = false;
        }
        finally
        {
            // Runs on every path, so the three output keys are always present in the map after a
            // call, overwriting earlier values.
            hmLBData.put("lbcredentials", sHexData);
            hmLBData.put("lbcredentialsmac", sHexDataMAC);
            hmLBData.put("lbcredentialsownerprivs", String.valueOf(csOwnerPrivs));
        }

        return returnval;
    } // selectedLBCredential

    /**
     * 
     * LBCredentialsData - Constructor
     * 
     * 
     */
    public LBCredentialsData()
    {
        // Opens the database at construction so instance methods can query at once; a failure is
        // only logged and leaves database null.
        try
        {
            open();
        }
        catch (Exception ex)
        {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
        }
    }

    /**
     * 
     * cursorToLBCredential
     * 
     * 
     * @return LBCredentials built from the current cursor row
     */
    private LBCredentials cursorToLBCredential(Cursor cursor)
    {
        // Joins all nine columns in layout order, rebuilding the 64-character string that
        // replaceLBCredentials split apart.
        LBCredentials lbcredential = new LBCredentials();
        lbcredential.setCredential(cursor.getString(cursor.getColumnIndex("Type")) + cursor.getString(cursor.getColumnIndex("ID")) + cursor.getString(cursor.getColumnIndex("Zone")) + cursor.getString(cursor.getColumnIndex("Expires")) + cursor.getString(cursor.getColumnIndex("EpochOffset")) + cursor.getString(cursor.getColumnIndex("EpochDivisor")) + cursor.getString(cursor.getColumnIndex("Permissions")) + cursor.getString(cursor.getColumnIndex("MAC")) + cursor.getString(cursor.getColumnIndex("ExtRegCode")));
        return lbcredential;
    }

    /**
     * 
     * replaceLBCredentials - Replace all the current LBCREDENTIALS records with the new list provided.
     * 
     * @param jaLBCredentials
     *            JSONArray of credentials in hex form
     * @return boolean Success replacing table
     */
    public static boolean replaceLBCredentials(JSONArray jaLBCredentials)
    {
        // Deletes every stored credential, then inserts each 64-character entry of the array;
        // entries of any other length are skipped without affecting the result.
        ContentValues values;
        boolean bReturn = true;
        LBCredentialsData ccObject;
        String sCredential, sType, sID, sZone, sExpires, sEpochOffset, sEpochDivisor, sPermissions, sMAC, sExtRegCode;

        // The constructor opens the database; an existing table is then emptied, otherwise the
        // database is passed to DatabaseHelper.onCreate, and that path leaves bReturn true.
        ccObject = new LBCredentialsData();

        // clear or create LBCredentials table
        if (ccObject.checkLBCredentialsTableExists())
            bReturn = ccObject.clearLBCredentialsTable();
        else
            ccObject.dbHelper.onCreate(ccObject.database);

        // Inserts are attempted only if the clear succeeded.
        if (bReturn)
        {
            try
            {
                // Fetches the writable database from the helper again before starting the
                // transaction.
                ccObject.open();

                // All inserts run in one transaction: the finally block ends it, and only a run
                // that reaches setTransactionSuccessful is committed. An exception rolls back
                // every insert, but the clear above stays done because it ran outside the
                // transaction.
                ccObject.database.beginTransaction();
                for (int i = 0; i < jaLBCredentials.length(); i++)
                {
                    // Stored fields are uppercase, and lookups compare with =, which in SQLite is
                    // case-sensitive for text by default.
                    sCredential = jaLBCredentials.getString(i).toUpperCase();
                    // The length must be 40 + 16 + 8 = 64; e.g. a 56-character string without the
                    // region code is skipped.
                    if (sCredential.length() == LB_CREDENTIALS_LEN + LB_CREDENTIALS_MAC_LEN + LB_CREDENTIALS_EXTREGCODE_LEN)
                    {
                        sType = sCredential.substring(LB_CREDENTIALS_TYPE_POS, LB_CREDENTIALS_TYPE_POS + LB_CREDENTIALS_TYPE_LEN);
                        sID = sCredential.substring(LB_CREDENTIALS_ID_POS, LB_CREDENTIALS_ID_POS + LB_CREDENTIALS_ID_LEN);
                        sZone = sCredential.substring(LB_CREDENTIALS_ZONE_POS, LB_CREDENTIALS_ZONE_POS + LB_CREDENTIALS_ZONE_LEN);
                        sExpires = sCredential.substring(LB_CREDENTIALS_EXPIRES_POS, LB_CREDENTIALS_EXPIRES_POS + LB_CREDENTIALS_EXPIRES_LEN);
                        sEpochOffset = sCredential.substring(LB_CREDENTIALS_EPOCH_OFFSET_POS, LB_CREDENTIALS_EPOCH_OFFSET_POS + LB_CREDENTIALS_EPOCH_OFFSET_LEN);
                        sEpochDivisor = sCredential.substring(LB_CREDENTIALS_EPOCH_DIVISOR_POS, LB_CREDENTIALS_EPOCH_DIVISOR_POS + LB_CREDENTIALS_EPOCH_DIVISOR_LEN);
                        sPermissions = sCredential.substring(LB_CREDENTIALS_PERMISSIONS_POS, LB_CREDENTIALS_PERMISSIONS_POS + LB_CREDENTIALS_PERMISSIONS_LEN);
                        sMAC = sCredential.substring(LB_CREDENTIALS_MAC_POS, LB_CREDENTIALS_MAC_POS + LB_CREDENTIALS_MAC_LEN);
                        sExtRegCode = sCredential.substring(LB_CREDENTIALS_EXTREGCODE_POS, LB_CREDENTIALS_EXTREGCODE_POS + LB_CREDENTIALS_EXTREGCODE_LEN);

                        values = new ContentValues();
                        values.put("Type", sType);
                        values.put("ID", sID);
                        values.put("Zone", sZone);
                        values.put("Expires", sExpires);
                        values.put("EpochOffset", sEpochOffset);
                        values.put("EpochDivisor", sEpochDivisor);
                        values.put("Permissions", sPermissions);
                        values.put("MAC", sMAC);
                        values.put("ExtRegCode", sExtRegCode);

                        // insert returns the new row ID or -1; bReturn is reassigned for each row,
                        // so after the loop it reflects the last row inserted.
                        long id = ccObject.database.insert("LBCredentials", null, values);
                        if (id > -1)
                            bReturn = true;
                        else
                        {
                            bReturn = false;
                            AppData.debuglog("Error inserting LBCredentials record");
                        }

                    } // each LB Credential
                } // foreach lb credential

                // Reached whenever no exception was thrown, so rows whose insert returned -1 do
                // not stop the commit of the others.
                ccObject.database.setTransactionSuccessful();
            }
            catch (Exception e)
            {
                LogHelper.logExceptionEventAnalytics(e, LBCredentialsData.class.getSimpleName(), true);
                AppData.debuglog("Failed LBCredentials::replaceLBCredentials: " + e.getMessage());
                bReturn = false;
            }
            finally
            {
                // Ends the transaction on every path, committing or rolling back as marked; the
                // close() that follows does nothing.
                ccObject.database.endTransaction();
                ccObject.close();
            }
        } // if credentials table was cleared or created

        return bReturn;
    } // replaceLBCredentials

    /**
     * 
     * checkLBCredentialsTableExists
     * 
     * 
     * @return boolean Success checking for table
     */
    public boolean checkLBCredentialsTableExists()
    {
        // Queries SQLite's schema catalogue for a table entry named LBCredentials; any row means
        // the table exists.
        String query = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
        Cursor cursor = null;
        boolean bReturn = false;

        try
        {
            cursor = database.rawQuery(query, new String[] { "table", "LBCredentials" });
            if (cursor.getCount() > 0)
                bReturn = true;

            cursor.close();
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            bReturn = false;
            AppData.debuglog("Failed checkLBCredentialsTableExists(): " + e.getMessage());
        }
        finally
        {
            // close() does nothing, so the database stays usable for the clear or create step that
            // follows in replaceLBCredentials.
            close();
        }

        return bReturn;
    } // checkLBCredentialsTableExists

    /**
     * 
     * clearLBCredentialsTable
     * 
     * 
     * @return boolean Success clearing table
     */
    public boolean clearLBCredentialsTable()
    {
        boolean bReturn = true;

        try
        {
            // A null where clause removes every row but keeps the table.
            database.delete("LBCredentials", null, null);
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.debuglog("Failed clearLBCredentialsTable(): " + e.getMessage());
            bReturn = false;
        }
        return bReturn;
    } // clearLBCredentialsTable

    /**
     * Does nothing; the shared database stays open
     */
    public void close()
    {
    }

    /**
     * 
     * getAllEntries
     * 
     * 
     * @return List of used lbCredentials
     */
    public List<LBCredentials> getAllEntries()
    {
        // Returns one entry per row; an empty table gives an empty list, because moveToFirst on no
        // rows leaves the cursor after the last row.
        List<LBCredentials> list = new ArrayList<LBCredentials>();

        Cursor cursor = database.query("LBCredentials", new String[] { "*" }, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            LBCredentials lbcredential = cursorToLBCredential(cursor);
            // Replaces the credential with a label holding type, ID and region code, followed by
            // the string form of the object built just before, so these entries no longer hold the
            // bare 64-character string.
            lbcredential.setCredential("Type: " + cursor.getString(cursor.getColumnIndex("Type")) + " ID: " + cursor.getString(cursor.getColumnIndex("ID")) + " Rgn: " + cursor.getString(cursor.getColumnIndex("ExtRegCode")) + ": "
                    + lbcredential);
            list.add(lbcredential);
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /***
     * Query validity of provided user for owner privs.
     * 
     * @param userID
     *            owner ID to look up
     * @return boolean True if the owner credential grants owner privs, otherwise False
     */
    public boolean hasOwnerPrivs(String userID)
    {
        // Returns true only when an owner (type 01) row exists for userID and bit 1 of its parsed
        // permissions is set; a null or empty ID, no row, empty permissions or any exception gives
        // false.
        Cursor cursor;
        String sHexData = "";
        String sHexDataMAC = "";
        boolean csOwnerPrivs = false;

        try
        {
            if (userID != null && !userID.equals(""))
            {
                // LBCredentials - look for the owner id
                cursor = database.query("LBCredentials", new String[] { "*" }, "Type = ? AND ID = ?", new String[] { LB_CRED_TYPE_OWNER, userID }, null, null, null);
                if (cursor.getCount() > 0 && cursor.getCount() > 0)
                {
                    // If several rows share the ID, the first one SQLite returns decides.
                    cursor.moveToFirst();
                    sHexData = cursor.getString(cursor.getColumnIndex("Type")) + cursor.getString(cursor.getColumnIndex("ID")) + cursor.getString(cursor.getColumnIndex("Zone")) + cursor.getString(cursor.getColumnIndex("Expires")) + cursor.getString(cursor.getColumnIndex("EpochOffset")) + cursor.getString(cursor.getColumnIndex("EpochDivisor"))
                            + cursor.getString(cursor.getColumnIndex("Permissions"));
                    sHexDataMAC = cursor.getString(cursor.getColumnIndex("MAC"));
                    String sPermissionsHex = cursor.getString(cursor.getColumnIndex("Permissions"));
                    if (!sPermissionsHex.equals(""))
                    {
                        // Uses the same parse as selectedLBCredential, so both agree on bit
                        // positions.
                        int permissions = BluetoothLeService.lbNumberToJavaNumber(sPermissionsHex, true).intValue();
                        if ((permissions & LB_CREDENTIALS_ENABLE_OWNER_PRIVS) == LB_CREDENTIALS_ENABLE_OWNER_PRIVS)
                        {
                            csOwnerPrivs = true;
                        }
                    }

                }
            } // if userID is valid
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
            AppData.debuglog("Failed hasOwnerPrivs(): " + e.getMessage());
            csOwnerPrivs = false;
        }

        return csOwnerPrivs;
    } // hasOwnerPrivs

    /**
     * Open the writable database
     */
    public void open()
    {
        // Fetches the writable database from the shared helper; called by the constructor and
        // again by replaceLBCredentials.
        database = dbHelper.getWritableDatabase();
    }
}
