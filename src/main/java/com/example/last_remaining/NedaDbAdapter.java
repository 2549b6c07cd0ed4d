/*
 * Wraps read access to the qadir table in the newdb_qadir database file and returns cursors
 * already moved to their first row. open must run before any fetch method, since it creates the
 * helper and stores the readable database in mDb; close releases it through the helper. The nested
 * helper creates and upgrades nothing, so the table must already exist in the file, which has the
 * same name DataBaseHelper uses.
 */
package com.example.last_remaining;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NedaDbAdapter {

	// Database fields
	public static final String KEY_STITLE = "sub_title";
	public static final String KEY_MTITLE = "m_title";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_REF = "refrence";
	public static final String KEY_LINK = "link";
	public static final String KEY_SHARE = "is_share";
	public static final String KEY_HEADER = "header";
	public static final String KEY_BOLD = "header_bold";

	private static final String DATABASE_NAME = "newdb_qadir"; // FILE NAME

	private static final String SQLITE_TABLE = "qadir"; // TABLE NAME
	private static final int DATABASE_VERSION = 1; // version
	private static final String TAG = "NedaDbAdapter";
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public NedaDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public NedaDbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	public Cursor fetchContentByName(String inputText) throws SQLException {
		Cursor mCursor = null;
		// A null or empty name returns all rows without the sub_title column; otherwise the query
		// is DISTINCT and filters on sub_title through a bound argument, so the name needs no
		// escaping.
		if (inputText == null || inputText.length() == 0) {

			mCursor = mDb.query(SQLITE_TABLE, new String[] { KEY_ROWID,
					KEY_CONTENT, KEY_HEADER, KEY_LINK, KEY_REF,

					KEY_SHARE, KEY_BOLD }, null, null, null, null, null);

		} else {

			mCursor = mDb.query(true, SQLITE_TABLE, new String[] { KEY_ROWID,
					KEY_CONTENT, KEY_HEADER, KEY_LINK, KEY_REF, KEY_STITLE,

					KEY_SHARE, KEY_BOLD }, KEY_STITLE + " = ?",
					new String[] { inputText }, null, null, null, null);

		}

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	public Cursor fetchContentAllId() throws SQLException {

		Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] { KEY_ROWID,
				KEY_CONTENT, KEY_HEADER, KEY_LINK, KEY_REF, KEY_SHARE,
				KEY_BOLD }, KEY_LINK + " >'0'", null, null, null, KEY_LINK
				+ " DESC", null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	public Cursor fetchContentLastId() throws SQLException {

		String mo = null;
		Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] { KEY_ROWID,
				KEY_CONTENT, KEY_HEADER, KEY_LINK, KEY_REF, KEY_SHARE,
				KEY_BOLD }, KEY_LINK + " !='" + mo + "'", null, null, null,
				KEY_LINK + " DESC" + " LIMIT 1", null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	public Cursor fetchAllContent() {

		Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] { KEY_ROWID,
				KEY_CONTENT, KEY_HEADER, KEY_LINK, KEY_REF, KEY_SHARE,
				KEY_BOLD }, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor fetchMaxTestId() {

		// max() with no GROUP BY makes this an aggregate that yields exactly one row; SQLite fills
		// the bare columns from the row holding the largest link, which is exposed as max_link. On
		// an empty table that single row holds nulls.
		Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {
				KEY_ROWID,
				KEY_CONTENT,
				KEY_HEADER,
				"max(" + KEY_LINK + ") as max_link",
				KEY_REF,
				KEY_SHARE,
				KEY_BOLD }, null, null, null, null, null);

		if (mCursor.getCount() > 0) {
			mCursor.moveToFirst();
		}

		return mCursor;
	}

}
