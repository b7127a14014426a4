/*
 * Checks how deep ContextUtils.findActivity unwraps ContextWrapper layers. An activity under nine
 * wrappers is found and one under ten is not, and a wrapped application context yields null.
 */
package com.yandex.mobile.ads.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilsTest {

    private static Context wrap(Context context, int layers) {
        for (int i = 0; i < layers; i++) {
            context = new ContextWrapper(context);
        }
        return context;
    }

    @Test
    public void findsTheActivityBehindAtMostTenLayers() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        assertSame(activity, ContextUtils.findActivity(wrap(activity, 9)));
        // With ten wrappers the activity is the eleventh context in the chain, one more than the
        // search is expected to reach; with nine it is the tenth.
        assertNull(ContextUtils.findActivity(wrap(activity, 10)));
        assertNull(ContextUtils.findActivity(wrap(RuntimeEnvironment.getApplication(), 2)));
    }
}
