// Stand-in for the Hisavana SDK's ad ordering (not served): higher first price first.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.Comparator;

public final class AdComparator implements Comparator<AdsDTO> {
    public final int kind;

    public AdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AdsDTO a, AdsDTO b) {
        double first = a.getFirstPrice() == null ? 0 : a.getFirstPrice();
        double second = b.getFirstPrice() == null ? 0 : b.getFirstPrice();
        return Double.compare(second, first);
    }
}
