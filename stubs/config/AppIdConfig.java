// Stand-in for the Athena SDK's app id config change.
package config;

public class AppIdConfig {
    public final int appId;
    public final String config;

    public AppIdConfig(int appId, String config) {
        this.appId = appId;
        this.config = config;
    }
}
