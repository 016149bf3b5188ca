// Stand-in for Compose's FloatSpringSpec (renamed): hands on to the served spring.
package app.delivery;

import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.n_2;

public class FloatRangeSpec implements n_2 {
    public final FloatSpringSpec spring;

    public FloatRangeSpec(float dampingRatio, float stiffness) {
        this(new FloatSpringSpec(dampingRatio, stiffness, 0.01f));
    }

    protected FloatRangeSpec(FloatSpringSpec spring) {
        this.spring = spring;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return spring.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return spring.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return spring.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return spring.getEndVelocity(initialValue, targetValue, initialVelocity);
    }
}
