// Stand-in for Compose's LazyListState (shortened name): its layout info, now and as state.
package androidx.compose.foundation.lazy;

public class q {
    public k_2 layoutInfo;
    public androidx.compose.runtime.State f;

    public q(k_2 layoutInfo) {
        this.layoutInfo = layoutInfo;
        this.f = () -> this.layoutInfo;
    }

    public k_2 i() {
        return layoutInfo;
    }
}
