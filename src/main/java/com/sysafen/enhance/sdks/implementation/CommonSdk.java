/*
 * Enhance's lifecycle tracker calls activityOnResume and activityOnPause; both do nothing unless a
 * subclass overrides them.
 */
package com.sysafen.enhance.sdks.implementation;

import android.app.Activity;

/**
 * An SDK's shared setup, told of each activity that comes to or leaves the foreground.
 */
public abstract class CommonSdk extends BaseSdk {

    public abstract boolean isConfigured();

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }
}
