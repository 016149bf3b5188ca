// Stand-in for the Kotlin no-argument function type under a renamed name: a Function0.
package functions;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
