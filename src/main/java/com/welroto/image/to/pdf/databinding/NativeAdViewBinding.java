/*
 * Inflates the native_ad_view layout, whose root must be a NativeAdView. It looks up the icon,
 * headline, body and call-to-action views once, so callers can fill them without repeated lookups.
 */
package com.welroto.image.to.pdf.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welroto.image.to.pdf.R;

/**
 * The view binding of layout native_ad_view: its root and the views it names by id.
 */
public final class NativeAdViewBinding {
    private final NativeAdView rootView;
    public final ImageView adAppIcon;
    public final TextView adHeadline;
    public final TextView adBody;
    public final Button adCallToAction;

    private NativeAdViewBinding(NativeAdView rootView) {
        this.rootView = rootView;
        this.adAppIcon = rootView.findViewById(R.id.ad_app_icon);
        this.adHeadline = rootView.findViewById(R.id.ad_headline);
        this.adBody = rootView.findViewById(R.id.ad_body);
        this.adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdViewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add the root
        // to a container. A root of another view type fails the cast.
        return new NativeAdViewBinding((NativeAdView) inflater.inflate(R.layout.native_ad_view, null, false));
    }
}
