// Stand-in for the Hisavana SDK's loaded image (not served): its status, drawable and source (the file it was read from).
package com.cloud.hisavana.sdk.common.bean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AdImage {
    public final int status;
    public Drawable drawable;
    public final Object source;

    public AdImage(int status, Drawable drawable, Object source) {
        this.status = status;
        this.drawable = drawable;
        this.source = source;
    }

    public Drawable getDrawable() { return drawable; }
    public String getFilePath() { return source == null ? null : source.toString(); }

    public void attachView(ImageView view) {
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
