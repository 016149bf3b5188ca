// Stand-in for WorkManager's WorkManagerImpl: holds its processor.
package execution;

public class WorkManagerContext {
    public final WorkProcessor processor = new WorkProcessor();
}
