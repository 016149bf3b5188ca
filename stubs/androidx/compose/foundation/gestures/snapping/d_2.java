// Stand-in for Compose's snapping constants (shortened name): the minimum fling velocity in dp.
package androidx.compose.foundation.gestures.snapping;

public final class d_2 {
    public static final float a_3 = 400f;

    /**
     * Moves the scroll toward target in one step (the fling animation is Compose's, not rebuilt here) and tells onStep
     * what it scrolled; the result keeps the offset still to go.
     */
    public static a_2 b(androidx.compose.foundation.gestures.ScrollScope scope, float target, float offset,
                        androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D> state,
                        androidx.compose.animation.core.DecayAnimationSpec<Float> decay, callback.SnapStepCallback onStep) {
        float consumed = scope.scrollBy(target);
        onStep.onScrolled(consumed);
        return new a_2(target - consumed, state);
    }
}
