// Stand-in for GMA's script runner: evaluates JavaScript in a WebView.
package web;

import android.webkit.WebView;

public class ScriptRunner {
    public static void evaluate(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
