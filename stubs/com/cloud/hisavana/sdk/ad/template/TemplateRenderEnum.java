// Stand-in for the Hisavana template renderer: scales a template view to its root's width.
package com.cloud.hisavana.sdk.ad.template;

import android.view.View;

public enum TemplateRenderEnum {
    DEFAULT(320);

    public final int designWidth;

    TemplateRenderEnum(int designWidth) {
        this.designWidth = designWidth;
    }

    /** The template of the code, or null. */
    public static TemplateRenderEnum findStrategyByCode(String code) {
        for (TemplateRenderEnum template : values()) {
            if (template.name().equals(code)) return template;
        }
        return null;
    }

    public void renderRadius(View view) {
        view.setClipToOutline(true);
    }

    public void scaleWidthOrTextSize(View view) {
        if (view.getParent() instanceof View) beginScale(view, getScale((View) view.getParent()));
    }

    public float getScale(View root) {
        return root.getWidth() / (float) designWidth;
    }

    public void beginScale(View view, float scale) {
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
