/*
 * Without an app key, enabling both ad kinds still leaves the adapter unconfigured, and every
 * request fails.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.thirdparty.common.CommonAppodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppodealUnconfiguredTest {

    @Test
    public void withoutAnAppKeyNoAdShows() {
        AppodealApp app = new AppodealApp(
                "fgl.appodeal.interstitials_enable", true,
                "fgl.appodeal.rewarded_enable", true);
        // After idle, no ready event has arrived, as the final list shows.
        AppodealApp.idle();

        assertFalse(CommonAppodeal.getInstance().isConfigured());
        assertFalse(Enhance.showInterstitialAd());
        assertFalse(Enhance.isRewardedAdReady(Placement.ANY));
        Enhance.showRewardedAd(app, Placement.NEUTRAL);
        // Each failed show adds one line, while isRewardedAdReady adds none.
        assertEquals(Arrays.asList("interstitial failed to show", "rewarded failed to show NEUTRAL"), app.events);
    }
}
