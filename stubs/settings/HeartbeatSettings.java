// Stand-in for the Athena heartbeat switch.
package settings;

public final class HeartbeatSettings {
    public static boolean enabled;
}
