// Stand-in for Compose's snapping constants (shortened name): the minimum fling velocity in dp.
package androidx.compose.foundation.gestures.snapping;

public final class d_2 {
    public static final float a_3 = 400f;
}
