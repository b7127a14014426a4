/*
 * Holds one process-wide instance that caches the SDK configuration in memory and persists it
 * through ConfigurationStorage. Callers get it with getInstance. loadConfig reads storage only
 * while nothing is cached. saveConfig replaces the cached value before writing it out, so later
 * loads return the saved object without reading storage again.
 */
package com.yandex.mobile.ads.config;

import android.content.Context;

import com.yandex.mobile.ads.ConfigurationStorage;
import com.yandex.mobile.ads.model.SdkConfiguration;
import com.yandex.mobile.ads.service.provider.DefaultProvider;
import com.yandex.mobile.ads.service.provider.Provider;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

public final class ConfigManager {

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    @Nullable
    private static volatile ConfigManager instance;

    private static final Object lock = new Object();

    @Nullable
    private SdkConfiguration config;
    private boolean enabled;
    @NonNull
    private Provider provider;

    @NonNull
    public static ConfigManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops a thread that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    private ConfigManager() {
        enabled = true;
        provider = new DefaultProvider();
    }

    @Nullable
    public final SdkConfiguration loadConfig(@NonNull Context context) {
        // If storage returns null, the cache stays empty and the next call reads storage again.
        if (config == null) {
            config = ConfigurationStorage.read(context);
        }
        return config;
    }

    public final void saveConfig(@NonNull Context context, @NonNull SdkConfiguration config) {
        this.config = config;
        ConfigurationStorage.write(context, config);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public final synchronized Provider getProvider() {
        return provider;
    }
}
