// Stand-in for the Athena SDK's action of a kind (renamed here): only its kind.
package app.core;

public final class TypedAction {
    public final int kind;

    public TypedAction(int kind) {
        this.kind = kind;
    }
}
