/*
 * Checks that all three adapters report the same name Appodeal, the id appodeal, and the library's
 * own version string.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.Appodeal;
import com.sysafen.enhance.sdks.implementation.BaseSdk;
import com.sysafen.thirdparty.common.CommonAppodeal;
import com.sysafen.thirdparty.interstitial.InterstitialAppodeal;
import com.sysafen.thirdparty.rewarded.RewardedAppodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppodealIdentityTest {

    @Test
    public void eachAdapterReportsTheSdkIdentity() {
        // Built with no meta-data only so that Enhance is initialized before the adapters are
        // created.
        new AppodealApp();
        for (BaseSdk sdk : new BaseSdk[] {CommonAppodeal.getInstance(), new InterstitialAppodeal(),
                new RewardedAppodeal()}) {
            assertEquals("Appodeal", sdk.getSdkName());
            assertEquals("appodeal", sdk.getSdkId());
            assertEquals(Appodeal.getVersion(), sdk.getSdkVersion());
        }
    }
}
