// Stand-in for GMA's query signal callback: the query info callback under its shortened name.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.transsion.core.pool.QueryCallback;

public interface w_2 extends QueryCallback {
}
