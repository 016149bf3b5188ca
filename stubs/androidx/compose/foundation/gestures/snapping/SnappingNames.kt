// Shortened names of Compose's snap-fling types: the decay approach and its result.
package androidx.compose.foundation.gestures.snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope

/** The result of an approach: the offset left to go, and the animation state. */
class a_2(@JvmField val a: Float, @JvmField val b: AnimationState<Float, AnimationVector1D>)

/** The approach animation of a snap fling. */
interface b_2 {
    suspend fun b(scope: ScrollScope, offset: Float, velocity: Float, onStep: callback.SnapStepCallback): a_2
}
