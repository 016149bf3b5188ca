// Stand-in for the Hisavana SDK's expand-menu item (not served): the kinds of item the ad-choice menu has.
package com.cloud.hisavana.sdk.common.widget.expandmenu;

public final class AdExpandMenuItemView {
    public enum Type { PERSONALISE_CLOSE, ADVERTISER_INFO, COPY_LINK }
}
