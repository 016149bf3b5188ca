/*
 * Shows an ad's close-button icon in a padded image view on the close background colour. The
 * constructor starts it in the universal style with the close icon, and updateCloseImage later
 * picks the icon from the display rule and the requested type.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule;

import kotlin.reflect.w_2;

public class AdCloseView extends ImageView {

    public enum CloseImageType {
        CLOSE,
        EXPAND
    }

    public AdCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
        int padding = w_2.x(2.5F);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(getContext().getColor(R.color.ad_close_bg_color));
        updateCloseImage(AdDisplayRule.UNIVERSAL, CloseImageType.CLOSE);
    }

    /**
     * UNIVERSAL uses the requested type, while RU always shows the expand icon whatever type is
     * passed. Any other rule returns early and keeps the current image.
     */
    public final void updateCloseImage(AdDisplayRule adDisplayRule, CloseImageType type) {
        Drawable d;
        switch (adDisplayRule) {
            case UNIVERSAL:
                d = getIconFor(type);
                break;
            case RU:
                d = getIconFor(CloseImageType.EXPAND);
                break;
            default:
                return;
        }

        setImageDrawable(d);
    }

    public final Drawable getIconFor(CloseImageType type) {
        switch (type) {
            case CLOSE:
                return getContext().getDrawable(R.drawable.ic_close);
            case EXPAND:
                return getContext().getDrawable(R.drawable.ic_expand);
        }
        return null;
    }
}
