// Stand-in for the renamed task type that the SDKs' executors run: one onRun() call.
package app.result;

public interface TaskRunnable {
    void onRun();
}
