// Bridge for Compose UI's Alignment values under a shortened name: the real alignments.
package androidx.compose.ui;

public final class b_2 {
    public static final Alignment a = Alignment.Companion.getCenter();
    public static final Alignment.Vertical k = Alignment.Companion.getTop();
    public static final Alignment.Vertical l = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal n = Alignment.Companion.getStart();
}
