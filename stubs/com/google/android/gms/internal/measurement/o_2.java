// Stand-in for the measurement engine's callable handler (shortened, not served).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface o_2 {
    n_2 c(scripting.Scope scope, List args);
}
