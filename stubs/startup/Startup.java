// Stand-in for the Athena SDK's start-up hook.
package startup;

public final class Startup {
    public static void prepare() {
    }
}
