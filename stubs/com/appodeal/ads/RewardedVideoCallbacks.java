/*
 * A plain stand-in of the Appodeal SDK's rewarded video callbacks (see Appodeal.java).
 */
package com.appodeal.ads;

public interface RewardedVideoCallbacks {

    void onRewardedVideoLoaded();

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoFinished(int amount, String currency);

    /**
     * @param finished whether the video was watched to its end
     */
    void onRewardedVideoClosed(boolean finished);
}
