/*
 * Defines the favorites table schema and the column-name constants that BDWork uses. It opens the
 * "data.db" file at version 1 through SQLiteOpenHelper, which calls onCreate when the file is
 * first made.
 */
package com.BELDEREX.DJ.Xclusivo.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DJSQLiteHelper extends SQLiteOpenHelper {

	public static final String TABLE_FAVORITES = "_favorites";
	/**
	 * BDWork reads rows by index, so the column order in the create statement must stay in step
	 * with its getters.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_ID_SONG = "_id_song";
	public static final String COLUMN_ID_CAT = "_id_cat";
	public static final String COLUMN_TITLE = "_title";
	public static final String COLUMN_SONG_URL = "_song_url";
	public static final String COLUMN_CAT_TITLE = "_cat_title";

	private static final String DATABASE_NAME = "data.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement

	private static final String TABLE_FAVORITES_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_FAVORITES 
			+ " ("
			+ COLUMN_ID + " integer primary key autoincrement, "
			+ COLUMN_ID_SONG + " integer, "
			+ COLUMN_ID_CAT + " integer, "
			+ COLUMN_TITLE + " VARCHAR(1000), "
			+ COLUMN_SONG_URL + " VARCHAR(1000), "
			+ COLUMN_CAT_TITLE + " VARCHAR(1000) "
			+");";


	public DJSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_FAVORITES_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs the create statement again. Because of IF NOT EXISTS, an existing table keeps its
		// old columns and rows.
		onCreate(db);
	}

}
