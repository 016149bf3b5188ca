// Stand-in for the Hisavana SDK's id provider (not served): a new request id.
package core;

import java.util.UUID;

public final class ConfigProvider {
    public static String createRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
