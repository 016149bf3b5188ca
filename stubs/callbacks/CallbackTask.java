// Stand-in for an SDK runnable wrapper: a target under a type code, marked once run.
package callbacks;

public class CallbackTask implements Runnable {
    public final Object target;
    public final int type;
    public volatile boolean ran;

    public CallbackTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ran = true;
    }
}
