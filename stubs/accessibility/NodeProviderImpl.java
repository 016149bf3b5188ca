// Stand-in for androidx.core's platform accessibility node provider: hands the platform's calls to its compat provider.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.transsion.core.pool.TypedDelegate;

/**
 * Text searches and focus lookups keep the platform's defaults here, which return null. androidx's
 * provider forwards them to its compat provider.
 */
public class NodeProviderImpl extends AccessibilityNodeProvider {
    public final TypedDelegate compat;

    public NodeProviderImpl(TypedDelegate compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo info = compat.createNodeInfo(virtualViewId);
        return info == null ? null : info.a;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
