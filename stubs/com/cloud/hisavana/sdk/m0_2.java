// Stand-in for the Hisavana SDK's base ad under a shortened name (not served): status, ad count and delivery.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import java.util.List;

public abstract class m0_2 {
    public int b;
    public int l = 1;

    public abstract boolean w();

    public abstract void c(TaErrorCode errorCode, int source);

    public abstract void i(List ads);
}
