// Stand-in for the Hisavana transport listener under a shortened name (not served).
package com.cloud.hisavana.protocol.okhttptransport;

public class l_2 {
    public final p_2 b;

    public l_2(p_2 b) {
        this.b = b;
    }
}
