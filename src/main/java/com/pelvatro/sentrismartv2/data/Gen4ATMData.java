/*
 * Stores signed ATM entries for Gen4 locks in the SQLite "Gen4ATMs" table and releases an entry
 * only after its signature has been checked. replaceGEN4ATMs swaps the whole table for a server
 * JSON array inside one transaction, creating the schema first if the table is missing. getATM
 * looks up one entry by slug id and returns it only when validateSignature can verify it with
 * SHA256withRSA against the public key from AppData. Every instance opens the writable database in
 * its constructor. The static context and activity are shared by the whole class.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gen4ATMData {

    /**
     * Static, so setContext and setActivity affect every caller of the getters, whichever instance
     * they use.
     */
    private static Context context;

    private static Activity activity;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public Gen4ATMData()
    {
        dbHelper = DatabaseHelper.getInstance();

        try
        {
            // Opening here lets the static helpers use the database field immediately after
            // construction. If the open fails, the field stays null and the next database call
            // throws.
            open();
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("AbaoData: Failed SQLite db open: " + e.getMessage());
        }
    }

    public void open()
    {
        // Unlike the other data classes, this uses getWritableDatabase directly rather than
        // DatabaseHelper.openDatabase.
        database = dbHelper.getWritableDatabase();
    }

    public void close()
    {
    }

    public static Context getContext()
    {
        return context;
    }

    public static Activity getActivity()
    {
        return activity;
    }

    public static void setActivity(Activity act)
    {
        activity = act;
    }

    public static void setContext(Context con)
    {
        context = con;
    }


    public boolean clearGen4ATMTable()
    {
        try
        {
            // Uses the database opened by the constructor without calling open(). Inside
            // replaceGEN4ATMs it runs within the open transaction, so a later rollback restores
            // the cleared rows.
            database.delete("Gen4ATMs", null, null);
            return true;
        }
        catch(Exception exception)
        {
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed clearGen4ATMTable(): " + exception.getMessage());
            return false;
        }
    }

    public boolean checkGen4ATMTableExists()
    {

        try
        {
            // sqlite_master lists the schema, so one row here means the table exists; any error is
            // also reported as false.
            Cursor c = database.rawQuery("SELECT * FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", "Gen4ATMs"});
            boolean result = (c.getCount() > 0);
            c.close();
            return result;


        }
        catch(Exception exception)
        {
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed checkGen4ATMTableExists(): " + exception.getMessage());
            return false;
        }
        finally
        {
            close();
        }
    }

    public static String getATM(String slugid)
    {
        Gen4ATMData gen4atmData = new Gen4ATMData();

        // This query is not wrapped in a try, so a database error here goes straight to the
        // caller.
        Cursor cursor = gen4atmData.database.query("Gen4ATMs", new String[]{"*"}, "SLUGID = ?", new String[]{slugid}, null, null, null);

        String ATM = null;
        boolean validSignature = false;

        if(cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            ATM = cursor.getString(cursor.getColumnIndex("ATM"));
            String signature = cursor.getString(cursor.getColumnIndex("signature"));

            validSignature = validateSignature(ATM, signature);
        }
        cursor.close();
        // Null covers both cases, an unknown slug id and a signature that fails to verify.
        return validSignature ? ATM : null;
    }

    private static boolean validateSignature(String ATM, String signature)
    {
        PublicKey pk = null;
        boolean pkCreated = false;
        boolean validSignature = false;

        try
        {
            String PUB_KEY = AppData.getPublicKey();
            if(PUB_KEY == null || PUB_KEY.equals(""))
            {
                AppData.debuglog("Failed to get public key from AppData");
            }
            else
            {
                // Strips the PEM header and footer lines and then every newline, leaving only the
                // Base64 body. The markers are removed only when each is followed by "\n".
                String publicKeyPEM = PUB_KEY.replace("-----BEGIN PUBLIC KEY-----\n", "");
                publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----\n", "");
                publicKeyPEM = publicKeyPEM.replace("\n", "");

                // The decoded bytes are read as an X.509 SubjectPublicKeyInfo structure and turned
                // into an RSA public key.
                byte[] publicKeyDER = Base64.decode(publicKeyPEM, Base64.DEFAULT);
                X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyDER);
                KeyFactory kf = KeyFactory.getInstance("RSA");
                pk = kf.generatePublic(spec);

                pkCreated = true;
            }
        }
        catch (Exception exception)
        {
            LogHelper.logExceptionEventAnalytics(exception, "Gen4ATMData", false);
            AppData.debuglog("Failed creation of public key object: "+exception.getMessage());
        }

        if(pkCreated)
        {
            try
            {
                // Both ATM and signature are stored as hex strings, so each is converted to bytes
                // before the SHA256withRSA check. Any exception here leaves validSignature false.
                Signature signatureVerifier = Signature.getInstance("SHA256withRSA");
                signatureVerifier.initVerify(pk);
                signatureVerifier.update(Lockbox.hexStringToByteArray(ATM));
                boolean verified = signatureVerifier.verify(Lockbox.hexStringToByteArray(signature));
                validSignature = verified;
            }
            catch (Exception exception)
            {
                LogHelper.logExceptionEventAnalytics(exception, "Gen4ATMData", false);
                AppData.debuglog("Failed signature.initVerify: "+exception.getMessage());
            }
        }

        if(!validSignature)
        {
            AppData.debuglog("Server signature invalid for atm: " + ATM);
        }
        return validSignature;
    }

    public static boolean replaceGEN4ATMs(JSONArray gen4ATMs)
    {
        boolean success = true;

        Gen4ATMData gen4ATMData = new Gen4ATMData();

        // If the table is missing, DatabaseHelper.onCreate is run on this database before the
        // table is cleared and filled.
        if(!gen4ATMData.checkGen4ATMTableExists())
        {
            gen4ATMData.dbHelper.onCreate(gen4ATMData.database);
        }

        try
        {
            gen4ATMData.open();
            // The clear and every insert share one transaction, so a failure anywhere rolls back
            // to the previous contents.
            gen4ATMData.database.beginTransaction();
            if(!gen4ATMData.clearGen4ATMTable())
            {
                throw new Exception("clearGen4ATMTable failed");
            }
            for(int i = 0; i < gen4ATMs.length(); ++i)
            {
                JSONObject element = gen4ATMs.getJSONObject(i);
                // Each element is expected to have exactly one key. For
                // {"abc":{"atm":..,"signature":..}}, names() prints as ["abc"], and stripping the
                // brackets and quotes leaves abc. With two keys the stripped text still holds a
                // quote and comma, getJSONObject throws, and the whole replacement rolls back.
                String slugid = element.names().toString();
                slugid = slugid.replace("[\"", "");
                slugid = slugid.replace("\"]", "");
                JSONObject topLevelElement = element.getJSONObject(slugid);
                String ATM = topLevelElement.getString("atm");
                String signature = topLevelElement.getString("signature");

                ContentValues datum = new ContentValues();
                datum.put("SLUGID", slugid);
                datum.put("ATM", ATM);
                datum.put("signature", signature);

                long nResult = gen4ATMData.database.insert("Gen4ATMs", null, datum);

                // success is reassigned on each insert, so without an exception the result follows
                // the last insert; an empty array clears the table and returns true.
                success = (nResult > -1);

                if (nResult == -1) {
                    AppData.debuglog("Error inserting Gen4ATMs record");
                }
            }
            // Committed only when no exception happened; otherwise endTransaction rolls back
            // the clear and every insert, leaving the old rows in place.
            gen4ATMData.database.setTransactionSuccessful();
        }
        catch(Exception exception)
        {
            LogHelper.logExceptionEventAnalytics(exception, "GenATMData", false);
            AppData.debuglog("Failed Gen4ATMData::replaceGEN4ATMs: "+exception.getMessage());
            success = false;
        }
        finally
        {
            // Runs even after an exception. Without setTransactionSuccessful, this rolls back
            // instead of committing.
            gen4ATMData.database.endTransaction();
            gen4ATMData.close();
        }
        return success;
    }

}
