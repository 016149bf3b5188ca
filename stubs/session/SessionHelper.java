// Stand-in for the OMID payload builder: a new payload and its view processor.
package session;

import org.json.JSONObject;

import video.VideoAdEvent;

public class SessionHelper {
    public Object videoAdEvent = new VideoAdEvent();

    public JSONObject newPayload(Object view) {
        return ((VideoAdEvent) videoAdEvent).getViewInfo(null);
    }
}
