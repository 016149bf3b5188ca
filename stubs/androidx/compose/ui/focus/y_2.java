// Stand-in for Compose's focus target node under a shortened name: c: its committed state; its owner's transaction.
package androidx.compose.ui.focus;

public final class y_2 {
    public FocusStateImpl c = FocusStateImpl.Inactive;
    public final a_2 owner;

    public y_2(a_2 owner) {
        this.owner = owner;
    }
}
