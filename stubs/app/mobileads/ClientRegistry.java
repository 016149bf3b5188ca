// Stand-in for a Google Mobile Ads internal (not served): its shared helpers.
package app.mobileads;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public static final class JsonHelper {
        /** A map or bundle as a JSON object, nested bundles included; any other value as JSON wraps it. */
        public Object toJson(Object value) throws JSONException {
            if (value instanceof Bundle) {
                Bundle bundle = (Bundle) value;
                JSONObject json = new JSONObject();
                for (String key : bundle.keySet()) {
                    json.put(key, toJson(bundle.get(key)));
                }
                return json;
            }
            if (value instanceof Map) {
                return new JSONObject((Map) value);
            }
            return JSONObject.wrap(value);
        }
    }

    public final JsonHelper jsonHelper = new JsonHelper();
}
