// Stand-in for a Google Mobile Ads internal (not served): adds click signals (the size of the clicked view) to a URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class hp {
    public final String parameter;

    public hp(String parameter) {
        this.parameter = parameter;
    }

    public Uri a(Uri uri, Context context, View view, Object activity) throws zzavb {
        if (!uri.isHierarchical() || uri.getHost() == null) {
            throw new zzavb("Not a web URL: " + uri);
        }
        if (uri.getQueryParameter(parameter) != null) {
            throw new zzavb("Query parameter already exists: " + parameter);
        }
        String signals = view == null ? "" : view.getWidth() + "x" + view.getHeight();
        return uri.buildUpon().appendQueryParameter(parameter, signals).build();
    }
}
