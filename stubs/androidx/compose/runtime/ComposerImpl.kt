// Bridge for Compose's composer under the names the compiled-form code uses (ComposerImpl, n_2): the real Composer and its members.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

typealias ComposerImpl = Composer

typealias n_2 = Composer

fun Composer.x(): Boolean = skipping

fun Composer.L() = skipToGroupEnd()

val Composer.P: Int get() = compoundKeyHash

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.V() = startReusableNode()

val Composer.O: Boolean get() = inserting

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.e0() = useNode()

fun Composer.H(): Any? = rememberedValue()

fun Composer.R(key: Int) = startReplaceGroup(key)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.b0(value: Any?) = updateRememberedValue(value)

/** Ends a node (true) or a replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
