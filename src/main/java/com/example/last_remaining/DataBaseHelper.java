package com.example.last_remaining;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt SQLite file that is copied from assets into the app's databases folder.
 * myDataBase is set only by openDataBase.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public static String DB_NAME = "newdb_qadir";
	public static String TABLE_NAME = "qadir";
	private static String DB_PATH = "/data/data/com.example.last_remaining/databases/";
	public static final int DB_VERS = 1; // start from 1
	public static String TAG = "DataBaseHelper"; // Tag just for the LogCat
	private final Context myContext;
	public static final String KEY_STITLE = "sub_title";
	public static final String KEY_MTITLE = "m_title";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_REF = "refrence";
	public static final String KEY_LINK = "link";
	public static final String KEY_SHARE = "is_share";
	public static final String KEY_HEADER = "header";
	public static final String KEY_BOLD = "header_bold";
	private SQLiteDatabase myDataBase;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		super(context, DB_NAME, null, DB_VERS);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public boolean createDataBase() throws IOException {

		// The result is true when the file already existed and false right after a fresh copy from
		// assets.
		boolean dbExist = checkDataBase();
		if (dbExist) {
			// database already exists
			this.getReadableDatabase();
			close();

		} else {
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// The getReadableDatabase call above makes the helper create the databases folder and
			// an empty file, so the FileOutputStream below has a place to write. The empty handle is
			// closed first, so no connection keeps the empty schema once the file is overwritten.
			close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy becomes an Error, which handlers that catch only Exception will
				// not catch.
				throw new Error("Error copying database");

			}
		}
		return dbExist;

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			// This is only a probe: any SQLiteException, including a missing file, counts as "not
			// there", and the contents are never checked.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}
		if (checkDB != null) {

			checkDB.close();

		}
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. Each pass copies up to 1024 bytes, so a 3000-byte
		// asset takes writes of 1024, 1024 and 952.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		// The streams are closed only when the copy finishes without throwing.
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// query() uses this handle, so openDataBase must run before query is called.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// myDataBase was opened directly rather than through the helper, so it needs its own close
		// before super.close.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// This runs only when DB_VERS rises above the stored version. It overwrites the file
			// with the asset copy.
			copyDataBase();
		} catch (IOException e) {
			throw new Error("Error copying database");

		}
	}

	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		return myDataBase.query(table, columns, selection, selectionArgs, groupBy, having,
				orderBy);

	}

	/**
	 * Counts the records whose link matches the given value.
	 * 
	 * @return number of matching records
	 */
	public int getExcId(String linkId) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.query(TABLE_NAME, new String[] { "_id", "content",
				"header", "link", "refrence", "sub_title", "is_share",
				"header_bold" }, "link = ?", new String[] { linkId }, null,
				null, null, null);

		if (c != null) {

			c.moveToFirst();

		}

		// This is the number of rows whose link equals linkId. It is 0 when none match.
		int count = c.getCount();
		c.close();
		return count;

	}

	// This method inserts the data into the database
	public void insertData(String m_Title, String content, String Link) {
		// Get the database in write mode
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		// Only m_title, content and link are set, so every other column takes its table default.
		ContentValues values = new ContentValues();
		values.put(KEY_MTITLE, m_Title);
		values.put(KEY_CONTENT, content);
		values.put(KEY_LINK, Link);

		// Insert the row into the table
		sqLiteDatabase.insert(TABLE_NAME, null, values);

	}

}
