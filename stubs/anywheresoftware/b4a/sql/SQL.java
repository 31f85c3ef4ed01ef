// Stand-in for the B4A SQL library on android.database.sqlite.
package anywheresoftware.b4a.sql;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String file, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).toString(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}
	/**
	 * This stub returns the raw Cursor, not the library's CursorWrapper.
	 */
	public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }
	public void ExecNonQuery(String statement) { db.execSQL(statement); }
	// the values are bound as parameters
	public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }
	public void Close() { db.close(); }

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public int getPosition() { return getObject().getPosition(); }
		public void setPosition(int position) { getObject().moveToPosition(position); }
		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
		public long GetLong(String column) { return getObject().getLong(getObject().getColumnIndexOrThrow(column)); }
	}
}
