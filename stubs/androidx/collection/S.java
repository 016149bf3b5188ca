// Stand-in for androidx.collection's empty metadata group under a shortened name.
package androidx.collection;

public final class S {
    public static final long[] a = ScatterMapKt.EmptyGroup;
}
