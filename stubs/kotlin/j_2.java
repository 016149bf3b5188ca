// Stand-in for the Kotlin standard library's createFailure under a shortened name: hands on to kotlin.ResultKt.
package kotlin;

public final class j_2 {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
