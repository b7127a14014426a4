/*
 * Extends the bridge-backed wrapper for media ads. It lets media play without a user gesture where
 * the API allows it, hands the configuration to the shared bridge, and releases that bridge on
 * release.
 */
package com.yandex.mobile.ads.webview.impl.decorator;

import android.os.Build;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.impl.ConfigurableWebViewController;

import fgl.android.support.annotation.NonNull;

public final class MediaWebViewWrapper
    extends ListenerWebViewWrapper
    implements ConfigurableWebViewController {

    public MediaWebViewWrapper(@NonNull HtmlWebView webView, @NonNull WebViewListener listener,
                               @NonNull WebViewConfiguration configuration) {
        super(webView, listener);

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Runs after the super constructor has created the bridge, so the bridge is ready to take
        // the configuration.
        delegate.setConfiguration(configuration);
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
