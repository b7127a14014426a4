/*
 * Minimal contract for an ad web view controller: load content, attach a listener, and destroy the
 * view.
 */
package com.yandex.mobile.ads.webview.impl;

import com.yandex.mobile.ads.webview.WebViewListener;

import fgl.android.support.annotation.NonNull;

public interface WebViewController {

    void loadUrl(@NonNull String url);

    void setListener(@NonNull WebViewListener listener);

    void destroy();

}
