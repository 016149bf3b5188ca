// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo a;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
