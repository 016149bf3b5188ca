// Stand-in for Compose's KeyMapping under a shortened name.
package androidx.compose.foundation.text;

import android.view.KeyEvent;

public interface s_2 {
    KeyCommand r(KeyEvent event);
}
