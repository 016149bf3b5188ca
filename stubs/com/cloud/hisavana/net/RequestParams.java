// Stand-in for the Hisavana SDK's request parameters (not served): the url, headers and body of one request.
package com.cloud.hisavana.net;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public String url;
    public final Map<String, String> headers = new HashMap<>();
    public Object body;
}
