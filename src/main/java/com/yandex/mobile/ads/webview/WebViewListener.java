/*
 * Callback contract for ad web view events: page finished, load failure, load success with or
 * without data, URL loaded, and changes to whether the ad can be closed. ForwardingListener and
 * the controller wrappers implement or relay these events.
 */
package com.yandex.mobile.ads.webview;

import android.webkit.WebView;

import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.HtmlWebView;

import fgl.android.support.annotation.NonNull;

import java.util.Map;

public interface WebViewListener {

    void onPageFinished(@NonNull WebView view);

    void onAdFailedToLoad(@NonNull AdRequestError adRequestError);

    void onAdLoaded();

    void onAdLoadedWithData(HtmlWebView webView, Map<String, String> info);

    void onUrlLoaded(String url);

    void onAdClosableChanged(boolean closable);
}
