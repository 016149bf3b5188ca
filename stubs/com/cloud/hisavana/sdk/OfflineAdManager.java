// Stand-in for the Hisavana SDK's offline-ad manager (not served): ads kept in the SDK's content provider (table adList), and the result hand-over of one ad's material load.
package com.cloud.hisavana.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineAdManager {
    /** The provider's adList table. */
    public Uri target = AdContentProvider.adListUri();
    /** The ad whose load this manager serves, if any. */
    public final WeakReference<BaseAd> ad;
    public final Object owner;
    public final int kind;

    public OfflineAdManager() {
        this(null, 0);
    }

    public OfflineAdManager(BaseAd ad) {
        this(ad, 0);
    }

    public OfflineAdManager(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.ad = new WeakReference<>(owner instanceof BaseAd ? (BaseAd) owner : null);
    }

    /** The material load of the owner's ad failed. */
    public void onError(TaErrorCode errorCode) {
        BaseAd baseAd = ad.get();
        if (baseAd != null) {
            baseAd.onLoadError(errorCode, 1);
        }
    }

    /** The materials of the owner's ad are ready: it is delivered as loaded online. */
    public void showAd(AdsDTO adsDTO) {
        BaseAd baseAd = ad.get();
        if (baseAd != null) {
            baseAd.onOnlineAdLoaded(1, new ArrayList<>(Collections.singletonList(adsDTO)));
        }
    }

    /** Stores each ad of the list under its code seat, on the SDK's worker after the work queued before. */
    public void handleAdList(List ads) {
        for (Object ad : ads) {
            app.result.TaskExecutor.instance.execute(() -> insert((AdsDTO) ad));
        }
    }

    /** Keeps the offline ads of the list for later loads. */
    public void addAds(List ads) {
        for (Object item : ads) {
            AdsDTO ad = (AdsDTO) item;
            if (ad != null && ad.isOfflineAd()) {
                insert(ad);
            }
        }
    }

    public void insert(AdsDTO ad) {
        ContentValues values = new ContentValues();
        values.put("codeSeatId", ad.getCodeSeatId());
        values.put("is_offline_ad", ad.isOfflineAd() ? 1 : 0);
        values.put("ad_request_ver", ad.getAdRequestVer());
        values.put("ad_bean", com.google.firebase.b_2.E(ad));
        com.google.firebase.b_2.t().getContentResolver().insert(target, values);
    }

    public void updateAd(AdsDTO ad) {
        ContentValues values = new ContentValues();
        values.put("ad_bean", com.google.firebase.b_2.E(ad));
        com.google.firebase.b_2.t().getContentResolver().update(target, values, "_id = ?",
                new String[] {String.valueOf(ad.getTableId())});
    }

    /** The kept ads of a seat, newest request first; with offlineOnly only offline ads; creative ids in exclude left out. */
    public List queryAdsByCodeSeatId(String codeSeatId, boolean offlineOnly, List exclude, boolean unused) {
        List<AdsDTO> ads = new ArrayList<>();
        String sql = "SELECT * FROM adList WHERE codeSeatId = ?" + (offlineOnly ? " AND is_offline_ad = 1" : "")
                + " ORDER BY ad_request_ver DESC, _id";
        try (Cursor cursor = com.google.firebase.b_2.t().getContentResolver().query(target, null, sql, new String[] {codeSeatId}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                AdsDTO ad = com.google.firebase.b_2.p(AdsDTO.class, cursor.getString(cursor.getColumnIndexOrThrow("ad_bean")));
                if (ad == null || (exclude != null && exclude.contains(ad.getAdCreativeId()))) continue;
                ad.setTableId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                ads.add(ad);
            }
        }
        return ads;
    }

    /** Whether a kept ad's material lies under name (its bean names the file). */
    public boolean isFileInUse(String name) {
        try (Cursor cursor = com.google.firebase.b_2.t().getContentResolver().query(target, null,
                "SELECT _id FROM adList WHERE ad_bean LIKE ?", new String[] {"%" + name + "%"}, null)) {
            return cursor != null && cursor.moveToFirst();
        }
    }
}
