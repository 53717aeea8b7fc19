/*
 * Keeps the AppointmentsMACs SQLite table, reading and writing it through the writable database
 * handed out by the shared DatabaseHelper singleton. Each static entry point builds a fresh
 * instance. Its constructor calls open() to fetch the database, and the method then works through
 * the instance's database field. replaceMACsAppointments makes sure the table exists, deletes rows
 * whose EndTime has passed, then inserts rows from a JSON array inside one transaction. getMAC,
 * getAllEntries and returnOfflineAppointmentCheck read rows back. ABAOID values have their hyphens
 * removed both when stored and when looked up, so both sides must keep doing the same.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvatro.sentrismartv2.adapters.ApptMACRecord;
import com.pelvatro.sentrismartv2.helpers.DatabaseHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
		* Process data for table: AppointmentsMACs
	    * 		ABAOID - text
	    * 		LBSN - text
	    * 		MAC - text
	    * 		StartTime - text
	    * 		EndTime - text
	    * 		Address - text
	    * 		Addressl2 - text
	    * 		City - text
	    * 		StateCode - text
	    * 		ZipCode - text
 */
public class ApptMACsData {
	/**
	 * Set by open(), and stays unset if the constructor's open() call fails.
	 */
	private SQLiteDatabase database;
	/**
	 * Taken from the DatabaseHelper singleton, so every instance asks the same helper for its
	 * database.
	 */
	private DatabaseHelper dbHelper = DatabaseHelper.getInstance();
	private static Activity activity;
	private static Context context;
	
	/**
	 * Default constructor. Open DB file for reading and writing
	 */
	public ApptMACsData() {
		// A failure to open is logged and swallowed rather than thrown, so the static methods
		// below go on to use database even when it could not be fetched.
		try {
			open();
		} catch(Exception e) {
			LogHelper.logExceptionEventAnalytics(e, "AppointmentData", true);
			AppData.debuglog("ApptMACsData: Failed SQLite db open: " + e.getMessage());
		}
	}

	public static Activity getActivity() {
		return activity;
	}

	/**
	 * Reads every row into ApptMACRecord objects. An empty table gives an empty list, because
	 * moveToFirst then leaves the cursor after the last row and the loop never runs.
	 */
	public static ArrayList<ApptMACRecord> getAllEntries() {
        ArrayList<ApptMACRecord> records = new ArrayList<>();
        ApptMACsData db = new ApptMACsData();
        Cursor cursor = db.database.query("AppointmentsMACs", new String[] {"*"}, null, null, null, null, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            // The record constructor takes LBSN before ABAOID, the reverse of the order in the
            // table description above.
            ApptMACRecord record = new ApptMACRecord(cursor.getString(cursor.getColumnIndex("LBSN")),
                                                    cursor.getString(cursor.getColumnIndex("ABAOID")),
                                                    cursor.getString(cursor.getColumnIndex("MAC")),
                                                    cursor.getString(cursor.getColumnIndex("StartTime")),
                                                    cursor.getString(cursor.getColumnIndex("EndTime")),
                                                    cursor.getString(cursor.getColumnIndex("Address")),
                                                    cursor.getString(cursor.getColumnIndex("Addressl2")),
                                                    cursor.getString(cursor.getColumnIndex("City")),
                                                    cursor.getString(cursor.getColumnIndex("StateCode")),
                                                    cursor.getString(cursor.getColumnIndex("ZipCode")));
            records.add(record);
            cursor.moveToNext();
        }
        cursor.close();

		return records;
	}

	public static Context getContext() {
		return context;
	}
	
	/**
	 * Returns the first row matching both keys as a map keyed by lower-case column names, or an
	 * empty map when nothing matches. The map has no abaoid entry.
	 */
	public static Map<String, String> getMAC(String LBSN, String ABAOID) {
		Map<String, String> mac = new HashMap<>();

		ApptMACsData db = new ApptMACsData();
		String sABAOID = ABAOID;
		
		// Stored ABAOIDs have hyphens removed on insert, so the lookup key is stripped the same
		// way: "12-34-5" becomes "12345".
		if(sABAOID.contains("-")) {
			sABAOID = sABAOID.replaceAll("-", "");
		}
		
		Cursor cursor = db.database.query("AppointmentsMACs", new String[] {"*"}, "LBSN = ? AND ABAOID = ?", new String[] {LBSN, sABAOID}, null, null, null);

		if(cursor.getCount() > 0) {
			cursor.moveToFirst();
			mac.put("mac", cursor.getString(cursor.getColumnIndex("MAC")));
			mac.put("lbsn", cursor.getString(cursor.getColumnIndex("LBSN")));
			mac.put("starttime", cursor.getString(cursor.getColumnIndex("StartTime")));
			mac.put("endtime", cursor.getString(cursor.getColumnIndex("EndTime")));
			mac.put("address", cursor.getString(cursor.getColumnIndex("Address")));
			mac.put("addressl2", cursor.getString(cursor.getColumnIndex("Addressl2")));
			mac.put("city", cursor.getString(cursor.getColumnIndex("City")));
			mac.put("statecode", cursor.getString(cursor.getColumnIndex("StateCode")));
			mac.put("zipcode", cursor.getString(cursor.getColumnIndex("ZipCode")));
		}

		cursor.close();

		return mac;
	}


