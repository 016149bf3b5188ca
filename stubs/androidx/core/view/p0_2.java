// Stand-in for androidx.core's window-insets controller (before API 30 form) under its shortened name: the same as q0_2.
package androidx.core.view;

import android.view.Window;

import app.wrap.WrapperAdapter;

public class p0_2 extends q0_2 {
    public p0_2(Window window, WrapperAdapter keyboardController) {
        super(window, keyboardController);
    }
}
