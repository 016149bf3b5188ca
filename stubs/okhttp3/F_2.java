// Shortened name of OkHttp's Response and its builder, as the Cronet bridge fills them: request, status, body and the
// response before a redirect.
package okhttp3;

public final class F_2 {
    public final Request a;
    public final int b;
    public final String c;
    public final okio.A_2 g;
    public final F_2 j;

    F_2(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.g = builder.g;
        this.j = builder.j;
    }

    public static final class Builder {
        public Request a;
        public int b;
        public String c;
        public okio.A_2 g;
        public F_2 j;

        public F_2 a() {
            return new F_2(this);
        }
    }
}
