// Stand-in for Compose's fling deceleration rate under a shortened name: hands on to the served value.
package androidx.compose.animation;

public final class J_2 {
    public static final double a = (Float) I_2.flingConstant("access$getDecelerationRate$p");
}
