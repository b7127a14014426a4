/*
 * A callback gets every event of a request; granted carries an amount and a RewardType, and
 * completed carries no placement.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * The app's rewarded ad events, given with each show request.
 */
public interface RewardCallback {

    void onRewardedAdReady(Placement placement);

    void onRewardedAdUnavailable(Placement placement);

    void onRewardedAdShowing(Placement placement);

    void onRewardedAdGranted(int amount, RewardType type);

    void onRewardedAdCompleted();

    void onRewardedAdFailedToShow(Placement placement);
}
