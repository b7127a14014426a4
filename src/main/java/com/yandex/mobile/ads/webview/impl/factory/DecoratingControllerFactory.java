/*
 * Builds bridge-backed controllers: ListenerWebViewWrapper for plain ads and MediaWebViewWrapper
 * for configured ones. Each wrapper gets the same listener twice. The constructor takes it for
 * bridge callbacks, and setListener wraps it in ForwardingListener on the view, so the listener
 * hears both bridge-relayed page events and the view's load results.
 */
package com.yandex.mobile.ads.webview.impl.factory;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.impl.ConfigurableWebViewController;
import com.yandex.mobile.ads.webview.impl.WebViewController;
import com.yandex.mobile.ads.webview.impl.decorator.ListenerWebViewWrapper;
import com.yandex.mobile.ads.webview.impl.decorator.MediaWebViewWrapper;

import fgl.android.support.annotation.NonNull;

public final class DecoratingControllerFactory
    implements ControllerFactory {

    @NonNull
    @Override
    public final WebViewController createController(@NonNull HtmlWebView webView,
                                                    @NonNull WebViewListener listener) {
        final WebViewController controller = new ListenerWebViewWrapper(webView, listener);
        // Without this call the view has no listener, so failure and loaded events would not reach
        // the caller.
        controller.setListener(listener);

        return controller;
    }

    @Override
    @NonNull
    public final ConfigurableWebViewController createConfiguredController(@NonNull HtmlWebView webView,
                                                                    @NonNull WebViewListener listener,
                                                                    @NonNull WebViewConfiguration configuration) {
        final MediaWebViewWrapper controller = new MediaWebViewWrapper(webView, listener, configuration);
        // Same as in createController; the configuration has already been applied to the bridge in
        // the constructor before this runs.
        controller.setListener(listener);

        return controller;
    }
}
