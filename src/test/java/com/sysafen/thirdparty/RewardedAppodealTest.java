/*
 * Drives a rewarded ad through Enhance with an AppodealApp and checks the ordered list of events
 * that the app records. A show before any load fails, readiness appears only after idle runs, and
 * a shown ad grants its reward, completes and is followed by the next ready event.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardedAppodealTest {

    @Test
    public void playsALoadedVideoAndRewardsTheCaller() {
        AppodealApp app = new AppodealApp(
                "fgl.appodeal.app_key", "key",
                "fgl.appodeal.rewarded_enable", true);
        assertFalse(Enhance.isRewardedAdReady(Placement.ANY));
        Enhance.showRewardedAd(app, Placement.ANY);
        AppodealApp.idle();

        assertTrue(Enhance.isRewardedAdReady(Placement.NEUTRAL));
        Enhance.showRewardedAd(app, Placement.NEUTRAL);
        // Readiness drops as soon as the show call returns, before the second idle delivers
        // showing, granted and completed and the final ready event.
        assertFalse(Enhance.isRewardedAdReady(Placement.NEUTRAL));
        AppodealApp.idle();

        assertEquals(Arrays.asList("rewarded failed to show ANY", "rewarded ready ANY", "rewarded showing NEUTRAL",
                "rewarded granted ITEM", "rewarded completed", "rewarded ready ANY"), app.events);
    }
}
