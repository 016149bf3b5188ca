// Stand-in for the measurement engine (EES): takes an event and keeps it unedited in c.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.m0_2;

import java.util.ArrayList;

public class v_2 {
    public final m0_2 c = new m0_2();

    public boolean b(c_2 event) throws zzc {
        c.b = event;
        c.c = event;
        c.d = new ArrayList<c_2>();
        return true;
    }
}