	/**
	 * Returns true only when clearing or creating the table succeeded and the insert loop finished
	 * without an exception. An exception rolls back every insert from this call.
	 */
	public static boolean replaceMACsAppointments(JSONArray jMacs) {
		boolean continueProcess, isPreviousClearSuccessful, hasInsertBeenSuccessful;
		ApptMACsData db = new ApptMACsData();
		
		if(db.checkApptMACsTableExists()) {
			// With no argument this deletes only rows whose EndTime is already past, so rows still
			// current are kept alongside the new ones.
			isPreviousClearSuccessful = db.clearApptMACsTable();
		} else {
			// The table is missing, so the helper's onCreate builds the schema on the open
			// database and there is nothing to clear.
			db.dbHelper.onCreate(db.database);
			isPreviousClearSuccessful = true;
		}

		if(isPreviousClearSuccessful) {
			hasInsertBeenSuccessful = true;
			try {
				// Fetches the writable database again after checkApptMACsTableExists has called
				// close(). Because close() is empty, this just reassigns the helper's database.
				db.open();
				
				db.database.beginTransaction();

				for(int i = 0; i < jMacs.length(); i++) {
					JSONObject jAppt = jMacs.getJSONObject(i);
					String ABAOID, LBSN, MAC, StartTime, EndTime, Address, Addressl2, City, StateCode, ZipCode;

					// Null or empty JSON objects are skipped without failing the batch.
					if(jAppt != null && jAppt.length() > 0) {
						ABAOID = jAppt.getString("appointment");
						// Parsing and reprinting normalizes the LBSN, so "007" is stored as "7". A
						// non-numeric value throws NumberFormatException, which is caught below
						// and rolls back the whole batch.
						LBSN = Integer.toString(Integer.parseInt(jAppt.getString("lbsn")));
						MAC = jAppt.getString("onedaycode");
						StartTime = jAppt.getString("apptstarttime");
						EndTime = jAppt.getString("apptendtime");
						Address = jAppt.getString("address");
						Addressl2 = jAppt.getString("addressl2");
						City = jAppt.getString("city");
						StateCode = jAppt.getString("statecode");
						ZipCode = jAppt.getString("zipcode");

						if(ABAOID.contains("-")) {
							ABAOID = ABAOID.replaceAll("-", "");
						}

						ContentValues newAppt = new ContentValues();
						newAppt.put("ABAOID", ABAOID);
						newAppt.put("LBSN", LBSN);
						newAppt.put("MAC", MAC);
						newAppt.put("StartTime", StartTime);
						newAppt.put("EndTime", EndTime);
						newAppt.put("Address", Address);
						newAppt.put("Addressl2", Addressl2);
						newAppt.put("City", City);
						newAppt.put("StateCode", StateCode);
						newAppt.put("ZipCode", ZipCode);

						long replaceRecordID = db.database.insert("AppointmentsMACs", null, newAppt);
						// The flag is overwritten on each row, so after the loop it reflects only
						// the last inserted row.
						hasInsertBeenSuccessful = replaceRecordID > -1;
						
						if(replaceRecordID == -1) {
							AppData.debuglog("Error inserting MACAppointments record"); 
						}
					}
				}
				
				// Without this mark, endTransaction in the finally block rolls back. An exception
				// above skips it, so no partial batch is committed.
				db.database.setTransactionSuccessful();
			} catch(Exception e) {
				LogHelper.logExceptionEventAnalytics(e, "ApptMACsData", false);
				AppData.debuglog("Failed Appt1DCsData::replaceMACsAppointments: " + e.getMessage());
				hasInsertBeenSuccessful = false;
			} finally {
				db.database.endTransaction();
				db.close();
			}
			
			continueProcess = hasInsertBeenSuccessful;
		} else {
			continueProcess = false;
		}

		return continueProcess;
	}
	
