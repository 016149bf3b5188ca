// Stand-in for the Hisavana SDK's task interface (not served): a Runnable whose work is onRun().
package base;

public interface RunnableTask extends Runnable {
    void onRun();

    @Override
    default void run() {
        onRun();
    }
}
