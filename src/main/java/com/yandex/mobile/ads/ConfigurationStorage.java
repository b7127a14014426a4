/*
 * Stores the configuration with Java serialization in one fixed file under the app's files
 * directory; write replaces that file and read turns it back into an SdkConfiguration. Neither
 * method throws on I/O trouble: both log a warning, and read answers null.
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.util.Log;

import com.yandex.mobile.ads.model.SdkConfiguration;

import fgl.android.support.annotation.NonNull;
import fgl.android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one SdkConfiguration in a file in the app's private storage.
 */
public final class ConfigurationStorage {

    private static final String TAG = "ConfigurationStorage";
    private static final String FILE_NAME = "sdk_configuration";

    private ConfigurationStorage() {
    }

    /**
     * @return the stored configuration, or null when nothing is stored or it can't be read
     */
    @Nullable
    public static SdkConfiguration read(@NonNull Context context) {
        final File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        // A truncated or corrupt file, a class that no longer matches, or an object of another
        // type all end in the catch below and read as null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (SdkConfiguration) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.w(TAG, "can't read the stored configuration", e);
            return null;
        }
    }

    public static void write(@NonNull Context context, @NonNull SdkConfiguration config) {
        final File file = new File(context.getFilesDir(), FILE_NAME);
        // FileOutputStream truncates the old file first, so a write that fails partway leaves a
        // file that the next read rejects.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(config);
        } catch (IOException e) {
            Log.w(TAG, "can't store the configuration", e);
        }
    }
}
