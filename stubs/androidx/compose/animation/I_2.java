// Stand-in for Compose's FlingCalculator under a shortened name: hands on to the served calculator.
package androidx.compose.animation;

public final class I_2 {
    public final float a;
    public final float b;
    public final FlingCalculator calculator;

    public I_2(ui.unit.Density density, float friction) {
        this.a = friction;
        this.b = (Float) flingConstant("access$computeDeceleration", 0.84f, density.value.getDensity());
        this.calculator = new FlingCalculator(friction, density.value);
    }

    // The served calculator's constants are reached through its accessors.
    static Object flingConstant(String name, Object... args) {
        try {
            Class[] types = new Class[args.length];
            java.util.Arrays.fill(types, float.class);
            java.lang.reflect.Method method = FlingCalculatorKt.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public H a(float velocity) {
        FlingCalculator.FlingInfo info = calculator.flingInfo(velocity);
        return new H(info.getInitialVelocity(), info.getDistance(), info.getDuration());
    }

    public double b(float velocity) {
        return AndroidFlingSpline.INSTANCE.deceleration(velocity, a * b);
    }
}
