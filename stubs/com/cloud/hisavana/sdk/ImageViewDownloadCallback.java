// Stand-in for the Hisavana SDK's image download callback (not served): shows the bytes in the view, then tells the callback.
package com.cloud.hisavana.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import callback.AdLoadCallback;
import download.DownloadCallback;

public final class ImageViewDownloadCallback extends DownloadCallback {
    private final AdLoadCallback callback;
    private final ImageView imageView;
    public final int kind;

    public ImageViewDownloadCallback(AdLoadCallback callback, ImageView imageView, int kind) {
        this.callback = callback;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, byte[] bytes) {
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            onFailure(code, bytes, null);
            return;
        }
        imageView.setImageBitmap(bitmap);
        if (callback != null) {
            callback.onResult(code, null);
        }
    }

    @Override
    public void onFailure(int code, byte[] bytes, Throwable error) {
        if (callback != null) {
            callback.onResult(code, error);
        }
    }
}
