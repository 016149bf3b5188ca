// Stand-in for Google Mobile Ads' mediation adapter base (ad service, not served): nothing is mediated here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
