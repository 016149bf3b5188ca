// Stand-in for androidx.core's Consumer under a shortened name.
package androidx.core.util;

public interface a_2 {
    void accept(Object value);
}
