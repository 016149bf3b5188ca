// Stand-in for a merged callback (not served under this name): a target and the kind of callback it is for.
package common;

public class TypedCallback {
    public final Object target;
    public final int kind;

    public TypedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
