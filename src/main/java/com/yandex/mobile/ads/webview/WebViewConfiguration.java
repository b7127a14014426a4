package com.yandex.mobile.ads.webview;

/**
 * Settings that a configurable controller hands to its WebViewBridge.
 */
public class WebViewConfiguration {
}
