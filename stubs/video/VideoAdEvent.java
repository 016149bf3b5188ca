// Stand-in for the OMID view processor: a view's geometry as JSON.
package video;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdEvent {
    public VideoAdEvent() {
    }

    /** PlayerState's queues are made with a size or a VideoAdConfig; neither is read. */
    public VideoAdEvent(Object sizeOrConfig) {
    }

    public JSONObject getViewInfo(View view) {
        JSONObject info = new JSONObject();
        if (view == null) {
            return info;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        try {
            info.put("x", location[0]);
            info.put("y", location[1]);
            info.put("width", view.getWidth());
            info.put("height", view.getHeight());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
