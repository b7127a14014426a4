/*
 * Splits WebViewListener events between two targets. Page-finished, URL-loaded and closable-change
 * events go to the WebViewBridge, while failure and loaded events go to the wrapped listener.
 * ListenerWebViewWrapper installs it on the HtmlWebView so the bridge handles page events while
 * load results still reach the caller.
 */
package com.yandex.mobile.ads.webview.impl.decorator;

import android.webkit.WebView;

import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.bridge.WebViewBridge;

import fgl.android.support.annotation.NonNull;

import java.util.Map;

public final class ForwardingListener
    implements WebViewListener {

    private final WebViewBridge webViewDelegate;
    private final WebViewListener listener;

    /**
     * Package-private, so only classes in this package, such as ListenerWebViewWrapper, can create
     * it.
     */
    ForwardingListener(@NonNull WebViewBridge webViewDelegate, @NonNull WebViewListener listener) {
        this.webViewDelegate = webViewDelegate;
        this.listener = listener;
    }

    @Override
    public final void onPageFinished(@NonNull WebView view) {
        // The wrapped listener does not get this event here; it reaches the caller only through
        // the bridge's own listener.
        webViewDelegate.onPageFinished(view);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        listener.onAdFailedToLoad(adRequestError);
    }

    @Override
    public final void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public final void onAdLoadedWithData(HtmlWebView webView, Map<String, String> info) {
        listener.onAdLoadedWithData(webView, info);
    }

    @Override
    public final void onUrlLoaded(String url) {
        webViewDelegate.onUrlLoaded(url);
    }

    @Override
    public final void onAdClosableChanged(boolean closable) {
        webViewDelegate.onAdClosableChanged(closable);
    }


}
