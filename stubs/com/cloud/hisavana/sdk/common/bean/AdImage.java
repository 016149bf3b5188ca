// Stand-in for the Hisavana SDK's downloaded image (not served): the file and drawable of one ad image.
package com.cloud.hisavana.sdk.common.bean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AdImage {
    public final int status;
    private final Drawable drawable;
    private final String filePath;

    public AdImage(int status, Drawable drawable, String filePath) {
        this.status = status;
        this.drawable = drawable;
        this.filePath = filePath;
    }

    public Drawable getDrawable() { return drawable; }
    public String getFilePath() { return filePath; }

    public void attachView(ImageView view) {
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
