/*
 * Opens the app's SQLite database and creates its Language table, which holds one text per key and
 * language.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LanguageHelper extends SQLiteOpenHelper {

	public static final String	DATABASE_NAME				= "SentriSmart";
	public static final String	LANGUAGE_TABLE_NAME			= "Language";

	/**
	 * Rows are identified by the key and language pair together.
	 */
	private static final String LANGUAGE_TABLE_CREATE		= "CREATE TABLE Language (LanguageKey TEXT NOT NULL, Language TEXT NOT NULL, LanguageText TEXT NOT NULL,PRIMARY KEY (LanguageKey, Language),UNIQUE(LanguageKey, Language) ON CONFLICT REPLACE);";

	public static final int		DATABASE_VERSION			= 1;

	public LanguageHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(LANGUAGE_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DATABASE_VERSION drops the table with all its stored texts and rebuilds it
		// empty.
		db.execSQL("DROP TABLE IF EXISTS " + LANGUAGE_TABLE_NAME);
		onCreate(db);
	}

	

}
