// Stand-in for SupportSQLiteOpenHelper (renamed): the database it opens.
package db;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
