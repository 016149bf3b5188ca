// Stand-in for the Hisavana SDK's default-ad storage task (not served): kind 5 keeps a downloaded material's file path in default_ad.
package com.cloud.hisavana.sdk;

import android.content.ContentValues;

public final class AdTask implements Runnable {
    public final String filePath;
    public final int kind;
    public final String adCreativeId;
    public final String codeSeatId;

    public AdTask(String filePath, int kind, String adCreativeId, String codeSeatId) {
        this.filePath = filePath;
        this.kind = kind;
        this.adCreativeId = adCreativeId;
        this.codeSeatId = codeSeatId;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("file_path", filePath);
        AdStorageHelper.getDatabase().update("default_ad", values, "ad_creative_id = ? AND codeSeatId = ?",
                new String[] {adCreativeId, codeSeatId});
    }
}
