// Stand-in for SupportSQLiteOpenHelper.Configuration (renamed): context, name, callback and no-backup flag.
package app.runtime;

import android.content.Context;

public final class HelperConfig {
    public final Object context;
    public final boolean noBackup;
    public final Object name;
    public final Object callback;

    public HelperConfig(Context context, boolean noBackup, String name, schema.DatabaseCallback callback) {
        this.context = context;
        this.noBackup = noBackup;
        this.name = name;
        this.callback = callback;
    }
}
