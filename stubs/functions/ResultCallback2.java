// Stand-in for the Kotlin two-argument function type under a renamed name: a Function2.
package functions;

public interface ResultCallback2<A, B, R> extends kotlin.jvm.functions.Function2<A, B, R> {
}
