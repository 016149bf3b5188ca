// Stand-in for the Hisavana SDK's image request holder under a shortened name: b: context, c: ad, d: url, e: view, f: callback.
package androidx.fragment.app;

public final class s0_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public s0_2(Object context, Object ad, Object url, Object imageView, Object callback) {
        this.b = context;
        this.c = ad;
        this.d = url;
        this.e = imageView;
        this.f = callback;
    }
}
