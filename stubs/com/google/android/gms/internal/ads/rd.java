// Stand-in for GMA's app event listener.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public interface rd {
    void c(String name, HashMap params);

    /** Told that the ad overlay closed. */
    default void M() {
    }
}
