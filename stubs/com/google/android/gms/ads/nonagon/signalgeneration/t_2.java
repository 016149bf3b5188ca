// Stand-in for a Google Mobile Ads internal (not served): the signals of one request: its parameters, its signal dictionary and the response.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class t_2 {
    public final Object a;
    public final Object f;
    public final String c;

    public t_2(Object params, Object signalDictionary, String response) {
        a = params;
        f = signalDictionary;
        c = response;
    }
}
