// Stand-in for the Hisavana SDK's map-view helper and result task (not served): index access to a CompactHashMap for its views, or, as a task, hands a request's error to its ad.
package collection;

import com.cloud.hisavana.sdk.AdResultDispatcher;
import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.CompactHashMap;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import java.lang.reflect.Array;
import java.util.List;

public class MapCollections implements Runnable {
    public final Object map;
    public final List ads;
    public final TaErrorCode errorCode;

    public MapCollections(CompactHashMap map) {
        this.map = map;
        this.ads = null;
        this.errorCode = null;
    }

    /** The task form: delivers the error of a finished request to the ad that made it. */
    public MapCollections(AdResultDispatcher dispatcher, List ads, TaErrorCode errorCode, Object impBean) {
        this.map = dispatcher;
        this.ads = ads;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        AdResultDispatcher dispatcher = (AdResultDispatcher) map;
        BaseAd ad = dispatcher.adManager == null ? null : dispatcher.adManager.ad.get();
        if (ad != null && errorCode != null && !ad.isLoadRequested()) {
            ad.onLoadError(errorCode, 1);
        }
    }

    private CompactHashMap compact() {
        return (CompactHashMap) map;
    }

    /** Kind 0 is the key, 1 the value of entry index. */
    public Object getEntry(int index, int kind) {
        return compact().keysAndValues[(index << 1) + kind];
    }

    public Object removeAt(int index) {
        return compact().removeAt(index);
    }

    public void clear() {
        compact().clear();
    }

    public Object[] toArrayImpl(int kind, Object[] array) {
        int size = compact().size;
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = getEntry(i, kind);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
