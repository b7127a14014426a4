/*
 * An ad web view that turns WebView callbacks and page calls into WebViewListener events. The
 * constructor enables JavaScript, installs its own client and registers PageInterface under
 * JAVASCRIPT_INTERFACE. After loadContent loads the HTML, the client reports page finish, load
 * errors and link clicks straight away, while PageInterface calls are posted through the
 * TaskHandler to the main thread. Every event reads the listener field at delivery time, so events
 * before setHtmlWebViewListener or after cleanUp are dropped.
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.tasks.TaskHandler;
import com.yandex.mobile.ads.webview.WebViewListener;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Web view that shows an ad's HTML and reports its page events and what the page says through its
 * JavaScript interface to one listener.
 */
public class HtmlWebView extends WebView {

    /**
     * The JavaScript name of PageInterface; Example looks the interface up by it, and cleanUp
     * removes it by it.
     */
    public static final String JAVASCRIPT_INTERFACE = "HtmlWebView";

    @Nullable
    private WebViewListener listener;

    @NonNull
    private final TaskHandler taskHandler = new TaskHandler();

    public HtmlWebView(@NonNull Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new HtmlWebViewClient());
        addJavascriptInterface(new PageInterface(), JAVASCRIPT_INTERFACE);
    }

    public void loadContent(@NonNull String html) {
        // A null base URL makes the page load as about:blank, with the content treated as UTF-8
        // text/html.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setHtmlWebViewListener(@Nullable WebViewListener listener) {
        this.listener = listener;
    }

    public void cleanUp() {
        // The listener is cleared before destroy so nothing reaches it afterwards, including tasks
        // already posted but not yet run.
        listener = null;
        removeJavascriptInterface(JAVASCRIPT_INTERFACE);
        destroy();
    }

    private final class HtmlWebViewClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            if (listener != null) {
                // One finished page yields two events, onPageFinished then onAdLoaded, in that
                // order.
                listener.onPageFinished(view);
                listener.onAdLoaded();
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description,
                                          String failingUrl) {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(errorCode, description));
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (listener != null) {
                listener.onUrlLoaded(url);
            }
            // The page may not navigate the ad view away.
            return true;
        }
    }

    /**
     * Called by the page from a background thread; each call reaches the listener on the main
     * thread.
     */
    public final class PageInterface {

        @JavascriptInterface
        public final void onAdClosableChanged(final boolean closable) {
            taskHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // Checked when the task runs, not when it is posted, so a cleanUp in between
                    // drops the event.
                    if (listener != null) {
                        listener.onAdClosableChanged(closable);
                    }
                }
            });
        }

        /**
         * @param json the ad data as a JSON object of strings; data that isn't one is dropped
         */
        @JavascriptInterface
        public final void onAdLoadedWithData(String json) {
            // Parsed on the calling thread before posting; for {"campaign":"spring"} the listener
            // gets a map with campaign mapped to spring.
            final Map<String, String> data = new HashMap<>();
            try {
                final JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    final String key = keys.next();
                    data.put(key, object.getString(key));
                }
            } catch (JSONException e) {
                // Any parse error returns before posting, so the listener gets either the whole
                // map or nothing.
                return;
            }
            taskHandler.post(new Runnable() {
                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdLoadedWithData(HtmlWebView.this, data);
                    }
                }
            });
        }
    }
}
