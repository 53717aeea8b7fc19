/*
 * Stores in-app messages in a local SQLite table named MessageCenter and keeps their read, deleted
 * and button-choice state in step with the server. Each database method calls open() to take the
 * handle from the DatabaseHelper singleton, runs one query or write, and calls close() in a
 * finally block. Errors are logged and swallowed, so callers get an empty list, null, "", 0 or
 * false instead of an exception. Unset timestamp columns hold the text "null", and the display and
 * unread queries keep a row only while its expiration and deletion times are "null" or still in
 * the future. deleteMessageOnServer and markMessageReadOnServer update the local row before
 * starting an asynchronous task, while the two bulk server methods only start their task.
 */
package com.pelvatro.sentrismartv2.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.ReadAndDeleteMessageEventModel;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.Message;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.AllUpdateMessageStatusCall;
import com.pelvatro.sentrismartv2.tasks.UpdateMessageStatusCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class MessageCenterData {

    @SuppressWarnings("unused")
    public static int unreadMessagesNumber = 0;

    // MULTI_DELETE and MULTI_READ are the action strings passed as the first argument to
    // AllUpdateMessageStatusCall by the two bulk server methods.
    public static String MULTI_DELETE = "deletedmulti";
    public static String MULTI_READ = "readmulti";

    // Reassigned from the helper on every open(), and used only by code that has just called
    // open().
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    // Projection for every full-record query. cursorToMessage looks each column up by name, so
    // this array must contain all twelve names, but their order does not matter.
    private String[] allColumns = { "ID", "Title",
            "Message", "Type",
            "UserDeleteable",
            "OpenURL",
            "UTCRead", "UTCExpiration",
            "UTCDeleted", "Created",
            "ReferrerID", "LastButtonChoice" };

    // Only caches the DatabaseHelper singleton; the database handle is first fetched when a method
    // calls open().
    public MessageCenterData() {
        dbHelper = DatabaseHelper.getInstance();
    }

    // Builds one record from the cursor's current row, reading every column as a string by name,
    // and wraps it in a Message. The cursor must sit on a row, and its projection must include
    // every column named here.
    @SuppressWarnings("SameParameterValue")
    private Message cursorToMessage(Cursor cursor)
    {
        Message mMessage = new Message();
        MessageCenterRecord mMessageCenterRecord = new MessageCenterRecord(
                cursor.getString(cursor.getColumnIndex("ID")),
                cursor.getString(cursor.getColumnIndex("Title")),
                cursor.getString(cursor.getColumnIndex("Message")),
                cursor.getString(cursor.getColumnIndex("Type")),
                cursor.getString(cursor.getColumnIndex("UserDeleteable")),
                cursor.getString(cursor.getColumnIndex("OpenURL")),
                cursor.getString(cursor.getColumnIndex("UTCRead")),
                cursor.getString(cursor.getColumnIndex("UTCExpiration")),
                cursor.getString(cursor.getColumnIndex("UTCDeleted")),
                cursor.getString(cursor.getColumnIndex("Created")),
                cursor.getString(cursor.getColumnIndex("ReferrerID")),
                cursor.getString(cursor.getColumnIndex("LastButtonChoice")));
        mMessage.setMessage(mMessageCenterRecord);
        return mMessage;
    }

    // Returns true once the delete has run and false if opening or deleting throws. Unlike
    // deleteAllMessage, it posts no event.
    public boolean clearMessageCenterTable()
    {
        try {
            open();
            database.delete("MessageCenter", null, null);
            return true;
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed clearMessageCenterTable(): " + error.getMessage());
            return false;
        }
        finally
        {
            close();
        }
    }

    // Has an empty body, so the finally blocks that call it change nothing, and the handle taken
    // in open() is not closed by this class.
    public void close() {
    }

    // Removes every row and then posts an "isDelete" event. The event is reached only when the
    // delete returns without throwing, so subscribers are not told about a failed clear.
    public void deleteAllMessage()
    {
        try {
            open();
            database.delete("MessageCenter", null, null);

            ReadAndDeleteMessageEventModel event = new ReadAndDeleteMessageEventModel("isDelete");
            EventBus.getDefault().post(event);

        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            AppData.debuglog("Unable to delete message ");
        }
        finally
        {
            close();
        }
    }

    // Only starts the server call and leaves local rows as they are; deleteAllMessage is the
    // method that clears them.
    public void deleteAllMessageOnServer(String mEcosystemID)
    {
        new AllUpdateMessageStatusCall().execute(MessageCenterData.MULTI_DELETE, mEcosystemID);
    }

    // Loads all rows and deletes each one whose parsed UTCExpiration is earlier than the current
    // UTC time, calling deleteMessage once per expired row.
    @SuppressLint("SimpleDateFormat")
    public void deleteExpiredMessages() {
        ArrayList<MessageCenterRecord> items = getAllEntries();

        if (items.size() > 0) {

            // Formatting the current time and parsing it back truncates it to whole seconds, the
            // precision of the stored strings. As a result, a message that expires within the
            // current second compares equal rather than earlier and is kept for now.
            SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            now.setTimeZone(TimeZone.getTimeZone("UTC"));
            String UTC = now.format(new Date());
            Date currentDT = null;
            try {
                currentDT = now.parse(UTC);
            }
            catch (Exception error)
            {
                LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
                AppData.debuglog("Exception getting current UTC time for message expiration date");
            }

            // If the current time could not be parsed, nothing is deleted.
            if (currentDT != null) {

                for (MessageCenterRecord item : items)
                {

                    Date itemDT = null;
                    try {
                        // Expiration strings are parsed with the same UTC formatter as "now", so
                        // both instants compare on the same clock.
                        // A literal "null" or any unparsable value throws here, is logged, and
                        // leaves itemDT null, so that row is kept.
                        itemDT = now.parse(item.sUTCExpiration);
                    }
                    catch (Exception error)
                    {
                        LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
                        AppData.debuglog("Exception checking message expiration date");
                    }

                    if (itemDT != null) {
                        // Remove messages whose expiration time has already passed
                        if (itemDT.before(currentDT)) {
                            deleteMessage(item.sID);
                        }
                    }
                }
            }
        }
    }

    // The id is bound as a selection argument. An id that matches no row deletes nothing and
    // raises no error.
    public void deleteMessage(String id)
    {
        try {
            open();
            database.delete("MessageCenter", "ID = ?", new String[]{ id });
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            AppData.debuglog("Unable to delete message " + id);
        }
        finally
        {
            close();
        }
    }

    // UTCDeleted is set locally before the server task starts. The message leaves
    // getMessagesToDisplay as soon as that timestamp is no later than the current UTC time,
    // whatever the server call does.
    public void deleteMessageOnServer(String id, String UTCDeleted)
    {
        markMessageDeleted(id, UTCDeleted);
        new UpdateMessageStatusCall().execute(id, "deleted", UTCDeleted);
    }

    // Returns every row, whatever its read, expiration or deletion state. If an error occurs
    // partway through, it returns the rows read before the error, which may be none.
    public ArrayList<MessageCenterRecord> getAllEntries() {
        ArrayList<MessageCenterRecord> rtnValue = new ArrayList<>();

        try {
            open();

            Cursor cursor = database.query("MessageCenter",
                allColumns, null, null, null, null, null);

            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body runs zero times.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message item = cursorToMessage(cursor);
                rtnValue.add(item.getMessage());
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue;
    }

    // Returns "" when no row matches or the query fails. Otherwise it returns the stored
    // LastButtonChoice, which is null if that column holds SQL NULL.
    public String getLastButtonChoice(String id)
    {
        String rtnValue="";

        try {
            open();

            // The limit of "1" means at most one row is read even if several rows share the id.
            Cursor cursor = database.query("MessageCenter",
                    allColumns, "ID = ?", new String[]{ id }, null, null, null, "1");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message mTemp = cursorToMessage(cursor);
                rtnValue = mTemp.messageCenterRecord.sLastButtonChoice;
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue;
    }

    // Returns null when no row matches or when the query throws.
    public MessageCenterRecord getMessageByID(String mMessageID)
    {
        MessageCenterRecord rtnValue = null;
        try {
            open();

            Cursor cursor = database.query("MessageCenter", allColumns, "ID = ?"
                    , new String[]{ mMessageID }, null, null, null, "1");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message mTemp = cursorToMessage(cursor);
                rtnValue = mTemp.getMessage();
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue;
    }

    // sort is passed to SQLite unchanged as the ORDER BY clause, and null leaves the order
    // unspecified. A row is returned only when UTCExpiration and UTCDeleted are each the text
    // "null" or later than now.
    @SuppressLint("SimpleDateFormat")
    public ArrayList<MessageCenterRecord> getMessagesToDisplay(String sort) {
        ArrayList<MessageCenterRecord> rtnValue = new ArrayList<>();
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        now.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The "> ?" tests compare text. With fixed-width yyyy-MM-dd HH:mm:ss values in UTC, text
        // order equals time order, so a stored timestamp later in time also compares greater. This
        // holds only if stored values use the same format.
        String UTC = now.format(new Date());

        try {
            open();

            Cursor cursor = database.query("MessageCenter",
                    allColumns, "(UTCExpiration = ? OR UTCExpiration > ?)" +
                            " AND " +
                            "(UTCDeleted = ? OR UTCDeleted > ?)", new String[]
                                    { "null", UTC, "null", UTC }, null, null, sort);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message item = cursorToMessage(cursor);
                rtnValue.add(item.getMessage());
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue;
    }

    // Counts rows whose UTCRead is still the text "null" and that pass the same expiration and
    // deletion filter as getMessagesToDisplay. Returns 0 if anything throws.
    public int getNumberUnreadMessages()
    {
        ArrayList<String> rtnValue = new ArrayList<>();
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        now.setTimeZone(TimeZone.getTimeZone("UTC"));
        String UTC = now.format(new Date());

        try {
            open();
            // The index is created only when missing and covers the columns filtered below.
            String CREATE_UNREAD_MESSAGES_INDEX = "CREATE INDEX IF NOT EXISTS unread_messages_index on MessageCenter(UTCRead, UTCExpiration, UTCDeleted);";
            database.execSQL(CREATE_UNREAD_MESSAGES_INDEX);

            // Only ID is projected because the method needs just the number of matching rows.
            Cursor cursor = database.query("MessageCenter",
                    new String[] { "ID" },
                    "UTCRead = ? AND " +
                            "(UTCExpiration = ? OR UTCExpiration > ?)" +
                            " AND " +
                            "(UTCDeleted = ? OR UTCDeleted > ?)",
                    new String[] { "null", "null", UTC, "null", UTC }, null, null, null);

            cursor.moveToFirst();
            int cursorCount = cursor.getCount();
            while (!cursor.isAfterLast()) {
                rtnValue.add(cursor.getString(cursor.getColumnIndex("ID")));
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue.size();
    }

    // Uses the same filter as getNumberUnreadMessages but returns full records rather than a
    // count.
    public ArrayList<MessageCenterRecord> getUnreadMessages() {
        ArrayList<MessageCenterRecord> rtnValue = new ArrayList<>();
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        now.setTimeZone(TimeZone.getTimeZone("UTC"));
        String UTC = now.format(new Date());

        try {
            open();

            Cursor cursor = database.query("MessageCenter",
                    allColumns, "UTCRead = ? AND " +
                            "(UTCExpiration = ? OR UTCExpiration > ?)" +
                            " AND " +
                            "(UTCDeleted = ? OR UTCDeleted > ?)",
                    new String[] { "null", "null", UTC, "null", UTC }, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Message item = cursorToMessage(cursor);
                rtnValue.add(item.getMessage());
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }

        return rtnValue;
    }

    // Writes only UTCDeleted and leaves the row in the table, so getAllEntries and getMessageByID
    // still return it.
    public void markMessageDeleted(String id, String UTCDeleted)
    {

        try {
            open();

            ContentValues values = new ContentValues();
            values.put("UTCDeleted", UTCDeleted);

            database.update("MessageCenter", values, "ID = ?",
                    new String[]{ id });
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }
    }

    // Setting UTCRead to any value other than the text "null" removes the row from both unread
    // queries.
    public void markMessageRead(String id, String UTCRead)
    {
        try {
            open();

            ContentValues values = new ContentValues();
            values.put("UTCRead", UTCRead);

            database.update("MessageCenter", values, "ID = ?",
                    new String[]{ id });
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }
    }

    // The null where clause updates every row, including expired and deleted ones. The "isRead"
    // event is posted only if the update did not throw.
    public void markMessageReadAll(String UTCRead)
    {
        try {
            open();

            ContentValues values = new ContentValues();
            values.put("UTCRead", UTCRead);

            database.update("MessageCenter", values, null, null);

            getUnreadMessages().size();

            ReadAndDeleteMessageEventModel event = new ReadAndDeleteMessageEventModel("isRead");
            EventBus.getDefault().post(event);
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }
    }

    // Only starts the server call; markMessageReadAll is the method that changes local rows.
    public void markMessageReadAllOnServer(String mEcosystemID)
    {
        new AllUpdateMessageStatusCall().execute(MessageCenterData.MULTI_READ, mEcosystemID);
    }

    // The local row is marked read first, and the activity is handed to the task before execute
    // starts it.
    public void markMessageReadOnServer(Activity activity, String id, String UTCRead)
    {
        markMessageRead(id, UTCRead);
        UpdateMessageStatusCall updateMessageTask = new UpdateMessageStatusCall();
        updateMessageTask.activity = activity;
        updateMessageTask.execute(id, "read", UTCRead);
    }

    // Must run before any use of database; each call replaces the field with the handle the helper
    // returns.
    public void open() {
        database = dbHelper.openDatabase();
    }

    // Inserts one row with every value stored as given. Unset values are expected as the text
    // "null", matching what the query filters test for.
    public void saveMessage(String ID, String Title, String Message, String iType, String DeleteAllowed, String OpenURL,
                            String UTCRead, String UTCExpiration, String UTCDeleted, String UTCCreated,
                            String ReferrerID, String LastButtonChoice)
    {
        try {
            open();

            ContentValues values = new ContentValues();
            values.put("ID", ID);
            values.put("Title", Title);
            values.put("Message", Message);
            values.put("Type", iType);
            values.put("UserDeleteable", DeleteAllowed);
            values.put("OpenURL", OpenURL);
            values.put("UTCRead", UTCRead);
            values.put("UTCExpiration", UTCExpiration);
            values.put("UTCDeleted", UTCDeleted);
            values.put("Created", UTCCreated);
            values.put("ReferrerID", ReferrerID);
            // A LastButtonChoice of "null" is left out of the insert, so the column takes the
            // table's default. A Java null here throws before the insert, so the row is not
            // written and the exception is logged.
            if (!LastButtonChoice.equals("null"))
            {
                values.put("LastButtonChoice", LastButtonChoice);
            }

            database.insert("MessageCenter", null, values);
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
            AppData.debuglog("Database is locked: " + error.getMessage());
        }
        finally
        {
            close();
        }

        // Runs after the try block, so expired rows are pruned even if the insert failed. A newly
        // saved message whose expiration has already passed is removed at once.
        deleteExpiredMessages();
    }

    // Overwrites LastButtonChoice for the matching id; getLastButtonChoice reads the value back.
    public void updateLastButtonChoice(String id, String iLastButtonChoice)
    {
        try {
            open();

            ContentValues values = new ContentValues();
            values.put("LastButtonChoice", iLastButtonChoice);

            database.update("MessageCenter", values, "ID = ?",
                    new String[]{ id });
        }
        catch (Exception error)
        {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), true);
        }
        finally
        {
            close();
        }
    }

}
