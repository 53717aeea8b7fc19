/*
 * Stores server-issued lockbox credentials in the SQLite table Gen4Credentials and checks them
 * before use. replaceGen4Credentials slices each fixed-width credential string into columns and
 * rewrites the whole table. hasOwnerPrivs and selectedGen4Credential look a row up by lockbox
 * serial number, then by group code, rebuild the signed part from its columns and pass it to
 * validateGen4Credential. That method checks an SHA256withRSA signature with the public key from
 * AppData, and the permission flags are read only after it passes. Every instance uses the
 * writable database of the DatabaseHelper singleton, opened in the constructor.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.Gen4Credentials;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class Gen4CredentialsData {

    /**
     * Bit masks over the number parsed from the Permissions column, tested with AND; for example
     * flags 0x0014 carry both the owner bit 0x0004 and the transfer bit 0x0010.
     */
    public static final int GEN4_CREDENTIALS_ALLOW_KEY_DOOR = 0x0001;
    public static final int GEN4_CREDENTIALS_ALLOW_SHACKLE = 0x0002;
    public static final int GEN4_CREDENTIALS_OWNER_PRIVS = 0x0004;
    public static final int GEN4_CREDENTIALS_CHECKIN_PRIVS = 0x0008;
    public static final int GEN4_CREDENTIALS_TRANSFER_PRIVS = 0x0010;

    /**
     * Counted in characters of the credential string, not bytes; it is the tail that
     * replaceGen4Credentials stores as ServerSig and that validateGen4Credential(String) splits
     * off.
     */
    public static final int GEN4_CREDENTIALS_SERVER_SIG_LEN = 512;

    /**
     * Field widths, counted in characters of the credential string; each feeds the offsets below.
     */
    private static final int GEN4_CREDENTIALS_ID_LEN = 8;
    private static final int GEN4_CREDENTIALS_TYPE_LEN = 2;
    private static final int GEN4_CREDENTIALS_PERMISSIONS_LEN = 4;
    private static final int GEN4_CREDENTIALS_START_TIME_LEN = 8;
    private static final int GEN4_CREDENTIALS_END_TIME_LEN = 8;
    private static final int GEN4_CREDENTIALS_MAC_LEN = 32;
    private static final int GEN4_CREDENTIALS_SLUUID_LEN = 8;
    private static final int GEN4_CREDENTIALS_LEN = 38;

    /**
     * Each offset adds the previous field's width: SLUUID 0, Type 8, ID 10, Permissions 18, Starts
     * 22, Expires 30, MAC 38, signature 70, so a full credential is 70 + 512 = 582 characters.
     * Changing any width shifts every later field and the accepted length.
     */
    private static final int GEN4_CREDENTIALS_SLUUID_POS = 0;
    private static final int GEN4_CREDENTIALS_TYPE_POS = GEN4_CREDENTIALS_SLUUID_POS + GEN4_CREDENTIALS_SLUUID_LEN;
    private static final int GEN4_CREDENTIALS_ID_POS = GEN4_CREDENTIALS_TYPE_POS + GEN4_CREDENTIALS_TYPE_LEN;
    private static final int GEN4_CREDENTIALS_PERMISSIONS_POS = GEN4_CREDENTIALS_ID_POS + GEN4_CREDENTIALS_ID_LEN;
    private static final int GEN4_CREDENTIALS_START_TIME_POS = GEN4_CREDENTIALS_PERMISSIONS_POS + GEN4_CREDENTIALS_PERMISSIONS_LEN;
    private static final int GEN4_CREDENTIALS_END_TIME_POS = GEN4_CREDENTIALS_START_TIME_POS + GEN4_CREDENTIALS_START_TIME_LEN;
    private static final int GEN4_CREDENTIALS_MAC_POS = GEN4_CREDENTIALS_END_TIME_POS + GEN4_CREDENTIALS_END_TIME_LEN;
    private static final int GEN4_CREDENTIALS_SERVER_SIG_POS = GEN4_CREDENTIALS_MAC_POS + GEN4_CREDENTIALS_MAC_LEN;

    /**
     * Values of the Type column: type 00 rows are matched against the converted serial number,
     * type 01 rows against the converted group code.
     */
    private static final String GEN4_CRED_TYPE_LBSN = "00";
    private static final String GEN4_CRED_TYPE_GROUP = "01";

    // Database fields
    private SQLiteDatabase database;
    /**
     * Taken from DatabaseHelper.getInstance(), so every instance works through the same helper.
     */
    private DatabaseHelper dbHelper;

    /**
     * Opens the database at once; a failure is only logged, and database then stays null.
     */
    public Gen4CredentialsData() {

        dbHelper = DatabaseHelper.getInstance();

        try {
            open();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
    }

    /**
     * Joins the columns in the order SLUUID, Type, ID, Starts, Expires, Permissions, MAC,
     * ServerSig; getAllEntries is its only caller, and it overwrites this value.
     */
    private Gen4Credentials cursorToGen4redential(Cursor cursor) {

        Gen4Credentials credential = new Gen4Credentials();

        credential.setCredential(cursor.getString(cursor.getColumnIndex("SLUUID")) +
                cursor.getString(cursor.getColumnIndex("Type")) +
                cursor.getString(cursor.getColumnIndex("ID")) +
                cursor.getString(cursor.getColumnIndex("Starts")) +
                cursor.getString(cursor.getColumnIndex("Expires")) +
                cursor.getString(cursor.getColumnIndex("Permissions")) +
                cursor.getString(cursor.getColumnIndex("MAC")) +
                cursor.getString(cursor.getColumnIndex("ServerSig")));


        return credential;
    }

    /**
     * Replaces the table with the server's array: the table is emptied, or created if missing, and
     * then every accepted entry is inserted inside one transaction. Returns false if clearing
     * fails or any exception occurs; otherwise it returns the result of the last attempted insert.
     * An empty array, or one with no entry of the right length, leaves an empty table and returns
     * true.
     */
    public static boolean replaceGen4Credentials(JSONArray credentials) {
        boolean bSuccess = true;
        String credential;
        String sluuid;
        String type;
        String id;
        String startTime;
        String endTime;
        String permissions;
        String mAC;
        String serverSignature;

        // Replace entire table with what we got back from the server
        // Clean table
        Gen4CredentialsData data = new Gen4CredentialsData();

        // Ensure Gen4Credentials table exists
        if (data.checkGen4CredentialsTableExists())
            bSuccess = data.clearGen4CredentialsTable();
        else {
            // When the table is missing, the open database goes to the helper's onCreate and there
            // is nothing to clear.
            data.dbHelper.onCreate(data.database);
            bSuccess = true;
        }

        // The delete above ran outside the transaction started below, so an exception during the
        // inserts rolls back only the inserts and leaves the table empty.
        if (bSuccess) {

            try {
                data.open();

                // Without setTransactionSuccessful, the endTransaction in the finally block
                // discards every insert made in this loop.
                data.database.beginTransaction();
                for (int lp = 0; lp < credentials.length(); lp++) {

                    // Entries are upper-cased before slicing, so every stored column holds
                    // upper-case letters.
                    credential = credentials.getString(lp).toUpperCase();

                    // Parse credential
                    if (credential.length() == GEN4_CREDENTIALS_SERVER_SIG_POS + GEN4_CREDENTIALS_SERVER_SIG_LEN) {
                        // Only entries of exactly 582 characters get here; others are skipped
                        // without touching bSuccess. Example: characters 8 to 9 become Type, 10 to
                        // 17 ID, 18 to 21 Permissions and 70 to 581 ServerSig.
                        sluuid = credential.substring(GEN4_CREDENTIALS_SLUUID_POS, GEN4_CREDENTIALS_SLUUID_POS + (GEN4_CREDENTIALS_SLUUID_LEN));
                        type = credential.substring(GEN4_CREDENTIALS_TYPE_POS, GEN4_CREDENTIALS_TYPE_POS + (GEN4_CREDENTIALS_TYPE_LEN));
                        id = credential.substring(GEN4_CREDENTIALS_ID_POS, GEN4_CREDENTIALS_ID_POS + (GEN4_CREDENTIALS_ID_LEN));
                        permissions = credential.substring(GEN4_CREDENTIALS_PERMISSIONS_POS, GEN4_CREDENTIALS_PERMISSIONS_POS + (GEN4_CREDENTIALS_PERMISSIONS_LEN));
                        startTime = credential.substring(GEN4_CREDENTIALS_START_TIME_POS, GEN4_CREDENTIALS_START_TIME_POS + (GEN4_CREDENTIALS_START_TIME_LEN));
                        endTime = credential.substring(GEN4_CREDENTIALS_END_TIME_POS, GEN4_CREDENTIALS_END_TIME_POS + (GEN4_CREDENTIALS_END_TIME_LEN));
                        mAC = credential.substring(GEN4_CREDENTIALS_MAC_POS, GEN4_CREDENTIALS_MAC_POS + (GEN4_CREDENTIALS_MAC_LEN));
                        serverSignature = credential.substring(GEN4_CREDENTIALS_SERVER_SIG_POS, GEN4_CREDENTIALS_SERVER_SIG_POS + (GEN4_CREDENTIALS_SERVER_SIG_LEN));

                        ContentValues values = new ContentValues();

                        values.put("SLUUID", sluuid);
                        values.put("Type", type);
                        values.put("ID", id);
                        // Columns are set by name, so the order of these puts does not matter; the
                        // order that counts is the one used when the signed payload is rebuilt.
                        values.put("Permissions", permissions);
                        values.put("Starts", startTime);
                        values.put("Expires", endTime);
                        values.put("MAC", mAC);
                        values.put("ServerSig", serverSignature);

                        long insertId = data.database.insert("Gen4Credentials", null, values);

                        // Overwritten for each row, so after the loop it reflects only the last
                        // insert. A failed insert is logged but stops neither the loop nor the
                        // commit.
                        bSuccess = insertId > -1;

                        if (insertId == -1) {
                            AppData.debuglog("Error inserting Gen4Credentials record");
                        }
                    }
                }

                // Reached even when some inserts returned -1, so the rows that did insert are
                // committed.
                data.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "Gen4CredentialsData", true);
                AppData.debuglog("Failed Gen4Credentials::replaceGen4Credentials: " + e.getMessage());
                // The finally block still runs endTransaction without a successful mark, rolling
                // back the inserts, before this false is returned.
                return false;
            } finally {
                data.database.endTransaction();
                data.close();
            }

        }

        return bSuccess;
    }

    /**
     * Looks the table up by name in sqlite_master. A query error is logged and reported as false,
     * which sends replaceGen4Credentials down the create path.
     */
    public boolean checkGen4CredentialsTableExists() {

        boolean exists = false;

        try {
            String queryStr = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
            Cursor c = database.rawQuery(queryStr, new String[]{"table", "Gen4Credentials"});
            exists = (c.getCount() > 0);
            c.close();

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed checkGen4CredentialsTableExists(): " + e.getMessage());
        } finally {
            close();
        }

        return exists;
    }

    /**
     * A null where clause deletes every row; the result is false only when delete throws.
     */
    public boolean clearGen4CredentialsTable() {

        boolean result = true;

        try {
            database.delete("Gen4Credentials", null, null);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed clearGen4CredentialsTable(): " + e.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * Reads every row into a list. An empty table gives an empty list, because the cursor is
     * already after the last row. Unlike the other queries, errors here are not caught.
     */
    public List<Gen4Credentials> getAllEntries() {

        Gen4Credentials credential;
        List<Gen4Credentials> credentials = new ArrayList<Gen4Credentials>();

        Cursor cursor = database.query("Gen4Credentials", new String[]{"*"}, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            credential = cursorToGen4redential(cursor);

            // Replaces the joined credential with labelled text followed by the object's own
            // string value. The returned entries therefore hold text with labels, not the hex
            // credential.
            credential.setCredential("SLUUID" + ":" + cursor.getString(cursor.getColumnIndex("SLUUID")) +
                    "Type" + ": " + cursor.getString(cursor.getColumnIndex("Type")) + " " +
                    "ID" + ": " + cursor.getString(cursor.getColumnIndex("ID")) + " " +
                    "Starts" + ": " + cursor.getString(cursor.getColumnIndex("Starts")) + " " +
                    "Expires" + ": " + cursor.getString(cursor.getColumnIndex("Expires")) + " " +
                    "Permissions" + ": " + cursor.getString(cursor.getColumnIndex("Permissions")) + ": " +
                    credential);

            credentials.add(credential);
            cursor.moveToNext();
        }

        // Make sure to close the cursor
        cursor.close();

        return credentials;
    }

    /**
     * True only when lbsn and groupcode are both non-empty, a matching row exists, its signature
     * verifies and its owner bit is set on a row found by serial number. Every other case,
     * including an exception, gives false.
     */
    public boolean hasOwnerPrivs(String lbsn, String groupcode) {

        boolean hasPrivs = false;
        boolean server_sig_valid = false;
        String queryID = null;
        String groupQueryID = "FFFFFFFF";
        boolean canQuery;
        boolean validCredential = false;
        boolean foundByLbsn;

        try {
            if (null != lbsn && !lbsn.equals("")) {
                // The serial number is converted by the BluetoothLeService helpers into the form
                // stored in the ID column before matching.
                queryID = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(lbsn, true));
            }

            // A group code of FFFFFFFF is used as is, without conversion. A null or empty group
            // code makes groupQueryID null, which blocks the query even when a serial number is
            // given.
            if (null != groupcode && !groupcode.equals("")) {
                if (!groupcode.equals("FFFFFFFF")) {
                    groupQueryID = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(groupcode, true));
                }
            } else {
                groupQueryID = null;
            }

            canQuery = null != queryID && !queryID.equals("") && null != groupQueryID && !groupQueryID.equals("");

            if (canQuery) {
                // First lookup: a type 00 row whose ID equals the converted serial number.
                Cursor cursor = database.query("Gen4Credentials", new String[]{"*"}, "Type = ? AND ID = ?", new String[]{GEN4_CRED_TYPE_LBSN, queryID}, null, null, null);

                validCredential = cursor.getCount() > 0;
                foundByLbsn = validCredential;

                // If failed, lets try by group code
                if (null != groupQueryID && !groupQueryID.equals("") && !validCredential) {
                    cursor.close();

                    // Fallback lookup: a type 01 row for the group code, run only when the serial
                    // lookup found nothing.
                    cursor = database.query("Gen4Credentials", new String[]{"*"}, "Type = ? AND ID = ?", new String[]{GEN4_CRED_TYPE_GROUP, groupQueryID}, null, null, null);

                    validCredential = cursor.getCount() > 0;
                }

                if (validCredential && cursor.getCount() > 0) {
                    String credential = "";

                    // Verify the server signature
                    cursor.moveToFirst();
                    // Rebuilds the signed payload from the first matching row in layout order
                    // (SLUUID, Type, ID, Permissions, Starts, Expires, MAC). This gives back the
                    // first 70 characters that replaceGen4Credentials sliced, so reordering these
                    // lines changes the bytes that are verified.
                    credential = credential + (cursor.getString(cursor.getColumnIndex("SLUUID")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Type")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("ID")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Permissions")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Starts")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Expires")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("MAC")));

                    server_sig_valid = validateGen4Credential(credential, cursor.getString(cursor.getColumnIndex("ServerSig")));

                    if (server_sig_valid) {
                        String permissions = cursor.getString(cursor.getColumnIndex("Permissions"));
                        if (!permissions.equals("")) {
                            // Permissions are parsed only after the signature passes. For example,
                            // a parsed value of 0x0014 has the owner bit 0x0004 set.
                            int permissionsFlags = BluetoothLeService.lbNumberToJavaNumber(permissions, true).intValue();
                            // Owner privileges only count for a credential matched by lockbox serial number
                            hasPrivs = (foundByLbsn && (permissionsFlags & GEN4_CREDENTIALS_OWNER_PRIVS) == GEN4_CREDENTIALS_OWNER_PRIVS);
                        }
                    } else {
                        AppData.debuglog("Failed Gen 4 credential verification");
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed selectedGen4Credential(): " + e.getMessage());
        }

        return hasPrivs;
    }

    /**
     * In-out map: reads lbsn and groupcode, and on every return writes lbcredentials,
     * lbcredentialsownerprivs and lbcredentialstransferprivs, which default to an empty string and
     * false. Returns true when the lookup could run and either no row matched or the row's
     * signature verified. Returns false when an input is missing, the signature fails or an
     * exception occurs.
     */
    public boolean selectedGen4Credential(HashMap<String, String> retList) {

        boolean bSuccess = false;
        boolean has_owner_privs = false;
        boolean has_transfer_privs = false;
        String credential = "";
        String queryID = null;
        String groupQueryID = "FFFFFFFF";
        String lbsn, groupcode;
        boolean canQuery;
        boolean server_sig_valid = false;
        boolean found;
        boolean foundByLbsn;

        try {

            // First check if we have lbsn to search against
            lbsn = retList.get("lbsn");
            if (null != lbsn && !lbsn.equals("")) {
                queryID = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(lbsn, true));
            }

            // Check if we have group code to search against, this one used if no match on LBSN
            groupcode = retList.get("groupcode");
            if (null != groupcode && !groupcode.equals("")) {
                if (!groupcode.equals("FFFFFFFF")) {
                    groupQueryID = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(groupcode, true));
                }
            } else {
                groupQueryID = null;
            }

            // Both keys are needed; a serial number with no group code ends here with bSuccess
            // still false.
            canQuery = null != queryID && !queryID.equals("") && null != groupQueryID && !groupQueryID.equals("");

            // If can query, lets go search for this lockbox
            if (canQuery) {
                // Set before searching, so finding no credential for this lockbox still counts as
                // success, with an empty lbcredentials.
                bSuccess = true;

                // First see if we have lockbox credentials to match against
                Cursor cursor = database.query("Gen4Credentials", new String[]{"*"}, "Type = ? AND ID = ?", new String[]{GEN4_CRED_TYPE_LBSN, queryID}, null, null, null);

                found = cursor.getCount() > 0;
                foundByLbsn = found;

                // If failed, lets try by group code
                if (null != groupQueryID && !groupQueryID.equals("") && !found) {
                    cursor.close();

                    cursor = database.query("Gen4Credentials", new String[]{"*"}, "Type = ? AND ID = ?", new String[]{GEN4_CRED_TYPE_GROUP, groupQueryID}, null, null, null);

                    found = cursor.getCount() > 0;
                }

                if (found && cursor.getCount() > 0) {

                    // Verify the server signature
                    cursor.moveToFirst();
                    credential = credential + (cursor.getString(cursor.getColumnIndex("SLUUID")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Type")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("ID")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Permissions")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Starts")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("Expires")));
                    credential = credential + (cursor.getString(cursor.getColumnIndex("MAC")));

                    server_sig_valid = validateGen4Credential(credential, cursor.getString(cursor.getColumnIndex("ServerSig")));

                    if (server_sig_valid) {
                        String permissions = cursor.getString(cursor.getColumnIndex("Permissions"));
                        if (!permissions.equals("")) {
                            int permissionsFlags = BluetoothLeService.lbNumberToJavaNumber(permissions, true).intValue();
                            // Owner privileges only count for a credential matched by lockbox serial number
                            has_owner_privs = (foundByLbsn && (permissionsFlags & GEN4_CREDENTIALS_OWNER_PRIVS) == GEN4_CREDENTIALS_OWNER_PRIVS);
                            // Unlike owner privileges, transfer privileges hold whether the row
                            // was found by serial number or by group code. Example: flags 0x0010
                            // on a group row give transfer true and owner false.
                            has_transfer_privs = ((permissionsFlags & GEN4_CREDENTIALS_TRANSFER_PRIVS) == GEN4_CREDENTIALS_TRANSFER_PRIVS);
                        }
                    } else {
                        bSuccess = false;
                        AppData.debuglog("Failed Gen 4 credential verification");
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed selectedGen4Credential(): " + e.getMessage());
            bSuccess = false;
        }

        // Holds the payload without its signature. After a failed verification it still holds the
        // rebuilt payload, so only the return value shows whether it verified.
        retList.put("lbcredentials", credential);
        retList.put("lbcredentialsownerprivs", String.valueOf(has_owner_privs));
        retList.put("lbcredentialstransferprivs", String.valueOf(has_transfer_privs));

        return bSuccess;
    }

    /**
     * Treats the last more_data_len characters as the signature and the rest as the signed data.
     * Example: a 582-character credential with 512 splits into 70 characters of data and 512 of
     * signature. A more_data_len larger than the string makes substring throw, and nothing here
     * catches it.
     */
    public boolean validateGen4Credential(String credential, int more_data_len) {
        // Remove more data from the string
        String new_cred = credential.substring(0, credential.length() - more_data_len);
        String server_signature = credential.substring(credential.length() - more_data_len);

        return validateGen4Credential(new_cred, server_signature);
    }

    public boolean validateGen4Credential(String credential) {

        // Uses the standard 512-character signature tail.
        return validateGen4Credential(credential, GEN4_CREDENTIALS_SERVER_SIG_LEN);
    }

    /**
     * True only when AppData supplies a public key, it parses as an X.509 RSA key, and the
     * SHA256withRSA signature over the decoded credential verifies. Every failure path logs and
     * returns false.
     */
    private boolean validateGen4Credential(String credential, String server_signature) {

        boolean server_sig_valid = true;
        boolean continue_on = true;
        PublicKey publicKey = null;

        try {
            String key_str = AppData.getPublicKey();

            if (key_str != null && !key_str.equals("")) {
                // Remove begining and ending of string
                key_str = key_str.replace("-----BEGIN PUBLIC KEY-----\n", "");
                key_str = key_str.replace("-----END PUBLIC KEY-----\n", "");
                key_str = key_str.replace("\n", "");

                byte[] data = Base64.decode(key_str, Base64.DEFAULT);

                X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
                KeyFactory fact = KeyFactory.getInstance("RSA");
                publicKey = fact.generatePublic(spec);

            } else {
                continue_on = false;
                server_sig_valid = false;

                AppData.debuglog("Failed to get public key from AppData");
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            continue_on = false;
            server_sig_valid = false;

            AppData.debuglog("Failed creation of public key object: " + e.getMessage());
        }

        if (continue_on) {
            try {
                // Both the credential and the signature are hex text and go through
                // Lockbox.hexStringToByteArray before hashing and verifying.
                byte[] data = Lockbox.hexStringToByteArray(credential);

                // Get algorithm
                Signature sig = Signature.getInstance("SHA256withRSA");

                // Verify server signature
                sig.initVerify(publicKey);
                sig.update(data);
                server_sig_valid = sig.verify(Lockbox.hexStringToByteArray(server_signature));
            } catch (Exception e) {
                server_sig_valid = false;
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Failed signature.initVerify: " + e.getMessage());
            }
        }

        if (!server_sig_valid) {
            AppData.debuglog("Server signature invalid for credential: " + credential);
        }

        return server_sig_valid;
    }

}
