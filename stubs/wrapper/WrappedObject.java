// Stand-in for a Google Mobile Ads internal (not served): an object passed across the ad SDK's boundary.
package wrapper;

public final class WrappedObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
