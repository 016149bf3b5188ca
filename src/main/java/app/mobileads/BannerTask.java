/*
 * Produces a banner for AsyncAdTask by one of three routes that share the five constructor fields:
 * a fallback BannerView after AdManager.validateAdType checks the context for "banner",
 * AdCreator.createBanner with a wrapped context, or a load through the AdManager's loader.
 */
package app.mobileads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.y9;

import wrapper.ValueWrapper;

public final class BannerTask extends AsyncAdTask {
    public final String adUnitId;
    public final zzs adSize;
    public final Context context;
    public final AdManager factory;
    public final y9 callback;

    public BannerTask(AdManager adManager, Context context, zzs adSize, String adUnitId, y9 callback) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.factory = adManager;
    }

    @Override
    public final Object getFallbackValue() {
        AdManager.validateAdType(this.context, "banner");
        return new BannerView();
    }

    @Override
    public final Object runWithRemote(AdCreator adCreator) {
        return adCreator.createBanner(new ValueWrapper(this.context), this.adSize, this.adUnitId, this.callback, 244410000);
    }

    @Override
    public final Object runLocal() {
        // The cast throws ClassCastException unless factory.loader is a BannerLoader; the last
        // argument is 1 here but 244410000 on the remote route.
        return ((BannerLoader) this.factory.loader).load(this.context, this.adSize, this.adUnitId, this.callback, 1);
    }
}
