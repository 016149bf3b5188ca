// Stand-in for the gateway library's JSON reader (renamed here): hands on to Gson.
package app.json;

import com.google.firebase.b_2;

public final class JsonParser {
    public static <T> T fromJson(Class<T> type, String json) {
        return b_2.p(type, json);
    }
}
