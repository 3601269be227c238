/*
 * Opens the named database at the given version through SQLiteOpenHelper and keeps the adapter
 * that built it; onCreate only logs and onUpgrade does nothing.
 */
package app.metro;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class MetroDbHelper extends SQLiteOpenHelper {

	final MetroDbAdapter adapter;

	public MetroDbHelper(MetroDbAdapter adapter, Context context,
			String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.adapter = adapter;
		Log.v("DB", " Constructor");
	}

	/**
	 * Runs when the database is first created, but it adds no tables, so the new database starts
	 * empty.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.v("DB", " ONCREATE");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
