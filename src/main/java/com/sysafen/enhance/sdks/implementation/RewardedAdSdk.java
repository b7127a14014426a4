/*
 * Keeps one RewardCallback per adapter instance and forwards each event from a subclass to it;
 * while no callback has been set, every event is dropped. initCallbacks replaces the callback on
 * every call and ignores the placement it is given, so once a newer callback is set, all later
 * events go to it.
 */
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

/**
 * An SDK's rewarded ads; its events go to the callback of the latest show request, if any.
 */
public abstract class RewardedAdSdk extends BaseSdk {

    /**
     * Per instance, unlike the static interstitial callback, so two rewarded adapters can report
     * to different callbacks.
     */
    private RewardCallback callback;

    public abstract void showRewardedAd(RewardCallback callback, Placement placement);

    public abstract boolean isAvailable(Placement placement);

    public abstract void forceHide();

    public void initCallbacks(RewardCallback callback, Placement placement) {
        this.callback = callback;
    }

    public void onRewardedAdReady(Placement placement) {
        if (callback != null) {
            callback.onRewardedAdReady(placement);
        }
    }

    public void onRewardedAdUnavailable(Placement placement) {
        if (callback != null) {
            callback.onRewardedAdUnavailable(placement);
        }
    }

    public void onRewardedAdShowing(Placement placement) {
        if (callback != null) {
            callback.onRewardedAdShowing(placement);
        }
    }

    public void onRewardedAdGranted(int amount, RewardType type) {
        if (callback != null) {
            callback.onRewardedAdGranted(amount, type);
        }
    }

    /**
     * Completion carries no placement; the callback has to know which request it belongs to.
     */
    public void onRewardedAdCompleted() {
        if (callback != null) {
            callback.onRewardedAdCompleted();
        }
    }

    public void onRewardedAdFailedToShow(Placement placement) {
        if (callback != null) {
            callback.onRewardedAdFailedToShow(placement);
        }
    }
}
