/*
 * Stores translated UI strings in a Language table keyed by LanguageKey and tagged with the
 * device's language identifier, then reads them back one at a time, as a map, or as a display
 * list. saveLanguage is the write path: it takes a JSON object of key/text pairs and inserts them
 * all inside one transaction, creating the table first if it is missing. The lookups filter on
 * DeviceData.getLanguageIdentifier(), so only rows saved under the current device language are
 * found. open() must run before the methods that use the database field without opening it
 * themselves.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.Language;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageData {

    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private String[] allColumns = { "LanguageKey", "Language", "LanguageText" };


    public LanguageData() {
        // singleton database helper
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * Fills only the text; callers read the key and language tag from the same cursor row
     * themselves.
     */
    private Language cursorToLanguage(Cursor cursor) {

        Language language = new Language();

        language.setLanguage(cursor.getString(cursor.getColumnIndex("LanguageText")));

        return language;
    }

    public static void saveLanguage(JSONObject languageStrings) {

        // process language data here
        if (languageStrings != null && languageStrings.length() > 0) {
            // Reached only for a non-null, non-empty object; otherwise nothing is written.
            JSONArray jsonKeys = languageStrings.names();
            // Every string in this batch is tagged with the language current at save time.
            String language = DeviceData.getLanguageIdentifier();
            LanguageData languageData = new LanguageData();

            try {
                languageData.open();
                // One transaction covers the whole batch, so the rows become visible together.
                languageData.database.beginTransaction();

                if (!languageData.checkLanguageTableExists()) {
                    languageData.createLanguageTable();
                }

                for (int x = 0; x < jsonKeys.length(); x++) {
                    String key = jsonKeys.get(x).toString();
                    // Values go through toString(), so numbers or nested JSON are stored as their
                    // text form.
                    String theText = languageStrings.get(key).toString();

                    try {

                        languageData.updateLanguage(key, language, theText);

                    } catch (Exception ex) {
                        // A failure on one key is logged and the loop moves on, so one bad entry
                        // does not roll back the rest.
                        LogHelper.logExceptionEventAnalytics(ex, "LanguageData", true);
                        AppData.debuglog("failed language entry save " + ex.getMessage());
                    }
                }
                // Reached only if the loop finished; an exception outside the per-key catch skips
                // this, and endTransaction then rolls the batch back.
                languageData.database.setTransactionSuccessful();
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, "LanguageData", true);
            } finally {
                languageData.database.endTransaction();
                languageData.close();
            }
        }
    }

    public boolean checkLanguageTableExists() {
        boolean bRetVal = false;
        try {
            // sqlite_master lists the schema; a row with type table and name Language means the
            // table exists. A failed query leaves the result false.
            Cursor cursor = database.rawQuery("SELECT * FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "Language"});
            bRetVal = (cursor.getCount() > 0) ? true : false;
            cursor.close();

        } catch (Exception ex) {
           LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed checkLanguageTableExists " + ex.getMessage());
        }

        return bRetVal;
    }

    public boolean clearLanguageTable(){
        // clean out the table
        boolean bResult = true;
        try {
            database.delete("Language", null, null);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed clearLanguageTable(): " + ex.getMessage());
            bResult = false;
        }

        return bResult;
    }

    public void close() {
    }

    public void createLanguageTable() {
        if (!checkLanguageTableExists()) {
            // The helper's onCreate is run on this database only when the table is missing.
            dbHelper.onCreate(database);
        }
    }

    public List<Language> getAllEntries() {
        List<Language> Lst = new ArrayList<Language>();

        Cursor cursor = database.query("Language", allColumns, null, null, null, null, "LanguageKey");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Language language = cursorToLanguage(cursor);
            // Each entry becomes language, key and the Language object's string form joined by ":
            // ", so for tag de and key ok it starts "de: ok: "; rows arrive sorted by key.
            language.setLanguage(cursor.getString(cursor.getColumnIndex("Language")) + ": " + cursor.getString(cursor.getColumnIndex("LanguageKey")) + ": " + language);
            Lst.add(language);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return Lst;
    }

    public HashMap<String,String> getLanguageEntries() {
        String key = null;
        String value = null;
        HashMap<String,String> languageHashMap = new HashMap<>();

        open();
        String[] columnsToReturn = {
                "LanguageKey",
                "LanguageText"
        };

        // Query the database for the keys and values
        Cursor cursor = database.query("Language", columnsToReturn, "Language = ?", new String[]{DeviceData.getLanguageIdentifier()}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int keyIndex = cursor.getColumnIndex("LanguageKey");
                // Loop through the cursor results and add them to the hashmap
                while (!cursor.isAfterLast()) {
                    // keyIndex is -1 only if the column is absent from the result, and then no
                    // entries are added.
                    if (keyIndex != -1) {
                        Language language = cursorToLanguage(cursor);

                        key = cursor.getString(keyIndex);
                        value = null;

                        if (language != null) {
                            value = language.getLanguage();
                        }

                        // Rows with a null key or text are skipped; a repeated key keeps the last
                        // text read, since put replaces the earlier value.
                        if ((key != null) && (value != null)) {
                            languageHashMap.put(key, value);
                        }

                    }
                    cursor.moveToNext();
                }
            }

            // Make sure to close the cursor
           cursor.close();
        } else {
            LogHelper.logExceptionEventAnalytics(new Exception("Cursor is null in getLanguageEntries"), this.getClass().getSimpleName(), true);
        }
        close();


        return languageHashMap;
    }

    public String getLanguageText(String _key) {
        String retVal = "";

        open();

        // A null or empty key returns "" through the else branch; any other key becomes the
        // fallback, so a key with no row, such as "btn_ok", comes back as "btn_ok".
        if ((_key != null) && (!_key.isEmpty())) {
        // fall back to the key itself when no text is found
        retVal = _key;

        // Define the columns that need to be returned
        String[] columnsToReturn = {"LanguageText"};

        // Define the selection criteria (in this case, the key column)
        String selection = "LanguageKey = ? AND Language = ?";

        //  the values for the selection
        String[] selectionArgs = {_key, DeviceData.getLanguageIdentifier()};

        // Query the database for the values for the specified key
        Cursor cursor = database.query("Language", columnsToReturn, selection, selectionArgs, null, null, null, null);

            if (cursor != null) {
                 // Check if the cursor is not empty
                if (cursor.moveToFirst()) {
                Language language = cursorToLanguage(cursor);
                    // Only non-null text replaces the key fallback; of several matching rows, the
                    // first one the cursor returns wins.
                    if ((language != null) && (language.getLanguage() != null)) {
                        retVal = language.getLanguage();
                    }
                }

                // Make sure to close the cursor
                cursor.close();

            } else {
                LogHelper.logExceptionEventAnalytics(new Exception("Cursor is null in getLanguageText"), this.getClass().getSimpleName(), true);
            }
        } else {
            return retVal;
        }

        close();

        return retVal;
    }


    public boolean isEmptyLanguageTable() {
        boolean bRetVal = true;
        // A missing table counts as empty, and so does a failed query, since bRetVal starts true.
        if (checkLanguageTableExists()) {
            // Query the database using the query() method
            try {
                // LIMIT 1 is enough to tell empty from non-empty without reading the whole table.
                Cursor cursor = database.rawQuery("SELECT * FROM Language LIMIT 1", new String[]{});

                // Check the count of rows returned
                bRetVal = (cursor.getCount() > 0) ? false : true;
                cursor.close();

            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                AppData.debuglog("Failed isEmptyLanguageTable " + ex.getMessage());
            }
        }

        return bRetVal;
    }

    public void open() {
        database = dbHelper.openDatabase();
    }

    public void updateLanguage(String key, String language, String theText) {
        ContentValues values = new ContentValues();
        values.put("LanguageKey", key);
        values.put("Language", language);
        values.put("LanguageText", theText);


        // Plain insert: whether a repeated key and language pair adds a row or fails depends on
        // the table's constraints, which the helper's onCreate sets up.
        database.insert("Language", null, values);
    }
}
