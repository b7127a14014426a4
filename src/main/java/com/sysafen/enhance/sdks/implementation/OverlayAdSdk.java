package com.sysafen.enhance.sdks.implementation;

/**
 * An SDK's overlay ads.
 */
public abstract class OverlayAdSdk extends BaseSdk {
}
