// Stand-in for Compose's FloatDecayAnimationSpec under a shortened name.
package androidx.compose.animation.core;

public interface A_2 {
    float i();

    float l(float velocity, long playTimeNanos);

    float o(float initialValue, long playTimeNanos, float velocity);

    long w(float velocity);

    float y(float position, float velocity);
}
