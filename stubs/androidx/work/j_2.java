// Stand-in for WorkManager's retry result under a shortened name: asks for the work to run again.
package androidx.work;

public final class j_2 extends ListenableWorker.Result {
    @Override
    public Data getOutputData() {
        return Data.EMPTY;
    }
}
