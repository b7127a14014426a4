/*
 * A plain stand-in of the Appodeal SDK's interstitial callbacks (see Appodeal.java).
 */
package com.appodeal.ads;

public interface InterstitialCallbacks {

    /**
     * @param precache whether the ad loaded is a precache one
     */
    void onInterstitialLoaded(boolean precache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialClicked();

    void onInterstitialClosed();
}
