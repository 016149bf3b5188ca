// Stand-in for Compose's platform fling friction under a shortened name.
package androidx.compose.animation;

public final class f0_2 {
    public static final float a = android.view.ViewConfiguration.getScrollFriction();
}
