/*
 * Reads and writes the Roles table, which maps role codes to role names, in the SQLite database
 * handed out by the shared DatabaseHelper. The database field is set only by open(). getRoles
 * calls open() itself, but the other methods need open() to have run first. checkRolesTableExists
 * and clearRolesTable catch and log the resulting failure, while updateRole lets it propagate.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.helpers.Roles;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.LinkedHashMap;

public class RolesData {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private String[] allColumns = {"RoleCode", "Role"};

    public RolesData(){
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * Fills only the role name. getRoles reads RoleCode from the cursor separately to use as the
     * map key.
     */
    private Roles cursorToRole(Cursor cursor) {
        Roles role = new Roles();
        role.setRole(cursor.getString(cursor.getColumnIndex("Role")));
        return role;
    }

    /**
     * Check if the roles table exists
     */
    public boolean checkRolesTableExists() {
        boolean exists = false;
        String query = "";
        try {
            String table = "Roles";
            // Looks the table up in sqlite_master with bound parameters. Any matching row means it
            // exists, and an exception leaves the answer false.
            query = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
            Cursor cursor = database.rawQuery(query, new String[]{"table", table});
            if (cursor.getCount() > 0) {
                exists = true;
            }
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Failed checkRolesTableExists " + e.getMessage());
        }

        return exists;
    }

    public boolean clearRolesTable() {
        boolean status = false;
        try {
            // A null where clause deletes every row. The method returns true only if delete did
            // not throw.
            database.delete("Roles", null, null);
            status = true;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Failed clearRolesTable(): " + e.getMessage());
        }
        return status;
    }

    /**
     * Does nothing, so the failure path in getRoles leaves the database open.
     */
    public void close() {
    }

    public void createRolesTable(){
        if(!checkRolesTableExists()) {
            dbHelper.onCreate(database);
        }
    }

    /**
     * LinkedHashMap keeps the cursor's row order, and a repeated RoleCode overwrites the earlier
     * name. On an exception the method returns whatever it collected so far, possibly an empty
     * map.
     */
    public LinkedHashMap<String, String> getRoles () {
        LinkedHashMap<String, String> roles = new LinkedHashMap<>();
        try {
            open();
            Cursor cursor = database.query("Roles", allColumns, null, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Roles role = cursorToRole(cursor);
                roles.put(cursor.getString(cursor.getColumnIndex("RoleCode")), role.getRole());
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            close();
        }

        return roles ;
    }

    /**
     * Check if the roles table is empty; a missing table counts as empty
     */
    public boolean isEmptyRolesTable() {
        // Starts as true, so a missing table or a failed query both report the table as empty.
        boolean empty = true;
        if (checkRolesTableExists()) {
            String query = "";
            try {
                query = "SELECT * FROM Roles LIMIT 1";
                Cursor cursor = database.rawQuery(query, new String[]{});
                if (cursor.getCount() > 0) {
                    empty = false;
                } else {
                    empty = true;
                }
                cursor.close();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog("Failed isEmptyRolesTable " + e.getMessage());
            }
        }

        return empty;
    }

    public void open() {
        database = dbHelper.openDatabase();
    }

    /**
     * Always adds a new row through insert rather than changing an existing one.
     */
    public void updateRole(String roleCode, String roleName){
        ContentValues values = new ContentValues();
        values.put("RoleCode", roleCode);
        values.put("Role", roleName);
        database.insert("Roles", null, values);
    }

}
