// Stand-in for the Hisavana loaded image: its status, drawable and source.
package com.cloud.hisavana.sdk.common.bean;

import android.graphics.drawable.Drawable;

public class AdImage {
    public final int status;
    public final Drawable drawable;
    public final Object source;

    public AdImage(int status, Drawable drawable, Object source) {
        this.status = status;
        this.drawable = drawable;
        this.source = source;
    }
}
