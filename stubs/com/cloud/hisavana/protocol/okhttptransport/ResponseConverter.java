// Stand-in for the Hisavana SDK's Cronet response converter (not served): fills an OkHttp response from Cronet's info.
package com.cloud.hisavana.protocol.okhttptransport;

import okhttp3.F_2;
import okhttp3.Request;

import org.chromium.net.UrlResponseInfo;

public class ResponseConverter {
    /** The converter's header entries. */
    public static final Object ENTRIES = new Object();

    public static F_2.Builder toResponseBuilder(Request request, UrlResponseInfo info, okio.A_2 body) {
        F_2.Builder builder = new F_2.Builder();
        builder.a = request;
        builder.b = info.getHttpStatusCode();
        builder.c = info.getHttpStatusText();
        builder.g = body;
        return builder;
    }
}
