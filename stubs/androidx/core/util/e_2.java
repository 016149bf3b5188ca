// Stand-in for androidx.core's Supplier under a shortened name.
package androidx.core.util;

public interface e_2 {
    Object get();
}
