/*
 * WebViewBridge forwards to one of these only while it is set; destroy drops it.
 */
package com.yandex.mobile.ads.webview.bridge;

import android.webkit.WebView;

import fgl.android.support.annotation.NonNull;

/**
 * Page and URL events that a WebViewBridge passes on.
 */
public interface BridgeListener {

    void onUrlLoaded(String url);

    void onPageFinished(@NonNull WebView view);
}
