// Stand-in for Play services' ObjectWrapper (renamed here): a Binder that carries a value within the process.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ValueWrapper extends Binder implements Wrapped {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapper behind a binder of this process, or a wrapper holding a foreign binder. */
    public static Wrapped fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A foreign binder becomes this wrapper's value; Play services returns a proxy instead.
        return local instanceof Wrapped ? (Wrapped) local : new ValueWrapper(binder);
    }
}
