// Stand-in for the OMID view walker: its state, and the walk (StartupTask 7) repeated by the timer
// (StartupTask 8) while its handler is set.
package exposure;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.Ll;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.startup.StartupTask;
import json.JsonUtils;
import recorder.AdSessionContext;
import recorder.EventRecorder;
import video.VideoAdEvent;
import visibility.VectorCache;

public class ViewExposureTracker {
    public static final ViewExposureTracker INSTANCE = new ViewExposureTracker();
    public static Handler handler;
    public static final Runnable refreshTask = new StartupTask(7);
    public static final Runnable delayedRefreshTask = new StartupTask(8);

    public final HashMap<View, String> viewToId = new HashMap<>();
    public long lastUpdateNanos;
    public final Ll measureState = new Ll();
    public final AdSessionContext adSessionContext = new AdSessionContext();
    public final EventRecorder eventRecorder = new EventRecorder();
    public final ArrayList<Object> callbacks = new ArrayList<>();

    /** Adds the view and its visible descendants to the payload's child views. */
    public void addViewHierarchy(View view, VideoAdEvent processor, JSONObject payload, boolean obstruction) {
        JSONObject info = processor.getViewInfo(view);
        JsonUtils.appendChild(payload, info);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (VectorCache.getInvisibleReason(child) == null) {
                    addViewHierarchy(child, processor, info, obstruction);
                }
            }
        }
    }
}
