/*
 * Serves two kinds of banner views with one listener. Kind 0 opens the ad-choice page for the
 * banner's ad. Any other kind hands the click to BannerWebContent.handleViewClick.
 */
package com.cloud.hisavana.sdk;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {

    public final int kind;
    public final BannerWebContent content;

    public BannerClickListener(BannerWebContent bannerWebContent, int kind) {
        this.kind = kind;
        this.content = bannerWebContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BannerWebContent bannerWebContent = this.content;
                // With no ad on the content, a kind 0 click does nothing.
                if (bannerWebContent.ad != null) {
                    RewardedAdNotifier.showAdChoice(view.getContext(), bannerWebContent.ad);
                    break;
                }
                break;
            default:
                BannerWebContent.handleViewClick(this.content, view);
                break;
        }
    }

}
