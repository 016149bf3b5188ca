// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (renamed): an SQLiteOpenHelper, in the no-backup
// directory when asked.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.io.File;
import schema.DatabaseCallback;

public final class PlatformOpenHelper extends SQLiteOpenHelper implements db.OpenHelper {
    public final DatabaseCallback callback;
    public final String path;

    public PlatformOpenHelper(Context context, String name, DatabaseCallback callback, boolean noBackup) {
        // With noBackup and a null name, File throws here; androidx checks for a null name first.
        super(context, noBackup ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, callback.version);
        this.callback = callback;
        this.path = noBackup ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
