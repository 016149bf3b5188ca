// Stand-in for the Hisavana SDK's offline-ad store (not served): ads kept in its content provider's adList table.
package com.cloud.hisavana.sdk;

import android.content.ContentValues;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

public class OfflineAdManager {
    /** The provider's adList table. */
    public android.net.Uri target;

    /** Stores each ad of the list under its code seat, on the SDK's worker after the work queued before. */
    public void handleAdList(List ads) {
        for (Object ad : ads) {
            app.result.TaskExecutor.instance.execute(() -> insert((AdsDTO) ad));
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

    /** The kept ads of a seat, newest request first; with offlineOnly only offline ads; creative ids in exclude left out. */
    public List queryAdsByCodeSeatId(String codeSeatId, boolean offlineOnly, List exclude, boolean unused) {
        List<AdsDTO> ads = new java.util.ArrayList<>();
        String selection = "codeSeatId = ?" + (offlineOnly ? " AND is_offline_ad = 1" : "");
        try (android.database.Cursor cursor = com.google.firebase.b_2.t().getContentResolver()
                .query(target, null, selection, new String[] {codeSeatId}, "ad_request_ver DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AdsDTO ad = com.google.firebase.b_2.p(AdsDTO.class, cursor.getString(cursor.getColumnIndexOrThrow("ad_bean")));
                if (ad != null && (exclude == null || !exclude.contains(ad.getAdCreativeId()))) {
                    ads.add(ad);
                }
            }
        }
        return ads;
    }
}
