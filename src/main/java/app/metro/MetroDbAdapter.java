package app.metro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps the MyMetro.db SQLite file. Every query method reads the database field, which only
 * openDatabase sets. Call openDatabase before any query or closeDatabase; otherwise the call
 * throws a NullPointerException.
 */
public class MetroDbAdapter {

	private final int version = 1;
	private Context context;
	private String tag = "dbadapter";
	private SQLiteDatabase database;
	private boolean debugEnabled = true;

	public MetroDbAdapter(Context ctx) {

		MetroDbHelper dbHelper = new MetroDbHelper(this, ctx,
				"MyMetro.db", null, version);

		// Opening through the helper once makes it create the database file and its directory if
		// they are missing. Closing it at once frees the handle, so copyDatabase can later write a
		// file into that directory.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.close();

		context = ctx;

	}

	/**
	 * Overwrites the file that openDatabase opens with the MyMetro.db asset, one 1024-byte chunk at a
	 * time. An IOException is only printed, so callers cannot tell whether the copy succeeded.
	 */
	private void copyDatabase() {
		try {
			Log.v(tag, "Database copying");
			Log.v(tag, context.getDatabasePath("MyMetro.db").getAbsolutePath());
			OutputStream myOutput = new FileOutputStream(
					context.getDatabasePath("MyMetro.db"));

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			InputStream in = context.getResources().getAssets()
					.open("MyMetro.db");
			while ((length = in.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			in.close();
			Log.v(tag, " Database copied");
		} catch (IOException e) {
			System.out.println("  msg  " + e);
			e.printStackTrace();

		}

	}

	public Cursor queryLinesForStation(String station) {

		// The station is bound as a parameter and matched against s._id. Each row holds the line
		// name and the line id.
		String query = "select  m.name ,s.line from stations_lines s join metrolines m where m._id = s.line and s._id= ?";
		if (debugEnabled)
			Log.v(tag, query);
		return database.rawQuery(query, new String[] { String.valueOf(station) });
	}

	public String getFare(String sourceCode, String destinationCode) {
		// The destination code becomes a column name in double quotes, not a bound value. It must
		// therefore name an existing fare column. The source code is bound and matched against _id.
		Cursor fare = database.query(true, "fare", new String[] { "\""
				+ destinationCode + "\"" }, "_id = ?",
				new String[] { String.valueOf(sourceCode) }, null,
				null, null, null);
		// Expects a matching row. With none, getString throws instead of returning null.
		fare.moveToFirst();
		String result = fare.getString(0);
		fare.close();
		return result;

	}

	// Replaces the local database with the bundled copy unless it reports version 3.1.0.
	public boolean checkDatabaseVersion() {
		try {
			// This stores the handle in the database field as well. Closing db below also closes
			// that field, so openDatabase must be called again before any query.
			SQLiteDatabase db = openDatabase();
			if (db != null) {
				SQLiteStatement st = db
						.compileStatement("SELECT VERSION FROM VERSION");
				// Reads the first column of the first row. An empty or missing VERSION table
				// throws, which leads to a copy in the catch block.
				String dbVersion = st.simpleQueryForString();
				Log.v(tag, "Database version " + dbVersion);
				db.close();
				if (dbVersion.equals("3.1.0"))
					return true;
			}

		} catch (Exception ex) {
			Log.v("Database ", " Database not present");
			// The handle may still be open on the file that the copy overwrites.
			if (database != null && database.isOpen())
				database.close();
			copyDatabase();
			return false;
		}
		// Reached when the stored version differs from "3.1.0". The bundled copy then replaces the
		// local file.
		copyDatabase();
		return false;
	}

	public Cursor queryParking(String category, String subCategory) {
		String[] columns = new String[] { "upto_6_hrs", "upto_12_hrs",
				"more_than_12_hrs", "monthly" };

		String whereClause = "_id = ?";

		Cursor cursor = database.query(true, "parking", columns, whereClause,
				new String[] { String.valueOf(category) }, null, null, null, null);

		return cursor;
	}

	/**
	 * Opens read-write at the path the context gives for MyMetro.db, where copyDatabase writes.
	 * A missing file makes SQLiteDatabase.openDatabase throw.
	 */
	public SQLiteDatabase openDatabase() {
		Log.v("DB", "OPEN DATABASE :: MyMetro.db");
		File file = context.getDatabasePath("MyMetro.db");
		Log.v("DB", "Path====== "
				+ context.getDatabasePath("MyMetro.db")
						.getAbsolutePath());
		Log.v("DB", "---=========-----File ??" + file.exists());
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(
				"MyMetro.db").getAbsolutePath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		return database;
	}

	public Cursor queryStops() {
		// Distinct rows, sorted by STATION.
		Cursor cursor = database.query(true, "stops",
				new String[] { "_id", "STATION",
						"station_hindi", "Lat",
						"Long", "isSwitchPoint" }, null,
				null, null, null, "STATION", null);

		return cursor;
	}

	public Cursor queryConnections() {
		// Unlike queryStops, rows are neither distinct nor sorted.
		Cursor cursor = database.query("connections",
				new String[] { "_id", "connections" }, null,
				null, null, null, null);
		return cursor;
	}

	public Cursor queryAllStops() {
		String[] columns = new String[] { "_id", "station",
				"lat", "long", "Station_Hindi" };
		Cursor stopsCursor = database.query("stops", columns,
				null, null, null, null, null);
		return stopsCursor;
	}

	public Cursor queryAttractions() {
		// Only these three category types are returned. Any other categoryType row is left out.
		String query = " SELECT" + " _id, name,namehindi, imagefile, "
				+ "nearbystation, distance, " + "Address,content,lat,long"
				+ " FROM Attractions"
				+ " WHERE categoryType = 'Worships' OR " + "categoryType = 'Museums' OR "
				+ "categoryType = 'Tourist Spots'";
		Cursor cursor = database.rawQuery(query, null);
		return cursor;
	}

	/**
	 * Closes the shared handle. Cursors obtained from it can no longer be used.
	 */
	public void closeDatabase() {
		database.close();
	}

}
