/*
 * Wraps one HtmlWebView for a controller: load hands HTML to the view, and onPageFinished and
 * onUrlLoaded are passed to the BridgeListener while one is set. It also holds the latest closable
 * flag and configuration. release clears only the configuration and keeps the listener. destroy
 * clears both, after which page and URL events are dropped.
 */
package com.yandex.mobile.ads.webview.bridge;

import android.webkit.WebView;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewConfiguration;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

/**
 * Stands between an HtmlWebView and its controller: loads the view, keeps its closable state and
 * configuration, and passes page and URL events on to its BridgeListener.
 */
public final class WebViewBridge {

    @NonNull
    private final HtmlWebView webView;
    @Nullable
    private BridgeListener listener;
    @Nullable
    private WebViewConfiguration configuration;
    private boolean closable;

    public WebViewBridge(@NonNull HtmlWebView webView) {
        this.webView = webView;
    }

    public final void setListener(@Nullable BridgeListener listener) {
        this.listener = listener;
    }

    public final void setConfiguration(@Nullable WebViewConfiguration configuration) {
        this.configuration = configuration;
    }

    public final void load(@NonNull String html) {
        webView.loadContent(html);
    }

    /**
     * Callers feed these from the view's events; the bridge does not subscribe to the view itself.
     */
    public final void onPageFinished(@NonNull WebView view) {
        if (listener != null) {
            listener.onPageFinished(view);
        }
    }

    public final void onUrlLoaded(String url) {
        if (listener != null) {
            listener.onUrlLoaded(url);
        }
    }

    public final void onAdClosableChanged(boolean closable) {
        this.closable = closable;
    }

    public final void release() {
        configuration = null;
    }

    public final void destroy() {
        listener = null;
        configuration = null;
    }
}
