// Stand-in for an SDK task dispatcher: keeps the dispatched tasks in order.
package dispatcher;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher {
    public final List<Object> dispatched = new ArrayList<>();

    public void dispatch(Object task) {
        dispatched.add(task);
    }
}
