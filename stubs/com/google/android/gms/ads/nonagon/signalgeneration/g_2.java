// Stand-in for GMA's signal generation task.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.Callable;

public interface g_2 extends Callable<Object> {
}
