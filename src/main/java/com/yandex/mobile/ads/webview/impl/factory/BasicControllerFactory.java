/*
 * Builds controllers with no bridge: both methods wrap the view directly and attach the listener.
 * The configured variant does not use its configuration argument and returns a
 * StandardWebViewWrapper whose release does nothing.
 */
package com.yandex.mobile.ads.webview.impl.factory;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.impl.ConfigurableWebViewController;
import com.yandex.mobile.ads.webview.impl.StandardWebViewWrapper;
import com.yandex.mobile.ads.webview.impl.WebViewController;
import com.yandex.mobile.ads.webview.impl.WebViewWrapper;

import fgl.android.support.annotation.NonNull;

public final class BasicControllerFactory
    implements ControllerFactory {

    @Override
    @NonNull
    public final WebViewController createController(@NonNull HtmlWebView webView,
                                                    @NonNull WebViewListener listener) {
        final WebViewController controller = new WebViewWrapper(webView);
        // WebViewWrapper's constructor takes no listener, so without this call the view would
        // report to no one.
        controller.setListener(listener);

        return controller;
    }

    @NonNull
    @Override
    public final ConfigurableWebViewController createConfiguredController(@NonNull HtmlWebView webView, @NonNull WebViewListener listener, @NonNull WebViewConfiguration configuration) {
        StandardWebViewWrapper standardWebViewWrapper = new StandardWebViewWrapper(webView);
        standardWebViewWrapper.setListener(listener);

        return standardWebViewWrapper;
    }
}
