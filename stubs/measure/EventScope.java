// Stand-in for the measurement engine's variable scope: values and which names are declared.
package measure;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;

public class EventScope {
    public final HashMap<String, n_2> values = new HashMap<>();
    public final HashMap<String, Boolean> declared = new HashMap<>();

    public EventScope copy() {
        EventScope scope = new EventScope();
        scope.values.putAll(values);
        scope.declared.putAll(declared);
        return scope;
    }

    public void declare(String name, n_2 value) {
        values.put(name, value);
    }
}
