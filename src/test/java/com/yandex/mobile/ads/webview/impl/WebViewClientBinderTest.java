/*
 * Checks that WebViewClientBinder installs its own ListenerClient on the view, loads content as
 * data and keeps link clicks. It also checks that page-finished is posted to the main looper and
 * delivered to whichever listener is set when the posted task runs.
 */
package com.yandex.mobile.ads.webview.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientBinderTest {

    @Test
    public void loadsWithItsOwnClientAndPostsPageFinishedToTheCurrentListener() {
        HtmlWebView view = new HtmlWebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(view);
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();
        WebViewClientBinder binder = new WebViewClientBinder(view, first);

        // loadUrl is given HTML, and the shadow shows that it arrives through loadDataWithBaseURL
        // rather than as a URL.
        binder.loadUrl("<p>ad</p>");
        WebViewClient client = shadow.getWebViewClient();
        assertTrue(client instanceof WebViewClientBinder.ListenerClient);
        assertEquals("<p>ad</p>", shadow.getLastLoadDataWithBaseURL().data);
        assertTrue(client.shouldOverrideUrlLoading(view, "http://ads.test/click"));

        client.onPageFinished(view, "about:blank");
        // The listener is swapped after onPageFinished but before the looper runs, and the event
        // must reach second and not first. So the binder looks up its listener when the posted
        // task runs, not when the callback fires.
        binder.setListener(second);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.emptyList(), first.events);
        assertEquals(Arrays.asList("pageFinished"), second.events);
        // destroy on the binder must reach the WebView itself.
        binder.destroy();
        assertTrue(shadow.wasDestroyCalled());
    }
}
