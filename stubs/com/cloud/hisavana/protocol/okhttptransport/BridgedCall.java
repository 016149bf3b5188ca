// Stand-in for the Hisavana SDK's Cronet-to-OkHttp call (not served): its request and the Cronet callback's results.
package com.cloud.hisavana.protocol.okhttptransport;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class BridgedCall {
    public final Owner owner;
    public final Request request;
    public final Callback callback = new Callback();

    public BridgedCall(Owner owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    public static class Owner {
        public final ResponseConverter responseConverter = new ResponseConverter();
    }

    /** What the Cronet request reported: its response info, body and redirects. */
    public static class Callback {
        public ListenableFuture<Object> responseInfo;
        public ListenableFuture<Object> bodySource;
        public final List<Object> redirects = new ArrayList<>();
    }
}
