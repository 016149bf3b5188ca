// Stand-in for Compose's SnapLayoutInfoProvider (shortened name): approach and snap offsets.
package androidx.compose.foundation.gestures.snapping;

public interface e_2 {
    float f(float decayOffset, float velocity);

    float i(float velocity);
}
