// Stand-in for an OMID ad session record: its ad view, state, id and friendly child views.
package adview;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewRecord {
    public final WeakReference<View> viewRef;
    public final String id;
    public boolean active = true;
    public boolean detached;
    public final List<Object> children = new ArrayList<>();

    public ViewRecord(String id, View view) {
        this.id = id;
        this.viewRef = new WeakReference<>(view);
    }
}
