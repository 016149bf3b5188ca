// Stand-in for androidx.core's insets-animation bounds (not served under this name): the lower and upper insets.
package app.runtime;

public final class InsetsBounds {
    public final Object lower;
    public final Object upper;

    public InsetsBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
