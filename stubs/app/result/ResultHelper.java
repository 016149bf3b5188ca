// Stand-in for the SDK's result helper start-up.
package app.result;

public final class ResultHelper {
    public static void initialize() {
    }
}
