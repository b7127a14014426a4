/*
 * Checks HtmlWebView against Robolectric's ShadowWebView. Content goes in through
 * loadDataWithBaseURL as text/html, and the installed WebViewClient and the JavaScript interface
 * forward page events to the listener. cleanUp is expected to detach the listener and the
 * interface and to destroy the view.
 */
package com.yandex.mobile.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HtmlWebViewTest {

    @Test
    public void reportsPageEventsAndWhatThePageSays() {
        HtmlWebView view = new HtmlWebView(RuntimeEnvironment.getApplication());
        RecordingListener listener = new RecordingListener();
        view.setHtmlWebViewListener(listener);
        ShadowWebView shadow = shadowOf(view);
        view.loadContent("<p>ad</p>");
        assertEquals("<p>ad</p>", shadow.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadow.getLastLoadDataWithBaseURL().mimeType);

        WebViewClient client = shadow.getWebViewClient();
        // A single page-finished callback is expected to yield two events, "pageFinished" followed
        // by "loaded".
        client.onPageFinished(view, "about:blank");
        client.onReceivedError(view, -2, "no host", "http://ads.test");
        assertTrue(client.shouldOverrideUrlLoading(view, "http://ads.test/click"));
        HtmlWebView.PageInterface page =
                (HtmlWebView.PageInterface) shadow.getJavascriptInterface(HtmlWebView.JAVASCRIPT_INTERFACE);
        page.onAdClosableChanged(true);
        // The JSON object reaches the listener as a map, which prints as {id=7}; the next call,
        // with text that is not JSON, is expected to add no event.
        page.onAdLoadedWithData("{\"id\":\"7\"}");
        page.onAdLoadedWithData("not json");
        // Only four events are present before the main looper runs, and the final list ends with
        // closable and data. So those two page-interface events are posted and arrive during idle,
        // while the first four are sent at once.
        assertEquals(4, listener.events.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("pageFinished", "loaded", "failed -2 no host",
                "url http://ads.test/click", "closable true", "data {id=7}"), listener.events);
    }

    @Test
    public void cleanUpDropsListenerAndInterfaceAndDestroysTheView() {
        HtmlWebView view = new HtmlWebView(RuntimeEnvironment.getApplication());
        RecordingListener listener = new RecordingListener();
        view.setHtmlWebViewListener(listener);
        ShadowWebView shadow = shadowOf(view);
        WebViewClient client = shadow.getWebViewClient();

        // After cleanUp, a callback on the client captured earlier must reach no listener, the
        // view must be destroyed, and the JavaScript interface must be gone.
        view.cleanUp();
        client.onPageFinished(view, "about:blank");

        assertTrue(shadow.wasDestroyCalled());
        assertNull(shadow.getJavascriptInterface(HtmlWebView.JAVASCRIPT_INTERFACE));
        assertTrue(listener.events.isEmpty());
    }
}
