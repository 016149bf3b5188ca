/*
 * Maps enum ordinals to small case numbers so that switch statements can branch on fixed values:
 * PERSONALISE_CLOSE is 1, ADVERTISER_INFO 2 and COPY_LINK 3 for the expand-menu item type, and RU
 * is 1 and UNIVERSAL 2 for the display rule.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule;
import com.cloud.hisavana.sdk.common.widget.expandmenu.AdExpandMenuItemView;

public abstract class AdSwitchMapHolder {
    /**
     * Each array is sized to its enum's value count, and any constant not listed below keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$com$cloud$hisavana$sdk$common$widget$expandmenu$AdExpandMenuItemView$Type = new int[AdExpandMenuItemView.Type.values().length];
    public static final int[] $SwitchMap$com$cloud$hisavana$sdk$common$constant$Constants$AdDisplayRule;

    static {
        // Each assignment is wrapped so that a constant missing from the enum at run time raises a
        // NoSuchFieldError that is swallowed, and the other entries are still filled.
        try {
            $SwitchMap$com$cloud$hisavana$sdk$common$widget$expandmenu$AdExpandMenuItemView$Type[AdExpandMenuItemView.Type.PERSONALISE_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cloud$hisavana$sdk$common$widget$expandmenu$AdExpandMenuItemView$Type[AdExpandMenuItemView.Type.ADVERTISER_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cloud$hisavana$sdk$common$widget$expandmenu$AdExpandMenuItemView$Type[AdExpandMenuItemView.Type.COPY_LINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cloud$hisavana$sdk$common$constant$Constants$AdDisplayRule = new int[AdDisplayRule.values().length];
        try {
            $SwitchMap$com$cloud$hisavana$sdk$common$constant$Constants$AdDisplayRule[AdDisplayRule.RU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cloud$hisavana$sdk$common$constant$Constants$AdDisplayRule[AdDisplayRule.UNIVERSAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
