/*
 * Static entry point that the app reaches ads through. initialize records the application context
 * and the calling activity, registers a lifecycle tracker and builds the common, interstitial and
 * rewarded adapters into static fields. Every other method then forwards to one of those adapters
 * or reads the app's manifest meta-data. initialize must come first: before it, the adapter fields
 * and applicationContext are null, and the show and meta-data calls throw NullPointerException.
 * The tracker keeps foregroundActivity current and tells the common adapter of each resume and
 * pause.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.InterstitialCallback;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.thirdparty.common.CommonAppodeal;
import com.sysafen.thirdparty.interstitial.InterstitialAppodeal;
import com.sysafen.thirdparty.rewarded.RewardedAppodeal;

/**
 * The app's way to the ads: sets the ad SDK adapters up and passes the app's requests to them.
 */
public final class Enhance {

    private static Context applicationContext;
    private static Activity foregroundActivity;
    private static CommonSdk commonSdk;
    private static InterstitialAdSdk interstitialSdk;
    private static RewardedAdSdk rewardedSdk;

    private Enhance() {
    }

    /**
     * The start: called once by the app, from its first activity.
     */
    public static void initialize(Activity activity) {
        applicationContext = activity.getApplicationContext();
        // The tracker only sees lifecycle events that happen after it is registered, so the
        // activity calling initialize is recorded here directly.
        foregroundActivity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new ForegroundTracker());

        // CommonAppodeal first: the ad adapters read its instance, app key and configured flag.
        commonSdk = new CommonAppodeal();
        interstitialSdk = new InterstitialAppodeal();
        rewardedSdk = new RewardedAppodeal();
    }

    public static Activity getForegroundActivity() {
        return foregroundActivity;
    }

    /**
     * @return the app's manifest meta-data under this key, or null when there is none
     */
    public static String getStringMetadata(String key) {
        final Bundle metaData = getMetadata();
        // Null covers both an unknown package and an app with no meta-data block.
        return metaData == null ? null : metaData.getString(key);
    }

    /**
     * @return the app's manifest meta-data under this key, or false when there is none
     */
    public static boolean getBooleanMetadata(String key) {
        final Bundle metaData = getMetadata();
        // Bundle.getBoolean gives false for a missing key, so an absent key and false read the
        // same.
        return metaData != null && metaData.getBoolean(key);
    }

    private static Bundle getMetadata() {
        try {
            // Read fresh on every call, so each lookup sees the package's meta-data as it is at
            // that moment.
            return applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean showInterstitialAd() {
        return interstitialSdk.showInterstitialAd();
    }

    public static void setInterstitialCallback(InterstitialCallback callback) {
        // Goes to a static field of InterstitialAdSdk, so it reaches every interstitial adapter
        // and does not need initialize to have run.
        InterstitialAdSdk.setInterstitialCallback(callback);
    }

    public static boolean isRewardedAdReady(Placement placement) {
        return rewardedSdk.isAvailable(placement);
    }

    public static void showRewardedAd(RewardCallback callback, Placement placement) {
        rewardedSdk.showRewardedAd(callback, placement);
    }

    /**
     * Keeps the foreground activity and passes each resume and pause to the common adapter.
     */
    private static final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            foregroundActivity = activity;
            commonSdk.activityOnResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Only the recorded activity clears the field, so a pause from some other activity
            // leaves the foreground one in place.
            if (foregroundActivity == activity) {
                foregroundActivity = null;
            }
            commonSdk.activityOnPause(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
