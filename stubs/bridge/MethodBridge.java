// Stand-in for the PolyGamma SDK's JavaScript method bridge (not served): calls a named method.
package bridge;

import java.util.List;

public interface MethodBridge {
    Object invoke(String method, List arguments);
}
