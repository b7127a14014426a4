/*
 * A plain stand-in of the Appodeal SDK, which no registry here serves. It has only the members
 * that the adapters call: ads "load" at once (or fail to, without an app key), a shown ad runs
 * through its callbacks, and every call is logged under the tag "Appodeal".
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;

    private static final String TAG = "Appodeal";
    private static final String VERSION = "0.1.0-stand-in";
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_CURRENCY = "coins";

    private static String appKey;
    private static int loadedTypes;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    /**
     * Returns a fixed string, unlike the SDK, which reports its own version.
     */
    public static String getVersion() {
        Log.d(TAG, "getVersion");
        return VERSION;
    }

    /**
     * Only logs; the SDK would leave the named network out of mediation. setTesting and
     * setTriggerOnLoadedOnPrecache below are likewise only logged.
     */
    public static void disableNetwork(Context context, String network) {
        Log.d(TAG, "disableNetwork " + network);
    }

    public static void setTesting(boolean testing) {
        Log.d(TAG, "setTesting " + testing);
    }

    public static void setTriggerOnLoadedOnPrecache(int adTypes, boolean trigger) {
        Log.d(TAG, "setTriggerOnLoadedOnPrecache " + adTypes + " " + trigger);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        Log.d(TAG, "setInterstitialCallbacks");
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        Log.d(TAG, "setRewardedVideoCallbacks");
        rewardedVideoCallbacks = callbacks;
    }

    public static void initialize(Activity activity, String key, int adTypes) {
        // The activity is ignored and nothing is fetched over the network: each requested type
        // loads on the next main-looper turn if the key is not empty.
        Log.d(TAG, "initialize " + adTypes);
        appKey = key;
        for (int type : new int[] {INTERSTITIAL, REWARDED_VIDEO}) {
            if ((adTypes & type) != 0) {
                load(type);
            }
        }
    }

    public static boolean isLoaded(int adType) {
        Log.d(TAG, "isLoaded " + adType);
        return (loadedTypes & adType) == adType;
    }

    /**
     * Shows a loaded ad: shown, then finished for a rewarded video, then closed; then the next
     * ad of that type loads.
     */
    public static boolean show(Activity activity, final int adType) {
        // The activity is ignored and no ad is displayed, so no click can happen and
        // onInterstitialClicked is never called.
        Log.d(TAG, "show " + adType);
        if ((loadedTypes & adType) != adType) {
            return false;
        }
        loadedTypes &= ~adType;
        post(new Runnable() {
            @Override
            public void run() {
                if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialShown();
                    interstitialCallbacks.onInterstitialClosed();
                } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoShown();
                    rewardedVideoCallbacks.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_CURRENCY);
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                }
            }
        });
        load(adType);
        return true;
    }

    private static void load(final int adType) {
        post(new Runnable() {
            @Override
            public void run() {
                final boolean loaded = !TextUtils.isEmpty(appKey);
                if (loaded) {
                    loadedTypes |= adType;
                }
                if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                    if (loaded) {
                        interstitialCallbacks.onInterstitialLoaded(false);
                    } else {
                        interstitialCallbacks.onInterstitialFailedToLoad();
                    }
                } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                    if (loaded) {
                        rewardedVideoCallbacks.onRewardedVideoLoaded();
                    } else {
                        rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                    }
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
