/*
 * Starts the Appodeal ad SDK once from app metadata and shares that setup with the interstitial
 * and rewarded adapters. The first instance built stores itself as the static instance and reads
 * the app key and the networks to disable. If there is a key and at least one ad kind is enabled,
 * it disables those networks, sets test mode and initializes the SDK on the foreground activity.
 * The adapters read getInstance, isConfigured and getAppKey, so this class must be built, and must
 * finish initialization, before they are.
 */
package com.sysafen.thirdparty.common;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonAppodeal extends CommonSdk {

    /**
     * Set only by the first constructor call; getInstance returns it, or null before any instance
     * exists.
     */
    private static CommonAppodeal m_instance = null;

    public static final String SDK_NAME = "Appodeal";
    public static final String SDK_ID = "appodeal";

    private String appKey;

    private boolean m_configured;

    /**
     * Allow-list for the disabled_networks metadata; a name that is not in it is never passed to
     * the SDK.
     */
    private final List<String> AVAILABLE_NETWORKS = new ArrayList<>(Arrays.asList(
            "amazon_ads",
            "applovin",
            "chartboost",
            "mopub",
            "unity_ads",
            "mailru",
            "facebook",
            "adcolony",
            "vungle",
            "yandex",
            "startapp",
            "avocarrot",
            "flurry",
            "pubnative",
            "cheetah",
            "inner-active",
            "revmob"
    ));

    public CommonAppodeal() {

        // A later instance returns here with appKey null and m_configured false, so only the first
        // instance does any setup.
        if (m_instance == null) {
            m_instance = this;
        } else {
            return;
        }

        appKey = Enhance.getStringMetadata("fgl.appodeal.app_key");
        String disabledAdNetworks = Enhance.getStringMetadata("fgl.appodeal.disabled_networks");

        // By operator precedence this means no key, or all three ad kinds disabled; one enabled
        // kind plus a key is enough to initialize.
        if (appKey == null
                || !InterstitialAdSdk.getBooleanMetadata("fgl.appodeal.interstitials_enable")
                && !OverlayAdSdk.getBooleanMetadata("fgl.appodeal.overlay_enable")
                && !RewardedAdSdk.getBooleanMetadata("fgl.appodeal.rewarded_enable")) {
            logDebug("not configured");
        } else {
            try {
                final Activity activity = Enhance.getForegroundActivity();

                // The value is split on commas and each entry is trimmed, so " vungle , foo"
                // disables vungle and skips foo, which is not in the list; a blank value skips the
                // loop.
                if (disabledAdNetworks != null && !disabledAdNetworks.trim().equals("")) {
                    for (final String network : disabledAdNetworks.split(",")) {
                        String trimmed = network.trim();
                        if (AVAILABLE_NETWORKS.contains(trimmed)) {
                            Appodeal.disableNetwork(activity, trimmed);
                        }
                    }
                }

                Appodeal.disableNetwork(activity, "ogury");

                Appodeal.setTesting(Enhance.getBooleanMetadata("fgl.appodeal.test_mode"));
                if (InterstitialAdSdk.getBooleanMetadata("fgl.appodeal.interstitials_enable")) {
                    Appodeal.setTriggerOnLoadedOnPrecache(Appodeal.INTERSTITIAL, true);
                }
                // bit mask of the ad types to initialize
                Appodeal.initialize(activity, appKey, 391);

                logDebug("initialize SDK");

                // Reached only if initialize returned without throwing; any exception or error
                // leaves this false, so both adapters stay unconfigured.
                m_configured = true;
            } catch (Exception ex) {
                logError("exception in Appodeal: " + ex.toString(), ex);
            } catch (Error er) {
                logError("error in Appodeal: " + er.toString(), er);
            }
        }
    }

    @Override
    public void activityOnResume(Activity activity) {
        super.activityOnResume(activity);
    }

    @Override
    public void activityOnPause(Activity activity) {
        super.activityOnPause(activity);
    }

    @Override
    public boolean isConfigured() { return m_configured; }

    @Override
    public String getSdkName() { return SDK_NAME; }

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
    public String getSdkId() { return SDK_ID; }

    public String getAppKey() {
        return appKey;
    }

    public static CommonAppodeal getInstance() {
        return m_instance;
    }
}
