/*
 * Abstraction for building a web view controller from a view and a listener. A second method also
 * takes a configuration and returns a controller that can be released. BasicControllerFactory
 * builds plain wrappers and DecoratingControllerFactory builds bridge-backed ones.
 */
package com.yandex.mobile.ads.webview.impl.factory;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.impl.ConfigurableWebViewController;
import com.yandex.mobile.ads.webview.impl.WebViewController;

import fgl.android.support.annotation.NonNull;

public interface ControllerFactory {

    @NonNull
    WebViewController createController(@NonNull HtmlWebView webView,
                                       @NonNull WebViewListener listener);

    @NonNull
    ConfigurableWebViewController createConfiguredController(@NonNull HtmlWebView webView,
                                                       @NonNull WebViewListener listener,
                                                       @NonNull WebViewConfiguration configuration);
}
