/*
 * Wraps a Handler on the main looper, so tasks posted from any thread run later, in post order, on
 * the main thread.
 */
package com.yandex.mobile.ads.tasks;

import android.os.Handler;
import android.os.Looper;

import fgl.android.support.annotation.NonNull;

/**
 * Runs tasks on the main thread.
 */
public final class TaskHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(@NonNull Runnable task) {
        handler.post(task);
    }
}
