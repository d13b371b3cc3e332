/*
 * Opens and creates an SQLite database file whose tables come from the supplied schema object, at
 * fixed version 1 and with no custom cursor factory.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	public final DatabaseSchema schema;

	// ---- 构造

	public DatabaseHelper(Context context, String name, DatabaseSchema schema)
	{
		// A null factory selects the default cursor, and version 1 is what the framework checks to
		// decide whether onUpgrade runs.
		super(context, name, null, 1);
		this.schema = schema;
	}

	// -------- 数据库操作

	@Override
	public final void onCreate(SQLiteDatabase db)
	{
		// Table creation is delegated entirely to the schema, and runs only when the database file
		// is first created.
		this.schema.createTables(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer)
	{
	}



}
