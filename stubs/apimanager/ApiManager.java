// Stand-in for a Play services internal (not served under this name): the API connections, by key.
package apimanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map<ApiKey, ApiConnection> clients = new ConcurrentHashMap<>();
}
