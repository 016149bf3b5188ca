// Stand-in for the PolyGamma SDK's render process client (not served): no renderer is ever unresponsive here.
package app.background;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

public final class RenderProcessClient extends WebViewRenderProcessClient {
    public final ResetWebViewClient client;

    public RenderProcessClient(ResetWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer) {
    }

    @Override
    public void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer) {
    }
}
