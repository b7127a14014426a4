/*
 * Adapts Appodeal interstitials to the Enhance interstitial interface. The constructor goes on
 * only when interstitials are enabled and the shared Appodeal setup exists and is configured. It
 * then registers SDK callbacks that track readiness and forward load, show, click and close events
 * to the base class. showInterstitialAd shows an ad only when the callback-driven flag and the
 * SDK's own loaded check both agree, and it posts the show to the UI thread.
 */
package com.sysafen.thirdparty.interstitial;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.thirdparty.common.CommonAppodeal;

public class InterstitialAppodeal extends InterstitialAdSdk {

    /**
     * Set true by the loaded callback, set false by the failed-load callback, and cleared again as
     * each show is posted.
     */
    boolean m_isInterstitialReady;

    boolean m_areVideoAdsEnabled;

    boolean m_isConfigured;

    public InterstitialAppodeal() {
        // Reading the key through a null check first means getAppKey is never called on a missing
        // instance.
        final String appKey = CommonAppodeal.getInstance() != null ? CommonAppodeal.getInstance().getAppKey() : null;
        if (!InterstitialAdSdk.getBooleanMetadata("fgl.appodeal.interstitials_enable")
                || CommonAppodeal.getInstance() == null
                || !CommonAppodeal.getInstance().isConfigured()
                || appKey == null) {
            logDebug("interstitials not configured");
            return;
        }

        // An exception or error while registering callbacks is logged and leaves m_isConfigured
        // false, so every later show attempt reports failure.
        try {
            m_areVideoAdsEnabled = getBooleanMetadata("fgl.appodeal.video_interstitials_enable");
            // Captured so the anonymous callbacks can call the base class notification methods on
            // this adapter.
            final InterstitialAppodeal appodeal = this;
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean b) {
                    logDebug("onInterstitialLoaded");
                    m_isInterstitialReady = true;
                    appodeal.onInterstitialReady();
                }

                @Override
                public void onInterstitialFailedToLoad() {
                    logDebug("onInterstitialFailedToLoad");
                    m_isInterstitialReady = false;
                    appodeal.onInterstitialUnavailable();
                }

                @Override
                public void onInterstitialShown() {
                    logDebug("onInterstitialShown");
                    appodeal.onInterstitialShowing();
                }

                @Override
                public void onInterstitialClicked() {
                    logDebug("onInterstitialClicked");
                    appodeal.onInterstitialClicked();
                }

                @Override
                public void onInterstitialClosed() {
                    logDebug("onInterstitialClosed");
                    // A close is reported as completion; the ready flag stays false until the next
                    // loaded callback sets it.
                    appodeal.onInterstitialCompleted();
                }
            });

            logDebug("configured, video ads enabled: " + m_areVideoAdsEnabled);

            m_isConfigured = true;
        } catch (Exception ex) {
            logDebug("exception configuring Appodeal: " + ex.toString());
            ex.printStackTrace();
        } catch (Error er) {
            logDebug("error configuring Appodeal: " + er.toString());
            er.printStackTrace();
        }

    }

    @Override
    public boolean showInterstitialAd() {
        return showInterstitialAd(null);
    }

    @Override
    public boolean showInterstitialAd(String placement) {
        logDebug("show Interstitial [ configured: " + m_isConfigured + " ]");

        if (m_isConfigured) {
            try {
                boolean isAppodealReady = Appodeal.isLoaded(Appodeal.INTERSTITIAL);
                logDebug("Interstitial readiness check [ internal: " + m_isInterstitialReady + ", sdk: " + isAppodealReady + " ]");

                // Both the callback flag and the SDK's isLoaded must be true; if either is false,
                // the method falls through and returns false.
                if (m_isInterstitialReady && isAppodealReady) {

                    final Activity activity = Enhance.getForegroundActivity();
                    if (activity != null) {
                        // Cleared before posting, so a second call made before the next loaded
                        // callback returns false instead of showing twice.
                        m_isInterstitialReady = false;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The foreground activity is fetched again when the runnable runs,
                                // so it may not be the one checked above.
                                Appodeal.show(Enhance.getForegroundActivity(), Appodeal.INTERSTITIAL);
                            }
                        });

                        // True means the show was queued on the UI thread, not that it has
                        // appeared; onInterstitialShown reports that.
                        return true;
                    }
                }
            } catch (Exception ex) {
                logError("exception showing Appodeal ad: " + ex.toString(), ex);
                onInterstitialFailedToShow();
            } catch (Error er) {
                logError("error showing Appodeal ad: " + er.toString(), er);
                onInterstitialFailedToShow();
            }
        } else {
            logDebug("not configured");
            onInterstitialFailedToShow();
        }

        // When nothing is ready or no activity is in front this returns false without calling
        // onInterstitialFailedToShow.
        // Only exceptions and the unconfigured case report that.
        return false;
    }

    @Override
    public void forceHide() {

    }

    @Override
    public String getSdkName() { return CommonAppodeal.SDK_NAME; }

    @Override
    public String getSdkVersion() {
        // Returned unchanged if the SDK call throws.
        String version = "0.0.0";
        try {
            version = Appodeal.getVersion();
        } catch (Exception ex) {
            logVersionError("exception in Appodeal.getVersion: " + ex.toString(), ex);
        } catch (Error er) {
            logVersionError("error in Appodeal.getVersion: " + er.toString(), er);
        }
        return version;
    }

    @Override
    public String getSdkId() { return CommonAppodeal.SDK_ID; }
}
