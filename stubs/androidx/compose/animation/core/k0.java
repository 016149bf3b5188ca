// Stand-in for Compose's spring with a visibility threshold (shortened name): hands on to the served
// FloatSpringSpec with the smallest threshold of the vector. Built as k0(defaults) it is Compose's PathBuilder
// (shortened names; a_3 the node list), handing on to the served one.
package androidx.compose.animation.core;

public final class k0 extends app.delivery.FloatRangeSpec {
    private final androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
    @SuppressWarnings("rawtypes")
    public final java.util.ArrayList a_3 = (java.util.ArrayList) path.getNodes();

    public k0(int defaults) {
        super((FloatSpringSpec) null);
    }

    public void f(float x, float y) { path.moveTo(x, y); }

    public void d(float x, float y) { path.lineTo(x, y); }

    public void e(float dx, float dy) { path.lineToRelative(dx, dy); }

    public void c(float dx) { path.horizontalLineToRelative(dx); }

    public void g(float dy) { path.verticalLineToRelative(dy); }

    public void a() { path.close(); }

    public k0(float dampingRatio, float stiffness, m_2 threshold) {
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
