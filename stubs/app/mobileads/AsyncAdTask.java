// Stand-in for Google Mobile Ads' creation task (renamed here): the remote creator first, then local, then the fallback.
package app.mobileads;

public abstract class AsyncAdTask {
    public abstract Object getFallbackValue();

    public abstract Object runWithRemote(AdCreator adCreator);

    public abstract Object runLocal();

    public final Object run(AdCreator remote) {
        Object result = null;
        if (remote != null) {
            try {
                result = runWithRemote(remote);
            } catch (RuntimeException e) {
                result = null;
            }
        }
        if (result == null) {
            try {
                result = runLocal();
            } catch (RuntimeException e) {
                result = null;
            }
        }
        return result != null ? result : getFallbackValue();
    }
}
