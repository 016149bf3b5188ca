// Stand-in for the OMID JSON helper: child views of a view's JSON.
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static void appendChild(JSONObject parent, JSONObject child) {
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends a payload: it always lists its child views, if none. */
    public static void complete(JSONObject payload) {
        if (!payload.has("childViews")) {
            try {
                payload.put("childViews", new JSONArray());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
