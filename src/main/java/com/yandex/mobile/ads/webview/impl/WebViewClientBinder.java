/*
 * Drives an HtmlWebView through its own WebViewClient rather than the view's listener hook.
 * loadUrl installs that client before each load. The client relays page-finished events to the
 * listener by posting them through a TaskHandler. It holds the listener only weakly, so a listener
 * with no other strong reference may stop receiving events.
 */
package com.yandex.mobile.ads.webview.impl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.tasks.TaskHandler;
import com.yandex.mobile.ads.webview.WebViewListener;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class WebViewClientBinder
    implements WebViewController {

    private final ListenerClient client;
    private final HtmlWebView webView;

    public WebViewClientBinder(@NonNull HtmlWebView webView, @NonNull WebViewListener listener) {
        this.webView = webView;

        client = new ListenerClient();
        setListener(listener);
    }

    @Override
    public final void loadUrl(@NonNull String url) {
        // Installing the client on each load puts this client back in place even if another client
        // was set on the view in the meantime.
        webView.setWebViewClient(client);
        webView.loadContent(url);
    }

    @Override
    public final void setListener(@NonNull WebViewListener listener) {
        client.setListener(listener);
    }

    @Override
    public final void destroy() {
        webView.cleanUp();
    }

    final static class ListenerClient extends WebViewClient {

        @Nullable
        private WeakReference<WebViewListener> listener;

        @NonNull
        private final TaskHandler executor = new TaskHandler();

        final void setListener(@NonNull WebViewListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public final void onPageFinished(final WebView webView, String url) {
            // The reference is read inside the posted task, so the listener present when the task
            // runs is the one called, not the one present when the page finished.
            executor.post(new Runnable() {
                @Override
                public final void run() {
                    if (listener != null) {
                        final WebViewListener current = listener.get();
                        if (current != null) {
                            current.onPageFinished(webView);
                        }
                    }
                }
            });
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView this client handled the URL, so navigation started
            // from the page does not load in this view.
            return true;
        }

        @Override
        public final void onReceivedError(WebView view, final int errorCode, final String description,
                                          String failingUrl) {
        }
    }
}
