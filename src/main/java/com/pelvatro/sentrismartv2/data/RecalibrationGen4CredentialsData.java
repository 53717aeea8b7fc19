/*
 * Stores Gen4 recalibration credentials in the Gen4RecalibrationCredentials SQLite table and reads
 * them back to check signatures and permission bits. replaceGen4Credentials is the import path: it
 * empties the table, or runs the helper's onCreate when the table is missing, then splits each
 * 582-character LBCREDENTIAL string into eight columns inside one transaction.
 * selectedGen4Credential and hasOwnerPrivs look up rows of type "00" and test the Permissions
 * column against the bit flags declared here. selectedGen4Credential also checks the row's
 * signature with the RSA public key from AppData. Each instance opens the shared writable database
 * in its constructor, and close() does nothing, so the handle stays usable.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.RecalibrationCredentials;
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
import org.json.JSONObject;

public class RecalibrationGen4CredentialsData {
    /**
     * Writable handle set by open(). Every query and insert in this class goes through it, so it
     * stays null if the constructor's open() threw.
     */
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Values of the two-character Type column. The queries below match rows of type "00".
     */
    private static final String GEN4_CRED_TYPE_LBSN = "00";
    private static final String GEN4_CRED_TYPE_GROUP = "01";
    /**
     * Length in characters of the fields before the MAC (8+2+8+4+8+8 = 38), which is also the
     * offset where the MAC starts.
     */
    private static final int GEN4_CREDENTIALS_LEN = 38;
    private static final int GEN4_CREDENTIALS_ID_LEN = 8;
    private static final int GEN4_CREDENTIALS_MAC_LEN = 32;
    /**
     * Signature length in hex characters: 512 characters decode to 256 bytes.
     * validateGen4Credential(String) uses the same number as its default.
     */
    public static final int GEN4_CREDENTIALS_SERVER_SIG_LEN = 512;
    private static final int GEN4_CREDENTIALS_SLUUID_LEN = 8;
    private static final int GEN4_CREDENTIALS_START_TIME_LEN = 8;
    private static final int GEN4_CREDENTIALS_END_TIME_LEN = 8;
    private static final int GEN4_CREDENTIALS_PERMISSIONS_LEN = 4;
    private static final int GEN4_CREDENTIALS_TYPE_LEN = 2;
    /**
     * Start offsets in characters within LBCREDENTIAL, matching the substring bounds in
     * replaceGen4Credentials. Each offset is the previous offset plus that field's length: ID at
     * 10 = type at 8 + 2. The signature at 70 ends the string at 70 + 512 = 582.
     */
    private static final int GEN4_CREDENTIALS_SLUUID_POS = 0;
    private static final int GEN4_CREDENTIALS_TYPE_POS = 8;
    private static final int GEN4_CREDENTIALS_ID_POS = 10;
    private static final int GEN4_CREDENTIALS_PERMISSIONS_POS = 18;
    private static final int GEN4_CREDENTIALS_START_TIME_POS = 22;
    private static final int GEN4_CREDENTIALS_END_TIME_POS = 30;
    private static final int GEN4_CREDENTIALS_MAC_POS = 38;
    private static final int GEN4_CREDENTIALS_SERVER_SIG_POS = 70;

    // Permissions enumerated values
    public static final int GEN4_CREDENTIALS_ALLOW_KEY_DOOR = 0x01;
    /**
     * Bit flags tested against the decoded Permissions value with a mask, so several can be set at
     * once. For example, 0x14 grants both transfer (0x10) and owner (0x04) privileges.
     */
    public static final int GEN4_CREDENTIALS_ALLOW_SHACKLE = 0x02;
    public static final int GEN4_CREDENTIALS_OWNER_PRIVS = 0x04;
    public static final int GEN4_CREDENTIALS_CHECKIN_PRIVS = 0x08;
    public static final int GEN4_CREDENTIALS_TRANSFER_PRIVS = 0x10;

    /**
     * Opens the database at once so the instance can be queried without a separate open() call. A
     * failure is only logged, which leaves database null so later calls fail.
     */
    public RecalibrationGen4CredentialsData() {
        dbHelper = DatabaseHelper.getInstance();
        try {
            open();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
    }

    /**
     * Replaces the table contents with credentialArray, whose elements are JSON object strings
     * with an LBCREDENTIAL field. Returns false if clearing fails, if any element throws (bad JSON
     * or a missing field), or if the insert for the last accepted element fails. Elements whose
     * credential is not exactly 582 characters are skipped without changing the result, so an
     * array with none gives true.
     */
    public static boolean replaceGen4Credentials(JSONArray credentialArray) {
        boolean upgradeStatus = false;
        RecalibrationGen4CredentialsData mRecalibrationCredentialsData = new RecalibrationGen4CredentialsData();

        // checkGen4CredentialsTableExists calls close() in its finally block, but close() is
        // empty, so the same handle is still open for the delete below.
        if (mRecalibrationCredentialsData.checkGen4CredentialsTableExists()) {
            upgradeStatus = mRecalibrationCredentialsData.clearGen4CredentialsTable();
        } else {
            // With the table missing, the helper's onCreate is run directly on the open handle,
            // and the import then goes ahead.
            mRecalibrationCredentialsData.dbHelper.onCreate(mRecalibrationCredentialsData.database);
            upgradeStatus = true;
        }

        if (upgradeStatus) {
            try {
                // Re-fetches the writable handle. Any exception from here on is caught below and
                // turns the result into false.
                mRecalibrationCredentialsData.open();
                JSONObject tempObject;
                String tempCredentialData;
                String tempSluuid;
                String tempType;
                String tempId;
                String tempPermissions;
                String tempStarts;
                String tempExpires;
                String tempMac;
                String tempServerSig;


                // The inserts run in one transaction, so a thrown exception rolls all of them
                // back. The clear above ran before the transaction began and is not undone.
                mRecalibrationCredentialsData.database.beginTransaction();
                for (int lockboxindex = 0; lockboxindex < credentialArray.length(); lockboxindex++) {
                    // The whole element is upper-cased before parsing, which upper-cases the JSON
                    // keys as well. The lookup key must therefore be "LBCREDENTIAL" in capitals,
                    // and the stored values come out upper-case.
                    String tempLockboxData = credentialArray.getString(lockboxindex).toUpperCase();

                    tempObject = new JSONObject(tempLockboxData);
                    tempCredentialData = tempObject.getString("LBCREDENTIAL");
                    // 582 = 70 characters of fields plus the 512-character signature. Any other
                    // length is dropped without logging.
                    if (tempCredentialData.length() == 582) {
                        // These bounds follow the declared _POS/_LEN layout, so changing a field
                        // width means changing both the constants and these offsets.
                        tempSluuid = tempCredentialData.substring(0, 8);
                        tempType = tempCredentialData.substring(8, 10);
                        tempId = tempCredentialData.substring(10, 18);
                        tempPermissions = tempCredentialData.substring(18, 22);
                        tempStarts = tempCredentialData.substring(22, 30);
                        tempExpires = tempCredentialData.substring(30, 38);
                        tempMac = tempCredentialData.substring(38, 70);
                        tempServerSig = tempCredentialData.substring(70, 582);

                        ContentValues recalibrationCredentialData = new ContentValues();
                        recalibrationCredentialData.put("SLUUID", tempSluuid);
                        recalibrationCredentialData.put("Type", tempType);
                        recalibrationCredentialData.put("ID", tempId);
                        recalibrationCredentialData.put("Permissions", tempPermissions);
                        recalibrationCredentialData.put("Starts", tempStarts);
                        recalibrationCredentialData.put("Expires", tempExpires);
                        recalibrationCredentialData.put("MAC", tempMac);
                        recalibrationCredentialData.put("ServerSig", tempServerSig);

                        long rowId = mRecalibrationCredentialsData.database.insert("Gen4RecalibrationCredentials", null, recalibrationCredentialData);

                        // Each insert overwrites upgradeStatus, so the returned value reflects
                        // only the last inserted row. A failed insert stops neither the loop nor
                        // the commit.
                        upgradeStatus = rowId > -1;
                        if (rowId == -1) {  // insert failed
                            AppData.debuglog("Error inserting RecalibrationGen4CredentialsData::Gen4Credentials record");
                        }
                    }
                }
                // Marks the transaction for commit. endTransaction in the finally block commits
                // only if this line was reached and otherwise rolls back.
                mRecalibrationCredentialsData.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "RecalibrationCredentialsData", true);
                AppData.debuglog("Failed RecalibrationGen4CredentialsData::replaceGen4Credentials: " + e.getMessage());
                upgradeStatus = false;
            }
            finally {
                mRecalibrationCredentialsData.database.endTransaction();
                mRecalibrationCredentialsData.close();
            }
        }

        return upgradeStatus;
    }


    /**
     * Looks the table up by name in sqlite_master. Any error is logged and reported as false,
     * which makes replaceGen4Credentials call onCreate instead of clearing.
     */
    public boolean checkGen4CredentialsTableExists() {
        boolean retval = false;

        try {
            String query = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
            Cursor cursor = database.rawQuery(query, new String[] {"table", "Gen4RecalibrationCredentials"});
            int count = cursor.getCount();
            cursor.close();
            retval = (count > 0);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed RecalibrationGen4CredentialsData::checkGen4CredentialsTableExists(): " + e.getMessage());
        }
        finally {
            close();
        }

        return retval;
    }

    /**
     * Deletes every row (null where clause). Returns false only when delete throws, never based on
     * how many rows were removed.
     */
    public boolean clearGen4CredentialsTable() {
        boolean retval = true;

        try {
            database.delete("Gen4RecalibrationCredentials", null, null);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed RecalibrationGen4CredentialsData::clearGen4CredentialsTable(): " + e.getMessage());
            retval = false;
        }

        return retval;
    }

    /**
     * Has no body: the handle from open() is kept, so methods that call close() leave this
     * instance usable.
     */
    public void close() {
    }

    /**
     * Treats the last signatureLen characters as the signature and everything before them as the
     * signed data. For example, a 582-character credential with 512 splits into 70 data characters
     * and 512 signature characters. A string shorter than signatureLen makes substring throw, and
     * this overload does not catch it.
     */
    public boolean validateGen4Credential(String lbcredential, int signatureLen) {
        return validateGen4Credential(lbcredential.substring(0, lbcredential.length() - signatureLen), lbcredential.substring(lbcredential.length() - signatureLen ));
    }

    public boolean validateGen4Credential(String lbcredential) {
        return validateGen4Credential(lbcredential, 512);
    }

    /**
     * Returns true only when the PEM public key from AppData parses as an RSA X.509 key and
     * SHA256withRSA verification of the credential bytes succeeds. Every failure is logged and
     * yields false instead of throwing.
     */
    private boolean validateGen4Credential(String credentialString, String credentialSignatureString) {
        boolean retVal = false;
        PublicKey publicKey = null;

        try {
            String sPublicKey = AppData.getPublicKey();
            if ((sPublicKey != null) && (!sPublicKey.equals(""))) {
                // Strips the PEM armour so only the Base64 body is left. The BEGIN and END markers
                // are removed only when followed by a newline, and all remaining newlines are
                // dropped before decoding.
                String publicKeyPEM = sPublicKey.replace("-----BEGIN PUBLIC KEY-----\n", "");
                publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----\n", "");
                publicKeyPEM = publicKeyPEM.replace("\n", "");

                byte[] encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
                publicKey = keyFactory.generatePublic(keySpec);
                retVal = true;
            } else {
                AppData.debuglog("Failed to get public key from AppData");
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed creation of public key object: " + e.getMessage());
            retVal = false;
        }


        if (retVal) {
            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initVerify(publicKey);

                // Both strings are converted with Lockbox.hexStringToByteArray before hashing and
                // verifying. The field order of credentialString must therefore match the order
                // the signature was made over.
                signature.update(Lockbox.hexStringToByteArray(credentialString));

                retVal = signature.verify(Lockbox.hexStringToByteArray(credentialSignatureString));
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Failed signature.initVerify: " + e.getMessage());
                retVal = false;
            }
        }
        if (!retVal) {
            AppData.debuglog("Server signature invalid for credential: " + credentialString);
        }

        return retVal;
    }

    /**
     * Rebuilds one row as a single credential string by concatenating its columns. When each
     * column holds its stored width, the result is 582 characters.
     */
    private RecalibrationCredentials cursorToGen4redential(Cursor cursor) {
        RecalibrationCredentials credential = new RecalibrationCredentials();


        credential.setCredential(
                cursor.getString(cursor.getColumnIndex("SLUUID")) +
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
     * Deletes the type "00" row whose ID matches lockboxData "lbsn", after converting it with
     * BluetoothLeService.numberToByteString(..., true) and byteArrayToString. A group code must
     * also be present for the delete to run, though it is not part of the where clause; "FFFFFFFF"
     * is kept as is rather than converted. Returns true when both values are present and the
     * delete did not throw, whether or not a row matched.
     */
    public boolean deleteSelectedGen4Credential(HashMap<String, String> lockboxData) {
        boolean retval = true;

        try {
            String lbsnstr = lockboxData.get("lbsn");
            String groupcodestr = lockboxData.get("groupcode");

            if ((lbsnstr != null) && !lbsnstr.equals(""))
                lbsnstr = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(lbsnstr, true));
            else
                lbsnstr = null;

            if ((groupcodestr != null) && !groupcodestr.equals("")) {
                if (!groupcodestr.equals("FFFFFFFF"))
                    groupcodestr = BluetoothLeService.byteArrayToString(BluetoothLeService.numberToByteString(groupcodestr, true));
                else
                    groupcodestr = "FFFFFFFF";
            } else
                groupcodestr = null;

            if ((lbsnstr != null) && !lbsnstr.equals(""))
                retval = true;
            else
                retval = false;

            if ((groupcodestr == null) || groupcodestr.equals(""))
                retval = false;

            if (retval) {
                database.delete("Gen4RecalibrationCredentials",
                        "Type = ? AND ID = ?",
                        new String[]{GEN4_CRED_TYPE_LBSN, lbsnstr});
            }

        } catch (Exception e) {
            retval = false;
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed RecalibrationGen4CredentialsData::deleteSelectedGen4Credential " + e.getMessage());
        }

        return retval;
    }

    /**
     * Lists every row for display. Each entry's credential is first built by cursorToGen4redential
     * and then replaced by a labelled string. Exceptions are not caught here, and an empty table
     * gives an empty list because isAfterLast is already true after moveToFirst.
     */
    public List<RecalibrationCredentials> getAllEntries() {
        List<RecalibrationCredentials> allCredentials = new ArrayList<RecalibrationCredentials>();

        Cursor cursor = database.query("Gen4RecalibrationCredentials", new String[]{"*"}, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allCredentials.add(cursorToGen4redential(cursor));
            // The trailing term concatenates the list element itself, so that part of the text
            // comes from RecalibrationCredentials.toString(), evaluated before setCredential runs.
            allCredentials.get(allCredentials.size() - 1).setCredential(
                    "SLUUID:" + cursor.getString(cursor.getColumnIndex("SLUUID")) +
                            "Type: " + cursor.getString(cursor.getColumnIndex("Type")) +
                            " ID: " + cursor.getString(cursor.getColumnIndex("ID")) +
                            " Starts: " + cursor.getString(cursor.getColumnIndex("Starts")) +
                            " Expires: " + cursor.getString(cursor.getColumnIndex("Expires")) +
                            " Permissions: " + cursor.getString(cursor.getColumnIndex("Permissions")) +
                            ": " + allCredentials.get(allCredentials.size() - 1));
            cursor.moveToNext();
        }

        cursor.close();

        return allCredentials;
    }

    /**
     * Looks up the type "00" row whose ID equals assocaddr exactly, with no conversion. Returns
     * true when that row's Permissions value has the owner bit 0x04 set. Only the first matching
     * row is read. Null or empty input, no row, an empty Permissions value or any exception gives
     * false.
     */
    public boolean hasOwnerPrivs(String assocaddr) {
        boolean retval = false;

        try {

            if ((assocaddr != null) && !assocaddr.equals("")) {
                // lookup entry by id
                Cursor cursor = database.query("Gen4RecalibrationCredentials",
                        new String[]{"*"},
                        "Type = ? AND ID = ?",
                        new String[]{GEN4_CRED_TYPE_LBSN, assocaddr}, null, null, null);

                if (cursor.getCount() > 0) {
                    if (cursor.getCount() > 0) {
                        String credential = "";
                        cursor.moveToFirst();


                        credential += cursor.getString(cursor.getColumnIndex("SLUUID")) ;
                        credential += cursor.getString(cursor.getColumnIndex("Type"));
                        credential += cursor.getString(cursor.getColumnIndex("ID"));
                        credential += cursor.getString(cursor.getColumnIndex("Starts"));
                        credential += cursor.getString(cursor.getColumnIndex("Expires"));
                        credential += cursor.getString(cursor.getColumnIndex("Permissions"));
                        credential += cursor.getString(cursor.getColumnIndex("MAC"));

                        String serversigstr = cursor.getString(cursor.getColumnIndex("ServerSig"));

                        String permissonsStr = cursor.getString(cursor.getColumnIndex("Permissions"));

                        if (!permissonsStr.equals("")) {
                            // Permissions is decoded with lbNumberToJavaNumber(..., true) before
                            // masking. For example, a decoded value of 5 (0x01 | 0x04) has the
                            // owner bit and gives true, while 3 does not.
                            int permissions = BluetoothLeService.lbNumberToJavaNumber(permissonsStr, true).intValue();
                            retval = true;
                            retval &= ((permissions & GEN4_CREDENTIALS_OWNER_PRIVS) == GEN4_CREDENTIALS_OWNER_PRIVS);
                        }
                    }
                }
                cursor.close();

            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed hasOwnerPrivs(): " + e.getMessage());
            retval = false;
        }

        return retval;
    }

    /**
     * Assigns the shared helper's writable database. Called by the constructor and again by
     * replaceGen4Credentials before its transaction.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Finds the type "00" row whose SLUUID matches the current SLUUID from AppData, converted with
     * Lockbox.numberToByteString(..., true) and byteArrayToString. It then verifies the row's
     * signature and decodes the owner and transfer bits. Returns false on an empty SLUUID, a
     * failed signature or any exception. With no matching row, retval keeps its initial true and
     * lbcredentials stays empty.
     */
    public boolean selectedGen4Credential(HashMap<String, String> lockboxData) {
        boolean retval = true;
        String credential = "";

        boolean ownerPrivs = false;
        boolean transferPrivs = false;

        try {
            String sluuidStr = AppData.getSLUUIDString();

            sluuidStr = Lockbox.byteArrayToString(Lockbox.numberToByteString(sluuidStr, true));

            if (!sluuidStr.equals("")) {
                Cursor cursor = database.query("Gen4RecalibrationCredentials",
                        new String[]{"*"},
                        "Type = ? AND SLUUID = ?",
                        new String[]{GEN4_CRED_TYPE_LBSN, sluuidStr}, null, null, null);

                if (cursor.getCount() > 0) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Concatenated in stored layout order (SLUUID, Type, ID, Permissions,
                        // Starts, Expires, MAC), giving the first 70 characters of the imported
                        // LBCREDENTIAL. This is the data validateGen4Credential checks against
                        // ServerSig.
                        credential += cursor.getString(cursor.getColumnIndex("SLUUID"));
                        credential += cursor.getString(cursor.getColumnIndex("Type"));
                        credential += cursor.getString(cursor.getColumnIndex("ID"));
                        credential += cursor.getString(cursor.getColumnIndex("Permissions"));
                        credential += cursor.getString(cursor.getColumnIndex("Starts"));
                        credential += cursor.getString(cursor.getColumnIndex("Expires"));
                        credential += cursor.getString(cursor.getColumnIndex("MAC"));

                        String serversigstr = cursor.getString(cursor.getColumnIndex("ServerSig"));

                        if (!validateGen4Credential(credential, serversigstr)) {
                            retval = false;
                            AppData.debuglog("Failed Gen 4 credential verification");
                        }
                        else {
                            String permissonsStr = cursor.getString(cursor.getColumnIndex("Permissions"));

                            if (!permissonsStr.equals("")) {
                                int permissions = BluetoothLeService.lbNumberToJavaNumber(permissonsStr, true).intValue();
                                retval = true;
                                // For example, a decoded permissions value of 0x14 sets both
                                // flags, while 0x04 alone sets only ownerPrivs.
                                ownerPrivs = ((permissions & GEN4_CREDENTIALS_OWNER_PRIVS) == GEN4_CREDENTIALS_OWNER_PRIVS);
                                transferPrivs = ((permissions & GEN4_CREDENTIALS_TRANSFER_PRIVS) == GEN4_CREDENTIALS_TRANSFER_PRIVS);
                            }
                        }
                    }
                }
                    cursor.close();
            } else {
                retval = false;
            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed selectedGen4Credential(): " + e.getMessage());
            retval = false;
        }

        // These writes happen on every path, including failures, so callers always find the three
        // keys. The privilege flags stay "false" unless verification passed and Permissions was
        // non-empty.
        lockboxData.put("lbcredentials", credential);
        lockboxData.put("lbcredentialsownerprivs", String.valueOf(ownerPrivs));
        lockboxData.put("lbcredentialstransferprivs", String.valueOf(transferPrivs));

        return retval;
    }

}
