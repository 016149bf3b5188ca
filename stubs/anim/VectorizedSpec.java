// Stand-in for Compose's VectorizedFloatAnimationSpec (renamed): one float spec for every component.
package anim;

import androidx.compose.animation.core.m_2;
import androidx.compose.animation.core.n_2;

public final class VectorizedSpec {
    public final n_2 spec;

    public VectorizedSpec(n_2 spec) {
        this.spec = spec;
    }

    /**
     * Allocates a new vector on each call, unlike Compose's spec, which refills and returns one
     * reused vector.
     */
    public m_2 A(long time, m_2 initial, m_2 target, m_2 velocity) {
        float[] out = new float[initial.values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = spec.getValueFromNanos(time, initial.values[i], target.values[i], velocity.values[i]);
        }
        return new m_2(out);
    }

    public m_2 j(long time, m_2 initial, m_2 target, m_2 velocity) {
        float[] out = new float[initial.values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = spec.getVelocityFromNanos(time, initial.values[i], target.values[i], velocity.values[i]);
        }
        return new m_2(out);
    }

    public long b(m_2 initial, m_2 target, m_2 velocity) {
        long max = 0;
        for (int i = 0; i < initial.values.length; i++) {
            max = Math.max(max, spec.getDurationNanos(initial.values[i], target.values[i], velocity.values[i]));
        }
        return max;
    }

    public m_2 z(m_2 initial, m_2 target, m_2 velocity) {
        float[] out = new float[initial.values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = spec.getEndVelocity(initial.values[i], target.values[i], velocity.values[i]);
        }
        return new m_2(out);
    }
}
