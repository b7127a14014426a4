/*
 * Six interstitial events with no arguments; InterstitialAdSdk forwards to one static instance
 * shared by every interstitial adapter.
 */
package com.sysafen.enhance.sdks.implementation;

/**
 * The app's interstitial events, set with Enhance.setInterstitialCallback.
 */
public interface InterstitialCallback {

    void onInterstitialReady();

    void onInterstitialUnavailable();

    void onInterstitialShowing();

    void onInterstitialClicked();

    void onInterstitialCompleted();

    void onInterstitialFailedToShow();
}
