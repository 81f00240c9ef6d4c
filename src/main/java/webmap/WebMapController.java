/*
 * Wraps a WebView and six status views. load picks URL or HTML loading, and the WebViewClient
 * callbacks move the views between the loading, loaded and error states. failed is set by a
 * main-frame error and checked by onPageFinished, which WebView still calls after such an error,
 * so the error screen is not replaced by the map. loaded becomes true only when a page finishes
 * without a main-frame error.
 */
package webmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obralix.vpn.R;

/**
 * Loads a map page or map HTML into a WebView. Progress shows while loading; a failed load shows
 * the message and the reload button instead of the map.
 */
public final class WebMapController {
    private final Activity activity;
    private final WebView webView;
    private final View progressBar;
    private final TextView tvMessage;
    private final View ivReload;
    private final View overlay;
    private final View btViewLargeMap;
    private boolean loaded = false;
    /**
     * Holds true from a main-frame error until the next page starts loading.
     */
    private boolean failed = false;

    @SuppressLint("SetJavaScriptEnabled")
    public WebMapController(Activity activity, WebView webView, View progressBar, TextView tvMessage,
                            View ivReload, View overlay, View btViewLargeMap) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
        this.ivReload = ivReload;
        this.overlay = overlay;
        this.btViewLargeMap = btViewLargeMap;
        // The lint warning for enabling JavaScript is suppressed on the constructor.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at every page start, so a reload after an error can end in the loaded
                // state.
                failed = false;
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed) {
                    showLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images, scripts or frames are ignored, and only a failing main
                // document shows the error views.
                if (request.isForMainFrame()) {
                    failed = true;
                    showError();
                }
            }
        });
    }

    // A URL is opened as a page; anything else is loaded as HTML.
    public void load(String content) {
        // Nothing is loaded while the activity is finishing, and loaded keeps its last value.
        if (activity.isFinishing()) {
            return;
        }
        // Stays false until onPageFinished runs without a main-frame error.
        loaded = false;
        showLoading();
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            // The HTML gets an https origin, and its relative URLs resolve against that base. The
            // history URL is null.
            webView.loadDataWithBaseURL("https://www.google.com", content, "text/html", "utf-8", null);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        ivReload.setVisibility(View.GONE);
        // The large-map button stays hidden until a page has finished loading.
        btViewLargeMap.setVisibility(View.GONE);
    }

    /**
     * The message and reload views are left as they are here, because showLoading already hid them
     * at page start.
     */
    private void showLoaded() {
        loaded = true;
        progressBar.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        btViewLargeMap.setVisibility(View.VISIBLE);
    }

    private void showError() {
        loaded = false;
        progressBar.setVisibility(View.GONE);
        // The overlay stays visible and covers the failed page under the message.
        overlay.setVisibility(View.VISIBLE);
        tvMessage.setText(R.string.msg_map_load_failed);
        tvMessage.setVisibility(View.VISIBLE);
        ivReload.setVisibility(View.VISIBLE);
    }
}
