// Stand-in for SupportSQLiteOpenHelper.Callback (renamed): creates the schema.
package schema;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseCallback {
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    /**
     * Empty here; androidx declares onUpgrade abstract.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
