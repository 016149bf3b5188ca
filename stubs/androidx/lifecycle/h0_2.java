// Shortened name of lifecycle's SavedStateHandlesVM: the SavedStateHandles by key, read from the real view model.
package androidx.lifecycle;

import java.util.Map;

public final class h0_2 {
    /** The handles by key. */
    public final Map<String, SavedStateHandle> b;

    private h0_2(Map<String, SavedStateHandle> handles) {
        this.b = handles;
    }

    /** The handles of owner's view model, created with it when it has none. */
    public static h0_2 a(ViewModelStoreOwner owner) {
        return new h0_2(SavedStateHandleSupport.getSavedStateHandlesVM(owner).getHandles());
    }
}
