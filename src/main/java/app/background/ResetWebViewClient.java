/*
 * Drives a WebView that does not draw, whose page reaches the SDK through GET requests to the host
 * ogm-sdk-svc that are answered locally. The constructor creates the view on the activity or the
 * core's Context and ties a cleanup worker to this client's reachability. applySettings must run
 * before use: it configures the view, installs this client plus the chrome and render-process
 * clients, and loads a blank page. Special requests are served from ContentLoader results on the
 * core executor or by scheduling a reset.
 */
package app.background;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cloud.hisavana.sdk.common.activity.AdWebChromeClient;
import com.google.common.base.B_2;
import com.google.common.util.concurrent.z_2;

import java.io.ByteArrayInputStream;
import java.lang.ref.Cleaner;
import java.lang.ref.ReferenceQueue;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.delivery.IndexedTask;
import app.delivery.SwitchingAdapter;
import content.RenderGoneListener;
import proto.CleanerSupport;

public final class ResetWebViewClient extends WebViewClient {

    public static final int DEFAULT_FLAG = 0;

    public final OriginMobileCore core;
    public final Activity activity;
    public final RenderGoneListener renderGoneHandler;
    public final SwitchingAdapter resolver;
    public final WebView webView;
    public final Runnable cleanupAction;

    public ResetWebViewClient(OriginMobileCore core, Activity activity, RenderGoneListener listener,
        SwitchingAdapter resolver) {
        this.core = core;
        this.activity = activity;
        this.renderGoneHandler = listener;
        this.resolver = resolver;
        webView = new WebView(activity == null ? core.requireContext() : activity);
        // The cleanup worker gets the main-thread executor and the WebView, not this client, so
        // registering it does not keep the client reachable.
        WorkerRunnable worker = new WorkerRunnable(2, core.mainHandler, webView);
        CleanerSupport support = CleanerSupport.INSTANCE;
        BackgroundTask cleanupTask;
        // Mode 0 registers with the shared Cleaner; any other mode uses a CleanupReference on the
        // shared ReferenceQueue. Either handle is wrapped in a BackgroundTask and kept as
        // cleanupAction.
        switch (support.mode) {
            case 0: {
                Cleaner.Cleanable cleanable = ((Cleaner) support.handle).register(this, worker);
                cleanupTask = new BackgroundTask(cleanable, 11);
                break;
            }
            default: {
                CleanupReference reference =
                    new CleanupReference(this, (ReferenceQueue) support.handle, worker);
                cleanupTask = new BackgroundTask(reference, 12);
                break;
            }
        }
        cleanupAction = cleanupTask;
    }

    public final void applySettings() {
        WebView view = webView;
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSafeBrowsingEnabled(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Tells the view it has no drawing of its own, so onDraw is skipped.
        view.setWillNotDraw(true);
        view.setWebViewClient(this);
        view.setWebChromeClient(new AdWebChromeClient(this, 2));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setWebViewRenderProcessClient(new RenderProcessClient(this));
        }

        // Loading the blank page last means the page starts only after every client is installed.
        view.loadUrl("about:blank");
    }

    @Override
    public final void onLoadResource(WebView view, String resource) {
        // History is cleared on every resource load and every finished page, so the view keeps no
        // back stack.
        view.clearHistory();
        super.onLoadResource(view, resource);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.clearHistory();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the WebView the lost renderer was handled, so the app process is
        // not terminated. The handler receives this client.
        renderGoneHandler.accept(this);
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Uri uri = request.getUrl();
        CharSequence errorDesc = error.getDescription();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {}

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        byte[] response = null;

        Uri uri = request.getUrl();
        // Only GET requests to the ogm-sdk-svc host, matched case-insensitively, are answered
        // here. Everything else, OPTIONS preflights included, goes to the default handling.
        if ("GET".equalsIgnoreCase(request.getMethod())
            && "ogm-sdk-svc".equalsIgnoreCase(uri.getHost())) {
            try {
                String path = B_2.E(uri.getPath());
                if (path.equalsIgnoreCase("/reset")) {
                    // schedule the reset shortly after answering
                    SchedulingExecutor executor = core.executor;
                    // The reset runs 50 ms later on the core executor, so this OK response is
                    // returned first.
                    IndexedTask reset = new IndexedTask(this, 29);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    executor.scheduleDelayed(
                        new ListenableTask(executor, reset, null), 50L,
                        unit);
                    response = "OK".getBytes(StandardCharsets.UTF_8);
                } else {
                    TimerExecutor executor = core.executor;
                    // Other paths load the full Uri on the core executor, and the calling thread
                    // blocks for at most one minute.
                    BackgroundCall task = new BackgroundCall(0, this, uri);
                    z_2 completion = executor.submit(task);
                    TimeUnit unit = TimeUnit.MINUTES;
                    response = (byte[]) ((FutureTask) completion).get(1L, unit);
                }
            } catch (Exception err) {
                // A timeout, a loader exception or an interrupted wait all produce the body ERROR
                // with status 200.
                response = "ERROR".getBytes(StandardCharsets.UTF_8);
            }

            Map<String, String> respHeaders = new HashMap<>();
            respHeaders.put("Access-Control-Allow-Origin", "*");
            respHeaders.put("Access-Control-Allow-Methods", "GET, OPTIONS");
            respHeaders.put("Access-Control-Max-Age", "600");
            respHeaders.put("Access-Control-Allow-Headers", "Accept, Content-Type");

            // A null loader result gives status 204 with an empty body; any other result is sent
            // with status 200. The CORS headers let pages from any origin read the response.
            WebResourceResponse result =
                new WebResourceResponse("application/octet-stream", "utf-8",
                    response == null ? 204 : 200, "OK", respHeaders,
                    new ByteArrayInputStream(response == null ? new byte[0] : response));
            return result;
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

}
