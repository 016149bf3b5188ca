// Stand-in for the Hisavana common library's rounded image view (not served): clips the image to a circle or rounded corners.
package com.cloud.sdk.commonutil.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class TranCircleImageView extends ImageView {
    private boolean circle;
    private int radius;

    public TranCircleImageView(Context context) {
        super(context);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int r = circle ? Math.min(view.getWidth(), view.getHeight()) / 2 : radius;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }
        });
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidateOutline();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
