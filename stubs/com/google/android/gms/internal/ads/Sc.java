// Stand-in for the Hisavana image request (under a GMA-like shortened name): status, url, source
// and callback.
package com.google.android.gms.internal.ads;

public class Sc {
    public int b;
    public Object c;
    public Object d;
    public Object f;
}
