// Stand-in for a Firebase measurement internal (analytics service, not served): the holder of its defaults, which holds none here.
package task;

public class TaskRunner {
}
