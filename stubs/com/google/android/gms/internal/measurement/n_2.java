// Stand-in for the measurement engine's script value (shortened, not served).
package com.google.android.gms.internal.measurement;

public interface n_2 {
}
