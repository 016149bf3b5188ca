// Stand-in for Compose's focus transaction owner under a shortened name: c: the states set in the current transaction.
package androidx.compose.ui.focus;

public final class a_2 {
    public final androidx.collection.J_2 c = new androidx.collection.J_2();

    /** The transaction owner of a node. */
    public static a_2 J(y_2 node) {
        return node.owner;
    }
}
