package app.runtime;

/** The event store's server settings. */
public class SdkSettings {
    public Object serverConfig;
    public Object backupConfig;

    /**
     * Replaces only the server config; backupConfig is left untouched.
     */
    public void setServerConfig(Object config) {
        serverConfig = config;
    }
}
