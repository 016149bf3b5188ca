// Shortened names of Compose animation-core's state factory and decay spec, handed on to the real ones.
package androidx.compose.animation.core

typealias g_2 = DecayAnimationSpec<Float>

object b_2 {
    /** A float animation state at [value] moving at [velocity]; [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun b(value: Float, velocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> = AnimationState(value, velocity)
}
