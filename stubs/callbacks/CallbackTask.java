// Stand-in for an SDK runnable wrapper: a target under a type code, marked once run; kind 15 hands whether a
// file exists to the owner task's callback.
package callbacks;

public class CallbackTask implements Runnable {
    public final Object target;
    public final int type;
    public final Object path;
    public final Object exists;
    public volatile boolean ran;

    public CallbackTask(Object target, int type) {
        this(target, type, null, null);
    }

    public CallbackTask(Object target, int type, Object path, Object exists) {
        this.target = target;
        this.type = type;
        this.path = path;
        this.exists = exists;
    }

    @Override
    public void run() {
        ran = true;
        if (type == 15) {
            Object callback = ((app.tasks.DispatchTask) target).target;
            if (callback != null) {
                ((ResultCallback) callback).invoke(exists);
            }
        }
    }
}
