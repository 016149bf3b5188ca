// Stand-in for a Google Mobile Ads internal (not served): a queue of generated signals, newest first.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

public class op {
    public final Deque<eu> a = new ArrayDeque<>();
}
