// Stand-in for androidx.core's window-insets controller (API 30 form) under its shortened name: hands on to the served WindowInsetsControllerCompat.
package androidx.core.view;

import android.view.Window;

import app.wrap.WrapperAdapter;

public class q0_2 {
    private final WindowInsetsControllerCompat controller;

    public q0_2(Window window, WrapperAdapter keyboardController) {
        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** Light status bar (dark icons). */
    public void i(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    /** Light navigation bar (dark icons). */
    public void j(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
