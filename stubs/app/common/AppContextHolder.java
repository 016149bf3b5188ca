// Stand-in for the gateway library's context holder (renamed here): the application context.
package app.common;

import android.content.Context;

import com.google.firebase.b_2;

public final class AppContextHolder {
    public static Context getContext() {
        return b_2.t();
    }
}
