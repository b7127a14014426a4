/*
 * Adds one method, release, to everything a WebViewController offers.
 */
package com.yandex.mobile.ads.webview.impl;

/**
 * A controller that can free what it holds before it is destroyed.
 */
public interface ConfigurableWebViewController extends WebViewController {

    void release();
}
