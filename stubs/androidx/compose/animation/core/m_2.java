// Stand-in for Compose's AnimationVector under a shortened name: its components.
package androidx.compose.animation.core;

public final class m_2 {
    public final float[] values;

    public m_2(float... values) {
        this.values = values;
    }
}
