/*
 * Shows an ad badge as a small, centered, one-line label whose wording depends on the display
 * rule. The constructor sets its fixed look and starts it in the universal style, and applyRule
 * can switch it later.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule;

import kotlin.reflect.w_2;

public class AdBadgeView extends TextView {
    public AdBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);
        setMaxWidth(w_2.x(80F));
        setTextSize(9);
        setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        setLines(1);
        int padding = w_2.x(2.2F);
        setPadding(padding, 0, padding, 0);
        setTextColor(getContext().getColor(R.color.ad_badge_text_color));
        setBackgroundColor(getContext().getColor(R.color.ad_close_bg_color));

        applyRule(AdDisplayRule.UNIVERSAL, 0);
    }

    /**
     * Under RU, a positive repeatCount is appended as a count with a plus sign. With badge text S
     * and repeatCount 3 the label reads "S 3+", while zero or a negative count shows S alone.
     */
    public final void applyRule(AdDisplayRule rule, int repeatCount) {
        switch (rule) {
            case UNIVERSAL:
                setText(R.string.ad_badge_text);
                break;
            case RU:
                String text = getResources().getText(R.string.ad_badge_text).toString();
                if (repeatCount > 0) {
                    text = text + " " + repeatCount + "+";
                }
                setText(text);
                break;
        }
    }

}
