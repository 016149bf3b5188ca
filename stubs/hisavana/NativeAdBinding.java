// Stand-in for the Hisavana SDK's native-ad binding (not served).
package hisavana;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import ads.report.DispatchTask;
import app.ad.video.AdViewHolder;
import com.cloud.hisavana.sdk.NativeAdLoader;
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.api.view.AdBadgeView;
import com.cloud.hisavana.sdk.api.view.TNativeView;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;
import java.lang.ref.WeakReference;

public final class NativeAdBinding {
    /**
     * Shows the native ad's badge, image, title, text and button in the view, in place of what it showed, and registers the
     * view: the ad's one holder watches the view it was last bound to and tells the loader's impression tracker once.
     */
    public static void bindNativeAd(Activity activity, TaNativeInfo info, Object nativeAd, TNativeView view) {
        view.removeAllViews();
        if (info.viewHolder == null) {
            info.viewHolder = new AdViewHolder(info);
            info.viewHolder.impressionListener = ((NativeAdLoader) nativeAd).impressionTracker;
        }
        info.viewHolder.hostView = new WeakReference<>(view);
        if (!info.viewHolder.reported.get()) new DispatchTask(info.viewHolder, 5).run();
        AdsDTO ad = info.getAdItem();
        NativeBean bean = ad == null ? null : ad.getNativeObject();
        view.addView(new AdBadgeView(activity, null));
        if (ad != null && ad.getAdImgUrl() != null) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(BitmapFactory.decodeFile(DiskLruCacheUtil.getCachePath(AdUtils.IMAGE_CACHE, ad.getAdImgUrl())));
            view.addView(image);
        }
        if (bean == null) return;
        for (NativeBean.Part part : new NativeBean.Part[] {bean.getTitle(), bean.getDescript()}) {
            if (part != null) {
                TextView text = new TextView(activity);
                text.setText(part.getText());
                view.addView(text);
            }
        }
        if (bean.getButton() != null) {
            Button button = new Button(activity);
            button.setText(bean.getButton().getText());
            view.addView(button);
        }
    }
}
