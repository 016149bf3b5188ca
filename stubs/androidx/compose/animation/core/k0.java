// Stand-in for Compose's spring with a visibility threshold (shortened name): hands on to the served
// FloatSpringSpec with the smallest threshold of the vector.
package androidx.compose.animation.core;

public final class k0 extends app.delivery.FloatRangeSpec {
    public k0(float dampingRatio, float stiffness, m_2 threshold) {
        // The smallest component is the one threshold for all components, whereas Compose's vector
        // spring keeps one threshold per component.
        super(new FloatSpringSpec(dampingRatio, stiffness, min(threshold.values)));
    }

    private static float min(float[] values) {
        float min = Float.MAX_VALUE;
        for (float value : values) {
            min = Math.min(min, value);
        }
        return min;
    }
}
