// Stand-in for an androidx.collection owner under a shortened name.
package androidx.collection;

public final class s_2 {
}
