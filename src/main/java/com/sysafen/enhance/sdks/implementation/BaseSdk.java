/*
 * Gives every adapter one log tag, Enhance, with its SDK name as the prefix: with the name
 * Appodeal, logDebug("x") logs "Appodeal: x", and logVersionError logs at warn level with "
 * version: " after the name. getBooleanMetadata forwards to Enhance, so it needs Enhance
 * initialized.
 */
package com.sysafen.enhance.sdks.implementation;

import android.util.Log;

import com.sysafen.enhance.Enhance;

/**
 * What every ad SDK adapter has: its identity, logging under one tag, and the app's meta-data.
 */
public abstract class BaseSdk {

    private static final String TAG = "Enhance";

    public static boolean getBooleanMetadata(String key) {
        return Enhance.getBooleanMetadata(key);
    }

    protected void logDebug(String message) {
        Log.d(TAG, getSdkName() + ": " + message);
    }

    protected void logError(String message, Throwable throwable) {
        Log.e(TAG, getSdkName() + ": " + message, throwable);
    }

    protected void logVersionError(String message, Throwable throwable) {
        Log.w(TAG, getSdkName() + " version: " + message, throwable);
    }

    public abstract String getSdkName();

    public abstract String getSdkVersion();

    public abstract String getSdkId();
}
