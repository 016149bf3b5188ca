// Stand-in for SupportSQLiteOpenHelper.Factory (renamed): makes an open helper for a configuration.
package db;

public interface OpenHelperFactory {
    OpenHelper createConfiguration(app.runtime.HelperConfig config);
}
