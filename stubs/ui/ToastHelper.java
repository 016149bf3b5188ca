// Stand-in for the SDK's toast helper (not served): the one toast that is reused.
package ui;

import android.widget.Toast;

public final class ToastHelper {
    public static Toast toast;

    /** Readies a reused toast to be shown again: a toast already on screen is taken down first. */
    public static void prepare(Toast toast) {
        toast.cancel();
    }
}
