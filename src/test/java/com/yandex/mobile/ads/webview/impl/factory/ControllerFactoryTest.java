/*
 * Compares the controllers built by BasicControllerFactory and DecoratingControllerFactory on one
 * HtmlWebView, driving the page with playPage and checking what reaches the listener. Both kinds
 * load HTML as data and pass page-finished, loaded and URL events on, but only the basic one lets
 * the closable change through. destroy on a plain controller destroys the view, while release on a
 * configured controller leaves the view alive.
 */
package com.yandex.mobile.ads.webview.impl.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.RecordingListener;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.impl.ConfigurableWebViewController;
import com.yandex.mobile.ads.webview.impl.WebViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ControllerFactoryTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh view, shadow
     * and recorded event list.
     */
    private final HtmlWebView view = new HtmlWebView(RuntimeEnvironment.getApplication());
    private final ShadowWebView shadow = shadowOf(view);
    private final RecordingListener listener = new RecordingListener();

    /** Plays the web engine: the page finishes, navigates, and says it may be closed. */
    private void playPage() {
        WebViewClient client = shadow.getWebViewClient();
        client.onPageFinished(view, "about:blank");
        // The return value is ignored here; the tests look only for the resulting "url" event.
        client.shouldOverrideUrlLoading(view, "http://ads.test/click");
        ((HtmlWebView.PageInterface) shadow.getJavascriptInterface(HtmlWebView.JAVASCRIPT_INTERFACE))
                .onAdClosableChanged(true);
        // Running the main looper delivers the events that are posted rather than sent at once;
        // HtmlWebViewTest shows the closable change is one of them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void basicControllerLoadsAndReportsStraightToTheListener() {
        WebViewController controller = new BasicControllerFactory().createController(view, listener);
        controller.loadUrl("<p>ad</p>");
        playPage();

        assertEquals("<p>ad</p>", shadow.getLastLoadDataWithBaseURL().data);
        assertEquals(Arrays.asList("pageFinished", "loaded", "url http://ads.test/click", "closable true"),
                listener.events);
        controller.destroy();
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void basicConfigurableControllerReleasesNothing() {
        ConfigurableWebViewController controller = new BasicControllerFactory()
                .createConfiguredController(view, listener, new WebViewConfiguration());
        // release is called before the page plays, yet the view is not destroyed and all four
        // events still arrive, so this release detaches nothing.
        controller.release();
        playPage();

        assertFalse(shadow.wasDestroyCalled());
        assertEquals(4, listener.events.size());
    }

    @Test
    public void bridgeControllerStopsClosableEventsAtTheBridge() {
        WebViewController controller = new DecoratingControllerFactory().createController(view, listener);
        controller.loadUrl("<p>ad</p>");
        playPage();

        assertEquals("<p>ad</p>", shadow.getLastLoadDataWithBaseURL().data);
        // The same list as for the basic controller except that "closable true" is missing, so the
        // bridge does not pass the closable change on.
        assertEquals(Arrays.asList("pageFinished", "loaded", "url http://ads.test/click"), listener.events);
        controller.destroy();
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void bridgeConfigurableControllerPlaysMediaWithoutGestureAndReleasesTheBridgeOnly() {
        ConfigurableWebViewController controller = new DecoratingControllerFactory()
                .createConfiguredController(view, listener, new WebViewConfiguration());
        // Building the configured bridge controller, before any load, is already expected to turn
        // off the gesture requirement for media playback.
        assertFalse(view.getSettings().getMediaPlaybackRequiresUserGesture());

        // After release, the listener still gets every event except closable and the view is not
        // destroyed.
        controller.release();
        playPage();

        assertFalse(shadow.wasDestroyCalled());
        assertEquals(Arrays.asList("pageFinished", "loaded", "url http://ads.test/click"), listener.events);
    }
}
