/*
 * With an app key but no ad type enabled, the common adapter stays unconfigured.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysafen.thirdparty.common.CommonAppodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppodealNoAdTypeTest {

    @Test
    public void withNoAdTypeEnabledAppodealStaysUnconfigured() {
        new AppodealApp("fgl.appodeal.app_key", "key");

        assertFalse(CommonAppodeal.getInstance().isConfigured());
        // The Appodeal tag holds the setup calls, as AppodealSetupTest reads them; an empty list
        // means none were made.
        assertTrue(ShadowLog.getLogsForTag("Appodeal").isEmpty());
    }
}
