// Stand-in for WorkManager's logger under a shortened name: hands on to the served androidx.work.Logger.
package androidx.work;

public final class m_2 {
    private static final m_2 INSTANCE = new m_2();

    public static m_2 g() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    public void k(String tag, String message) {
        Logger.get().warning(tag, message);
    }

    public void f(String tag, String message) {
        Logger.get().error(tag, message);
    }

    public void f(String tag, String message, Throwable error) {
        Logger.get().error(tag, message, error);
    }

    public void h(String tag, String message, Throwable error) {
        Logger.get().info(tag, message, error);
    }
}
