/*
 * AppodealApp prints these names in its events, as in rewarded failed to show NEUTRAL.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * Where in the app a rewarded ad is asked for.
 */
public enum Placement {
    NEUTRAL,
    ANY
}
