// Stand-in for a Firebase measurement internal (analytics service, not served): a type that only null stands for here.
package com.google.android.gms.internal.measurement;

public class w2_2 {
}
