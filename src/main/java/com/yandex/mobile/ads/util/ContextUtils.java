/*
 * Walks the chain of ContextWrapper base contexts to find an Activity, returning null if none is
 * reached.
 */
package com.yandex.mobile.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

public final class ContextUtils {

    @Nullable
    public static Context findActivity(@NonNull Context context) {
        // Caps the walk at ten wrappers, so a longer or cyclic chain ends with null instead of
        // looping; a context that is not a ContextWrapper returns null at once.
        int maxDepth = 10;
        Context result = context;
        while (result instanceof ContextWrapper && maxDepth-- > 0) {
            if (result instanceof Activity) {
                return result;
            }
            result = ((ContextWrapper) result).getBaseContext();
        }

        return null;
    }
}
