// Stand-in for the Hisavana SDK's result dispatcher under a shortened name (not served): its request owner.
package com.cloud.hisavana.sdk;

public class G0_2 {
    public O_2 a;

    public G0_2(O_2 a) {
        this.a = a;
    }
}
