// Stand-in for Kotlin's read-only abstract list (machine-shortened name).
package kotlin.collections;

public abstract class e_2<E> extends java.util.AbstractList<E> {
}
