/*
 * Lines up the primary or secondary ad view in an expand menu with the horizontal center of a
 * close button, after a layout pass has given both views their positions and sizes. onGlobalLayout
 * reads window coordinates, derives one clamped start margin and applies it to both children. It
 * shows one child, requests a new layout and then unregisters itself from the menu's view tree
 * observer, so it must be registered on that observer.
 */
package ad.layout;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.common.widget.expandmenu.ExpandMenuView;

import kotlin.reflect.w_2;

public final class CloseButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExpandMenuView expandMenu;
    public final AdCloseView closeView;
    public final boolean hideSecondary;

    public CloseButtonLayoutListener(ExpandMenuView expandMenu, AdCloseView closeView,
        boolean hideSecondary) {
        this.expandMenu = expandMenu;
        this.closeView = closeView;
        this.hideSecondary = hideSecondary;
    }

    @Override
    public final void onGlobalLayout() {
        View primaryView = expandMenu.findViewById(R.id.primary_ad_view);
        View secondaryView = expandMenu.findViewById(R.id.secondary_ad_view);

        int[] expandMenuPos = new int[2];
        expandMenu.getLocationInWindow(expandMenuPos);

        // align the menu children with the center of the close button
        int[] closeViewPos = new int[2];
        closeView.getLocationInWindow(closeViewPos);
        int actualMenuWidth = w_2.x(210f);
        int primaryMarginStart = w_2.x(11f);
        int minimumMargin = w_2.x(8f);
        int effectiveMenuWidth = actualMenuWidth - primaryMarginStart - minimumMargin;

        // The button center relative to the menu, minus half the primary view's width. For
        // example, a menu at x 100 and a 40-wide button at x 300 with a 60-wide primary view give
        // 200 + 20 - 30 = 190.
        int desiredMarginStart =
            ((closeViewPos[0] - expandMenuPos[0]) + (closeView.getWidth() / 2))
                - (primaryView.getWidth() / 2);
        // Clamped to at least minimumMargin and at most effectiveMenuWidth, so a button near
        // either edge cannot push the children past the menu's usable width.
        int marginStart = Math.min(effectiveMenuWidth, Math.max(minimumMargin, desiredMarginStart));

        // update MarginStart of children independently
        ((RelativeLayout.LayoutParams) primaryView.getLayoutParams()).setMarginStart(marginStart);
        ((RelativeLayout.LayoutParams) secondaryView.getLayoutParams()).setMarginStart(marginStart);

        // show only relevant menu ad
        primaryView.setVisibility(hideSecondary ? View.VISIBLE : View.GONE);
        // When hideSecondary is true only the primary view is visible; when it is false only the
        // secondary one is.
        secondaryView.setVisibility(hideSecondary ? View.GONE : View.VISIBLE);

        // Margin changes show only after a new measure and layout. The listener then removes
        // itself, so the layout pass this triggers does not run it again.
        expandMenu.requestLayout(); // re-measure change

        // unregister once we're done
        expandMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
