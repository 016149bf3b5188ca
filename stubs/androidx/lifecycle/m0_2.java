// Stand-in for the measurement engine's event state (shortened, not served): the current event.
package androidx.lifecycle;

public class m0_2 {
    public Object c;

    public m0_2(Object c) {
        this.c = c;
    }
}
