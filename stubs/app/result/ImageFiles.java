// Stand-in for the Hisavana SDK's local image loader (not served): decodes a file:// image into a view.
package app.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public final class ImageFiles {
    /** True when the file decoded and the view shows it. */
    public static boolean loadInto(String uri, ImageView view) {
        String path = Uri.parse(uri).getPath();
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null || view == null) {
            return false;
        }
        view.setImageBitmap(bitmap);
        return true;
    }
}
