// Stand-in for the Athena SDK's storage error: its code, and a report of other failures.
package com.transsion.ga;

import android.util.Log;

public class e_2 extends Exception {
    public static int a = 0;

    public e_2(Throwable cause) {
        super(cause);
    }

    public static void a(String where, Exception error) {
        Log.e("Athena", where, error);
    }
}
