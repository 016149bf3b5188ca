// Stand-in for the Hisavana SDK's string response callback (not served): hears a request's answer as text.
package com.cloud.hisavana.net.impl;

public abstract class StringCallback {
    public final int kind;

    public StringCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onSuccess(int code, String response);

    public abstract void onFailure(int code, String response, Throwable th);

    public void onResponse(okhttp3.t_2 response) {
    }
}
