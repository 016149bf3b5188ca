// Stand-in for Compose's FlingInfo under a shortened name: velocity, distance and duration.
package androidx.compose.animation;

public final class H {
    public final float a;
    public final float b;
    public final long c;

    public H(float a, float b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
