// Bridge for Compose's composable lambda (ComposableLambdaImpl) under its shortened name, built as (key, block, tracked): the real runtime's lambda.
package androidx.compose.runtime.internal

class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
