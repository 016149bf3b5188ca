// Stand-in for a Google Mobile Ads internal (not served): takes an object out of its wrapper.
package wrapper;

public final class ObjectUnwrapper {
    public static Object unwrap(WrappedObject wrapper) {
        return wrapper == null ? null : wrapper.wrapped;
    }
}
