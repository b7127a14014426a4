/*
 * Builds the app state in a fixed order. It turns the constructor's pairs into a Bundle, installs
 * it as the package's meta-data, starts an activity, initializes Enhance from that activity and
 * registers itself as the interstitial callback. It also serves as each test's RewardCallback.
 * Callbacks of both kinds append one line to the same events list, so a test can assert their
 * order.
 */
package com.sysafen.thirdparty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.InterstitialCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Plays the app: gives its manifest meta-data, starts an activity and Enhance, records callbacks. */
public class AppodealApp implements InterstitialCallback, RewardCallback {

    /**
     * Kept in arrival order; rewarded lines end in the placement name or, for a grant, the
     * RewardType.
     */
    public final List<String> events = new ArrayList<>();
    public final ActivityController<Activity> activity;

    /** @param metaData key, value pairs; a value is a String or a Boolean */
    public AppodealApp(Object... metaData) {
        Bundle bundle = new Bundle();
        // Pairs are read two at a time: ("a", "x", "b", true) stores a string a and a boolean b.
        // An odd count throws on the missing value, and a value of any other type fails the String
        // cast.
        for (int i = 0; i < metaData.length; i += 2) {
            if (metaData[i + 1] instanceof Boolean) {
                bundle.putBoolean((String) metaData[i], (Boolean) metaData[i + 1]);
            } else {
                bundle.putString((String) metaData[i], (String) metaData[i + 1]);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = bundle;
        // setup runs the activity up to resumed, so it is already in the foreground when
        // initialize records it.
        activity = Robolectric.buildActivity(Activity.class).setup();
        Enhance.initialize(activity.get());
        // Set after initialize, so interstitial events fired during initialization reach no
        // callback.
        Enhance.setInterstitialCallback(this);
    }

    public static void idle() {
        // Runs every task queued on the main looper, including TaskHandler posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override public void onInterstitialReady() { events.add("interstitial ready"); }
    @Override public void onInterstitialUnavailable() { events.add("interstitial unavailable"); }
    @Override public void onInterstitialShowing() { events.add("interstitial showing"); }
    @Override public void onInterstitialClicked() { events.add("interstitial clicked"); }
    @Override public void onInterstitialCompleted() { events.add("interstitial completed"); }
    @Override public void onInterstitialFailedToShow() { events.add("interstitial failed to show"); }

    @Override public void onRewardedAdReady(Placement placement) { events.add("rewarded ready " + placement); }
    @Override public void onRewardedAdUnavailable(Placement placement) { events.add("rewarded unavailable " + placement); }
    @Override public void onRewardedAdShowing(Placement placement) { events.add("rewarded showing " + placement); }
    @Override public void onRewardedAdGranted(int amount, RewardType type) { events.add("rewarded granted " + type); }
    @Override public void onRewardedAdCompleted() { events.add("rewarded completed"); }
    @Override public void onRewardedAdFailedToShow(Placement placement) { events.add("rewarded failed to show " + placement); }
}