	/**
	 * Returns rows whose appointment window, widened by 15 minutes at each end, contains the
	 * current time, earliest start first. An appointment from 10:00 to 11:00 matches from 09:45
	 * through 11:15. Returns null, not an empty list, when no row matches.
	 */
	public static ArrayList<HashMap<String, String>> returnOfflineAppointmentCheck(String LBSN) {
		ArrayList<HashMap<String, String>> macs = null;
		Cursor cursor;
		ApptMACsData db = new ApptMACsData();
		// The current time is formatted as local device time in the same text layout that SQLite's
		// datetime() produces. Stored StartTime and EndTime must use that layout and zone for the
		// text comparison to hold.
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Calendar cal = Calendar.getInstance();
		String CurrentDate = dt.format(cal.getTime());
		String[] query = new String[] {CurrentDate, CurrentDate, LBSN};
		// ORDER BY rides inside the selection string because the orderBy argument is null, and the
		// query builder appends the selection after WHERE.
		String whereClause = "datetime(StartTime, '-15 minutes') <= ? AND datetime(EndTime, '+15 minutes') >= ? AND LBSN = ? ORDER BY StartTime ASC";
		
		// An empty LBSN drops that filter, so matching rows for every LBSN are returned.
		if(LBSN.equals("")) {
			query = new String[] {CurrentDate, CurrentDate};
			whereClause = "datetime(StartTime, '-15 minutes') <= ? AND datetime(EndTime, '+15 minutes') >= ? ORDER BY StartTime ASC";
		}

		cursor = db.database.query("AppointmentsMACs", new String[] {"*"}, whereClause, query, null, null, null);

		if(cursor.getCount() > 0){
			macs = new ArrayList<>();
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) {
				// Each row is read inside its own try, so a row that fails is logged and skipped.
				// The moveToNext in the catch keeps the loop from retrying the same row forever.
				try {
					HashMap<String, String> mac = new HashMap<>();

					mac.put("abaoid", cursor.getString(cursor.getColumnIndex("ABAOID")));
					mac.put("mac", cursor.getString(cursor.getColumnIndex("MAC")));
					mac.put("lbsn", cursor.getString(cursor.getColumnIndex("LBSN")));
					mac.put("starttime", cursor.getString(cursor.getColumnIndex("StartTime")));
					mac.put("endtime", cursor.getString(cursor.getColumnIndex("EndTime")));
					mac.put("address", cursor.getString(cursor.getColumnIndex("Address")));
					mac.put("addressl2", cursor.getString(cursor.getColumnIndex("Addressl2")));
					mac.put("city", cursor.getString(cursor.getColumnIndex("City")));
					mac.put("statecode", cursor.getString(cursor.getColumnIndex("StateCode")));
					mac.put("zipcode", cursor.getString(cursor.getColumnIndex("ZipCode")));

					macs.add(mac);

					cursor.moveToNext();
				} catch(Exception e) {
					LogHelper.logExceptionEventAnalytics(e, "ApptMACsData", false);
					AppData.debuglog("Error in returnOfflineAppointmentCheck: " + e.getMessage());
					cursor.moveToNext();
				}
			}
		}
		
		cursor.close();

		return macs;
	}

	public static void setActivity(Activity activity) {
		ApptMACsData.activity = activity;
	}

	public static void setContext(Context context) {
		ApptMACsData.context = context;
	}

	/**
	 * Looks the table up in sqlite_master. Any error is logged and reported as false, which makes
	 * replaceMACsAppointments run onCreate.
	 */
	public boolean checkApptMACsTableExists() {
		boolean exists = false;
		Cursor cursor = null;

		try {
			cursor = database.rawQuery("SELECT * FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "AppointmentsMACs"});

			exists = (cursor.getCount() > 0);

			cursor.close();
		} catch(Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
			AppData.debuglog("Failed checkApptMACsTableExists(): " + e.getMessage());
		} finally {
			// Runs on every path, but close() does nothing, so database stays usable for the
			// caller.
			close();
		}

		return exists;
	}

	public boolean clearApptMACsTable() {
		return clearApptMACsTable(false);
	}

	/**
	 * With bFuture true every row is deleted. With false only rows whose EndTime text sorts at or
	 * before now are deleted, so at 10:00 a row ending 10:00 is removed and one ending 10:01 is
	 * kept.
	 */
	public boolean clearApptMACsTable(boolean bFuture) {
		boolean success = false;

		String whereClause;
		String[] whereArgs;

		if(bFuture) {
			whereClause = null;
			whereArgs = null;
		} else {
			SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date CurrentDate = new Date();
			whereClause = "EndTime <= ?";
			whereArgs = new String[] {dt.format(CurrentDate)};
		}

		try {
			// The deleted-row count is ignored. Success only means no exception was thrown, so
			// deleting zero rows still returns true.
			database.delete("AppointmentsMACs", whereClause, whereArgs);
			success = true;
		} catch(Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog("Failed clearApptMACsTable(): " + e.getMessage());
		}

		return success;
	}

	/**
	 * Does nothing; the database is kept open by the shared helper
	 */
	public void close() {
	}

	/**
	 * Open db file for reading and writing
	 */
	public void open() {
		database = dbHelper.getWritableDatabase();
	}
}
