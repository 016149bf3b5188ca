// Stand-in for the Athena SDK's table names.
package athena;

public final class k {
    public static final class a {
        public static final String APPID_CONFIG = "app_id_config";
        public static final String EVENTS = "events";
    }
}
