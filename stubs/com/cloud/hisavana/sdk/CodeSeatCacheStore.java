// Stand-in for the Hisavana SDK's seat-state saver (not served): keeps a seat's local counters in the seat store.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

public final class CodeSeatCacheStore {
    public static final CodeSeatCacheStore instance = new CodeSeatCacheStore();

    public void save(ConfigCodeSeatDTO seat) {
        if (seat.getCodeSeatId() == null || seat.getDefaultConfig()) return;
        CodeSeatStore.seatCache.put(seat.getCodeSeatId(), seat);
        base.WorkerPool.instance.submit(CodeSeatStore.instance::save);
    }
}
