/*
 * Defines the app's local SQLite schema as CREATE TABLE IF NOT EXISTS statements and hands out one
 * shared writable connection to it. Callers get the helper through getInstance, then bracket their
 * work with openDatabase and closeDatabase, which share a counter so only the first open fetches
 * the connection. onCreate runs every create statement. onUpgrade reruns onCreate to add any
 * missing tables, then reads the column lists of StoreAndForward, Firmware and MessageCenter and
 * rebuilds or alters those that lack newer columns. Most tables declare UNIQUE ... ON CONFLICT
 * REPLACE over their key columns, so inserting an existing key overwrites the stored row instead
 * of failing.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.tools.Tools;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHelper extends SQLiteOpenHelper
{
	public static final String DATABASE_NAME = "SentriSmart";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already have the
	 * database file; onCreate runs only when the file is new.
	 */
	public static final int DATABASE_VERSION = 31;

	public static final String LANGUAGE_TABLE_NAME = "Language";
	/**
	 * The UNIQUE clause repeats the primary key so that it can carry ON CONFLICT REPLACE;
	 * inserting the same LanguageKey and Language pair again replaces the old text.
	 */
	private static final String LANGUAGE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LANGUAGE_TABLE_NAME + " (LanguageKey TEXT NOT NULL, Language TEXT NOT NULL, LanguageText TEXT NOT NULL," + "PRIMARY KEY (LanguageKey, Language),UNIQUE(LanguageKey, Language) ON CONFLICT REPLACE);";

	public static final String FIRMWARE_TABLE_NAME = "Firmware";
	/**
	 * One row per FirmwareVer and ElectronicVer pair; the flash image is stored as a BLOB in the
	 * row itself, and re-inserting the same pair replaces it.
	 */
	private static final String FIRMWARE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + FIRMWARE_TABLE_NAME + " (FirmwareVer TEXT NOT NULL, ElectronicVer TEXT NOT NULL, FlashFile BLOB NOT NULL," +
			"MaxVersion TEXT NOT NULL," +
			"MaxKeyboard TEXT NOT NULL," +
			"MinVersion TEXT NOT NULL," +
			"MinKeyboard TEXT NOT NULL," +
			"PRIMARY KEY (FirmwareVer, ElectronicVer)," +
			"UNIQUE(FirmwareVer, ElectronicVer) ON CONFLICT REPLACE);";


	public static final String SETCLOCK_TABLE_NAME = "SetClock";
	/**
	 * DateValid is part of the key, so one LBSN can hold several rows, one for each DateValid
	 * value.
	 */
	private static final String SETCLOCK_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + SETCLOCK_TABLE_NAME + " (LBSN TEXT NOT NULL, ClockData TEXT NOT NULL, DeviceMAC TEXT NOT NULL," +
			"DateValid INTEGER NOT NULL," +
			"PRIMARY KEY (LBSN, DateValid)," +
			"UNIQUE(LBSN, DateValid) ON CONFLICT REPLACE);";

	public static final String LB_CREDENTIALS_TABLE_NAME = "LBCredentials";
	private static final String LB_CREDENTIALS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LB_CREDENTIALS_TABLE_NAME + " (" + 
																		"Type TEXT NOT NULL, " +
																		"ID TEXT NOT NULL, " +
																		"Zone TEXT NOT NULL, " +
																		"Expires TEXT NOT NULL, " +
																		"EpochOffset TEXT NOT NULL, " +
																		"EpochDivisor TEXT NOT NULL, " +
																		"Permissions TEXT NOT NULL, " +
																		"MAC TEXT NOT NULL, " +
																		"ExtRegCode TEXT NOT NULL, " +
																		"PRIMARY KEY (Type, ID), " +
																		"UNIQUE(Type, ID) ON CONFLICT REPLACE);";

	public static final String GEN4_CREDENTIALS_TABLE_NAME = "Gen4Credentials";
	private static final String GEN4_CREDENTIALS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + GEN4_CREDENTIALS_TABLE_NAME + " (" +
			"SLUUID TEXT NOT NULL," +
			"Type TEXT NOT NULL, " +
			"ID TEXT NOT NULL, " +
			"Starts TEXT NOT NULL, " +
			"Expires TEXT NOT NULL, " +
			"Permissions TEXT NOT NULL, " +
			"MAC TEXT NOT NULL, " +
			"ServerSig TEXT NOT NULL, " +
			"PRIMARY KEY (Type, ID), " +
			"UNIQUE(Type, ID) ON CONFLICT REPLACE);";

	public static final String STORE_AND_FORWARD_TABLE_NAME = "StoreAndForward";
	/**
	 * AUTOINCREMENT ids never reuse a deleted row's id, so ID also gives insertion order. Attempts
	 * starts at 0 and UTCLastAttemptDateTime stays null until a row is set otherwise. onUpgrade
	 * builds this same column list when it rebuilds the table.
	 */
	private static final String STORE_AND_FORWARD_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + STORE_AND_FORWARD_TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
			"PRIORITY INTEGER NOT NULL," +
			"APIURL TEXT NOT NULL, " +
			"Attempts INTEGER DEFAULT 0 NOT NULL, " +
			"UTCLastAttemptDateTime TEXT, " +
			"DATA TEXT NOT NULL);";
	
	public static final String LB_TRANSFER_TABLE_NAME = "LBTransfer";
	/**
	 * There is no primary key here; the UNIQUE constraint on ID and Type alone gives
	 * replace-on-duplicate. DTAgentFromOwnerMAC is the only nullable column.
	 */
	private static final String LB_TRANSFER_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LB_TRANSFER_TABLE_NAME + " (ID TEXT NOT NULL, " +
			"Type TEXT NOT NULL, " +
			"DTXfer TEXT NOT NULL, " +
			"DTXferMAC TEXT NOT NULL, " +
			"DTXferFromOwnerMAC TEXT NOT NULL," +
			"DTAgentFromOwnerMAC TEXT," + 
			 "UNIQUE(ID, Type) ON CONFLICT REPLACE);";
	
	public static final String LB_CUSTOM_TABLE_NAME = "LBCustom";
	private static final String LB_CUSTOM_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LB_CUSTOM_TABLE_NAME + " (ID TEXT NOT NULL, " +
			"DTCustom TEXT NOT NULL, " +
			"DTCustomMAC TEXT NOT NULL, " +
			"PRIMARY KEY (ID), " +
			"UNIQUE(ID) ON CONFLICT REPLACE);";

	public static final String ROLES_TABLE_NAME = "Roles";
	private static final String ROLES_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + ROLES_TABLE_NAME + " (RoleCode TEXT NOT NULL, " +
			"Role TEXT NOT NULL, " +
			"PRIMARY KEY (RoleCode, Role)," +
			"UNIQUE(RoleCode, Role) ON CONFLICT REPLACE);";
	
	public static final String EVENT_LOG_TABLE_NAME = "EventLog";
	/**
	 * Unlike most tables here, this one has no REPLACE constraint, so duplicate events are kept as
	 * separate rows with increasing ids.
	 */
	private static final String EVENT_LOG_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + EVENT_LOG_TABLE_NAME + "(" +
			"ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
			"LBSN TEXT NOT NULL, " +
			"Event TEXT NOT NULL, " +
			"Token TEXT" +
			")";
	
	public static final String FIRMWARE_UPDATE_TABLE_NAME = "FirmwareUpdateStatus";
	private static final String FIRMWARE_UPDATE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + FIRMWARE_UPDATE_TABLE_NAME + " (LBSN TEXT NOT NULL, " +
			"FirmwareVer TEXT NOT NULL, " +
			"ElectronicVer TEXT NOT NULL, " +
			"PagesComplete INTEGER," +
			"StartPage INTEGER," +
			"PRIMARY KEY (LBSN)," +
			"UNIQUE(LBSN) ON CONFLICT REPLACE);";
	
	public static final String MESSAGE_CENTER_TABLE_NAME = "MessageCenter";
	private static final String MESSAGE_CENTER_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + MESSAGE_CENTER_TABLE_NAME + " (ID TEXT NOT NULL, " +
			"Title TEXT NOT NULL, " +
			"Message TEXT NOT NULL, " +
			"Type TEXT NOT NULL, " +
			"UserDeleteable TEXT NOT NULL, " +
			"OpenURL TEXT NOT NULL, " +
			"UTCRead TEXT, " +
			"UTCExpiration TEXT, " +
			"UTCDeleted TEXT, " +
			"Created TEXT, " +
			"ReferrerID TEXT, " +
			"LastButtonChoice TEXT, " +
			"PRIMARY KEY (ID)," +
			"UNIQUE(ID) ON CONFLICT REPLACE);";
	
	public static final String AGENT_SAFETY_CONTACTS_TABLE_NAME = "AgentSafetyContacts";
	private static final String AGENT_SAFETY_CONTACTS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + AGENT_SAFETY_CONTACTS_TABLE_NAME + " (ID TEXT NOT NULL, " +
			"Name TEXT NOT NULL, " +
			"Email TEXT, " +
			"PhoneNumber TEXT, " +
			"PRIMARY KEY (ID)," +
			"UNIQUE(ID) ON CONFLICT REPLACE);";
	
	public static final String END_OF_SHOWING_TABLE_NAME = "EndOfShowing";
	/**
	 * A row is keyed by LBSN and UTCAccessed together, so the same LBSN is stored again for each
	 * distinct access time.
	 */
	private static final String END_OF_SHOWING_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + END_OF_SHOWING_TABLE_NAME + " (LBSN TEXT NOT NULL, " +
			"UTCAccessed TEXT NOT NULL, " +
			"UNIQUE(LBSN, UTCAccessed) ON CONFLICT REPLACE);";
	
	public static final String APP_INFO_GRAPHICS_TABLE_NAME = "AppInfoGraphics";
	/**
	 * AppGraphicID is a plain primary key without an ON CONFLICT clause, so inserting an existing
	 * id fails rather than replacing the row.
	 */
	private static final String APP_INFO_GRAPHICS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + APP_INFO_GRAPHICS_TABLE_NAME + " (AppGraphicID TEXT PRIMARY KEY NOT NULL, " +
			"Image BLOB NOT NULL, " +
			"BackgroundImage BLOB, " +
			"ImageOrder INTEGER NOT NULL, " +
			"Page TEXT NOT NULL);";

	public static final String LB_RECALIBRATION_CREDENTIALS_TABLE_NAME = "RecalibrationCredentials";
	private static final String LB_RECALIBRATION_CREDENTIALS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LB_RECALIBRATION_CREDENTIALS_TABLE_NAME + " (" +
			"LBSN TEXT NOT NULL, " +
			"UTCExpiration TEXT NOT NULL, " +
			"Type TEXT NOT NULL, " +
			"ID TEXT NOT NULL, " +
			"Zone TEXT NOT NULL, " +
			"Expires TEXT NOT NULL, " +
			"EpochOffset TEXT NOT NULL, " +
			"EpochDivisor TEXT NOT NULL, " +
			"Permissions TEXT NOT NULL, " +
			"MAC TEXT NOT NULL, " +
			"ExtRegCode TEXT NOT NULL, " +
			"PRIMARY KEY (Type, ID), " +
			"UNIQUE(Type, ID) ON CONFLICT REPLACE);";

	public static final String LB_RECALIBRATION_GEN4_CREDENTIALS_TABLE_NAME = "Gen4RecalibrationCredentials";
	private static final String LB_RECALIBRATION_GEN4_CREDENTIALS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + LB_RECALIBRATION_GEN4_CREDENTIALS_TABLE_NAME + " (" +
			"SLUUID TEXT NOT NULL," +
			"Type TEXT NOT NULL, " +
			"ID TEXT NOT NULL, " +
			"Starts TEXT NOT NULL, " +
			"Expires TEXT NOT NULL, " +
			"Permissions TEXT NOT NULL, " +
			"MAC TEXT NOT NULL, " +
			"ServerSig TEXT NOT NULL, " +
			"PRIMARY KEY (Type, ID), " +
			"UNIQUE(Type, ID) ON CONFLICT REPLACE);";

	public static final String ABAO_APPOINTMENTS_TABLE_NAME = "ABAOAppointments";
	private static final String ABAO_APPOINTMENTS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + ABAO_APPOINTMENTS_TABLE_NAME + " (" +
			"LBSN TEXT NOT NULL, " +
			"RegCode TEXT NOT NULL, " +
			"RCID TEXT NOT NULL, " +
			"StartTime TEXT NOT NULL, " +
			"EndTime TEXT NOT NULL, " +
			"ABAOID TEST NOT NULL, " +
			"MAC TEXT NOT NULL, " +
			"PRIMARY KEY (LBSN, RCID, StartTime), " +
			"UNIQUE(LBSN, RCID, StartTime) ON CONFLICT REPLACE);";

	public static final String APPOINTMENTS_MAC_TABLE_NAME = "AppointmentsMACs";
	private static final String APPOINTMENTS_MAC_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + APPOINTMENTS_MAC_TABLE_NAME + " (" +
			"ABAOID TEXT NOT NULL, " +
			"LBSN TEXT NOT NULL, " +
			"MAC TEXT NOT NULL, " +
			"StartTime TEXT NOT NULL," +
			"EndTime TEXT NOT NULL," +
			"Address TEXT NOT NULL," +
			"Addressl2 TEXT NOT NULL," +
			"City TEXT NOT NULL," +
			"StateCode TEXT NOT NULL," +
			"ZipCode TEXT NOT NULL," +
			"PRIMARY KEY (ABAOID, LBSN, MAC), " +
			"UNIQUE(ABAOID, LBSN, MAC) ON CONFLICT REPLACE);";

	public static final String GEN4_ATM_TABLE_NAME = "Gen4ATMs";
	private static final String GEN4_ATM_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + GEN4_ATM_TABLE_NAME + " (" +
			"SLUGID TEXT NOT NULL, " +
			"ATM TEXT NOT NULL, " +
			"signature TEXT NOT NULL, " +
			"PRIMARY KEY (SLUGID,ATM,signature), " +
			"UNIQUE(SLUGID,ATM,signature) ON CONFLICT REPLACE);";

	public static final String OFFLINE_MAC_TABLE_NAME = "OfflineMACs";
	private static final String OFFLINE_MAC_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + OFFLINE_MAC_TABLE_NAME + "(" +
			"RegionID TEXT NOT NULL, " +
			"LBSN TEXT NOT NULL, " +
			"Code TEXT NOT NULL, " +
			"DateValid TEXT NOT NULL, " +
			"PRIMARY KEY (LBSN, DateValid)," +
			"UNIQUE(LBSN, DateValid) ON CONFLICT REPLACE)";

	public static final String OFFLINE_MAC_REGION_TABLE_NAME = "OfflineMACRegions";
	/**
	 * ON CONFLICT IGNORE keeps the first row for a RegionID and DateValid pair, so a later insert
	 * with the same pair leaves LastSyncDate unchanged; the other keyed tables replace instead.
	 */
	private static final String OFFLINE_MAC_REGION_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + OFFLINE_MAC_REGION_TABLE_NAME + "(" +
			"RegionID TEXT NOT NULL, " +
			"DateValid TEXT NOT NULL, " +
			"LastSyncDate TEXT, " +
			"PRIMARY KEY (RegionID, DateValid)," +
			"UNIQUE(RegionID, DateValid) ON CONFLICT IGNORE)";

	/**
	 * Connection shared by every openDatabase caller; it is set only when the open counter goes
	 * from 0 to 1.
	 */
	private SQLiteDatabase mDatabase;
	/**
	 * Number of openDatabase calls not yet matched by closeDatabase.
	 */
	private AtomicInteger mOpenCounter = new AtomicInteger();
	/**
	 * Process-wide instance; it is set both by getInstance and by the constructor.
	 */
	private static DatabaseHelper mInstance = null;
	
	/**
	 * Every construction overwrites mInstance, so a helper built directly with new becomes the one
	 * that getInstance and openDatabase use afterwards.
	 */
	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mInstance = this;
	}
	
	/**
	 * Synchronized so that two threads calling at once cannot both see null and build two helpers.
	 * The context comes from SentriSmart.getContext().
	 */
	public static synchronized DatabaseHelper getInstance()
	{
		if(mInstance == null)
			mInstance = new DatabaseHelper(SentriSmart.getContext());
		
		return mInstance;
	}
	
	/**
	 * The connection is fetched only on the first of a run of nested opens. For example, three
	 * opens in a row raise the counter to 1, 2 and 3; only the first calls getWritableDatabase,
	 * and all three return the same mDatabase.
	 */
	public synchronized SQLiteDatabase openDatabase()
    {
        // It reads through mInstance rather than this, so the connection comes from whichever
        // helper was created last.
        if(mOpenCounter.incrementAndGet() == 1)
            mDatabase = mInstance.getWritableDatabase();     
        return mDatabase;
    }

    /**
     * Each call should pair with one earlier openDatabase. If closes outnumber opens, the counter
     * drops below zero, the next open does not reach 1, and that open returns the existing
     * mDatabase without fetching it again.
     */
    public synchronized void closeDatabase()
    {
        // the shared connection is left open
        if(mOpenCounter.decrementAndGet() == 0 && mDatabase != null)
        	mDatabase.isOpen();
    }

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Every statement uses IF NOT EXISTS, so running this list on a database that already has
		// some of the tables only adds the missing ones; onUpgrade depends on that.
		db.execSQL(LANGUAGE_TABLE_CREATE);
		db.execSQL(FIRMWARE_TABLE_CREATE);
		db.execSQL(SETCLOCK_TABLE_CREATE);
		db.execSQL(LB_CREDENTIALS_TABLE_CREATE);
		db.execSQL(GEN4_CREDENTIALS_TABLE_CREATE);
		db.execSQL(STORE_AND_FORWARD_TABLE_CREATE);
		db.execSQL(LB_TRANSFER_TABLE_CREATE);
		db.execSQL(LB_CUSTOM_TABLE_CREATE);
		db.execSQL(ROLES_TABLE_CREATE);
		db.execSQL(FIRMWARE_UPDATE_TABLE_CREATE);
		db.execSQL(MESSAGE_CENTER_TABLE_CREATE);
		db.execSQL(AGENT_SAFETY_CONTACTS_TABLE_CREATE);
		db.execSQL(END_OF_SHOWING_TABLE_CREATE);
		db.execSQL(APP_INFO_GRAPHICS_TABLE_CREATE);
		db.execSQL(LB_RECALIBRATION_CREDENTIALS_TABLE_CREATE);
		db.execSQL(LB_RECALIBRATION_GEN4_CREDENTIALS_TABLE_CREATE);
		db.execSQL(ABAO_APPOINTMENTS_TABLE_CREATE);
		db.execSQL(APPOINTMENTS_MAC_TABLE_CREATE);
		db.execSQL(GEN4_ATM_TABLE_CREATE);
		db.execSQL(OFFLINE_MAC_TABLE_CREATE);
		db.execSQL(OFFLINE_MAC_REGION_TABLE_CREATE);
		db.execSQL(EVENT_LOG_TABLE_CREATE);
	}

	/**
	 * Upgrades are driven by the columns actually present, not by oldVersion, so the same steps
	 * handle a jump from any earlier version.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Done first so that the tables queried below exist even when the old database never had
		// them; a table created here already has every column, and the checks below skip it.
		onCreate(db);

		// WHERE 0 returns no rows but still describes the table's columns, which is all the
		// getColumnIndex checks need.
		Cursor cursor = db.rawQuery("SELECT * FROM StoreAndForward WHERE 0", null);

		// getColumnIndex returns -1 for a column the table does not have.
		if(cursor.getColumnIndex("PRIORITY") == -1)
		{
			// SQLite's ALTER TABLE cannot add a NOT NULL column without a default, so the table is
			// renamed, recreated with the full column list and refilled.
			db.execSQL("ALTER TABLE StoreAndForward RENAME TO TMPTABLE;");

			db.execSQL("CREATE TABLE IF NOT EXISTS " + STORE_AND_FORWARD_TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
					"PRIORITY INTEGER NOT NULL," +
					"APIURL TEXT NOT NULL, " +
					"Attempts INTEGER DEFAULT 0 NOT NULL, " +
					"UTCLastAttemptDateTime TEXT, " +
					"DATA TEXT NOT NULL);");

			// Existing rows keep their ID, APIURL and DATA and get PRIORITY 0; Attempts falls back
			// to its default 0 and UTCLastAttemptDateTime to null.
			db.execSQL("INSERT INTO StoreAndForward (ID, PRIORITY, APIURL, DATA) SELECT ID, 0, APIURL, DATA FROM TMPTABLE;");

			db.execSQL("DROP TABLE TMPTABLE;");
		}

		// The cursor still lists the columns as they were before the block above. If the old table
		// lacked both PRIORITY and Attempts, both blocks run: the second renames the freshly
		// rebuilt table and copies its PRIORITY values across unchanged.
		if(cursor.getColumnIndex("Attempts") == -1)
		{
			Tools.getCurrentUTCDateString();

			db.execSQL("ALTER TABLE StoreAndForward RENAME TO TMPTABLE;");

			db.execSQL("CREATE TABLE IF NOT EXISTS " + STORE_AND_FORWARD_TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
					"PRIORITY INTEGER NOT NULL," +
					"APIURL TEXT NOT NULL, " +
					"Attempts INTEGER DEFAULT 0 NOT NULL, " +
					"UTCLastAttemptDateTime TEXT, " +
					"DATA TEXT NOT NULL);");

			// Each carried-over row starts with zero attempts and no last-attempt time.
			db.execSQL("INSERT INTO StoreAndForward (ID, PRIORITY, APIURL, Attempts, UTCLastAttemptDateTime, DATA) SELECT ID, PRIORITY, APIURL, 0, null, DATA FROM TMPTABLE;");

			db.execSQL("DROP TABLE TMPTABLE;");
		}

		cursor.close();

		// The same empty-query trick reads the Firmware column list.
		cursor = db.rawQuery("SELECT * FROM Firmware WHERE 0", null);

		// Columns added here are plain TEXT without NOT NULL, so upgraded tables accept nulls in
		// them while tables built by onCreate do not. Existing rows get null in the new columns.
		if(cursor.getColumnIndex("MaxVersion") == -1)
		{
			db.execSQL("ALTER TABLE Firmware ADD COLUMN MaxVersion TEXT");
			db.execSQL("ALTER TABLE Firmware ADD COLUMN MaxKeyboard TEXT");
		}

		// Checked separately from MaxVersion, so a table that already has the Max columns but not
		// the Min ones gets only the Min pair.
		if(cursor.getColumnIndex("MinVersion") == -1)
		{
			db.execSQL("ALTER TABLE Firmware ADD COLUMN MinVersion TEXT");
			db.execSQL("ALTER TABLE Firmware ADD COLUMN MinKeyboard TEXT");
		}

		cursor.close();

		// Both indexes are read before any ALTER, and the cursor is closed first, so it is not
		// left open on the table being altered.
		cursor = db.rawQuery("SELECT * FROM MessageCenter WHERE 0", null);

		int referrerIDIndex = cursor.getColumnIndex("ReferrerID");
		int lastButtonChoiceIndex = cursor.getColumnIndex("LastButtonChoice");

		cursor.close();

		// Each column is added on its own check, so a table missing only one of the two gets just
		// that one.
		if(referrerIDIndex == -1)
			db.execSQL("ALTER TABLE MessageCenter ADD COLUMN ReferrerID TEXT");

		if(lastButtonChoiceIndex == -1)
			db.execSQL("ALTER TABLE MessageCenter ADD COLUMN LastButtonChoice TEXT");
	}
}
