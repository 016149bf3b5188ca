// Stand-in for a Gson object constructor that can't construct (renamed): throws its message.
package reporting;

import com.google.gson.JsonIOException;
import com.google.gson.internal.i_2;

public final class ReportAction implements i_2 {
    public final String message;

    public ReportAction(String message, boolean variant) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
