// Stand-in for a Gson object constructor that can't construct (renamed): throws its message.
package messaging;

import com.google.gson.JsonIOException;
import com.google.gson.internal.i_2;

public final class MessageAction implements i_2 {
    public final String message;

    public MessageAction(String message, int variant) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
