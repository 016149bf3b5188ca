// Stand-in for the Hisavana SDK's process prefix under a machine-shortened name: the app's package name.
package com.cloud.hisavana.sdk;

import com.google.firebase.b_2;

public final class j_2 {
    public static String b() {
        return b_2.t().getPackageName();
    }
}
