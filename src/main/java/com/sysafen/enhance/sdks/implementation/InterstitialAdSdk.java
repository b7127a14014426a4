/*
 * Holds a single static InterstitialCallback shared by every instance and subclass, so the last
 * callback set wins for all interstitial adapters. Subclasses report events through the on
 * methods, each of which forwards to that callback or drops the event while it is null.
 */
package com.sysafen.enhance.sdks.implementation;

/**
 * An SDK's interstitial ads; its events go to the InterstitialCallback set on Enhance, if any.
 */
public abstract class InterstitialAdSdk extends BaseSdk {

    /**
     * Static, unlike RewardedAdSdk's per-instance callback; null until
     * Enhance.setInterstitialCallback is called.
     */
    private static InterstitialCallback callback;

    public static void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        callback = interstitialCallback;
    }

    public abstract boolean showInterstitialAd();

    public abstract boolean showInterstitialAd(String placement);

    public abstract void forceHide();

    public void onInterstitialReady() {
        if (callback != null) {
            callback.onInterstitialReady();
        }
    }

    public void onInterstitialUnavailable() {
        if (callback != null) {
            callback.onInterstitialUnavailable();
        }
    }

    public void onInterstitialShowing() {
        if (callback != null) {
            callback.onInterstitialShowing();
        }
    }

    public void onInterstitialClicked() {
        if (callback != null) {
            callback.onInterstitialClicked();
        }
    }

    public void onInterstitialCompleted() {
        if (callback != null) {
            callback.onInterstitialCompleted();
        }
    }

    public void onInterstitialFailedToShow() {
        if (callback != null) {
            callback.onInterstitialFailedToShow();
        }
    }
}
