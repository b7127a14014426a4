/*
 * Drives the whole library in one JVM. It builds a test app with Appodeal meta-data, asks Enhance
 * for both ad kinds and prints the recorded callbacks. It then runs every controller factory in
 * both modes against a fresh HtmlWebView, fires its page events by hand and prints what each
 * listener got. Last, it round-trips a configuration and compares two versions. AppodealApp.idle
 * follows each step that posts work, since queued main-looper tasks only run then.
 */
package com.sysafen.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebViewClient;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.thirdparty.AppodealApp;
import com.yandex.mobile.ads.HtmlWebView;
import com.yandex.mobile.ads.RecordingListener;
import com.yandex.mobile.ads.config.ConfigManager;
import com.yandex.mobile.ads.model.SdkConfiguration;
import com.yandex.mobile.ads.util.Version;
import com.yandex.mobile.ads.webview.WebViewConfiguration;
import com.yandex.mobile.ads.webview.impl.factory.BasicControllerFactory;
import com.yandex.mobile.ads.webview.impl.factory.ControllerFactory;
import com.yandex.mobile.ads.webview.impl.factory.DecoratingControllerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example start, under Robolectric: {@code mvn -B test -Dtest=Example}. It plays the app and
 * the web engine and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        AppodealApp app = new AppodealApp(
                "fgl.appodeal.app_key", "example-key",
                "fgl.appodeal.disabled_networks", "vungle,flurry",
                "fgl.appodeal.interstitials_enable", true,
                "fgl.appodeal.rewarded_enable", true);
        // Runs what the adapters queued while Enhance started, before asking them for ads.
        AppodealApp.idle();
        System.out.println("interstitial shown: " + Enhance.showInterstitialAd());
        System.out.println("rewarded ready: " + Enhance.isRewardedAdReady(Placement.NEUTRAL));
        // app is also the RewardCallback, so rewarded events land in the same events list as the
        // interstitial ones.
        Enhance.showRewardedAd(app, Placement.NEUTRAL);
        AppodealApp.idle();
        System.out.println("ad callbacks: " + app.events);

        Context context = RuntimeEnvironment.getApplication();
        // Two factories times two modes gives four runs, each with its own view and listener so
        // their events don't mix.
        for (ControllerFactory factory : new ControllerFactory[] {
                new BasicControllerFactory(), new DecoratingControllerFactory()}) {
            for (boolean configured : new boolean[] {false, true}) {
                HtmlWebView view = new HtmlWebView(context);
                RecordingListener listener = new RecordingListener();
                if (configured) {
                    factory.createConfiguredController(view, listener, new WebViewConfiguration())
                            .loadUrl("<p>ad</p>");
                } else {
                    factory.createController(view, listener).loadUrl("<p>ad</p>");
                }
                // Robolectric's web view runs no page, so the client and the JavaScript interface
                // are taken from the shadow and called directly.
                WebViewClient client = shadowOf(view).getWebViewClient();
                client.onPageFinished(view, "about:blank");
                client.shouldOverrideUrlLoading(view, "https://example.com/landing");
                HtmlWebView.PageInterface page = (HtmlWebView.PageInterface)
                        shadowOf(view).getJavascriptInterface(HtmlWebView.JAVASCRIPT_INTERFACE);
                page.onAdClosableChanged(true);
                page.onAdLoadedWithData("{\"campaign\":\"spring\"}");
                client.onReceivedError(view, -6, "connection refused", "https://example.com");
                // The two PageInterface calls were only posted to the main thread; without this
                // idle they would be missing from listener.events.
                AppodealApp.idle();
                System.out.println(factory.getClass().getSimpleName() + (configured ? " configured" : "")
                        + " listener got: " + listener.events);
            }
        }

        ConfigManager.getInstance().saveConfig(context, new SdkConfiguration());
        System.out.println("config loaded back: " + (ConfigManager.getInstance().loadConfig(context) != null));
        System.out.println("1.2.0-beta vs 1.2: " + new Version("1.2.0-beta").compareTo(new Version("1.2")));
    }
}
