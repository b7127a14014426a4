/*
 * Puts a WebViewBridge between the caller and the HtmlWebView. Loading goes through the bridge.
 * The view's listener is wrapped in ForwardingListener so page events reach the bridge, and the
 * bridge reports URL-loaded and page-finished events back through a weak adapter. destroy cleans
 * up the view first and then the bridge.
 */
package com.yandex.mobile.ads.webview.impl.decorator;

import android.webkit.WebView;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.webview.WebViewListener;
import com.yandex.mobile.ads.webview.bridge.BridgeListener;
import com.yandex.mobile.ads.webview.bridge.WebViewBridge;
import com.yandex.mobile.ads.webview.impl.WebViewWrapper;

import fgl.android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ListenerWebViewWrapper
    extends WebViewWrapper {

    /**
     * Package-visible so MediaWebViewWrapper can configure and release the same bridge.
     */
    final WebViewBridge delegate;

    public ListenerWebViewWrapper(@NonNull HtmlWebView webView, @NonNull WebViewListener listener) {
        super(webView);

        delegate = new WebViewBridge(webView);
        // The constructor registers only the bridge's listener. The view's listener is attached
        // later by setListener, which both factories call right after construction.
        delegate.setListener(new WeakListenerAdapter(listener));
    }

    @Override
    public final void loadUrl(@NonNull String url) {
        delegate.load(url);
    }

    @Override
    public final void setListener(@NonNull WebViewListener listener) {
        // The bridge keeps the listener given to the constructor, so a different listener passed
        // here receives only failure and loaded events.
        super.setListener(new ForwardingListener(delegate, listener));
    }

    @Override
    public final void destroy() {
        super.destroy();
        delegate.destroy();
    }

    final static class WeakListenerAdapter
            implements BridgeListener {

        /**
         * Weak so the bridge does not keep the caller's listener alive; events that arrive after
         * it is collected are dropped.
         */
        private final WeakReference<WebViewListener> listenerRef;

        WeakListenerAdapter(@NonNull final WebViewListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onUrlLoaded(final String url) {
            final WebViewListener listener = listenerRef.get();
            if (listener != null) {
                listener.onUrlLoaded(url);
            }
        }

        @Override
        public final void onPageFinished(@NonNull final WebView view) {
            final WebViewListener listener = listenerRef.get();
            if (listener != null) {
                listener.onPageFinished(view);
            }
        }
    }
}
