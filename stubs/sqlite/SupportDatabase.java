// Stand-in for a Room internal (not served under this name): a writable database and its transactions.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SupportDatabase {
    public final SQLiteDatabase delegate;

    public SupportDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
