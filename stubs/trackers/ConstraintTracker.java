// Stand-in for a WorkManager internal (not served under this name): the current state of one tracked constraint.
package trackers;

public class ConstraintTracker {
    public volatile Object currentState;
}
