/*
 * Gives the tests one string per WebViewListener callback, in arrival order, so that a whole
 * sequence can be checked with a single assertEquals. Each line carries the callback's arguments,
 * for example "failed -2 no host".
 */
package com.yandex.mobile.ads;

import android.webkit.WebView;

import com.yandex.mobile.ads.webview.WebViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes down each event it gets, one line each. */
public class RecordingListener implements WebViewListener {

    /**
     * Public and never cleared, so a test reads the complete history directly and compares its
     * size or contents.
     */
    public final List<String> events = new ArrayList<>();

    @Override
    public void onPageFinished(WebView view) {
        events.add("pageFinished");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        events.add("failed " + error.getCode() + " " + error.getDescription());
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdLoadedWithData(HtmlWebView webView, Map<String, String> info) {
        // The map's toString builds the line, so {"id":"7"} is recorded as "data {id=7}"; the
        // webView argument is not recorded.
        events.add("data " + info);
    }

    @Override
    public void onUrlLoaded(String url) {
        events.add("url " + url);
    }

    @Override
    public void onAdClosableChanged(boolean closable) {
        events.add("closable " + closable);
    }
}
