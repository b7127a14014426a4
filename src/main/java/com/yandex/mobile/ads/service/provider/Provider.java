package com.yandex.mobile.ads.service.provider;

/**
 * What ConfigManager hands out through getProvider.
 */
public interface Provider {
}
