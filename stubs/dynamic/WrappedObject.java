// Stand-in for Play services' ObjectWrapper (renamed): wraps an object.
package dynamic;

public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
