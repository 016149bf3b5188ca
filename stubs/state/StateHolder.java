// Stand-in for a merged state holder (not served under this name): holds a state of the given kind.
package state;

public class StateHolder {
    public final int kind;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
