/*
 * Adapts Appodeal rewarded videos to the Enhance rewarded interface. The constructor uses the same
 * shared-setup checks as the interstitial adapter, then registers callbacks that track readiness
 * and forward SDK events to the base class. showRewardedAd records the caller's placement so the
 * shown event can report it, clears readiness and posts the show to the UI thread. Every path that
 * does not show reports failure through onRewardedAdFailedToShow.
 */
package com.sysafen.thirdparty.rewarded;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.common.CommonAppodeal;

public class RewardedAppodeal extends RewardedAdSdk {

    boolean m_isReady;

    boolean m_isConfigured;

    /**
     * Placement reported by the shown callback; it starts as NEUTRAL and is replaced on each show
     * request that gets past the readiness check.
     */
    Placement m_shownPlacement = Placement.NEUTRAL;

    public RewardedAppodeal() {
        // The checks short-circuit in order, so getInstance is dereferenced only after it is known
        // to be non-null.
        if (!getBooleanMetadata("fgl.appodeal.rewarded_enable")
                || CommonAppodeal.getInstance() == null
                || !CommonAppodeal.getInstance().isConfigured()
                || CommonAppodeal.getInstance().getAppKey() == null) {
            logDebug("interstitials not configured");
            return;
        }

        try {
            final RewardedAppodeal appodeal = this;
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded() {
                    logDebug("onRewardedVideoLoaded");
                    m_isReady = true;
                    // Load events are not tied to a placement, so readiness is announced for
                    // Placement.ANY.
                    appodeal.onRewardedAdReady(Placement.ANY);
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    logDebug("onRewardedVideoFailedToLoad");
                    m_isReady = false;
                    appodeal.onRewardedAdUnavailable(Placement.ANY);
                }

                @Override
                public void onRewardedVideoShown() {
                    logDebug("onRewardedVideoShown");
                    appodeal.onRewardedAdShowing(m_shownPlacement);
                }

                @Override
                public void onRewardedVideoFinished(int amount, String name) {
                    logDebug("onRewardedVideoFinished, amount: " + amount);
                    // The SDK's amount and name are only logged; the grant passes 0 and
                    // RewardType.ITEM.
                    appodeal.onRewardedAdGranted(0, RewardType.ITEM);
                }

                @Override
                public void onRewardedVideoClosed(boolean b) {
                    logDebug("onRewardedVideoClosed");
                    appodeal.onRewardedAdCompleted();
                }
            });

            logDebug("configured");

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
    public void showRewardedAd(RewardCallback callback, final Placement placement) {

        // Runs before any early return, so every outcome below, failures included, follows the
        // hand-off of the callback and placement to the base class.
        initCallbacks(callback, placement);

        if (!m_isConfigured) {
            logDebug("not configured");
            onRewardedAdFailedToShow(placement);
            return;
        }

        try {
            final Activity adActivity = Enhance.getForegroundActivity();
            if (adActivity != null && m_isReady) {
                logDebug("rewarded: show");

                // Stored before the show is posted, so onRewardedVideoShown, which arrives later,
                // reports this placement.
                m_shownPlacement = placement;

                // Cleared before posting, so a repeated request fails until the next loaded
                // callback.
                m_isReady = false;

                adActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the activity captured above rather than fetching the foreground
                        // activity again.
                        Appodeal.show(adActivity, Appodeal.REWARDED_VIDEO);
                    }
                });

            } else {
                logDebug("no rewarded ad is currently available");
                onRewardedAdFailedToShow(placement);
            }
        } catch (Exception ex) {
            logError("exception showing Appodeal rewarded ad: " + ex.toString(), ex);
            onRewardedAdFailedToShow(placement);
        } catch (Error er) {
            logError("error showing Appodeal rewarded ad: " + er.toString(), er);
            onRewardedAdFailedToShow(placement);
        }
    }

    @Override
    public void forceHide() {

    }

    @Override
    public boolean isAvailable(Placement placement) {

        try {
            // The placement argument is not consulted, so availability is the same for every
            // placement.
            return m_isConfigured && m_isReady;
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }

        return false;
    }

    @Override
    public String getSdkName() {
        return CommonAppodeal.SDK_NAME;
    }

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
