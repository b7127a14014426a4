package com.yandex.mobile.ads.service.provider;

/**
 * The provider ConfigManager starts with.
 */
public class DefaultProvider implements Provider {
}
