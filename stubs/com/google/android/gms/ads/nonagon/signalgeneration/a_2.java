// Stand-in for a Google Mobile Ads internal (not served): the tagging library's JavaScript interface, which records clicks.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.hp;

import tracking.TrackingRequest;

public class a_2 {
    public interface ClickPinger {
        void b(String url, Object headers, Object callback);
    }

    /** Pings the click URL. */
    public static final class HttpPinger implements ClickPinger {
        public final Context context;

        public HttpPinger(Context context) {
            this.context = context;
        }

        @Override
        public void b(String url, Object headers, Object callback) {
            new TrackingRequest(context, "", url, null).send();
        }
    }

    public final Context a;
    public final WebView b;
    public final hp c;
    public final hp d;
    public ClickPinger i;

    public a_2(Context context, WebView webView, hp signals, hp clickSignals) {
        a = context;
        b = webView;
        c = signals;
        d = clickSignals;
        i = new HttpPinger(context);
    }
}
