// Stand-in for the OMID walk context: its payload builder and view processor.
package recorder;

import session.SessionHelper;
import video.VideoAdEvent;

public class AdSessionContext {
    public Object helper = new SessionHelper();
    public Object viewProcessor = new VideoAdEvent();
}
