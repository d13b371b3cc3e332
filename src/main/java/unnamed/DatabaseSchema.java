/*
 * A single callback that, given an open SQLiteDatabase, issues the statements that create its
 * tables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Creates the tables of a database that {@link DatabaseHelper} opens. */
public interface DatabaseSchema {
    void createTables(SQLiteDatabase db);
}
