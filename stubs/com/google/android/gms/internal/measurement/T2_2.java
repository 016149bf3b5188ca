// Stand-in for the measurement engine's state wrapper (shortened, not served): hands the state to a handler.
package com.google.android.gms.internal.measurement;

public final class T2_2 implements n_2 {
    public final androidx.lifecycle.m0_2 state;

    public T2_2(androidx.lifecycle.m0_2 state) {
        this.state = state;
    }
}
