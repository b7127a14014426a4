/*
 * Checks the calls the setup makes from meta-data, in order, and then that the foreground activity
 * follows a pause and a resume.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.Appodeal;
import com.sysafen.enhance.Enhance;
import com.sysafen.thirdparty.common.CommonAppodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppodealSetupTest {

    @Test
    public void setsAppodealUpFromTheMetaData() {
        // The network names are padded with spaces; the expected calls show them trimmed, as in
        // disableNetwork vungle.
        AppodealApp app = new AppodealApp(
                "fgl.appodeal.app_key", "key",
                "fgl.appodeal.disabled_networks", " vungle, flurry ,foo",
                "fgl.appodeal.interstitials_enable", true,
                "fgl.appodeal.test_mode", true);

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Appodeal")) {
            calls.add(item.msg);
        }
        // Order matters: disabled networks first, then test mode, then the interstitial precache
        // trigger, then initialize, and the callbacks last.
        assertEquals(Arrays.asList("disableNetwork vungle", "disableNetwork flurry", "disableNetwork ogury",
                "setTesting true", "setTriggerOnLoadedOnPrecache " + Appodeal.INTERSTITIAL + " true",
                "initialize 391", "setInterstitialCallbacks"), calls);
        assertTrue(CommonAppodeal.getInstance().isConfigured());

        // The foreground activity follows pauses and resumes.
        app.activity.pause();
        // The paused activity is the recorded one, so the tracker clears the field.
        assertNull(Enhance.getForegroundActivity());
        app.activity.resume();
        assertSame(app.activity.get(), Enhance.getForegroundActivity());
    }
}
