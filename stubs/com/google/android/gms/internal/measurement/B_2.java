// Stand-in for the measurement engine's scope declaration.
package com.google.android.gms.internal.measurement;

import measure.EventScope;

public interface B_2 {
    EventScope a(n_2 value);
}
