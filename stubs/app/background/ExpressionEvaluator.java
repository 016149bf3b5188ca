// Stand-in for the PolyGamma SDK's core options (not served): the context the core is built for.
package app.background;

public final class ExpressionEvaluator {
    public final Object stack;

    public ExpressionEvaluator(Object context) {
        this.stack = context;
    }
}
