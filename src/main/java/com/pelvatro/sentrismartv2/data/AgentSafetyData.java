/*
 * Keeps agent safety contacts in the AgentSafetyContacts SQLite table and converts them to and
 * from a JSON shape with email, firstname, lastname and phone keys. Each instance opens the
 * database through the shared DatabaseHelper before every query or write. Every write path except
 * clearContacts then starts an UploadAppSettingsCall. Static fields hold list-screen state (items,
 * adapter, list view, context, activity, task, access time) that all instances share through
 * static getters and setters. Database errors are logged and swallowed, so callers get an empty or
 * partial result instead of an exception.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvatro.sentrismartv2.adapters.AgentSafetyRecord;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.AgentSafetyCall;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// This class interacts with the local SQLite stored Agent Safety contacts

public class AgentSafetyData {

    /**
     * Static, so every AgentSafetyData instance and every screen that calls getItems or setItems
     * sees this one list; it starts empty rather than null.
     */
    private static ArrayList<AgentSafetyRecord> itemsValue = new ArrayList<>();
    private static ArrayAdapter<AgentSafetyRecord> listValue;
    private static ListView list;
    private static Context contextValue;
    private static AsyncTaskExecutorService task;
    private static Activity activityValue;
    private static String showingTime;

    public static Dialog accesslogprogressdlgValue;

    // database
    private SQLiteDatabase database;
    /**
     * Set from DatabaseHelper.getInstance in the constructor; open relies on it to get the
     * writable database.
     */
    private DatabaseHelper dbHelper;
    /**
     * Used as the query projection; getAllContacts looks each name up with getColumnIndex, so
     * these names must match the table's columns.
     */
    private String[] allColumns = { "ID",
            "Name", "Email", "PhoneNumber" };

    public AgentSafetyData() {
        dbHelper = DatabaseHelper.getInstance();
    }

    public static String getAccessTime() {
        return showingTime;
    }

    public static Activity getActivity() { return activityValue; }

    public static Context getContext() {
        return contextValue;
    }

    public static ArrayList<AgentSafetyRecord> getItems() {
        return itemsValue;
    }

    public static ArrayAdapter<AgentSafetyRecord> getList() {
        return listValue;
    }

    public static ListView getListView() {
        return list;
    }

    public static AsyncTaskExecutorService getTask() { return task; }

    public static void setAccessTime(String value) {
        showingTime = value;
    }

    public static void setActivity(Activity value){ activityValue = value;}

    public static void setContext(Context value) {
        contextValue = value;
    }

    public static void setItems(ArrayList<AgentSafetyRecord> value) {
        itemsValue = value;
    }

    public static void setList(ArrayAdapter<AgentSafetyRecord> value) {
        listValue = value;
    }

    public static void setListView(ListView value) {
        list = value;
    }

    /**
     * Accepts an AgentSafetyCall but stores it in the AsyncTaskExecutorService field, so getTask
     * returns it under that wider type.
     */
    public static void setTask(AgentSafetyCall value) { task = value; }

    /**
     * Deletes every row because the where clause is null. A failure is logged and leaves the table
     * as it was, and no upload is started either way.
     */
    public void clearContacts() {
        try {
            open();
            database.delete("AgentSafetyContacts", null, null);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
            AppData.debuglog("Unable to clear agent safety contacts");
        } finally {
            close();
        }
    }

    public void close() {
    }

    /**
     * Joins every non-null, non-empty phone number and email into one comma-separated string,
     * phone before email within a contact and contacts in list order. For example, contacts (phone
     * "555", email "") and (phone null, email "a@b") give "555,a@b". An empty list, or one with no
     * values, gives "".
     */
    public String contactsToString(ArrayList<AgentSafetyRecord> contacts) {
        String parms = "";
        int iCounter = contacts.size();
        if (iCounter > 0) {
            for (AgentSafetyRecord item : contacts) {
                if (!(item.sPhoneNumber == null) && !(item.sPhoneNumber.equals(""))) {
                    // Checking for an empty result decides whether a comma is needed, so the
                    // string never starts with one.
                    if (parms.equals("")) {
                        parms += item.sPhoneNumber;
                    } else {
                        parms += "," + item.sPhoneNumber;
                    }
                }
                if (!(item.sEmail == null) && !(item.sEmail.equals(""))) {
                    if (parms.equals("")) {
                        parms += item.sEmail;
                    } else {
                        parms += "," + item.sEmail;
                    }
                }
            }
        }
        return parms;
    }

    /**
     * Removes the row whose ID matches sID; if no row matches, nothing is deleted and no error is
     * raised.
     */
    public void deleteContact(String sID){
        try {
            open();
            database.delete("AgentSafetyContacts", "ID = ?", new String[] {sID});
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
            AppData.debuglog("Unable to delete agent safety record " + sID);
        } finally {
            close();
        }

        // Runs after the finally block, so the upload starts even when the delete failed.
        UploadAppSettingsCall task = new UploadAppSettingsCall();
        task.execute();
    }

    /**
     * Returns one AgentSafetyRecord per row, sorted by Name ascending. If opening or reading
     * fails, the exception is logged and the rows read so far are returned, which is an empty list
     * when open fails.
     */
    public ArrayList<AgentSafetyRecord> getAllContacts() {
        ArrayList<AgentSafetyRecord> items = new ArrayList<AgentSafetyRecord>();

        try {
            open();
            Cursor cursor = database.query("AgentSafetyContacts", allColumns, null, null, null, null, "Name ASC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AgentSafetyRecord item = new AgentSafetyRecord(cursor.getString(cursor.getColumnIndex("ID")), cursor.getString(cursor.getColumnIndex("Name")),cursor.getString(cursor.getColumnIndex("Email")),cursor.getString(cursor.getColumnIndex("PhoneNumber")));
                items.add(item);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
        } finally {
            close();
        }

        return items;
    }

    /**
     * Reads the contacts through a new AgentSafetyData instance and builds one JSON object per
     * contact. The name is split at its first space: "Ann Marie Lee" gives firstname "Ann" and
     * lastname "Marie Lee", while "Ann" gives lastname "". If a put throws, the object is still
     * added with the keys set so far.
     */
    public JSONArray getStoredContacts() {
        ArrayList<AgentSafetyRecord> all = new AgentSafetyData().getAllContacts();
        JSONArray jArray = new JSONArray();
        for (AgentSafetyRecord item : all) {
            JSONObject jsonContact = new JSONObject();
            String sFirstName;
            String sLastName;
            if (item.sName.contains(" ")){
                sFirstName = item.sName.substring(0,item.sName.indexOf(" "));
                sLastName = item.sName.substring(item.sName.indexOf(" ")+1);
            } else {
                sFirstName = item.sName;
                sLastName = "";
            }
            try {
                jsonContact.put("email", item.sEmail);
                jsonContact.put("lastname", sLastName);
                jsonContact.put("firstname", sFirstName);
                jsonContact.put("phone", item.sPhoneNumber);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error making AgentSafetyContacts JSONObject");
            }

            jArray.put(jsonContact);
        }
        return jArray;
    }

    public void open() { database = dbHelper.getWritableDatabase(); }

    /**
     * SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, so the
     * catch mainly covers failures to open the database.
     */
    public void saveContact(String id, String name, String email, String phoneNumber) {

        try {
            open();
            ContentValues agentSafetyValues = new ContentValues();
            agentSafetyValues.put("ID", id);
            agentSafetyValues.put("Name", name);
            agentSafetyValues.put("Email", email);
            agentSafetyValues.put("PhoneNumber", phoneNumber);

            database.insert("AgentSafetyContacts", null, agentSafetyValues);

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
            AppData.debuglog("Database is locked: " + e.getMessage());
        } finally {
            close();
        }

        // Started once per call, whether or not the insert succeeded.
        UploadAppSettingsCall task = new UploadAppSettingsCall();
        task.execute();
    }

    /**
     * Stores each JSON contact through saveContact and uses its array position as the ID, so the
     * first contact gets "0" and the second "1". Existing rows are not cleared first. An entry
     * missing any of the four keys throws inside the loop, is logged and skipped, and the loop
     * goes on. Because saveContact starts an upload each time, n contacts start n uploads.
     */
    public void setContacts(JSONArray contacts) {

        for (int i = 0; i < contacts.length(); i++) {
            try {
                JSONObject item = contacts.getJSONObject(i);
                String id = String.valueOf(i);
                String email = item.getString("email");
                String name = item.getString("firstname") + " " + item.getString("lastname");
                String phone = item.getString("phone");

                saveContact(id, name, email, phone);

            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                AppData.debuglog("Unable to convert stored contacts from JSONArray");
            }
        }
    }

}
