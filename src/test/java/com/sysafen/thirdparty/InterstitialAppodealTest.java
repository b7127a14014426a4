/*
 * Checks that a loaded interstitial shows once and that another one is ready after it completes.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysafen.enhance.Enhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAppodealTest {

    @Test
    public void showsALoadedInterstitialOnce() {
        AppodealApp app = new AppodealApp(
                "fgl.appodeal.app_key", "key",
                "fgl.appodeal.interstitials_enable", true);
        // Nothing is loaded before idle; the expected events have no failure line for this call.
        assertFalse(Enhance.showInterstitialAd());
        AppodealApp.idle();

        assertTrue(Enhance.showInterstitialAd());
        // The shown ad is used up; the ready at the end of the list comes from the load after
        // idle.
        assertFalse(Enhance.showInterstitialAd());
        AppodealApp.idle();

        assertEquals(Arrays.asList("interstitial ready", "interstitial showing", "interstitial completed",
                "interstitial ready"), app.events);
    }
}
