// Stand-in for the Hisavana SDK's default-ad loader callback (not served): reads the default_ad rows into NativeAdHolder, then runs the waiting action.
package com.cloud.hisavana.sdk;

import android.database.Cursor;

import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.Action;
import callback.ResultCallback2;

public final class PendingCallback implements ResultCallback2 {
    public final Action action;

    public PendingCallback(Action action) {
        this.action = action;
    }

    public static void dispatch(Action action) {
        action.invoke();
    }

    @Override
    public Object invoke(Object result, Object success) {
        Cursor cursor = (Cursor) result;
        if (cursor != null && Boolean.TRUE.equals(success)) {
            NativeAdHolder.instance.clear();
            while (cursor.moveToNext()) {
                DefaultAdDTO ad = new DefaultAdDTO();
                ad.setAdCreativeId(cursor.getString(cursor.getColumnIndexOrThrow("ad_creative_id")));
                ad.setCodeSeatId(cursor.getString(cursor.getColumnIndexOrThrow("codeSeatId")));
                ad.setAdType(cursor.getInt(cursor.getColumnIndexOrThrow("ad_type")));
                ad.setFirstPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                ad.setAdRequestVersion(cursor.getInt(cursor.getColumnIndexOrThrow("ad_request_ver")));
                ad.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("start_date")));
                ad.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("end_date")));
                ad.setShowMaxOfDay(cursor.getInt(cursor.getColumnIndexOrThrow("display_max_times")));
                ad.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
                ad.setCountryWhite(cursor.getString(cursor.getColumnIndexOrThrow("default_country_white")));
                ad.setCountryBlack(cursor.getString(cursor.getColumnIndexOrThrow("default_country_black")));
                ad.setBrandWhite(cursor.getString(cursor.getColumnIndexOrThrow("default_brand_white")));
                ad.setBrandBlack(cursor.getString(cursor.getColumnIndexOrThrow("default_brand_black")));
                ad.setAdBeanJson(cursor.getString(cursor.getColumnIndexOrThrow("ad_bean")));
                List<DefaultAdDTO> ads = NativeAdHolder.instance.get(ad.getCodeSeatId());
                if (ads == null) {
                    ads = new CopyOnWriteArrayList<>();
                    NativeAdHolder.instance.put(ad.getCodeSeatId(), ads);
                }
                ads.add(ad);
            }
            NativeAdHolder.ready.set(true);
        }
        app.result.TaskExecutor.instance.execute(new SdkDbTask(action, 1));
        return null;
    }
}
