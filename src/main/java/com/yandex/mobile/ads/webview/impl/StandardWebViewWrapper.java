/*
 * A WebViewWrapper that also satisfies ConfigurableWebViewController. Its release does nothing,
 * and every other call goes straight to the HtmlWebView through the base class.
 */
package com.yandex.mobile.ads.webview.impl;

import com.yandex.mobile.ads.HtmlWebView;

import fgl.android.support.annotation.NonNull;

public final class StandardWebViewWrapper
    extends WebViewWrapper
    implements ConfigurableWebViewController {

    public StandardWebViewWrapper(@NonNull HtmlWebView webView) {
        super(webView);
    }

    @Override
    public final void release() {
        // Empty
    }
}
