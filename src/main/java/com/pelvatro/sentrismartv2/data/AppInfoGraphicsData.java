/*
 * Stores info-graphic entries (image, background image, order and page) in the AppInfoGraphics
 * SQLite table and reads them back as AppInfoGraphic objects. Each method first opens the database
 * from the shared DatabaseHelper. Both read methods use cursorToAppInfoGraphic to turn the current
 * cursor row into an object. Errors are logged and not rethrown, so reads return what was
 * collected and writes skip the row.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.AppInfoGraphic;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AppInfoGraphicsData {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Passed as the projection to both queries; cursorToAppInfoGraphic looks up each name with
     * getColumnIndex, so every column it reads must be listed here.
     */
    private String[] allColumns = {"AppGraphicID", "Image", "BackgroundImage", "ImageOrder", "Page"};

    public AppInfoGraphicsData(){dbHelper = DatabaseHelper.getInstance();}

    /**
     * Reads only the row the cursor is on and does not move the cursor; the callers' loops advance
     * it.
     */
    private AppInfoGraphic cursorToAppInfoGraphic(Cursor cursor) {
        AppInfoGraphic appInfoGraphic = new AppInfoGraphic();
        appInfoGraphic.setAppGraphicID(cursor.getString((cursor.getColumnIndex("AppGraphicID"))));
        appInfoGraphic.setImage(cursor.getString((cursor.getColumnIndex("Image"))));
        appInfoGraphic.setBackgroundImage(cursor.getString(cursor.getColumnIndex("BackgroundImage")));
        appInfoGraphic.setOrder(cursor.getInt((cursor.getColumnIndex("ImageOrder"))));
        appInfoGraphic.setPage(cursor.getString((cursor.getColumnIndex("Page"))));
        return appInfoGraphic;
    }

    /**
     * close runs only on the success path inside the try, and the exception is logged under the
     * tag "AppData".
     */
    public boolean clearAppInfoGraphicsTable() {
        //true if no issues
        //false if something went wrong
        try {
            open();
            database.delete("AppInfoGraphics", null, null);
            close();
            return true;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "AppData", false);
            AppData.debuglog("Failed AppInfoGraphics.clearAppInfoGraphicsTable database.delete: " + e.getMessage());
            return false;
        }
    }

    public void close() {
    }

    /**
     * Returns rows in whatever order SQLite yields them, since no ordering is requested. An open
     * or query failure leaves the list empty.
     */
    public List<AppInfoGraphic> getAllEntries() {
        List<AppInfoGraphic> appInfoGraphics = new ArrayList<>();
        try {
            open();
            Cursor cursor = database.query("AppInfoGraphics", allColumns, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AppInfoGraphic appInfoGraphic = cursorToAppInfoGraphic(cursor);
                appInfoGraphics.add(appInfoGraphic);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        } finally {
            close();
        }

        return appInfoGraphics;
    }

    /**
     * Filters on an exact Page match and sorts by ImageOrder ascending, so entries with orders 1,
     * 3, 2 come back as 1, 2, 3. The array holds the AppInfoGraphic objects themselves rather than
     * JSONObjects built from them.
     */
    public JSONArray getAppInfoGraphicsForPage(String page) {
        JSONArray appInfoGraphicsArr = new JSONArray();
        try {
            open();
            Cursor cursor = database.query("AppInfoGraphics", allColumns, "Page = ?", new String[]{page}, null, null, "ImageOrder ASC", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AppInfoGraphic appInfoGraphic = cursorToAppInfoGraphic(cursor);
                appInfoGraphicsArr.put(appInfoGraphic);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed AppInfoGraphicData.getAppInfoGraphicsForPage: " + e.getMessage());
        } finally {
            close();
        }

        return appInfoGraphicsArr;
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * insertOrThrow raises an exception on a constraint violation instead of returning -1. The
     * failure reaches the catch and is logged, and the row is not stored. A null order is stored
     * as NULL.
     */
    public void saveAppInfoGraphics(String appGraphicID, String image, String backgroundImage, Integer order, String page) {
        ContentValues appInfoGraphicsValue = new ContentValues();
        appInfoGraphicsValue.put("AppGraphicID", appGraphicID);
        appInfoGraphicsValue.put("Image", image);
        appInfoGraphicsValue.put("BackgroundImage", backgroundImage);
        appInfoGraphicsValue.put("ImageOrder", order);
        appInfoGraphicsValue.put("Page", page);
        try {
            open();
            database.insertOrThrow("AppInfoGraphics", null, appInfoGraphicsValue);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("AppInfoGraphicsData: Database error: " + e.getMessage());
        } finally {
            close();
        }
    }
}
