// Stand-in for Guava's BaseEncoding under a shortened name: d is base64url, handing on to Guava.
package com.google.common.io;

public final class d_2 {
    public static final d_2 d = new d_2(BaseEncoding.base64Url());

    public final BaseEncoding encoding;

    public d_2(BaseEncoding encoding) {
        this.encoding = encoding;
    }

    public byte[] a(CharSequence text) {
        return encoding.decode(text);
    }
}
