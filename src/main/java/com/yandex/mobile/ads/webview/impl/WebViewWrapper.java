/*
 * Base controller that passes each call straight to the HtmlWebView: loading content, setting its
 * listener and cleaning it up. Subclasses override these methods to add handling around the view.
 */
package com.yandex.mobile.ads.webview.impl;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewListener;

import fgl.android.support.annotation.NonNull;

public class WebViewWrapper implements WebViewController{

    @NonNull
    private final HtmlWebView webView;

    public WebViewWrapper(@NonNull HtmlWebView webView) {
        this.webView = webView;
        // Each construction overwrites the view's id with the fixed value 2.
        webView.setId(2);
    }

    @Override
    public void loadUrl(@NonNull String url) {
        webView.loadContent(url);
    }

    @Override
    public void setListener(@NonNull WebViewListener listener) {
        webView.setHtmlWebViewListener(listener);
    }

    @Override
    public void destroy() {
        webView.cleanUp();
    }
}
