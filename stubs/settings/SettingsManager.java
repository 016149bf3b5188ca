// Stand-in for a remote settings manager (renamed): the current settings in its store.
package settings;

public final class SettingsManager {
    public static final class Store {
        public Object current;
    }

    private static final SettingsManager INSTANCE = new SettingsManager();

    public final Store store = new Store();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }
}
