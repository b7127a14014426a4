/*
 * Checks that ConfigManager reads and writes its configuration through ConfigurationStorage. A
 * saved object is kept in memory and returned as the same instance, while an earlier empty read is
 * not remembered.
 */
package com.yandex.mobile.ads.config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.yandex.mobile.ads.ConfigurationStorage;
import com.yandex.mobile.ads.model.SdkConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void savesAndLoadsThroughStorageWithoutCachingNull() {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance gives shared state, so the first assertion needs both an empty storage and a
        // manager that holds nothing yet.
        ConfigManager manager = ConfigManager.getInstance();
        assertNull(manager.loadConfig(context));

        // Stored behind the manager's back: the earlier null was not cached, so this is read.
        ConfigurationStorage.write(context, new SdkConfiguration());
        assertNotNull(manager.loadConfig(context));

        SdkConfiguration saved = new SdkConfiguration();
        manager.saveConfig(context, saved);
        // assertSame rather than assertEquals: the saved object itself is expected back, not a
        // copy read from storage, even though storage must also hold one.
        assertSame(saved, manager.loadConfig(context));
        assertNotNull(ConfigurationStorage.read(context));
    }
}
