// Stand-in for Google Mobile Ads' offline utils interface (machine-shortened, not served).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import app.mobileads.SplashAdAction;

public interface sa extends IInterface, SplashAdAction {
}
